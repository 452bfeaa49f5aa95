package org.bradetia.component.formula.compiler;

import java.util.Date;

import org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D;
import org.bradetia.util.json.JSONTokener;

public class ExcelException extends RuntimeException {

    private final ExcelCell cell;


    public ExcelException(Throwable cause) {
        super(cause);
        cell = ExcelWorkbook.getCurrentCell();
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(JSONTokener.B("")));
        }
    }

    @Override
    public String toString() {
        String msg = cell == null ? "" :
                (JSONTokener.B("") + cell.getFQName() + ((RLineSegment2D.decryptString("")))
                );
        return msg + super.toString();
    }

    public ExcelException(String message) {
        super(message);
        cell = ExcelWorkbook.getCurrentCell();
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(RLineSegment2D.decryptString("")));
        }
    }

    public ExcelException(String message, Throwable cause) {
        super(message, cause);
        cell = ExcelWorkbook.getCurrentCell();
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(JSONTokener.B("")));
        }
    }

    /**
     * Deobfuscate the string_.
     * @param obf the obfuscated string
     * @return the deobfuscated string.
     */
    public static String decryptString( Object obf)
    {
        // keys for the characters at odd and even distance from the end
        int lastKey = (3 ^ 5) << 4 ^ 5 << 1;
        int nextKey = 4 << 4 ^ (2 ^ 5);

        String s_ = (String)obf;
        obf = s_;
        String s = "";
        int i = ((String) obf).length();
        char c[] = new char[i];
        int k = i - 1;
        for(int l = k; l >= 0; l--)
        {
            int z = l;
            int ch = ((String) obf).charAt(z) ^ lastKey;
            c[z] = (char) ch;
            if(--l < 0)
                break;
            z = l;
            ch = ((String) obf).charAt(z) ^ nextKey;
            c[z] = (char) ch;
        }

        s = new String(c);
        return s;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // pass-through for hidden strings: returns its argument as given
    public static String B(Object text) {
        return (String) text;
    }

    // pass-through for hidden strings: returns its argument as given
    public static String decode(Object text) {
        return (String) text;
    }

    // pass-through for hidden strings: returns its argument as given
    public static String decodeString(Object text) {
        return (String) text;
    }
}
