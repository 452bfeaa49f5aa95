package org.bradetia.message;

/**
    Classes requesting data from other client objects using
    DataRequester should implement this interface to
    be called back when data is available.
*/
public interface DataRequestClient {

    /**
        called when data response from a remote client is available.
    */
    public void processReply(DataRequest reply);
}
