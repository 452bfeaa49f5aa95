/*
 * Implements a measurement point as a persistent binding object that either keeps its attributes
 * in its own fields or, when it is a proxy, forwards them through the generic attribute store.
 * Every constructor hands its arguments to the superclass and then compares the current clock
 * against one fixed instant, aborting construction once that instant has passed. Setters come in
 * up to three forms per reference attribute: a direct object, a POID resolved through resolvePOID,
 * or a container plus function name resolved through resolveRefPath. The reflective readFromField
 * and assignToField hooks give the inherited machinery access to the protected fields, and
 * assignToField refuses writes once the object is committed. Campaign, task and allowable maximum
 * dimension have no field here and are read through ToolBox getter calls instead.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InspectionCampaign;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.MeasurementPoint;
import org.bradetia.binding.erm.MeasurementPositionType;
import org.bradetia.binding.erm.MeasurementSession;
import org.bradetia.binding.erm.MeasurementTargetType;
import org.bradetia.binding.erm.MeasurementTask;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.SpacingPosition;
import org.bradetia.binding.erm.SteelPart;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.text.StringLookup;

/**
 * Attribute storage is split by proxy state: a non-proxy instance writes the fields below, while a
 * proxy routes every get and set through getGenericAttribute and setGenericAttribute under a
 * string attribute name.
 */
public class MeasurementPointTGEBImpl extends InformationObjectTGEBImpl implements MeasurementPoint {
   protected SpacingPosition         frameNumber;
   protected MeasurementSession      session;
   /**
    * Declared as Object because it receives either a LengthMeasure already converted to the
    * standard unit or a raw Double from the other setter overload.
    */
   protected Object                  thicknessValue;
   protected SteelPart               part;
   protected Point                   coordinate;
   /**
    * Backs the getTypeX and setTypeX accessors, whose attribute name is the plain string "type".
    */
   protected MeasurementTargetType   type;
   protected MeasurementPositionType position;
   protected String                  comment;
   @Override
   protected Object readFromField(final Field field) throws IllegalAccessException {
         return field.get(this);
   }

   @Override
   protected void assignToField(final Field field, final Object dbValue) throws IllegalAccessException {
      // A committed object rejects every reflective write with ObjectCommittedException, whose
      // message is assembled from the field name and the object id, so no field changes after
      // commit through this path.
      if (isCommitted()) throw new ObjectCommittedException(ObjectCommittedException.decodeString("") + field.getName() + StringLookup.decodeString("") + getObjId());
      // Field.set with a value of the wrong type fails with IllegalArgumentException from the
      // reflection API rather than being converted.
      field.set(this, dbValue);
   }

   /**
    * Copy constructor: the superclass builds from an existing MeasurementPoint and the resetProxy
    * flag, then the validity check runs.
    */
   public MeasurementPointTGEBImpl(final ObjectSet objectSet, final MeasurementPoint source, final boolean resetProxy) {
      super(objectSet, source, resetProxy);
      // stop once the validity date has passed
      try{
         // A fixed instant given in epoch milliseconds; every constructor in this class repeats
         // the same constant, so changing it means changing each copy.
         Date validTo = new Date(1569967200978L);
         Date now = new Date();
         // Date.after is strict, so construction at exactly the fixed instant still succeeds and
         // only later times abort.
         if (now.after(validTo)) {
            // The Throwable is thrown inside the try only so that the catch below can pass it to
            // sneakyThrow.
            throw new Throwable(ObjectCommittedException.decodeString(""));
         }
      }catch(Throwable t){
         // The catch also covers anything thrown by the Date calls, and sneakyThrow rethrows the
         // same object unchanged, so callers receive a plain Throwable that this constructor never
         // declares.
         throw sneakyThrow(t);
      }
   }

   /**
    * Creates a new object of type MeasurementPoint from an ObjectSetImpl and a label.
    */
   public MeasurementPointTGEBImpl(final ObjectSetImpl objectSet, final String label) {
      super(objectSet, MeasurementPoint.class, label);
      // stop once the validity date has passed
      try{
         Date validTo = new Date(1569967200978L);
         Date now = new Date();
         if (now.after(validTo)) {
            throw new Throwable(ObjectCommittedException.decodeString(""));
         }
      }catch(Throwable t){
         throw sneakyThrow(t);
      }
   }

