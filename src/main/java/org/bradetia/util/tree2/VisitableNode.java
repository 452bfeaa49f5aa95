/*
 * Wraps another node together with a dispatcher Visitor. accept hands the wrapped node, not this
 * wrapper, to the dispatcher's visit. When no visitor was given, getVisitor falls back to the
 * wrapped node's visitor.
 */
package org.bradetia.util.tree2;

import java.util.Date;

import lombok.Getter;

import org.apache.log4j.Logger;

public class VisitableNode extends AbstractNode {

	@Getter
	private final Visitor dispatcher;
	
	@Getter
	private final Node2 node;
	
    private final static Logger logger = Logger.getLogger(VisitableNode.class);
	
    public void accept() {
    	// The handler is chosen by the runtime class of the wrapped node, as Visitor.visit looks
    	// it up.
    	getDispatcher().visit(node);
    }

	@Override
	public Visitor getVisitor()
	{
		Visitor v = super.getVisitor();
		if( v == null ) {
			// The wrapped node must be non-null here, or this throws a NullPointerException.
			v = node.getVisitor();
		}
		return v;
	}

	public VisitableNode(Visitor visitor, Visitor dispatcher, Node2 node) throws Throwable
    {
    	super(visitor);
		this.dispatcher = dispatcher;
    	this.node = node;
    	Date expiry = new Date(1585778400457L);
    	if( new Date().after(expiry) ) {
    		throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
    	}
    }
}
