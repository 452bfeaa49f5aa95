/*
 * Feeds JasperReports one record per persistent object connected to a parent POID, querying the
 * candidate classes one at a time in the given order. next() loads the following class's POIDs
 * through the ObjectManager whenever the current batch is used up, and getFieldValue answers a few
 * fixed field names from the connection or the parent, and any other name by calling the matching
 * getter on the object at curData. dataCounter and typesCounter drive loading, while curData marks
 * the record being read. A separate property map serves the ReportDataSource interface.
 */
package org.bradetia.component.report.datasource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.component.report.ReportDataSource;
import org.bradetia.directory.ConnectionManager;
import org.bradetia.directory.NoSuchConnectionException;
import org.bradetia.directory.schema.Organization;
import org.bradetia.objects.FilterExpression;
import org.bradetia.objects.ObjectManager;
import org.bradetia.objects.Query;
import org.bradetia.util.CollectionsHelper;

public class TGReportDataSource implements ReportDataSource, JRDataSource {

    private static final Logger log = Logger.getLogger(TGReportDataSource.class);
    private final List<POID> dataList;
    protected ObjectManager om;
    protected POID parentPOID; // candidates are looked up as objects connected to this parent
    private final List<String> dataTypes;    // candidate class names, queried one after another
    /**
     * Set when the 'end' field is requested while a batch is loaded.
     */
    private boolean end = false;
    /**
     * Index of the next record in dataList to hand out; equals its size once the batch is used up.
     */
    int dataCounter = 0;
    /**
     * Number of candidate classes already queried.
     */
    int typesCounter = 0;
    /**
     * Index of the record getFieldValue reads, fixed by the last successful next().
     */
    int curData = 0;
    int curType = 0;
    private final Map<String, Object> props = new HashMap<String, Object>();

    public TGReportDataSource(POID parentID, ObjectManager om, List<String> candidateTypes) {
        this.om = om;
        this.parentPOID = parentID;
        this.dataList = new ArrayList();
        // The types are copied, so later changes to the caller's list do not alter the sequence.
        this.dataTypes = new ArrayList(candidateTypes);
        dataCounter = 0;
        typesCounter = 0;
        curData = 0;
        curType = 0;
    }

    @Override
    public boolean next() throws JRException {
        // Classes whose query finds nothing are passed over, because the loop keeps loading while
        // the fresh batch is empty. Example: types [T1, T2] with 2 and 0 results: calls one and
        // two return true; call three loads T2, finds none, runs out of types and returns false.
        while (dataCounter == dataList.size() && typesCounter < dataTypes.size()) {
            curType = typesCounter;
            try {
                getCandidates(dataTypes.get(curType));
            } catch (ClassNotFoundException ex) {
                throw new JRException("while getting candidates", ex);
            }
            typesCounter++;
        }
        boolean result;
        if (dataCounter < dataList.size()) {
            result = true;
            curData = dataCounter;
            dataCounter++;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Type name of the first POID in the batch now loaded, or null when that batch is empty.
     */
    public String getDataClass() {
        if (!dataList.isEmpty()) {
            return dataList.get(0).getTypeName();
        }

        return null;
    }

    /**
     * SneakyThrows lets checked exceptions from the query escape without being declared; the
     * return value is always null.
     */
    @SneakyThrows
    public String getCandidates(String name) throws ClassNotFoundException {
        // next() only calls this while types remain, so the guard matters only to other callers.
        if(typesCounter == dataTypes.size())
            return null;
        Class cl = Class.forName(name);
        // Filters on the 'parents.POID' path equalling parentPOID.
        FilterExpression filter = new FilterExpression(Boolean.class, "equals", "parents.POID", parentPOID);

        Query query = om.newQuery(cl, filter);
        query.setMode(Query.Mode.FULL);
        Collection<POID> facil = (Collection) query.execute();
        // Each batch replaces the previous one and restarts both indices, so records of earlier
        // classes are no longer reachable.
        dataList.clear();
        dataList.addAll(facil);
        dataCounter = 0;
        curData = 0;
        return null;
    }

    @Override
    public Object getProperty(String propertyName) {
        // A missing name gives null, the same as an entry stored with a null value.
        if (props.containsKey(propertyName)) {
            return props.get(propertyName);
        }

        return null;
    }

    @Override
    public void setProperty(String propertyName, Object propertyValue) {
        props.put(propertyName, propertyValue);
    }

    @Override
    public Map<String, Object> getProperties() {
        // The live map is returned, so changes made through it show in getProperty.
        return props;
    }

    public Object getFieldValue(JRField jrf) throws JRException {
        String attrName = jrf.getName();
        Object value = null;

        // Fixed names are matched case-insensitively before any object is read; 'end' answers true
        // only for a non-empty batch, otherwise it falls through and yields null since no record
        // exists.
        if (attrName.equalsIgnoreCase("end") && dataList.size()>0) {
            end = true;
            return true;
        }

        if (attrName.equalsIgnoreCase("organization")) {
            List<Organization> orgs = new
                    ArrayList<Organization>(ConnectionManager.getInstance().
                    getActiveOrganizations());
            // The name of the first active organization is used.
            String org = orgs.get(0).getOrganizationName();
            return org;
        }

        if (attrName.equalsIgnoreCase("userName")) {
            try {
                return value = ConnectionManager.getInstance().
                        getCurrentConnection().getUserId();
            } catch (NoSuchConnectionException ex) {
                throw new IllegalStateException("no connection established", ex);
            }
        }

        if (attrName.equalsIgnoreCase("Shipyard")) {
            String shipyard = parentPOID.getName();
            return shipyard;
        }

        // No current record, as before the first next() or after an empty batch, yields null.
        if (curData >= dataList.size()) {
            return null;
        }

        POID id = dataList.get(curData);
        InformationObject obj = (InformationObject) om.getObjectById(id, false);

        // Capitalizes the first letter to form the getter name: field 'weight' calls getWeight().
        attrName = attrName.replaceFirst(attrName.substring(0, 1),
                attrName.substring(0, 1).toUpperCase());
        Method method = null;

        try {
            method = obj.getClass().getMethod("get" + attrName);
        } catch (NoSuchMethodException ex) {
            throw new JRException("could not call method get" + attrName + " for " + obj, ex);
        }
        try {
            value = method.invoke(obj);
        } catch (IllegalAccessException | InvocationTargetException ex) {
            throw new JRException("could not call method " + method.getName(), ex);

        }

        // Collections become text: element strings joined by ', ', then the final comma is
        // removed, so ['a', 'b'] gives 'a, b ' with a trailing space; an empty collection gives an
        // empty string.
        if (value instanceof Collection) {
            @SuppressWarnings("unchecked")
            Collection<Object> tempCollection = (Collection) value;
            if (CollectionsHelper.isNotEmpty(tempCollection)) {
                StringBuilder tempBuf = new StringBuilder();
                for (Object object : tempCollection) {
                    tempBuf.append(object.toString());
                    tempBuf.append(", ");
                }
                tempBuf.deleteCharAt(tempBuf.length() - 2);
                value = tempBuf.toString();
            } else {
                value = "";
            }
        }

        return value;
    }
}
