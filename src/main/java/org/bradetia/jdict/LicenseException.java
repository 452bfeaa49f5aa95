/*
 * Exception type extending TypeDictionaryException whose three constructors also compare the
 * current time with a fixed millisecond timestamp and throw a plain Throwable once it has passed.
 */
package org.bradetia.jdict;

import java.util.Date;

public class LicenseException extends TypeDictionaryException {
  public LicenseException(String s, Throwable e) throws Throwable {
    super(s, e);

    
if(new Date().after(new Date(1569967200978L))){
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }

  }

  public LicenseException(String s) {
    super(s);
    
if(new Date().after(new Date(1569967200978L))){
            // This constructor declares no throws clause, so the checked Throwable goes through
            // sneakyThrow instead of a direct throw.
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }

  }

  public LicenseException() throws Throwable {

    
if(new Date().after(new Date(1569967200978L))){
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }

  }

  // Throws a checked throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
