/*
 * Builds InformationObjects from an Excel workbook and derives an ExcelConfiguration from the same
 * workbook. read asks the ObjectManager for objects from two sheet layouts. Sheets whose name
 * contains ";" describe one root object with attribute blocks (clustered). Sheets whose name ends
 * in "s" without ";" hold one object per row below a type row and a header row (table). Cell texts
 * become attribute values through createClusteredObject and are written through bean write methods
 * found by AttributeExtractor. Every class lookup goes through nameToClass, which the constructor
 * fills once, and the configuration comes from a "config" sheet if present, else it is inferred
 * from both layouts.
 */
package org.bradetia.util.poi;

import java.beans.IntrospectionException;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.bradetia.binding.BindingFactory;
import org.bradetia.binding.erm.BoundingBox;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.Vector;
import org.bradetia.jeb.AttributeDescriptor;
import org.bradetia.jeb.AttributeExtractor;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.objects.ObjectManager;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.converter.ConverterHelper;
import org.bradetia.util.geom.BoundingBoxes;

/**
 * reads an excel workbook and
 * creates <code>InformationObjects</code> of the objects defined within the workbook
 *
 */
public class ExcelReader extends ExcelBase {

    /**
     * Shared logger; many reading problems are logged here and the cell or row is skipped instead
     * of throwing.
     */
    private static final Logger log = Logger.getLogger(ExcelReader.class);

    /**
     * Maps a class's simple name, e.g. "Point", to the class. It is filled in the constructor and
     * only read afterwards, so sheet names and cells must use these exact simple names.
     */
    private final Map<String, Class> nameToClass = new HashMap<>();

    /**
     * The class map must be ready before read or readConfig, since all type lookups depend on it.
     * A missing class directory is logged and leaves the map empty instead of failing here.
     */
    public ExcelReader() throws ClassNotFoundException {
        fillClassMap();
    }

    /**
     * reads the content from an excel workbook and returns the created InformationObjects
     *
     * @param input   excel file
     * @param om      the objectmanager in which the objects will reside
     * @return all InformationObjects created from the workbook
     * @throws java.beans.IntrospectionException
     * @throws java.lang.IllegalAccessException
     * @throws java.lang.IllegalArgumentException
     * @throws java.lang.reflect.InvocationTargetException
     */
    public Set<InformationObject> read(
            ObjectManager om,
            File input)
            throws IntrospectionException,
            IllegalAccessException,
            IllegalArgumentException,
            InvocationTargetException,
            UnsupportedOperationException,
            ParameterNullException,
            NoSuchMethodException,
            InstantiationException {
        // Checked before the workbook is opened, so a null manager fails before any file access.
        if (om == null) {
            throw new IllegalArgumentException("ObjectManager may not be null");
        }
        Set<InformationObject> allObjects = new HashSet<>();
        // A null workbook is turned into an IllegalStateException, so the readers below can assume
        // a workbook.
        Workbook wb = POIHelper.getWorkbook(input);
        if (wb == null) {
            throw new IllegalStateException("could not read workbook");
        }
        // Clustered sheets are read before table sheets and both add to one set. The config is
        // read last from the same workbook and stored through setConfig.
        allObjects.addAll(getAllClusteredObjects(om, wb));
        allObjects.addAll(getAllTableStyleObjects(om, wb));
        setConfig(readConfig(wb));
        return allObjects;
    }

    /**
     * reads the configuration of a workbook
     *
     * @return the configuration from the sheet named "config", or one derived from the
     * other sheets if there is no such sheet
     */
    public ExcelConfiguration readConfig(final Workbook wb) {
        if (wb == null) {
            throw new IllegalArgumentException("Workbook may not be null");
        }
        ExcelConfiguration config = new ExcelConfiguration();
        // A sheet named exactly "config" takes precedence; the configuration is inferred only when
        // it is absent.
        if (wb.getSheet("config") != null) {
            readConfigFromDefinitionSheet(wb, config);
        } else {
            readConfigImplicitely(config, wb);
        }
        return config;
    }

    /**
     * in case there is no config available this method generates one from the
     * input of the file
     *
     * @param wb
     */
    private void readConfigImplicitely(ExcelConfiguration config, Workbook wb) {
        // An inferred configuration is marked not to be written. It is then filled with types and
        // include filters from clustered sheets first and table sheets second.
        config.setWriteConfig(false);
        addClusteredTypesConfigParameterersImplicitely(config, wb);
        addTableTypesConfigParameterersImplicitely(config, wb);
    }

