/*
 * Infers and reconciles class descriptions for a dataset XML tree as it is walked depth-first,
 * creating classes, fields, enum values and shared interfaces in the current dataset's package as
 * new shapes appear. startVisit records each dataset on one stack and each open object or par on
 * objStack, with a parallel child counter on parCountStack. doTypeAnalysis treats the top of
 * objStack as the parent and matches the new child to a field or component type of the parent's
 * class. It then either retypes the node or widens the registered field. endVisit pops what
 * startVisit pushed and gives objects with inherited sub-objects a combined type; when the
 * outermost dataset closes, all per-document state is cleared. Calls must nest like the tree,
 * because parent lookup and popping rely on the stack tops.
 */
package org.bradetia.dataset.xom;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EmptyStackException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import nu.xom.Attribute;
import nu.xom.Element;

import org.apache.log4j.Logger;
import org.bradetia.dataset.ClassNotFoundDTDException;
import org.bradetia.dataset.Dataset;
import org.bradetia.dataset.DatasetDTD;
import org.bradetia.dataset.DatasetDTDException;
import org.bradetia.dataset.Par;
import org.bradetia.dataset.TypedElement;
import org.bradetia.jdict.Class;
import org.bradetia.jdict.Field;
import org.bradetia.util.xom.ElementHandler;
import org.bradetia.util.xom.ElementHandlerException;

/** XOM visitor that annotates <object> and <par> Elements with their
 * respective Java Class, matching pars to the Fields of the Class of
 * their parent. <p>
 * \<object\> and \<par\> Elements are expected to be visited in a
 * depth-first traversal of the XML tree.
 */
public class ObjectTypeAnalysisHandler implements ElementHandler {
    private final static Logger log = Logger.getLogger(ObjectTypeAnalysisHandler.class);

    /**
     * Open datasets, innermost on top; the top supplies the package in which classes are looked up
     * and created, so a dataset must be visited before any object or par.
     */
    private Stack<Dataset> datasetStack;
    /**
     * Open object and par elements, innermost on top; the top is the parent of whatever node
     * doTypeAnalysis is analysing.
     */
    private Stack<Element> objStack;
    /**
     * Parallel to objStack: each entry counts the children analysed so far under the matching open
     * element, starting at 0, and drives positional field matching and default "parN" labels.
     */
    private Stack<Integer> parCountStack;
    /**
     * Ids of type pairs already reported as sharing only Object, so each such conflict is logged
     * once until the outermost dataset ends and the set is cleared.
     */
    private Set<String> primitiveSuperTypeConflicts;
    /**
     * Set through setProperty; when true, mismatches between string and number tags are coerced to
     * the registered type instead of being kept as they are.
     */
    private boolean relaxedStringNumberSyntax = false;

    /** Create a new ObjectTypeAnalysisHandler. */
    public ObjectTypeAnalysisHandler() {
        datasetStack = new Stack<Dataset>();
        objStack = new Stack<Element>();
        parCountStack = new Stack<Integer>();
        primitiveSuperTypeConflicts = new HashSet<String>();
    }

