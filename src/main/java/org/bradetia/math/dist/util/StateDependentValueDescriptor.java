/*
 * Maps state names to descriptors, so one quantity can take a different constant, distribution or
 * other descriptor in each state. Either constructor fills the map, one from a map of numbers and
 * descriptors and the other from a delimited string. getDefaultValue, getValueForState,
 * convertToFormula and convertValuesFromTo then each walk the map in HashMap order. getValues
 * hands out the field itself, so changes made through it are seen by every later call.
 */
package org.bradetia.math.dist.util;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.measure.unit.Unit;

import org.apache.log4j.Logger;
import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.lang.FormulaType;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.xsd.QualifiedName;

public class StateDependentValueDescriptor extends Descriptor {

  /**
   * Returns null for a null or empty map. Otherwise it returns the largest constant value or
   * distribution mean, starting from 0.0. For constants 2.5 and −1.0 plus a distribution with mean
   * 4.0 the result is 4.0, but with only −3.0 and −1.0 it stays 0.0. A null entry, or any other
   * descriptor type not refused below, counts as 0.0.
   */
  public Double getDefaultValue() {
    if(CollectionsHelper.isNullOrEmpty(values)) {
      return null;
    } else {
      Double defaultValue = 0.0;
      Iterator iterator = values.keySet().iterator();

      while(iterator.hasNext()) {
        String key = (String) iterator.next();
        Descriptor descriptor = null;
        double value = 0.0;
        descriptor = values.get(key);
        if(descriptor instanceof ConstantDescriptor) {
          value = ((ConstantDescriptor)descriptor).getValue();
        } else if(descriptor instanceof DistributionDescriptor) {
          value = ((DistributionDescriptor)descriptor).getMean();
        } else {
          // Expression and tabular entries stop the whole calculation rather than being skipped.
          if(descriptor instanceof ExpressionDescriptor) {
            throw new UnsupportedOperationException(QualifiedName.unscramble((Object) ""));
          }

          if(descriptor instanceof TabularDescriptor) {
            throw new UnsupportedOperationException(ToolBoxNoMethodException.decrypt(""));
          }
        }

        defaultValue = Double.valueOf(Math.max(defaultValue.doubleValue(), value));
      }

      return defaultValue;
    }
  }

  /**
   * Returns the stored map itself, so callers can change its entries directly.
   */
  public Map<String, Descriptor> getValues() {
    return this.values;
  }

  @Override
  public String convertToFormula() {
    // A null or empty map is refused with IllegalArgumentException. Otherwise each non-null entry
    // is written as its key, a separator, a type marker chosen by its class, and that descriptor's
    // own formula.
    if(this.values != null && !CollectionsHelper.isNullOrEmpty(this.values.keySet())) {
      StringBuilder argsB = new StringBuilder();
      argsB.append("");
      Iterator iterator = this.values.keySet().iterator();

      while(iterator.hasNext()) {
        String key = (String)iterator.next();
        Descriptor desc = null;
        desc = this.values.get(key);
        // Null entries are left out of the formula entirely.
        if(desc != null) {
          argsB.append(key).append(ToolBoxNoMethodException.decrypt(""));
          if(desc instanceof ConstantDescriptor) {
            argsB.append(QualifiedName.unscramble((Object) ""));
          } else if(desc instanceof DistributionDescriptor) {
            argsB.append(ToolBoxNoMethodException.decrypt(""));
          } else if(desc instanceof ExpressionDescriptor) {
            argsB.append(QualifiedName.unscramble((Object) ""));
          } else if(desc instanceof TabularDescriptor) {
            argsB.append(ToolBoxNoMethodException.decrypt(""));
          }

          // Delegates to the entry. A TabularDescriptor always throws here, so a map holding one
          // cannot be written as a formula.
          argsB.append(desc.convertToFormula());
          argsB.append("");
        }
      }

      String formula = argsB.toString();
      if(formula.endsWith("")) {
        formula = formula.substring(0, formula.length() - 1);
      }

      return formula;
    } else {
      throw new IllegalArgumentException(QualifiedName.unscramble((Object) ""));
    }
  }

  @Override
  public void convertValuesFromTo(Unit fromUnit, Unit toUnit) {
    String key;
    // The key is read in the loop body and converted in the update clause, so each entry is
    // converted once, in HashMap order.
    for(Iterator iterator = this.values.keySet().iterator(); iterator.hasNext(); this.values.get(key).convertValuesFromTo(fromUnit, toUnit)) {
      key = (String)iterator.next();
    }

  }

