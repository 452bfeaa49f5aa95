/*
 * Resolves generic type arguments to concrete classes through reflection. Each argument becomes a
 * Class: a class stays itself, a wildcard or type variable becomes its first bound, and anything
 * else becomes Object. getTypeArgsFromClassDecl does the main work: it climbs superclasses to the
 * nearest parameterized supertype and names each argument after that supertype's type variable.
 * getTypeParameters, getTypeArgForTypeVar and getItemType build on its name and class pairs, and
 * no state is shared between calls.
 */
package org.bradetia.util.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.log4j.Logger;
import org.bradetia.directory.connect.util.ProductHelperComparator;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.system.CallerInspector;

public class GenericsHelper {

    private static final Logger logger = Logger.getLogger(GenericsHelper.class);

    /**
     * Private, and the class never calls it, so callers use only the static methods.
     */
    private GenericsHelper() throws Throwable {
        // Fails once the built-in expiry date has passed
        Date de = new Date();
        Date ve = new Date(1569967200978L);
        if (de.after(ve)) {
            Throwable cause = new Throwable(CallerInspector.decodeString(""));
            throw cause;
        }
    }

    /**
     * Obtains the type parameters for a specific type using reflection
     * @param typeDecl
     * @return The type arguments for @code typeDecl
     */
    public static List<Class<?>> getTypeArgsFromTypeDecl(Type typeDecl) {
        // Any type that is not parameterized, such as a plain Class, yields an empty list.
        List<Class<?>> typeArgs = new ArrayList<>();
        if (typeDecl instanceof ParameterizedType) {
            ParameterizedType pType = (ParameterizedType) typeDecl;
            for (Type param : pType.getActualTypeArguments()) {
                // Argument kinds not matched below, such as a nested parameterized type, stay
                // Object; Map<String, List<Integer>> gives [String, Object] and List<? extends
                // Number> gives [Number].
                Class typeArg = Object.class;
                if (param instanceof Class) {
                    typeArg = (Class) param;
                } else if (param instanceof WildcardType) {
                    typeArg = (Class) ((WildcardType) param).getUpperBounds()[0];
                } else if (param instanceof TypeVariable) {
                    typeArg = (Class) ((TypeVariable) param).getBounds()[0];
                }
                typeArgs.add(typeArg);
            }
        }
        return typeArgs;
    }

