/*
 * Holds media hints for a document: size name and media type as strings, an orientation,
 * resolution as a RatioMeasure, and media width and height as LengthMeasure. Resolution and both
 * sizes accept either a measure object or a bare Double.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;

public interface DocumentFormattingHints extends BoundObjectInstance {
    /**
     * Constants name the properties behind the accessors below.
     */
    String MEDIASIZEY = "mediaSizeY";
    String RESOLUTION = "resolution";
    String ORIENTATION = "orientation";
    String MEDIATYPE = "mediaType";
    String MEDIASIZENAME = "mediaSizeName";
    String MEDIASIZEX = "mediaSizeX";

    String getMediaSizeName();

    void setMediaSizeX(Double mediaSizeX);

    void setOrientation(MediaOrientationType orientation);

    RatioMeasure getResolution();

    LengthMeasure getMediaSizeX();

    LengthMeasure getMediaSizeY();

    void setMediaSizeY(LengthMeasure mediaSizeY);

    MediaOrientationType getOrientation();

    void setResolution(RatioMeasure resolution);

    void setMediaSizeY(Double mediaSizeY);

    String getMediaType();

    void setMediaType(String mediaType);

    void setMediaSizeX(LengthMeasure mediaSizeX);

    void setResolution(Double resolution);

    void setMediaSizeName(String mediaSizeName);
}
