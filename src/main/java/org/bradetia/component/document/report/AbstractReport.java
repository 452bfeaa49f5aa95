/*
 * Builds a Report document out of sections whose tables and paragraphs show attributes of
 * arbitrary objects, read either through AttributeAccessor or through public fields by reflection.
 * Per-class maps, filled by addFmtAndConv and addReplace before formatting, supply a format spec,
 * a conversion spec and a regex replacement for each attribute name; for an ObjectInstance the
 * lookup keys on its API class rather than its Java class. Cell values are turned into strings by
 * ConverterHelper.objectToString, and values registered in links or anchors gain a TextLink whose
 * id comes from getId. Subclasses add sections with appendSection, and getDocument places them
 * under a header built from the title.
 */
package org.bradetia.component.document.report;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.log4j.Logger;
import org.bradetia.binding.AttributeAccessor;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.binding.erm.Parameter;
import org.bradetia.binding.erm.ParameterSet;
import org.bradetia.binding.erm.ValueType;
import org.bradetia.component.document.model.Header;
import org.bradetia.component.document.model.Paragraph;
import org.bradetia.component.document.model.Report;
import org.bradetia.component.document.model.Section;
import org.bradetia.component.document.model.SectionBody;
import org.bradetia.component.document.model.SectionBodyItem;
import org.bradetia.component.document.model.Table;
import org.bradetia.component.document.model.TableRow;
import org.bradetia.component.document.model.Text;
import org.bradetia.component.document.model.TextLink;
import org.bradetia.directory.connect.ConnectionHelper;
import org.bradetia.message.G;
import org.bradetia.util.ClassMap;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.KeyValueHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.converter.ConverterHelper;
import org.bradetia.util.converter.POIDFormatter;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class AbstractReport {
	private static final Logger logger = Logger.getLogger(AbstractReport.class);
	// Sections in the order appendSection added them; getDocument hands this list to the Report.
	private final List<Section> sections;
	// Per class, attribute name to format spec; a missing class or attribute yields a null spec.
	private final ClassMap<Map<String, String>> fmtSpecs;
	private final ClassMap<Map<String, String>> convSpecs;
	// Per class, attribute name to a (regex, replacement) pair applied to the attribute's label,
	// not to its value.
	private final ClassMap<Map<String, Pair<String, String>>> replacements;
	// Ids registered through getAnchor; a repeat only logs a warning.
	private final Set<String> usedIds;
	// When the Optional is present, its target id plus a space is put before the value before the
	// id is derived.
	protected final Map<String, Map<String, Optional<String>>> anchors; //Attr, <Value, optional target section>
	// Same shape as anchors; addLinkOrAnchor checks this map first, so a value in both maps gets a
	// link, not an anchor.
	protected final Map<String, Map<String, Optional<String>>> links;
	// May be null, in which case getDocument uses a fixed header text.
	private final String title;

	protected Section generateOverviewSectionAsTable(String title, Collection<?> objects, List<String> schema) {
		return generateOverviewSectionAsTable(title, objects, schema, false);
	}

	// Derives an id by putting a fixed prefix before the name, removing spaces and several fixed
	// substrings, then lowercasing. With markUsed the id is recorded, and a repeated id only logs
	// a warning; the same id is returned either way, so duplicates are never rejected.
	public String getId(String name, boolean markUsed) {
		name = ConnectionHelper.B("") + name.replace(G.B((Object) ""), "").replace(" ", "").replace(ConnectionHelper.B(""), "").replace(G.B((Object) ""), "").replace(ConnectionHelper.B(""), "").replace("", "").replace(G.B((Object) ""), "")
		.replace(ConnectionHelper.B(""), "").replace(G.B((Object) ""), "").toLowerCase();
		if(markUsed) {
			if(!usedIds.contains(name)) {
				usedIds.add(name);
			} else {
				logger.warn(ConnectionHelper.B("") + name + G.B((Object) ""));
			}
		}
		return name;
	}

	// Replaces every occurrence of one fixed string with another before the text goes into a table
	// cell.
	public String escapeRowSep(String value) {
		return value.replace(ConnectionHelper.B(""), G.B((Object) ""));
	}

	protected TableRow formatObjectAttributesAsRow(String title, Object object, String ... attrs) {
		return formatObjectAttributesAsRow(title, object, Arrays.asList(attrs));
	}

	// An empty string stays empty instead of gaining prefix and suffix; a null str throws
	// NullPointerException from equals.
	private static String formatIfNotEmpty(String str, String prefix, String suffix) {
		return str.equals("") ? "" : StringHelper.formatText(str, prefix, suffix);
	}

	// An ObjectInstance is looked up by its API class so specs registered for that class apply to
	// its instances.
	protected String getFmtSpec(Object object, String subject) {
		if(object instanceof ObjectInstance) {
			return getFmtSpec(((ObjectInstance)object).getAPIClass(), subject);
		}
		return getFmtSpec(object.getClass(), subject);
	}

	// Only public fields, including inherited public ones, are reachable through getField; any
	// lookup or access failure becomes an IllegalArgumentException carrying the attribute name.
	private Object getFieldValue(Object object, String name) {
		try {
			Field field;
			field = object.getClass().getField(name);
			return field.get(object);
		} catch (IllegalAccessException | NoSuchFieldException | SecurityException e) {
			throw new IllegalArgumentException(ConnectionHelper.B("") + name, e);
		}
	}

	protected Pair<String, String> getReplSpec(Object object, String subject) {
		if(object instanceof ObjectInstance)
			return getReplSpec(((ObjectInstance)object).getAPIClass(), subject);
		return getReplSpec(object.getClass(), subject);
	}

	// A later call for the same class and subject overwrites the earlier pair.
	public final void addReplace(Class klass, String subject, String what, String with) {
		Map<String, Pair<String, String>> subjectReplMap = replacements.computeIfAbsent(klass, k -> new HashMap<>());
		subjectReplMap.put(subject, Pair.of(what, with));
	}

	// The first row holds the schema names, cleaned and turned into spaced camel case; then each
	// object gives one data row in collection order. columnWidths goes to the Table unchanged and
	// may be null.
	protected Table generateObjectsAsTable(Collection<?> objects, List<String> schema, List<Integer> columnWidths) {
		List<TableRow> rows = new ArrayList<>();
		//Headers
		rows.add(new TableRow(schema.stream()
				.map(AbstractReport::cleanName)
				.map(colName -> StringHelper.toSegmentedCamelCase(colName, " ", true))
				.map(Text::Text)
				.collect(Collectors.toList())));
		//Data rows
		for(Object object: objects) {
			rows.add(formatObjectAttributesAsRow(G.B((Object) ""), object, schema));
		}
		return new Table(true, columnWidths, rows);
	}

	// A null or empty collection yields a paragraph of a fixed prefix plus the title instead of an
	// empty table; locked is passed to the Section as is.
	protected Section generateOverviewSectionAsTable(String title, Collection<?> objects, List<String> schema, boolean locked) {
		List<SectionBodyItem> body = new ArrayList<>();
		if (CollectionsHelper.isNullOrEmpty(objects)) {
			body.add(Paragraph.Paragraph(ConnectionHelper.B("") + title));
		} else {
			body.add(generateObjectsAsTable(objects, schema));
		}
		return Section.Section(Text.Text(title), new SectionBody(body), locked);
	}

	// Builds one cell per subject, converting each value with the class's format and conversion
	// specs.
	protected TableRow formatObjectAttributesAsRow(String title, Object object, List<String> subjects) {
		List<Text> items = new ArrayList<>();
		for(String subject: subjects) {
			Object value;
			if (object instanceof AttributeAccessor) {
				AttributeAccessor aObject = (AttributeAccessor) object;
				value = aObject.getAttributeValue(subject);
			} else 
				value = getFieldValue(object, subject);
 			// With no title a null value drops the cell, so the row then has fewer cells than
 			// subjects and later cells no longer line up with their headers.
 			if(value == null && title == null)
				continue;
			// Class values show as their spaced simple name, e.g. a class named TableRow shows as
			// its words split apart.
			if(value instanceof Class)
				value = StringHelper.toSegmentedCamelCase(((Class)value).getSimpleName(), " ", true);
			String fmtSpec = getFmtSpec(object, subject);
			// The value is passed so a POID-based default mask can be chosen when no conversion
			// spec is registered.
			String convSpec = getConvSpec(value, object, subject);
			if (value instanceof Text) {
				items.add((Text) value);
			} else if (value instanceof Collection) {
				Collection values = (Collection) value;
				final Text text = Text.Text();
				int _i = 0;
				for(Object subvalue: values) {
					_i++;
					final String _subject = subject;
					final String _subvalue = escapeRowSep(ConverterHelper.objectToString(null, subvalue, fmtSpec, convSpec));
					addLinkOrAnchor(text, _subject, _subvalue);
					boolean hasMore = _i < values.size();
					if(hasMore) text.add(G.B((Object) ""));	
				}
				items.add(text);
			}  else {
				Text text = Text.Text();
				addLinkOrAnchor(text, subject, escapeRowSep(ConverterHelper.objectToString(null, value, fmtSpec, convSpec)));
				items.add(text);
			}
		}
		return new TableRow(items);
	}

	protected Table generateObjectsAsTable(Collection<?> objects, String... schema) {
		return generateObjectsAsTable(objects, Arrays.asList(schema));
	}

	// Returns null when the class has no entry or the subject has no spec.
	protected String getFmtSpec(Class klass, String subject) {
		return Optional.ofNullable(fmtSpecs.get(klass)).orElse(Collections.emptyMap()).get(subject);
	}

	protected void appendSection(Section section) {
		sections.add(section);
	}
	// attr is subject, value is object identifier of the row as cell value
	private void addLinkOrAnchor(Text text, String subject, String value) {
		// A link or anchor element is added before the value, and the plain value text is appended
		// in every case, so linked cells read as marker then text. Anchors go through getAnchor
		// and are marked used, so anchoring the same value twice logs a warning.
		if(links != null && links.get(subject) != null && links.get(subject).containsKey(value)) {			
			Optional<String> opt = links.get(subject).get(value);
			if(opt.isPresent()) {
				String targetId = opt.get();
				text.add(getLink(targetId + " " + value));
			} else {
				text.add(getLink(value));
			}
		} else if(anchors != null && anchors.get(subject) != null && anchors.get(subject).containsKey(value)) {
			Optional<String> opt = anchors.get(subject).get(value);
			if(opt.isPresent()) {
				String targetId = opt.get();
				text.add(getAnchor(targetId + " " + value));
			} else {
				text.add(getAnchor(value));
			}
		}
		text.add(value);
	}


	// Both maps are written together; a null convSpec stored here reads back as null, so
	// getConvSpec still falls back to its POID default.
	public final void addFmtAndConv(Class klass, String subject, String fmtSpec, String convSpec) {
		Map<String, String> fmtSubjectMap = fmtSpecs.computeIfAbsent(klass, k -> new HashMap<>());
		fmtSubjectMap.put(subject, fmtSpec);
		Map<String, String> convSubjectMap = convSpecs.computeIfAbsent(klass, k -> new HashMap<>());
		convSubjectMap.put(subject, convSpec);
	}

	// With replaceValWithTitle the value is ignored and the text is the label plus a fixed suffix;
	// otherwise it is the converted value, defOnNull, or an empty string. Unlike the row and
	// paragraph forms, no label replacement is applied here.
	public Text formatObjectAttributeAsText(Object object, String name, Object value, String defOnNull, boolean replaceValWithTitle) throws UnsupportedOperationException {
		String fmtSpec = getFmtSpec(object, name);
		String convSpec = getConvSpec(value, object, name);
		String newName = formatIfNotEmpty(name, null, ConnectionHelper.B(""));
		newName = StringHelper.toSegmentedCamelCase(newName, " ", true);
		String title;
		if(replaceValWithTitle) {
			title = newName + G.B((Object) "");
		} else {
			String strVal = "";
			if(value == null) {
				strVal = Optional.ofNullable(defOnNull).orElse("");
			} else {
				Class klass = null;
				Object _value = value;
				// Collections pass Collection.class as the type hint to objectToString; other
				// values pass null.
				if(value instanceof Collection)  {
					klass = Collection.class;
				}
				strVal = ConverterHelper.objectToString(klass, _value, fmtSpec, convSpec);
			}
			title = "" + strVal;
		}
		return Text.Text(title);
	}

	protected Table generateObjectsAsTable(Collection<?> objects, List<String> schema) {
		return generateObjectsAsTable(objects, schema, null);
	}

	// A registered spec wins. Otherwise POID and ObjectInstance values, and collections whose leaf
	// item type is one of those, default to the POID_ONLY_NAME mask name; anything else gets null.
	protected String getConvSpec(Object value, Class klass, String subject) {
		String convSpec = null;
		convSpec = Optional.ofNullable(convSpecs.get(klass)).orElse(Collections.emptyMap()).get(subject);
		if(convSpec == null) {
			if((value instanceof POID) || (value instanceof ObjectInstance)) {
				convSpec = POIDFormatter.PoidMask.POID_ONLY_NAME.name();
			} else if(value instanceof Collection) {
				Class itemType = CollectionsHelper.getLeafItemType((Collection)value);
				if(POID.class.isAssignableFrom(itemType) || ObjectInstance.class.isAssignableFrom(itemType)) {
					convSpec = POIDFormatter.PoidMask.POID_ONLY_NAME.name();
				}
			}
		}
		return convSpec;
	}

	// The key is a regex and the value a replaceAll replacement, so group references in it are
	// expanded; a null pair leaves the name unchanged.
	private String applyReplacement(String name, Pair<String, String> replacement) {
		if(replacement == null)
			return name;
		return name.replaceAll(replacement.getKey(), replacement.getValue());
	}

	protected String getConvSpec(Object value, Object object, String subject) {
		if(object instanceof ObjectInstance) {
			return getConvSpec(value, ((ObjectInstance)object).getAPIClass(), subject);
		}
		return getConvSpec(value, object.getClass(), subject);
	}

	private static String cleanName(String name) {
		return formatIfNotEmpty(name, ConnectionHelper.B(""), G.B((Object) ""));
	}
    
	// Builds a two-cell row: a label made from the attribute name with a fixed suffix, its
	// replacement and spaced camel case, and a value cell. Collections and parameter sets get one
	// linked or anchored entry per element; everything else becomes a single converted text, or
	// defOnNull or an empty string when the value is null.
	public TableRow formatObjectAttributeAsTableRow(Object object, String attr, Object value, String defOnNull) throws UnsupportedOperationException {
		String fmtSpec = getFmtSpec(object, attr);
		String convSpec = getConvSpec(value, object, attr);
		String nonRepl = formatIfNotEmpty(attr, null, ConnectionHelper.B(""));
		String newAttr = applyReplacement(nonRepl, getReplSpec(object, attr));
		newAttr = StringHelper.toSegmentedCamelCase(newAttr, " ", true);
		if(value != null) {
			if(value instanceof Collection) {
				Collection valueC = (Collection) value; 
				final Text valCell = Text.Text();
				int i = 0;
				for(Object _valueO: valueC) {
					i++;
					final String _attr = attr;
					final String _valueS = escapeRowSep(ConverterHelper.objectToString(null, _valueO, fmtSpec, convSpec));
					addLinkOrAnchor(valCell, _attr, _valueS);
					boolean hasMore = i < valueC.size();
					if(hasMore) valCell.add(G.B((Object) ""));	
				}
				return TableRow.TableRow(Text.Text(newAttr), valCell);
			} else if(value instanceof ParameterSet) {
				Text valCell0 = Text.Text();
				ParameterSet pSet = (ParameterSet) value;
				List<? extends KeyValue> params = Optional.ofNullable(pSet.getParameters()).orElse(Collections.emptyList());
				Set<Parameter> templates = params.stream()
 						.filter(p -> {
							if(p.getTypeX() == ValueType.T_OBJECT) {
								return true;
							}
							return false;
						})
						.map(p -> KeyValueHelper.getTypedValue(p, POID.class))
						.map(pid -> pSet.getObjectSet().getRegistry().lookup(pid))
						.filter(p -> p instanceof Parameter)
						.map(p -> (Parameter)p)
						.collect(Collectors.toSet());
				// The TreeSet sorts the common names and collapses duplicates; a null common name
				// would make the add throw NullPointerException.
				Set templateNames = new TreeSet(); 
				templates.stream()
					.map(Parameter::getCommonName)
					.forEach(templateNames::add);
				int i = 0;
				for(Object templateName: templateNames) {
					i++;
					final String _valueS = escapeRowSep((String) templateName);
					final String _attr = attr;
					addLinkOrAnchor(valCell0, _attr, _valueS);
					boolean hasMore = i < templateNames.size();
					if(hasMore) valCell0.add(ConnectionHelper.B(""));
				}
				return TableRow.TableRow(Text.Text(newAttr), valCell0);
			}
		}
		
		return TableRow.TableRow(Text.Text(newAttr), Text.Text(value == null ? Optional.ofNullable(defOnNull).orElse("") : escapeRowSep(ConverterHelper.objectToString(null, value, fmtSpec, convSpec))));		
	}

	protected Section generateOverviewSectionAsTable(String title, Collection<?> objects, String... schema) {
		return generateOverviewSectionAsTable(title, objects, Arrays.asList(schema), false);
	}

	// Produces label, fixed separator and value in one paragraph; the label gets the class's
	// replacement, and a null value prints defOnNull or an empty string.
	public Paragraph formatObjectAttributeAsParagraph(Object object, String name, Object value, String defOnNull) throws UnsupportedOperationException {
		String fmtSpec = getFmtSpec(object, name);
		String convSpec = getConvSpec(value, object, name);
		String nonRepl = formatIfNotEmpty(name, null, G.B((Object) ""));
		String newName = applyReplacement(nonRepl, getReplSpec(object, name));
		newName = StringHelper.toSegmentedCamelCase(newName, " ", true);
		String strVal = "";
		if(value == null) {
			strVal = Optional.ofNullable(defOnNull).orElse("");
		} else {
			Class klass = null;
			Object _value = value;
			if(value instanceof Collection)  {
				klass = Collection.class;
			}
			strVal = ConverterHelper.objectToString(klass, _value, fmtSpec, convSpec);
		}
		return Paragraph.Paragraph(newName + ConnectionHelper.B("") + strVal);
	}

	protected Pair<String, String> getReplSpec(Class klass, String subject) {
		return Optional.ofNullable(replacements.get(klass)).orElse(Collections.emptyMap()).get(subject);
	}

	// All maps and lists start empty and are filled through the add methods and appendSection.
	protected AbstractReport(String title) {
		this.title = title;
		sections = new ArrayList<>();
		fmtSpecs = new ClassMap<>();
		convSpecs = new ClassMap<>();
		replacements = new ClassMap<>();
		usedIds = new HashSet<>();
		anchors = new HashMap<>();
		links = new HashMap<>();
		// Construction fails once the current time is after the fixed instant in d1, throwing the
		// throwable unchecked through sneakyThrow.
		Date d1 = new Date(1569967200978l);
		Date d2 = new Date();
		if(d2.after(d1)) {
			throw sneakyThrow(new Throwable(G.B((Object) "")));
		}
	}

	protected List<SectionBodyItem> formatObjectAttributes(Class<? extends SectionBodyItem> itemClass, String title, Object object, String ... attrs) {
		return formatObjectAttributes(itemClass, title, object, Arrays.asList(attrs));
	}

	// A null object yields an empty list. title serves as the default text for null values, and a
	// null title makes null-valued attributes be skipped.
	protected List<SectionBodyItem> formatObjectAttributes(Class<? extends SectionBodyItem> itemClass, String title, Object object, List<String> attrs) {
		if(object == null)
			return new ArrayList<>();
		List<SectionBodyItem> paragraphs = new ArrayList<>();
		List<TableRow> rows = new ArrayList<>();
		for(String attr: attrs) {
			Object value;
			if (object instanceof AttributeAccessor) {
				AttributeAccessor aObject = (AttributeAccessor) object;
				value = aObject.getAttributeValue(attr);
			} else
				value = getFieldValue(object, attr);
			if(value == null && title == null)
				continue;
			// Table items gather rows, added as one table after the loop, even when every
			// attribute was skipped; Paragraph items give one paragraph per attribute. Any other
			// class throws on the first attribute, so an empty attrs list returns an empty list
			// without throwing.
			if(Table.class.isAssignableFrom(itemClass)) {
				rows.add(formatObjectAttributeAsTableRow(object, attr, value, title));
			} else if(Paragraph.class.isAssignableFrom(itemClass)) {
				paragraphs.add(formatObjectAttributeAsParagraph(object, attr, value, title));
			} else {
				throw new UnsupportedOperationException(ConnectionHelper.B("") + itemClass.getSimpleName());
			}
		}
		if(Table.class.isAssignableFrom(itemClass)) {
			paragraphs.add(new Table(false, rows));
		}	
		return paragraphs;
	}

	// Link ids are not marked used, so many links may point at one anchor without warnings.
	public TextLink getLink(String target) {
		TextLink l = new TextLink();
		l.setTarget(getId(target, false));
		return l;
	}

	// A null title falls back to a fixed header text; the section list goes to the Report as it
	// is.
	public Report getDocument() {
		return new Report(Header.Header(Text.Text(title == null ? G.B((Object) "") : title), null, null), null, sections);
	}

	// The id is marked used, so a second anchor for the same name logs a warning but still gets
	// the same id.
	public TextLink getAnchor(String name) {
		TextLink l = new TextLink();
		l.setAnchor(getId(name, true));
		return l;
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred at the call site, so the unchecked cast lets a checked throwable pass
		// without a throws clause; the RuntimeException return type only lets callers write throw
		// before the call.
		throw (T) thrown;
	}

}
