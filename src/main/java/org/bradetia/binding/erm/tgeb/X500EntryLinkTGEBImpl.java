/*
 * Implements the X500EntryLink binding on top of InstanceTGEBImpl, managing three members: a
 * parent link, a creation timestamp string and a list of KeyValue aliases. Every setter checks
 * isProxy(). A proxy routes the value through setGenericAttribute under the member's name
 * constant, while a non-proxy writes the protected field directly; the three member getters read
 * through getGenericAttribute in both cases. Every constructor first runs the matching superclass
 * constructor, then compares the current time with a constant instant and throws once it has
 * passed, using rethrowUnchecked so the Throwable escapes without a throws clause. assignToField
 * and readFromField give reflective access to the fields, and writes are refused once the object
 * is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.binding.erm.X500EntryLink;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectNotFoundException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RRectangle;

public class X500EntryLinkTGEBImpl extends InstanceTGEBImpl implements X500EntryLink
{
    
    public X500EntryLinkTGEBImpl( ObjectSet context, POID poID, String entityResourceName )
    {
        // The superclass constructor runs before the time check, so a failing check is raised only
        // after base-class initialisation has already happened.
        super( context, X500EntryLink.class, poID, entityResourceName );
        // Every constructor refuses to create objects after a fixed expiry date
        try
        {
            // The long is milliseconds since the epoch. Date.after is strict, so construction
            // still succeeds at exactly that instant and fails for any later clock reading.
            Date date = new Date( 1569967200978L );
            if( new Date().after( date ) )
                throw new Throwable( ObjectNotFoundException.decode( "" ) );
        }
        catch( Throwable thrown )
        {
            // The catch also receives the Throwable raised just above. rethrowUnchecked throws it
            // unchanged, and the throw keyword here only lets the compiler see that the block ends
            // abruptly.
            throw rethrowUnchecked( thrown );
        }
    }

    public X500EntryLinkTGEBImpl( ObjectSetImpl context, POID poID, String entityResourceName )
    {
        // The same check as the ObjectSet variant; only the context type differs, which selects a
        // different superclass overload.
        super( context, X500EntryLink.class, poID, entityResourceName );
        try
        {
            Date date = new Date( 1569967200978L );
            if( new Date().after( date ) )
                throw new Throwable( ObjectNotFoundException.decode( "" ) );
        }
        catch( Throwable thrown )
        {
            throw rethrowUnchecked( thrown );
        }
    }

    /**
     * A protected form for subclasses, which pass their own interface class instead of
     * X500EntryLink.class.
     */
    protected X500EntryLinkTGEBImpl( ObjectSet context, Class p_Class, POID poID, String entityResourceName )
    {
        super( context, p_Class, poID, entityResourceName );
        try
        {
            Date date = new Date( 1569967200978L );
            if( new Date().after( date ) )
                throw new Throwable( ObjectNotFoundException.decode( "" ) );
        }
        catch( Throwable thrown )
        {
            throw rethrowUnchecked( thrown );
        }
    }

    protected X500EntryLinkTGEBImpl( ObjectSetImpl context, Class p_Class, POID poID, String entityResourceName )
    {
        super( context, p_Class, poID, entityResourceName );
        try
        {
            Date date = new Date( 1569967200978L );
            if( new Date().after( date ) )
                throw new Throwable( RRectangle.decode( "" ) );
        }
        catch( Throwable thrown )
        {
            throw rethrowUnchecked( thrown );
        }
    }

    /**
     * An overload without an entity resource name; the base class is given only the context, the
     * type and the POID.
     */
    public X500EntryLinkTGEBImpl( ObjectSet context, POID poID )
    {
        super( context, X500EntryLink.class, poID );
        try
        {
            Date date = new Date( 1569967200978L );
            if( new Date().after( date ) )
                throw new Throwable( RRectangle.decode( "" ) );
        }
        catch( Throwable thrown )
        {
            throw rethrowUnchecked( thrown );
        }
    }
    
    protected X500EntryLinkTGEBImpl( ObjectSet context, Class p_Class, POID poID )
    {
        super( context, p_Class, poID );
        try
        {
            Date date = new Date( 1569967200978L );
            if( new Date().after( date ) )
                throw new Throwable( RRectangle.decode( "" ) );
        }
        catch( Throwable thrown )
        {
            throw rethrowUnchecked( thrown );
        }
    }

    public X500EntryLinkTGEBImpl( ObjectSetImpl context, POID poID )
    {
        super( context, X500EntryLink.class, poID );
        try
        {
            Date date = new Date( 1569967200978L );
            if( new Date().after( date ) )
                throw new Throwable( ObjectNotFoundException.decode( "" ) );
        }
        catch( Throwable thrown )
        {
            throw rethrowUnchecked( thrown );
        }
    }
    
    protected X500EntryLinkTGEBImpl( ObjectSetImpl context, Class p_Class, POID poID )
    {
        super( context, p_Class, poID );
        try
        {
            Date date = new Date( 1569967200978L );
            if( new Date().after( date ) )
                throw new Throwable( RRectangle.decode( "" ) );
        }
        catch( Throwable thrown )
        {
            throw rethrowUnchecked( thrown );
        }
    }
        
    /**
     * Takes a class name and a hierarchy marker alongside the resource name, and all of them are
     * forwarded unchanged to the base class.
     */
    protected X500EntryLinkTGEBImpl( ObjectSet context, String className, Class p_Class, String entityResourceName, String entityHierarchyMarker )
    {
        super( context, className, p_Class, entityResourceName, entityHierarchyMarker );
        try
        {
            Date date = new Date( 1569967200978L );
            if( new Date().after( date ) )
                throw new Throwable( ObjectNotFoundException.decode( "" ) );
        }
        catch( Throwable thrown )
        {
            throw rethrowUnchecked( thrown );
        }
    }
        
       
    protected X500EntryLinkTGEBImpl( ObjectSetImpl context, String className, Class p_Class, String entityResourceName, String entityHierarchyMarker )
    {
        super( context, className, p_Class, entityResourceName, entityHierarchyMarker );
        try
        {
            Date date = new Date( 1569967200978L );
            if( new Date().after( date ) )
                throw new Throwable( ObjectNotFoundException.decode( "" ) );
        }
        catch( Throwable thrown )
        {
            throw rethrowUnchecked( thrown );
        }
    }
     
    public X500EntryLinkTGEBImpl( ObjectSet context, String className, String entityResourceName, String entityHierarchyMarker )
    {
        super( context, className, X500EntryLink.class, entityResourceName, entityHierarchyMarker );
        try
        {
            Date date = new Date( 1569967200978L );
            if( new Date().after( date ) )
                throw new Throwable( RRectangle.decode( "" ) );
        }
        catch( Throwable thrown )
        {
            throw rethrowUnchecked( thrown );
        }
    }

    public X500EntryLinkTGEBImpl( ObjectSetImpl context, String className, String entityResourceName, String entityHierarchyMarker )
    {
        super( context, className, X500EntryLink.class, entityResourceName, entityHierarchyMarker );
        try
        {
            Date date = new Date( 1569967200978L );
            if( new Date().after( date ) )
                throw new Throwable( ObjectNotFoundException.decode( "" ) );
        }
        catch( Throwable thrown )
        {
            throw rethrowUnchecked( thrown );
        }
    }
    

    /**
     * Creates the object under a new object name rather than from an existing POID.
     */
    public X500EntryLinkTGEBImpl( ObjectSet context, String newObjectName )
    {
        super( context, X500EntryLink.class, newObjectName );
        try
        {
            Date date = new Date( 1569967200978L );
            if( new Date().after( date ) )
                throw new Throwable( RRectangle.decode( "" ) );
        }
        catch( Throwable thrown )
        {
            throw rethrowUnchecked( thrown );
        }
    }    
        
    protected X500EntryLinkTGEBImpl( ObjectSet context, Class p_Class, String newObjectName )
    {
        super( context, p_Class, newObjectName );
        try
        {
            Date date = new Date( 1569967200978L );
            if( new Date().after( date ) )
                throw new Throwable( ObjectNotFoundException.decode( "" ) );
        }
        catch( Throwable thrown )
        {
            throw rethrowUnchecked( thrown );
        }
    }
    
    
    public X500EntryLinkTGEBImpl( ObjectSetImpl context, String newObjectName )
    {
        super( context, X500EntryLink.class, newObjectName );
        try
        {
            Date date = new Date( 1569967200978L );
            if( new Date().after( date ) )
                throw new Throwable( RRectangle.decode( "" ) );
        }
        catch( Throwable thrown )
        {
            throw rethrowUnchecked( thrown );
        }
    }    
        
    protected X500EntryLinkTGEBImpl( ObjectSetImpl context, Class p_Class, String newObjectName )
    {
        super( context, p_Class, newObjectName );
        try
        {
            Date date = new Date( 1569967200978L );
            if( new Date().after( date ) )
                throw new Throwable( ObjectNotFoundException.decode( "" ) );
        }
        catch( Throwable thrown )
        {
            throw rethrowUnchecked( thrown );
        }
    }
    
    
    /**
     * Builds this object from copyObject. isMemberProxy is forwarded as is, and the base class
     * decides how it is used.
     */
    public X500EntryLinkTGEBImpl( ObjectSet context, X500EntryLink copyObject, boolean isMemberProxy )
    {
        super( context, copyObject, isMemberProxy );
        try
        {
            Date date = new Date( 1569967200978L );
            if( new Date().after( date ) )
                throw new Throwable( RRectangle.decode( "" ) );
        }
        catch( Throwable thrown )
        {
            throw rethrowUnchecked( thrown );
        }
    }

    /**
     * A copy form that also supplies an object name and a resource name for the new object.
     */
    public X500EntryLinkTGEBImpl( ObjectSet context, String objectName, X500EntryLink copyObject, String entityResourceName, boolean isMemberProxy )
    {
        super( context, objectName, copyObject, entityResourceName, isMemberProxy );
        try
        {
            Date date = new Date( 1569967200978L );
            if( new Date().after( date ) )
                throw new Throwable( RRectangle.decode( "" ) );
        }
        catch( Throwable thrown )
        {
            throw rethrowUnchecked( thrown );
        }
    }
    
    // N   A   M   E   S   /   C   O   N   S   T   A   N   T   S
    
    
    private static final String PARENT_MEMBER_NAME = "parent";
    
    /**
     * Each name constant is the key used both by get/setGenericAttribute and by the resolve
     * helpers, so a setter and its getter agree only while they share the same constant.
     */
    private static final String CREATETIMESTAMP_MEMBER_NAME = "createTimeStamp";
    
    private static final String ALIASES_MEMBER_NAME = "aliases";
    
    // M   E   M   B   E   R      V   A   R   I   A   B   L   E   S
    
    protected X500EntryLink parent;   
    protected String createTimeStamp;   
    /**
     * Non-proxy objects keep their values in these fields. Proxies leave the fields untouched and
     * keep their values through the generic attribute calls instead.
     */
    protected List<KeyValue> aliases; 


    
    
    
