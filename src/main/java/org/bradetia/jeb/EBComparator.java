/*
 * Compares two EarlyBoundObject graphs and can apply the recorded differences afterwards. compare
 * starts a DefaultMutableTreeNode tree at an "R" item and fills it through updateOrDelete and
 * insert, which read attributes by reflecting over public getters. The finished tree is stored in
 * an EBODiffs, which the DiffIndex returned by getDiffs holds. treeNode and eboDiffs are instance
 * state shared by every recursive call, and updateTree writes to both. edit accepts only a DEEP
 * result: it adopts that tree, then patch or replicate find items in it by the identity of parent
 * and container and write values through reflected setters.
 */
package org.bradetia.jeb;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.tree.DefaultMutableTreeNode;

import org.bradetia.binding.erm.KeyValue;

/**
 * Compares two early bound objects at the level given by the "Level" config entry:
 * 1 = POIDs only, 2 = attributes of the top objects, 3 = deep (nested objects).
 * Differences are collected in a tree of EBODiffItems with the states
 * R (root), L (link), I (insert), D (delete) and U (update).
 */
public class EBComparator implements EBComparable {

	/**
	 * Names that createAttrMap must not treat as attribute getters. A getter on a subclass whose
	 * name appears here is skipped, even when it returns data.
	 */
	protected static Set<String> metaTypes = new HashSet<>();
	/**
	 * Lookup is by exact runtime class (contains(val.getClass())), so a subclass such as
	 * java.sql.Timestamp is not found here and does not count as a simple type.
	 */
	protected static Set<Class> simpleTypes = new HashSet<>();
	/**
	 * Default absolute tolerances, copied into each instance as configTolerances. The compare
	 * methods cast the "Double", "Float" and "Date" entries to Double, Float and Long, so
	 * replacements must keep those types.
	 */
	protected static Map<String,Object> tolerances = new HashMap<>();

	static {

		// absolute tolerances for Double, Float and Date (milliseconds) compares
		tolerances.put("Double", new Double(.00000001));
		tolerances.put("Float", new Float(.0001));
		tolerances.put("Date", new Long(1000));

		// types compared by value
		simpleTypes.add(String.class);
		simpleTypes.add(Boolean.class);
		simpleTypes.add(Byte.class);
		simpleTypes.add(Short.class);
		simpleTypes.add(Integer.class);
		simpleTypes.add(Long.class);
		simpleTypes.add(Float.class);
		simpleTypes.add(Double.class);
		simpleTypes.add(BigDecimal.class);
		simpleTypes.add(BigInteger.class);
		simpleTypes.add(java.util.Date.class);
		simpleTypes.add(Character.class);

		// methods of the base class are meta methods, not attributes, and are skipped
		Class bcls = EarlyBoundObject.class;	

		// Collects method names reported by getMethods, which includes public inherited methods,
		// starting from the second array entry.
		Method bmeth[] = bcls.getMethods();
		for (int i=1; i<bmeth.length; i++) {
			metaTypes.add(bmeth[i].getName());
		}

		Class eocls = EarlyBoundObject.class;	

		Method eometh[] = eocls.getMethods();
		for (int i=1; i<eometh.length; i++) {
			metaTypes.add(eometh[i].getName());
		}

	}

	/**
	 * Set only by the BY_POID branch of compare; getIsEqual returns it.
	 */
	private boolean isEqual = true;

	private Map config;
	/**
	 * Per-instance copy, so overrides from one config do not change the static defaults or other
	 * comparators.
	 */
	private Map<String,Object> configTolerances = new HashMap<>(tolerances);
	/**
	 * Holds the configured "Level", checked against BY_POID, SHALLOW and DEEP. With any other
	 * value compare runs no attribute comparison and the tree keeps only its root.
	 */
	int compareType;

	/**
	 * Created once per comparator, so each compare call replaces the EBODiffs it holds.
	 */
	private DiffIndex diffIndex = new DiffIndex();
	private EBODiffs eboDiffs;
	/**
	 * Root of the current difference tree. It is replaced on every compare call and also by edit,
	 * and updateTree and findItem always search this field.
	 */
	private DefaultMutableTreeNode treeNode;

	/**
	 * Class of byte[], compared by identity so byte arrays take the Arrays.equals(byte[], byte[])
	 * path instead of the Object[] cast.
	 */
	Class bytes = byte[].class;

	/**
	 * config must map "Level" to an Integer. A "Tolerances" entry, if present, must be a HashMap.
	 */
	public EBComparator(Map config) {
		this.config = config;
		Integer I = (Integer)config.get("Level");
		compareType = I.intValue();

		HashMap newTolerances = (HashMap)config.get("Tolerances");

		if (newTolerances != null) {

		Set keySet = newTolerances.keySet();
		Iterator it = keySet.iterator();

		String key = null;

		// the supplied tolerance values replace the defaults for this comparator
		while(it.hasNext()) {
		key = (String)it.next();
		// Example: a Tolerances map of {"Date": 5000L} makes dates up to 4999 ms apart compare as
		// equal, while Double and Float keep their defaults.
		configTolerances.put(key, newTolerances.get(key));
		}
		}
	}

