/*
 * Holds a fixed record of label, name, owner, parent and value, and can print it to standard
 * output with decoded separator text. Construction fails once the current clock passes a fixed
 * instant. The static decoder applies a per-character XOR to a string. The constructor and dump
 * take their message text from decoders in other classes.
 */
package org.bradetia.jeb;

import java.util.Date;

import org.bradetia.directory.AdapterDescriptor;
import org.bradetia.framework.events.FrameworkEvent;

public class LicensedEntry {

    private String label;
    private String name;
    private Object value;
    private Object parent;
    private Object owner;

    public LicensedEntry(String name, Object owner, Object parent, Object value, String label)
{
  try
  {
    this.name = name;
    this.owner = owner;
    this.parent = parent;
    this.value = value;
    this.label = label;
    // The fields are assigned before this check, but once the current time is after this fixed
    // instant the constructor throws, so no instance is returned.
    Date date = new Date(1585778400457L);
    Date today = new Date();
    if (today.after(date))
      throw new Throwable(AdapterDescriptor.decodeString(""));
    }
  catch (Throwable throwable)
  {
    // sneakyThrow lets the Throwable leave without a throws clause. Writing throw on its result
    // only satisfies the compiler, since the call itself never returns.
    throw sneakyThrow(throwable);
  }
  
}

    public Object getValue()
    {
        return this.value;
    }

    public Object getParent()
    {
        return this.parent;
    }

    public String getLabel()
    {
        return this.label;
    }

    public String getName()
    {
        return this.name;
    }

    public Object getOwner()
    {
        return this.owner;
    }

    // XOR-decodes the string from its last character backwards, alternating two keys
    public static String decodeString(Object s)
{
  int unusedKey = 5 << 4 ^ 4 << 1;
  String str = (String)s;
  s = str;
  int length = str.length();
  char[] chars = new char[length];
  int secondaryKey = 5 << 4 ^ (3 << 2 ^ 3);
  int pos;
  int next = pos = length - 1;
  int primaryKey = (3 ^ 5) << 4 ^ (3 << 2 ^ 3);
  // The loop walks back from the end in pairs: for length 3, index 2 gets primaryKey, index 1 gets
  // secondaryKey and index 0 gets primaryKey. The break stops an odd-length string after its first
  // character.
  for (; next >= 0; next = pos)
  {
    int index = pos;
    char c = ((String)s).charAt(index);
    pos--;
    chars[index] = (char)(c ^ primaryKey);
    if (pos < 0)
      break;
    index = pos;
    pos--;
    chars[index] = (char)(((String)s).charAt(index) ^ secondaryKey);
  }
  return new String(chars);
}


    public void dump()
    {

        System.out.println(FrameworkEvent.decodeString("") + label + AdapterDescriptor.decodeString("") + name + FrameworkEvent.decodeString("") + owner + AdapterDescriptor.decodeString("") + parent + FrameworkEvent.decodeString("") + value);

    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    public static java.lang.String decode(Object s) { return decodeString(s); }
}
