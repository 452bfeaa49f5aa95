package org.bradetia.jdict;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.swing.tree.DefaultMutableTreeNode;

import nu.xom.Attribute;
import nu.xom.Element;

import org.apache.log4j.Logger;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.lang.EnumBase;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.conv.JResWords;
import org.bradetia.util.conv.PrimitiveTypes;

/**
 * Dictionary entry for one type: package, name, superclass, interfaces, fields, enum values and
 * component type. It is built by hand or by reflection and can write XSD and Java source. Within
 * this file Class means this type, so the reflection type is always spelled java.lang.Class.
 */
public class Class implements Comparable<Class> {

	private static final Logger log = Logger.getLogger(Class.class);
	
    public enum Specialization {
        LIST,
        SET,
        QUEUE,
        STACK
    };
    /**
     * BOOLEAN is created in its declaration and the other built-in types in the static block at
     * the end. That block also configures BOOLEAN.
     */
    public static final Class BOOLEAN = Package.lang.addClass("Boolean");

    public static final Class BYTE ;

    public static final Class BYTES;

    public static final Class SHORT ;

    public static final Class INTEGER;

    public static final Class LONG;

    public static final Class BIGDECIMAL;

    public static final Class FLOAT;

    public static final Class DOUBLE;

    public static final Class CHARACTER;

    public static final Class STRING;

    public static final Class ENUM;

    public static final Class DATE;

    public static final Class ARRAY;

    public static final Class COLLECTION;

    public static final Class SET;

    public static final Class MAP;

    public static final Class LIST;

    public static final Class VOID;

    public static final Class OBJECT;

    public static final Class UNDEFINED;
    
    public static final Class EBO;

    /**
     * Suffix handed to BindingResWords.handle and JResWords.handle whenever field names are mapped
     * for generated code.
     */
    public static final String API_SUFFIX = "X";

    public static final Set<Class> primitives;

    /**
     * Same value that getInheritanceLevel returns when no inheritance path exists.
     */
    public static final int NOLEVEL = Integer.MAX_VALUE;

    private Package thePackage;

    private String name;

    private Class superType;

    private List<Class> subclasses;

    private List<Class> interfaces;

    private List<Class> implementors;

    private boolean isAbstract;

    private boolean isInterface;
    
    private Class.Specialization specialization;
    
    private String xsdName = null;

    private List<Field> fields;

    private boolean fullyDefined;
 
    private java.util.List<Object> instances;
    
    private boolean isSimple;

    private Class compType;
    
    private java.util.Set<String> enumValues;
    
    private boolean isAlias = false;
    
    private Class aliasBaseType = null;
       
    private java.lang.Class javaClass;
    
    /**
     * Rebuilt on every getInheritedClasses call and kept afterwards only while the class is fully
     * defined. setFullyDefined drops it, and addInterface and removeInterface update it when it is
     * present.
     */
    private List<Class> inheritedClassListCache;
    
    private DefaultMutableTreeNode treeNode;

    private String documentation;
    
    /**
     * The name must not yet exist in the package. Documentation starts empty so that
     * addDocumentation can append without a leading "null".
     */
    public Class(Package thePackage, String name) {
        if(thePackage.findClass(name, false) != null) {
            String fqName = Optional.ofNullable(thePackage).map(Package::getName).map(pn -> pn + ".").orElse("") + name;
            throw new IllegalArgumentException("class " + fqName 
                    + " already defined");
        }
        this.thePackage = thePackage;
        this.name = name;
        documentation = "";
        init();
    }

    /**
     * Resets every collection and flag. The reflecting constructor calls this before filling in
     * anything.
     */
    private void init() {
        superType = null;
        subclasses = new ArrayList<>();
        fields = new ArrayList<>();
        interfaces = new ArrayList<Class>();
        implementors = new ArrayList<Class>();
        isAbstract = false;
        isInterface = false;
        fullyDefined = false;
        instances = new ArrayList<>();
        isSimple = false;
        compType = null;
        enumValues = null;
        treeNode = null;
    }

    /**
     * Only sets the superclass reference. addSubclass also records the new class in the
     * superclass's subclasses list.
     */
    public Class(Package thePackage, String name, Class superclass) {
        this(thePackage, name);
        this.superType = superclass;
    }

    /**
     * Builds an entry by reflecting on cls. Entries for its superclass, its interfaces and its
     * property types are created recursively, in their own packages, and missing packages are
     * added to the type dictionary on the way. Arrays and classes already in the package are
     * rejected.
     */
    public Class(Package thePackage, java.lang.Class cls) {
        // check that cls and thePackage match
        String pkgName = cls.getPackage().getName();
        if(!thePackage.getName().equals(pkgName)) {
            throw new IllegalArgumentException("class " + cls.getName() 
                + " does not belong to package" + thePackage.getName());
        }
        if(thePackage.findClass(cls) != null) {
            throw new AlreadyDefinedException("class " + cls.getName() 
                + " already defined");
        }
        if(cls.isArray()) {
            throw new UnsupportedOperationException(
                "not yet implemented: defining array types");
        }
        this.thePackage = thePackage;
        init();
        TypeDictionary typeDict = thePackage.getTypeDictionary();
        // The name drops the package prefix and the dot, so class a.b.Foo in package a.b is named
        // Foo.
        this.name = cls.getName().substring(pkgName.length() + 1);
        // registered before the recursion, so that a type referring back to this class finds it
        thePackage.addClass(this);
        this.isInterface = cls.isInterface();
        java.lang.Class superCls = cls.getSuperclass();
        // Interfaces and java.lang.Object have no superclass, which is what stops the upward
        // recursion.
        if(superCls != null) {
            // get class superCls as a jdict-class
            Package sPkg = typeDict.findPackage(
                superCls.getPackage().getName());
            if(sPkg == null) {
                sPkg = typeDict.addPackage(
                    superCls.getPackage().getName());
            }
            Class sClass = sPkg.findClass(superCls);
            if(sClass == null) {
                sClass = new Class(sPkg, superCls);
            }
            this.superType = sClass;
            sClass.subclasses.add(this);
        }
        java.lang.Class[] interfs = cls.getInterfaces();
        for(java.lang.Class interf : interfs) {
            Package iPkg = typeDict.findPackage(
                interf.getPackage().getName());
            if(iPkg == null) {
                iPkg = typeDict.addPackage(interf.getPackage().getName());
            }
            Class ifClass = iPkg.findClass(interf);
            if(ifClass == null) {
                ifClass = new Class(iPkg, interf);
            }
            // This must happen before fullyDefined is set at the end, because addInterface refuses
            // fully defined classes.
            addInterface(ifClass);
        }
        // now populate fields from methods
        Method[] methods = cls.getDeclaredMethods();
        for(int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            java.lang.Class[] paramTypes = m.getParameterTypes();
            String fieldName;
            java.lang.Class fieldType;
            // getFoo() with no parameters defines field foo of the return type. setFoo(x) with one
            // parameter defines foo of the parameter type.
            if(m.getName().startsWith("get") && paramTypes.length == 0) {
                fieldName = m.getName().substring(3);
                fieldType = m.getReturnType();
            } else if(m.getName().startsWith("set") && paramTypes.length == 1) {
                fieldName = m.getName().substring(3);
                fieldType = paramTypes[0];
            } else if(m.getName().startsWith("is") && paramTypes.length == 0
                && m.getReturnType() == boolean.class) {
                fieldName = m.getName().substring(2);
                fieldType = Boolean.class;
            } else {
                continue;
            }
            // Only the first character is lowered, so getURL yields the field name uRL.
            fieldName = fieldName.substring(0, 1).toLowerCase() + 
                fieldName.substring(1);
            // The getter and setter of one property both arrive here. The second one must name the
            // same Java class, so a getter returning int and a setter taking Integer for the same
            // property throws.
            Field f = findField(fieldName);
            if(f == null) {
                // get class corresponding to field type
                Package fPkg = typeDict.findPackage(fieldType.getPackage().getName());
                if(fPkg == null) {
                    fPkg = typeDict.addPackage(fieldType.getPackage().getName());
                }
                Class fClass = fPkg.findClass(fieldType);
                if(fClass == null) {
                    fClass = new Class(fPkg, fieldType);
                }
                addField(fClass, fieldName);
            } else {
                try {
                    if(f.getType().getJavaClass() != fieldType) {
                        throw new IllegalStateException(
                            "defining class " + cls.getName()
                            + ": field type " + fieldType.getName()
                            + " does not match type " + f.getType().getSimpleName()
                            + " in definition for field " + fieldName);
                    }
                } catch (ClassNotFoundException cnfex) {
                    throw new IllegalStateException(
                        "defining class " + cls.getName()
                        + ": type " + fieldType.getName() + " has not assigned Java class"
                        + " (used for "
                        + " definition of field " + fieldName + ")");
                }
            }
        }
        // Marked fully defined only at the end, because addField and addInterface refuse fully
        // defined classes.
        setJavaClass(cls);
        this.fullyDefined = true;
    }

    void setPackage(Package pkg) {
        this.thePackage = pkg;
    }

    /** method to add a new direct subtype of this type. The added subtype
      * is in the same package than this type
      * 
      */
    public Class addSubclass(String name) {
        // The new class goes into this package with this class as its superclass and is recorded
        // as a direct subclass.
        Class subclass = thePackage.addClass(name, this);
        subclasses.add(subclass);
        return subclass;
    }

    /** method to add a new direct subtype of this type in another package
      */
    public Class addSubclass(Package otherPackage, String name) {
        Class subclass = otherPackage.addClass(name, this);
        subclasses.add(subclass);
        return subclass;
    }
    
    /**
     * method to add new interface.
     *
     * @param theInterface
     * @throws org.bradetia.jdict.NotAnInterfaceException
     */
    
