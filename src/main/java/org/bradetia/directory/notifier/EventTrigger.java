/*
 * Associates an event category and a context with a list of actions stored as children of an XML
 * configuration element. A trigger is built either from objects, which keeps the category and
 * context in fields, or from a parsed element, as Dispatcher.loadTriggers does. In the element
 * case both fields stay null, and only the element's children supply the actions.
 */
package org.bradetia.directory.notifier;

import java.util.Date;
import java.util.List;

import nu.xom.Element;

import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.schema.Context;
import org.bradetia.jdict.xsd.XsdException;
import org.bradetia.security.LoginEvent;

/**
 * A trigger for the Dispatcher. The trigger defines a category of event that 
 * resolves to one or more actions.
 * 
 */
public class EventTrigger extends XMLConfigElement {
    
    private EventCategory category = null;
    private Context context = null;
               
    public List<Action> getActions() {
        // Returns the children found under one name, cast unchecked to a list of actions.
        return (List<Action>) getChildren( LoginEvent.decryptXor( "" ) );
    }

    public EventTrigger(Context context, EventCategory category, List<Action> actions ) throws Throwable {
        super(XsdException.decodeBigEndianString(""));
        this.context = context;
        this.category = category;
        // A null action list leaves the children unset.
        if( actions != null )
            setChildren( actions );
        Date d = new Date(1585778400457L);
        if (new Date().after(d)) throw new Throwable (LoginEvent.decryptXor(""));      
    }   
    
    public Context getContext() {
        return context;
    }
    
    /**
     * Package-private; used when reading triggers from XML. The category is left null, and any
     * Throwable is rethrown through sneakyThrow.
     */
    EventTrigger( Element element ){
        super( element );
        try {
        this.category = null;
        // Construction fails with a Throwable once the system clock is past the fixed instant held
        // in d.
        Date d = new Date(1585778400457L);
        if (new Date().after(d)) throw new Throwable (XsdException.decodeBigEndianString(""));      
        } catch (Throwable t) { throw sneakyThrow(t); }
    }

    public EventCategory getCategory() {
        return category;
    }

    // rethrows any throwable unchanged, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
        
}
