package org.bradetia.util.messages;

import java.util.Optional;

import org.apache.log4j.Logger;

/** A message with an identification (message id), an optional message it replies to,
 * and a sender. Messages are ordered by their message id.
 */
public interface Message extends Comparable<Message> {
    
    /** A logger for receiver implementations to log messages.
    */
    static final Logger messageLog = Logger.getLogger(Message.class.getPackage().getName());

    String getMessageId();

    <M extends Message> Optional<M> getInReplyTo();

    MessageReceiver getSender();

    @Override
    default public int compareTo(Message other) {
        // Ids are compared as strings, so with AbstractMessage ids "10" sorts before "9".
        return getMessageId().compareTo(other.getMessageId());
    }
}
