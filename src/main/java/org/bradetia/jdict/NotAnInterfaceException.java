/*
 * TypeDictionaryException subclass; the no-arg and cause constructors declare throws Throwable, so
 * callers must handle Throwable.
 */
package org.bradetia.jdict;

public class NotAnInterfaceException extends TypeDictionaryException
{
  public NotAnInterfaceException() throws Throwable
  {
  }

  public NotAnInterfaceException(String msg)
  {
    super(msg);
  }

  public NotAnInterfaceException(String msg, Throwable t) throws Throwable
  {
    super(msg, t);
  }
}