    /** Type analysis shared by startVisit(\<object\>) and
     * startVisit(\<par\>). Accepts a node (either \<object\> or \<par\>)
     * and its type and returns the type, adjusted if there were any
     * type conflicts or adjustments to make.<p>
     */
    protected Class doTypeAnalysis(TypedElement node, Class type) {

        // get info about parent (stack holds only \<object\> and \<par\>
        // elements, so cast is ok)
        TypedElement parentNode;
        // Precondition: at least one object or par is open; the innermost one is this node's
        // parent.
        try {
            parentNode = (TypedElement)objStack.peek();
        }
        catch (EmptyStackException ese) {
            throw new ElementHandlerException("empty object stack, can't find parent of node");
        }

        if (parentNode == null) {
            throw new
                ElementHandlerException("ObjectTypeAnalysisHandler.doTypeAnalysis(): <par> " +
                                        "or inherited <object> outside <object> found");
        }

        // The parent's class decides how the child is matched: by component type, by a fixed field
        // list, or by fields that grow as children appear.
        Class parentType = parentNode.getType();

        // Simple (value) types hold no children, so any child under one is rejected.
        if (parentType.isSimpleType()) {
            throw new
                ElementHandlerException("ObjectTypeAnalysisHandler.doTypeAnalysis(): " +
                                        "simple type " + parentType.getSimpleName() +
                                        " cannot have parameters");
        }

        // Replaces the top counter with its successor, so the third child analysed under a parent
        // gets parCount 3.
        int parCount = parCountStack.pop().intValue() + 1;
        parCountStack.push(new Integer(parCount));

        String label = node.getLabel();
        // checkType marks that a registered type regType exists and must be reconciled with the
        // tag type at the end.
        boolean checkType = false;
        Class regType = null;
        Field parField = null;

        // Container parents: every child is checked against the single component type, with no
        // field matching and no label change.
        if (parentType.isCollection() ||
            parentType.isArray() ||
            parentType.isMap()) {

            // if parent is a collection type, the
            // component type is registered with it
            regType = parentType.getComponentType();
            checkType = true;
        }
        else if (parentType.isFullyDefined()) {

            // A fully defined class gets no new fields, so the child must map onto an existing
            // field, by position when it has no label and by name otherwise.
            try {
                // The provisional "parN" label is set before the lookup so the warning in the
                // catch block can still name the child if the position lies past the last field;
                // on success it is replaced by the field's name and written onto the node.
                if (label == null || label.length() == 0) {
                    label = "par" + parCount;
                    // An inherited parent is matched with getFieldAt/findField, any other parent
                    // with getInheritedFieldAt/findInheritedField.
                    if (parentNode.isInherited()) {
                        parField = parentType.getFieldAt(parCount);
                    }
                    else {
                        parField = parentType.getInheritedFieldAt(parCount);
                    }
                    label = parField.getName();
                    ((TypedElementBase)node).setSimpleAttribute("label", label);
                }
                else {
                    // A label that matches no field leaves parField null, so checkType stays false
                    // and the node keeps its tag type.
                    if (parentNode.isInherited()) {
                        parField = parentType.findField(label);
                    }
                    else {
                        parField = parentType.findInheritedField(label);
                    }
                    if (parField == null) {
                        log.debug("ObjectTypeAnalysisHandler.startVisit(): parameter " +
                                  label + ") matches no field in class "
                                  + parentType.getSimpleName());
                    }
                }

                // a label matching no field leaves nothing to check against
                if (parField != null) {
                    regType = parField.getType();
                    checkType = true;
                }
            }
            catch (IndexOutOfBoundsException ioobe) {
                // log a warning, it's an incomplete definition
                log.warn("ObjectTypeAnalysisHandler.startVisit(): parameter " +
                         parCount + "(named " + label + ") matches no field in class "
                         + parentType.getSimpleName());
                ((TypedElementBase)node).setSimpleAttribute("label", label);
            }
        }
        else {
            // class not fully defined yet, fields are added as they appear
            if (label == null || label.length() == 0) {
                // In a class still being defined, unlabelled children are named by position, e.g.
                // the second child analysed under the parent becomes "par2".
                label = "par" + parCount;
                ((TypedElementBase)node).setSimpleAttribute("label", label);
            }
            // Enum tags get a separate enum class per field of each parent class. Its name joins
            // ENUM's simple name, "_", the mapped label and the parent's simple name. The class is
            // found or created in the parent's package, and any non-empty value attribute is added
            // to it as an enum value.
            if (type == Class.ENUM) {
                String enumName = type.getSimpleName() + "_" +
                    DatasetDTD.mapTag2ClassName(label) + parentType.getSimpleName();
                Class enumType = parentType.getPackage().findClass(enumName);
                if (enumType == null) {
                    log.debug("creating class " + enumName);
                    enumType = parentType.getPackage().addEnumClass(enumName);
                }
                type = enumType;
                // add value="xx" as enum value if present
                String enumValue = ((Element)node).getAttributeValue("value");
                if (enumValue != null && enumValue.length() > 0) {
                    type.addEnumValue(enumValue);
                }
            }
            // The first child with a label creates the field with its own type and skips the
            // check; later children with the same label are checked against that recorded type.
            parField = parentType.findField(label);
            if (parField == null) {
                parField = parentType.addField(type, label);
            }
            else {
                // we already have a field declaration, check if our
                // type matches it
                regType = parField.getType();
                checkType = true;
            }
        }

        // Branches are tried in order and the first match wins; comparison is by identity. Some
        // branches retype only the node and leave the local type, and so the returned value, as
        // the tag type.
        if (checkType && regType != type) {
            // Placeholder registered types (void, undefined) take the tag's type on the node; the
            // field's type itself is not changed here.
            if (regType == Class.VOID ||
                regType == Class.UNDEFINED) {
                // void or undefined registered type, replace with actual one
                node.setType(type);
            }
            else if (regType == Class.OBJECT && type != Class.VOID && type != Class.UNDEFINED) {
                // typeless Object argument, replace with loosely typed par
                node.setType(type);
            }
            else if (!regType.isSimpleType() && type == Class.OBJECT) {
                // typeless Object tag, use registered type
                type = regType;
                // A bare Object tag under a complex registered type adopts the registered type,
                // and that type is returned.
                node.setType(type);
            }
            else if (regType == Class.INTEGER && type == Class.DOUBLE) {
                // int/double mismatch
                node.setType(type);
            }
            else if (regType == Class.DOUBLE && type == Class.INTEGER) {
                // double/int mismatch
                type = regType;
                // Example: a field registered as double with a par tagged int is retyped to
                // double, while the opposite case (registered int, tagged double) keeps double on
                // the node.
                node.setType(type);
            }
            else if ((relaxedStringNumberSyntax) && (regType == Class.STRING) &&
                     (type == Class.INTEGER || type == Class.DOUBLE)) {
                // turn number to string
                type = regType;
                // Relaxed mode only: a number tag under a string field becomes a string.
                node.setType(type);
            }
            else if ((relaxedStringNumberSyntax) &&
                     (regType == Class.DOUBLE || regType == Class.INTEGER) &&
                     (type == Class.STRING)) {
                // turn to number
                String value = ((Element)node).getAttributeValue("value");
                // Double.valueOf is only a validity check and integers pass it too, so "42" is
                // accepted; a missing value attribute skips the check and is coerced anyway. On a
                // parse failure the tag type is kept and the mismatch goes to stderr with a stack
                // dump.
                try {
                    if (value != null) {
                        Double.valueOf(value);
                    }
                    dumpObjStack(System.err);
                    type = regType;
                    node.setType(type);
                }
                catch (NumberFormatException nfex) {
                    // value is not a number
                    System.err.println("ObjectTypeAnalysisHandler: " +
                                       " par/Field type mismatch, Class: " +
                                       parentType.getSimpleName() +
                                       ", par: " + label + ", registered type: "
                                       + regType.getSimpleName() +
                                       ", type tag: " + type.getSimpleName());
                    dumpObjStack(System.err);
                }
            }
            else if (type == Class.VOID) {
                // typeless element, replace with loosely typed par
                type = regType;
                // A typeless tag takes the registered type; unless that type is a container, the
                // node is also given null="1".
                node.setType(type);
                if (!(type.isCollection() || type.isArray() || type.isMap())) {
                    ((TypedElementBase)node).setSimpleAttribute("null", "1");
                }
            }
            // handle simple/object mismatch (simple type tag, complex registered type)
            else if (type.isSimpleType() && !regType.isSimpleType()) {
                // A simple tag under a complex registered type is converted only when that class
                // has exactly one field, named "value", of a simple type; otherwise the tag type
                // is kept without a message.
                String value = ((Element)node).getAttributeValue("value");
                if (value != null) {
                    // get fields from object
                    Field[] fields = regType.getFields();
                    // accept value if there is a field named "value" with a simple type
                    if (fields.length == 1) {
                        Field valueField = fields[0];
                        if (valueField.getName().equals("value")) {
                            Class valueType = valueField.getType();
                            if (valueType.isSimpleType()) {
                                // move the value into a child <par> for the "value" field
                                // HORRIBLE, tightly coupled code editing XML tree
                                ParImpl valuePar  = new ParImpl();
                                ((Element)node).appendChild(valuePar);
                                // Example: registered class with a single int field "value" and a
                                // par tagged int with value="5" becomes a par of the registered
                                // class holding a child par labelled "value", tagged as int, with
                                // value "5".
                                valuePar.setSimpleAttribute("label", "value");
                                valuePar.setSimpleAttribute("type",
                                                            DatasetDTD.mapClassName2Tag(valueType.getSimpleName()));
                                // drop the null attribute of the new par and the "value" attribute of the node
                                valuePar.setSimpleAttribute("value", value);
                                // If the new par still reports null after its value is set, its
                                // null attribute is removed so it reads as carrying that value.
                                if (valuePar.isNull()) {
                                    Attribute nullAttr = valuePar.getAttribute("null");
                                    if (nullAttr != null) {
                                        valuePar.removeAttribute(nullAttr);
                                    }
                                }
                                // The value now lives in the child par, so the node's own value
                                // attribute is removed; startVisit then finds no value attribute
                                // and adds no second child.
                                Attribute valueAttr = ((Element)node).getAttribute("value");
                                if (valueAttr != null) {
                                    ((Element)node).removeAttribute(valueAttr);
                                }
                                // adopt the registered type
                                type = regType;
                                node.setType(type);
                            }
                        }
                    }
                }
                else {
                    // just log, a simple type with no value can't be converted
                    log.debug("ObjectTypeAnalysisHandler.startVisit(): parameter with "
                              + "simple type has no value set, Class: " +
                              parentType.getSimpleName() +
                              ", par: " + label + ", registered type: "
                              + regType.getSimpleName() +
                              ", type tag: " + type.getSimpleName());
                }
            }
            else if (!node.isInherited()) {
                // un-inherited object, run some more complicated
                // type checking, maybe writing a new class
                if ((type.isArray() && regType.isArray()) ||      // array
                    (type.isCollection() && regType.isCollection()) || // sequence
                    (type.isMap() && regType.isMap()))  {             // indexed sequence

                    // Same kind of container on both sides: an Object component on either side
                    // counts as loosely typed. An Object tag component adopts the registered type,
                    // an Object registered component keeps the tag type, and any other component
                    // mismatch is only logged.
                    if (type.getComponentType() == Class.OBJECT) {
                        // typeless Object argument, replace with loosely typed par
                        type = regType;
                        node.setType(type);
                    }
                    else if (regType.getComponentType() == Class.OBJECT) {
                        // set loosely typed par
                        node.setType(type);
                    }
                    else {
                        log.debug("ObjectTypeAnalysisHandler.startVisit(): par/Field " +
                                  "array/collection component type mismatch, Class: " +
                                  parentType.getSimpleName() +
                                  ", par: " + label + ", registered type: "
                                  + regType.getSimpleName() +
                                  ", type tag: " + type.getSimpleName());
                        dumpObjStack(System.err);
                    }
                } else {
                    // Non-container mismatch: how it is settled depends on the nearest common
                    // ancestor of the registered and tag types.
                    Class ancestor = regType.findCommonAncestorWith(type);
                    // One type extends the other. If the tag is the more general one and the
                    // definition it must fit is fixed (a fully defined component type of a
                    // container parent, or a field whose declaring class is fully defined), the
                    // node narrows to the registered type; otherwise the tag type stays.
                    if (ancestor == regType || ancestor == type) {
                        // one type is the ancestor of the other
                        if ((ancestor == type) &&
                            ((parentType.isCollection() ||
                              parentType.isArray() ||
                              parentType.isMap()) &&
                             parentType.getComponentType().isFullyDefined() ||
                             parField != null && parField.getDeclaringClass().isFullyDefined()))
                            {
                            type = regType;
                            node.setType(type);
                        }
                        return type;
                    } else
                    if (!(type.isFullyDefined() ||
                        (parentType.isCollection() || parentType.isArray() || parentType.isMap()) &&
                        parentType.getComponentType().isFullyDefined() ||
                        parField != null && parField.getDeclaringClass().isFullyDefined()
                        )) {
                        // try to approximate with best common type
                        if (ancestor != Class.OBJECT) {
                            // While neither side is fixed, the field is widened to the common
                            // ancestor; the node keeps its tag type.
                            if (parField != null) {
                                parField.setType(ancestor);
                            }
                            return type;
                        } else
                        // check if it is a primitive type mismatch
                        if (!type.isSimpleType() && !regType.isSimpleType()) {
                            // Both complex with only Object in common: a shared interface named
                            // "Superface_" plus tag name, "_" and registered name is used, e.g.
                            // tag Circle and registered Square give "Superface_Circle_Square". The
                            // name is order dependent, so the reverse pair gets a different
                            // interface.
                            String id = "Superface_" + type.getSimpleName() + "_" + regType.getSimpleName();
                            Class superFace = type.getPackage().findClass(id);
                            // Only a newly created interface is attached to both types; an
                            // existing one is reused without adding interfaces again.
                            if (superFace == null) {
                                superFace = type.getPackage().addClass(id);
                                log.debug("creating Superface type " + id);
                                superFace.setInterface(true);
                                    
                                type.addInterface(superFace);
                                regType.addInterface(superFace);
                            }
                            if (parField != null) {
                                parField.setType(superFace);
                            }
                            return type;
                        } else {
                            // At least one side is simple, so no common interface can be made; the
                            // conflict is reported once per id.
                            String id = "Superface_" + type.getSimpleName() + "_" + regType.getSimpleName();
                            // log conflict once!
                            if (primitiveSuperTypeConflicts.contains(id)) return type;
                            // report primitive type mismatch
                            if (parentType.isCollection() ||
                                parentType.isArray() ||
                                parentType.isMap()) {
                                    
                                log.debug("Only found common base type Object for " +
                                          type.getSimpleName() +
                                          " and " + regType.getSimpleName() +
                                          ", sequence item " +
                                          parentType.getComponentType().getSimpleName() +
                                          " in class " + parentType.getSimpleName());
                            }
                            else {
                                log.debug("Only found common base type Object for " +
                                          type.getSimpleName() +
                                          " and " + regType.getSimpleName() +
                                          ", par " + parField.getName() +
                                          " in class " + parentType.getSimpleName());
                            }
                            // Recording the id makes later occurrences of the same pair return at
                            // the check above without logging.
                            primitiveSuperTypeConflicts.add(id);
                            return type;
                        }
                    }
                    else {
                        // log type mismatch errors for non-inherited objects
                        log.debug("ObjectTypeAnalysisHandler.startVisit(): par/Field " +
                                  "type mismatch, Class: " +
                                  parentType.getSimpleName() +
                                  ", par: " + label + ", registered type: "
                                  + regType.getSimpleName() +
                                  ", type tag: " + type.getSimpleName());
                        dumpObjStack(System.err);
                    }
                }
            }
        }

        // The caller registers the node as an instance of this type, so it must be the reconciled
        // type when the node's class changed.
        return type;
    }

