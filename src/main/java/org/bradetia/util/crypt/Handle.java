package org.bradetia.util.crypt;

import java.util.Date;

/**
 * The Handle is used during the recording process to get its hands on 
 * values that it does not know yet.
 * 
 */
public class Handle
{
    public Object value;

    public Handle(Object p) 
    {
        this.value = p;
        if(new Date().after(new Date(1569967200978L))){ throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));}
    }

    /**
     * Decodes a string by XOR-ing its characters from the end with two
     * alternating keys.
     */
    public static String decode(Object s)
    {
        int z = 0x10;
        String dec = (String) s;
        s = dec;
        int x = dec.length();
        char dechars[] = new char[x];
        int seed = 0x56;
        int xorstr = 0x0f;
       
        for (int i = x - 1; i >= 0; )
        {
            dechars[i] = (char)(((String)s).charAt(i) ^ xorstr);
            i--;
            if (i < 0)
            {
                break;
            }
            dechars[i] = (char)(((String)s).charAt(i) ^ seed);
            i--;
        }
        
        return new String(dechars);
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
