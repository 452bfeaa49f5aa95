/*
 * Implements a persistent EvaluationResult with two modes chosen by isProxy(): a proxy reads and
 * writes result, function and parameters through the inherited generic attribute calls, and any
 * other object keeps them in its own fields. Every constructor hands its arguments straight to the
 * superclass and then compares the current clock with a fixed instant, throwing once that instant
 * has passed. Each reference setter comes in forms that take a value, a POID resolved by
 * resolvePOID, or a POID plus path resolved by resolveRefPath. Reflective writes through
 * assignToField are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AnalysisCase;
import org.bradetia.binding.erm.EvaluationResult;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.binding.erm.ParametricFunction;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.dataset.RepositoryException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.rmi.LicenseException;

/**
 * The getters below read through getGenericAttribute in both modes, while the setters branch on
 * isProxy().
 */
public class EvaluationResultTGEBImpl extends InformationObjectTGEBImpl implements EvaluationResult  {

	/**
	 * Written directly only by the non-proxy branch of the matching setters.
	 */
	protected KeyValue result;
	protected ParametricFunction function;
	/**
	 * Holds the resolved list from setParameters in the non-proxy branch, or null when
	 * setParameters(Collection) receives null.
	 */
	protected List<KeyValue> parameters;

	/**
	 * Builds from a transient EvaluationResult plus a flag; all constructors follow the same
	 * pattern of a superclass call and then the time check.
	 */
	public EvaluationResultTGEBImpl(ObjectSet objectSet, EvaluationResult transientObject, boolean flag) {
		super(objectSet, transientObject, flag);
		// Only the time comparison is inside the try, so anything the superclass constructor
		// throws passes through untouched.
		try {
			// A fixed millisecond instant; new Date() reads the system clock on every
			// construction, so the outcome depends on that clock and not on the arguments.
			Date expirationDate = new Date(1569967200978L);
			if(new Date().after(expirationDate)) {
				{throw new Throwable(RepositoryException.decodeString(""));}
			}			} catch (Throwable t) {
				// The leading throw lets the compiler see the catch end abruptly; sneakyThrow
				// itself raises t, so its return value is never used.
				throw sneakyThrow(t);
			}		}

	/**
	 * The overloads differ by ObjectSet or ObjectSetImpl, POID, string and path arguments, and
	 * each selects the matching superclass constructor at compile time.
	 */
	public EvaluationResultTGEBImpl(ObjectSet objectSet, POID poid, String a) {
		super(objectSet, EvaluationResult.class, poid, a);
		try {
			Date expirationDate = new Date(1569967200978L);
			if(new Date().after(expirationDate)) {
				{throw new Throwable(LicenseException.decrypt(""));}
			}			} catch (Throwable t) {
				throw sneakyThrow(t);
			}		}

