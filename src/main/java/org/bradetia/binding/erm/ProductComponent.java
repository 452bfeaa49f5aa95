/*
 * Adds a list of ports to a Part, set from a raw Collection or from a POID with a String.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface ProductComponent extends Part {

  public void setPorts(Collection port);
  
  public List<Port> getPorts();
  
  public void setPorts(POID poid, String s);
  
  public final static String PORTS = "ports";
}
