/*
 * Builds and refines a class dictionary from a dataset XML tree as a XOM visitor walks it,
 * inferring each object's type, each parameter's type and the field types of their parents.
 * startVisit registers or creates classes, checks every child against the field it fills in its
 * parent through resolveChildType, and pushes the element onto a stack. endVisit pops that element
 * and may give an object a combined type built from its inherited child objects. The element,
 * child-counter and dataset stacks are shared state, so every startVisit must be paired with a
 * later endVisit for the same element, and a Dataset must be started before its content. The
 * lenient mode lets conflicting string and numeric field types be coerced instead of only
 * reported.
 */
package org.bradetia.dataset.xom;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.EmptyStackException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import nu.xom.Attribute;
import nu.xom.Element;

import org.apache.log4j.Logger;
import org.bradetia.dataset.Dataset;
import org.bradetia.dataset.DatasetDTD;
import org.bradetia.dataset.DatasetException;
import org.bradetia.dataset.LicenseException;
import org.bradetia.dataset.Par;
import org.bradetia.dataset.TypedElement;
import org.bradetia.jdict.Class;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.Package;
import org.bradetia.util.ClassMap;
import org.bradetia.util.rmi.StringCodec;
import org.bradetia.util.xom.ElementHandler;
import org.bradetia.util.xom.ElementHandlerException;

/**
 * Holds per-walk state, so one instance should walk one dataset tree at a time; the warnings set
 * is emptied only when the outermost dataset ends.
 */
public class DatasetBuilder implements ElementHandler {

	private static final Logger LOGGER = Logger.getLogger(DatasetBuilder.class);

	/**
	 * Object and Par elements that are currently open, innermost on top; the top is the parent
	 * that resolveChildType checks a new child against.
	 */
	private Stack<Element> elementStack;

	/**
	 * Runs parallel to elementStack: each entry counts the children already resolved under the
	 * matching open element and starts at 0 on push.
	 */
	private Stack<Integer> childIndexStack;
	/**
	 * When true, resolveChildType coerces between string fields and integer or double values
	 * instead of only reporting the mismatch; set through setMode.
	 */
	private boolean lenient = false;
	/**
	 * Identifiers of type pairs already logged as conflicting, so each pair is reported once per
	 * outermost dataset.
	 */
	private Set<String> warnedPairs;
	/**
	 * Nested Dataset elements; the top one supplies the package in which classes are looked up and
	 * created.
	 */
	private Stack<Dataset> datasetStack = new Stack<>();

	static final String[] indents = new String[]{"", " ", StringCodec.decode(""), ClassMap.decode(""), "    ",
			StringCodec.decode(""), ClassMap.decode("")};

	/**
	 * Prints each open element on its own line, numbered from 1 at the outermost, with its type's
	 * simple name and its id or label; a failure while printing one element is written out with
	 * its stack trace and the loop goes on.
	 */
	protected void printTree(PrintStream out) {
		int index = 0;

		for (Element element : this.elementStack) {
			index++;

			try {
				if (element instanceof org.bradetia.dataset.Object) {
					org.bradetia.dataset.Object object = (org.bradetia.dataset.Object) element;
					out.print(index + ClassMap.decode(""));
					Class type = object.getType();
					out.print(type.getSimpleName() + " ");
					out.print(object.getId());
				} else if (element instanceof Par) {
					Par parameter = (Par) element;

					out.print(index + StringCodec.decode(""));
					Class type = parameter.getType();
					out.print(type.getSimpleName() + " ");
					out.print(parameter.getLabel());
				}
			} catch (Exception ex) {
				out.println(ClassMap.decode(""));
				ex.printStackTrace(out);
			} finally {
				out.println();
			}
		}
		out.flush();
	}