    /**
     * returns all sets defined with tablestyle
     *
     * @param om
     * @param wb
     * @return
     */
    private Set<InformationObject> getAllTableStyleObjects(ObjectManager om, Workbook wb)
            throws IntrospectionException,
            IllegalAccessException,
            IllegalArgumentException,
            InvocationTargetException,
            UnsupportedOperationException,
            ParameterNullException,
            NoSuchMethodException,
            InstantiationException {
        // A table sheet's name ends in "s" and holds no ";". For example, "Points" qualifies,
        // while "Wall;walls" is left to the clustered reader.
        Set<Sheet> tableSheets = new HashSet<>();
        for (int i = 0; i < wb.getNumberOfSheets(); i++) {
            Sheet sheet = wb.getSheetAt(i);
            if (sheet.getSheetName().endsWith("s") && !sheet.getSheetName().contains(";")) {
                tableSheets.add(sheet);
            }
        }
        Set<InformationObject> objects = new HashSet<>();
        for (Sheet sheet : tableSheets) {
            objects.addAll(getObjectsFromTableSheet(om, sheet));
        }
        return objects;
    }


    /**
     * creates all objects that are defined in a clustered style
     *
     * @param wb
     * @return
     */
    private Set<InformationObject> getAllClusteredObjects(ObjectManager om, Workbook wb)
            throws IntrospectionException,
            IllegalAccessException,
            IllegalArgumentException,
            InvocationTargetException,
            UnsupportedOperationException,
            ParameterNullException,
            NoSuchMethodException,
            InstantiationException {
        // Any sheet name containing ";" marks a clustered sheet. Each such sheet contributes the
        // single root object that the clustered reader returns.
        Set<Sheet> clusteredObjectSheets = new HashSet<>();
        for (int i = 0; i < wb.getNumberOfSheets(); i++) {
            Sheet sheet = wb.getSheetAt(i);
            if (sheet.getSheetName().contains(";")) {
                clusteredObjectSheets.add(sheet);
            }
        }
        Set<InformationObject> objects = new HashSet<>();
        for (Sheet sheet : clusteredObjectSheets) {
            objects.add(getInformationObjectFromClusteredLayoutSheet(om, sheet));
        }
        return objects;
    }

    /**
     * extracts all objects which are defined on the sheet. a sheet
     * may only define one type of object
     *
     * @param om
     * @param sheet
     * @return
     */
    private Set<InformationObject> getObjectsFromTableSheet(ObjectManager om, Sheet sheet)
            throws UnsupportedOperationException,
            IllegalArgumentException,
            ParameterNullException,
            NoSuchMethodException,
            IntrospectionException,
            IllegalAccessException,
            InvocationTargetException {
        // Layout with zero-based rows: row 0 names the type, row 1 holds attribute names per
        // column, and rows 2 onward hold one object each. Because getLastRowNum is zero based, a
        // value above 1 means at least one data row exists.
        Set<InformationObject> objects = new HashSet<>();
        int lastRowNbr = sheet.getLastRowNum();
        if (lastRowNbr > 1) {
            Class clazz = getType(sheet);
            if (clazz != null) {
                Map<Integer, String> cellNbrToAttribName = getAttributeMap(sheet);
                for (int rowNbr = 2; rowNbr <= lastRowNbr; rowNbr++) {
                    boolean isValidRow = isValidRow(sheet, rowNbr, cellNbrToAttribName.keySet());
                    if (isValidRow) {
                        // Objects are numbered from their row. Row index 2 of a Point sheet gives
                        // "Point1" and row 3 gives "Point2", so skipped empty rows leave gaps in
                        // the numbering.
                        String objectName = clazz.getSimpleName() + String.valueOf(rowNbr - 1);
                        InformationObject object = om.createInformationObject(clazz, objectName);
                        objects.add(object);
                        for (Integer cellNbr : cellNbrToAttribName.keySet()) {
                            // Header names are trimmed before the bean lookup. A header that
                            // matches no attribute is logged and that column is skipped for this
                            // row.
                            String attribName = cellNbrToAttribName.get(cellNbr).trim();
                            AttributeDescriptor descriptor
                                    = AttributeExtractor.getAttributesViaBeanInfo(clazz).get(attribName);
                            if (descriptor != null) {
                                Class<?> attribClass = descriptor.getPropertyType();
                                // Collection-typed attributes are logged and left unset.
                                if (Collection.class.isAssignableFrom(attribClass)) {
                                    log.error("collections are not supported yet");
                                } else {
                                    // The column number from the header map is reused on the data
                                    // row, so header and data cells must line up by position.
                                    String valueString
                                            = getCellValue(sheet.getRow(rowNbr).getCell(cellNbr));
                                    // The row's new object acts as root, so geometry values get
                                    // names such as "Point1.point_..." and are placed in its
                                    // object set.
                                    Object valueObject = createClusteredObject(attribClass, valueString, object);
                                    if (valueObject != null) {
                                        setAttributeValue(object, valueObject, descriptor);
                                    } else {
                                        log.error("could not create object of type "
                                                + attribClass.getSimpleName() + " from " + valueString);
                                    }
                                }
                            } else {
                                log.error("could not find attribute " + attribName
                                        + " for class " + clazz.getSimpleName());
                            }
                        }
                    }
                }
            } else {
                log.error("no class identified for sheet " + sheet.getSheetName());
            }
        } else {
            log.info("no objects degined in " + sheet.getSheetName());
        }
        return objects;
    }

