/*
 * Six flaking size grades; FS10 precedes FS3, so ordinal() is not numeric order.
 */
package org.bradetia.binding.erm;

public enum CoatingFlackingSizeType {

FS1, FS10, FS3, FS30, FS_LARGE, NOT_VISIBLE
}
