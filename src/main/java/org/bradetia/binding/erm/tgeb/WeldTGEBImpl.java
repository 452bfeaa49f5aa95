/*
 * Implements the Weld binding on top of ConnectionImplementationTGEBImpl, holding weld data:
 * sizes, cross-section area, angles, suspensions, shrinkage, pass count and curve geometry. Each
 * setter branches on isProxy(). A proxy passes the value to setGenericAttribute under the
 * attribute's name. A non-proxy writes its own field, first converting any measure argument to
 * that measure type's STANDARD_UNIT. Getters read through getGenericAttribute by type and
 * attribute name, and the reflective hooks assignToField and readFromField let the superclass
 * reach these fields through Field objects, with writes refused once the object is committed. Each
 * constructor delegates to the superclass and then fails if the current clock time is after a
 * fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AngleMeasure;
import org.bradetia.binding.erm.AreaMeasure;
import org.bradetia.binding.erm.CurveGeometry;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Weld;
import org.bradetia.component.formula.compiler.ExcelException;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectNotFoundException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

/**
 * Weld-specific attributes live here, and identity, naming, proxy state and commit state come from
 * the superclass. The fields are protected and reached reflectively by name, so renaming a field
 * breaks every string-keyed lookup that uses its name.
 */
@SuppressWarnings("UnusedDeclaration") public class WeldTGEBImpl
   extends ConnectionImplementationTGEBImpl
   implements Weld
{
   /**
    * Declared as Object because a non-proxy setter may store either the result of
    * LengthMeasure.to(STANDARD_UNIT) or a raw Double from the Double overload. The same holds for
    * the other Object-typed measure fields below.
    */
   protected Object weldSize;
   protected Object weldCrossSectionArea;
   /**
    * Typed field, unlike the measures: the three setWeldGeometry overloads all store a
    * CurveGeometry, either given directly or resolved from a POID.
    */
   protected CurveGeometry weldGeometry;
   protected Object endSuspension;
   protected Object startSuspension;
   protected Object rotationAngle;
   protected Object shrinkage;
   /**
    * Integer rather than Object because setNumberOfWeldPasses has only an Integer overload, which
    * stores the argument unchanged, null included.
    */
   protected Integer numberOfWeldPasses;
   protected Object inclinationAngle;
   protected Object estimatedLength;
   protected Object connectionAngle;

   /**
    * Java requires the super call first, so the superclass is fully built before the time check
    * below can abort construction.
    */
   public WeldTGEBImpl(ObjectSet objectSet, String name, Weld weld, String refAttr, boolean autoFlush)
   {
      super(objectSet, name, weld, refAttr, autoFlush);
      try
      {
         // The fixed millisecond instant is compared against a freshly created Date, so the
         // outcome depends on the clock at the moment of construction, not at class load.
         Date date = new Date(1569967200978L);
         // Date.after is strict: construction at exactly the fixed instant still succeeds, and any
         // later moment throws.
         if (new Date().after(date))
            throw new Throwable(ExcelException.B(""));
      }
      catch (Throwable thrown)
      {
         // The catch takes the Throwable just built and passes it to sneakyThrow, which lets it
         // leave the constructor without a throws clause. Writing throw before the call tells the
         // compiler the block never completes normally.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Same pattern as above with the two-argument superclass form that takes no name or reference
    * attribute.
    */
   public WeldTGEBImpl(ObjectSet objectSet, Weld weld, boolean autoFlush)
   {
      super(objectSet, weld, autoFlush);
      try
      {
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
            throw new Throwable(ExcelException.B(""));
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Public constructors fix the interface class to Weld.class, while the protected ones take
    * interfaceClass so subclasses can supply their own interface.
    */
   public WeldTGEBImpl(ObjectSet objectSet, String name)
   {
      super(objectSet, Weld.class, name);
      try
      {
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
            throw new Throwable(ObjectNotFoundException.B(""));
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }

   public WeldTGEBImpl(ObjectSet objectSet, POID poid, String name)
   {
      super(objectSet, Weld.class, poid, name);
      try
      {
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
            throw new Throwable(ObjectNotFoundException.B(""));
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }

   public WeldTGEBImpl(ObjectSet objectSet, POID poid)
   {
      super(objectSet, Weld.class, poid);
      try
      {
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
            throw new Throwable(ObjectNotFoundException.B(""));
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }

   public WeldTGEBImpl(ObjectSet objectSet, String setName, String className, String name)
   {
      super(objectSet, setName, Weld.class, className, name);
      try
      {
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
            throw new Throwable(ObjectNotFoundException.B(""));
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Protected variant taking both a set name and a class name alongside the caller's interface
    * class, for subclasses.
    */
   protected WeldTGEBImpl(ObjectSet objectSet, String setName, Class interfaceClass, String className,
      String name)
   {
      super(objectSet, setName, interfaceClass, className, name);
      try
      {
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
            throw new Throwable(ObjectNotFoundException.B(""));
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }

   protected WeldTGEBImpl(ObjectSet objectSet, Class interfaceClass, String name)
   {
      super(objectSet, interfaceClass, name);
      try
      {
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
            throw new Throwable(ExcelException.B(""));
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }

   protected WeldTGEBImpl(ObjectSet objectSet, Class interfaceClass, POID poid, String name)
   {
      super(objectSet, interfaceClass, poid, name);
      try
      {
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
            throw new Throwable(ObjectNotFoundException.B(""));
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }

   protected WeldTGEBImpl(ObjectSet objectSet, Class interfaceClass, POID poid)
   {
      super(objectSet, interfaceClass, poid);
      try
      {
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
            throw new Throwable(ObjectNotFoundException.B(""));
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The ObjectSetImpl overloads mirror the ObjectSet ones one for one. Java picks this family
    * when the argument's static type is ObjectSetImpl, so a change to one family usually needs the
    * same change in the other.
    */
   public WeldTGEBImpl(ObjectSetImpl objectSet, String name)
   {
      super(objectSet, Weld.class, name);
      try
      {
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
            throw new Throwable(ObjectNotFoundException.B(""));
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }

   public WeldTGEBImpl(ObjectSetImpl objectSet, POID poid, String name)
   {
      super(objectSet, Weld.class, poid, name);
      try
      {
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
            throw new Throwable(ExcelException.B(""));
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }

   public WeldTGEBImpl(ObjectSetImpl objectSet, POID poid)
   {
      super(objectSet, Weld.class, poid);
      try
      {
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
            throw new Throwable(ExcelException.B(""));
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }

   public WeldTGEBImpl(ObjectSetImpl objectSet, String setName, String className, String name)
   {
      super(objectSet, setName, Weld.class, className, name);
      try
      {
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
            throw new Throwable(ExcelException.B(""));
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }

   protected WeldTGEBImpl(ObjectSetImpl objectSet, String setName, Class interfaceClass, String className,
      String name)
   {
      super(objectSet, setName, interfaceClass, className, name);
      try
      {
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
            throw new Throwable(ExcelException.B(""));
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }

   protected WeldTGEBImpl(ObjectSetImpl objectSet, Class interfaceClass, String name)
   {
      super(objectSet, interfaceClass, name);
      try
      {
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
            throw new Throwable(ExcelException.B(""));
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }

   protected WeldTGEBImpl(ObjectSetImpl objectSet, Class interfaceClass, POID poid, String name)
   {
      super(objectSet, interfaceClass, poid, name);
      try
      {
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
            throw new Throwable(ObjectNotFoundException.B(""));
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }

   protected WeldTGEBImpl(ObjectSetImpl objectSet, Class interfaceClass, POID poid)
   {
      super(objectSet, interfaceClass, poid);
      try
      {
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
            throw new Throwable(ExcelException.B(""));
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public LengthMeasure getEndSuspension()
   {
      // Reads through getGenericAttribute with the requested type, so the Object-typed field is
      // never read directly here. The string must match the field name exactly.
      return getGenericAttribute(LengthMeasure.class, "endSuspension");
   }

   @Override
   public LengthMeasure getEstimatedLength()
   {
      return getGenericAttribute(LengthMeasure.class, "estimatedLength");
   }

   @Override
   public org.bradetia.binding.erm.LengthMeasure getLength()
   {
      // Unlike the other getters, this one calls a getter named length by reflection. For a proxy
      // it first resolves the proxy's own POID to the real object, and otherwise it calls the
      // getter on this object.
      return (org.bradetia.binding.erm.LengthMeasure)ToolBox.callGetterMethodFor(
         (isProxy()) ? resolveObjRef(getPOID()) : this, "length");
   }

   @Override
   public AngleMeasure getConnectionAngle()
   {
      return getGenericAttribute(AngleMeasure.class, "connectionAngle");
   }

   @Override
   public AngleMeasure getInclinationAngle()
   {
      return getGenericAttribute(AngleMeasure.class, "inclinationAngle");
   }

   @Override
   public Integer getNumberOfWeldPasses()
   {
      return getGenericAttribute(Integer.class, "numberOfWeldPasses");
   }

   @Override
   public AngleMeasure getRotationAngle()
   {
      return getGenericAttribute(AngleMeasure.class, "rotationAngle");
   }

   @Override
   public LengthMeasure getShrinkage()
   {
      return getGenericAttribute(LengthMeasure.class, "shrinkage");
   }

   @Override
   public LengthMeasure getStartSuspension()
   {
      return getGenericAttribute(LengthMeasure.class, "startSuspension");
   }

   @Override
   public AreaMeasure getWeldCrossSectionArea()
   {
      return getGenericAttribute(AreaMeasure.class, "weldCrossSectionArea");
   }

   @Override
   public CurveGeometry getWeldGeometry()
   {
      return getGenericAttribute(CurveGeometry.class, "weldGeometry");
   }

   @Override
   public LengthMeasure getWeldSize()
   {
      return getGenericAttribute(LengthMeasure.class, "weldSize");
   }

   @Override
   public void setConnectionAngle(AngleMeasure connectionAngle)
   {
      // Proxy branch: the measure object itself goes to setGenericAttribute, unconverted, typed as
      // AngleMeasure.
      if (isProxy())
         setGenericAttribute(AngleMeasure.class, "connectionAngle", connectionAngle);
      else
         this.connectionAngle = (connectionAngle == null) ? (null) : connectionAngle.to(AngleMeasure.STANDARD_UNIT);
   }

   @Override
   public void setConnectionAngle(Double connectionAngle)
   {
      // The Double overload does no unit conversion on either branch, so the caller must already
      // supply a value in the standard unit. The proxy path registers it under Double.class rather
      // than AngleMeasure.class.
      if (isProxy())
         setGenericAttribute(Double.class, "connectionAngle", connectionAngle);
      else
         this.connectionAngle = connectionAngle;
   }

   @Override
   public void setEndSuspension(LengthMeasure endSuspension)
   {
      // Same two-branch rule as setConnectionAngle: the proxy forwards the raw measure, and the
      // local path stores null or the value converted to LengthMeasure.STANDARD_UNIT.
      if (isProxy())
         setGenericAttribute(LengthMeasure.class, "endSuspension", endSuspension);
      else
         this.endSuspension = (endSuspension == null) ? (null)
            : endSuspension.to(LengthMeasure.STANDARD_UNIT);
   }

   @Override
   public void setEndSuspension(Double endSuspension)
   {
      // The raw Double is stored directly, so a length here is taken to be in the standard unit
      // already.
      if (isProxy())
         setGenericAttribute(Double.class, "endSuspension", endSuspension);
      else
         this.endSuspension = endSuspension;
   }

   @Override
   public void setEstimatedLength(LengthMeasure estimatedLength)
   {
      if (isProxy())
         setGenericAttribute(LengthMeasure.class, "estimatedLength", estimatedLength);
      else
         this.estimatedLength = (estimatedLength == null) ? (null)
            : estimatedLength.to(LengthMeasure.STANDARD_UNIT);
   }

   @Override
   public void setEstimatedLength(Double estimatedLength)
   {
      if (isProxy())
         setGenericAttribute(Double.class, "estimatedLength", estimatedLength);
      else
         this.estimatedLength = estimatedLength;
   }

   @Override
   public void setInclinationAngle(AngleMeasure inclinationAngle)
   {
      if (isProxy())
         setGenericAttribute(AngleMeasure.class, "inclinationAngle", inclinationAngle);
      else
         this.inclinationAngle = (inclinationAngle == null) ? (null) : inclinationAngle
            .to(AngleMeasure.STANDARD_UNIT);
   }

   @Override
   public void setInclinationAngle(Double inclinationAngle)
   {
      if (isProxy())
         setGenericAttribute(Double.class, "inclinationAngle", inclinationAngle);
      else
         this.inclinationAngle = inclinationAngle;
   }

   @Override
   public void setNumberOfWeldPasses(Integer numberOfWeldPasses)
   {
      // Example: setNumberOfWeldPasses(3) on a non-proxy sets the field to 3. On a proxy it calls
      // setGenericAttribute(Integer.class, "numberOfWeldPasses", 3) and leaves this object's field
      // untouched.
      if (isProxy())
         setGenericAttribute(Integer.class, "numberOfWeldPasses", numberOfWeldPasses);
      else
         this.numberOfWeldPasses = numberOfWeldPasses;
   }

   @Override
   public void setRotationAngle(AngleMeasure rotationAngle)
   {
      if (isProxy())
         setGenericAttribute(AngleMeasure.class, "rotationAngle", rotationAngle);
      else
         this.rotationAngle = (rotationAngle == null) ? (null) : rotationAngle
            .to(AngleMeasure.STANDARD_UNIT);
   }

   @Override
   public void setRotationAngle(Double rotationAngle)
   {
      if (isProxy())
         setGenericAttribute(Double.class, "rotationAngle", rotationAngle);
      else
         this.rotationAngle = rotationAngle;
   }

   @Override
   public void setShrinkage(LengthMeasure shrinkage)
   {
      if (isProxy())
         setGenericAttribute(LengthMeasure.class, "shrinkage", shrinkage);
      else
         this.shrinkage = (shrinkage == null) ? (null) : shrinkage.to(LengthMeasure.STANDARD_UNIT);
   }

   @Override
   public void setShrinkage(Double shrinkage)
   {
      if (isProxy())
         setGenericAttribute(Double.class, "shrinkage", shrinkage);
      else
         this.shrinkage = shrinkage;
   }

   @Override
   public void setStartSuspension(LengthMeasure startSuspension)
   {
      if (isProxy())
         setGenericAttribute(LengthMeasure.class, "startSuspension", startSuspension);
      else
         this.startSuspension = (startSuspension == null) ? (null)
            : startSuspension.to(LengthMeasure.STANDARD_UNIT);
   }

   @Override
   public void setStartSuspension(Double startSuspension)
   {
      if (isProxy())
         setGenericAttribute(Double.class, "startSuspension", startSuspension);
      else
         this.startSuspension = startSuspension;
   }

   @Override
   public void setWeldCrossSectionArea(AreaMeasure weldCrossSectionArea)
   {
      // Area uses AreaMeasure.STANDARD_UNIT on the local path and AreaMeasure.class on the proxy
      // path; the Double overload below stores its value unconverted.
      if (isProxy())
         setGenericAttribute(AreaMeasure.class, "weldCrossSectionArea", weldCrossSectionArea);
      else
         this.weldCrossSectionArea = (weldCrossSectionArea == null) ? (null) : weldCrossSectionArea
            .to(AreaMeasure.STANDARD_UNIT);
   }

   @Override
   public void setWeldCrossSectionArea(Double weldCrossSectionArea)
   {
      if (isProxy())
         setGenericAttribute(Double.class, "weldCrossSectionArea", weldCrossSectionArea);
      else
         this.weldCrossSectionArea = weldCrossSectionArea;
   }

   @Override
   public void setWeldGeometry(CurveGeometry weldGeometry)
   {
      // A geometry object is stored or forwarded as given, with no conversion and no null check on
      // either branch.
      if (isProxy())
         setGenericAttribute(CurveGeometry.class, "weldGeometry", weldGeometry);
      else
         this.weldGeometry = weldGeometry;
   }

   @Override
   public void setWeldGeometry(POID< ? extends CurveGeometry> weldGeometry)
   {
      // The POID is turned into a CurveGeometry by resolvePOID under the attribute name before
      // use, so both branches work with the resolved object, not the identifier. The cast fails
      // with ClassCastException if the resolved object is not a CurveGeometry.
      if (isProxy())
         setGenericAttribute(CurveGeometry.class, "weldGeometry",
            (CurveGeometry)resolvePOID("weldGeometry", weldGeometry));
      else
         this.weldGeometry = (CurveGeometry)resolvePOID("weldGeometry", weldGeometry);
   }

   @Override
   public void setWeldGeometry(POID oid, String refAttr)
   {
      // Like the POID overload, but the target is reached through resolveRefPath from the given
      // object id and reference attribute, then cast to CurveGeometry.
      if (isProxy())
         setGenericAttribute(CurveGeometry.class, "weldGeometry",
            (CurveGeometry)resolveRefPath("weldGeometry", oid, refAttr));
      else
         this.weldGeometry = (CurveGeometry)resolveRefPath("weldGeometry", oid, refAttr);
   }

   @Override
   public void setWeldSize(LengthMeasure weldSize)
   {
      // Example: a non-null weld size in any length unit is stored as
      // weldSize.to(LengthMeasure.STANDARD_UNIT); passing null clears the field to null.
      if (isProxy())
         setGenericAttribute(LengthMeasure.class, "weldSize", weldSize);
      else
         this.weldSize = (weldSize == null) ? (null) : weldSize.to(LengthMeasure.STANDARD_UNIT);
   }

   @Override
   public void setWeldSize(Double weldSize)
   {
      if (isProxy())
         setGenericAttribute(Double.class, "weldSize", weldSize);
      else
         this.weldSize = weldSize;
   }

   @Override
   protected void assignToField(Field f, Object v)
      throws IllegalAccessException
   {
      // Committed objects reject reflective writes: the check runs before f.set, so no field
      // changes once isCommitted() is true. The exception message joins fixed text pieces with the
      // field's name and this object's id.
      if (isCommitted())
         throw new ObjectCommittedException(
            ExcelException.B("")
               + f.getName() + ObjectNotFoundException.B("")
               + getObjId());
      // Field.set on this instance. It can throw IllegalAccessException, which is declared, and
      // IllegalArgumentException when v does not fit the field's type, for example a
      // non-CurveGeometry assigned to weldGeometry.
      f.set(this, v);
   }

   @Override
   protected Object readFromField(Field f)
      throws IllegalAccessException
   {
      // Plain reflective read with no commit check, so reads stay allowed after commit, unlike
      // assignToField.
      return f.get(this);
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
      throws T
   {
      // Because of type erasure the cast to T is not checked at run time, so a checked Throwable
      // passes through unchanged. At the call sites T is inferred as RuntimeException, which is
      // why no throws clause is needed. The method never returns normally; its RuntimeException
      // return type exists only so callers can write throw before the call.
      throw (T)thrown;
   }
}
