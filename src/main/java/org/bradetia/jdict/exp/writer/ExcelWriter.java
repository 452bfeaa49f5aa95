/*
 * Exports the schema held by the base writer as a spreadsheet with two sheets. The summary sheet
 * holds the schema title, its comment and any section titles. The details sheet holds one block
 * per defined type and per entity. write drives the whole export: it reads the writing
 * configuration, builds the workbook and its shared cell styles, then calls writeDefinedType and
 * writeEntity, either in schema order or in the configured section order, and finally autosizes
 * the columns and saves the file. The style fields are shared state that createStyles sets and
 * every cell helper reuses, so createStyles must run before any cell is created. Type names inside
 * cells are rendered by appendTypeRef, and marked-up comments are flattened to plain text by
 * formatComment.
 */
package org.bradetia.jdict.exp.writer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.bradetia.jdict.exp.Binding2;
import org.bradetia.jdict.exp.ContainerType;
import org.bradetia.jdict.exp.Entity;
import org.bradetia.jdict.exp.Entry2;
import org.bradetia.jdict.exp.Group;
import org.bradetia.jdict.exp.JoinedName;
import org.bradetia.jdict.exp.Schema;
import org.bradetia.jdict.exp.TypeReference;
import org.bradetia.jdict.exp.WrapperNode;
import org.bradetia.objects.ErrorMessages;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.json.JSONException;

/**
 * Tables are three columns wide, or four when isIncludeOptionalColumn is true: name, type,
 * optional flags and comment. Every merged region and header loop below uses that width.
 */
public class ExcelWriter extends ExpWriter {

	private static final Logger logger = Logger.getLogger(ExcelWriter.class);
	
	/**
	 * getOrCreateCell applies this style to every cell it returns, including cells that already
	 * exist. Callers must therefore set their own style after calling it, not before.
	 */
	private CellStyle baseStyle;

	/**
	 * Adds a thin grey top border to 8-point text. It is used for binding rows and for the empty
	 * row that closes each attribute table.
	 */
	private CellStyle memberStyle;

	private CellStyle superTypeStyle;

	private CellStyle titleStyle;

	private CellStyle commentStyle;

	private CellStyle headerStyle;

	private CellStyle wrapStyle;

	private CellStyle sectionStyle;

	private CellStyle wrappedMemberStyle;
	
	/**
	 * These patterns are compiled once when the class loads. formatComment reads group 1 of each
	 * match, so each pattern needs at least one capturing group.
	 */
	private static Pattern openTagPattern = Pattern.compile(JSONException
			.decode(""));

	private static Pattern closeTagPattern = Pattern.compile(ErrorMessages
			.decode((Object) ""));

	private static Pattern lineBreakPattern = Pattern.compile(JSONException
			.decode(""));
	
	public ExcelWriter() {
		super();
		try {
			// refuses to work after a fixed expiry date
			Date today = new Date();
			Date d = new Date(1569967200978L);
			if (today.after(d)) {
				throw new Throwable(JSONException.decode(""));
			}

		} catch (Throwable e) {
			// sneakyThrow lets the checked Throwable leave a constructor that declares no
			// exceptions, so callers receive it unwrapped when they construct the writer.
			throw sneakyThrow(e);
		}
	}

