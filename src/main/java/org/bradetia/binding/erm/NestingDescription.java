/*
 * Describes a nesting activity as a production-preparation description. It covers a geometric
 * constraint, the nominal material and thickness, a batch size, and a list of NestingControl
 * entries. Each of those entries names its own Part through forObject.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface NestingDescription extends ProductionPrepActivityDescription {

	public static final String GEOMETRICCONSTRAINT="geometricConstraint";
	public GeometricNestingConstraintType getGeometricConstraint();
	public void setGeometricConstraint(GeometricNestingConstraintType value);

	public static final String NOMINALMATERIAL="nominalMaterial";
	public Material getNominalMaterial();
	public void setNominalMaterial(Material value);
	public void setNominalMaterial(POID<? extends Material> value);
	public void setNominalMaterial(POID value, String classId);

	public static final String NOMINALTHICKNESS="nominalThickness";
	public LengthMeasure getNominalThickness();
	public void setNominalThickness(LengthMeasure value);
	public void setNominalThickness(Double value);

	/**
	 * Integer rather than int, so the batch size can be null.
	 */
	public static final String BATCHSIZE="batchSize";
	public Integer getBatchSize();
	public void setBatchSize(Integer value);

	public static final String CONTROL="control";
	public List<NestingControl> getControl();
	/**
	 * The raw Collection is untyped here, while getControl() reports List<NestingControl>.
	 */
	public void setControl(Collection value);
	public void setControl(POID value, String classId);

}
