package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

public interface StructuralMember extends ErmObject {

   /**
    * {@generated} The Connection representing one connected end of the Structure Member.
    */
String CONNECTIONEND2 = "connectionEnd2";

   /**
    * {@generated} The placement of the Structure Member representation object of a Hull Model. It allows the transformation from the local Coordinate System of the Structure Member to the global Coordinate System of the Ship.
    */
String POSITION = "position";

   /**
    * {@generated} The material the web of the cross section of the Structure Member is made of.
    */
String WEBMATERIAL = "webMaterial";

   /**
    * {@generated} The type of the Profile Cross Section of the Stiffener, if the Structure Member represents a single Stiffener.
    */
String STIFFENERTYPE = "stiffenerType";

   /**
    * {@generated} The material of the flange of the cross section of the Structure Member is made of.
    */
String FLANGEMATERIAL = "flangeMaterial";

   /**
    * {@generated} The position of the second end point of the geometrical model representing this Structure Member.
    */
String ENDPOINT2 = "endPoint2";

   /**
    * {@generated} The Stiffener spacing if the Stiffeners are regularly spaced on the plate. (optional)
    */
String STIFFENERSPACING = "stiffenerSpacing";

   /**
    * {@generated} The placement of the cross section representation object of a Hull Model. It allows the transformation from the local Coordinate System of the cross section to the local Coordinate System of the Structure Member.
    */
String CROSSSECTIONPLACEMENT = "crossSectionPlacement";

   /**
    * {@generated} The position of the first end point of the geometrical model representing this Structure Member.
    */
String ENDPOINT1 = "endPoint1";

   /**
    * {@generated} The plate thickness represented by this Structure Member, if any.
    */
String PLATETHICKNESS = "plateThickness";

   /**
    * {@generated} The material the plate of the cross section of the Structure Member is made of.
    */
String PLATEMATERIAL = "plateMaterial";

   /**
    * {@generated} A reference to the space that contains the stiffener of the Structure Member.
    */
String SPACECONTAININGSTIFFENER = "spaceContainingStiffener";

   /**
    * {@generated} The Connection representing one connected end of the Structure Member.
    */
String CONNECTIONEND1 = "connectionEnd1";

   /**
    * {@generated} The physical Parts of this Structure Member.
    */
String PHYSICALPARTS = "physicalParts";

   /**
    * {@generated} A reference to the space on the side opposite the stiffener of the Structure Member.
    */
String SPACEOPPOSITESTIFFENER = "spaceOppositeStiffener";

	/**
	 * Set the second end point.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.POID} object.
	 * @param serviceId
	 *            a {@link java.lang.String} object.
	 */
	void setEndPoint2(POID rid, java.lang.String serviceId);

	/**
	 * Get the second end point.
	 *
	 * @return a {@link org.bradetia.binding.erm.Point} object.
	 */
	Point getEndPoint2();

	/**
	 * Get the first end point.
	 *
	 * @return a {@link org.bradetia.binding.erm.Point} object.
	 */
	Point getEndPoint1();

	/**
	 * Set the Connection of the second end.
	 *
	 * @param connection
	 *            a {@link org.bradetia.binding.POID} object.
	 */
	void setConnectionEnd2(POID<? extends ConnectionImplementation> connection);

	/**
	 * Set the space containing the stiffener.
	 *
	 * @param space
	 *            a {@link org.bradetia.binding.erm.Space} object.
	 */
	void setSpaceContainingStiffener(Space space);

	/**
	 * Set the Connection of the second end.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.POID} object.
	 * @param serviceId
	 *            a {@link java.lang.String} object.
	 */
	void setConnectionEnd2(POID rid, java.lang.String serviceId);

	/**
	 * Get the Connection of the second end.
	 *
	 * @return a {@link org.bradetia.binding.erm.ConnectionImplementation}
	 *         object.
	 */
	ConnectionImplementation getConnectionEnd2();

	/**
	 * Set the first end point.
	 *
	 * @param forPart
	 *            a {@link org.bradetia.binding.POID} object.
	 */
	void setEndPoint1(POID<? extends Point> forPart);

	/**
	 * Set the physical Parts.
	 *
	 * @param rid
	 *            a {@link java.util.Collection} object.
	 */
	void setPhysicalParts(Collection rid);

