package org.bradetia.binding;

import java.lang.reflect.Constructor;
import java.util.Date;

import org.bradetia.jdict.xsd.XsdException;
import org.bradetia.util.StringConstantsF;
import org.bradetia.util.conv.NameMapper;

 /**
 *
* Provides a collection of information identifying parts of an object identifier
* and facilities for creating OIDS from this information.
*
*/
public class OidDescriptor {

 public void setVersion(final String version) {
        this.version = version;
    }

  public void setRevision(final String revision) {
        this.revision = revision;
    }

  /**
     * Decodes an obfuscated string, XOR-ing the characters from the end with two alternating keys.
     */
  public static String decodeString(final Object str) {
        final String source = (String) str;
        final char[] returnChars = new char[source.length()];
        final int lastKey = (2 ^ 5) << 4 ^ 3 << 1;
        final int nextKey = 4 << 4 ^ 4 << 1;
        int i = source.length() - 1;
        while (i >= 0) {
            returnChars[i] = (char) (source.charAt(i--) ^ lastKey);
            if (i < 0) {
                break;
            }
            returnChars[i] = (char) (source.charAt(i--) ^ nextKey);
        }
        return new String(returnChars);
    }

  public String getSystem() {
        return system;
    }

  public void setSchema(final String schema) {
        this.schema = schema;
    }

  public String getSchema() {
        return schema;
    }

  public String getIdentifier() {
        return identifier;
    }

  /**
     * @param args the command line arguments
     */
    public static void main(final String[] args) throws OIDException {
        final Date d = new Date(1585778400457L);
        if(new Date().after(d)) throw rethrow(new Throwable(XsdException.xorDecode("")));

        final String system = StringConstantsF.decodeString("");
        final String schema = XsdException.xorDecode("");
        final String identifier = StringConstantsF.decodeString("");
        final String revision = XsdException.xorDecode("");
        final String version = StringConstantsF.decodeString("");
        final OID oid = new OidDescriptor( system, schema, identifier, revision, version).createOid(XsdException.xorDecode(""));
        System.out.println(oid.toString());
    }

  public void setSystem(final String system) {
        this.system = system;
    }

  public void setIdentifier(final String identifier) {
        this.identifier = identifier;
    }
 
  public OidDescriptor(final String system, final String schema, final String identifier, final String version, final String revision) {
        this.system = system;
        this.schema = schema;
        this.identifier = identifier;
        this.version = version;
        this.revision = revision;
        final Date d = new Date(1585778400457L);
        if(new Date().after(d)) throw rethrow(new Throwable(StringConstantsF.decodeString("")));
    }

  public OidDescriptor() {
        final Date d = new Date(1585778400457L);
        if(new Date().after(d)) throw rethrow(new Throwable(StringConstantsF.decodeString("")));
    }

  public String getVersion() {
        return version;
    }

  public String getRevision() {
        return revision;
    }

  private String system = null;
    private String schema = null;
    private String identifier = null;
    private String version = null;
    private String revision = null;

  
    /**
     * Create an OID using the component parts defined when this OIDDescriptor was created
     * and the name of the managed object that this OID identifies
     * @param objectName is the name (or typeName) of the managed object
     * @return the OID
     * @throws OIDException if any input is not set
     */
    public OID createOid(final String objectName) throws OIDException {
         OID oid = null;
         if (system == null || schema == null || identifier == null || version == null || revision == null) {
             throw new OIDException(XsdException.xorDecode("") + system + StringConstantsF.decodeString("") + schema
                     + XsdException.xorDecode("") + identifier + StringConstantsF.decodeString("")
                     + version + XsdException.xorDecode("") + revision + StringConstantsF.decodeString(""));
        }
        /**
         * Get the typeName of the class of managed object identified by objectName
         * and then dynamically construct the OID object
         */
        try {
            final int i = objectName.lastIndexOf('.');
            final String oidName = i == -1 ? NameMapper.odbcToXmlFirstUpperCase(objectName)
                    : NameMapper.odbcToXmlFirstUpperCase(objectName.substring(i + 1));
            @SuppressWarnings("rawtypes") final Class oidCls = Class.forName(objectName + XsdException.xorDecode("") + oidName + StringConstantsF.decodeString(""));
            @SuppressWarnings("unchecked") final Constructor oidConstructor
                    = oidCls.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class);
            oid = (OID) oidConstructor.newInstance(system, schema, identifier, version, revision);
        } catch (final Exception e) {
            System.err.println(e.getMessage());
            e.printStackTrace();
        }
        return oid;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}
