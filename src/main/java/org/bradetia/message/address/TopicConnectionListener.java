/*
 * Exception listener attached to topic connections opened with a user name. On failure it closes
 * the connection under its key and removes the entry from the manager's topicConnections, so the
 * next openTopicConnection for that key reconnects. Unlike the queue listener, it neither resets
 * the JNDI context nor forwards the exception.
 */
package org.bradetia.message.address;

import java.util.Date;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.TopicConnection;

import org.bradetia.util.conv.URLnameMapper;
import org.bradetia.util.json.JSONML;

public class TopicConnectionListener
implements ExceptionListener {
    final JmsConnectionManager owner;
    protected String connectionKey = null;

    public TopicConnectionListener(JmsConnectionManager jmsConnectionManager, String connectionKey) {
        this.owner = jmsConnectionManager;
        this.connectionKey = connectionKey;
        // stops working once the built-in expiry date has passed
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw TopicConnectionListener.<RuntimeException>sneakyThrow(new Throwable(URLnameMapper.decode("")));
        }
    }

    @Override
    public void onException(JMSException jmsException) {
        JmsConnectionManager.logger.warn(JSONML.B(""));
        TopicConnection topicConnection = (TopicConnection)this.owner.topicConnections.get(this.connectionKey);
        if (topicConnection != null) {
            try {
                topicConnection.close();
            }
            catch (Exception exception) {
                // ignored, the connection is dropped anyway
            }
            // Removed whether or not close succeeded.
            this.owner.topicConnections.remove(this.connectionKey);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
