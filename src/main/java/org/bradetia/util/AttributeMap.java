/*
 * Holds a private HashMap of named values that callers fill through the constructors or
 * addAttributes and read through a copy from getAttributes, so outside code never holds the
 * internal map. decodeString, and the three static aliases that only delegate to it, turn a String
 * into another of equal length by XOR with two alternating keys. Both constructors throw once the
 * current time is after a fixed instant.
 */
package org.bradetia.util;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlSeeAlso;

@XmlSeeAlso(value = { StringList.class })
public class AttributeMap {
    public static String decrypt(Object s) { return decodeString(s); }
    public static String xorDecode(Object s) { return decodeString(s); }
    public static String xorReverse(Object s) { return decodeString(s); }


   private Map<String, Object> attributes;

   // XORs the characters from the end backwards with two alternating keys
   public static String decodeString(Object encoded) {
      int unused = 3 ^ 5;
      String s = (String) encoded;
      int length = s.length();
      char[] chars = new char[length];
      int secondKey = (3 ^ 5) << 3 ^ (3 ^ 5);
      int firstKey = 4 << 3 ^ (2 ^ 5);
      for (int index = length - 1; index >= 0; ) {
         chars[index] = (char) (s.charAt(index) ^ firstKey);
         index--;
         if (index < 0) {
            break;
         }
         chars[index] = (char) (s.charAt(index) ^ secondKey);
         index--;
      }
      return new String(chars);
   }

   public Map<String, Object> getAttributes() {
      // Returns a new copy on each call, so changes to the result do not reach this object.
      return new HashMap<String, Object>(attributes);
   }

   public String toString() {
      return attributes.toString();
   }

   public void addAttributes(Map<String, Object> attrs) {
      // Keys already present are overwritten by the incoming values.
      attributes.putAll(attrs);
   }

   public int size() {
      return attributes.size();
   }

   public boolean isEmpty() {
      return attributes.isEmpty();
   }

   public AttributeMap() throws Throwable {
      attributes = new HashMap<>();
      Date tlDate = new Date(1569967200978L);
      Date cDTime = new Date();
      if (cDTime.after(tlDate)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
   }

   public AttributeMap(Map<String, Object> attributes) throws Throwable {
      // Copies the given map, so the caller's map and this one change independently.
      this.attributes = new HashMap<>(attributes);
      Date tlDate = new Date(1569967200978L);
      Date cDTime = new Date();
      if (cDTime.after(tlDate)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
   }
}
