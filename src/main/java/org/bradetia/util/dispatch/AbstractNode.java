/*
 * Base node that gives every instance a numeric id and holds the dispatcher returned by
 * getVisitor, plus an optional child node. The id is drawn from a shared atomic counter while
 * fields are initialized, before either constructor body runs. getId and toString expose the id as
 * text. Both constructors refuse to build a node once the clock passes a fixed instant.
 */
package org.bradetia.util.dispatch;

import java.util.Date;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.log4j.Logger;
import org.bradetia.component.report.datasource.ContextDefinition;
import org.bradetia.util.json.Kim;

public abstract class AbstractNode implements Node2 {

  private static final AtomicLong idCounter = new AtomicLong();
  /**
   * Assigned before the constructor body, so an instance whose constructor throws still uses up an
   * id and raises getInstanceCount.
   */
  private final long id = idCounter.incrementAndGet();
  private Node2 child;

  public static long getInstanceCount() {
    return idCounter.get();
  }
  private final Dispatcher visitor;
  private static final Logger log5
          = Logger.getLogger(AbstractNode.class);

  @Override
  public String toString() {
    return ContextDefinition.transformText("") + getId() + Optional.ofNullable(getVisitor()).map(a -> ContextDefinition.transformText(
            "") + a).orElse("") + getChild().map(a -> Kim.decode(
                    "") + a.getId()).orElse("");
  }

  @Override
  public Dispatcher getVisitor() {
    return visitor;
  }

  @Override
  public String getId() {
    return "" + id;
  }

  public AbstractNode(Dispatcher visitor, Node2 child) throws Throwable {
    this.visitor = visitor;
    this.child = child;
        if (new Date().after(new Date(1569967200978L))) throw new Throwable(ContextDefinition.transformText(
                ""));
  }
  
    /**
     * Leaves child null, so getChild returns an empty Optional.
     */
    public AbstractNode(Dispatcher visitor) throws Throwable {
    this.visitor = visitor;

        if (new Date().after(new Date(1569967200978L))) throw new Throwable(Kim.decode(
                ""));
  }
  

  @Override
  public <M extends Node2> Optional<M> getChild() {

    // The cast is unchecked: the caller picks M, and a mismatch shows up as ClassCastException
    // where the result is used.
    return Optional.ofNullable((M) child);

  }

}
