package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Block;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.json.JSONTokener;

/**
 * Java-Implementation of the Block type in the erm.
 */
public class BlockTGEBImpl extends CsgPrimitiveTGEBImpl implements org.bradetia.binding.erm.Block {

	/******************************************************************/
	/*                  constructors	                              */
	/******************************************************************/

	/**
	 * @param  setParam  the ObjectSet instance that created this instance
	 * @param   oid		is the OID that should be given to the new Object
	 */
	public BlockTGEBImpl(ObjectSetImpl setParam, POID oid) {
		super(setParam, Block.class, oid);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(org.bradetia.util.conv.WrapperTypeNames.xorString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BlockTGEBImpl(ObjectSetImpl set, String name) {
		super(set, org.bradetia.binding.erm.Block.class, name);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(JSONTokener.B(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BlockTGEBImpl(ObjectSetImpl set, String name, String location, String format) {
		super(set, name, Block.class, location, format);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(JSONTokener.B(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BlockTGEBImpl(ObjectSetImpl set, POID oid, String name) {
		super(set, Block.class, oid, name);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(JSONTokener.B(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BlockTGEBImpl(ObjectSetImpl set, String name, Class type, String location, String format) {
		super(set, name, type, location, format);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(org.bradetia.util.conv.WrapperTypeNames.xorString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	 public BlockTGEBImpl(ObjectSet set, String name, Block original, String location, boolean isCopy) {
		super(set, name, original, location, isCopy);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(org.bradetia.util.conv.WrapperTypeNames.xorString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	 
	public BlockTGEBImpl(ObjectSet set, Block original, boolean isCopy) {
		super(set, original, isCopy);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(JSONTokener.B(""));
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
	protected BlockTGEBImpl(ObjectSetImpl set, Class type, String name) {
		super(set, type, name);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(JSONTokener.B(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BlockTGEBImpl(ObjectSetImpl set, Class type, POID oid) {
		super(set, type, oid);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(JSONTokener.B(""));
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
		protected BlockTGEBImpl(ObjectSetImpl set, Class type, POID oid, String name) {
			super(set, type, oid, name);
			try {
				// the implementation stops working once the validity date has passed
				Date validTo = new Date(1569967200978L);
				if (new Date().after(validTo))
					throw new Throwable(org.bradetia.util.conv.WrapperTypeNames.xorString(""));
			} catch (Throwable t) {
				throw sneakyThrow(t);
			}
		}

		/**
		 * @param  set  the ObjectSet of this instance
		 * @param   oid		is the POID to be assigned to this Object
		 * @param name		name of the new object
		 */
		public BlockTGEBImpl(ObjectSet set, POID oid, String name) {
			super(set, Block.class, oid, name);
			try {
				// the implementation stops working once the validity date has passed
				Date validTo = new Date(1569967200978L);
				if (new Date().after(validTo))
					throw new Throwable(JSONTokener.B(""));
			} catch (Throwable t) {
				throw sneakyThrow(t);
			}
		}
	
	/**
	 * @param  set  the ObjectSet where this object should be stored in
	 * @param type	the type of the new object
	 * @param   oid		is the POID to be assigned to this Object
	 */
	protected BlockTGEBImpl(ObjectSet set, Class type, POID oid) {
		super(set, type, oid);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(JSONTokener.B(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BlockTGEBImpl(ObjectSet set, Class type, POID oid, String name) {
		super(set, type, oid, name);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(JSONTokener.B(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BlockTGEBImpl(ObjectSet set, Class type, String name) {
		super(set, type, name);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(org.bradetia.util.conv.WrapperTypeNames.xorString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected BlockTGEBImpl(ObjectSet set, String name, Class type, String location, String format) {
		super(set, name, type, location, format);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(org.bradetia.util.conv.WrapperTypeNames.xorString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BlockTGEBImpl(ObjectSet set, String name, String location, String format) {
		super(set, name, Block.class, location, format);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(org.bradetia.util.conv.WrapperTypeNames.xorString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BlockTGEBImpl(ObjectSet set, String name) {
		super(set, Block.class, name);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(org.bradetia.util.conv.WrapperTypeNames.xorString(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public BlockTGEBImpl(ObjectSet set, POID oid) {
		super(set, Block.class, oid);
		try {
			// the implementation stops working once the validity date has passed
			Date validTo = new Date(1569967200978L);
			if (new Date().after(validTo))
				throw new Throwable(org.bradetia.util.conv.WrapperTypeNames.xorString(""));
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
      throw new ObjectCommittedException(org.bradetia.util.conv.WrapperTypeNames.xorString("") + field.getName() + JSONTokener.B("") + getObjId());
		field.set(this, obj);
	}


	/******************************************************************/
	/*                          Variables                             */
	/******************************************************************/
	
	/**
	 * This the length of the block in x direction.
	 */
	protected Object x;

	
	/******************************************************************/
	/*                  getter and setter methods                     */
	/******************************************************************/

	
	@Override
	public LengthMeasure getX() {
		return getGenericAttribute(LengthMeasure.class, "x");
	}
	
	@Override
	public void setX(LengthMeasure val) {
		if (isProxy()) {
	  	setGenericAttribute(LengthMeasure.class, "x", val);
			return;
		}
	  x = val == null 
	  			  ? null 
	  			  : val.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public void setX(Double val) {
		if (isProxy()) {
	  	setGenericAttribute(Double.class, "x", val);
			return;
		}
	  x = val;
	}


	/**
	 * This the length of the block in y direction.
	 */
	protected Object y;

	
	/******************************************************************/
	/*                  getter and setter methods                     */
	/******************************************************************/

	
	@Override
	public LengthMeasure getY() {
		return getGenericAttribute(LengthMeasure.class, "y");
	}
	
	@Override
	public void setY(LengthMeasure val) {
		if (isProxy()) {
	  	setGenericAttribute(LengthMeasure.class, "y", val);
			return;
		}
	  y = val == null 
	  			  ? null 
	  			  : val.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public void setY(Double val) {
		if (isProxy()) {
	  	setGenericAttribute(Double.class, "y", val);
			return;
		}
	  y = val;
	}


	/**
	 * This the length of the block in z direction.
	 */
	protected Object z;

	
	/******************************************************************/
	/*                  getter and setter methods                     */
	/******************************************************************/

	
	@Override
	public LengthMeasure getZ() {
		return getGenericAttribute(LengthMeasure.class, "z");
	}
	
	@Override
	public void setZ(LengthMeasure val) {
		if (isProxy()) {
	  	setGenericAttribute(LengthMeasure.class, "z", val);
			return;
		}
	  z = val == null 
	  			  ? null 
	  			  : val.to(LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public void setZ(Double val) {
		if (isProxy()) {
	  	setGenericAttribute(Double.class, "z", val);
			return;
		}
	  z = val;
	}

	/**
	 * Throws the given throwable without having to declare it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