    /**
     * Writes one value through the descriptor's setter. Reflective failures and read-only
     * attributes are logged instead of thrown, so one bad cell does not stop the sheet.
     */
    private void setAttributeValue(InformationObject rootObject,
                                   Object valueObject,
                                   AttributeDescriptor descriptor) {
        String attribName = descriptor.getName();
        Class clazz = rootObject.getClass();
        if (descriptor.getWriteMethod() != null) {
            try {
                descriptor.getWriteMethod().invoke(rootObject, valueObject);
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                log.error("could not set attribute " + attribName
                        + " for object of type " + clazz.getSimpleName());
            }
        } else {
            log.error("the attribute " + attribName + " of class " + clazz.getSimpleName()
                    + " seems not to be writeable");
        }
    }

    /**
     * Builds a map from column number to header text out of zero-based row 1, using each cell's
     * array position as its column number. getObjectsFromTableSheet and isValidRow both rely on
     * these keys.
     */
    private Map<Integer, String> getAttributeMap(Sheet sheet) {
        int rowNbr = 1;
        Row row = sheet.getRow(rowNbr);
        Map<Integer, String> cellNbrToAttribName = new HashMap<>();
        Cell[] cells = POIHelper.getCells(row);
        if (cells.length > 0) {
            for (int i = 0; i < cells.length; i++) {
                cellNbrToAttribName.put(i, getCellValue(cells[i]));
            }
        }
        return cellNbrToAttribName;
    }

    /**
     * every table starts with the type of the defined objects in the sheet
     *
     * @param sheet
     * @return
     */
    private Class getType(Sheet sheet) {
        // Resolves the class from the sheet name and the text in cell A1. When both agree, one
        // trailing "s" is cut, so "Points" becomes "Point". When they differ, the A1 text is tried
        // first and then the sheet name, each with one trailing "s" removed, and a warning reports
        // the choice. Null is returned if neither name is in the class map.
        String sheetName = sheet.getSheetName().trim();
        Row row = sheet.getRow(0);
        String typeNameInTable = getCellValue(row.getCell(0));
        Class clazz = null;
        if (typeNameInTable.equals(sheetName)) {
            // we found the typeName, now we have to remove the trailing "s"
            String className = typeNameInTable;
            if (className.endsWith("s")) {
                className = className.substring(0, className.length() - 1);
                clazz = nameToClass.get(className);
            } else {
                clazz = nameToClass.get(className);
            }
        } else {
            // we make two attempts to find out the right class
            // every class should be defined as its plural on the sheetname
            // every sheet should start with the class-name
            // if both cases contradict the type in the cell is used
            String className;
            // For example, sheet "Walls" with A1 "Points" tries "Point" first and falls back to
            // "Wall" only if Point is unknown.
            if (typeNameInTable.endsWith("s")) {
                className = typeNameInTable
                        .substring(0, typeNameInTable.length() -1);
            } else {
                className = typeNameInTable;
            }
            clazz = nameToClass.get(className);
            if (clazz == null) {
                className = sheetName;
                if (className.endsWith("s")) {
                    className = className.substring(0, className.length() -1);
                }
                clazz = nameToClass.get(className);
            }
            // The reported name is the last one tried, which is the sheet-derived name whenever
            // the A1 name failed.
            log.warn("the sheet with the name " + sheetName + " seems to define " + typeNameInTable
                    + " - " + className +  " has been selected");
        }
        return clazz;
    }

