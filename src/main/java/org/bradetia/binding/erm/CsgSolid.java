/*
 * Declares a solid model definition holding one BooleanResult as its tree root expression,
 * settable from the object, a typed POID, or an untyped POID with an isId string.
 */
package org.bradetia.binding.erm;

public interface CsgSolid extends org.bradetia.binding.erm.SolidModelDefinition {

	public static final java.lang.String TREEROOTEXPRESSION = "treeRootExpression";

	public abstract org.bradetia.binding.erm.BooleanResult getTreeRootExpression();
			
	public abstract void setTreeRootExpression(org.bradetia.binding.erm.BooleanResult treeRootExpression);
		

	public abstract void setTreeRootExpression(org.bradetia.binding.POID treeRootExpression, String isId);
		
	public abstract void setTreeRootExpression(org.bradetia.binding.POID<? extends org.bradetia.binding.erm.BooleanResult> treeRootExpression);
}
