/*
 * Tonnage measurement subtype with no added members; the type itself marks net tonnage.
 */
package org.bradetia.binding.erm;

public interface NetTonnage extends TonnageMeasurement
{
}//NetTonnage