	@Override
	public boolean compare(EarlyBoundObject baseEBO1, EarlyBoundObject baseEBO2) throws TypeNotImplementedException,
			FunctionNotImplementedException {

		// A new EBODiffs per call, so the flag and tree from an earlier compare are not reused.
		eboDiffs = new EBODiffs(baseEBO1, baseEBO2, compareType);

		// The root item uses baseEBO1 as its container, so top-level items whose parent is
		// baseEBO1 can attach under it in updateTree.
		EBODiffItem item = new EBODiffItem("base", baseEBO1, baseEBO1, baseEBO1, "R");
		treeNode = new DefaultMutableTreeNode(item);

		// POID level records no items; the result is only the POID equality, also kept in the
		// isEqual field.
		if (compareType == BY_POID) {

			// POIDs matching

			isEqual = comparePOIDs(baseEBO1, baseEBO2);
			eboDiffs.setIsEqual(isEqual);
			eboDiffs.setTree(treeNode);
			diffIndex.setEBODiffs(eboDiffs);

			return eboDiffs.getIsEqual();

		} else if (compareType == SHALLOW) {

			// non deep

			doCompare(baseEBO1, baseEBO2);

		} else if (compareType == DEEP) {

			// deep

			doCompare("base", baseEBO1, baseEBO2, baseEBO1);

		}

		// The tree must be set before diffIndex takes eboDiffs, because edit later reads it from
		// there.
		eboDiffs.setTree(treeNode);
		diffIndex.setEBODiffs(eboDiffs);
		return eboDiffs.getIsEqual();
	}

	/**
	* Compares the attributes of the two objects without descending into nested objects.
	* @param baseEBO1
	* @param baseEBO2
	*/
	protected void doCompare(EarlyBoundObject baseEBO1, EarlyBoundObject baseEBO2) throws TypeNotImplementedException,
			FunctionNotImplementedException {

		HashMap attrMap1;
		HashMap attrMap2;

		attrMap1 = createAttrMap(baseEBO1);
		attrMap2 = createAttrMap(baseEBO2);

		// Order matters: updateOrDelete walks the keys of attrMap1 and insert walks only the keys
		// of attrMap2 missing from attrMap1, so each key is reported once.
		updateOrDelete(baseEBO1, baseEBO2, baseEBO1, attrMap1, attrMap2);
		insert(baseEBO1, baseEBO2, baseEBO1, attrMap1, attrMap2);
	}

	/**
	* Compares the two objects and recursively the nested objects present in both.
	* @param linkAttrName
	* @param baseEBO1
	* @param baseEBO2
	* @param parent the object the compared objects are linked from
	*/
	protected synchronized void doCompare(String linkAttrName, EarlyBoundObject baseEBO1, EarlyBoundObject baseEBO2,
			Object parent) throws TypeNotImplementedException, FunctionNotImplementedException {

		// Adds an "L" item whose container is baseEBO1, so the attribute items recorded below can
		// find a node for this object. An "L" state does not clear the equality flag.
		updateTree(linkAttrName, baseEBO1, baseEBO1, parent, "L");

		HashMap attrMap1;
		HashMap attrMap2;

		attrMap1 = createAttrMap(baseEBO1);
		attrMap2 = createAttrMap(baseEBO2);

		updateOrDelete(baseEBO1, baseEBO2, parent, attrMap1, attrMap2);
		insert(baseEBO1, baseEBO2, parent, attrMap1, attrMap2);

		// now for the nested comparison
		// for each attribute which is an EBO (and which is present in both objects):

		Set keySet = attrMap1.keySet();
		Iterator it = keySet.iterator();
		Object key;
		Object val1 = null;
		Object val2 = null;

		while(it.hasNext()) {

		key = it.next();
		// Only keys present in both maps are followed; a nested object that exists on one side
		// only was already reported as D or I.
		if (attrMap2.containsKey(key)) {
			val1 = attrMap1.get(key);
			val2 = attrMap2.get(key);
			if (val1 instanceof EarlyBoundObject) {

			EarlyBoundObject ebo1 = (EarlyBoundObject)val1;
			EarlyBoundObject ebo2 = (EarlyBoundObject)val2;

			// Recursion passes baseEBO1 as the new parent, matching the container of the "L" node
			// just added for it. A cycle of object references would recurse without end.
			doCompare((String)key, ebo1, ebo2, baseEBO1);
			}

		}
		}

		}

