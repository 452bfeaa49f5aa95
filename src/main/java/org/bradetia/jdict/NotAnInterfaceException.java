package org.bradetia.jdict;

/**
 * Type dictionary exception; the no-argument form carries no message.
 */
public class NotAnInterfaceException extends TypeDictionaryException
{
  public NotAnInterfaceException()
  {
  }

  public NotAnInterfaceException(String msg)
  {
    super(msg);
  }

  public NotAnInterfaceException(String msg, Throwable t)
  {
    super(msg, t);
  }
}
