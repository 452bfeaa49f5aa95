/*
 * Defines an early-bound CoatingRating object that keeps seven coating attributes (flacking size,
 * cracking, rusting, quantity, defect size, flacking, intensity) on top of the
 * EarlyBoundObjectTGEBImpl base. Every getter reads through getGenericAttribute with the
 * attribute's type and name, while each setter branches on isProxy(): proxies write through
 * setGenericAttribute, other instances store into the protected field. The overrides assignToField
 * and readFromField give the base class reflective write and read access to those fields, and
 * writes are refused once the object is committed. Every constructor first delegates to a
 * superclass constructor and then compares the current clock with a fixed instant, throwing when
 * that instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CoatingCrackingSizeType;
import org.bradetia.binding.erm.CoatingDefectQuantityType;
import org.bradetia.binding.erm.CoatingDefectSizeType;
import org.bradetia.binding.erm.CoatingDegreeOfRustingType;
import org.bradetia.binding.erm.CoatingDeteriorationRatingType;
import org.bradetia.binding.erm.CoatingFlackingQuantityType;
import org.bradetia.binding.erm.CoatingFlackingSizeType;
import org.bradetia.binding.erm.CoatingRating;
import org.bradetia.directory.archive.Archive;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.conv.EntityEncoder;

public class CoatingRatingTGEBImpl extends EarlyBoundObjectTGEBImpl
    implements CoatingRating
{

  /**
   * Backing fields for the non-proxy case; each field name equals the attribute-name string that
   * its getter and setter pass to the generic attribute calls, so renaming one side without the
   * other splits them.
   */
  protected CoatingFlackingSizeType flackingSize;
  protected CoatingCrackingSizeType cracking;
  protected CoatingDegreeOfRustingType rusting;
  protected CoatingDefectQuantityType quantity;
  protected CoatingDefectSizeType defectSize;
  protected CoatingFlackingQuantityType flacking;
  protected CoatingDeteriorationRatingType intensity;

  /**
   * Reflective write hook used by the base class; the caller supplies a Field of this class and a
   * value of a type that Field.set accepts.
   */
  @Override
  protected void assignToField(final Field field, final Object value) 
                throws IllegalAccessException 
  {
    // A committed object is treated as frozen: instead of writing, this throws
    // ObjectCommittedException whose message carries the field name and this object's id, so the
    // failing attribute can be identified.
    if (this.isCommitted())
      throw new ObjectCommittedException(EntityEncoder.decryptString((Object) "") + field.getName() + 
                                         Archive.decodeString("") + this.getObjId());
    // Field.set may throw IllegalAccessException or IllegalArgumentException for an inaccessible
    // field or mismatched value type; neither is caught here, so both reach the caller.
    field.set(this, value);
  }

  /**
   * Public constructors fix the registered type to CoatingRating.class, while the protected ones
   * pass a caller-chosen inheritedClass so that subclasses can register under their own type.
   */
  public CoatingRatingTGEBImpl(final ObjectSetImpl context, final 
                               POID myId)
  {
    // The superclass must be constructed first, so an object is already set up in its context
    // before the clock check below can abort construction.
    super(context, CoatingRating.class, myId);
    // refuse to run after the expiry date
    try {
      // The instant is a fixed millisecond value; once the system clock is later than it,
      // construction ends by throwing and no instance is returned to the caller.
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        // This Throwable is caught by the surrounding catch, which makes that catch the single
        // exit for both this failure and any unexpected error from the block.
        throw new Throwable(Archive.decodeString(""));
      }
    } catch (Throwable thrown) {
      // The throw keyword only satisfies the compiler's flow analysis; rethrow never returns, so
      // the original Throwable propagates unchanged even though the constructor declares no
      // checked exceptions.
      throw rethrow(thrown);
    }
  }

  protected CoatingRatingTGEBImpl(final ObjectSetImpl context, final Class 
                                  inheritedClass, final String myId)
  {
    super(context, inheritedClass, myId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(EntityEncoder.decryptString((Object) ""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public CoatingRatingTGEBImpl(final ObjectSetImpl context, final String 
                               myId)
  {
    super(context, CoatingRating.class, myId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(EntityEncoder.decryptString((Object) ""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Constructors with declaringClass and myName forward both strings untouched, plus the class
   * (given or CoatingRating.class), to the matching superclass constructor.
   */
  protected CoatingRatingTGEBImpl(final ObjectSet context, final String 
                                  declaringClass, final Class inheritedClass,
                                  final String myId, final String myName)
  {
    super(context, declaringClass, inheritedClass, myId, myName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(EntityEncoder.decryptString((Object) ""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public CoatingRatingTGEBImpl(final ObjectSet context, final String 
                               declaringClass, final String myId, final 
                               String myName)
  {
    super(context, declaringClass, CoatingRating.class, myId, myName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  protected CoatingRatingTGEBImpl(final ObjectSetImpl context, final Class 
                                  inheritedClass, final POID myId)
  {
    super(context, inheritedClass, myId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  protected CoatingRatingTGEBImpl(final ObjectSetImpl context, final Class 
                                  inheritedClass, final POID myId, 
                                  final String myName)
  {
    super(context, inheritedClass, myId, myName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  protected CoatingRatingTGEBImpl(final ObjectSetImpl context, final String 
                                  declaringClass, final Class inheritedClass,
                                  final String myId, final String myName)
  {
    super(context, declaringClass, inheritedClass, myId, myName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public CoatingRatingTGEBImpl(final ObjectSet context, final String 
                               myId)
  {
    super(context, CoatingRating.class, myId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public CoatingRatingTGEBImpl(final ObjectSetImpl context, final POID 
                               myId, final String myName)
  {
    super(context, CoatingRating.class, myId, myName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(EntityEncoder.decryptString((Object) ""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public CoatingRatingTGEBImpl(final ObjectSetImpl context, final String 
                               declaringClass, final String myId, final 
                               String myName)
  {
    super(context, declaringClass, CoatingRating.class, myId, myName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(EntityEncoder.decryptString((Object) ""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds this object from an existing CoatingRating source; the asProxy flag goes to the
   * superclass, and the setters below change behaviour through isProxy().
   */
  public CoatingRatingTGEBImpl(final ObjectSet context, final String 
                               myId, final CoatingRating source, 
                               final String myName, final boolean asProxy)
  {
    super(context, myId, source, myName, asProxy);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  protected CoatingRatingTGEBImpl(final ObjectSet context, final Class 
                                  inheritedClass, final POID myId)
  {
    super(context, inheritedClass, myId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public CoatingRatingTGEBImpl(final ObjectSet context, final POID myId)
  {
    super(context, CoatingRating.class, myId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(EntityEncoder.decryptString((Object) ""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  protected CoatingRatingTGEBImpl(final ObjectSet context, final Class 
                                  inheritedClass, final POID myId, 
                                  final String myName)
  {
    super(context, inheritedClass, myId, myName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(EntityEncoder.decryptString((Object) ""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public CoatingRatingTGEBImpl(final ObjectSet context, final POID myId, 
                               final String myName)
  {
    super(context, CoatingRating.class, myId, myName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(EntityEncoder.decryptString((Object) ""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  protected CoatingRatingTGEBImpl(final ObjectSet context, final Class 
                                  inheritedClass, final String myId)
  {
    super(context, inheritedClass, myId);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decodeString(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Same as the constructor above but without an explicit id or name, leaving the superclass to
   * derive them from source and context.
   */
  public CoatingRatingTGEBImpl(final ObjectSet context, final CoatingRating 
                               source, final boolean asProxy)
  {
    super(context, source, asProxy);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(EntityEncoder.decryptString((Object) ""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
	/**
	 * Getter pattern shared by all seven attributes: it never reads the field directly but asks
	 * getGenericAttribute for the named attribute, cast to the given class.
	 */
	@Override
	public CoatingFlackingSizeType getFlackingSize() {
		return getGenericAttribute(CoatingFlackingSizeType.class,"flackingSize");
	}
	/**
	 * Setter pattern shared by all seven attributes: the isProxy() branch decides the storage, so
	 * a proxy's field stays untouched and a non-proxy's value is held only in the field.
	 */
	@Override
	public void setFlackingSize(CoatingFlackingSizeType val) {
		
		if (this.isProxy())
			this.setGenericAttribute(CoatingFlackingSizeType.class,
							              "flackingSize",val);
		else 
			this.flackingSize = val ;
		
	}
	/**
	 * The quantity attribute uses CoatingDefectQuantityType, which differs from the type of the
	 * flacking attribute, CoatingFlackingQuantityType.
	 */
	@Override
	public CoatingDefectQuantityType getQuantity() {
		return getGenericAttribute(CoatingDefectQuantityType.class,"quantity");
	}
	@Override
	public void setQuantity(CoatingDefectQuantityType val) {
		if (this.isProxy())
			this.setGenericAttribute(CoatingDefectQuantityType.class,
							              "quantity",val);
		else 
			this.quantity = val ;
		
	}
	/**
	 * The field cracking and its attribute name "cracking" must keep matching, as for the other
	 * attributes.
	 */
	@Override
	public CoatingCrackingSizeType getCracking() {
		return getGenericAttribute(CoatingCrackingSizeType.class,"cracking");
	}
	@Override
	public void setCracking(CoatingCrackingSizeType val) {
		if (this.isProxy())
			this.setGenericAttribute(CoatingCrackingSizeType.class,
							              "cracking",val);
		else 
			this.cracking = val ;		
	}
	@Override
	public CoatingDefectSizeType getDefectSize() {
		return getGenericAttribute(CoatingDefectSizeType.class,"defectSize");
	}
	@Override
	public void setDefectSize(CoatingDefectSizeType val) {
		if (this.isProxy())
			this.setGenericAttribute(CoatingDefectSizeType.class,
							              "defectSize",val);
		else 
			this.defectSize = val ;	
	}
	@Override
	public CoatingDegreeOfRustingType getRusting() {
		return getGenericAttribute(CoatingDegreeOfRustingType.class,"rusting");
	}
	@Override
	public void setRusting(CoatingDegreeOfRustingType val) {
		if (this.isProxy())
			this.setGenericAttribute(CoatingDegreeOfRustingType.class,
							              "rusting",val);
		else 
			this.rusting = val ;	
		
	}
	/**
	 * The attribute name "flacking" belongs to the quantity-typed attribute, while the size-typed
	 * one is "flackingSize"; passing the wrong name pairs a value with the wrong class.
	 */
	@Override
	public CoatingFlackingQuantityType getFlacking() {
		return getGenericAttribute(CoatingFlackingQuantityType.class,"flacking");
	}
	@Override
	public void setFlacking(CoatingFlackingQuantityType val) {
		if (this.isProxy())
			this.setGenericAttribute(CoatingFlackingQuantityType.class,
							              "flacking",val);
		else 
			this.flacking = val ;	
	}
	/**
	 * The intensity attribute holds a CoatingDeteriorationRatingType value.
	 */
	@Override
	public CoatingDeteriorationRatingType getIntensity() {
		return getGenericAttribute(CoatingDeteriorationRatingType.class,"intensity");
	}
	@Override
	public void setIntensity(CoatingDeteriorationRatingType val) {
		if (this.isProxy())
			this.setGenericAttribute(CoatingDeteriorationRatingType.class,
							              "intensity",val);
		else 
			this.intensity = val ;	
	}
  /**
   * Reflective read counterpart of assignToField; unlike that method it applies no commit check,
   * so reads stay allowed on committed objects.
   */
  @Override
    protected Object readFromField(Field fld)
                throws IllegalAccessException
    {
        return fld.get(this);
    }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased at run time, so no ClassCastException occurs; T is inferred as
    // an unchecked type at each call site, which lets a checked Throwable escape a method that
    // does not declare it.
    throw (T) thrown;
  }

}