    /**
     * reads the InformationObject that was defined in a clustered way
     *
     * @param sheet
     * @return
     */
    private InformationObject getInformationObjectFromClusteredLayoutSheet(ObjectManager om, Sheet sheet)
            throws IntrospectionException,
            IllegalAccessException,
            IllegalArgumentException,
            InvocationTargetException,
            UnsupportedOperationException,
            ParameterNullException,
            NoSuchMethodException,
            InstantiationException {
        // Reads the sheet top to bottom as a state machine. defineRoot skips rows until column A
        // names a known class, with column B as the object name. valueAttributes reads name/value
        // pairs into the current object until a blank row. defineAttributeObject then takes a
        // class in A and a root attribute in B, creates that nested object and returns to
        // valueAttributes. For example, rows "Wall|w1", "height|3", blank, "C|origin", "x|1"
        // create w1, set its height, then create w1.origin of class C and set its x.
        ClusteredReadingState state = ClusteredReadingState.defineRoot;
        int lastRow = sheet.getLastRowNum();
        InformationObject rootObject = null;
        // currentObject receives the attribute values; it starts as the root and switches to each
        // nested object.
        Object currentObject = null;
        for (int rowNbr = 0; rowNbr <= lastRow; rowNbr++) {
            Row row = sheet.getRow(rowNbr);
            switch (state) {
                case defineRoot:
                    // A missing row leaves the class name null, so the state stays defineRoot and
                    // the next row is tried.
                    String className = (row == null) ? null : getCellValue(row.getCell(0));
                    String objectName = (row == null) ? null : getCellValue(row.getCell(1));
                    if (className != null) {
                        Class clazz = nameToClass.get(className);
                        if (clazz != null) {
                            if (StringHelper.isNullOrEmpty(objectName)) {
                                objectName = "undefinedName";
                            }
                            rootObject = om.createInformationObject(clazz, objectName);
                            currentObject = rootObject;
                            state = ClusteredReadingState.valueAttributes;
                        }
                    }
                    break;
                case valueAttributes:
                    if ((row != null) && (row.getCell(0) != null) && (row.getCell(1) != null)) {
                        // Column A is trimmed and mapped by nameMapping, while column B is kept as
                        // raw value text.
                        String attributeName = nameMapping(getCellValue(row.getCell(0)));
                        String attributeValueString = getCellValue(row.getCell(1));
                        // An empty name ends the value block. With no break, the switch falls into
                        // defineAttributeObject and this same row is read as an object definition.
                        if (StringHelper.isNullOrEmpty(attributeName)) {
                            state = ClusteredReadingState.defineAttributeObject;
                        } else {
                            if (currentObject == null) {
                                log.error("current object is null - this should not happen");
                            } else {
                                Map<String, AttributeDescriptor> attributes
                                        = AttributeExtractor.getAttributesViaBeanInfo(currentObject.getClass());
                                AttributeDescriptor descriptor = attributes.get(attributeName);
                                if (descriptor == null) {
                                    log.error("could not find attribute " + attributeName);
                                } else {
                                    Class<?> attribType = descriptor.getPropertyType();
                                    // Values are built against rootObject, so nested geometry is
                                    // named after the root and placed in its object set even when
                                    // written to a nested object.
                                    Object value = createClusteredObject(attribType, attributeValueString, rootObject);
                                    Method method = attributes.get(attributeName).getWriteMethod();
                                    try {
                                        method.invoke(currentObject, value);
                                    } catch (IllegalAccessException |
                                             IllegalArgumentException |
                                             InvocationTargetException ex) {
                                        log.error("could not set " + value + " as attribute of "
                                                + currentObject.toString());
                                    }

                                }
                                break;
                            }
                        }
                    } else {
                        // A missing row or missing cell ends the block, and the next row is then
                        // read as an object definition.
                        state = ClusteredReadingState.defineAttributeObject;
                        break;
                    }
                    // the current row is read as the definition of an attribute object
                case defineAttributeObject:
                    // Expects a class name in column A and a root attribute name in B. An unknown
                    // class keeps this state, so later rows are tried until one names a known
                    // class.
                    className = (row == null) ? null : getCellValue(row.getCell(0));
                    String rootObjectsAttribName = (row == null) ? null : getCellValue(row.getCell(1));
                    if (className != null) {
                        Class clazz = nameToClass.get(className);
                        if (clazz != null) {
                            if (StringHelper.isNullOrEmpty(rootObjectsAttribName)) {
                                objectName = "undefinedName";
                            }
                            if (rootObject == null) {
                                throw new IllegalStateException("root object is null - this should not happen");
                            }
                            // Nested names join the root's common name and the attribute, e.g.
                            // "w1.origin".
                            objectName = rootObject.getCommonName() + "." + rootObjectsAttribName;
                            // InformationObject subclasses become children of the root through the
                            // manager, named by the class name. Other types are bound objects in
                            // the root's object set and are attached to the root through the write
                            // method for that attribute. Reflective exceptions from that call
                            // propagate out of this method.
                            if (InformationObject.class.isAssignableFrom(clazz)) {
                                currentObject = om.createChildInformationObject(clazz, rootObject, className, false);
                            } else {
                                currentObject = BindingFactory.create(clazz, rootObject.getObjectSet(), objectName);
                                AttributeDescriptor attribute = AttributeExtractor
                                        .getAttributesViaBeanInfo(rootObject.getClass())
                                        .get(rootObjectsAttribName);
                                if (attribute != null) {
                                    attribute.getWriteMethod().invoke(rootObject, currentObject);
                                } else {
                                    log.error("could not find attribute " + rootObjectsAttribName
                                            + " for class " + rootObject.getClass().getSimpleName());
                                }
                            }
                            state = ClusteredReadingState.valueAttributes;
                        }
                    }
                    break;
            }
        }
        // Null when no row named a known class.
        return rootObject;
    }

