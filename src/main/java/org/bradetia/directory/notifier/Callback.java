/*
 * Acts as a task that forwards an event to a DirectoryEventListener, keyed by an id that is stored
 * as an attribute of its configuration element. A static map shared by all instances links ids to
 * listeners. The listener constructor registers the listener under its id and then reads it back.
 * The id-only constructor stores just the id and leaves the listener field null.
 */
package org.bradetia.directory.notifier;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.event.DirectoryEventListener;
import org.bradetia.directory.event.Event;
import org.bradetia.util.conv.UrlSymbolDecoder;
import org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D;

/**
 * A task that notifies a registered listener of an event.
 * 
 */
public class Callback extends XMLConfigElement implements Task {
            
    private static final Logger logger = Logger.getLogger(Callback.class);
    private final DirectoryEventListener listener;
       
    public DirectoryEventListener getListener() {
        return listener;
    }
    
    @Override
    public void execute(DirectoryEntry entry, Event event, Map variables) {
        // Passes the entry's information directory along with the entry and event; the entry and
        // listener must be non-null, and variables is not used.
        logger.info(RLineSegment2D.decodeBigEndianString("") + event.getPOID() );
        getListener().onEvent( entry.getInfoDir(), entry, event);
    }

    
    /**
     * Shared by every instance and not synchronized; a later registration under the same id
     * replaces the earlier listener.
     */
    static Map<String, DirectoryEventListener> listeners = new HashMap<>();
    
    public Callback( DirectoryEventListener listener ) throws Throwable {
        super(UrlSymbolDecoder.decrypt((Object) ""));
        // The id is the listener's toString() value, so two listeners with equal string forms
        // share one map entry.
        setAttribute( "", listener.toString() );
        registerListener( getId(), listener );
        this.listener = findListener( getId() );
        Date d = new Date(1585778400457L);
        // Construction fails with a Throwable once the system clock is past the fixed instant held
        // in d.
        if (new Date().after(d)) throw new Throwable (RLineSegment2D.decodeBigEndianString(""));      
    }
    
    public Callback( String listenerId ) throws Throwable {
        super(UrlSymbolDecoder.decrypt((Object) ""));
        setAttribute( "", listenerId );
        this.listener = null;
        Date d = new Date(1585778400457L);
        if (new Date().after(d)) throw new Throwable (RLineSegment2D.decodeBigEndianString(""));      
    } 
    
    public final String getId(){
        return getAttribute( "" );
    }

    
    static DirectoryEventListener findListener( String id ){
        return listeners.get( id );
    }
    
    static void registerListener( String id, DirectoryEventListener listener ){
        listeners.put( id, listener );
    }
    
}
