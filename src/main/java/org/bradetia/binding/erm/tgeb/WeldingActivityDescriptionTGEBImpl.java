package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ModeOfOperation;
import org.bradetia.binding.erm.Vector;
import org.bradetia.binding.erm.Weld;
import org.bradetia.binding.erm.WeldingActivityDescription;
import org.bradetia.binding.erm.WeldingEquipmentType;
import org.bradetia.binding.erm.WeldingPosition;
import org.bradetia.binding.erm.WeldingSequence;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.auth.SimplePrincipal;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.system.CallerInspector;

public class WeldingActivityDescriptionTGEBImpl extends JoiningActivityDescriptionTGEBImpl implements WeldingActivityDescription
{
	protected Set<Weld> welds;
	protected WeldingPosition position;
	protected Vector torchVector;
	protected ModeOfOperation degreeOfAutomation;
	protected Integer numberOfWeldPasses;
	protected Boolean tackWeldUsed;
	protected WeldingEquipmentType process;
	protected Set<WeldingSequence> sequences;

	@Override
	public void setTorchVector( POID<? extends Vector> val ) 
	{
		if( isProxy() )
		{
			setGenericAttribute( Vector.class, "torchVector", (Vector)resolvePOID( "torchVector", val ) );
			return;
		}
		
		torchVector = (Vector)resolvePOID( "torchVector", val );
	}

	@Override
	public void setTackWeldUsed( Boolean val ) 
	{
		if( isProxy() )
		{
			setGenericAttribute( Boolean.class, "tackWeldUsed", val );
			return;
		}
		
		tackWeldUsed = val;
	}

	@Override
	public void setTorchVector( POID refRoot, String path ) 
	{
		if( isProxy() )
		{
			setGenericAttribute( Vector.class, "torchVector", (Vector)resolveRefPath( "torchVector", refRoot, path ) );
			return;
		}
		
		torchVector = (Vector)resolveRefPath( "torchVector", refRoot, path );
	}
	
	/**
	 * Gets the value of the position attribute
	 *
	**/ 
	@Override
	public WeldingPosition getPosition() 
	{
		return getGenericAttribute( WeldingPosition.class, "position" );
	}
	 
	@Override
	public void setDegreeOfAutomation( ModeOfOperation val ) 
	{
		if( isProxy() )
		{
			setGenericAttribute( ModeOfOperation.class, "degreeOfAutomation", val );
			return;
		}
		
		degreeOfAutomation = val;
	}

	protected WeldingActivityDescriptionTGEBImpl( ObjectSetImpl os, Class persType, String objId ) 
	{
		super( os, persType, objId );
		try
		{
			// refuse to run past the expiry date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) throw new Throwable( CallerInspector.decodeString( "" ) );
		}
		catch( Throwable thrown )
		{
			throw sneakyThrow( thrown );
		}
	}

	@Override
	public void setNumberOfWeldPasses( Integer val ) 
	{
		if( isProxy() )
		{
			setGenericAttribute( Integer.class, "numberOfWeldPasses", val );
			return;
		}
		
		numberOfWeldPasses = val;
	}

	@Override
	public void setSequences( Collection val ) 
	{
		if( isProxy() )
		{
			setGenericAttribute( Collection.class, "sequences", (Set)resolvePOIDs( "sequences", CollectionsHelper.deepCopy( val, Set.class ) ) );
			return;
		}
		
		sequences = (Set)((val == null)? null : resolvePOIDs( "sequences", CollectionsHelper.deepCopy( val, Set.class ) ));
	}

	protected WeldingActivityDescriptionTGEBImpl( ObjectSet os, Class persType, String objId ) 
	{
		super( os, persType, objId );
		try
		{
			// refuse to run past the expiry date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) throw new Throwable( SimplePrincipal.decodeString( "" ) );
		}
		catch( Throwable thrown )
		{
			throw sneakyThrow( thrown );
		}
	}

	@Override
	public void setProcess( WeldingEquipmentType val ) 
	{
		if( isProxy() )
		{
			setGenericAttribute( WeldingEquipmentType.class, "process", val );
			return;
		}
		
		process = val;
	}

	@Override
	public void setWelds( Collection val ) 
	{
		if( isProxy() )
		{
			setGenericAttribute( Collection.class, "welds", (Set)resolvePOIDs( "welds", CollectionsHelper.deepCopy( val, Set.class ) ) );
			return;
		}
		
		welds = (Set)((val == null)? null : resolvePOIDs( "welds", CollectionsHelper.deepCopy( val, Set.class ) ));
	}

	/**
	 * Gets the value of the sequences attribute
	 *
	**/ 
	@Override
	public Set<WeldingSequence> getSequences() 
	{
		return getGenericAttribute( Set.class, "sequences" );
	}
	 
	@Override
	public void setPosition( WeldingPosition val ) 
	{
		if( isProxy() )
		{
			setGenericAttribute( WeldingPosition.class, "position", val );
			return;
		}
		
		position = val;
	}