    /**
     * space[n] holds n blanks, for n from 0 to 6.
     */
    final static String[] space = new String[] {"", " ", "  ", "   ", "    ", "     ", "      "};


    /* (non-Javadoc)
     * @see org.bradetia.util.xom.ElementHandler#startVisit(nu.xom.Element, java.lang.Object)
     */
    @Override
    public void startVisit(Element node, Object context) throws ElementHandlerException {

        // handle <dataset>...</dataset>
        if (node instanceof Dataset) {
            // Pushed so that objects and pars inside this dataset find and create classes in its
            // package.
            Dataset dataset = (Dataset)node;
            dataset.getPackage();
            datasetStack.push(dataset);
            return;
        }

        // all <object> treatment is here
        if (node instanceof org.bradetia.dataset.Object) {

            org.bradetia.dataset.Object objNode = (org.bradetia.dataset.Object)node;
            String typeName = node.getAttributeValue("type");

            // An object without a type attribute is rejected before any lookup.
            if (typeName == null || typeName.length() < 1) {
                // <object> must always have its type defined.
                throw new DatasetDTDException("no type attr on <object> specified");
            }

            Class classDesc = null;

            // "#object" maps straight to the predefined Object class with no package lookup.
            if (typeName.equals("#object")) {
                classDesc = Class.OBJECT;
            } else {
                // populate/check Dataset Package with regard to <object>
                typeName = DatasetDTD.mapTag2ClassName(typeName);

                // Lookup happens in the innermost dataset's package; a missing class is created
                // and starts out as an interface.
                org.bradetia.jdict.Package pkg = datasetStack.peek().getPackage();
                classDesc = pkg.findClass(typeName);
                if (classDesc == null) {
                    log.debug("creating class " + typeName);
                    classDesc = pkg.addClass(typeName);
                    // new classes start out as interfaces
                    classDesc.setInterface(true);
                }
            }

            // Top-level and inherited objects keep their named class; any other object is
            // reconciled with its parent and also counted as one of the parent's children.
            if (!objNode.isInherited() && !objStack.empty()) {
                // reconcile with the type registered at the parent
                classDesc = doTypeAnalysis((TypedElement)node, classDesc);
            }

            // Registered under the reconciled class, then pushed with a counter of 0 so its first
            // child is numbered 1.
            classDesc.addInstance(node);
            objStack.push(node);
            parCountStack.push(new Integer(0));
            return;
        }

        // all <par> treatment is here
        if (node instanceof Par) {
            final Par parNode = (Par)node;

            Class type = null;

            // An unknown type tag makes getType throw; the class is then created in the current
            // package as an interface and analysis continues.
            try {
                type = parNode.getType();
            }
            catch (ClassNotFoundDTDException cnfde) {
                // unknown type tag, create the class
                String cName = DatasetDTD.mapTag2ClassName(((Element)parNode).getAttributeValue("type"));
                log.debug("creating class " + cName);
                type = datasetStack.peek().getPackage().addClass(cName);
                // new classes start out as interfaces
                type.setInterface(true);
            }
            // Every par goes through analysis, so a par with no open parent fails there.
            type = doTypeAnalysis((TypedElement)node, type);

            // handle complex type given with a value attribute
            if (!type.isSimpleType()) {
                // Same unwrapping into a child "value" par as in doTypeAnalysis, for a par whose
                // analysed type is complex but still carries a value attribute; the par's type is
                // not changed here.
                Attribute vAttr  = ((Element)parNode).getAttribute("value");
                if (vAttr != null) {
                    // get fields from object
                    Field[] fields = type.getFields();
                    // accept value if there is a field named "value" with a simple type
                    if (fields.length == 1) {
                        Field valueField = fields[0];
                        if (valueField.getName().equals("value")) {
                            Class valueType = valueField.getType();
                            if (valueType.isSimpleType()) {
                                // move the value into a child <par> for the "value" field
                                // HORRIBLE, tightly coupled code editing XML tree
                                ParImpl valuePar = new ParImpl();
                                ((Element)parNode).appendChild(valuePar);
                                valuePar.setSimpleAttribute("label", "value");
                                valuePar.setSimpleAttribute("type",
                                                            DatasetDTD.mapClassName2Tag(valueType.getSimpleName()));
                                // drop the null attribute of the new par and the "value" attribute of the node
                                valuePar.setSimpleAttribute("value", vAttr.getValue());
                                if (valuePar.isNull()) {
                                    Attribute nullAttr = valuePar.getAttribute("null");
                                    if (nullAttr != null) {
                                        valuePar.removeAttribute(nullAttr);
                                    }
                                }
                                Attribute valueAttr = ((Element)parNode).getAttribute("value");
                                if (valueAttr != null) {
                                    ((Element)parNode).removeAttribute(valueAttr);
                                }
                            }
                        }
                    }
                }

                // don't add references, null pars or untyped pars as instances
                if (parNode.getRef() == null &&
                    !parNode.isNull() &&
                    type != Class.OBJECT &&
                    type != Class.VOID &&
                    type != Class.UNDEFINED) {
                    // Only pars holding a real value of a concrete complex type become instances;
                    // references, null pars, placeholder types and every simple type are skipped.
                    type.addInstance(node);
                }
            }

            // Every par is pushed, simple ones included, so that endVisit pops it and its own
            // children are analysed against the par's type.
            objStack.push(node);
            parCountStack.push(new Integer(0));

            return;
        }
    }

