/*
 * Writes registered objects, or empty templates, to .xls workbooks with Apache POI, driven by the
 * ExcelConfiguration inherited from ExcelBase. write sends each object through createSheet, which
 * picks a layout from the class's registration. A clustered sheet holds one object, with attribute
 * names down column 0 and values in column 1; a table sheet holds one type, with one row per
 * object. writeTemplate builds the same shapes per registered class without values, optionally
 * followed by a config sheet describing the registrations. Attribute lists come from bean
 * introspection, and each one passes through isAllowedAttribute before it is written.
 */
package org.bradetia.util.poi;

import java.beans.IntrospectionException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.jeb.AttributeDescriptor;
import org.bradetia.jeb.AttributeExtractor;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.converter.ConverterHelper;

public class ExcelWriter extends ExcelBase {
	private static final Logger log = Logger.getLogger(ExcelWriter.class);

	/**
	 * Requires a non-null set and a config with at least one type. Objects whose type has no
	 * layout are logged and skipped. The set's iteration order decides sheet order and table row
	 * order. The file is written only after all sheets are built, and try-with-resources closes
	 * the stream even if writing fails.
	 */
	public void write(Set<InformationObject> objects, File output)
			throws IntrospectionException, FileNotFoundException, IOException,
			IllegalAccessException, IllegalArgumentException,
			InvocationTargetException {
		if (objects == null) {
			throw new IllegalArgumentException(
					"the set of objects to be written is null");
		}
		if (getConfig() != null) {
			ExcelConfiguration config = getConfig();
			if (config.getTypes().isEmpty()) {
				throw new IllegalArgumentException("no types defined");
			}
			/*
			 * Create workbook
			 */
			Workbook wb = new HSSFWorkbook();
			for (InformationObject object : objects) {
				createSheet(wb, object);
			}

			try (FileOutputStream out = new FileOutputStream(output)) {
				wb.write(out);
			}
		} else {
			throw new IllegalArgumentException("no config defined");
		}
	}

	/**
	 * Writes one empty sheet per registered type, plus the config sheet when the write flag is
	 * set; no objects are needed.
	 */
	public void writeTemplate(File output) throws FileNotFoundException,
			IOException, IntrospectionException {
		if (getConfig() != null) {
			ExcelConfiguration config = getConfig();
			if (config.getTypes().isEmpty()) {
				throw new IllegalArgumentException("no types defined");
			}
			/*
			 * Create workbook
			 */
			Workbook wb = new HSSFWorkbook();
			for (Class clazz : config.getTypes()) {
				createTemplateSheet(wb, clazz, config.getSheetLayout(clazz));
			}
			if (config.isWriteMeta()) {
				createConfigSheet(wb);
			}

			try (FileOutputStream out = new FileOutputStream(output)) {
				wb.write(out);
			}
		} else {
			throw new IllegalArgumentException("no config defined");
		}
	}