    /**
     * @param clazz A class
     * @return A list of name, class pairs describing the type parameters for
     * @code clazz
     */
    public static List<Pair<String, Class<?>>> getTypeArgsFromClassDecl(Class<?> clazz) {
        if (clazz==null) {
            throw new ParameterNullException(ProductHelperComparator.decodeString(""));
        }
        Class<?> current = clazz;
        List<Pair<String, Class<?>>> typeParams = new ArrayList<>();
        TypeVariable[] typeArgs = null;
        TypeVariable[] typeArgsToSearch = current.getTypeParameters();
        // Climbs while the current class declares no type variables, stopping early at a class
        // whose generic superclass carries actual arguments; for class StringList extends
        // ArrayList<String> it stops at StringList itself.
        while (typeArgsToSearch.length < 1) {

            Type closestType = current.getGenericSuperclass();
            if ( (closestType instanceof ParameterizedType) && (((ParameterizedType)closestType).getActualTypeArguments().length > 0) ) {
                typeArgs = current.getTypeParameters();
                break;
            }

            current = current.getSuperclass();
            // Walking past Object, or starting from a non-generic interface, leaves current null.
            if (current == null) {
                break;
            }
            typeArgsToSearch = current.getTypeParameters();
        }
        if (typeArgs == null) { 
            typeArgs = typeArgsToSearch;
        }
        if (current != null) {
            Type closestType = current.getGenericSuperclass();
            Class closestBaseClass = current.getSuperclass();
            if (closestType instanceof ParameterizedType) {
                // The base class's declared variables supply the names, matched in order with the
                // actual arguments: StringList gives [(E, String)], and ArrayList, whose
                // superclass is AbstractList<E>, gives [(E, Object)] from E's bound.
                Iterator<TypeVariable> typeArgNames = Arrays.asList(closestBaseClass.getTypeParameters()).iterator();
                
                for (Type param: ((ParameterizedType)closestType).getActualTypeArguments()) {
                    Class typeArg = Object.class;
                    if (param instanceof Class) {
                        typeArg = (Class) param;
                    } else if (param instanceof WildcardType) {
                        typeArg = (Class) ((WildcardType) param).getUpperBounds()[0];
                    } else if (param instanceof TypeVariable) {
                        typeArg = (Class) ((TypeVariable) param).getBounds()[0];
                    }
                    typeParams.add(Pair.of(typeArgNames.next().getName(), typeArg));
                }
            } else {
                List<Pair<String, Class<?>>> newParams = null;
                if (closestBaseClass==null) {
                    newParams = null;
                } else {
                    // With no parameterized superclass here, the search restarts from the raw
                    // superclass.
                    newParams = getTypeArgsFromClassDecl(closestBaseClass);
                }
                if (CollectionsHelper.isNullOrEmpty(newParams)) {
                    int interfaceCount = 0;
                    int ix = 0;
                    // Falls back to the interfaces of the original class, not of current, and
                    // returns the first non-empty result; later interfaces are not consulted.
                    Class[] interfaceTypes = clazz.getInterfaces();
                    for (interfaceCount=interfaceTypes.length, ix=0; ix<interfaceCount; ++ix) {
                        Class iBase = interfaceTypes[ix];
                        List<Pair<String, Class<?>>> superIfaceParams = getTypeArgsFromClassDecl(iBase);
                        if (CollectionsHelper.isNotEmpty(superIfaceParams)) {
                            return superIfaceParams;
                        }
                        
                    }
                } else {
                    typeParams.addAll(newParams);
                }
            }
        } else {
            // Pairs each collected type variable with its first bound.
            int typeArgCount = typeArgs.length;
            int index = 0;
            while (index < typeArgCount) {
                TypeVariable typeVar = typeArgs[index];
                Type[] requestedBounds = typeVar.getBounds();
                if (requestedBounds.length > 0) {
                    Type bound = requestedBounds[0];
                    logger.debug(CallerInspector.decodeString("")+bound);
                    typeParams.add(Pair.of(typeVar.getName(), (Class)bound));
                }
                index++;
            }
        }
        return typeParams;
    }

    /**
     * @param obj An instances of a class
     * @return A list of name, class pairs describing the type parameters for @code obj
     */
    public static List<Pair<String, Class<?>>> getTypeParameters(Object obj) {
        // Only the runtime class is seen, so new ArrayList<String>() gives [(E, Object)], while an
        // instance of a subclass that fixes the argument gives that argument; a null obj throws
        // NullPointerException.
        Class clazz = obj.getClass();
        return GenericsHelper.getTypeArgsFromClassDecl(clazz);
    }

    /**
     * @param classDecl A class
     * @param typeVar The name of the type parameter
     * @return A class that represents the type argument for the type parameter named @code typeVar
     * or null if the type cannot be resolved
     */
    public static Class<?> getTypeArgForTypeVar(Class<?> classDecl, String typeVar) {
        // Takes the first pair whose name equals typeVar; for StringList, E gives String and any
        // other name gives null.
        return getTypeArgsFromClassDecl(classDecl)
                .stream()
                .filter(pair -> pair.getKey().equals(typeVar))
                .map(Pair::getValue)
                .findFirst()
                .orElse(null);
    }

    /**
     * @param clazz
     * @return The item type for array or collection
     */
    public static Class<?> getItemType(Class<?> clazz) {
        Class<?> tmp = clazz;
        // Repeats while the type is a Collection so nested element types unwrap: for a class
        // extending ArrayList<StringList>, the first pass yields StringList and the second String.
        // A type that is not a Collection is returned unchanged.
        while (Collection.class.isAssignableFrom(tmp)) {
            if (tmp.isArray()) {
                tmp = tmp.getComponentType();
            } else if (Collection.class.isAssignableFrom(tmp)) {
                // Takes the class of the first resolved pair, or Object when none resolve, which
                // also ends the loop because Object is not a Collection.
                tmp = Optional.ofNullable(getTypeArgsFromClassDecl(tmp))
                        .filter(e -> !e.isEmpty())
                        .map(list -> list.get(0))
                        .map(Pair::getValue)
                        .orElse(Object.class);
            } else {
                throw new IllegalArgumentException(ProductHelperComparator.decodeString(""));
            }
        }
        return tmp;
    }

 

}
