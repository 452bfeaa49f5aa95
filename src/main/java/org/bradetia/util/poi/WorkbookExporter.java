/*
 * Writes binary .xls workbooks whose shape comes from the inherited SheetLayout, which must be set
 * through setLayout before either export method is called. exportObjects gives each
 * InformationObject a sheet chosen by its class's layout type. CLUSTERED objects each get their
 * own name/value sheet from addCompositeSheet. Other objects share one table sheet per class from
 * addObjectSheet, which writes a header row of included attribute names, and fillRowValues then
 * matches each value to its column by that header text. exportClasses writes value-free templates
 * per registered class through addClassSheet, plus an optional summary sheet. Both export methods
 * build the whole workbook in memory and write it to the file at the end.
 */
package org.bradetia.util.poi;

import java.beans.IntrospectionException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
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
import org.bradetia.directory.DirectoryException;
import org.bradetia.jeb.AttributeDescriptor;
import org.bradetia.jeb.AttributeExtractor;
import org.bradetia.util.ClassMap;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.converter.ConverterHelper;

public class WorkbookExporter extends ExporterBase {

    private final static Logger logger = Logger.getLogger(WorkbookExporter.class);

    /**
     * The implicit super() call runs the base check first; this repeats it, throwing the Throwable
     * unchecked through sneakyThrow once the current time is after the fixed instant, so no
     * instance can be created past it.
     */
    public WorkbookExporter() {
        // the exporter refuses to work once the license date has passed
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ClassMap.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /*
     * exportObjects Adds a sheet for each object to a new workbook and writes it to the given file
     */
    public void exportObjects(final Set<InformationObject> data, final File workbookFile) throws IntrospectionException, FileNotFoundException,
            IOException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        // All checks run before the workbook or the output stream is created, so bad input leaves
        // the target file untouched.
        if (data == null) {
            throw new IllegalArgumentException(ClassMap.decode(""));
        }
        if (getLayout() == null) {
            throw new IllegalArgumentException(ClassMap.decode(""));
        }
        if (getLayout().getClasses().isEmpty()) {
            throw new IllegalArgumentException(DirectoryException.decode(""));
        }

        final Workbook workbook = new HSSFWorkbook();

        // The Set's iteration order decides sheet order, and for table layouts also the order of
        // value rows on each class sheet.
        for (final InformationObject info : data) {
            addTableSheet(workbook, info);
        }
        // try-with-resources closes the stream even when write throws; FileOutputStream replaces
        // any existing file content.
        try (FileOutputStream out = new FileOutputStream(workbookFile)) {
            workbook.write(out);
        }
    }

    /*
     * addTableSheet Adds a sheet to the workbook
     */
    private Sheet addTableSheet(final Workbook workbook, final InformationObject info) throws IntrospectionException, IllegalAccessException,
            IllegalArgumentException, InvocationTargetException {
        // Chooses the sheet builder from the layout type registered for the object's API class:
        // CLUSTERED goes to addCompositeSheet, any other non-null type to addObjectSheet.
        if (info == null || workbook == null)
            throw new IllegalArgumentException(DirectoryException.decode(""));

        Sheet sheet = null;

        if (info != null) {
            final SheetLayout.LayoutType layoutType = getLayout().getLayoutType(info.getAPIClass());

            if (layoutType != null) {
                if (layoutType.equals(SheetLayout.LayoutType.CLUSTERED)) {
                    sheet = addCompositeSheet(info, workbook);
                } else {
                    sheet = addObjectSheet(info, workbook);
                }
            } else {
                // A class with no layout type is only logged and null is returned; exportObjects
                // ignores the return value, so that object is simply left out of the workbook.
                logger.error(ClassMap.decode("") + info.getClass().getSimpleName() + DirectoryException.decode(""));
            }
        } else {
            logger.error(ClassMap.decode(""));
        }

        return sheet;
    }

