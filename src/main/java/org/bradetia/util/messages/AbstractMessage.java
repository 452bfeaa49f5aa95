/*
 * Gives each message a numeric id from one shared atomic counter, taken once at construction, and
 * holds the sender and an optional message being replied to; toString builds a summary from these.
 */
package org.bradetia.util.messages;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.log4j.Logger;

public abstract class AbstractMessage implements Message {

    private static final Logger log = Logger.getLogger(AbstractMessage.class);
    private static final AtomicLong idCounter = new AtomicLong();

    /**
     * incrementAndGet makes the first id 1, so getIdCounter returns the last id handed out, or 0
     * before any message exists.
     */
    private final long id = idCounter.incrementAndGet();
    private final MessageReceiver sender;
    private Message inReplyTo;

    static public long getIdCounter() {
        return idCounter.get();
    }

    public AbstractMessage(MessageReceiver sender) {
        this.sender = sender;
    }

    public AbstractMessage(MessageReceiver sender, Message inReplyTo) {
        this.sender = sender;
        this.inReplyTo = inReplyTo;
    }

    @Override
    public String getMessageId() {
        // Message.compareTo compares these decimal strings, so id 10 sorts before id 9.
        return "" + id;
    }

    @Override
    public MessageReceiver getSender() {
        return sender;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <M extends Message> Optional<M> getInReplyTo() {
        // The cast to M is unchecked; a wrong M fails with ClassCastException where the caller
        // uses the value.
        return Optional.ofNullable((M) inReplyTo);
    }

    @Override
    public String toString() {
        // Null parts are left out, e.g. "id=5, in-reply-to=3".
        return "id="+getMessageId()+ 
                Optional.ofNullable(getSender()).map(s -> ", sender="+s).orElse("")+
                getInReplyTo().map(m -> ", in-reply-to="+m.getMessageId()).orElse("");
    }
}
