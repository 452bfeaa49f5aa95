/*
 * Extends a product structure node with the hull-form data of a moulded form. This covers volumes
 * and areas as measures, references to geometry, parameters and symmetry, and two collection
 * properties. Single references can be set from an object, a typed POID, or a raw POID with a
 * class id. Collection properties are set from a raw Collection but read back as typed lists.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface MouldedFormStructureNode extends ProductStructureNode {

	public static final String TYPEX="typeX";
	public SystemFunctionType getTypeX();
	public void setTypeX(SystemFunctionType value);

	public static final String DISPLACEMENT="displacement";
	public VolumeMeasure getDisplacement();
	public void setDisplacement(VolumeMeasure value);
	/**
	 * The Double overloads of the measure properties supply a bare number, with no unit named at
	 * this interface.
	 */
	public void setDisplacement(Double value);

	public static final String WETTEDDISPLACEMENT="wettedDisplacement";
	public VolumeMeasure getWettedDisplacement();
	public void setWettedDisplacement(VolumeMeasure value);
	public void setWettedDisplacement(Double value);

	public static final String SHAPE="shape";
	public Geometry getShape();
	public void setShape(Geometry value);
	public void setShape(POID<? extends Geometry> value);
	public void setShape(POID value, String classId);

	public static final String WETTEDSURFACEAREA="wettedSurfaceArea";
	public AreaMeasure getWettedSurfaceArea();
	public void setWettedSurfaceArea(AreaMeasure value);
	public void setWettedSurfaceArea(Double value);

	public static final String SURFACEAREA="surfaceArea";
	public AreaMeasure getSurfaceArea();
	public void setSurfaceArea(AreaMeasure value);
	public void setSurfaceArea(Double value);

	public static final String PARAMETERS="parameters";
	public ParameterSet getParameters();
	public void setParameters(ParameterSet value);
	public void setParameters(POID<? extends ParameterSet> value);
	public void setParameters(POID value, String classId);

	/**
	 * Unlike shape, which accepts any Geometry, this slot is restricted to SurfaceGeometry, the
	 * type MouldedFormSurface extends.
	 */
	public static final String MOULDEDSURFACE="mouldedSurface";
	public SurfaceGeometry getMouldedSurface();
	public void setMouldedSurface(SurfaceGeometry value);
	public void setMouldedSurface(POID<? extends SurfaceGeometry> value);
	public void setMouldedSurface(POID value, String classId);

	public static final String SYMMETRY="symmetry";
	public Symmetry getSymmetry();
	public void setSymmetry(Symmetry value);
	public void setSymmetry(POID<? extends Symmetry> value);
	public void setSymmetry(POID value, String classId);

	public static final String OFFSETPOINTS="offsetPoints";
	/**
	 * The result is a list of lists, so each inner list is its own sequence of MouldedFormPoint
	 * entries.
	 */
	public List<List<MouldedFormPoint>> getOffsetPoints();
	/**
	 * The raw Collection is not type-checked by the compiler, although the getter reports
	 * List<List<MouldedFormPoint>>.
	 */
	public void setOffsetPoints(Collection value);
	public void setOffsetPoints(POID value, String classId);

	public static final String BOUNDARY="boundary";
	/**
	 * Elements are InfoObjRefOrMfc, and MouldedFormCurve implements that interface, so
	 * moulded-form curves can be listed here.
	 */
	public List<InfoObjRefOrMfc> getBoundary();
	public void setBoundary(Collection value);
	public void setBoundary(POID value, String classId);

}
