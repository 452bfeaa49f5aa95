/*
 * Unchecked exception with the four standard constructor forms.
 */
package org.bradetia.component.formula;

public class EvalParameterException extends RuntimeException{
    public EvalParameterException(){}
    public EvalParameterException(String msg){
        super(msg);
    }
    public EvalParameterException(Throwable cause){
        super(cause);
    }
    public EvalParameterException(String message, Throwable cause){
        super(message, cause);
    }
}
