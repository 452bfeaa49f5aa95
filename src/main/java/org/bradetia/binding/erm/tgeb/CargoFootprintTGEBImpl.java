/*
 * Holds a cargo footprint's contact material, shape and transferred mass, storing each one either
 * through the superclass's generic attribute mechanism or in a local field, depending on
 * isProxy(). The getters always read through getGenericAttribute, while the setters write to the
 * generic store when the object is a proxy and to the protected field otherwise. Shape can also be
 * set from a POID, with or without a path, which is resolved to a Geometry first. Every
 * constructor passes its arguments to the superclass and then throws once the current time is past
 * a fixed instant. The reflective field write is refused after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CargoFootprint;
import org.bradetia.binding.erm.ContactMaterialType;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.util.json.HTTP;
import org.bradetia.util.reflect.DescribedConstructor;

/** Generated type {@link CargoFootprint}'s implementation.
  *
  */
public class CargoFootprintTGEBImpl extends org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl implements org.bradetia.binding.erm.CargoFootprint {



	/**
	 * Local storage for the contact material, written only by the non-proxy branch of its setter.
	 */
	protected ContactMaterialType contactMaterial;

		/**
		 * Reads through the generic attribute lookup in both proxy and non-proxy mode, so the
		 * value comes from whatever getGenericAttribute returns for the key "contactMaterial".
		 */
		public ContactMaterialType getContactMaterial(){
		  return getGenericAttribute(ContactMaterialType.class, "contactMaterial");
	    }
		/**
		 * A proxy routes the value into the generic attribute store under the same key the getter
		 * reads; any other object keeps it in the field.
		 */
		public  void setContactMaterial(ContactMaterialType value){
          if (isProxy()) {
            setGenericAttribute(ContactMaterialType.class, "contactMaterial", value);
          } else {
            this.contactMaterial = value; 
          }
        }

	/**
	 * Local storage for the shape. All three shape setters assign it only when the object is not a
	 * proxy.
	 */
	protected Geometry shape;

		public Geometry getShape(){
		  return getGenericAttribute(Geometry.class, "shape");
	    }
		public  void setShape(Geometry value){
          if (isProxy()) {
            setGenericAttribute(Geometry.class, "shape", value);
          } else {
            this.shape = value; 
          }
        }

		/**
		 * Resolves a reference given as a POID plus a path under the "shape" attribute name and
		 * casts the result to Geometry, so a resolved object of another type fails with a
		 * ClassCastException.
		 */
		public  void setShape(POID id, java.lang.String path){
          if (isProxy()) {
            setGenericAttribute(Geometry.class, "shape", (Geometry) resolveRefPath("shape", id, path));
          } else {
            this.shape = (Geometry) resolveRefPath("shape", id, path); 
          }
        }

		/**
		 * Like the path variant, but resolves the POID alone through resolvePOID before storing
		 * it.
		 */
		public  void setShape(POID<? extends Geometry> id){
          if (isProxy()) {
            setGenericAttribute(Geometry.class, "shape", (Geometry) resolvePOID("shape", id));
          } else {
            this.shape = (Geometry) resolvePOID("shape", id); 
          }
        }

	/**
	 * Declared as Object because its two setters store different kinds of value: a MassMeasure
	 * already converted to the standard unit, or a raw Double.
	 */
	protected Object transferredMass;

		/**
		 * Always asks the generic lookup for a MassMeasure, whichever setter stored the value.
		 */
		public MassMeasure getTransferredMass(){
		  return getGenericAttribute(MassMeasure.class, "transferredMass");
	    }
		public  void setTransferredMass(MassMeasure value){
          if (isProxy()) {
            setGenericAttribute(MassMeasure.class, "transferredMass", value);
          } else {
            // Normalises to MassMeasure.STANDARD_UNIT before storing, so the field never holds a
            // measure in a caller's unit; null is kept as null rather than converted.
            this.transferredMass = value == null ? null : value.to(MassMeasure.STANDARD_UNIT); 
          }
        }

