/*
 * Infers classes for the objects and parameters of a dataset element tree as it is walked, and
 * registers them in the package of the innermost open dataset. startVisit finds or creates a class
 * for each element and, once a parent is open, calls resolveType to reconcile it with what the
 * parent already declares for that child slot (a field or a container component). endVisit closes
 * the element and, for objects whose children are inherited objects, gives the object a shared
 * interface type, either an existing common implementor or a new interface. The handler keeps
 * three stacks: open datasets, open elements and their child counters, kept in step. Each
 * startVisit needs a matching endVisit, and a Dataset must be started before its objects. All
 * state is cleared when the outermost dataset ends.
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
import org.bradetia.dataset.DatasetElement;
import org.bradetia.dataset.DatasetException;
import org.bradetia.dataset.Par;
import org.bradetia.dataset.TypedElement;
import org.bradetia.jdict.Class;
import org.bradetia.jdict.Field;
import org.bradetia.util.rmi.LicenseException;
import org.bradetia.util.thread.EventVariable;
import org.bradetia.util.xom.ElementHandler;
import org.bradetia.util.xom.ElementHandlerException;

/**
 * Element handler that infers the classes of the objects and parameters of a dataset
 * and registers them in the dataset's package.
 *
 * @see org.bradetia.jdict.Package
 */
public class TypeInferenceHandler implements ElementHandler {

	/**
	 * One counter per open element, kept parallel to elementStack; resolveType increments the top
	 * before using it, so the first child of an element gets index 1.
	 */
	private Stack<Integer> indexStack;
	
	/**
	 * Conflict keys already logged, so each pair of simple type names is reported once until the
	 * outermost dataset ends.
	 */
	private Set<String> reportedKeys;
	
    private static final Logger log = Logger.getLogger(TypeInferenceHandler.class);

	/**
	 * Prints one line per open element, from the bottom of the stack up, with a 1-based position,
	 * the type's simple name and the object id or parameter label. Elements of other kinds print
	 * an empty numbered line. The finally block ends the line even when reading an element throws
	 * and its trace is printed.
	 */
	protected void printStack(PrintStream out) {
		int counter = 0;
		Iterator<Element> it = elementStack.iterator();
		while (it.hasNext()) {
			counter++;
			Element elm = it.next();
			try {
				if (elm instanceof org.bradetia.dataset.Object) {
					org.bradetia.dataset.Object obj = (org.bradetia.dataset.Object) elm;
					out.print(counter + LicenseException.decrypt(""));
					out.print(obj.getType().getSimpleName() + " ");
					out.print(obj.getId());
				} else if (elm instanceof Par) {
					Par prm = (Par) elm;
					out.print(counter + EventVariable.decode(""));
					out.print(prm.getType().getSimpleName() + " ");
					out.print(prm.getLabel());
				}
			} catch (Exception e) {
				out.println(LicenseException.decrypt(""));
				e.printStackTrace(out);
			} finally {
				out.println();
			}
		}
		out.flush();
	}
	
    static final String[] indents = new String[] { "", " ", EventVariable.decode(""), LicenseException.decrypt(""), "    ", EventVariable.decode(""), LicenseException.decrypt("")};
		
	/**
	 * Open Object and Par elements, innermost on top; resolveType treats the top as the parent of
	 * the element being resolved.
	 */
	private Stack<Element> elementStack;
	/**
	 * The top dataset supplies the package in which classes are looked up and added.
	 */
	private Stack<Dataset> datasetStack;

	/**
	 * Changed only through setOption. When true, resolveType lets a string slot absorb numbers and
	 * a numeric slot absorb strings that parse as numbers.
	 */
	private boolean coerceStrings = false;
	
