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

public class MotionDescriptorTGEBImpl extends EarlyBoundObjectTGEBImpl implements MotionDescriptor
{
  protected RotationalMotionValue yaw;

  @Override
  public RotationalMotionValue getYaw() {
    return getGenericAttribute( RotationalMotionValue.class, "");
  }

  @Override
  public void setYaw( RotationalMotionValue aYaw ){
    if ( isProxy() ) {
      setGenericAttribute( RotationalMotionValue.class, "", aYaw );
    } else {
      yaw = aYaw;
    } 
  }

  protected TranslatoryMotionValue sway;

  @Override
  public TranslatoryMotionValue getSway() {
    return getGenericAttribute( TranslatoryMotionValue.class, "");
  }

  @Override
  public void setSway( TranslatoryMotionValue aSway ){
    if ( isProxy() ) {
      setGenericAttribute( TranslatoryMotionValue.class, "", aSway );
    } else {
      sway = aSway;
    } 
  }

  protected RotationalMotionValue pitch;

  @Override
  public RotationalMotionValue getPitch() {
    return getGenericAttribute( RotationalMotionValue.class, "");
  }

  @Override
  public void setPitch( RotationalMotionValue aPitch ){
    if ( isProxy() ) {
      setGenericAttribute( RotationalMotionValue.class, "", aPitch );
    } else {
      pitch = aPitch;
    } 
  }

  protected TranslatoryMotionValue surge;

  @Override
  public TranslatoryMotionValue getSurge() {
    return getGenericAttribute( TranslatoryMotionValue.class, "");
  }

  @Override
  public void setSurge( TranslatoryMotionValue aSurge ){
    if ( isProxy() ) {
      setGenericAttribute( TranslatoryMotionValue.class, "", aSurge );
    } else {
      surge = aSurge;
    } 
  }

  protected RotationalMotionValue roll;

  @Override
  public RotationalMotionValue getRoll() {
    return getGenericAttribute( RotationalMotionValue.class, "");
  }

  @Override
  public void setRoll( RotationalMotionValue aRoll ){
    if ( isProxy() ) {
      setGenericAttribute( RotationalMotionValue.class, "", aRoll );
    } else {
      roll = aRoll;
    } 
  }

  protected TranslatoryMotionValue heave;

  @Override
  public TranslatoryMotionValue getHeave() {
    return getGenericAttribute( TranslatoryMotionValue.class, "");
  }

  @Override
  public void setHeave( TranslatoryMotionValue aHeave ){
    if ( isProxy() ) {
      setGenericAttribute( TranslatoryMotionValue.class, "", aHeave );
    } else {
      heave = aHeave;
    } 
  }

