/*
 * Answers questions about the host platform from system properties: which operating system family
 * it is, which Windows release it is, and which shell command, script extension, null device and
 * storage limits suit it. Most release checks call isWindows first and return false on any other
 * platform. They then either compare getVersion's string exactly or parse it as a double and test
 * it against a threshold. getShellCmd builds on getShellCmdAsListOfArgs, and both that method and
 * getDefaultScriptExtension branch on isAtLeastWindows8. Most literals pass through a decodeString
 * method before use, and every public member is static.
 */
package org.bradetia.util.system;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.bradetia.directory.connect.util.ServerHelperComparator;
import org.bradetia.util.StringHelper;
import org.bradetia.util.conv.WrapperTypeNames;

public class OperatingSystemDetails {
    /**
     * The three wrappers pass straight to decodeString, so they share its behaviour, including
     * failing on input that is not a String.
     */
    public static String decode(Object s) { return decodeString(s); }
    public static String decodeValue(Object s) { return decodeString(s); }
    public static String decrypt(Object s) { return decodeString(s); }

   public static final String NETBEANS_IDE = "";

   /**
    * Linux is tested before Windows, so the Linux limits win if both checks held. Any other
    * platform gets an UnsupportedOperationException whose message ends with a system property
    * value.
    */
   public static StorageLimits getDefaultFileSystemParameters() {
      if (isLinux()) {
         return DefaultStorageLimits.getInstance();
      } else if (isWindows()) {
         return LimitConstants.getInstance();
      } else {
         throw new UnsupportedOperationException(ServerHelperComparator.decodeString("") + System.getProperty(WrapperTypeNames.xorString("")));
      }
   }