	/**
	 * Returns the type to use for a child element, given the type inferred from the element
	 * itself. It may retype the element, add or retype a field of the parent, or move the
	 * element's value into a new child. The parent must be on top of elementStack; an empty stack,
	 * a null top or a simple-typed parent throws ElementHandlerException.
	 */
	protected Class resolveType(TypedElement element, Class type)	{
		
		Class elementType;
		TypedElement currentElement;
		try {
			currentElement = (TypedElement) elementStack.peek();
		} catch (EmptyStackException e) {
			throw new ElementHandlerException(EventVariable.decode(""));
		}
		if (currentElement == null) {
			throw new ElementHandlerException(LicenseException.decrypt(""));
		}
		int index = 0; 
		elementType = currentElement.getType();
		if (elementType.isSimpleType()) {
			throw new ElementHandlerException(EventVariable.decode("") + elementType.getSimpleName() + LicenseException.decrypt(""));
		}
		// Advances the parent's child counter even when no field is found, so positions stay
		// aligned with the order of the children.
		index = indexStack.pop().intValue();
		indexStack.push(new Integer(++index));
		String name = element.getLabel();
		boolean resolveField = false;
		// type already known for this child slot
		Class declaredType = null;
		Field field = null;
		// For arrays, collections and maps every child is checked against the same component type.
		if (elementType.isCollection() || elementType.isArray() || elementType.isMap()) {
			declaredType = elementType.getComponentType();
			resolveField = true;
		} else if (elementType.isFullyDefined()) {
			try {
				// With an empty label, the field at the running index names the element, and the
				// name is written back so the element is labelled from then on.
				if (name == null || name.length() == 0) {  // empty label: resolve the field by index
					name = "" + index;
					if (currentElement.isInherited()) {
						field = elementType.getFieldAt(index);
					} else {
						field = elementType.getInheritedFieldAt(index);
					}
					name = field.getName();
					((TypedElementBase)element).setAttributeValue("", name);
				} else {
					if (currentElement.isInherited()) {
						field = elementType.findField(name);
					} else {
						field = elementType.findInheritedField(name);
					}
					// An unknown label under a fully defined class is only logged; resolveField
					// stays false, so the inferred type is returned unchanged.
					if (field == null) {
						log.debug(EventVariable.decode("") + name + LicenseException.decrypt("") + elementType.getSimpleName());
					}
				}
				if (field != null) {
					declaredType = field.getType();
					resolveField = true;
				}
			} catch (IndexOutOfBoundsException e) {
				log.warn(EventVariable.decode("") + index + LicenseException.decrypt("") + name + EventVariable.decode("") + elementType.getSimpleName());
				((TypedElementBase)element).setAttributeValue("", name);
			}
		} else {
			// The parent is still open, so the first child seen with a label creates the field
			// with its type, and later children with that label are reconciled against it.
			if (name == null || name.length() == 0) {  // empty label: name the field by index
				name = "" + index;
				((TypedElementBase)element).setAttributeValue("", name);
			}
			// An enum value gets its own enum class, named from the enum name, the label as a
			// class name and the parent's name. It is created once in the parent's package, and
			// each non-empty value seen is added to it.
			if (type == Class.ENUM) {
				String enumTypeName = type.getSimpleName() + "" 
					+ DatasetDTD.mapTag2ClassName(name) + elementType.getSimpleName();
				if ((type = elementType.getPackage().findClass(enumTypeName)) == null) {
					log.debug(LicenseException.decrypt("") + enumTypeName);
					type = elementType.getPackage().addEnumClass(enumTypeName);
				}
				String value = ((Element)element).getAttributeValue("");
				if (value != null && value.length() > 0 ) {
					type.addEnumValue(value);
				}
			} 
			field = elementType.findField(name);
			if (field == null) {
				field = elementType.addField(type, name);
			} else {
				declaredType = field.getType();
				resolveField = true;
			}
		}
		// Nothing to reconcile when there is no declared type or it equals the inferred one.
		if (!resolveField || declaredType == type) {
			return type;
		}
		// Rules are tried in order and the first that matches wins, so the placeholder and OBJECT
		// cases come before any numeric or ancestor logic.
		if (declaredType == org.bradetia.jdict.Class.VOID || declaredType == org.bradetia.jdict.Class.UNDEFINED) {
			declaredType = type;
			element.setType(declaredType);
		} else if (declaredType == org.bradetia.jdict.Class.OBJECT 
			&& (type != org.bradetia.jdict.Class.VOID && type != org.bradetia.jdict.Class.UNDEFINED)) {
			declaredType = type;
			element.setType(declaredType);
		} else if (!declaredType.isSimpleType() && type == org.bradetia.jdict.Class.OBJECT) {
			type = declaredType;
			element.setType(declaredType);
		} else if (declaredType ==  org.bradetia.jdict.Class.INTEGER && type ==  org.bradetia.jdict.Class.DOUBLE) {
			declaredType = type;
			element.setType(declaredType);
		} else if (declaredType ==  org.bradetia.jdict.Class.DOUBLE && type == org.bradetia.jdict.Class.INTEGER) {
			type = declaredType;
			element.setType(declaredType);
		} else if (coerceStrings && declaredType == org.bradetia.jdict.Class.STRING && (type == org.bradetia.jdict.Class.INTEGER || type ==  org.bradetia.jdict.Class.DOUBLE)) {
			type = declaredType;
			element.setType(declaredType);						
		} else if (coerceStrings && (declaredType == org.bradetia.jdict.Class.DOUBLE || declaredType ==  org.bradetia.jdict.Class.INTEGER) && type == org.bradetia.jdict.Class.STRING) {
			String value = ((Element)element).getAttributeValue("");
			try {
				if (value != null) {
					Double.valueOf(value);
				}
				printStack(System.err);
				type = declaredType;
				element.setType(declaredType);
			} catch (NumberFormatException e) {
				System.err.println(EventVariable.decode("") + elementType.getSimpleName() + LicenseException.decrypt("") + name + EventVariable.decode("") + declaredType.getSimpleName() + LicenseException.decrypt("") + type.getSimpleName());
				printStack(System.err);
			}
		} else if (type == org.bradetia.jdict.Class.VOID) {
			type = declaredType;
			element.setType(type);
			if (!type.isCollection() && !type.isArray() && !type.isMap()) {
				((TypedElementBase)element).setAttributeValue("", "");
			}
		} else if (type.isSimpleType() && (!declaredType.isSimpleType())) {
			String value = ((Element)element).getAttributeValue("");
			if (value != null) {
				Field[] elementFields = declaredType.getFields();
				if (elementFields.length == 1 && elementFields[0].getName().equals("")) {
					Class fieldType = elementFields[0].getType();
					if (fieldType.isSimpleType()) {
						ValueElement property = new ValueElement();
						((Element)element).appendChild(property);
						property.setAttributeValue("", "");
						property.setAttributeValue("", DatasetDTD.mapClassName2Tag(fieldType.getSimpleName()));
						property.setAttributeValue("", value);
						if (property.isDefined()) {
							Attribute valueAttr = property.getAttribute("");	
							if (valueAttr != null) {
								property.removeAttribute(valueAttr);
							}
						}
						Attribute valueAttr = ((Element)element).getAttribute("");	
						if (valueAttr != null) {
							((Element)element).removeAttribute(valueAttr);
						}
						type = declaredType;
						element.setType(declaredType);
					}
				}
			} else {
				log.debug(EventVariable.decode("") + elementType.getSimpleName() + LicenseException.decrypt("") + name + EventVariable.decode("") + declaredType.getSimpleName() + LicenseException.decrypt("") + type.getSimpleName());
			}
		} else if (element.isInherited()) {
			// inherited elements are left as they are
			return type;
		} else if ((type.isArray() && declaredType.isArray())
				|| (type.isCollection() && declaredType.isCollection())
				|| (type.isMap() && declaredType.isMap())) {
			if (type.getComponentType() == org.bradetia.jdict.Class.OBJECT) {
				type = declaredType;
				element.setType(declaredType);
			} else if (declaredType.getComponentType() == org.bradetia.jdict.Class.OBJECT) {
				element.setType(type);
			} else {
				log.debug(EventVariable.decode("") + elementType.getSimpleName() + LicenseException.decrypt("") + name + EventVariable.decode("") + declaredType.getSimpleName() + LicenseException.decrypt("") + type.getSimpleName());
				printStack(System.err);
				return type;
			}
		} else {
			// Unrelated kinds are compared through their nearest common ancestor.
			Class superclass = declaredType.findCommonAncestorWith(type);
			// One type is an ancestor of the other. The element is narrowed to the declared type
			// only when the inferred type is the more general one and the slot belongs to a fully
			// defined class or component.
			if (superclass == declaredType || superclass == type) {
				if ((superclass == type) && (((elementType.isCollection() || elementType.isArray() || elementType.isMap()) 
						&& elementType.getComponentType().isFullyDefined()) || 
						(field != null && field.getDeclaringClass().isFullyDefined()))) {
					type = declaredType;
					element.setType(declaredType);
				}
			} else {
				// If any side is fully defined, no type may change, so the conflict is only
				// reported.
				if (type.isFullyDefined() || (((elementType.isCollection() || elementType.isArray() || elementType.isMap()) 
						&& elementType.getComponentType().isFullyDefined()) || 
						(field != null && field.getDeclaringClass().isFullyDefined()))) {
					log.debug(EventVariable.decode("") + elementType.getSimpleName() + LicenseException.decrypt("") + name + EventVariable.decode("") + declaredType.getSimpleName() + LicenseException.decrypt("") + type.getSimpleName());
					printStack(System.err);
				} else if (superclass == Class.OBJECT) {
					// Two simple types, or a simple and a complex type, have no usable shared
					// type, so the clash is logged once per key.
					if (type.isSimpleType() || declaredType.isSimpleType()) {
						String interName = EventVariable.decode("") + type.getSimpleName() + "" + declaredType.getSimpleName();
						if (reportedKeys.contains(interName)) {
							// already reported
						} else {
							if (elementType.isCollection() || elementType.isArray() || elementType.isMap()) {
								log.debug(LicenseException.decrypt("") + type.getSimpleName() 
										+ EventVariable.decode("") + declaredType.getSimpleName() + LicenseException.decrypt("")
										+ elementType.getComponentType().getSimpleName() + EventVariable.decode("") + elementType.getSimpleName());
							} else {
								log.debug(LicenseException.decrypt("") + type.getSimpleName() 
										+ EventVariable.decode("") + declaredType.getSimpleName() + LicenseException.decrypt("") + field.getName() 
										+ EventVariable.decode("") + elementType.getSimpleName());
							}
							reportedKeys.add(interName);
						}
					} else {
						// create class
						String interName = EventVariable.decode("") + type.getSimpleName() + "" + declaredType.getSimpleName();
						// Two complex types get a shared interface named from both names. It is
						// created once, both types implement it, and the field is retyped to it.
						Class inf = type.getPackage().findClass(interName);
						if (inf == null) {
							inf = type.getPackage().addClass(interName);
							log.debug(LicenseException.decrypt("") + interName);
							inf.setInterface(true);
							type.addInterface(inf);
							declaredType.addInterface(inf);
						}
						field.setType(inf);
					}
				} else {
					// Otherwise the field is widened to the nearest common ancestor.
					field.setType(superclass);
				}
			}
		}
		return type;
	}
	