    public final void addInterface(Class theInterface) throws NotAnInterfaceException {
        if(theInterface == null) {
            throw new ParameterNullException("theInterface");
        }
        if(theInterface == this) {
            throw new IllegalArgumentException("can't define " 
                + theInterface + " of itself");
        }
        if((isSimpleType())) {                        
            throw new TypeDictionaryException(
                 "can't modify simple types");
        }
        if((this == Class.OBJECT)) {            
            throw new TypeDictionaryException(
                "can't modify java.lang.Object");
        }
        if(!theInterface.isInterface()) {
            throw new NotAnInterfaceException(theInterface + " is not an interface");
        }
        if(isFullyDefined()) {
            throw new UnsupportedOperationException("cannot add interface " 
                + theInterface.getSimpleName() 
                + " to fully defined class " + getName());
        }
        if(interfaces.contains(theInterface)) {
            return;
        }
        List inheritedClasses = getInheritedClasses();
        if(inheritedClasses.contains(theInterface)) {
            throw new IllegalArgumentException("interface " + theInterface 
                + " is already inherited");
        }
        if(theInterface.getInheritedClasses().contains(this)) {
            throw new IllegalArgumentException(this + " is already inherited"
                + " by interface " + theInterface);
        }
        interfaces.add(theInterface);
        if(inheritedClassListCache != null) {
            inheritedClassListCache.add(theInterface);
        }
        // Keeps the reverse link so that the interface's implementors list matches this class's
        // interfaces.
        theInterface.addImplementor(this);
    }
    
    /** 
     * Method to remove an interface 
     * @param theInterface
     */
    
    public void removeInterface(Class theInterface){
        if(isFullyDefined()) {
            throw new UnsupportedOperationException("cannot remove interface " 
                + theInterface.getSimpleName() 
                + " to fully defined class " + getName());
        }
        interfaces.remove(theInterface);
        if(inheritedClassListCache != null) {
            inheritedClassListCache.remove(theInterface);
        }
        theInterface.removeImplementor(this);
    }
    
    /**
     * remove all interfaces.
     */
    
    public void removeAllInterfaces(){
        // removeInterface() modifies the list of interfaces,
        // hence we iterate over a copy
        Set<Class> intermediateClassSet = new HashSet<>();
        intermediateClassSet.addAll(interfaces);

        for(Class interf: intermediateClassSet){
            removeInterface(interf);
        }
    }
    
    /**
     * method to add more interfaces.
     *
     * @param interfaces
     */
    
    public void addInterfaces(List<Class> interfaces){
        if((isSimpleType())) {                        
            throw new TypeDictionaryException(
                 "Class.addInterfaces(): cant modify simple types");
        }
        if((this == Class.OBJECT)) {            
            throw new TypeDictionaryException(
                "Class.addInterfaces(): can't modify java.lang.Object");
        }
        if(isFullyDefined()) {
            throw new UnsupportedOperationException("cannot add interfaces " 
                + interfaces.stream().map(Class::getSimpleName).collect(Collectors.toList())  
                + " to fully defined class " + getName());
        }
        this.interfaces.addAll(interfaces);
        for(Class clazz : interfaces){
            clazz.addImplementor(this);
        }
    }

    /**
     * Returns null rather than an empty array when there are no interfaces.
     */
    public Class[] getInterfaces() {
        if(interfaces.isEmpty()) {
            return null;
        }
        return interfaces.toArray(new Class[0]);
    }

    public int getNoOfInterfaces() {
        return interfaces.size();
    }

    /**
     * Collects every ancestor through the superclass and the interfaces, each only once. A type's
     * ancestors come before the type, so the direct superclass follows its own ancestors. Simple
     * types always report an empty list. The caller owns the returned list and may change it.
     */
    public List<Class> getInheritedClasses() {
        if(isSimple) {
            return new ArrayList<>();
        }
        inheritedClassListCache = new ArrayList<>();
        if(superType != null && !inheritedClassListCache.contains(superType)) {
            for(Class inheritedClass : superType.getInheritedClasses()) {
                if(!inheritedClassListCache.contains(inheritedClass)) {
                    inheritedClassListCache.add(inheritedClass);
                }
            }
            inheritedClassListCache.add(superType);
        }
        for(Iterator<Class> iInterf = interfaces.iterator(); iInterf.hasNext(); ) {
            Class interf = iInterf.next();
            if(!inheritedClassListCache.contains(interf)) {
                for(Class inheritedClass : interf.getInheritedClasses()) {
                    if(!inheritedClassListCache.contains(inheritedClass)) {
                        inheritedClassListCache.add(inheritedClass);
                    }
                }
                inheritedClassListCache.add(interf);
            }
        }
        List<Class> inheritedClasses;
        // A fully defined class keeps the list it just built and hands out a copy. Otherwise the
        // list itself is handed over and the field is cleared, so the cache never aliases a list
        // the caller may change.
        if(isFullyDefined()) {
            inheritedClasses = new ArrayList<>(inheritedClassListCache);
        } else {
            inheritedClasses = inheritedClassListCache;
            inheritedClassListCache = null;
        }
        return inheritedClasses;
    }
    
    /** get nearest parent class; returns null if no such class is defined
     */
    public static Class getNearestParentClass(Class clazz){
        List<Class> inheritedClassList = clazz.getInheritedClasses();
        Class nearestParentClass = null;
        if(!inheritedClassList.isEmpty()) {
            nearestParentClass = inheritedClassList.get(0);
        }
        return nearestParentClass;
    }
    
    /** get root class; returns null if no such class is defined for clazz
     */
    public static Class getRootClass(Class clazz){
        Class currentClass = clazz;
        while(getNearestParentClass(clazz) != null){
            clazz = getNearestParentClass(clazz);
        }
        if(currentClass.equals(clazz)) {
            return null;
        } else {
            return clazz;
        }
    }

    /** @param other: another class
      * @return the closest common ancestor of this and other
      */
    public Class findCommonAncestorWith(Class other) {
        List<Class> myAncestors = getInheritedClasses();
        if(myAncestors.contains(other)) {
            return other;
        }
        List<Class> otherAncestors = other.getInheritedClasses();
        if(otherAncestors.contains(this)) {
            return this;
        }
        // get common ancestors
        myAncestors.retainAll(otherAncestors);
        int level = Integer.MAX_VALUE;
        Class closestAncestor = OBJECT;
        // get from common ancestors the one with smallest inheritance level
        for(Class cAncestor : myAncestors) {
            int newLevel = getInheritanceLevel(cAncestor);
            if(newLevel < level) {
                level = newLevel;
                closestAncestor = cAncestor;
            }
        }
        return closestAncestor;
    }

    /** @return the inheritance level for this class,
      * 1 if ancestor is a direct ancestor,
      * NOLEVEL if the inheritance relation can not be
      * established.
      */

    public int getInheritanceLevel(Class ancestor) {
        if(ancestor == null) {
            throw new NullPointerException("no ancestor");
        }
        if(ancestor == superType || interfaces.contains(ancestor)) {
            return 1;
        }
        int newLevel;
        int level = Integer.MAX_VALUE;
        if(superType != null) {
            newLevel = superType.getInheritanceLevel(ancestor);
            // NOLEVEL is passed through without adding 1, because Integer.MAX_VALUE + 1 would wrap
            // to Integer.MIN_VALUE and then win every comparison below.
            if(newLevel < Integer.MAX_VALUE) {
                newLevel = newLevel + 1;
            }
            if(newLevel < level) {
                level = newLevel;
            }
        }
        for(int i = 0; i < interfaces.size(); i++) {
            newLevel = interfaces.get(i).getInheritanceLevel(ancestor);
            if(newLevel < Integer.MAX_VALUE) {
                newLevel = newLevel + 1;
            }
            if(newLevel < level) {
                level = newLevel;
            }
        }
        return level;
    }

    /**
     * method to add a new public field
     *
     * @param type
     * @param name
     * @return the new field
     * @throws AlreadyDefinedException
     */
    
    public final Field addField(Class type, String name) throws AlreadyDefinedException {
        return addField(Modifier.PUBLIC, type, name);
    }

    /**
     * A name must be unique among this class's own fields only. A field that reuses an inherited
     * name is accepted here and settled in resolveInheritedFields. If a tree node is attached, it
     * gets a leaf for the new field.
     */
    public Field addField(int modifier, Class type, String name) throws AlreadyDefinedException {
        if(isSimpleType()) {
            throw new TypeDictionaryException(
                "Class.addField(): cannot modify simple types");
        }
        if(this == OBJECT) {            
            throw new TypeDictionaryException(
                "Class.addField(): can't modify java.lang.Object");
        }
        if(isArray() || isCollection() || isMap()) {
            throw new TypeDictionaryException(
                "Class.addField(): can't add fields to aggregate types");
        }
        if(isFullyDefined()) {
            throw new UnsupportedOperationException("cannot add field " + name 
                + " to fully defined class " + getName());
        }
        if(findField(name) != null) {
            throw new AlreadyDefinedException("field already defined: " + name);
        }
        Field field = new Field(this, modifier, type, name);
        fields.add(field);
        if(treeNode != null) {
            treeNode.add(new DefaultMutableTreeNode(field, false));
        }
        return field;
    }
    
    /**
     * Throws when the field is not one of this class's own fields, and afterwards detaches the
     * field from this class.
     */
    public void removeField(Field field){
        if(isFullyDefined()) {
            throw new UnsupportedOperationException(
                "cannot remove field from fully defined class");
        }
        if(!fields.remove(field)) {
            throw new IllegalStateException("field " + field 
                + " is not defined in this class");
        }
        field.unsetDeclaringClass();
    }
    
    public final Field findField(String name) {
        for(final Field field : fields){
            if(field.getName().equals(name)){
                return field;
            }
        }
        return null;
    }

