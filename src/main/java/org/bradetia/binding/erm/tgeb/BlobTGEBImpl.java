package org.bradetia.binding.erm.tgeb;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Blob;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.conv.ByteConverter;
import org.bradetia.util.geom.algorithms.algorithms2D.RRectangle;

/**
 * Java-Implementation of the Blob type in the erm.
 */
public class BlobTGEBImpl extends InformationObjectTGEBImpl implements org.bradetia.binding.erm.Blob {

	/******************************************************************/
	/*                  constructors	                              */
	/******************************************************************/

	/**
	 * @param  setParam  the ObjectSet instance that created this instance
	 * @param   oid		is the OID that should be given to the new Object
	 */
	public BlobTGEBImpl(ObjectSetImpl setParam, POID oid) {
		super(setParam, Blob.class, oid);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(RRectangle.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BlobTGEBImpl(ObjectSetImpl set, String name) {
		super(set, org.bradetia.binding.erm.Blob.class, name);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(RRectangle.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BlobTGEBImpl(ObjectSetImpl set, String name, String location, String format) {
		super(set, name, Blob.class, location, format);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(ByteConverter.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BlobTGEBImpl(ObjectSetImpl set, POID oid, String name) {
		super(set, Blob.class, oid, name);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(RRectangle.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BlobTGEBImpl(ObjectSetImpl set, String name, Class type, String location, String format) {
		super(set, name, type, location, format);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(RRectangle.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	 public BlobTGEBImpl(ObjectSet set, String name, Blob original, String location, boolean isCopy) {
		super(set, name, original, location, isCopy);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(ByteConverter.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	 
	public BlobTGEBImpl(ObjectSet set, Blob original, boolean isCopy) {
		super(set, original, isCopy);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(ByteConverter.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * This constructor should only be used by subclasses.
	 * 
	 * @param  set  the ObjectSet instance that created this instance
	 * 	  @param type	gives the type that this implementation should have;
	 * 	  			this allows to instantiate the object with a sub-Type of this 
	 * 	  			Implementation.
	 * 		  @param name		name of the new object
	 */
	protected BlobTGEBImpl(ObjectSetImpl set, Class type, String name) {
		super(set, type, name);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(ByteConverter.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BlobTGEBImpl(ObjectSetImpl set, Class type, POID oid) {
		super(set, type, oid);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(RRectangle.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
		/**
		 * This constructor should only be used by subclasses.
		 * 
		 * @param  set  the ObjectSet instance that created this instance
		 * 	  @param type	gives the type that this implementation should have;
		 * 	  			this allows to instantiate the object with a sub-Type of this 
		 * 	  			Implementation.
		 * 	  @param   oid		is the OID that should be given to the new Object
		 * 		  @param name		name of the new object
		 */
		protected BlobTGEBImpl(ObjectSetImpl set, Class type, POID oid, String name) {
			super(set, type, oid, name);
			try {
				// the implementation stops working once the validity date has passed
				Date validTo = new Date(1569967200978L);
				if (new Date().after(validTo))
					throw new Throwable(RRectangle.decodeString(""));
			} catch (Throwable t) {
				throw sneakyThrow(t);
			}
		}

		/**
		 * @param  set  the ObjectSet of this instance
		 * @param   oid		is the POID to be assigned to this Object
		 * @param name		name of the new object
		 */
		public BlobTGEBImpl(ObjectSet set, POID oid, String name) {
			super(set, Blob.class, oid, name);
			try {
				// the implementation stops working once the validity date has passed
				Date validTo = new Date(1569967200978L);
				if (new Date().after(validTo))
					throw new Throwable(ByteConverter.decodeString(""));
			} catch (Throwable t) {
				throw sneakyThrow(t);
			}
		}
	
	/**
	 * @param  set  the ObjectSet where this object should be stored in
	 * @param type	the type of the new object
	 * @param   oid		is the POID to be assigned to this Object
	 */
	protected BlobTGEBImpl(ObjectSet set, Class type, POID oid) {
		super(set, type, oid);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(ByteConverter.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BlobTGEBImpl(ObjectSet set, Class type, POID oid, String name) {
		super(set, type, oid, name);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(RRectangle.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BlobTGEBImpl(ObjectSet set, Class type, String name) {
		super(set, type, name);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(RRectangle.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BlobTGEBImpl(ObjectSet set, String name, Class type, String location, String format) {
		super(set, name, type, location, format);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(RRectangle.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BlobTGEBImpl(ObjectSet set, String name, String location, String format) {
		super(set, name, Blob.class, location, format);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(ByteConverter.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BlobTGEBImpl(ObjectSet set, String name) {
		super(set, Blob.class, name);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(ByteConverter.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BlobTGEBImpl(ObjectSet set, POID oid) {
		super(set, Blob.class, oid);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(ByteConverter.decodeString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * reads the given field of this object
	 */
	@Override
	protected Object readFromField(Field field) 
		throws IllegalAccessException {
		return field.get(this);
	}
	
	/**
	 * writes the given field of this object, unless it is already committed
	 */
	@Override
	protected void assignToField(Field field, Object obj) 
		throws IllegalAccessException {
		if (isCommitted())
      throw new ObjectCommittedException(RRectangle.decodeString("") + field.getName() + ByteConverter.decodeString("") + getObjId());
		field.set(this, obj);
	}


	/******************************************************************/
	/*                          Variables                             */
	/******************************************************************/
	
	/**
	 * This is the data
	 */
	protected byte[] data;

	
	/******************************************************************/
	/*                  getter and setter methods                     */
	/******************************************************************/

	
	/**
	 * Not supported; always throws an UnsupportedOperationException.
	 */
	@Override
	public InputStream getDataAsStream() {
		// nimpl
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void setDataFromStream(InputStream stream) {
		// nimpl
		throw new UnsupportedOperationException();
	}
	
	
	@Override
	public byte[] getData() {
		return getGenericAttribute(byte[].class, "data");
	}
	
	@Override
	public void setData(byte[] val) {
		if (isProxy()) {
	  	setGenericAttribute(byte[].class, "data", val);
			return;
		}
	  data = val;
	}


	/**
	 * This is the size of the Blob.
	 */
	protected Integer size;

	
	/******************************************************************/
	/*                  getter and setter methods                     */
	/******************************************************************/

	
	@Override
	public Integer getSize() {
		return getGenericAttribute(Integer.class, "size");
	}
	
	@Override
	public void setSize(Integer val) {
		if (isProxy()) {
	  	setGenericAttribute(Integer.class, "size", val);
			return;
		}
	  size = val;
	}


	/**
	 * This attributes holds the format of the Blob.
	 */
	protected String format;

	
	/******************************************************************/
	/*                  getter and setter methods                     */
	/******************************************************************/

	
	@Override
	public String getFormat() {
		return getGenericAttribute(String.class, "format");
	}
	
	@Override
	public void setFormat(String val) {
		if (isProxy()) {
	  	setGenericAttribute(String.class, "format", val);
			return;
		}
	  format = val;
	}


	/*******************************************************************
	 *                  	 ERM method impl's	  		                     *
	 *******************************************************************/

	/**
	 * This is the structure of the Blob, a list of Blobs.
	 */
	protected List<Blob> structure;

	
	/******************************************************************/
	/*                  getter and setter methods                     */
	/******************************************************************/

	
	@Override
	@SuppressWarnings("unchecked")
	public List<Blob> getStructure() {
		return (List<Blob>) getGenericAttribute(List.class, "structure");
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void setStructure(Collection val) {
		if (isProxy()) {
	  	setGenericAttribute(java.util.Collection.class, "structure", (List<Blob>)resolvePOIDs("structure", 
	  		org.bradetia.util.CollectionsHelper.deepCopy(val, List.class)));
			return;
		}
	  structure = val == null 
	  			  ? null 
	  			  : (List<Blob>)resolvePOIDs("structure", 
	  			  		org.bradetia.util.CollectionsHelper.deepCopy(val, List.class));
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void setStructure(POID oid, String container) {
		if (isProxy()) {
	  	setGenericAttribute(java.util.Collection.class, "structure", ((List<Blob>) resolveRefPath("structure", oid, container)));
			return;
		}
		structure = (List<Blob>) resolveRefPath("structure", oid, container);
	}

	/**
	 * Throws the given throwable without having to declare it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
