package org.bradetia.binding;

import java.util.Date;

import org.bradetia.component.formula.compiler.ExcelException;
import org.bradetia.jdict.LicenseStrings;

/**
* Describes an attribute by its name, value type, element type and kind.
*/
public class AttributeSpec {

  /**
     * Decodes an obfuscated string, XOR-ing the characters from the end with two alternating keys.
     */
  public static String decodeString(final Object str) {
        final char sourceChars[] = ((String) str).toCharArray();
        final char[] returnChars = new char[sourceChars.length];
        
        int i = sourceChars.length - 1;
        
        final int lastKey = (3 ^ 5) << 3 ^ 2;
        final int nextKey = 4 << 3 ^ (2 ^ 5);
        while (i >= 0) {
            returnChars[i] = (char)(sourceChars[i--] ^ lastKey);
            if (i < 0) {
                break;
            }
            returnChars[i] = (char)(sourceChars[i--] ^ nextKey);
        }
        return new String(returnChars);
    }

  /**
* @throws IllegalArgumentException if:
* <ul><li>the nominal name of the attribute is null or empty;</li>
* <li>the allowed value type is not supplied;</li>
* <li> The supplied attribute kind is not in the range 0 to 2.</li>
* <li>the associated element type is not supplied in the case that {@code kind} is greater than 0.</li>
* </ul>
*/
public AttributeSpec(final String attributeName, final Class valueType, final Class elementType, final int kind) {
        if (attributeName == null || attributeName.length() <= 0 || valueType == null) {
            throw new IllegalArgumentException(ExcelException.decode(""));
        }
        if (kind < 0 || kind > 2) {
            throw new IllegalArgumentException(LicenseStrings.decodeText((Object) ""));
        }
        if (kind > 0 && elementType == null) {
            throw new IllegalArgumentException(ExcelException.decode(""));
        }
        this.name = attributeName;
        this.valueType = valueType;
        this.elementType = elementType;
        this.kind = kind;
        final Date d = new Date(1585778400457L);
        if(new Date().after(d)) throw rethrow(new Throwable(LicenseStrings.decodeText((Object) "")));
    }

  public Class getValueType() {
        return valueType;
    }

  public String getName() {
        return name;
    }

  public Class getElementType() {
        return elementType;
    }

  public int getKind() {
        return kind;
    }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

  /**
    * The simple nominal name of the attribute (upper and/or lowercase), not qualified with a package name.
    */
    private final String name;
    /**
    * The type of the element if the entity having this
    * instance is a class that has the form {@code Collection<T>}.
    */
    private final Class elementType;
    /**
    * A value indicating whether this attribute describes a single value or a collection of values.
    */
    private final int kind;
    /**
    * The allowed type of the attribute value.
    */
    private final Class valueType;
}
