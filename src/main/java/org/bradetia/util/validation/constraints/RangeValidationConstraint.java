/*
 * Checks that a numeric attribute lies within a NumberRange, each of whose bounds may be absent.
 * The range comes from a given range object, from a spreadsheet cell parsed by NumericRange.parse,
 * or from lower and upper arguments. The getters expose the stored range and its bounds, and toXLS
 * writes the range's text form back to a row. evaluate tests the value against each bound that is
 * set and adds one error to the descriptor's state report when either bound is crossed.
 */
package org.bradetia.util.validation.constraints;

import java.text.ParseException;
import java.util.Date;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Row;
import org.bradetia.binding.AttributeAccessor;
import org.bradetia.jdict.PackageExporter;
import org.bradetia.lang.NumericRange;
import org.bradetia.lang.NumberRange;
import org.bradetia.message.RequestHandle;
import org.bradetia.util.logical.LogicalOperator;
import org.bradetia.util.logical.LogicalTerm;
import org.bradetia.util.poi.POIHelper;
import org.bradetia.util.validation.ValidationConfiguration;
import org.bradetia.util.validation.ValidationConstraint;
import org.bradetia.util.validation.ValidationDescriptor;

public class RangeValidationConstraint extends AttributeValidationConstraint
{
   public RangeValidationConstraint(String attribute, String name, NumberRange numberRange) throws Throwable
   {
      super(attribute, name);
      this.numberRange = numberRange;
      // refuse construction once the expiry date has passed
      Date expiryDate = new Date(1569967200978L);
      if(new Date().after(expiryDate)) { throw new Throwable(PackageExporter.decode("")); }
   }

   public RangeValidationConstraint(ValidationConfiguration config , final String attribute, Row row)
   {
      super(attribute, row);
      try
      {
         // The row must name the range constraint type before the range cell is read.
         ValidationConstraint.checkConstraintTypeInRow(row, ValidationConstraint.ValidationConstraintType.range, true);
         String rangeValue = POIHelper.getValueFromCell(row.getCell(ValidationConstraint.Property.RANGE.index()));
         NumberRange range;
         try
         {
            // Text that NumericRange cannot parse becomes an IllegalArgumentException wrapping the
            // ParseException, and the outer catch rethrows it unchanged.
            range = NumericRange.parse(rangeValue);
         } catch(ParseException e)
         {

            throw new IllegalArgumentException(e);
         }
         numberRange = range;
         // refuse construction once the expiry date has passed
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) { throw new Throwable(PackageExporter.decode("")); }
      } catch(Throwable thrown)
      {
         // Any failure, checked or unchecked, leaves the constructor as the original exception.
         throw sneakyThrow(thrown);
      }
   }
   public RangeValidationConstraint(ValidationConfiguration config,final String attribute, Object...args) throws Throwable
   {
      super(attribute, args);
      // Arguments 1 and 2 are the required lower and upper bounds, passed to NumericRange as they
      // are.
      Object lower = getAttributeFromArray(args, 1, "min", Object.class, false);
      Object upper = getAttributeFromArray(args, 2, "max", Object.class, false);
      this.numberRange = new NumericRange(lower, upper);
      // refuse construction once the expiry date has passed
      Date expiryDate = new Date(1569967200978L);
      if(new Date().after(expiryDate)) { throw new Throwable(RequestHandle.decode((Object) "")); }
   }


   @Override
   public void toXLS(Row row)
   {
      POIHelper.setCell(row, ValidationConstraint.Property.CONDITION.index(), ValidationConstraint.ValidationConstraintType.range.name());
      POIHelper.setCell(row, ValidationConstraint.Property.ATTRIBUTE.index(), getAttributeName());
      POIHelper.setCell(row, ValidationConstraint.Property.RANGE.index(), getNumberRange().toString());
   }

   /**
    * @return the numberRange
    */
   public NumberRange getNumberRange()
   {
      return numberRange;
   }

   /**
    * @return the lower
    */
   public Number getLowerBound()
   {
      // Bounds come from the stored range on every call, and a null bound makes evaluate skip that
      // side.
      return numberRange.getLowerBound();
   }

   /**
    * @return the upper
    */
   public Number getUpperBound()
   {
      return numberRange.getUpperBound();
   }

   @Override
   public String toString()
   {
      StringBuilder b = new StringBuilder().append(super.toString()).append(RequestHandle.decode((Object) "")).append(numberRange);
      return b.toString();
   }

   @Override
   public boolean evaluate(AttributeAccessor accessor, ValidationDescriptor status)
   {
      Object value = getValueToCheck(accessor, status);
      // A missing value passes, so this constraint only limits values that are present.
      if(value == null) { return true; }
      boolean lowerError = false;
      boolean upperError = false;
      // Both bounds are inclusive: with lower 1 and upper 10, the values 1 and 10 pass, 0 fails on
      // the lower bound and 11 fails on the upper one.
      lowerError = getLowerBound() !=null && LogicalTerm.eval(value, LogicalOperator.LESS, getLowerBound());
      upperError = getUpperBound() !=null && LogicalTerm.eval(value, LogicalOperator.GREATER, getUpperBound());
      // Either side failing gives a single error, and its message shows the whole range text
      // rather than naming which bound was crossed.
      boolean error = lowerError | upperError;
      
      if(error)
      {
         final String message = getTextMessage("",/* Object name */accessor.getID(),
               getAttributeNameForDisplay(), value, getNumberRange().toString());
         status.getStateReport().addError(message, accessor.getID(), getAttributeName());
      }
      return !error;
   }

   /**
    * Rethrows any throwable without declaring it.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
   {
      // The unchecked cast lets checked throwables escape without a throws clause.
      throw (T) thrown;
   }

   private final NumberRange numberRange;
   private static final Logger logger = Logger.getLogger(RangeValidationConstraint.class);
}