   public static boolean isAtLeastWindows7() {
      if (isWindows()) {
         // Throws NumberFormatException when the version is not numeric. For example, "10.0"
         // parses to 10.0, which is above 6.0, so the result is true.
         Double versionDouble = Double.valueOf(Double.parseDouble(getVersion()));
         if (versionDouble > 6.0) {
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   public static boolean isAtLeastWindows10() {
      if (isWindows()) {
         Double versionDouble = Double.valueOf(Double.parseDouble(getVersion()));
         // For example, "10.0" passes because 10.0 > 9.9, while "6.3" fails.
         if (versionDouble > 9.9) {
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   public static boolean isWindowsXP() {
      if (isWindows()) {
         // Uses exact string comparison, so unlike the numeric isAtLeast checks, a version with
         // extra digits does not match.
         return getVersion().equals(ServerHelperComparator.decodeString(""));
      } else {
         return false;
      }
   }

   public static boolean isWindowsServer2012() {
      if (isWindows()) {
         return getVersion().equals(WrapperTypeNames.xorString(""));
      } else {
         return false;
      }
   }

   public static boolean isWindows8_1() {
      if (isWindows()) {
         return getVersion().equals(ServerHelperComparator.decodeString(""));
      } else {
         return false;
      }
   }

   public static boolean isWindows10() {
      if (isWindows()) {
         // Uses a prefix match, so any version that starts with the decoded value counts, not just
         // one exact string.
         return getVersion().startsWith(WrapperTypeNames.xorString(""));
      } else {
         return false;
      }
   }

   public static boolean isWindowsVista() {
      if (isWindows()) {
         return getVersion().equals(ServerHelperComparator.decodeString(""));
      } else {
         return false;
      }
   }

   // Fails once the fixed expiry date has passed
   private OperatingSystemDetails() throws Throwable {
      // Compares the current clock with a fixed millisecond instant. Because the constructor is
      // private and declares Throwable, outside code cannot instantiate the class and uses only
      // its static members.
      Date licenseDate = new Date(1569967200978L);
      Date nowDate = new Date();
      if (nowDate.after(licenseDate)) {
         throw new Throwable(WrapperTypeNames.xorString(""));
      }
   }

   /**
    * Joins the arguments from getShellCmdAsListOfArgs with single spaces. An empty-literal
    * argument (when initial is false) still adds a separator, which leaves a trailing space.
    */
   public static String getShellCmd(String shellType, boolean initial, boolean override) {
      List<String> cmd = getShellCmdAsListOfArgs(shellType, initial, override);
      return cmd.stream().collect(Collectors.joining(" "));
   }

   public static boolean isMacOSX() {
      // Lowercasing the property first makes the prefix match case-insensitive. If the property is
      // unset, getProperty returns null and toLowerCase throws NullPointerException.
      return System.getProperty(ServerHelperComparator.decodeString("")).toLowerCase().startsWith(WrapperTypeNames.xorString(""));
   }

   public static boolean isWindowsServer2003() {
      if (isWindows()) {
         return getVersion().equals(ServerHelperComparator.decodeString(""));
      } else {
         return false;
      }
   }

   public static boolean isWindows() {
      return System.getProperty(WrapperTypeNames.xorString("")).toLowerCase().startsWith(ServerHelperComparator.decodeString(""));
   }

   public static boolean isWindows8() {
      if (isWindows()) {
         return getVersion().equals(WrapperTypeNames.xorString(""));
      } else {
         return false;
      }
   }

   public static boolean isSolaris() {
      return System.getProperty(ServerHelperComparator.decodeString("")).toLowerCase().startsWith(WrapperTypeNames.xorString(""));
   }

   public static boolean isAtLeastWindows8() {
      if (isWindows()) {
         Double versionDouble = Double.valueOf(Double.parseDouble(getVersion()));
         // For example, "6.2" gives 6.2 > 6.19, which is true, while "6.1" gives false.
         if (versionDouble > 6.19) {
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * Only builds a File path; nothing is opened or checked on disk.
    */
   public static File getOutputNullDevice() {
      if (isWindows()) {
         return new File(ServerHelperComparator.decodeString(""));
      } else {
         return new File(WrapperTypeNames.xorString(""));
      }
   }

   public static String getVersion() {
      return System.getProperty(ServerHelperComparator.decodeString(""));
   }

   /**
    * Has three outcomes: Windows from 8 on, older Windows, and every other platform.
    */
   public static String getDefaultScriptExtension() {
      if (isWindows()) {
         if (isAtLeastWindows8()) {
            return WrapperTypeNames.xorString("");
         }
         return ServerHelperComparator.decodeString("");
      } else {
         return WrapperTypeNames.xorString("");
      }
   }

   /**
    * Branches are tried in order, names are matched case-insensitively, and the first match wins.
    * The returned lists come from Arrays.asList, so they are fixed-size.
    */
   public static List<String> getShellCmdAsListOfArgs(String shellType, boolean initial, boolean override) {
      if (isWindows()) {
         // On Windows 8 or later, a null or empty shellType takes this four-argument form. On
         // older Windows it falls through to the next branch instead.
         if (isAtLeastWindows8() && StringHelper.isNullOrEmpty(shellType)) {
            return Arrays.asList(ServerHelperComparator.decodeString(""), WrapperTypeNames.xorString(""), ServerHelperComparator.decodeString(""), initial ? WrapperTypeNames.xorString("") : "");
         } else if ((StringHelper.isNullOrEmpty(shellType) || shellType.equalsIgnoreCase(ServerHelperComparator.decodeString("")) || shellType.equalsIgnoreCase(WrapperTypeNames.xorString(""))) || shellType.equalsIgnoreCase(ServerHelperComparator.decodeString(""))) {
            // This form has two arguments, and the second one depends on initial.
            return Arrays.asList(WrapperTypeNames.xorString(""), initial ? ServerHelperComparator.decodeString("") : WrapperTypeNames.xorString(""));
         } else if (shellType.equalsIgnoreCase(ServerHelperComparator.decodeString("")) || shellType.equalsIgnoreCase(WrapperTypeNames.xorString(""))) {
            return Arrays.asList(ServerHelperComparator.decodeString(""), WrapperTypeNames.xorString(""), ServerHelperComparator.decodeString(""), initial ? WrapperTypeNames.xorString("") : "");
         } else {
            // Unrecognised names on Windows fail here, with the name embedded in the message.
            throw new UnsupportedOperationException(ServerHelperComparator.decodeString("") + shellType + WrapperTypeNames.xorString(""));
         }
      } else if ((StringHelper.isNullOrEmpty(shellType) || shellType.equalsIgnoreCase(ServerHelperComparator.decodeString("")))) {
         return Arrays.asList(WrapperTypeNames.xorString(""), ServerHelperComparator.decodeString(""));
      } else if (shellType.equalsIgnoreCase(WrapperTypeNames.xorString(""))) {
         return Arrays.asList(ServerHelperComparator.decodeString(""), WrapperTypeNames.xorString(""));
      } else if (shellType.equalsIgnoreCase(ServerHelperComparator.decodeString("")) || shellType.equalsIgnoreCase(WrapperTypeNames.xorString(""))) {
         return Arrays.asList(ServerHelperComparator.decodeString(""), WrapperTypeNames.xorString(""));
      } else if (shellType.equalsIgnoreCase(ServerHelperComparator.decodeString(""))) {
         return Arrays.asList(WrapperTypeNames.xorString(""), ServerHelperComparator.decodeString(""));
      } else if (shellType.equalsIgnoreCase(WrapperTypeNames.xorString(""))) {
         return Arrays.asList(ServerHelperComparator.decodeString(""), WrapperTypeNames.xorString(""));
      }
      // Reached only when no name matched on a platform other than Windows.
      throw new UnsupportedOperationException(ServerHelperComparator.decodeString("") + shellType + WrapperTypeNames.xorString(""));
   }

   public static boolean isUnix() {
      String os = System.getProperty(ServerHelperComparator.decodeString("")).toLowerCase();
      // True if any of the three prefixes matches the lowercased property.
      return os.startsWith(WrapperTypeNames.xorString("")) || os.startsWith(ServerHelperComparator.decodeString("")) || os.startsWith(WrapperTypeNames.xorString(""));
   }

   public static boolean isLinux() {
      return System.getProperty(ServerHelperComparator.decodeString("")).toLowerCase().startsWith(WrapperTypeNames.xorString(""));
   }

   // XOR-decodes the string from its end, alternating between two keys
   public static String decodeString(Object obj) {
      // Shifts bind tighter than XOR, so firstKey = (6 << 3) ^ 4 = 52 and secondKey = (6 << 4) ^ 4
      // = 100. Walking down from the last index, the keys alternate starting with 52: for a
      // 3-character string, indices 2, 1 and 0 use 52, 100 and 52. XOR is its own inverse, so
      // applying this twice gives back the input.
      int seed = (3 ^ 5) << 3;
      // Throws ClassCastException for input that is not a String and NullPointerException for
      // null.
      String string = (String) obj;
      int length = string.length();
      char[] chars = new char[length];
      int secondKey = (3 ^ 5) << 4 ^ 2 << 1;
      int index = length - 1;
      int firstKey = (3 ^ 5) << 3 ^ 4;
      while (index >= 0) {
         chars[index] = (char) (string.charAt(index) ^ firstKey);
         index--;
         // The break stops an odd-length string once its first character is done, without reading
         // index -1.
         if (index < 0) {
            break;
         }
         chars[index] = (char) (string.charAt(index) ^ secondKey);
         index--;
      }
      return new String(chars);
   }

   public static boolean isAtLeastWindowsVista() {
      if (isWindows()) {
         Double versionDouble = Double.valueOf(Double.parseDouble(getVersion()));
         // For example, "6.0" gives 6.0 > 5.999999, which is true, while "5.1" gives false.
         if (versionDouble > 5.999999) {
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   public static boolean isWindows7() {
      if (isWindows()) {
         return getVersion().equals(ServerHelperComparator.decodeString(""));
      } else {
         return false;
      }
   }

}