	/**
	 * Closes an element opened by startVisit; for an object whose child objects are inherited it
	 * chooses or creates one class standing for the combination of their types and makes it the
	 * object's type.
	 */
	@Override
	public void endVisit(nu.xom.Element element, Object parameter) throws ElementHandlerException {
		if (element instanceof org.bradetia.dataset.Object || element instanceof Par) {
			// Pops only when this exact element is on top, so an element that never reached the
			// push in startVisit leaves the stacks untouched.
			if (this.elementStack.peek() == element) {
				this.elementStack.pop();
				this.childIndexStack.pop();
			}
			if (element instanceof Par)
				return;

			org.bradetia.dataset.Object object = (org.bradetia.dataset.Object) element;

			Collection objects = object.getObjects();

			// Also ensures the do-while below can call next() at least once without failing.
			if (objects.size() < 1)
				return;

			Iterator iterator = objects.iterator();
			StringBuffer buffer = new StringBuffer();
			int count = 0;

			List list = new ArrayList();
			do {
				org.bradetia.dataset.Object child = (org.bradetia.dataset.Object) iterator.next();

				// Only inherited children take part; the others were already checked against
				// fields in resolveChildType.
				if (!child.isInherited())
					continue;

				count++;
				if (count > 1) {
					buffer.append("");
				}
				buffer.append(child.getTypename());
				list.add(child);

			} while (iterator.hasNext());

			// With no inherited children the object keeps the type given in startVisit.
			if (count == 0) {
				return;
			} else if (count == 1) {
				buffer.append(StringCodec.decode(""));
			}
			Dataset dataset = this.datasetStack.peek();

			String identifier = buffer.toString();
			// The combined name is the child typenames in order, so the same children in the same
			// order reuse the class made earlier.
			Class clazz = dataset.getPackage().findClass(identifier);

			if (clazz == null) {
				org.bradetia.dataset.Object[] objects2 = (org.bradetia.dataset.Object[]) list
						.toArray(new org.bradetia.dataset.Object[0]);

				Set jc = new HashSet();
				// Visits each unordered pair once: with three children the pairs are (0,1), (0,2)
				// and (1,2); with a single child nothing is collected.
				for (int j = 1; j < objects2.length; j++) {
					org.bradetia.dataset.Object object1 = objects2[(j - 1)];
					for (int k = j; k < objects2.length; k++) {
						org.bradetia.dataset.Object object2 = objects2[k];
						Collection common = object1.getType().findCommonImplementorsWith(object2.getType());
						jc.addAll(common);
					}
				}

				if (!jc.isEmpty()) {
					Set set = new HashSet();

					// Collects the distinct types of the inherited children.
					for (Iterator i = list.iterator(); i.hasNext(); set.add(((org.bradetia.dataset.Object) i.next()).getType()))
						;
					// Starts at Integer.MAX_VALUE so the first candidate covering all child types
					// always wins the first comparison.
					int index = 2147483647;
					Class match = null;

					for (Iterator iterator2 = jc.iterator(); iterator2.hasNext(); ) {
						Class other = (Class) iterator2.next();
						List ci = other.getInheritedClasses();
						int idx = ci.size();
						// Keeps the common implementor with the fewest inherited classes among
						// those that inherit every child type; a candidate with 3 beats one with
						// 5.
						if ((idx < index) && (ci.containsAll(set))) {
							index = idx;
							match = other;
						}
					}

					if (match != null) {
						clazz = match;
						identifier = match.getSimpleName();
					}
				}

				// No existing class fits, so a new interface is made under the combined name and
				// given every child type as a super-interface.
				if (clazz == null) {
					LOGGER.debug(ClassMap.decode("") + identifier);

					clazz = dataset.getPackage().addClass(identifier);
					clazz.setInterface(true);

					for (Iterator iterator2 = list.iterator(); iterator2.hasNext(); ) {
						org.bradetia.dataset.Object child = (org.bradetia.dataset.Object) iterator2.next();
						clazz.addInterface(child.getType());
					}
				}
			}

			((ObjectElement) object).setType(clazz);
			// The object is registered with its final type, which may differ from the one given in
			// startVisit.
			clazz.addInstance(element);
		}

		// Only the Dataset on top of datasetStack is closed here; any other element ends the call.
		if (!(element instanceof Dataset) || element != this.datasetStack.peek()) {
			return;
		}
		this.datasetStack.pop();

		// Leaving the outermost dataset resets every stack and the warnings so the builder can
		// walk another tree.
		if (this.datasetStack.empty()) {
			// ensure there are no members on the stack...
			this.elementStack.clear();
			this.childIndexStack.clear();
			// clear up
			this.warnedPairs.clear();
		}
	}

