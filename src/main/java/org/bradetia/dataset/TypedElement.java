/*
 * Contract for a dataset node typed by a dictionary class, holding child objects, parameters and a
 * value. Children are reached by index, by local name or by both, and the getInstance family turns
 * nodes into Java objects, declaring the reflection and I/O failures that conversion can raise.
 * The refersTo overloads test links to another node or to an OID.
 */
package org.bradetia.dataset;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.security.AccessControlException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.bradetia.binding.InvalidOIDException;
import org.bradetia.binding.OID;

public interface TypedElement
{
	void setVersion(String version);
	
	void setCreator(String creator);
	
	/**
	 * setType declares DatasetException, so the implementation can reject an assigned class.
	 */
	void setType(org.bradetia.jdict.Class cls) throws DatasetException;
	
	org.bradetia.jdict.Class getType();
	
    java.lang.Object getInstance() throws ClassNotFoundException, IllegalAccessException, InstantiationException, InvocationTargetException, NoSuchMethodException, IOException;
	
    java.lang.Object[] getInstanceArray(java.lang.Object[] o) throws ClassNotFoundException, IllegalAccessException, InstantiationException, InvocationTargetException, NoSuchMethodException, IOException;

    Map<String, java.lang.Object> getInstanceMap(Map<String, TypedElement> map) throws ClassNotFoundException, IllegalAccessException, InstantiationException, InvocationTargetException, NoSuchMethodException, IOException;
	
	/**
	 * Only the OID form declares InvalidOIDException; the node form declares no checked exception.
	 */
	boolean refersTo(OID oid) throws InvalidOIDException;
	
	boolean refersTo(TypedElement ref);
	
	boolean isInherited();
	
	boolean equalContents(TypedElement element) throws DatasetException;
	
	List<Par> getParameters();
	
	List<TypedElement> getReferencesFrom(String namespaceURI, String localName) throws DatasetException;
	
	List<Object> getObjects();
	
	List<TypedElement> getObjectsAndParameters();
	
	List<TypedElement> getObjectsAndParameters(boolean doInherit);
	
	void removeObjectsAndParameters();
	
	TypedElement getParentElement() throws DatasetException;
	
	TypedElement elementAt(int index) throws IllegalArgumentException;
	
	TypedElement getElement(int index, String localName);
	
	TypedElement getElement(String localName);
	
	java.lang.Object getValueX() throws AccessControlException, IOException, InvalidOIDException;
	
	/**
	 * The setValueX overloads address this node, a child at an index, a child by local name, or a
	 * child matching both index and name, in the same way as getElement and elementAt.
	 */
	void setValueX(java.lang.Object value) throws AccessControlException, IOException, IllegalArgumentException;
	
	void setValueX(int index, java.lang.Object value) throws IOException;
	
	void setValueX(String localName, java.lang.Object value) throws IOException, IllegalArgumentException;
	
	void setValueX(int index, String localName, java.lang.Object value) throws IOException, IllegalArgumentException;
	
	List<java.lang.Object> getInstanceList(Collection<TypedElement> c) throws ClassNotFoundException, IllegalAccessException, InstantiationException, InvocationTargetException, NoSuchMethodException, IOException;
	
	String getLabel();
	
	String getRef() throws AccessControlException;
	
	String getCreator();
	
	String getVersion();
	
	Dataset getDataset();
}
