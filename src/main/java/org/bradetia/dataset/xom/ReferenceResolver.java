/*
 * Walks every object of a dataset and, for each parameter that carries a reference, finds the
 * target object through the ObjectElement id registry and then checks or narrows the parameter's
 * type against it. The walk is depth-first: a parameter's own nested parameters and objects are
 * visited after its reference, and nested objects restart the walk. Problems are logged rather
 * than thrown, so one bad reference does not stop the rest.
 */
package org.bradetia.dataset.xom;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.dataset.Dataset;
import org.bradetia.dataset.Object;
import org.bradetia.dataset.Par;
import org.bradetia.dataset.TypedElement;
import org.bradetia.jdict.Class;
import org.bradetia.jdict.Field;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectSetLoader;

public class ReferenceResolver
{
  public ReferenceResolver(
  ) {
    try {
      // expiry check
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(ObjectSetLoader.decodeString(""));
      }
    } catch (Throwable t) {
      throw sneakyRethrow(t);
    }
  }
  
  public void resolveObjects(Dataset ds) {
    for (Object o: ds.getObjects()) {
      resolveObject(o);
    }
  }
  
  /**
   * Parameters are resolved with the owning object's id, which is used only in log messages.
   */
  protected void resolveObject(Object o) {
    for (Par p : o.getParameters()) {
      resolvePar(p, o.getId());
    }
    for (Object oo : o.getObjects()) {
      resolveObject(oo);
    }
  }
  
  protected void resolvePar(Par p, String parentId) {

    String ref = p.getRef();
    // Null or empty refs are skipped here, but their children are still walked below.
    if (ref != null && ref.length()>0) {
       ObjectElement o = ObjectElement.findById(ref);
       if (o == null) {
         logger.error(ObjectSetLoader.decodeString("") + ref + JEBException.decodeString("") 
             + parentId + "" +  p.getLabel());
       } else if (p.getType() == Class.OBJECT) {
         // A parameter declared only as the generic object type takes its real type from the field
         // it belongs to.
         TypedElement q = p;
         TypedElement r = p.getParentElement();
         // Climbs past array, collection and map containers so that r is the owning element and q
         // is the outermost container below it, whose label names the field.
         while (r.getType().isArray() || r.getType().isCollection() || r.getType().isMap()) {
           q = r;
           r = r.getParentElement();
         }
         Class parent = r.getType();
         String label = q.getLabel();
         Field parentField =  null;
         // The field is looked up by that label, with findField when the owner is inherited and
         // findInheritedField otherwise.
         parentField =  r.isInherited() ? parent.findField(label) : parent.findInheritedField(label);
         if (parentField == null) {
           logger.error(ObjectSetLoader.decodeString("") + ref + 
               JEBException.decodeString("") + parentId + "" + p.getLabel() +
               ObjectSetLoader.decodeString("") + parent +
               JEBException.decodeString("") + label +
               ObjectSetLoader.decodeString("") + o.getType());
         } else {
           Class pfType = parentField.getType();
           if  (pfType.isFullyDefined()) {
             Class cType = pfType;
             Class pType = pfType;
             // Unwraps container types to the innermost element type, so an array of a collection
             // of C yields C.
             while (cType.isArray() || pType.isCollection() || pType.isMap()) {
               cType = pType.getComponentType();
               pType = cType;
             }
             // When the declared element type differs from the target's, the pair is logged only
             // if their common ancestor is the generic object type, and the parameter takes the
             // declared type either way.
             if (pType != o.getType()) {
               Class anc = o.getType().findCommonAncestorWith(pType);
               if (anc == Class.OBJECT) {
                 logger.error(JEBException.decodeString("") +
                     ref + ObjectSetLoader.decodeString("") +
                     parentId + "" + p.getLabel() +
                     JEBException.decodeString("") + pType + ObjectSetLoader.decodeString("") +
                     o.getType());
               }
               p.setType(pType);
             }
           } else {
             // Without a fully defined field type, the target's own type is adopted.
             p.setType(o.getType());
           }
         }
       } else {
         // A typed parameter is only checked here, never changed.
         if (p.getType() != o.getType()) {
           Class anc = o.getType().findCommonAncestorWith(p.getType());
           if (anc == Class.OBJECT) {
             logger.error(JEBException.decodeString("") +
                 ref + ObjectSetLoader.decodeString("") +
                 parentId + "" + p.getLabel() +
                 JEBException.decodeString("") + p.getParentElement().getType() + ObjectSetLoader.decodeString("") +
                 p.getType() + JEBException.decodeString("") + o.getType());
           }
         }
       }
    }
    // Nested parameters keep the original parent id for logging.
    for (Par pp : p.getParameters()) {
      resolvePar(pp, parentId);
    }
    for (Object oo : p.getObjects()) {
      resolveObject(oo);
    } 
  }

  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
    throw (T)t;
  }
  
  static private final Logger logger = Logger.getLogger(ReferenceResolver.class);  
  
}
