/*
 * Principal placed on a JAAS Subject after a directory login. It carries either the authenticated
 * user's directory entry or, for anonymous access, the directory connection itself. The
 * constructor chosen sets exactly one of the two fields and passes the superclass either the
 * entry's DN or the literal (anonymous) as the name. getInfoDir() hides this difference by
 * returning the stored connection or the entry's own directory.
 */
package org.bradetia.directory.auth;

import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.schema.X500PrincipalEntry;
import org.bradetia.security.AbstractTgPrincipal;

/**
 * This class implements the <code>java.security.Principal</code> interface
 * for BRADETIA Ldaptop.
 *
 */
public class LdapTgPrincipal extends AbstractTgPrincipal {

    /**
     * Creates a <code>LdapTgPrincipal</code> for
     * the specified X500 entry
     *
     * @param xe the user whose name becomes this principal's name.
     * @throws NullPointerException if the entry is <code>null</code>.
     */
    public LdapTgPrincipal(X500PrincipalEntry xe) {
        // A null entry throws NullPointerException here, before the field is set.
        super(xe.getDN());
        x500entry = xe;
    } // LdapTgPrincipal(X500Entry)

    /**
     * Creates an <code>LdapTgPrincipal</code>
     * for anonymous directory access.
     *
     * @param infodir is the InformationDirectory that the user is
     *                authenticated to
     */
    public LdapTgPrincipal(InformationDirectory infodir) {
        super("(anonymous)");
        this.infodir = infodir;
    } // LdapTgPrincipal(InformationDirectory)

    /**
     * Return the entry of the current user represented by the user
     * that is authenticated to the directory. If anonymous connection
     * has been made, the entry returned is <tt>null</tt>
     *
     * @return the entry associated with this principal
     *         or <code>null</code> if anonymous access has been granted
     */
    public X500PrincipalEntry getEntry() {
        return x500entry;
    } // getEntry()

    /**
     * Return the <tt>InformationDirectory</tt> that has authenticated
     * the use represented by this principal.
     */
    public InformationDirectory getInfoDir() {
        // For a named principal, the entry must also be a DirectoryEntry, since its directory is
        // fetched through that type.
        return x500entry == null ? infodir :
                ((DirectoryEntry) x500entry).getInfoDir();
    } // getInfoDirectory()

    //---------------------------------------------------------------------------
    //Data
    //---------------------------------------------------------------------------
    X500PrincipalEntry x500entry   = null;
    InformationDirectory infodir    = null;
} // class LdapTgPrincipal
