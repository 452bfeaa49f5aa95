/*
 * Contract for tree nodes identified by a string serial id, with an optional parent and a Visitor.
 */
package org.bradetia.util.tree2;

import java.util.Optional;

import org.apache.log4j.Logger;

public interface Node2 extends Comparable<Node2> {

	static Logger logger = Logger.getLogger(Node2.class.getPackage().getName());

	public String getSerialId();
	
	@Override
	default public int compareTo(Node2 o) {
		// Compares ids as text, so "10" sorts before "9".
		return getSerialId().compareTo(o.getSerialId());
	}
	
	public <M extends Node2> Optional<M> getParent();

	public Visitor getVisitor();
	
}