	/**
	 * Builds an unfilled sheet in the shape that createClusteredTypeSheet or
	 * createOrFillTableSheet would produce for this class.
	 */
	private Sheet createTemplateSheet(Workbook wb, Class clazz,
			ExcelConfiguration.LayoutType type) throws IntrospectionException {
		if (wb == null || clazz == null || type == null) {
			throw new IllegalArgumentException(
					"one of the arguments is null");
		}
		Sheet sheet = null;
		switch (type) {
			case CLUSTERED:
				// Clustered template: the sheet is named Type;InstanceName, row 0 holds the type,
				// and one row follows per allowed plain attribute. Attributes typed as
				// InformationObject or BoundObjectInstance are set aside and written after the
				// plain ones as nested blocks.
				int lineNbr = 0;
				sheet = wb.createSheet(clazz.getSimpleName() + ";InstanceName");
				Row row = sheet.createRow(lineNbr);
				POIHelper.setCell(row, 0, clazz.getSimpleName());
				Map<String, AttributeDescriptor> attributes = AttributeExtractor
						.getAttributesViaBeanInfo(clazz);
				Map<String, Class> additionalFields = new HashMap<String, Class>();
				for (String attribute : attributes.keySet()) {
					if (getConfig().isAllowedAttribute(clazz, attribute)) {
						Class<?> attribType = attributes.get(attribute)
								.getPropertyType();
						if (InformationObject.class
								.isAssignableFrom(attribType)
								|| BoundObjectInstance.class
										.isAssignableFrom(attribType)) {
							additionalFields.put(attribute, attribType);
						} else {
							lineNbr++;
							row = sheet.createRow(lineNbr);
							POIHelper.setCell(row, 0, attribute);
						}
					}
				}
				if (additionalFields.size() > 0) {
					for (String attribute : additionalFields.keySet()) {
						// The two increments leave one empty row before each nested block. The
						// block header holds the referenced type in column 0 and the attribute
						// name in column 1, followed by that type's allowed attributes.
						lineNbr++;
						lineNbr++;
						row = sheet.createRow(lineNbr);
						// clazz is reused for the referenced type, so filters in this block are
						// looked up for that type, not the outer one.
						clazz = additionalFields.get(attribute);
						POIHelper.setCell(row, 0, clazz.getSimpleName());
						POIHelper.setCell(row, 1, attribute);
						attributes = AttributeExtractor
								.getAttributesViaBeanInfo(clazz);
						for (String attributeOfAttrib : attributes.keySet()) {
							if (getConfig().isAllowedAttribute(clazz,
									attributeOfAttrib)) {
								lineNbr++;
								row = sheet.createRow(lineNbr);
								POIHelper.setCell(row, 0, attributeOfAttrib);
							}
						}
					}
				}
				break;
			case TABLE:
				// Table template: the sheet name and title cell are the simple name plus s, and
				// row 1 lists allowed attributes left to right. Here lineNbr serves as the column
				// counter, starting at 0.
				sheet = wb.createSheet(clazz.getSimpleName() + "s");
				attributes = AttributeExtractor.getAttributesViaBeanInfo(clazz);
				lineNbr = 0;
				row = sheet.createRow(lineNbr);
				POIHelper.setCell(row, 0, clazz.getSimpleName() + "s");
				row = sheet.createRow(1);
				for (String attribute : attributes.keySet()) {
					if (getConfig().isAllowedAttribute(clazz, attribute)) {
						POIHelper.setCell(row, lineNbr, attribute);
						lineNbr++;
					}
				}
				break;
		}

		return sheet;
	}

	/**
	 * Dispatches on the layout registered for the object's API class. An unregistered class has a
	 * null layout, which is logged and yields a null sheet.
	 */
	private Sheet createSheet(Workbook wb, InformationObject object)
			throws IntrospectionException, IllegalAccessException,
			IllegalArgumentException, InvocationTargetException {
		if (object == null || wb == null) {
			throw new IllegalArgumentException(
					"one of the arguments is null");
		}
		Sheet sheet = null;
		if (object != null) {
			ExcelConfiguration.LayoutType layout = getConfig().getSheetLayout(object.getAPIClass());
			if (layout != null) {
				if (layout.equals(ExcelConfiguration.LayoutType.CLUSTERED)) {
					sheet = createClusteredTypeSheet(object, wb);
				} else {
					sheet = createOrFillTableSheet(object, wb);
				}
			} else {
				log.error("Objects of type " + object.getClass().getSimpleName()
					+ " are not allowed");
			}
		} else {
			log.error("object is null");
		}

		return sheet;
	}

	/**
	 * The sheet name Type+s is the key. The first object of a type creates the sheet with title
	 * row 0, header row 1 and its data in row 2; later objects append after the last row. Example:
	 * a third Person lands in row 4.
	 */
	private Sheet createOrFillTableSheet(InformationObject object, Workbook wb)
			throws IntrospectionException, IllegalAccessException,
			IllegalArgumentException, InvocationTargetException {
		if (object == null || wb == null) {
			throw new IllegalArgumentException(
					"one of the arguments is null");
		}
		Sheet sheet = wb.getSheet(object.getAPIClass().getSimpleName() + "s");
		if (sheet == null) {
			sheet = wb.createSheet(object.getAPIClass().getSimpleName() + "s");
			Class type = object.getAPIClass();
			Row row = sheet.createRow(0);
			POIHelper.setCell(row, 0, type.getSimpleName() + "s");
			row = sheet.createRow(1);
			Row attribNameRow = row;
			Map<String, AttributeDescriptor> attributes = AttributeExtractor
					.getAttributesViaBeanInfo(type);
			int rowNbr = 1;
			int cellNbr = 0;
			for (String attribName : attributes.keySet()) {
				if (getConfig().isAllowedAttribute(type, attribName)) {
					POIHelper.setCell(row, cellNbr, attribName);
					cellNbr++;
				}
			}
			rowNbr++;
			row = sheet.createRow(rowNbr);
			addObjectToTableSheet(attributes, attribNameRow, object, row);
		} else {
			// An existing sheet is expected to carry its header in row 1, as built above.
			Row attribRow = sheet.getRow(1);
			Row row = sheet.createRow(sheet.getLastRowNum() + 1);
			Map<String, AttributeDescriptor> attributes = AttributeExtractor
					.getAttributesViaBeanInfo(object.getAPIClass());
			addObjectToTableSheet(attributes, attribRow, object, row);
		}

		return sheet;
	}

