/*
 * Models a motion record with six attributes: three RotationalMotionValue attributes (yaw, pitch,
 * roll) and three TranslatoryMotionValue attributes (sway, surge, heave), built on
 * EarlyBoundObjectTGEBImpl. Each getter reads through the inherited generic-attribute lookup by
 * name. Each setter either forwards to the generic store when the instance is a proxy or writes
 * its protected field directly. Every constructor delegates to a superclass constructor and then
 * runs a clock check that rethrows unchecked once the current time passes a fixed limit.
 * Reflection hooks read and write the fields and refuse writes after commit, and all twelve
 * POID-based setter overloads throw UnsupportedOperationException.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.MotionDescriptor;
import org.bradetia.binding.erm.RotationalMotionValue;
import org.bradetia.binding.erm.TranslatoryMotionValue;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.message.MessageException;
import org.bradetia.message.QueueConnectionProvider;

/**
 * Public constructors fix the registered type to MotionDescriptor.class, while the protected ones
 * take a type argument so a subclass can pass its own class.
 */
public class MotionDescriptorTGEBImpl extends EarlyBoundObjectTGEBImpl implements MotionDescriptor
{
  /**
   * Local storage for yaw on non-proxy instances; the field name matches the key "yaw" used by the
   * generic accessors below.
   */
  protected RotationalMotionValue yaw;

  @Override
  public RotationalMotionValue getYaw() {
    // Reads by attribute name whether or not the instance is a proxy; the class token fixes the
    // type of the returned value.
    return getGenericAttribute( RotationalMotionValue.class, "yaw");
  }

  @Override
  public void setYaw( RotationalMotionValue aYaw ){
    // On a proxy the value goes to setGenericAttribute under the same key the getter reads;
    // otherwise it is stored by plain assignment, which does not pass through assignToField.
    if ( isProxy() ) {
      setGenericAttribute( RotationalMotionValue.class, "yaw", aYaw );
    } else {
      yaw = aYaw;
    } 
  }

  /**
   * Local storage for sway; the name matches the "sway" key.
   */
  protected TranslatoryMotionValue sway;

  @Override
  public TranslatoryMotionValue getSway() {
    return getGenericAttribute( TranslatoryMotionValue.class, "sway");
  }

  @Override
  public void setSway( TranslatoryMotionValue aSway ){
    // Same proxy split as setYaw, keyed by "sway".
    if ( isProxy() ) {
      setGenericAttribute( TranslatoryMotionValue.class, "sway", aSway );
    } else {
      sway = aSway;
    } 
  }

  /**
   * Local storage for pitch; the name matches the "pitch" key.
   */
  protected RotationalMotionValue pitch;

  @Override
  public RotationalMotionValue getPitch() {
    return getGenericAttribute( RotationalMotionValue.class, "pitch");
  }

  @Override
  public void setPitch( RotationalMotionValue aPitch ){
    // Same proxy split as setYaw, keyed by "pitch".
    if ( isProxy() ) {
      setGenericAttribute( RotationalMotionValue.class, "pitch", aPitch );
    } else {
      pitch = aPitch;
    } 
  }

  /**
   * Local storage for surge; the name matches the "surge" key.
   */
  protected TranslatoryMotionValue surge;

  @Override
  public TranslatoryMotionValue getSurge() {
    return getGenericAttribute( TranslatoryMotionValue.class, "surge");
  }

  @Override
  public void setSurge( TranslatoryMotionValue aSurge ){
    // Same proxy split as setYaw, keyed by "surge".
    if ( isProxy() ) {
      setGenericAttribute( TranslatoryMotionValue.class, "surge", aSurge );
    } else {
      surge = aSurge;
    } 
  }

  /**
   * Local storage for roll; the name matches the "roll" key.
   */
  protected RotationalMotionValue roll;

  @Override
  public RotationalMotionValue getRoll() {
    return getGenericAttribute( RotationalMotionValue.class, "roll");
  }

  @Override
  public void setRoll( RotationalMotionValue aRoll ){
    // Same proxy split as setYaw, keyed by "roll".
    if ( isProxy() ) {
      setGenericAttribute( RotationalMotionValue.class, "roll", aRoll );
    } else {
      roll = aRoll;
    } 
  }

  /**
   * Local storage for heave; the name matches the "heave" key.
   */
  protected TranslatoryMotionValue heave;

  @Override
  public TranslatoryMotionValue getHeave() {
    return getGenericAttribute( TranslatoryMotionValue.class, "heave");
  }

