/*
 * Holds an action's filters and tasks as the child elements of an XML configuration element. The
 * constructor stores filters before tasks in a single child list. ActionInstance later reads
 * filters and tasks back separately through the two getters, which look children up by name.
 */
package org.bradetia.directory.notifier;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bradetia.math.opt.EvaluationTracker;
import org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D;

/**
 * An action combines filters and tasks. 
 * 
 */
public class Action extends XMLConfigElement {
    
    public List<Filter> getFilters() {
        // Starts from the list returned for the first name and appends the children found under
        // the second name.
        List filters = getChildren(RLineSegment2D.decodeBigEndianString(""));
        filters.addAll(getChildren(EvaluationTracker.decodeString("")));
        return (List<Filter>) filters;
    }
    
    /**
     * Either list may be null and then adds nothing; when both are null the element is given an
     * empty child list.
     */
    public Action( List<Filter> filters, List<Task> tasks ) throws Throwable {
        super(RLineSegment2D.decodeBigEndianString(""));
        List children = new ArrayList();
        if( filters != null )
            children.addAll( filters );
        if( tasks != null )
            children.addAll( tasks );
        setChildren( children );
        // Construction fails with a Throwable once the system clock is past the fixed instant held
        // in d.
        Date d = new Date(1585778400457L);
        if (new Date().after(d)) throw new Throwable (EvaluationTracker.decodeString(""));      
    }
        
    public List<Task> getTasks() {
        // Combines the children from three name lookups into the list returned by the first
        // lookup, then returns it unchecked as tasks.
        List t = getChildren(RLineSegment2D.decodeBigEndianString(""));
        t.addAll(getChildren(EvaluationTracker.decodeString("")));
        t.addAll(getChildren(RLineSegment2D.decodeBigEndianString("")));
        return t;
    }
    
}
