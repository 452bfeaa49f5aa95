/*
 * Defines the piping part definition entity: a set of typed attributes (coating, center line,
 * design pressure and temperature, allowances, ports, specifications and so on) stored on top of
 * PartDefinitionTGEBImpl. Every setter first asks isProxy(); a proxy stores the value through
 * setGenericAttribute, otherwise the value goes straight into the matching protected field. Every
 * getter reads through getGenericAttribute, whichever branch the setter took. Reference attributes
 * can also be set from a POID, resolved by resolvePOID, or from a POID plus property name,
 * resolved by resolveRefPath. Each constructor delegates to a superclass constructor and then
 * fails if the clock is past a fixed timestamp, rethrowing the error unchecked.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CorrosionProtection;
import org.bradetia.binding.erm.CurveGeometry;
import org.bradetia.binding.erm.DocumentReference;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.PipingPartDefinition;
import org.bradetia.binding.erm.PipingPort;
import org.bradetia.binding.erm.PressureMeasure;
import org.bradetia.binding.erm.TemperatureMeasure;
import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.objects.ErrorMessages;
import org.bradetia.util.CollectionsHelper;

/**
 * The fields below are written only on the non-proxy branch of the setters; assignToField and
 * readFromField give reflective access to them and refuse writes after commit.
 */
public class PipingPartDefinitionTGEBImpl extends PartDefinitionTGEBImpl implements PipingPartDefinition {

	protected CorrosionProtection coating;

	protected CurveGeometry centerLine;

	/**
	 * Typed Object because it holds either the Double passed to the Double setter or the result of
	 * converting a LengthMeasure to its standard unit; the same holds for the other Object measure
	 * fields.
	 */
	protected Object corrosionAllowance;

	protected Object designPressure;

	protected Object designTemperature;

	protected String dimensionalStandard;

	protected String heatTracing;

	protected String lining;

	protected Object ovalityAllowance;

	/**
	 * Holds the list built by setPorts, a deep copy of the caller's collection with POIDs
	 * resolved, so later changes to the caller's collection do not reach it.
	 */
	protected List<PipingPort> ports;

	protected DocumentReference insulationSpecification;

	protected Geometry symbol;

	protected DocumentReference specification;

