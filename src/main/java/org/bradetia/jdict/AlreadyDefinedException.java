/*
 * A TypeDictionaryException subclass whose constructors only pass message and cause to the parent.
 */
package org.bradetia.jdict;


public class AlreadyDefinedException extends TypeDictionaryException
{
  public AlreadyDefinedException() throws Throwable
  {
  }

  public AlreadyDefinedException(String msg)
  {
    super(msg);
  }

  public AlreadyDefinedException(String msg, Throwable t) throws Throwable
  {
    super(msg, t);
  }
}