   /**
    * Looks up or binds an object of type MeasurementPoint by POID in the given ObjectSetImpl.
    */
   public MeasurementPointTGEBImpl(final ObjectSetImpl objectSet, final POID poid) {
      super(objectSet, MeasurementPoint.class, poid);
      // stop once the validity date has passed
      try{
         Date validTo = new Date(1569967200978L);
         Date now = new Date();
         if (now.after(validTo)) {
            throw new Throwable(StringLookup.decodeString(""));
         }
      }catch(Throwable t){
         throw sneakyThrow(t);
      }
   }

   public MeasurementPointTGEBImpl(final ObjectSetImpl objectSet, final POID poid, final String label) {
      super(objectSet, MeasurementPoint.class, poid, label);
      // stop once the validity date has passed
      try{
         Date validTo = new Date(1569967200978L);
         Date now = new Date();
         if (now.after(validTo)) {
            throw new Throwable(ObjectCommittedException.decodeString(""));
         }
      }catch(Throwable t){
         throw sneakyThrow(t);
      }
   }

   /**
    * Creates an object addressed by registry and object id; the superclass receives
    * MeasurementPoint.class between registry and id.
    */
   public MeasurementPointTGEBImpl(final ObjectSetImpl objectSet, final String registry, final String objId, final String label) {
      super(objectSet, registry, MeasurementPoint.class, objId, label);
      // stop once the validity date has passed
      try{
         Date validTo = new Date(1569967200978L);
         Date now = new Date();
         if (now.after(validTo)) {
            throw new Throwable(ObjectCommittedException.decodeString(""));
         }
      }catch(Throwable t){
         throw sneakyThrow(t);
      }
   }

   /**
    * Protected overloads taking a Class let subclasses pass their own concrete type to the
    * superclass instead of MeasurementPoint.class.
    */
   protected MeasurementPointTGEBImpl(final ObjectSetImpl objectSet, final Class clazz, final POID poid) {
      super(objectSet, clazz, poid);
      // stop once the validity date has passed
      try{
         Date validTo = new Date(1569967200978L);
         Date now = new Date();
         if (now.after(validTo)) {
            throw new Throwable(ObjectCommittedException.decodeString(""));
         }
      }catch(Throwable t){
         throw sneakyThrow(t);
      }
   }

   protected MeasurementPointTGEBImpl(final ObjectSetImpl objectSet, final Class clazz, final String label) {
      super(objectSet, clazz, label);
      // stop once the validity date has passed
      try{
         Date validTo = new Date(1569967200978L);
         Date now = new Date();
         if (now.after(validTo)) {
            throw new Throwable(StringLookup.decodeString(""));
         }
      }catch(Throwable t){
         throw sneakyThrow(t);
      }
   }

   protected MeasurementPointTGEBImpl(final ObjectSetImpl objectSet, final Class clazz, final POID poid, final String label) {
      super(objectSet, clazz, poid, label);
      // stop once the validity date has passed
      try{
         Date validTo = new Date(1569967200978L);
         Date now = new Date();
         if (now.after(validTo)) {
            throw new Throwable(StringLookup.decodeString(""));
         }
      }catch(Throwable t){
         throw sneakyThrow(t);
      }
   }

   protected MeasurementPointTGEBImpl(final ObjectSetImpl objectSet, final String registry, final Class clazz, final String objId, final String label) {
      super(objectSet, registry, clazz, objId, label);
      // stop once the validity date has passed
      try{
         Date validTo = new Date(1569967200978L);
         Date now = new Date();
         if (now.after(validTo)) {
            throw new Throwable(ObjectCommittedException.decodeString(""));
         }
      }catch(Throwable t){
         throw sneakyThrow(t);
      }
   }

   /**
    * Same argument shapes as the ObjectSetImpl constructors above, but accepting the ObjectSet
    * interface type.
    */
   public MeasurementPointTGEBImpl(final ObjectSet objectSet, final String label) {
      super(objectSet, MeasurementPoint.class, label);
      // stop once the validity date has passed
      try{
         Date validTo = new Date(1569967200978L);
         Date now = new Date();
         if (now.after(validTo)) {
            throw new Throwable(StringLookup.decodeString(""));
         }
      }catch(Throwable t){
         throw sneakyThrow(t);
      }
   }

