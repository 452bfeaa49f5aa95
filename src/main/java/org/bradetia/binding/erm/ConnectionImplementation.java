/*
 * Joins a from Port to a to Port and attaches a ConnectionConfiguration. Each of the three
 * references is read as an object and set as the object, a typed POID or a POID with a reference
 * path; a single-POID call picks the typed overload. Connection links Connector objects, while
 * this type refers to Port objects directly.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public abstract interface ConnectionImplementation extends ErmObject
{
  public static final String TO = "to";
  public static final String FROM = "from";
  public static final String CONFIGURATION = "configuration";

  public abstract void setFrom(POID<? extends Port> from);
  public abstract void setConfiguration(POID<? extends ConnectionConfiguration> configuration);
  public abstract void setTo(Port to);
  public abstract void setConfiguration(POID poid, String refPath);
  public abstract void setConfiguration(ConnectionConfiguration configuration);
  public abstract void setTo(POID poid, String refPath);
  public abstract void setTo(POID<? extends Port> to);
  public abstract ConnectionConfiguration getConfiguration();
  public abstract Port getTo();
  public abstract void setFrom(Port from);
  public abstract void setFrom(POID poid, String refPath);
  public abstract Port getFrom();
}
