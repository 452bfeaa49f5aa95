/*
 * Checks that an attribute value is at least a configured minimum. The check is built from a
 * spreadsheet row or from an argument array, and toXLS writes it back to a row. The minimum is
 * stored as given: a number from a numeric cell, text otherwise. evaluate compares through
 * LogicalTerm.eval with GREATER_OR_EQUAL and adds an error to the descriptor's state report when
 * the comparison fails.
 */
package org.bradetia.util.validation.constraints;

import java.util.Date;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.bradetia.binding.AttributeAccessor;
import org.bradetia.jeb.AttributeRecord;
import org.bradetia.util.logical.LogicalOperator;
import org.bradetia.util.logical.LogicalTerm;
import org.bradetia.util.poi.POIHelper;
import org.bradetia.util.validation.ValidationConfiguration;
import org.bradetia.util.validation.ValidationConstraint;
import org.bradetia.util.validation.ValidationDescriptor;
import org.bradetia.xsd.QualifiedName;

public class MinValidationConstraint extends AttributeValidationConstraint
{
   public MinValidationConstraint(ValidationConfiguration config, final String attribute, Row row)
   {
      super(attribute, row);
      try
      {
         ValidationConstraint.checkConstraintTypeInRow(row, ValidationConstraint.ValidationConstraintType.min, true);
         // The range cell is read without a null check. A numeric cell yields a double and any
         // other cell its string value, and LogicalTerm is left to compare either kind.
         Cell c = row.getCell(ValidationConstraint.Property.RANGE.index());
         if(c.getCellTypeEnum() == CellType.NUMERIC)
         {
            this.minValue = c.getNumericCellValue();
         } else
         {
            this.minValue = c.getStringCellValue();
         }
         // refuse construction once the expiry date has passed
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) { throw new Throwable(QualifiedName.decode((Object) "")); }
      } catch(Throwable thrown)
      {
         // Any failure is rethrown unchanged, without wrapping.
         throw sneakyThrow(thrown);
      }
   }

   public MinValidationConstraint(ValidationConfiguration config ,final String attribute, Object...args) throws Throwable
   {
      super(attribute, args);
      // Argument 1 holds the required minimum, stored without conversion.
      this.minValue = getAttributeFromArray(args, 1, "min", Object.class,false);
      // refuse construction once the expiry date has passed
      Date expiryDate = new Date(1569967200978L);
      if(new Date().after(expiryDate)) { throw new Throwable(QualifiedName.decode((Object) "")); }
   }

   @Override
   public void toXLS(Row row)
   {
      POIHelper.setCell(row, ValidationConstraint.Property.CONDITION.index(), ValidationConstraint.ValidationConstraintType.min.name());
      POIHelper.setCell(row, ValidationConstraint.Property.ATTRIBUTE.index(), getAttributeName());
      POIHelper.setCell(row, ValidationConstraint.Property.RANGE.index(), getMinValue());
   }

   /**
    * @return the minValue
    */
   public Object getMinValue()
   {
      return minValue;
   }

   @Override
   public String toString()
   {
      StringBuilder b = new StringBuilder().append(super.toString()).append(AttributeRecord.decode("")).append(minValue);
      return b.toString();
   }

   @Override
   public boolean evaluate(AttributeAccessor accessor, ValidationDescriptor status)
   {
      Object value = getValueToCheck(accessor, status);
      // A missing value passes, so this constraint by itself never demands that a value be
      // present.
      if(value == null) { return true; }
      // Equality passes: with minimum 5, value 5 passes and 4 fails.
      boolean result = LogicalTerm.eval(value, LogicalOperator.GREATER_OR_EQUAL, getMinValue());
      if(!result)
      {
         final String message = getTextMessage("",/* Object name */accessor.getID(),
               getAttributeNameForDisplay(), value, getMinValue());
         status.getStateReport().addError(message, accessor.getID(), getAttributeName());
      }
      return result;
   }

   /**
    * Rethrows any throwable without declaring it.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
   {
      // The unchecked cast lets a checked throwable escape without being declared.
      throw (T) thrown;
   }

   private final Object minValue;

   private static final Logger logger = Logger.getLogger(MinValidationConstraint.class);
}