		/**
		 * Reports each key of attrMap1 as D when it is missing from attrMap2, and as U when both
		 * values exist and differ. Dispatch goes by the type of val1, and val2 is cast to the same
		 * kind. Values of any unlisted type raise TypeNotImplementedException.
		 */
		protected void updateOrDelete(EarlyBoundObject baseEBO1, EarlyBoundObject baseEBO2, Object parent, HashMap attrMap1,
			HashMap attrMap2) throws TypeNotImplementedException, FunctionNotImplementedException {

		Set keySet = attrMap1.keySet();
		Iterator it = keySet.iterator();
		Object key;
		Object val1 = null;
		Object val2 = null;

		while(it.hasNext()) {

		key = it.next();
		if (attrMap2.containsKey(key)) {
			val1 = attrMap1.get(key);
			val2 = attrMap2.get(key);
			if (val1 instanceof EarlyBoundObject) {
			// Outside DEEP mode a nested object is only compared by POID, and the U item carries
			// ebo1's POID, not the object.
			if (compareType == DEEP) {
				// nested objects are compared by the deep recursion
			} else {
				EarlyBoundObject ebo1 = (EarlyBoundObject)val1;
				EarlyBoundObject ebo2 = (EarlyBoundObject)val2;					
				boolean isEqual = comparePOIDs(ebo1, ebo2);
				if (isEqual == false) {

					updateTree((String)key, ebo1.getPOID(), ebo1, parent, "U");
				}
			}
			} else if (val1 instanceof org.bradetia.lang.Enum) {
			// Enums compare by their getValue results; the U item records enum2, the new value.
			org.bradetia.lang.Enum enum1 = (org.bradetia.lang.Enum)val1;
			org.bradetia.lang.Enum enum2 = (org.bradetia.lang.Enum)val2;
			val1 = enum1.getValue();
			val2 = enum2.getValue();
			if (compareObjects(val1, val2) == false) {
				updateTree((String)key, enum2, baseEBO1, parent, "U");
			}
			} else if (simpleTypes.contains(val1.getClass())) {

			// The U item records val2, the value from the second object, which patch later
			// applies.
			if (compareSimpleTypes(val1, val2) == false) {
				updateTree((String)key, val2, baseEBO1, parent, "U");
			}
			} else if (val1 instanceof Collection) {

			// Collections report no U here; compareCollections records its own items.
			compareCollections((Collection)val1, (Collection)val2, (String)key, baseEBO1, parent);

			} else if (val1.getClass().isArray()) {

			// Other arrays are cast to Object[] and compared element by element with equals.
			if (val1.getClass() == bytes) {
				if (compareByteArrays((byte[])val1, (byte[])val2) == false) {
				updateTree((String)key, val2, baseEBO1, parent, "U");
				}					
			} else {
				if (compareArrays((Object[])val1, (Object[])val2) == false) {
				updateTree((String)key, val2, baseEBO1, parent, "U");
				}
			}

			} else {
			// Any other attribute type stops the whole compare.
			throw new TypeNotImplementedException(val1.getClass().getName());

			}
		} else {
			// Key missing from the second object: recorded as a delete carrying the old value.
			val1 = attrMap1.get(key);
			updateTree((String)key, val1, baseEBO1, parent, "D");
		}

		}

		}


		protected void insert(EarlyBoundObject baseEBO1, EarlyBoundObject baseEBO2, Object parent, HashMap attrMap1,
			HashMap attrMap2) { 

		Set keySet = attrMap2.keySet();
		Iterator it = keySet.iterator();
		Object key;
		Object val1 = null;
		Object val2 = null;

		while(it.hasNext()) {

		key = it.next();
		// Keys present in both maps were already handled by updateOrDelete.
		if (!attrMap1.containsKey(key)) {

			val2 = attrMap2.get(key);
			updateTree((String)key, val2, baseEBO1, parent, "I"); 
		}

		}

		}

		/**
		 * Picks a comparison by the types of both values; a pair of different types falls through
		 * to equals. Example: a Double 1.0 and an Integer 1 return false.
		 */
		protected boolean compareSimpleTypes(Object val1, Object val2) {

		boolean tipOut = false;

		// Doubles, Floats and Dates use the tolerances; any other simple type needs an exact
		// equals.
		if (val1 instanceof Double && val2 instanceof Double) {
			tipOut = compareDoubles((Double)val1, (Double)val2);						
		} else if (val1 instanceof Float && val2 instanceof Float) {
			tipOut = compareFloats((Float)val1, (Float)val2);
		} else if (val1 instanceof Date && val2 instanceof Date) {
			tipOut = compareDates((Date)val1, (Date)val2);
		} else if (val1 instanceof String && val2 instanceof String) {
			tipOut = compareStrings((String)val1, (String)val2);
		}
		else {
			tipOut = compareObjects(val1, val2);
		}

		return tipOut;
		}

		/**
		 * Both POIDs must be non-null; equality is POID.equals.
		 */
		protected boolean comparePOIDs(EarlyBoundObject ebo1, EarlyBoundObject ebo2) {

		if (ebo1.getPOID().equals(ebo2.getPOID())) {
			return true;
		}
		else {
			return false;
		}
		}

		/**
		 * val1 must be non-null.
		 */
		protected boolean compareObjects(Object val1, Object val2) {

		if (val1.equals(val2)) {
			return true;
		}
		else {
			return false;
		}
		}

		public boolean compareStrings(String val1, String val2) {

		if (val1.equals(val2)) {
			return true;
		}
		else {
			return false;
		}
		}

