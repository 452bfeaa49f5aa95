/*
 * Callback that receives a reply as an ObjectKey.
 */
package org.bradetia.message;

public interface ReplyListener {
    public void processReply(ObjectKey msg);


}