	/**
	 * Get the Connection of the first end.
	 *
	 * @return a {@link org.bradetia.binding.erm.ConnectionImplementation}
	 *         object.
	 */
	ConnectionImplementation getConnectionEnd1();

	/**
	 * Set the placement of the Structure Member.
	 */
	void setPosition(POID<? extends CoordinateSystem> rid);

	/**
	 * Get the plate material.
	 */
	Material getPlateMaterial();

	/**
	 * Get the physical Parts.
	 *
	 * @return a {@link java.util.Set} object.
	 */
	Set<SteelPart> getPhysicalParts();

	/**
	 * Get the reference to the space opposite the stiffener.
	 */
	Space getSpaceOppositeStiffener();

	/**
	 * Set the Stiffener Spacing if the Stiffeners are regularly spaced on the
	 * plate.(optional)
	 *
	 * @param stiffenerSpacing
	 *            the {@link org.bradetia.binding.erm.LengthMeasure} object.
	 */
	void setStiffenerSpacing(LengthMeasure stiffenerSpacing);

	/**
	 * Set the Connection of the first end.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.POID} object.
	 * @param serviceId
	 *            a {@link java.lang.String} object.
	 */
	void setConnectionEnd1(POID rid, java.lang.String serviceId);

	/**
	 * Get the flange material.
	 */
	Material getFlangeMaterial();

	/**
	 * Set the Connection of the second end.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.erm.ConnectionImplementation}
	 *            object.
	 */
	void setConnectionEnd2(ConnectionImplementation rid);

	/**
	 * Set the flange material.
	 *
	 * @param element
	 *            a {@link org.bradetia.binding.erm.Material} object.
	 *
	 */
	void setFlangeMaterial(Material element);

	/**
	 * Set the space containing the stiffener.
	 *
	 * @param space
	 *            a {@link org.bradetia.binding.POID} object.
	 */
	void setSpaceContainingStiffener(POID<? extends Space> space);

	/**
	 * Set the web material.
	 *
	 * @param element
	 *            a {@link org.bradetia.binding.POID} object.
	 * @param serviceId
	 *            a {@link java.lang.String} object.
	 */
	void setWebMaterial(POID element, java.lang.String serviceId);

	/**
	 * Set the cross section placement.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.POID} object.
	 * @param serviceId
	 *            a {@link java.lang.String} object.
	 */
	void setCrossSectionPlacement(POID rid, java.lang.String serviceId);

	/**
	 * Set the physical Parts.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.POID} object.
	 * @param serviceId
	 *            a {@link java.lang.String} object.
	 */
	void setPhysicalParts(POID rid, java.lang.String serviceId);

	/**
	 * Set the reference to the space opposite the stiffener.
	 *
	 * @param space
	 *            a {@link org.bradetia.binding.POID} object.
	 */
	void setSpaceOppositeStiffener(POID<? extends Space> space);

	/**
	 * Get the Stiffener Type if the Structure Member represents a single
	 * Stiffener.
	 */
	ProfileCrossSection getStiffenerType();

	/**
	 * Set the web material.
	 *
	 * @param element
	 *            a {@link org.bradetia.binding.POID} object.
	 */
	void setWebMaterial(POID<? extends Material> element);

	/**
	 * Set the plate material.
	 *
	 * @param element
	 *            a {@link org.bradetia.binding.POID} object.
	 * @param serviceId
	 *            a {@link java.lang.String} object.
	 */
	void setPlateMaterial(POID element, java.lang.String serviceId);

	/**
	 * Set the Stiffener Type.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.POID} object.
	 * @param serviceId
	 *            a {@link java.lang.String} object.
	 */
	void setStiffenerType(POID rid, java.lang.String serviceId);

	/**
	 * Get the space containing the stiffener.
	 *
	 * @return a {@link org.bradetia.binding.erm.Space} object.
	 */
	Space getSpaceContainingStiffener();

	/**
	 * Get the Stiffener spacing.
	 *
	 * @return a {@link org.bradetia.binding.erm.LengthMeasure} object.
	 */
	LengthMeasure getStiffenerSpacing();

	/**
	 * Set the second end point.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.erm.Point} object.
	 */
	void setEndPoint2(Point rid);

	/**
	 * Set the reference to the space opposite the stiffener.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.POID} object.
	 * @param serviceId
	 *            a {@link java.lang.String} object.
	 */
	void setSpaceOppositeStiffener(POID rid, java.lang.String serviceId);

