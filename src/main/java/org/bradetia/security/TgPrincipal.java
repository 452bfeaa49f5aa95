package org.bradetia.security;

import java.security.Principal;

/**
 * A marker interface for all TG specific principals.
 */
public interface TgPrincipal extends Principal
{

}
