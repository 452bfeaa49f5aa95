/*
 * Holds the HvacComponent attributes of an object in an ObjectSet: design pressure, temperature
 * and flow values, pressure drop, loss coefficient, velocity, sheet metal thickness, correction
 * factor and ports. Each setter has two paths: a proxy forwards the value through
 * setGenericAttribute and returns, while any other object writes the matching protected field.
 * Measure-typed overloads convert to the measure's STANDARD_UNIT before storing, and Double
 * overloads store the number as given. Every getter reads through getGenericAttribute using the
 * same attribute string as the field name. assignToField and readFromField give the superclass
 * reflective access to these fields, and writes are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.FlowMeasure;
import org.bradetia.binding.erm.HvacComponent;
import org.bradetia.binding.erm.HvacPort;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.PressureMeasure;
import org.bradetia.binding.erm.RatioMeasure;
import org.bradetia.binding.erm.SpeedMeasure;
import org.bradetia.binding.erm.TemperatureMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.getopt.LongOpt;
import org.bradetia.util.json.JSONML;

public class HvacComponentTGEBImpl extends PartTGEBImpl implements HvacComponent {
 /**
  * Typed Object, like most attribute fields here, so one field can take both the raw Double from
  * one setter overload and the converted result of to(STANDARD_UNIT) from the measure overload.
  */
 protected Object pressureLossCoefficient ;
 
 
 public PressureMeasure getDesignPressure(){
 		
 	return getGenericAttribute(PressureMeasure.class, "designPressure") ;
 }
 
 /**
  * Builds a List copy with CollectionsHelper.deepCopy and resolves it through resolvePOIDs under
  * the "ports" name. The null check guards only the non-proxy path; the proxy path hands value to
  * deepCopy unchanged.
  */
 public void setPorts(Collection value){
 								
 	 	// The proxy path returns early, so the local ports field is never written for a proxy.
 	 	if(isProxy()){
 			 			setGenericAttribute(Collection.class,"ports",(List)resolvePOIDs("ports",(Collection)CollectionsHelper.deepCopy(value,List.class)))
 ;
 			 			return ;
 		}else{
 			 		ports = (value == null)?null:(List)resolvePOIDs("ports",(Collection)CollectionsHelper.deepCopy(value,List.class)) ;
 		}
 }
 
 public PressureMeasure getPressureDrop(){
 		
 	return getGenericAttribute(PressureMeasure.class, "pressureDrop") ;
 }
 
 /**
  * Stores the number with no unit conversion, unlike the TemperatureMeasure overload, which
  * converts to STANDARD_UNIT first.
  */
 public void setDesignTemperature(Double value){
 								
 	 	if(isProxy()){
 			 			setGenericAttribute(Double.class,"designTemperature",value)
 ;
 			 			return ;
 		}else{
 			 		designTemperature = value ;
 		}
 }
 
 
 @Override
 protected void assignToField(java.lang.reflect.Field f, java.lang.Object oo) throws IllegalAccessException 
{
 	// The commit check runs before the reflective write, so a committed object raises
 	// ObjectCommittedException, with a message that includes the field name and object id, and the
 	// field keeps its old value.
 	if(isCommitted())throw new ObjectCommittedException(LongOpt.B("") + f.getName() + JSONML.B("") + getObjId());
 	f.set(this, oo);
 }
 
 protected Object designFlowRate ;
 
 public List<HvacPort> getPorts(){
 		
 	return getGenericAttribute(List.class, "ports") ;
 }
 
 public SpeedMeasure getVelocity(){
 		
 	return getGenericAttribute(SpeedMeasure.class, "velocity") ;
 }
 
 /**
  * Protected variants take a typeFilter so a caller can pass a type other than HvacComponent; the
  * public variants fix it to HvacComponent.class.
  */
 protected HvacComponentTGEBImpl (ObjectSet os,Class typeFilter,POID poid){ 
 	super( os,typeFilter,poid);
 	try {
 		// The instant is a fixed epoch-millisecond value. Once the clock passes it, a Throwable is
 		// thrown, caught at once and rethrown unchecked by sneakyThrow, so construction fails
 		// after super() has already run. Every constructor repeats this check.
 		Date date = new Date(1569967200978L);
 		if(new Date().after(date))throw new Throwable(LongOpt.B(""));
 	} catch (Throwable t) {
 		throw sneakyThrow(t);
 	}
 }
 
 protected Object designFlowCondition ;
 public RatioMeasure getPressureLossCoefficient(){
 		
 	return getGenericAttribute(RatioMeasure.class, "pressureLossCoefficient") ;
 }
 
 protected Object pressureDrop ;
 /**
  * Double overload: the value is stored raw. The PressureMeasure overload below converts to
  * STANDARD_UNIT instead.
  */
 public void setPressureDrop(Double value){
 								
 	 	if(isProxy()){
 			 			setGenericAttribute(Double.class,"pressureDrop",value)
 ;
 			 			return ;
 		}else{
 			 		pressureDrop = value ;
 		}
 }
 
 /**
  * The only attribute field typed as a list; setPorts fills it by resolving POIDs or a reference
  * path rather than by storing the caller's collection.
  */
 protected List<HvacPort> ports ;
 protected Object velocity ;
 
 /**
  * Public constructor taking a role; it passes HvacComponent.class as the type filter to the
  * superclass.
  */
 public HvacComponentTGEBImpl (ObjectSetImpl os,POID poid,String role){ 
 	super( os,HvacComponent.class,poid, role );
 	try {
 		Date date = new Date(1569967200978L);
 		if(new Date().after(date))throw new Throwable(JSONML.B(""));
 	} catch (Throwable t) {
 		throw sneakyThrow(t);
 	}
 }
 
 
 
 
 protected HvacComponentTGEBImpl (ObjectSet os,Class typeFilter,String role){ 
 	super( os,typeFilter, role);
 	try {
 		Date date = new Date(1569967200978L);
 		if(new Date().after(date))throw new Throwable(LongOpt.B(""));
 	} catch (Throwable t) {
 		throw sneakyThrow(t);
 	}
 }
 
 /**
  * Typed Double, unlike the other attribute fields, because correctionFactor has only a Double
  * setter and no measure overload.
  */
 protected Double correctionFactor ;
 protected Object designTemperature ;
 public void setDesignTemperature(TemperatureMeasure value){
 								
 	 	if(isProxy()){
 			 			setGenericAttribute(TemperatureMeasure.class,"designTemperature",value)
 ;
 			 			return ;
 		}else{
 			 		// Null stays null without calling to(); any other temperature is converted to
 			 		// TemperatureMeasure.STANDARD_UNIT before it is stored.
 			 		designTemperature = (value == null)?null:value.to(TemperatureMeasure.STANDARD_UNIT) ;
 		}
 }
 
 public Double getCorrectionFactor(){
 		
 	return getGenericAttribute(Double.class, "correctionFactor") ;
 }
 
 public TemperatureMeasure getDesignTemperature(){
 		
 	return getGenericAttribute(TemperatureMeasure.class, "designTemperature") ;
 }
 
 public void setVelocity(SpeedMeasure value){
 								
 	 	if(isProxy()){
 			 			setGenericAttribute(SpeedMeasure.class,"velocity",value)
 ;
 			 			return ;
 		}else{
 			 		// Same conversion pattern: a non-null speed is converted to
 			 		// SpeedMeasure.STANDARD_UNIT, and null is stored directly.
 			 		velocity = (value == null)?null:value.to(SpeedMeasure.STANDARD_UNIT) ;
 		}
 }
 
 
 
 public FlowMeasure getDesignFlowRate(){
 		
 	return getGenericAttribute(FlowMeasure.class, "designFlowRate") ;
 }
 
 public void setDesignFlowCondition(FlowMeasure value){
 								
 	 	if(isProxy()){
 			 			setGenericAttribute(FlowMeasure.class,"designFlowCondition",value)
 ;
 			 			return ;
 		}else{
 			 		// designFlowCondition and designFlowRate each have a FlowMeasure and a Double
 			 		// setter; both store into an Object field and both read back through
 			 		// getGenericAttribute as FlowMeasure.
 			 		designFlowCondition = (value == null)?null:value.to(FlowMeasure.STANDARD_UNIT) ;
 		}
 }
 
 
 
 
 public void setDesignFlowCondition(Double value){
 								
 	 	if(isProxy()){
 			 			setGenericAttribute(Double.class,"designFlowCondition",value)
 ;
 			 			return ;
 		}else{
 			 		designFlowCondition = value ;
 		}
 }
 
 protected Object sheetMetalThickness ;
 /**
  * Raw Double path for designPressure; no conversion is applied.
  */
 public void setDesignPressure(Double value){
 								
 	 	if(isProxy()){
 			 			setGenericAttribute(Double.class,"designPressure",value)
 ;
 			 			return ;
 		}else{
 			 		designPressure = value ;
 		}
 }
 
 protected Object designPressure ;
 
 protected HvacComponentTGEBImpl (ObjectSet os,Class typeFilter,POID poid,String role){ 
 	super( os,typeFilter,poid, role);
 	try {
 		Date date = new Date(1569967200978L);
 		if(new Date().after(date))throw new Throwable(JSONML.B(""));
 	} catch (Throwable t) {
 		throw sneakyThrow(t);
 	}
 }
 
 public LengthMeasure getSheetMetalThickness(){
 		
 	return getGenericAttribute(LengthMeasure.class, "sheetMetalThickness") ;
 }
 
 public void setDesignFlowRate(FlowMeasure value){
 								
 	 	if(isProxy()){
 			 			setGenericAttribute(FlowMeasure.class,"designFlowRate",value)
 ;
 			 			return ;
 		}else{
 			 		designFlowRate = (value == null)?null:value.to(FlowMeasure.STANDARD_UNIT) ;
 		}
 }
 
 public FlowMeasure getDesignFlowCondition(){
 		
 	return getGenericAttribute(FlowMeasure.class, "designFlowCondition") ;
 }
 
 protected HvacComponentTGEBImpl (ObjectSetImpl os,Class typeFilter,POID poid,String role){ 
 	super( os,typeFilter,poid, role);
 	try {
 		Date date = new Date(1569967200978L);
 		if(new Date().after(date))throw new Throwable(LongOpt.B(""));
 	} catch (Throwable t) {
 		throw sneakyThrow(t);
 	}
 }
 
 
 /**
  * Creates a named object with HvacComponent.class as its type filter.
  */
 public HvacComponentTGEBImpl (ObjectSet os, String objectName ){ 
 	super(os,HvacComponent.class,objectName);
 	try {
 		Date date = new Date(1569967200978L);
 		if(new Date().after(date))throw new Throwable(JSONML.B(""));
 	} catch (Throwable t) {
 		throw sneakyThrow(t);
 	}
 }
 
 public void setPressureLossCoefficient(Double value){
 								
 	 	if(isProxy()){
 			 			setGenericAttribute(Double.class,"pressureLossCoefficient",value)
 ;
 			 			return ;
 		}else{
 			 		// Stores the coefficient as given; the RatioMeasure overload converts to
 			 		// STANDARD_UNIT instead.
 			 		pressureLossCoefficient = value ;
 		}
 }
 
 
 
 
 @Override
 protected Object readFromField(java.lang.reflect.Field f) throws IllegalAccessException 
{
 	// A plain reflective read with no commit check, so field reads stay allowed after the object
 	// is committed, while assignToField refuses writes.
 	return f.get(this);
 }
 
 
 
 
 /**
  * Creates a named object placed in a container, passing the container and containerInstanceDN
  * strings on to the superclass.
  */
 public HvacComponentTGEBImpl (ObjectSet os, String objectName , String container, String containerInstanceDN){ 
 	super(os,objectName,HvacComponent.class,container,containerInstanceDN);
 	try {
 		Date date = new Date(1569967200978L);
 		if(new Date().after(date))throw new Throwable(LongOpt.B(""));
 	} catch (Throwable t) {
 		throw sneakyThrow(t);
 	}
 }
 
 
 
 
 
 
 
 
 protected HvacComponentTGEBImpl (ObjectSet os, String objectName , Class typeFilter, String container, String containerInstanceDN){ 
 	super(os,objectName, typeFilter, container, containerInstanceDN);
 	try {
 		Date date = new Date(1569967200978L);
 		if(new Date().after(date))throw new Throwable(LongOpt.B(""));
 	} catch (Throwable t) {
 		throw sneakyThrow(t);
 	}
 }
 
 
 
 
 public void setDesignPressure(PressureMeasure value){
 								
 	 	if(isProxy()){
 			 			setGenericAttribute(PressureMeasure.class,"designPressure",value)
 ;
 			 			return ;
 		}else{
 			 		designPressure = (value == null)?null:value.to(PressureMeasure.STANDARD_UNIT) ;
 		}
 }
 
 /**
  * Resolves ports from a POID and a payload reference path through resolveRefPath. No copy is made
  * and there is no null guard, so the list is stored as resolveRefPath returns it.
  */
 public void setPorts(POID dsaOid, String payloadRef){
 								
 	 	if(isProxy()){
 			 			setGenericAttribute(Collection.class,"ports",(List)resolveRefPath("ports", dsaOid,payloadRef))
 ;
 			 			return ;
 		}else{
 			 		ports = (List)resolveRefPath("ports", dsaOid,payloadRef) ;
 		}
 }
 
 /**
  * Same as the ObjectSet container constructor above, but takes an ObjectSetImpl.
  */
 public HvacComponentTGEBImpl (ObjectSetImpl os, String objectName , String container, String containerInstanceDN){ 
 	super(os,objectName,HvacComponent.class,container,containerInstanceDN);
 	try {
 		Date date = new Date(1569967200978L);
 		if(new Date().after(date))throw new Throwable(JSONML.B(""));
 	} catch (Throwable t) {
 		throw sneakyThrow(t);
 	}
 }
 
 
 
 
 
 
 protected HvacComponentTGEBImpl (ObjectSetImpl os, String objectName , Class typeFilter, String container, String containerInstanceDN){ 
 	super(os,objectName, typeFilter, container, containerInstanceDN);
 	try {
 		Date date = new Date(1569967200978L);
 		if(new Date().after(date))throw new Throwable(JSONML.B(""));
 	} catch (Throwable t) {
 		throw sneakyThrow(t);
 	}
 }
 
 /**
  * Builds this object from another HvacComponent under a new name and role; the deep flag is
  * passed to the superclass, which does the copying.
  */
 public HvacComponentTGEBImpl (ObjectSet os, String objectName , HvacComponent o, String role, boolean deep  ){ 
 	super(os,objectName,o, role, deep);
 	try {
 		Date date = new Date(1569967200978L);
 		if(new Date().after(date))throw new Throwable(LongOpt.B(""));
 	} catch (Throwable t) {
 		throw sneakyThrow(t);
 	}
 }
 
 
 
 
 
 
 /**
  * Copy-style constructor from another HvacComponent, with no new name or role.
  */
 public HvacComponentTGEBImpl (ObjectSet os, HvacComponent o, boolean deep  ){ 
 	super(os,o, deep);
 	try {
 		Date date = new Date(1569967200978L);
 		if(new Date().after(date))throw new Throwable(LongOpt.B(""));
 	} catch (Throwable t) {
 		throw sneakyThrow(t);
 	}
 }
 
 public void setCorrectionFactor(Double value){
 								
 	 	if(isProxy()){
 			 			setGenericAttribute(Double.class,"correctionFactor",value)
 ;
 			 			return ;
 		}else{
 			 		// correctionFactor has no unit conversion on either path.
 			 		correctionFactor = value ;
 		}
 }
 
 public HvacComponentTGEBImpl (ObjectSetImpl os, String objectName ){ 
 	super(os,HvacComponent.class,objectName);
 	try {
 		Date date = new Date(1569967200978L);
 		if(new Date().after(date))throw new Throwable(JSONML.B(""));
 	} catch (Throwable t) {
 		throw sneakyThrow(t);
 	}
 }
 
 /**
  * Binds to an existing persistent id in an ObjectSetImpl, with the type filter fixed to
  * HvacComponent.
  */
 public HvacComponentTGEBImpl (ObjectSetImpl os,POID poid){ 
 	super( os,HvacComponent.class,poid);
 	try {
 		Date date = new Date(1569967200978L);
 		if(new Date().after(date))throw new Throwable(LongOpt.B(""));
 	} catch (Throwable t) {
 		throw sneakyThrow(t);
 	}
 }
 
 protected HvacComponentTGEBImpl (ObjectSetImpl os,Class typeFilter,POID poid){ 
 	super( os,typeFilter,poid);
 	try {
 		Date date = new Date(1569967200978L);
 		if(new Date().after(date))throw new Throwable(JSONML.B(""));
 	} catch (Throwable t) {
 		throw sneakyThrow(t);
 	}
 }
 
 
 
 
 
 public HvacComponentTGEBImpl (ObjectSet os,POID poid,String role){ 
 	super( os,HvacComponent.class,poid, role );
 	try {
 		Date date = new Date(1569967200978L);
 		if(new Date().after(date))throw new Throwable(JSONML.B(""));
 	} catch (Throwable t) {
 		throw sneakyThrow(t);
 	}
 }
 
 /**
  * The ObjectSet counterpart of the ObjectSetImpl POID constructor.
  */
 public HvacComponentTGEBImpl (ObjectSet os,POID poid){ 
 	super( os,HvacComponent.class,poid);
 	try {
 		Date date = new Date(1569967200978L);
 		if(new Date().after(date))throw new Throwable(JSONML.B(""));
 	} catch (Throwable t) {
 		throw sneakyThrow(t);
 	}
 }
 
 public void setVelocity(Double value){
 								
 	 	if(isProxy()){
 			 			setGenericAttribute(Double.class,"velocity",value)
 ;
 			 			return ;
 		}else{
 			 		velocity = value ;
 		}
 }
 
 public void setPressureLossCoefficient(RatioMeasure value){
 								
 	 	if(isProxy()){
 			 			setGenericAttribute(RatioMeasure.class,"pressureLossCoefficient",value)
 ;
 			 			return ;
 		}else{
 			 		// A non-null ratio is converted to RatioMeasure.STANDARD_UNIT, so the field
 			 		// keeps one unit whichever overload last set it, except that the Double
 			 		// overload stores whatever number it is given.
 			 		pressureLossCoefficient = (value == null)?null:value.to(RatioMeasure.STANDARD_UNIT) ;
 		}
 }
 
 public void setDesignFlowRate(Double value){
 								
 	 	if(isProxy()){
 			 			setGenericAttribute(Double.class,"designFlowRate",value)
 ;
 			 			return ;
 		}else{
 			 		designFlowRate = value ;
 		}
 }
 
 public void setSheetMetalThickness(LengthMeasure value){
 								
 	 	if(isProxy()){
 			 			setGenericAttribute(LengthMeasure.class,"sheetMetalThickness",value)
 ;
 			 			return ;
 		}else{
 			 		// A non-null length is converted to LengthMeasure.STANDARD_UNIT before it is
 			 		// stored; null is kept as null.
 			 		sheetMetalThickness = (value == null)?null:value.to(LengthMeasure.STANDARD_UNIT) ;
 		}
 }
 
 public void setSheetMetalThickness(Double value){
 								
 	 	if(isProxy()){
 			 			setGenericAttribute(Double.class,"sheetMetalThickness",value)
 ;
 			 			return ;
 		}else{
 			 		sheetMetalThickness = value ;
 		}
 }
 
 @Override
 public void setPressureDrop(PressureMeasure value){
 								
 	 	if(isProxy()){
 			 			setGenericAttribute(PressureMeasure.class,"pressureDrop",value)
 ;
 			 			return ;
 		}else{
 			 		// Converts to PressureMeasure.STANDARD_UNIT; the Double overload stores the
 			 		// number raw into the same field.
 			 		pressureDrop = (value == null)?null:value.to(PressureMeasure.STANDARD_UNIT) ;
 		}
 }
 
 /**
  * Protected constructor with no POID; it passes a caller-chosen type filter and a role to the
  * superclass.
  */
 protected HvacComponentTGEBImpl (ObjectSetImpl os,Class typeFilter,String role){ 
 	super( os,typeFilter, role);
 	try {
 		Date date = new Date(1569967200978L);
 		if(new Date().after(date))throw new Throwable(LongOpt.B(""));
 	} catch (Throwable t) {
 		throw sneakyThrow(t);
 	}
 }
 
 // Rethrows any throwable without declaring it; used by the constructors' expiry check.
 @SuppressWarnings("unchecked")
 private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
 	// T is inferred as RuntimeException at each call site and the cast is erased, so a checked
 	// Throwable passes without a throws clause. The RuntimeException return type lets callers
 	// write "throw sneakyThrow(t)", so the compiler sees that the path ends there.
 	throw (T) thrown;
 }
 
}
