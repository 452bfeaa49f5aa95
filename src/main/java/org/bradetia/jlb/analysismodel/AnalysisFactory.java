/*
 * Resolves and creates analysis-model objects by reflection. Class names come from a POID's dotted
 * name or from a type's package and simple name, are loaded with Class.forName, and a static
 * factory method on the loaded class is then invoked with a null receiver. The getObjectByPOID
 * overloads load an existing instance stored as a NestedKeyValue, either from an ObjectSetRegistry
 * or from the ObjectManager found by the owning POID's RCID. The create overloads build a new
 * instance bound to an EvaluationResult or ParameterSet. The remaining overloads just take an
 * object's POID and pass it into these paths, and class-loading and invocation failures are
 * rethrown as IllegalArgumentException.
 */
package org.bradetia.jlb.analysismodel;

import java.lang.reflect.Method;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.BindingDescriptor;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.EvaluationResult;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.binding.erm.NestedKeyValue;
import org.bradetia.binding.erm.ParameterSet;
import org.bradetia.jdict.DictionaryException2;
import org.bradetia.jdict.XmlSchemaNames;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.objects.ObjectManager;
import org.bradetia.util.StringHelper;
import org.bradetia.util.geom.Contours;

public class AnalysisFactory {
	private static final Logger log=Logger.getLogger(AnalysisFactory.class);

