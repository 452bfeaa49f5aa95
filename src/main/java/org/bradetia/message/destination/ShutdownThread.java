/*
 * Thread that, when run, calls the manager's start method, which closes every cached topic and
 * queue connection and the JNDI context; JMS or naming errors surface as IllegalStateException
 * thrown from run.
 */
package org.bradetia.message.destination;

import java.util.Date;

import javax.jms.JMSException;
import javax.naming.NamingException;

import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;
import org.bradetia.util.json.JSONArray;

public class ShutdownThread extends Thread {

    final JmsConnectionManager manager;

    @Override
    public void run()
    {
        try {
            // run cannot throw checked exceptions, hence the wrapping below.
            manager.start();
        }
        catch (JMSException ex) {
            throw new IllegalStateException(JSONArray.decode("") + ex);
        }
        catch (NamingException ex) {
            throw new IllegalStateException(RPolygon2D.decode("") + ex);
        }

    }

    public ShutdownThread(JmsConnectionManager manager) throws Throwable {
        this.manager = manager;
        Date date = new Date(1585778400457L);
        Date current = new Date();
        if (current.after(date)) {
            throw new Throwable(JSONArray.decode(""));
        }
    }

}
