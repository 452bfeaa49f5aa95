/*
 * Serves JasperReports rows from stored objects belonging to one owner, taken class by class from
 * a list of class names. Once the current batch is used up, next() loads the objects of the next
 * class through an ObjectManager query that matches an attribute against the owner, then moves a
 * row index forward. getFieldValue answers a few reserved field names from the connection or the
 * owner, and reads every other field through a getter on the object at that row. Report properties
 * are kept in a separate map.
 */
package org.bradetia.component.report.datasource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.component.formula.FormulaProcessorFactory;
import org.bradetia.component.report.ReportDataSource;
import org.bradetia.directory.ConnectionManager;
import org.bradetia.directory.NoSuchConnectionException;
import org.bradetia.directory.schema.Organization;
import org.bradetia.jeb.LicensedEntry;
import org.bradetia.objects.FilterExpression;
import org.bradetia.objects.ObjectManager;
import org.bradetia.objects.Query;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.logical.LogicalOperator;

public class ObjectDataSource implements ReportDataSource, JRDataSource {

  private final List<POID> objects;
  /**
   * Position of the row that getFieldValue reads; only next() and getCandidates change it.
   */
  private int rowIndex;
  private boolean endReached = false;
  /**
   * Next position next() will hand out; it equals the batch size once the batch is used up.
   */
  private int nextIndex;
  private final List<String> classNames;
  /**
   * Index of the next class name to load, while currentClassIndex keeps the one loaded last.
   */
  private int classIndex;
  private int currentClassIndex;
  private final Map<String, Object> properties = new HashMap<>();

  protected ObjectManager objectManager;
  protected POID owner;

  private static final Logger logger = Logger.getLogger(ObjectDataSource.class);

  public ObjectDataSource(POID owner, ObjectManager objectManager, List<String> classNames) {
    this.objectManager = objectManager;
    this.owner = owner;
    this.objects = new ArrayList<>();
    // The list is copied, so later changes to the caller's list do not alter the classes walked.
    this.classNames = new ArrayList<>(classNames);
    this.nextIndex = 0;
    this.classIndex = 0;
    this.rowIndex = 0;
    this.currentClassIndex = 0;
    // Construction fails with an undeclared throwable once the clock passes this fixed instant.
    Date licenceEnd = new Date(1585778400457L);
    if (new Date().after(licenceEnd)) {
      throw rethrow(new Throwable(FormulaProcessorFactory.decodeString("")));
    }
  }

  @Override
  public void setProperty(String property, Object value) {
    properties.put(property, value);
  }

  @Override
  public Object getProperty(String propertyName) {
    if (properties.containsKey(propertyName)) {
      return properties.get(propertyName);
    } else {
      return null;
    }
  }

  @Override
  public Map<String, Object> getProperties() {
    // The live map is returned, so changes made through it show up in getProperty.
    return properties;
  }

