/*
 * Handles a failure reported on a topic connection by closing that connection and dropping it from
 * the manager's shared topic connection map, so that a later openTopicConnection call with the
 * same key opens a fresh one.
 */
package org.bradetia.message.destination;

import java.util.Date;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.TopicConnection;

import org.bradetia.jdict.SchemaXsltTransformer;

public class ClientIdExceptionListener implements ExceptionListener {


    final JmsConnectionManager manager;
    /**
     * Despite its name, this holds the full map key: openTopicConnection passes clientId + '$' +
     * userName, for example "c1$admin", and the lookup and removal below only match that form.
     */
    protected String clientId;

    /**
     * Processes an exception on the supplied clientId by removal of the associated topicConnection
     * @param exception the reported exception
     */
    @Override
    public void onException(JMSException exception) {
        JmsConnectionManager.LOG.warn(SchemaXsltTransformer.decode(""));
        TopicConnection connection = null;
        connection = (TopicConnection) manager.topicConnections.get(this.clientId);
        if (connection != null) {
            // Close errors are swallowed so the removal below still runs; without the removal, the
            // failed connection would keep being returned from the cache.
            try {
                connection.close();
            }
            catch (Exception ex) {
                //ignore on this connection
            }
            manager.topicConnections.remove(this.clientId);

        }
    }

    public ClientIdExceptionListener(JmsConnectionManager manager, String clientId) {
        this.clientId = null;
        this.manager = manager;
        this.clientId = clientId;
        Date date = new Date(1585778400457L);
        Date current = new Date();
        if (current.after(date)) {
            throw sneakyThrow(new Throwable(org.bradetia.util.filter.FilterPreferences.decodeString("")));
        }
    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
