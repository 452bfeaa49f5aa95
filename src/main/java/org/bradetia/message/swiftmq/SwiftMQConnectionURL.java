package org.bradetia.message.swiftmq;

import org.apache.log4j.Logger;
import org.bradetia.message.JMSConnectionURL;
import org.bradetia.message.JMSContext;

public class SwiftMQConnectionURL extends JMSConnectionURL
{
    protected static Logger log = Logger.getLogger(SwiftMQConnectionURL.class);

    /**
     * Creates a URL from String in the following form:
     * [username[:[password]]@]server[:port]/SMQP-options[;router=<routername>]
     *
     * for clientID's to be shared within a swiftlet cluster, or for established
     * queue's to deploy in the right router (who's queue-manager does include the
     * queue), we need to provide the router-name in the smqp-url.
     */
    public SwiftMQConnectionURL(String conURL)
    {
        if (!conURL.startsWith("smqp://"))
        {
            throw new IllegalArgumentException("not a valid SwiftMQ connection URL: " + conURL);
        }
        url = conURL;
        int pos = 7;

        String conData = url.substring(pos);

        // extract userinfo:
        int amp = conData.indexOf('@');
        int rstart = 0;
        if (amp > -1)
        {
            rstart = amp + 1;
            // The first colon anywhere is searched. Only one before the '@' splits user from
            // password, so "u:p@host:4001" gives user "u" and password "p", while "u@host:4001"
            // makes all of "u" the user name.
            int colon = conData.indexOf(':');
            // a colon behind the '@' belongs to the port, not to the password
            if (colon < 0 || colon > amp)
            {
                userName = conData.substring(0 , amp);
            }
            else
            {
                userName = conData.substring(0 , colon);
                password = conData.substring(colon + 1 , amp).toCharArray();
            }
        }

        // Drop the user info; only "server[:port][/options]" is parsed from here on.
        conData = conData.substring(rstart);
        int slash = conData.indexOf('/');
        String rData;
        if (slash < 0)
        {
            // no swiftmq-specific parameters are given
            rData = conData;
        }
        else
        {
            // we have swiftmq-specific parameters
            rData = conData.substring(0, slash);
            options = conData.substring(slash + 1);
            int rnOff = options.indexOf("router=");
            if (rnOff > -1)
            {
                // Drops the separator in front of "router=" as well. With options "router=r1;x=1",
                // before is "", the router name is "r1" and options become "x=1".
                String before = options.substring(0 , rnOff > 0 ? rnOff - 1 : rnOff);
                int nextOpt = options.substring(rnOff + 7).indexOf(';');
                if (nextOpt < 0)
                {
                    // A '/' also ends the router name when no ';' follows it.
                    nextOpt = options.substring(rnOff + 7).indexOf('/');
                }
                if (nextOpt < 0)
                {
                    routerName = options.substring(rnOff + 7);
                    options = before;
                }
                else
                {
                    // make the offset absolute within options
                    nextOpt += rnOff + 7;
                    routerName = options.substring(rnOff + 7,nextOpt);
                    options = before + options.substring(nextOpt + 1);
                }
            }
        }

        // The first colon in the host part splits off the port, which is kept as text and not
        // checked for being numeric.
        int rend = rData.indexOf(':');
        if (rend < 0)
        {
            serverName = rData;
        }
        else
        {
            serverName = rData.substring(0, rend);
            port = rData.substring(rend + 1, rData.length());
        }
    }

    /**
     * returns new Context according to the fields of this CoonectionURL.
     * @see JMSConnectionURL
     */
    public JMSContext getContext()
    {
        return new SwiftMQJMSContext(this);
    }

    public String getRouterName()
    {
        // Without a router= option the server name is used as the router name.
        if (routerName == null)
            return getServerName();
        return routerName;
    }

    public String getSMQPString()
    {
        // Rebuilds the URL without the router= option, which the constructor removed from options.
        // The result always ends in '/', even with no options.
        StringBuffer smqpStr = new StringBuffer();

        smqpStr.append("smqp://");
        if (userName != null)
        {
            smqpStr.append(userName);
            if (password != null)
            {
                smqpStr.append(':');
                smqpStr.append(password);
            }
            smqpStr.append('@');
        }
        if (serverName != null)
        {
            smqpStr.append(serverName);
            if (port != null)
            {
                smqpStr.append(':');
                smqpStr.append(port);
            }
        }
        smqpStr.append('/');
        if (options != null)
        {
            smqpStr.append(options);
        }
        return smqpStr.toString();
    }

    /** routerName from a SMQP-Connection-URL, or null if not existent */
    String routerName = null;
}
