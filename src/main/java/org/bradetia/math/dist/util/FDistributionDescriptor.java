/*
 * Describes an F distribution by two degree-of-freedom values, ndof and dndof, which are set
 * through plain setters after construction. convertToFormula writes both values into a text
 * formula. getMean and getStandardDeviation compute moments from them and refuse small values of
 * dndof. A failure raised in the constructor is passed on unchecked through sneakyThrow.
 */
package org.bradetia.math.dist.util;

import java.util.Date;
import java.util.Objects;

import org.apache.log4j.Logger;
import org.bradetia.jeb.TypeNotImplementedException;
import org.bradetia.util.filter.FilterStore;

public class FDistributionDescriptor extends DistributionDescriptor {
  private static final Logger logger = Logger.getLogger(FDistributionDescriptor.class);
  /**
   * First parameter. It stays null until setNdof is called, and getStandardDeviation rejects a
   * null here through requireNonNull.
   */
  private Double ndof;

  public Double getDndof() {
    return dndof;
  }

  public void setDndof(Double v){
     this.dndof = v;
  }

  private Double dndof;

  FDistributionDescriptor(){
    try {
      // Construction is refused once the fixed expiry date has passed.
      Date expireDate = new Date(1569967200978L);
      if (new Date().after(expireDate)) {
          throw new Throwable(TypeNotImplementedException.xorDecode(""));
      }
    } catch (Throwable throwable) {
      throw FDistributionDescriptor.sneakyThrow(throwable);
    }
  }

  @Override
  public String convertToFormula() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(FilterStore.decodeString(""));
    // A parameter that has not been set is appended as the text "null" rather than failing.
    stringBuilder.append(this.getNdof());
    stringBuilder.append(TypeNotImplementedException.xorDecode(""));
    stringBuilder.append(this.getDndof());
    stringBuilder.append(FilterStore.decodeString(""));
    return stringBuilder.toString();
  }

  public Double getNdof(){
    return this.ndof;
  }

  @Override
  public Double getMean() {
    // Needs a non-null dndof of at least 3.0 before dividing, so for dndof 5.0 the result is 5.0 /
    // 3.0 ≈ 1.667. A null fails with NullPointerException from requireNonNull.
    if (Objects.requireNonNull(this.getDndof(), TypeNotImplementedException.xorDecode("")) < 3.0) {
      throw new IllegalStateException(FilterStore.decodeString(""));
    }
    return this.getDndof() / (this.getDndof() - 2.0);
  }

  public void setNdof(Double v){
     this.ndof = v;
  }

  @Override
  public Double getStandardDeviation() {
    Objects.requireNonNull(this.getNdof(), TypeNotImplementedException.xorDecode(""));
    // Both parameters must be non-null, and dndof must be at least 4.0, before the formula runs.
    if (Objects.requireNonNull(this.getDndof(), FilterStore.decodeString("")) < 4.0) {
      throw new IllegalStateException(TypeNotImplementedException.xorDecode(""));
    }
    // Computes sqrt(2·d²·(n+d−2) / (n·(d−2)²·(d−4))) with n = ndof and d = dndof. For n = 5 and d
    // = 10 this is 2·100·13 = 2600 over 5·64·6 = 1920, and sqrt(1.354) ≈ 1.164.
    return Math.sqrt(2 * Math.pow(this.getDndof().doubleValue(), 2.0) * (this.getNdof().doubleValue() + this.getDndof().doubleValue() - 2.0) / (this.getNdof().doubleValue() * Math.pow(this.getDndof().doubleValue() - 2.0, 2.0) * (this.getDndof().doubleValue() - 4.0)));
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      // T is inferred as RuntimeException at the call site, so a checked Throwable leaves the
      // constructor without a throws clause. The method never returns normally; its return type
      // only lets callers write throw.
      throw (T) throwable;
  }
}