	/**
	 * Puts each allowed attribute's value in the column whose header cell text equals the trimmed
	 * attribute name, so column order follows the header row rather than map order. A null value
	 * makes getClass throw; that exception is caught and logged, and the cell stays unset.
	 */
	private void addObjectToTableSheet(
			Map<String, AttributeDescriptor> attributes, Row attribNameRow,
			InformationObject object, Row row) throws IllegalAccessException,
			InvocationTargetException, IllegalArgumentException {
		if (object == null || attributes == null || attribNameRow == null
				|| row == null) {
			throw new IllegalArgumentException(
					"one of the arguments is nulll");
		}
		Class type = object.getAPIClass();
		for (String attribName : attributes.keySet()) {
			if (getConfig().isAllowedAttribute(type, attribName)) {
				for (Cell cell : POIHelper.getCells(attribNameRow)) {
					if (attribName.trim().equals(getCellValue(cell))) {
						int cellIndex = cell.getColumnIndex();
						AttributeDescriptor descriptor = attributes
								.get(attribName);
						Object value = descriptor.getReadMethod().invoke(object);
						
						try {
						POIHelper.setCell(row, cellIndex, ConverterHelper
								.objectToString(value.getClass(), value, null,
										null));
						} catch (NullPointerException ex) {
							log.error("could not create string of object" + value);
						}
					}
				}
			}
		}
	}

	/**
	 * Builds one sheet per object, named Type;name. The name is the common name or, if that is
	 * null or empty, the type name plus the hash code. A workbook cannot hold two sheets with the
	 * same name, so each object needs a distinct pair. Row 0 holds type and name, followed by one
	 * attribute/value row per allowed plain attribute.
	 */
	private Sheet createClusteredTypeSheet(InformationObject object, Workbook wb)
			throws InvocationTargetException, IllegalArgumentException,
			IllegalAccessException, IntrospectionException {
		if (object == null || wb == null) {
			throw new IllegalArgumentException(
					"one of the arguments is null");
		}
		int rowNbr = 0;
		String objectName = object.getCommonName();
		Set<String> clusteredAttribNames = new HashSet<String>();
		if(StringHelper.isNullOrEmpty(objectName)) {
			objectName = object.getAPIClass().getSimpleName() + object.hashCode();
		}
		Sheet sheet = wb.createSheet(object.getAPIClass().getSimpleName() + ";"  + objectName);
		Row row = sheet.createRow(rowNbr);
		POIHelper.setCell(row, 0, object.getAPIClass().getSimpleName());
		POIHelper.setCell(row, 1, objectName);

		// Introspects the runtime class but filters by the API class, so filter patterns must be
		// registered against the API class.
		Map<String, AttributeDescriptor> attributes = AttributeExtractor
				.getAttributesViaBeanInfo(object.getClass());
		for (String attribName : attributes.keySet()) {
			if (getConfig().isAllowedAttribute(object.getAPIClass(),
					attribName)) {
				AttributeDescriptor descriptor = attributes.get(attribName);
				if (BoundObjectInstance.class.isAssignableFrom(descriptor
						.getPropertyType())
						|| InformationObject.class.isAssignableFrom(descriptor
								.getPropertyType())) {
					clusteredAttribNames.add(attribName);
				} else {
					rowNbr++;
					row = sheet.createRow(rowNbr);
					POIHelper.setCell(row, 0, attribName);
					// A null value is handed to the converter with a null class, so the row is
					// still written.
					Object value = descriptor.getReadMethod().invoke(object);
					POIHelper
							.setCell(row, 1, ConverterHelper.objectToString(
									value == null ? null : value.getClass(), value, null, null));
				}
			}
		}
		// Reference attributes follow as blocks: an empty row, a header row with the property type
		// and attribute name, one row per allowed attribute of the referenced object, and a
		// further empty row after each block.
		rowNbr++;
		if (clusteredAttribNames.size() > 0) {
			for (String attribName : clusteredAttribNames) {
				rowNbr++;
				row = sheet.createRow(rowNbr);
				AttributeDescriptor descriptor = attributes.get(attribName);
				Class attribType = descriptor.getPropertyType();
				POIHelper.setCell(row, 0, attribType.getSimpleName());
				POIHelper.setCell(row, 1, attribName);
				Object value = descriptor.getReadMethod().invoke(object);
				// A null reference gets an empty map, so its block holds only the header row.
				Map<String, AttributeDescriptor> valueAttributes = value == null
						? new HashMap<String, AttributeDescriptor>()
						: AttributeExtractor.getAttributesViaBeanInfo(value.getClass());
				for (String valueAttribName : valueAttributes.keySet()) {
					if (getConfig().isAllowedAttribute(attribType,
							valueAttribName)) {
						rowNbr++;
						row = sheet.createRow(rowNbr);

						// Attribute names come from the value's runtime class, but descriptors and
						// filters use the declared property type.
						Map<String, AttributeDescriptor> attribs = AttributeExtractor
								.getAttributesViaBeanInfo(attribType);
						descriptor = attribs.get(valueAttribName);
						Object attribValue = descriptor.getReadMethod().invoke(
								value);
						POIHelper.setCell(row, 0, valueAttribName);
						POIHelper
								.setCell(row, 1, ConverterHelper.objectToString(
										descriptor.getPropertyType(),
										attribValue, null, null));
					}
				}
				rowNbr++;
			}
		}

		return sheet;
	}