    private void fillClassMap() throws ClassNotFoundException {
        // The path is relative to the working directory, so the map is filled only when run where
        // build/classes exists. Each .class file in the erm package becomes an entry keyed by its
        // simple name.
        File ermFile = new File(new File(new File(new File(new File(
                new File("build"), "classes"), "org"), "bradetia"), "binding"), "erm");
        try {
            File[] classFiles = ermFile.listFiles();
            if (classFiles == null) {
                throw new IllegalStateException("could not find erm class files");
            }
            for (File file : classFiles) {
                if (file.getName().endsWith(".class")) {
                    // For example, "Point.class" gives "org.bradetia.binding.erm.Point".
                    String name = "org.bradetia.binding.erm." + file.getName().replace(".class", "");
                    // Class.forName also initialises the class. An unknown name throws
                    // ClassNotFoundException, which escapes to the constructor, while runtime
                    // failures are logged below.
                    Class clazz = Class.forName(name);
                    if (clazz != null) {
                        nameToClass.put(clazz.getSimpleName(), clazz);
                    }
                }
            }
        } catch (RuntimeException e) {
            //TODO: carefully handle this!
            log.error("could not fill the class map from " + ermFile.getPath(), e);
        }
    }

    /**
     * Sections of the "config" sheet; non means no section is open and a header row is awaited.
     */
    private enum ConfigReadingState {
        non, types, include, exclude, writeConfig;
    }

    /**
     * States of the clustered-sheet reader in getInformationObjectFromClusteredLayoutSheet.
     */
    private enum ClusteredReadingState {
        defineRoot, valueAttributes, defineAttributeObject;
    }

    /**
     * Trims attribute names from clustered sheets and renames "type_" to "typeX". Null passes
     * through unchanged and is then treated as an empty name.
     */
    private String nameMapping(String name) {
        if (name != null) {
            name = name.trim();
            if (name.equals("type_")) {
                name = "typeX";
            }
        }
        return name;
    }