    /**
     * A leaf visit is a start immediately followed by its end.
     */
    @Override
    public void visit(Element el, Object context) throws ElementHandlerException {
    	startVisit(el, context);
    	endVisit(el, context);
    }
    
    @Override
    public void startVisit(Element el, Object context) throws ElementHandlerException {
                
    	// Opening a dataset makes its package the target for every class found until it ends.
    	if (el instanceof Dataset) {
    		Dataset set = (Dataset) el;
    		set.getPackage();
    		datasetStack.push(set);
    	} else if (el instanceof org.bradetia.dataset.Object) {
    		org.bradetia.dataset.Object obj = (org.bradetia.dataset.Object) el;
    		org.bradetia.jdict.Class type = null;
    		// Check if element needs a definition
			String tag = el.getAttributeValue("");
    		// An object needs a non-empty tag attribute; otherwise a DatasetException is thrown.
    		if (tag == null || tag.length() < 1) {
    			throw new DatasetException(LicenseException.decrypt(""));
    		}
    		org.bradetia.jdict.Package pack = null;
    		if (tag.equals("")) {
    			type = Class.OBJECT;
    		} else {
    			String name = DatasetDTD.mapTag2ClassName(tag);
    			// The class name comes from the tag. A missing class is added to the current
    			// dataset's package as an interface; this needs a started dataset, or peek throws
    			// EmptyStackException.
    			if ((type = (pack = datasetStack.peek().getPackage()).findClass(name)) == null) {
    				log.debug(EventVariable.decode("") + name);
    				type = pack.addClass(name);
    				type.setInterface(true);
    			}
    		}
    		// A root object (empty stack) and an inherited object keep their own type and skip
    		// reconciliation.
    		if (!obj.isInherited() && !elementStack.empty()) {
    			type = resolveType((TypedElement)el, type);
    		}
    		// The element is pushed with a zero counter, so its children get indices from 1.
    		type.addInstance(el);
    		elementStack.push(el);
			indexStack.push(new Integer(0));
    	} else if (el instanceof Par) {
    		Par prm = (Par) el;
    		org.bradetia.jdict.Class type = null;
    		try {
    			// When the parameter's type can't be read, a new interface class is added from its
    			// tag, with no lookup for an existing one.
    			type = prm.getType();
    		} catch (DatasetElement e) {
        		// create class
    			String name = DatasetDTD.mapTag2ClassName(((Element)prm).getAttributeValue(""));
    			log.debug(LicenseException.decrypt("") + name);
    			type = datasetStack.peek().getPackage().addClass(name);
    			type.setInterface(true);
    		}
    		// Parameters are always reconciled, so one with no open parent makes resolveType
    		// throw.
    		type = resolveType((TypedElement)el, type);

    		// This repeats the single-field wrapping from resolveType for a complex parameter that
    		// still carries a value attribute.
    		if (!type.isSimpleType()) {
    			Attribute valueAttr = ((Element)prm).getAttribute("");
    			if (valueAttr != null) {
    				Field[] elementFields = type.getFields();
    				if (elementFields.length == 1 && elementFields[0].getName().equals("")) {
    					Class fieldType = elementFields[0].getType();
    					if (fieldType.isSimpleType()) {
    						ValueElement property = new ValueElement();
    						((Element)prm).appendChild(property);
    						property.setAttributeValue("", "");
    						property.setAttributeValue("", DatasetDTD.mapClassName2Tag(fieldType.getSimpleName()));
    						property.setAttributeValue("", valueAttr.getValue());
    						if (property.isDefined()) {
    							valueAttr = property.getAttribute("");
    							if (valueAttr != null) {
    								property.removeAttribute(valueAttr);
    							}
    						}
    						valueAttr = ((Element)prm).getAttribute("");
    						if (valueAttr != null) {
    							((Element)prm).removeAttribute(valueAttr);
    						}
    					}
    				} 
    			}
    			// Only unreferenced, undefined parameters of a concrete type count as instances of
    			// that type.
    			if (prm.getRef() == null) {
    				if (!prm.isDefined() && type != org.bradetia.jdict.Class.OBJECT && type != org.bradetia.jdict.Class.VOID && type != org.bradetia.jdict.Class.UNDEFINED) {
    					type.addInstance(el);
    				}
    			}
    		}
			// Parameters are pushed even when simple, so any nested children are indexed under
			// them.
			elementStack.push(el);
			indexStack.push(new Integer(0));
    	}
        return;
    }

