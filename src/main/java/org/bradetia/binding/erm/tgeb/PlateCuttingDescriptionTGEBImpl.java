/*
 * Holds the plate-cutting attributes of a bound object (burning data, part type, circRectLength
 * and circRectWidth) and routes each write along one of two paths. When isProxy reports true,
 * setters pass the value to setGenericAttribute and leave the protected fields untouched;
 * otherwise they write those fields directly. Getters read through getGenericAttribute in both
 * cases, except getSymmetric, which uses a reflective getter on the resolved object. assignToField
 * and readFromField are the reflective hooks that set and read this instance's declared fields,
 * and assignToField refuses writes once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BurningData;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.PartTypeDefinition;
import org.bradetia.binding.erm.PlateCuttingDescription;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.directory.connect.ConnectionHelper;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.text.StringLookup;

/**
 * Binding implementation of {@link PlateCuttingDescription}.
 * Every constructor fails once a fixed expiry date has passed.
 */
public class PlateCuttingDescriptionTGEBImpl extends PartCuttingActivityDescriptionTGEBImpl
 implements PlateCuttingDescription {
	


	/**
	 * Written only by the non-proxy branch of each setter; proxy setters leave it as it was.
	 */
	protected BurningData burningInfo;
	/**
	 * Typed Object because it holds either a Double stored as given or the result of
	 * LengthMeasure.to(STANDARD_UNIT), depending on which setter overload wrote it.
	 */
	protected Object circRectLength;
	protected Object circRectWidth;
	protected PartTypeDefinition partType;

	/**
	 * Public constructors fix the binding class to PlateCuttingDescription.class before delegating
	 * to the superclass.
	 */
	public PlateCuttingDescriptionTGEBImpl(ObjectSet jebObjectSet,String name) {
		super(jebObjectSet,PlateCuttingDescription.class,name);
		try {if(new Date().after(new Date(1569967200978L))){throw new Throwable(StringLookup.lookup(""));}} catch (Throwable t) {throw rethrow(t);}
	}


	/**
	 * Protected variants take the binding class as a parameter, so a subclass can pass its own
	 * interface instead of PlateCuttingDescription.class.
	 */
	protected PlateCuttingDescriptionTGEBImpl(ObjectSet jebObjectSet,Class bindingClass,POID poid,String associationName) {
		super(jebObjectSet,bindingClass,poid,associationName);
		try {if(new Date().after(new Date(1569967200978L))){throw new Throwable(ConnectionHelper.xorString(""));}} catch (Throwable t) {throw rethrow(t);}
	}


	public PlateCuttingDescriptionTGEBImpl(ObjectSet jebObjectSet,POID poid,String attribName) {
		super(jebObjectSet,PlateCuttingDescription.class,poid,attribName);
		try {if(new Date().after(new Date(1569967200978L))){throw new Throwable(StringLookup.lookup(""));}} catch (Throwable t) {throw rethrow(t);}
	}


	public PlateCuttingDescriptionTGEBImpl(ObjectSetImpl jebObjectSet,String name,String role,String attribName) {
		super(jebObjectSet,name,PlateCuttingDescription.class,role,attribName);
		try {if(new Date().after(new Date(1569967200978L))){throw new Throwable(ConnectionHelper.xorString(""));}} catch (Throwable t) {throw rethrow(t);}
	}


	protected PlateCuttingDescriptionTGEBImpl(ObjectSetImpl jebObjectSet,String name,Class bindingClass,String role,String attribName) {
		super(jebObjectSet,name,bindingClass,role,attribName);
		try {if(new Date().after(new Date(1569967200978L))){throw new Throwable(ConnectionHelper.xorString(""));}} catch (Throwable t) {throw rethrow(t);}
	}


	protected PlateCuttingDescriptionTGEBImpl(ObjectSetImpl jebObjectSet,Class bindingClass,POID poid) {
		super(jebObjectSet,bindingClass,poid);
		try {if(new Date().after(new Date(1569967200978L))){throw new Throwable(StringLookup.lookup(""));}} catch (Throwable t) {throw rethrow(t);}
	}


	protected PlateCuttingDescriptionTGEBImpl(ObjectSetImpl jebObjectSet,Class bindingClass,String name) {
		super(jebObjectSet,bindingClass,name);
		try {if(new Date().after(new Date(1569967200978L))){throw new Throwable(ConnectionHelper.xorString(""));}} catch (Throwable t) {throw rethrow(t);}
	}


	public PlateCuttingDescriptionTGEBImpl(ObjectSetImpl jebObjectSet,POID poid,String attribName) {
		super(jebObjectSet,PlateCuttingDescription.class,poid,attribName);
		try {if(new Date().after(new Date(1569967200978L))){throw new Throwable(ConnectionHelper.xorString(""));}} catch (Throwable t) {throw rethrow(t);}
	}

	protected PlateCuttingDescriptionTGEBImpl(ObjectSet jebObjectSet,Class bindingClass, POID poid) {
		super(jebObjectSet,bindingClass, poid);
		try {if(new Date().after(new Date(1569967200978L))){throw new Throwable(StringLookup.lookup(""));}} catch (Throwable t) {throw rethrow(t);}
	}

	protected PlateCuttingDescriptionTGEBImpl(ObjectSet jebObjectSet, Class bindingClass,String name) {
		super(jebObjectSet, bindingClass,name);
		try {if(new Date().after(new Date(1569967200978L))){throw new Throwable(StringLookup.lookup(""));}} catch (Throwable t) {throw rethrow(t);}
	}

	/**
	 * Copy constructor; withReferences is passed unchanged to the superclass, which decides how
	 * references in source are carried over.
	 */
	public PlateCuttingDescriptionTGEBImpl(ObjectSet jebObjectSet, PlateCuttingDescription source, boolean withReferences) {
		super(jebObjectSet, source, withReferences);
		try {if(new Date().after(new Date(1569967200978L))){throw new Throwable(ConnectionHelper.xorString(""));}} catch (Throwable t) {throw rethrow(t);}
	}

	protected PlateCuttingDescriptionTGEBImpl(ObjectSetImpl jebObjectSet, Class bindingClass,POID poid, String field) {
		super(jebObjectSet, bindingClass,poid, field);
		try {if(new Date().after(new Date(1569967200978L))){throw new Throwable(StringLookup.lookup(""));}} catch (Throwable t) {throw rethrow(t);}
	}

	public PlateCuttingDescriptionTGEBImpl(ObjectSetImpl jebObjectSet, POID poid) {
		super(jebObjectSet,PlateCuttingDescription.class, poid);
		try {if(new Date().after(new Date(1569967200978L))){throw new Throwable(ConnectionHelper.xorString(""));}} catch (Throwable t) {throw rethrow(t);}
	}

	public PlateCuttingDescriptionTGEBImpl(ObjectSet jebObjectSet, String name, String role, String attribName) {
		super(jebObjectSet, name, PlateCuttingDescription.class, role, attribName);
		try {if(new Date().after(new Date(1569967200978L))){throw new Throwable(StringLookup.lookup(""));}} catch (Throwable t) {throw rethrow(t);}
	}

	public PlateCuttingDescriptionTGEBImpl(ObjectSet jebObjectSet, String name, PlateCuttingDescription source, String attribName, boolean withReferences) {
		super(jebObjectSet, name, source, attribName, withReferences);
		try {if(new Date().after(new Date(1569967200978L))){throw new Throwable(StringLookup.lookup(""));}} catch (Throwable t) {throw rethrow(t);}
	}

	public PlateCuttingDescriptionTGEBImpl(ObjectSet jebObjectSet, POID poid) {
		super(jebObjectSet,PlateCuttingDescription.class, poid);
		try {if(new Date().after(new Date(1569967200978L))){throw new Throwable(ConnectionHelper.xorString(""));}} catch (Throwable t) {throw rethrow(t);}
	}

	protected PlateCuttingDescriptionTGEBImpl(ObjectSet jebObjectSet, String name, Class bindingClass, String role, String attribName) {
		super(jebObjectSet, name, bindingClass, role, attribName);
		try {if(new Date().after(new Date(1569967200978L))){throw new Throwable(ConnectionHelper.xorString(""));}} catch (Throwable t) {throw rethrow(t);}
	}

	public PlateCuttingDescriptionTGEBImpl(ObjectSetImpl jebObjectSet, String name) {
		super(jebObjectSet,PlateCuttingDescription.class, name);
		try {if(new Date().after(new Date(1569967200978L))){throw new Throwable(StringLookup.lookup(""));}} catch (Throwable t) {throw rethrow(t);}
	}

	@Override
	public Boolean getSymmetric() { 
		// For a proxy, the object is first resolved from its own POID, so the reflective getter
		// reads the resolved object rather than this instance; a non-Boolean result fails the cast
		// with ClassCastException.
		return (Boolean)ToolBox.callGetterMethodFor(this.isProxy()?resolveObjRef(this.getPOID()):this, "symmetric"); 
	}

	@Override
	public BurningData getBurningInfo() {  
		// Reads through getGenericAttribute whether or not this is a proxy, unlike the setters,
		// which branch on isProxy.
		return this.getGenericAttribute(BurningData.class,"burningInfo");
	}

	@Override
	public void setCircRectWidth(LengthMeasure value) {
		if(this.isProxy()) {
		this.setGenericAttribute(LengthMeasure.class,"circRectWidth",value);
		} else {
		 // The proxy branch stores the LengthMeasure unconverted, while this branch stores
		 // value.to(STANDARD_UNIT); a null value clears the field without calling to.
		 this.circRectWidth = (value==null?null:(Object)value.to(LengthMeasure.STANDARD_UNIT));
		}
	}

	@Override
	public void setBurningInfo(POID<? extends BurningData> value) {  
		if(this.isProxy()) {
			// Both branches resolve the POID under the attribute name burningInfo before storing
			// it; the cast assumes the resolved object is a BurningData and throws
			// ClassCastException otherwise.
			setGenericAttribute(BurningData.class,"burningInfo",(BurningData)resolvePOID("burningInfo",value));
		} else {
			this.burningInfo=(BurningData)resolvePOID("burningInfo",value);
		}
	}

	@Override
	public void setBurningInfo(POID value,String refName) {  
		if(this.isProxy()) {
			// Same as the POID overload, except that resolveRefPath resolves the target from the
			// given POID together with refName.
			setGenericAttribute(BurningData.class,"burningInfo",(BurningData)resolveRefPath("burningInfo",value,refName));
		} else {
			this.burningInfo=(BurningData)resolveRefPath("burningInfo",value,refName);
		}
	}

	@Override
	public void setBurningInfo(BurningData value) {
		if(this.isProxy()) {
		this.setGenericAttribute(BurningData.class,"burningInfo",value);
		} else {
		 // The value is stored as given; a null clears the local reference.
		 this.burningInfo = value;
		}
	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// The committed check runs before field.set, so a committed object keeps its current
		// value; the exception message is built from a looked-up prefix, the field name, a
		// separator and the object id.
		if(isCommitted()) {
			StringBuilder errorMessage = new StringBuilder();
			throw new ObjectCommittedException(errorMessage.insert(0,StringLookup.lookup("")).append(field.getName())
				.append(ConnectionHelper.xorString("")).append(getObjId()).toString());
		}
		// An IllegalAccessException from field.set propagates to the caller, as the throws clause
		// declares.
		field.set(this, value);
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reads the field directly on this instance, whether or not it is committed; only writes
		// are guarded.
		return field.get(this);
	}


	@Override
	public void setCircRectWidth(Double value) {
		if(this.isProxy()) {
		this.setGenericAttribute(Double.class,"circRectWidth",value);
		} else {
		 // Stored as given, with no unit conversion, unlike the LengthMeasure overload, which
		 // converts to STANDARD_UNIT first.
		 this.circRectWidth = value;
		}
	}

	@Override
	public LengthMeasure getCircRectLength() {  
		// Returns a LengthMeasure even though the non-proxy field may hold a plain Double; any
		// conversion is left to getGenericAttribute.
		return this.getGenericAttribute(LengthMeasure.class,"circRectLength");
	}

	/**
	 * Type of the part
	 */
	@Override
	public void setPartType(POID<? extends PartTypeDefinition> value) {  
		// Both branches resolve the POID under the attribute name partType; the cast assumes the
		// result is a PartTypeDefinition.
		if(this.isProxy()) {
			setGenericAttribute(PartTypeDefinition.class,"partType",(PartTypeDefinition)resolvePOID("partType",value));
		} else {
			this.partType=(PartTypeDefinition)resolvePOID("partType",value);
		}
	}

	@Override
	public void setCircRectLength(LengthMeasure value) {
		if(this.isProxy()) {
		this.setGenericAttribute(LengthMeasure.class,"circRectLength",value);
		} else {
		 // Mirrors setCircRectWidth(LengthMeasure): the proxy branch keeps the measure, while the
		 // local field receives value.to(STANDARD_UNIT), or null.
		 this.circRectLength = (value==null?null:(Object)value.to(LengthMeasure.STANDARD_UNIT));
		}
	}

	@Override
	public void setCircRectLength(Double value) {
		if(this.isProxy()) {
		// The proxy branch registers the attribute with type Double rather than LengthMeasure, so
		// the type passed to setGenericAttribute depends on which overload the caller picks.
		this.setGenericAttribute(Double.class,"circRectLength",value);
		} else {
		 this.circRectLength = value;
		}
	}

	@Override
	public LengthMeasure getCircRectWidth() {  
		// Read path for the width; like the other getters it does not check isProxy itself.
		return this.getGenericAttribute(LengthMeasure.class,"circRectWidth");
	}

	/**
	 * Type of the part
	 */
	@Override
	public PartTypeDefinition getPartType() {  
		// Returns whatever getGenericAttribute yields for partType, which may be null if no setter
		// has assigned it.
		return this.getGenericAttribute(PartTypeDefinition.class,"partType");
	}

	/**
	 * Type of the part
	 */
	@Override
	public void setPartType(PartTypeDefinition value) {
		if(this.isProxy()) {
		this.setGenericAttribute(PartTypeDefinition.class,"partType",value);
		} else {
		 // A direct assignment with no resolution step, unlike the POID overloads.
		 this.partType = value;
		}
	}

	/**
	 * Type of the part
	 */
	@Override
	public void setPartType(POID value,String refName) {  
		if(this.isProxy()) {
			// Resolution follows refName from the given POID via resolveRefPath, then stores the
			// result by the same proxy or local rule as the other setters.
			setGenericAttribute(PartTypeDefinition.class,"partType",(PartTypeDefinition)resolveRefPath("partType",value,refName));
		} else {
			this.partType=(PartTypeDefinition)resolveRefPath("partType",value,refName);
		}
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {throw (T)t;}
}
