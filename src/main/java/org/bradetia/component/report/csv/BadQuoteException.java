package org.bradetia.component.report.csv;

/**
 * Unchecked, so callers of changeQuote need not catch it.
 */
public class BadQuoteException extends RuntimeException{

    public BadQuoteException() {
    }

    public BadQuoteException(String txt){
        super(txt);
    }
}