		/**
		 * Equal when the absolute difference is strictly below the tolerance. Example with the
		 * default 1e-8: 1.0 and 1.000000005 differ by 5e-9 and match, while a difference of
		 * exactly 1e-8 does not.
		 */
		public boolean compareDoubles(Double val1, Double val2) {

		Double magnitudeDeviation = null;

		magnitudeDeviation = (Double)configTolerances.get("Double");
		double magnitudeDeviationX = magnitudeDeviation.doubleValue();

		// NaN on either side makes the difference NaN, so the test is false.
		if ( Math.abs(val1.doubleValue() - val2.doubleValue()) < magnitudeDeviationX ) {
			return true;
		} else {
			return false;
		}
		}

		/**
		 * Same strict test with the Float tolerance, default 0.0001.
		 */
		public boolean compareFloats(Float val1, Float val2) {

		Float magnitudeDeviation = null;

		magnitudeDeviation = (Float)configTolerances.get("Float");
		float magnitudeDeviationX = magnitudeDeviation.floatValue();

		if ( Math.abs(val1.floatValue() - val2.floatValue()) < magnitudeDeviationX ) {
			return true;
		} else {
			return false;
		}
		}

		/**
		 * Example with the default 1000: times 1500 and 2400 differ by 900 ms and match, while
		 * 1000 and 2000 do not.
		 */
		public boolean compareDates(Date val1, Date val2) {

		// tolerance is given in milliseconds
		Long magnitudeDeviation = null;

		magnitudeDeviation = (Long)configTolerances.get("Date");
		long magnitudeDeviationX = magnitudeDeviation.longValue();

		if ( Math.abs(val1.getTime() - val2.getTime()) < magnitudeDeviationX ) {
			return true;
		} else {
			return false;
		}
		}

		/**
		 * Two null arrays are equal and one null array is not, per Arrays.equals.
		 */
		public boolean compareByteArrays(byte[] a1, byte[] a2){

		return Arrays.equals(a1, a2);
		}

		public boolean compareArrays(Object[] o1, Object[] o2) {

		// compares the arrays element by element with equals()
		return Arrays.equals(o1, o2);

		}

		/**
		 * Item matching ignores order and position. When any item of either collection is
		 * unmatched, a single U item carrying all of coll2 is recorded, so patch replaces the
		 * whole list.
		 */
		public void compareCollections(Collection coll1, Collection coll2, String attrName, EarlyBoundObject ebo1, Object parent) throws TypeNotImplementedException, FunctionNotImplementedException {

		ArrayList itemList = new ArrayList();

		// items of coll1 missing in coll2 are deletes, items of coll2 missing in coll1 are inserts
		matchItems(attrName, coll1, coll2, parent, "D", itemList);
		// Matched items were already compared in depth during the "D" pass, so this pass only adds
		// unmatched ones.
		matchItems(attrName, coll2, coll1, parent, "I", itemList);

		// The collected items themselves are not added to the tree; only their count decides the U
		// item.
		if (itemList.size() > 0) {
			updateTree(attrName, coll2, parent, parent, "U");
		}

		}

		/**
		 * Appends an item with the given state to itemList for each element of coll1 without a
		 * match in coll2, then returns that same list. Checks for KeyValue come before
		 * EarlyBoundObject, so a KeyValue never takes the EBO path.
		 */
		protected List matchItems(String attrName, Collection coll1, Collection coll2, Object parent, String state,
			ArrayList itemList) throws TypeNotImplementedException, FunctionNotImplementedException {

		boolean hit;
		Iterator it1 = coll1.iterator();
		while(it1.hasNext()) {
			Object o1 = it1.next();
			hit = false;
			if (o1 instanceof KeyValue) {
			hit = matchKeyValue((EarlyBoundObject)o1, coll2, parent, state);
			} else if (o1 instanceof EarlyBoundObject) {
			hit = matchEBO((EarlyBoundObject)o1, coll2, parent, state);

			} else if (simpleTypes.contains(o1.getClass())) {
			hit = matchSimpleTypes(o1, coll2, parent, state);
			} else { 
			throw new TypeNotImplementedException(o1.getClass().toString());
			}

			if (hit == false) {
			// The item uses coll1 as its container.
			itemList.add(new EBODiffItem(attrName, o1, coll1, parent, state));
			}
		}
		return itemList;

		}

		/**
		 * Returns true when any KeyValue in coll2 has the same POID name. Only the "D" pass looks
		 * deeper, and only when the versions differ, so each matched pair is checked once.
		 */
		protected boolean matchKeyValue(EarlyBoundObject ebo1, Collection coll2, Object parent, String state) {

		boolean match = false;

		Iterator it2 = coll2.iterator();
		while(it2.hasNext()) {
			Object o2 = it2.next();
			if (o2 instanceof KeyValue) {

			EarlyBoundObject ebo2 = (EarlyBoundObject)o2;
			String itemName2 = ebo2.getPOID().getName();

			// items are matched by POID name
			if (ebo1.getPOID().getName().equals(ebo2.getPOID().getName())) {
				// The loop continues after a match, so every same-named entry in coll2 is checked
				// against ebo1.
				match = true;
				if (state.equals("D")) {
				if (!ebo1.getPOID().getVersion().equals(ebo2.getPOID().getVersion())) {

					matchKeyValue_KV((KeyValue)ebo1, (KeyValue)ebo2, parent, state);
				}
				}
			}
			}
		}
		return match;
		}