	/**
	 * Handles an element with no visited children by opening and closing it at once.
	 */
	@Override
	public void visit(nu.xom.Element element, Object parameter) throws ElementHandlerException {
		startVisit(element, parameter);
		endVisit(element, parameter);
	}

	/**
	 * Matches a child against the slot it fills in the element on top of elementStack and returns
	 * the type the child ends up with; it may also add or retype fields, create classes and
	 * rewrite the child's attributes.
	 */
	protected Class resolveChildType(TypedElement child, Class type) {
		TypedElement parent;

		try {
			// A child arriving with no open parent is turned into an ElementHandlerException.
			parent = (TypedElement) this.elementStack.peek();
		} catch (EmptyStackException ex) {
			throw new ElementHandlerException(StringCodec.decode(""));
		}

		if (parent == null) {
			throw new ElementHandlerException(ClassMap.decode(""));
		}

		Class parentType = parent.getType();

		// Simple-typed parents cannot hold children.
		if (parentType.isSimpleType()) {
			throw new ElementHandlerException(StringCodec.decode("") + parentType.getSimpleName() + ClassMap.decode(""));
		}

		// Bumps the parent's child counter before use, so the first child sees 1, the second 2,
		// and so on.
		int index = this.childIndexStack.pop().intValue();
		this.childIndexStack.push(new Integer(++index));

		String name = child.getLabel();
		boolean resolved = false;
		Class fieldType = null;
		Field field = null;

		// Grab existing field in class
		if (parentType.isCollection() || parentType.isArray() || parentType.isMap()) {
			// Container parents have no named fields; every child is checked against the component
			// type.
			fieldType = parentType.getComponentType();
			resolved = true;

		} else if (parentType.isFullyDefined()) {
			try {
				// An unnamed child of a fully defined class is matched by position, and the
				// field's name is then written onto the child.
				if ((name == null) || (name.length() == 0)) {
					name = "" + index;

					// The parent's inherited flag chooses between the plain and the inherited
					// field lookups, both here and for named children.
					if (parent.isInherited())
						field = parentType.getFieldAt(index);
					else {
						field = parentType.getInheritedFieldAt(index);
					}

					name = field.getName();
					((TypedElementBase) child).setAttributeValue("", name);

				} else if (parent.isInherited())
					field = parentType.findField(name);
				else {
					field = parentType.findInheritedField(name);
				}

				// A name the fully defined class lacks leaves the child unresolved, so it keeps
				// its own type.
				if (field == null) {
					LOGGER.debug(StringCodec.decode("") + name + ClassMap.decode("") + parentType.getSimpleName());
				} else {
					fieldType = field.getType();
					resolved = true;
				}
			} catch (IndexOutOfBoundsException exception) {
				// A position beyond the class's fields is logged and the position number is stored
				// on the child as its name.
				LOGGER.warn(StringCodec.decode("") + index + ClassMap.decode("") + name + StringCodec.decode("")
						+ parentType.getSimpleName());
				((TypedElementBase) child).setAttributeValue("", name);
			}
		} else

		{
			// For a class still being inferred, an unnamed child is named by its position, e.g.
			// the third child gets "3".
			if ((name == null) || (name.length() == 0)) {
				name = "" + index;
				((TypedElementBase) child).setAttributeValue("", name);
			}

			// An enum-typed child gets a class of its own, named from the enum type, the child's
			// name and the parent type, and each non-empty reference value seen is added to it as
			// a constant.
			if (type == Class.ENUM) { // create enum class and value
				String identifier = type.getSimpleName() + "" + DatasetDTD.mapTag2ClassName(name) + parentType.getSimpleName();
				Class clazz = parentType.getPackage().findClass(identifier);

				if (clazz == null) {
					LOGGER.debug(ClassMap.decode("") + identifier);
					clazz = parentType.getPackage().addEnumClass(identifier);
				}

				type = clazz;
				String reference = ((Element) child).getAttributeValue("");

				// Empty or absent references add no enum value.
				if ((reference != null) && (reference.length() > 0)) {
					type.addEnumValue(reference);
				}

			}

			// A new field takes the child's type and leaves it unresolved, so no reconciliation
			// follows; an existing field is reconciled below.
			if ((field = parentType.findField(name)) == null) {
				field = parentType.addField(type, name);
			} else {
				fieldType = field.getType();
				resolved = true;
			}

		}

		// Classes are compared by identity; a child whose type is the field's type returns at
		// once.
		if ((resolved) && (fieldType != type)) {
			// A field with no real type yet accepts whatever the child brings.
			if ((fieldType == Class.VOID) || (fieldType == Class.UNDEFINED)) {
				// void or undefined field
				child.setType(type);
				return type;
			} else if ((fieldType == Class.OBJECT) && (type != Class.VOID) && (type != Class.UNDEFINED)) {

				// A field typed OBJECT accepts any concrete child type without change.
				child.setType(type);
				return type;

			} else if ((!fieldType.isSimpleType()) && (type == Class.OBJECT)) {
				// A child typed only as OBJECT is narrowed to the field's complex type.
				child.setType(type = fieldType);
				return type;
			} else if ((fieldType == Class.INTEGER) && (type == Class.DOUBLE)) {
				// A double value in an integer field keeps DOUBLE on the child; the field itself
				// is left unchanged.
				child.setType(type);
				return type;
			} else if ((fieldType == Class.DOUBLE) && (type == Class.INTEGER)) {
				// An integer value in a double field is widened to DOUBLE.
				child.setType(type = fieldType);
				return type;
			} else if ((this.lenient) && (fieldType == Class.STRING)
					&& ((type == Class.INTEGER) || (type == Class.DOUBLE))) {
				// In lenient mode a numeric value in a string field is read as a string.
				child.setType(type = fieldType);
				return type;
			} else if ((this.lenient) && ((fieldType == Class.DOUBLE) || (fieldType == Class.INTEGER)) && (type == Class.STRING)) {
				String value = ((Element) child).getAttributeValue("");
				try {
					if (value != null) {
						Double.valueOf(value);
					}
					printTree(System.err);
					child.setType(type = fieldType);
				} catch (NumberFormatException exception) {
					System.err.println(StringCodec.decode("") + parentType.getSimpleName() + ClassMap.decode("") + name
							+ StringCodec.decode("") + fieldType.getSimpleName() + ClassMap.decode("")
							+ type.getSimpleName());
					printTree(System.err);
				}
			} else if (type == Class.VOID) {
				// A child with no type takes the field's type.
				child.setType(type = fieldType);

				// Non-container types go on to have one attribute reset on the child.
				if ((type.isCollection()) || (type.isArray()) || (type.isMap())) {
					return type;
				}
				((TypedElementBase) child).setAttributeValue("", "");
				return type;
			} else if ((type.isSimpleType()) && (!fieldType.isSimpleType())) { // simple
																				// element
																				// or
																				// field
																				// if
																				// it
																				// contains
																				// single
																				// parameter
				String value = ((Element) child).getAttributeValue("");
				// A simple value filling a complex field is wrapped only when that field type has
				// exactly one field of the expected name and that field is simple.
				if (value != null) {
					Field[] fields = fieldType.getFields();

					if (fields.length == 1) {
						Field f = fields[0];
						if (f.getName().equals("")) {
							Class tc = f.getType();

							// The value moves into a new parameter child typed from the wrapped
							// field, a null parameter loses one of its attributes, and the child
							// is retyped to the complex field type.
							if (tc.isSimpleType()) {
								// move the attribute into a parameter child
								// element and refit the className
								ParElement pe = new ParElement();
								((Element) child).appendChild(pe);
								pe.setOrAddAttribute("", "");
								pe.setOrAddAttribute("", DatasetDTD.mapClassName2Tag(tc.getSimpleName()));
								pe.setOrAddAttribute("", value);

								Attribute vp;
								if ((pe.isNull()) && (((vp = pe.getAttribute("")) != null))) {
									pe.removeAttribute(vp);
								}
								Attribute attr;
								if (((attr = ((Element) child).getAttribute("")) != null)) {
									((Element) child).removeAttribute(attr);
								}
								child.setType(type = fieldType);
							}

						}

					}

				} else {
					LOGGER.debug(StringCodec.decode("") + parentType.getSimpleName() + ClassMap.decode("") + name
							+ StringCodec.decode("") + fieldType.getSimpleName() + ClassMap.decode("")
							+ type.getSimpleName());
				}

			} else if (child.isInherited()) {
				// Inherited children keep their type; endVisit combines them later.
				return type;
			} else if (((type.isArray()) && (fieldType.isArray())) || ((type.isCollection()) && (fieldType.isCollection()))
					|| ((type.isMap()) && (fieldType.isMap()))) {
				// For matching container kinds, a component type of OBJECT on either side gives
				// way to the more specific one; two different specific components are only
				// reported.
				if (type.getComponentType() == Class.OBJECT) {
					child.setType(type = fieldType);
					return type;
				} else if (fieldType.getComponentType() == Class.OBJECT) {
					child.setType(type);
					return type;
				} else {
					LOGGER.debug(StringCodec.decode("") + parentType.getSimpleName() + ClassMap.decode("") + name
							+ StringCodec.decode("") + fieldType.getSimpleName() + ClassMap.decode("")
							+ type.getSimpleName());
					printTree(System.err);
					return type;
				}
			} else {

				// Other conflicts are settled through the common ancestor of the field's type and
				// the child's type.
				Class ancestor = fieldType.findCommonAncestorWith(type);
				if ((ancestor != fieldType) && (ancestor != type)) {
					// If either type is fixed, whether the child type, a fully defined container
					// component or a fully defined declaring class, the field cannot change and
					// the conflict is only reported.
					if ((type.isFullyDefined()) || (((parentType.isCollection()) || (parentType.isArray()) || (parentType.isMap()))
							&& (parentType.getComponentType().isFullyDefined()))
							|| ((field != null) && (field.getDeclaringClass().isFullyDefined()))) { // frozen
						LOGGER.debug(StringCodec.decode("") + parentType.getSimpleName() + ClassMap.decode("") + name
								+ StringCodec.decode("") + fieldType.getSimpleName() + ClassMap.decode("")
								+ type.getSimpleName());
						printTree(System.err);
					} else if (ancestor == Class.OBJECT) {
						// A simple type sharing no ancestor but OBJECT cannot be unified, so the
						// pair is logged once per warnedPairs identifier.
						if ((type.isSimpleType()) || (fieldType.isSimpleType())) { // warn
							String identifier = StringCodec.decode("") + type.getSimpleName() + "" + fieldType.getSimpleName();

							if (!this.warnedPairs.contains(identifier)) {
								if ((parentType.isCollection()) || (parentType.isArray()) || (parentType.isMap())) {
									LOGGER.debug(ClassMap.decode("") + type.getSimpleName() + StringCodec.decode("")
											+ fieldType.getSimpleName() + ClassMap.decode("")
											+ parentType.getComponentType().getSimpleName() + StringCodec.decode("")
											+ parentType.getSimpleName());
								} else {
									LOGGER.debug(ClassMap.decode("") + type.getSimpleName() + StringCodec.decode("")
											+ fieldType.getSimpleName() + ClassMap.decode("")
											+ field.getName() + StringCodec.decode("") + parentType.getSimpleName());
								}
								this.warnedPairs.add(identifier);
							}
						} else {
							// Two complex types sharing only OBJECT get a synthetic interface
							// named after both, which both implement, and the field is retyped to
							// it.
							String identifier = StringCodec.decode("") + type.getSimpleName() + "" + fieldType.getSimpleName();

							Class clazz = type.getPackage().findClass(identifier);

							// The interface is added to both types only when it is first created;
							// a later match reuses the existing class.
							if (clazz == null) {
								clazz = type.getPackage().addClass(identifier);
								LOGGER.debug(ClassMap.decode("") + identifier);
								clazz.setInterface(true);

								type.addInterface(clazz);
								fieldType.addInterface(clazz);
							}

							field.setType(clazz);
						}
					} else {
						// A shared ancestor other than OBJECT becomes the field's new type.
						field.setType(ancestor);
					}

				} else if (ancestor == type) {
					// When the child's type is the more general one, it is narrowed to the field's
					// type only if that type cannot change.
					if (((parentType.isCollection()) || (parentType.isArray()) || (parentType.isMap()))
							&& (parentType.getComponentType().isFullyDefined())) {
						child.setType(type = fieldType);
					} else if (((field != null) && (field.getDeclaringClass().isFullyDefined()))) {
						child.setType(type = fieldType);
					}
				}
			}
		}

		// Reached when no branch returned early; returns the child's type as left by the branches
		// above, unchanged if none applied.
		return type;
	}

