/*
 * Wraps a JavaBeans property descriptor so that a setter the standard class rejects is still kept,
 * and so that an explicit property type can replace the one derived from the accessors. It also
 * answers per-instance flag questions from annotations. isStored, isTransient and isVirtual each
 * pick an accessor and pass it to getAnnotatedMethod. That method looks for the annotation on the
 * accessor, then on a class whose name is built from an ObjectInstance interface, then up the
 * superclass chain. getAnnotatedClass does the same walk for class-level annotations, and both
 * store every answer, misses included, in static maps shared by all descriptors.
 */
package org.bradetia.jeb;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.dataset.DictionaryException;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;

public class AttributeDescriptor extends PropertyDescriptor {

    /**
     * Set only by the four-argument constructor; while null, getPropertyType returns the type the
     * superclass derived from the accessors.
     */
    private Class propertyClass;
    private final static Logger logger = Logger.getLogger(AttributeDescriptor.class);

    /**
     * A null from get means the pair was never searched, while an empty Optional records a search
     * that found nothing, so misses are not walked again.
     */
    private final static Map<String, Optional<Class>> annotatedClassCache;
    /**
     * Holds a setter that PropertyDescriptor.setWriteMethod refused; getWriteMethod returns it in
     * preference to the superclass value.
     */
    private Method writeOverride;

    static {
        annotatedClassCache = new HashMap();
    }

    /**
     * Same null-versus-empty convention as annotatedClassCache, keyed by annotatedMethodKey.
     */
    private final static Map<String, Optional<Method>> annotatedMethodCache = new HashMap<>();

    /**
     * findAnnotatedMethod searches from the getter's own declaring class, so the instance's
     * runtime class only changes the cache key, not where the search starts.
     */
    public boolean isStored(Object instance){
        Method readMethod = getReadMethod();
        return getAnnotatedMethod(RuntimeMethodMarker.class,instance==null?readMethod.getDeclaringClass():instance.getClass(),readMethod)!=null;
    }

    public boolean isTransient(Object instance){
        // A Boolean stored on the descriptor through setValue under this key overrides the
        // annotations; a missing value counts as false.
        Boolean isTransient = (Boolean)Optional.ofNullable((Boolean)this.getValue(org.bradetia.util.u.D.B(""))).orElse(false);
        if(isTransient){
            return true;
        }
        // The setter is searched when there is one, and a property without a setter falls back to
        // its getter.
        Method read = getWriteMethod()==null?getReadMethod():getWriteMethod();
        return getAnnotatedMethod(TransientAttribute.class,instance==null?read.getDeclaringClass():instance.getClass(),read)!=null;
    }

    /**
     * When the superclass throws IntrospectionException, the method is stored in writeOverride
     * instead and no exception reaches the caller; synchronized matches getWriteMethod, which
     * reads the same field.
     */
    @Override
    public synchronized void setWriteMethod(Method writeMethod) throws IntrospectionException {
        try {
            super.setWriteMethod(writeMethod);
        }catch(IntrospectionException e){
            writeOverride =  writeMethod;
        }
    }

    /**
     * Also true when the only setter is the one held in writeOverride.
     */
    public boolean isWritable(){
        return getWriteMethod()==null?false:true;
    }

    /**
     * True only for a getter without a setter; a descriptor with neither accessor is not
     * read-only.
     */
    public boolean isReadOnly(){
        return getReadMethod() !=null && getWriteMethod()==null?true:false;
    }



    /**
     * Joins the annotation's class name, a separator and the declarator's class name into one key
     * for annotatedClassCache.
     */
    private static String annotatedClassKey(Class<? extends Annotation> annotationClass, Class declarator){
        return new StringBuilder().append(annotationClass.getName()).append(DictionaryException.B("")).append(declarator.getName()).toString();
    }


