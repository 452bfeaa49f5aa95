/*
 * Checks that a collection-valued attribute holds at least a given number of elements. The check
 * is built either from a spreadsheet row or from an argument array, and toXLS writes it back to a
 * row. Both constructors keep the raw count as minCount, convert it once through parseMinCount
 * into minimum, and resolve an optional target type through ValidationConfiguration.findClass and
 * selectTargetType. evaluate compares the current value's size against minimum, and also the new
 * value's size while a value change is under way. It records an error in the descriptor's state
 * report when neither size reaches minimum.
 */
package org.bradetia.util.validation.constraints;

import java.text.ParseException;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.bradetia.binding.AttributeAccessor;
import org.bradetia.dataset.DatasetException;
import org.bradetia.util.NumberHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.poi.POIHelper;
import org.bradetia.util.rmi.LicenseException;
import org.bradetia.util.validation.ValidationConfiguration;
import org.bradetia.util.validation.ValidationConstraint;
import org.bradetia.util.validation.ValidationDescriptor;

public class MinCountValidationConstraint extends AttributeValidationConstraint
{
   public MinCountValidationConstraint(ValidationConfiguration config, String attribute, Row row)
   {
      super(attribute, row);
      try
      {
         // The row must name the minCount constraint type, and this is checked before any cell is
         // read.
         ValidationConstraint.checkConstraintTypeInRow(row, ValidationConstraint.ValidationConstraintType.minCount, true);
         final String targetTypeName = POIHelper.getValueFromCell(row.getCell(ValidationConstraint.Property.TARGET_TYPE.index()));
         // A missing or empty target type cell leaves targetType null, so evaluate shows an empty
         // target name and toXLS writes no target cell.
         final Set indicatedTargetType = StringHelper.isNullOrEmpty(targetTypeName) ? null : ValidationConfiguration.findClass(targetTypeName);
         this.targetType = indicatedTargetType == null ? null : selectTargetType(indicatedTargetType);

         final Cell countCell = row.getCell(ValidationConstraint.Property.RANGE.index());
         if(countCell == null) { throw new IllegalArgumentException(LicenseException.decode("")); }
         // A numeric cell is truncated to an int and kept as text, so 3.7 becomes "3"; a text cell
         // is kept as it is, but an empty one is rejected.
         if(countCell.getCellTypeEnum() == CellType.NUMERIC)
         {
            double numericCount = countCell.getNumericCellValue();
            this.minCount = "" + (int)numericCount;
         } else
         {
            if(countCell.getStringCellValue().isEmpty())
            {
               throw new IllegalArgumentException(DatasetException.decode(""));
            }
            this.minCount =countCell.getStringCellValue();
         }
         // Parsing here means a count that is not a number, or is negative, fails construction
         // rather than later evaluation.
         minimum = parseMinCount();

         // refuse construction once the expiry date has passed
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) { throw new Throwable(LicenseException.decode("")); }
      } catch(Throwable thrown)
      {
         // Any failure, checked or unchecked, is rethrown unchanged rather than wrapped, so
         // callers see the original exception type.
         throw sneakyThrow(thrown);
      }
   }

   public MinCountValidationConstraint(ValidationConfiguration config, String attribute ,Object...args)
   {
      super(attribute, args);
      try
      {
         // Argument 1 is the required count. Argument 2 is an optional target type, given either
         // as a Class, whose simple name is looked up, or as any other object, whose toString is
         // looked up.
         this.minCount = getAttributeFromArray(args, 1, DatasetException.decode(""), Object.class, false);
         minimum = parseMinCount();
         Object targetType = getAttributeFromArray(args, 2, LicenseException.decode(""), Object.class, true);
         String targetName = targetType == null ? null : targetType instanceof Class ? ((Class)targetType).getSimpleName() : targetType.toString();
         if(StringHelper.isNotEmpty(targetName))
         {
            Set selectedTypes = ValidationConfiguration.findClass(targetName);
            this.targetType = selectTargetType(selectedTypes);
         } else this.targetType = null;
         // refuse construction once the expiry date has passed
         Date expiryDate = new Date(1569967200978L);
         if(new Date().after(expiryDate)) { throw new Throwable(DatasetException.decode("")); }
      } catch(Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * @return the targetType
    */
   public Class getTargetType()
   {
      return targetType;
   }

   @Override
   public void toXLS(Row row)
   {
      POIHelper.setCell(row, ValidationConstraint.Property.CONDITION.index(), ValidationConstraint.ValidationConstraintType.minCount.name());
      POIHelper.setCell(row, ValidationConstraint.Property.ATTRIBUTE.index(), getAttributeName());
      if(getTargetType() != null) POIHelper.setCell(row, ValidationConstraint.Property.TARGET_TYPE.index(), getTargetType().getSimpleName());
      POIHelper.setCell(row, ValidationConstraint.Property.RANGE.index(), getMinCount());
   }

   /**
    * @return the minCount
    */
   public Object getMinCount()
   {
      return minCount;
   }

   private final Object minCount;

   private final Number minimum;

   @Override
   public String toString()
   {
      StringBuilder b = new StringBuilder().append(super.toString()).append(DatasetException.decode("")).append(minCount).append(LicenseException.decode(""))
            .append(targetType).append(DatasetException.decode("")).append(minimum);
      return b.toString();
   }

   @Override
   public boolean evaluate(AttributeAccessor accessor, ValidationDescriptor status)
   {

      // The checked value is cast to a collection, so an attribute holding anything else fails
      // here with ClassCastException.
      Collection<?> value = (Collection<?>)getValueToCheck(accessor, status);
      Class<?> targetType = getTargetType();
      boolean present = false;
      // The new value's size is considered only during a value change; otherwise size stays null.
      Collection<?> newState = status.isValueChange() ? (Collection<?>)status.getNewValue() : null;
      Integer size = newState == null ? null : newState.size();
      // With no current value the result rests on the new value alone: with minimum 2, a new
      // collection of 3 elements passes, and having no new value fails.
      if(value == null)
      {
         present = (size == null ? false : true);
         if(size != null) { present = size.intValue() >= minimum.intValue(); }
      } else
      {
         int intSize = value.size();
         // The current size is tried first and the new size only when the current one falls short,
         // so either one reaching minimum is enough: current 1, new 2 and minimum 2 passes.
         present |= intSize >= minimum.intValue();
         if(!present && size != null)
         {
            present = size >= minimum.intValue();
         }
      }
      if(!present)
      {
         String targetName = targetType == null ? "" : targetType.getSimpleName();
         // A trailing suffix on the target's simple name is trimmed before the name goes into the
         // message.
         if(targetName.endsWith(DatasetException.decode("")))
         {
            targetName = targetName.substring(0, targetName.indexOf(LicenseException.decode("")));
         }
         final String message = getTextMessage("",/* Object name */accessor.getID(),
               getAttributeNameForDisplay(), targetName, getMinCount());
         status.getStateReport().addError(message, accessor.getID(), getAttributeName());
      }
      return present;
   }

   /**
    * @throws IllegalStateException if the minimum count is not a number
    * @throws IllegalArgumentException if the minimum count is negative
    */
   private Number parseMinCount()
   {
      final Number newMinimum ;
      try
      {
         // NumberHelper.valueOf must yield a Number; a parse failure or a result of another type
         // becomes IllegalStateException. A negative value throws IllegalArgumentException, which
         // the multi-catch does not catch and so passes straight out: "-1" fails that way.
         newMinimum = Number.class.cast(NumberHelper.valueOf(minCount));
         if(newMinimum.intValue() < 0) { throw new IllegalArgumentException(LicenseException.decode("")); }
      } catch(ParseException | ClassCastException e)
      {
         throw new IllegalStateException(DatasetException.decode(""), e);
      }
      return newMinimum;
   }

   /**
    * Rethrows any throwable without declaring it.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
   {
      // T is inferred as an unchecked type at the call site, which lets checked throwables leave
      // methods that declare none. The RuntimeException return type only lets callers write "throw
      // sneakyThrow(...)".
      throw (T) thrown;
   }

   private final Class targetType;
   private static final Logger logger = Logger.getLogger(MinCountValidationConstraint.class);
}
