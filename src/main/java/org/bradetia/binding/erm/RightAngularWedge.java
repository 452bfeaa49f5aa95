/*
 * Adds a single length, ltx, to a block, settable from a LengthMeasure or a bare Double.
 */
package org.bradetia.binding.erm;

 public interface RightAngularWedge extends Block {

    public static final String LTX = "ltx";

    public void setLtx(Double ltx);

    public void setLtx(LengthMeasure ltx);

    public LengthMeasure getLtx();

}
