/*
 * Pairs a recipient with another message; forward() delivers the wrapped message itself, not this
 * wrapper, to the recipient's send.
 */
package org.bradetia.util.messages;

import org.apache.log4j.Logger;

public class ForwardedMessage extends AbstractMessage {

    private static final Logger log = Logger.getLogger(ForwardedMessage.class);

    private final MessageReceiver recipient;
    private final Message forwardedMessage;

    public ForwardedMessage(MessageReceiver sender, MessageReceiver recipient, Message forwardedMessage) {
        super(sender);
        this.recipient = recipient;
        this.forwardedMessage = forwardedMessage;
    }

    @Override
    public MessageReceiver getSender() {
        MessageReceiver explicitSender = super.getSender();
        // A null sender from the constructor falls back to the wrapped message's sender, which
        // then must be non-null.
        if (explicitSender == null) {
            return forwardedMessage.getSender();
        }
        return explicitSender;
    }

    public MessageReceiver getRecipient() {
        return recipient;
    }

    public Message getForwardedMessage() {
        return forwardedMessage;
    }

    public void forward() {
        // Any exception from send, such as IncompatibleReceiverException, passes to the caller.
        getRecipient().send(forwardedMessage);
    }
}