    /**
     * Returns the annotated class in declarator's hierarchy or null; each pair is searched once
     * and then served from the cache.
     */
    public static Class getAnnotatedClass(Class<? extends Annotation> annotationClass, Class declarator){
        String key= annotatedClassKey(annotationClass,declarator);
        Optional<Class> optionalContent = annotatedClassCache.get(key);
        if(optionalContent==null) {
            try {
                optionalContent = Optional.ofNullable(findAnnotatedClass(annotationClass, declarator));
            } catch (NoSuchMethodException e) {
                optionalContent = Optional.empty();
            }
            annotatedClassCache.put(key, optionalContent);
        }
        boolean isPresent = optionalContent.isPresent();
        if(isPresent){
        }
        return optionalContent.orElse(null);
    }



    /**
     * The method's hash code is appended so that different methods looked up against the same
     * declarator get separate entries.
     */
    private static String annotatedMethodKey(Class<? extends Annotation> annotationClass, Class declarator, Method m){
        return new StringBuilder().append(annotationClass.getName())
                .append(org.bradetia.util.u.D.B("")).append(declarator.getName()).append("")
                .append(m.hashCode()).toString();
    }

    /**
     * The declarator only feeds the key, because findAnnotatedMethod starts from m's own declaring
     * class.
     */
    public static Method getAnnotatedMethod(Class<? extends Annotation> annotationClass, Class declarator, Method m){
        String key= annotatedMethodKey(annotationClass,declarator,m);
        Optional<Method> optionalContent = annotatedMethodCache.get(key);
        if(optionalContent==null) {
            try {
                optionalContent = Optional.ofNullable(findAnnotatedMethod(annotationClass, m));
            } catch (NoSuchMethodException e) {
                optionalContent = Optional.empty();
            }
            annotatedMethodCache.put(key, optionalContent);
        }
        boolean isPresent = optionalContent.isPresent();
        if(isPresent){
        }
        return optionalContent.orElse(null);
    }


    @Override
    public synchronized Method getWriteMethod() {
        if(writeOverride==null){
            return super.getWriteMethod();
        }
        return writeOverride;
    }

    /**
     * Recursive walk that checks the method itself, then for an ObjectInstance interface a
     * same-signature method on a class named after it, then the method of the same name and
     * parameter types declared on the superclass.
     */
    private static Method findAnnotatedMethod(Class<? extends Annotation> annotationClass, Method method)
            throws NoSuchMethodException {
        Class  declaringClass = method.getDeclaringClass();
        if (method.isAnnotationPresent(annotationClass)) {
            return method;
        }
        // The class name is the interface's package, a separator, its simple name and a suffix.
        // getMethod also finds public inherited methods there. If no such class exists, the walk
        // continues from the interface itself, and an interface has no superclass, so the result
        // is then null.
        if(declaringClass.isInterface()&&ObjectInstance.class.isAssignableFrom(declaringClass)){
            try {
                declaringClass = Class.forName(new StringBuilder().append(declaringClass.getPackage().getName()).
                        append(DictionaryException.B("")).append(declaringClass.getSimpleName()).append(org.bradetia.util.u.D.B("")).toString());
                method = declaringClass.getMethod(method.getName(),method.getParameterTypes());
                if(method.isAnnotationPresent(annotationClass)){
                    return method;
                }
            } catch (ClassNotFoundException e) {
            }
        }
        // The walk stops at the top of the hierarchy and when the direct superclass is
        // EarlyBoundObjectTGEBImpl, so that class and its ancestors are never searched; the
        // comparison is by name, not by Class identity.
        if (declaringClass.getSuperclass() == null||declaringClass.getSuperclass().getName().equals(EarlyBoundObjectTGEBImpl.class.getName())) return null;
        Class superClass = declaringClass.getSuperclass();
         try {
             // getDeclaredMethod sees only methods declared directly on superClass, so the walk
             // returns null as soon as the direct superclass does not itself declare the method.
             method = superClass.getDeclaredMethod(
                     method.getName(), method.getParameterTypes());
             return findAnnotatedMethod(annotationClass, method);
         } catch (NoSuchMethodException e) {
             return null;
         }
    }

