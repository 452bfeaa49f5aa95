package org.bradetia.message;

import org.bradetia.message.swiftmq.SwiftMQConnectionURL;

/**
 * Connection URL of a JMS provider: user, password, server, port and provider options.
 * getInstance picks the implementation from the URL's scheme; getContext opens the
 * provider's JMSContext for it.
 */
public abstract class JMSConnectionURL {

    /** returns the URL object for conURL, or null if no JMS implementation serves its scheme */
    public static JMSConnectionURL getInstance(String conURL) {
        if (conURL.startsWith("smqp://"))
            return new SwiftMQConnectionURL(conURL);
        return null;
    }

    /** returns a new context of this URL's JMS implementation */
    public abstract JMSContext getContext();

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public char[] getPassword() {
        return password;
    }

    public void setPassword(char[] password) {
        this.password = password;
    }

    public String getServerName() {
        return serverName;
    }

    public String toString() {
        return url;
    }

    protected String url = null;
    protected String userName = null;
    protected char[] password = null;
    protected String serverName = null;
    protected String port = null;
    protected String options = null;
}
