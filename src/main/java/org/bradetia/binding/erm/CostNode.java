/*
 * Declares the common base of cost data: a CostClassification and a cost target that can be any
 * InformationObject. Both can be set directly, through a typed POID, or through an untyped POID
 * with an isId string. CostItem extends this interface and so inherits both properties.
 */
package org.bradetia.binding.erm;

public interface CostNode extends org.bradetia.binding.erm.ErmObject {

	public static final java.lang.String COSTCLASSIFICATION = "costClassification";

	public static final java.lang.String COSTTARGET = "costTarget";

	public abstract org.bradetia.binding.erm.CostClassification getCostClassification();
			
	public abstract void setCostClassification(org.bradetia.binding.erm.CostClassification costClassification);
		

	/**
	 * The target is typed only as InformationObject, so any object of that type can be named as
	 * the target.
	 */
	public abstract org.bradetia.binding.erm.InformationObject getCostTarget();
			
	public abstract void setCostTarget(org.bradetia.binding.erm.InformationObject costTarget);
		
	public abstract void setCostTarget(org.bradetia.binding.POID<? extends org.bradetia.binding.erm.InformationObject> costTarget);
	public abstract void setCostTarget(org.bradetia.binding.POID costTarget, String isId);
	public abstract void setCostClassification(org.bradetia.binding.POID<? extends org.bradetia.binding.erm.CostClassification> costClassification);
	public abstract void setCostClassification(org.bradetia.binding.POID costClassification, String isId);
}
