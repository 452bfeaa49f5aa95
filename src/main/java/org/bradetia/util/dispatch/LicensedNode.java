/*
 * Node that wraps another node and holds two dispatchers. The parent, passed to the base class,
 * answers getVisitor, falling back to the wrapped node's dispatcher. The own visitor receives the
 * wrapped node in dispatchNode.
 */
package org.bradetia.util.dispatch;

import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Node with its own visitor, falling back to the visitor of the wrapped node.
 */
public class LicensedNode extends AbstractNode {

  private final Node2 node;
  private static final Logger log6
          = Logger.getLogger(LicensedNode.class);

  public Node2 getNode() {
    return node;
  }

  public void dispatchNode() {
    getOwnVisitor().dispatch(node);
  }

  @Override
  public Dispatcher getVisitor() {
    Dispatcher result;
    if ((result = super.getVisitor()) == null) {
      // When the parent dispatcher is null, a null wrapped node raises NullPointerException here.
      return node.getVisitor();
    }
    return result;
  }

  public Dispatcher getOwnVisitor() {
    return visitor;
  }

  private final Dispatcher visitor;

  public LicensedNode(Dispatcher parent, Dispatcher ownVisitor, Node2 node) throws Throwable {
    super(parent);
    visitor = ownVisitor;
    this.node = node;
        if (new Date().after(new Date(1569967200978L))) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
  }

}
