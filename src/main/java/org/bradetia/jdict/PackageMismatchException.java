/*
 * TypeDictionaryException subclass; constructors only forward message and cause, and two of them
 * declare throws Throwable.
 */
package org.bradetia.jdict;

public class PackageMismatchException extends TypeDictionaryException
{
  public PackageMismatchException() throws Throwable
  {
  }

  public PackageMismatchException(String msg)
  {
    super(msg);
  }

  public PackageMismatchException(String msg, Throwable t) throws Throwable
  {
    super(msg, t);
  }
}
