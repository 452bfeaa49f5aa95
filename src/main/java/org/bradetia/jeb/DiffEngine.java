/*
 * Compares two object graphs by reflecting over their public getters, records each difference as a
 * node in a Swing tree, and can later replay that tree onto a target object through reflective
 * setters. compareObjects is the entry point: it resets the tree and, by the configured level,
 * compares only ids, top-level properties, or recurses into nested objects. The tree, the shared
 * ObjectPair state and the tolerance map are instance state written during a comparison and read
 * by applyChanges, mergeInto and processTree afterwards. resolveReference must run after a
 * comparison, because it adopts the tree that the stored ObjectPair holds.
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
import org.bradetia.lang.IndexedValue;
import org.bradetia.message.AlarmRecord;
import org.bradetia.util.system.RuntimeContext;

public class DiffEngine implements ObjectOperations {
	private boolean active;
	protected static Set<String> excludedNames = new HashSet<>();

	Class byteArrayClass;
	private ModelHolder session;
	private ObjectPair state;

	protected static Map<String, Object> defaultTolerances = new HashMap<>();

	protected static Set<Class> simpleTypes = new HashSet<>();

	static {
		// Defaults are absolute differences: a Double pair counts as equal under 1e-8, a Float
		// pair under 1e-4, and two Dates within 1000 milliseconds.
		defaultTolerances.put("Double", new Double(0.00000001));
		defaultTolerances.put("Float", new Float(0.0001));
		defaultTolerances.put("Date", new Long(1000));

		// Values of exactly these classes go through isEqual in diffMaps and through
		// hasEqualElement in collectDiffs; subclasses are not matched, because lookup is by exact
		// class.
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
		simpleTypes.add(Date.class);
		simpleTypes.add(Character.class);
		// Names gathered here are the ones collectProperties skips. The loops start at index 1, so
		// the entry at index 0 of getMethods is not added by them.
		Method[] declaredMethods = EarlyBoundObject.class.getMethods();
		for (int j = 1; j < declaredMethods.length; j++) {
			excludedNames.add(declaredMethods[j].getName());
		}
		for (int j = 1; j < EarlyBoundObject.class.getMethods().length; j++) {
			excludedNames.add(EarlyBoundObject.class.getMethods()[j].getName());
		}
	}

	private DefaultMutableTreeNode changeTree;
	int level;
	private Map options;
	/**
	 * Each engine starts from a copy of the defaults, so overrides given in the constructor
	 * options never touch the shared static map.
	 */
	private Map<String, Object> tolerances = new HashMap<>(defaultTolerances);

	protected EarlyBoundObject copyProperties(EarlyBoundObject left, EarlyBoundObject right) {
		// Only property values that are EarlyBoundObject instances are copied; simple values and
		// collections stay as right already has them.
		HashMap lhsMap = collectProperties(left);
		// Copy nested object references onto the second object
		Set keys = lhsMap.keySet();
		for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			Object o = lhsMap.get(key);
			if (o instanceof EarlyBoundObject) {
				Class entityClass = right.getAPIClass();
				// Capitalises the key to rebuild the setter name, e.g. "position" becomes
				// setPosition, with the nested object's API class as the single parameter type; a
				// failing lookup or call is printed and the loop goes on.
				String newKey = key.substring(0, 1).toUpperCase() + key.substring(1);
				try {
					Method method = entityClass.getMethod("set" + newKey, new Class[]{((EarlyBoundObject) o).getAPIClass()});
					method.invoke(right, new Object[]{o});
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
		}
		return right;
	}

	protected boolean hasSameNamedEntity(EarlyBoundObject left, Collection collection, Object value, String type) throws TypeNotImplementedException, LicenseExpiredException {
		// The whole collection is scanned with no early exit, so every element with the same POID
		// name is found, and each one can trigger its own nested diff.
		Iterator iterator = collection.iterator();
		boolean foundMatchFlag = false;
		while (iterator.hasNext()) {
			Object next = iterator.next();
			if (next instanceof EarlyBoundObject) {
				EarlyBoundObject potentialMatch = (EarlyBoundObject) next;
				potentialMatch.getPOID().getName();
				if (left.getPOID().getName().equals(potentialMatch.getPOID().getName())) {
					foundMatchFlag = true;
					// A version mismatch between same-named objects starts a full recursive diff,
					// with the collection passed as the parent value under which addNode attaches
					// the result.
					if (type.equals("") && !left.getPOID().getVersion().equals(potentialMatch.getPOID().getVersion())) {
						diffObjects(left.getPOID().getName(), left, potentialMatch, collection);
					}
				}
			}
		}
		return foundMatchFlag;
	}

	public void printSummary(EarlyBoundObject left) {
		// Walks a fixed chain of attributes and prints each one. designation and its
		// orderingCompany must be non-null, or the chained calls throw.
		String commonName = left.getSimpleAttribute("commonName");
		System.out.println(RuntimeContext.decodeString("") + commonName);
		String description = left.getSimpleAttribute("description");
		System.out.println(AlarmRecord.decryptString("") + description);
		Class entityClass = left.getAPIClass();
		EarlyBoundObject designation = (EarlyBoundObject) left.getObjectAttribute("designation", entityClass);
		System.out.println(RuntimeContext.decodeString("") + designation);
		EarlyBoundObject orderingCompany = (EarlyBoundObject) designation.getObjectAttribute("orderingCompany", entityClass);
		System.out.println(AlarmRecord.decryptString("") + orderingCompany);
		String telephoneNumber = orderingCompany.getSimpleAttribute("telephoneNumber");
		System.out.println(RuntimeContext.decodeString("") + telephoneNumber);
		// left is reused to hold the position object, so the final xOffset lookup is read from
		// position rather than from the original object.
		left = (EarlyBoundObject) left.getObjectAttribute("position", entityClass);
		System.out.println(AlarmRecord.decryptString("") + left);
		String stringAttribute = left.getSimpleAttribute("xOffset");
		System.out.println(RuntimeContext.decodeString("") + stringAttribute);
	}

	public void processTree() {
		// changeTree must already be set by compareObjects or resolveReference, and every node's
		// user object must be an AttributeRecord, or the cast fails.
		Enumeration enumeration = changeTree.breadthFirstEnumeration();
		while (enumeration.hasMoreElements()) {
			((AttributeRecord) ((DefaultMutableTreeNode) enumeration.nextElement()).getUserObject()).printDetails();
		}
	}

	protected HashMap collectProperties(EarlyBoundObject entity) {
		// Keys are getter names without "get", with the first letter lowercased: getCommonName
		// gives "commonName". Getters returning null are left out, so a null property looks the
		// same as a missing one to diffMaps and fillMissing.
		HashMap result = new HashMap();
		Method[] methods = entity.getAPIClass().getMethods();
		for (int i = 0; i < methods.length; i++) {
			if ((methods[i].getName().startsWith("get"))) {
				if (excludedNames.contains(methods[i].getName())) {
					continue;
				}
				Class returnType = methods[i].getReturnType();
				String name = methods[i].getName();
				name = name.substring(3);
				Object value = null;
				try {
					// A getter that throws, or that cannot be accessed, is printed and skipped
					// instead of aborting the whole collection.
					value = methods[i].invoke(entity);
				} catch (IllegalAccessException exception) {
					System.out.println(AlarmRecord.decryptString("") + exception);
					continue;
				} catch (InvocationTargetException exception) {
					System.out.println(RuntimeContext.decodeString("") + exception);
					continue;
				}
				if (value != null) {
					String key = name.substring(0, 1).toLowerCase() + name.substring(1);
					result.put(key, value);
				}
			}
		}
		return result;
	}

	protected void applyValue(EarlyBoundObject usableTarget, String key, Object objectValue) {
		// Collections replace the list attribute and scalar values go through invokeSetter; nested
		// objects are skipped because the merge methods recurse into them separately.
		if (objectValue instanceof Collection) {
			usableTarget.setListAttribute(key, (Collection) objectValue);
		} else if (objectValue instanceof EarlyBoundObject) {
			// Nested objects are left unchanged
		} else {
			invokeSetter(key, objectValue, objectValue, usableTarget);
		}
	}

	protected AttributeRecord findNode(EarlyBoundObject left, EarlyBoundObject base, Enumeration enumeration) {
		// Consumes exactly one element of the caller's enumeration per call, so the caller's loop
		// moves the enumeration forward; a match needs the same instances, not equal ones, plus
		// the label tested here.
		AttributeRecord attributeRecord = (AttributeRecord) ((DefaultMutableTreeNode) enumeration.nextElement()).getUserObject();
		if (left == attributeRecord.getExtra() &&
				base == attributeRecord.getDefaultValue() &&
				attributeRecord.getLabel().equals("")) {
			return attributeRecord;
		}
		return null;
	}

	protected AttributeRecord findNamedNode(EarlyBoundObject left, EarlyBoundObject base, String name) {
		// Returns the first record in breadth-first order whose extra and default value are the
		// given instances and whose key equals the property name; records with the labels tested
		// below are never returned.
		Enumeration enumeration = changeTree.breadthFirstEnumeration();
		while (enumeration.hasMoreElements()) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) enumeration.nextElement();
			AttributeRecord attributeRecord = (AttributeRecord) node.getUserObject();
			if (attributeRecord.getLabel().equals("")) {
				continue;
			}
			if (attributeRecord.getLabel().equals("")) {
				continue;
			}
			if (left == attributeRecord.getExtra() &&
					base == attributeRecord.getDefaultValue() &&
					name.equals(attributeRecord.getKey())) {
				return attributeRecord;
			}
		}
		return null;
	}

	public boolean isActive() {
		return this.active;
	}

	/**
	 * The test is strict: with the default tolerance of 0.0001, 1.0 and 1.00005 (difference
	 * 0.00005) count as equal, while 1.0 and 1.0002 do not. A tolerance override that is not a
	 * Float fails the cast.
	 */
	public boolean floatsClose(Float left, Float right) {
		float tolerance = ((Float) tolerances.get("Float")).floatValue();
		if (Math.abs(left.floatValue() - right.floatValue()) < tolerance) {
			return true;
		}
		return false;
	}

	public boolean datesClose(Date left, Date right) {
		// Dates compare by milliseconds: with the default of 1000, times 999 ms apart are equal
		// and times exactly 1000 ms apart are not.
		long tolerance = ((Long) tolerances.get("Date")).longValue();
		if (Math.abs(left.getTime() - right.getTime()) < tolerance) {
			return true;
		}
		return false;
	}

	protected synchronized void diffObjects(String name, EarlyBoundObject left, EarlyBoundObject right, Object value) throws TypeNotImplementedException, LicenseExpiredException {
		// The node for this object is attached first, so the property nodes that diffMaps and
		// fillMissing add for left can find it as their parent.
		addNode(name, left, left, value, "");
		HashMap lhsMap = collectProperties(left);
		HashMap rhsMap = collectProperties(right);
		// Changed values and keys missing on the right-hand side
		diffMaps(left, right, value, lhsMap, rhsMap);
		// Keys only present on the right-hand side
		fillMissing(left, right, value, lhsMap, rhsMap);
		// Compare any sub-entities
		for (Iterator iterator = lhsMap.keySet().iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			// Keys present on only one side were already recorded by diffMaps or fillMissing, so
			// only shared keys are recursed into.
			if (!rhsMap.containsKey(key)) {
				continue;
			}
			Object lhsValue = lhsMap.get(key);
			Object rhsValue = rhsMap.get(key);
			if (lhsValue instanceof EarlyBoundObject) {
				EarlyBoundObject lhsEntity = (EarlyBoundObject) lhsValue;
				// The right-hand value is cast without a check, so both sides must hold objects
				// under the same key for the recursion.
				EarlyBoundObject rhsEntity = (EarlyBoundObject) rhsValue;

				// left becomes the parent value, so the nested object's node hangs under its
				// owner's node in the tree.
				diffObjects(key, lhsEntity, rhsEntity, left);
			}
		}
	}

	public boolean stringsEqual(String left, String right) {
		if (left.equals(right)) {
			return true;
		}
		return false;
	}

	protected void diffEntities(EarlyBoundObject left, EarlyBoundObject right) throws TypeNotImplementedException, LicenseExpiredException {
		// Level-2 comparison: properties are compared once with left as the parent value, no node
		// is added for left itself, and nested objects are compared by POID only.
		HashMap lhsMap = collectProperties(left);
		HashMap rhsMap = collectProperties(right);
		// Changed values and keys missing on the right-hand side
		diffMaps(left, right, left, lhsMap, rhsMap);
		// Keys only present on the right-hand side
		fillMissing(left, right, left, lhsMap, rhsMap);
	}

	protected boolean valuesEqual(Object left, Object right) {
		// left must be non-null; values coming from collectProperties always are, because nulls
		// are dropped there.
		if (left.equals(right)) {
			return true;
		}
		return false;
	}

	protected boolean hasSameId(EarlyBoundObject left, EarlyBoundObject right) {
		if (left.getPOID().equals(right.getPOID())) {
			return true;
		}
		return false;
	}

	protected boolean hasMatchingKeyValue(EarlyBoundObject left, Collection collection, Object value, String type) {
		Iterator iterator = collection.iterator();
		boolean foundMatchFlag = false;
		while (iterator.hasNext()) {
			Object next = iterator.next();
			if (next instanceof KeyValue) {
				// Elements are tested against KeyValue but cast to EarlyBoundObject, so every
				// KeyValue element must also be an EarlyBoundObject or the cast throws.
				EarlyBoundObject potentialMatch = (EarlyBoundObject) next;
				potentialMatch.getPOID().getName();
				if (left.getPOID().getName().equals(potentialMatch.getPOID().getName())) {
					foundMatchFlag = true;
					if (type.equals("") && !left.getPOID().getVersion().equals(potentialMatch.getPOID().getVersion())) {
						// Matching works as in hasSameNamedEntity, but a version mismatch leads to
						// a key, value and type comparison instead of a recursive diff.
						reportKeyValueDiff((KeyValue) left, (KeyValue) potentialMatch, value, type);
					}
				}
			}
		}
		return foundMatchFlag;
	}

	protected boolean sameVersion(EarlyBoundObject left, EarlyBoundObject right) {
		return stringsEqual(left.getPOID().getVersion(), right.getPOID().getVersion());
	}

	protected boolean hasSameName(EarlyBoundObject left, EarlyBoundObject right) {
		return stringsEqual(left.getPOID().getName(), right.getPOID().getName());
	}

	protected void setAttribute(EarlyBoundObject usableTarget, String key, Object objectValue, Object value) {
		// Unlike applyValue, the branch is picked by objectValue's type but value is what gets
		// stored, so callers can pass null as value to clear an attribute while objectValue still
		// chooses the setter.
		if (objectValue instanceof Collection) {
			usableTarget.setListAttribute(key, (Collection) value);
		} else if (objectValue instanceof EarlyBoundObject) {
			usableTarget.setObjectAttribute(key, (EarlyBoundObject) value);
		} else {
			invokeSetter(key, objectValue, value, usableTarget);
		}
	}

	protected void reportKeyValueDiff(KeyValue left, KeyValue right, Object value, String type) {
		// Only add this as a change if some value is different
		if (!left.getKey().equals(right.getKey()) || !left.getValue().equals(right.getValue()) || !left.getTypeX().equals(right.getTypeX())) {
			addNode(left.getClass().toString(), left, left, value, "");
			state.setActive(false);
		}
	}

	protected boolean hasEqualElement(Object leftValue, Collection rightCollection, Object value, String type) {
		// The comparison method is looked up by a name built from the value's class
		StringBuffer methodNameFragment = new StringBuffer(RuntimeContext.decodeString(""));
		methodNameFragment.append(leftValue.getClass().toString().substring(leftValue.getClass().toString().lastIndexOf(".") + 1));
		methodNameFragment.append(AlarmRecord.decryptString(""));
		for (Iterator iterator = rightCollection.iterator(); iterator.hasNext();) {
			Object rhsValue = iterator.next();
			if (rhsValue.getClass().equals(leftValue.getClass())) {
				Class classArray[] = new Class[2];
				classArray[0] = leftValue.getClass();
				classArray[1] = rhsValue.getClass();
				Object[] valueFrag = new Object[2];
				valueFrag[0] = leftValue;
				valueFrag[1] = rhsValue;
				try {
					// The method must be public on the runtime class and take two parameters of
					// exactly the element's class. A failed lookup or call is printed and the next
					// element is tried, so it counts as no match.
					Method specifcMethod = this.getClass().getMethod(methodNameFragment.toString(), classArray);
					boolean result = ((Boolean) specifcMethod.invoke(this, valueFrag)).booleanValue();
					if (result) {
						return true;
					}
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
		}
		return false;
	}

	protected void invokeSetter(String fragment, Object arg, Object value, EarlyBoundObject usableTarget) {
		Class targetClass = usableTarget.getAPIClass();
		try {
			// The parameter type comes from arg's runtime class and getMethod needs an exact
			// match, so a setter declared with a primitive or a supertype parameter is not found;
			// the error is printed, not thrown.
			String methodName = "set" + fragment.substring(0, 1).toUpperCase() + fragment.substring(1);
			Class argClass = arg.getClass();
			Class[] parameterArray = new Class[1];
			parameterArray[0] = argClass;
			Method method = targetClass.getMethod(methodName, parameterArray);
			Object[] args = new Object[1];
			args[0] = value;
			method.invoke(usableTarget, args);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	protected synchronized void addNode(String fileName, Object aNode, Object data, Object value, String type) {
		// Both the new record's extra and each visited node's default value must be non-null,
		// because toString is called on each.
		AttributeRecord newRecord = new AttributeRecord(fileName, aNode, data, value, type);
		Enumeration enumerator = changeTree.depthFirstEnumeration();
		while (enumerator.hasMoreElements()) {
			DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) enumerator.nextElement();
			AttributeRecord iterRecord = (AttributeRecord) treeNode.getUserObject();
			iterRecord.getDefaultValue().toString();
			newRecord.getExtra().toString();
			// The record is attached under the first node, in depth-first order, whose default
			// value is the same instance as the new record's extra; if no node matches, the record
			// is dropped from the tree.
			if (iterRecord.getDefaultValue() != newRecord.getExtra()) {
				continue;
			}
			treeNode.add(new DefaultMutableTreeNode(newRecord));
			// When the parent's extra is the same instance as the new record's default value, the
			// method returns without checking type, so the pair stays active.
			if (iterRecord.getExtra() == newRecord.getDefaultValue()) {
				return;
			}
			break;
		}
		// Records of the types tested here mark the compared pair as inactive, and compareObjects
		// then reports this through state.isReady().
		if (type.equals("") || type.equals("") || type.equals("")) {
			state.setActive(false);
		}
	}

	public boolean arraysEqual(Object[] left, Object[] right) {
		// Element-wise equals, so elements that are Doubles or Dates are compared exactly, without
		// tolerances.
		return Arrays.equals(left, right);
	}

	public boolean bytesEqual(byte[] left, byte[] right) {
		return Arrays.equals(left, right);
	}

	protected boolean isEqual(Object value, Object value2) {
		// Picks a tolerance check by type: two Doubles 1e-9 apart are equal under the default
		// 1e-8. Mixed types, such as a Double and a Float, fall through to equals.
		if ((value instanceof Double) && (value2 instanceof Double)) {
			return doublesClose((Double) value, (Double) value2);
		} else if ((value instanceof Float) && (value2 instanceof Float)) {
			return floatsClose((Float) value, (Float) value2);
		} else if ((value instanceof Date) && (value2 instanceof Date)) {
			return datesClose((Date) value, (Date) value2);
		} else if ((value instanceof String) && (value2 instanceof String)) {
			return stringsEqual((String) value, (String) value2);
		}
		return valuesEqual(value, value2);
	}

	public EarlyBoundObject mergeInto(EarlyBoundObject baseObject, EarlyBoundObject rightObject, EarlyBoundObject leftObject) {
		// rightObject is changed in place and returned; no copy is made here.
		EarlyBoundObject usableTarget = rightObject;
		HashMap rightHandProperties = collectProperties(baseObject);
		Set keys = rightHandProperties.keySet();
		for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			Object value = rightHandProperties.get(key);
			AttributeRecord attributeRecord = findNamedNode(leftObject, baseObject, key);
			if (attributeRecord == null) {
				// Untracked simple values of the base object are copied as they are
				if (baseObject == leftObject) {
					if (!(value instanceof EarlyBoundObject)) {
						setAttribute(usableTarget, key, value, value);
					}
				}
				continue;
			}
			if (attributeRecord.getLabel().equals("")) {
				// One label clears the attribute by passing null as value, and the other applies
				// the recorded value through applyValue.
				setAttribute(usableTarget, key, attributeRecord.getValue(), null);
				continue;
			}
			if (attributeRecord.getLabel().equals("")) {
				applyValue(usableTarget, key, attributeRecord.getValue());
			}
		}
		// A second pass over the whole tree applies every record that findNode matches for this
		// pair, using each record's own key.
		Enumeration enumeration = changeTree.breadthFirstEnumeration();
		while (enumeration.hasMoreElements()) {
			AttributeRecord attributeRecord = findNode(leftObject, baseObject, enumeration);
			if (attributeRecord == null) {
				continue;
			}
			setAttribute(usableTarget, attributeRecord.getKey(), attributeRecord.getValue(), attributeRecord.getValue());
		}
		for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			Object value = rightHandProperties.get(key);
			if (value instanceof EarlyBoundObject) {
				// Nested objects are merged into themselves, with the current base as the parent
				// that findNamedNode and findNode match against.
				mergeInto((EarlyBoundObject) value, (EarlyBoundObject) value, baseObject);
			}
		}
		return usableTarget;
	}

	@Override
	public ModelHolder getTypeInfo() {
		// Holds the ObjectPair that compareObjects stores, so callers can pass it back to
		// resolveReference.
		return session;
	}

	protected EarlyBoundObject copyObject(EarlyBoundObject baseObject) {
		Constructor constructor = null;
		Class baseObjectClass = baseObject.getClass();
		EarlyBoundObject newInstance = null;
		Class classArray[] = new Class[2];
		classArray[0] = ObjectSet.class;
		classArray[1] = String.class;
		try {
			// The runtime class must have a public constructor taking ObjectSet and String;
			// otherwise the error is printed and null is returned.
			constructor = baseObjectClass.getConstructor(classArray);
			newInstance = (EarlyBoundObject) constructor.newInstance(new Object[]{baseObject.getObjectSet(), baseObject.getPOID().getName()});
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return newInstance;
	}

	protected List collectDiffs(String name, Collection lhsCollection, Collection rhsCollection, Object value, String type, ArrayList differenceList) throws TypeNotImplementedException, LicenseExpiredException {
		// Only finds elements of lhs that have no match in rhs; diffCollections calls it again
		// with the sides swapped to catch the other direction.
		for (Iterator iterator = lhsCollection.iterator(); iterator.hasNext();) {
			Object leftHandValue = iterator.next();
			boolean elementExists = false;
			// KeyValue is tested before EarlyBoundObject, so entries that are both use key-value
			// matching; any other element type that is not a simple type stops the diff with
			// TypeNotImplementedException.
			if (leftHandValue instanceof KeyValue) {
				elementExists = hasMatchingKeyValue((EarlyBoundObject) leftHandValue, rhsCollection, value, type);
			} else if (leftHandValue instanceof EarlyBoundObject) {
				elementExists = hasSameNamedEntity((EarlyBoundObject) leftHandValue, rhsCollection, value, type);
			} else if (simpleTypes.contains(leftHandValue.getClass())) {
				elementExists = hasEqualElement(leftHandValue, rhsCollection, value, type);
			} else {
				throw new TypeNotImplementedException(leftHandValue.getClass().toString());
			}
			if (!elementExists) {
				differenceList.add(new AttributeRecord(name, leftHandValue, lhsCollection, value, type));
			}
		}
		// Returns the same list it was given, now holding one record for each unmatched element.
		return differenceList;
	}

	public void diffCollections(Collection lhsCollection, Collection rhsCollection, String attributeName, EarlyBoundObject baseObject, Object value) throws TypeNotImplementedException, LicenseExpiredException {
		// Differences in both directions are collected in one list
		ArrayList firstDiffList = new ArrayList();
		// Example: lhs [a, b] and rhs [b, c] leave a unmatched in the first pass and c in the
		// second, so the list holds two records and one node is added.
		collectDiffs(attributeName, lhsCollection, rhsCollection, value, "", firstDiffList);
		collectDiffs(attributeName, rhsCollection, lhsCollection, value, "", firstDiffList);

		if (firstDiffList.size() > 0) {
			// A single node stands for the whole collection no matter how many elements differ;
			// the list is only used to decide whether the node is added.
			addNode(attributeName, rhsCollection, value, value, "");
		}
	}

	public DiffEngine(Map options) {
		try {
			active = true;
			session = new ModelHolder();
			Class referenceByteClass = byte[].class;
			this.byteArrayClass = referenceByteClass;
			this.options = options;
			// "Level" must be present as an Integer, or the unboxing fails; the failure is caught
			// below and rethrown.
			level = ((Integer) options.get("Level")).intValue();
			HashMap tolerances = (HashMap) options.get("Tolerances");
			if (tolerances != null) {
				// Entries under "Tolerances" replace the defaults by name, so each value must be
				// of the type its getter casts to, such as a Float under "Float".
				for (Iterator it = tolerances.keySet().iterator(); it.hasNext();) {
					String name = (String) it.next();
					this.tolerances.put(name, tolerances.get(name));
				}
			}
			// Expiry check
			Date now = new Date();
			Date then = new Date(1569967200978L);
			// Construction fails once the current time passes the fixed instant set here.
			if (now.after(then)) {
				throw new Throwable(AlarmRecord.decryptString(""));
			}
		} catch (Throwable thrown) {
			// Rethrows any Throwable unchanged, including checked ones, although the constructor
			// declares none.
			throw sneakyThrow(thrown);
		}
	}

	public EarlyBoundObject applyChanges(EarlyBoundObject rightObject, EarlyBoundObject baseObject) throws LicenseExpiredException {
		EarlyBoundObject usableTarget = rightObject;
		// Same steps as mergeInto, but properties are read from rightObject, records are looked up
		// with baseObject as extra, and untracked values are never copied.
		HashMap rightHandProperties = collectProperties(rightObject);
		Set keys = rightHandProperties.keySet();
		for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			Object value = rightHandProperties.get(key);
			AttributeRecord attributeRecord = findNamedNode(baseObject, rightObject, key);
			if (attributeRecord == null) {
				continue;
			}
			if (attributeRecord.getLabel().equals("")) {
				setAttribute(usableTarget, key, attributeRecord.getValue(), null);
				continue;
			}
			if (attributeRecord.getLabel().equals("")) {
				applyValue(usableTarget, key, attributeRecord.getValue());
			}
		}
		Enumeration enumeration = changeTree.breadthFirstEnumeration();
		while (enumeration.hasMoreElements()) {
			AttributeRecord attributeRecord = findNode(baseObject, rightObject, enumeration);
			if (attributeRecord == null) {
				continue;
			}
			setAttribute(usableTarget, attributeRecord.getKey(), attributeRecord.getValue(), attributeRecord.getValue());
		}
		for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			Object value = rightHandProperties.get(key);
			if (value instanceof EarlyBoundObject) {
				// Nested objects are updated with the current target as their base, so
				// findNamedNode looks for records whose extra is the parent object.
				applyChanges((EarlyBoundObject) value, usableTarget);
			}
		}
		return usableTarget;
	}

	public boolean doublesClose(Double left, Double right) {
		// Same strict test as floatsClose: with the default 1e-8, values 5e-9 apart are equal,
		// while values 2e-8 apart are not.
		double tolerance = ((Double) tolerances.get("Double")).doubleValue();
		if (Math.abs(left.doubleValue() - right.doubleValue()) < tolerance) {
			return true;
		}
		return false;
	}

	protected void diffMaps(EarlyBoundObject left, EarlyBoundObject right, Object value, HashMap lhsMap, HashMap rhsMap) throws TypeNotImplementedException, LicenseExpiredException {
		Iterator iterator;
		for (iterator = lhsMap.keySet().iterator(); iterator.hasNext(); ) {
			String key = (String) iterator.next();
			// Key missing on the right-hand side
			if (!rhsMap.containsKey(key)) {
				Object lhsValue = lhsMap.get(key);
				Object rhsValue = lhsValue;
				addNode(key, rhsValue, left, value, "");
				continue;
			}
			Object lhsValue = lhsMap.get(key);
			Object rhsValue = rhsMap.get(key);
			if (lhsValue instanceof EarlyBoundObject) {
				// At level 3 nested entities are compared by diffObjects
				if (level == 3) {
					continue;
				}
				EarlyBoundObject lhsEntity = (EarlyBoundObject) lhsValue;
				// At level 2 nested objects count as changed only if their POIDs differ, and the
				// node stores the left object's POID.
				if (!hasSameId(lhsEntity, (EarlyBoundObject) rhsValue)) {
					addNode(key, lhsEntity.getPOID(), lhsEntity, value, "");
				}
			} else if (lhsValue instanceof IndexedValue) {
				IndexedValue lhsKeyValue = (IndexedValue) lhsValue;
				IndexedValue rhsKeyValue = (IndexedValue) rhsValue;
				// Compare the wrapped values
				Object leftKVValue = lhsKeyValue.getValue();
				Object rightKVValue = rhsKeyValue.getValue();
				// Wrapped values are compared with plain equals, so a Double wrapped in an
				// IndexedValue gets no tolerance.
				boolean kvValueOk = valuesEqual(leftKVValue, rightKVValue);
				if (!kvValueOk) {
					addNode(key, rhsKeyValue, left, value, "");
				}
			} else if (simpleTypes.contains(lhsValue.getClass())) {
				boolean valuesOk = isEqual(lhsValue, rhsValue);
				if (!valuesOk) {
					addNode(key, rhsValue, left, value, "");
				}
			} else if (lhsValue instanceof Collection) {
				diffCollections(((Collection) lhsValue), (Collection) rhsValue, key, left, value);
			} else if (lhsValue.getClass().isArray()) {
				// byte[] is checked separately because a primitive array cannot be cast to
				// Object[].
				if (lhsValue.getClass() == byteArrayClass) {
					if (!bytesEqual((byte[]) lhsValue, (byte[]) rhsValue)) {
						addNode(key, rhsValue, left, value, "");
					}
				} else if (!arraysEqual((Object[]) lhsValue, (Object[]) rhsValue)) {
					addNode(key, rhsValue, left, value, "");
				}
			} else {
				// Any other property type stops the whole comparison with
				// TypeNotImplementedException.
				throw new TypeNotImplementedException(lhsValue.getClass().getName());
			}

		}
	}

	protected void fillMissing(EarlyBoundObject left, EarlyBoundObject right, Object value, HashMap lhsMap, HashMap rhsMap) {
		// Mirrors the missing-key branch of diffMaps for the other side: keys only on the right
		// are recorded with the right value under left's node.
		for (Iterator iterator = rhsMap.keySet().iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			if (lhsMap.containsKey(key)) {
				continue;
			}
			Object rhsValue = rhsMap.get(key);
			addNode(key, rhsValue, left, value, "");
		}
	}

	@Override
	public EarlyBoundObject resolveReference(EarlyBoundObject target, ModelHolder model, int mode) throws LicenseExpiredException {
		// The stored pair must report depth 3, so only a full recursive comparison can be applied;
		// its tree then replaces this engine's own.
		if (model.getValue().getDepth() != 3) {
			throw new LicenseExpiredException(RuntimeContext.decodeString(""));
		}
		changeTree = model.getValue().getTreeNode();
		EarlyBoundObject result = null;
		if (mode == 1) {
			System.out.println(AlarmRecord.decryptString("") + target);
			// Mode 1 applies the tree to the target in place, with the target as both the object
			// and its base.
			return applyChanges(target, target);
		}
		if (mode == 2) {
			// Mode 2 builds a fresh instance, gives it the target's nested references, then merges
			// the recorded changes into it; any other mode returns null.
			result = mergeInto(target, copyProperties(target, copyObject(target)), target);
		}
		return result;
	}

	@Override
	public boolean compareObjects(EarlyBoundObject lhsObject, EarlyBoundObject rhsObject) throws TypeNotImplementedException, LicenseExpiredException {
		// Each call replaces the state and starts a new tree rooted at a base record for lhs, so
		// records from earlier comparisons are dropped.
		state = new ObjectPair(lhsObject, rhsObject, level);
		AttributeRecord newRecord = new AttributeRecord("base", lhsObject, lhsObject, lhsObject, "");
		changeTree = new DefaultMutableTreeNode(newRecord);
		if (level == 1) {
			// Level 1 only compares POIDs and builds no property nodes; a level outside 1 to 3
			// compares nothing and leaves the tree with just its root.
			active = hasSameId(lhsObject, rhsObject);
			state.setActive(active);
		} else if (level == 2) {
			diffEntities(lhsObject, rhsObject);
		} else if (level == 3) {
			diffObjects("base", lhsObject, rhsObject, lhsObject);
		}
		state.setTreeNode(changeTree);
		session.setValue(state);
		return state.isReady();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