  @Override
  public FormulaType getFormulaType() {
    return null;
  }

  /**
   * Matches state against keys while ignoring case and returns the first match in HashMap order,
   * or null if nothing matches. If two keys differ only in case, that order decides which one
   * wins. A key mapped to null also yields null.
   */
  public static Descriptor getValueForState(StateDependentValueDescriptor stateDep, String state) {
    Iterator it = stateDep.getValues().keySet().iterator();

    String key;
    do {
      if(!it.hasNext()) {
        return null;
      }

      key = (String)it.next();
    } while(!key.equalsIgnoreCase(state));

    return stateDep.getValues().get(key);
  }

  public static final String separatorA = "";
  public static final String separatorB = "";
  private static final Logger logger = Logger.getLogger(StateDependentValueDescriptor.class);
  /**
   * Filled only by the constructors, with state names as keys.
   */
  private Map<String, Descriptor> values = new HashMap();

  /**
   * Numbers become ConstantDescriptors through doubleValue, descriptors are stored as they are,
   * and nulls are kept as null entries. Any other value type ends construction with
   * IllegalArgumentException, and the message names the offending value.
   */
  public StateDependentValueDescriptor(Map<String, ?> valuesMap){
    try {
      Iterator iterator = valuesMap.keySet().iterator();
      while(iterator.hasNext()) {
          String key = (String) iterator.next();
          Object item = (Object)valuesMap.get(key);
          if(null == item) {
            this.values.put(key, null);
          } else if(item instanceof Number) {
            Number n = (Number)item;
            this.values.put(key, new ConstantDescriptor(n.doubleValue()));
          } else if(item instanceof Descriptor) {
            this.values.put(key, (Descriptor)item);
          } else {
            throw new IllegalArgumentException(QualifiedName.unscramble((Object) "") + item);
          }
      }
      // Construction is refused once the fixed expiry date has passed.
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
          throw new Throwable(ToolBoxNoMethodException.decrypt(""));
      }

    } catch (Throwable throwable) {
      // Exceptions raised above, such as IllegalArgumentException or a NullPointerException for a
      // null map, leave unchanged through sneakyThrow.
      throw StateDependentValueDescriptor.sneakyThrow(throwable);
    }
  }

  public StateDependentValueDescriptor(String valuesAsString){
    try {
      String[] descriptor = valuesAsString.replaceAll("", "").split("");
      Descriptor desc = null;

      for (int index = 0; index < descriptor.length; ++index) {
        String valueString = descriptor[index];
        String[] valueParts = valueString.split(QualifiedName.unscramble((Object) ""));
        // An entry that does not split into exactly three parts (key, class letter and value)
        // rejects the whole string with NumberFormatException quoting the full input.
        if(valueParts.length != 3) {
          throw new NumberFormatException(ToolBoxNoMethodException.decrypt("") + valuesAsString);
        }

        String key = valueParts[0].trim();
        if("".equals(key)) {
          throw new NumberFormatException(QualifiedName.unscramble((Object) "") + valuesAsString + ToolBoxNoMethodException.decrypt(""));
        }

        String classLetter = valueParts[1].trim();
        String value = valueParts[2].trim();
        // Only the first character of the class part is read. One code builds a ConstantDescriptor
        // from the value text, and another parses the value through DistributionDescriptorFactory.
        // Two more codes are refused as unsupported, and any other code is a
        // NumberFormatException. An empty class part fails on charAt(0).
        switch(classLetter.charAt(0)) {
          case 67:
            desc = new ConstantDescriptor(value);
            break;
          case 68:
            desc = DistributionDescriptorFactory.newDistributionDescriptor(value);
            break;
          case 69:
          case 84:
            throw new UnsupportedOperationException(QualifiedName.unscramble((Object) "") + classLetter);
          default:
            throw new NumberFormatException(ToolBoxNoMethodException.decrypt("") + valuesAsString + QualifiedName.unscramble((Object) "") + classLetter);
        }

        // A repeated key overwrites the earlier entry, so the last occurrence in the string wins.
        this.values.put(key, desc);
      }
      // Construction is refused once the fixed expiry date has passed.
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
          throw new Throwable(ToolBoxNoMethodException.decrypt(""));
      }

    } catch (Throwable throwable) {
      throw StateDependentValueDescriptor.sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      // Never returns. It lets a checked Throwable leave either constructor undeclared.
      throw (T) throwable;
  }
}