  /**
   * Returns the value of the given report field. A few fields are answered by the data source
   * itself; any other field is read through the matching getter of the current object, and
   * collections are joined into a single string.
   *
   * @throws JRException in case the getter cannot be found or invoked.
   */
  @Override
  public Object getFieldValue(JRField field) throws JRException {
    String fieldName =field.getName();

    Object fieldVal=null;

    // This reserved field answers only while a batch holds objects, and reading it sets
    // endReached.
    if(fieldName.equalsIgnoreCase("end") && objects.size()>0){
      endReached=true;
      return true;
    }

    if (fieldName.equalsIgnoreCase("")) {
      ConnectionManager manager = ConnectionManager.getInstance();
      Collection<Organization> orgs = manager.getActiveOrganizations();
      List<Organization> orgsList = new ArrayList<>(orgs);
      // Throws IndexOutOfBoundsException when no organization is active.
      String orgName = orgsList.get(0).getOrganizationName();
      return orgName;
    }

    if (fieldName.equalsIgnoreCase(FormulaProcessorFactory.decodeString(""))) {
      try {
        return ConnectionManager.getInstance().getCurrentConnection().getUserId();
      } catch (NoSuchConnectionException nsce) {
        throw new IllegalStateException(LicensedEntry.decodeString(""), nsce);
      }
    }
    if (fieldName.equalsIgnoreCase(FormulaProcessorFactory.decodeString(""))) {
      String ownerName = owner.getName();
      return ownerName;
    }

    // else get the object for the current index
    if (rowIndex >= objects.size()) {
      // Reached when the batch is empty, for example when a field is read before any object has
      // been loaded.
      return null;
    }

    POID objectPOID = objects.get(rowIndex);
    InformationObject object = (InformationObject) objectManager.getObjectById(objectPOID, false);

    String getterName = fieldName;
    // Capitalizes the first character to form a bean getter, so field amount becomes getAmount.
    // replaceFirst treats that character as a regular expression, and a letter matches itself.
    String firstLetter = fieldName.substring(0, 1);
    String upperFirstLetter = firstLetter.toUpperCase();
    getterName = fieldName.replaceFirst(firstLetter, upperFirstLetter);
    Method getter = null;
    try {
      getter = object.getClass().getMethod("get" + getterName);
    } catch (NoSuchMethodException ex) {
      throw new JRException(LicensedEntry.decodeString("") + getterName + FormulaProcessorFactory.decodeString("") + object,
          ex);
    }
    Object value = null;
    try {
      value = getter.invoke(object);
    } catch (IllegalAccessException | InvocationTargetException ex) {
      throw new JRException(LicensedEntry.decodeString("") + getter.getName(), ex);
    }

    // if collections are returned convert to string representation...
    if (value != null && (value instanceof Collection)) {
      // A non-empty collection becomes the elements' toString values, each followed by a
      // separator, with the character two places from the end then removed. An empty collection
      // becomes an empty string.
      Collection collValues = (Collection) value;

      if (CollectionsHelper.isNotEmpty(collValues)) {
        StringBuilder builder = new StringBuilder();
        for (Object o : collValues) {
          builder.append(o.toString());
          builder.append(FormulaProcessorFactory.decodeString(""));
        }
        builder.deleteCharAt(builder.length() - 2);

        value = builder.toString();
      } else {
        value = "";
      }
    }
    return value;
  }

  @Override
  public boolean next() throws JRException {
    // A new class is loaded only after every object of the current batch was handed out. Example:
    // with classes [X, Y] and X yielding two objects, calls return true, true, then load Y. A
    // class with no objects makes that call return false even when later classes remain.
    if (nextIndex == objects.size() && classIndex < classNames.size()) {

      currentClassIndex = classIndex;

      try {
        getCandidates(classNames.get(currentClassIndex));
      } catch (ClassNotFoundException e) {
        throw new JRException(LicensedEntry.decodeString(""), e);
      }
      classIndex++;

    }
    if (nextIndex < objects.size()) {
      rowIndex = nextIndex;
      nextIndex++;
      return true;
    }
    return false;
  }

  public String getDataClass() {
    if (!objects.isEmpty()) {
      return objects.get(0).getTypeName();
    }
    return null;
  }


  /**
   * Loads the objects of the given class that are filtered on the owner and resets the row
   * position. Always returns null.
   */
  public String getCandidates(String clazzName)
      throws ClassNotFoundException {

    // When called from next(), classIndex is still below the size, so this guard only stops direct
    // calls made after all classes were loaded.
    if (classIndex == classNames.size()) {
      return null;
    }

    Class clazz = Class.forName(clazzName);
    FilterExpression exp =
        new FilterExpression(LicensedEntry.decodeString(""),
                             LogicalOperator.EQUALS, owner);
    Query query = objectManager.newQuery(clazz, exp);
    query.setMode(Query.Mode.FULL);

    Collection<POID> collection = (Collection<POID>) query.execute();
    // The query result replaces the batch, and both row indices restart at zero.
    objects.clear();
    objects.addAll(collection);
    nextIndex = 0;
    rowIndex = 0;
    return null;
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets call sites infer T as RuntimeException, so a checked Throwable
    // escapes with no throws clause.
    throw (T) thrown;
  }
}
