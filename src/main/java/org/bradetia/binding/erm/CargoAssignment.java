package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

/**
 * Links a Cargo to a CargoPosition within an AssignmentType context and holds the weight allocated
 * there. Cargo, position and allocated weight can each be set from an object, a typed POID, or a
 * POID plus a property name.
 */
public interface CargoAssignment extends ErmObject {

	/**
	 * Each string equals the property name of its accessor pair, so renaming an accessor means
	 * changing its string too.
	 */
	String CARGO = "cargo";
	String POSITION = "position";
	String ASSIGNMENTCONTEXT = "assignmentContext";
	String ALLOCATEDWEIGHT = "allocatedWeight";

	void setCargo(POID<? extends Cargo> cargo);

	/**
	 * set instructions with weight and centre of gravity multiplied by the factional allocation
	 */
	WeightAndCentreOfGravity getAllocatedWeight();

	AssignmentType getAssignmentContext();

	CargoPosition getPosition();

	void setCargo(POID poid, String propertyName);

	/**
	 * where the cargo is to be allocated within the assignment context
	 */
	void setPosition(POID<? extends CargoPosition> position);

	void setAllocatedWeight(POID poid, String propertyName);

	/**
	 * set instructions with weight and centre of gravity multiplied by the factional allocation
	 */
	void setAllocatedWeight(POID<? extends WeightAndCentreOfGravity> allocatedWeight);

	void setAssignmentContext(AssignmentType assignmentContext);

	/**
	 * where the cargo is to be allocated within the assignment context
	 */
	void setPosition(CargoPosition position);

	/**
	 * set instructions with weight and centre of gravity multiplied by the factional allocation
	 */
	void setAllocatedWeight(WeightAndCentreOfGravity allocatedWeight);

	void setPosition(POID poid, String propertyName);

	Cargo getCargo();

	void setCargo(Cargo cargo);
}