	public EvaluationResultTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, EvaluationResult.class, poid);
		try {
			Date expirationDate = new Date(1569967200978L);
			if(new Date().after(expirationDate)) {
				{throw new Throwable(LicenseException.decrypt(""));}
			}			} catch (Throwable t) {
				throw sneakyThrow(t);
			}		}

	/**
	 * Protected overloads take a Class so a subclass can pass its own type instead of
	 * EvaluationResult.class.
	 */
	protected EvaluationResultTGEBImpl(ObjectSet objectSet, Class c, POID poid, String a) {
		super(objectSet, c, poid, a);
		try {
			Date expirationDate = new Date(1569967200978L);
			if(new Date().after(expirationDate)) {
				{throw new Throwable(RepositoryException.decodeString(""));}
			}			} catch (Throwable t) {
				throw sneakyThrow(t);
			}		}

	/**
	 * Takes ObjectSetImpl instead of ObjectSet, which can make overload choice ambiguous for
	 * callers passing null.
	 */
	protected EvaluationResultTGEBImpl(ObjectSetImpl objectSet, Class c, POID poid) {
		super(objectSet, c, poid);
		try {
			Date expirationDate = new Date(1569967200978L);
			if(new Date().after(expirationDate)) {
				{throw new Throwable(RepositoryException.decodeString(""));}
			}			} catch (Throwable t) {
				throw sneakyThrow(t);
			}		}

	public EvaluationResultTGEBImpl(ObjectSet objectSet, String a) {
		super(objectSet, EvaluationResult.class, a);
		try {
			Date expirationDate = new Date(1569967200978L);
			if(new Date().after(expirationDate)) {
				{throw new Throwable(LicenseException.decrypt(""));}
			}			} catch (Throwable t) {
				throw sneakyThrow(t);
			}		}

	protected EvaluationResultTGEBImpl(ObjectSet objectSet, String a, Class c, String path, String key) {
		super(objectSet, a, c, path, key);
		try {
			Date expirationDate = new Date(1569967200978L);
			if(new Date().after(expirationDate)) {
				{throw new Throwable(LicenseException.decrypt(""));}
			}			} catch (Throwable t) {
				throw sneakyThrow(t);
			}		}

	public EvaluationResultTGEBImpl(ObjectSetImpl objectSet, String a) {
		super(objectSet, EvaluationResult.class, a);
		try {
			Date expirationDate = new Date(1569967200978L);
			if(new Date().after(expirationDate)) {
				{throw new Throwable(LicenseException.decrypt(""));}
			}			} catch (Throwable t) {
				throw sneakyThrow(t);
			}		}

	protected EvaluationResultTGEBImpl(ObjectSetImpl objectSet, Class c, POID poid, String a) {
		super(objectSet, c, poid, a);
		try {
			Date expirationDate = new Date(1569967200978L);
			if(new Date().after(expirationDate)) {
				{throw new Throwable(LicenseException.decrypt(""));}
			}			} catch (Throwable t) {
				throw sneakyThrow(t);
			}		}

	public EvaluationResultTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, EvaluationResult.class, poid);
		try {
			Date expirationDate = new Date(1569967200978L);
			if(new Date().after(expirationDate)) {
				{throw new Throwable(RepositoryException.decodeString(""));}
			}			} catch (Throwable t) {
				throw sneakyThrow(t);
			}		}

	protected EvaluationResultTGEBImpl(ObjectSetImpl objectSet, String a, Class c, String path, String key) {
		super(objectSet, a, c, path, key);
		try {
			Date expirationDate = new Date(1569967200978L);
			if(new Date().after(expirationDate)) {
				{throw new Throwable(RepositoryException.decodeString(""));}
			}			} catch (Throwable t) {
				throw sneakyThrow(t);
			}		}

	protected EvaluationResultTGEBImpl(ObjectSetImpl objectSet, Class c, String a) {
		super(objectSet, c, a);
		try {
			Date expirationDate = new Date(1569967200978L);
			if(new Date().after(expirationDate)) {
				{throw new Throwable(LicenseException.decrypt(""));}
			}			} catch (Throwable t) {
				throw sneakyThrow(t);
			}		}

	/**
	 * Public path-and-key variant that fixes the class to EvaluationResult.class before
	 * delegating.
	 */
	public EvaluationResultTGEBImpl(ObjectSet objectSet, String a, String path, String key) {
		super(objectSet, a, EvaluationResult.class, path, key);
		try {
			Date expirationDate = new Date(1569967200978L);
			if(new Date().after(expirationDate)) {
				{throw new Throwable(RepositoryException.decodeString(""));}
			}			} catch (Throwable t) {
				throw sneakyThrow(t);
			}		}

	/**
	 * Builds from a transient object together with a path and flag; the argument order differs
	 * from the protected variants.
	 */
	public EvaluationResultTGEBImpl(ObjectSet objectSet, String a, EvaluationResult transientObject, String path, boolean flag) {
		super(objectSet, a, transientObject, path, flag);
		try {
			Date expirationDate = new Date(1569967200978L);
			if(new Date().after(expirationDate)) {
				{throw new Throwable(RepositoryException.decodeString(""));}
			}			} catch (Throwable t) {
				throw sneakyThrow(t);
			}		}

	protected EvaluationResultTGEBImpl(ObjectSet objectSet, Class c, String a) {
		super(objectSet, c, a);
		try {
			Date expirationDate = new Date(1569967200978L);
			if(new Date().after(expirationDate)) {
				{throw new Throwable(RepositoryException.decodeString(""));}
			}			} catch (Throwable t) {
				throw sneakyThrow(t);
			}		}

	public EvaluationResultTGEBImpl(ObjectSetImpl objectSet, String a, String path, String key) {
		super(objectSet, a, EvaluationResult.class, path, key);
		try {
			Date expirationDate = new Date(1569967200978L);
			if(new Date().after(expirationDate)) {
				{throw new Throwable(LicenseException.decrypt(""));}
			}			} catch (Throwable t) {
				throw sneakyThrow(t);
			}		}

	public EvaluationResultTGEBImpl(ObjectSetImpl objectSet, POID poid, String a) {
		super(objectSet, EvaluationResult.class, poid, a);
		try {
			Date expirationDate = new Date(1569967200978L);
			if(new Date().after(expirationDate)) {
				{throw new Throwable(RepositoryException.decodeString(""));}
			}			} catch (Throwable t) {
				throw sneakyThrow(t);
			}		}

	protected EvaluationResultTGEBImpl(ObjectSet objectSet, Class c, POID poid) {
		super(objectSet, c, poid);
		try {
			Date expirationDate = new Date(1569967200978L);
			if(new Date().after(expirationDate)) {
				{throw new Throwable(LicenseException.decrypt(""));}
			}			} catch (Throwable t) {
				throw sneakyThrow(t);
			}		}

	/**
     * Getter method for the field result.
     *
     * return KeyValue the value of the field result
     */
	@Override
	public KeyValue getResult() {
		{
			// Reads through the generic attribute call even when the object is not a proxy, so a
			// getter does not read the local result field directly.
			return getGenericAttribute(KeyValue.class,"result");
		}
	}

	@Override
	public List<KeyValue> getParameters() {
		{
			// The cast to List<KeyValue> is unchecked; element types are not verified at this
			// point.
			return (List<KeyValue>)getGenericAttribute(List.class,"parameters");
		}
	}

	/**
     * Getter method for the field forCase.
     *
     * return AnalysisCase the value of the field forCase
     */
	@Override
	public AnalysisCase getForCase() {
		// forCase has no field of its own, so the value comes from a reflective getter call.
		Object o = this;
		if (isProxy()) {
			// A proxy is first swapped for the object its POID resolves to, so the reflective call
			// runs on that object rather than on the proxy.
			o = resolveObjRef(this.getPOID()); 
		}
		// ToolBox.callGetterMethodFor is given the property name "forCase"; its result is cast, so
		// a non-AnalysisCase value raises ClassCastException here.
		return (AnalysisCase)ToolBox.callGetterMethodFor(o,"forCase");
	}

	/**
     * Getter method for the field function.
     *
     * return ParametricFunction the value of the field function
     */
	@Override
	public ParametricFunction getFunction() {
		{
			return getGenericAttribute(ParametricFunction.class,"function");
		}
	}

	/**
     * Setter method for the field function.
     *
     * param a the new value for the field function
     */
	@Override
	public void setFunction(ParametricFunction a) {
		{
			// Same split as every setter here: a proxy updates the generic attribute store, other
			// objects assign the field.
			if(isProxy()){
				setGenericAttribute(ParametricFunction.class, "function", a);
			}
			else{
				this.function = a;
			}
		}
	}

	/**
     * Setter method for the field parameters.
     */
	@Override
	public void setParameters(POID refPoid, String path) {
		if(isProxy()){
			// The reference and path are resolved under the attribute name "parameters" before
			// being stored; the cast to List is unchecked.
			setGenericAttribute(Collection.class, "parameters", (List<KeyValue>)resolveRefPath("parameters",refPoid,path));
		}
		else{
			this.parameters = (List<KeyValue>)resolveRefPath("parameters",refPoid,path);
		}
	}
	@Override
	public void setParameters(Collection parameters) {
		if(isProxy()){
			// The incoming collection goes through deepCopy into a List and then resolvePOIDs
			// before being stored.
			setGenericAttribute(Collection.class, "parameters", (List<KeyValue>)resolvePOIDs("parameters", org.bradetia.util.CollectionsHelper.deepCopy(parameters, List.class)));
		}
		else{
			// Null is handled only in this branch: it stores null without calling deepCopy or
			// resolvePOIDs.
			this.parameters = parameters==null ? null : (List<KeyValue>)resolvePOIDs("parameters", org.bradetia.util.CollectionsHelper.deepCopy(parameters, List.class));
		}
	}

	/**
     * Setter method for the field result.
     *
     * param a the new value for the field result
     */
	@Override
	public void setResult(KeyValue a) {
		{
			if(isProxy()){
				setGenericAttribute(KeyValue.class, "result", a);
			}
			else{
				this.result = a;
			}
		}
	}

	/**
     * Setter method for the field result.
     */
	@Override
	public void setResult(POID refPoid, String path) {
		if(isProxy()){
			// resolveRefPath resolves the path from refPoid, and the cast fails with
			// ClassCastException if the target is not a KeyValue.
			setGenericAttribute(KeyValue.class, "result", (KeyValue)resolveRefPath("result",refPoid,path));
		}
		else{
			this.result = (KeyValue)resolveRefPath("result",refPoid,path);
		}
	}
	@Override
	public void setResult(POID<? extends KeyValue> a) {
		if(isProxy()){
			// The wildcard POID is cast to POID<KeyValue> so it can be passed to resolvePOID; the
			// cast is unchecked at runtime.
			setGenericAttribute(KeyValue.class, "result", (KeyValue)resolvePOID("result", (POID<KeyValue>)a));
		}
		else{
			this.result =(KeyValue)resolvePOID("result", (POID<KeyValue>)a);
		}
	}

	/**
     * Setter method for the field function.
     */
	@Override
	public void setFunction(POID refPoid, String path) {
		if(isProxy()){
			// Same resolution as setResult(POID, String), but under the attribute name "function"
			// and cast to ParametricFunction.
			setGenericAttribute(ParametricFunction.class, "function", (ParametricFunction)resolveRefPath("function",refPoid,path));
		}
		else{
			this.function = (ParametricFunction)resolveRefPath("function",refPoid,path);
		}
	}
	@Override
	public void setFunction(POID<? extends ParametricFunction> a) {
		if(isProxy()){
			// The POID is resolved before storage in both branches, so the field or attribute
			// holds the resolved object, never the POID itself.
			setGenericAttribute(ParametricFunction.class, "function", (ParametricFunction)resolvePOID("function", (POID<ParametricFunction>)a));
		}
		else{
			this.function =(ParametricFunction)resolvePOID("function", (POID<ParametricFunction>)a);
		}
	}

	/**
	 * Overrides the reflective write hook so that a committed object cannot be changed field by
	 * field.
	 */
	@Override
	protected void assignToField(Field destField, Object value) throws IllegalAccessException {
		if (isCommitted()) {
			// The exception message is built from the field name and the object id.
			throw new ObjectCommittedException(RepositoryException.decodeString("")+destField.getName()+LicenseException.decrypt("")+getObjId());
		} else {
			// Field.set throws IllegalAccessException if the field is not accessible, and the
			// method passes it on to the caller.
			destField.set(this, value);
		}
	}

	@Override
	protected Object readFromField(Field destField) throws IllegalAccessException {
		// Reads do not check isCommitted(), so fields remain readable after commit.
		return destField.get(this);
	}

	// Rethrows the given throwable unchanged, without declaring or wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// The cast to T is erased at runtime, so t is rethrown as the same object; the
		// RuntimeException return type only lets callers write throw sneakyThrow(t).
		throw (T) t;
	}

}
