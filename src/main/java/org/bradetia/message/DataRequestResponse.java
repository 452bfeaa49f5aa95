/*
 * Pairs one incoming DataRequest with the delivery thread that will send its answer back. A
 * provider completes it once, through sendResponse with data or signalError with a
 * DataRequestException; either stores the value in the request and hands this object to the
 * delivery thread. The enqueued flag, checked and set under the object's lock, allows only one
 * enqueue per response.
 */
package org.bradetia.message;

import java.io.Serializable;

import org.bradetia.binding.POID;

/**
    DataRequestResponse objects are enqueued in DataRequestResponder
    objects to wait for data from a DataResponseProvider and to be
    sent back to the client that requested that data on a receiver.
*/
public class DataRequestResponse {
    
    /** constructor to be used by package only */
    DataRequestResponse(DataRequest dataReq, DataRequestResponder.DeliveryQueueThread dThread) {
        this.dataReq = dataReq;
        enqueued = false;
        dispatcher = dThread;
    }
    
    /**
        enqueue this request (reference) to be sent back by the delivery thread
     */
    protected synchronized void enqueue() {
        if (enqueued) {
            // A second sendResponse or signalError reaches this point and throws instead of
            // queuing a duplicate reply.
            throw new IllegalStateException("response for " + dataReq + " already enqueued");
        }
        // The flag is set only after the thread accepted the response, so a failing enqueue leaves
        // it unset.
        dispatcher.enqueue(this);
        enqueued = true;
    }
    
    /**
        sends back the requested data to the client
        @param data  a serializable object
        @exception java.lang.IllegalStateException for multiple attempts
        to send data for the same object
    */
    public synchronized void sendResponse(java.io.Serializable data) {
        dataReq.setData(data);
        enqueue();
    }
    
    /**
        returns an error for specific request. The client calling
        in DataRequestResponder should be prepared to handle exceptions
        of type DataRequestException.
    */
    public synchronized void signalError(String reason) {
        // The exception object itself travels back as the reply payload.
        dataReq.setData(new DataRequestException(reason));
        enqueue();
    }
    
    /**
        returns the request associated with this response
    */
    public DataRequest getRequest() {
        return dataReq;
    }
    
    /**
        returns the data object associated with this response
    */
    public java.io.Serializable getData() {
        return dataReq.getData();
    }
    
    /**
        returns the POID associated with this response
    */
    public POID getPOID() {
        return dataReq.getPOID();
    }
    
    public String toString() {
        return "[DataRequestResponse: " + dataReq.toString()
               + ", enqueued: " + enqueued + ']';
    }
    
    protected DataRequest dataReq;
    protected boolean enqueued = false;
    protected DataRequestResponder.DeliveryQueueThread dispatcher;
}