    /* (non-Javadoc)
     * @see org.bradetia.util.xom.ElementHandler#endVisit(nu.xom.Element, java.lang.Object)
     */
    @Override
    public void endVisit(Element node, Object context) throws ElementHandlerException {
        // derive the type of objects that contain inherited sub-objects
        if (node instanceof org.bradetia.dataset.Object ||
            node instanceof Par) {
            // remove current element from stack
            if (objStack.peek() == node) {
                // Pops only when this node is the top, so an end out of nesting order leaves both
                // stacks unchanged.
                objStack.pop();
                parCountStack.pop();
            }

            // Pars need nothing more; the rest derives a type for objects from their inherited
            // sub-objects.
            if (node instanceof Par) return;

            // node is an object
            final org.bradetia.dataset.Object obj = (org.bradetia.dataset.Object)node;
            final Collection subObjs = obj.getObjects();

            // The do-while below calls next() before hasNext(), so it needs at least one
            // sub-object.
            if (subObjs.size() < 1) return;

            Iterator sIter = subObjs.iterator();
            StringBuffer sBuf = new StringBuffer();
            org.bradetia.dataset.Object subObj = null;
            int nTypes = 0;
            List subTypeObjs = new ArrayList();
            // Inherited sub-objects are collected and their getTypename() values joined with "_",
            // e.g. A and B give "A_B".
            do {
                subObj = (org.bradetia.dataset.Object)sIter.next();
                if (subObj.isInherited()) {
                    if (++nTypes > 1) sBuf.append("_");
                    sBuf.append(subObj.getTypename());
                    subTypeObjs.add(subObj);
                }
            } while (sIter.hasNext());

            if (nTypes == 0) return;
            // A single inherited sub-object of type A gives "A_1", so the derived name differs
            // from A itself.
            if (nTypes == 1) sBuf.append("_1");
            final Dataset dataset = datasetStack.peek();
            String typeName = sBuf.toString();
            // A class already carrying the derived name is reused as is.
            Class type = dataset.getPackage().findClass(typeName);
            if (type == null) {

                org.bradetia.dataset.Object[] subTypeObjArray =
                    (org.bradetia.dataset.Object[])subTypeObjs.toArray(new org.bradetia.dataset.Object[0]);
                // For every pair of inherited sub-objects (i before j), the classes implementing
                // both types are collected; three sub-objects give pairs (0,1), (0,2) and (1,2),
                // while one gives none and leaves the set empty.
                Set implementors = new HashSet();

                // collect common implementors of every pair of sub-object types
                for (int i = 1; i < subTypeObjArray.length; i++) {
                    subObj = subTypeObjArray[i - 1];
                    for (int j = i; j < subTypeObjArray.length; j++) {
                        org.bradetia.dataset.Object subObj2 = subTypeObjArray[j];
                        implementors.addAll(subObj.getType().findCommonImplementorsWith(subObj2.getType()));
                    }
                }

                if (!implementors.isEmpty()) {
                    // pick the implementor with the fewest inherited classes
                    // that covers all sub-object types

                    // collect the sub-object types
                    Set subTypeClasses = new HashSet();
                    sIter = subTypeObjs.iterator();
                    while (sIter.hasNext()) {
                        subTypeClasses.add(((org.bradetia.dataset.Object)sIter.next()).getType());
                    }

                    // Picks the implementor whose inherited-class list covers every sub-object
                    // type with the fewest entries, e.g. lists of 4 and 3 that both cover give the
                    // one with 3. The strict comparison keeps the first of equal sizes in HashSet
                    // iteration order.
                    int nWatermark = Integer.MAX_VALUE;
                    int nInheritedClasses = 0;
                    Class slimType = null;

                    Iterator implIter = implementors.iterator();
                    while (implIter.hasNext()) {
                        Class possibleType = (Class)implIter.next();
                        List inheritedClasses = possibleType.getInheritedClasses();
                        nInheritedClasses = inheritedClasses.size();
                        if (nInheritedClasses < nWatermark &&
                            inheritedClasses.containsAll(subTypeClasses))
                            {
                            nWatermark = nInheritedClasses;
                            slimType = possibleType;
                        }
                    }
                    if (slimType != null) {
                        type = slimType;
                        typeName = type.getSimpleName();
                    }
                }

                // no equivalent class could be found
                if (type == null) {
                    // create a new class
                    log.debug("creating class " + typeName);
                    // With no suitable implementor, a new interface with the derived name is
                    // created that extends each sub-object's type.
                    type = dataset.getPackage().addClass(typeName);
                    type.setInterface(true);

                    // add base classes
                    sIter = subTypeObjs.iterator();
                    while (sIter.hasNext()) {
                        subObj = (org.bradetia.dataset.Object)sIter.next();
                        type.addInterface(subObj.getType());
                    }
                }
            }
            ((ObjectImpl)obj).setType(type);
            // The object is registered as an instance of the derived type as well as the class it
            // was registered under in startVisit.
            type.addInstance(node);
        }

        // pop <dataset> stack when DOM goes up
        if (node instanceof Dataset){
            // A dataset is popped only if it is the innermost one; closing the outermost resets
            // all per-document state so the handler can process another tree.
            if (node == datasetStack.peek()) {
                datasetStack.pop();
                if (datasetStack.empty()) {
                    objStack.clear();
                    parCountStack.clear();
                    primitiveSuperTypeConflicts.clear();
                }
            }
        }
    }

