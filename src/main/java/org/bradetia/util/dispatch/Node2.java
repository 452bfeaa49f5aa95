/*
 * Node contract: an optional child, a string id, a dispatcher, and ordering by id.
 */
package org.bradetia.util.dispatch;

import java.util.Optional;

import org.apache.log4j.Logger;

public interface Node2 extends Comparable<Node2> {

  /**
   * The logger.
   */
  public final static Logger log = Logger.getLogger(Node2.class.getPackage()
        .getName());
	
<M extends Node2> Optional<M> getChild();

String getId();

  @Override
default int compareTo(Node2 o) {
	// The ids are compared as strings, so AbstractNode ids "10" and "9" sort with "10" first.
	return getId().compareTo(o.getId());
}

Dispatcher getVisitor();

}