//      MANAGED FIELD: aliases
    public void setAliases( Collection coll )
    {
        // For a proxy, the collection goes through CollectionsHelper.deepCopy with List.class,
        // then through resolvePOIDs for the aliases member, and the result is stored as a generic
        // attribute. A non-proxy maps a null collection to a null field without calling either
        // helper.
        if( isProxy() )
        {
            setGenericAttribute( Collection.class, ALIASES_MEMBER_NAME,  
                                 (List)resolvePOIDs( ALIASES_MEMBER_NAME, CollectionsHelper.deepCopy( coll, List.class )));
        }    
        else 
            aliases  = (coll == null) ? null : (List)resolvePOIDs( ALIASES_MEMBER_NAME, CollectionsHelper.deepCopy( coll, List.class ));
    }
    
    /**
     * Resolves a reference path from a POID and a class name and stores the result as the alias
     * list. The cast to List relies on resolveRefPath returning a list for this member.
     */
    public void setAliases( POID poID, String className  )
    {
        if( isProxy() )
        {
            setGenericAttribute( Collection.class, ALIASES_MEMBER_NAME, 
                                 (List)resolveRefPath( ALIASES_MEMBER_NAME, poID, className )); 
        }   
        else
            aliases = (List)resolveRefPath( ALIASES_MEMBER_NAME, poID, className );
    }
    

    public List<KeyValue>  getAliases( )
    {
        // Reads through getGenericAttribute for proxies and non-proxies alike, unlike the setters,
        // which branch on isProxy().
        return getGenericAttribute( List.class, ALIASES_MEMBER_NAME ); 
    }
    
    