    @Override
    public String toString() {
        // Appends writeOverride and propertyClass, which the superclass text does not show.
        return super.toString()+DictionaryException.B("")+writeOverride+org.bradetia.util.u.D.B("")+propertyClass;
    }

    /**
     * Same setter-else-getter choice as isTransient, checked for MethodMarker.
     */
    public boolean isVirtual(Object instance){
        Method read = getWriteMethod()==null?getReadMethod():getWriteMethod();
        return getAnnotatedMethod(MethodMarker.class,instance==null?read.getDeclaringClass():instance.getClass(),read)!=null;
    }

    public AttributeDescriptor(String propertyName, Method getter, Method setter) throws IntrospectionException {
        super(propertyName,getter,setter);
        // refuses to work after the built-in expiry date
        if(new Date().after(new Date(1569967200978l))){
            // Through sneakyThrow a plain Throwable escapes a constructor that declares only
            // IntrospectionException, and catch (Exception) blocks around the call do not catch
            // it.
            throw sneakyThrow(new Throwable(DictionaryException.B("")));
        }

    }

    /**
     * Returns the explicit type when one was given, so the filtering in AttributeExtractor sees
     * it.
     */
    @Override
    public synchronized Class<?> getPropertyType() {
        if(propertyClass==null) {
            return super.getPropertyType();
        }
        return propertyClass;
    }

    /**
     * Class-level twin of findAnnotatedMethod. When an implementation class is loaded for an
     * ObjectInstance interface, it replaces declaringClass, so the superclass walk continues from
     * that class.
     */
    private static Class findAnnotatedClass(Class<? extends Annotation> annotationClass, Class  declaringClass)
            throws NoSuchMethodException {

        if (declaringClass.isAnnotationPresent(annotationClass)) {
            return declaringClass;
        }

        if(declaringClass.isInterface()&&ObjectInstance.class.isAssignableFrom(declaringClass)){
            try {
                declaringClass = Class.forName(new StringBuilder().append(declaringClass.getPackage().getName()).
                        append(org.bradetia.util.u.D.B("")).append(declaringClass.getSimpleName()).append(DictionaryException.B("")).toString());
                if(declaringClass.isAnnotationPresent(annotationClass)){
                    return declaringClass;
                }
            } catch (ClassNotFoundException e) {
            }
        }

        // Same stop rule as findAnnotatedMethod.
        if (declaringClass.getSuperclass() == null||declaringClass.getSuperclass().getName().equals(EarlyBoundObjectTGEBImpl.class.getName())) return null;
        Class superClass = declaringClass.getSuperclass();
        try {
            return findAnnotatedClass(annotationClass, superClass);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }



    /**
     * The given type must be related to the derived one in either direction. For example, a
     * derived Number with a given Integer passes, while a derived Integer with a given String
     * throws IllegalArgumentException. When no type was derived, no check is made.
     */
    public AttributeDescriptor(String propertyName, Class propertyClass, Method getter, Method setter) throws IntrospectionException {
        this(propertyName,getter,setter);
        Class matchingClass = super.getPropertyType();
        if(matchingClass!=null&&!matchingClass.isAssignableFrom(propertyClass)&&!propertyClass.isAssignableFrom(matchingClass)){
            throw new IllegalArgumentException(org.bradetia.util.u.D.B("")+matchingClass+DictionaryException.B("")+propertyClass);
        }
        this.propertyClass = propertyClass;
        // refuses to work after the built-in expiry date
        if(new Date().after(new Date(1569967200978l))){
            throw sneakyThrow(new Throwable(org.bradetia.util.u.D.B("")));
        }
    }

    // throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) as a statement
        // that ends the block.
        throw (T) thrown;
    }
}
