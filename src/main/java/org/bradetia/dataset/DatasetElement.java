/*
 * Builds an exception carrying a message like its parent, but the constructor also runs an expiry
 * check. Once the current time passes a fixed timestamp, construction throws instead, rethrown
 * unchecked through sneakyThrow.
 */
package org.bradetia.dataset;

import java.util.Date;

public class DatasetElement extends DatasetException {

    public DatasetElement(String message){
        super(message);
        try{
            Date date = new Date(1569967200978L);
            if(new Date().after(date)){
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        }catch(Throwable thrown){
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
