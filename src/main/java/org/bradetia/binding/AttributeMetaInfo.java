package org.bradetia.binding;

/**
 * Provides essential data of an attribute.
 */
public class AttributeMetaInfo {

    /**
     * All fields are final and set only in the constructor, so an instance never changes
     * afterwards.
     */
    private final Class attrType;
    private final Class collectionType;
    private final String attrName;
    private final int collectionDepth;


    /**
     * Rejects a null or empty name, a null type, a depth outside 0 to 2, and a positive depth with
     * no collection type. At depth 0 a collection type is not required, and one that is given is
     * kept.
     */
    public AttributeMetaInfo(String attrName, Class attrType, Class collectionType, int collectionDepth){
        if (attrName==null || attrName.length()<1 || attrType==null)
            throw new IllegalArgumentException("Input for attribute name and class must be non null");

        if (collectionDepth <0 || collectionDepth>2)
            throw new IllegalArgumentException("Input for collectionDepth must be within [0-2]");

        if (collectionDepth>0 && collectionType==null)
            throw new IllegalArgumentException("No collection type given");

        this.attrName=attrName;
        this.attrType=attrType;
        this.collectionType=collectionType;
        this.collectionDepth=collectionDepth;
    }

    public String getAttrName() {
        return attrName;
    }

    /**
     * If this is a collection a set or list then this this returns the
     * corresponding java.util.Set or java.util.List
     */
    public Class getAttrType() {
        return attrType;
    }

    /**
     * Returns the collection depth. A depth 0 means the object is not a collection a depth 1 means the object is a set or a list.
     *  A 2 denotes a hash table
     */
    public int getCollectionDepth() {
        return collectionDepth;
    }

    /**
     * If this object is part of a collection then this returns the class of that collection.
     * It is the implementation class rather than the interface class, i.e. the referenced object
     * is an ArrayList it returns ArrayList.class and not List.class.
     * If this object is a collection it returns the attribute type if this is a hash table it
     * returns the implementation of the values. If the object is not a collection it returns null.
     */
    public Class getCollectionType() {
        return collectionType;
    }
}
