/*
 * Models one piping port whose values are written through paired setters and read back through a
 * generic attribute lookup. Each setter checks isProxy(): a proxy hands the value, its declared
 * class and its attribute name to setGenericAttribute, while a non-proxy object writes the
 * protected field directly. Length values arrive either as a raw Double, stored unchanged, or as a
 * LengthMeasure, converted to LengthMeasure.STANDARD_UNIT first. References to a connect point,
 * connect direction or specification document can be given as an object, a POID or a POID with a
 * member class; the POID forms are resolved before storing. Every getter goes through
 * getGenericAttribute, and the reflective readFromField and assignToField overrides read and write
 * the fields from within this class.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DocumentReference;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.PipingPort;
import org.bradetia.binding.erm.PipingPortEndType;
import org.bradetia.binding.erm.PipingPortType;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.PortFlowDirection;
import org.bradetia.binding.erm.Vector;
import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.jdict.DictionaryException2;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

/**
 * Adds the piping-specific attributes on top of PortTGEBImpl; the constructors only forward to the
 * matching superclass constructor and then run the same time check.
 */
public class PipingPortTGEBImpl extends PortTGEBImpl implements PipingPort {
   /**
    * Typed Object because two setters share it: setFlangeInsideDiameter(Double) stores the Double
    * as given, and setFlangeInsideDiameter(LengthMeasure) stores whatever LengthMeasure.to
    * returns.
    */
   protected Object flangeInsideDiameter;

   /**
    * Same two-way pattern as every setter here: in proxy mode the value goes to
    * setGenericAttribute under the attribute name "preparation" with String as its declared class,
    * otherwise it lands in the field.
    */
   @Override
   public void setPreparation(String value) {
      if(this.isProxy()) {
         this.setGenericAttribute(String.class, "preparation", value);
      } else {
         this.preparation = value;
      }

   }

