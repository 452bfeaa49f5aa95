/*
 * Package-private contract for reading and replacing a value held as an ObjectPair.
 */
package org.bradetia.jeb;

interface ValueAccessor
{
    ObjectPair    getValue();
    void          setValue( ObjectPair pair );
}