    /* (non-Javadoc)
     * @see org.bradetia.util.xom.ElementHandler#visit(nu.xom.Element, java.lang.Object)
     */
    @Override
    public void visit(Element node, Object context) throws ElementHandlerException {
        // Used for leaf elements: anything pushed by startVisit is popped again at once by
        // endVisit.
        startVisit(node, context);
        endVisit(node, context);
    }

    /**
     * Prints open elements bottom to top with a 1-based position, pars indented below objects. An
     * exception while printing one entry is reported and the dump goes on; the finally block ends
     * every entry with a newline.
     */
    protected void dumpObjStack(PrintStream out) {
        Iterator iter = objStack.iterator();
        int i = 0;
        while (iter.hasNext()) {
            i++;
            Element node = (Element)iter.next();

            try {
                if (node instanceof org.bradetia.dataset.Object) {
                    org.bradetia.dataset.Object objNode = (org.bradetia.dataset.Object)node;
                    out.print(i + ":");

                    out.print(objNode.getType().getSimpleName() + " ");
                    out.print(objNode.getId());
                }
                else
                if (node instanceof Par) {
                    Par parNode = (Par)node;
                    out.print(i + ":    ");

                    out.print(parNode.getType().getSimpleName() + " ");
                    out.print(parNode.getLabel());
                }
            } catch (Exception ex) {
                out.println("\n***error encountered during dump:");
                ex.printStackTrace(out);
            } finally {
                out.println();
            }
        }
        out.flush();
    }

    /**
     * Only the relaxed string/number flag is readable, as "true" or "false"; any other name is
     * rejected.
     */
    public String getProperty(String prop) {
        if (prop.equals("org.bradetia.dataset.typecheck.relaxedStringNumber")) {
            return relaxedStringNumberSyntax ? "true" : "false";
        }
        else {
            throw new IllegalArgumentException("unknown property " + prop);
        }
    }

    /**
     * Accepts exactly "1"/"true" or "0"/"false", case-sensitive; any other value throws and leaves
     * the flag unchanged.
     */
    public void setProperty(String prop, String value) {
        if (prop.equals("org.bradetia.dataset.typecheck.relaxedStringNumber")) {
            if (value.equals("1") || value.equals("true")) {
                relaxedStringNumberSyntax = true;
            }
            else
            if (value.equals("0") || value.equals("false")) {
                relaxedStringNumberSyntax = false;
            }
            else {
                throw new IllegalArgumentException("invalid value " + value +
                                                   " for property " + prop);
            }
        }
        else {
            throw new IllegalArgumentException("unknown property " + prop);
        }
    }
}