		/**
		 * Records a U item when key, value or typeX differ; all three getters must return non-null
		 * on kv1.
		 */
		protected void matchKeyValue_KV(KeyValue kv1, KeyValue kv2, Object parent, String state) {

		if (!kv1.getKey().equals(kv2.getKey())
			|| !kv1.getValue().equals(kv2.getValue())
			|| !kv1.getTypeX().equals(kv2.getTypeX())
			) {

			// The attribute name is the class name of the KeyValue. The flag is cleared directly
			// as well as in updateTree.
			updateTree(kv1.getClass().toString(), kv1, kv1, parent, "U");
			// Cleared here as well, so the flag is false even when updateTree finds no node to
			// attach the item to.
			eboDiffs.setIsEqual(false);
		} 

		}

		/**
		 * Matches by POID name like matchKeyValue, but a differing version triggers a full
		 * recursive doCompare at any compare level.
		 */
		protected boolean matchEBO(EarlyBoundObject ebo1, Collection coll2, Object parent, String state)
			throws TypeNotImplementedException, FunctionNotImplementedException {

		boolean match = false;

		Iterator it2 = coll2.iterator();
		while(it2.hasNext()) {
			Object o2 = it2.next();
			if (o2 instanceof EarlyBoundObject) {

			EarlyBoundObject ebo2 = (EarlyBoundObject)o2;
			String itemName2 = ebo2.getPOID().getName();

			// items are matched by POID name
			if (ebo1.getPOID().getName().equals(ebo2.getPOID().getName())) {
				match = true;

				if (state.equals("D")) {

				// a different version of the same item is compared in depth
				if (!ebo1.getPOID().getVersion().equals(ebo2.getPOID().getVersion())) {
					// coll2 is passed as the parent, so the nested items are recorded with the
					// collection as their parent.
					doCompare(ebo1.getPOID().getName(),ebo1,ebo2, coll2);
				}
				}

			}
			}
		}

		return match;
		}

		/**
		 * Returns true as soon as an element of coll2 with the same exact class compares equal
		 * through the matching compare method.
		 */
		protected boolean matchSimpleTypes(Object o1, Collection coll2, Object parent, String state) {

		Object o2;

		// name of the compare method for the item type, e.g. compareDoubles
		String mName = "compare" + o1.getClass().toString().substring(o1.getClass().toString().lastIndexOf(".")+1) + "s";

		Iterator it2 = coll2.iterator();
		while(it2.hasNext()) {
			o2 = it2.next();
			// Only elements of the identical class are tried, so an Integer never matches a Long
			// of equal value.
			if (o2.getClass().equals(o1.getClass())) {

			Class[] parmTypes = {o1.getClass(), o2.getClass()};

			Object[] parms = {o1, o2};

			try {
			// getMethod needs a public method with exactly these parameter classes; a failed
			// lookup or call prints the stack trace, and that element counts as no match.
			Method m = getClass().getMethod(mName, parmTypes);
			Boolean boo = (Boolean)(m.invoke(this, parms));
			if (boo.booleanValue() == true) {
				return true;
			}
			} catch (Exception x) {
			x.printStackTrace();
			}

		} 
		}
		return false;
		}

		/**
		 * Equal POID names, compared with compareStrings.
		 */
		protected boolean matchPOIDName(EarlyBoundObject ebo1, EarlyBoundObject ebo2) {

		String name1 = ebo1.getPOID().getName();
		String name2 = ebo2.getPOID().getName();

		return compareStrings(name1, name2);
		}

		/**
		 * Equal POID versions, compared with compareStrings; both versions must be non-null.
		 */
		protected boolean matchVers(EarlyBoundObject ebo1, EarlyBoundObject ebo2) {

		String vers1 = ebo1.getPOID().getVersion();
		String vers2 = ebo2.getPOID().getVersion();

		return compareStrings(vers1, vers2);
		}

		/**
		 * Keys come from the public getters of getAPIClass, not of the runtime class. Each getter
		 * is invoked with no arguments, and errors from access or from the getter itself are
		 * printed and the attribute skipped.
		 */
		protected HashMap createAttrMap(EarlyBoundObject ebo) {

		// map of attribute name to the non-null value returned by its getter
		HashMap attrMap = new HashMap();

		String 	attrName;

		Class clazz = ebo.getAPIClass();
		Method methods[] = clazz.getMethods();

		for (int i=0; i < methods.length; i++) {

		String mName = methods[i].getName();
		// Any public method named get-something is a candidate, unless its name is in metaTypes.
		if (mName.startsWith("get")) {
			if (!metaTypes.contains(mName))	{

				Class returns = methods[i].getReturnType();

				// Example: "getFirstName" gives "FirstName", then "firstName" once the first
				// letter is lowered below.
				attrName = mName.substring(3);	

				// fetch the value it returns
				Object val = null;
				try {
					val = methods[i].invoke(ebo);
				} catch (IllegalAccessException iae) {
					System.out.println("error=" + iae);
					continue;
				} catch (InvocationTargetException ite) {
					System.out.println("error=" + ite);
					continue;
				}

				// Null results are left out, which is why a null attribute counts as absent.
				if (val != null) {
				attrName = attrName.substring(0,1).toLowerCase() + attrName.substring(1);
				attrMap.put(attrName, val);

				}

			}
		}

		}

		return attrMap;

		}

