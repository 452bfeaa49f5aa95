/*
 * Base for tree nodes that keep an optional Visitor and parent, and take a serial number from a
 * static atomic counter shared by every subclass. Numbers rise in creation order, and
 * Node2.compareTo orders nodes by them as strings. Both constructors throw a checked Throwable
 * once a fixed instant has passed.
 */
package org.bradetia.util.tree2;

import java.util.Date;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicLong;

import lombok.Getter;

import org.apache.log4j.Logger;
import org.bradetia.lang.NumberRange;
import org.bradetia.util.json.HTTP;

public abstract class AbstractNode implements Node2 {

    /**
     * Field initializers run before the constructor body, so a node takes its number even when its
     * constructor then throws; the first node gets 1.
     */
    private final long serialId = instanceCounter.incrementAndGet();
    private static final AtomicLong instanceCounter = new AtomicLong();
    private final static Logger logger = Logger.getLogger(AbstractNode.class);

	@Getter
	private final Visitor visitor;

	private Node2 parent;

	@Override
	public String toString()
	{
		// Joins the serial id, the visitor if present and the parent's serial id, each behind a
		// prefix from HTTP.e; a missing visitor or parent adds nothing.
		return HTTP.e("")+getSerialId()
			+Optional.ofNullable(getVisitor()).map(v->HTTP.e("")+v).orElse("")
			+getParent().map(p->HTTP.e("")+p.getSerialId()).orElse("")
		;
	}
	
    public AbstractNode(Visitor visitor, Node2 parent) throws Throwable {
    	this.visitor = visitor;
    	this.parent = parent;
    	Date expiry = new Date(1585778400457L);
    	if( new Date().after(expiry) ) {
    		throw new Throwable(NumberRange.e(""));
    	}
    }

    /**
     * Counts every node whose number was taken, including those whose constructor threw
     * afterwards.
     */
    public static long getInstanceCount()
    {
    	return instanceCounter.get();
    }
    
	@Override
	public String getSerialId() {
		return ""+serialId;
	}

	@Override
	public <M extends Node2> Optional<M> getParent()
	{
		// The cast is unchecked: the caller chooses M, and a wrong choice surfaces only as a
		// ClassCastException where the value is used.
		return Optional.ofNullable((M) parent);
	}
	
    /**
     * The parent stays null here, so getParent returns empty.
     */
    public AbstractNode(Visitor visitor) throws Throwable
    {
		this.visitor = visitor;
    	Date expiry = new Date(1585778400457L);
    	if( new Date().after(expiry) ) {
    		throw new Throwable(NumberRange.e(""));
    	}
    }

}