    /**
     * Searches from the end, so an own field hides an interface field of the same name, and a
     * later interface's field hides an earlier one's.
     */
    public Field findInheritedField(String name) {
        List<Field> allFields = getInheritedFields();
        for(int i = allFields.size()-1; i > -1; i--) {
            Field field = allFields.get(i);
            if(field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    /**
     * convenience method to get field at <i>pos</i> starting with 1
     *
     * @param index
     * @return
     * @throws java.lang.IndexOutOfBoundsException
     */
    
    public Field getFieldAt(int index) throws IndexOutOfBoundsException {
        return fields.get(index - 1);
    }

    public Field getInheritedFieldAt(int index) throws IndexOutOfBoundsException {
        return getInheritedFields().get(index - 1);
    }

    public int getNoOfFields() {
        return fields.size();
    }

    public Field[] getFields() {
        return fields.toArray(new Field[fields.size()]);
    }

    /** get all fields including fields defined in interfaces
     */
    
    public List<Field> getInheritedFields() {
        List<Field> allFields = new ArrayList<>();
        for(int i = 0; i < interfaces.size(); i++) {
            for(Field field: interfaces.get(i).getInheritedFields()) {
                if(!allFields.contains(field)) {
                    allFields.add(field);
                }
            }
        }
        allFields.addAll(fields);
        return allFields;
    }

    /** convenience method to add an implementing class to the
      * list of implementors of this class
      */

    public Class addImplementor(Class implementor) throws AlreadyDefinedException {
        if(implementor != null) {
            if(!hasImplementor(implementor) ){
                implementors.add(implementor);
            }
        }
        return implementor;
    }

    /**
     * Throws when the implementor is not registered.
     */
    public void removeImplementor(Class implementor) {
        if(!implementors.remove(implementor)) {
            throw new IllegalStateException(implementor + " does not implement " 
                + this);
        }
    }

    /**
     * Implementors are matched by simple name, so classes of the same name in different packages
     * count as one.
     */
    public boolean hasImplementor(Class implementor) {
        for(int i = 0; i < implementors.size(); i++) {
            if(implementors.get(i).getSimpleName().equals(implementor.getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    public int getNoOfImplementors() {
        return implementors.size();
    }

    /** get all types directly implementing this interface
     */

    public Class[] getImplementors() {
        return implementors.toArray(new Class[implementors.size()]);
    }

    /** calling this on interfaces makes only sense when all
      * relevant classes are held in memory
      */

    public Set<Class> getAllImplementors() {
        Set<Class> classSet = new HashSet<>();
        for(int i = 0; i < implementors.size(); i++) {
            Class impl = implementors.get(i);
            classSet.addAll(impl.getAllImplementors());
            classSet.add(impl);
        }
        return classSet;
    }

    /** @return all classes implementing both this
      * interface and other
      */

    public Set<Class> findCommonImplementorsWith(Class other) {
        Set<Class> myImplementors = getAllImplementors();
        Set<Class> otherImplementors = other.getAllImplementors();
        myImplementors.retainAll(otherImplementors);
        return myImplementors;
    }

    /** @return the closest common implementor of this
      * interface and other
      */

    public Class findCommonImplementorWith(Class other) {
        int level = Integer.MAX_VALUE;
        Class closestImplementor = null;
        for(Class cImplementor : findCommonImplementorsWith(other)) {
            int newLevel = cImplementor.getInheritanceLevel(this);
            if(newLevel < level) {
                level = newLevel;
                closestImplementor = cImplementor;
            }
        }
        return closestImplementor;
    }

    /** method to add one of the values of this enumeration
      * to this class
      * @param enumValue
      */

    public void addEnumValue(String enumValue) throws TypeDictionaryException {
        if(!isEnum()) {
            throw new TypeDictionaryException(
                "Class.addEnumValue(): not an Enum type");
        }
        if(this == ENUM) {            
            throw new TypeDictionaryException(
                "Class.addInterface(): can't modify base class Enum");
        }
        if(enumValues == null) {
            enumValues = new TreeSet<>();
        }
        enumValues.add(enumValue);
        if(treeNode != null) {
            treeNode.add(new DefaultMutableTreeNode(enumValue, false));
        }
    }

    /**
     * Returns null when the class is not an enum or no value has been added yet.
     */
    public String[] getEnumValues() {
        if((enumValues != null) && isEnum()) {
            return enumValues.toArray(new String[enumValues.size()]);
        }
        return null;
    }

    /**
     * method to check whether or not it is safe to add fields
     *
     * @return
     */
    
    public boolean isFullyDefined() {
        return fullyDefined;
    }
    
    /**
     * method to set the fully defined status of this class
     *
     * @param fullyDefined
     */
    
    public void setFullyDefined(boolean fullyDefined) {
        this.inheritedClassListCache = null;
        this.fullyDefined = fullyDefined;
    }
 
    /** method to get an array containing the direct superclass
     * and the direct interfaces of this class
     */
    
    public Class[] getClasses() {
        int nClasses = interfaces.size() + (superType == null ? 0 : 1);
        Class[] classes = new Class[nClasses];
        int i = 0;
        if(superType != null) {
            classes[i++] = superType;
        }
        // The loop is bounded by the array length, and the interface index runs one behind when a
        // superclass took slot 0.
        for(int iInterf = 0; i<nClasses;) {
            classes[i++] = interfaces.get(iInterf++);
        }
        return classes;
    }

    /** get the innermost component type of nested collection,
     * map or array types
     *
     * @return
     */

    public Class getLeafComponentType() {
        Class componentType = getComponentType();
        if(componentType != null) {
            if(componentType.isCollection() || componentType.isMap() || componentType.isArray()) {
                return componentType.getLeafComponentType();
            }
        }
        return componentType;
    }

    /**
     * method to check whether the all leaf component types are SIMPLE types
     *
     * @return
     */

    public boolean hasSimpleComponents() {
        if(isCollection() || isMap() || isArray()) {
            Class componentType = getLeafComponentType();
            if(componentType != null) {
                return componentType.isSimpleType();
            }
        }
        return false;
    }

    /** true for all primitives like (Boolean, Long,...) and for their derivations
      * like myInteger (simpleType) "derived from" Integer
      */
    
    public boolean isSimpleType() {
        return isSimple;
    }

    public boolean isBuiltIn(){
        return getPackage().isBuiltIn(this);
    }

    /**
     * Definition: An entity is considered to be quasi simple if it has exactly
     * one field (possibly inherited) called "value" whose type is simple or
     * an array, collection or map of simple types
     *
     * @return
     */

    public boolean isQuasiSimpleType() {
        // TreeSet keeps one of any fields that compare equal under Field's ordering.
        Set<Field> allFields = new TreeSet<>(getInheritedFields());
        if(allFields.size() == 1) {
            Field field = allFields.iterator().next();
            if(field.getName().equals("value")) {
                Class type = field.getType();
                if( type.isSimpleType()) {
                    return true;
                }
                if((type.isArray() || type.isCollection() || type.isMap())
                    && type.getLeafComponentType().isSimpleType()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setSimpleType(boolean simple){
        this.isSimple = simple;
    }

    /**true if the type is going to be never instantiated directly (only its subtypes)
     *
     * @param abstractFlag
     * @throws TypeDictionaryException
     */

    public void setAbstract(boolean abstractFlag) {
        if(isSimpleType()) {                        
            throw new TypeDictionaryException("Class.setAbstract(): cant modify simple types");
        }
        if(this == OBJECT) {            
            throw new TypeDictionaryException("Class.setAbstract(): can't modify java.lang.Object");
        }
        isAbstract = abstractFlag;
    }

    public boolean isAbstract(){
        return isAbstract;
    }

    /**
     * method to check whether or not this class is an alias for another class
     * @return true, if this class is an alias for another class
     */

    public boolean isAlias() {
        return isAlias;
    }

    /**
     * method to set the alias state of this class to a given value.
     * @param isAlias to set
     */

    public void setAlias(boolean isAlias) {
        this.isAlias = isAlias;
    }

    public Class getAliasBaseType() {
        return aliasBaseType;
    }

    public void setAliasBaseType(Class t) {
        this.aliasBaseType = t;
    }

    /**
     * The static block calls this on COLLECTION, SET, MAP and LIST before OBJECT is assigned, so
     * the OBJECT guard does not fire there.
     */
    public void setInterface(boolean interfaceFlag) {
        if(isSimpleType()) {                        
            throw new TypeDictionaryException("Class.setInterface(): cant modify simple types");
        }
        if(this == OBJECT) {            
            throw new TypeDictionaryException("Class.setInterface(): can't modify java.lang.Object");
        }
        this.isInterface = interfaceFlag;
    }

    /**
     * method to check if this (direct) interface has given interface as super type
     *
     * @param interf
     * @return
     */

    public boolean hasInterface(Class interf) {
        for(int i=0; i<interfaces.size(); i++) {
            if(interfaces.get(i).getSimpleName().equals(interf.getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    public boolean isInterface() {
        return isInterface;
    }

    /**
     * Interfaces and OBJECT also count as object types.
     */
    public boolean isObjectType() {
        if(!isSimpleType()
            && !isEnum()
            && !isArray()
            && !isCollection()
            && !isMap()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks only this class and its direct superclass. Any class whose own simple name, or whose
     * superclass's simple name, is Enum counts, whatever its package.
     */
    public boolean isEnum() {
        if(this == Class.ENUM) {
            return true;
        } else if(superType == Class.ENUM) {
            return true;
        } else if((getSuperclass() != null) && getSuperclass().getSimpleName().equals("Enum")) {
            return true;
        } else if(getSimpleName() != null && getSimpleName().equals("Enum")) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Only ARRAY itself and its direct subclasses count as arrays.
     */
    public boolean isArray() {
        if(this == Class.ARRAY) {
            return true;
        } else {
            return (superType == Class.ARRAY);
        }
    }

    public boolean isCollection() {
        return isSpecificCollection() || implementsCollection();
    }

    public boolean isSet() {
        return isSpecificSet() || implementsSet();
    }


    public boolean implementsCollection() {
        List<Class> inheritedClasses = getInheritedClasses();
        return inheritedClasses.contains(Class.COLLECTION) || inheritedClasses.contains(Class.SET);
    }

    public boolean isSpecificCollection() {
        if((this == Class.COLLECTION) || (this == Class.SET) || (this == Class.LIST)) {
            return true;
        } else {
            return (superType == Class.COLLECTION)
             || (superType == Class.SET) || (superType == Class.LIST);
        }
    }

    public boolean implementsSet() {
        List<Class> inheritedClasses = getInheritedClasses();
        return inheritedClasses.contains(Class.SET);
    }

    public boolean isSpecificSet() {
        if(this == Class.SET) {
            return true;
        } else {
            return (superType == Class.SET);
        }
    }

    public boolean isMap() {
        return isSpecificMap() || implementsMap();
    }

    public boolean implementsMap() {
        List<Class> inheritedClasses = getInheritedClasses();
        return inheritedClasses.contains(Class.MAP);
    }

    public boolean isSpecificMap() {
        if(this == Class.MAP) {
            return true;
        } else {
            return (superType == Class.MAP);
        }
    }

    public boolean isList() {
        return isSpecificList() || implementsList();
    }

    public boolean implementsList() {
        List<Class> inheritedClasses = getInheritedClasses();
        return inheritedClasses.contains(Class.LIST);
    }

    public boolean isSpecificList() {
        if(this == Class.LIST) {
            return true;
        } else {
            return (superType == Class.LIST);
        }
    }

    /**
     * Component types can be set only on direct subclasses of ARRAY, COLLECTION, SET, MAP or LIST.
     * The base types themselves and all other classes are rejected.
     */
    public void setComponentType(Class compType) throws TypeDictionaryException  {
        if(isSimpleType()) {                        
            throw new TypeDictionaryException("Class.setComponentType(): cant modify simple types");
        }
        if((this == Class.ARRAY)
            || (this == Class.COLLECTION)
            || (this == Class.SET)
            || (this == Class.MAP)
            || (this == Class.LIST)) {
            throw new TypeDictionaryException("Class.setComponentType(): not allowed on base type ARRAY, COLLECTION or MAP");
        } else if((superType == Class.ARRAY)
                    || (superType == Class.COLLECTION)
                    || (superType == Class.SET)
                    || (superType == Class.MAP)
                    || (superType == Class.LIST)) {
            this.compType = compType;
        } else {
            throw new TypeDictionaryException("Class.setComponentType(): component type only allowed on Array, Collection or Map");
        }
    }

    /**
     * An aggregate without an explicit component type reports OBJECT. Other classes report their
     * stored value, which setComponentType only ever sets on aggregates.
     */
    public Class getComponentType() {
        if((isArray() || isCollection() || isMap()) && (compType == null)) {
            return Class.OBJECT;
        } else {
            return compType;
        }
    }
    
    public Specialization getSpecialization() {
        return specialization;
    }

    /**
     * Only collections accept a specialization. The static block calls this on SET only after SET
     * has been assigned, because the check relies on that identity.
     */
    public void setSpecialization(final Specialization specialization) {
        final boolean isCollection = isCollection();
        if(!isCollection) {
            throw new IllegalStateException("cannot define a specialization for a non-Collection class");
        } else {
            this.specialization = specialization;
        }
    }

    public String getSimpleName() {
        return name;
    }

    public String getName() {
        return thePackage.getName() + "." + name;
    }

    /**
     * The package's XSD prefix is joined with a colon to either the explicit XSD name or the
     * mapped class name.
     */
    public String getXsdName() {
        if(xsdName != null) {
            return thePackage.getXsdName() + ":" + xsdName;
        } else {
            return thePackage.getXsdName() + ":" + XmlSchemaDTD.mapClassName2XsdName(name);
        }
    }
    
    public void setXsdName(String xsdName) {
        this.xsdName = xsdName;
    }

    public Package getPackage() {
        return thePackage;
    }
    
    public Class getSuperclass() {
        return superType;
    }

    /**
     * Changes only the reference. The subclasses list and the retained ancestor list stay as they
     * are.
     */
    public void setSuperclass(Class superClass) {
        this.superType = superClass;
    }

    /**
     * Without an explicit Java class the result is derived on every call and not stored. An array
     * type with component INTEGER gives Integer[].class, and one without a component gives
     * Object[].class. Collections give Collection.class and maps give Map.class. Anything else is
     * looked up by its full name, which can throw ClassNotFoundException.
     */
    public java.lang.Class getJavaClass() throws ClassNotFoundException {
        if(javaClass == null) {
            if(this.isArray()) {
                return Array.newInstance(getComponentType().getJavaClass(), 0).getClass();
            } else if(this.isCollection()) {
                return java.util.Collection.class;
            } else if(this.isMap()) {
                return java.util.Map.class;
            } else {
                return java.lang.Class.forName(getName());
            }
        } else {
            return this.javaClass;
        }
    }

    public final void setJavaClass(java.lang.Class jClass) {
        javaClass = jClass;
    }
    
    /**
     * A missing Java class is reported as IllegalStateException rather than as a checked
     * exception.
     */
    public boolean isAssignableFrom(java.lang.Class jClass) {
        try {
            return getJavaClass().isAssignableFrom(jClass);
        } catch (ClassNotFoundException classNotFoundException) {
            throw new IllegalStateException("could not find Java class corresponding to " + getName());
        }
    }

    /*
     * migrate a basic Class to an enumeration
     * Class has to pass a check to verify if it is capable
     * of being turned into an Enumeration
     *
     */

    public void migrateToEnum() throws TypeDictionaryException {
        // if getSuperclass() is not null, abort
        if(superType != null) {
            throw new TypeDictionaryException("can't migrate a class with superclass defined to enum (" + name + ")");
        }
        // if subclasses are defined, abort
        if(!subclasses.isEmpty()) {
            throw new TypeDictionaryException("can't migrate a class with subclasses defined to enum (" + name + ")");
        }
        // if interfaces are defined, abort
        if(!interfaces.isEmpty()) {
            throw new TypeDictionaryException("can't migrate a class with interfaces defined to enum (" + name + ")");
        }
        // if implementors are set, abort
        if(!implementors.isEmpty()) {
            throw new TypeDictionaryException("can't migrate a class having implementors to enum (" + name + ")");
        }
        // if fields are set, abort
        if(!fields.isEmpty()) {
            throw new TypeDictionaryException("can't migrate a class with fields defined to enum (" + name + ")");
        }
        // if Class is fully defined, abort        
        if(fullyDefined) {
            throw new TypeDictionaryException("can't migrate a fully defined class to enum (" + name + ")");
        }
        // if instances are set, abort
        if(!instances.isEmpty()) {
            throw new TypeDictionaryException("can't migrate a class having instances to enum (" + name + ")");
        }

        superType = Class.ENUM;
        isInterface = false;
        isSimple = true;
    }

    /** register an instance for this type, its superclass and its interfaces
      */

    public void addInstance(Object objInstance) {
        instances.add(objInstance);
        if(superType != null) {
            superType.addInstance(objInstance);
        }
        for(Class interf: interfaces) {
            interf.addInstance(objInstance);
        }
    }

    /** test for object instances, which are registered as belonging
      * to this Class
      */

    public boolean isInstance(Object objInstance) {
        return instances.contains(objInstance);
    }

    /**
     * Mirrors addInstance path by path. List.remove drops one occurrence per call, which matches
     * the one occurrence added per path. Only this class's own removal result is returned.
     */
    public boolean removeInstance(Object objInstance) {
        for(Class interf: interfaces) {
            interf.removeInstance(objInstance);
        }
        if(superType != null) {
            superType.removeInstance(objInstance);
        }
        return instances.remove(objInstance);
    }

    /**
     * Works only after setJavaClass. The class derived by getJavaClass is not used here.
     */
    public Object newInstance() throws IllegalAccessException, InstantiationException {
        if(javaClass == null) {
            throw new InstantiationException("jdict.Class.newInstance(): Java representation of " +
                                             getName() + " not known");
        }
        return javaClass.newInstance();
    }

    public Constructor getConstructor(java.lang.Class[] ctorArgTypes)
        throws IllegalAccessException, InstantiationException, NoSuchMethodException {
        if(javaClass == null) {
            throw new InstantiationException("jdict.Class.getConstructor(): Java representation of " +
                                             getName() + " not known");
        }
        return javaClass.getConstructor(ctorArgTypes);
    }

    /** this list also contains the instances registered
      * via subclasses and implementors
      */

    public List<Object> getExtent() {
        return Collections.unmodifiableList(instances);
    }
    public void write(PrintWriter out) {
        out.println(toString() + " {");
        int i = 0;
        while(i < fields.size()) {
            out.println("    " + fields.get(i++));
        }
        out.println("}");
    }

    @Override
    public String toString() {
        StringBuilder sBuf = new StringBuilder();
        sBuf.append("class ").append(getName());
        int nSize = interfaces.size();
        if(nSize > 0) {
            int nLast = nSize-1;
            sBuf.append(" implements ");
            for(int i = 0; i < nSize; i++ ) {
                sBuf.append(interfaces.get(i).getSimpleName());
                if(i < nLast) {
                    sBuf.append(", ");
                }
            }
        }
        return sBuf.toString();
    }

    /**
     * Non-base enums become a simpleType restricting xs:string with one enumeration per value, in
     * sorted order. Every other type becomes a complexType.
     */
    public void writeXsd2001(Element rootElement) {
        if(isEnum() && this != Class.ENUM) {
            Element simpleTypeElement = new Element("simpleType", "http://www.w3.org/2001/XMLSchema");
            rootElement.appendChild(simpleTypeElement);
            simpleTypeElement.addAttribute(new Attribute("name", name));
            Element restrictionElement = new Element("restriction", "http://www.w3.org/2001/XMLSchema");
            simpleTypeElement.appendChild(restrictionElement);
            restrictionElement.addAttribute(new Attribute("base", "xs:string"));
            for(String enumValue : enumValues) {
                Element enumerationElement = new Element("enumeration", "http://www.w3.org/2001/XMLSchema");
                enumerationElement.addAttribute(new Attribute("value", enumValue));
                restrictionElement.appendChild(enumerationElement);
            }
        } else {
            Element complexTypeElement = new Element("complexType", "http://www.w3.org/2001/XMLSchema");
            rootElement.appendChild(complexTypeElement);
            complexTypeElement.addAttribute(new Attribute("name", name));
            if(superType != null) {
                complexTypeElement.addAttribute(
                    new Attribute("base", superType.getPackage().getXMLNSPrefix() + ":" + superType.getSimpleName()));
            }
            // arrays, collections and maps get a single repeated element of the component type
            if(isArray() || isCollection() || isMap()) {
                Element elementElement = new Element("element", "http://www.w3.org/2001/XMLSchema");
                complexTypeElement.appendChild(elementElement);
                elementElement.addAttribute(new Attribute("type", getComponentType().getXsdName()));
                elementElement.addAttribute(new Attribute("minOccurs", "0"));
                elementElement.addAttribute(new Attribute("maxOccurs", "unbounded"));
            } else {
                for(Class interf : interfaces) {
                    Element elementElement = new Element("element", "http://www.w3.org/2001/XMLSchema");
                    complexTypeElement.appendChild(elementElement);
                    elementElement.addAttribute(
                        new Attribute("type", interf.getPackage().getXMLNSPrefix() + ":" + interf.getSimpleName()));
                    Element annotationElement = new Element("annotation", "http://www.w3.org/2001/XMLSchema");
                    elementElement.appendChild(annotationElement);
                    annotationElement.appendChild("implements the interface " + interf.getSimpleName());
                }
                for(Field field : fields) {
                    Element elementElement = new Element("element", "http://www.w3.org/2001/XMLSchema");
                    complexTypeElement.appendChild(elementElement);
                    elementElement.addAttribute(new Attribute("name", field.getName()));
                    elementElement.addAttribute(new Attribute("type",
                        field.getType().getPackage().getXMLNSPrefix() + ":" + field.getType().getSimpleName()));
                    Element annotationElement = new Element("annotation", "http://www.w3.org/2001/XMLSchema");
                    elementElement.appendChild(annotationElement);
                    annotationElement.appendChild("has a field called "
                        + field.getName() + " of type " + field.getType());
                }
            }
        }
        // global element for this type
        Element elementElement = new Element("element", "http://www.w3.org/2001/XMLSchema");
        rootElement.appendChild(elementElement);
        elementElement.addAttribute(new Attribute("name", name));
        elementElement.addAttribute(new Attribute("type", this.thePackage.getXMLNSPrefix() + ":" + name));
    }

    /** get fully qualified XSD type name, using the schema prefix
      */

    public String getFQXsd2001Name() {
        return thePackage.getXMLNSPrefix() + ":" + name;
    }

    /** get the extension of a Package Definition,
     * which is a type definition for this Class
     */
    public String getXsDefinition() {
        StringWriter sWriter =  new StringWriter();
        // Closing the PrintWriter also closes the StringWriter, which has no effect, so its text
        // is still readable afterwards.
        try (PrintWriter out = new PrintWriter(sWriter)) {
            if(isEnum() && this != Class.ENUM) {
                out.println("    <xsd:simpleType name=\"" +  this.getXsdName()
                    + "\" base=\"NMTOKEN\">");
                if (StringHelper.isNotEmpty(getDocumentation())) {
                    out.println("        <xsd:annotation><![CDATA[" + getDocumentation() + "]]></xsd:annotation>");
                }
                if(enumValues != null) {
                    for (Iterator iter = enumValues.iterator(); iter.hasNext();) {
                        out.println("        <xsd:enumeration value=\"" + (String) iter.next() + "\"/>");
                    }
                }
                out.println("    </xsd:simpleType>");
            } else {
                out.print("    <xsd:complexType name=\"" +  this.getXsdName() + "\"");
                if(superType != null) {
                    out.print(" base=\"" + superType.getXsdName() + "\" derivedBy=\"");
                    if(isArray() || isCollection() || isMap()) {
                        out.print("restriction");
                    } else {
                        out.print("extension");
                    }
                    out.print("\"");
                }
                out.println(" >");
                if (StringHelper.isNotEmpty(getDocumentation())) {
                    out.println("        <xsd:annotation><![CDATA[" + getDocumentation() + "]]></xsd:annotation>");
                }
                // arrays, collections and maps get a single repeated element of the component type
                if(isArray() || isCollection() || isMap()) {
                    out.println("        <xsd:element type=\"" + this.getComponentType().getXsdName()
                        + "\" minOccurs=\"0\" maxOccurs=\"*\" />");
                } else {
                    for(Class interf : interfaces) {
                        out.println("        <xsd:element type=\"" + interf.getXsdName() + "\" />");
                    }
                    for(Field field : fields) {
                        if (StringHelper.isNullOrEmpty(field.getDocumentation())) {
                            out.println("        <xsd:element name=\"" +  field.getName() + "\" type=\""
                                + field.getType().getXsdName() + "\" />");
                        } else {
                            out.println("        <xsd:element name=\"" +  field.getName() + "\" type=\""
                                + field.getType().getXsdName() + "\" >");
                            out.println("             <xsd:annotation><![CDATA[" + field.getDocumentation() + "]]></xsd:annotation>");
                            out.println("        </xsd:element>");
                        }
                    }
                } // if isArray || isCollection... 
                out.println("    </xsd:complexType>");
            } // if enum, else
        } // try
        return sWriter.toString();
    }

    /**
     * Collections and maps are tested first, so any collection type maps to Collection and any map
     * type to Map before the identity checks. Null returns null.
     */
    public static String mapType2InterfaceTypeName(Class cls) {
        if(cls == null) {
            return null;
        }
        if(cls.isCollection()) {
            return Class.COLLECTION.getSimpleName();
        }
        if(cls.isMap()) {
            return Class.MAP.getSimpleName();
        }
        if(cls == Class.ARRAY) {
            return "Object[]";
        }
        if(cls == Class.BYTES) {
            return "byte[]";
        }
        if(cls == Class.UNDEFINED) {
            return Class.OBJECT.getSimpleName(); 
        }
        if(cls == Class.ENUM) { 
            return "EnumBase";
        }
        return cls.getSimpleName();
    }

    /**
     * Drops '_' and '-' and upper-cases the next character, so order_item becomes OrderItem. A '.'
     * becomes '$' and the next character keeps its case, so a.b becomes A$b. Null or empty input
     * returns null.
     */
    public static String mapFieldName2MethodName(String fName) {
        if((fName == null) || (fName.length() == 0)) {
            return null;
        }
        StringBuilder sbuf = new StringBuilder();
        boolean capitalize = true;
        for(int i=0; i<fName.length(); i++) {
            if(fName.charAt(i) == '.') {
                sbuf.append('$');
                capitalize = false;
            } else if((fName.charAt(i) == '_') || (fName.charAt(i) == '-')) {
                capitalize = true;
            } else if (capitalize) {
                sbuf.append(Character.toUpperCase(fName.charAt(i)));
                capitalize = false;
            } else {
                sbuf.append(fName.charAt(i));
            }
        }
        return sbuf.toString();
    }

    /**
     * Climbs from a derived simple type to its root, so a simple myInteger derived from INTEGER
     * maps to INTEGER. Non-simple types come back unchanged, and null returns null.
     */
    public static Class mapDerivedSimpleType(Class clazz) {
        if(clazz == null) {
            return null;
        }
        while(clazz.isSimpleType() && clazz.getSuperclass() != null) {
            clazz = clazz.getSuperclass();
        }
        return clazz;
    }

    /**
     * method to write out an EnumBase subclass for this enumeration.
     * The strings are accessible via an internal member "tokens" and
     * can be retrieved using the getTokens() method
     *
     * @param out
     */
    
    protected void writeEnumClass(PrintWriter out) {    
        out.println("import org.bradetia.lang.EnumBase;\n");
        out.println("/**");
        if(StringHelper.isNotEmpty(documentation)) {
            StringTokenizer t = new StringTokenizer(documentation, "\n");
            while(t.hasMoreTokens()) {
                out.println(" * " + t.nextToken());
            }
        }
        out.println(" */");
        out.println("public class " + getSimpleName() + " extends EnumBase");
        out.println("{");
        out.println("    public static final String schemaVersion = \"" 
            + getPackage().getSchemaVersion() + "\";\n");
        out.println("    public " + getSimpleName() + "() {\n\tsuper();\n    }\n");
        out.println("    public " + getSimpleName() + "(String s) {\n\tsuper(s);\n    }\n");
        List<String> names = new ArrayList<String>();
        for(String enumValue : enumValues) {
            String origValue = enumValue;
            // Only a single digit gets the prefix, so "7" becomes DIGIT_7 after upper-casing.
            if(enumValue.length() == 1 && Character.isDigit(enumValue.charAt(0))) {
                enumValue = "digit_" + enumValue;
            }
            // Upper-cases and replaces spaces, so "in progress" becomes the constant IN_PROGRESS.
            enumValue = enumValue.toUpperCase();
            while(enumValue.indexOf(' ')>=0) {
                enumValue = enumValue.replace(' ','_');
            }
            names.add(enumValue);
            // The constant keeps the original value, so IN_PROGRESS holds "in progress".
            out.println("    static final public String " + enumValue + " = " +
                        "\"" + origValue + "\";");
        }
        out.print("    static public final String [] tokens = { ");
        boolean second = false;
        for(String enumValue : names) {
            if(!second) {
                second = true;
            } else {
                out.print(", ");
            }
            out.print(enumValue);
        }
        out.println("};\n");
        out.println("    public String[] getTokens()\n    {");
        out.println("        return tokens;\n    }\n");
        out.println("}");
        out.close();
    }

    /**
     * Separators go only between items. A tab goes before items 0, 5, 10 and so on, and a line
     * break after items 5, 10 and so on.
     */
    protected void printIndentedList(PrintWriter out, List<String> strings) {
        for(int i=0; i<strings.size(); i++) {
            String s = strings.get(i);
            if((i % 5) == 0) {
                out.print("\t");
            }
            out.print(s);
            if(i+1 < strings.size()) {
                out.print(", ");
            }
            if((i > 0) && ((i % 5) == 0)) {
                out.println();
            }
        }
    }

    /** resolve field definitions inherited by superclasses
      * or interfaces, checking for duplicates
      */


    public void resolveInheritedFields(List<Field> fieldList,
                                       Map<String, Field> fNameTable,
                                       Map<String, Class> fTypeMap,
                                       Map<String, String> field2MethodNameMap) {
        // check for duplicates here - note that it might in some
        // exceptional case occur that a hierarchy like
        //
        // X extends Y, Z
        // Y extends A
        // Z extends B
        //
        // has Z redefining some attributes of A (covariant redefinition)
        // in such a case use the common ancestor for X when fields get mixed

        Map<String, Field> mappedMethodNameTable = new HashMap<String, Field>();
        // Fields arrive interface-first, then this class's own fields. The first field of a name
        // claims the entry in fNameTable and fieldList and gets a method name. Later fields of the
        // same name only widen the recorded type.
        List<Field> inheritedFields = getInheritedFields();
        for(int i=0; i<inheritedFields.size(); i++) {
            Field field = inheritedFields.get(i);
            Class fType = mapDerivedSimpleType(field.getType());
            String fieldName = field.getName();
            Class declClass = field.getDeclaringClass();

            // Derived fields are skipped entirely, so they get no name-table entry, no method name
            // and no type entry.
            if(field.isDerived()) {
                log.info("resolve inherited fields: class " + getSimpleName() +
                         ": derived field " +
                         fieldName + " (declared in class " +
                         declClass.getSimpleName() + ") skipped");
                continue;
            }
            if(fNameTable.containsKey(fieldName)) {
                Field otherField = fNameTable.get(fieldName);
                log.info("write Java definition: class " + getSimpleName() +
                         ": shadowed field name " +
                         fieldName + " of type " + fType +
                         " (declared in class " + declClass.getSimpleName() + "), previous declaration in class " +
                         otherField.getDeclaringClass().getSimpleName() + " as " +
                         mapDerivedSimpleType(otherField.getType()));
                // if same type, nothing to do
                Class previousFieldType = fTypeMap.get(fieldName);
                // Types are compared after mapDerivedSimpleType, so two aliases of Integer count
                // as the same type. Different types are widened to their closest common ancestor,
                // which is OBJECT when they share none.
                if(previousFieldType != fType) {
                    Class commonBaseType = previousFieldType.findCommonAncestorWith(fType);
                    if(commonBaseType == Class.OBJECT) {
                        log.warn("those types are incompatible, using java.lang.Object as common base type");
                        fType = commonBaseType;
                    } else {
                        log.info("using common base type " + commonBaseType + " for field " + fieldName);
                        fType = commonBaseType;
                    }
                }
            } else {
                fieldList.add(field);
                fNameTable.put(fieldName, field);
                String mappedMethodName = mapFieldName2MethodName(BindingResWords.handle(field.getName(), API_SUFFIX));
                // Each clash adds one underscore. With fields 'foo' and 'Foo', the second one
                // processed gets '_Foo', and a third clash would get '__Foo'.
                while(mappedMethodNameTable.containsKey(mappedMethodName)) {
                    // hm, the method name is already used:
                    // this can happen with fields 'foo' and 'Foo':
                    // foo will map to 'Foo' and conflicts with
                    // real field 'Foo' - we map this to '_Foo'
                    mappedMethodName = "_" + mappedMethodName;
                }
                mappedMethodNameTable.put(mappedMethodName, field);
                field2MethodNameMap.put(fieldName, mappedMethodName);
            }
            // Recorded for every non-derived field, so a widened type replaces the earlier entry.
            // A third field of the same name is then widened against that widened type.
            fTypeMap.put(fieldName, fType);
        } // for
    }

    /** write some meta data into the interface definition
      */

    protected void writeMetaData(PrintWriter out, List<Field> fields,
                               Map<String, Class> fTypeMap,
                               boolean writeInheritedMetaData) {
        // the following code turns the const names unique (field names
        // might vary in case only)

        Set<String> usedNames = new HashSet<String>();

        // tables for set of attributes and their mapped field names

        List<String> constantNames = new ArrayList<String>();
        List<String> fieldTypeNames = new ArrayList<String>();
        List<String> collectionTypeNames = new ArrayList<String>();
        List<String> collectionDepthCounts = new ArrayList<String>();

        out.println("    /* These constants define the bean style attribute names */");
        out.println("    public static final String CREATOR = \"creator\";");
        // Builds four parallel lists that share one index per written field, so the generated
        // arrays line up entry by entry.
        for(int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            // Fields declared in other classes are written only when writeInheritedMetaData is
            // set.
            if(!(writeInheritedMetaData || (field.getDeclaringClass() == this))) {
                continue;
            }
            Class fType = fTypeMap.get(field.getName());
            // A field name may appear only once in the given list, otherwise
            // IllegalArgumentException is thrown.
            if (usedNames.contains(field.getName())) {
                throw new IllegalArgumentException("duplicate field " + field);
            }
            usedNames.add(field.getName());
            String mappedFieldName = BindingResWords.handle(field.getName(), API_SUFFIX);
            String nameConst = mappedFieldName.toUpperCase();
            // Constant names can collide after upper-casing, so foo and Foo become FOO and _FOO.
            while(constantNames.contains(nameConst)) {
                nameConst = "_" + nameConst;
            }
            constantNames.add(nameConst);
            out.println("    public static final String " + nameConst + " = \"" + field.getName() + "\";");
            String typeName = null;
            if(fType.isCollection()) {
                typeName = " Collection.class";
            } else if(fType.isMap()) {
                typeName = " Map.class";
            } else if(fType.isArray() && getItemType(fType).isSimpleType()) {
                int depth = getDepth(fType);
                try {
                    typeName = " " + getItemType(fType).getJavaClass().getName();
                } catch (ClassNotFoundException ex) {
                    throw new IllegalStateException("no corresponding Java class defined for simple type " +
                        getItemType(fType));
                }
                while(depth-- > 0) {
                    typeName = typeName + "[]";
                }
                typeName = typeName + ".class";
             } else if (Class.BYTES.equals(fType)) {
                typeName = " byte[].class";
             } else {
                typeName = " " + fType.getName() + ".class";
             }
            fieldTypeNames.add(typeName);
            String collectionTypename = null;
            // Aggregates record their leaf type, after mapping to the root simple type, in the
            // collection-types list. Bytes records byte.class, and every other field records null.
            if(fType.isCollection() || fType.isArray() || fType.isMap()) {
                collectionTypename = mapDerivedSimpleType(getItemType(fType)).getName() + ".class";
            } else if(Class.BYTES.equals(fType)) {
               collectionTypename = " " + byte.class +  ".class";
            }
            collectionTypeNames.add(collectionTypename);
            int coldepth = 0;
            // Depth counts the aggregate levels: a list gives 1, a list of lists gives 2, and
            // Bytes counts as 1.
            if(fType.isCollection() || fType.isArray() || fType.isMap()) {
                coldepth = getDepth(fType);
            } else if(Class.BYTES.equals(fType)) {
               coldepth = 1;
            }
            collectionDepthCounts.add("" + coldepth);
        }
        out.println();
        out.println("    /** This array contains all available bean style attribute names */");
        // The CREATOR entry, with String.class, null and 0 in the other arrays, comes first. Field
        // entries therefore sit one position later in every array.
        out.println("    public static final java.lang.String[] attributeNames = new java.lang.String[] { CREATOR,");
        printIndentedList(out, constantNames);
        out.println("\t\t};");
        out.println();
        out.println("    /** This array contains all available bean style attribute types */");
        out.println("    public static final java.lang.Class[] attributeTypes = new java.lang.Class[] { java.lang.String.class,");
        printIndentedList(out, fieldTypeNames);
        out.println("\t\t};");
        out.println();
        out.println("    /** This array contains the base type for collections, maps, and arrays */");
        out.println("    public static final java.lang.Class[] collectionTypes = new java.lang.Class[] { null, ");
        printIndentedList(out, collectionTypeNames);
        out.println("\t\t};");
        out.println();
        out.println("    /** This array contains the depth for for collections, maps, and arrays.");
        out.println("      * A simple list has a depth of 1, a nested list 2 and so on */");
        out.println("    public static final int[] collectionDepths = new int[] { 0, ");
        printIndentedList(out, collectionDepthCounts);
        out.println("\t\t};");
        out.println();
        out.println("    /** This variable is a cache for preparsed meta information. ");
        out.println("     *  This map contains pairs of attribute name / AttributeMetaInfo objects");
        out.println("     * <p>Currently it");
        out.println("     * relies on an external tool like ObjectSetImplUtil, newer Java Versions than 1.4");
        out.println("     * might permit filling the map at compile time of the interface");
        out.println("     */");
        out.println("    public static final Map attributeMetaInfo = new HashMap();");
        out.println();
    }

    // collect the types which have to be imported into pkg for using type

    public static Set<Class> getImports(Set<Class> importedTypes, Package pkg, Class type) {
        // Collections and maps always add COLLECTION or MAP. Beyond that, only types from other
        // packages are imported. Aggregates recurse on their component type, and OBJECT, UNDEFINED
        // and BYTES are never imported.
        Set<Class> myImportedTypes = new HashSet<Class>();
        if(type.isCollection()) {
            myImportedTypes.add(Class.COLLECTION);
        } else if(type.isMap()) {
            myImportedTypes.add(Class.MAP);
        }
        if(type.getPackage() != pkg) {
            if(type != Class.OBJECT) {
                if(type.isArray() || type.isCollection() || type.isMap()) {
                    getImports(myImportedTypes, pkg, mapDerivedSimpleType(type.getComponentType()));
                } else if((type != Class.UNDEFINED) && (type != Class.BYTES)) {
                    myImportedTypes.add(type);
                }
            }
        }
        log.debug("imports for " + type + " into package " + pkg +
                    " are: " + CollectionsHelper.formatAsColumn(myImportedTypes));
        importedTypes.addAll(myImportedTypes);
        return importedTypes;
    }

    /*
     * method to get one-dimensional listing of Classes imported for
     * internal use in this class
     */

    public Set<Class> getImportedTypes(Map<String, Field> fNameTable, Map<String, Class> fTypeMap) {
        // Keys are the first-declared field names, and types come from fTypeMap, so widened types
        // are the ones imported. Bytes fields are skipped.
        Set<Class> importedTypes = new HashSet<Class>();
        for (String fieldName : fNameTable.keySet()) {
            Class fType = fTypeMap.get(fieldName);
            if(fType == Class.BYTES) {
                continue;
            }
            getImports(importedTypes, thePackage, fType);
        }
        return importedTypes;
    }

    /*
     * generate the type in Java syntax; collections use
     * collectionTargetTypeName as type name, maps use "Map",
     * with useGenerics the component type is appended in
     * angle brackets
     *
     * @return type name in Java syntax.
     */

    public String getJavaTypeName(String collectionTargetTypeName, boolean useGenerics) {
        // Collections use the given target name, and maps always use Map with String keys. With
        // generics a list of Integer and target java.util.List gives java.util.List<Integer>.
        // Other types are qualified unless they are in this package or in java.lang.
        StringBuilder s = new StringBuilder();
        if(isCollection()) {
            Class componentType = getComponentType();
            s.append(collectionTargetTypeName);
            if(useGenerics) {
                s.append("<");
                s.append(componentType.getJavaTypeName(collectionTargetTypeName, useGenerics));
                s.append(">");
            } 
        } else if(isMap()) {
            Class componentType = getComponentType();
            s.append("Map");
            if(useGenerics) {
                s.append("<String,");
                s.append(componentType.getJavaTypeName(collectionTargetTypeName, useGenerics));
                s.append(">");
            }
        } else {
            Class type = this;            
            if (type.isAlias()) {
                // Follows the whole alias chain to its final base type.
                while(type.isAlias()) {
                    type = type.getAliasBaseType();                
                }
            }
            // only use the package if it is different from this
            // package and from java.lang
            if((type.getPackage() != thePackage) && (type.getPackage() != Package.lang)) {                                                
                // use the fully qualified class name
                // including the Java package prefix
                s.append(type.getPackage().getName())
                 .append(".")
                 .append(Class.mapType2InterfaceTypeName(type));
            } else {
                s.append(Class.mapType2InterfaceTypeName(type));
            }
        }
        return s.toString();
    }

    // write the Java source definition of this class
    
    public void writeJavaDefinition(String directoryName, boolean generateAddMethod, boolean writeInheritedMetaData)
        throws IOException {
        // Writes directoryName/Name.java. Fields come from resolveInheritedFields, so shadowed
        // names appear once with their widened type.
        log.debug("write JavaDefinition for " + this);
        try (PrintWriter out = new PrintWriter(
            new FileWriter(directoryName + File.separator + name + ".java"))) {
            out.println("// generated by org.bradetia.jdict.Class on " + new Date(System.currentTimeMillis()));
            out.println("package " + thePackage.getName() + ";");
            out.println();
            out.println("import java.io.InputStream;");
            out.println("import java.util.Collection;");
            out.println("import java.util.List;");
            out.println("import java.util.Set;");
            out.println("import java.util.Map;");
            out.println("import java.util.HashMap;");
            out.println("import org.bradetia.binding.OID;");
            out.println("import org.bradetia.binding.POID;");
            out.println("import org.bradetia.binding.BoundObjectInstance;");
            out.println("import org.bradetia.binding.OIDException;");
            out.println();
            // writeEnumClass closes out itself, so nothing may be written after it.
            if(isEnum() && this != Class.ENUM) {
                writeEnumClass(out);
                return;
            }
            // write import of superclass
            Class mappedSuperType = mapDerivedSimpleType(superType);
            if(mappedSuperType == null) {
                log.debug("no supertype defined");
            } else {
                log.debug(" superType " + mappedSuperType);
                log.debug(" superType.getPackage " +  mappedSuperType.getPackage());
                log.debug(" package "  + thePackage);
            }
            // Collection and map supertypes are never imported, and supertypes from this package
            // need no import.
            if((mappedSuperType != null) && 
                !(mappedSuperType.isCollection() || mappedSuperType.isMap())) {
                if(mappedSuperType.getPackage() != thePackage) {
                    log.debug("importing  supertype");
                    if(mappedSuperType == Class.UNDEFINED) {
                        log.warn("Class.writeJavaDefinition(): Undefined as supertype encountered in class " + name);
                    }
                    out.println("import " + mappedSuperType.getPackage().getName() + "." + mappedSuperType.getSimpleName() + ";");
                }
            }

            // resolve inherited and shadowed fields

            List<Field> fieldList = new ArrayList<Field>();
            Map<String, Field> fNameTable = new HashMap<String, Field>();
            // table from field name to field type and table from field name to field method name
            Map<String, Class> fTypeMap = new HashMap<String, Class>();
            Map<String, String> field2MethodNameMap = new HashMap<String, String>();
            
            // write jdict import statements
            resolveInheritedFields(fieldList, fNameTable, fTypeMap, field2MethodNameMap);
            Set<Class> importedTypes = getImportedTypes(fNameTable, fTypeMap);
            for(Class importedType : importedTypes) {
                out.println("import " + importedType.getName() + ";");
            }
            // write class description
            out.println("/**");
            if(StringHelper.isNotEmpty(documentation)) {
                StringTokenizer t = new StringTokenizer(documentation, "\n");
                while(t.hasMoreTokens()) {
                    out.println(" * " + t.nextToken());
                }
            }
            out.println(" */");
            out.print("public " + (isInterface() ? "interface" : "class") + " " + name);
            int nSize = interfaces.size();
            if(nSize > 0) {
                if(isInterface()) {
                    out.print(" extends ");
                    if(superType != null) {
                        out.print(superType.getPackage().getName() + "." +
                                  superType.getSimpleName() + ", ");
                    }
                } else {
                    if(superType != null) {
                        out.print(" extends " + superType.getPackage().getName() + "." +
                                  superType.getSimpleName());
                    }
                    out.print(" implements ");
                }
                for(Class c : interfaces) {
                    out.print(c.getPackage().getName() + "." +
                              c.getSimpleName() +
                              ",");
                }
                out.print(" BoundObjectInstance ");
            } else if(isInterface()) {
                out.print(" extends BoundObjectInstance ");
            } else if(superType != null) {
                out.print(" extends " + superType.getSimpleName());
            } 
            out.println();
            out.println("{");
            out.println("    // schema version: " + getPackage().getSchemaVersion() + "\n");

            // list the implementors of this type
            nSize = implementors.size();
            if(nSize > 0) {
                out.println("    // implemented by: ");
                for(int i = 0; i < nSize; i++) {
                    out.println("    // " + implementors.get(i).getSimpleName());
                }
                out.println("    //\n");
            }
            writeMetaData(out, fieldList, fTypeMap, writeInheritedMetaData);
            // the exception is named after the last segment of the package name
            String exceptionName = thePackage.getName();
            // The exception is named after the last package segment run through
            // mapFieldName2MethodName, so package a.b.hull_data gives HullDataException.
            int qPos = exceptionName.lastIndexOf('.') + 1;
            exceptionName = mapFieldName2MethodName(exceptionName.substring(qPos)) + "Exception";
            out.println("    /** overwrite equals method inherited from java.lang.Object */");
            out.println("    public boolean equals(java.lang.Object obj);");
            out.println();
            out.println("    /** get type (as late bound class) */");
            out.println("    public org.bradetia.jdict.Class getType();");
            out.println();
            out.println("    /** get the id of the underlying late-binding object */");
            out.println("    public String getObjId();");
            out.println();
            out.println("    /** method to get all references from instances of class <cls> via field 'fieldName' */");
            out.println("    public <T extends BoundObjectInstance> List<T> getReferencesFrom(java.lang.Class<T> cls, String fieldName)");
            out.println("            throws " + exceptionName + ";");
            out.println();
            String returnType;
            for(Iterator iter = fieldList.iterator(); iter.hasNext();) {
                Field field = (Field) iter.next();
                String fieldName = field.getName();
                Class fType = fTypeMap.get(fieldName);
                field.getDeclaringClass();
                String mappedMethodName = field2MethodNameMap.get(fieldName);
                // Only the Bytes type gets the extra stream getter and setter.
                boolean doStream = (fType == Class.BYTES);
                // Only plain object references, meaning types that are not simple, enum, alias or
                // aggregate, get OID and POID setters.
                boolean needsPOIDSetMethod = (!fType.isSimpleType() && !fType.isEnum() && !fType.isAlias() &&
                                              !fType.isArray() && !fType.isCollection() && !fType.isMap());
                
                // Setters take the raw Collection name and getters return a generic List. For a
                // list of Integer that gives a setter parameter java.util.Collection and a getter
                // type java.util.List<Integer>.
                String typeName = fType.getJavaTypeName(java.util.Collection.class.getName(), false);
                returnType = fType.getJavaTypeName(java.util.List.class.getName(), true);
                log.debug("field " + field.getName() + "," + fType + ", alias " + fType.isAlias() + ", typeName " + typeName);
                out.println("    /** get method for field " + field.getName());
                if(field.getDocumentation().length() > 0) {
                    out.println("     * <p>information about the underlying field:<br>");
                    StringTokenizer tok = new StringTokenizer(field.getDocumentation(), "\n");
                    while(tok.hasMoreTokens()) {
                        out.println("     * " + tok.nextToken());
                    }
                    out.println("     *");
                }
                out.println("     * meta " + field.getMeta());
                out.println("     */");
                out.println("    " + Modifier.toString(field.getModifiers()) + " " + returnType +
                            " get" + mappedMethodName + "()");
                out.print("        throws " + exceptionName);
                // Interfaces get bare declarations ending in a semicolon, classes get empty method
                // bodies.
                out.println(isInterface() ? ";\n" :
                            "\n    {\n    }\n");
                if(doStream) {
                    out.println("    /** get as stream method for field " + field.getName() + " */");
                    out.println("    " + Modifier.toString(field.getModifiers()) + " " + 
                                "InputStream get" + mappedMethodName + "AsStream()" );
                    out.print("        throws " + exceptionName);
                    out.println(isInterface() ? ";\n" :
                                "\n    {\n    }\n");
                }
                String localVarName = JResWords.handle(field.getName(), API_SUFFIX).replace('-', '_');
                out.println("    /** set method for field " + field.getName() + " */");
                out.println("    " + Modifier.toString(field.getModifiers()) + " void set" + mappedMethodName +
                    "(" + typeName + " " + localVarName + ")");
                out.print("        throws " + exceptionName);
                out.println(isInterface() ? ";\n" :
                            "\n    {\n    }\n");
                if(doStream) {
                    out.println("    /** set from stream method for field " + field.getName() + " */");
                    out.println("    " + Modifier.toString(field.getModifiers()) + " void set" + mappedMethodName +
                                "FromStream(InputStream " + localVarName + ")");
                    out.print("        throws " + exceptionName);
                    out.println(isInterface() ? ";\n" :
                                "\n    {\n    }\n");
                }
                // Fields whose meta is inlineList get no path-based POID setter.
                if(!field.getMeta().equals("inlineList")) {
                    out.println("    /** set method for field " + field.getName() + " */");
                    out.println("    " + Modifier.toString(field.getModifiers()) + " void set" + mappedMethodName +
                        "(POID poid, String path)");
                    out.print("        throws " + exceptionName);
                    out.println(isInterface() ? ";\n" :
                                "\n    {\n    }\n");
                }
                if(generateAddMethod) {
                    out.println("    /** add method for field " + field.getName() + " */");
                    out.println("    " + Modifier.toString(field.getModifiers()) + " " + name + " add" + mappedMethodName +
                        "(" + typeName + " " + localVarName + ")");
                    out.print("        throws " + exceptionName);
                    out.println(isInterface() ? ";\n" :
                                "\n    {\n    }\n");
                    out.println("    /** add method for field " + field.getName() + " */");
                    out.println("    " + Modifier.toString(field.getModifiers()) + " " + name + " add" + mappedMethodName +
                        "(POID poid, String path)");
                    out.print("        throws " + exceptionName);
                    out.println(isInterface() ? ";\n" :
                                "\n    {\n    }\n");
                }
                // object references (not simple, aggregate or enumerated) also get OID/POID setters
                if(needsPOIDSetMethod) {
                    out.println("    /** set method for field " + field.getName() + " */");
                    out.println("    " + Modifier.toString(field.getModifiers()) + " void set" + mappedMethodName + "(OID oid)");
                    out.print("        throws " + exceptionName);
                    out.println(isInterface() ? ";\n" :
                                "\n    {\n    }\n");
                    out.println("    /** set method for field " + field.getName() + " */");
                    out.println("    " + Modifier.toString(field.getModifiers()) + " void set" + mappedMethodName + "(POID poid)");
                    out.print("        throws " + exceptionName);
                    out.println(isInterface() ? ";\n" :
                                "\n    {\n    }\n");
                    if(generateAddMethod) {
                        out.println("    /** add method for field " + field.getName() + " */");
                        out.println("    " + Modifier.toString(field.getModifiers()) + " " + name + " add" + mappedMethodName + "(OID oid)");
                        out.print("        throws " + exceptionName);
                        out.println(isInterface() ? ";\n" :
                                    "\n    {\n    }\n");
                        out.println("    /** add method for field " + field.getName() + " */");
                        out.println("    " + Modifier.toString(field.getModifiers()) + " " + name + " add" + mappedMethodName + "(POID poid)");
                        out.print("        throws " + exceptionName);
                        out.println(isInterface() ? ";\n" :
                                    "\n    {\n    }\n");
                    }
                }
                // Convenience setters are written only for simple types that are not Date,
                // BigDecimal, Void, String, Bytes or an enum.
                if(fType.isSimpleType() 
                    && (fType != Class.DATE) && (fType != BIGDECIMAL) 
                    && (fType != Class.VOID) && (fType != Class.STRING) && (fType != Class.BYTES)
                    && !fType.isEnum()) {
                   try {
                        // Walks to the root simple type, so an alias of Integer uses Integer's
                        // Java class to look up the parameter type.
                        while(fType.getSuperclass() != null) {
                            fType = fType.getSuperclass();
                        }
                        out.println("    /** convenience set method for field " + field.getName() + " */");
                        out.println("    " + Modifier.toString(field.getModifiers()) + " void set" + mappedMethodName +
                            "(" + PrimitiveTypes.getType(fType.getJavaClass()) + " " + localVarName + ")");
                        out.print("        throws " + exceptionName);
                        out.println(isInterface() ? ";\n" :
                                    "\n    {\n    }\n");
                        if(generateAddMethod) {
                            out.println("    /** convenience add method for field " + field.getName() + " */");
                            out.println("    " + Modifier.toString(field.getModifiers()) + " " + name + " add" + mappedMethodName +
                                "(" + PrimitiveTypes.getType(fType.getJavaClass()) + " " + localVarName + ")");
                            out.print("        throws " + exceptionName);
                            out.println(isInterface() ? ";\n" :
                                        "\n    {\n    }\n");
                        }
                    } catch(ClassNotFoundException cnfex) {
                        // should not happen for the built-in simple types
                        throw new IllegalStateException("should not happen: " + cnfex.toString());
                    }
                }
            }
            out.println();
            out.println("}");
        }
    }

    public String getDocumentation() {
        return documentation;
    }

    public void addDocumentation(String documentation) {
        this.documentation = this.documentation + documentation;
    }
    
    public void setDocumentation(String d) {
        documentation = d;
    }

    void setTreeNode(DefaultMutableTreeNode ptn) {
        treeNode = ptn;
    }

    DefaultMutableTreeNode getTreeNode() {
        return treeNode;
    }

    /**
     * Counts aggregate levels, so a list of lists of String gives 2. The loop ends at the OBJECT
     * default component.
     */
    private int getDepth(Class type) {
        int retval = 0;
        while(type.isArray() || type.isCollection() || type.isMap()) {
            retval++;
            type = type.getComponentType();
        }
        return retval;
    }

    /**
     * Returns the innermost non-aggregate type, or the type itself when it is not an aggregate.
     */
    private Class getItemType(Class type) {
        Class retval = type;
        while(retval.isArray() || retval.isCollection() || retval.isMap()) {
            retval = retval.getComponentType();
        }
        return retval;
    }

    @Override
    public int compareTo(final Class other) {
        return getName().compareTo(other.getName());
    }

    public void setSuperType(Class superType) {
        setSuperclass(superType);
    }
    
    /**
     * Goes through addField, so all its guards apply and every copied field becomes public.
     */
    public void setFields(List<Field> fields) {
        fields.forEach(f -> addField(f.getType(), f.getName()));
    }
    
    /**
     * Goes through addEnumValue, so the class must already be an enum.
     */
    public void setEnumValues(Set<String> enumValues) {
        enumValues.forEach(this::addEnumValue);
    }

    // mode: 1 upper case, 2 segmented upper case, 3 lower case,
    // 4 segmented lower case, any other value leaves the values unchanged
    public String formatEnum(final String keyword, final String openList, final String sepStr,
                             final String endList, final int mode) {
        // Returns null for non-enums. Values come sorted, separated by sepStr, framed by openList
        // and endList, and transformed by mode. With mode 3 and values B and A the list comes out
        // as a, b.
        if(isEnum() && getEnumValues().length > 0) {
            final StringBuilder s = new StringBuilder(keyword);
            boolean first = true;
            s.append(openList == null ? "" : openList);
            for (String value : getEnumValues()) {
                if (first) {
                    first = false;
                } else {
                    s.append(sepStr);
                }
                String transfValue = value;
                switch (mode) {
                case 1:
                    transfValue = transfValue.toUpperCase();
                    break;
                case 2:
                    transfValue = StringHelper.toSegmentedUpperCase(transfValue, "_");
                    break;
                case 3:
                    transfValue = transfValue.toLowerCase();
                    break;
                case 4:
                    transfValue = StringHelper.toSegmentedLowerCase(transfValue, "_");
                    break;
                default:
                    break;
                }
                s.append(transfValue);
            }

            s.append(endList == null ? "" : endList);
            return s.toString();
        } else return null;
    }

    static {

        BOOLEAN.setSimpleType(true);
        BOOLEAN.setXsdName("boolean");
        BOOLEAN.setJavaClass(Boolean.class);

        BYTE = Package.lang.addClass("Byte");
        BYTE.setSimpleType(true);
        BYTE.setXsdName("byte");
        BYTE.setJavaClass(Byte.class);

        BYTES = Package.lang.addClass("Bytes");
        BYTES.setSimpleType(true);
        BYTES.setXsdName("binary");
        BYTES.setJavaClass(byte[].class);

        SHORT = Package.lang.addClass("Short");
        SHORT.setSimpleType(true);
        SHORT.setXsdName("short");
        SHORT.setJavaClass(Short.class);

        INTEGER = Package.lang.addClass("Integer");
        INTEGER.setSimpleType(true);
        INTEGER.setXsdName("int");
        INTEGER.setJavaClass(Integer.class);

        LONG = Package.lang.addClass("Long");
        LONG.setSimpleType(true);
        LONG.setXsdName("long");
        LONG.setJavaClass(Long.class);

        BIGDECIMAL = Package.math.addClass("BigDecimal");
        BIGDECIMAL.setSimpleType(true);
        BIGDECIMAL.setXsdName("decimal");
        BIGDECIMAL.setJavaClass(BigDecimal.class);

        FLOAT = Package.lang.addClass("Float");
        FLOAT.setSimpleType(true);
        FLOAT.setXsdName("float");
        FLOAT.setJavaClass(Float.class);

        DOUBLE = Package.lang.addClass("Double");
        DOUBLE.setSimpleType(true);
        DOUBLE.setXsdName("double");
        DOUBLE.setJavaClass(Double.class);

        CHARACTER = Package.lang.addClass("Character");
        CHARACTER.setSimpleType(true);
        CHARACTER.setXsdName("string");
        CHARACTER.setJavaClass(Character.class);

        STRING = Package.lang.addClass("String");
        STRING.setSimpleType(true);
        STRING.setXsdName("string");
        STRING.setJavaClass(String.class);

        ENUM = Package.atl_lang.addClass("Enum");
        ENUM.setSimpleType(true);
        ENUM.setXsdName("NMTOKEN");
        ENUM.setJavaClass(EnumBase.class);

        DATE = Package.util.addClass("Date");
        DATE.setSimpleType(true);
        DATE.setXsdName("recurringInstant");
        DATE.setJavaClass(Date.class);

        VOID = Package.lang.addClass("Void");
        VOID.setSimpleType(true);
        VOID.setJavaClass(Void.class);
        
        ARRAY = Package.lang.addClass("Array");
        ARRAY.setJavaClass(java.lang.Object[].class);

        COLLECTION = Package.util.addClass("Collection");
        COLLECTION.setJavaClass(Collection.class);
        COLLECTION.setInterface(true);

        SET = Package.util.addClass("Set");
        // SET must be assigned before this call, because setSpecialization accepts it only through
        // the identity test this == SET.
        SET.setSpecialization(Specialization.SET);
        SET.setJavaClass(Set.class);
        SET.setInterface(true);

        MAP = Package.util.addClass("Map");
        MAP.setJavaClass(Map.class);
        MAP.setInterface(true);
        
        LIST = Package.util.addClass("List");
        LIST.setJavaClass(List.class);
        LIST.setInterface(true);

        // Until this assignment OBJECT is null, so the guards that compare against OBJECT do not
        // match any type set up earlier.
        OBJECT = Package.lang.addClass("Object");
        OBJECT.setJavaClass(Object.class);

        // "Undefined Data Type" is equivalent with "Object Data Type",
        // i.e. an arbitrary object, not defined within JDL as tail type
        // of a JAttribute
        UNDEFINED = Package.lang.addClass("Undefined");
        
        EBO = Package.jeb.addClass("EarlyBoundObject");
        EBO.setSimpleType(false);
        EBO.setJavaClass(EarlyBoundObject.class);
        EBO.setInterface(true);

        // Being a set, primitives keeps any repeated entry only once.
        primitives = CollectionsHelper.newSet(new Class[] {ARRAY, BOOLEAN, BYTE, BYTES, BIGDECIMAL,
                                 SHORT, INTEGER, LONG, FLOAT,
                                 DOUBLE, CHARACTER, COLLECTION, SET, STRING, 
                                  ENUM, DATE, VOID, COLLECTION, MAP, LIST, OBJECT, UNDEFINED, EBO});
    }
}
