package org.bradetia.message;

/** This interface specifies the method that needs to be implemented in order
 *  to process replies as they arrive.
 */
public interface ReplyHandler
{
	/**
	 * 	process the Reply to be delivered via the Handle
	 * @param reply The handle carrying the payload of the reply
	 */
	public void processReply(ObjectReply reply);
}
