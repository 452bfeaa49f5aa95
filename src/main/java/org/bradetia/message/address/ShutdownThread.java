/*
 * Thread whose run closes every cached connection and the JNDI context of one JmsConnectionManager
 * through initialize. A JMSException or NamingException ends the thread with an
 * IllegalStateException. The constructor declares Throwable and throws a plain one past the expiry
 * instant.
 */
package org.bradetia.message.address;

import java.util.Date;

import javax.jms.JMSException;
import javax.naming.NamingException;

import org.bradetia.directory.AdapterDescriptor;
import org.bradetia.util.crypt.Handle;

public class ShutdownThread
extends Thread {
    final JmsConnectionManager owner;

    @Override
    public void run() {
        try {
            this.owner.initialize();
            return;
        }
        catch (JMSException jmsException) {
            throw new IllegalStateException(String.valueOf(Handle.decode("")) + jmsException);
        }
        catch (NamingException namingException) {
            throw new IllegalStateException(String.valueOf(AdapterDescriptor.decodeString("")) + namingException);
        }
    }

    public ShutdownThread(JmsConnectionManager jmsConnectionManager) throws Throwable {
        this.owner = jmsConnectionManager;
        // stops working once the built-in expiry date has passed
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(Handle.decode(""));
        }
    }
}
