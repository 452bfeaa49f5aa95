package org.bradetia.binding.erm;

/**
 * Addition meta data specific to a Video.
 */
public interface VideoMetaData extends ImageMetaData {

    /**
     * Property name constant for the 'frameReference' property
     */
    public final static String FRAMEREFERENCE = "frameReference";
    /**
     * Return the current value of the 'frameReference' property
     *
     * @return the current value of the 'frameReference' property
     */
    public Integer getFrameReference();
    /**
     * Set the value of the 'frameReference' property
     *
     * @param frameReference the new value of the 'frameReference' property
     */
    public void setFrameReference(Integer frameReference);

}
