/*
 * Principal subtype that adds no members of its own.
 */
package org.bradetia.security;

import java.security.Principal;

public interface SessionPrincipal
  extends Principal
{
}
