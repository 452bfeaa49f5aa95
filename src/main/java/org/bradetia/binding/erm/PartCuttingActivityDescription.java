/*
 * Links a raw material to an ordered List of parts and carries net and gross scrap rates as
 * RatioMeasure values, an Integer repeat count and a String dncId. The raw material reference can
 * be set as an object, a typed POID or a POID with byPropertyValue.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface PartCuttingActivityDescription extends SeparationActivityDescription {
	String REPEATCOUNT="repeatCount";
	String GROSSSCRAPRATE="grossScrapRate";
	String NETSCRAPRATE="netScrapRate";
	String RAWMATERIAL="rawMaterial";
	String PARTS="parts";
	String DNCID="dncId";
	
	RatioMeasure getNetScrapRate();
	void setParts(Collection parts);
	void setRawMaterial(POID poid,String byPropertyValue);
	void setRawMaterial(POID<? extends RawMaterial> rawMaterial);
	List<Part> getParts();
	void setNetScrapRate(RatioMeasure netScrapRate);
	RatioMeasure getGrossScrapRate();
	void setParts(POID poid,String byPropertyValue);
	void setNetScrapRate(Double value);
	RawMaterial getRawMaterial();
	String getDncId();
	void setGrossScrapRate(RatioMeasure grossScrapRate);
	void setDncId(String dncId);
	/**
	 * repeatCount is an Integer, so an int literal such as 3 boxes straight in, whereas
	 * setNetScrapRate(3) does not compile because an int never boxes to Double; write 3.0 instead.
	 */
	void setRepeatCount(Integer repeatCount);
	void setGrossScrapRate(Double value);
	Integer getRepeatCount();
	void setRawMaterial(RawMaterial rawMaterial);
}