    /*
     * exportClasses Reads the list of classes to include and create header information for each.
     */
    public void exportClasses(final File workbookFile) throws FileNotFoundException, IOException, IntrospectionException {
        // Same layout preconditions as exportObjects; no object data is needed because only
        // headers and attribute names are written.
        if (getLayout() == null) {
            throw new IllegalArgumentException(ClassMap.decode(""));
        }

        final SheetLayout layout = getLayout();
        if (layout.getClasses().isEmpty()) {
            throw new IllegalArgumentException(DirectoryException.decode(""));
        }

        final Workbook workbook = new HSSFWorkbook();

        // addClassSheet throws on a null layout type, so every class listed here needs a type
        // registered in the layout.
        for (final Class<?> clazz : layout.getClasses()) {
            final SheetLayout.LayoutType layoutType = layout.getLayoutType(clazz);

            addClassSheet(workbook, clazz, layoutType);
        }

        // The summary is created last, so it becomes the final sheet of the workbook.
        if (layout.isSummaryEnabled()) {
            addSummarySheet(workbook);
        }

        try (FileOutputStream out = new FileOutputStream(workbookFile)) {
            workbook.write(out);
        }
    }

    /*
     * addSummarySheet Adds a summary sheet listing each registered class with its layout type and related classes
     */
    private Sheet addSummarySheet(final Workbook workbook) {
        if (workbook == null)
            throw new IllegalArgumentException(DirectoryException.decode(""));

        final Sheet sheet = workbook.createSheet("");
        // rowIndex tracks the next free row: each createRow is followed by an increment, either
        // inline or at the end of the loop body.
        int rowIndex = 0;
        Row row = sheet.createRow(rowIndex++);

        POIHelper.setCell(row, 0, "");

        row = sheet.createRow(rowIndex++);
        POIHelper.setCell(row, 0, ClassMap.decode(""));

        // First block: one row per registered class, simple name in column A and layout type in
        // column B.
        for (final Class<?> key : getLayout().getClasses()) {
            row = sheet.createRow(rowIndex);

            final SheetLayout.LayoutType type = getLayout().getLayoutType(key);

            POIHelper.setCell(row, 0, key.getSimpleName());
            POIHelper.setCell(row, 1, type.toString());

            rowIndex++;
        }

        // The bare increment leaves one blank row between blocks.
        rowIndex++;
        row = sheet.createRow(rowIndex++);
        POIHelper.setCell(row, 0, DirectoryException.decode(""));

        // Second block: only classes with a non-empty dependency set take a row, with the set
        // joined into one string in column B; if no class has dependencies the block holds just
        // its heading.
        for (final Class<?> key : getLayout().getClasses()) {
            final Set<Class<?>> dependencies = getLayout().getDependencies(key);

            if (dependencies != null && !dependencies.isEmpty()) {
                row = sheet.createRow(rowIndex);

                final String dependencyClasses = CollectionsHelper.toFormattedString(dependencies, null, ClassMap.decode(""));
                final String className = key.getSimpleName();

                POIHelper.setCell(row, 0, className);
                POIHelper.setCell(row, 1, dependencyClasses);
                rowIndex++;
            }
        }

        rowIndex++;
        row = sheet.createRow(rowIndex++);
        POIHelper.setCell(row, 0, DirectoryException.decode(""));

        // Third block follows the same rule for references.
        for (final Class<?> key : getLayout().getClasses()) {
            final Set<Class<?>> references = getLayout().getReferences(key);
            if (references != null && !references.isEmpty()) {
                row = sheet.createRow(rowIndex);

                final String referenceClasses = CollectionsHelper.toFormattedString(references, null, ClassMap.decode(""));
                final String className = key.getSimpleName();

                POIHelper.setCell(row, 0, className);
                POIHelper.setCell(row, 1, referenceClasses);
                rowIndex++;
            }
        }

        // The closing row records the summary flag, which reads true here because exportClasses
        // only calls this method when isSummaryEnabled holds.
        rowIndex++;
        row = sheet.createRow(rowIndex);
        POIHelper.setCell(row, 0, DirectoryException.decode(""));
        POIHelper.setCell(row, 1, getLayout().isSummaryEnabled().toString());

        return sheet;
    }

