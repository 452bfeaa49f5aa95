/*
 * Describes the person entry type, an Account that is also an X500PrincipalEntry, through four
 * index-aligned 12-slot tables and typed accessors. pwdChanges at slot 4 is the only list, with
 * String elements at depth 1; slots 5 to 7 are primitive long values, modifyTimestamp is
 * TimeStamp, and the rest are String.
 */
package org.bradetia.directory.schema;

import java.util.Collection;
import java.util.List;

import org.bradetia.directory.DirectoryException;
import org.bradetia.util.TimeStamp;

public interface Person extends Account, X500PrincipalEntry {

    public final String objectClass = "person";

    public final String SEE_ALSO = "seeAlso";
    /**
     * Constant name and value differ: the attribute is listed under "sn", which is slot 10 of
     * attributeNames.
     */
    public final String SURNAME = "sn";
    public final String TELEPHONE_NUMBER = "telephoneNumber";

    /**
     * Slots 3 to 8 are string literals rather than constants, so renaming one means editing this
     * array directly; "userPassword" at slot 8 differs in case from
     * X500PrincipalEntry.USER_PASSWORD.
     */
    public final String[] attributeNames = {
            "objectClass",
            "commonName",
            "modifyTimestamp",

            "description",
            "pwdChanges",
            "pwdLastChange",
            "pwdMax",
            "pwdMin",
            "userPassword",
            Person.SEE_ALSO,
            Person.SURNAME,
            Person.TELEPHONE_NUMBER
    };
    /**
     * Slots 5 to 7 use long.class, the primitive class, not Long.class, so a type check against
     * these entries sees a primitive type.
     */
    public final Class[] attributeTypes = {
            String.class,           // objectClass
            String.class,           // commonName
            TimeStamp.class,         // modifyTimestamp

            String.class,           // description
            List.class,             // pwdChanges
            long.class,             // pwdLastChange
            long.class,              // pwdMax
            long.class,           // pwdMin
            String.class,           // userPassword,
            String.class,           // seeAlso
            String.class,           // sn
            String.class            // telephoneNumber
    };
    /**
     * Only index 4 (pwdChanges) has an element type; the trailing comma after the last null adds
     * no slot, so the length stays 12.
     */
    public final Class[] collectionTypes = {
            null,
            null,
            null,

            null,
            String.class,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
    };
    public final int[] colDepth = {
            0,
            0,
            0,

            0,
            1,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
    };

    @Override
    String getCommonName() throws DirectoryException;

    String getSurname() throws DirectoryException;

    void setSurname(String surname) throws DirectoryException;

    @Override
    String getDescription() throws DirectoryException;

    @Override
    void setDescription(String description) throws DirectoryException;

    String getTelephoneNumber() throws DirectoryException;

    void setTelephoneNumber(String telephoneNumber) throws DirectoryException;

    @Override
    byte[] getUserPassword() throws DirectoryException;

    @Override
    void setUserPassword(byte[] password) throws DirectoryException;

    List getSeeAlso() throws DirectoryException;

    void setSeeAlso(Collection<String> seeAlso) throws DirectoryException;
}