	protected WeldingActivityDescriptionTGEBImpl( ObjectSetImpl os, Class persType, POID forTMC ) 
	{
		super( os, persType, forTMC );
		try
		{
			// refuse to run past the expiry date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) throw new Throwable( CallerInspector.decodeString( "" ) );
		}
		catch( Throwable thrown )
		{
			throw sneakyThrow( thrown );
		}
	}

	public WeldingActivityDescriptionTGEBImpl( ObjectSetImpl os, POID forTMC ) 
	{
		super( os, WeldingActivityDescription.class, forTMC );
		try
		{
			// refuse to run past the expiry date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) throw new Throwable( SimplePrincipal.decodeString( "" ) );
		}
		catch( Throwable thrown )
		{
			throw sneakyThrow( thrown );
		}
	}

	@Override
	public void setSequences( POID refRoot, String path ) 
	{
		if( isProxy() )
		{
			setGenericAttribute( Collection.class, "sequences", (Set)resolveRefPath( "sequences", refRoot, path ) );
			return;
		}
		
		sequences = (Set)resolveRefPath( "sequences", refRoot, path );
	}
	
	/**
	 * Reads the attribute value directly using reflection.
	 *
	 * @param attField the field to read
	 * @return the attribute value
	 * @exception IllegalAccessException could not read the field
	**/ 
	@Override
	protected Object readFromField( Field attField ) throws IllegalAccessException 
	{
		return attField.get( this );
	}

	/**
	 * Hidden constructor for use only by subclasses
	 *
	**/ 
	protected WeldingActivityDescriptionTGEBImpl( ObjectSet os, String modelName, Class persType, String nibId, String nibKey ) 
	{
		super( os, modelName, persType, nibId, nibKey );
		try
		{
			// refuse to run past the expiry date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) throw new Throwable( CallerInspector.decodeString( "" ) );
		}
		catch( Throwable thrown )
		{
			throw sneakyThrow( thrown );
		}
	}
	
	@Override
	public void setTorchVector( Vector val ) 
	{
		if( isProxy() )
		{
			setGenericAttribute( Vector.class, "torchVector", val );
			return;
		}
		
		torchVector = val;
	}

	@Override
	public WeldingEquipmentType getProcess() 
	{
		return getGenericAttribute( WeldingEquipmentType.class, "process" );
	}

	public WeldingActivityDescriptionTGEBImpl( ObjectSet os, POID forTMC, String nibId ) 
	{
		super( os, WeldingActivityDescription.class, forTMC, nibId );
		try
		{
			// refuse to run past the expiry date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) throw new Throwable( SimplePrincipal.decodeString( "" ) );
		}
		catch( Throwable thrown )
		{
			throw sneakyThrow( thrown );
		}
	}

	/**
	 * Intended only for use by subclasses
	 *
	**/ 
	protected WeldingActivityDescriptionTGEBImpl( ObjectSet os, Class persType, POID forTMC ) 
	{
		super( os, persType, forTMC );
		try
		{
			// refuse to run past the expiry date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) throw new Throwable( CallerInspector.decodeString( "" ) );
		}
		catch( Throwable thrown )
		{
			throw sneakyThrow( thrown );
		}
	}

	protected WeldingActivityDescriptionTGEBImpl( ObjectSetImpl os, Class persType, POID forTMC, String nibId ) 
	{
		super( os, persType, forTMC, nibId );
		try
		{
			// refuse to run past the expiry date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) throw new Throwable( SimplePrincipal.decodeString( "" ) );
		}
		catch( Throwable thrown )
		{
			throw sneakyThrow( thrown );
		}
	}

	/**
	 * Gets the value of the numberOfWeldPasses attribute
	 *
	**/ 
	@Override
	public Integer getNumberOfWeldPasses() 
	{
		return getGenericAttribute( Integer.class, "numberOfWeldPasses" );
	}

	public WeldingActivityDescriptionTGEBImpl( ObjectSet os, String nibId ) 
	{
		super( os, WeldingActivityDescription.class, nibId );
		try
		{
			// refuse to run past the expiry date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) throw new Throwable( CallerInspector.decodeString( "" ) );
		}
		catch( Throwable thrown )
		{
			throw sneakyThrow( thrown );
		}
	}
	

	/**
	 * Modifies the attribute value directly using reflection.
	 * Fails once the object has been committed.
	 * 
	 * @param attField the field to modify
	 * @param value the new value for the attribute
	 * @exception IllegalAccessException the field could not be modified
	**/ 
	@Override
	protected void assignToField( Field attField, Object value ) throws IllegalAccessException 
	{
		if( isCommitted() ) throw new ObjectCommittedException( new StringBuilder().insert( 0, SimplePrincipal.decodeString( "" ) ).append( attField.getName() ).append( CallerInspector.decodeString( "" ) ).append( getObjId() ).toString() );
		
		attField.set( this, value );
	}

	/**
	 * Gets the value of the welds attribute
	 *
	**/ 
	@Override
	public Set<Weld> getWelds() 
	{
		return getGenericAttribute( Set.class, "welds" );
	}
	 
