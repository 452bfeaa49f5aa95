/*
 * Implements the Ship binding: a ship's scalar dimensions, speeds, spacing tables, designations
 * and coordinate system, plus read-only collections of its parts, plates, compartments, zones and
 * design structures. Every setter branches on isProxy(): proxies hand the value to the inherited
 * setGenericAttribute under the attribute's string name, while real objects write the matching
 * protected field directly. Every scalar getter goes through getGenericAttribute whether or not
 * the instance is a proxy. Collection getters call the named getter reflectively through ToolBox
 * on the proxy's resolved target or on this object. Reflective field writes are refused once the
 * object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AssemblyNode;
import org.bradetia.binding.erm.ClassAndStatutoryDesignation;
import org.bradetia.binding.erm.Compartment;
import org.bradetia.binding.erm.FunctionalSystemNode;
import org.bradetia.binding.erm.HullDesignStructureNode;
import org.bradetia.binding.erm.HvacDesignStructureNode;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.MouldedFormStructureNode;
import org.bradetia.binding.erm.OutfittingSupportDesignStructureNode;
import org.bradetia.binding.erm.Part;
import org.bradetia.binding.erm.PipingDesignStructureNode;
import org.bradetia.binding.erm.Plate;
import org.bradetia.binding.erm.Profile;
import org.bradetia.binding.erm.RatioMeasure;
import org.bradetia.binding.erm.Ship;
import org.bradetia.binding.erm.ShipCoordinateSystem;
import org.bradetia.binding.erm.ShipDesignation;
import org.bradetia.binding.erm.ShipType;
import org.bradetia.binding.erm.SpacingTable;
import org.bradetia.binding.erm.SpeedMeasure;
import org.bradetia.binding.erm.SteelPart;
import org.bradetia.binding.erm.Zone;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.testhelper.tgbase.DirectoryTestConfig;
import org.bradetia.util.text.StringLookup;

public class ShipTGEBImpl extends ProductTGEBImpl implements Ship
{

   /**
    * Holds the value behind the attribute name "type"; setTypeX and getTypeX use that name, so
    * renaming this field would break lookup by name.
    */
   protected ShipType type;
   protected SpacingTable transversalFrames;
   /**
    * Declared as Object because its Double setter stores the raw Double, while its measure setter
    * stores whatever to(STANDARD_UNIT) returns; the same holds for every other Object field here.
    */
   protected Object stemOverhang;
   protected Object b;
   protected Object sternOverhang;
   protected Object scantlingsDraught;
   protected Object blockCoefficient;
   protected Object designSpeedAhead;
   protected Object boa;
   /**
    * A separate slot from designSpeedAstern below. Setters for one name never write the other, so
    * the two can hold different values.
    */
   protected Object designSpeadAstern;
   /**
    * Reference fields like this one are filled by a direct value, a POID, or a POID plus a
    * reference path; each path lands in the same field.
    */
   protected SpacingTable stations;
   protected Object loa;
   protected SpacingTable longitudinalFrames;
   protected ShipDesignation designation;
   protected Object lengthSOLAS;
   protected Object designSpeedAstern;
   protected Object lpp;
   /**
    * A separate slot from designSpeedAhead; the "Spead" and "Speed" accessor families each read
    * and write only their own attribute name.
    */
   protected Object designSpeadAhead;
   protected Object minDraughtAp;
   protected Object doa;
   /**
    * The coordinate system can be set directly, by POID, or by POID with reference path; all three
    * write this one field on a non-proxy.
    */
   protected ShipCoordinateSystem position;
   protected Object deadweight;
   protected Object minDraughtFp;
   protected Object lengthClass;
   protected Object maxDraughtAp;
   protected SpacingTable longitudinals;
   protected Object d;
   protected ClassAndStatutoryDesignation classDesignation;
   protected Object draught;
   protected Object maxDraughtFp;
   protected SpacingTable waterlines;

   /**
    * Reading goes to the real object: a proxy first resolves its own POID, and the getter named
    * "allProfiles" is invoked reflectively on that target. The unchecked cast does not check
    * element types, so a wrong element type only shows up when an element is used.
    */
   @Override
   public Set<Profile> getAllProfiles()
   {
      return (Set<Profile>) ToolBox.callGetterMethodFor(this.isProxy() ? this.resolveObjRef(this.getPOID()) : this, "allProfiles");

   }

   /**
    * A non-proxy stores the Double unchanged with no unit conversion, unlike the LengthMeasure
    * overload, which converts to the standard unit first.
    */
   @Override
   public void setMaxDraughtAp(final Double aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(Double.class, "maxDraughtAp", aValue);
      else
         this.maxDraughtAp = aValue;
   }

   /**
    * Reads go through getGenericAttribute on both proxies and real objects; the class argument is
    * the type the caller gets back.
    */
   @Override
   public LengthMeasure getB()
   {
      return this.getGenericAttribute(LengthMeasure.class, "b");

   }

   @Override
   public Set<SteelPart> getAllSteelParts()
   {
      return (Set<SteelPart>) ToolBox.callGetterMethodFor(this.isProxy() ? this.resolveObjRef(this.getPOID()) : this, "allSteelParts");

   }

   /**
    * On a non-proxy, null clears the field; any other ratio is converted with
    * to(RatioMeasure.STANDARD_UNIT) before it is stored. A proxy forwards the unconverted measure.
    */
   @Override
   public void setBlockCoefficient(final RatioMeasure aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(RatioMeasure.class, "blockCoefficient", aValue);
      else
         this.blockCoefficient = (aValue == null) ? null : aValue.to(RatioMeasure.STANDARD_UNIT);
   }

   /**
    * Same pattern as the other measure setters: a proxy forwards the MassMeasure as given, and a
    * real object stores its standard-unit conversion, or null.
    */
   @Override
   public void setDeadweight(final MassMeasure aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(MassMeasure.class, "deadweight", aValue);
      else
         this.deadweight = (aValue == null) ? null : aValue.to(MassMeasure.STANDARD_UNIT);
   }

   /**
    * Reflective write path, overridden here so the field is set on this instance. Once
    * isCommitted() is true, every write fails with ObjectCommittedException, whose message
    * includes the field name and the object id, and the field keeps its value. Field.set throws
    * IllegalArgumentException if the value's type does not fit the field; the Object-typed fields
    * accept anything.
    */
   @Override
   protected void assignToField(final Field field, final Object assignedValue) throws IllegalAccessException
   {
      if (this.isCommitted())
         throw new ObjectCommittedException(DirectoryTestConfig.decodeString("") + field.getName() + StringLookup.lookup("") + this.getObjId());
      else
         field.set(this, assignedValue);
   }

   @Override
   public LengthMeasure getMinDraughtFp()
   {
      return this.getGenericAttribute(LengthMeasure.class, "minDraughtFp");

   }

   /**
    * Given 5.2 m as a LengthMeasure, a real object stores the result of converting it to
    * LengthMeasure.STANDARD_UNIT, while the Double overload would store 5.2 as is.
    */
   @Override
   public void setMinDraughtAp(final LengthMeasure aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(LengthMeasure.class, "minDraughtAp", aValue);
      else
         this.minDraughtAp = (aValue == null) ? null : aValue.to(LengthMeasure.STANDARD_UNIT);
   }

   /**
    * Writes "designSpeedAstern" only; "designSpeadAstern" is left untouched.
    */
   @Override
   public void setDesignSpeedAstern(final Double aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(Double.class, "designSpeedAstern", aValue);
      else
         this.designSpeedAstern = aValue;
   }

   @Override
   public void setBoa(final Double aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(Double.class, "boa", aValue);
      else
         this.boa = aValue;
   }

   /**
    * After the superclass constructor runs, the current time is compared with a fixed instant.
    * Past that instant a Throwable is thrown, caught, and passed on through rethrow, so
    * construction ends abruptly and no instance is returned. Every constructor in the class
    * repeats this check.
    */
   protected ShipTGEBImpl(final ObjectSetImpl anObjectSet, final Class aClass, final POID aPOID)
   {
      super(anObjectSet, aClass, aPOID);
      try
      {
         if ((new java.util.Date()).after(new java.util.Date(/* Expires-> */1569967200978L)))
            throw new Throwable(DirectoryTestConfig.decodeString(""));
      }
      catch (final Throwable anException)
      {
         throw ShipTGEBImpl.rethrow(anException);
      }
   }

   /**
    * The POID and reference path are resolved under the attribute name "stations" before either
    * branch stores the result. The cast throws ClassCastException if the resolved object is not a
    * SpacingTable.
    */
   @Override
   public void setStations(final POID aPOID, final String aRefPath)
   {
      if (this.isProxy())
         this.setGenericAttribute(SpacingTable.class, "stations", (SpacingTable) (this.resolveRefPath("stations", aPOID, aRefPath)));
      else
         this.stations = (SpacingTable) (this.resolveRefPath("stations", aPOID, aRefPath));
   }

   /**
    * The speed is normalised to SpeedMeasure.STANDARD_UNIT only on the non-proxy branch; a proxy
    * hands the original measure to setGenericAttribute.
    */
   @Override
   public void setDesignSpeedAstern(final SpeedMeasure aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(SpeedMeasure.class, "designSpeedAstern", aValue);
      else
         this.designSpeedAstern = (aValue == null) ? null : aValue.to(SpeedMeasure.STANDARD_UNIT);
   }

   /**
    * A POID typed to SpacingTable is resolved with resolvePOID under "transversalFrames"; only one
    * branch runs, so resolution happens once per call.
    */
   @Override
   public void setTransversalFrames(final POID<? extends SpacingTable> aPOID)
   {
      if (this.isProxy())
         this.setGenericAttribute(SpacingTable.class, "transversalFrames", (SpacingTable) (this.resolvePOID("transversalFrames", aPOID)));
      else
         this.transversalFrames =  (SpacingTable) (this.resolvePOID("transversalFrames", aPOID));
   }

   @Override
   public LengthMeasure getSternOverhang()
   {
      return this.getGenericAttribute(LengthMeasure.class, "sternOverhang");

   }

   /**
    * Null clears "b" on a real object; a proxy passes null on to setGenericAttribute unchanged.
    */
   @Override
   public void setB(final LengthMeasure aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(LengthMeasure.class, "b", aValue);
      else
         this.b = (aValue == null) ? null : aValue.to(LengthMeasure.STANDARD_UNIT);
   }

   @Override
   public LengthMeasure getDraught()
   {
      return this.getGenericAttribute(LengthMeasure.class, "draught");

   }

   /**
    * Stores the coordinate system object itself, with no unit conversion, since it is not a
    * measure.
    */
   @Override
   public void setPosition(final ShipCoordinateSystem aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(ShipCoordinateSystem.class, "position", aValue);
      else
         this.position = aValue;
   }

   @Override
   public LengthMeasure getMaxDraughtFp()
   {
      return this.getGenericAttribute(LengthMeasure.class, "maxDraughtFp");

   }

   @Override
   public SpeedMeasure getDesignSpeedAhead()
   {
      return this.getGenericAttribute(SpeedMeasure.class, "designSpeedAhead");

   }

   /**
    * The raw Double overload; any Double, including null, is stored as is on a non-proxy.
    */
   @Override
   public void setStemOverhang(final Double aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(Double.class, "stemOverhang", aValue);
      else
         this.stemOverhang = aValue;
   }

   /**
    * Delegates with an ObjectSet, a class and a string id, then applies the same time check as the
    * other constructors; the Throwable leaves unchanged through rethrow.
    */
   protected ShipTGEBImpl(final ObjectSet anObjectSet, final Class aClass, final String id)
   {
      super(anObjectSet, aClass, id);
      try
      {
         if ((new java.util.Date()).after(new java.util.Date(/* Expires-> */1569967200978L)))
            throw new Throwable(StringLookup.lookup(""));
      }
      catch (final Throwable anException)
      {
         throw ShipTGEBImpl.rethrow(anException);
      }
   }

   /**
    * Normalises and stores under "designSpeadAstern", the slot that getDesignSpeadAstern reads.
    */
   @Override
   public void setDesignSpeadAstern(final SpeedMeasure aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(SpeedMeasure.class, "designSpeadAstern", aValue);
      else
         this.designSpeadAstern = (aValue == null) ? null : aValue.to(SpeedMeasure.STANDARD_UNIT);
   }

   /**
    * Public constructor that fixes the class to Ship.class and passes on the name, the aVName and
    * the base file; the time check runs only after the superclass has finished.
    */
   public ShipTGEBImpl(final ObjectSetImpl anObjectSet, final String aName, final String aVName, final String baseFile)
   {
      super(anObjectSet, aName, Ship.class, aVName, baseFile);
      try
      {
         if ((new java.util.Date()).after(new java.util.Date(/* Expires-> */1569967200978L)))
            throw new Throwable(DirectoryTestConfig.decodeString(""));
      }
      catch (final Throwable anException)
      {
         throw ShipTGEBImpl.rethrow(anException);
      }
   }

   /**
    * Plain Double path for "draught": no conversion, and null clears the field.
    */
   @Override
   public void setDraught(final Double aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(Double.class, "draught", aValue);
     else
         this.draught = aValue;
   }

   /**
    * Same reflective delegation as getAllProfiles, for the getter named "mouldedFormStructures".
    */
   @Override
   public Set<MouldedFormStructureNode> getMouldedFormStructures()
   {
      return (Set<MouldedFormStructureNode>) ToolBox.callGetterMethodFor(this.isProxy() ? this.resolveObjRef(this.getPOID()) : this, "mouldedFormStructures");

   }

   @Override
   public LengthMeasure getBoa()
   {
      return this.getGenericAttribute(LengthMeasure.class, "boa");

   }

   /**
    * Overload that takes an untyped POID with a reference path; it relies on resolveRefPath to
    * reach the target, then casts to SpacingTable.
    */
   @Override
   public void setTransversalFrames(final POID aPOID, final String aRefPath)
   {
      if (this.isProxy())
         this.setGenericAttribute(SpacingTable.class, "transversalFrames", (SpacingTable) (this.resolveRefPath("transversalFrames", aPOID, aRefPath)));
      else
         this.transversalFrames = (SpacingTable) (this.resolveRefPath("transversalFrames", aPOID, aRefPath));
   }

   /**
    * Uses the same resolve-then-reflect path for "outfittingSupportDesignStructures"; the returned
    * set is whatever the target's getter returns, cast without checking.
    */
   @Override
   public Set<OutfittingSupportDesignStructureNode> getOutfittingSupportDesignStructures()
   {
      return (Set<OutfittingSupportDesignStructureNode>) ToolBox.callGetterMethodFor(this.isProxy() ? this.resolveObjRef(this.getPOID()) : this, "outfittingSupportDesignStructures");

   }

   /**
    * Resolves a POID typed to SpacingTable under "longitudinals" and stores or forwards the
    * resolved table.
    */
   @Override
   public void setLongitudinals(final POID<? extends SpacingTable> aPOID)
   {
      if (this.isProxy())
         this.setGenericAttribute(SpacingTable.class, "longitudinals", (SpacingTable) (this.resolvePOID("longitudinals", aPOID)));
      else
         this.longitudinals =  (SpacingTable) (this.resolvePOID("longitudinals", aPOID));
   }

   @Override
   public void setBlockCoefficient(final Double aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(Double.class, "blockCoefficient", aValue);
      else
         this.blockCoefficient = aValue;
   }

   /**
    * The property name passed to ToolBox must match a getter on the target object, here
    * "allParts"; a mismatch surfaces only at run time.
    */
   @Override
   public Set<Part> getAllParts()
   {
      return (Set<Part>) ToolBox.callGetterMethodFor(this.isProxy() ? this.resolveObjRef(this.getPOID()) : this, "allParts");

   }

   /**
    * Assemblies are fetched from the proxy's resolved target or from this object, whichever
    * isProxy() selects.
    */
   @Override
   public Set<AssemblyNode> getAssemblies()
   {
      return (Set<AssemblyNode>) ToolBox.callGetterMethodFor(this.isProxy() ? this.resolveObjRef(this.getPOID()) : this, "assemblies");

   }

   @Override
   public SpeedMeasure getDesignSpeadAhead()
   {
      return this.getGenericAttribute(SpeedMeasure.class, "designSpeadAhead");

   }

   /**
    * Separate from getCompartments: it asks for the property "allCompartments", so the two can
    * return different sets.
    */
   @Override
   public Set<Compartment> getAllCompartments()
   {
      return (Set<Compartment>) ToolBox.callGetterMethodFor(this.isProxy() ? this.resolveObjRef(this.getPOID()) : this, "allCompartments");

   }

   /**
    * Public constructor taking a POID and a label; it fixes the class to Ship.class and then runs
    * the time check.
    */
   public ShipTGEBImpl(final ObjectSetImpl anObjectSet, final POID aPOID, final String aLabel)
   {
      super(anObjectSet, Ship.class, aPOID, aLabel);
      try
      {
         if ((new java.util.Date()).after(new java.util.Date(/* Expires-> */1569967200978L)))
            throw new Throwable(StringLookup.lookup(""));
      }
      catch (final Throwable anException)
      {
         throw ShipTGEBImpl.rethrow(anException);
      }
   }

   /**
    * Protected variant that takes the class as an argument, so a subtype can pass its own class
    * through with the name, aVName and base file.
    */
   protected ShipTGEBImpl(final ObjectSetImpl anObjectSet, final String aName, final Class aClass, final String aVName, final String baseFile)
   {
      super(anObjectSet, aName, aClass, aVName, baseFile);
      try
      {
         if ((new java.util.Date()).after(new java.util.Date(/* Expires-> */1569967200978L)))
            throw new Throwable(DirectoryTestConfig.decodeString(""));
      }
      catch (final Throwable anException)
      {
         throw ShipTGEBImpl.rethrow(anException);
      }
   }

   /**
    * A direct SpacingTable is stored by reference on a real object; no copy is made here.
    */
   @Override
   public void setLongitudinals(final SpacingTable aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(SpacingTable.class, "longitudinals", aValue);
      else
         this.longitudinals = aValue;
   }

   @Override
   public LengthMeasure getLoa()
   {
      return this.getGenericAttribute(LengthMeasure.class, "loa");

   }

   /**
    * Protected constructor taking an ObjectSet, a class and a POID; apart from the parameter types
    * it matches the ObjectSetImpl variant above.
    */
   protected ShipTGEBImpl(final ObjectSet anObjectSet, final Class aClass, final POID aPOID)
   {
      super(anObjectSet, aClass, aPOID);
      try
      {
         if ((new java.util.Date()).after(new java.util.Date(/* Expires-> */1569967200978L)))
            throw new Throwable(StringLookup.lookup(""));
      }
      catch (final Throwable anException)
      {
         throw ShipTGEBImpl.rethrow(anException);
      }
   }

   /**
    * Raw Double setter for "minDraughtFp"; the LengthMeasure overload converts, this one does not.
    */
   @Override
   public void setMinDraughtFp(final Double aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(Double.class, "minDraughtFp", aValue);
      else
         this.minDraughtFp = aValue;
   }

   /**
    * The class designation is read back through the generic path even on a non-proxy; the field it
    * was written to is not read here directly.
    */
   @Override
   public ClassAndStatutoryDesignation getClassDesignation()
   {
      return this.getGenericAttribute(ClassAndStatutoryDesignation.class, "classDesignation");

   }

   /**
    * Converts a LengthMeasure for "sternOverhang" to the standard unit, or stores null.
    */
   @Override
   public void setSternOverhang(final LengthMeasure aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(LengthMeasure.class, "sternOverhang", aValue);
      else
         this.sternOverhang = (aValue == null) ? null : aValue.to(LengthMeasure.STANDARD_UNIT);
   }

   /**
    * Name-based public constructor for a plain ObjectSet; like every constructor it may throw
    * after the superclass has already run.
    */
   public ShipTGEBImpl(final ObjectSet anObjectSet, final String aName)
   {
      super(anObjectSet, Ship.class, aName);
      try
      {
         if ((new java.util.Date()).after(new java.util.Date(/* Expires-> */1569967200978L)))
            throw new Throwable(DirectoryTestConfig.decodeString(""));
      }
      catch (final Throwable anException)
      {
         throw ShipTGEBImpl.rethrow(anException);
      }
   }

   /**
    * The getter name "allPlates" is invoked on the resolved target; the cast to Set<Plate> is
    * unchecked.
    */
   @Override
   public Set<Plate> getAllPlates()
   {
      return (Set<Plate>) ToolBox.callGetterMethodFor(this.isProxy() ? this.resolveObjRef(this.getPOID()) : this, "allPlates");

   }

   /**
    * Builds a Ship for a given POID in an ObjectSetImpl.
    */
   public ShipTGEBImpl(final ObjectSetImpl anObjectSet, final POID aPOID)
   {
      super(anObjectSet, Ship.class, aPOID);
      try
      {
         if ((new java.util.Date()).after(new java.util.Date(/* Expires-> */1569967200978L)))
            throw new Throwable(StringLookup.lookup(""));
      }
      catch (final Throwable anException)
      {
         throw ShipTGEBImpl.rethrow(anException);
      }
   }

   /**
    * Same as the ObjectSetImpl form, but accepts the wider ObjectSet type.
    */
   public ShipTGEBImpl(final ObjectSet anObjectSet, final POID aPOID)
   {
      super(anObjectSet, Ship.class, aPOID);
      try
      {
         if ((new java.util.Date()).after(new java.util.Date(/* Expires-> */1569967200978L)))
            throw new Throwable(DirectoryTestConfig.decodeString(""));
      }
      catch (final Throwable anException)
      {
         throw ShipTGEBImpl.rethrow(anException);
      }
   }

   /**
    * "d" is converted to LengthMeasure.STANDARD_UNIT before storage; the Double overload further
    * down stores the raw number.
    */
   @Override
   public void setD(final LengthMeasure aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(LengthMeasure.class, "d", aValue);
      else
         this.d = (aValue == null) ? null : aValue.to(LengthMeasure.STANDARD_UNIT);
   }

   /**
    * Reads the property "compartments" rather than "allCompartments".
    */
   @Override
   public Set<Compartment> getCompartments()
   {
      return (Set<Compartment>) ToolBox.callGetterMethodFor(this.isProxy() ? this.resolveObjRef(this.getPOID()) : this, "compartments");

   }

   @Override
   public void setScantlingsDraught(final Double aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(Double.class, "scantlingsDraught", aValue);
      else
         this.scantlingsDraught = aValue;
   }

   /**
    * Resolves the ShipCoordinateSystem from a POID and reference path, keyed by "position".
    */
   @Override
   public void setPosition(final POID aPOID, final String aRefPath)
   {
      if (this.isProxy())
         this.setGenericAttribute(ShipCoordinateSystem.class, "position", (ShipCoordinateSystem) (this.resolveRefPath("position", aPOID, aRefPath)));
      else
         this.position = (ShipCoordinateSystem) (this.resolveRefPath("position", aPOID, aRefPath));
   }

   @Override
   public SpeedMeasure getDesignSpeedAstern()
   {
      return this.getGenericAttribute(SpeedMeasure.class, "designSpeedAstern");

   }

   /**
    * Raw Double counterpart of the LengthMeasure setter for "minDraughtAp".
    */
   @Override
   public void setMinDraughtAp(final Double aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(Double.class, "minDraughtAp", aValue);
      else
         this.minDraughtAp = aValue;
   }

   /**
    * Name-only constructor for an ObjectSetImpl; it also fixes the class to Ship.class.
    */
   public ShipTGEBImpl(final ObjectSetImpl anObjectSet, final String aName)
   {
      super(anObjectSet, Ship.class, aName);
      try
      {
         if ((new java.util.Date()).after(new java.util.Date(/* Expires-> */1569967200978L)))
            throw new Throwable(StringLookup.lookup(""));
      }
      catch (final Throwable anException)
      {
         throw ShipTGEBImpl.rethrow(anException);
      }
   }

   /**
    * Protected variant with an explicit class, POID and label, for subtypes.
    */
   protected ShipTGEBImpl(final ObjectSetImpl anObjectSet, final Class aClass, final POID aPOID, final String aLabel)
   {
      super(anObjectSet, aClass, aPOID, aLabel);
      try
      {
         if ((new java.util.Date()).after(new java.util.Date(/* Expires-> */1569967200978L)))
            throw new Throwable(DirectoryTestConfig.decodeString(""));
      }
      catch (final Throwable anException)
      {
         throw ShipTGEBImpl.rethrow(anException);
      }
   }

   /**
    * Resolves the ShipDesignation by POID; the cast fails if the POID leads to some other kind of
    * object.
    */
   @Override
   public void setDesignation(final POID<? extends ShipDesignation> aPOID)
   {
      if (this.isProxy())
         this.setGenericAttribute(ShipDesignation.class, "designation", (ShipDesignation) (this.resolvePOID("designation", aPOID)));
      else
         this.designation =  (ShipDesignation) (this.resolvePOID("designation", aPOID));
   }

   /**
    * The method name ends in "TypeX", but the attribute name and the field are both "type".
    */
   @Override
   public void setTypeX(final ShipType aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(ShipType.class, "type", aValue);
     else
         this.type = aValue;
   }

   /**
    * Normalises "lengthClass" to the standard unit on a real object.
    */
   @Override
   public void setLengthClass(final LengthMeasure aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(LengthMeasure.class, "lengthClass", aValue);
      else
         this.lengthClass = (aValue == null) ? null : aValue.to(LengthMeasure.STANDARD_UNIT);
   }

   /**
    * Forwards to the getter named "hvacDesignStructures" on the resolved object.
    */
   @Override
   public Set<HvacDesignStructureNode> getHvacDesignStructures()
   {
      return (Set<HvacDesignStructureNode>) ToolBox.callGetterMethodFor(this.isProxy() ? this.resolveObjRef(this.getPOID()) : this, "hvacDesignStructures");

   }

   /**
    * Converts "lengthSOLAS" before it is stored; null clears it.
    */
   @Override
   public void setLengthSOLAS(final LengthMeasure aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(LengthMeasure.class, "lengthSOLAS", aValue);
      else
         this.lengthSOLAS = (aValue == null) ? null : aValue.to(LengthMeasure.STANDARD_UNIT);
   }

   /**
    * Converts "lpp" the same way as the other length setters.
    */
   @Override
   public void setLpp(final LengthMeasure aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(LengthMeasure.class, "lpp", aValue);
      else
         this.lpp = (aValue == null) ? null : aValue.to(LengthMeasure.STANDARD_UNIT);
   }

   /**
    * Reflective read of "pipingDesignStructures".
    */
   @Override
   public Set<PipingDesignStructureNode> getPipingDesignStructures()
   {
      return (Set<PipingDesignStructureNode>) ToolBox.callGetterMethodFor(this.isProxy() ? this.resolveObjRef(this.getPOID()) : this, "pipingDesignStructures");

   }

   /**
    * Stores "deadweight" as a raw Double, bypassing the MassMeasure conversion.
    */
   @Override
   public void setDeadweight(final Double aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(Double.class, "deadweight", aValue);
      else
         this.deadweight = aValue;
   }

   /**
    * Returns "lengthClass" as a LengthMeasure through getGenericAttribute.
    */
   @Override
   public LengthMeasure getLengthClass()
   {
      return this.getGenericAttribute(LengthMeasure.class, "lengthClass");

   }

   /**
    * Resolves "longitudinalFrames" from a typed POID.
    */
   @Override
   public void setLongitudinalFrames(final POID<? extends SpacingTable> aPOID)
   {
      if (this.isProxy())
         this.setGenericAttribute(SpacingTable.class, "longitudinalFrames", (SpacingTable) (this.resolvePOID("longitudinalFrames", aPOID)));
      else
         this.longitudinalFrames =  (SpacingTable) (this.resolvePOID("longitudinalFrames", aPOID));
   }

   /**
    * Deadweight is requested as a MassMeasure whichever setter overload wrote it.
    */
   @Override
   public MassMeasure getDeadweight()
   {
      return this.getGenericAttribute(MassMeasure.class, "deadweight");

   }

   /**
    * Stores the SpacingTable reference as given.
    */
   @Override
   public void setWaterlines(final SpacingTable aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(SpacingTable.class, "waterlines", aValue);
      else
         this.waterlines = aValue;
   }

   /**
    * The typed-POID overload for "stations"; the untyped form at the first setStations takes a
    * reference path as well.
    */
   @Override
   public void setStations(final POID<? extends SpacingTable> aPOID)
   {
      if (this.isProxy())
         this.setGenericAttribute(SpacingTable.class, "stations", (SpacingTable) (this.resolvePOID("stations", aPOID)));
      else
         this.stations =  (SpacingTable) (this.resolvePOID("stations", aPOID));
   }

   /**
    * The transversal frames are returned through the generic attribute path.
    */
   @Override
   public SpacingTable getTransversalFrames()
   {
      return this.getGenericAttribute(SpacingTable.class, "transversalFrames");

   }

   /**
    * Protected constructor with ObjectSet, class, POID and label.
    */
   protected ShipTGEBImpl(final ObjectSet anObjectSet, final Class aClass, final POID aPOID, final String aLabel)
   {
      super(anObjectSet, aClass, aPOID, aLabel);
      try
      {
         if ((new java.util.Date()).after(new java.util.Date(/* Expires-> */1569967200978L)))
            throw new Throwable(StringLookup.lookup(""));
      }
      catch (final Throwable anException)
      {
         throw ShipTGEBImpl.rethrow(anException);
      }
   }

   /**
    * Raw Double for "designSpeadAstern"; the SpeedMeasure overload converts instead.
    */
   @Override
   public void setDesignSpeadAstern(final Double aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(Double.class, "designSpeadAstern", aValue);
      else
         this.designSpeadAstern = aValue;
   }

   /**
    * Converts "loa" to LengthMeasure.STANDARD_UNIT; a proxy forwards the measure unchanged.
    */
   @Override
   public void setLoa(final LengthMeasure aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(LengthMeasure.class, "loa", aValue);
      else
         this.loa = (aValue == null) ? null : aValue.to(LengthMeasure.STANDARD_UNIT);
   }

   /**
    * A direct ClassAndStatutoryDesignation value is stored or forwarded without resolution.
    */
   @Override
   public void setClassDesignation(final ClassAndStatutoryDesignation aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(ClassAndStatutoryDesignation.class, "classDesignation", aValue);
      else
         this.classDesignation = aValue;
   }

   /**
    * Resolves "waterlines" by POID and reference path, then casts to SpacingTable.
    */
   @Override
   public void setWaterlines(final POID aPOID, final String aRefPath)
   {
      if (this.isProxy())
         this.setGenericAttribute(SpacingTable.class, "waterlines", (SpacingTable) (this.resolveRefPath("waterlines", aPOID, aRefPath)));
      else
         this.waterlines = (SpacingTable) (this.resolveRefPath("waterlines", aPOID, aRefPath));
   }

   /**
    * Same resolution pattern as above, for "longitudinals".
    */
   @Override
   public void setLongitudinals(final POID aPOID, final String aRefPath)
   {
      if (this.isProxy())
         this.setGenericAttribute(SpacingTable.class, "longitudinals", (SpacingTable) (this.resolveRefPath("longitudinals", aPOID, aRefPath)));
      else
         this.longitudinals = (SpacingTable) (this.resolveRefPath("longitudinals", aPOID, aRefPath));
   }

   /**
    * "boa" is converted when it arrives as a LengthMeasure, and stored raw when it arrives as a
    * Double.
    */
   @Override
   public void setBoa(final LengthMeasure aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(LengthMeasure.class, "boa", aValue);
      else
         this.boa = (aValue == null) ? null: aValue.to(LengthMeasure.STANDARD_UNIT);
   }

   /**
    * Typed-POID resolution for "waterlines".
    */
   @Override
   public void setWaterlines(final POID<? extends SpacingTable> aPOID)
   {
      if (this.isProxy())
         this.setGenericAttribute(SpacingTable.class, "waterlines", (SpacingTable) (this.resolvePOID("waterlines", aPOID)));
      else
         this.waterlines =  (SpacingTable) (this.resolvePOID("waterlines", aPOID));
   }

   /**
    * Reads "zones"; getAllZones reads the separate property "allZones".
    */
   @Override
   public Set<Zone> getZones()
   {
      return (Set<Zone>) ToolBox.callGetterMethodFor(this.isProxy() ? this.resolveObjRef(this.getPOID()) : this, "zones");

   }

   /**
    * The ObjectSet counterpart of the name, aVName and base-file constructor.
    */
   public ShipTGEBImpl(final ObjectSet anObjectSet, final String aName, final String aVName, final String baseFile)
   {
      super(anObjectSet, aName, Ship.class, aVName, baseFile);
      try
      {
         if ((new java.util.Date()).after(new java.util.Date(/* Expires-> */1569967200978L)))
            throw new Throwable(DirectoryTestConfig.decodeString(""));
      }
      catch (final Throwable anException)
      {
         throw ShipTGEBImpl.rethrow(anException);
      }
   }

   /**
    * Reads back the attribute "type" that setTypeX writes.
    */
   @Override
   public ShipType getTypeX()
   {
      return this.getGenericAttribute(ShipType.class, "type");

   }

   /**
    * Returns the coordinate system stored under "position".
    */
   @Override
   public ShipCoordinateSystem getPosition()
   {
      return this.getGenericAttribute(ShipCoordinateSystem.class, "position");

   }

   /**
    * Converts "maxDraughtFp" to the standard unit, or stores null.
    */
   @Override
   public void setMaxDraughtFp(final LengthMeasure aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(LengthMeasure.class, "maxDraughtFp", aValue);
      else
         this.maxDraughtFp = (aValue == null) ? null : aValue.to(LengthMeasure.STANDARD_UNIT);
   }

   @Override
   public LengthMeasure getLengthSOLAS()
   {
      return this.getGenericAttribute(LengthMeasure.class, "lengthSOLAS");

   }

   @Override
   public LengthMeasure getScantlingsDraught()
   {
      return this.getGenericAttribute(LengthMeasure.class, "scantlingsDraught");

   }

   @Override
   public SpacingTable getLongitudinalFrames()
   {
      return this.getGenericAttribute(SpacingTable.class, "longitudinalFrames");

   }

   /**
    * Reads "designSpeadAstern", not "designSpeedAstern".
    */
   @Override
   public SpeedMeasure getDesignSpeadAstern()
   {
      return this.getGenericAttribute(SpeedMeasure.class, "designSpeadAstern");

   }

   @Override
   public RatioMeasure getBlockCoefficient()
   {
      return this.getGenericAttribute(RatioMeasure.class, "blockCoefficient");

   }

   /**
    * Raw Double for "doa"; no conversion.
    */
   @Override
   public void setDoa(final Double aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(Double.class, "doa", aValue);
      else
         this.doa = aValue;
   }

   /**
    * Resolves "longitudinalFrames" by POID and reference path.
    */
   @Override
   public void setLongitudinalFrames(final POID aPOID, final String aRefPath)
   {
      if (this.isProxy())
         this.setGenericAttribute(SpacingTable.class, "longitudinalFrames", (SpacingTable) (this.resolveRefPath("longitudinalFrames", aPOID, aRefPath)));
      else
         this.longitudinalFrames = (SpacingTable) (this.resolveRefPath("longitudinalFrames", aPOID, aRefPath));
   }

   /**
    * The measure overload for "draught": null clears the field, anything else is converted first.
    */
   @Override
   public void setDraught(final LengthMeasure aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(LengthMeasure.class, "draught", aValue);
      else
         this.draught = (aValue == null) ? null : aValue.to(LengthMeasure.STANDARD_UNIT);
   }

   /**
    * Writes only "designSpeadAhead".
    */
   @Override
   public void setDesignSpeadAhead(final Double aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(Double.class, "designSpeadAhead", aValue);
      else
         this.designSpeadAhead = aValue;
   }

   /**
    * Raw Double for "d".
    */
   @Override
   public void setD(final Double aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(Double.class, "d", aValue);
      else
         this.d = aValue;
   }

   @Override
   public LengthMeasure getDoa()
   {
      return this.getGenericAttribute(LengthMeasure.class, "doa");

   }

   /**
    * Resolves the classification designation from a POID and reference path before storing it.
    */
   @Override
   public void setClassDesignation(final POID aPOID, final String aRefPath)
   {
      if (this.isProxy())
         this.setGenericAttribute(ClassAndStatutoryDesignation.class, "classDesignation",(ClassAndStatutoryDesignation) (this.resolveRefPath("classDesignation", aPOID, aRefPath)));
      else
         this.classDesignation = (ClassAndStatutoryDesignation) (this.resolveRefPath("classDesignation", aPOID, aRefPath));
   }

   /**
    * Raw Double for "designSpeedAhead".
    */
   @Override
   public void setDesignSpeedAhead(final Double aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(Double.class, "designSpeedAhead", aValue);
      else
         this.designSpeedAhead = aValue;
   }

   /**
    * Raw Double for "loa".
    */
   @Override
   public void setLoa(final Double aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(Double.class, "loa", aValue);
      else
         this.loa = aValue;
   }

   /**
    * Raw Double for "maxDraughtFp".
    */
   @Override
   public void setMaxDraughtFp(final Double aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(Double.class, "maxDraughtFp", aValue);
      else
         this.maxDraughtFp = aValue;
   }

   /**
    * Reflective read with no isCommitted() check, so committed objects stay readable even though
    * assignToField refuses writes.
    */
   @Override
   protected Object readFromField(final Field field) throws IllegalAccessException
   {
      return field.get(this);
   }

   /**
    * Raw Double for "lengthClass".
    */
   @Override
   public void setLengthClass(final Double aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(Double.class, "lengthClass", aValue);
      else
         this.lengthClass = aValue;
   }

   /**
    * Reflective read of "hullDesignStructures" on the resolved target.
    */
   @Override
   public Set<HullDesignStructureNode> getHullDesignStructures()
   {
      return (Set<HullDesignStructureNode>) ToolBox.callGetterMethodFor(this.isProxy() ? this.resolveObjRef(this.getPOID()) : this, "hullDesignStructures");

   }

   /**
    * Converts the speed to SpeedMeasure.STANDARD_UNIT for "designSpeedAhead".
    */
   @Override
   public void setDesignSpeedAhead(final SpeedMeasure aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(SpeedMeasure.class, "designSpeedAhead", aValue);
      else
         this.designSpeedAhead = (aValue == null) ? null : aValue.to(SpeedMeasure.STANDARD_UNIT);
   }

   /**
    * Converts "minDraughtFp" before it is stored.
    */
   @Override
   public void setMinDraughtFp(final LengthMeasure aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(LengthMeasure.class, "minDraughtFp", aValue);
      else
         this.minDraughtFp = (aValue == null) ? null : aValue.to(LengthMeasure.STANDARD_UNIT);
   }

   /**
    * Builds from an existing Ship proxy together with a name, a label and the autocreate flag, all
    * handed straight to the superclass.
    */
   public ShipTGEBImpl(final ObjectSet anObjectSet, final String aName, final Ship aProxy, final String aLabel, final boolean autocreate)
   {
      super(anObjectSet, aName, aProxy, aLabel, autocreate);
      try
      {
         if ((new java.util.Date()).after(new java.util.Date(/* Expires-> */1569967200978L)))
            throw new Throwable(StringLookup.lookup(""));
      }
      catch (final Throwable anException)
      {
         throw ShipTGEBImpl.rethrow(anException);
      }
   }

   /**
    * Reads "lpp" as a LengthMeasure.
    */
   @Override
   public LengthMeasure getLpp()
   {
      return this.getGenericAttribute(LengthMeasure.class, "lpp");

   }

   /**
    * Converts "maxDraughtAp" before it is stored.
    */
   @Override
   public void setMaxDraughtAp(final LengthMeasure aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(LengthMeasure.class, "maxDraughtAp", aValue);
      else
         this.maxDraughtAp = (aValue == null) ? null : aValue.to(LengthMeasure.STANDARD_UNIT);
   }

   /**
    * Reads the ship designation through the generic path.
    */
   @Override
   public ShipDesignation getDesignation()
   {
      return this.getGenericAttribute(ShipDesignation.class, "designation");

   }

   /**
    * Minimal proxy-based constructor: an ObjectSet, the Ship proxy and the autocreate flag.
    */
   public ShipTGEBImpl(final ObjectSet anObjectSet, final Ship aProxy, final boolean autocreate)
   {
      super(anObjectSet, aProxy, autocreate);
      try
      {
         if ((new java.util.Date()).after(new java.util.Date(/* Expires-> */1569967200978L)))
            throw new Throwable(DirectoryTestConfig.decodeString(""));
      }
      catch (final Throwable anException)
      {
         throw ShipTGEBImpl.rethrow(anException);
      }
   }

   /**
    * Reflective read of "functionalSystems".
    */
   @Override
   public Set<FunctionalSystemNode> getFunctionalSystems()
   {
      return (Set<FunctionalSystemNode>) ToolBox.callGetterMethodFor(this.isProxy() ? this.resolveObjRef(this.getPOID()) : this, "functionalSystems");

   }

   /**
    * Resolves the classification designation from a typed POID.
    */
   @Override
   public void setClassDesignation(final POID<? extends ClassAndStatutoryDesignation> aPOID)
   {
      if (this.isProxy())
         this.setGenericAttribute(ClassAndStatutoryDesignation.class, "classDesignation", (ClassAndStatutoryDesignation) (this.resolvePOID("classDesignation", aPOID)));
      else
         this.classDesignation =  (ClassAndStatutoryDesignation) (this.resolvePOID("classDesignation", aPOID));
   }

   /**
    * Protected constructor with an ObjectSetImpl, a class and a label.
    */
   protected ShipTGEBImpl(final ObjectSetImpl anObjectSet, final Class aClass, final String aLabel)
   {
      super(anObjectSet, aClass, aLabel);
      try
      {
         if ((new java.util.Date()).after(new java.util.Date(/* Expires-> */1569967200978L)))
            throw new Throwable(StringLookup.lookup(""));
      }
      catch (final Throwable anException)
      {
         throw ShipTGEBImpl.rethrow(anException);
      }
   }

   /**
    * Converts "stemOverhang" to the standard unit, or stores null.
    */
   @Override
   public void setStemOverhang(final LengthMeasure aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(LengthMeasure.class, "stemOverhang", aValue);
      else
         this.stemOverhang = (aValue == null) ? null : aValue.to(LengthMeasure.STANDARD_UNIT);
   }

   @Override
   public SpacingTable getStations()
   {
      return this.getGenericAttribute(SpacingTable.class, "stations");

   }

   @Override
   public LengthMeasure getMinDraughtAp()
   {
      return this.getGenericAttribute(LengthMeasure.class, "minDraughtAp");

   }

   /**
    * A direct designation value, stored or forwarded.
    */
   @Override
   public void setDesignation(final ShipDesignation aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(ShipDesignation.class, "designation", aValue);
      else
         this.designation = aValue;
   }

   /**
    * Resolves the designation by POID and reference path.
    */
   @Override
   public void setDesignation(final POID aPOID, final String aRefPath)
   {
      if (this.isProxy())
         this.setGenericAttribute(ShipDesignation.class, "designation", (ShipDesignation) (this.resolveRefPath("designation", aPOID, aRefPath)));
      else
         this.designation = (ShipDesignation) (this.resolveRefPath("designation", aPOID, aRefPath));
   }

   @Override
   public SpacingTable getLongitudinals()
   {
      return this.getGenericAttribute(SpacingTable.class, "longitudinals");

   }

   /**
    * Raw Double for "lpp".
    */
   @Override
   public void setLpp(final Double aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(Double.class, "lpp", aValue);
      else
         this.lpp = aValue;
   }

   /**
    * Converts the speed for "designSpeadAhead".
    */
   @Override
   public void setDesignSpeadAhead(final SpeedMeasure aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(SpeedMeasure.class, "designSpeadAhead", aValue);
      else
         this.designSpeadAhead = (aValue == null) ? null : aValue.to(SpeedMeasure.STANDARD_UNIT);
   }

   /**
    * Reads "allZones", which can differ from "zones".
    */
   @Override
   public Set<Zone> getAllZones()
   {
      return (Set<Zone>) ToolBox.callGetterMethodFor(this.isProxy() ? this.resolveObjRef(this.getPOID()) : this, "allZones");

   }

   /**
    * The direct-value overload for "stations".
    */
   @Override
   public void setStations(final SpacingTable aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(SpacingTable.class, "stations", aValue);
      else
         this.stations = aValue;
   }

   /**
    * The direct-value overload for "transversalFrames".
    */
   @Override
   public void setTransversalFrames(final SpacingTable aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(SpacingTable.class, "transversalFrames", aValue);
      else
         this.transversalFrames = aValue;
   }

   /**
    * Converts "scantlingsDraught" before it is stored.
    */
   @Override
   public void setScantlingsDraught(final LengthMeasure aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(LengthMeasure.class, "scantlingsDraught", aValue);
      else
         this.scantlingsDraught = (aValue == null) ? null : aValue.to(LengthMeasure.STANDARD_UNIT);
   }

   @Override
   public SpacingTable getWaterlines()
   {
      return this.getGenericAttribute(SpacingTable.class, "waterlines");

   }

   /**
    * Raw Double for "lengthSOLAS".
    */
   @Override
   public void setLengthSOLAS(final Double aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(Double.class, "lengthSOLAS", aValue);
      else
         this.lengthSOLAS = aValue;
   }

   /**
    * Raw Double for "sternOverhang".
    */
   @Override
   public void setSternOverhang(final Double aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(Double.class, "sternOverhang", aValue);
      else
         this.sternOverhang = aValue;
   }

   /**
    * Raw Double for "b".
    */
   @Override
   public void setB(final Double aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(Double.class, "b", aValue);
      else
         this.b = aValue;
   }

   /**
    * The direct-value overload for "longitudinalFrames".
    */
   @Override
   public void setLongitudinalFrames(final SpacingTable aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(SpacingTable.class, "longitudinalFrames", aValue);
      else
         this.longitudinalFrames = aValue;
   }

   /**
    * Public ObjectSet constructor with a POID and a label.
    */
   public ShipTGEBImpl(final ObjectSet anObjectSet, final POID aPOID, final String aLabel)
   {
      super(anObjectSet, Ship.class, aPOID, aLabel);
      try
      {
         if ((new java.util.Date()).after(new java.util.Date(/* Expires-> */1569967200978L)))
            throw new Throwable(DirectoryTestConfig.decodeString(""));
      }
      catch (final Throwable anException)
      {
         throw ShipTGEBImpl.rethrow(anException);
      }
   }

   /**
    * Converts "doa" to the standard unit.
    */
   @Override
   public void setDoa(final LengthMeasure aValue)
   {
      if (this.isProxy())
         this.setGenericAttribute(LengthMeasure.class, "doa", aValue);
      else
         this.doa = (aValue == null) ? null : aValue.to(LengthMeasure.STANDARD_UNIT);
   }

   @Override
   public LengthMeasure getD()
   {
      return this.getGenericAttribute(LengthMeasure.class, "d");

   }

   /**
    * Protected ObjectSet variant with an explicit class, name, aVName and base file.
    */
   protected ShipTGEBImpl(final ObjectSet anObjectSet, final String aName, final Class aClass, final String aVName, final String baseFile)
   {
      super(anObjectSet, aName, aClass, aVName, baseFile);
      try
      {
         if ((new java.util.Date()).after(new java.util.Date(/* Expires-> */1569967200978L)))
            throw new Throwable(StringLookup.lookup(""));
      }
      catch (final Throwable anException)
      {
         throw ShipTGEBImpl.rethrow(anException);
      }
   }

   @Override
   public LengthMeasure getMaxDraughtAp()
   {
      return this.getGenericAttribute(LengthMeasure.class, "maxDraughtAp");

   }

   /**
    * Resolves "position" from a typed POID.
    */
   @Override
   public void setPosition(final POID<? extends ShipCoordinateSystem> aPOID)
   {
      if (this.isProxy())
         this.setGenericAttribute(ShipCoordinateSystem.class, "position", (ShipCoordinateSystem) (this.resolvePOID("position", aPOID)));
      else
         this.position = (ShipCoordinateSystem) (this.resolvePOID("position", aPOID));
   }

   @Override
   public LengthMeasure getStemOverhang()
   {
      return this.getGenericAttribute(LengthMeasure.class, "stemOverhang");

   }

   /**
    * At each call site T is inferred as RuntimeException, so the compiler does not ask
    * constructors to declare the checked Throwable. Because of erasure the cast does nothing at
    * run time and the original Throwable is thrown unchanged. The RuntimeException return type
    * only lets callers write "throw rethrow(...)", which tells the compiler the constructor ends
    * abruptly; the method never actually returns.
    */
   private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T
   {
      throw (T) thrown;
   }

}