	public PipingPartDefinitionTGEBImpl(ObjectSet objectSet, POID id,
			String name) {
		// The type is fixed to PipingPartDefinition; the protected constructors further down take
		// it as a parameter so subclasses can pass their own.
		super(objectSet, PipingPartDefinition.class, id, name);
		// refuse to create instances once the expiry date has passed
		try {
			Date date = new Date(1569967200978L);
			// The comparison is strictly after, so construction still succeeds at the exact stored
			// instant.
			if (new Date().after(date)) {
				throw new Throwable(ErrorMessages.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			// The throw keyword only satisfies the compiler's flow analysis; rethrow never
			// returns, and the original Throwable escapes the constructor as it is.
			throw rethrow(thrown);
		}
	}

	/**
	 * Reads through getGenericAttribute under the attribute name, not from the coating field, so
	 * the result does not depend on which setter branch stored the value.
	 */
	public CorrosionProtection getCoating() {
		return getGenericAttribute(CorrosionProtection.class, "coating");
	}
	
	/**
	 * The POID is turned into the referenced object by resolvePOID under the attribute name, and
	 * the result is cast; a POID whose target is not a CorrosionProtection fails with
	 * ClassCastException here.
	 */
	public void setCoating(POID<? extends CorrosionProtection> valueToReplace) {
		if(isProxy()) {
			setGenericAttribute(CorrosionProtection.class, "coating", (CorrosionProtection) resolvePOID("coating",valueToReplace));
		}else{
			this.coating = (CorrosionProtection) resolvePOID("coating",valueToReplace);
		}
		
	}
	/**
	 * Resolves the target by following POIDPropertyName from the given POID via resolveRefPath,
	 * then stores it the same way as the plain object setter.
	 */
	public void setCoating(POID valueToReplace, String POIDPropertyName) {
		if(isProxy()) {
			setGenericAttribute(CorrosionProtection.class, "coating", (CorrosionProtection) resolveRefPath("coating", valueToReplace, POIDPropertyName));
		}else{
			this.coating = (CorrosionProtection) resolveRefPath("coating",valueToReplace,POIDPropertyName);
		}
		
	}
	/**
	 * Stores the object as given, with no resolution or conversion; null clears the attribute.
	 */
	public void setCoating(CorrosionProtection newValue) {
		if(isProxy()) {
			setGenericAttribute(CorrosionProtection.class, "coating", newValue);
		}else{
			this.coating = newValue;
							
		}
		
	}
	/**
	 * Same read pattern as getCoating, under the name centerLine.
	 */
	public CurveGeometry getCenterLine() {
		return getGenericAttribute(CurveGeometry.class, "centerLine");
	}
	
	/**
	 * Same resolution and cast pattern as setCoating(POID), for the center line geometry.
	 */
	public void setCenterLine(POID<? extends CurveGeometry> valueToReplace) {
		if(isProxy()) {
			setGenericAttribute(CurveGeometry.class, "centerLine", (CurveGeometry) resolvePOID("centerLine",valueToReplace));
		}else{
			this.centerLine = (CurveGeometry) resolvePOID("centerLine",valueToReplace);
		}
		
	}
	public void setCenterLine(POID valueToReplace, String POIDPropertyName) {
		if(isProxy()) {
			setGenericAttribute(CurveGeometry.class, "centerLine", (CurveGeometry) resolveRefPath("centerLine", valueToReplace, POIDPropertyName));
		}else{
			this.centerLine = (CurveGeometry) resolveRefPath("centerLine",valueToReplace,POIDPropertyName);
		}
		
	}
	public void setCenterLine(CurveGeometry newValue) {
		if(isProxy()) {
			setGenericAttribute(CurveGeometry.class, "centerLine", newValue);
		}else{
			this.centerLine = newValue;
							
		}
		
	}
	/**
	 * The stored value may be a bare Double or a converted measure; turning it into a
	 * LengthMeasure is left to getGenericAttribute.
	 */
	public LengthMeasure getCorrosionAllowance() {
		return getGenericAttribute(LengthMeasure.class, "corrosionAllowance");
	}
	
	
	/**
	 * Stores the number exactly as given, with no unit conversion, unlike the LengthMeasure
	 * overload, which converts to STANDARD_UNIT first.
	 */
	public void setCorrosionAllowance(Double newValue) {
		if(isProxy()) {
			setGenericAttribute(Double.class, "corrosionAllowance", newValue);
		}else{
			this.corrosionAllowance = newValue;
							
		}
		
	}
	public void setCorrosionAllowance(LengthMeasure newValue) {
		if(isProxy()) {
			setGenericAttribute(LengthMeasure.class, "corrosionAllowance", newValue);
		}else{
			// The null check comes before calling to, so passing null clears the allowance instead
			// of throwing NullPointerException.
			this.corrosionAllowance = newValue == null ? null 						
					: newValue.to(LengthMeasure.STANDARD_UNIT);
							
		}
		
	}
	
	/**
	 * Read pattern matches getCorrosionAllowance, with PressureMeasure as the requested type.
	 */
	public PressureMeasure getDesignPressure() {
		return getGenericAttribute(PressureMeasure.class, "designPressure");
	}
	
	
	/**
	 * Raw number, stored without conversion; the proxy branch records it with Double.class rather
	 * than PressureMeasure.class.
	 */
	public void setDesignPressure(Double newValue) {
		if(isProxy()) {
			setGenericAttribute(Double.class, "designPressure", newValue);
		}else{
			this.designPressure = newValue;
							
		}
		
	}
	public void setDesignPressure(PressureMeasure newValue) {
		if(isProxy()) {
			setGenericAttribute(PressureMeasure.class, "designPressure", newValue);
		}else{
			// Converted to PressureMeasure.STANDARD_UNIT before storage; null bypasses the
			// conversion.
			this.designPressure = newValue == null ? null 						
					: newValue.to(PressureMeasure.STANDARD_UNIT);
							
		}
		
	}
	
	public TemperatureMeasure getDesignTemperature() {
		return getGenericAttribute(TemperatureMeasure.class, "designTemperature");
	}
	
	
	/**
	 * Raw number, stored without conversion, as with the other Double setters.
	 */
	public void setDesignTemperature(Double newValue) {
		if(isProxy()) {
			setGenericAttribute(Double.class, "designTemperature", newValue);
		}else{
			this.designTemperature = newValue;
							
		}
		
	}
	public void setDesignTemperature(TemperatureMeasure newValue) {
		if(isProxy()) {
			setGenericAttribute(TemperatureMeasure.class, "designTemperature", newValue);
		}else{
			// Converted to TemperatureMeasure.STANDARD_UNIT; null is stored as null.
			this.designTemperature = newValue == null ? null 						
					: newValue.to(TemperatureMeasure.STANDARD_UNIT);
							
		}
		
	}
	
	
	/**
	 * Plain string attribute; the value is returned as stored, and null means unset.
	 */
	public String getDimensionalStandard() {
		return getGenericAttribute(String.class, "dimensionalStandard");
	}
	
	
	public void setDimensionalStandard(String newValue) {
		if(isProxy()) {
			setGenericAttribute(String.class, "dimensionalStandard", newValue);
		}else{
			this.dimensionalStandard = newValue;
							
		}
		
	}
	
	
	/**
	 * Same plain string pattern as getDimensionalStandard.
	 */
	public String getHeatTracing() {
		return getGenericAttribute(String.class, "heatTracing");
	}
	
	
	public void setHeatTracing(String newValue) {
		if(isProxy()) {
			setGenericAttribute(String.class, "heatTracing", newValue);
		}else{
			this.heatTracing = newValue;
							
		}
		
	}
	
	
	/**
	 * Same plain string pattern, under the name lining.
	 */
	public String getLining() {
		return getGenericAttribute(String.class, "lining");
	}
	
	
	public void setLining(String newValue) {
		if(isProxy()) {
			setGenericAttribute(String.class, "lining", newValue);
		}else{
			this.lining = newValue;
							
		}
		
	}
	
	/**
	 * Requests a LengthMeasure like getCorrosionAllowance, so both allowance fields share the same
	 * storage rules.
	 */
	public LengthMeasure getOvalityAllowance() {
		return getGenericAttribute(LengthMeasure.class, "ovalityAllowance");
	}
	
	
	/**
	 * Raw number, stored without conversion.
	 */
	public void setOvalityAllowance(Double newValue) {
		if(isProxy()) {
			setGenericAttribute(Double.class, "ovalityAllowance", newValue);
		}else{
			this.ovalityAllowance = newValue;
							
		}
		
	}
	public void setOvalityAllowance(LengthMeasure newValue) {
		if(isProxy()) {
			setGenericAttribute(LengthMeasure.class, "ovalityAllowance", newValue);
		}else{
			// Converted to LengthMeasure.STANDARD_UNIT; a null value clears the field without
			// calling to.
			this.ovalityAllowance = newValue == null ? null 						
					: newValue.to(LengthMeasure.STANDARD_UNIT);
							
		}
		
	}
	
	/**
	 * Requests the raw List type, so the element type is not checked here; the cast to List of
	 * PipingPort is unchecked.
	 */
	public List<PipingPort> getPorts() {
		return getGenericAttribute(List.class, "ports");
	}
	
	/**
	 * Replaces the whole port list; every call deep-copies the incoming collection into a List and
	 * then resolves any POIDs in it through resolvePOIDs.
	 */
	public void setPorts(Collection valuesToReplaceColl) {
		if(isProxy()) {
			// The proxy branch copies and resolves without checking for null first, unlike the
			// non-proxy branch below.
			setGenericAttribute(Collection.class, "ports", (List) resolvePOIDs("ports", CollectionsHelper.deepCopy(valuesToReplaceColl, List.class)));		}else{
			
			// A null collection stores null rather than an empty list, so callers of getPorts must
			// be ready for null.
			this.ports = valuesToReplaceColl == null ? null 						
					: ((List) resolvePOIDs("ports", CollectionsHelper.deepCopy(valuesToReplaceColl, List.class)));
						
		}
		
	}
	/**
	 * Resolves the whole list from a POID and property path via resolveRefPath; the result goes in
	 * with an unchecked cast, without the deep copy done by the collection overload.
	 */
	public void setPorts(POID valueToReplace, String POIDPropertyName) {
		if(isProxy()) {
			setGenericAttribute(Collection.class, "ports", (List) resolveRefPath("ports", valueToReplace, POIDPropertyName));
		}else{
			this.ports = (List<PipingPort>) resolveRefPath("ports",valueToReplace,POIDPropertyName);
		}
		
	}
	
	/**
	 * Same read pattern as the other reference getters, with DocumentReference as the requested
	 * type.
	 */
	public DocumentReference getInsulationSpecification() {
		return getGenericAttribute(DocumentReference.class, "insulationSpecification");
	}
	
	/**
	 * Same resolution and cast pattern as setCoating(POID), for the insulation specification
	 * document.
	 */
	public void setInsulationSpecification(POID<? extends DocumentReference> valueToReplace) {
		if(isProxy()) {
			setGenericAttribute(DocumentReference.class, "insulationSpecification", (DocumentReference) resolvePOID("insulationSpecification",valueToReplace));
		}else{
			this.insulationSpecification = (DocumentReference) resolvePOID("insulationSpecification",valueToReplace);
		}
		
	}
	public void setInsulationSpecification(POID valueToReplace, String POIDPropertyName) {
		if(isProxy()) {
			setGenericAttribute(DocumentReference.class, "insulationSpecification", (DocumentReference) resolveRefPath("insulationSpecification", valueToReplace, POIDPropertyName));
		}else{
			this.insulationSpecification = (DocumentReference) resolveRefPath("insulationSpecification",valueToReplace,POIDPropertyName);
		}
		
	}
	public void setInsulationSpecification(DocumentReference newValue) {
		if(isProxy()) {
			setGenericAttribute(DocumentReference.class, "insulationSpecification", newValue);
		}else{
			this.insulationSpecification = newValue;
							
		}
		
	}
	
	/**
	 * Same read pattern, with Geometry as the requested type.
	 */
	public Geometry getSymbol() {
		return getGenericAttribute(Geometry.class, "symbol");
	}
	
	/**
	 * A POID resolving to anything other than a Geometry fails the cast here.
	 */
	public void setSymbol(POID<? extends Geometry> valueToReplace) {
		if(isProxy()) {
			setGenericAttribute(Geometry.class, "symbol", (Geometry) resolvePOID("symbol",valueToReplace));
		}else{
			this.symbol = (Geometry) resolvePOID("symbol",valueToReplace);
		}
		
	}
	public void setSymbol(POID valueToReplace, String POIDPropertyName) {
		if(isProxy()) {
			setGenericAttribute(Geometry.class, "symbol", (Geometry) resolveRefPath("symbol", valueToReplace, POIDPropertyName));
		}else{
			this.symbol = (Geometry) resolveRefPath("symbol",valueToReplace,POIDPropertyName);
		}
		
	}
	public void setSymbol(Geometry newValue) {
		if(isProxy()) {
			setGenericAttribute(Geometry.class, "symbol", newValue);
		}else{
			this.symbol = newValue;
							
		}
		
	}
	/**
	 * Shares the DocumentReference type with getInsulationSpecification but reads a separate
	 * attribute name.
	 */
	public DocumentReference getSpecification() {
		return getGenericAttribute(DocumentReference.class, "specification");
	}
	
	/**
	 * Same resolution pattern as setInsulationSpecification(POID), stored under specification.
	 */
	public void setSpecification(POID<? extends DocumentReference> valueToReplace) {
		if(isProxy()) {
			setGenericAttribute(DocumentReference.class, "specification", (DocumentReference) resolvePOID("specification",valueToReplace));
		}else{
			this.specification = (DocumentReference) resolvePOID("specification",valueToReplace);
		}
		
	}
	public void setSpecification(POID valueToReplace, String POIDPropertyName) {
		if(isProxy()) {
			setGenericAttribute(DocumentReference.class, "specification", (DocumentReference) resolveRefPath("specification", valueToReplace, POIDPropertyName));
		}else{
			this.specification = (DocumentReference) resolveRefPath("specification",valueToReplace,POIDPropertyName);
		}
		
	}
	public void setSpecification(DocumentReference newValue) {
		if(isProxy()) {
			setGenericAttribute(DocumentReference.class, "specification", newValue);
		}else{
			this.specification = newValue;
							
		}
		
	}

	/**
	 * Overrides the superclass hook for reflective writes; writes are refused once the object is
	 * committed, so the check runs before any assignment.
	 */
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		if (isCommitted()) {
			// The message joins a decoded prefix, the field name, a decoded separator and the
			// object id; insert at index 0 on the empty builder behaves like append.
			throw new ObjectCommittedException(new StringBuilder()
					.insert(0, ToolBoxNoMethodException.decode(""))
					.append(field.getName()).append(ErrorMessages.decode((Object) "")).append(getObjId()).toString());
		}
		// Field.set on this instance; IllegalAccessException is declared and passed to the caller.
		field.set(this, value);
	}

	/**
	 * Reflective read with no commit check, so committed objects stay readable.
	 */
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	/**
	 * Same as the first constructor but takes the concrete ObjectSetImpl; the timestamp check is
	 * repeated in every constructor.
	 */
	public PipingPartDefinitionTGEBImpl(ObjectSetImpl objectSet,
			POID id, String name) {
		super(objectSet, PipingPartDefinition.class, id, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ErrorMessages.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Takes an id without a name and delegates to the matching superclass constructor.
	 */
	public PipingPartDefinitionTGEBImpl(ObjectSet objectSet,
			POID id) {
		super(objectSet, PipingPartDefinition.class, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ErrorMessages.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public PipingPartDefinitionTGEBImpl(ObjectSetImpl objectSet,
			POID id) {
		super(objectSet, PipingPartDefinition.class, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ErrorMessages.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Takes a name without an id; identity handling is left to the superclass.
	 */
	public PipingPartDefinitionTGEBImpl(ObjectSet objectSet,
			String name) {
		super(objectSet, PipingPartDefinition.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ErrorMessages.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public PipingPartDefinitionTGEBImpl(ObjectSetImpl objectSet,
			String name) {
		super(objectSet, PipingPartDefinition.class, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Builds from an existing definition; the clone flag is passed on unchanged, and its meaning
	 * is set by the superclass.
	 */
	public PipingPartDefinitionTGEBImpl(ObjectSet objectSet,
			PipingPartDefinition template, boolean clone) {
		super(objectSet, template, clone);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Passes domain, template, name and the newVersion flag to the superclass, then runs the same
	 * timestamp check.
	 */
	public PipingPartDefinitionTGEBImpl(ObjectSet objectSet,
			String domain, PipingPartDefinition template,
			String name, boolean newVersion) {
		super(objectSet, domain, template, name, newVersion);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * Protected so subclasses can supply their own type in place of PipingPartDefinition.
	 */
	protected PipingPartDefinitionTGEBImpl(ObjectSet objectSet, Class type,
			String name) {
		super(objectSet, type, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ErrorMessages.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Versioned form with an explicit domain and type, for subclasses.
	 */
	protected PipingPartDefinitionTGEBImpl(ObjectSet objectSet, String domain,
			Class type, String name, String version) {
		super(objectSet, domain, type, name, version);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ErrorMessages.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Public versioned form that fixes the type to PipingPartDefinition.
	 */
	public PipingPartDefinitionTGEBImpl(ObjectSet objectSet, String domain,
			String name, String version) {
		super(objectSet, domain, PipingPartDefinition.class, name, version);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Protected id-based form on ObjectSetImpl with a caller-chosen type.
	 */
	protected PipingPartDefinitionTGEBImpl(ObjectSetImpl objectSet,
			Class type, POID id) {
		super(objectSet, type, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Protected id-based form on the ObjectSet interface with a caller-chosen type.
	 */
	protected PipingPartDefinitionTGEBImpl(ObjectSet objectSet, Class type,
			POID id) {
		super(objectSet, type, id);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Protected form taking type, id and name together.
	 */
	protected PipingPartDefinitionTGEBImpl(ObjectSet objectSet, Class type,
			POID id, String name) {
		super(objectSet, type, id, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ErrorMessages.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Protected name-based form on ObjectSetImpl.
	 */
	protected PipingPartDefinitionTGEBImpl(ObjectSetImpl objectSet,
			Class type, String name) {
		super(objectSet, type, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Protected form on ObjectSetImpl taking type, id and name.
	 */
	protected PipingPartDefinitionTGEBImpl(ObjectSetImpl objectSet,
			Class type, POID id, String name) {
		super(objectSet, type, id, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Protected versioned form on ObjectSetImpl with an explicit type.
	 */
	protected PipingPartDefinitionTGEBImpl(ObjectSetImpl objectSet,
			String domain, Class type, String name, String version) {
		super(objectSet, domain, type, name, version);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ToolBoxNoMethodException.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Public versioned form on ObjectSetImpl; like every constructor here, it can fail after the
	 * superclass has already run.
	 */
	public PipingPartDefinitionTGEBImpl(ObjectSetImpl objectSet,
			String domain, String name, String version) {
		super(objectSet, domain, PipingPartDefinition.class, name, version);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ErrorMessages.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// throws any Throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site, so the compiler asks for no throws
		// clause; the cast to T is erased at runtime, so the original Throwable propagates
		// unwrapped, including checked exceptions.
		throw (T) thrown;
	}

}