    /**
     * Turns a cell text into a value of the requested type. Vector and Point first accept three
     * doubles, else three LengthMeasures; BoundingBox goes through the Java 3D converter; other
     * types use ConverterHelper. rootObject supplies the object set and the name prefix for
     * created geometry. Returns null for a null type, empty text, or a parse failure in a branch
     * that logs it.
     */
    private Object createClusteredObject(
            Class type,
            String objectDefinition,
            InformationObject rootObject)
            throws UnsupportedOperationException,
            IllegalArgumentException,
            ParameterNullException,
            NoSuchMethodException {
        Object o = null;
        if ((type == null) || (StringHelper.isNullOrEmpty(objectDefinition))) {
            // one of the parameters is not defined
            return o;
        }
        // Any exception from the double parser switches to the LengthMeasure path. The name embeds
        // the raw text, so root "w1" with "(0,0,0)" gives "w1.vector_(0,0,0)".
        if (Vector.class.isAssignableFrom(type)) {
            try {
                // first we try a simple format like (0,0,0)
                double[] values = StringHelper.parseToDoubleArray(objectDefinition, 3);
                Vector vec = BindingFactory.create(Vector.class,
                        rootObject.getObjectSet(), rootObject.getCommonName()+ ".vector_" + objectDefinition);
                vec.setX(values[0]);
                vec.setY(values[1]);
                vec.setZ(values[2]);
                o = vec;
            } catch (Exception ex) {
                // then we try to extract the three values from a list of length measures
                List<LengthMeasure> measures = parseToLengthMeasureList(objectDefinition);
                // Exactly three parsed measures are required. Parts that failed to parse are
                // already dropped, so the count can fall short.
                if (measures.size() == 3) {
                    Vector vec = BindingFactory.create(Vector.class,
                            rootObject.getObjectSet(), rootObject.getCommonName() + ".vector_" + objectDefinition);
                    vec.setX(measures.get(0));
                    vec.setY(measures.get(1));
                    vec.setZ(measures.get(2));
                    o = vec;
                } else {
                    log.error("could not create vector from " + objectDefinition);
                }
            }
        } else if (Point.class.isAssignableFrom(type)) {
            // Same two-step parsing as for vectors, with ".point_" in the generated name.
            try {
                // first we try a simple format like (0,0,0)
                double[] values = StringHelper.parseToDoubleArray(objectDefinition, 3);
                Point point = BindingFactory.create(Point.class,
                        rootObject.getObjectSet(), rootObject.getCommonName() + ".point_" + objectDefinition);
                point.setX(values[0]);
                point.setY(values[1]);
                point.setZ(values[2]);
                o = point;
            } catch (Exception ex) {
                // then we try to extract the three values from a list of length measures
                List<LengthMeasure> measures = parseToLengthMeasureList(objectDefinition);
                if (measures.size() == 3) {
                    Point point = BindingFactory.create(Point.class,
                            rootObject.getObjectSet(), rootObject.getCommonName() + ".point_" + objectDefinition);
                    point.setX(measures.get(0));
                    point.setY(measures.get(1));
                    point.setZ(measures.get(2));
                    o = point;
                } else {
                    log.error("could not create point from " + objectDefinition);
                }
            }
        } else if (BoundingBox.class.isAssignableFrom(type)) {
            // The text is first parsed into a Java 3D box and then copied into a bound box named
            // after the root's common name plus "_bbox". Exceptions in this branch are not caught
            // here.
            javax.media.j3d.BoundingBox bbox = ConverterHelper
                    .stringToObject(javax.media.j3d.BoundingBox.class, null, null, objectDefinition);
            BoundingBox ermBBox = BindingFactory.create(BoundingBox.class,
                    rootObject.getObjectSet(), rootObject.getCommonName() + "_bbox");
            o = BoundingBoxes.boundingBoxToErmBBox(bbox, ermBBox);
        } else {
            try {
                // Generic fallback. Null-pointer, argument, unsupported and parameter failures are
                // logged and leave the result null.
                o = ConverterHelper
                        .stringToObject(type, null, null, objectDefinition);
            } catch (NullPointerException |
                    IllegalArgumentException |
                    UnsupportedOperationException |
                    ParameterNullException ex) {
                log.error("could not create object from " + objectDefinition);
            }
        }
        return o;
    }

    /**
     * checks if there are defined values anywhere int the row
     *
     * @param sheet
     * @param rowNbr
     * @param cellNbrs
     */
    private boolean isValidRow(Sheet sheet, int rowNbr, Set<Integer> cellNbrs) {
        // A row counts as data if any mapped column has non-empty text. A missing row is never
        // valid, so blank lines inside a table are skipped.
        boolean isValid = false;
        Row row = sheet.getRow(rowNbr);
        if (row != null) {
            for (Integer cellNrb : cellNbrs) {
                String value = getCellValue(row.getCell(cellNrb));
                if (!StringHelper.isNullOrEmpty(value)) {
                    isValid = true;
                }
            }
        }
        return isValid;
    }

    /**
     * the string may be a list of LengthMeasure separated by blanks or commas
     * (0 0 0) or (0,0,0)
     *
     * @param objectDefintion
     * @return
     */
    private List<LengthMeasure> parseToLengthMeasureList(String objectDefintion) {
        // Double spaces are collapsed first, so "1  2  3" splits into three parts. Blank
        // separation wins, and commas are tried only when blanks give a single part, e.g. "1,2,3".
        // A one-part text gives an empty list, and parts that fail LengthMeasure parsing are
        // logged and dropped.
        List<LengthMeasure> measures = new ArrayList<>();
        if (objectDefintion != null) {
            while (objectDefintion.contains("  ")) {
                objectDefintion = objectDefintion.replace("  ", " ");
            }
            String[] parts = objectDefintion.split(" ");
            if (parts.length > 1) {
                for (String part : parts) {
                    try {
                        measures.add(new LengthMeasure(part));
                    } catch (Exception ex) {
                        log.error("could not create LengthMeasure from " + part);
                    }
                }
            } else {
                parts = objectDefintion.split(",");
                if (parts.length > 1) {
                    for (String part : parts) {
                        try {
                            measures.add(new LengthMeasure(part));
                        } catch (Exception ex) {
                            log.error("could not create LengthMeasure from " + part);
                        }
                    }
                }
            }
        }
        return measures;
    }