// MANAGED FIELD: Parent

    public void setParent( X500EntryLink newParent )
    {
        if( isProxy() )
        {
            // The object is stored as given. Unlike the POID overloads, no resolution step runs
            // here.
            setGenericAttribute( X500EntryLink.class, PARENT_MEMBER_NAME, newParent );
        }   
        else
        {
            parent   =newParent;        
        }
    }

    
    public void setParent( POID<? extends X500EntryLink> poID )
    {
        if( isProxy() )
        {
            // resolvePOID turns the POID into an object reference for the parent member, and the
            // result is then cast to X500EntryLink.
            setGenericAttribute( X500EntryLink.class, PARENT_MEMBER_NAME, ( X500EntryLink )resolvePOID( PARENT_MEMBER_NAME, poID ) );
        }   
        else
            parent   =( X500EntryLink )resolvePOID( PARENT_MEMBER_NAME, poID );    
    }

    public void setParent( POID poID, String className )
    {
        if( isProxy() )
        {
            // Uses a class name as well as the POID, through resolveRefPath, for the same parent
            // member.
            setGenericAttribute( X500EntryLink.class, PARENT_MEMBER_NAME, 
                                 ( X500EntryLink )resolveRefPath( PARENT_MEMBER_NAME, poID, className ));
        }   
        else
            parent   =( X500EntryLink )resolveRefPath( PARENT_MEMBER_NAME, poID, className );        
    }

    
    public X500EntryLink getParent(  )
    {
        return getGenericAttribute( X500EntryLink.class, PARENT_MEMBER_NAME );
    }

    
    // MANAGED FIELD: createTimeStamp

    public void setCreateTimeStamp( String createTimeStamp )
    {
        if( isProxy() )
        {
            // The timestamp is kept as a plain string, and no parsing or format check happens
            // here.
            setGenericAttribute( String.class, CREATETIMESTAMP_MEMBER_NAME, createTimeStamp );
        }   
        else
            this.createTimeStamp   =createTimeStamp;        
    }
    
    public String getCreateTimeStamp(  )
    {
        return getGenericAttribute( String.class, CREATETIMESTAMP_MEMBER_NAME );
    }
        
 
    @Override
    public String getDistinguishedName()
    {
        // The value is fetched by name through ToolBox.callGetterMethodFor. For a proxy, that call
        // runs on the object resolved from this object's own POID; otherwise it runs on this
        // object.
        return (String) ToolBox.callGetterMethodFor( ( isProxy() ?resolveObjRef( getPOID() ) :this ), "distinguishedName" );
    }


    // M   E   M   B   E   R      M   E   T   H   O   D   S
    
    /**
     *     Sets the given field of this object unless the object is already committed.
     */ 
    protected void assignToField( Field fieldObj, Object fieldValue )
        throws IllegalAccessException
    {
        // Once the object is committed, the write is refused with ObjectCommittedException, whose
        // message joins two decoded strings, the field name and getObjId(). Otherwise Field.set
        // writes the value on this instance.
        if( isCommitted() )
            throw new ObjectCommittedException( ObjectNotFoundException.decode( "" ) + fieldObj.getName() + 
                                                RRectangle.decode( "" ) + getObjId() );
        else
            fieldObj.set( this, fieldValue );
    }


    /**
     *     Reads the given field of this object.
     */                    
    protected Object readFromField( Field fieldObj )
        throws IllegalAccessException
    {
        // Reads are allowed whatever the committed state; only writes through assignToField are
        // guarded.
        return fieldObj.get( this );
    }

    // Throws any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrowUnchecked( Throwable thrown ) throws T
    {
        // The cast to the type parameter is unchecked and erased, so the original Throwable is
        // thrown as is, whether checked or not. The RuntimeException return type never yields a
        // value; it only lets callers put throw in front of the call.
        throw ( T )thrown;
    }
                
}