		/**
		 * Creates the item and clears the equality flag for I, D and U states. When no node in
		 * treeNode has a container identical to the item's parent, the item is dropped silently,
		 * but the flag is still cleared.
		 */
		protected synchronized void updateTree(String attrName, Object attrValue, Object container, Object parent,
			String state) {

		EBODiffItem item = new EBODiffItem(attrName, attrValue, container, parent, state);

		// attach the item below the first node whose container is the item's parent
		Enumeration anEnum = treeNode.depthFirstEnumeration();

		// depthFirstEnumeration is postorder, so a matching node deep in the tree is found before
		// a matching ancestor. Example: in DEEP mode the top-level "L" node, whose container is
		// baseEBO1, is found before the root.
		while (anEnum.hasMoreElements()) {
			DefaultMutableTreeNode theNode = (DefaultMutableTreeNode) anEnum.nextElement();
			EBODiffItem item1 = (EBODiffItem)theNode.getUserObject();
			item1.getContainer().toString();
			item.getParent().toString();
			if (item1.getContainer() == item.getParent()) {

			theNode.add(new DefaultMutableTreeNode(item));

			// the loop ends at the first match, and the equality flag below is still cleared for a
			// difference
			break;

			}
		}

		// R and L items leave the flag as it is.
		if (state.equals("I") || state.equals("D") || state.equals("U")) {
			eboDiffs.setIsEqual(false);
		}
		}