  public MotionDescriptorTGEBImpl( ObjectSetImpl theObjectSet , POID aPOID ) {
    super ( theObjectSet , MotionDescriptor.class , aPOID );
    // every constructor refuses to run after the fixed expiry date
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(MessageException.decryptString(""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  public MotionDescriptorTGEBImpl( ObjectSet theObjectSet , POID aPOID ) {
    super ( theObjectSet , MotionDescriptor.class , aPOID );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  public MotionDescriptorTGEBImpl( ObjectSetImpl theObjectSet , POID aPOID , 
      String aObjId ) {
    super ( theObjectSet , MotionDescriptor.class , aPOID , aObjId );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  public MotionDescriptorTGEBImpl( ObjectSet theObjectSet , POID aPOID , 
      String aObjId ) {
    super ( theObjectSet , MotionDescriptor.class , aPOID , aObjId );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(MessageException.decryptString(""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  protected MotionDescriptorTGEBImpl( ObjectSetImpl theObjectSet , Class aClass , 
      POID aPOID ) {
    super( theObjectSet , aClass , aPOID );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  protected MotionDescriptorTGEBImpl( ObjectSet theObjectSet , Class aClass , 
      POID aPOID ) {
    super( theObjectSet , aClass , aPOID );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  protected MotionDescriptorTGEBImpl( ObjectSetImpl theObjectSet , Class aClass , 
      POID aPOID , String aObjId ) {
    super( theObjectSet , aClass , aPOID , aObjId );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  protected MotionDescriptorTGEBImpl( ObjectSet theObjectSet , Class aClass , 
      POID aPOID , String aObjId ) {
    super( theObjectSet , aClass , aPOID , aObjId );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(MessageException.decryptString(""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  public MotionDescriptorTGEBImpl( ObjectSetImpl theObjectSet , String aObjId ) {
    super ( theObjectSet , MotionDescriptor.class , aObjId );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(MessageException.decryptString(""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  public MotionDescriptorTGEBImpl( ObjectSet theObjectSet , String aObjId ) {
    super ( theObjectSet , MotionDescriptor.class , aObjId );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(MessageException.decryptString(""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  protected MotionDescriptorTGEBImpl( ObjectSetImpl theObjectSet , Class aClass , 
      String aObjId ) {
    super( theObjectSet , aClass , aObjId );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(MessageException.decryptString(""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  protected MotionDescriptorTGEBImpl( ObjectSet theObjectSet , Class aClass , 
      String aObjId ) {
    super( theObjectSet , aClass , aObjId );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(MessageException.decryptString(""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  public MotionDescriptorTGEBImpl( ObjectSet anObjectSet , MotionDescriptor obj , 
      boolean setAllTargetField ){
    super ( anObjectSet , obj , setAllTargetField );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  public MotionDescriptorTGEBImpl( ObjectSet anObjectSet , String aObjId , MotionDescriptor 
      obj , String target , boolean setAllTargetField ){
    super ( anObjectSet , aObjId , obj , target , setAllTargetField );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(MessageException.decryptString(""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  public MotionDescriptorTGEBImpl( ObjectSetImpl anObjectSet , String aObjId , 
      String target , String dummy ){
    super ( anObjectSet , aObjId , MotionDescriptor.class , target , dummy );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  public MotionDescriptorTGEBImpl( ObjectSet anObjectSet , String aObjId , String 
      target , String dummy ){
    super ( anObjectSet , aObjId , MotionDescriptor.class , target , dummy );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  protected MotionDescriptorTGEBImpl( ObjectSetImpl anObjectSet , String aObjId , Class aClass , 
      String target , String dummy ){
    super ( anObjectSet , aObjId , aClass , target , dummy );
    try {
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  protected MotionDescriptorTGEBImpl( ObjectSet anObjectSet , String aObjId , Class aClass , String target , 
      String dummy ){
    super ( anObjectSet , aObjId , aClass , target , dummy );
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
    return aField.get( this );
  }

  @Override
  protected void assignToField( Field aField , Object aValue ) throws IllegalAccessException{
    if ( isCommitted() )
      throw new ObjectCommittedException( QueueConnectionProvider.unscramble((Object) "") + aField.getName() + MessageException.decryptString("") + getObjId() );
    aField.set( this , aValue );
  }

  @Override
  public void setYaw( POID aPOID , String target ){
    throw new UnsupportedOperationException( MessageException.decryptString("") );
  }

  @Override
  public void setSway( POID aPOID , String target ){
    throw new UnsupportedOperationException( MessageException.decryptString("") );
  }

  @Override
  public void setPitch( POID aPOID , String target ){
    throw new UnsupportedOperationException( MessageException.decryptString("") );
  }

  @Override
  public void setSurge( POID aPOID , String target ){
    throw new UnsupportedOperationException( QueueConnectionProvider
                                               .unscramble((Object) "") );
  }

  @Override
  public void setRoll( POID aPOID , String target ){
    throw new UnsupportedOperationException( MessageException.decryptString("") );
  }

  @Override
  public void setHeave( POID aPOID , String target ){
    throw new UnsupportedOperationException( MessageException.decryptString("") );
  }

  @Override
  public void setYaw( POID<? extends RotationalMotionValue> aPOID ) {
    throw new UnsupportedOperationException(QueueConnectionProvider
                                              .unscramble((Object) "") );
  }

  @Override
  public void setPitch( POID<? extends RotationalMotionValue> aPOID ) {
    throw new UnsupportedOperationException(QueueConnectionProvider
                                              .unscramble((Object) "") );
  }

  @Override
  public void setRoll( POID<? extends RotationalMotionValue> aPOID ) {
    throw new UnsupportedOperationException(MessageException.decryptString("") );
  }

  @Override
  public void setSway( POID<? extends TranslatoryMotionValue> aPOID ) {
    throw new UnsupportedOperationException(MessageException.decryptString("") );
  }

  @Override
  public void setSurge( POID<? extends TranslatoryMotionValue> aPOID ) {
    throw new UnsupportedOperationException(QueueConnectionProvider
                                              .unscramble((Object) "") );
  }

  @Override
  public void setHeave( POID<? extends TranslatoryMotionValue> aPOID ) {
    throw new UnsupportedOperationException(QueueConnectionProvider
                                              .unscramble((Object) "") );
  }

  // throws any Throwable without having to declare it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
    throw (T) t;
  }
}
