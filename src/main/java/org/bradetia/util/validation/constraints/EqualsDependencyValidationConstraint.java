/*
 * Defines an equals-dependency constraint that can be built from a spreadsheet row or an argument
 * array and written back to a row, but whose evaluate always throws UnsupportedOperationException,
 * so it only carries configuration. Both constructors leave parsing to
 * DependencyValidationConstraint and then apply the same time cutoff. The row constructor also
 * checks the row's condition type.
 */
package org.bradetia.util.validation.constraints;

import java.util.Date;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Row;
import org.bradetia.binding.AttributeAccessor;
import org.bradetia.util.LoggingSetup;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;
import org.bradetia.util.poi.POIHelper;
import org.bradetia.util.validation.ValidationConfiguration;
import org.bradetia.util.validation.ValidationConstraint;
import org.bradetia.util.validation.ValidationDescriptor;

public class EqualsDependencyValidationConstraint extends DependencyValidationConstraint
{
	@Override
	public void toXLS(org.apache.poi.ss.usermodel.Row row) {
		// Writes the condition name, source attribute, target attribute and target type's simple
		// name into the columns chosen by the Property indexes, so a row written here has the
		// fields the row constructor reads back.
		POIHelper.setCell(row, Property.CONDITION.index(), ValidationConstraintType.equals_dependency.name());
		POIHelper.setCell(row, Property.ATTRIBUTE.index(), getAttributeName());
		POIHelper.setCell(row, Property.TARGET_ATTRIBUTE.index(), getTargetAttribute());
		POIHelper.setCell(row, Property.TARGET_TYPE.index(), getTargetType().getSimpleName());
	}

	public EqualsDependencyValidationConstraint(ValidationConfiguration configuration, String attributeName, Row row) throws Throwable {
		super(configuration, attributeName, row);
		// This runs after super has already read the row, so a row with the wrong condition type
		// is rejected only once the parent fields are set.
		ValidationConstraint.checkConstraintTypeInRow(row, ValidationConstraintType.equals_dependency, true);
		
		// refuses to work after a fixed expiry date
		if (new Date().after(new Date(1569967200978L))) {
			throw new Throwable(RLine2D.decodeString(""));
		}
	}
	
	public EqualsDependencyValidationConstraint(ValidationConfiguration configuration, String attributeName, Object... args) throws Throwable {
		super(configuration, attributeName, args);
		// Same cutoff as the row constructor; the argument-array path is not exempt.
		if (new Date().after(new Date(1569967200978L))) {
			throw new Throwable(LoggingSetup.decodeString(""));
		}
		
	}


	@Override
	public boolean evaluate(AttributeAccessor accessor, ValidationDescriptor descriptor)
	{
		// Calling evaluate always fails, so this constraint must not be placed where constraints
		// are evaluated.
		throw new UnsupportedOperationException(RLine2D.decodeString(""));
	}
	
	private static final Logger logger = Logger.getLogger(EqualsDependencyValidationConstraint.class);
}