		/**
		 * Prints each item in breadth-first order, the root first.
		 */
		public void showTree() {

		Enumeration anEnum = this.treeNode.breadthFirstEnumeration();

		while (anEnum.hasMoreElements()) {
			DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) anEnum.nextElement();
			EBODiffItem item1 = (EBODiffItem)treeNode.getUserObject();
			item1.showContent();
		}
		} 

		/**
		 * Returns the index filled by the most recent compare call.
		 */
		@Override
		public DiffIndex getDiffs() {

		return diffIndex;
		}

		public boolean getIsEqual() {
		return isEqual;
		}


		/**
		 * diffIndex must come from a DEEP compare. Its tree replaces this comparator's treeNode,
		 * so later lookups and compare calls share it. Any option other than PATCH or REPLICATE
		 * returns null.
		 */
		@Override
		public EarlyBoundObject edit(EarlyBoundObject ebo1, DiffIndex diffIndex, int option)
			throws FunctionNotImplementedException {

		EarlyBoundObject result = null;

		if ((diffIndex.getEBODiffs()).getCompareType() != DEEP) {
			throw new FunctionNotImplementedException("Edit function is implemented for DEEP compare type only");
		} else {
			DefaultMutableTreeNode treeNode = diffIndex.getEBODiffs().getTree();
			this.treeNode = treeNode;
		}


		// patch(ebo1, ebo1) matches the top-level items, whose parent and container are both the
		// compared base object. ebo1 must therefore be that same object, since lookups compare by
		// identity.
		if (option == PATCH) {

			// apply the differences to ebo1 itself

			System.out.println("\nPatching ebo1: " + ebo1);
			result = patch(ebo1, ebo1);

		} else if (option == REPLICATE) {

			// apply the differences to a new object built from ebo1

			EarlyBoundObject ebo3 = constructEBO(ebo1);

			// The new object gets references to ebo1's nested objects, so changes that replicate
			// makes to them are seen through ebo1 too.
			ebo3 = link(ebo1, ebo3);

			// If constructEBO failed, ebo3 is null here and the setter calls below fail on it.
			result = replicate(ebo1, ebo3, ebo1);

		}

		return result;
		}

		public EarlyBoundObject patch(EarlyBoundObject ebo1, EarlyBoundObject parent) 
			throws FunctionNotImplementedException {

		HashMap attrMap1;

		attrMap1 = createAttrMap(ebo1);

		Set keySet = attrMap1.keySet();

		Iterator it = keySet.iterator();
		Object key;
		Object val1 = null;

		// do all the deletes and updates
		while(it.hasNext()) {

		key = it.next();

		val1 = attrMap1.get(key);

		EBODiffItem item2;

		// Lookup by attribute name skips R and L items, so only recorded differences are returned.
		item2 = findItem(parent, ebo1, (String)key);

		if (item2 == null) {
			// attribute unchanged
		} else {				      
			if (item2.getState().equals("D")) {
			// A delete finds its setter from the old value's type and calls it with null.
			insertOrDelete(ebo1, (String)key, item2.getAttrValue(), null);
			} else if (item2.getState().equals("U")) {
			doUpdate(ebo1, (String)key, item2.getAttrValue());
			} 
		}

		}

		// do all the inserts
		Enumeration anEnum = treeNode.breadthFirstEnumeration();
		EBODiffItem item2 = null;

		// Each findItem call consumes exactly one node, so this loop checks hasMoreElements before
		// every call.
		while (anEnum.hasMoreElements()) {	
			item2 = findItem(parent, ebo1, anEnum);
			if (item2 == null) {

			} else { 
				// An insert passes the new value both as the type probe and as the value to set.
				insertOrDelete(ebo1, item2.getAttrName(), item2.getAttrValue(),  item2.getAttrValue());
			}
		}

		// recurse into the nested objects
		it = keySet.iterator();

		while(it.hasNext()) {
			key = it.next();
			val1 = attrMap1.get(key);
			if (val1 instanceof EarlyBoundObject) {

			// Only nested objects that exist now are visited; this call passes ebo1 as their
			// parent.
			patch((EarlyBoundObject)val1, ebo1);
			}
		}

		return ebo1;

		}

		/**
		 * Works like patch, but writes to ebo3. Unchanged simple attributes of the top object are
		 * copied, because ebo3 starts new.
		 */
		public EarlyBoundObject replicate(EarlyBoundObject ebo1, EarlyBoundObject ebo3, EarlyBoundObject parent) {

		HashMap attrMap1;

		attrMap1 = createAttrMap(ebo1);

		Set keySet = attrMap1.keySet();
		Iterator it = keySet.iterator();
		Object key;
		Object val1 = null;

		while(it.hasNext()) {

		key = it.next();

		val1 = attrMap1.get(key);

		EBODiffItem item2;

		item2 = findItem(parent, ebo1, (String)key);

		if (item2 == null) {
			// unchanged simple attributes of the top object are copied as they are
			if (ebo1 == parent) {
				if (!(val1 instanceof EarlyBoundObject)) {
					// Nested objects are skipped here; link already set them on ebo3.
					insertOrDelete(ebo3, (String)key, val1, val1);
				}
			}
		} else {				      
			if (item2.getState().equals("D")) {
			insertOrDelete(ebo3, (String)key, item2.getAttrValue(), null);
			} else if (item2.getState().equals("U")) {
			doUpdate(ebo3, (String)key, item2.getAttrValue());
			} 
		}

		}

		// do all the inserts
		Enumeration anEnum = treeNode.breadthFirstEnumeration();
		EBODiffItem item2 = null;
		while (anEnum.hasMoreElements()) {	
			item2 = findItem(parent, ebo1, anEnum);
			if (item2 == null) {
			} else { 
			insertOrDelete(ebo3, item2.getAttrName(), item2.getAttrValue(), item2.getAttrValue());
			}
		}

		// recurse into the nested objects
		it = keySet.iterator();

		while(it.hasNext()) {
			key = it.next();
			val1 = attrMap1.get(key);
			if (val1 instanceof EarlyBoundObject) {
			// val1 is both source and target, so nested differences are applied to the nested
			// objects that ebo1 and ebo3 now share.
			replicate((EarlyBoundObject)val1, (EarlyBoundObject)val1, ebo1);
			}
		}

		return ebo3;

		}


		/**
		 * Copies every nested object reference of ebo1 to ebo3 through a reflected setter.
		 * Example: key "position" calls setPosition with a parameter of the nested object's API
		 * class. Errors are printed and that attribute skipped.
		 */
		protected EarlyBoundObject link(EarlyBoundObject ebo1, EarlyBoundObject ebo3) {

		HashMap attrMap1;

		attrMap1 = createAttrMap(ebo1);

		Set keySet = attrMap1.keySet();
		Iterator it = keySet.iterator();
		Object key;
		Object val1 = null;

		// set the nested object references of ebo1 on ebo3
		it = keySet.iterator();

		while(it.hasNext()) {
			key = it.next();
			val1 = attrMap1.get(key);

			if (val1 instanceof EarlyBoundObject) {

			Class clazz = ebo3.getAPIClass();
			Method m = null;

			try {

				String mName = "set" + ((String)key).substring(0, 1).toUpperCase() + ((String)key).substring(1);
				Class[] parmTypes = new Class[] {((EarlyBoundObject)val1).getAPIClass()};
				m = clazz.getMethod(mName, parmTypes);
				Object[] parms = {val1};
				m.invoke(ebo3, parms);

			}
			catch (Exception x) {
				x.printStackTrace();
			}

			}
		}

		return ebo3;

		}


		/**
		 * Collections replace the whole list. Object references are left unchanged, and nested
		 * objects are handled by the recursion instead.
		 */
		protected void doUpdate(EarlyBoundObject ebo, String attrName, Object attrValue){

		if (attrValue instanceof Collection) {
			ebo.setListAttribute(attrName, (Collection)attrValue);

		} else if (attrValue instanceof EarlyBoundObject) {
			// object references are not updated here
		} else {
			setSimpleAttribute(attrName, attrValue, attrValue, ebo);
		}

		}

		/**
		 * testValue picks the setter kind, and applyValue is what gets set; it is null for
		 * deletes.
		 */
		protected void insertOrDelete(EarlyBoundObject ebo, String attrName, Object testValue, Object applyValue){

		if (testValue instanceof Collection) {
			ebo.setListAttribute(attrName, (Collection)applyValue);

		} else if (testValue instanceof EarlyBoundObject) {
			ebo.setObjectAttribute(attrName, (EarlyBoundObject)applyValue);
		} else {
			setSimpleAttribute(attrName, testValue, applyValue, ebo);
		}

		}

		/**
		 * Returns the first non-R, non-L item in breadth-first order with this parent, this
		 * container (both by identity) and this attribute name, or null.
		 */
		protected EBODiffItem findItem(EarlyBoundObject parent1, EarlyBoundObject container1, String attrName) { 

		Enumeration anEnum = this.treeNode.breadthFirstEnumeration();

		while (anEnum.hasMoreElements()) {
			DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) anEnum.nextElement();
			EBODiffItem item2 = (EBODiffItem)treeNode.getUserObject();
			// R and L items only give structure and carry no difference to apply.
			if(!(item2.getState().equals("L")) && !(item2.getState().equals("R"))) {
			if ((parent1 == item2.getParent()) && 
				(container1 == item2.getContainer()) && 
				(attrName.equals(item2.getAttrName())) ) {

				return item2;
			}
			}
		}

		return null;

		}

		/**
		 * Advances anEnum by one node and returns that node's item only when it is an insert with
		 * this parent and container; otherwise null.
		 */
		protected EBODiffItem findItem(EarlyBoundObject parent1, EarlyBoundObject container1, Enumeration anEnum) { 

		// checks the next node of the enumeration for an insert item
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) anEnum.nextElement();
		EBODiffItem item2 = (EBODiffItem)node.getUserObject();
		if ((parent1 == item2.getParent()) && 
			(container1 == item2.getContainer()) && 
			(item2.getState().equals("I") )) {
			return item2;
		} 

		return null;

		}

		/**
		 * Needs a public constructor taking (ObjectSet, String); it gets the source's object set
		 * and POID name. Returns null if that fails.
		 */
		protected EarlyBoundObject constructEBO(EarlyBoundObject ebo1) {

		Constructor ctor = null;
		Object[] args = null;

		EarlyBoundObject ebo3 = null;

		try  {

			// new instance of the same class
			Class cl = ebo1.getClass(); 	

			// Only the object set and the POID name are copied; attributes come later from
			// replicate.
			args = new Object[]{ebo1.getObjectSet(), ebo1.getPOID().getName()};
			ctor = cl.getConstructor(ObjectSet.class, String.class);
			Object o2 = ctor.newInstance(args);
			ebo3 = (EarlyBoundObject)o2;
		}
		catch (Exception x) {
			x.printStackTrace();
		}

		return ebo3;

		}

		/**
		 * The setter is found by name and by the exact runtime class of testValue. Example:
		 * "price" with a Double looks up setPrice(Double), so a setter declared with a primitive
		 * double is not found. Errors are printed, not thrown.
		 */
		protected void setSimpleAttribute(String attrName, Object testValue, Object applyValue, EarlyBoundObject ebo3) {

		Class clazz = ebo3.getAPIClass();

		Method m = null;

		try {

			// setter found by attribute name and the class of testValue
			String mName = "set" + attrName.substring(0, 1).toUpperCase() + attrName.substring(1);
			// testValue must be non-null even when applyValue is null, as it is for deletes.
			Class[] parmTypes = {testValue.getClass()};  

			m = clazz.getMethod(mName, parmTypes);
			Object[] parms = {applyValue};
			m.invoke(ebo3, parms);

		}
		catch (Exception x) {
			x.printStackTrace();
		}

		}

		/**
		 * Prints a fixed set of attributes from one object structure. designation, orderingCompany
		 * and position must be present, because their attributes are read without a null check.
		 */
		public void listAttributes (EarlyBoundObject ebo) {

		Class implType = null;

		String commonName;
		commonName = ebo.getSimpleAttribute("commonName");
		System.out.println("\ncommonName=" + commonName);

		String description;
		description = ebo.getSimpleAttribute("description");
		System.out.println("\ndescription=" + description);

		EarlyBoundObject designation;
		implType = ebo.getAPIClass();
		// The type passed is ebo's own API class, and it is reused for each nested lookup.
		designation = (EarlyBoundObject)ebo.getObjectAttribute("designation", implType);
		System.out.println("\ndesignation=" + designation);

		EarlyBoundObject orderingCompany;
		orderingCompany = (EarlyBoundObject)designation.getObjectAttribute("orderingCompany", implType);
		System.out.println("\norderingCompany=" + orderingCompany);

		String telephoneNumber;
		telephoneNumber = orderingCompany.getSimpleAttribute("telephoneNumber");
		System.out.println("\ntelephoneNumber=" + telephoneNumber); 

		EarlyBoundObject position;
		position = (EarlyBoundObject)ebo.getObjectAttribute("position", implType);
		System.out.println("\nposition=" + position); 

		Object xOffset;
		xOffset = (Object)position.getSimpleAttribute("xOffset");
		System.out.println("\nxOffset=" + xOffset); 

		}


		}
