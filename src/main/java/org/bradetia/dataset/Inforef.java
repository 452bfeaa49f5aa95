/*
 * Exposes a reference to a dataset: a ref string with getter and setter, plus description, schema
 * and origin parts. Each of these parts can be read, removed or created anew.
 */
package org.bradetia.dataset;

public interface Inforef {
        
    Dataset getDataset();

    
    String getDescription();

    
    Schema getSchema();

    
    void removeDescription();

    
    void setRef(String value);

    
    Valued newDescription(String variant) throws DatasetException;

    
    Labelled getOrigin();

    
    String getRef();

    
    Labelled newOrigin(String namespace, String version, String owner) throws DatasetException;

    
    void removeSchema();
    
    void removeOrigin();

    
    Schema newSchema(org.bradetia.jdict.Package pkg, String content) throws DatasetException;

}