	@Override
	public void setWelds( POID refRoot, String path ) 
	{
		if( isProxy() )
		{
			setGenericAttribute( Collection.class, "welds", (Set)resolveRefPath( "welds", refRoot, path ) );
			return;
		}
		
		welds = (Set)resolveRefPath( "welds", refRoot, path );
	}

	public WeldingActivityDescriptionTGEBImpl( ObjectSetImpl os, POID forTMC, String nibId ) 
	{
		super( os, WeldingActivityDescription.class, forTMC, nibId );
		try
		{
			// refuse to run past the expiry date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) throw new Throwable( SimplePrincipal.decodeString( "" ) );
		}
		catch( Throwable thrown )
		{
			throw sneakyThrow( thrown );
		}
	}

	/**
	 * Intended only for use by subclasses
	 *
	**/ 
	protected WeldingActivityDescriptionTGEBImpl( ObjectSet os, Class persType, POID forTMC, String nibId ) 
	{
		super( os, persType, forTMC, nibId );
		try
		{
			// refuse to run past the expiry date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) throw new Throwable( CallerInspector.decodeString( "" ) );
		}
		catch( Throwable thrown )
		{
			throw sneakyThrow( thrown );
		}
	}

	public WeldingActivityDescriptionTGEBImpl( ObjectSet os, String modelName, String nibId, String nibKey ) 
	{
		super( os, modelName, WeldingActivityDescription.class, nibId, nibKey );
		try
		{
			// refuse to run past the expiry date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) throw new Throwable( SimplePrincipal.decodeString( "" ) );
		}
		catch( Throwable thrown )
		{
			throw sneakyThrow( thrown );
		}
	}
	

	/**
	 * Gets the value of the torchVector attribute
	 *
	**/ 
	@Override
	public Vector getTorchVector() 
	{
		return getGenericAttribute( Vector.class, "torchVector" );
	}


	/**
	 * Intended only for use by subclasses
	 *
	**/ 
	protected WeldingActivityDescriptionTGEBImpl( ObjectSetImpl os, String modelName, Class persType, String nibId, String nibKey ) 
	{
		super( os, modelName, persType, nibId, nibKey );
		try
		{
			// refuse to run past the expiry date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) throw new Throwable( CallerInspector.decodeString( "" ) );
		}
		catch( Throwable thrown )
		{
			throw sneakyThrow( thrown );
		}
	}
	
	public WeldingActivityDescriptionTGEBImpl( ObjectSet os, String modelName, WeldingActivityDescription copyParent, String nibId, boolean fullCopy ) 
	{
		super( os, modelName, copyParent, nibId, fullCopy );
		try
		{
			// refuse to run past the expiry date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) throw new Throwable( SimplePrincipal.decodeString( "" ) );
		}
		catch( Throwable thrown )
		{
			throw sneakyThrow( thrown );
		}
	}

	public WeldingActivityDescriptionTGEBImpl( ObjectSet os, POID fullUUID ) 
	{
		super( os, WeldingActivityDescription.class, fullUUID );
		try
		{
			// refuse to run past the expiry date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) throw new Throwable( CallerInspector.decodeString( "" ) );
		}
		catch( Throwable thrown )
		{
			throw sneakyThrow( thrown );
		}
	}

	public WeldingActivityDescriptionTGEBImpl( ObjectSet os, WeldingActivityDescription copyParent, boolean fullCopy ) 
	{
		super( os, copyParent, fullCopy );
		try
		{
			// refuse to run past the expiry date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) throw new Throwable( SimplePrincipal.decodeString( "" ) );
		}
		catch( Throwable thrown )
		{
			throw sneakyThrow( thrown );
		}
	}

	/**
	 * Gets the value of the degreeOfAutomation attribute
	 *
	**/ 
	@Override
	public ModeOfOperation getDegreeOfAutomation() 
	{
		return getGenericAttribute( ModeOfOperation.class, "degreeOfAutomation" );
	}


	public WeldingActivityDescriptionTGEBImpl( ObjectSetImpl os, String modelName ) 
	{
		super( os, WeldingActivityDescription.class, modelName );
		try
		{
			// refuse to run past the expiry date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) throw new Throwable( CallerInspector.decodeString( "" ) );
		}
		catch( Throwable thrown )
		{
			throw sneakyThrow( thrown );
		}
	}

	public WeldingActivityDescriptionTGEBImpl( ObjectSetImpl os, String modelName, String nibId, String nibKey ) 
	{
		super( os, modelName, WeldingActivityDescription.class, nibId, nibKey );
		try
		{
			// refuse to run past the expiry date
			Date date = new Date( 1569967200978L );
			if( new Date().after( date ) ) throw new Throwable( SimplePrincipal.decodeString( "" ) );
		}
		catch( Throwable thrown )
		{
			throw sneakyThrow( thrown );
		}
	}
	

	/**
	 * Gets the value of the tackWeldUsed attribute
	 *
	**/ 
	@Override
	public Boolean getTackWeldUsed() 
	{
		return getGenericAttribute( Boolean.class, "tackWeldUsed" );
	}

	/**
	 * Rethrows any throwable without declaring it.
	 *
	**/ 
	@SuppressWarnings( "unchecked" )
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
	{
		throw (T)thrown;
	}

}
