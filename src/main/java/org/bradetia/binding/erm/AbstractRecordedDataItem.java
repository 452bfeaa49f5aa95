/*
 * Declares the contract for a bound object instance that records data: an acquisition start time
 * and a recording time as strings, a key, and a set of processing-data parameters.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

/**
 * Interface definition for AbstractRecordedDataItem.
 *
 */
public interface AbstractRecordedDataItem extends BoundObjectInstance
{
// -------------------------- STATIC FIELDS --------------------------

    String ACQUISITIONSTART = "acquisitionStart";
    /**
     * Attribute-name constants whose values match the accessor names below.
     */
    String KEY = "key";
    String RECORDINGTIME = "recordingTime";
    String PROCESSINGDATA = "processingData";

// -------------------------- METHODS --------------------------

    void setRecordingTime(String recordingTime);

    /**
     * Processing data can be set from a POID with a string value or from a raw Collection, but it
     * is read back as a Set of Parameter.
     */
    void setProcessingData(POID poid, String value);
    String getKey();
    Set<Parameter> getProcessingData();
    String getRecordingTime();
    void setKey(String key);

    void setAcquisitionStart(String acquisitionStart);

    String getAcquisitionStart();
    void setProcessingData(Collection value);
}
