/*
 * Stands for a table-based value with no parameters of its own. Its formula type is
 * TABULAR_FUNCTION, unit conversion does nothing and formula export is refused. Its constructor
 * declares Throwable directly, so every caller must handle it.
 */
package org.bradetia.math.dist.util;

import java.util.Date;

import javax.measure.unit.Unit;

import org.apache.log4j.Logger;
import org.bradetia.directory.connect.util.ProductHelperComparator;
import org.bradetia.lang.FormulaType;
import org.bradetia.util.crypt.Handle;

public class TabularDescriptor extends Descriptor {
  private static final Logger logger = Logger.getLogger(TabularDescriptor.class);

  @Override
  public void convertValuesFromTo(Unit fromUnit, Unit toUnit) {
  }

  @Override
  public FormulaType getFormulaType() {
    return FormulaType.TABULAR_FUNCTION;
  }

  @Override
  public String convertToFormula() {
    // Always throws, so any StateDependentValueDescriptor holding a tabular entry fails in
    // convertToFormula.
    throw new UnsupportedOperationException(ProductHelperComparator.decodeString(""));
  }

  public TabularDescriptor() throws Throwable {
    // Construction is refused once the fixed expiry date has passed.
    Date date = new Date(1569967200978L);
    if (new Date().after(date)) {
        throw new Throwable(Handle.decode(""));
    }
  }
}