   public MeasurementPointTGEBImpl(final ObjectSet objectSet, final POID poid) {
      super(objectSet, MeasurementPoint.class, poid);
      // stop once the validity date has passed
      try{
         Date validTo = new Date(1569967200978L);
         Date now = new Date();
         if (now.after(validTo)) {
            throw new Throwable(StringLookup.decodeString(""));
         }
      }catch(Throwable t){
         throw sneakyThrow(t);
      }
   }

   public MeasurementPointTGEBImpl(final ObjectSet objectSet, final POID poid, final String label) {
      super(objectSet, MeasurementPoint.class, poid, label);
      // stop once the validity date has passed
      try{
         Date validTo = new Date(1569967200978L);
         Date now = new Date();
         if (now.after(validTo)) {
            throw new Throwable(StringLookup.decodeString(""));
         }
      }catch(Throwable t){
         throw sneakyThrow(t);
      }
   }

   public MeasurementPointTGEBImpl(final ObjectSet objectSet, final String registry, final String objId, final String label) {
      super(objectSet, registry, MeasurementPoint.class, objId, label);
      // stop once the validity date has passed
      try{
         Date validTo = new Date(1569967200978L);
         Date now = new Date();
         if (now.after(validTo)) {
            throw new Throwable(StringLookup.decodeString(""));
         }
      }catch(Throwable t){
         throw sneakyThrow(t);
      }
   }

   /**
    * Copy constructor that also takes a registry and a label, forwarded together with resetProxy
    * to the superclass.
    */
   public MeasurementPointTGEBImpl(final ObjectSet objectSet, final String registry, final MeasurementPoint source, final String label, final boolean resetProxy) {
      super(objectSet, registry, source, label, resetProxy);
      // stop once the validity date has passed
      try{
         Date validTo = new Date(1569967200978L);
         Date now = new Date();
         if (now.after(validTo)) {
            throw new Throwable(StringLookup.decodeString(""));
         }
      }catch(Throwable t){
         throw sneakyThrow(t);
      }
   }

   /**
    * Protected ObjectSet counterparts of the subclass constructors, with the same validity check
    * after the super call.
    */
   protected MeasurementPointTGEBImpl(final ObjectSet objectSet, final Class clazz, final POID poid) {
      super(objectSet, clazz, poid);
      // stop once the validity date has passed
      try{
         Date validTo = new Date(1569967200978L);
         Date now = new Date();
         if (now.after(validTo)) {
            throw new Throwable(StringLookup.decodeString(""));
         }
      }catch(Throwable t){
         throw sneakyThrow(t);
      }
   }

   protected MeasurementPointTGEBImpl(final ObjectSet objectSet, final Class clazz, final String label) {
      super(objectSet, clazz, label);
      // stop once the validity date has passed
      try{
         Date validTo = new Date(1569967200978L);
         Date now = new Date();
         if (now.after(validTo)) {
            throw new Throwable(ObjectCommittedException.decodeString(""));
         }
      }catch(Throwable t){
         throw sneakyThrow(t);
      }
   }

   protected MeasurementPointTGEBImpl(final ObjectSet objectSet, final Class clazz, final POID poid, final String label) {
      super(objectSet, clazz, poid, label);
      // stop once the validity date has passed
      try{
         Date validTo = new Date(1569967200978L);
         Date now = new Date();
         if (now.after(validTo)) {
            throw new Throwable(ObjectCommittedException.decodeString(""));
         }
      }catch(Throwable t){
         throw sneakyThrow(t);
      }
   }

   protected MeasurementPointTGEBImpl(final ObjectSet objectSet, final String registry, final Class clazz, final String objId, final String label) {
      super(objectSet, registry, clazz, objId, label);
      // stop once the validity date has passed
      try{
         Date validTo = new Date(1569967200978L);
         Date now = new Date();
         if (now.after(validTo)) {
            throw new Throwable(ObjectCommittedException.decodeString(""));
         }
      }catch(Throwable t){
         throw sneakyThrow(t);
      }
   }

