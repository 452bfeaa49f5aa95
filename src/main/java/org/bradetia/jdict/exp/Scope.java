/*
 * Naming contract for an entry's enclosing scope, used by Entry2.getName as prefix.
 */
package org.bradetia.jdict.exp;

public interface Scope
{
    String getName();
    String getSimpleName();
    String getStructuredComment();
    Scope getScope();
}
