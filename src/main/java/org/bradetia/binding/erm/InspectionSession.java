/*
 * Declares an inspection session as a StructureNode that records surveyor, operator, executing
 * company, equipment, a Locality, beginning and ending times, a status, and the images, videos and
 * observed values tied to it. The single references operator, surveyor, equipment, location and
 * executingCompany each have three setters: by object, by typed POID, and by untyped POID with
 * refPath. Images and videos are set from a raw Collection or a POID with refPath, while
 * observedValues is only readable here.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

public interface InspectionSession extends StructureNode  {


	public static final String STATUS = "status";
	
public static final String IMAGES = "images";


	public static final String VIDEOS = "videos";


	public static final String OPERATORQUALIFICATION = "operatorQualification";


	public static final String OBSERVEDVALUES = "observedValues";


	public static final String COMMENT = "comment";


	public static final String SURVEYOR = "surveyor";


	public static final String LOCATION = "location";


	public static final String EQUIPMENT = "equipment";


	public static final String OPERATOR = "operator";


	/**
	 * beginningTime and endingTime are plain Strings, so the types enforce no date format and no
	 * ordering between the two.
	 */
	public static final String ENDINGTIME = "endingTime";


	public static final String EXECUTINGCOMPANY = "executingCompany";


	public static final String BEGINNINGTIME = "beginningTime";

	/**
	 * The wildcard bound accepts a POID typed to MeasuringEquipment or any subtype of it.
	 */
	public void setEquipment(POID<? extends org.bradetia.binding.erm.MeasuringEquipment> equipment);

	public void setOperator(POID<? extends org.bradetia.binding.erm.Person> operator);

	public void setSurveyor(POID<? extends org.bradetia.binding.erm.Person> surveyor);

	public Person getOperator();

	public String getComment();

	public org.bradetia.binding.erm.InspectionTaskStatusType getStatus();

	public void setLocation(POID poid, String refPath);

	public void setImages(Collection images);

	public Locality getLocation();

	public void setImages(POID poid, String refPath);

	public Person getSurveyor();

	public String getEndingTime();

	public void setSurveyor(POID poid, String refPath);

	public void setSurveyor(org.bradetia.binding.erm.Person surveyor);

	public Set<ObservedValue> getObservedValues();

	public void setExecutingCompany(POID poid, String refPath);

	public void setVideos(POID poid, String refPath);

	public void setEquipment(org.bradetia.binding.erm.MeasuringEquipment equipment);

	public void setOperatorQualification(String operatorQualification);

	public String getBeginningTime();

	public void setOperator(org.bradetia.binding.erm.Person operator);

	public void setVideos(Collection videos);

	public void setBeginningTime(String beginningTime);

	public void setLocation(POID<? extends org.bradetia.binding.erm.Locality> location);

	public void setOperator(POID poid, String refPath);

	public void setEndingTime(String endingTime);

	public Set<VideoReference> getVideos();

	public void setLocation(org.bradetia.binding.erm.Locality location);

	public Set<ImageReference> getImages();

	public CertifiedCompany getExecutingCompany();

	public String getOperatorQualification();

	public void setStatus(org.bradetia.binding.erm.InspectionTaskStatusType status);

	public void setEquipment(POID poid, String refPath);

	public MeasuringEquipment getEquipment();

	public void setExecutingCompany(org.bradetia.binding.erm.CertifiedCompany executingCompany);

	public void setExecutingCompany(POID<? extends org.bradetia.binding.erm.CertifiedCompany> executingCompany);

}