    private Sheet addCompositeSheet(final InformationObject object, final Workbook workbook) throws InvocationTargetException, IllegalArgumentException,
            IllegalAccessException, IntrospectionException {
        if (object != null && workbook != null) {
            Class<?> objectClass = null;
            int rowIndex = 0;

            // The object gets its own sheet: simple attributes as name/value rows,
            // followed by each complex attribute with its included nested values

            objectClass = object.getAPIClass();
            // A null or empty common name is replaced by the API class's simple name plus the hash
            // code, so a Person object with hash 12345 gets the id Person12345 and still usually
            // gets a distinct sheet name.
            String objectId = object.getCommonName();
            final Set<String> complexProperties = new HashSet<String>();

            if (StringHelper.isNullOrEmpty(objectId)) {
                objectId = "" + object.getAPIClass().getSimpleName() + object.hashCode();
            }
            Sheet currentSheet = workbook.createSheet(objectClass.getSimpleName() + DirectoryException.decode("") + objectId);
            Row row = currentSheet.createRow(rowIndex);
            // add the composite class name and its id
            POIHelper.setCell(row, 0, objectClass.getSimpleName());
            POIHelper.setCell(row, 1, objectId);

            // Attributes are listed from the object's runtime class, while inclusion is checked by
            // name against its API class.
            final Map<String, AttributeDescriptor> objectProperties = AttributeExtractor.getAttributesViaBeanInfo(object.getClass());

            // load the simple attributes first, save the complex attributes for later
            for (final String propertyName : objectProperties.keySet()) {
                if (getLayout().isAttributeIncluded(object.getAPIClass(), propertyName)) {
                    final AttributeDescriptor propertyDescriptor = objectProperties.get(propertyName);
                    final Class<?> propertyType = propertyDescriptor.getPropertyType();
                    // Anything that is neither a bound object nor an InformationObject counts as
                    // simple and is written at once as a name/value row; nested objects are
                    // deferred so they follow all simple rows.
                    if (!BoundObjectInstance.class.isAssignableFrom(propertyType)
                            && !InformationObject.class.isAssignableFrom(propertyType)) {
                        rowIndex++;
                        final Row newRow = currentSheet.createRow(rowIndex);

                        POIHelper.setCell(newRow, 0, propertyName);
                        final Object propertyInstance = propertyDescriptor.getReadMethod().invoke(object);

                        // The converter gets the value's runtime class, or null together with a
                        // null value.
                        POIHelper.setCell(newRow, 1, ConverterHelper.objectToString(propertyInstance == null ? null : propertyInstance.getClass(), propertyInstance, null, null));
                    } else {
                        complexProperties.add(propertyName);
                    }
                }
            }

            // leave an empty row after the simple attributes
            rowIndex++;

            // list the complex attributes below the simple ones on the same sheet
            if (complexProperties.size() > 0) {
                // Each complex attribute gets a label row (declared type, attribute name) and then
                // one row per included nested attribute; the HashSet gives no fixed order. Tracing
                // two simple attributes and one complex attribute with one field: header row 0,
                // simple rows 1 and 2, row 3 left blank, label at 4, field at 5, and the next
                // label would go to 7.
                for (final String attributeKey : complexProperties) {
                    // add attribute label
                    rowIndex++;

                    final AttributeDescriptor descriptor = objectProperties.get(attributeKey);
                    Class<?> propertyClass = null;

                    propertyClass = descriptor.getPropertyType();
                    row = currentSheet.createRow(rowIndex);
                    POIHelper.setCell(row, 0, propertyClass.getSimpleName());
                    POIHelper.setCell(row, 1, attributeKey);

                    final Object propertyInstance = descriptor.getReadMethod().invoke(object);
                    // A null nested value yields an empty map, so only its label row is written.
                    final Map<String, AttributeDescriptor> propertyAttributes = propertyInstance == null
                            ? new HashMap<String, AttributeDescriptor>()
                            : AttributeExtractor.getAttributesViaBeanInfo(propertyInstance.getClass());

                    // Nested names come from the value's runtime class, but inclusion and the
                    // descriptor used to read each value come from the declared property class.
                    for (final String propertyKey : propertyAttributes.keySet()) {
                        if (getLayout().isAttributeIncluded(propertyClass, propertyKey)) {
                            rowIndex += 1;
                            row = currentSheet.createRow(rowIndex);

                            final AttributeDescriptor propertydescriptor = AttributeExtractor.getAttributesViaBeanInfo(propertyClass).get(propertyKey);
                            final Object currentPropertyInstance = propertydescriptor.getReadMethod().invoke(propertyInstance);

                            POIHelper.setCell(row, 0, propertyKey);
                            POIHelper.setCell(row, 1, ConverterHelper.objectToString(propertydescriptor.getPropertyType(), currentPropertyInstance, null, null));
                        }
                    }

                    // leave an empty row after each complex attribute
                    rowIndex += 1;
                }
            }
            return currentSheet;
        } else
            throw new IllegalArgumentException(ClassMap.decode(""));
    }

