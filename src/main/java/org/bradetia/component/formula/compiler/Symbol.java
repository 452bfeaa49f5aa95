/*
 * Symbol identifies a value by workbook, sheet and name, with an optional Java type, and works as
 * a map key. equals and hashCode both use all four fields and treat null consistently. The
 * constructor rejects any name that is not a Java identifier, using isValidName. getFQName joins
 * the parts into one qualified string, and toString builds on it.
 */
package org.bradetia.component.formula.compiler;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.directory.auth.keystore.CertificateKeyReader;
import org.bradetia.util.StringHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;

public class Symbol {

    private String wbName;
    private String sheetName;
    private String name;
    private Class type;
    private static final Logger log = Logger.getLogger(Symbol.class);

    /**
     * Requires a non-empty string whose first char can start a Java identifier and whose other
     * chars can continue one. For example, "_a1" passes and "1a" fails on its first char. A null
     * argument throws NullPointerException at s.length().
     */
    public static boolean isValidName(String s) {
        if (s.length() == 0)
            return false;
        if (!Character.isJavaIdentifierStart(s.charAt(0))) {
            return false;
        }
        for (int i = 1; i < s.length(); i++) {
            if (!Character.isJavaIdentifierPart(s.charAt(i)))
                return false;
        }
        return true;
    }

    public String getSheetName() {
        return sheetName;
    }

    @Override
    public String toString() {
        return getFQName() + ("") +
                (getType() == null ? (RLine2D.decryptString("")) :
                        getType().getSimpleName()) + ((""));
    }

    public Class getType() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }
        // Comparing exact classes rather than using instanceof keeps equality symmetric between a
        // class and its subclasses.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Symbol other = (Symbol) obj;
        if (this.wbName == null ? other.wbName != null : !this.wbName.equals(other.wbName)) {
            return false;
        }
        if (this.sheetName == null ? other.sheetName != null : !this.sheetName.equals(other.sheetName)) {
            return false;
        }
        if (this.name == null ? other.name != null : !this.name.equals(other.name)) {
            return false;
        }
        // The reference test covers both types being null or identical; otherwise equals decides.
        if (this.type != other.type && (this.type == null || !this.type.equals(other.type))) {
            return false;
        }
        return true;
    }

    public String getName() {
        return name;
    }

    public String getFQName() {
        // The workbook part is added only when wbName is non-empty. A null sheetName is still
        // appended, and string concatenation renders it as "null".
        return (StringHelper.isNullOrEmpty(wbName) ? "" : new StringBuilder().append("").append(wbName).append("").toString()) + sheetName + ("") + name;
    }

    public String getWbName() {
        return wbName;
    }

    public Symbol(String wbName, String sheetName, String name, Class type) {
        // The name is validated before any field is assigned. A null name throws
        // NullPointerException inside isValidName rather than IllegalArgumentException.
        if (!isValidName(name)) {
            throw new IllegalArgumentException(new StringBuilder().append(CertificateKeyReader.xorString((Object) "")).append(name).toString());
        }
        this.wbName = wbName;
        this.sheetName = sheetName;
        this.name = name;
        this.type = type;
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(RLine2D.decryptString("")));
        }
    }

    @Override
    public int hashCode() {
        // Folds each field in with multiplier 79, counting null as 0. It uses the same four fields
        // equals compares, so equal symbols always hash equally.
        int hash = 5;
        hash = 79 * hash + (this.wbName != null ? this.wbName.hashCode() : 0);
        hash = 79 * hash + (this.sheetName != null ? this.sheetName.hashCode() : 0);
        hash = 79 * hash + (this.name != null ? this.name.hashCode() : 0);
        hash = 79 * hash + (this.type != null ? this.type.hashCode() : 0);
        return hash;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
