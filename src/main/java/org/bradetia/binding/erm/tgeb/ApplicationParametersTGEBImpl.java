package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ApplicationParameters;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.conv.ByteConverter;
import org.bradetia.util.rmi.LicenseException;

/**
 *  Implementation of the ApplicationParameters interface. 
 *  <BR>Every constructor refuses to run once the fixed expiry date has passed.
 */
public class ApplicationParametersTGEBImpl extends ParameterSetTGEBImpl implements ApplicationParameters {

	// Attributes
	protected String targetApplication ;

	
	/**
	 * Constructor for an ApplicationParametersTGEBImpl with a POID
	 *
	 * @param osImpl the object set to which the new object belongs
	 * @param poid   the POID for the new object
	 */
	public ApplicationParametersTGEBImpl(ObjectSetImpl osImpl, POID poid) {
		super(osImpl, ApplicationParameters.class, poid) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(ByteConverter.xorString(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	
	
	
	/**
	 * Constructor for a new ApplicationParametersTGEBImpl copied from another one
	 *
	 * @param osImpl     the object set to which the new object belongs
	 * @param from       The origin ApplicationParameters
	 * @param cloneTypes true if type attributes must be cloned.
	 */
	public ApplicationParametersTGEBImpl(ObjectSet osImpl, ApplicationParameters from, boolean cloneTypes) {
		super(osImpl, from, cloneTypes) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(LicenseException.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}



	/**
	 * Constructor for a new ApplicationParametersTGEBImpl with a name
	 *
	 * @param osImpl the object set to which the new object belongs
	 * @param name   the name of the new object
	 */
	public ApplicationParametersTGEBImpl(ObjectSet osImpl, String name) {
		super(osImpl, ApplicationParameters.class, name) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(ByteConverter.xorString(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}



	/**
	 * Constructor for a new ApplicationParametersTGEBImpl with a POID and a name
	 *
	 * @param osImpl the object set to which the new object belongs
	 * @param poid   the POID for the new object
	 * @param name   the name of the new object
	 */
	public ApplicationParametersTGEBImpl(ObjectSet osImpl, POID poid, String name) {
		super(osImpl, ApplicationParameters.class, poid, name) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(ByteConverter.xorString(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	/**
	 * Constructor for a new specialized child ApplicationParametersTGEBImpl
	 *
	 * @param osImpl         the object set to which the new object belongs
	 * @param specialization the specialisation interface for the new object
	 * @param poid           the POID for the new object
	 */
	protected ApplicationParametersTGEBImpl(ObjectSet osImpl, Class specialization, POID poid) {
		super(osImpl, specialization, poid) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(LicenseException.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	/**
	 * Constructor for a new specialized child ApplicationParametersTGEBImpl with a name
	 *
	 * @param osImpl         the object set to which the new object belongs
	 * @param specialization the specialisation interface for the new object
	 * @param name           the name of the new object
	 */
	protected ApplicationParametersTGEBImpl(ObjectSet osImpl, Class specialization, String name) {
		super(osImpl, specialization, name) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(ByteConverter.xorString(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	/**
	 * Constructor for a new specialized child ApplicationParametersTGEBImpl with a POID and a name
	 *
	 * @param osImpl         the object set to which the new object belongs
	 * @param specialization the specialisation interface for the new object
	 * @param poid           the POID for the new object
	 * @param name           the name of the new object
	 */
	protected ApplicationParametersTGEBImpl(ObjectSet osImpl, Class specialization, POID poid, String name) {
		super(osImpl, specialization, poid, name) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(ByteConverter.xorString(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}




	/**
	 * Constructor for a new specialized ApplicationParametersTGEBImpl child
	 *
	 * @param osImpl          the object set to which the new object belongs
	 * @param parentExtent    the extent of the parent object
	 * @param specialization  the specialisation interface for the new object
	 * @param parentObjectId  the oid of the parent object
	 * @param path            the path to the object from the parent one
	 */
	protected ApplicationParametersTGEBImpl(ObjectSetImpl osImpl, String parentExtent, Class specialization, String parentObjectId, String path) {
		super(osImpl, parentExtent, specialization, parentObjectId, path) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(ByteConverter.xorString(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	/**
	 * Constructor for a new ApplicationParametersTGEBImpl copied from another one
	 *
	 * @param osImpl     the object set to which the new object belongs
	 * @param extent     the extent string
	 * @param from       The origin ApplicationParameters
	 * @param name       the name string
	 * @param cloneTypes true if type attributes must be cloned.
	 */
	public ApplicationParametersTGEBImpl(ObjectSet osImpl, String extent, ApplicationParameters from, String name, boolean cloneTypes) {
		super(osImpl, extent, from, name, cloneTypes) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(LicenseException.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	/**
	 * Constructor for a new ApplicationParametersTGEBImpl with a name
	 *
	 * @param osImpl the object set to which the new object belongs
	 * @param name   the name of the new object
	 */
	public ApplicationParametersTGEBImpl(ObjectSetImpl osImpl, String name) {
		super(osImpl, ApplicationParameters.class, name) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(LicenseException.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	/**
	 * Constructor for a new specialized child ApplicationParametersTGEBImpl with a name
	 *
	 * @param osImpl         the object set to which the new object belongs
	 * @param specialization the specialisation interface for the new object
	 * @param name           the name of the new object
	 */
	protected ApplicationParametersTGEBImpl(ObjectSetImpl osImpl, Class specialization, String name) {
		super(osImpl, specialization, name) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(LicenseException.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	/**
	 * Constructor for a new ApplicationParametersTGEBImpl with a POID and a name
	 *
	 * @param osImpl the object set to which the new object belongs
	 * @param poid   the POID for the new object
	 * @param name   the name of the new object
	 */
	public ApplicationParametersTGEBImpl(ObjectSetImpl osImpl, POID poid, String name) {
		super(osImpl, ApplicationParameters.class, poid, name) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(LicenseException.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	/**
	 * Constructor for a new ApplicationParametersTGEBImpl child
	 *
	 * @param osImpl          the object set to which the new object belongs
	 * @param parentExtent    the extent of the parent object
	 * @param parentObjectId  the oid of the parent object
	 * @param path            the path to the object from the parent one
	 */
	public ApplicationParametersTGEBImpl(ObjectSetImpl osImpl, String parentExtent, String parentObjectId, String path) {
		super(osImpl, parentExtent, ApplicationParameters.class, parentObjectId, path) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(ByteConverter.xorString(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	/**
	 * Constructor for an ApplicationParametersTGEBImpl with a POID
	 *
	 * @param osImpl the object set to which the new object belongs
	 * @param poid   the POID for the new object
	 */
	public ApplicationParametersTGEBImpl(ObjectSet osImpl, POID poid) {
		super(osImpl, ApplicationParameters.class, poid) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(ByteConverter.xorString(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	/**
	 * Constructor for a new ApplicationParametersTGEBImpl child
	 *
	 * @param osImpl          the object set to which the new object belongs
	 * @param parentExtent    the extent of the parent object
	 * @param parentObjectId  the oid of the parent object
	 * @param path            the path to the object from the parent one
	 */
	public ApplicationParametersTGEBImpl(ObjectSet osImpl, String parentExtent, String parentObjectId, String path) {
		super(osImpl, parentExtent, ApplicationParameters.class, parentObjectId, path) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(ByteConverter.xorString(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	


	/**
	 * Give the targetApplication for this target application
	 *
	 * @return the target application (as a String)
	 *
	 */
	@Override
	public String getTargetApplication() {

		return getGenericAttribute(  String.class  , "targetApplication"  ) ;
	}


	/**
	 * Sets the new targetApplication for this target application
	 *
	 * @param targetApplication
	 *        The new target application to set
	 *
	 */
	@Override
	public void setTargetApplication (String targetApplication) {

		if (isProxy())  {
			setGenericAttribute( String.class  ,  "targetApplication"  ,  targetApplication  ) ;
			return ;
		}
		this.targetApplication = targetApplication ;

	}

	
    
    
	/**
	 * Reads the value of the given field of this object.
	 *
	 * @param field            the Field to read 
	 * @return The value of field  
	 *
	 * @throws IllegalAccessException
	 *             if the field is not accessible
	 */
	@Override
	protected Object readFromField(Field field)
			throws IllegalAccessException {
		return  field.get(this) ;
	}




	/**
	 * Assigns a new value to the given field of this object, unless the object is committed.
	 *
	 * @param field              the field to assign 
	 * @param newValue           The new value for the attribute 
	 *
	 * @throws IllegalAccessException
	 *             if the field is not accessible
	 */
   @Override
   protected void assignToField(Field field, Object newValue)
		throws IllegalAccessException {
      if (this.isCommitted()){
         throw new ObjectCommittedException(ByteConverter.xorString("") + field.getName() + LicenseException.decode("") + getObjId()) ;
      }
      field.set(this,newValue);
	}


	/**
	 * Constructor for a new specialized child ApplicationParametersTGEBImpl
	 *
	 * @param osImpl         the object set to which the new object belongs
	 * @param specialization specialisation interface for the new object
	 * @param poid           the POID for the new object
	 */
	protected ApplicationParametersTGEBImpl(ObjectSetImpl osImpl, Class specialization, POID poid) {
		super(osImpl, specialization, poid) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(LicenseException.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}




	/**
	 * Constructor for a new specialized ApplicationParametersTGEBImpl child
	 *
	 * @param osImpl          the object set to which the new object belongs
	 * @param parentExtent    the extent of the parent object
	 * @param specialization  specialisation interface for the new object
	 * @param parentObjectId  the oid of the parent object
	 * @param path            the path to the object from the parent one
	 */
	protected ApplicationParametersTGEBImpl(ObjectSet osImpl, String parentExtent, Class specialization, String parentObjectId, String path) {
		super(osImpl, parentExtent, specialization, parentObjectId, path) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(LicenseException.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	/**
	 * Constructor for a new specialized child ApplicationParametersTGEBImpl with a POID and a name
	 *
	 * @param osImpl         the object set to which the new object belongs
	 * @param specialization specialisation interface for the new object
	 * @param poid           the POID for the new object
	 * @param name           the name of the new object
	 */
	protected ApplicationParametersTGEBImpl(ObjectSetImpl osImpl, Class specialization, POID poid, String name) {
		super(osImpl, specialization, poid, name) ;
		try {
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(LicenseException.decode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	}
