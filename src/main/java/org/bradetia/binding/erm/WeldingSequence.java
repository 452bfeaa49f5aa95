package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

/**
 * A sequence of weld lines. A welding sequence is used to describe either a single weld line or a set of
 * contiguous (using start and end offsets of a joint curve) weld lines that will be welded together in one action.
 *
 */
public interface WeldingSequence extends BoundObjectInstance {

    /**
    *	"EndOffset"
    */
    public static final String ENDOFFSET = "endOffset";

    /**
    *	"Direction"
    */
    public static final String DIRECTION = "direction";

    /**
    *	"StartOffset"
    */
    public static final String STARTOFFSET = "startOffset";

    /**
    * Defines the flag which signals if you start welding along the joint curve or against it.
    */
    public Boolean getDirection();

    /**
    * @param direction The direction to set.
    */
    public void setDirection(Boolean direction);

    /**
    * Defines the start offset over the joint curve where welding lines are existing.
    */
    public LengthMeasure getStartOffset();

    /**
    * @param endOffset The endOffset to set.
    */
    public void setEndOffset(LengthMeasure endOffset);

    /**
    * @param startOffset The startOffset to set.
    */
    public void setStartOffset(Double startOffset);

    /**
    * Defines the end offset over the joint curve where welding lines are existing.
    */
    public LengthMeasure getEndOffset();

    /**
    * @param endOffset The endOffset to set.
    */
    public void setEndOffset(Double endOffset);

    /**
    * @param startOffset The startOffset to set.
    */
    public void setStartOffset(LengthMeasure startOffset);
}