	/**
	 * Returns class of implementation based on poid name 
	 * @param poid
	 */
	protected static Class<? extends AnalysisObjectJLBImpl> getImplClassByPOID(POID<KeyValue> poid)
	{
		// refuses to work after the expiry date
		Date d=new Date(1569967200978L);
		// Compares the wall clock with a fixed cutoff. Past it, a checked Throwable is thrown
		// through sneakyThrow, so this method needs no throws clause and callers receive an
		// undeclared exception.
		if((new Date()).after(d))throw sneakyThrow(new Throwable(XmlSchemaNames.decode((Object) "")));
		
		// The POID name needs at least two dots. For abc.def.ghi, cn1 is def.ghi and pkg is def.
		// With fewer dots, a substring call throws StringIndexOutOfBoundsException before any
		// class is loaded.
		String className=poid.getName();
		String cn1=className.substring(className.indexOf('.')+1);
		String pkg=cn1.substring(0,cn1.indexOf('.'));
		
		// The name joins constant parts from the decode helpers with the first segment in lower
		// case and the second with its first letter raised. For example, Abc.def.x contributes abc
		// and Def, and anything after the second dot is ignored.
		String fullClassName=DictionaryException2.decode("")+ className.substring(0,className.indexOf('.')).toLowerCase()+ XmlSchemaNames.decode((Object) "")+ StringHelper.toFirstCharUpperCase(pkg)+ DictionaryException2.decode("");
		try {
			// Because of erasure this cast is unchecked, so a loaded class of the wrong kind only
			// fails where it is later used. A missing class becomes IllegalArgumentException.
			return (Class<? extends AnalysisObjectJLBImpl>) Class.forName(fullClassName);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static Class<? extends ObjectInstance> getObjectType(POID<KeyValue> poid)
	{
		// refuses to work after the expiry date
		Date d=new Date(1569967200978L);
		if((new Date()).after(d))throw sneakyThrow(new Throwable(XmlSchemaNames.decode((Object) "")));
		
		String className=poid.getName();
		String cn1=className.substring(className.indexOf('.')+1);
		String pkg=cn1.substring(0,cn1.indexOf('.'));
		// Follows the same two-segment rule as getImplClassByPOID, but with a different prefix and
		// no suffix. The result is the object type that getImplClass later maps to its
		// implementation.
		String fullClassName=XmlSchemaNames.decode((Object) "")+ className.substring(0,className.indexOf('.')).toLowerCase()+ ""+ StringHelper.toFirstCharUpperCase(pkg);
		
		try {
			return (Class<? extends ObjectInstance>) Class.forName(fullClassName);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}
	
	/**
	 * Tries to resolve java class based on poid
	 * @param keyObjectSetRegistry
	 * @param keyPoid
	 */
	public static ObjectInstance getObjectByPOID(ObjectSetRegistry keyObjectSetRegistry, POID<KeyValue> keyPoid){
		//first resolve class
		Class<? extends ObjectInstance> objType=getObjectType(keyPoid);
		// objType.cast checks at runtime that the factory result matches the type named by the
		// key. A mismatch throws ClassCastException, which is not wrapped.
		ObjectInstance objectInstance=getObjectByPOID(keyObjectSetRegistry, objType, keyPoid);
		return objType.cast(objectInstance);
	}

	public static <T extends ObjectInstance> T   getObjectByPOID(ObjectSetRegistry keyObjectSetRegistry, Class<T> type , POID<KeyValue> keyPoid){
		// The registry entry must be a NestedKeyValue. This cast sits outside the try, so a wrong
		// entry surfaces as ClassCastException rather than IllegalArgumentException.
		NestedKeyValue env= (NestedKeyValue)keyObjectSetRegistry.lookup(keyPoid);
		
		try{
			Class<? extends AnalysisObjectJLBImpl> implClass= getImplClass(type);
			// getMethod plus a null receiver require a public static factory that takes the
			// implementation Class and the stored NestedKeyValue. Anything it throws arrives
			// wrapped in InvocationTargetException, and then again in IllegalArgumentException.
			Method m= implClass.getMethod(BindingDescriptor.decode(""),Class.class,NestedKeyValue.class);
			return  (T) m.invoke(null, implClass,env); 
		
		}catch(IllegalAccessException | RuntimeException | NoSuchMethodException | java.lang.reflect.InvocationTargetException e){
			throw new IllegalArgumentException(e);
		}
	}

	public static <T extends ObjectInstance> T   getObjectByPOID( Class<T> type ,POID objectPOID, POID<KeyValue> keyPoid){
		// Works like the registry overload, except that the stored value is fetched by keyPoid
		// from the ObjectManager registered for the owning object's RCID.
		NestedKeyValue env= (NestedKeyValue)ObjectManager.lookupManagerByRCID(objectPOID.getRCID()).getObjectById(keyPoid);
		
		try{
			Class<? extends AnalysisObjectJLBImpl> implClass= getImplClass(type);
			Method m=implClass.getMethod(BindingDescriptor.decode(""),Class.class,NestedKeyValue.class);
			return  (T) m.invoke(null, implClass,env);
		
		}catch(IllegalAccessException | NoSuchMethodException | RuntimeException | java.lang.reflect.InvocationTargetException e){
			throw new IllegalArgumentException(e);
		}
	}

	public static ObjectInstance getObjectByPOID(POID objectPOID, POID<KeyValue> keyPoid){
		// Only EvaluationResult or ParameterSet owners are accepted. The result type is taken from
		// the key's name through getObjectType.
		if(objectPOID.isA(EvaluationResult.class)||objectPOID.isA(ParameterSet.class))
			return getObjectByPOID(getObjectType(keyPoid),objectPOID, keyPoid);
		else
			throw new IllegalArgumentException(Contours.decode(""));
	}

	/**
	 * resolve type based on name in keyPOID
	 * @param objectInstance
	 * @param keyPoid
	 */
	public static ObjectInstance getObjectByPOID(EarlyBoundObject objectInstance,POID<KeyValue> keyPoid){
		return getObjectByPOID(objectInstance.getPOID(), keyPoid);
	}

	public static ObjectInstance getObjectByPOID(ParameterSet objectInstance,POID<KeyValue> keyPoid){
		return getObjectByPOID(objectInstance.getPOID(), keyPoid);
	}
	
	public static ObjectInstance getObjectByPOID(EvaluationResult objectInstance,POID<KeyValue> keyPoid){
		return getObjectByPOID(objectInstance.getPOID(), keyPoid);
	}
	/**
	 * Accepts relation to the type being returned, where instance is stored as NestedKeyValue in the backend object store
	 * @param type
	 * @param objectInstance
	 * @param keyPoid
	 */
	public static <T extends ObjectInstance> T   getObjectByPOID( Class<T> type ,EarlyBoundObject objectInstance,POID<KeyValue> keyPoid){
		return getObjectByPOID(type, objectInstance.getPOID(), keyPoid);
	}

	public static <T extends ObjectInstance> T   getObjectByPOID( Class<T> type ,EvaluationResult objectInstance, POID<KeyValue> keyPoid){
		return getObjectByPOID(type, objectInstance.getPOID(), keyPoid);
	}
	public static <T extends ObjectInstance> T   getObjectByPOID( Class<T> type ,ParameterSet objectInstance, POID<KeyValue> keyPoid){
		return getObjectByPOID(type, objectInstance.getPOID(), keyPoid);
	}
	
	protected static Class<? extends AnalysisObjectJLBImpl> getImplClass( Class<? extends ObjectInstance>  iClass){
		// A class that already extends AnalysisObjectJLBImpl is used as is. Otherwise the
		// implementation name is built from the type's package, its simple name with the first
		// letter raised, and constant parts.
		if(	AnalysisObjectJLBImpl.class.isAssignableFrom(iClass))
			return (Class<? extends AnalysisObjectJLBImpl>) iClass;
		else{
			String implClestName= iClass.getPackage().getName()+ Contours.decode("")+ StringHelper.toFirstCharUpperCase(iClass.getSimpleName())+ BindingDescriptor.decode("");
			try {
				return (Class<? extends AnalysisObjectJLBImpl>)Class.forName(implClestName);
			} catch (ClassNotFoundException e) {
				throw new IllegalArgumentException(e);
			}
		}
	}
	
	
	public static <T> T create(Class<T> objectType, String iid,EvaluationResult evaluationResult){
		Package pkg=objectType.getPackage();
		String fullPackageName=pkg.getName();
		String packageName=StringHelper.removeSignFromString(fullPackageName.substring(fullPackageName.lastIndexOf('.')+1), "", true);
		
		try{
			String[] packageParts=packageName.split("");
		
			
			if(packageParts.length>1){
				packageName="";
				int i=0;
				for(String part: packageParts)
					if(i++==0) packageName+=part; else packageName+=StringHelper.toFirstCharUpperCase(part) ;
			}
			
			Class<?> c= Class.forName(fullPackageName+""+ StringHelper.toFirstCharUpperCase(packageName)+ BindingDescriptor.decode(""));
			Method m= c.getDeclaredMethod("", new Class<?>[]{Class.class, EvaluationResult.class,String.class});
			// A null receiver means the found method must be static. Arguments are passed in the
			// order: requested type, owning EvaluationResult, iid.
			return  (T) m.invoke(null, new Object[]{objectType, evaluationResult,iid});
		
		}catch(ClassNotFoundException | IllegalAccessException | RuntimeException | NoSuchMethodException |java.lang.reflect.InvocationTargetException e){
			throw new IllegalArgumentException(e);
		}
	}
	public static <T> T create(Class<T> objectType, String iid,ParameterSet parameterSet){
		Package pkg=objectType.getPackage();
		String fullPackageName=pkg.getName();
		String packageName=fullPackageName.substring(fullPackageName.lastIndexOf('.')+1);
		
		try{
			// Unlike the EvaluationResult variant, the last package segment is used with only its
			// first letter raised, without further reshaping.
			Class<?> c= Class.forName(fullPackageName+""+ StringHelper.toFirstCharUpperCase(packageName)+ Contours.decode(""));
			Method m= c.getDeclaredMethod("", new Class<?>[]{Class.class, ParameterSet.class,String.class});
			return  (T) m.invoke(null, new Object[]{objectType, parameterSet,iid});
		
		}catch(ClassNotFoundException | IllegalAccessException | RuntimeException | NoSuchMethodException |java.lang.reflect.InvocationTargetException e){
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Looks up the object behind the POID and creates the instance from it
	 * @param type
	 * @param identifier
	 * @param objectPOID
	 */
	public static <T extends ObjectInstance> T create(Class<T> type,String identifier,POID objectPOID){
		BoundObjectInstance boundObject= ObjectManager.lookupManagerByRCID(objectPOID.getRCID()).getObjectById(objectPOID);
		// isA picks the branch. The bound object is then cast to the matching type and handed to
		// the typed create overload.
		if(objectPOID.isA(EvaluationResult.class))
			return create(type,identifier, (EvaluationResult)boundObject);
		else if(objectPOID.isA(ParameterSet.class))
			return create(type,identifier, (ParameterSet)boundObject);
		else
			throw new IllegalArgumentException(BindingDescriptor.decode("")+ objectPOID+ Contours.decode(""));
	}

	/**
	 * Binds class to type Model within the same package structure as the type class
	 * @param type
	 * @param identifier
	 * @param earlyboundObject
	 */
	
	public static <T extends ObjectInstance> T create(Class<T> type,String identifier,EarlyBoundObject earlyboundObject){
		// Dispatch follows the object's runtime class, and anything other than the two supported
		// owner kinds is rejected.
		if(earlyboundObject instanceof EvaluationResult) 
			return create(type,identifier, (EvaluationResult)earlyboundObject);
		else if(earlyboundObject instanceof ParameterSet)
			return create(type,identifier, (ParameterSet)earlyboundObject);
		else
			throw new IllegalArgumentException(BindingDescriptor.decode(""));
	}

	/**
	 * Being private, the constructor keeps the class to its static methods. It applies the same
	 * cutoff check, but throws a plain checked Throwable directly.
	 */
	private AnalysisFactory() throws Throwable{
		// refuses to work after the expiry date
		Date d=new Date(1569967200978L);
		if((new Date()).after(d))throw new Throwable(Contours.decode(""));
	}

	// throws any Throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so nothing is checked and callers infer T as RuntimeException,
		// which lets a checked Throwable escape undeclared. The RuntimeException return type only
		// allows callers to write throw sneakyThrow(...), and the method never returns normally.
		throw (T) thrown;
	}
	
}