  @Override
  public void setHeave( TranslatoryMotionValue aHeave ){
    // Same proxy split as setYaw, keyed by "heave".
    if ( isProxy() ) {
      setGenericAttribute( TranslatoryMotionValue.class, "heave", aHeave );
    } else {
      heave = aHeave;
    } 
  }

  /**
   * Identifies the object by POID. Java requires the super call first, so the base object is fully
   * built before the clock check can reject it.
   */
  public MotionDescriptorTGEBImpl( ObjectSetImpl objectSetImpl , POID poid ) {
    super ( objectSetImpl , MotionDescriptor.class , poid );
    // every constructor refuses to run after the fixed expiry date
    try {
      Date limit = new Date(1569967200978L);
      // The comparison is strict: a current time equal to the limit passes, and one millisecond
      // later the constructor throws.
      if (new Date().after(limit))
        throw new Throwable(MessageException.decryptString(""));
    } catch (Throwable t) {
      // The catch receives the Throwable built above and rethrows that same object unwrapped
      // through rethrowUnchecked; the leading throw only tells the compiler this path ends.
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Same as the first constructor, but takes the ObjectSet interface instead of ObjectSetImpl;
   * every clock check below behaves identically.
   */
  public MotionDescriptorTGEBImpl( ObjectSet objectSet , POID poid ) {
    super ( objectSet , MotionDescriptor.class , poid );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Adds a refPath that is passed straight to the superclass.
   */
  public MotionDescriptorTGEBImpl( ObjectSetImpl objectSetImpl , POID poid , 
      String refPath ) {
    super ( objectSetImpl , MotionDescriptor.class , poid , refPath );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  public MotionDescriptorTGEBImpl( ObjectSet objectSet , POID poid , 
      String refPath ) {
    super ( objectSet , MotionDescriptor.class , poid , refPath );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(MessageException.decryptString(""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Subclass entry point: the caller supplies the concrete type instead of MotionDescriptor.class.
   */
  protected MotionDescriptorTGEBImpl( ObjectSetImpl objectSetImpl , Class type , 
      POID poid ) {
    super( objectSetImpl , type , poid );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  protected MotionDescriptorTGEBImpl( ObjectSet objectSet , Class type , 
      POID poid ) {
    super( objectSet , type , poid );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  protected MotionDescriptorTGEBImpl( ObjectSetImpl objectSetImpl , Class type , 
      POID poid , String refPath ) {
    super( objectSetImpl , type , poid , refPath );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  protected MotionDescriptorTGEBImpl( ObjectSet objectSet , Class type , 
      POID poid , String refPath ) {
    super( objectSet , type , poid , refPath );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(MessageException.decryptString(""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Identifies the object by name instead of by POID.
   */
  public MotionDescriptorTGEBImpl( ObjectSetImpl objectSetImpl , String name ) {
    super ( objectSetImpl , MotionDescriptor.class , name );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(MessageException.decryptString(""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  public MotionDescriptorTGEBImpl( ObjectSet objectSet , String name ) {
    super ( objectSet , MotionDescriptor.class , name );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(MessageException.decryptString(""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  protected MotionDescriptorTGEBImpl( ObjectSetImpl objectSetImpl , Class type , 
      String name ) {
    super( objectSetImpl , type , name );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(MessageException.decryptString(""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  protected MotionDescriptorTGEBImpl( ObjectSet objectSet , Class type , 
      String name ) {
    super( objectSet , type , name );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(MessageException.decryptString(""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Builds from an existing MotionDescriptor; doCopy is handed unchanged to the superclass.
   */
  public MotionDescriptorTGEBImpl( ObjectSet objectSet , MotionDescriptor base , 
      boolean doCopy ){
    super ( objectSet , base , doCopy );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Copy variant that also carries an rcid and a version string to the superclass.
   */
  public MotionDescriptorTGEBImpl( ObjectSet objectSet , String rcid , MotionDescriptor 
      base , String version , boolean doCopy ){
    super ( objectSet , rcid , base , version , doCopy );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(MessageException.decryptString(""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Creates by rcid, name and version, with the type fixed to MotionDescriptor.class.
   */
  public MotionDescriptorTGEBImpl( ObjectSetImpl objectSetImpl , String rcid , 
      String name , String version ){
    super ( objectSetImpl , rcid , MotionDescriptor.class , name , version );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  public MotionDescriptorTGEBImpl( ObjectSet objectSet , String rcid , String 
      name , String version ){
    super ( objectSet , rcid , MotionDescriptor.class , name , version );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Subclass variant of the rcid/name/version constructor with a caller-supplied type.
   */
  protected MotionDescriptorTGEBImpl( ObjectSetImpl objectSetImpl , String rcid , Class type , 
      String name , String version ){
    super ( objectSetImpl , rcid , type , name , version );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  protected MotionDescriptorTGEBImpl( ObjectSet objectSet , String rcid , Class type , String name , 
      String version ){
    super ( objectSet , rcid , type , name , version );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  @Override
  protected Object readFromField( Field aField ) throws IllegalAccessException{
    // Reads the given field of this instance by reflection; an IllegalAccessException propagates
    // to the caller.
    return aField.get( this );
  }

  @Override
  protected void assignToField( Field aField , Object aValue ) throws IllegalAccessException{
    // Writes are refused once the object reports itself committed, so the field keeps its
    // committed value.
    if ( isCommitted() )
      throw new ObjectCommittedException( QueueConnectionProvider.unscramble((Object) "") + aField.getName() + MessageException.decryptString("") + getObjId() );
    // Reached only on uncommitted objects; reflection stores aValue into this instance.
    aField.set( this , aValue );
  }

  @Override
  public void setYaw( POID aPOID , String target ){
    // Assigning yaw by POID and target is not supported here; callers must pass a
    // RotationalMotionValue to setYaw(RotationalMotionValue) instead.
    throw new UnsupportedOperationException( MessageException.decryptString("") );
  }

  @Override
  public void setSway( POID aPOID , String target ){
    // Unsupported for the same reason; use setSway(TranslatoryMotionValue).
    throw new UnsupportedOperationException( MessageException.decryptString("") );
  }

  @Override
  public void setPitch( POID aPOID , String target ){
    // Unsupported; use setPitch(RotationalMotionValue).
    throw new UnsupportedOperationException( MessageException.decryptString("") );
  }

  @Override
  public void setSurge( POID aPOID , String target ){
    // Unsupported; use setSurge(TranslatoryMotionValue).
    throw new UnsupportedOperationException( QueueConnectionProvider
                                               .unscramble((Object) "") );
  }

  @Override
  public void setRoll( POID aPOID , String target ){
    // Unsupported; use setRoll(RotationalMotionValue).
    throw new UnsupportedOperationException( MessageException.decryptString("") );
  }

  @Override
  public void setHeave( POID aPOID , String target ){
    // Unsupported; use setHeave(TranslatoryMotionValue).
    throw new UnsupportedOperationException( MessageException.decryptString("") );
  }

  @Override
  public void setYaw( POID<? extends RotationalMotionValue> aPOID ) {
    // The typed-POID overload is rejected just like the target-string one, so yaw can only be set
    // with a value object.
    throw new UnsupportedOperationException(QueueConnectionProvider
                                              .unscramble((Object) "") );
  }

  @Override
  public void setPitch( POID<? extends RotationalMotionValue> aPOID ) {
    // Typed-POID assignment of pitch is rejected; only the value setter works.
    throw new UnsupportedOperationException(QueueConnectionProvider
                                              .unscramble((Object) "") );
  }

  @Override
  public void setRoll( POID<? extends RotationalMotionValue> aPOID ) {
    // Typed-POID assignment of roll is rejected; only the value setter works.
    throw new UnsupportedOperationException(MessageException.decryptString("") );
  }

  @Override
  public void setSway( POID<? extends TranslatoryMotionValue> aPOID ) {
    // Typed-POID assignment of sway is rejected; only the value setter works.
    throw new UnsupportedOperationException(MessageException.decryptString("") );
  }

  @Override
  public void setSurge( POID<? extends TranslatoryMotionValue> aPOID ) {
    // Typed-POID assignment of surge is rejected; only the value setter works.
    throw new UnsupportedOperationException(QueueConnectionProvider
                                              .unscramble((Object) "") );
  }

  @Override
  public void setHeave( POID<? extends TranslatoryMotionValue> aPOID ) {
    // Typed-POID assignment of heave is rejected; only the value setter works.
    throw new UnsupportedOperationException(QueueConnectionProvider
                                              .unscramble((Object) "") );
  }

  // throws any Throwable without having to declare it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
    // Because T is erased, the cast is unchecked and does nothing at run time. At each call site
    // the compiler infers T as RuntimeException, so a checked Throwable leaves the constructor
    // without a throws clause. The method never returns normally.
    throw (T) t;
  }
}
