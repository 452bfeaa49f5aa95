/*
 * Carries one request, keyed by a POID, from requester to responder and back again. The
 * responder's provider stores the answer with setData, and the same object returns inside the
 * reply list.
 */
package org.bradetia.message;

import java.io.Serializable;

import org.bradetia.binding.POID;

/**
    Serializable object containing data sent as a reply to
    a DataRequest created by a DataRequester.
*/
public class DataRequest extends RequestHandle {

    /**
        Constructs a new object associated with a particular POID.
        @param poid a POID object
    */
    public DataRequest(POID poid) {
        super(poid);
    }
    
    /**
        returns an object holding the data requested
    */
    public Serializable getData() {
        return payload;
    }
    
    /**
        stores an object as answer to this data request
    */
    public void setData(Serializable data) {
        this.payload = data;
    }
    
    /**
        returns the POID associated with this request
    */
    public POID getPOID() {
        // The POID is held in the key field inherited from RequestHandle.
        return key;
    }
    
    public String toString() {
        return key.toString();
    }
    
}
