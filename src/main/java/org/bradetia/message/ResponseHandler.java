package org.bradetia.message;

/**
 * This is how the main Message handles the Response
 */
public interface ResponseHandler
{
	/**
	 * 	generate Response to be returned on a connection
	 * @param reply The pending response to be answered
	 */
	public void generateResponse(PendingResponse reply);
}
