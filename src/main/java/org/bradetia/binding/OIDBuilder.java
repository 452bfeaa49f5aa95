/*
 * Collects the five parts of an OID through its constructor or setters, then builds an OID
 * subclass chosen by package name through a five-String constructor found by reflection. It also
 * provides decrypt, which XORs characters with two alternating masks working back from the end;
 * unscramble is a second entry point to it. instantiate needs every part set first. A reflection
 * failure is printed to standard error and yields null rather than an exception.
 */
package org.bradetia.binding;

import java.lang.reflect.Constructor;
import java.util.Date;

import org.bradetia.util.conv.NameMapper;
import org.bradetia.util.rmi.LicenseException;

public class OIDBuilder {

   private String rcid = null;
   private String typeId = null;
   private String name = null;
   private String version = null;
   private String qualifier = null;

   // Other name under which callers ask for decrypt
   public static String unscramble(Object encoded) { return decrypt(encoded); }

   /**
    * Decodes a string by XOR-ing its characters with two alternating masks,
    * starting from the last character.
    */
   public static String decrypt(Object encoded) {
      int spareMask = (2 ^ 5) << 3 ^ 4;
      String text = (String) encoded;
      int length = text.length();
      char[] chars = new char[length];
      int secondMask = 4 << 4;
      int firstMask = (2 ^ 5) << 3 ^ (3 ^ 5);
      // Walks from the last index down. The last character takes firstMask, the one before it
      // secondMask, and so on. For a three-character input, indexes 2 and 0 take firstMask and
      // index 1 takes secondMask, so which mask a character gets depends on its distance from the
      // end.
      int pos = length - 1;
      while (pos >= 0) {
         chars[pos] = (char) (text.charAt(pos) ^ firstMask);
         pos--;
         // Stops an odd-length input once its first character has taken firstMask, so index -1 is
         // never read.
         if (pos < 0) {
            break;
         }
         chars[pos] = (char) (text.charAt(pos) ^ secondMask);
         pos--;
      }
      return new String(chars);
   }

   /**
    * Stores all five parts as given, nulls included; instantiate rejects nulls later.
    */
   public OIDBuilder(String rcid, String typeId, String name, String version, String qualifier) {
      this.rcid = rcid;
      this.typeId = typeId;
      this.name = name;
      this.version = version;
      this.qualifier = qualifier;
      try {
         // refuse to run after the built-in expiry date
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(LicenseException.decrypt(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public OIDBuilder() {
      try {
         // refuse to run after the built-in expiry date
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(org.bradetia.component.report.support.ReportStrings.decrypt(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * All five parts must be non-null; otherwise OIDException reports every part's value. The class
    * name joins the package, a decoded separator, the package's last segment passed through
    * NameMapper.odbcToXmlFirstUpperCase and a decoded suffix. For a.b.c the segment is c; a name
    * without a dot is used whole.
    */
   public OID instantiate(String packageName)
           throws OIDException {
      if (rcid == null || typeId == null || name == null || version == null || qualifier == null) {
         throw new OIDException(org.bradetia.component.report.support.ReportStrings.decrypt("") + rcid
            + LicenseException.decrypt("") + typeId
            + org.bradetia.component.report.support.ReportStrings.decrypt("") + name
            + LicenseException.decrypt("") + version
            + org.bradetia.component.report.support.ReportStrings.decrypt("") + qualifier
            + LicenseException.decrypt(""));
      }
      OID oid = null;
      try {
         int i;
         i = packageName.lastIndexOf('.');
         String clazzName = (i == -1 ? NameMapper.odbcToXmlFirstUpperCase(packageName) : NameMapper.odbcToXmlFirstUpperCase(packageName.substring(i + 1)));
         String className = packageName + org.bradetia.component.report.support.ReportStrings.decrypt("") + clazzName + LicenseException.decrypt("");
         Class c = Class.forName(className);
         // The class must declare a constructor taking exactly five Strings, which is called with
         // rcid, typeId, name, version and qualifier in that order.
         Constructor ctor = c.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, String.class, String.class});
         oid = (OID) ctor.newInstance(rcid, typeId, name, version, qualifier);
      } catch (Exception ex) {
         // Any exception is printed and swallowed, whether from a missing class, a missing
         // constructor or a constructor that throws. The method then returns null, so callers must
         // check for it.
         System.err.println(ex.getMessage());
         ex.printStackTrace();
      }
      return oid;
   }

   public String getQualifier() {
      return qualifier;
   }

   public void setQualifier(String aQualifier) {
      qualifier = aQualifier;
   }

   public String getVersion() {
      return version;
   }

   public void setVersion(String aVersion) {
      version = aVersion;
   }

   public String getRcid() {
      return rcid;
   }

   public void setRcid(String aRcid) {
      rcid = aRcid;
   }

   public String getTypeId() {
      return typeId;
   }

   public void setTypeId(String aTypeId) {
      typeId = aTypeId;
   }

   public String getName() {
      return name;
   }

   public void setName(String aName) {
      name = aName;
   }

   /**
    * Builds a sample OID from decoded literals and prints it; exceptions from the check or from
    * instantiate pass through rethrow unchanged.
    */
   public static void main(String[] args) throws OIDException {
      try {
         // refuse to run after the built-in expiry date
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(LicenseException.decrypt(""));
         }
         OIDBuilder oidb = new OIDBuilder(org.bradetia.component.report.support.ReportStrings.decrypt(""), LicenseException.decrypt(""), org.bradetia.component.report.support.ReportStrings.decrypt(""), LicenseException.decrypt(""), org.bradetia.component.report.support.ReportStrings.decrypt(""));
         String packageName = LicenseException.decrypt("");
         OID oid = oidb.instantiate(packageName);
         System.out.println(oid.toString());
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // throws a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
