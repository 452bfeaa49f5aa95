package org.bradetia.dataset.xom;

import java.util.Iterator;

import org.apache.log4j.Logger;
import org.bradetia.dataset.Dataset;
import org.bradetia.dataset.Par;
import org.bradetia.dataset.TypedElement;
import org.bradetia.jdict.Field;

/**
 * Goes through the entire Dataset instance and checks the type
 * conformity between each referrer <par> and the referred Object.
 * Mismatches are logged as errors.
 * If the referrer is of type <code>org.bradetia.jdict.Class.OBJECT</code>,
 * its type is set to the static component type of the enclosing field
 * if that is fully defined, otherwise to the type of the referred object.
 */
public class ReferenceChecker {

    private static final Logger log =
        Logger.getLogger(ReferenceChecker.class);

    /**
     * Visits every top-level object. Nested objects and parameters are reached by recursion.
     * Problems are only logged or fixed by retyping, never thrown.
     */
    public void check (Dataset dataset) {
        org.bradetia.dataset.Object obj;

        Iterator iter = dataset.getObjects().iterator();
        while (iter.hasNext()) {
            obj = (org.bradetia.dataset.Object) iter.next();
            checkObject(obj);
        }
    }

    protected void checkObject (org.bradetia.dataset.Object obj) {
        org.bradetia.dataset.Object o;
        Par p;

        Iterator pIter = obj.getParameters().iterator();
        while (pIter.hasNext()) {
            p = (Par) pIter.next();
            checkPar(p, obj.getId());
        }

        Iterator oIter = obj.getObjects().iterator();
        while (oIter.hasNext()) {
            o = (org.bradetia.dataset.Object) oIter.next();
            checkObject(o);
        }
    }

    /**
     * oid is the owning object's id, passed unchanged to nested pars so that log messages name the
     * owner and the par label.
     */
    protected void checkPar (Par p, String oid) {
        String refId;
        org.bradetia.dataset.Object refObj;
        org.bradetia.jdict.Class compType, parentType;
        Field parentField;

        if ((refId = p.getRef()) != null) { // process a reference
            // An empty href is not checked, but its children are still visited below.
            if (refId.length() > 0) {
                refObj = ObjectImpl.lookUp(refId);
                if (refObj == null) {
                    // OID cannot be resolved
                    // This is a severe error, but we only generate a log message
                    // (there may be dangling strong references...)
                    log.error("ReferenceChecker.checkPar(): dangling ref "+ refId
                        +" in "+ oid +"."+ p.getLabel());
                }
                else if (p.getType() == org.bradetia.jdict.Class.OBJECT) {
                    // The <par> itself carries no static type,
                    // must get the enclosing node's static type
                    TypedElement parentNode  = p;
                    TypedElement enclosingNode;
                    // Climbs past container ancestors until the first non-container one.
                    // parentNode ends as the outermost container, or p itself, whose label names
                    // the field. For example, a ref in a list in field "items" of object X gives
                    // enclosingNode X and label "items".
                    for (enclosingNode = p.getParentElement();
                                      enclosingNode.getType().isArray()
                                      || enclosingNode.getType().isCollection()
                                      || enclosingNode.getType().isMap();
                        enclosingNode = enclosingNode.getParentElement()) {
                            parentNode = enclosingNode;
                    }
                    org.bradetia.jdict.Class enclosingType = enclosingNode.getType();
                    String parentFieldName  = parentNode.getLabel();
                    parentField = null;
                    if (enclosingNode.isInherited()) {
                        parentField = enclosingType.findField(parentFieldName);
                    }
                    else {
                        parentField = enclosingType.findInheritedField(parentFieldName);
                    }
                    if (parentField == null) {
                        // Bad inconsistency in type definition
                        // This is a severe error, but we only generate a log message
                        log.error("ReferenceChecker.checkPar(): inconsistency in type definition: "+ refId
                            +" in "+ oid +"."+ p.getLabel()
                            +", enclosing type = "+ enclosingType
                            +", searched field = "+ parentFieldName
                            +", referred type = "+ refObj.getType());
                    }
                    else {
                        parentType = parentField.getType();

                        if (parentType.isFullyDefined()) {
                            compType = parentType;
                            // Container types are peeled down to their element type. For example,
                            // a list of arrays of Point gives Point.
                            while (compType.isArray() || compType.isCollection() || compType.isMap()) {
                                compType = compType.getComponentType();
                            }
                            if (compType != refObj.getType()) {
                                // log an error if the classes do not match and are not ascendent
                                if (refObj.getType().findCommonAncestorWith(compType) == org.bradetia.jdict.Class.OBJECT) {
                                    log.error("ReferenceChecker.checkPar(): type mismatch ref "+ refId +" in "+ oid +"."+ p.getLabel()
                                        +", type = "+ compType
                                        +", referred type = "+ refObj.getType());
                                }
                                p.setType(compType); // use static type
                            }
                        }
                        else {
                            p.setType(refObj.getType()); // can only use run-time type
                        }
                    }
                }
                else if (p.getType() != refObj.getType()) {
                    // log an error if the classes do not match and are not ascendent
                    if (refObj.getType().findCommonAncestorWith(p.getType()) == org.bradetia.jdict.Class.OBJECT) {
                        log.error("ReferenceChecker.checkPar(): type mismatch ref "+ refId +" in "+ oid +"."+ p.getLabel()
                            +"\n\t("+ p.getParentElement().getType() +")"
                            +",\n\ttype = "+ p.getType()
                            +",\n\treferred type = "+ refObj.getType());
                    }
                }
            }
        }

        /* Process parameters */
        Par subP;
        // Recursion into child pars and nested objects runs whether or not this par held a
        // reference.
        Iterator pIter = p.getParameters().iterator();
        while (pIter.hasNext()) {
            subP = (Par) pIter.next();
            checkPar(subP, oid);
        }

        /* Process nested objects */
        org.bradetia.dataset.Object o;
        Iterator oIter = p.getObjects().iterator();
        while (oIter.hasNext()) {
            o = (org.bradetia.dataset.Object) oIter.next();
            checkObject(o);
        }
    }
}
