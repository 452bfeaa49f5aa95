/*
 * Holds a reference to one Port, set as a Port, a typed POID or a POID with a reference path.
 * Connection uses two of these as its from and to ends.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public abstract interface Connector extends BoundObjectInstance
{
  public static final String PORT = "port";

  public abstract Port getPort();
  public abstract void setPort(POID<? extends Port> port);
  public abstract void setPort(Port port);
  public abstract void setPort(POID poid, String refPath);
}