    /**
     * adds all types that occur on clustered sheets and their attributes to the config
     *
     * @param config
     * @param wb
     */
    private void addClusteredTypesConfigParameterersImplicitely(ExcelConfiguration config, Workbook wb) {
        // Each clustered sheet's type is the text before the first ";" of its name, so "Wall;w1"
        // gives "Wall", which is registered as CLUSTERED if known.
        Set<String> clusteredTypeNames = new HashSet<>();
        Set<Sheet> clusteredSheets = new HashSet<>();
        for (int i = 0; i < wb.getNumberOfSheets(); i++) {
            Sheet sheet = wb.getSheetAt(i);
            if (sheet.getSheetName().contains(";")) {
                int sepPos = sheet.getSheetName().indexOf(";");
                clusteredTypeNames.add(sheet.getSheetName().substring(0, sepPos));
                clusteredSheets.add(sheet);
            }
        }
        clusteredTypeNames.forEach((typeName) -> {
            Class clazz = nameToClass.get(typeName);
            if (clazz != null) {
                config.addType(clazz, ExcelConfiguration.LayoutType.CLUSTERED);
            } else {
                log.error("cannot find class " + typeName);
            }
        });
        // Then walks each sheet. The first known class in column A becomes the root class. Rows
        // under a class row add their column A text as an include filter for that class until an
        // empty cell or missing row, and while a block is open even a class name in A counts as an
        // attribute. A later known class row adds its column B, the root attribute name, to the
        // root class's filters.
        clusteredSheets.forEach((clusteredSheet) -> {
            Row row = clusteredSheet.getRow(0);
            int lastRow = clusteredSheet.getLastRowNum();
            boolean classIdentified = false;
            boolean rootClassIdentified = false;
            Class rootClass = null;
            Class currentClass = null;
            for (int actRow = 0; actRow <= lastRow; actRow++) {
                row = clusteredSheet.getRow(actRow);
                if (row != null) {
                    String value = getCellValue(row.getCell(0));
                    if (!classIdentified) {
                        if (nameToClass.get(value) != null) {
                            // we have an object definition
                            currentClass = nameToClass.get(value);
                            classIdentified = true;
                            if (!rootClassIdentified) {
                                rootClassIdentified = true;
                                rootClass = currentClass;
                            } else {
                                //we have an attribute definition for the current root class
                                String rootAttrib = getCellValue(row.getCell(1));
                                if (rootAttrib != null) {
                                    config.addIncludeFilter(rootClass, CollectionsHelper.newSet(rootAttrib));
                                }
                            }
                        }
                    } else {
                        // classIdentified = true
                        if (StringHelper.isNotEmpty(value)) {
                            config.addIncludeFilter(currentClass, CollectionsHelper.newSet(value));
                        } else {
                            classIdentified = false;
                            currentClass = null;
                        }
                    }
                } else {
                    classIdentified = false;
                    currentClass = null;
                }
            }
        });
    }

    /**
     * all types that occur on a tablestyle sheet has to be included in
     * the configuration
     *
     * @param config
     * @param wb
     */
    private void addTableTypesConfigParameterersImplicitely(ExcelConfiguration config, Workbook wb) {
        // Sheets ending in "s" name their type without that letter, e.g. "Points" gives Point;
        // unlike getAllTableStyleObjects, names with ";" are not set aside here. Each non-empty
        // cell of the sheet's header row, zero-based row 1, becomes an include filter.
        Set<String> tableTypeNames = new HashSet<>();
        for (int i = 0; i < wb.getNumberOfSheets(); i++) {
            Sheet sheet = wb.getSheetAt(i);
            if (sheet.getSheetName().endsWith("s")) {
                tableTypeNames.add(sheet.getSheetName().substring(0, sheet.getSheetName().length() - 1));
            }
        }
        tableTypeNames.forEach((className) -> {
            Class clazz = nameToClass.get(className);
            if (clazz != null) {
                config.addType(clazz, ExcelConfiguration.LayoutType.TABLE);
                // Appending "s" rebuilds the original sheet name, since exactly one trailing "s"
                // was cut.
                Row row = wb.getSheet(className + "s").getRow(1);
                if (row != null) {
                    Cell[] cells = POIHelper.getCells(row);
                    if ((cells != null) && (cells.length > 0)) {
                        for (Cell cell : cells) {
                            String value = getCellValue(cell);
                            if (!value.isEmpty()) {
                                config.addIncludeFilter(clazz, CollectionsHelper.newSet(value));
                            }
                        }
                    } else {
                        log.error("could not read attributes of table styled " + className);
                    }
                } else {
                    log.error("could not read attributes of table styled " + className);
                }
            } else {
                log.error("cannot find class " + className);
            }
        });
    }

