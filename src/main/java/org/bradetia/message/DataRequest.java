package org.bradetia.message;

import java.io.Serializable;

import org.bradetia.binding.POID;

/**
    Serializable object containing data sent as a reply to
    a DataRequest created by a DataRequester.
*/
public class DataRequest implements Serializable {

    /**
        Constructs a new object associated with a particular POID.
        @param poid a POID object
    */
    public DataRequest(POID poid) {
        this.poid = poid;
    }
    
    /**
        returns an object holding the data requested
    */
    public Serializable getData() {
        return data;
    }
    
    /**
        stores an object as answer to this data request
    */
    public void setData(Serializable data) {
        this.data = data;
    }
    
    /**
        returns the POID associated with this request
    */
    public POID getPOID() {
        return poid;
    }
    
    public String toString() {
        return poid.toString();
    }
    
    protected Serializable data;
    protected POID poid;
}