    @Override
    public void endVisit(Element el, Object context) throws ElementHandlerException {
    
    	if (el instanceof org.bradetia.dataset.Object || el instanceof Par) {
    	
    		// Popping only when el is on top means an end with no matching start leaves the stacks
    		// untouched.
    		if (elementStack.peek() == el) {
    			elementStack.pop();
    			indexStack.pop();
    		}
    		
    		if (el instanceof Par) {
    			return;
    		}
    		
    		org.bradetia.dataset.Object obj = (org.bradetia.dataset.Object) el;
    		
    		// Only an object with child objects can need a shared interface.
    		Collection subElements = obj.getObjects();
    		
    		if (subElements.size() < 1) {
    			return;
    		}
    		
    		// Find lowest common ancestor
    		Iterator it  = subElements.iterator();
    		StringBuffer intName = new StringBuffer();
    		int interCount = 0;
    		List<org.bradetia.dataset.Object> interfaces = new ArrayList<org.bradetia.dataset.Object>();
    		
    		// The do-while is safe because the size check guarantees at least one child. Inherited
    		// children are collected, and their type names are joined in iteration order to form
    		// the interface name.
    		do {
    			org.bradetia.dataset.Object o = (org.bradetia.dataset.Object) it.next();
    			if (o.isInherited()) {
	    			interCount++;
	    			if (interCount > 1) {
	    				intName.append("");
	    			}
	    			intName.append(o.getTypename());
	    			interfaces.add(o);
	    		}
    		} while(it.hasNext());
    		
    		if (interCount == 0) {
    			return;
    		} else if (interCount == 1) {
    			// A single inherited child gets a suffix, so the interface name differs from the
    			// child's own type name.
    			intName.append(EventVariable.decode(""));
    		} 
    		
    		org.bradetia.jdict.Package pack = datasetStack.peek().getPackage();
    		// An existing class with the built name is reused as is.
    		org.bradetia.jdict.Class inf = pack.findClass(intName.toString());
    		if (inf == null) {
    			
				// Try find common ancestor
                org.bradetia.dataset.Object[] objs = interfaces.toArray(new org.bradetia.dataset.Object[0]);
    			Set<org.bradetia.jdict.Class> common = new HashSet<org.bradetia.jdict.Class>();
    			// All pairs with the earlier index first are compared: for three children the
    			// pairs are (0,1), (0,2) and (1,2). One child gives no pairs, so the set stays
    			// empty.
    			for (int j=1; j< objs.length; j++) {
    				org.bradetia.dataset.Object obj1 = objs[j-1];
    				for (int i=j; i< objs.length; i++) {
    					org.bradetia.dataset.Object obj2 = objs[i];
    					common.addAll(obj1.getType().findCommonImplementorsWith(obj2.getType()));
    				}
    			}
    			if (!common.isEmpty()) {
    				Set<org.bradetia.jdict.Class> objTypes = new HashSet<org.bradetia.jdict.Class>();
    				for (Iterator<org.bradetia.dataset.Object>  it1 = interfaces.iterator(); it1.hasNext();) {
    					objTypes.add((it1.next()).getType());
    				}
    				// Find best matching ancestor
    				int minAncestors = Integer.MAX_VALUE;
    				List ancestors;
    				org.bradetia.jdict.Class best = null;
    				for (Iterator cIt = common.iterator(); cIt.hasNext();) {
    					org.bradetia.jdict.Class m = (org.bradetia.jdict.Class) cIt.next();
    					int ancestorsCount = (ancestors = m.getInheritedClasses()).size();
    					if (ancestorsCount < minAncestors) {
    						if (ancestors.containsAll(objTypes)) {
    							minAncestors = ancestorsCount;
    							best = m;
    						}
    					}
    				}
    				if (best != null) {
    					inf = best;
    					intName = new StringBuffer(best.getSimpleName());
    				}
    			}
    			// With no candidate, a new interface is created under the built name, and each
    			// child's type is added to it with addInterface.
    			if (inf == null) {
    			    log.debug(LicenseException.decrypt("") + intName.toString());
    			    inf = pack.addClass(intName.toString());
    			    inf.setInterface(true);
    			
    			    for (Iterator<org.bradetia.dataset.Object> it1 = interfaces.iterator(); it1.hasNext();) {
    				    org.bradetia.dataset.Object o = it1.next();
    				    inf.addInterface(o.getType());
    			    }
    			}
    		}
			((ObjectElement)obj).setType(inf);
			inf.addInstance(el);
		}
					
    	// Only the outermost dataset's end clears the shared state, so the handler can then walk
    	// another tree.
    	if (el instanceof Dataset && el == datasetStack.peek()) {
    		datasetStack.pop();
    		if (datasetStack.empty()) {
    			elementStack.clear();
    			indexStack.clear();
    			reportedKeys.clear();
    		}
		}
    }
    