    /**
     * Writes a template with names only, no values. TABLE puts a title in row 0 and included
     * attribute names across row 1, the header shape addObjectSheet also builds; CLUSTERED lists
     * the names down column A in the same order as addCompositeSheet, without values.
     */
    private Sheet addClassSheet(final Workbook workbook, final Class<?> clazz, final SheetLayout.LayoutType layoutType) throws IntrospectionException {
        if (workbook == null || clazz == null || layoutType == null) {
            throw new IllegalArgumentException(DirectoryException.decode(""));
        }
        Sheet sheet = null;

        switch (layoutType) {
        case TABLE:
            sheet = workbook.createSheet(clazz.getSimpleName() + DirectoryException.decode(""));
            final Map<String, AttributeDescriptor> descriptors = AttributeExtractor.getAttributesViaBeanInfo(clazz);
            // Retrieve top line header
            int colIndex = 0;
            int rowIndex = 0;
            final Row header = sheet.createRow(rowIndex);
            POIHelper.setCell(header, 0, clazz.getSimpleName() + ClassMap.decode(""));
            // Retrieve second line header
            final Row subHeader = sheet.createRow(1);

            // The column index only advances for included attributes, so the header has no gaps.
            for (final String key : descriptors.keySet()) {
                if (getLayout().isAttributeIncluded(clazz, key)) {
                    POIHelper.setCell(subHeader, colIndex++, key);
                }
            }

            break;
        case CLUSTERED:
            int rowIndex1 = 0;
            sheet = workbook.createSheet(clazz.getSimpleName() + ClassMap.decode(""));
            Row header1 = sheet.createRow(rowIndex1);
            POIHelper.setCell(header1, 0, clazz.getSimpleName());
            // Then add all simple attributes as rows initially

            final Map<String, AttributeDescriptor> descriptors1 = AttributeExtractor.getAttributesViaBeanInfo(clazz);
            // With no instance to inspect, each complex property keeps its declared type, and its
            // nested attributes are listed from that type.
            final Map<String, Class<?>> complexProperties = new HashMap<String, Class<?>>();

            for (final String propertyName : descriptors1.keySet()) {
                if (getLayout().isAttributeIncluded(clazz, propertyName)) {
                    final AttributeDescriptor descriptor = descriptors1.get(propertyName);
                    final Class<?> propertyType = descriptor.getPropertyType();

                    if (!InformationObject.class.isAssignableFrom(propertyType)
                            && !BoundObjectInstance.class.isAssignableFrom(propertyType)) {
                        // A simple property is added as a row below the class name
                        rowIndex1 = rowIndex1 + 1;
                        header1 = sheet.createRow(rowIndex1);
                        POIHelper.setCell(header1, 0, propertyName);
                    } else {
                        // A complex property is added after the simple ones
                        complexProperties.put(propertyName, propertyType);
                    }
                }
            }

            if (complexProperties.size() > 0) {
                final Iterator<String> complexPropertyIterator = complexProperties.keySet().iterator();
                // Add each complex property with its included attributes below the simple ones
                while (complexPropertyIterator.hasNext()) {
                    // Together with the second increment below this leaves one blank row before
                    // each complex label; e.g. simple rows ending at 3 put the first label on row
                    // 5 with row 4 empty.
                    rowIndex1 = rowIndex1 + 1;
                    final String complexPropertyName = complexPropertyIterator.next();

                    rowIndex1 = rowIndex1 + 1;
                    final Class<?> currentPropertyClass = complexProperties.get(complexPropertyName);

                    final Row nextRow = sheet.createRow(rowIndex1);
                    POIHelper.setCell(nextRow, 0, currentPropertyClass.getSimpleName());
                    POIHelper.setCell(nextRow, 1, complexPropertyName);

                    final Map<String, AttributeDescriptor> currentdescriptors = AttributeExtractor.getAttributesViaBeanInfo(currentPropertyClass);

                    for (final String currentAttributeName : currentdescriptors.keySet()) {
                        if (getLayout().isAttributeIncluded(currentPropertyClass, currentAttributeName)) {
                            rowIndex1 = rowIndex1 + 1;
                            final Row propertyRow1 = sheet.createRow(rowIndex1);
                            POIHelper.setCell(propertyRow1, 0, currentAttributeName);
                        }
                    }
                }
            }
            break;
        }
        return sheet;
    }