	/**
	 * Writes the registrations in a fixed order: row 0 says config, row 1 says Types, then one row
	 * per type with its layout name. After an empty row come an INCLUDE section and an EXCLUDE
	 * section, each with one row per type that has a non-empty set, patterns joined by commas. A
	 * writeConfig row ends the sheet. Example: two types with no filters give types in rows 2 and
	 * 3, INCLUDE at 5, EXCLUDE at 7, writeConfig at 9.
	 */
	private Sheet createConfigSheet(Workbook wb) {
		if (wb == null) {
			throw new IllegalArgumentException("workbook is null");
		}
		Sheet sheet = wb.createSheet("config");
		int rowNbr = 0;
		Row row = sheet.createRow(rowNbr);
		POIHelper.setCell(row, 0, "config");
		rowNbr++;
		row = sheet.createRow(rowNbr);
		POIHelper.setCell(row, 0, "Types");
		rowNbr++;
		for (Class clazz : getConfig().getTypes()) {
			row = sheet.createRow(rowNbr);
			ExcelConfiguration.LayoutType layout = getConfig().getSheetLayout(clazz);
			POIHelper.setCell(row, 0, clazz.getSimpleName());
			POIHelper.setCell(row, 1, layout.toString());
			rowNbr++;
		}
		rowNbr++;
		row = sheet.createRow(rowNbr);
		POIHelper.setCell(row, 0, "INCLUDE");
		rowNbr++;
		for (Class clazz : getConfig().getTypes()) {
			Set<String> included = getConfig().getIncludedAttributes(clazz);
			if (included != null && !included.isEmpty()) {
				row = sheet.createRow(rowNbr);
				String attribs = CollectionsHelper.toFormattedString(included, null, ",");
				POIHelper.setCell(row, 0, clazz.getSimpleName());
				POIHelper.setCell(row, 1, attribs);
				rowNbr++;
			}

		}
		rowNbr++;
		row = sheet.createRow(rowNbr);
		POIHelper.setCell(row, 0, "EXCLUDE");
		rowNbr++;
		for (Class clazz : getConfig().getTypes()) {
			Set<String> excluded = getConfig().getExcludedAttributes(clazz);
			if (excluded != null && !excluded.isEmpty()) {
				row = sheet.createRow(rowNbr);
				String attribs = CollectionsHelper.toFormattedString(excluded, null, ",");
				POIHelper.setCell(row, 0, clazz.getSimpleName());
				POIHelper.setCell(row, 1, attribs);
				rowNbr++;
			}
		}
		rowNbr++;
		row = sheet.createRow(rowNbr);
		POIHelper.setCell(row, 0, "writeConfig");
		POIHelper.setCell(row, 1, getConfig().isWriteMeta().toString());
		return sheet;
	}
}
