package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Connection;
import org.bradetia.binding.erm.Connector;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.objects.ActivityAssignment;
import org.bradetia.xsd.QName;

public class ConnectionTGEBImpl extends InfoObjLinkTGEBImpl implements Connection {

    protected Connector toConnector;

    protected Connector fromConnector;

    /**
     * Constructor
     *
     * @param objectSet the object set
     * @param objMetaData the metadata
     * @param objId the value of the object id
     */
    public ConnectionTGEBImpl(ObjectSetImpl objectSet, POID objMetaData, String objId) {
        super(objectSet, Connection.class, objMetaData, objId);
        // refuse construction after the expiry date
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(QName.decodeString((Object) ""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Constructor
     *
     * @param objectSet the object set
     * @param objMetaData the metadata
     * @param objId the value of the object id
     */
    public ConnectionTGEBImpl(ObjectSet objectSet, POID objMetaData, String objId) {
        super(objectSet, Connection.class, objMetaData, objId);
        // refuse construction after the expiry date
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(ActivityAssignment.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Constructor
     *
     * @param objectSet the object set
     * @param objMetaData the metadata
     */
    public ConnectionTGEBImpl(ObjectSetImpl objectSet, POID objMetaData) {
        super(objectSet, Connection.class, objMetaData);
        // refuse construction after the expiry date
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(QName.decodeString((Object) ""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Constructor
     *
     * @param objectSet the object set
     * @param objId the value of the object id
     */
    public ConnectionTGEBImpl(ObjectSet objectSet, String objId) {
        super(objectSet, Connection.class, objId);
        // refuse construction after the expiry date
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(QName.decodeString((Object) ""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Constructor
     *
     * @param objectSet the object set
     * @param objId the value of the object id
     */
    public ConnectionTGEBImpl(ObjectSetImpl objectSet, String objId) {
        super(objectSet, Connection.class, objId);
        // refuse construction after the expiry date
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(ActivityAssignment.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Constructor
     *
     * @param objectSet the object set
     * @param objMetaData the metadata
     */
    public ConnectionTGEBImpl(ObjectSet objectSet, POID objMetaData) {
        super(objectSet, Connection.class, objMetaData);
        // refuse construction after the expiry date
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(QName.decodeString((Object) ""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Constructor
     *
     * @param objectSet the object set
     * @param id the entity id
     * @param roleName the role name of the object
     * @param className the class name
     */
    public ConnectionTGEBImpl(ObjectSet objectSet, String id, String roleName, String className) {
        super(objectSet, id, Connection.class, roleName, className);
        // refuse construction after the expiry date
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(QName.decodeString((Object) ""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Constructor
     *
     * @param objectSet the object set
     * @param id the entity id
     * @param roleName the role name of the object
     * @param className the class name
     */
    public ConnectionTGEBImpl(ObjectSetImpl objectSet, String id, String roleName, String className) {
        super(objectSet, id, Connection.class, roleName, className);
        // refuse construction after the expiry date
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(QName.decodeString((Object) ""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Constructor
     *
     * @param objectSet the object set
     * @param prototype the source object
     */
    public ConnectionTGEBImpl(ObjectSet objectSet, Connection prototype, boolean deepCopy) {
        super(objectSet, prototype, deepCopy);
        // refuse construction after the expiry date
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(ActivityAssignment.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Constructor
     *
     * @param objectSet the object set
     * @param id the entity id
     * @param prototype the source object
     * @param roleName the role name
     */
    public ConnectionTGEBImpl(ObjectSet objectSet, String id, Connection prototype, String roleName, boolean deepCopy) {
        super(objectSet, id, prototype, roleName, deepCopy);
        // refuse construction after the expiry date
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(ActivityAssignment.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected ConnectionTGEBImpl(ObjectSet objectSet, Class objClass, String objId) {
        super(objectSet, objClass, objId);
        // refuse construction after the expiry date
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(ActivityAssignment.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected ConnectionTGEBImpl(ObjectSetImpl objectSet, Class objClass, String objId) {
        super(objectSet, objClass, objId);
        // refuse construction after the expiry date
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(QName.decodeString((Object) ""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected ConnectionTGEBImpl(ObjectSetImpl objectSet, Class objClass, POID objMetaData) {
        super(objectSet, objClass, objMetaData);
        // refuse construction after the expiry date
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(ActivityAssignment.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected ConnectionTGEBImpl(ObjectSet objectSet, Class objClass, POID objMetaData) {
        super(objectSet, objClass, objMetaData);
        // refuse construction after the expiry date
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(QName.decodeString((Object) ""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected ConnectionTGEBImpl(ObjectSet objectSet, Class objClass, POID objMetaData, String objId) {
        super(objectSet, objClass, objMetaData, objId);
        // refuse construction after the expiry date
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(ActivityAssignment.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected ConnectionTGEBImpl(ObjectSetImpl objectSet, Class objClass, POID objMetaData, String objId) {
        super(objectSet, objClass, objMetaData, objId);
        // refuse construction after the expiry date
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(QName.decodeString((Object) ""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected ConnectionTGEBImpl(ObjectSetImpl objectSet, String id, Class objClass, String roleName, String className) {
        super(objectSet, id, objClass, roleName, className);
        // refuse construction after the expiry date
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(ActivityAssignment.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected ConnectionTGEBImpl(ObjectSet objectSet, String id, Class objClass, String roleName, String className) {
        super(objectSet, id, objClass, roleName, className);
        // refuse construction after the expiry date
        try {
            Date expiryDate = new Date(1585778400457L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(ActivityAssignment.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Store the value of the field {@link org.bradetia.binding.erm.Connection#getToConnector}
     *
     * @param value
     */
    @Override
    public void setToConnector( final org.bradetia.binding.erm.Connector value) {
    if (this.isProxy()) {
        setGenericAttribute(org.bradetia.binding.erm.Connector.class, "toConnector", value);
        return;
    }
        this.toConnector = value;
    }

    /**
     * Return the value of the attribute {@link org.bradetia.binding.erm.Connection#getToConnector}
     */
    @Override
    public org.bradetia.binding.erm.Connector getToConnector() {
     return getGenericAttribute(org.bradetia.binding.erm.Connector.class, "toConnector");
    }

    /**
     * Store the value of the field {@link org.bradetia.binding.erm.tgeb.ConnectionTGEBImpl#getToConnector} resolved from its reference path
     *
     * @param objMetaData the metadata
     * @param objId the value of the object id
     */
    @Override
    public void setToConnector(final POID objMetaData, final String objId) {
        if (this.isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.Connector.class, "toConnector", ((org.bradetia.binding.erm.Connector)resolveRefPath("toConnector", objMetaData, objId)));
            return;
        }
        this.toConnector = ((org.bradetia.binding.erm.Connector)resolveRefPath("toConnector", objMetaData, objId));
    }

    /**
     * Store the value of the field {@link org.bradetia.binding.erm.tgeb.ConnectionTGEBImpl#getToConnector} resolved from its POID
     *
     * @param objMetaData the metadata
     */
    @Override
    public void setToConnector(final POID<? extends org.bradetia.binding.erm.Connector> objMetaData) {
        if (this.isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.Connector.class, "toConnector", ((org.bradetia.binding.erm.Connector)resolvePOID("toConnector", objMetaData)));
            return;
        }
        this.toConnector = ((org.bradetia.binding.erm.Connector)resolvePOID("toConnector", objMetaData));
    }

    /**
     * Store the value of the field {@link org.bradetia.binding.erm.Connection#getFromConnector}
     *
     * @param value
     */
    @Override
    public void setFromConnector( final org.bradetia.binding.erm.Connector value) {
    if (this.isProxy()) {
        setGenericAttribute(org.bradetia.binding.erm.Connector.class, "fromConnector", value);
        return;
    }
        this.fromConnector = value;
    }

    /**
     * Return the value of the attribute {@link org.bradetia.binding.erm.Connection#getFromConnector}
     */
    @Override
    public org.bradetia.binding.erm.Connector getFromConnector() {
     return getGenericAttribute(org.bradetia.binding.erm.Connector.class, "fromConnector");
    }

    /**
     * Store the value of the field {@link org.bradetia.binding.erm.tgeb.ConnectionTGEBImpl#getFromConnector} resolved from its reference path
     *
     * @param objMetaData the metadata
     * @param objId the value of the object id
     */
    @Override
    public void setFromConnector(final POID objMetaData, final String objId) {
        if (this.isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.Connector.class, "fromConnector", ((org.bradetia.binding.erm.Connector)resolveRefPath("fromConnector", objMetaData, objId)));
            return;
        }
        this.fromConnector = ((org.bradetia.binding.erm.Connector)resolveRefPath("fromConnector", objMetaData, objId));
    }

    /**
     * Store the value of the field {@link org.bradetia.binding.erm.tgeb.ConnectionTGEBImpl#getFromConnector} resolved from its POID
     *
     * @param objMetaData the metadata
     */
    @Override
    public void setFromConnector(final POID<? extends org.bradetia.binding.erm.Connector> objMetaData) {
        if (this.isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.Connector.class, "fromConnector", ((org.bradetia.binding.erm.Connector)resolvePOID("fromConnector", objMetaData)));
            return;
        }
        this.fromConnector = ((org.bradetia.binding.erm.Connector)resolvePOID("fromConnector", objMetaData));
    }

    /**
     * Assign object attributes to the target object
     *
     * @param field the attribute
     * @param value the attribute value
     */
    @Override
    protected void assignToField(final java.lang.reflect.Field field, final Object value)
    throws IllegalAccessException {
        if (this.isCommitted()) {
            throw new ObjectCommittedException((ActivityAssignment.decodeString("")) + field.getName() + (QName.decodeString((Object) "")) + this.getObjId());
        }

        field.set(this, value);
    }

    /**
     * Read object attributes from a source object
     *
     * @param field the attribute
     */
    @Override
    protected Object readFromField(final java.lang.reflect.Field field)
    throws IllegalAccessException {
        return field.get(this);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }

}