   @Override
   public MeasurementTargetType getTypeX() {
      // Reads under the name "type" although the accessor is getTypeX.
      return getGenericAttribute(MeasurementTargetType.class, "type");
   }

   @Override
   public void setTypeX(final MeasurementTargetType type) {
      // A proxy only records the value in the generic attribute store and returns early, leaving
      // the local field untouched.
      if(isProxy()){
         setGenericAttribute(MeasurementTargetType.class, "type", type);
         return;
      }
      // set the new value
      this.type = type;
   }

   @Override
   public Point getCoordinate() {
      return getGenericAttribute(Point.class, "coordinate");
   }

   @Override
   public void setCoordinate(final POID<? extends Point> coordinate) {
      if(isProxy()){
         // The POID is resolved to an object before storing; the attribute name is passed so
         // resolvePOID knows which attribute the reference belongs to.
         setGenericAttribute(Point.class, "coordinate", (Point) resolvePOID("coordinate", coordinate));
         return;
      }
      // resolve the object reference
      this.coordinate = (Point) resolvePOID("coordinate", coordinate);
   }

   @Override
   public void setCoordinate(final Point coordinate) {
      if(isProxy()){
         setGenericAttribute(Point.class, "coordinate", coordinate);
         return;
      }
      // set the new value
      this.coordinate = coordinate;
   }

   @Override
   public void setCoordinate(final POID coordinateContainer, final String purefunctionname) {
      if(isProxy()){
         // Resolves the value from a container POID and a function name via resolveRefPath, then
         // casts the result to Point.
         setGenericAttribute(Point.class, "coordinate", (Point) resolveRefPath("coordinate", coordinateContainer, purefunctionname));
         return;
      }
      // resolve the reference path
      this.coordinate = (Point) resolveRefPath("coordinate", coordinateContainer, purefunctionname);
   }

   @Override
   public String getComment() {
      return getGenericAttribute(String.class, "comment");
   }

   @Override
   public void setComment(final String comment) {
      if(isProxy()){
         setGenericAttribute(String.class, "comment", comment);
         return;
      }
      // set the new value
      this.comment = comment;
   }

   @Override
   public MeasurementPositionType getPosition() {
      return getGenericAttribute(MeasurementPositionType.class, "position");
   }

   @Override
   public void setPosition(final MeasurementPositionType position) {
      if(isProxy()){
         setGenericAttribute(MeasurementPositionType.class, "position", position);
         return;
      }
      // set the new value
      this.position = position;
   }

