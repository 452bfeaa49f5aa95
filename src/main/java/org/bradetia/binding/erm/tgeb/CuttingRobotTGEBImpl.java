/*
 * Implements a cutting robot's nine speed limits (minimum, maximum and average for idle, cutting
 * and marking) on top of the shared robot base class. Each setter checks isProxy(): a proxy hands
 * the value to setGenericAttribute under the attribute's name, and any other instance writes the
 * protected field directly. Every getter reads through getGenericAttribute, and the base class
 * reaches these fields through the assignToField and readFromField overrides. Each constructor
 * first runs the matching superclass constructor, then compares the current time with one fixed
 * instant and throws once that instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.erm.CuttingRobot;
import org.bradetia.binding.erm.SpeedMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;
import org.bradetia.util.text.StringLookup;

@SuppressWarnings({"unchecked", "rawtypes"})
public class CuttingRobotTGEBImpl extends RobotTGEBImpl implements CuttingRobot{
// Throws any Throwable, checked or not, without declaring it: the cast to T is unchecked and
// erased, so the compiler accepts it. The RuntimeException return type is never produced, because
// the method exits only by throwing.
private static <T extends Throwable>RuntimeException rethrow(Throwable x) throws T {
            throw (T) x;
        }
  // All nine speed fields are typed Object because the SpeedMeasure setter overloads store a
  // converted SpeedMeasure and the Double overloads store a bare Double. A field can therefore
  // hold either type depending on which setter ran last. The attribute name strings used below
  // equal these field names.
  protected Object maxIdleSpeed;
			
				protected Object maxCuttingSpeed;
			
				protected Object minMarkingSpeed;
			
				protected Object avgCuttingSpeed;
			
				protected Object avgIdleSpeed;
			
				protected Object maxMarkingSpeed;
			
				protected Object minCuttingSpeed;
			
				protected Object minIdleSpeed;
			
				protected Object avgMarkingSpeed;
			  // Reads only through the generic attribute lookup, for proxies and non-proxies
			  // alike; the field is never read directly here.
			  @Override
    public SpeedMeasure getMinMarkingSpeed(){
                    return getGenericAttribute(SpeedMeasure.class, "minMarkingSpeed");
                    }
				
			
				@Override
    public SpeedMeasure getMinCuttingSpeed(){
                    return getGenericAttribute(SpeedMeasure.class, "minCuttingSpeed");
                    }
				// Builds a robot of type CuttingRobot from an existing id, then applies the same
				// time check as every other constructor.
				public CuttingRobotTGEBImpl(ObjectSetImpl os,org.bradetia.binding.POID id){
     super(os, CuttingRobot.class, id );
    try {
                 // The instant is given as milliseconds since the epoch. It is repeated unchanged
                 // in every constructor, so all constructors stop working together.
                 Date cutoff = new Date(1569967200978l);
                 // The Throwable thrown here is caught by the catch just below, together with
                 // anything thrown while building its message, and is passed on unchanged.
                 if (new Date().after(cutoff)) throw new Throwable (RLine2D.decode(""));
                } catch (Throwable x) {
                 // rethrow never returns, so construction ends with the original Throwable rather
                 // than a wrapped one.
                 rethrow(x);
                }
}
       @Override
   public void setAvgMarkingSpeed(SpeedMeasure value){
          // For a non-proxy, the value is converted to SpeedMeasure.STANDARD_UNIT before it is
          // stored, so the field always holds the standard unit, while null is stored as null.
          if (isProxy())
                 setGenericAttribute(SpeedMeasure.class, "avgMarkingSpeed", value);
          else avgMarkingSpeed = value == null ? null : value.to(SpeedMeasure.STANDARD_UNIT);
        }   
       @Override
   public void setMinMarkingSpeed(SpeedMeasure value){
          if (isProxy())
                 setGenericAttribute(SpeedMeasure.class, "minMarkingSpeed", value);
          else minMarkingSpeed = value == null ? null : value.to(SpeedMeasure.STANDARD_UNIT);
        }      
  // Named object with a folder and path, typed as CuttingRobot.
  public  CuttingRobotTGEBImpl(ObjectSet os, String name, String folder, String path){
        super(os,name,CuttingRobot.class,folder,path);
        try {
                 Date cutoff = new Date(1569967200978l);
                 if (new Date().after(cutoff)) throw new Throwable (StringLookup.lookup(""));
                } catch (Throwable x) {
                 rethrow(x);
                }
  }
       // The Double overloads store the number as given, with no unit conversion. For example,
       // setMaxMarkingSpeed(2.5) on a non-proxy leaves the field holding the Double 2.5, not a
       // SpeedMeasure.
       @Override
   public void setMaxMarkingSpeed(Double value){
          if (isProxy())
                 setGenericAttribute(Double.class, "maxMarkingSpeed", value);
          else maxMarkingSpeed = value;
        }   
       @Override
   public void setMinMarkingSpeed(Double value){
          if (isProxy())
                 setGenericAttribute(Double.class, "minMarkingSpeed", value);
          else minMarkingSpeed = value;
        }         

  // Lets subclasses pass their own proxy class in place of CuttingRobot.class.
  protected CuttingRobotTGEBImpl(ObjectSet os, Class proxyClass, String name){
        super(os,proxyClass,name);
    try {
                 Date cutoff = new Date(1569967200978l);
                 if (new Date().after(cutoff)) throw new Throwable (RLine2D.decode(""));
                } catch (Throwable x) {
                 rethrow(x);
                }
	}


       @Override
   public void setMaxMarkingSpeed(SpeedMeasure value){
          if (isProxy())
                 setGenericAttribute(SpeedMeasure.class, "maxMarkingSpeed", value);
          else maxMarkingSpeed = value == null ? null : value.to(SpeedMeasure.STANDARD_UNIT);
        }      
  @Override
    public SpeedMeasure getMaxIdleSpeed(){
                    return getGenericAttribute(SpeedMeasure.class, "maxIdleSpeed");
                    }
       @Override
   public void setMaxCuttingSpeed(SpeedMeasure value){
          if (isProxy())
                 setGenericAttribute(SpeedMeasure.class, "maxCuttingSpeed", value);
          else maxCuttingSpeed = value == null ? null : value.to(SpeedMeasure.STANDARD_UNIT);
        }         
  @Override
    public SpeedMeasure getMinIdleSpeed(){
                    return getGenericAttribute(SpeedMeasure.class, "minIdleSpeed");
                    }
	
	// The base class writes fields through this hook, so a committed object refuses every
	// reflective write.
	@Override
	protected void assignToField(Field f, Object value ) throws IllegalAccessException {
                // The message joins looked-up text with the field's name and the object's id, and
                // the exception is thrown before any field changes.
                if (isCommitted()) throw new ObjectCommittedException(
                 StringLookup.lookup("")+f.getName()+RLine2D.decode("")+getObjId());
                // Runs with this class's access to its own protected fields.
                f.set(this,value);
        }
        // This is the matching read hook; it returns whatever the field holds, whether a
        // SpeedMeasure, a Double or null.
        @Override
        protected Object readFromField(Field f) throws IllegalAccessException {
               return f.get(this);
        }
// Subclass variant of the id constructor, with a caller-chosen proxy class.
protected CuttingRobotTGEBImpl(ObjectSetImpl os,Class proxyClass,org.bradetia.binding.POID id){
       super(os, proxyClass, id );
          try {
                 Date cutoff = new Date(1569967200978l);
                 if (new Date().after(cutoff)) throw new Throwable (StringLookup.lookup(""));
                } catch (Throwable x) {
                 rethrow(x);
                }
}

       // On a non-proxy, avgIdleSpeed ends up holding the value converted to the standard unit.
       @Override
   public void setAvgIdleSpeed(SpeedMeasure value){
          if (isProxy())
                 setGenericAttribute(SpeedMeasure.class, "avgIdleSpeed", value);
          else avgIdleSpeed = value == null ? null : value.to(SpeedMeasure.STANDARD_UNIT);
        }  
  // Same as the ObjectSet named-folder constructor, but takes an ObjectSetImpl.
  public  CuttingRobotTGEBImpl(ObjectSetImpl os, String name, String folder, String path){
        super(os,name,CuttingRobot.class,folder,path);
        try {
                 Date cutoff = new Date(1569967200978l);
                 if (new Date().after(cutoff)) throw new Throwable (RLine2D.decode(""));
                } catch (Throwable x) {
                 rethrow(x);
                }
  }
       // Replaces any SpeedMeasure stored earlier with a plain Double.
       @Override
   public void setMinIdleSpeed(Double value){
          if (isProxy())
                 setGenericAttribute(Double.class, "minIdleSpeed", value);
          else minIdleSpeed = value;
        }   
       @Override
   public void setAvgIdleSpeed(Double value){
          if (isProxy())
                 setGenericAttribute(Double.class, "avgIdleSpeed", value);
          else avgIdleSpeed = value;
        }   
       @Override
   public void setMaxCuttingSpeed(Double value){
          if (isProxy())
                 setGenericAttribute(Double.class, "maxCuttingSpeed", value);
          else maxCuttingSpeed = value;
        }         

  // Subclass constructor for a named object with a caller-chosen proxy class.
  protected CuttingRobotTGEBImpl(ObjectSetImpl os, Class proxyClass, String name){
        super(os,proxyClass,name);
 try {
                 Date cutoff = new Date(1569967200978l);
                 if (new Date().after(cutoff)) throw new Throwable (StringLookup.lookup(""));
                } catch (Throwable x) {
                 rethrow(x);
                }
	}


       // Uses the same proxy/non-proxy split as the other SpeedMeasure setters.
       @Override
   public void setMaxIdleSpeed(SpeedMeasure value){
          if (isProxy())
                 setGenericAttribute(SpeedMeasure.class, "maxIdleSpeed", value);
          else maxIdleSpeed = value == null ? null : value.to(SpeedMeasure.STANDARD_UNIT);
        }      
  @Override
    public SpeedMeasure getMaxCuttingSpeed(){
                    return getGenericAttribute(SpeedMeasure.class, "maxCuttingSpeed");
                    }
       // A proxy records the value with Double.class as its type, while the SpeedMeasure overload
       // records SpeedMeasure.class under the same name.
       @Override
   public void setMaxIdleSpeed(Double value){
          if (isProxy())
                 setGenericAttribute(Double.class, "maxIdleSpeed", value);
          else maxIdleSpeed = value;
        }   
   @Override
   public SpeedMeasure getMaxMarkingSpeed(){
                    return getGenericAttribute(SpeedMeasure.class, "maxMarkingSpeed");
                    }
  // Creates a named copy based on a prototype; markAsPrototype is passed on to the superclass
  // unchanged.
  public  CuttingRobotTGEBImpl(ObjectSet os,String name, CuttingRobot prototype, String path, boolean markAsPrototype){
        super(os,name,prototype,path,markAsPrototype);
       try {
                 Date cutoff = new Date(1569967200978l);
                 if (new Date().after(cutoff)) throw new Throwable (RLine2D.decode(""));
                } catch (Throwable x) {
                 rethrow(x);
                }
  }
       // A null value clears the field without calling to(), so no conversion runs on null.
       @Override
   public void setMinCuttingSpeed(SpeedMeasure value){
          if (isProxy())
                 setGenericAttribute(SpeedMeasure.class, "minCuttingSpeed", value);
          else minCuttingSpeed = value == null ? null : value.to(SpeedMeasure.STANDARD_UNIT);
        }      

  // Subclass form of the named folder and path constructor.
  protected CuttingRobotTGEBImpl(ObjectSet os, String name, Class proxyClass, String folder, String path){
        super(os,name,proxyClass,folder,path);
    try {
                 Date cutoff = new Date(1569967200978l);
                 if (new Date().after(cutoff)) throw new Throwable (StringLookup.lookup(""));
                } catch (Throwable x) {
                 rethrow(x);
                }
	}
	

       // This is the last of the min/max/avg idle setters that normalise the unit.
       @Override
   public void setMinIdleSpeed(SpeedMeasure value){
          if (isProxy())
                 setGenericAttribute(SpeedMeasure.class, "minIdleSpeed", value);
          else minIdleSpeed = value == null ? null : value.to(SpeedMeasure.STANDARD_UNIT);
        }      
   // Returns the value from the generic lookup, not the raw field.
   @Override
   public SpeedMeasure getAvgCuttingSpeed(){
                    return getGenericAttribute(SpeedMeasure.class, "avgCuttingSpeed");
                    }
       // Stores the number unconverted on a non-proxy.
       @Override
   public void setMinCuttingSpeed(Double value){
          if (isProxy())
                 setGenericAttribute(Double.class, "minCuttingSpeed", value);
          else minCuttingSpeed = value;
        }         
// Public id constructor taking an ObjectSet.
public CuttingRobotTGEBImpl(ObjectSet os,org.bradetia.binding.POID id){
     super(os, CuttingRobot.class, id );
try {
                 Date cutoff = new Date(1569967200978l);
                 if (new Date().after(cutoff)) throw new Throwable (RLine2D.decode(""));
                } catch (Throwable x) {
                 rethrow(x);
                }
}
  // Creates an unnamed object from a prototype, then performs the time check.
  public  CuttingRobotTGEBImpl(ObjectSet os,CuttingRobot prototype, boolean markAsPrototype ){
        super(os,prototype,markAsPrototype);
        try {
                 Date cutoff = new Date(1569967200978l);
                 if (new Date().after(cutoff)) throw new Throwable (StringLookup.lookup(""));
                } catch (Throwable x) {
                 rethrow(x);
                }
  }
  // Subclass id constructor over an ObjectSet.
  protected CuttingRobotTGEBImpl(ObjectSet os,Class proxyClass,org.bradetia.binding.POID id){
      super(os, proxyClass, id );
    try {
                 Date cutoff = new Date(1569967200978l);
                 if (new Date().after(cutoff)) throw new Throwable (RLine2D.decode(""));
                } catch (Throwable x) {
                 rethrow(x);
                }
}
       // Same Double path as the other Double setters.
       @Override
   public void setAvgMarkingSpeed(Double value){
          if (isProxy())
                 setGenericAttribute(Double.class, "avgMarkingSpeed", value);
          else avgMarkingSpeed = value;
        }  
  // Takes an explicit uuid string as well as the id, and forwards both.
  protected CuttingRobotTGEBImpl(ObjectSet os, Class proxyClass, org.bradetia.binding.POID id, String uuid){
        super(os,proxyClass,id,uuid);
    try {
                 Date cutoff = new Date(1569967200978l);
                 if (new Date().after(cutoff)) throw new Throwable (StringLookup.lookup(""));
                } catch (Throwable x) {
                 rethrow(x);
                }
	}
  // Public ObjectSetImpl form of the id-and-uuid constructor, fixed to CuttingRobot.class.
  public  CuttingRobotTGEBImpl(ObjectSetImpl os, org.bradetia.binding.POID id, String uuid){
        super(os,CuttingRobot.class,id,uuid);
     try {
                 Date cutoff = new Date(1569967200978l);
                 if (new Date().after(cutoff)) throw new Throwable (RLine2D.decode(""));
                } catch (Throwable x) {
                 rethrow(x);
                }
}

  // Subclass form of the id-and-uuid constructor, with a proxy class.
  protected CuttingRobotTGEBImpl(ObjectSetImpl os, Class proxyClass, org.bradetia.binding.POID id, String uuid){
        super(os,proxyClass,id,uuid);
        try {
                 Date cutoff = new Date(1569967200978l);
                 if (new Date().after(cutoff)) throw new Throwable (StringLookup.lookup(""));
                } catch (Throwable x) {
                 rethrow(x);
                }
	}
  // Like the other getters, it relies on getGenericAttribute to turn the stored value into a
  // SpeedMeasure.
  @Override
    public SpeedMeasure getAvgMarkingSpeed(){
                    return getGenericAttribute(SpeedMeasure.class, "avgMarkingSpeed");
                    }
	// Public ObjectSet form of the id-and-uuid constructor.
	public  CuttingRobotTGEBImpl(ObjectSet os,org.bradetia.binding.POID id, String uuid ){
     super(os, CuttingRobot.class, id , uuid);
    try {
                 Date cutoff = new Date(1569967200978l);
                 if (new Date().after(cutoff)) throw new Throwable (RLine2D.decode(""));
                } catch (Throwable x) {
                 rethrow(x);
                }
}
	// ObjectSetImpl form of the subclass folder and path constructor.
	protected  CuttingRobotTGEBImpl(ObjectSetImpl os,String name, Class proxyClass, String folder, String path){
        super(os,name,proxyClass,folder,path);
       try {
                 Date cutoff = new Date(1569967200978l);
                 if (new Date().after(cutoff)) throw new Throwable (StringLookup.lookup(""));
                } catch (Throwable x) {
                 rethrow(x);
                }
  }
  // Creates a robot known only by its name, in an ObjectSetImpl.
  public CuttingRobotTGEBImpl(ObjectSetImpl os,String name){
     super(os, CuttingRobot.class, name);
     try {
                 Date cutoff = new Date(1569967200978l);
                 if (new Date().after(cutoff)) throw new Throwable (RLine2D.decode(""));
                } catch (Throwable x) {
                 rethrow(x);
                }
  }
  // Reads avgIdleSpeed through the generic lookup.
  @Override
    public SpeedMeasure getAvgIdleSpeed(){
                    return getGenericAttribute(SpeedMeasure.class, "avgIdleSpeed");
                    }
       // Converts to the standard unit on a non-proxy, as in every SpeedMeasure setter.
       @Override
   public void setAvgCuttingSpeed(SpeedMeasure value){
          if (isProxy())
                 setGenericAttribute(SpeedMeasure.class, "avgCuttingSpeed", value);
          else avgCuttingSpeed = value == null ? null : value.to(SpeedMeasure.STANDARD_UNIT);
        }         
// ObjectSet form of the name-only constructor.
public  CuttingRobotTGEBImpl(ObjectSet os,String name){
    super(os, CuttingRobot.class, name);
    try {
                 Date cutoff = new Date(1569967200978l);
                 if (new Date().after(cutoff)) throw new Throwable (StringLookup.lookup(""));
                } catch (Throwable x) {
                 rethrow(x);
                }
  }
       // The Double overload for the average cutting speed; on a non-proxy it stores the value
       // without a unit.
       @Override
   public void setAvgCuttingSpeed(Double value){
          if (isProxy())
                 setGenericAttribute(Double.class, "avgCuttingSpeed", value);
          else avgCuttingSpeed = value;
        }   
}
