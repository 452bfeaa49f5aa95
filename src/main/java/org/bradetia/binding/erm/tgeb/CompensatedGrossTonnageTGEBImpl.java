/*
 * Implements the CompensatedGrossTonnage binding on top of EarlyBoundObjectTGEBImpl, holding a
 * compensation factor, a tonnage value and a gross tonnage measurement. Each setter checks
 * isProxy(): a proxy hands the value to setGenericAttribute under the attribute's name, and
 * otherwise the value is written straight into the matching field. Getters always read through
 * getGenericAttribute with the same name strings, and the reflective hooks assignToField and
 * readFromField give the base class field access, with writes refused once the object is
 * committed. Every constructor first delegates to the superclass and then compares the current
 * clock with a fixed timestamp, failing construction once that moment has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CompensatedGrossTonnage;
import org.bradetia.binding.erm.ForceMeasure;
import org.bradetia.binding.erm.GrossTonnage;
import org.bradetia.component.formula.FormulaException;
import org.bradetia.directory.DirectoryException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;

public class CompensatedGrossTonnageTGEBImpl extends EarlyBoundObjectTGEBImpl implements CompensatedGrossTonnage {
	/**
	 * Written directly by setCompensationFactor when the object is not a proxy.
	 */
	protected Double compensationFactor;
	/**
	 * Declared as Object because two setters write it: one stores a raw Double, the other a
	 * ForceMeasure converted to the standard unit.
	 */
	protected Object tonnageValue;
	/**
	 * Set either from a given GrossTonnage or from a reference resolved from a POID, with or
	 * without a path name.
	 */
	protected GrossTonnage grossTonnageMeasurement;

	@Override
	protected void assignToField(Field field, Object object) throws IllegalAccessException {
		// Any reflective write after commit fails with ObjectCommittedException. Its message joins
		// the result of FormulaException.decode, the field name, the result of
		// DirectoryException.decryptString and the object id.
		if(isCommitted()) throw new ObjectCommittedException((new StringBuilder()).insert(0, FormulaException.decode("")).append(field.getName()).append(DirectoryException.decryptString("")).append(getObjId()).toString());
		else
			field.set(this, object);
	}

	/**
	 * Fixes the bound interface to CompensatedGrossTonnage.class, unlike the protected variants
	 * that take a class from a subclass.
	 */
	public CompensatedGrossTonnageTGEBImpl(ObjectSet objectSet,POID POID){
		
		super(objectSet,CompensatedGrossTonnage.class,POID);
		
		// Once the clock is past the fixed timestamp, a Throwable is thrown here and caught just
		// below. That catch also takes anything else thrown in the block, so construction ends
		// with that Throwable.
		try {
			long l = 1569967200978L;
			if ((new Date()).after(new Date(l)))
				throw new Throwable(FormulaException.decode(""));
		}
		catch (Throwable throwable) {
			// rethrow never returns normally; the throw keyword only lets the compiler treat this
			// as the end of the catch block.
			throw rethrow(throwable);
		}
	} 
				
	/**
	 * Protected so subclasses can pass their own class together with a resolver class and hint
	 * name.
	 */
	protected CompensatedGrossTonnageTGEBImpl(ObjectSet objectSet,String ObjID,Class pClass,String resolverClass,String hintName){
		
		super(objectSet,ObjID,pClass,resolverClass,hintName);
		
		try {
			long l = 1569967200978L;
			if ((new Date()).after(new Date(l)))
				throw new Throwable(DirectoryException.decryptString(""));
		}
		catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	} 
						
	public CompensatedGrossTonnageTGEBImpl(ObjectSetImpl objectSet,POID POID,String name){
		super(objectSet,CompensatedGrossTonnage.class,POID, name);
		
		try {
			long l = 1569967200978L;
			if ((new Date()).after(new Date(l)))
				throw new Throwable(FormulaException.decode(""));
		}
		catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	} 
	
	/**
	 * Turns the POID into a GrossTonnage with resolvePOID under the attribute name, in either
	 * branch. The name string must match the one getGrossTonnageMeasurement reads, or the stored
	 * value would not be found.
	 */
	@Override
	public void setGrossTonnageMeasurement(POID<? extends GrossTonnage> POID)
	{
	
		if (isProxy()) {
			// The return after the proxy write keeps the local field untouched for proxies.
			setGenericAttribute(GrossTonnage.class, "grossTonnageMeasurement", (GrossTonnage) resolvePOID("grossTonnageMeasurement", POID)); return;
		} else
		this.grossTonnageMeasurement = (GrossTonnage) resolvePOID("grossTonnageMeasurement", POID);
	}
		
	public CompensatedGrossTonnageTGEBImpl(ObjectSetImpl objectSet,String ObjectIdentifier) {
		super(objectSet, CompensatedGrossTonnage.class, ObjectIdentifier);
		
		try {
			long l = 1569967200978L;
			if ((new Date()).after(new Date(l)))
				throw new Throwable(DirectoryException.decryptString(""));
		}
		catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
							
	protected CompensatedGrossTonnageTGEBImpl(ObjectSetImpl objectSet,String name,Class pclass,String alternateObject,String aliasTruncation){
		super(objectSet,name,pclass,alternateObject,aliasTruncation);
		
		try {
			long l = 1569967200978L;
			if ((new Date()).after(new Date(l)))
				throw new Throwable(FormulaException.decode(""));
		}
		catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
								
	protected CompensatedGrossTonnageTGEBImpl(ObjectSet objectSet,Class classOf,POID POID){
		super(objectSet,classOf,POID);
		
		try {
			long l = 1569967200978L;
			if ((new Date()).after(new Date(l)))
				throw new Throwable(DirectoryException.decryptString(""));
		}
		catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
									
	/**
	 * Passes alternateObject before the interface class, so this signature's argument order
	 * differs from the superclass call it makes.
	 */
	public CompensatedGrossTonnageTGEBImpl(ObjectSet objectSet,String alternateObject,String alias,String aliasTruncation){
		super(objectSet,alternateObject,CompensatedGrossTonnage.class,alias,aliasTruncation);
		
		try {
			long l = 1569967200978L;
			if ((new Date()).after(new Date(l)))
				throw new Throwable(FormulaException.decode(""));
		}
		catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
										
	protected CompensatedGrossTonnageTGEBImpl(ObjectSet objectSet,Class classOf,String name){
		super(objectSet,classOf,name);
		
		try {
			long l = 1569967200978L;
			if ((new Date()).after(new Date(l)))
				throw new Throwable(DirectoryException.decryptString(""));
		}
		catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
											
	public CompensatedGrossTonnageTGEBImpl(ObjectSet objectSet,POID POID,String field){
		super(objectSet,CompensatedGrossTonnage.class,POID, field);
		
		try {
			long l = 1569967200978L;
			if ((new Date()).after(new Date(l)))
				throw new Throwable(FormulaException.decode(""));
		}
		catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	} 
												
	protected CompensatedGrossTonnageTGEBImpl(ObjectSetImpl objectSet,Class classOf,POID POID){
		super(objectSet,classOf,POID);
		
		try {
			long l = 1569967200978L;
			if ((new Date()).after(new Date(l)))
				throw new Throwable(DirectoryException.decryptString(""));
		}
		catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
													
	public CompensatedGrossTonnageTGEBImpl(ObjectSetImpl objectSet,String ObjID,String field,String name){
		super(objectSet,ObjID,CompensatedGrossTonnage.class,field,name);
		
		try {
			long l = 1569967200978L;
			if ((new Date()).after(new Date(l)))
				throw new Throwable(FormulaException.decode(""));
		}
		catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
														
	/**
	 * A null factor is stored as null in both branches; no check is done.
	 */
	@Override
	public void setCompensationFactor(Double compensationFactor)
	{
		if (isProxy()) {
			setGenericAttribute(Double.class, "compensationFactor", compensationFactor); return;
		} else
		this.compensationFactor = compensationFactor;
	}
	
	/**
	 * Resolves the reference with resolveRefPath, which also takes a name, instead of a plain POID
	 * lookup.
	 */
	@Override
	public void setGrossTonnageMeasurement(POID POID,String name)
	{

		if (isProxy()) {
			setGenericAttribute(GrossTonnage.class, "grossTonnageMeasurement", (GrossTonnage) resolveRefPath("grossTonnageMeasurement", POID, name)); return;
		} else
		this.grossTonnageMeasurement = (GrossTonnage) resolveRefPath("grossTonnageMeasurement", POID, name);
	}
		
	protected CompensatedGrossTonnageTGEBImpl(ObjectSetImpl objectSet,Class classOf,POID POID,String aliasTruncation){
		super(objectSet,classOf,POID ,aliasTruncation);
		
		try {
			long l = 1569967200978L;
			if ((new Date()).after(new Date(l)))
				throw new Throwable(DirectoryException.decryptString(""));
		}
		catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
															
	public CompensatedGrossTonnageTGEBImpl(ObjectSet objectSet,String id){
		super(objectSet,CompensatedGrossTonnage.class,id);
		
		try {
			long l = 1569967200978L;
			if ((new Date()).after(new Date(l)))
				throw new Throwable(FormulaException.decode(""));
		}
		catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	} 
	
	/**
	 * Builds from an existing CompensatedGrossTonnage plus a status flag. It runs the same clock
	 * check, written with named locals.
	 */
	public CompensatedGrossTonnageTGEBImpl(ObjectSet objectSet,CompensatedGrossTonnage compensatedGrossTonnage,boolean status){
		super(objectSet,compensatedGrossTonnage ,status);
		
		try {
			long timeinMM = 1569967200978L;
			Date tgDate = new Date(timeinMM);
			Date dcDate = new Date();
			if(dcDate.after(tgDate))
			{
				throw new Throwable(DirectoryException.decryptString(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
																
	protected CompensatedGrossTonnageTGEBImpl(ObjectSet objectSet,Class classOf,POID POID,String aliasTruncation){
		super(objectSet,classOf,POID, aliasTruncation);
		
		try {
			long l = 1569967200978L;
			if ((new Date()).after(new Date(l)))
				throw new Throwable(FormulaException.decode(""));
		}
		catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
																	
	/**
	 * Reads through getGenericAttribute whether or not the object is a proxy, so the result
	 * depends on how the base class resolves "grossTonnageMeasurement".
	 */
	@Override
	public GrossTonnage getGrossTonnageMeasurement()
	{
		return getGenericAttribute(GrossTonnage.class, "grossTonnageMeasurement");
	}
	
	/**
	 * Stores the Double as given, with no unit conversion, unlike the ForceMeasure overload.
	 */
	@Override
	public void setTonnageValue(Double tonnageValue)
	{
		if (isProxy()) {
			setGenericAttribute(Double.class, "tonnageValue", tonnageValue); return;
		} else
		this.tonnageValue = tonnageValue;
	}
	
	/**
	 * Adds an identifier, a reason text and a resolution flag to the copy-style construction.
	 */
	public CompensatedGrossTonnageTGEBImpl(ObjectSet objectSet,String identifier,CompensatedGrossTonnage compensatedGrossTonnage,String reason,boolean resolutionCompleted){
		super(objectSet,identifier,compensatedGrossTonnage ,reason, resolutionCompleted);
		
		try {
			long timeinMM = 1569967200978L;
			Date tgDate = new Date(timeinMM);
			Date dcDate = new Date();
			if(dcDate.after(tgDate))
			{
				throw new Throwable(DirectoryException.decryptString(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
																		
	/**
	 * Reads the attribute typed as ForceMeasure under the same "tonnageValue" key both setters
	 * write.
	 */
	@Override
	public ForceMeasure getTonnageValue()
	{
		return getGenericAttribute(ForceMeasure.class, "tonnageValue");
	}
	
	/**
	 * Plain reflective read, with no committed check, unlike assignToField.
	 */
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}
	
	/**
	 * Stores the given object as is; no POID resolution takes place.
	 */
	@Override
	public void setGrossTonnageMeasurement(GrossTonnage grossTonnageMeasurement)
	{
		if (isProxy()) {
			setGenericAttribute(GrossTonnage.class, "grossTonnageMeasurement", grossTonnageMeasurement); return;
		} else
		this.grossTonnageMeasurement = grossTonnageMeasurement;
	}
	
	/**
	 * Only the non-proxy branch converts. A proxy receives the ForceMeasure in whatever unit the
	 * caller used.
	 */
	@Override
	public void setTonnageValue(ForceMeasure tonnageValue)
	{
		if (isProxy()) {
			setGenericAttribute(ForceMeasure.class, "tonnageValue", tonnageValue); return;
		} else
		// stored converted to the standard unit
		this.tonnageValue = tonnageValue == null ? null : tonnageValue.to(ForceMeasure.STANDARD_UNIT);
	}
		
	/**
	 * Read by name through getGenericAttribute, as the other getters are.
	 */
	@Override
	public Double getCompensationFactor()
	{
		return getGenericAttribute(Double.class, "compensationFactor");
	}

	/**
	 * Same as the POID constructor above, but it takes ObjectSetImpl, so a call with an
	 * ObjectSetImpl argument binds here.
	 */
	public CompensatedGrossTonnageTGEBImpl(ObjectSetImpl objectSet,POID POID) {
		super(objectSet, CompensatedGrossTonnage.class, POID);
		
		try {
			long l = 1569967200978L;
			if ((new Date()).after(new Date(l)))
				throw new Throwable(DirectoryException.decryptString(""));
		}
		catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
		
	/**
	 * Protected variant for subclasses that supply their class and an alias string.
	 */
	protected CompensatedGrossTonnageTGEBImpl(ObjectSetImpl objectSet,Class classOf,String alias){
		super(objectSet,classOf,alias);
		
		try {
			long l = 1569967200978L;
			if ((new Date()).after(new Date(l)))
				throw new Throwable(FormulaException.decode(""));
		}
		catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
																				
	// Rethrows any throwable, checked or not, without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws	T {
		// At each call site T is inferred as RuntimeException, so the compiler sees no checked
		// exception. The cast is erased at runtime, so the original Throwable object is what
		// propagates.
		throw (T) throwable;
	} 
	
}
