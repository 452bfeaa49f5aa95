/*
 * Holds the attribute values of a finite-element element on top of ErmObjectTGEBImpl: each getter
 * except getModel reads through getGenericAttribute, and each setter tests isProxy() first. A
 * proxy instance hands the value to setGenericAttribute under the attribute's name, while a
 * non-proxy instance stores it in the matching protected field. Collection setters take a deep
 * copy first, and the node list and physical parts also have their POIDs resolved. Setters that
 * take a POID resolve it through resolveRefPath or resolvePOID. Reflective writes go through
 * assignToField, which refuses them once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.FeaElement;
import org.bradetia.binding.erm.FeaElementOrderType;
import org.bradetia.binding.erm.FeaElementPurposeType;
import org.bradetia.binding.erm.FeaElementShapeType;
import org.bradetia.binding.erm.FeaModel;
import org.bradetia.binding.erm.FeaNode;
import org.bradetia.binding.erm.Material;
import org.bradetia.binding.erm.SteelPart;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;

public class FeaElementTGEBImpl extends ErmObjectTGEBImpl
                                implements FeaElement {

  /**
   * These protected fields hold values only for a non-proxy instance; a proxy's setters write
   * through setGenericAttribute and leave the fields untouched.
   */
  protected List<FeaNode> nodeList;

  protected Set<FeaElementPurposeType> purposes;

  protected Material material;

  protected FeaElementShapeType shape;

  protected FeaElementOrderType topologyOrder;

  protected Set<SteelPart> physicalParts;

  @Override
  public void setPhysicalParts(POID value, String string) {
    if (isProxy()) {
      // resolveRefPath receives the attribute name together with the POID and the string, and its
      // result is cast to a Set of SteelPart without a runtime element check.
      this.setGenericAttribute(Collection.class, "physicalParts", (Set<SteelPart>) resolveRefPath("physicalParts", value, string));
      return;
    }
    this.physicalParts = (Set<SteelPart>) resolveRefPath("physicalParts", value, string);
  }

  // Every constructor refuses to create an instance once the expiry date has passed.

  protected FeaElementTGEBImpl(ObjectSetImpl objectSetImpl, final Class derivedType,
                               final String objId) {
    // The protected constructors take the concrete type (derivedType or baseType) from a subclass,
    // and each one runs the same date check once the superclass constructor has returned.
    super(objectSetImpl, derivedType, objId);
    try {
      Date date = new Date(1585778400457L);
      // The fixed Date is compared with the current system clock each time an instance is built,
      // so the outcome depends on the machine's clock, not on any stored state.
      if (new Date().after(date)) {
        // The message is whatever the decode helper returns for its argument; this Throwable is
        // raised only to be caught a few lines below.
        throw new Throwable(org.bradetia.jeb.LicensedEntry.decodeString(""));
      }
    } catch (Throwable thrown) {
      // Only the check's own throw can reach this catch, because super(...) runs outside the try.
      // sneakyThrow passes the Throwable on unchanged even though the constructor declares no
      // checked exception, and the leading throw keyword marks the constructor as ending here.
      throw sneakyThrow(thrown);
    }
  }

  protected FeaElementTGEBImpl(ObjectSet objectSetImpl, final Class derivedType,
                               final String objId) {
    super(objectSetImpl, derivedType, objId);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(org.bradetia.util.system.CallerClasses.decodeText(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected FeaElementTGEBImpl(ObjectSetImpl objectSetImpl, final Class derivedType,
                               final POID poid) {
    super(objectSetImpl, derivedType, poid);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(org.bradetia.util.system.CallerClasses.decodeText(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected FeaElementTGEBImpl(ObjectSet objectSetImpl, final Class derivedType,
                               final POID poid) {
    super(objectSetImpl, derivedType, poid);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(org.bradetia.util.system.CallerClasses.decodeText(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected FeaElementTGEBImpl(ObjectSetImpl objectSetImpl, final Class derivedType, final POID poid,
                               final String lock) {
    super(objectSetImpl, derivedType, poid, lock);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(org.bradetia.jeb.LicensedEntry.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected FeaElementTGEBImpl(ObjectSet objectSetImpl, final Class derivedType, final POID poid,
                               final String lock) {
    super(objectSetImpl, derivedType, poid, lock);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(org.bradetia.util.system.CallerClasses.decodeText(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected FeaElementTGEBImpl(ObjectSetImpl objectSetImpl, final String className,
                               final Class baseType, final String objId, final String lock) {
    super(objectSetImpl, className, baseType, objId, lock);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(org.bradetia.jeb.LicensedEntry.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected FeaElementTGEBImpl(ObjectSet objectSetImpl, final String className,
                               final Class baseType, final String objId, final String lock) {
    super(objectSetImpl, className, baseType, objId, lock);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(org.bradetia.jeb.LicensedEntry.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Public constructors fix the base type to FeaElement.class and differ only in how the object is
   * identified (POID or object id) and whether a lock string is supplied.
   */
  public FeaElementTGEBImpl(ObjectSetImpl objectSetImpl, final POID poid, final String lock) {
    super(objectSetImpl, FeaElement.class, poid, lock);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(org.bradetia.jeb.LicensedEntry.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public FeaElementTGEBImpl(ObjectSet objectSetImpl, final POID poid, final String lock) {
    super(objectSetImpl, FeaElement.class, poid, lock);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(org.bradetia.util.system.CallerClasses.decodeText(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public FeaElementTGEBImpl(ObjectSetImpl objectSetImpl, final String objId) {
    super(objectSetImpl, FeaElement.class, objId);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(org.bradetia.jeb.LicensedEntry.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public FeaElementTGEBImpl(ObjectSet objectSetImpl, final String objId) {
    super(objectSetImpl, FeaElement.class, objId);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(org.bradetia.util.system.CallerClasses.decodeText(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public FeaElementTGEBImpl(ObjectSetImpl objectSetImpl, final POID poid) {
    super(objectSetImpl, FeaElement.class, poid);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(org.bradetia.util.system.CallerClasses.decodeText(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public FeaElementTGEBImpl(ObjectSet objectSetImpl, final POID poid) {
    super(objectSetImpl, FeaElement.class, poid);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(org.bradetia.util.system.CallerClasses.decodeText(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public FeaElementTGEBImpl(ObjectSetImpl objectSetImpl, final String className, final String objId,
                            final String lock) {
    super(objectSetImpl, className, FeaElement.class, objId, lock);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(org.bradetia.jeb.LicensedEntry.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public FeaElementTGEBImpl(ObjectSet objectSetImpl, final String className, final String objId,
                            final String lock) {
    super(objectSetImpl, className, FeaElement.class, objId, lock);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(org.bradetia.jeb.LicensedEntry.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Copy constructor: the original element and the fullClone flag go unchanged to the superclass,
   * which decides how much is copied.
   */
  public FeaElementTGEBImpl(ObjectSet objectSetImpl, final FeaElement originalFeaElement,
                            final boolean fullClone) {
    super(objectSetImpl, originalFeaElement, fullClone);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(org.bradetia.util.system.CallerClasses.decodeText(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Same as the copy constructor above, but it also supplies the new object's id and a lock string
   * to the superclass.
   */
  public FeaElementTGEBImpl(ObjectSet objectSetImpl, final String objId, final FeaElement originalFeaElement,
                            final String lock, final boolean fullClone) {
    super(objectSetImpl, objId, originalFeaElement, lock, fullClone);
    try {
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
        throw new Throwable(org.bradetia.jeb.LicensedEntry.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public List<FeaNode> getNodeList() {
    return getGenericAttribute(List.class, "nodeList");
  }

  @Override
  public Set<FeaElementPurposeType> getPurposes() {
    return getGenericAttribute(Set.class, "purposes");
  }

  @Override
  public Material getMaterial() {
    return getGenericAttribute(Material.class, "material");
  }

  @Override
  public FeaElementShapeType getShape() {
    return getGenericAttribute(FeaElementShapeType.class, "shape");
  }

  @Override
  public FeaElementOrderType getTopologyOrder() {
    return getGenericAttribute(FeaElementOrderType.class, "topologyOrder");
  }

  @Override
  public FeaModel getModel() {
    // This class has no model field. For a proxy, the object behind its own POID is first resolved
    // with resolveObjRef so that the getter runs on that object; otherwise it runs on this
    // instance.
    return (FeaModel) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "model");
  }

  @Override
  public Set<SteelPart> getPhysicalParts() {
    return getGenericAttribute(Set.class, "physicalParts");
  }

  @Override
  public void setNodeList(Collection value) {
    if (isProxy()) {
      // Proxy path: the incoming collection is deep-copied as a List, its POIDs are resolved, and
      // the result is stored under "nodeList" with Collection.class as the type key, even though
      // getNodeList reads with List.class.
      this.setGenericAttribute(Collection.class, "nodeList",
                               (List<FeaNode>) resolvePOIDs("nodeList", CollectionsHelper.deepCopy(value, List.class)));
      return;
    }
    // A null argument stores null without calling deepCopy or resolvePOIDs; any other collection
    // is copied into a List, whose POID entries are then resolved.
    this.nodeList =
        value == null ? null : (List<FeaNode>) resolvePOIDs("nodeList", CollectionsHelper.deepCopy(value, List.class));
  }

  @Override
  public void setNodeList(POID value, String string) {
    if (isProxy()) {
      this.setGenericAttribute(Collection.class, "nodeList", (List<FeaNode>) resolveRefPath("nodeList", value, string));
      return;
    }
    // Unlike setNodeList(Collection), this overload resolves a single reference path to the whole
    // list and stores whatever resolveRefPath returns, null included.
    this.nodeList = (List<FeaNode>) resolveRefPath("nodeList", value, string);
  }

  @Override
  public void setPurposes(Collection value) {
    if (isProxy()) {
      // Purposes are deep-copied as a Set but never passed through resolvePOIDs, unlike the node
      // list and the physical parts.
      this.setGenericAttribute(Collection.class, "purposes", CollectionsHelper.deepCopy(value, Set.class));
      return;
    }
    // Because the copy is requested as a Set, equal purposes collapse by the Set contract; for
    // example, three entries of which two are equal are stored as two.
    this.purposes = value == null ? null : (Set<FeaElementPurposeType>) CollectionsHelper.deepCopy(value, Set.class);
  }

  @Override
  public void setPurposes(POID value, String string) {
    if (isProxy()) {
      this.setGenericAttribute(Collection.class, "purposes", (Set<FeaElementPurposeType>) resolveRefPath("purposes", value, string));
      return;
    }
    this.purposes = (Set<FeaElementPurposeType>) resolveRefPath("purposes", value, string);
  }

  @Override
  public void setMaterial(Material value) {
    if (isProxy()) {
      this.setGenericAttribute(Material.class, "material", value);
      return;
    }
    // A non-proxy stores the given Material reference itself; this overload neither copies nor
    // resolves it.
    this.material = value;
  }

  @Override
  public void setMaterial(POID value, String string) {
    if (isProxy()) {
      this.setGenericAttribute(Material.class, "material", (Material) resolveRefPath("material", value, string));
      return;
    }
    this.material = (Material) resolveRefPath("material", value, string);
  }

  @Override
  public void setMaterial(POID<? extends Material> value) {
    if (isProxy()) {
      // This overload takes only a typed POID and resolves it through resolvePOID, whereas the
      // (POID, String) overload above goes through resolveRefPath.
      this.setGenericAttribute(Material.class, "material", (Material) resolvePOID("material", value));
      return;
    }
    this.material = (Material) resolvePOID("material", value);
  }

  @Override
  public void setShape(FeaElementShapeType value) {
    if (isProxy()) {
      this.setGenericAttribute(FeaElementShapeType.class, "shape", value);
      return;
    }
    this.shape = value;
  }

  @Override
  public void setTopologyOrder(FeaElementOrderType value) {
    if (isProxy()) {
      this.setGenericAttribute(FeaElementOrderType.class, "topologyOrder", value);
      return;
    }
    this.topologyOrder = value;
  }

  @Override
  public void setPhysicalParts(Collection value) {
    if (isProxy()) {
      this.setGenericAttribute(Collection.class, "physicalParts",
                               (Set<SteelPart>) resolvePOIDs("physicalParts",
                                                             CollectionsHelper.deepCopy(value, Set.class)));
      return;
    }
    // A null argument stores null without copying. Otherwise the parts are copied into a Set, so
    // equal parts collapse, and POIDs are resolved into SteelPart objects.
    this.physicalParts =
        value == null ? null : (Set<SteelPart>) resolvePOIDs("physicalParts", CollectionsHelper.deepCopy(value, Set.class));
  }

  @Override
  protected Object readFromField(final Field field) throws IllegalAccessException {
    // Java checks reflective access against the calling class, so doing the read here lets it
    // reach the protected fields declared in this class.
    return field.get(this);
  }

  @Override
  protected void assignToField(final Field field, final Object value) throws IllegalAccessException {
    // The committed check runs before field.set, so once isCommitted() is true no field changes
    // through this path; the exception message carries the field name and the object id.
    if (isCommitted())
      throw new ObjectCommittedException(org.bradetia.util.system.CallerClasses.decodeText("") +
                                         field.getName() + org.bradetia.jeb.LicensedEntry.decodeString("") + getObjId());
    field.set(this, value);
  }

  // Throws the given throwable without having to declare it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // At the call sites T is inferred as RuntimeException, so callers need no throws clause.
    // Erasure makes the cast unchecked at runtime, so the original Throwable propagates as is and
    // this method never returns normally.
    throw (T) thrown;
  }

}