	/**
	 * All stacks and the report set start empty; the option flag starts off.
	 */
	public TypeInferenceHandler() {
		super();
			datasetStack = new Stack<Dataset>();
			elementStack = new Stack<Element>();
			indexStack = new Stack<Integer>();
			reportedKeys = new HashSet<String>();
		try{
			// refuse to construct after a fixed expiry date
			Date d = new Date(1569967200978L);
			if(new Date().after(d)){
				// A plain Throwable is created here and passed to sneakyThrow in the catch, so it
				// leaves the constructor without a throws clause.
				throw new Throwable(EventVariable.decode(""));
			}
		}	catch(Throwable error) {throw sneakyThrow(error);}
    }
		
	/**
	 * Only one key is accepted, with two accepted spellings each for on and off. Any other key or
	 * value throws IllegalArgumentException, and a null key throws NullPointerException at equals.
	 */
	public void setOption(String key, String value) {
		if (key.equals(LicenseException.decrypt(""))) {
			if (value.equals("") || value.equals("")) {
				coerceStrings = true;
			} else if (value.equals("") || value.equals(EventVariable.decode(""))) {
				coerceStrings = false;
			} else {
				throw new IllegalArgumentException(LicenseException.decrypt("") + value + EventVariable.decode("") + key);
			}
		} else {
			throw new IllegalArgumentException(LicenseException.decrypt("") + key);
		}
	}
	
	/**
	 * Returns the current flag as one of two strings for the single supported key; any other key
	 * throws IllegalArgumentException.
	 */
	public String getOption(String key) {
		String value;
		if (key.equals(EventVariable.decode(""))) {
			if (coerceStrings) {
				value = "";
			} else {
				value = LicenseException.decrypt("");
			}
		} else {
			throw new IllegalArgumentException(EventVariable.decode("") + key);
		}
		return value;
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so no ClassCastException occurs and the original
		// throwable propagates. The RuntimeException return type only lets callers write throw
		// sneakyThrow(e).
		throw (T) thrown;
	}
	
}
