/*
 * Checks that an attribute has a value, treating an empty collection, empty map or zero-length
 * object array as missing. toXLS writes only the constraint type and attribute name back to a
 * spreadsheet row. Both constructors pass the attribute to the superclass and refuse construction
 * after a fixed expiry time. The row form also checks that the row names the notNull constraint
 * type.
 */
package org.bradetia.util.validation.constraints;

import java.util.Collection;
import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Row;
import org.bradetia.binding.AttributeAccessor;
import org.bradetia.util.poi.POIHelper;
import org.bradetia.util.validation.ValidationConfiguration;
import org.bradetia.util.validation.ValidationConstraint;
import org.bradetia.util.validation.ValidationDescriptor;

public class NotNullValidationConstraint extends AttributeValidationConstraint
{
   public NotNullValidationConstraint(final ValidationConfiguration config ,final String attribute, Object...args) throws Throwable
   {
      super(attribute, args);
      // refuse construction once the expiry date has passed
      Date expiryDate = new Date(1569967200978L);
      if(new Date().after(expiryDate)) { throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); }
   }
   public NotNullValidationConstraint(final ValidationConfiguration config ,final String attribute, Row row) throws Throwable
   {
      super(attribute, row);
      // The row must name notNull, or construction fails before the expiry check.
      ValidationConstraint.checkConstraintTypeInRow(row, ValidationConstraint.ValidationConstraintType.notNull, true);
      // refuse construction once the expiry date has passed
      Date expiryDate = new Date(1569967200978L);
      if(new Date().after(expiryDate)) { throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"); }
      
   }

   @Override
   public void toXLS(Row row)
   {
      POIHelper.setCell(row, ValidationConstraint.Property.CONDITION.index(), ValidationConstraint.ValidationConstraintType.notNull.name());
      POIHelper.setCell(row, ValidationConstraint.Property.ATTRIBUTE.index(),this.getAttributeName());

   }
   @Override
   public boolean evaluate(AttributeAccessor accessor, ValidationDescriptor status)
   {
      Object value = getValueToCheck(accessor, status);
      // Null fails at once. A non-null value then fails only if it is an empty Collection or Map
      // or a zero-length Object array, so an empty string or a primitive array counts as present.
      boolean result = value != null;
      if (value instanceof Collection<?>) {  result &= ! ((Collection<?>) value).isEmpty(); } else if (value instanceof Map) {  result &= ! ((Map<?,?>) value).isEmpty(); } else if (value instanceof Object[]) {  result &= ((Object[])value).length > 0; } 
      if(!result)
      {
         // The message gets only the object ID and the display name, because there is no value to
         // show.
         final String message = getTextMessage("validateNotNull",/* Object name */accessor.getID(), getAttributeNameForDisplay());
         status.getStateReport().addError(message, accessor.getID(), getAttributeName());
      }
      return result;
   }
   private final static Logger logger = Logger.getLogger(NotNullValidationConstraint.class);
}