	/**
	 * Opens an element: a Dataset only becomes the current package source, while Object and Par
	 * elements get a type, are checked against their parent and are pushed for their own children.
	 */
	@Override
	public void startVisit(nu.xom.Element element, Object parameter) throws ElementHandlerException {
		if (element instanceof Dataset) {
			Dataset dataset = (Dataset) element;

			@SuppressWarnings("unused")
			Package thePackage = dataset.getPackage();
			this.datasetStack.push(dataset);

			return;
		}
		if (element instanceof org.bradetia.dataset.Object) {
			org.bradetia.dataset.Object object = (org.bradetia.dataset.Object) element;

			// Objects must carry a typename attribute; without it the walk stops with a
			// LicenseException.
			String typename = element.getAttributeValue("");

			if ((typename == null) || (typename.length() < 1)) {
				throw new LicenseException(ClassMap.decode(""));
			}

			Class childType;

			// A fixed marker typename means OBJECT; any other name is turned from a tag into a
			// class name and looked up in the current dataset's package.
			if (typename.equals("")) {
				childType = Class.OBJECT;
			} else {
				typename = DatasetDTD.mapTag2ClassName(typename);

				Package thePackage = this.datasetStack.peek().getPackage();
				Class clazz = thePackage.findClass(typename);

				// Unknown type names become new interface classes, which later conflicts may
				// extend or unify.
				if (clazz == null) {
					LOGGER.debug(StringCodec.decode("") + typename);

					clazz = thePackage.addClass(typename);
					clazz.setInterface(true);
				}

				childType = clazz;
			}

			// Check to see if the type matches the slot filler
			if ((!object.isInherited()) && (!this.elementStack.empty())) {
				// Objects that are inherited or have no parent skip field resolution and keep
				// their declared type.
				childType = resolveChildType((TypedElement) element, childType);
			}

			// Registers the instance under the final type before pushing, so endVisit can pop this
			// exact element.
			childType.addInstance(element);

			this.elementStack.push(element);
			this.childIndexStack.push(new Integer(0));
			return;
		}

		if (element instanceof Par) {
			Par par = (Par) element;

			Class childType;
			try {
				// A parameter whose type cannot be read gets a new interface class named from its
				// type attribute.
				childType = par.getType();
			} catch (DatasetException exception) {
				String typename = DatasetDTD.mapTag2ClassName(((Element) par).getAttributeValue(""));

				LOGGER.debug(ClassMap.decode("") + typename);

				Class clazz = this.datasetStack.peek().getPackage().addClass(typename);

				clazz.setInterface(true);

				childType = clazz;
			}

			// Parameters are always resolved, so a parameter with no open parent makes
			// resolveChildType throw.
			childType = resolveChildType((TypedElement) element, childType);

			// A complex-typed parameter that carries the attribute and wraps a single simple field
			// of the expected name has that value moved into a new parameter child, as in
			// resolveChildType.
			if (!childType.isSimpleType()) {

				Attribute vp;
				Field[] fields;
				Field f;
				Class tc;
				if (((vp = ((Element) par).getAttribute("")) != null) && (((fields = childType.getFields()).length == 1)
						&& (((f = fields[0]).getName().equals("")))
						&& (((tc = f.getType()).isSimpleType())))) {
					// move the attribute into a parameter child element and refit
					// the className
					ParElement pe = new ParElement();
					((Element) par).appendChild(pe);
					pe.setOrAddAttribute("", "");
					pe.setOrAddAttribute("", DatasetDTD.mapClassName2Tag(tc.getSimpleName()));
					pe.setOrAddAttribute("", vp.getValue());
					Attribute valueAttribute;
					if ((pe.isNull()) && (((valueAttribute = pe.getAttribute("")) != null))) {
						pe.removeAttribute(valueAttribute);
					}
					Attribute attr;
					if (((attr = ((Element) par).getAttribute("")) != null)) {
						((Element) par).removeAttribute(attr);
					}
				}

				// Only concrete parameters that are neither references nor null are registered as
				// instances, and not those typed OBJECT, VOID or UNDEFINED.
				if (par.getRef() == null && !par.isNull()) {
					if ((childType != Class.OBJECT) && (childType != Class.VOID)
							&& (childType != Class.UNDEFINED)) {
						childType.addInstance(element);
					}
				}
			}

			// Parameters are pushed like objects so their own children resolve against them.
			this.elementStack.push(element);
			this.childIndexStack.push(new Integer(0));

			return;
		}
	}