    /**
     * read the config from a sheet named "config"
     *
     * @param wb
     * @param config
     */
    private void readConfigFromDefinitionSheet(final Workbook wb, ExcelConfiguration config) {
        // A row whose column A is "Types", "INCLUDE", "EXCLUDE" or "writeConfig" opens a section,
        // and its following rows are entries. A row with empty column A, or a missing row, closes
        // the section. Rows outside a section that match no header are ignored.
        Sheet configSheet = wb.getSheet("config");
        ConfigReadingState state = ConfigReadingState.non;
        int maxRowNbr = configSheet.getLastRowNum();
        for (int rowNbr = 0; rowNbr <= maxRowNbr; rowNbr++) {
            Row row = configSheet.getRow(rowNbr);
            if (row != null) {
                switch (state) {
                    case non:
                        // Header text must match exactly, including case.
                        if (StringHelper.isNotEmpty(getCellValue(row.getCell(0)))) {
                            if (getCellValue(row.getCell(0)).equals("Types")) {
                                state = ConfigReadingState.types;
                            }
                            if (getCellValue(row.getCell(0)).equals("INCLUDE")) {
                                state = ConfigReadingState.include;
                            }
                            if (getCellValue(row.getCell(0)).equals("EXCLUDE")) {
                                state = ConfigReadingState.exclude;
                            }
                            if (getCellValue(row.getCell(0)).equals("writeConfig")) {
                                state = ConfigReadingState.writeConfig;
                            }
                        }
                        break;
                    case types:
                        if (StringHelper.isNotEmpty(getCellValue(row.getCell(0)))) {
                            // A Types row holds a class name in A and a LayoutType constant name
                            // in B, matched exactly by valueOf, e.g. "TABLE". A bad name is logged
                            // and the row skipped.
                            String className = getCellValue(row.getCell(0));
                            String layout = getCellValue(row.getCell(1));
                            try {
                                ExcelConfiguration.LayoutType layoutType
                                        = ExcelConfiguration.LayoutType.valueOf(layout);
                                Class clazz = nameToClass.get(className);
                                config.addType(clazz, layoutType);
                            } catch (Exception ex) {
                                log.error("could not set type " + className);
                            }
                        } else {
                            state = ConfigReadingState.non;
                        }
                        break;
                    case include:
                        if (StringHelper.isNotEmpty(getCellValue(row.getCell(0)))) {
                            String className = getCellValue(row.getCell(0));
                            // Column B is a comma list split without trimming, so "a, b" yields
                            // "a" and " b".
                            String attributes = getCellValue(row.getCell(1));
                            try {
                                Set<String> attributeSet = new HashSet<>();
                                Arrays.asList(attributes.split(",")).forEach(s -> attributeSet.add(s));
                                Class clazz = nameToClass.get(className);
                                config.addIncludeFilter(clazz, attributeSet);
                            } catch (Exception ex) {
                                log.error("could not set included attributes for " + className);
                            }
                        } else {
                            state = ConfigReadingState.non;
                        }
                        break;
                    case exclude:
                        // Same row format as INCLUDE, but the attributes are registered as exclude
                        // filters.
                        if (StringHelper.isNotEmpty(getCellValue(row.getCell(0)))) {
                            String className = getCellValue(row.getCell(0));
                            String attributes = getCellValue(row.getCell(1));
                            try {
                                Set<String> attributeSet = new HashSet<>();
                                Arrays.asList(attributes.split(",")).forEach(s -> attributeSet.add(s));
                                Class clazz = nameToClass.get(className);
                                config.addExcludeFilter(clazz, attributeSet);
                            } catch (Exception ex) {
                                log.error("could not set excluded attributes for " + className);
                            }
                        } else {
                            state = ConfigReadingState.non;
                        }
                        break;
                    case writeConfig:
                        if (StringHelper.isNotEmpty(getCellValue(row.getCell(0)))) {
                            try {
                                // Boolean.valueOf gives true only for "true", ignoring case; any
                                // other text, including null, gives false. Each entry row
                                // overwrites the value set by the previous one.
                                String write = getCellValue(row.getCell(1));
                                config.setWriteConfig(Boolean.valueOf(write));
                            } catch (Exception ex) {
                                log.error("could not set writeConfig");
                            }
                        } else {
                            state = ConfigReadingState.non;
                        }
                        break;
                }
            } else {
                // A missing row closes the current section, whichever it is.
                state = ConfigReadingState.non;
            }
        }
    }
}
