package org.bradetia.component.formula.compiler;

import java.util.Date;

/**
 * An exception raised as a consequence of an earlier {@link ExcelException}.
 */
public class ExcelSubsequentException extends ExcelException {

  public ExcelSubsequentException(ExcelException cause) {
    super(cause);
    // refuses to work once the licence expiry date has passed
    try {
      Date expiry = new Date( 1569967200978L);
      if ( new Date().after( expiry))
        throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!");
    }
    catch ( Throwable thrown) {
      throw sneakyThrow( thrown);
    }
  }

  /**
   * Rethrows any throwable without declaring it.
   */
  @SuppressWarnings( "unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown) throws T {
    throw (T) thrown;
  }
}
