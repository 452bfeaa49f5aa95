package org.bradetia.binding.mini_erm;

import org.bradetia.binding.OIDBase;
import org.bradetia.binding.OIDException;

/**
 * OID of the mini_erm model: the class that OIDBuffer.toOID("org.bradetia.binding.mini_erm") looks
 * up by name ("OID" + mapped package segment + "Impl") and builds with its five components.
 */
public class OIDMiniErmImpl extends OIDBase {

  /**
   * The type is prefixed with "mini_erm.", since OIDBase wants a namespaced class name.
   */
  public OIDMiniErmImpl(String location, String typeName, String name, String creator, String version)
      throws OIDException {
    super(location, "mini_erm." + typeName, name, creator, version);
  }
}