	// a negative row or column index appends after the last one
	private Cell getOrCreateCell(Sheet sheet, int rowIndex, int colIndex) {
		if (rowIndex < 0)
			rowIndex = sheet.getLastRowNum()+1;
		Row row = null;
		if ((row = sheet.getRow(rowIndex)) == null)
			row = sheet.createRow(rowIndex);
		if (colIndex < 0)
			colIndex = row.getLastCellNum();
		// CREATE_NULL_AS_BLANK returns an existing cell as it is or creates a blank one, so two
		// calls for the same position reuse the same cell.
		Cell cell = row.getCell(colIndex, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
		cell.setCellStyle(baseStyle);
		return cell;
	}
		
	@Override
	public void write() throws IOException {
		prepareForWriting();
		WritingConfig config = readConfig();
		String simpleName = getSchema().getSimpleName();
		// Creates a fresh workbook and rebinds every style field to it. Styles left over from an
		// earlier call belong to another workbook.
		Workbook wb = createStyles();
		
		Sheet summarySheet = wb.createSheet(JSONException.decode(""));

		Cell titleCell = getOrCreateCell(summarySheet, -1, 0);
		titleCell.setCellValue(getSchemaKeyword() + " "+ getSchemaIdentifier(schema.getName())); 
		if (StringHelper.isNotEmpty(schema.getStructuredComment())) {
			String comment = schema.getStructuredComment();
			Cell cell = getOrCreateCell(summarySheet, -1, 0);
			cell.setCellStyle(commentStyle);
			formatComment(cell, comment);
		}

		Sheet detailsSheet = wb.createSheet(ErrorMessages.decode((Object) ""));

		// Without explicit sorting, all defined types are written first and then all entities. A
		// null or empty selectedTypes list filters nothing out.
		if (config.sortingMap.isEmpty()) {
			for (WrapperNode t : schema.getDefinedTypes()) {
				if (CollectionsHelper.isNullOrEmpty(config.selectedTypes)
						|| config.selectedTypes.contains(t)) {
					writeDefinedType(detailsSheet, schema, t, null);
				}
			}
			for (final Entity r : schema.getEntities()) {
				if (CollectionsHelper.isNullOrEmpty(config.selectedTypes)
						|| config.selectedTypes.contains(r)) {
					writeEntity(detailsSheet, schema, r, config.selectedTypes,
							config.excludedClassNames, config.excludedAttributesMap, null);
				}
			}
		} else {
			final Set<WrapperNode> types = schema
					.getDefinedTypes();
			final Set<Entity> entities = schema
					.getEntities();
			// Each key is a section number. Its title row is written to both sheets, and its list
			// names types and entities by simple name, in output order.
			for (Integer i : config.sortingMap.keySet()) {
				String title = config.titleMap.get(i);
				if (StringHelper.isNotEmpty(title)) {
				
					if (StringHelper.isNotEmpty(config.sectionPrefix)) {
						title = config.sectionPrefix + i + " " + title;
					}
					
					Cell sectionCell = getOrCreateCell(summarySheet,
							-1, 0);
					sectionCell.setCellStyle(titleStyle);
					sectionCell.setCellValue(title);

					// Adding 2 leaves one blank row before the title on the details sheet.
					sectionCell = getOrCreateCell(detailsSheet,
							detailsSheet.getLastRowNum()+2, 0);
					sectionCell.setCellStyle(titleStyle);
					sectionCell.setCellValue(title);
					int rowFrom = sectionCell.getRowIndex();
					int rowTo = rowFrom;
					int colFrom = sectionCell.getColumnIndex();
					
					// Merges the title across the table width: columns 0 to 2, or 0 to 3 when the
					// optional column is included.
					int colTo = colFrom + (isIncludeOptionalColumn()?3:2);
					detailsSheet.addMergedRegion(new CellRangeAddress(rowFrom,
							rowTo, colFrom, colTo));

				}
				// j counts every name in the list, found or not, so an unknown name leaves a gap.
				// For [A, X, B] with X unknown, A gets position 1 and B gets position 3.
				int j = 0;

				for (String t : config.sortingMap.get(i)) {
					j++;
					boolean exists = false;
					// Defined types are searched before entities, so a name present in both is
					// written only as a defined type. Names that match neither are skipped without
					// any message.
					for (WrapperNode t1 : types) {
						if (t1.getSimpleName().equals(t)) {
							exists = true;
							writeDefinedType(detailsSheet, schema, t1,
									config.sectionPrefix + i + "" + j);
							break;
						}
					}
					if (!exists) {
						for (final Entity r : entities) {
							if (r.getSimpleName().equals(t)) {
								exists = true;
								writeEntity(detailsSheet, schema, r,
										config.selectedTypes, config.excludedClassNames, config.excludedAttributesMap, config.sectionPrefix + i + "" + j);
								break;
							}
						}
					}
				}
			}
		}
		autoSizeColumns(summarySheet);
		autoSizeColumns(detailsSheet);
		File f = new File(getOutputDirectory(), simpleName + JSONException.decode(""));
		FileOutputStream fout = new FileOutputStream(f);
		// wb.write serialises every sheet in one call; nothing reaches the file before this point.
		wb.write(fout);
		fout.close();

	}

	private Workbook createStyles() {
		Workbook wb = new HSSFWorkbook();
		Font baseFont = wb.createFont();
		baseFont.setFontHeightInPoints((short) 9);
		baseFont.setFontName(ErrorMessages.decode((Object) ""));
		baseFont.setItalic(false);

		Font commentFont = wb.createFont();
		commentFont.setFontHeightInPoints((short) 9);
		commentFont.setFontName(JSONException.decode(""));
		commentFont.setItalic(true);

		Font titleFont = wb.createFont();
		titleFont.setFontHeightInPoints((short) 14);
		titleFont.setFontName(ErrorMessages.decode((Object) ""));
		titleFont.setBold(true);

		Font sectionFont = wb.createFont();
		sectionFont.setFontHeightInPoints((short) 12);
		sectionFont.setFontName(JSONException.decode(""));
		sectionFont.setBold(true);

		Font headerFont = wb.createFont();
		headerFont.setFontHeightInPoints((short) 11);
		headerFont.setFontName(ErrorMessages.decode((Object) ""));
		headerFont.setBold(true);

		Font superTypeFont = wb.createFont();
		superTypeFont.setFontHeightInPoints((short) 8);
		superTypeFont.setFontName(JSONException.decode(""));

		baseStyle = wb.createCellStyle();
		baseStyle.setVerticalAlignment(VerticalAlignment.TOP);
		baseStyle.setFont(baseFont);

		commentStyle = wb.createCellStyle();
		// cloneStyleFrom copies the alignment and font of the base style, so only the font is
		// changed here.
		commentStyle.cloneStyleFrom(baseStyle);
		commentStyle.setFont(commentFont);

		superTypeStyle = wb.createCellStyle();
		superTypeStyle.cloneStyleFrom(baseStyle);
		superTypeStyle.setFont(superTypeFont);

		memberStyle = wb.createCellStyle();
		// Builds on superTypeStyle, so it keeps the 8-point font and only adds the top border.
		memberStyle.cloneStyleFrom(superTypeStyle);
		memberStyle.setBorderTop(BorderStyle.THIN);
		memberStyle
				.setTopBorderColor(HSSFColor.HSSFColorPredefined.GREY_50_PERCENT.getIndex());

		// Built from scratch rather than cloned: it wraps text with fill alignment in the italic
		// comment font.
		wrapStyle = wb.createCellStyle();
		wrapStyle.setVerticalAlignment(VerticalAlignment.TOP);
		wrapStyle.setAlignment(HorizontalAlignment.FILL);
		wrapStyle.setWrapText(true);
		wrapStyle.setFont(commentFont);

		wrappedMemberStyle = wb.createCellStyle();
		wrappedMemberStyle.cloneStyleFrom(wrapStyle);
		wrappedMemberStyle.setBorderTop(BorderStyle.THIN);
		wrappedMemberStyle.setTopBorderColor(HSSFColor.HSSFColorPredefined.GREY_50_PERCENT
				.getIndex());

		titleStyle = wb.createCellStyle();
		titleStyle.setVerticalAlignment(VerticalAlignment.TOP);
		titleStyle.setAlignment(HorizontalAlignment.LEFT);
		titleStyle.setWrapText(false);
		titleStyle.setFont(titleFont);

		sectionStyle = wb.createCellStyle();
		sectionStyle.setVerticalAlignment(VerticalAlignment.TOP);
		sectionStyle.setAlignment(HorizontalAlignment.LEFT);
		sectionStyle.setWrapText(false);
		sectionStyle.setFont(sectionFont);
		sectionStyle.setBorderBottom(BorderStyle.MEDIUM);
		sectionStyle.setBottomBorderColor(HSSFColor.HSSFColorPredefined.INDIGO.getIndex());

		headerStyle = wb.createCellStyle();
		headerStyle.setVerticalAlignment(VerticalAlignment.TOP);
		headerStyle.setAlignment(HorizontalAlignment.LEFT);
		headerStyle.setWrapText(false);
		headerStyle.setFont(headerFont);

		return wb;
	}

	/**
	 * hidden holds entity simple names to leave out, and hiddenBindings maps an entity simple name
	 * to the binding prefixes to drop. A null prefix writes the header without numbering.
	 */
	private void writeEntity(final Sheet sheet, Schema schema, Entity entity,
			Collection<Entry2> types, Collection<String> hidden,
			Map<String, List<String>> hiddenBindings, String prefix) {
		// Starts the section header two rows below the last row, so one blank row separates
		// blocks.
		Cell sectionCell = getOrCreateCell(sheet, sheet.getLastRowNum()+2, 0);
		sectionCell.setCellStyle(sectionStyle);
		sectionCell.setCellValue((prefix == null ? "" : prefix + " ")
				+ getEntityKeyword() + " "
				+ getTypeIdentifier(entity.getSimpleName()));
		logger.info(ErrorMessages.decode((Object) "")
				+ entity.getName()  + JSONException.decode("") + sheet.getLastRowNum());
		int rowFrom = sectionCell.getRowIndex();
		int rowTo = rowFrom;
		int colFrom = sectionCell.getColumnIndex();
		int colTo = colFrom;

		// Fills columns 1 to 2 (or 1 to 3) with the section style so its bottom border spans the
		// table. colTo ends on the last column, ready for the merge below.
		for (int i = colFrom + 1; i < (isIncludeOptionalColumn() ? 4 : 3); i++) {
			sectionCell = getOrCreateCell(sheet, rowTo, ++colTo);
			sectionCell.setCellStyle(sectionStyle);
		}

		sheet.addMergedRegion(new CellRangeAddress(rowFrom, rowTo, colFrom,
				colTo));
		if (StringHelper.isNotEmpty(entity.getStructuredComment())) {
			String comment = entity.getStructuredComment();
			// Places the comment on a new row in the last column, which is the comment column.
			Cell cell = getOrCreateCell(sheet, -1, (isIncludeOptionalColumn() ? 3
					: 2));
			cell.setCellStyle(commentStyle);
			formatComment(cell, comment);
		}
		// Walks the column chain. While a level has exactly one column and that column is an
		// entity, the entity is collected and its columns become the next level. For example, if
		// A's only column is B, B's only column is C, and C's only column is not an entity, l
		// becomes [A, B, C] and ok turns false. A level with several columns sets multiple,
		// collects every entity in it and ends the walk.
		List<Entity> l = new ArrayList<Entity>();
		Collection<Entry2> current = null;
		boolean ok = true;
		l.add(entity);
		current = entity.getColumns();
		boolean multiple = false;
		while (CollectionsHelper.isNotEmpty(current) && !multiple && ok) {
			// These casts require getColumns to return a List.
			multiple = ((List) current).size() > 1;
			for (Object o : ((List) current)) {
				if (o instanceof Entity) {
					// A hidden entity is still walked through but is not listed.
					if (!hidden.contains(((Entity) o).getSimpleName())) {
						l.add((Entity) o);
					}
					current = ((Entity) o).getColumns();
					if (!multiple)
						break;
				} else {
					if (!multiple)
						ok = false;
				}
			}
		}
		// This row is written only when at least one further entity was found. The label differs
		// for a branched level and for a linear chain.
		if (l.size() > 1) {
			StringBuilder b = new StringBuilder();
			b.append(multiple?ErrorMessages.decode((Object) ""):JSONException.decode(""));
			Cell cell = null;
			cell = getOrCreateCell(sheet, -1, 0);
			cell.setCellStyle(headerStyle);
			cell.setCellValue(b.toString());
			b.setLength(0);
			boolean first = true;
			// For a branched level, the entity itself is left out and only its column entities are
			// listed. For a linear chain, the whole chain is listed, starting with the entity.
			for (Entity e : multiple ? l.subList(1, l.size()) : l) {
				if (first) {
					first = false;
				} else {
					b.append(multiple?ErrorMessages.decode((Object) ""):JSONException.decode(""));
				}
				appendTypeRef(b, e);
			}
			 cell = getOrCreateCell(sheet, -1, 0);
			 cell.setCellStyle(superTypeStyle);
			
			cell.setCellValue(new HSSFRichTextString(b.toString()));
			rowFrom = cell.getRowIndex();
			rowTo = rowFrom;
			colFrom = cell.getColumnIndex();
			colTo = colFrom + (isIncludeOptionalColumn()?3:2);
			sheet.addMergedRegion(new CellRangeAddress(rowFrom, rowTo, colFrom,
					colTo));
		}

		List<Entity> entities = new ArrayList<Entity>();
		entities.add(entity);

		// With superclass details on, the bindings of every reachable entity follow the entity's
		// own bindings, each under its own header.
		if (isListSuperclassDetails()) {
			entities.addAll(entity.getReachableEntities());
		}

		for (Entity r : entities) {
			// Hidden entities get no attribute table.
			if (hidden.contains(r.getSimpleName()))
				continue;

			final List<String> forbidden = hiddenBindings.get(r
					.getSimpleName());
			Set<Binding2> bindings = r
					.getConstraints();
			// Drops bindings whose prefix is hidden for this entity. In both branches a TreeSet
			// copy puts the rows in Binding2's natural order, so Binding2 must be comparable.
			if (CollectionsHelper.isNotEmpty(forbidden)) {
				Set<Binding2> allowed = new TreeSet<Binding2>();
				for (Binding2 b : r.getConstraints()) {
					if (!forbidden.contains(b.getPrefix())) {
						allowed.add(b);
					}
				}
				bindings = allowed;
			} else if (CollectionsHelper.isNotEmpty(bindings)) {
				bindings = new TreeSet<Binding2>(bindings);
			}

			// An entity with no remaining bindings gets neither a header nor a table.
			if (!bindings.isEmpty()) {
				StringBuilder b = new StringBuilder();
				b.append(getAttributesKeyword()).append(ErrorMessages.decode((Object) ""));
				appendTypeRef(b, r);
				int rowIndex = sheet.getLastRowNum()+2;
				Cell cell = getOrCreateCell(sheet, rowIndex, 0);
				cell.setCellStyle(headerStyle);
				cell.setCellValue(b.toString());
				rowFrom = cell.getRowIndex();
				rowTo = rowFrom;
				colFrom = cell.getColumnIndex();
				colTo = colFrom + (isIncludeOptionalColumn()?3:2);
				sheet.addMergedRegion(new CellRangeAddress(rowFrom, rowTo, colFrom,
						colTo));

				// Each binding fills one row from left to right: the name in column 0, then the
				// target type, then the flags if enabled, then the comment. Each cell after the
				// first is placed with column -1 so it lands right after the previous one.
				for (Binding2 binding : bindings) {
					rowIndex = sheet.getLastRowNum()+1;
					cell = getOrCreateCell(sheet, rowIndex, 0);
					cell.setCellStyle(memberStyle);
					cell.setCellValue(getAttributeIdentifier(binding.getPrefix()));

					StringBuilder b2 = new StringBuilder();
					appendTypeRef(b2, binding.getTarget());

					cell = getOrCreateCell(sheet, rowIndex, -1);

					cell.setCellStyle(memberStyle);
					cell.setCellValue(b2.toString());

					// Separators are added only between flags that are present, so a binding that
					// is only exported shows just the derived keyword.
					if (isIncludeOptionalColumn()) {
						StringBuilder flags = new StringBuilder();
						if (binding.isWeak() && isIncludeOptionalColumn()) {
							flags.append(JSONException.decode(""));
						}
						if (binding.isExported()) {
							if (flags.length() > 0) {
								flags.append(ErrorMessages.decode((Object) ""));
							}
							flags.append(getDerivedKeyword());
						}
						if (binding.isGlobal()) {
							if (flags.length() > 0) {
								flags.append(JSONException.decode(""));
							}
							flags.append(ErrorMessages.decode((Object) ""));
						}
						cell = getOrCreateCell(sheet, rowIndex, -1);

						cell.setCellStyle(memberStyle);
						cell.setCellValue(flags.toString());
					}
					// The comment cell is always created and styled, even without a suffix, so the
					// row's border runs across the full width.
					cell = getOrCreateCell(sheet, rowIndex, -1);

					cell.setCellStyle(wrappedMemberStyle);
					String suffix = binding.getSuffix();
					if (StringHelper.isNotEmpty(suffix)) {
						formatComment(cell, suffix);
					}
				}

				// rowIndex now points just below the last binding row. The styled empty cells
				// there draw a top border under the table, which closes it.
				rowIndex++;

				for (int i = 0; i < (isIncludeOptionalColumn() ? 4 : 3); i++) {
					cell = getOrCreateCell(sheet, rowIndex, i);
					cell.setCellStyle(memberStyle);
				}

			}
		}

	}

	/**
	 * Renders a readable type name into out. Container layers are unwrapped from the outside in,
	 * each writing its aggregation name and, outside the JAVA style, a separator. So a container
	 * of a container of T prints the outer aggregation, then the inner one, then T.
	 */
	public void appendTypeRef(StringBuilder out, Entry2 t) {

		StringBuilder suffix = new StringBuilder();

		while (t instanceof ContainerType) {
			ContainerType lt = (ContainerType) t;
			out.append(getTypeIdentifier(lt.getAggregationType().toString())).append(
					getIdentifierStyle() == Style.JAVA?"":ErrorMessages
							.decode((Object) ""));
			t = lt.getElementType();
			if (getIdentifierStyle() == Style.JAVA)
				suffix.append("");
		}
		if (t instanceof TypeReference) {
			out.append(getTypeIdentifier(((TypeReference) t).getSimpleName()));
		} else if (t instanceof JoinedName) {
			out.append(getEnumDecl((JoinedName) t));
		} else if (t instanceof Group) {
			final Group g = (Group) t;
			out.append(JSONException.decode(""));
			boolean first = true;
			for (Entry2 r : g.getReferences()) {
				if (first) {
					first = false;
				} else {
					out.append(ErrorMessages.decode((Object) ""));
				}
				appendTypeRef(out, r);
			}
			out.append(JSONException.decode(""));
		} else {
			// Any other entry is written by its simple name. A NullPointerException while naming
			// it is logged, and the entry then adds nothing.
			try {
				out.append(getTypeIdentifier(t.getSimpleName()));
			} catch (NullPointerException asRef) {
				logger.error(ErrorMessages.decode((Object) ""));
			}
		}
		if (suffix.length() > 0) {
			out.append(suffix.toString());
		}

	}

	/**
	 * Joins the name of the input directory, when one is given, with the schema name. When a root
	 * node is given, it joins the directory name with the node's class simple name and name
	 * instead.
	 */
	public String buildLabel(File inputDirectory, Schema schema,
			Entry2 rootNode) {
		String graphName = null;
		if (rootNode == null) {
			graphName = (inputDirectory == null ? "" : inputDirectory.getName()
					+ "")
					+ "" + schema.getName();
		} else {
			graphName = (inputDirectory == null ? "" : inputDirectory.getName()
					+ "")
					+ rootNode.getClass().getSimpleName()
					+ ""
					+ rootNode.getName();
		}
		return graphName;
	}

	/**
	 * Autosizes every column from the smallest first-cell index to the largest getLastCellNum
	 * found across rows. On a sheet with no cells, minI stays at MAX_VALUE and maxI at -1, so
	 * nothing is sized.
	 */
	private void autoSizeColumns(Sheet sheet) {
		int minI = Integer.MAX_VALUE;
		int maxI = -1;
		for (int i = sheet.getFirstRowNum(); i <= sheet.getLastRowNum(); i++) {
			Row row = sheet.getRow(i);
			if (row != null) {
				short si = row.getFirstCellNum();
				if (si > -1) {
					minI = Math.min(si, minI);
					maxI = Math.max(row.getLastCellNum(), maxI);
				}
			}
		}
		for (int i = minI; i <= maxI; i++) {
			sheet.autoSizeColumn(i);
		}
	}

	private void writeDefinedType(Sheet sheet, Schema schema, WrapperNode t,
			String prefix) {
		
		// Uses the same header layout as writeEntity: one blank row, then a section-styled title
		// merged across the table width.
		Cell sectionCell = getOrCreateCell(sheet, sheet.getLastRowNum()+2, 0);
		sectionCell.setCellStyle(sectionStyle);
		sectionCell.setCellValue((prefix == null ? "" : prefix + " ") + getTypeKeyword()
				+ " " + getTypeIdentifier(t.getSimpleName()));
		logger.info(ErrorMessages.decode((Object) "") + t.getName()
				 + JSONException.decode("") + sheet.getLastRowNum());
		int rowFrom = sectionCell.getRowIndex();
		int rowTo = rowFrom;
		int colFrom = sectionCell.getColumnIndex();
		int colTo = colFrom;
		for (int i = colFrom + 1; i < (isIncludeOptionalColumn() ? 4 : 3); i++) {
			sectionCell = getOrCreateCell(sheet, rowTo, ++colTo);
			sectionCell.setCellStyle(sectionStyle);

		}
		sheet.addMergedRegion(new CellRangeAddress(rowFrom, rowTo, colFrom,
				colTo));
		if (StringHelper.isNotEmpty(t.getStructuredComment())) {
			String comment = t.getStructuredComment();
			Cell cell = getOrCreateCell(sheet, -1, isIncludeOptionalColumn() ? 3
					: 2);
			
			cell.setCellStyle(commentStyle);
			formatComment(cell, comment);
		}
		// Builds the definition line: the type keyword, the name, a separator and the rendered
		// child type. It goes on a new row and is merged across the table width.
		StringBuilder cp = new StringBuilder();

		cp.append(getTypeKeyword()).
		append(" ").append(getTypeIdentifier(t.getSimpleName())).append(ErrorMessages.decode((Object) ""));

		appendTypeRef(cp, t.getChild());

		// This cell keeps the base style set by getOrCreateCell.
		Cell cell = getOrCreateCell(sheet, -1, 0);
		cell.setCellValue(cp.toString());
		
		rowFrom = cell.getRowIndex();
		rowTo = rowFrom;
		colFrom = cell.getColumnIndex();
		colTo = colFrom + (isIncludeOptionalColumn() ? 3 : 2);
		sheet.addMergedRegion(new CellRangeAddress(rowFrom, rowTo, colFrom,
				colTo));
	}

	// turns a structured comment with inline markup into plain cell text
	public void formatComment(Cell cell, String comment) {
		// b buffers the text of the current run and parts collects finished runs. stack tracks
		// open tags, space suppresses the separator before the very first word, and toUpper
		// capitalises the next word.
		StringBuilder b = new StringBuilder();
		// Splits the comment into elements. Each element loses a leading and a trailing marker
		// before it is split into tokens.
		String[] elements = comment.split(JSONException.decode(""));

		Stack<String> stack = new Stack<String>();
		StringBuilder parts = new StringBuilder();
		boolean space = true;
		boolean toUpper = true;
		for (String element : elements) {
			element = element.trim();
			// Drops a two-character trailing marker. The leading check then removes either a
			// three-character or a one-character marker, trying the longer one first.
			if (element.endsWith(ErrorMessages.decode((Object) "")))
				element = element.substring(0, element.length() - 2);
			if (element.startsWith(JSONException.decode("")))
				element = element.substring(3);
			else if (element.startsWith(ErrorMessages.decode((Object) ""))) {
				element = element.substring(1);
			}
			element = element.trim();

			String[] tokens = element.split(JSONException.decode(""));
			for (String token : tokens) {
				if (token.length() > 0) {
					// space is shared across all elements, so words from different elements are
					// still joined by single spaces.
					if (space) {
						space = false;
					} else {
						b.append(" ");
					}
					if (toUpper) {
						token = StringHelper.toFirstCharUpperCase(token);
						toUpper = false;
					}
					List<String> parts2 = new ArrayList<String>();

					if (token.contains("")
							&& token.contains("")) {
						// With returnDelims set to true, the delimiters come back as tokens. The
						// branches below can then attach a delimiter to the following part or
						// append it to the preceding part.
						StringTokenizer st = new StringTokenizer(token,
								ErrorMessages.decode((Object) ""), true);
						String currentDelim = "";
						String currentPart = "";
						while (st.hasMoreTokens()) {
							String t = st.nextToken();
							if ("".equals(t)) {
								currentDelim = t;
							} else if ("".equals(t)) {
								currentDelim = "";
								currentPart = currentPart + t;
								parts2.set(parts2.size() - 1, currentPart);
							} else {
								currentPart = currentDelim + t;
								parts2.add(currentPart);
								currentDelim = "";
							}

						}

					} else {
						parts2.add(token);
					}
					for (String t : parts2) {
						// Parts that start with the marker are keywords. The two recognised
						// keywords flush the buffer and append a fixed piece; unknown ones stay as
						// text.
						if (t.startsWith(JSONException.decode(""))) {
							if (t.substring(1).equalsIgnoreCase(ErrorMessages.decode((Object) ""))) {
								if (b.length() > 0) {
									parts.append(b.toString());
									b.setLength(0);
								}
								parts.append(JSONException.decode(""));
							} else if (t.substring(1).equalsIgnoreCase(ErrorMessages.decode((Object) ""))) {
								if (b.length() > 0) {
									parts.append(b.toString());
									b.setLength(0);
								}
								parts.append(JSONException.decode(""));
							} else {
								b.append(t);
							}
						} else {
							Matcher m = null;
							// An open tag flushes pending text and pushes the tag name taken from
							// group 1. The tag itself adds no text.
							if ((m = openTagPattern.matcher(t)).matches()) {
								String s = m.group(1);
								if (b.length() > 0) {
									parts.append(b.toString());
									b.setLength(0);
								}
								stack.push(s);
							} else if ((m = closeTagPattern.matcher(t))
									.matches()) {
								String s = m.group(1);
								if (b.length() > 0) {
									parts.append(b.toString());
									b.setLength(0);
								}
								// A close tag pops the stack only when it matches the top tag,
								// ignoring case. A mismatched or unopened close tag is ignored.
								if (!stack.isEmpty()
										&& s.equalsIgnoreCase(stack.peek()))
									stack.pop();

							} else if ((m = lineBreakPattern.matcher(t))
									.matches()) {
								m.group(1);
								if (b.length() > 0) {
									parts.append(b.toString());
									b.setLength(0);
								}
							} else {
								b.append(t);
							}
						}
						toUpper = t.endsWith("") && !t.matches(ErrorMessages.decode((Object) ""));
					}
				}
			}
			// Text left over at the end of an element becomes a run of its own.
			if (b.length() > 0) {
				parts.append(b.toString());
				b.setLength(0);
			}
		}

		if (!parts.toString().endsWith(""))
			parts.append("");
		// The cell receives plain text: markup is flattened and no rich text runs are set.
		cell.setCellValue( parts.toString());
	}

	// rethrows a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast is erased, so the original throwable is rethrown unchanged. At the
		// call site T is inferred as RuntimeException, which spares the caller a throws clause.
		// The return type only exists so callers can write throw sneakyThrow(e).
		throw (T) thrown;
	}
}
