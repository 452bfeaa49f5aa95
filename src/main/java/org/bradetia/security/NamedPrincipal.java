package org.bradetia.security;

import java.security.Principal;

/**
 * A principal; a user or subject entity identified by its name.
  */
public interface NamedPrincipal extends Principal {}
