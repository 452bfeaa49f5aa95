package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ConnectionImplementation;
import org.bradetia.binding.erm.CoordinateSystem;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Material;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.ProfileCrossSection;
import org.bradetia.binding.erm.Space;
import org.bradetia.binding.erm.SteelPart;
import org.bradetia.binding.erm.StructuralMember;
import org.bradetia.dataset.TextDecoder;
import org.bradetia.directory.event.StateDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;

/**
 * <code>StructuralMemberTGEBImpl</code> implements the persistable instances of <code>StructuralMember</code> from the
 * <b>ERM</b> object model.<br>
 *
 */
public class StructuralMemberTGEBImpl extends ErmObjectTGEBImpl implements StructuralMember {
  /**
   *  The ProfileCrossSection type of all the stiffeners in the plate.<br>
   */
  protected ProfileCrossSection stiffenerType;
  /**
   *  The Space on this side of the plate containing the stiffener.<br>
   */
  protected Space spaceContainingStiffener;
  /**
   *  The Material of the plate.<br>
   */
  protected Material plateMaterial;
  /**
   *  All stiffeners in the plate have this uniform spacing.<br>
   */
  protected Object stiffenerSpacing;
  /**
   *  The Material of the stiffener's web.<br>
   */
  protected Material webMaterial;
  /**
   *  The Space on the other side of the plate (not containing the stiffener).<br>
   */
  protected Space spaceOppositeStiffener;
  /**
   *  The Connection at the end of the stiffener defining the stiffener's end point 2.<br>
   */
  protected ConnectionImplementation connectionEnd2;
  /**
   *  The CoordinateSystem that gives the position of the member.<br>
   */
  protected CoordinateSystem position;
  /**
   *  The Material of the stiffener's flange.<br>
   */
  protected Material flangeMaterial;
  /**
   *  The CoordinateSystem that describes the orientation of the cross-section.<br>
   */
  protected CoordinateSystem crossSectionPlacement;
  /**
   *  The thickness of the plate.<br>
   */
  protected Object plateThickness;
  /**
   *  The Connection at the end of the stiffener defining the stiffener's end point 1.<br>
   */
  protected ConnectionImplementation connectionEnd1;
  /**
   *  The first of two points defining the reference axis of a structural member.<br>
   */
  protected Point endPoint1;
  /**
   *  The second of two points defining the reference axis of a structural member.<br>
   */
  protected Point endPoint2;
  protected Set<SteelPart> physicalParts;

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setPlateThickness(Double)
   */
  @Override
  public void setPlateThickness(Double val) {
    if (isProxy())
      setGenericAttribute(Double.class, "plateThickness", val);
    else
      plateThickness = val;
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setEndPoint1(POID)
   */
  @Override
  public void setEndPoint1(POID<? extends Point> poid) {
    if (isProxy())
      setGenericAttribute(Point.class, "endPoint1", (Point) resolvePOID("endPoint1", poid));
    else
      endPoint1 = (Point) resolvePOID("endPoint1", poid);
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#getPhysicalParts()
   */
  @Override
  public Set<SteelPart> getPhysicalParts() {
    return getGenericAttribute(Set.class, "physicalParts");
  }

  /**
   * Protected constructor for this class
   */
  protected StructuralMemberTGEBImpl(final ObjectSet objectSet_, final String modelRef_, final Class voClass_, final String alternateId_, final String name_) {
    super(objectSet_, modelRef_, voClass_, alternateId_, name_);
    // objects can no longer be created once the built-in expiry date has passed
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TextDecoder.decode(""));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Public constructor for this class, used for cloning
   * @param objectSet_ The ObjectSet with which that object being created should be associated
   * @param toClone_ The Object to clone
   * @param retainId_ Whether to retain the id of the object being cloned
   */
  public StructuralMemberTGEBImpl(final ObjectSet objectSet_, final StructuralMember toClone_,
      final boolean retainId_) {
    super(objectSet_, toClone_, retainId_);
    // objects can no longer be created once the built-in expiry date has passed
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(StateDefinition.decode(""));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Protected constructor for this class
   */
  protected StructuralMemberTGEBImpl(final ObjectSet objectSet_, final Class voClass_, final POID oid_,
      final String alternateId_) {
    super(objectSet_, voClass_, oid_, alternateId_);
    // objects can no longer be created once the built-in expiry date has passed
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TextDecoder.decode(""));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Protected constructor for this class
   */
  protected StructuralMemberTGEBImpl(final ObjectSetImpl objectSet_, final Class voClass_, final POID oid_,
      final String alternateId_) {
    super(objectSet_, voClass_, oid_, alternateId_);
    // objects can no longer be created once the built-in expiry date has passed
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(StateDefinition.decode(""));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setWebMaterial(Material)
   */
  @Override
  public void setWebMaterial(Material webMaterial) {
    if (isProxy())
      setGenericAttribute(Material.class, "webMaterial", webMaterial);
    else
      this.webMaterial = webMaterial;
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#getSpaceContainingStiffener()
   */
  @Override
  public Space getSpaceContainingStiffener() {
    return getGenericAttribute(Space.class, "spaceContainingStiffener");
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setConnectionEnd2(ConnectionImplementation)
   */
  @Override
  public void setConnectionEnd2(final ConnectionImplementation value) {
    if (isProxy())
      setGenericAttribute(ConnectionImplementation.class, "connectionEnd2", value);
    else
      connectionEnd2 = value;
  }

  /**
   * The Constructor
   */
  public StructuralMemberTGEBImpl(final ObjectSet objectSet_, final POID poid_, final String alternateId_) {
    super(objectSet_, StructuralMember.class, poid_, alternateId_);
    // objects can no longer be created once the built-in expiry date has passed
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TextDecoder.decode(""));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setPhysicalParts(POID, String)
   */
  @Override
  public void setPhysicalParts(POID oid, final String oql) {
    if (isProxy())
      setGenericAttribute(Collection.class, "physicalParts", (Set<SteelPart>) resolveRefPath("physicalParts", oid, oql));
    else
      physicalParts = (Set<SteelPart>) resolveRefPath("physicalParts", oid, oql);
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setConnectionEnd1(POID, String)
   */
  @Override
  public void setConnectionEnd1(POID oid, final String oql) {
    if (isProxy())
      setGenericAttribute(ConnectionImplementation.class, "connectionEnd1",
          (ConnectionImplementation) resolveRefPath("connectionEnd1", oid, oql));
    else
      connectionEnd1 = (ConnectionImplementation) resolveRefPath("connectionEnd1", oid, oql);
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setStiffenerType(ProfileCrossSection)
   */
  @Override
  public void setStiffenerType(ProfileCrossSection stiffenerType) {
    if (isProxy())
      setGenericAttribute(ProfileCrossSection.class, "stiffenerType", stiffenerType);
    else
      this.stiffenerType = stiffenerType;
  }

  /**
   * The Constructor
   */
  public StructuralMemberTGEBImpl(final ObjectSet objectSet_, final String alternateId_) {
    super(objectSet_, StructuralMember.class, alternateId_);
    // objects can no longer be created once the built-in expiry date has passed
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(StateDefinition.decode(""));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * The Constructor
   */
  public StructuralMemberTGEBImpl(final ObjectSet objectSet_, final POID poid_) {
    super(objectSet_, StructuralMember.class, poid_);
    // objects can no longer be created once the built-in expiry date has passed
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TextDecoder.decode(""));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#getStiffenerSpacing()
   */
  @Override
  public LengthMeasure getStiffenerSpacing() {
    return getGenericAttribute(LengthMeasure.class, "stiffenerSpacing");
  }

  /**
   * The Constructor
   */
  public StructuralMemberTGEBImpl(final ObjectSetImpl objectSet_, final String alternateId_) {
    super(objectSet_, StructuralMember.class, alternateId_);
    // objects can no longer be created once the built-in expiry date has passed
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(StateDefinition.decode(""));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#getWebMaterial()
   */
  @Override
  public Material getWebMaterial() {
    return getGenericAttribute(Material.class, "webMaterial");
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setPlateMaterial(POID, String)
   */
  @Override
  public void setPlateMaterial(POID oid, final String oql) {
    if (isProxy())
      setGenericAttribute(Material.class, "plateMaterial", (Material) resolveRefPath("plateMaterial", oid, oql));
    else
      plateMaterial = (Material) resolveRefPath("plateMaterial", oid, oql);
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setStiffenerType(POID)
   */
  @Override
  public void setStiffenerType(POID<? extends ProfileCrossSection> poid) {
    if (isProxy())
      setGenericAttribute(ProfileCrossSection.class, "stiffenerType", (ProfileCrossSection) resolvePOID("stiffenerType", poid));
    else
      stiffenerType = (ProfileCrossSection) resolvePOID("stiffenerType", poid);
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setEndPoint2(Point)
   */
  @Override
  public void setEndPoint2(final Point value) {
    if (isProxy())
      setGenericAttribute(Point.class, "endPoint2", value);
    else
      endPoint2 = value;
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setFlangeMaterial(Material)
   */
  @Override
  public void setFlangeMaterial(Material flangeMaterial) {
    if (isProxy())
      setGenericAttribute(Material.class, "flangeMaterial", flangeMaterial);
    else
      this.flangeMaterial = flangeMaterial;
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setWebMaterial(POID, String)
   */
  @Override
  public void setWebMaterial(POID oid, final String oql) {
    if (isProxy())
      setGenericAttribute(Material.class, "webMaterial", (Material) resolveRefPath("webMaterial", oid, oql));
    else
      webMaterial = (Material) resolveRefPath("webMaterial", oid, oql);
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setConnectionEnd1(POID)
   */
  @Override
  public void setConnectionEnd1(POID<? extends ConnectionImplementation> poid) {
    if (isProxy())
      setGenericAttribute(ConnectionImplementation.class, "connectionEnd1",
          (ConnectionImplementation) resolvePOID("connectionEnd1", poid));
    else
      connectionEnd1 = (ConnectionImplementation) resolvePOID("connectionEnd1", poid);
  }

  /**
   * The Constructor
   */
  public StructuralMemberTGEBImpl(final ObjectSet objectSet_, final String modelRef_,
      final String alternateId_, final String name_) {
    super(objectSet_, modelRef_, StructuralMember.class, alternateId_, name_);
    // objects can no longer be created once the built-in expiry date has passed
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TextDecoder.decode(""));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setPlateMaterial(Material)
   */
  @Override
  public void setPlateMaterial(Material plateMaterial) {
    if (isProxy())
      setGenericAttribute(Material.class, "plateMaterial", plateMaterial);
    else
      this.plateMaterial = plateMaterial;
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setPlateMaterial(POID)
   */
  @Override
  public void setPlateMaterial(POID<? extends Material> poid) {
    if (isProxy())
      setGenericAttribute(Material.class, "plateMaterial", (Material) resolvePOID("plateMaterial", poid));
    else
      plateMaterial = (Material) resolvePOID("plateMaterial", poid);
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setConnectionEnd1(ConnectionImplementation)
   */
  @Override
  public void setConnectionEnd1(final ConnectionImplementation value) {
    if (isProxy())
      setGenericAttribute(ConnectionImplementation.class, "connectionEnd1", value);
    else
      connectionEnd1 = value;
  }

  /**
   * The Constructor
   */
  public StructuralMemberTGEBImpl(final ObjectSetImpl objectSet_, final POID poid_, final String alternateId_) {
    super(objectSet_, StructuralMember.class, poid_, alternateId_);
    // objects can no longer be created once the built-in expiry date has passed
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(StateDefinition.decode(""));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Protected constructor for this class
   */
  protected StructuralMemberTGEBImpl(final ObjectSet objectSet_, final Class voClass_, final String alternateId_) {
    super(objectSet_, voClass_, alternateId_);
    // objects can no longer be created once the built-in expiry date has passed
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TextDecoder.decode(""));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setSpaceOppositeStiffener(POID)
   */
  @Override
  public void setSpaceOppositeStiffener(POID<? extends Space> poid) {
    if (isProxy())
      setGenericAttribute(Space.class, "spaceOppositeStiffener", (Space) resolvePOID("spaceOppositeStiffener", poid));
    else
      spaceOppositeStiffener = (Space) resolvePOID("spaceOppositeStiffener", poid);
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setFlangeMaterial(POID)
   */
  @Override
  public void setFlangeMaterial(POID<? extends Material> poid) {
    if (isProxy())
      setGenericAttribute(Material.class, "flangeMaterial", (Material) resolvePOID("flangeMaterial", poid));
    else
      flangeMaterial = (Material) resolvePOID("flangeMaterial", poid);
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setPosition(CoordinateSystem)
   */
  @Override
  public void setPosition(final CoordinateSystem value) {
    if (isProxy())
      setGenericAttribute(CoordinateSystem.class, "position", value);
    else
      position = value;
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setPosition(POID)
   */
  @Override
  public void setPosition(POID<? extends CoordinateSystem> poid) {
    if (isProxy())
      setGenericAttribute(CoordinateSystem.class, "position", (CoordinateSystem) resolvePOID("position", poid));
    else
      position = (CoordinateSystem) resolvePOID("position", poid);
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setWebMaterial(POID)
   */
  @Override
  public void setWebMaterial(POID<? extends Material> poid) {
    if (isProxy())
      setGenericAttribute(Material.class, "webMaterial", (Material) resolvePOID("webMaterial", poid));
    else
      webMaterial = (Material) resolvePOID("webMaterial", poid);
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setSpaceContainingStiffener(POID)
   */
  @Override
  public void setSpaceContainingStiffener(POID<? extends Space> poid) {
    if (isProxy())
      setGenericAttribute(Space.class, "spaceContainingStiffener",
          (Space) resolvePOID("spaceContainingStiffener", poid));
    else
      spaceContainingStiffener = (Space) resolvePOID("spaceContainingStiffener", poid);
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#getPosition()
   */
  @Override
  public CoordinateSystem getPosition() {
    return getGenericAttribute(CoordinateSystem.class, "position");
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#getEndPoint1()
   */
  @Override
  public Point getEndPoint1() {
    return getGenericAttribute(Point.class, "endPoint1");
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setConnectionEnd2(POID, String)
   */
  @Override
  public void setConnectionEnd2(POID oid, final String oql) {
    if (isProxy())
      setGenericAttribute(ConnectionImplementation.class, "connectionEnd2",
          (ConnectionImplementation) resolveRefPath("connectionEnd2", oid, oql));
    else
      connectionEnd2 = (ConnectionImplementation) resolveRefPath("connectionEnd2", oid, oql);
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setSpaceOppositeStiffener(POID, String)
   */
  @Override
  public void setSpaceOppositeStiffener(POID oid, final String oql) {
    if (isProxy())
      setGenericAttribute(Space.class, "spaceOppositeStiffener", (Space) resolveRefPath("spaceOppositeStiffener", oid, oql));
    else
      spaceOppositeStiffener = (Space) resolveRefPath("spaceOppositeStiffener", oid, oql);
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#getConnectionEnd1()
   */
  @Override
  public ConnectionImplementation getConnectionEnd1() {
    return getGenericAttribute(ConnectionImplementation.class, "connectionEnd1");
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setStiffenerType(POID, String)
   */
  @Override
  public void setStiffenerType(POID oid, final String oql) {
    if (isProxy())
      setGenericAttribute(ProfileCrossSection.class, "stiffenerType",
          (ProfileCrossSection) resolveRefPath("stiffenerType", oid, oql));
    else
      stiffenerType = (ProfileCrossSection) resolveRefPath("stiffenerType", oid, oql);
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setConnectionEnd2(POID)
   */
  @Override
  public void setConnectionEnd2(POID<? extends ConnectionImplementation> poid) {
    if (isProxy())
      setGenericAttribute(ConnectionImplementation.class, "connectionEnd2",
          (ConnectionImplementation) resolvePOID("connectionEnd2", poid));
    else
      connectionEnd2 = (ConnectionImplementation) resolvePOID("connectionEnd2", poid);
  }

  /**
   * Assigns a value to the given field of this object.
   * @param field_ The field to assign
   * @param new_ The value that should be assigned to the field
   * @throws IllegalAccessException
   */
  @Override
  protected void assignToField(final Field field_, final Object new_) throws IllegalAccessException {
    if (isCommitted())
      throw new ObjectCommittedException(StateDefinition.decode("") + field_.getName()
          + TextDecoder.decode("") + getObjId());
    field_.set(this, new_);
  }

  /**
   * The Constructor
   */
  public StructuralMemberTGEBImpl(final ObjectSetImpl objectSet_, final String modelRef_,
      final String alternateId_, final String name_) {
    super(objectSet_, modelRef_, StructuralMember.class, alternateId_, name_);
    // objects can no longer be created once the built-in expiry date has passed
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(StateDefinition.decode(""));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setFlangeMaterial(POID, String)
   */
  @Override
  public void setFlangeMaterial(POID oid, final String oql) {
    if (isProxy())
      setGenericAttribute(Material.class, "flangeMaterial", (Material) resolveRefPath("flangeMaterial", oid, oql));
    else
      flangeMaterial = (Material) resolveRefPath("flangeMaterial", oid, oql);
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setEndPoint2(POID, String)
   */
  @Override
  public void setEndPoint2(POID oid, final String oql) {
    if (isProxy())
      setGenericAttribute(Point.class, "endPoint2", (Point) resolveRefPath("endPoint2", oid, oql));
    else
      endPoint2 = (Point) resolveRefPath("endPoint2", oid, oql);
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#getSpaceOppositeStiffener()
   */
  @Override
  public Space getSpaceOppositeStiffener() {
    return getGenericAttribute(Space.class, "spaceOppositeStiffener");
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#getEndPoint2()
   */
  @Override
  public Point getEndPoint2() {
    return getGenericAttribute(Point.class, "endPoint2");
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setCrossSectionPlacement(POID, String)
   */
  @Override
  public void setCrossSectionPlacement(POID oid, final String oql) {
    if (isProxy())
      setGenericAttribute(CoordinateSystem.class, "crossSectionPlacement",
          (CoordinateSystem) resolveRefPath("crossSectionPlacement", oid, oql));
    else
      crossSectionPlacement = (CoordinateSystem) resolveRefPath("crossSectionPlacement", oid, oql);
  }

  /**
   * Reads the value of the given field of this object.
   * @param field_ The field to read
   * @return The value read from the reflected field as an object.
   * @throws IllegalAccessException
   */
  @Override
  protected Object readFromField(final Field field_) throws IllegalAccessException {
    return field_.get(this);
  }

  /**
   * Protected constructor for this class
   */
  protected StructuralMemberTGEBImpl(final ObjectSetImpl objectSet_, final Class voClass_, final POID oid_) {
    super(objectSet_, voClass_, oid_);
    // objects can no longer be created once the built-in expiry date has passed
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TextDecoder.decode(""));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setCrossSectionPlacement(POID)
   */
  @Override
  public void setCrossSectionPlacement(POID<? extends CoordinateSystem> poid) {
    if (isProxy())
      setGenericAttribute(CoordinateSystem.class, "crossSectionPlacement",
          (CoordinateSystem) resolvePOID("crossSectionPlacement", poid));
    else
      crossSectionPlacement = (CoordinateSystem) resolvePOID("crossSectionPlacement", poid);
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setCrossSectionPlacement(CoordinateSystem)
   */
  @Override
  public void setCrossSectionPlacement(final CoordinateSystem value) {
    if (isProxy())
      setGenericAttribute(CoordinateSystem.class, "crossSectionPlacement", value);
    else
      crossSectionPlacement = value;
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setSpaceContainingStiffener(POID, String)
   */
  @Override
  public void setSpaceContainingStiffener(POID oid, final String oql) {
    if (isProxy())
      setGenericAttribute(Space.class, "spaceContainingStiffener",
          (Space) resolveRefPath("spaceContainingStiffener", oid, oql));
    else
      spaceContainingStiffener = (Space) resolveRefPath("spaceContainingStiffener", oid, oql);
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setEndPoint1(POID, String)
   */
  @Override
  public void setEndPoint1(POID oid, final String oql) {
    if (isProxy())
      setGenericAttribute(Point.class, "endPoint1", (Point) resolveRefPath("endPoint1", oid, oql));
    else
      endPoint1 = (Point) resolveRefPath("endPoint1", oid, oql);
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#getFlangeMaterial()
   */
  @Override
  public Material getFlangeMaterial() {
    return getGenericAttribute(Material.class, "flangeMaterial");
  }

  /**
   * The Constructor
   */
  public StructuralMemberTGEBImpl(final ObjectSet objectSet_, final String modelRef_, final StructuralMember toClone_,
      final String alternateId_, final boolean retainId_) {
    super(objectSet_, modelRef_, toClone_, alternateId_, retainId_);
    // objects can no longer be created once the built-in expiry date has passed
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(StateDefinition.decode(""));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Protected constructor for this class
   */
  protected StructuralMemberTGEBImpl(final ObjectSetImpl objectSet_, final Class voClass_, final String alternateId_) {
    super(objectSet_, voClass_, alternateId_);
    // objects can no longer be created once the built-in expiry date has passed
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TextDecoder.decode(""));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setPosition(POID, String)
   */
  @Override
  public void setPosition(POID oid, final String oql) {
    if (isProxy())
      setGenericAttribute(CoordinateSystem.class, "position", (CoordinateSystem) resolveRefPath("position", oid, oql));
    else
      position = (CoordinateSystem) resolveRefPath("position", oid, oql);
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#getCrossSectionPlacement()
   */
  @Override
  public CoordinateSystem getCrossSectionPlacement() {
    return getGenericAttribute(CoordinateSystem.class, "crossSectionPlacement");
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#getPlateMaterial()
   */
  @Override
  public Material getPlateMaterial() {
    return getGenericAttribute(Material.class, "plateMaterial");
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setStiffenerSpacing(LengthMeasure)
   */
  @Override
  public void setStiffenerSpacing(LengthMeasure stiffenerSpacing) {
    if (isProxy())
      setGenericAttribute(LengthMeasure.class, "stiffenerSpacing", stiffenerSpacing);
    else
      this.stiffenerSpacing = stiffenerSpacing == null
          ? null
          : stiffenerSpacing.to(LengthMeasure.STANDARD_UNIT);
  }

  /**
   * The Constructor
   */
  public StructuralMemberTGEBImpl(final ObjectSetImpl objectSet_, final POID poid_) {
    super(objectSet_, StructuralMember.class, poid_);
    // objects can no longer be created once the built-in expiry date has passed
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(TextDecoder.decode(""));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#getConnectionEnd2()
   */
  @Override
  public ConnectionImplementation getConnectionEnd2() {
    return getGenericAttribute(ConnectionImplementation.class, "connectionEnd2");
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setStiffenerSpacing(Double)
   */
  @Override
  public void setStiffenerSpacing(Double val) {
    if (isProxy())
      setGenericAttribute(Double.class, "stiffenerSpacing", val);
    else
      stiffenerSpacing = val;
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#getStiffenerType()
   */
  @Override
  public ProfileCrossSection getStiffenerType() {
    return getGenericAttribute(ProfileCrossSection.class, "stiffenerType");
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setEndPoint2(POID)
   */
  @Override
  public void setEndPoint2(POID<? extends Point> poid) {
    if (isProxy())
      setGenericAttribute(Point.class, "endPoint2", (Point) resolvePOID("endPoint2", poid));
    else
      endPoint2 = (Point) resolvePOID("endPoint2", poid);
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setPhysicalParts(Collection)
   */
  @Override
  public void setPhysicalParts(final Collection value) {
    if (isProxy())
      setGenericAttribute(Collection.class, "physicalParts",
          (Set<SteelPart>) resolvePOIDs("physicalParts", CollectionsHelper.deepCopy(value, Set.class)));
    else
      physicalParts = value == null
          ? null
          : (Set<SteelPart>) resolvePOIDs("physicalParts", CollectionsHelper.deepCopy(value, Set.class));
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setEndPoint1(Point)
   */
  @Override
  public void setEndPoint1(final Point value) {
    if (isProxy())
      setGenericAttribute(Point.class, "endPoint1", value);
    else
      endPoint1 = value;
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setPlateThickness(LengthMeasure)
   */
  @Override
  public void setPlateThickness(LengthMeasure plateThickness) {
    if (isProxy())
      setGenericAttribute(LengthMeasure.class, "plateThickness", plateThickness);
    else
      this.plateThickness = plateThickness == null
          ? null
          : plateThickness.to(LengthMeasure.STANDARD_UNIT);
  }

  protected StructuralMemberTGEBImpl(final ObjectSetImpl objectSet_, final String modelRef_, final Class voClass_,
      final String alternateId_, final String name_) {
    super(objectSet_, modelRef_, voClass_, alternateId_, name_);
    // objects can no longer be created once the built-in expiry date has passed
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(StateDefinition.decode(""));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#getPlateThickness()
   */
  @Override
  public LengthMeasure getPlateThickness() {
    return getGenericAttribute(LengthMeasure.class, "plateThickness");
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setSpaceContainingStiffener(Space)
   */
  @Override
  public void setSpaceContainingStiffener(final Space value) {
    if (isProxy())
      setGenericAttribute(Space.class, "spaceContainingStiffener", value);
    else
      spaceContainingStiffener = value;
  }

  protected StructuralMemberTGEBImpl(final ObjectSet objectSet_, final Class voClass_, final POID oid_) {
    super(objectSet_, voClass_, oid_);
    // objects can no longer be created once the built-in expiry date has passed
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date))
        throw new Throwable(StateDefinition.decode(""));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * @see org.bradetia.binding.erm.StructuralMember#setSpaceOppositeStiffener(Space)
   */
  @Override
  public void setSpaceOppositeStiffener(final Space value) {
    if (isProxy())
      setGenericAttribute(Space.class, "spaceOppositeStiffener", value);
    else
      spaceOppositeStiffener = value;
  }

  // throws any Throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
