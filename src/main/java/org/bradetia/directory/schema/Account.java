/*
 * Declares the directory schema for an account entry: its object-class name, attribute-name
 * constants, and four index-aligned arrays giving each attribute's name, value type, collection
 * element type and collection depth. Accessors read and write the password, the password-policy
 * numbers, the enabled state and the description, and none of them declares a checked exception.
 */
package org.bradetia.directory.schema;

import java.util.List;

import org.bradetia.directory.DirectoryEntry;
import org.bradetia.util.TimeStamp;

public interface Account extends DirectoryEntry {

    /**
     * Object-class name for this schema, not to be confused with the "objectClass" attribute name
     * at index 0 below.
     */
    public static final String objectClass = "tgisAccount";

    public static final String DESCRIPTION="description";
    public static final String MAX_INACTIVE="maxInactive";
    public static final String PWD_CHANGES="pwdChanges";
    public static final String PWD_LAST_CHANGE="pwdLastChange";
    public static final String PWD_MAX="pwdMax";
    public static final String PWD_MIN="pwdMin";
    public static final String USER_PASSWORD="userPassword";
    public static final String ENABLED="enabled";
    public static final String EXPIRED="expired";

    /**
     * Nine attribute names; the three arrays below follow this order, so adding or moving an
     * attribute means editing all four at the same index.
     */
    public static final String[] attributeNames = {
            "objectClass", "commonName", "modifyTimestamp", "description", "pwdChanges", "pwdLastChange", "pwdMax", "pwdMin", "userPassword"
    };
    /**
     * Long.TYPE is the primitive long class, matching the long returned by getPwdLastChange,
     * getPwdMax and getPwdMin.
     */
    public static final Class[] attributeTypes = {
            String.class, String.class, TimeStamp.class, String.class, List.class, Long.TYPE, Long.TYPE, Long.TYPE, String.class
    };
    /**
     * Element type for collection slots, null elsewhere; only index 4, pwdChanges, is a
     * collection, holding Strings as getPwdChanges returns.
     */
    public static final Class[] collectionTypes = {
            null, null, null, null, String.class, null, null, null, null
    };
    /**
     * Depth 1 marks the single list at index 4; scalars are 0.
     */
    public static final int[] colDepth = {
            0, 0, 0, 0, 1, 0, 0, 0, 0
    };


    boolean isAccount();
    /**
     * getUserPassword.
     *
     * @return userPassword
     */
    public byte[] getUserPassword()
           ;

    /**
     * setUserPassword.
     *
     * @param userPassword userPassword
     */
    public void setUserPassword(byte[] userPassword)
            ;

    /**
     * setUserPassword.
     *
     * @param userPassword userPassword
     */
    public void setUserPassword(String userPassword)
            ;
    
    public boolean isPwdExpired();
    public boolean isEnabled();
    public void setEnabled(boolean enabled);
    /**
     * getPwdChanges.
     *
     * @return pwdChanges
     */
    public List<String> getPwdChanges()
            ;

    /**
     * getPwdMin.
     *
     * @return pwdMin
     */
    public long getPwdMin()
            ;

    /**
     * setPwdMin.
     *
     * @param pwdMin pwdMin
     */
    public void setPwdMin(long pwdMin)
            ;

    /**
     * getPwdMax.
     *
     * @return pwdMax
     */
    public long getPwdMax()
            ;

    /**
     * setPwdMax.
     *
     * @param pwdMax pwdMax
     */
    public void setPwdMax(long pwdMax)
            ;

    /**
     * getMaxInactive.
     *
     * @return maxInactive
     */
    public long getMaxInactive()
            ;

    /**
     * setMaxInactive.
     *
     * @param maxInactive maxInactive
     */
    public void setMaxInactive(long maxInactive)
            ;

    /**
     * getPwdLastChange.
     *
     * @return pwdLastChange
     */
    public long getPwdLastChange()
            ;

    /**
     * Gets the description.
     *
     * @return String String
     */
    public String getDescription()
            ;

    /**
     * Sets the description.
     *
     * @param description the new description
     */
    public void setDescription(String description)
            ;
}
