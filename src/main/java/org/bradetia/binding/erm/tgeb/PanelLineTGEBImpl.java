/*
 * Holds the attributes of a panel line production equipment object and routes reads and writes
 * either to this instance or, for a proxy, to the generic attribute store. The attribute getters
 * read through getGenericAttribute by attribute name. Each setter first checks isProxy and
 * forwards the write; otherwise it writes the protected field directly. Measure-typed fields are
 * declared Object so they can hold either a unit-normalized measure or a bare Double. Every
 * constructor hands its arguments to the superclass and then runs the same expiry check, surfacing
 * failure through the rethrow helper, while assignToField and readFromField give reflective field
 * access with a committed-state guard on writes.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.MessageDecoder;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CurrentMeasure;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.PanelLine;
import org.bradetia.binding.erm.PowerMeasure;
import org.bradetia.binding.erm.SpeedMeasure;
import org.bradetia.binding.erm.WeightMeasure;
import org.bradetia.binding.erm.WeldingEquipmentType;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.text.TextDecoder;

/**
 * Helpers such as isProxy, getPOID, resolveObjRef, getGenericAttribute, setGenericAttribute,
 * isCommitted and getObjId are not declared here and are inherited. PanelLine fixes the accessor
 * signatures this class implements.
 */
public class PanelLineTGEBImpl
  extends ProductionEquipmentTGEBImpl implements PanelLine
{
  /**
   * String attributes are stored exactly as the setter receives them, null included.
   */
  protected java.lang.String kindOfFillerMaterial;
  /**
   * Measure attributes are typed Object because the measure setter stores the result of
   * value.to(STANDARD_UNIT) while the Double overload stores the raw number. Any code reading the
   * field must therefore accept both forms.
   */
  protected java.lang.Object maxProfileHeight;
  /**
   * Stored as passed by setKindOfWelding, with no conversion and null allowed.
   */
  protected org.bradetia.binding.erm.WeldingEquipmentType kindOfWelding;
  /**
   * Boolean flags use the wrapper type, so null is a possible value distinct from false.
   */
  protected java.lang.Boolean supportsMilling;
  protected java.lang.Object minPlateLength;
  protected java.lang.Object maxProfileFlangeWidth;
  protected java.lang.Boolean supportsBlasting;
  protected java.lang.String flameStraightening;
  protected java.lang.Object avgPower;
  protected java.lang.Object maxPlateWidth;
  protected java.lang.String pass;
  protected java.lang.Object maxPlateThickness;
  protected java.lang.Object maxPlateLength;
  protected java.lang.Boolean supportsCutting;
  protected java.lang.Object minPlateWidth;
  protected java.lang.String side;
  protected java.lang.Object avgSpeed;
  protected java.lang.Object avgCurrent;
  protected java.lang.Object maxPanelMass;
  protected java.lang.Object minStiffenerDistance;
  protected java.lang.Boolean supportsMarking;
  protected java.lang.Boolean supportsTackWelding;
  protected java.lang.Object minPlateThickness;
  
  /** get the value of maxPanelWeight (derived, resolved through its getter on the real object)
    */
  public WeightMeasure getMaxPanelWeight()
  {
    // No backing field exists for this value. On a proxy the real object is first looked up with
    // resolveObjRef(getPOID()), otherwise this instance is used, and ToolBox invokes its
    // maxPanelWeight getter by name. A null result passes the cast, but any non-WeightMeasure
    // result throws ClassCastException.
    return (WeightMeasure)ToolBox.callGetterMethodFor(this.isProxy() ? resolveObjRef(this.getPOID()) : this, "maxPanelWeight");
  }
  
  /** get value of kindOfFillerMaterial
    */
  public String getKindOfFillerMaterial()
  {
    // Unlike the setter, no proxy check happens here; both proxy and real instances go through
    // getGenericAttribute with the attribute name and the expected type.
    return getGenericAttribute(String.class,"kindOfFillerMaterial");
  }
  
  /** set value of kindOfFillerMaterial
    */
  public void setKindOfFillerMaterial(String value)
  {
    // On a proxy the write is forwarded to setGenericAttribute and the method returns early,
    // leaving the local field unchanged.
    if (isProxy()) {
      setGenericAttribute(String.class,"kindOfFillerMaterial",value);
      return;
    }
    
    // Direct field write with no committed check and no validation.
    this.kindOfFillerMaterial= value;
    
  }
  
  /** get value of maxProfileHeight
    */
  public LengthMeasure getMaxProfileHeight()
  {
    // The requested type is LengthMeasure, although the field may hold a Double stored by the
    // other setter overload.
    return getGenericAttribute(LengthMeasure.class,"maxProfileHeight");
  }
  
  /** set value of maxProfileHeight
    */
  public void setMaxProfileHeight(LengthMeasure value)
  {
    if (isProxy()) {
      setGenericAttribute(LengthMeasure.class,"maxProfileHeight",value);
      return;
    }
    
    // Normalizes to LengthMeasure.STANDARD_UNIT before storing. A null argument skips the
    // conversion and clears the field instead of calling to() on null.
    this.maxProfileHeight= value == null? null : value.to(LengthMeasure.STANDARD_UNIT);
    
  }
  
  /** set value of maxProfileHeight
    */
  public void setMaxProfileHeight(Double value)
  {
    if (isProxy()) {
      // Forwarded under Double.class rather than LengthMeasure.class, so the generic store
      // receives the bare number.
      setGenericAttribute(Double.class,"maxProfileHeight",value);
      return;
    }
    
    // Stored as the bare number with no conversion, unlike the measure overload, which calls
    // to(STANDARD_UNIT) first.
    this.maxProfileHeight= value;
    
  }
  
  /** get value of maxProfileFlangeWidth
    */
  public LengthMeasure getMaxProfileFlangeWidth()
  {
    return getGenericAttribute(LengthMeasure.class,"maxProfileFlangeWidth");
  }
  
  /** set value of maxProfileFlangeWidth
    */
  public void setMaxProfileFlangeWidth(LengthMeasure value)
  {
    if (isProxy()) {
      setGenericAttribute(LengthMeasure.class,"maxProfileFlangeWidth",value);
      return;
    }
    
    // Same normalize-or-null rule as the other length setters, converting into
    // LengthMeasure.STANDARD_UNIT.
    this.maxProfileFlangeWidth= value == null? null : value.to(LengthMeasure.STANDARD_UNIT);
    
  }
  
  /** set value of maxProfileFlangeWidth
    */
  public void setMaxProfileFlangeWidth(Double value)
  {
    if (isProxy()) {
      setGenericAttribute(Double.class,"maxProfileFlangeWidth",value);
      return;
    }
    
    this.maxProfileFlangeWidth= value;
    
  }
  
  /** get value of avgPower
    */
  public PowerMeasure getAvgPower()
  {
    // Read as a PowerMeasure regardless of which setter overload last wrote the attribute.
    return getGenericAttribute(PowerMeasure.class,"avgPower");
  }
  
  /** set value of avgPower
    */
  public void setAvgPower(PowerMeasure value)
  {
    if (isProxy()) {
      setGenericAttribute(PowerMeasure.class,"avgPower",value);
      return;
    }
    
    // Converted into PowerMeasure.STANDARD_UNIT, so two power values given in different units but
    // equal in size end up stored in the same unit.
    this.avgPower= value == null? null : value.to(PowerMeasure.STANDARD_UNIT);
    
  }
  
  /** set value of avgPower
    */
  public void setAvgPower(Double value)
  {
    if (isProxy()) {
      setGenericAttribute(Double.class,"avgPower",value);
      return;
    }
    
    // Raw Double path: the number is kept as given and nothing is converted.
    this.avgPower= value;
    
  }
  
  /**
   * Binds an existing object id within an ObjectSetImpl, fixing the declared type to PanelLine.
   */
  public PanelLineTGEBImpl(ObjectSetImpl os,POID xObjId)
  {
    super(os, org.bradetia.binding.erm.PanelLine.class, xObjId);
    // Java requires the super call first, so this check can only run after the superclass part has
    // been built.
    try {
      // no instances may be created after this fixed date
      Date expiry = new Date(1569967200978L);
      // Compares the current clock with the fixed instant. Because after() is strict, construction
      // at exactly that millisecond still passes.
      if (new Date().after(expiry)) {
        // A plain Throwable is thrown so the catch below handles it; its message text is produced
        // by MessageDecoder.
        throw new Throwable(MessageDecoder.decode((Object)""));
      }
    } catch (Throwable undeclared) {
      // rethrow throws the same Throwable unchanged. The throw keyword only tells the compiler the
      // constructor cannot complete normally.
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Same as the ObjectSetImpl overload but accepts the ObjectSet type.
   */
  public PanelLineTGEBImpl(ObjectSet os,POID xObjId)
  {
    super(os, org.bradetia.binding.erm.PanelLine.class, xObjId);
    try {
      // no instances may be created after this fixed date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        // This variant builds its message with TextDecoder instead of MessageDecoder; the check
        // itself is identical.
        throw new Throwable(TextDecoder.decode(""));
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Builds an instance from another PanelLine under a model id and instance name. How source and
   * partial are used is up to the superclass.
   */
  public PanelLineTGEBImpl(ObjectSet os,String modelId,PanelLine source,String instName,boolean partial)
  {
    super(os, modelId, source, instName, partial);
    try {
      // no instances may be created after this fixed date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(MessageDecoder.decode((Object)""));
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Binds an existing object id and also assigns an instance name, with the type fixed to
   * PanelLine.
   */
  public PanelLineTGEBImpl(ObjectSetImpl os,POID xObjId,String instName)
  {
    super(os, org.bradetia.binding.erm.PanelLine.class, xObjId, instName);
    try {
      // no instances may be created after this fixed date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(TextDecoder.decode(""));
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Protected overloads that take a Class let subclasses pass their own type instead of
   * PanelLine.class.
   */
  protected PanelLineTGEBImpl(ObjectSetImpl os,String compoundName,Class type,String modelId,String instName)
  {
    super(os, compoundName, type, modelId, instName);
    try {
      // no instances may be created after this fixed date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(MessageDecoder.decode((Object)""));
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Creates a new named instance in an ObjectSetImpl with no existing object id.
   */
  public PanelLineTGEBImpl(ObjectSetImpl os,String instName)
  {
    super(os, org.bradetia.binding.erm.PanelLine.class, instName);
    try {
      // no instances may be created after this fixed date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(TextDecoder.decode(""));
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  protected PanelLineTGEBImpl(ObjectSetImpl os,Class type,String instName)
  {
    // Caller-supplied type, so subclasses reuse this constructor with their own class.
    super(os, type, instName);
    try {
      // no instances may be created after this fixed date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(MessageDecoder.decode((Object)""));
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  protected PanelLineTGEBImpl(ObjectSet os,Class type,String instName)
  {
    // ObjectSet counterpart of the protected type-and-name constructor.
    super(os, type, instName);
    try {
      // no instances may be created after this fixed date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(TextDecoder.decode(""));
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  public PanelLineTGEBImpl(ObjectSetImpl os,String compoundName,String modelId,String instName)
  {
    // Public form of the compound-name constructor; it fixes the type to PanelLine where the
    // protected one takes it as an argument.
    super(os, compoundName, org.bradetia.binding.erm.PanelLine.class, modelId, instName);
    try {
      // no instances may be created after this fixed date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(MessageDecoder.decode((Object)""));
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  public PanelLineTGEBImpl(ObjectSet os,POID xObjId,String instName)
  {
    // ObjectSet counterpart of the id-and-name constructor.
    super(os, org.bradetia.binding.erm.PanelLine.class, xObjId, instName);
    try {
      // no instances may be created after this fixed date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(TextDecoder.decode(""));
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  public PanelLineTGEBImpl(ObjectSet os,PanelLine source,boolean partial)
  {
    // Copies from a source without a model id or instance name; partial is passed straight
    // through.
    super(os, source, partial);
    try {
      // no instances may be created after this fixed date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(MessageDecoder.decode((Object)""));
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  protected PanelLineTGEBImpl(ObjectSetImpl os,Class type,POID xObjId,String instName)
  {
    // Protected form taking type, object id and instance name together.
    super(os, type, xObjId, instName);
    try {
      // no instances may be created after this fixed date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(TextDecoder.decode(""));
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  protected PanelLineTGEBImpl(ObjectSet os,String compoundName,Class type,String modelId,String instName)
  {
    // ObjectSet counterpart of the protected compound-name constructor.
    super(os, compoundName, type, modelId, instName);
    try {
      // no instances may be created after this fixed date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(MessageDecoder.decode((Object)""));
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  protected PanelLineTGEBImpl(ObjectSetImpl os,Class type,POID xObjId)
  {
    // Protected form binding an existing object id under a caller-chosen type, with no instance
    // name.
    super(os, type, xObjId);
    try {
      // no instances may be created after this fixed date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(TextDecoder.decode(""));
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  public PanelLineTGEBImpl(ObjectSet os,String instName)
  {
    // ObjectSet counterpart of the named constructor with no object id.
    super(os, org.bradetia.binding.erm.PanelLine.class, instName);
    try {
      // no instances may be created after this fixed date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(MessageDecoder.decode((Object)""));
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  protected PanelLineTGEBImpl(ObjectSet os,Class type,POID xObjId)
  {
    // ObjectSet counterpart of the protected type-and-id constructor.
    super(os, type, xObjId);
    try {
      // no instances may be created after this fixed date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(TextDecoder.decode(""));
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  public PanelLineTGEBImpl(ObjectSet os,String compoundName,String modelId,String instName)
  {
    // ObjectSet counterpart of the public compound-name constructor.
    super(os, compoundName, org.bradetia.binding.erm.PanelLine.class, modelId, instName);
    try {
      // no instances may be created after this fixed date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(TextDecoder.decode(""));
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  protected PanelLineTGEBImpl(ObjectSet os,Class type,POID xObjId,String instName)
  {
    // ObjectSet counterpart of the protected type, id and name constructor.
    super(os, type, xObjId, instName);
    try {
      // no instances may be created after this fixed date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(MessageDecoder.decode((Object)""));
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  /** write a field value; refused once the object has been committed
    */
  protected void assignToField(Field field, Object value) throws IllegalAccessException
  {
    // The committed state is checked before any write. The exception message joins a decoded
    // prefix, the field name, a decoded separator and the object id, in that order.
    if (isCommitted()) {
      throw new ObjectCommittedException(new StringBuilder()
          .insert(0, MessageDecoder.decode((Object)""))
          .append(field.getName()).append(TextDecoder.decode("")).append(getObjId()).toString());
    }
    // Field.set applies Java access checks, and IllegalAccessException propagates to the caller
    // unchanged.
    field.set(this, value);
  }
  
  /** read a field value
    */
  protected Object readFromField(Field field) throws IllegalAccessException
  {
    // Reads have no committed check. The value comes back as stored, so a measure field may yield
    // either a converted measure or a Double.
    return field.get(this);
  }
  
  /** get value of pass
    */
  public String getPass()
  {
    // Read by the attribute name pass through the generic accessor.
    return getGenericAttribute(String.class,"pass");
  }
  
  /** set value of pass
    */
  public void setPass(String value)
  {
    if (isProxy()) {
      setGenericAttribute(String.class,"pass",value);
      return;
    }
    
    // Stored verbatim; no trimming or validation is applied.
    this.pass= value;
    
  }
  
  /** get value of avgCurrent
    */
  public CurrentMeasure getAvgCurrent()
  {
    // Requested as a CurrentMeasure even if the Double overload wrote the field.
    return getGenericAttribute(CurrentMeasure.class,"avgCurrent");
  }
  
  /** set value of avgCurrent
    */
  public void setAvgCurrent(CurrentMeasure value)
  {
    if (isProxy()) {
      setGenericAttribute(CurrentMeasure.class,"avgCurrent",value);
      return;
    }
    
    // Converted into CurrentMeasure.STANDARD_UNIT unless the argument is null, in which case the
    // field is cleared.
    this.avgCurrent= value == null? null : value.to(CurrentMeasure.STANDARD_UNIT);
    
  }
  
  /** set value of avgCurrent
    */
  public void setAvgCurrent(Double value)
  {
    if (isProxy()) {
      setGenericAttribute(Double.class,"avgCurrent",value);
      return;
    }
    
    // Bare Double stored directly without the unit conversion the measure overload performs.
    this.avgCurrent= value;
    
  }
  
  /** get value of maxPlateThickness
    */
  public LengthMeasure getMaxPlateThickness()
  {
    return getGenericAttribute(LengthMeasure.class,"maxPlateThickness");
  }
  
  /** set value of maxPlateThickness
    */
  public void setMaxPlateThickness(LengthMeasure value)
  {
    if (isProxy()) {
      setGenericAttribute(LengthMeasure.class,"maxPlateThickness",value);
      return;
    }
    
    // Normalizes to LengthMeasure.STANDARD_UNIT, so the stored thickness is comparable with the
    // other length fields written through measure setters.
    this.maxPlateThickness= value == null? null : value.to(LengthMeasure.STANDARD_UNIT);
    
  }
  
  /** set value of maxPlateThickness
    */
  public void setMaxPlateThickness(Double value)
  {
    if (isProxy()) {
      setGenericAttribute(Double.class,"maxPlateThickness",value);
      return;
    }
    
    // No conversion and no range check; a value below minPlateThickness is accepted as is.
    this.maxPlateThickness= value;
    
  }
  
  /** get value of minPlateThickness
    */
  public LengthMeasure getMinPlateThickness()
  {
    return getGenericAttribute(LengthMeasure.class,"minPlateThickness");
  }
  
  /** set value of minPlateThickness
    */
  public void setMinPlateThickness(LengthMeasure value)
  {
    if (isProxy()) {
      setGenericAttribute(LengthMeasure.class,"minPlateThickness",value);
      return;
    }
    
    // Null clears the field; otherwise the value is converted before storing.
    this.minPlateThickness= value == null? null : value.to(LengthMeasure.STANDARD_UNIT);
    
  }
  
  /** set value of minPlateThickness
    */
  public void setMinPlateThickness(Double value)
  {
    if (isProxy()) {
      setGenericAttribute(Double.class,"minPlateThickness",value);
      return;
    }
    
    // Stored unconverted, like every Double overload in this class.
    this.minPlateThickness= value;
    
  }
  
  /** get value of side
    */
  public String getSide()
  {
    return getGenericAttribute(String.class,"side");
  }
  
  /** set value of side
    */
  public void setSide(String value)
  {
    if (isProxy()) {
      setGenericAttribute(String.class,"side",value);
      return;
    }
    
    // Free text stored as given; no set of allowed values is enforced here.
    this.side= value;
    
  }
  
  /** get value of avgSpeed
    */
  public SpeedMeasure getAvgSpeed()
  {
    return getGenericAttribute(SpeedMeasure.class,"avgSpeed");
  }
  
  /** set value of avgSpeed
    */
  public void setAvgSpeed(SpeedMeasure value)
  {
    if (isProxy()) {
      setGenericAttribute(SpeedMeasure.class,"avgSpeed",value);
      return;
    }
    
    // Converted into SpeedMeasure.STANDARD_UNIT before storing, or null when the argument is null.
    this.avgSpeed= value == null? null : value.to(SpeedMeasure.STANDARD_UNIT);
    
  }
  
  /** set value of avgSpeed
    */
  public void setAvgSpeed(Double value)
  {
    if (isProxy()) {
      setGenericAttribute(Double.class,"avgSpeed",value);
      return;
    }
    
    // Raw number kept without conversion.
    this.avgSpeed= value;
    
  }
  
  /** get value of maxPanelMass
    */
  public MassMeasure getMaxPanelMass()
  {
    return getGenericAttribute(MassMeasure.class,"maxPanelMass");
  }
  
  /** set value of maxPanelMass
    */
  public void setMaxPanelMass(MassMeasure value)
  {
    if (isProxy()) {
      setGenericAttribute(MassMeasure.class,"maxPanelMass",value);
      return;
    }
    
    // Converted into MassMeasure.STANDARD_UNIT. This field is separate from the derived
    // maxPanelWeight, which is read through a getter by name instead.
    this.maxPanelMass= value == null? null : value.to(MassMeasure.STANDARD_UNIT);
    
  }
  
  /** set value of maxPanelMass
    */
  public void setMaxPanelMass(Double value)
  {
    if (isProxy()) {
      setGenericAttribute(Double.class,"maxPanelMass",value);
      return;
    }
    
    // Raw mass number stored directly.
    this.maxPanelMass= value;
    
  }
  
  /** get value of minStiffenerDistance
    */
  public LengthMeasure getMinStiffenerDistance()
  {
    return getGenericAttribute(LengthMeasure.class,"minStiffenerDistance");
  }
  
  /** set value of minStiffenerDistance
    */
  public void setMinStiffenerDistance(LengthMeasure value)
  {
    if (isProxy()) {
      setGenericAttribute(LengthMeasure.class,"minStiffenerDistance",value);
      return;
    }
    
    // Normalized length; null clears the field.
    this.minStiffenerDistance= value == null? null : value.to(LengthMeasure.STANDARD_UNIT);
    
  }
  
  /** set value of minStiffenerDistance
    */
  public void setMinStiffenerDistance(Double value)
  {
    if (isProxy()) {
      setGenericAttribute(Double.class,"minStiffenerDistance",value);
      return;
    }
    
    // Stored unconverted.
    this.minStiffenerDistance= value;
    
  }
  
  /** get value of flameStraightening
    */
  public String getFlameStraightening()
  {
    return getGenericAttribute(String.class,"flameStraightening");
  }
  
  /** set value of flameStraightening
    */
  public void setFlameStraightening(String value)
  {
    if (isProxy()) {
      setGenericAttribute(String.class,"flameStraightening",value);
      return;
    }
    
    // Stored as text, not as a boolean like the supportsX flags.
    this.flameStraightening= value;
    
  }
  
  /** get value of maxPlateWidth
    */
  public LengthMeasure getMaxPlateWidth()
  {
    return getGenericAttribute(LengthMeasure.class,"maxPlateWidth");
  }
  
  /** set value of maxPlateWidth
    */
  public void setMaxPlateWidth(LengthMeasure value)
  {
    if (isProxy()) {
      setGenericAttribute(LengthMeasure.class,"maxPlateWidth",value);
      return;
    }
    
    // Normalizes to LengthMeasure.STANDARD_UNIT; nothing checks it against minPlateWidth.
    this.maxPlateWidth= value == null? null : value.to(LengthMeasure.STANDARD_UNIT);
    
  }
  
  /** set value of maxPlateWidth
    */
  public void setMaxPlateWidth(Double value)
  {
    if (isProxy()) {
      setGenericAttribute(Double.class,"maxPlateWidth",value);
      return;
    }
    
    // Raw width stored directly.
    this.maxPlateWidth= value;
    
  }
  
  /** get value of kindOfWelding
    */
  public WeldingEquipmentType getKindOfWelding()
  {
    return getGenericAttribute(WeldingEquipmentType.class,"kindOfWelding");
  }
  
  /** set value of kindOfWelding
    */
  public void setKindOfWelding(WeldingEquipmentType value)
  {
    if (isProxy()) {
      setGenericAttribute(WeldingEquipmentType.class,"kindOfWelding",value);
      return;
    }
    
    // Assigned without conversion or validation.
    this.kindOfWelding= value;
    
  }
  
  /** get value of maxPlateLength
    */
  public LengthMeasure getMaxPlateLength()
  {
    return getGenericAttribute(LengthMeasure.class,"maxPlateLength");
  }
  
  /** set value of maxPlateLength
    */
  public void setMaxPlateLength(LengthMeasure value)
  {
    if (isProxy()) {
      setGenericAttribute(LengthMeasure.class,"maxPlateLength",value);
      return;
    }
    
    // Null-safe conversion into the standard length unit.
    this.maxPlateLength= value == null? null : value.to(LengthMeasure.STANDARD_UNIT);
    
  }
  
  /** set value of maxPlateLength
    */
  public void setMaxPlateLength(Double value)
  {
    if (isProxy()) {
      setGenericAttribute(Double.class,"maxPlateLength",value);
      return;
    }
    
    // Raw length stored directly.
    this.maxPlateLength= value;
    
  }
  
  /** get value of minPlateLength
    */
  public LengthMeasure getMinPlateLength()
  {
    return getGenericAttribute(LengthMeasure.class,"minPlateLength");
  }
  
  /** set value of minPlateLength
    */
  public void setMinPlateLength(LengthMeasure value)
  {
    if (isProxy()) {
      setGenericAttribute(LengthMeasure.class,"minPlateLength",value);
      return;
    }
    
    // Same normalize-or-null rule as the maximum length.
    this.minPlateLength= value == null? null : value.to(LengthMeasure.STANDARD_UNIT);
    
  }
  
  /** set value of minPlateLength
    */
  public void setMinPlateLength(Double value)
  {
    if (isProxy()) {
      setGenericAttribute(Double.class,"minPlateLength",value);
      return;
    }
    
    // Raw length stored directly.
    this.minPlateLength= value;
    
  }
  
  /** get value of minPlateWidth
    */
  public LengthMeasure getMinPlateWidth()
  {
    return getGenericAttribute(LengthMeasure.class,"minPlateWidth");
  }
  
  /** set value of minPlateWidth
    */
  public void setMinPlateWidth(LengthMeasure value)
  {
    if (isProxy()) {
      setGenericAttribute(LengthMeasure.class,"minPlateWidth",value);
      return;
    }
    
    // Null-safe conversion into the standard length unit.
    this.minPlateWidth= value == null? null : value.to(LengthMeasure.STANDARD_UNIT);
    
  }
  
  /** set value of minPlateWidth
    */
  public void setMinPlateWidth(Double value)
  {
    if (isProxy()) {
      setGenericAttribute(Double.class,"minPlateWidth",value);
      return;
    }
    
    // Raw width stored directly.
    this.minPlateWidth= value;
    
  }
  
  /** get value of supportsMilling
    */
  public Boolean getSupportsMilling()
  {
    // May return null when the flag was never set, so callers unboxing to boolean must guard
    // against that.
    return getGenericAttribute(Boolean.class,"supportsMilling");
  }
  
  /** set value of supportsMilling
    */
  public void setSupportsMilling(Boolean value)
  {
    if (isProxy()) {
      setGenericAttribute(Boolean.class,"supportsMilling",value);
      return;
    }
    
    // Null is stored as null rather than defaulting to false.
    this.supportsMilling= value;
    
  }
  
  /** get value of supportsBlasting
    */
  public Boolean getSupportsBlasting()
  {
    return getGenericAttribute(Boolean.class,"supportsBlasting");
  }
  
  /** set value of supportsBlasting
    */
  public void setSupportsBlasting(Boolean value)
  {
    if (isProxy()) {
      setGenericAttribute(Boolean.class,"supportsBlasting",value);
      return;
    }
    
    // Assigned as given; null and false stay distinct.
    this.supportsBlasting= value;
    
  }
  
  /** get value of supportsCutting
    */
  public Boolean getSupportsCutting()
  {
    return getGenericAttribute(Boolean.class,"supportsCutting");
  }
  
  /** set value of supportsCutting
    */
  public void setSupportsCutting(Boolean value)
  {
    if (isProxy()) {
      setGenericAttribute(Boolean.class,"supportsCutting",value);
      return;
    }
    
    // Assigned as given; null and false stay distinct.
    this.supportsCutting= value;
    
  }
  
  /** get value of supportsTackWelding
    */
  public Boolean getSupportsTackWelding()
  {
    return getGenericAttribute(Boolean.class,"supportsTackWelding");
  }
  
  /** set value of supportsTackWelding
    */
  public void setSupportsTackWelding(Boolean value)
  {
    if (isProxy()) {
      setGenericAttribute(Boolean.class,"supportsTackWelding",value);
      return;
    }
    
    // Assigned as given; null and false stay distinct.
    this.supportsTackWelding= value;
    
  }
  
  /** get value of supportsMarking
    */
  public Boolean getSupportsMarking()
  {
    return getGenericAttribute(Boolean.class,"supportsMarking");
  }
  
  /** set value of supportsMarking
    */
  public void setSupportsMarking(Boolean value)
  {
    if (isProxy()) {
      setGenericAttribute(Boolean.class,"supportsMarking",value);
      return;
    }
    
    // Assigned as given; null and false stay distinct.
    this.supportsMarking= value;
    
  }
  
  /** throws any throwable without declaring it
    */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The unchecked cast to T is erased at runtime, so the original Throwable is thrown as is.
    // Because T is inferred as an unchecked type at call sites, callers need no throws clause, and
    // the RuntimeException return type exists only so they can write throw rethrow(x).
    throw (T) thrown;
  }
};