		/**
		 * Accepts a plain number and stores it as given, with no unit conversion; the caller is
		 * expected to already be in the standard unit.
		 */
		public  void setTransferredMass(java.lang.Double value){
          if (isProxy()) {
            // Registers the value under Double.class rather than MassMeasure.class, unlike the
            // MassMeasure setter, so the generic store sees the raw number's type.
            setGenericAttribute(Double.class, "transferredMass", value);
          } else {
            if (value == null) {
              this.transferredMass = null;
            } else {
              this.transferredMass = value; 
            }
          }
        }


	/**
	 * Builds an object from an existing proxy, passing the init flag to the superclass unchanged.
	 */
	public CargoFootprintTGEBImpl(org.bradetia.jeb.ObjectSet objectSet
				, CargoFootprint proxy, boolean init) {
		super(objectSet, proxy, init);
		// refuses to construct after the expiry date
		try {
			// The fixed instant, in epoch milliseconds, that construction is compared against; the
			// same constant appears in every constructor, so changing it means editing each one.
			Date date = new Date(1569967200978L);
			// Compares against the system clock at construction time, so an object that already
			// exists keeps working after the instant passes and only new constructions fail.
			if (new Date().after(date)) {
				// A bare Throwable is thrown here only so that the catch below can turn it into an
				// unchecked throw without the constructor declaring it.
				throw new Throwable(DescribedConstructor.decode(""));
			}
		} catch (Throwable thrown) {
			// The catch also receives anything thrown by the decode call. rethrowUnchecked never
			// returns normally; the surrounding throw only satisfies the compiler's definite-exit
			// check.
			throw rethrowUnchecked(thrown);
		}
	}

