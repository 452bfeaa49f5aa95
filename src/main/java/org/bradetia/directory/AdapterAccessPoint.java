package org.bradetia.directory;

import org.bradetia.directory.schema.AdapterType;
import org.bradetia.jeb.ObjectSet;

public interface AdapterAccessPoint extends AccessPoint
{
    /**
     * These hold the enum constant names, e.g. "SUBSCRIBER".
     */
    String SUBSCRIBER = AdapterType.SUBSCRIBER.name();

    String PUBLISHER  = AdapterType.PUBLISHER.name();


    /**
     * returns the type of the access point - either 'subscriber' or 'publisher'
     */
    public AdapterType getMode();


    public String getTarget() throws DirectoryException;



    /**
     * returns the ObjectSet associated with the AccessPoint; returns null if this access
     * point does not have an objectset
     */
    public ObjectSet getObjectSet();


    /**
     * sets the RCID for a Publisher. This ID may not be assigned
     * for a Subscriber.
     */
    default public void setRCID(final String rcidStr)
    {
        // Access points that accept an RCID must override this. By default every assignment is
        // refused.
        throw new UnsupportedOperationException("not supported: assignment of an RCID");
    }

    /**
     * locks the RCID for a Publisher.
     */
    default public void lockRCID()
    {
        // prevents changing the RCID
    }

    public boolean isRCIDLocked();

}
