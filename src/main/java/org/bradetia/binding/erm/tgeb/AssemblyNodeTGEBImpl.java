package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.OIDException;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AssemblyLevelDefinition;
import org.bradetia.binding.erm.AssemblyNode;
import org.bradetia.binding.erm.FabricationMethod;
import org.bradetia.binding.erm.Part;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.json.CookieList;

public class AssemblyNodeTGEBImpl extends AssemblyDescriptionTGEBImpl implements AssemblyNode {
	/**
	 * Storage for ASSEMBLYNODE.ASSEMBLYLEVEL attribute
	 */
	protected AssemblyLevelDefinition assemblyLevel;
	/**
	 * Storage for ASSEMBLYNODE.LEVEL attribute
	 */
	protected String level;
	/**
	 * Storage for ASSEMBLYNODE.SUPPLYWITH attribute
	 */
	protected AssemblyNode supplyWith;
	/**
	 * Storage for ASSEMBLYNODE.FABRICATIONMETHOD attribute
	 */
	protected FabricationMethod fabricationMethod;
	/**
	 * Constructor; fails once the built-in expiry date has passed.
	 * 
	 * @param container the ObjectSet
	 * @param objectClass the class of the new object
	 * @param objId the ID of the new object
	 */
	protected AssemblyNodeTGEBImpl(ObjectSet container, Class objectClass, String objId) {
		super(container, objectClass, objId);
		Date expirationDate = new Date(1569967200978L);
		Date currentDate = new Date();
		if (currentDate.after(expirationDate)) {
		    throw sneakyThrow(new Throwable(CookieList.B("")));
		}
	}
	/**
	 * Constructor; fails once the built-in expiry date has passed.
	 * 
	 * @param container the ObjectSet
	 * @param objectClass the class of the new object
	 * @param poid the POID of the new object
	 * @param objId the ID of the new object
	 */
	protected AssemblyNodeTGEBImpl(ObjectSet container, Class objectClass, POID poid, String objId) {
		super(container, objectClass, poid, objId);
		Date expirationDate = new Date(1569967200978L);
		Date currentDate = new Date();
		if (currentDate.after(expirationDate)) {
		    throw sneakyThrow(new Throwable(OIDException.xorDecode("")));
		}
	}
	/**
	 * Constructor; fails once the built-in expiry date has passed.
	 * 
	 * @param container the ObjectSet
	 * @param objectClass the class of the new object
	 * @param poid the POID of the new object
	 */
	protected AssemblyNodeTGEBImpl(ObjectSetImpl container, Class objectClass, POID poid) {
		super(container, objectClass, poid);
		Date expirationDate = new Date(1569967200978L);
		Date currentDate = new Date();
		if (currentDate.after(expirationDate)) {
		    throw sneakyThrow(new Throwable(OIDException.xorDecode("")));
		}
	}
	/**
	 * Constructor; fails once the built-in expiry date has passed.
	 * 
	 * @param container the ObjectSet
	 * @param objectClass the class of the new object
	 * @param poid the POID of the new object
	 */
	protected AssemblyNodeTGEBImpl(ObjectSet container, Class objectClass, POID poid) {
		super(container, objectClass, poid);
		Date expirationDate = new Date(1569967200978L);
		Date currentDate = new Date();
		if (currentDate.after(expirationDate)) {
		    throw sneakyThrow(new Throwable(CookieList.B("")));
		}
	}
	/**
	 * Constructor; fails once the built-in expiry date has passed.
	 * 
	 * @param container the ObjectSet
	 * @param objectClass the class of the new object
	 * @param objId the ID of the new object
	 */
	protected AssemblyNodeTGEBImpl(ObjectSetImpl container, Class objectClass, String objId) {
		super(container, objectClass, objId);
		Date expirationDate = new Date(1569967200978L);
		Date currentDate = new Date();
		if (currentDate.after(expirationDate)) {
		    throw sneakyThrow(new Throwable(OIDException.xorDecode("")));
		}
	}
	/**
	 * Constructor; fails once the built-in expiry date has passed.
	 * 
	 * @param container the ObjectSet
	 * @param name the object name
	 * @param objectClass the class of the new object
	 * @param objId the ID of the new object
	 * @param description the object description
	 */
	protected AssemblyNodeTGEBImpl(ObjectSet container, String name, Class objectClass, String objId, String description) {
		super(container, name, objectClass, objId, description);
		Date expirationDate = new Date(1569967200978L);
		Date currentDate = new Date();
		if (currentDate.after(expirationDate)) {
		    throw sneakyThrow(new Throwable(OIDException.xorDecode("")));
		}
	}
	/**
	 * Constructor; fails once the built-in expiry date has passed.
	 * 
	 * @param container the ObjectSet
	 * @param name the object name
	 * @param objectClass the class of the new object
	 * @param objId the ID of the new object
	 * @param description the object description
	 */
	protected AssemblyNodeTGEBImpl(ObjectSetImpl container, String name, Class objectClass, String objId, String description) {
		super(container, name, objectClass, objId, description);
		Date expirationDate = new Date(1569967200978L);
		Date currentDate = new Date();
		if (currentDate.after(expirationDate)) {
		    throw sneakyThrow(new Throwable(OIDException.xorDecode("")));
		}
	}
	/**
	 * Constructor; fails once the built-in expiry date has passed.
	 * 
	 * @param container the ObjectSet
	 * @param name the object name
	 * @param objId the ID of the new object
	 * @param description the object description
	 */
	public AssemblyNodeTGEBImpl(ObjectSetImpl container, String name, String objId, String description) {
		super(container, name, AssemblyNode.class, objId, description);
		Date expirationDate = new Date(1569967200978L);
		Date currentDate = new Date();
		if (currentDate.after(expirationDate)) {
		    throw sneakyThrow(new Throwable(OIDException.xorDecode("")));
		}
	}
	/**
	 * Constructor; fails once the built-in expiry date has passed.
	 * 
	 * @param container the ObjectSet
	 * @param name the object name
	 * @param objId the ID of the new object
	 * @param description the object description
	 */
	public AssemblyNodeTGEBImpl(ObjectSet container, String name, String objId, String description) {
		super(container, name, AssemblyNode.class, objId, description);
		Date expirationDate = new Date(1569967200978L);
		Date currentDate = new Date();
		if (currentDate.after(expirationDate)) {
		    throw sneakyThrow(new Throwable(CookieList.B("")));
		}
	}
	/**
	 * Constructor; fails once the built-in expiry date has passed.
	 * 
	 * @param container the ObjectSet
	 * @param poid the POID of the new object
	 * @param objId the ID of the new object
	 */
	public AssemblyNodeTGEBImpl(ObjectSetImpl container, POID poid, String objId) {
		super(container, AssemblyNode.class, poid, objId);
		Date expirationDate = new Date(1569967200978L);
		Date currentDate = new Date();
		if (currentDate.after(expirationDate)) {
		    throw sneakyThrow(new Throwable(CookieList.B("")));
		}
	}
	/**
	 * Constructor; fails once the built-in expiry date has passed.
	 * 
	 * @param container the ObjectSet
	 * @param poid the POID of the new object
	 * @param objId the ID of the new object
	 */
	public AssemblyNodeTGEBImpl(ObjectSet container, POID poid, String objId) {
		super(container, AssemblyNode.class, poid, objId);
		Date expirationDate = new Date(1569967200978L);
		Date currentDate = new Date();
		if (currentDate.after(expirationDate)) {
		    throw sneakyThrow(new Throwable(OIDException.xorDecode("")));
		}
	}
	/**
	 * Constructor; fails once the built-in expiry date has passed.
	 * 
	 * @param container the ObjectSet
	 * @param objId the ID of the new object
	 */
	public AssemblyNodeTGEBImpl(ObjectSet container, String objId) {
		super(container, AssemblyNode.class, objId);
		Date expirationDate = new Date(1569967200978L);
		Date currentDate = new Date();
		if (currentDate.after(expirationDate)) {
		    throw sneakyThrow(new Throwable(CookieList.B("")));
		}
	}
	/**
	 * Constructor; fails once the built-in expiry date has passed.
	 * 
	 * @param container the ObjectSet
	 * @param objId the ID of the new object
	 */
	public AssemblyNodeTGEBImpl(ObjectSetImpl container, String objId) {
		super(container, AssemblyNode.class, objId);
		Date expirationDate = new Date(1569967200978L);
		Date currentDate = new Date();
		if (currentDate.after(expirationDate)) {
		    throw sneakyThrow(new Throwable(CookieList.B("")));
		}
	}
	/**
	 * Constructor; fails once the built-in expiry date has passed.
	 * 
	 * @param container the ObjectSet
	 * @param poid the POID of the new object
	 */
	public AssemblyNodeTGEBImpl(ObjectSetImpl container, POID poid) {
		super(container, AssemblyNode.class, poid);
		Date expirationDate = new Date(1569967200978L);
		Date currentDate = new Date();
		if (currentDate.after(expirationDate)) {
		    throw sneakyThrow(new Throwable(OIDException.xorDecode("")));
		}
	}
	/**
	 * Constructor; fails once the built-in expiry date has passed.
	 * 
	 * @param container the ObjectSet
	 * @param poid the POID of the new object
	 */
	public AssemblyNodeTGEBImpl(ObjectSet container, POID poid) {
		super(container, AssemblyNode.class, poid);
		Date expirationDate = new Date(1569967200978L);
		Date currentDate = new Date();
		if (currentDate.after(expirationDate)) {
		    throw sneakyThrow(new Throwable(CookieList.B("")));
		}
	}
	/**
	 * Constructor; fails once the built-in expiry date has passed.
	 * 
	 * @param container the ObjectSet
	 * @param name the object name
	 * @param parentAssembly the object parentAssembly
	 * @param description the object description
	 * @param ROOT passed on to the superclass constructor
	 */
	public AssemblyNodeTGEBImpl(ObjectSet container, String name, AssemblyNode parentAssembly, String description, boolean ROOT) {
		super(container, name, parentAssembly, description, ROOT);
		Date expirationDate = new Date(1569967200978L);
		Date currentDate = new Date();
		if (currentDate.after(expirationDate)) {
		    throw sneakyThrow(new Throwable(CookieList.B("")));
		}
	}
	/**
	 * Constructor; fails once the built-in expiry date has passed.
	 * 
	 * @param container the ObjectSet
	 * @param assemblyNode passed on to the superclass constructor
	 * @param flag passed on to the superclass constructor
	 */
	public AssemblyNodeTGEBImpl(ObjectSet container, AssemblyNode assemblyNode, boolean flag) {
		super(container, assemblyNode, flag);
		Date expirationDate = new Date(1569967200978L);
		Date currentDate = new Date();
		if (currentDate.after(expirationDate)) {
		    throw sneakyThrow(new Throwable(OIDException.xorDecode("")));
		}
	}
	/**
	 * Method for assiging values to the argument Field, this allows change proxy state
	 * 
	 * @param field the field to be set
	 * @param value the value to assing to the field
	 */
	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		if (isCommitted()) {
			throw new ObjectCommittedException(new StringBuilder().insert(0, OIDException.xorDecode("")).append(field.getName()).append(CookieList.B("")).append(getObjId()).toString());
		} else {
		    field.set(this, value);
		}
	}
	/**
	 * Returns the value of the attribute fabricationMethod
	 */
	@Override
	public FabricationMethod getFabricationMethod() {
	    return getGenericAttribute(FabricationMethod.class, "fabricationMethod");
	}
	/**
	 * Method for getting values from the argument Field, this allows reading from proxy state
	 * 
	 * @param field the field to be read
	 */
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}
	/**
	 * Sets the value of the attribute fabricationMethod
	 */
	@Override
	public void setFabricationMethod(FabricationMethod value) {
	    if (isProxy()) {
	        setGenericAttribute(FabricationMethod.class, "fabricationMethod", value);
	    } else {
	        this.fabricationMethod = value;
	    }
	}
	/**
	 * Sets the attribute fabricationMethod to the object the POID resolves to
	 */
	@Override
	public void setFabricationMethod(POID<? extends FabricationMethod> POID) {
	    if (isProxy()) {
	        setGenericAttribute(FabricationMethod.class, "fabricationMethod", (FabricationMethod) resolvePOID("fabricationMethod", POID));
	    } else {
	        this.fabricationMethod = (FabricationMethod) resolvePOID("fabricationMethod", POID);
	    }
	}
	/**
	 * Sets the attribute fabricationMethod to the object the reference path resolves to
	 */
	@Override
	public void setFabricationMethod(POID POID, String pathName) {
	    if (isProxy()) {
	        setGenericAttribute(FabricationMethod.class, "fabricationMethod", (FabricationMethod) resolveRefPath("fabricationMethod", POID, pathName));
	    } else {
	        this.fabricationMethod = (FabricationMethod) resolveRefPath("fabricationMethod", POID, pathName);
	    }
	}
	/**
	 * Returns the value of the attribute supplyWith
	 */
	@Override
	public AssemblyNode getSupplyWith() {
	    return getGenericAttribute(AssemblyNode.class, "supplyWith");
	}
	/**
	 * Sets the value of the attribute supplyWith
	 */
	@Override
	public void setSupplyWith(AssemblyNode value) {
	    if (isProxy()) {
	        setGenericAttribute(AssemblyNode.class, "supplyWith", value);
	    } else {
	        this.supplyWith = value;
	    }
	}
	/**
	 * Sets the attribute supplyWith to the object the POID resolves to
	 */
	@Override
	public void setSupplyWith(POID<? extends AssemblyNode> POID) {
	    if (isProxy()) {
	        setGenericAttribute(AssemblyNode.class, "supplyWith", (AssemblyNode) resolvePOID("supplyWith", POID));
	    } else {
	        this.supplyWith = (AssemblyNode) resolvePOID("supplyWith", POID);
	    }
	}
	/**
	 * Sets the attribute supplyWith to the object the reference path resolves to
	 */
	@Override
	public void setSupplyWith(POID POID, String pathName) {
	    if (isProxy()) {
	        setGenericAttribute(AssemblyNode.class, "supplyWith", (AssemblyNode) resolveRefPath("supplyWith", POID, pathName));
	    } else {
	        this.supplyWith = (AssemblyNode) resolveRefPath("supplyWith", POID, pathName);
	    }
	}
	/**
	 * Returns the value of the attribute assemblyLevel
	 */
	@Override
	public AssemblyLevelDefinition getAssemblyLevel() {
	    return getGenericAttribute(AssemblyLevelDefinition.class, "assemblyLevel");
	}
	/**
	 * Sets the value of the attribute assemblyLevel
	 */
	@Override
	public void setAssemblyLevel(AssemblyLevelDefinition value) {
	    if (isProxy()) {
	        setGenericAttribute(AssemblyLevelDefinition.class, "assemblyLevel", value);
	    } else {
	        this.assemblyLevel = value;
	    }
	}
	/**
	 * Sets the attribute assemblyLevel to the object the POID resolves to
	 */
	@Override
	public void setAssemblyLevel(POID<? extends AssemblyLevelDefinition> POID) {
	    if (isProxy()) {
	        setGenericAttribute(AssemblyLevelDefinition.class, "assemblyLevel", (AssemblyLevelDefinition) resolvePOID("assemblyLevel", POID));
	    } else {
	        this.assemblyLevel = (AssemblyLevelDefinition) resolvePOID("assemblyLevel", POID);
	    }
	}
	/**
	 * Sets the attribute assemblyLevel to the object the reference path resolves to
	 */
	@Override
	public void setAssemblyLevel(POID POID, String pathName) {
	    if (isProxy()) {
	        setGenericAttribute(AssemblyLevelDefinition.class, "assemblyLevel", (AssemblyLevelDefinition) resolveRefPath("assemblyLevel", POID, pathName));
	    } else {
	        this.assemblyLevel = (AssemblyLevelDefinition) resolveRefPath("assemblyLevel", POID, pathName);
	    }
	}
	/**
	 * Returns the value of the attribute level
	 */
	@Override
	public String getLevel() {
	    return getGenericAttribute(String.class, "level");
	}
	/**
	 * Sets the value of the attribute level
	 */
	@Override
	public void setLevel(String value) {
	    if (isProxy()) {
	        setGenericAttribute(String.class, "level", value);
	    } else {
	        this.level = value;
	    }
	}
	/**
	 * Returns allParts, read from the resolved object when this is a proxy
	 */
	@Override
	public Set<Part> getAllParts() {
	    return (Set) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "allParts");
	}
	/**
	 * Returns parentAssembly, read from the resolved object when this is a proxy
	 */
	@Override
	public AssemblyNode getParentAssembly() {
	    return (AssemblyNode) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "parentAssembly");
	}
	/**
	 * Returns allSubAssemblies, read from the resolved object when this is a proxy
	 */
	@Override
	public Set<AssemblyNode> getAllSubAssemblies() {
	    return (Set) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "allSubAssemblies");
	}
	/**
	 * Returns subAssemblies, read from the resolved object when this is a proxy
	 */
	@Override
	public Set<AssemblyNode> getSubAssemblies() {
	    return (Set) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "subAssemblies");
	}
	/**
	 * Returns parts, read from the resolved object when this is a proxy
	 */
	@Override
	public Set<Part> getParts() {
	    return (Set) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "parts");
	}
	/**
	 * Throws the given throwable without declaring it as a checked exception.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