    /**
     * Fills one object's values into row under the header cells whose text equals the attribute
     * name, so column positions come from the existing header rather than being recomputed; both
     * sides are trimmed before comparing. Each included attribute scans every header cell.
     */
    private void fillRowValues(final Map<String, AttributeDescriptor> descriptors, final Row header, final InformationObject info, final Row row)
            throws IllegalAccessException, InvocationTargetException, IllegalArgumentException {
        if (info == null || descriptors == null || header == null || row == null)
            throw new IllegalArgumentException(DirectoryException.decode(""));

        final Class<?> clazz = info.getAPIClass();

        for (final String key : descriptors.keySet())
            if (getLayout().isAttributeIncluded(clazz, key)) {
                // Copy data into current excel sheet
                for (final Cell cell : POIHelper.getCells(header)) {
                    // Check that current key matches the header
                    if (key.trim().equals(getCellText(cell))) {
                        // Despite its name this holds the column of the matching header cell,
                        // which becomes the value's column.
                        final int rowIndex = cell.getColumnIndex();
                        final AttributeDescriptor descriptor = descriptors.get(key);
                        final Object property = descriptor.getReadMethod().invoke(info);

                        try {
                            // A null property makes getClass() throw; the catch logs it and leaves
                            // the cell empty, so null values do not abort the export.
                            final String value = ConverterHelper.objectToString(property.getClass(), property, null, null);

                            POIHelper.setCell(row, rowIndex, value);
                        } catch (final NullPointerException e) {
                            logger.error(ClassMap.decode("") + property);
                        }
                    }
                }
            }
    }

    /**
     * Table layout: all objects of one API class share a sheet. The first object creates it with a
     * title in row 0, included attribute names in row 1 and its values in row 2; later objects
     * find the sheet by name and append a row, reusing row 1 to place the values.
     */
    private Sheet addObjectSheet(final InformationObject info, final Workbook workbook)
            throws IntrospectionException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        if (info == null || workbook == null) {
            throw new IllegalArgumentException(DirectoryException.decode(""));
        }
        Sheet sheet = null;

        sheet = workbook.getSheet(info.getAPIClass().getSimpleName() + ClassMap.decode(""));

        if (sheet == null) {
            // Create new sheet if a sheet does not exist yet
            sheet = workbook.createSheet(info.getAPIClass().getSimpleName() + DirectoryException.decode(""));

            final Class<?> clazz = info.getAPIClass();

            // Retrieve top line header
            final Row header = sheet.createRow(0);
            POIHelper.setCell(header, 0, clazz.getSimpleName() + ClassMap.decode(""));
            // Retrieve second line
            final Row subheader = sheet.createRow(1);
            // Iterate all attributes and add them as header (second line)
            final Map<String, AttributeDescriptor> descriptors = AttributeExtractor.getAttributesViaBeanInfo(clazz);

            int colIndex = 0;
            final int rowIndex = 1;

            for (final String key : descriptors.keySet()) {
                if (getLayout().isAttributeIncluded(clazz, key)) {
                    POIHelper.setCell(subheader, colIndex++, key);
                }
            }

            // rowIndex names the header row, so the first value row is 2.
            fillRowValues(descriptors, subheader, info, sheet.createRow(rowIndex + 1));
        } else {
            // If the sheet already exists just add a new row of values
            final Row subheader = sheet.getRow(1);
            // getLastRowNum is zero-based, so adding one gives the first free row; with rows 0 to
            // 2 already filled, the next object goes to row 3.
            final Row currentRow = sheet.createRow(sheet.getLastRowNum() + 1);

            final Map<String, AttributeDescriptor> currentDescriptors = AttributeExtractor.getAttributesViaBeanInfo(info.getAPIClass());
            fillRowValues(currentDescriptors, subheader, info, currentRow);
        }

        return sheet;
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked and erased, so the compiler treats the
        // throw as unchecked while the original Throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
