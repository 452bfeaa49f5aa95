/*
 * Declares a feature described by three lengths: the splitter radius, the offset of that radius's
 * center, and the length of a straight portion. Each length has a LengthMeasure getter and two
 * setters, one taking a LengthMeasure and one a plain Double.
 */
package org.bradetia.binding.erm;

public  interface Splitter extends Feature {

    String SPLITTERRADIUS = "splitterRadius" ;
    String STRAIGHTPORTIONLENGTH = "straightPortionLength" ;
    String SPLITTERRADIUSCENTEROFFSET = "splitterRadiusCenterOffset" ;
    void setStraightPortionLength(LengthMeasure straightPortionLength);
    LengthMeasure getStraightPortionLength();
    void setSplitterRadius(LengthMeasure splitterRadius);
    void setSplitterRadius(Double splitterRadius);
    void setSplitterRadiusCenterOffset(Double splitterRadiusOffset);
    void setSplitterRadiusCenterOffset(LengthMeasure splitterRadiusOffset);
    LengthMeasure getSplitterRadiusCenterOffset();
    LengthMeasure getSplitterRadius();
    void setStraightPortionLength(Double straightPortionLength);
}
