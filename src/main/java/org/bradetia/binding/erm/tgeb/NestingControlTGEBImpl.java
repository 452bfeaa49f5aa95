package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AngleMeasure;
import org.bradetia.binding.erm.NestingControl;
import org.bradetia.binding.erm.Part;
import org.bradetia.binding.erm.PriorityType;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.TypeNotImplementedException;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.system.CallerInspector;

public class NestingControlTGEBImpl
	extends EarlyBoundObjectTGEBImpl
	implements NestingControl 
{

	/***********************************************************************
	 *
	 * Constuctors
	 * 
	 ***********************************************************************/

	public NestingControlTGEBImpl(ObjectSetImpl objectSet, POID objectID) 
	{
		super(objectSet, NestingControl.class, objectID);
		try
		{
			// stops working after a fixed expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}

    protected NestingControlTGEBImpl(ObjectSetImpl objectSet, Class objectIF, POID objectID) 
	{
		super(objectSet, objectIF, objectID);
		try
		{
			// stops working after a fixed expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}

	protected NestingControlTGEBImpl(ObjectSetImpl objectSet, String inSystem, Class objectIF, String storeIn, String objId) 
	{
		super(objectSet, inSystem, objectIF, storeIn, objId);
		try
		{
			// stops working after a fixed expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}

	public NestingControlTGEBImpl(ObjectSet objectSet,String inSystem, NestingControl model, String storeIn, boolean shallow) 
	{
		super(objectSet, inSystem, model, storeIn, shallow);
		try
		{
			// stops working after a fixed expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(CallerInspector.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}

	public NestingControlTGEBImpl(ObjectSet objectSet, NestingControl model, boolean shallow) 
	{
		super(objectSet, model, shallow);
		try
		{
			// stops working after a fixed expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(CallerInspector.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}

	protected NestingControlTGEBImpl(ObjectSetImpl objectSet, Class objectIF, POID objectID, String storeIn) 
	{
		super(objectSet, objectIF, objectID, storeIn);
		try
		{
			// stops working after a fixed expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(CallerInspector.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}

	protected NestingControlTGEBImpl(ObjectSet objectSet, String inSystem, Class objectIF, String storeIn, String objectId) 
	{
		super(objectSet, inSystem, objectIF, storeIn, objectId);
		try
		{
			// stops working after a fixed expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(CallerInspector.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}

	public NestingControlTGEBImpl(ObjectSet objectSet, String inSystem, String objectId, String storeIn) 
	{
		super(objectSet, inSystem, NestingControl.class, objectId, storeIn);
		try
		{
			// stops working after a fixed expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}

	public NestingControlTGEBImpl(ObjectSet objectSet, String objectType) 
	{
		super(objectSet, NestingControl.class, objectType);
		try
		{
			// stops working after a fixed expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}

	protected NestingControlTGEBImpl(ObjectSet objectSet, Class objectIF, String objectId) 
	{
		super(objectSet, objectIF, objectId);
		try
		{
			// stops working after a fixed expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(CallerInspector.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}

	protected NestingControlTGEBImpl(ObjectSetImpl objectSet, Class objectIF, String objectId) 
	{
		super(objectSet, objectIF, objectId);
		try
		{
			// stops working after a fixed expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(CallerInspector.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}

	public NestingControlTGEBImpl(ObjectSet objectSet, POID objectID) 
	{
		super(objectSet, NestingControl.class, objectID);
		try
		{
			// stops working after a fixed expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}

	public NestingControlTGEBImpl(ObjectSet objectSet, POID objectID, String storeIn) 
	{
		super(objectSet, NestingControl.class, objectID, storeIn);
		try
		{
			// stops working after a fixed expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(CallerInspector.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}

	public NestingControlTGEBImpl(ObjectSetImpl objectSet, String objectId) 
	{
		super(objectSet, NestingControl.class, objectId);
		try
		{
			// stops working after a fixed expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}

	public NestingControlTGEBImpl(ObjectSetImpl objectSet, POID objectID, String storeIn) 
	{
		super(objectSet, NestingControl.class, objectID, storeIn);
		try
		{
			// stops working after a fixed expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(CallerInspector.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}

	public NestingControlTGEBImpl(ObjectSetImpl objectSet, String inSystem, String objectId, String storeIn) 
	{
		super(objectSet, inSystem, NestingControl.class, objectId, storeIn);
		try
		{
			// stops working after a fixed expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(CallerInspector.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}

	protected NestingControlTGEBImpl(ObjectSet objectSet, Class objectIF, POID objectID, String storeIn) 
	{
		super(objectSet, objectIF, objectID, storeIn);
		try
		{
			// stops working after a fixed expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}

	protected NestingControlTGEBImpl(ObjectSet objectSet, Class objectIF, POID objectID) 
	{
		super(objectSet, objectIF, objectID);
		try
		{
			// stops working after a fixed expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
			{
				throw new Throwable(TypeNotImplementedException.decode(""));
			}
		}
		catch (Throwable error)
		{
			throw sneakyThrow(error);
		}
	}

    /**
     * This is the getter access to the attribute
     * <b>mayMirrorXY</b>.
     * <p/>
     * Switch to allow mirrorXY if needed
     */
	@Override
	public Boolean getMayMirrorXY() {
		return this.getGenericAttribute(Boolean.class, "mayMirrorXY");
	}
	
    /**
     * This is the setter access to the attribute
     * <b>ignoreBevelling</b>.
     * <p/>
     * Flag to turn off any bevelling
     */
	@Override
	public void setIgnoreBevelling(Boolean ignoreBevelling) 
	{
		if (isProxy())
		{
			this.setGenericAttribute(Boolean.class, "ignoreBevelling", ignoreBevelling);
		}
		else
		{
			this.ignoreBevelling = ignoreBevelling;
		}
	}
	
    /**
     * This is the setter access to the attribute
     * <b>mayMirrorXY</b>.
     * <p/>
     * Switch to allow mirrorXY if needed
     */
	@Override
	public void setMayMirrorXY(Boolean mayMirrorXY) 
	{
		if (isProxy())
		{
			this.setGenericAttribute(Boolean.class, "mayMirrorXY", mayMirrorXY);
		}
		else
		{
			this.mayMirrorXY = mayMirrorXY;
		}
	}
	
    /**
     * This is the setter access to the attribute
     * <b>mayMirrorY</b>.
     * <p/>
     * Switch to allow mirrorY if needed
     */
	@Override
	public void setMayMirrorY(Boolean mayMirrorY) 
	{
		if (isProxy())
		{
			this.setGenericAttribute(Boolean.class, "mayMirrorY", mayMirrorY);
		}
		else
		{
			this.mayMirrorY = mayMirrorY;
		}
	}

    /**
     * This is the setter access to the attribute
     * <b>forObject</b>.
     * <p/>
     * Nesting Control Part Association
     */
	@Override
	public void setForObject(Part forObject) 
	{
		if (isProxy())
		{
			this.setGenericAttribute(Part.class, "forObject", forObject);
		}
		else
		{
			this.forObject = forObject;
		}
	}

	@Override
	public PriorityType getNestingPriority() {
		return this.getGenericAttribute(PriorityType.class, "nestingPriority");
	}

    /**
     * This is the setter access to the attribute
     * <b>rotateEndAngle</b>.
     * <p/>
     * End limit for rotation of part
     */
	@Override
	public void setRotateEndAngle(AngleMeasure rotateEndAngle) 
	{
		if (isProxy())
		{
			this.setGenericAttribute(AngleMeasure.class, "rotateEndAngle", rotateEndAngle);
		}
		else
		{
			this.rotateEndAngle = rotateEndAngle == null ? null : rotateEndAngle.to(AngleMeasure.STANDARD_UNIT);
		}
	}

    /**
     * This is the setter access to the attribute
     * <b>ignoreMarking</b>.
     * <p/>
     * Flag to turn off any marking
     */
	@Override
	public void setIgnoreMarking(Boolean ignoreMarking) 
	{
		if (isProxy())
		{
			this.setGenericAttribute(Boolean.class, "ignoreMarking", ignoreMarking);
		}
		else
		{
			this.ignoreMarking = ignoreMarking;
		}
	}

    /**
     * This is the getter access to the attribute
     * <b>rotateStartAngle</b>.
     * <p/>
     * Beginning limit for rotation of part
     */
	@Override
	public AngleMeasure getRotateStartAngle() {
		return this.getGenericAttribute(AngleMeasure.class, "rotateStartAngle");
	}

    /**
     * This is the setter access to the attribute
     * <b>nestingIdentifier</b>.
     * <p/>
     * Identifier for nesting
     */
	@Override
	public void setNestingIdentifier(String nestingIdentifier) 
	{
		if (isProxy())
		{
			this.setGenericAttribute(String.class, "nestingIdentifier", nestingIdentifier);
		}
		else
		{
			this.nestingIdentifier = nestingIdentifier;
		}
	}

    /**
     * This is the setter access to the attribute
     * <b>mayMirrorX</b>.
     * <p/>
     * Switch to allow mirrorX if needed
     */
	@Override
	public void setMayMirrorX(Boolean mayMirrorX) 
	{
		if (isProxy())
		{
			this.setGenericAttribute(Boolean.class, "mayMirrorX", mayMirrorX);
		}
		else
		{
			this.mayMirrorX = mayMirrorX;
		}
	}

    /**
     * This is the getter access to the attribute
     * <b>ignoreMarking</b>.
     * <p/>
     * Flag to turn off any marking
     */
	@Override
	public Boolean getIgnoreMarking() {
		return this.getGenericAttribute(Boolean.class, "ignoreMarking");
	}

    /**
     * This is the setter access to the attribute
     * <b>ignoreChamfering</b>.
     * <p/>
     * Flag to indicate if the part's chamfer should be ignored
     */
	@Override
	public void setIgnoreChamfering(Boolean ignoreChamfering) 
	{
		if (isProxy())
		{
			this.setGenericAttribute(Boolean.class, "ignoreChamfering", ignoreChamfering);
		}
		else
		{
			this.ignoreChamfering = ignoreChamfering;
		}
	}

    /**
     * This is the getter access to the attribute
     * <b>forObject</b>.
     * <p/>
     * Nesting Control Part Association
     */
	@Override
	public Part getForObject() {
		return this.getGenericAttribute(Part.class, "forObject");
	}

    /**
     * This is the setter access to the attribute
     * <b>nestingPriority</b>.
     * <p/>
     * Nesting priority
     */
	@Override
	public void setNestingPriority(PriorityType nestingPriority) 
	{
		if (isProxy())
		{
			this.setGenericAttribute(PriorityType.class, "nestingPriority", nestingPriority);
		}
		else
		{
			this.nestingPriority = nestingPriority;
		}
	}

    /**
     * This is the getter access to the attribute
     * <b>ignoreChamfering</b>.
     * <p/>
     * Flag to indicate if the part's chamfer should be ignored
     */
	@Override
	public Boolean getIgnoreChamfering() {
		return this.getGenericAttribute(Boolean.class, "ignoreChamfering");
	}

    /**
     * This is the setter access to the attribute
     * <b>rotateEndAngle</b>.
     * <p/>
     * End limit for rotation of part
     */
	@Override
	public void setRotateEndAngle(Double rotateEndAngle) 
	{
		if (isProxy())
		{
			this.setGenericAttribute(Double.class, "rotateEndAngle", rotateEndAngle);
		}
		else
		{
			this.rotateEndAngle = rotateEndAngle;
		}
	}

    /**
     * This is the getter access to the attribute
     * <b>ignoreBevelling</b>.
     * <p/>
     * Flag to turn off any bevelling
     */
	@Override
	public Boolean getIgnoreBevelling() {
		return this.getGenericAttribute(Boolean.class, "ignoreBevelling");
	}

    /**
     * This is the getter access to the attribute
     * <b>turnForProduction</b>.
     * <p/>
     * Flag to indicate to turn part for production
     */
	@Override
	public Boolean getTurnForProduction() {
		return this.getGenericAttribute(Boolean.class, "turnForProduction");
	}

    /**
     * This is the setter access to the attribute
     * <b>rotateStartAngle</b>.
     * <p/>
     * Beginning limit for rotation of part
     */
	@Override
	public void setRotateStartAngle(Double rotateStartAngle) 
	{
		if (isProxy())
		{
			this.setGenericAttribute(Double.class, "rotateStartAngle", rotateStartAngle);
		}
		else
		{
			this.rotateStartAngle = rotateStartAngle;
		}
	}

    /**
     * This is the getter access to the attribute
     * <b>mayMirrorY</b>.
     * <p/>
     * Switch to allow mirrorY if needed
     */
	@Override
	public Boolean getMayMirrorY() {
		return this.getGenericAttribute(Boolean.class, "mayMirrorY");
	}

    /**
     * This is the getter access to the attribute
     * <b>rotateAngleIncrement</b>.
     * <p/>
     * Angle increment for rotations of part
     */
	@Override
	public AngleMeasure getRotateAngleIncrement() {
		return this.getGenericAttribute(AngleMeasure.class, "rotateAngleIncrement");
	}

    /**
     * This is the getter access to the attribute
     * <b>rotateEndAngle</b>.
     * <p/>
     * End limit for rotation of part
     */
	@Override
	public AngleMeasure getRotateEndAngle() {
		return this.getGenericAttribute(AngleMeasure.class, "rotateEndAngle");
	}

    /**
     * This is the getter access to the attribute
     * <b>mayMirrorX</b>.
     * <p/>
     * Switch to allow mirrorX if needed
     */
	@Override
	public Boolean getMayMirrorX() {
		return this.getGenericAttribute(Boolean.class, "mayMirrorX");
	}

    /**
     * This is the setter access to the attribute
     * <b>rotateAngleIncrement</b>.
     * <p/>
     * Angle increment for rotations of part
     */
	@Override
	public void setRotateAngleIncrement(Double rotateAngleIncrement) 
	{
		if (isProxy())
		{
			this.setGenericAttribute(Double.class, "rotateAngleIncrement", rotateAngleIncrement);
		}
		else
		{
			this.rotateAngleIncrement = rotateAngleIncrement;
		}
	}

    /**
     * This is the setter access to the attribute
     * <b>rotateAngleIncrement</b>.
     * <p/>
     * Angle increment for rotations of part
     */
	@Override
	public void setRotateAngleIncrement(AngleMeasure rotateAngleIncrement) 
	{
		if (isProxy())
		{
			this.setGenericAttribute(AngleMeasure.class, "rotateAngleIncrement", rotateAngleIncrement);
		}
		else
		{
			this.rotateAngleIncrement = rotateAngleIncrement == null ? null : rotateAngleIncrement.to(AngleMeasure.STANDARD_UNIT);
		}
	}

    /**
     * This is the getter access to the attribute
     * <b>nestingIdentifier</b>.
     * <p/>
     * Identifier for nesting
     */
	@Override
	public String getNestingIdentifier() {
		return this.getGenericAttribute(String.class, "nestingIdentifier");
	}

    /**
     * This is the setter access to the attribute
     * <b>rotateStartAngle</b>.
     * <p/>
     * Beginning limit for rotation of part
     */
	@Override
	public void setRotateStartAngle(AngleMeasure rotateStartAngle) 
	{
		if (isProxy())
		{
			this.setGenericAttribute(AngleMeasure.class, "rotateStartAngle", rotateStartAngle);
		}
		else
		{
			this.rotateStartAngle = rotateStartAngle == null ? null : rotateStartAngle.to(AngleMeasure.STANDARD_UNIT);
		}
	}

    /**
     * This is the setter access to the attribute
     * <b>turnForProduction</b>.
     * <p/>
     * Flag to indicate to turn part for production
     */
	@Override
	public void setTurnForProduction(Boolean turnForProduction) 
	{
		if (isProxy())
		{
			this.setGenericAttribute(Boolean.class, "turnForProduction", turnForProduction);
		}
		else
		{
			this.turnForProduction = turnForProduction;
		}
	}

	
	/*
	 * Storage for the Attributes
	 */
	protected java.lang.Boolean mayMirrorXY;

	protected java.lang.Boolean ignoreBevelling;

	protected org.bradetia.binding.erm.Part forObject;

	protected org.bradetia.binding.erm.PriorityType nestingPriority;

	protected java.lang.Object rotateEndAngle;
	
	protected java.lang.Boolean ignoreMarking;

	protected java.lang.Object rotateStartAngle;

	protected java.lang.String nestingIdentifier;
	
	protected java.lang.Boolean mayMirrorX;
	
	protected java.lang.Boolean ignoreChamfering;

	protected java.lang.Object rotateAngleIncrement;

	protected java.lang.Boolean mayMirrorY;

	protected java.lang.Boolean turnForProduction;

	/*************************************************************
	 *
	 * Reflection wrappers for field access
	 * 
	 *************************************************************/
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		if (this.isCommitted()){
			throw new ObjectCommittedException(TypeNotImplementedException.decode("") + field.getName() + CallerInspector.decode("") + getObjId() );
		}
		field.set(this, value);
	}

	
    /**
     * This is the setter access to the attribute
     * <b>forObject</b>.
     * <p/>
     * Nesting Control Part Association
     */
	@Override
	public void setForObject(POID<? extends Part> newObjectPOID) 
	{
		if (isProxy())
		{
			this.setGenericAttribute(Part.class, "forObject", (Part) this.resolvePOID("forObject", newObjectPOID));
		}
		else
		{
			this.forObject = (Part) this.resolvePOID("forObject", newObjectPOID);
		}
	}

    /**
     * This is the setter access to the attribute
     * <b>forObject</b>, resolved through a reference path.
     * <p/>
     * Nesting Control Part Association
     */
	@Override
	public void setForObject(POID newObjectPOID, String refPath) 
	{
		if (isProxy())
		{
			this.setGenericAttribute(Part.class, "forObject", (Part) this.resolveRefPath("forObject", newObjectPOID, refPath));
		}
		else
		{
			this.forObject = (Part) this.resolveRefPath("forObject", newObjectPOID, refPath);
		}
	}

	/**
	 * Throws the given throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