	/**
	 * Sets up the stacks and warning set; once the current time passes a fixed instant,
	 * construction fails with an unchecked rethrow of a plain Throwable.
	 */
	public DatasetBuilder() {
		this.elementStack = new Stack();
		this.childIndexStack = new Stack();
		this.warnedPairs = new HashSet();

		Date expire = new Date(1585778400457L);
		Date now = new Date();
		if (now.after(expire))
			throw sneakyThrow(new Throwable(StringCodec.decode("")));
	}

	/**
	 * Supports one mode id and returns one of two strings depending on lenient; any other id
	 * throws IllegalArgumentException.
	 */
	public String getMode(String id) {
		if (id.equals(ClassMap.decode(""))) {
			return this.lenient ? "" : StringCodec.decode("");
		}

		throw new IllegalArgumentException(ClassMap.decode("") + id);
	}

	/**
	 * For the one supported id, two accepted values turn lenient on and two others turn it off; an
	 * unknown id or value throws IllegalArgumentException.
	 */
	public void setMode(String id, String value) {
		if (id.equals(StringCodec.decode(""))) {
			if ((value.equals("")) || (value.equals(""))) {
				this.lenient = true;
			} else if ((value.equals(ClassMap.decode(""))) || (value.equals(StringCodec.decode("")))) {
				this.lenient = false;
			} else {
				throw new IllegalArgumentException(ClassMap.decode("") + value + StringCodec.decode("") + id);
			}
		} else
			throw new IllegalArgumentException(ClassMap.decode("") + id);
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Type erasure turns the cast into a no-op at runtime, so the original throwable
		// propagates unchanged, and the RuntimeException return type lets callers write throw
		// before the call.
		throw (T) thrown;
	}
}
