/*
 * Extends Port with the end data of a piping connection. This covers diameters, depth, root gap
 * and the dimensions of hub, flange, raised face and ring, plus a flow direction, an end type, a
 * port type, preparation and face-finish text, a connect point and direction, and a specification
 * document. Every LengthMeasure property can be set as a LengthMeasure or as a Double. The
 * connectPoint, connectDirection and specification references accept the object, a typed POID or a
 * POID with byPropertyValue, while endType, flowDir and typeX each have a single typed setter.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface PipingPort extends Port {
	String HUBOUTSIDEDIAMETER="hubOutsideDiameter";
	String TYPEX="typeX";
	String ROOTGAP="rootGap";
	String FLOWDIR="flowDir";
	String FLANGEOUTSIDEDIAMETER="flangeOutsideDiameter";
	String DIAMETER="diameter";
	String HUBLENGTH="hubLength";
	String PREPARATION="preparation";
	String RAISEDFACEHEIGHT="raisedFaceHeight";
	String CONNECTPOINT="connectPoint";
	String FLANGETHICKNESS="flangeThickness";
	String FACEFINISH="faceFinish";
	String DEPTH="depth";
	String RINGWIDTH="ringWidth";
	String ENDTYPE="endType";
	String CONNECTDIRECTION="connectDirection";
	String RAISEDFACEDIAMETER="raisedFaceDiameter";
	String SPECIFICATION="specification";
	String RINGBOTTOMRADIUS="ringBottomRadius";
	String HUBINSIDEDIAMETER="hubInsideDiameter";
	String RINGDIAMETER="ringDiameter";
	String FLANGEINSIDEDIAMETER="flangeInsideDiameter";
	/**
	 * Each constant's value equals the property part of its accessor names; for example,
	 * ENGAGEMENT holds "engagement", which matches getEngagement and setEngagement.
	 */
	String ENGAGEMENT="engagement";
	
	LengthMeasure getRingDiameter();
	/**
	 * Passing null to setDiameter, or to any other paired length setter here, matches both the
	 * Double and the LengthMeasure overload and does not compile; cast the null to pick one.
	 */
	void setDiameter(Double value);
	void setConnectPoint(POID poid,String byPropertyValue);
	void setDepth(LengthMeasure depth);
	void setSpecification(DocumentReference specification);
	String getPreparation();
	void setDepth(Double value);
	LengthMeasure getRootGap();
	/**
	 * connectDirection is a Vector and connectPoint a Point, and each offers the same three setter
	 * forms.
	 */
	void setConnectDirection(POID<? extends Vector> connectDirection);
	LengthMeasure getHubOutsideDiameter();
	LengthMeasure getDepth();
	void setHubOutsideDiameter(LengthMeasure hubOutsideDiameter);
	void setRootGap(Double value);
	LengthMeasure getFlangeInsideDiameter();
	String getFaceFinish();
	void setRaisedFaceDiameter(LengthMeasure raisedFaceDiameter);
	LengthMeasure getRingWidth();
	void setDiameter(LengthMeasure diameter);
	void setFlangeOutsideDiameter(LengthMeasure flangeOutsideDiameter);
	void setConnectDirection(POID poid,String byPropertyValue);
	void setHubOutsideDiameter(Double value);
	void setHubLength(Double value);
	void setConnectDirection(Vector connectDirection);
	LengthMeasure getHubInsideDiameter();
	void setPreparation(String preparation);
	void setRootGap(LengthMeasure rootGap);
	void setFaceFinish(String faceFinish);
	LengthMeasure getDiameter();
	void setHubLength(LengthMeasure hubLength);
	void setEndType(PipingPortEndType endType);
	void setConnectPoint(Point connectPoint);
	PortFlowDirection getFlowDir();
	void setRingDiameter(Double value);
	void setSpecification(POID poid,String byPropertyValue);
	Vector getConnectDirection();
	void setEngagement(Double value);
	LengthMeasure getRaisedFaceDiameter();
	void setRingWidth(Double value);
	void setRaisedFaceHeight(Double value);
	void setFlangeOutsideDiameter(Double value);
	void setHubInsideDiameter(Double value);
	void setEngagement(LengthMeasure engagement);
	void setFlangeInsideDiameter(Double value);
	LengthMeasure getRingBottomRadius();
	void setFlangeThickness(LengthMeasure flangeThickness);
	void setRingBottomRadius(LengthMeasure ringBottomRadius);
	LengthMeasure getHubLength();
	void setSpecification(POID<? extends DocumentReference> specification);
	PipingPortEndType getEndType();
	void setRingDiameter(LengthMeasure ringDiameter);
	LengthMeasure getRaisedFaceHeight();
	void setFlangeInsideDiameter(LengthMeasure flangeInsideDiameter);
	DocumentReference getSpecification();
	LengthMeasure getFlangeOutsideDiameter();
	/**
	 * flowDir uses PortFlowDirection, a type separate from the PipingPortEndType of endType and
	 * the PipingPortType of typeX.
	 */
	void setFlowDir(PortFlowDirection flowDir);
	void setFlangeThickness(Double value);
	PipingPortType getTypeX();
	LengthMeasure getFlangeThickness();
	void setRingWidth(LengthMeasure ringWidth);
	Point getConnectPoint();
	void setRingBottomRadius(Double value);
	void setRaisedFaceHeight(LengthMeasure raisedFaceHeight);
	void setRaisedFaceDiameter(Double value);
	LengthMeasure getEngagement();
	void setTypeX(PipingPortType typeX);
	void setConnectPoint(POID<? extends Point> connectPoint);
	void setHubInsideDiameter(LengthMeasure hubInsideDiameter);
}
