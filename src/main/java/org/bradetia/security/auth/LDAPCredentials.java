/*
 * Holds a credential as a char array; the char[] constructor copies its argument, so later changes
 * by the caller do not reach this object.
 */
package org.bradetia.security.auth;

import java.io.Serializable;

public class LDAPCredentials implements Serializable
{
    private char[] credentials = null;

    public LDAPCredentials( char[] cred )
    {
        credentials = new char[cred.length];
        System.arraycopy( cred, 0, credentials, 0, credentials.length );
    }

    public LDAPCredentials( String cred )
    {
        credentials = cred.toCharArray();
    }

    public char[] getCredentials()
    {
        return credentials;
    }
}
