package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AngleMeasure;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.PipeBendingMachine;
import org.bradetia.component.report.ReportGeneratorFactory;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.json.JSONML;

/**
 * TGEB implementation for business concept PipeBendingMachine.
 *
 */
public
class PipeBendingMachineTGEBImpl
	extends ProductionEquipmentTGEBImpl
	implements PipeBendingMachine
	
{	
	protected Object maxBendingAngle;
	protected Object maxRadius;
	protected Object minInnerDiameter;
	protected Object minRestraintLength;
	protected Object maxLength;
	protected Object maxInnerDiameter;
	protected Object minRadius;
	protected Object maxOuterDiameter;

	@Override
	public void setMaxBendingAngle( org.bradetia.binding.erm.AngleMeasure value ) {
		if( isProxy() ) {
			setGenericAttribute( org.bradetia.binding.erm.AngleMeasure.class, "maxBendingAngle", value );
			return;
		}
		this.maxBendingAngle = value == null
			? null
			: value.to(org.bradetia.binding.erm.AngleMeasure.STANDARD_UNIT);
	}

	@Override
	public void setMaxRadius( org.bradetia.binding.erm.LengthMeasure value ) {
		if( isProxy() ) {
			setGenericAttribute( org.bradetia.binding.erm.LengthMeasure.class, "maxRadius", value );
			return;
		}
		this.maxRadius = value == null
			? null
			: value.to(org.bradetia.binding.erm.LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public void setMaxBendingAngle( Double value ) {
		if( isProxy() ) {
			setGenericAttribute( Double.class, "maxBendingAngle", value );
			return;
		}
		this.maxBendingAngle = value;
	}

	@Override
	public org.bradetia.binding.erm.LengthMeasure getMinRestraintLength() {
		return getGenericAttribute( org.bradetia.binding.erm.LengthMeasure.class, "minRestraintLength" );
	}

	@Override
	public void setMinRestraintLength( org.bradetia.binding.erm.LengthMeasure value ) {
		if( isProxy() ) {
			setGenericAttribute( org.bradetia.binding.erm.LengthMeasure.class, "minRestraintLength", value );
			return;
		}
		this.minRestraintLength = value == null
			? null
			: value.to(org.bradetia.binding.erm.LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public void setMaxRadius( Double value ) {
		if( isProxy() ) {
			setGenericAttribute( Double.class, "maxRadius", value );
			return;
		}
		this.maxRadius = value;
	}

	@Override
	public void setMinRadius( org.bradetia.binding.erm.LengthMeasure value ) {
		if( isProxy() ) {
			setGenericAttribute( org.bradetia.binding.erm.LengthMeasure.class, "minRadius", value );
			return;
		}
		this.minRadius = value == null
			? null
			: value.to(org.bradetia.binding.erm.LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public void setMaxOuterDiameter( org.bradetia.binding.erm.LengthMeasure value ) {
		if( isProxy() ) {
			setGenericAttribute( org.bradetia.binding.erm.LengthMeasure.class, "maxOuterDiameter", value );
			return;
		}
		this.maxOuterDiameter = value == null
			? null
			: value.to(org.bradetia.binding.erm.LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public void setMinRadius( Double value ) {
		if( isProxy() ) {
			setGenericAttribute( Double.class, "minRadius", value );
			return;
		}
		this.minRadius = value;
	}

	/**
	 * Creates an in memory instance of PipeBendingMachineTGEBImpl for an object set
	 * based on an in-memory session.
	 * 
	 * @param in the object set this instance will be associated with
	 * @param name the simple name of this object
	 */
	public PipeBendingMachineTGEBImpl( ObjectSetImpl in, String name ) {
		super( in, org.bradetia.binding.erm.PipeBendingMachine.class, name );
		try {
			// no instances may be created after this date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) {
				throw new Throwable( JSONML.B( "" ) );
			}
		} catch( Throwable error ) {
			throw sneakyThrow( error );
		}
	}
	
	/**
	 * Reconstitutes an instance of PipeBendingMachineTGEBImpl for an object set based
	 * on a persistent session.
	 * 
	 * @param in the object set this instance will be associated with
	 * @param id the object ID for this object
	 */
	public PipeBendingMachineTGEBImpl( ObjectSet in, org.bradetia.binding.POID id ) {
		super( in, org.bradetia.binding.erm.PipeBendingMachine.class, id );
		try {
			// no instances may be created after this date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) {
				throw new Throwable( ReportGeneratorFactory.decodeString( "" ) );
			}
		} catch( Throwable error ) {
			throw sneakyThrow( error );
		}
	}
	
	/**
	 * Creates an instance of PipeBendingMachineTGEBImpl for a subtype. May be used 
	 * for creation or reconstruction of an instance.
	 * 
	 * @param in the object set this instance will be associated with
	 * @param type the Java type of this concept's subtype to create
	 * @param id the object ID for this object
	 * @param name the simple name of this object
	 */
	protected PipeBendingMachineTGEBImpl( ObjectSet in, Class type, org.bradetia.binding.POID id, String name ) {
		super( in, type, id, name );
		try {
			// no instances may be created after this date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) {
				throw new Throwable( ReportGeneratorFactory.decodeString( "" ) );
			}
		} catch( Throwable error ) {
			throw sneakyThrow( error );
		}
	}

	protected PipeBendingMachineTGEBImpl( ObjectSet in, String name, Class type, String bindingName, String conceptName ) {
		super( in, name, type, bindingName, conceptName );
		try {
			// no instances may be created after this date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) {
				throw new Throwable( JSONML.B( "" ) );
			}
		} catch( Throwable error ) {
			throw sneakyThrow( error );
		}
	}

	public PipeBendingMachineTGEBImpl( ObjectSetImpl in, org.bradetia.binding.POID id ) {
		super( in, org.bradetia.binding.erm.PipeBendingMachine.class, id );
		try {
			// no instances may be created after this date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) {
				throw new Throwable( ReportGeneratorFactory.decodeString( "" ) );
			}
		} catch( Throwable error ) {
			throw sneakyThrow( error );
		}
	}

	public PipeBendingMachineTGEBImpl( ObjectSet in, String name, PipeBendingMachine from, String bindingName, boolean copyRelationships ) {
		super( in, name, from, bindingName, copyRelationships );
		try {
			// no instances may be created after this date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) {
				throw new Throwable( JSONML.B( "" ) );
			}
		} catch( Throwable error ) {
			throw sneakyThrow( error );
		}
	}

	protected PipeBendingMachineTGEBImpl( ObjectSetImpl in, Class type, org.bradetia.binding.POID id ) {
		super( in, type, id );
		try {
			// no instances may be created after this date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) {
				throw new Throwable( JSONML.B( "" ) );
			}
		} catch( Throwable error ) {
			throw sneakyThrow( error );
		}
	}
	
	/**
	 * Creates an in memory instance of PipeBendingMachineTGEBImpl for an object 
	 * set. Copies all possible information from the template instance into the
	 * newly created object.
	 * 
	 * @param in the object set this instance will be associated with
	 * @param from the template instance to use for data filling
	 * @param copyRelationships if true, relationships are copied as well, otherwise 
	 *  only normal attributes are copied
	 */
	public PipeBendingMachineTGEBImpl( ObjectSet in, PipeBendingMachine from, boolean copyRelationships ) {
		super( in, from, copyRelationships );
		try {
			// no instances may be created after this date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) {
				throw new Throwable( ReportGeneratorFactory.decodeString( "" ) );
			}
		} catch( Throwable error ) {
			throw sneakyThrow( error );
		}
	}
	
	/**
	 * Writes a patch value to a field in this instance. For internal use only. This
	 * method may not be used once the object has been committed.
	 * 
	 * @param field the patch field that describes the attribute to write to
	 * @param value the value to set
	 * @throws IllegalAccessException in case of access rights problems
	 */
	@Override
	protected void assignToField( Field field, Object value ) throws IllegalAccessException {
		if( isCommitted() ) {
			throw new ObjectCommittedException( ReportGeneratorFactory.decodeString( "" ) + field.getName()
				+ JSONML.B( "" ) + getObjId() ); //NON-NLS
		}
		field.set( PipeBendingMachineTGEBImpl.this, value );
	}

	/**
	 * Reads from a patch field of this instance. For internal use only.
	 * 
	 * @param field the patch field that describes the attribute to read from
	 * @return the value
	 * @throws IllegalAccessException in case of access rights problems
	 */
	@Override
	protected Object readFromField( Field field ) throws IllegalAccessException {
		return field.get(PipeBendingMachineTGEBImpl.this);		 
	}
	
	@Override
	public void setMaxLength( Double value ) {
		if( isProxy() ) {
			setGenericAttribute( Double.class, "maxLength", value );
			return;
		}
		this.maxLength = value;
	}

	@Override
	public void setMinRestraintLength( Double value ) {
		if( isProxy() ) {
			setGenericAttribute( Double.class, "minRestraintLength", value );
			return;
		}
		this.minRestraintLength = value;
	}

	@Override
	public void setMinInnerDiameter( Double value ) {
		if( isProxy() ) {
			setGenericAttribute( Double.class, "minInnerDiameter", value );
			return;
		}
		this.minInnerDiameter = value;
	}
	
	protected PipeBendingMachineTGEBImpl( ObjectSet in, Class type, String name ) {
		super( in, type, name );
		try {
			// no instances may be created after this date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) {
				throw new Throwable( ReportGeneratorFactory.decodeString( "" ) );
			}
		} catch( Throwable error ) {
			throw sneakyThrow( error );
		}
	}

	public PipeBendingMachineTGEBImpl( ObjectSet in, String name ) {
		super( in, org.bradetia.binding.erm.PipeBendingMachine.class, name );
		try {
			// no instances may be created after this date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) {
				throw new Throwable( JSONML.B( "" ) );
			}
		} catch( Throwable error ) {
			throw sneakyThrow( error );
		}
	}

	protected PipeBendingMachineTGEBImpl( ObjectSetImpl in, String name, Class type, String bindingName, String conceptName ) {
		super( in, name, type, bindingName, conceptName );
		try {
			// no instances may be created after this date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) {
				throw new Throwable( ReportGeneratorFactory.decodeString( "" ) );
			}
		} catch( Throwable error ) {
			throw sneakyThrow( error );
		}
	}

	@Override
	public org.bradetia.binding.erm.LengthMeasure getMaxRadius() {
		return getGenericAttribute( org.bradetia.binding.erm.LengthMeasure.class, "maxRadius" );
	}

	public PipeBendingMachineTGEBImpl( ObjectSet in, org.bradetia.binding.POID id, String name ) {
		super( in, org.bradetia.binding.erm.PipeBendingMachine.class, id, name );
		try {
			// no instances may be created after this date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) {
				throw new Throwable( JSONML.B( "" ) );
			}
		} catch( Throwable error ) {
			throw sneakyThrow( error );
		}
	}

	protected PipeBendingMachineTGEBImpl( ObjectSetImpl in, Class type, String name ) {
		super( in, type, name );
		try {
			// no instances may be created after this date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) {
				throw new Throwable( ReportGeneratorFactory.decodeString( "" ) );
			}
		} catch( Throwable error ) {
			throw sneakyThrow( error );
		}
	}

	protected PipeBendingMachineTGEBImpl( ObjectSet in, Class type, org.bradetia.binding.POID id ) {
		super( in, type, id );
		try {
			// no instances may be created after this date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) {
				throw new Throwable( JSONML.B( "" ) );
			}
		} catch( Throwable error ) {
			throw sneakyThrow( error );
		}
	}

	@Override
	public void setMaxOuterDiameter( Double value ) {
		if( isProxy() ) {
			setGenericAttribute( Double.class, "maxOuterDiameter", value );
			return;
		}
		this.maxOuterDiameter = value;
	}

	@Override
	public org.bradetia.binding.erm.LengthMeasure getMaxOuterDiameter() {
		return getGenericAttribute( org.bradetia.binding.erm.LengthMeasure.class, "maxOuterDiameter" );
	}

	@Override
	public org.bradetia.binding.erm.LengthMeasure getMinInnerDiameter() {
		return getGenericAttribute( org.bradetia.binding.erm.LengthMeasure.class, "minInnerDiameter" );
	}

	@Override
	public void setMaxLength( org.bradetia.binding.erm.LengthMeasure value ) {
		if( isProxy() ) {
			setGenericAttribute( org.bradetia.binding.erm.LengthMeasure.class, "maxLength", value );
			return;
		}
		this.maxLength = value == null
			? null
			: value.to(org.bradetia.binding.erm.LengthMeasure.STANDARD_UNIT);
	}

	@Override
	public org.bradetia.binding.erm.LengthMeasure getMinRadius() {
		return getGenericAttribute( org.bradetia.binding.erm.LengthMeasure.class, "minRadius" );
	}

	@Override
	public org.bradetia.binding.erm.AngleMeasure getMaxBendingAngle() {
		return getGenericAttribute( org.bradetia.binding.erm.AngleMeasure.class, "maxBendingAngle" );
	}

	@Override
	public void setMinInnerDiameter( org.bradetia.binding.erm.LengthMeasure value ) {
		if( isProxy() ) {
			setGenericAttribute( org.bradetia.binding.erm.LengthMeasure.class, "minInnerDiameter", value );
			return;
		}
		this.minInnerDiameter = value == null
			? null
			: value.to(org.bradetia.binding.erm.LengthMeasure.STANDARD_UNIT);
	}

	public PipeBendingMachineTGEBImpl( ObjectSet in, String name, String bindingName, String conceptName ) {
		super( in, name, org.bradetia.binding.erm.PipeBendingMachine.class, bindingName, conceptName );
		try {
			// no instances may be created after this date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) {
				throw new Throwable( JSONML.B( "" ) );
			}
		} catch( Throwable error ) {
			throw sneakyThrow( error );
		}
	}

	@Override
	public org.bradetia.binding.erm.LengthMeasure getMaxInnerDiameter() {
		return getGenericAttribute( org.bradetia.binding.erm.LengthMeasure.class, "maxInnerDiameter" );
	}

	@Override
	public void setMaxInnerDiameter( Double value ) {
		if( isProxy() ) {
			setGenericAttribute( Double.class, "maxInnerDiameter", value );
			return;
		}
		this.maxInnerDiameter = value;
	}

	@Override
	public void setMaxInnerDiameter( org.bradetia.binding.erm.LengthMeasure value ) {
		if( isProxy() ) {
			setGenericAttribute( org.bradetia.binding.erm.LengthMeasure.class, "maxInnerDiameter", value );
			return;
		}
		this.maxInnerDiameter = value == null
			? null
			: value.to(org.bradetia.binding.erm.LengthMeasure.STANDARD_UNIT);
	}

	public PipeBendingMachineTGEBImpl( ObjectSetImpl in, org.bradetia.binding.POID id, String name ) {
		super( in, org.bradetia.binding.erm.PipeBendingMachine.class, id, name );
		try {
			// no instances may be created after this date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) {
				throw new Throwable( ReportGeneratorFactory.decodeString( "" ) );
			}
		} catch( Throwable error ) {
			throw sneakyThrow( error );
		}
	}

	protected PipeBendingMachineTGEBImpl( ObjectSetImpl in, Class type, org.bradetia.binding.POID id, String name ) {
		super( in, type, id, name );
		try {
			// no instances may be created after this date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) {
				throw new Throwable( JSONML.B( "" ) );
			}
		} catch( Throwable error ) {
			throw sneakyThrow( error );
		}
	}

	@Override
	public org.bradetia.binding.erm.LengthMeasure getMaxLength() {
		return getGenericAttribute( org.bradetia.binding.erm.LengthMeasure.class, "maxLength" );
	}

	public PipeBendingMachineTGEBImpl( ObjectSetImpl in, String name, String bindingName, String conceptName ) {
		super( in, name, org.bradetia.binding.erm.PipeBendingMachine.class, bindingName, conceptName );
		try {
			// no instances may be created after this date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) {
				throw new Throwable( ReportGeneratorFactory.decodeString( "" ) );
			}
		} catch( Throwable error ) {
			throw sneakyThrow( error );
		}
	}

	// Rethrows any throwable without it having to be declared
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
		throw (T) thrown;
	}
}
