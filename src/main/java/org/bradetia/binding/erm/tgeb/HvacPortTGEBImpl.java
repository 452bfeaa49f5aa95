package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.HvacCrossSection;
import org.bradetia.binding.erm.HvacPort;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.PortFlowDirection;
import org.bradetia.binding.erm.Vector;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.json.JSONML;
import org.bradetia.util.text.ParseException;

/**
 * define a port on hvac component  
 */
public class HvacPortTGEBImpl extends PortTGEBImpl
                    implements HvacPort {
    /**
     * parameter:: connectPoint
     *
     * the point this connection is related to
     */

    protected  Point  connectPoint;

    /**
     * parameter:: connectDirection
     *
     * the direction this connection is related to
     */

    protected  Vector  connectDirection;

    /**
     * parameter:: crossSection
     *
     * cross section of the connection
     */

    protected  HvacCrossSection  crossSection;

    /**
     * parameter:: flowDirection
     *
     * direction of the flow through the connection
     */

    protected  PortFlowDirection  flowDirection;
    /**
     * creates a HvacPort object in the given object set
     *
     *
     * @param objectSet
     *            set where to store the object
     * @param name
     *            name of this HvacPortTGEBImpl
     * @param id
     *            passed on to the super class
     * @param application
     *            passed on to the super class
     */
    public HvacPortTGEBImpl(ObjectSet objectSet, String name, String id, String application) {
        super(objectSet, name, HvacPort.class, id, application);
        try {
            // refuses construction after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.B(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public HvacPortTGEBImpl(ObjectSetImpl objectSet, String name, String id, String application) {
        super(objectSet, name, HvacPort.class, id, application);
        try {
            // refuses construction after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONML.B(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
    * this constructor is for creating subclasses
    *
    *
    * @param objectSet
    *            set where to store the object
    * @param name
    *            object name
    * @param type
    *            type of the subclass
    * @param id
    *            passed on to the super class
    * @param application
    *            passed on to the super class
    */
    protected HvacPortTGEBImpl(org.bradetia.jeb.ObjectSet objectSet,
                java.lang.String name,
                java.lang.Class type,
                java.lang.String id,
                java.lang.String application) {
        super(objectSet, name, type, id, application);
        try {
            // refuses construction after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONML.B(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected HvacPortTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet,
                java.lang.String name,
                java.lang.Class type,
                java.lang.String id,
                java.lang.String application) {
        super(objectSet, name, type, id, application);
        try {
            // refuses construction after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONML.B(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected HvacPortTGEBImpl(ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            // refuses construction after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.B(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected HvacPortTGEBImpl(ObjectSetImpl objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            // refuses construction after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.B(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected HvacPortTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            // refuses construction after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONML.B(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected HvacPortTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            // refuses construction after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONML.B(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected HvacPortTGEBImpl(ObjectSet objectSet, Class type, POID poid, String name) {
        super(objectSet, type, poid, name);
        try {
            // refuses construction after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.B(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected HvacPortTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid, String name) {
        super(objectSet, type, poid, name);
        try {
            // refuses construction after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.B(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    /**
     * creates a HvacPort object in the given object set
     *
     *
     * @param objectSet
     *            the object set
     * @param name
     *            object name
     */
    public HvacPortTGEBImpl(ObjectSet objectSet, String name ) {
        super( objectSet, HvacPort.class, name);
        try {
            // refuses construction after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.B(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public HvacPortTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, HvacPort.class, poid);
        try {
            // refuses construction after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONML.B(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public HvacPortTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, HvacPort.class, poid);
        try {
            // refuses construction after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.B(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public HvacPortTGEBImpl(ObjectSet objectSet, POID poid, String name) {
        super(objectSet, HvacPort.class, poid, name);
        try {
            // refuses construction after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONML.B(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public HvacPortTGEBImpl(ObjectSetImpl objectSet, POID poid, String name) {
        super(objectSet, HvacPort.class, poid, name);
        try {
            // refuses construction after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONML.B(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    /**
     * creates a HvacPort object in the given object set from a template
     *
     *
     * @param objectSet
     *            the object set
     * @param name
     *            object name
     * @param templateTypes
     *            template to read the initial contents from
     * @param templateFilters
     *            passed on to the super class
     * @param allInitialTypes
     *            passed on to the super class
     */

    public HvacPortTGEBImpl(ObjectSet objectSet, String name, HvacPort templateTypes, String templateFilters, boolean allInitialTypes) {
        super(objectSet, name, templateTypes, templateFilters, allInitialTypes);
        try {
            // refuses construction after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.B(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }




    /**
     * creates a HvacPort object in the given object set from a template
     *
     * @param objectSet
     *            the object set
     * @param templatePOIDs
     *            template to read the initial contents from
     *
     * @param allInitialValues
     *            passed on to the super class
     */

    public HvacPortTGEBImpl(ObjectSet objectSet, HvacPort templatePOIDs, boolean allInitialValues) {
        super(objectSet, templatePOIDs, allInitialValues);
        try {
            // refuses construction after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JSONML.B(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public HvacPortTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet,
                java.lang.String name) {
        super(objectSet, HvacPort.class, name);
        try {
            // refuses construction after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ParseException.B(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    /**
     * sets one HvacPortTGEBImpl field; refused once the object is committed
     *
     */
    @Override
    protected void assignToField( java.lang.reflect.Field field, java.lang.Object value )
                throws java.lang.IllegalAccessException {
        if ( isCommitted() ) {
            throw new ObjectCommittedException(JSONML.B("") + field.getName() + ParseException.B("") + this.getObjId() ); 
        }
        field.set(this, value);
    }


    /**
     * reads out one HvacPortTGEBImpl field
     *
     */
    @Override
    protected java.lang.Object readFromField( java.lang.reflect.Field f )
                throws java.lang.IllegalAccessException {
        return f.get(this);
    }



    /**
     * Set methods for the various parameters
     */

    @Override
    public void setConnectPoint( POID<? extends org.bradetia.binding.erm.Point> value ) {
        if( this.isProxy() ) {
            this.setGenericAttribute( org.bradetia.binding.erm.Point.class, "connectPoint", (org.bradetia.binding.erm.Point) resolvePOID( "connectPoint",  value ) );
        } else {
            connectPoint = (org.bradetia.binding.erm.Point) resolvePOID( "connectPoint",  value );
        }
    }


    @Override
    public void setConnectDirection( POID<? extends org.bradetia.binding.erm.Vector> value ) {
        if( this.isProxy() ) {
            this.setGenericAttribute( org.bradetia.binding.erm.Vector.class, "connectDirection", (org.bradetia.binding.erm.Vector) resolvePOID( "connectDirection",  value ) );
        } else {
            connectDirection = (org.bradetia.binding.erm.Vector) resolvePOID( "connectDirection",  value );
        }
    }


    @Override
    public void setCrossSection( POID<? extends org.bradetia.binding.erm.HvacCrossSection> value ) {
        if( this.isProxy() ) {
            this.setGenericAttribute( org.bradetia.binding.erm.HvacCrossSection.class, "crossSection", (org.bradetia.binding.erm.HvacCrossSection) resolvePOID( "crossSection",  value ) );
        } else {
            crossSection = (org.bradetia.binding.erm.HvacCrossSection) resolvePOID( "crossSection",  value );
        }
    }




    /**
     * Set methods for the various parameters
     */

    @Override
    public void setConnectPoint( org.bradetia.binding.erm.Point  value ) {
        if( this.isProxy() ) {
            this.setGenericAttribute( org.bradetia.binding.erm.Point.class, "connectPoint",  value  );
        } else {
            connectPoint=  value ;
        }
    }


    @Override
    public void setConnectDirection( org.bradetia.binding.erm.Vector  value ) {
        if( this.isProxy() ) {
            this.setGenericAttribute( org.bradetia.binding.erm.Vector.class, "connectDirection",  value  );
        } else {
            connectDirection=  value ;
        }
    }


    @Override
    public void setCrossSection( org.bradetia.binding.erm.HvacCrossSection  value ) {
        if( this.isProxy() ) {
            this.setGenericAttribute( org.bradetia.binding.erm.HvacCrossSection.class, "crossSection",  value  );
        } else {
            crossSection=  value ;
        }
    }


    @Override
    public void setFlowDirection( org.bradetia.binding.erm.PortFlowDirection  value ) {
        if( this.isProxy() ) {
            this.setGenericAttribute( org.bradetia.binding.erm.PortFlowDirection.class, "flowDirection",  value  );
        } else {
            flowDirection=  value ;
        }
    }




    /**
     * Set methods for the various parameters
     */
    @Override
    public void setConnectPoint( POID oid, String version ) {
        if( this.isProxy() ) {
            this.setGenericAttribute( org.bradetia.binding.erm.Point.class, "connectPoint", (org.bradetia.binding.erm.Point) resolveRefPath( "connectPoint", oid, version ) );
        } else {
            connectPoint = (org.bradetia.binding.erm.Point) resolveRefPath( "connectPoint", oid, version );
        }
   }

    @Override
    public void setConnectDirection( POID oid, String version ) {
        if( this.isProxy() ) {
            this.setGenericAttribute( org.bradetia.binding.erm.Vector.class, "connectDirection", (org.bradetia.binding.erm.Vector) resolveRefPath( "connectDirection", oid, version ) );
        } else {
            connectDirection = (org.bradetia.binding.erm.Vector) resolveRefPath( "connectDirection", oid, version );
        }
   }

    @Override
    public void setCrossSection( POID oid, String version ) {
        if( this.isProxy() ) {
            this.setGenericAttribute( org.bradetia.binding.erm.HvacCrossSection.class, "crossSection", (org.bradetia.binding.erm.HvacCrossSection) resolveRefPath( "crossSection", oid, version ) );
        } else {
            crossSection = (org.bradetia.binding.erm.HvacCrossSection) resolveRefPath( "crossSection", oid, version );
        }
   }



    /**
     * Get methods for the various parameters
     */


    @Override
    public org.bradetia.binding.erm.Point getConnectPoint() {
        return this.<org.bradetia.binding.erm.Point>getGenericAttribute( org.bradetia.binding.erm.Point.class,  "connectPoint" );
    }

    @Override
    public org.bradetia.binding.erm.Vector getConnectDirection() {
        return this.<org.bradetia.binding.erm.Vector>getGenericAttribute( org.bradetia.binding.erm.Vector.class,  "connectDirection" );
    }

    @Override
    public org.bradetia.binding.erm.HvacCrossSection getCrossSection() {
        return this.<org.bradetia.binding.erm.HvacCrossSection>getGenericAttribute( org.bradetia.binding.erm.HvacCrossSection.class,  "crossSection" );
    }

    @Override
    public org.bradetia.binding.erm.PortFlowDirection getFlowDirection() {
        return this.<org.bradetia.binding.erm.PortFlowDirection>getGenericAttribute( org.bradetia.binding.erm.PortFlowDirection.class,  "flowDirection" );
    }

    // rethrows any throwable without the compiler requiring it to be declared
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
