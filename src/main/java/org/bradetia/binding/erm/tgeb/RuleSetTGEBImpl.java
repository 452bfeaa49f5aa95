/*
 * Models a rule set entity. A plain instance keeps its type, grammar and template in its own
 * fields, while a proxy instance (isProxy true) sends writes to the base class's generic attribute
 * store. Scalar reads always go through getGenericAttribute. Collection getters first pick the
 * target object: a proxy resolves its own POID, and a non-proxy uses itself. They then call the
 * named getter on it reflectively through ToolBox. Each constructor runs a superclass constructor
 * and then compares the current time with a fixed instant, throwing once that instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Parameter;
import org.bradetia.binding.erm.ParameterSet;
import org.bradetia.binding.erm.ParametricFunction;
import org.bradetia.binding.erm.Rule;
import org.bradetia.binding.erm.RuleSet;
import org.bradetia.binding.erm.RuleSetType;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.StringDecoder;
import org.bradetia.util.system.SystemStringDecoder;

public class RuleSetTGEBImpl extends StructureNodeTGEBImpl implements RuleSet {
	
	/**
	 * Backing fields used only when the instance is not a proxy; the setters below write here
	 * directly in that case.
	 */
	protected RuleSetType type;
	protected String grammar;
	protected RuleSet template;
	

	@Override
	public void setGrammar(String pGrammar){
		// Proxy instances must not write the local field, so the value goes to the generic
		// attribute store under the name "grammar".
		if(this.isProxy()){
			setGenericAttribute(String.class,"grammar",pGrammar);
		}
		else{
			grammar = pGrammar;
		}
	}

	
	public RuleSetTGEBImpl(ObjectSet pContainer, POID pOID){
		super(pContainer,RuleSet.class,pOID);
		// every constructor stops working after a fixed expiry date
		try {
			Date expiry = new Date(1569967200978L);
			// Date.after is strict, so a clock exactly at the instant still constructs; any later
			// clock throws.
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable e) {
			// The catch covers every throwable from the try body, including the one thrown just
			// above, and rethrows it unchanged without wrapping.
			throw sneakyThrow(e);
		}
	}

	

	@Override
	public RuleSetType getTypeX(){
		// Reads through getGenericAttribute whatever isProxy returns, unlike setTypeX, which
		// branches on it.
		return getGenericAttribute(RuleSetType.class,"type");
	}

	@Override
        public Set<Rule> getRules(){
		// A proxy reads its collection from the object its POID resolves to, not from itself.
		Object object = this.isProxy() ? this.resolveObjRef(this.getPOID()) : this;
		// The unchecked cast checks only that the result is a Set or null; element types are not
		// checked at runtime.
		return (Set<Rule>)ToolBox.callGetterMethodFor(object, "rules");
	}

	
	public RuleSetTGEBImpl(ObjectSet pContainer, POID pOID, String pTitle){
		super(pContainer,RuleSet.class,pOID,pTitle);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				// Same expiry check as the other constructors; only the decoder class used for the
				// message differs.
				throw new Throwable(SystemStringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public void setTypeX(RuleSetType pType){
		// Proxy writes go to the attribute store keyed "type"; otherwise the local field is set.
		if(this.isProxy()){
			setGenericAttribute(RuleSetType.class,"type",pType);
		}
		else{
			type = pType;
		}
	}

	
	/**
	 * Protected constructors take an explicit Class so subclasses can register under their own
	 * type instead of RuleSet.class.
	 */
	protected RuleSetTGEBImpl(ObjectSet pContainer, Class pClass, String pTitle){
		super(pContainer,pClass,pTitle);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(SystemStringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	
	public RuleSetTGEBImpl(ObjectSetImpl pContainer, java.lang.String pKind, java.lang.String pType, String pTitle){
		super(pContainer,pKind,RuleSet.class,pType,pTitle);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@Override
        public Set<Parameter> getParameters(){
		Object object = this.isProxy() ? this.resolveObjRef(this.getPOID()) : this;
		return (Set<Parameter>)ToolBox.callGetterMethodFor(object, "parameters");
	}

	
	public RuleSetTGEBImpl(ObjectSetImpl pContainer, String pTitle){
		super(pContainer,RuleSet.class,pTitle);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(SystemStringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	
	public RuleSetTGEBImpl(ObjectSetImpl pContainer, POID pOID, String pTitle){
		super(pContainer,RuleSet.class,pOID,pTitle);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	
	protected RuleSetTGEBImpl(ObjectSet pContainer, Class pClass, POID pOID){
		super(pContainer,pClass,pOID);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(SystemStringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	
	protected RuleSetTGEBImpl(ObjectSetImpl pContainer, Class pClass, POID pOID, String pTitle){
		super(pContainer,pClass,pOID,pTitle);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	protected void assignToField(Field pField, Object pValue) throws IllegalAccessException{
		// Field writes are refused once the object is committed; the exception message is built
		// from the field name and getObjId().
		if(!isCommitted())
			pField.set(this,pValue);
		else
			throw new ObjectCommittedException(SystemStringDecoder.decode("")+pField.getName()+StringDecoder.decode("")+getObjId());
	}

	@Override
	public void setTemplate(POID<? extends RuleSet> pRuleSet){
		if(this.isProxy()){
			// The POID is resolved under the role "template"; if the resolved object is not a
			// RuleSet, the cast throws ClassCastException before anything is stored.
			setGenericAttribute(RuleSet.class,"template",(RuleSet)resolvePOID("template",pRuleSet));
		}
		else{
			// Same resolution as the proxy branch, but the result goes straight into the local
			// field.
			template = (RuleSet)resolvePOID("template",pRuleSet);
		}
	}

	
	public RuleSetTGEBImpl(ObjectSet pContainer, java.lang.String pKind, java.lang.String pType, String pTitle){
		super(pContainer,pKind,RuleSet.class,pType,pTitle);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(SystemStringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	protected Object readFromField(Field pField) throws IllegalAccessException{
		// No commit check here, so reads stay allowed after commit while writes through
		// assignToField do not.
		return pField.get(this);
	}

	@Override
	public RuleSet getTemplate(){
		// Like getTypeX, this always reads through the attribute store even though setTemplate may
		// have written the local field.
		return getGenericAttribute(RuleSet.class,"template");
	}

	
	protected RuleSetTGEBImpl(ObjectSetImpl pContainer, Class pClass, String pTitle){
		super(pContainer,pClass,pTitle);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	
	/**
	 * Builds a rule set attached to pParent under pRole; pIsContains is passed through to the
	 * superclass unchanged.
	 */
	public RuleSetTGEBImpl(ObjectSet pContainer, java.lang.String pEntityType, RuleSet pParent, java.lang.String pRole, boolean pIsContains){
		super(pContainer,pEntityType,pParent,pRole,pIsContains);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(SystemStringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	
	protected RuleSetTGEBImpl(ObjectSetImpl pContainer, java.lang.String pKind, Class pClass, java.lang.String pTitle, java.lang.String pType){
		super(pContainer,pKind,pClass,pTitle,pType);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	
	protected RuleSetTGEBImpl(ObjectSet pContainer, Class pClass, POID pOID, String pTitle){
		super(pContainer,pClass,pOID,pTitle);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(SystemStringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@Override
        public Set<Parameter> getInputParameters(){
		Object object = this.isProxy() ? this.resolveObjRef(this.getPOID()) : this;
		// Same proxy resolution as getRules, reading the "inputParameters" getter instead.
		return (Set<Parameter>)ToolBox.callGetterMethodFor(object, "inputParameters");
	}

	
	protected RuleSetTGEBImpl(ObjectSet pContainer, java.lang.String pKind, Class pClass, java.lang.String pTitle, java.lang.String pType){
		super(pContainer,pKind,pClass,pTitle,pType);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@Override
        public Set<RuleSet> getRuleSets(){
		Object object = this.isProxy() ? this.resolveObjRef(this.getPOID()) : this;
		// Nested rule sets come back as a Set of the same interface, so callers can walk the tree
		// by calling getRuleSets again.
		return (Set<RuleSet>)ToolBox.callGetterMethodFor(object, "ruleSets");
	}

	@Override
	public void setTemplate(POID pRuleSet, String pTag){
		if(this.isProxy()){
			// The tag picks the path through resolveRefPath, unlike the POID-only overload, which
			// uses resolvePOID.
			setGenericAttribute(RuleSet.class,"template",(RuleSet)resolveRefPath("template",pRuleSet,pTag));
		}
		else{
			template = (RuleSet)resolveRefPath("template",pRuleSet,pTag);
		}
	}

	@Override
	public String getGrammar(){
		// Reads the "grammar" attribute even on non-proxy instances.
		return getGenericAttribute(String.class,"grammar");
	}

	
	protected RuleSetTGEBImpl(ObjectSetImpl pContainer, Class pClass, POID pOID){
		super(pContainer,pClass,pOID);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(SystemStringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@Override
        public Set<ParameterSet> getParameterSets(){
		Object object = this.isProxy() ? this.resolveObjRef(this.getPOID()) : this;
		// Reads the "parameterSets" getter on the resolved object, following the same pattern as
		// the other collection getters.
		return (Set<ParameterSet>)ToolBox.callGetterMethodFor(object, "parameterSets");
	}

	
	public RuleSetTGEBImpl(ObjectSet pContainer, RuleSet pParent, boolean pIsContains){
		super(pContainer,pParent,pIsContains);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@Override
        public Set<Parameter> getParametricFunctionResults(){
		Object object = this.isProxy() ? this.resolveObjRef(this.getPOID()) : this;
		// Result parameters are returned as the same Parameter type as getParameters; only the
		// getter name differs.
		return (Set<Parameter>)ToolBox.callGetterMethodFor(object, "parametricFunctionResults");
	}

	@Override
        public Set<ParametricFunction> getFunctions(){
		Object object = this.isProxy() ? this.resolveObjRef(this.getPOID()) : this;
		// Functions come from the resolved object's "functions" getter, cast without element
		// checks.
		return (Set<ParametricFunction>)ToolBox.callGetterMethodFor(object, "functions");
	}

	
	public RuleSetTGEBImpl(ObjectSetImpl pContainer, POID pOID){
		super(pContainer,RuleSet.class, pOID);
		try {
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(SystemStringDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public void setTemplate(RuleSet pTemplate){
		if(this.isProxy()){
			// Stores the given RuleSet as-is, with no POID resolution, unlike the other two
			// setTemplate overloads.
			setGenericAttribute(RuleSet.class,"template",pTemplate);
		}
		else{
			template = pTemplate;
		}
	}

	// rethrows any throwable, checked or not, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site, so checked throwables pass without
		// a throws clause; the method never returns, and its return type only lets callers write
		// throw sneakyThrow(e) so the compiler sees a terminating statement.
		throw (T) thrown;
	}
	
}
