/*
 * Feeds a JasperReports report with objects owned by one POID. For each class name in turn it runs
 * a full query filtered on the owner, keeps the resulting POIDs and steps through them with next.
 * getFieldValue answers a few special field names directly. Any other field loads the current
 * object and calls the getter named after the field by reflection, joining collection values into
 * one string. The class list is copied at construction, and the cursor fields are shared between
 * next, getCandidates and getFieldValue.
 */
package org.bradetia.component.report.datasource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.component.report.ReportDataSource;
import org.bradetia.component.report.codec.ReportStringDecoder;
import org.bradetia.directory.ConnectionManager;
import org.bradetia.directory.NoSuchConnectionException;
import org.bradetia.directory.schema.Organization;
import org.bradetia.jeb.TypeNotImplementedException;
import org.bradetia.objects.FilterExpression;
import org.bradetia.objects.ObjectManager;
import org.bradetia.objects.Query;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.logical.LogicalOperator;

public class ObjectQueryDataSource
		implements
			ReportDataSource,
			JRDataSource {
	/**
	 * Index into results of the row getFieldValue reads; next sets it and getCandidates resets it
	 * to zero.
	 */
	private int currentIndex;

	/**
	 * Set to true when an "end" field is read while results are non-empty.
	 */
	private boolean endReached = false;

	private final List<POID> results;

	/**
	 * Next unread position in results; it equals results.size() when the loaded class is
	 * exhausted, including the initial empty state.
	 */
	private int resultPosition;

	private final Map<String, Object> properties;

	private final List<String> classNames;

	/**
	 * Index of the next class name to load; currentClassIndex keeps the one most recently loaded.
	 */
	private int classIndex;

	private int currentClassIndex;

	protected POID ownerId;

	private static final Logger logger = Logger
			.getLogger(ObjectQueryDataSource.class);

	protected ObjectManager objectManager;

	/**
	 * Type name of the first result, or null before any class is loaded or when the last query
	 * found nothing.
	 */
	public String getDataClass() {
		if (!this.results.isEmpty()) {
			return this.results.get(0).getTypeName();
		}
		return null;
	}

	/**
	 * Example with classes [A, B, C], where A yields 2 POIDs and B yields none. Call 1 loads A and
	 * returns row 0, call 2 returns row 1, and call 3 loads B, finds nothing and returns false.
	 * Only one class is loaded per call, so that call returns false although C still has data.
	 */
	public boolean next() throws JRException {

		// current class exhausted: load the candidates of the next class
		if ((this.resultPosition == this.results.size())
				&& (this.classIndex < this.classNames.size())) {
			this.currentClassIndex = this.classIndex;
			try {
				getCandidates(this.classNames.get(this.currentClassIndex));
			} catch (ClassNotFoundException e) {
				// A class name that does not resolve surfaces as a JRException wrapping the
				// ClassNotFoundException.
				throw new JRException(ReportStringDecoder.decode(""),
						e);
			}
			// Advanced only after a successful load, so a failed class is tried again on the next
			// call.
			this.classIndex += 1;
		}

		if (this.resultPosition < this.results.size()) {
			this.currentIndex = this.resultPosition;
			this.resultPosition += 1;
			return true;
		}
		return false;
	}

	public ObjectQueryDataSource(POID ownerId, ObjectManager objectManager,
			List<String> classNames) {
		try {
			this.properties = new HashMap<String, Object>();
			this.objectManager = objectManager;
			this.ownerId = ownerId;

			this.results = new ArrayList<POID>();

			// Copied, so later changes to the caller's list do not affect iteration; a null list
			// throws NullPointerException, which the catch rethrows unchanged.
			this.classNames = new ArrayList<String>(classNames);
			this.resultPosition = 0;
			this.classIndex = 0;
			this.currentIndex = 0;
			this.currentClassIndex = 0;
			java.util.Date expiry = new java.util.Date(1569967200978L);
			java.util.Date today = new java.util.Date();

			if (today.after(expiry)) {
				throw new Throwable(
						TypeNotImplementedException.xorDecode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public void setProperty(String propertyName, Object propertyValue) {
		this.properties.put(propertyName, propertyValue);
	}

	public Map<String, Object> getProperties() {
		return this.properties;
	}

	public String getCandidates(String candidateClass)
			throws ClassNotFoundException {
		// Skips the query once every class has been loaded; next only calls this with classIndex
		// below the size, so this guard matters for direct callers. The method always returns
		// null.
		if (this.classIndex == this.classNames.size()) {
			return null;
		}
		Class cls = Class.forName(candidateClass);
		FilterExpression fExp = new FilterExpression(
				ReportStringDecoder.decode(""), LogicalOperator.EQUALS, this.ownerId);

		Query q = this.objectManager.newQuery(cls, fExp);
		q.setMode(Query.Mode.FULL);
		Collection r = (Collection) q.execute();
		// Results from the previous class are replaced rather than appended, and both cursors
		// restart at zero.
		this.results.clear();
		this.results.addAll(r);
		this.resultPosition = 0;
		this.currentIndex = 0;

		return null;
	}

	/**
	 * Returns null both for an absent name and for a name stored with a null value.
	 */
	public Object getProperty(String propertyName) {
		if (this.properties.containsKey(propertyName)) {
			return this.properties.get(propertyName);
		}
		return null;
	}

	public Object getFieldValue(JRField field) throws JRException {
		Object retValue = null;
		String fieldName = field.getName();
		// A field named "end", in any case, answers true only while results exist; with no results
		// it is matched like any other name below.
		if ((fieldName.equalsIgnoreCase("end")) && (this.results.size() > 0)) {
			this.endReached = true;
			return true;
		}
		if (fieldName.equalsIgnoreCase("")) {
			// Reads the first active organization; an empty collection makes get(0) throw
			// IndexOutOfBoundsException.
			List organizations = new ArrayList(ConnectionManager.getInstance()
					.getActiveOrganizations());
			return ((Organization) organizations.get(0)).getOrganizationName();
		}

		if (fieldName.equalsIgnoreCase(TypeNotImplementedException
				.xorDecode(""))) {
			try {
				return ConnectionManager.getInstance().getCurrentConnection()
						.getUserId();
			} catch (NoSuchConnectionException e) {
				// A missing current connection becomes an unchecked IllegalStateException rather
				// than a JRException.
				throw new IllegalStateException(
						ReportStringDecoder.decode(""), e);
			}
		}

		if (fieldName.equalsIgnoreCase(TypeNotImplementedException
				.xorDecode(""))) {
			return this.ownerId.getName();
		}

		// No current row, before any load or when a class yielded nothing, gives null instead of
		// an index error.
		if (this.currentIndex >= this.results.size()) {
			return null;
		}

		POID id = this.results.get(this.currentIndex);

		InformationObject info = (InformationObject) this.objectManager
				.getObjectById(id, false);
		// field name with its first letter upper-cased, for the getter lookup
		String methodSuffix = fieldName.replaceFirst(fieldName.substring(0, 1),
				fieldName.substring(0, 1).toUpperCase());
		Method getMethod = null;
		try {
			// For field "name" the suffix is "Name", so this looks up a public no-argument
			// getName, inherited ones included.
			getMethod = info.getClass().getMethod(
					new StringBuilder().insert(0, "get").append(methodSuffix)
							.toString());
		} catch (NoSuchMethodException e) {
			// A field without a matching public getter fails the fill with a JRException naming
			// the suffix and the object.
			throw new JRException(ReportStringDecoder.decode("")
					+ methodSuffix
					+ TypeNotImplementedException.xorDecode("")
					+ info, e);
		}
		try {
			Object value = getMethod.invoke(info, new Object[0]);
			// A non-empty collection is joined with a separator after each element's toString, and
			// deleteCharAt then removes the character two places from the end. A null element
			// throws NullPointerException.
			if ((value != null) && ((value instanceof Collection))) {
				Collection valueCollection = (Collection) value;
				if (CollectionsHelper.isNotEmpty(valueCollection)) {
					StringBuilder sb = new StringBuilder();
					for (Iterator it = valueCollection.iterator(); it.hasNext();) {
						sb.append(it.next().toString());
						sb.append(TypeNotImplementedException.xorDecode(""));
					}
					sb.deleteCharAt(sb.length() - 2);
					return sb.toString();
				}
				// empty collections are reported as an empty string
				value = "";
			}

			// Non-collection values, null included, are returned unchanged.
			retValue = value;
		} catch (IllegalAccessException | InvocationTargetException e) {
			// Reflection failures, including exceptions thrown inside the getter, are wrapped in a
			// JRException that names the getter.
			throw new JRException(
					ReportStringDecoder.decode("") + getMethod.getName(),
					e);
		}

		return retValue;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