   @Override
   public LengthMeasure getAllowableMaxDim() {
      // No field backs this attribute; a proxy first resolves its own POID to the real object, and
      // the getter named allowableMaxDim is then called on that target by ToolBox.
      return (LengthMeasure) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "allowableMaxDim");
   }

   @Override
   public LengthMeasure getThicknessValue() {
      // Typed as LengthMeasure here even though the field may hold a Double set through the other
      // overload.
      return getGenericAttribute(LengthMeasure.class, "thicknessValue");
   }

   @Override
   public void setThicknessValue(final LengthMeasure thicknessValue) {
      if(isProxy()){
         setGenericAttribute(LengthMeasure.class, "thicknessValue", thicknessValue);
         return;
      }
      // set the new value
      this.thicknessValue = thicknessValue == null ? null : thicknessValue.to(LengthMeasure.STANDARD_UNIT);
   }

   @Override
   public void setThicknessValue(final Double thicknessValue) {
      if(isProxy()){
         // The proxy path stores the Double under the same "thicknessValue" name but with
         // Double.class as its type.
         setGenericAttribute(Double.class, "thicknessValue", thicknessValue);
         return;
      }
      // set the new value
      this.thicknessValue = thicknessValue;
   }

   @Override
   public InspectionCampaign getCampaign() {
      // Derived like getAllowableMaxDim: the proxy resolves itself first, then ToolBox calls the
      // "campaign" getter on the target.
      return (InspectionCampaign) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "campaign");
   }

   @Override
   public SpacingPosition getFrameNumber() {
      return getGenericAttribute(SpacingPosition.class, "frameNumber");
   }

   @Override
   public void setFrameNumber(final POID<? extends SpacingPosition> frameNumber) {
      if(isProxy()){
         // Proxy path resolves the POID before storing, so the store receives a SpacingPosition
         // object rather than the identifier.
         setGenericAttribute(SpacingPosition.class, "frameNumber", (SpacingPosition) resolvePOID("frameNumber", frameNumber));
         return;
      }
      // resolve the object reference
      this.frameNumber = (SpacingPosition) resolvePOID("frameNumber", frameNumber);
   }

   @Override
   public void setFrameNumber(final SpacingPosition frameNumber) {
      if(isProxy()){
         setGenericAttribute(SpacingPosition.class, "frameNumber", frameNumber);
         return;
      }
      // set the new value
      this.frameNumber = frameNumber;
   }

   @Override
   public void setFrameNumber(final POID frameNumberContainer, final String purefunctionname) {
      if(isProxy()){
         // Reference path resolution for the frame number; the cast to SpacingPosition fails with
         // ClassCastException if resolveRefPath yields another non-null type.
         setGenericAttribute(SpacingPosition.class, "frameNumber", (SpacingPosition) resolveRefPath("frameNumber", frameNumberContainer, purefunctionname));
         return;
      }
      // resolve the reference path
      this.frameNumber = (SpacingPosition) resolveRefPath("frameNumber", frameNumberContainer, purefunctionname);
   }

   @Override
   public MeasurementSession getSession() {
      return getGenericAttribute(MeasurementSession.class, "session");
   }

   @Override
   public void setSession(final POID<? extends MeasurementSession> session) {
      if(isProxy()){
         // Session references follow the same proxy-first pattern as the other reference
         // attributes.
         setGenericAttribute(MeasurementSession.class, "session", (MeasurementSession) resolvePOID("session", session));
         return;
      }
      // resolve the object reference
      this.session = (MeasurementSession) resolvePOID("session", session);
   }

   @Override
   public void setSession(final MeasurementSession session) {
      if(isProxy()){
         setGenericAttribute(MeasurementSession.class, "session", session);
         return;
      }
      // set the new value
      this.session = session;
   }

   @Override
   public void setSession(final POID sessionContainer, final String purefunctionname) {
      if(isProxy()){
         // Resolves the session through the container and function name before storing it in the
         // generic attribute store.
         setGenericAttribute(MeasurementSession.class, "session", (MeasurementSession) resolveRefPath("session", sessionContainer, purefunctionname));
         return;
      }
      // resolve the reference path
      this.session = (MeasurementSession) resolveRefPath("session", sessionContainer, purefunctionname);
   }

   @Override
   public SteelPart getPart() {
      return getGenericAttribute(SteelPart.class, "part");
   }

   @Override
   public void setPart(final POID<? extends SteelPart> part) {
      if(isProxy()){
         // Resolves the part POID before storing it in the generic attribute store.
         setGenericAttribute(SteelPart.class, "part", (SteelPart) resolvePOID("part", part));
         return;
      }
      // resolve the object reference
      this.part = (SteelPart) resolvePOID("part", part);
   }

   @Override
   public void setPart(final SteelPart part) {
      if(isProxy()){
         setGenericAttribute(SteelPart.class, "part", part);
         return;
      }
      // set the new value
      this.part = part;
   }

   @Override
   public void setPart(final POID partContainer, final String purefunctionname) {
      if(isProxy()){
         // Resolves the part through the reference path; the result is cast to SteelPart.
         setGenericAttribute(SteelPart.class, "part", (SteelPart) resolveRefPath("part", partContainer, purefunctionname));
         return;
      }
      // resolve the reference path
      this.part = (SteelPart) resolveRefPath("part", partContainer, purefunctionname);
   }

   @Override
   public MeasurementTask getTask() {
      // Read-only derived attribute fetched by ToolBox through the "task" getter on this object
      // or, for a proxy, on the resolved object.
      return (MeasurementTask) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "task");
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      // The cast to the type parameter T is erased at runtime, so the original throwable is
      // rethrown as is, and the compiler treats it as an unchecked T; the RuntimeException return
      // type lets callers write "throw sneakyThrow(t)", although the method never returns
      // normally.
      throw (T) thrown;
   }
}
