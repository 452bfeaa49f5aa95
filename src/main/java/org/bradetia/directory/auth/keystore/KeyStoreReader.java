/*
 * Loads a Java keystore and prints the Base64 encoding of a certificate's public key for one
 * alias. The constructor copies the password, loads the store from the given path, or from a
 * built-in path when none is given, and turns any load failure into IllegalArgumentException.
 * getPublicKeyBase64 then takes the certificate from a key entry's chain or from a certificate
 * entry. main ties these together from three command-line arguments. Both main and the constructor
 * stop with an undeclared throwable once the current time passes a fixed instant.
 */
package org.bradetia.directory.auth.keystore;

import java.io.File;
import java.io.FileInputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.bradetia.util.BooleanHelper;
import org.bradetia.util.conv.Base64;
import org.bradetia.util.json.JSONArray;

public class KeyStoreReader
{
    KeyStore keyStore;
    /**
     * A private copy of the caller's password, so later changes to the caller's array do not
     * affect it; getPublicKeyBase64 uses it as the key password.
     */
    private char[] passwordC;

    public KeyStore getKeyStore() {
        return keyStore;
    }

    public String getPublicKeyBase64(final String alias) throws GeneralSecurityException {
        X509Certificate cert = null;
        // For a key entry, the certificate used is the last one in the chain, which is the one
        // furthest from the entry's own certificate.
        if (keyStore.isKeyEntry(alias))
        {
            // Recovering the key makes a wrong key password fail here with an exception, before
            // the chain is read.
            keyStore.getKey(alias, passwordC);
            final Certificate[] certs = keyStore.getCertificateChain(alias);
            // Both ends of the chain must be X.509 before the last certificate is taken.
            if (certs[0] instanceof X509Certificate && certs[certs.length - 1] instanceof X509Certificate)
            {
                cert = (X509Certificate)certs[certs.length - 1];
            }
        }
        else
        {
            // An alias that is neither a key entry nor a certificate entry, including an alias not
            // present, is rejected.
            if (!keyStore.isCertificateEntry(alias))
            {
                throw new IllegalArgumentException(JSONArray.decodeString("") + alias + BooleanHelper.decodeString(""));
            }
            final Certificate c = keyStore.getCertificate(alias);
            if (c instanceof X509Certificate)
            {
                cert = (X509Certificate)c;
            }
        }
        // getEncoded gives the key's standard encoded form, which for public keys is the X.509
        // SubjectPublicKeyInfo structure.
        final byte[] pk = cert.getPublicKey().getEncoded();
        return Base64.byteArrayToBase64String(pk, pk.length, false);
    }

    public static void main(final String[] args) {
        // refuse to run after the expiry date
        if (new Date().after(new Date(1585778400457L)))
        {
            throw sneakyThrow(new Throwable(JSONArray.decodeString("")));
        }
        // Exactly three arguments are expected: file, alias and password.
        if (args.length != 3) {
            printUsage();
            System.exit(-1);
        }
        final String file = args[0];
        final String alias = args[1];
        final char[] password = args[2].toCharArray();
        final KeyStoreReader reader = new KeyStoreReader(file, password);
        try {
            System.out.println(reader.getPublicKeyBase64(alias));
        }
        catch (Exception e) {
            System.err.println(e);
        }
    }

    static void printUsage() {
        System.err.println(BooleanHelper.decodeString(""));
    }

    public KeyStoreReader(final String fileName, final char[] passwordP) {
        if (passwordP != null) {
            this.passwordC = new char[passwordP.length];
            System.arraycopy(passwordP, 0, this.passwordC, 0, passwordP.length);
        }
        else {
            this.passwordC = null;
        }
        try {
            this.keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            String url = null;
            // A null or empty file name falls back to a path made of a system property's value,
            // the file separator and a fixed file name.
            if (fileName == null || fileName.length() < 1) {
                final StringBuffer buffer = new StringBuffer();
                buffer.append(System.getProperty(JSONArray.decodeString("")));
                buffer.append(File.separator);
                buffer.append(BooleanHelper.decodeString(""));
                url = buffer.toString();
            }
            else {
                url = fileName;
            }
            final FileInputStream inputStream = new FileInputStream(url);
            this.keyStore.load(inputStream, passwordP);
        }
        catch (Exception e) {
            // Every failure, from a missing file to a wrong store password, surfaces as the same
            // exception type carrying the original exception's text.
            throw new IllegalArgumentException(e.toString());
        }
        // refuse to run after the expiry date
        if (new Date().after(new Date(1585778400457L)))
        {
            throw sneakyThrow(new Throwable(JSONArray.decodeString("")));
        }
    }

    /**
     * Walks from the last character to the first, XORing characters alternately with even_key and
     * odd_key. For a three-character input, positions 2 and 0 use even_key and position 1 uses
     * odd_key. A non-String argument fails at the cast.
     */
    public static String decodeString(final Object o) {
        final int init = 5 << 4 ^ (0x2 ^ 0x5);
        final String s = (String) o;
        final int length = s.length();
        final char[] data = new char[length];
        char odd_key = ((1 << 3 ^ 0x2) & 0xFF);
        int i = length - 1;
        int even_key = ((0x5 << 3 ^ (0x2 ^ 0x5)) & 0xFF);
        while (i >= 0) {
            data[i] = (char)(s.charAt(i--) ^ even_key);
            if (i < 0) {
                break;
            }
            data[i] = (char)(s.charAt(i--) ^ odd_key);
        }
        return new String(data);
    }

    // throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without a throws clause, and the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

	// the names under which callers decode their strings
	public static String decode(Object encoded) { return decodeString(encoded); }
}