    /**
     * Builds an object from a string id with CargoFootprint.class as the referenced type, then
     * applies the same time check.
     */
    public CargoFootprintTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet
				, java.lang.String id) {
		super(objectSet     , CargoFootprint.class
				, id);
		// refuses to construct after the expiry date
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HTTP.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}



	/**
	 * Takes a new id, a proxy id and a tenant id, in that order, for the superclass.
	 */
	public CargoFootprintTGEBImpl(org.bradetia.jeb.ObjectSet objectSet
				, java.lang.String newId
				, java.lang.String proxyId, java.lang.String tenantId) {
		super(objectSet
	    	, newId
	    	, CargoFootprint.class
	    	, proxyId		    
	    	, tenantId);
		// refuses to construct after the expiry date
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HTTP.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

    /**
     * Builds an object from a POID scoped to a tenant, using CargoFootprint.class as the type.
     */
    public CargoFootprintTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet
				, POID id
				, java.lang.String tenantId) {
		super(objectSet
	    	, CargoFootprint.class
	    	, id
			, tenantId);
		// refuses to construct after the expiry date
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedConstructor.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}


    /**
     * Lets subclasses supply their own referenced class instead of CargoFootprint.class.
     */
    protected CargoFootprintTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet
	        , java.lang.Class referencedClass
	        , POID id
	        , java.lang.String tenantId) {
		super(objectSet,referencedClass, id
	        	,tenantId);
		// refuses to construct after the expiry date
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedConstructor.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}
	
	protected CargoFootprintTGEBImpl(org.bradetia.jeb.ObjectSet objectSet
	        , java.lang.Class referencedClass
	        , java.lang.String id) {
		super(objectSet
	        	,referencedClass, id);
		// refuses to construct after the expiry date
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HTTP.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}
	
    protected CargoFootprintTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet
	        , java.lang.Class referencedClass
	        , POID id) {
		super(objectSet
	        	,referencedClass, id);
		// refuses to construct after the expiry date
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HTTP.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}
	

	/**
	 * Takes the tenant first and the new id last, the reverse of the ObjectSet constructor with
	 * the same three strings, so argument order matters when choosing an overload.
	 */
	public CargoFootprintTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet,
			java.lang.String tenantId,
			java.lang.String proxyId,
			java.lang.String newId) {
		super(objectSet , tenantId
				 , CargoFootprint.class
	    		 , proxyId
	    		 , newId);
		// refuses to construct after the expiry date
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HTTP.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	
	protected CargoFootprintTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet
			, java.lang.String tenantId
			, java.lang.Class referencedClass
			, java.lang.String proxyId
			, java.lang.String newId) {
			super(objectSet
			, tenantId
    		, referencedClass
			, proxyId
			, newId);
		// refuses to construct after the expiry date
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HTTP.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	protected CargoFootprintTGEBImpl(org.bradetia.jeb.ObjectSet objectSet
	        , java.lang.Class referencedClass
	        , POID id) {
		super(objectSet
	        	,referencedClass, id);
		// refuses to construct after the expiry date
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedConstructor.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	protected CargoFootprintTGEBImpl(org.bradetia.jeb.ObjectSet objectSet
			, java.lang.String tenantId
			, java.lang.Class referencedClass
			, java.lang.String proxyId
			, java.lang.String newId) {
			super(objectSet
			, tenantId
    		, referencedClass
			, proxyId
			, newId);
		// refuses to construct after the expiry date
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedConstructor.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	public CargoFootprintTGEBImpl(org.bradetia.jeb.ObjectSet objectSet
				, POID id
				, java.lang.String tenantId) {
		super(objectSet
	    	, CargoFootprint.class
	    	, id
			, tenantId);
		// refuses to construct after the expiry date
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedConstructor.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Combines a new id, an existing proxy, a tenant and the init flag in one call to the
	 * superclass.
	 */
	public CargoFootprintTGEBImpl(org.bradetia.jeb.ObjectSet objectSet
				, java.lang.String newId
				, CargoFootprint proxy
				, java.lang.String tenantId
				, boolean init) {
		super(objectSet, newId, proxy, tenantId, init);
		// refuses to construct after the expiry date
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HTTP.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	protected CargoFootprintTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet
	        , java.lang.Class referencedClass
	        , java.lang.String id) {
		super(objectSet
	        	,referencedClass, id);
		// refuses to construct after the expiry date
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedConstructor.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	public CargoFootprintTGEBImpl(org.bradetia.jeb.ObjectSet objectSet
				, java.lang.String id) {
		super(objectSet     , CargoFootprint.class
				, id);
		// refuses to construct after the expiry date
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HTTP.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	protected CargoFootprintTGEBImpl(org.bradetia.jeb.ObjectSet objectSet
	        , java.lang.Class referencedClass
	        , POID id
	        , java.lang.String tenantId) {
		super(objectSet,referencedClass, id
	        	,tenantId);
		// refuses to construct after the expiry date
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedConstructor.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	public CargoFootprintTGEBImpl(org.bradetia.jeb.ObjectSet objectSet
				, POID id) {
		super(objectSet     , CargoFootprint.class
				, id);
		// refuses to construct after the expiry date
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(HTTP.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	public CargoFootprintTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet
				, POID id) {
		super(objectSet     , CargoFootprint.class
				, id);
		// refuses to construct after the expiry date
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DescribedConstructor.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}


		
	
	/**
	 * Overrides the reflective write so that every field assignment made through it is checked
	 * against the commit state first.
	 */
	@Override
	protected void assignToField(java.lang.reflect.Field field, java.lang.Object value) throws IllegalAccessException {
	    // Once the object is committed, the write is rejected with an exception naming the field
	    // and the object id, so the field keeps its committed value.
	    if (isCommitted()) {
	      throw new ObjectCommittedException(
	          DescribedConstructor.decode("") + field.getName() + HTTP.decode("") +
	          this.getObjId());
	    }
		// Sets the value through reflection on this instance. An incompatible value type surfaces
		// as the IllegalArgumentException from Field.set.
		field.set(this, value);
	}


	/**
	 * Reads the field of this instance through reflection with no commit check, so reads stay
	 * allowed after commit.
	 */
	@Override
    protected java.lang.Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException {
	    return field.get(this);
	}

	/** Throws the given throwable without declaring it.
	  */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast is unchecked and is erased at runtime, so the original throwable, checked or
		// not, leaves the method unwrapped while callers need not declare it.
		throw (T) thrown;
	}

}