	/**
	 * Set the plate thickness.
	 *
	 * @param rid
	 *            a {@link java.lang.Double} object.
	 */
	void setPlateThickness(Double rid);

	/**
	 * Set the web material.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.erm.Material} object.
	 */
	void setWebMaterial(Material rid);

	/**
	 * Set the placement of the Structure Member.
	 *
	 * @param rid
	 *            an identifier of type
	 *            {@link org.bradetia.binding.erm.CoordinateSystem}
	 */
	void setPosition(CoordinateSystem rid);

	/**
	 * Set the flange material.
	 *
	 * @param element
	 *            a {@link org.bradetia.binding.POID} object.
	 */
	void setFlangeMaterial(POID<? extends Material> element);

	/**
	 * Set the flange material.
	 *
	 * @param element
	 *            a {@link org.bradetia.binding.POID} object.
	 * @param serviceId
	 *            a {@link java.lang.String} object.
	 */
	void setFlangeMaterial(POID element, java.lang.String serviceId);

	/**
	 * Set the Connection of the first end.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.erm.ConnectionImplementation}
	 *            object.
	 */
	void setConnectionEnd1(ConnectionImplementation rid);

	/**
	 * Set the Stiffener Type.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.POID} object.
	 */
	void setStiffenerType(POID<? extends ProfileCrossSection> rid);

	/**
	 * Set the Connection of the first end.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.POID} object.
	 */
	void setConnectionEnd1(POID<? extends ConnectionImplementation> rid);

	/**
	 * Set the reference to the space opposite the stiffener.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.erm.Space} object.
	 */
	void setSpaceOppositeStiffener(Space rid);

	/**
	 * Set the first end point.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.erm.Point} object.
	 */
	void setEndPoint1(Point rid);

	/**
	 * Set the Stiffener spacing.
	 *
	 * @param value
	 *            a {@link java.lang.Double} object.
	 */
	void setStiffenerSpacing(Double value);

	/**
	 * Set the cross section placement.
	 *
	 * @param crossSectionCoordinateSystem
	 *            a {@link org.bradetia.binding.erm.CoordinateSystem} object.
	 */
	void setCrossSectionPlacement(CoordinateSystem crossSectionCoordinateSystem);

	/**
	 * Set the first end point.
	 */
	void setEndPoint1(POID rid, java.lang.String serviceId);

	/**
	 * Get the web material.
	 */
	Material getWebMaterial();

	/**
	 * Set the space containing the stiffener.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.POID} object.
	 * @param serviceId
	 *            a {@link java.lang.String} object.
	 */
	void setSpaceContainingStiffener(POID rid, java.lang.String serviceId);

	/**
	 * Set the placement of the Structure Member.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.POID} object.
	 * @param serviceId
	 *            a {@link java.lang.String} object.
	 */
	void setPosition(POID rid, java.lang.String serviceId);

	/**
	 * Get the plate thickness.
	 *
	 * @return a {@link org.bradetia.binding.erm.LengthMeasure} object.
	 */
	LengthMeasure getPlateThickness();

	/**
	 * Get the placement of the Structure Member.
	 *
	 * @return a {@link org.bradetia.binding.erm.CoordinateSystem} object.
	 */
	CoordinateSystem getPosition();

	/**
	 * Set the cross section placement.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.POID} object.
	 */
	void setCrossSectionPlacement(POID<? extends CoordinateSystem> rid);

	/**
	 * Get the cross section placement.
	 */
	CoordinateSystem getCrossSectionPlacement();

	/**
	 * Set the plate material.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.erm.Material} object.
	 */
	void setPlateMaterial(Material rid);

	/**
	 * Set the second end point.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.POID} object.
	 */
	void setEndPoint2(POID<? extends Point> rid);

	/**
	 * Set the plate thickness.
	 *
	 * @param thickness
	 *            a {@link org.bradetia.binding.erm.LengthMeasure} object.
	 */
	void setPlateThickness(LengthMeasure thickness);

	/**
	 * Set the Stiffener Type.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.erm.ProfileCrossSection} object.
	 */
	void setStiffenerType(ProfileCrossSection rid);

	/**
	 * Set the plate material.
	 *
	 * @param element
	 *            a {@link org.bradetia.binding.POID} object.
	 */
	void setPlateMaterial(POID<? extends Material> element);
}