   /**
    * Raw-number overload: the Double is stored with no unit conversion, unlike
    * setFlangeThickness(LengthMeasure), which converts to the standard unit first.
    */
   @Override
   public void setFlangeThickness(Double value) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "flangeThickness", value);
      } else {
         this.flangeThickness = value;
      }

   }

   /**
    * The length-like fields below are declared Object for the same reason as flangeInsideDiameter:
    * each can hold either a raw Double or a converted measure, depending on which overload wrote
    * it last.
    */
   protected Object rootGap;
   protected Object flangeOutsideDiameter;
   /**
    * Reference-valued attributes; the POID setters resolve these before storing, so the field
    * always holds the resolved object or whatever the resolver returned.
    */
   protected Vector connectDirection;
   protected PortFlowDirection flowDir;
   protected Object depth;
   protected Object hubOutsideDiameter;
   protected Object raisedFaceDiameter;
   protected Object ringWidth;
   protected Point connectPoint;
   protected DocumentReference specification;
   protected Object hubInsideDiameter;
   protected Object diameter;
   protected String preparation;
   protected PipingPortEndType endType;
   protected String faceFinish;
   protected Object hubLength;
   protected Object ringBottomRadius;
   protected Object flangeThickness;
   protected Object engagement;
   protected Object raisedFaceHeight;
   protected Object ringDiameter;
   /**
    * Written and read through setTypeX and getTypeX, but the attribute name passed to the generic
    * calls is "type", matching this field's name.
    */
   protected PipingPortType type;

   /**
    * LengthMeasure overload: the measure is normalised before storing, so two equal lengths given
    * in different units end up as the same stored value.
    */
   @Override
   public void setRingBottomRadius(LengthMeasure value) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "ringBottomRadius", value);
      } else {
         // The null check lets a caller clear the attribute by passing null; without it, value.to
         // would be called on null and throw a NullPointerException.
         this.ringBottomRadius = (value == null?null:value.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   @Override
   public void setEngagement(Double value) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "engagement", value);
      } else {
         this.engagement = value;
      }

   }

   @Override
   public void setFlangeInsideDiameter(LengthMeasure value) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "flangeInsideDiameter", value);
      } else {
         this.flangeInsideDiameter = (value == null?null:value.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   /**
    * Resolution runs in both branches, so proxy and non-proxy objects store a resolved Vector
    * rather than the raw POID.
    */
   @Override
   public void setConnectDirection(POID<? extends Vector> value) {
      if(this.isProxy()) {
         // resolvePOID returns a general type; the cast to Vector throws ClassCastException if the
         // POID leads to some other kind of object.
         this.setGenericAttribute(Vector.class, "connectDirection", (Vector)this.resolvePOID("connectDirection", value));
      } else {
         this.connectDirection = (Vector)this.resolvePOID("connectDirection", value);
      }

   }

   /**
    * Two-argument form: resolveRefPath takes the attribute name, the POID and a member class name,
    * and its result is cast to Point before it is stored in either branch.
    */
   @Override
   public void setConnectPoint(POID poid, String memberClass) {
      if(this.isProxy()) {
         this.setGenericAttribute(Point.class, "connectPoint", (Point)this.resolveRefPath("connectPoint", poid, memberClass));
      } else {
         this.connectPoint = (Point)this.resolveRefPath("connectPoint", poid, memberClass);
      }

   }

   @Override
   public void setEndType(PipingPortEndType value) {
      if(this.isProxy()) {
         this.setGenericAttribute(PipingPortEndType.class, "endType", value);
      } else {
         this.endType = value;
      }

   }

   /**
    * The method name carries an X suffix while the stored attribute name is "type", so generic
    * lookups must use "type", not "typeX".
    */
   @Override
   public void setTypeX(PipingPortType value) {
      if(this.isProxy()) {
         this.setGenericAttribute(PipingPortType.class, "type", value);
      } else {
         this.type = value;
      }

   }

   /**
    * Raw-number overload of the flange inside diameter; it overwrites any value stored by the
    * LengthMeasure overload because both write the same field.
    */
   @Override
   public void setFlangeInsideDiameter(Double value) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "flangeInsideDiameter", value);
      } else {
         this.flangeInsideDiameter = value;
      }

   }

   /**
    * Getters do not branch on isProxy(); every read goes through getGenericAttribute with the
    * attribute name and the class the caller expects back.
    */
   @Override
   public LengthMeasure getHubOutsideDiameter() {
      return this.getGenericAttribute(LengthMeasure.class, "hubOutsideDiameter");
   }

   /**
    * Public creation constructor: the superclass is told the object class is PipingPort, with the
    * given name, label and path.
    */
   public PipingPortTGEBImpl(ObjectSetImpl objectSet, String name, String label, String path) {
      // The superclass constructor runs before the time check, so the object is fully set up by
      // PortTGEBImpl before a late construction is rejected.
      super(objectSet, name, PipingPort.class, label, path);
      try {
         // The Date is built from milliseconds since the epoch; the same constant appears in every
         // constructor, so all of them share one cut-off instant.
         Date expiry = new Date(1569967200978L);
         // Date.after is strict: a clock reading exactly equal to the cut-off still passes, and
         // only later instants throw.
         if(new Date().after(expiry)) {
            throw new Throwable(ToolBoxNoMethodException.decrypt(""));
         }
      } catch (Throwable thrown) {
         // The catch receives the Throwable thrown above and passes it to wrap, which rethrows it
         // unchanged, so the constructor needs no throws clause and callers see the original
         // Throwable.
         throw wrap(thrown);
      }

   }

   @Override
   public void setRaisedFaceHeight(Double value) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "raisedFaceHeight", value);
      } else {
         this.raisedFaceHeight = value;
      }

   }

   @Override
   public DocumentReference getSpecification() {
      return this.getGenericAttribute(DocumentReference.class, "specification");
   }

   @Override
   public LengthMeasure getFlangeInsideDiameter() {
      return this.getGenericAttribute(LengthMeasure.class, "flangeInsideDiameter");
   }

   @Override
   public void setDepth(LengthMeasure value) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "depth", value);
      } else {
         this.depth = (value == null?null:value.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   @Override
   public void setHubLength(LengthMeasure value) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "hubLength", value);
      } else {
         this.hubLength = (value == null?null:value.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   @Override
   public void setHubOutsideDiameter(LengthMeasure value) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "hubOutsideDiameter", value);
      } else {
         this.hubOutsideDiameter = (value == null?null:value.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   @Override
   public void setRaisedFaceDiameter(LengthMeasure value) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "raisedFaceDiameter", value);
      } else {
         this.raisedFaceDiameter = (value == null?null:value.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   @Override
   public void setConnectPoint(Point value) {
      if(this.isProxy()) {
         this.setGenericAttribute(Point.class, "connectPoint", value);
      } else {
         this.connectPoint = value;
      }

   }

   @Override
   public void setRootGap(LengthMeasure value) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "rootGap", value);
      } else {
         this.rootGap = (value == null?null:value.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   @Override
   public PipingPortType getTypeX() {
      return this.getGenericAttribute(PipingPortType.class, "type");
   }

   /**
    * Constructor for an existing object identified by a POID; the object class is fixed to
    * PipingPort.
    */
   public PipingPortTGEBImpl(ObjectSet objectSet, POID poid) {
      super(objectSet, PipingPort.class, poid);
      // every constructor refuses to work after a fixed expiry date
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(DictionaryException2.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   /**
    * Protected variant that lets a subclass supply its own objectClass, along with a POID and
    * path, on the ObjectSetImpl side.
    */
   protected PipingPortTGEBImpl(ObjectSetImpl objectSet, Class objectClass, POID poid, String path) {
      super(objectSet, objectClass, poid, path);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(DictionaryException2.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   /**
    * Same as the previous constructor but accepting the ObjectSet interface type; the two
    * overloads differ only in the declared type of the set.
    */
   protected PipingPortTGEBImpl(ObjectSet objectSet, Class objectClass, POID poid, String path) {
      super(objectSet, objectClass, poid, path);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(ToolBoxNoMethodException.decrypt(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   /**
    * Builds from an existing PipingPort template; the copy flag is passed straight to the
    * superclass, which decides what is taken from the template.
    */
   public PipingPortTGEBImpl(ObjectSet objectSet, PipingPort template, boolean copy) {
      super(objectSet, template, copy);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(DictionaryException2.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   /**
    * Raw-number depth: stored as given, so a caller must already express it in the unit the rest
    * of the code expects.
    */
   @Override
   public void setDepth(Double value) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "depth", value);
      } else {
         this.depth = value;
      }

   }

   /**
    * Specification by POID plus member class; resolution happens before the proxy check, so both
    * branches receive the same DocumentReference.
    */
   @Override
   public void setSpecification(POID poid, String memberClass) {
      if(this.isProxy()) {
         this.setGenericAttribute(DocumentReference.class, "specification", (DocumentReference)this.resolveRefPath("specification", poid, memberClass));
      } else {
         this.specification = (DocumentReference)this.resolveRefPath("specification", poid, memberClass);
      }

   }

   /**
    * Protected name-based constructor for subclasses that choose their own objectClass.
    */
   protected PipingPortTGEBImpl(ObjectSet objectSet, Class objectClass, String name) {
      super(objectSet, objectClass, name);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(ToolBoxNoMethodException.decrypt(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   /**
    * Returns whatever getGenericAttribute yields for "connectDirection", requested as a Vector.
    */
   @Override
   public Vector getConnectDirection() {
      return this.getGenericAttribute(Vector.class, "connectDirection");
   }

   @Override
   public LengthMeasure getDepth() {
      return this.getGenericAttribute(LengthMeasure.class, "depth");
   }

   /**
    * Writes the same field as setHubOutsideDiameter(LengthMeasure); the later call wins regardless
    * of which form was used.
    */
   @Override
   public void setHubOutsideDiameter(Double value) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "hubOutsideDiameter", value);
      } else {
         this.hubOutsideDiameter = value;
      }

   }

   @Override
   public void setRingWidth(Double value) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "ringWidth", value);
      } else {
         this.ringWidth = value;
      }

   }

   @Override
   public void setRaisedFaceDiameter(Double value) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "raisedFaceDiameter", value);
      } else {
         this.raisedFaceDiameter = value;
      }

   }

   /**
    * Template constructor that also gives the new object its own name and path; copy is forwarded
    * unchanged.
    */
   public PipingPortTGEBImpl(ObjectSet objectSet, String name, PipingPort template, String path, boolean copy) {
      super(objectSet, name, template, path, copy);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(DictionaryException2.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   /**
    * Protected label-aware constructor on the ObjectSet side, used when a subclass supplies
    * objectClass.
    */
   protected PipingPortTGEBImpl(ObjectSet objectSet, String name, Class objectClass, String label, String path) {
      super(objectSet, name, objectClass, label, path);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(ToolBoxNoMethodException.decrypt(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   /**
    * The value is requested as a LengthMeasure even though the field may have been written as a
    * raw Double by setFlangeThickness(Double).
    */
   @Override
   public LengthMeasure getFlangeThickness() {
      return this.getGenericAttribute(LengthMeasure.class, "flangeThickness");
   }

   /**
    * ObjectSetImpl twin of the protected name-based constructor above.
    */
   protected PipingPortTGEBImpl(ObjectSetImpl objectSet, Class objectClass, String name) {
      super(objectSet, objectClass, name);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(DictionaryException2.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   /**
    * Ring width in measure form; null clears the field, and any other value is converted to the
    * standard unit.
    */
   @Override
   public void setRingWidth(LengthMeasure value) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "ringWidth", value);
      } else {
         this.ringWidth = (value == null?null:value.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   /**
    * Protected POID constructor on the ObjectSetImpl side without a path argument.
    */
   protected PipingPortTGEBImpl(ObjectSetImpl objectSet, Class objectClass, POID poid) {
      super(objectSet, objectClass, poid);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(ToolBoxNoMethodException.decrypt(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   /**
    * Public POID constructor with a path; the object class is fixed to PipingPort.
    */
   public PipingPortTGEBImpl(ObjectSet objectSet, POID poid, String path) {
      super(objectSet, PipingPort.class, poid, path);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(DictionaryException2.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   /**
    * Typed-POID form of setConnectPoint; the bound on the POID type argument does not remove the
    * need for the runtime cast to Point.
    */
   @Override
   public void setConnectPoint(POID<? extends Point> value) {
      if(this.isProxy()) {
         this.setGenericAttribute(Point.class, "connectPoint", (Point)this.resolvePOID("connectPoint", value));
      } else {
         this.connectPoint = (Point)this.resolvePOID("connectPoint", value);
      }

   }

   /**
    * ObjectSetImpl twin of the protected label-aware constructor.
    */
   protected PipingPortTGEBImpl(ObjectSetImpl objectSet, String name, Class objectClass, String label, String path) {
      super(objectSet, name, objectClass, label, path);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(ToolBoxNoMethodException.decrypt(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   /**
    * Ring diameter in measure form, normalised the same way as the other LengthMeasure setters.
    */
   @Override
   public void setRingDiameter(LengthMeasure value) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "ringDiameter", value);
      } else {
         this.ringDiameter = (value == null?null:value.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   /**
    * Typed-POID specification setter; the resolved object is cast to DocumentReference before
    * either branch uses it.
    */
   @Override
   public void setSpecification(POID<? extends DocumentReference> value) {
      if(this.isProxy()) {
         this.setGenericAttribute(DocumentReference.class, "specification", (DocumentReference)this.resolvePOID("specification", value));
      } else {
         this.specification = (DocumentReference)this.resolvePOID("specification", value);
      }

   }

   /**
    * Raw-number hub length, stored without conversion.
    */
   @Override
   public void setHubLength(Double value) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "hubLength", value);
      } else {
         this.hubLength = value;
      }

   }

   @Override
   public void setHubInsideDiameter(Double value) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "hubInsideDiameter", value);
      } else {
         this.hubInsideDiameter = value;
      }

   }

   /**
    * Plain string attribute: nothing is converted or resolved, and null is stored as given.
    */
   @Override
   public void setFaceFinish(String value) {
      if(this.isProxy()) {
         this.setGenericAttribute(String.class, "faceFinish", value);
      } else {
         this.faceFinish = value;
      }

   }

   @Override
   public LengthMeasure getHubInsideDiameter() {
      return this.getGenericAttribute(LengthMeasure.class, "hubInsideDiameter");
   }

   @Override
   public LengthMeasure getHubLength() {
      return this.getGenericAttribute(LengthMeasure.class, "hubLength");
   }

   /**
    * Direct-object form of the specification setter; no resolution step, the reference is stored
    * or forwarded as passed.
    */
   @Override
   public void setSpecification(DocumentReference value) {
      if(this.isProxy()) {
         this.setGenericAttribute(DocumentReference.class, "specification", value);
      } else {
         this.specification = value;
      }

   }

   @Override
   public LengthMeasure getRootGap() {
      return this.getGenericAttribute(LengthMeasure.class, "rootGap");
   }

   /**
    * Enum-valued flow direction, forwarded or stored unchanged, null included.
    */
   @Override
   public void setFlowDir(PortFlowDirection value) {
      if(this.isProxy()) {
         this.setGenericAttribute(PortFlowDirection.class, "flowDir", value);
      } else {
         this.flowDir = value;
      }

   }

   /**
    * Direct Vector form; unlike the POID overloads, nothing is resolved.
    */
   @Override
   public void setConnectDirection(Vector value) {
      if(this.isProxy()) {
         this.setGenericAttribute(Vector.class, "connectDirection", value);
      } else {
         this.connectDirection = value;
      }

   }

   @Override
   public void setRingDiameter(Double value) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "ringDiameter", value);
      } else {
         this.ringDiameter = value;
      }

   }

   /**
    * Public label-aware constructor on the ObjectSet side; the object class is fixed to
    * PipingPort.
    */
   public PipingPortTGEBImpl(ObjectSet objectSet, String name, String label, String path) {
      super(objectSet, name, PipingPort.class, label, path);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(DictionaryException2.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   /**
    * Engagement is read as a LengthMeasure, whichever of its two setters last wrote it.
    */
   @Override
   public LengthMeasure getEngagement() {
      return this.getGenericAttribute(LengthMeasure.class, "engagement");
   }

   @Override
   public void setEngagement(LengthMeasure value) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "engagement", value);
      } else {
         this.engagement = (value == null?null:value.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   /**
    * Public POID constructor on the ObjectSetImpl side.
    */
   public PipingPortTGEBImpl(ObjectSetImpl objectSet, POID poid) {
      super(objectSet, PipingPort.class, poid);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(ToolBoxNoMethodException.decrypt(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   /**
    * Public name-only constructor on the ObjectSetImpl side.
    */
   public PipingPortTGEBImpl(ObjectSetImpl objectSet, String name) {
      super(objectSet, PipingPort.class, name);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(DictionaryException2.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   @Override
   public LengthMeasure getFlangeOutsideDiameter() {
      return this.getGenericAttribute(LengthMeasure.class, "flangeOutsideDiameter");
   }

   /**
    * Public name-only constructor on the ObjectSet side.
    */
   public PipingPortTGEBImpl(ObjectSet objectSet, String name) {
      super(objectSet, PipingPort.class, name);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(ToolBoxNoMethodException.decrypt(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   @Override
   public PortFlowDirection getFlowDir() {
      return this.getGenericAttribute(PortFlowDirection.class, "flowDir");
   }

   @Override
   public void setHubInsideDiameter(LengthMeasure value) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "hubInsideDiameter", value);
      } else {
         this.hubInsideDiameter = (value == null?null:value.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   @Override
   public PipingPortEndType getEndType() {
      return this.getGenericAttribute(PipingPortEndType.class, "endType");
   }

   @Override
   public String getFaceFinish() {
      return this.getGenericAttribute(String.class, "faceFinish");
   }

   /**
    * Raw-number outside diameter; setFlangeOutsideDiameter(LengthMeasure) writes the same field
    * with a converted value.
    */
   @Override
   public void setFlangeOutsideDiameter(Double value) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "flangeOutsideDiameter", value);
      } else {
         this.flangeOutsideDiameter = value;
      }

   }

   @Override
   public void setDiameter(LengthMeasure value) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "diameter", value);
      } else {
         this.diameter = (value == null?null:value.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   /**
    * Protected POID constructor on the ObjectSet side for subclasses with their own objectClass.
    */
   protected PipingPortTGEBImpl(ObjectSet objectSet, Class objectClass, POID poid) {
      super(objectSet, objectClass, poid);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(DictionaryException2.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   @Override
   public void setFlangeOutsideDiameter(LengthMeasure value) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "flangeOutsideDiameter", value);
      } else {
         this.flangeOutsideDiameter = (value == null?null:value.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   @Override
   public void setFlangeThickness(LengthMeasure value) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "flangeThickness", value);
      } else {
         this.flangeThickness = (value == null?null:value.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   /**
    * Raw-number root gap, stored as given.
    */
   @Override
   public void setRootGap(Double value) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "rootGap", value);
      } else {
         this.rootGap = value;
      }

   }

   @Override
   public LengthMeasure getRingBottomRadius() {
      return this.getGenericAttribute(LengthMeasure.class, "ringBottomRadius");
   }

   @Override
   public void setRaisedFaceHeight(LengthMeasure value) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "raisedFaceHeight", value);
      } else {
         this.raisedFaceHeight = (value == null?null:value.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   @Override
   public LengthMeasure getRingWidth() {
      return this.getGenericAttribute(LengthMeasure.class, "ringWidth");
   }

   @Override
   public String getPreparation() {
      return this.getGenericAttribute(String.class, "preparation");
   }

   @Override
   public LengthMeasure getRaisedFaceDiameter() {
      return this.getGenericAttribute(LengthMeasure.class, "raisedFaceDiameter");
   }

   @Override
   public LengthMeasure getRaisedFaceHeight() {
      return this.getGenericAttribute(LengthMeasure.class, "raisedFaceHeight");
   }

   @Override
   public LengthMeasure getDiameter() {
      return this.getGenericAttribute(LengthMeasure.class, "diameter");
   }

   /**
    * POID plus member-class form for the direction; the result of resolveRefPath is cast to Vector
    * and stored in either branch.
    */
   @Override
   public void setConnectDirection(POID poid, String memberClass) {
      if(this.isProxy()) {
         this.setGenericAttribute(Vector.class, "connectDirection", (Vector)this.resolveRefPath("connectDirection", poid, memberClass));
      } else {
         this.connectDirection = (Vector)this.resolveRefPath("connectDirection", poid, memberClass);
      }

   }

   /**
    * Reflective read done from this class, so Java's access check for Field.get is made against
    * the class that declares these protected fields.
    */
   @Override
   protected Object readFromField(Field field) throws IllegalAccessException {
      // Returns the current field value, which may be a Double, a converted measure, a resolved
      // reference or null.
      return field.get(this);
   }

   @Override
   public LengthMeasure getRingDiameter() {
      return this.getGenericAttribute(LengthMeasure.class, "ringDiameter");
   }

   /**
    * Public POID-with-path constructor on the ObjectSetImpl side.
    */
   public PipingPortTGEBImpl(ObjectSetImpl objectSet, POID poid, String path) {
      super(objectSet, PipingPort.class, poid, path);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(ToolBoxNoMethodException.decrypt(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   /**
    * Reflective write that refuses to change a committed object.
    */
   @Override
   protected void assignToField(Field field, Object value) throws IllegalAccessException {
      // Once isCommitted() is true, every reflective assignment fails, whatever the field or
      // value.
      if(this.isCommitted()) {
         // The exception message joins two fixed text pieces with the field name and getObjId(),
         // so the failure names both the attribute and the object it belongs to.
         throw new ObjectCommittedException(DictionaryException2.decodeText("") + field.getName() + ToolBoxNoMethodException.decrypt("") + this.getObjId());
      } else {
         // Only reached for uncommitted objects; Field.set throws IllegalAccessException, declared
         // here, if the field cannot be written.
         field.set(this, value);
      }
   }

   @Override
   public void setDiameter(Double value) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "diameter", value);
      } else {
         this.diameter = value;
      }

   }

   @Override
   public Point getConnectPoint() {
      return this.getGenericAttribute(Point.class, "connectPoint");
   }

   /**
    * Raw-number ring bottom radius, the last of the Double overloads; like the others it skips
    * unit conversion.
    */
   @Override
   public void setRingBottomRadius(Double value) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "ringBottomRadius", value);
      } else {
         this.ringBottomRadius = value;
      }

   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException wrap(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so at run time no cast happens and the original
      // Throwable is thrown as is. Each caller lets T be inferred as an unchecked type, so no
      // checked exception is declared. The RuntimeException return type exists only so callers can
      // write throw wrap(x), which tells the compiler the path ends there; the method never
      // returns normally.
      throw (T) thrown;
   }
}
