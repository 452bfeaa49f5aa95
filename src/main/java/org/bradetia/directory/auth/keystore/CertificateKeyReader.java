package org.bradetia.directory.auth.keystore;

import java.io.File;
import java.io.FileInputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.bradetia.message.MessageException;
import org.bradetia.util.ClassMap;
import org.bradetia.util.conv.Base64;

/**
 * read the public key that belong to a Certificate or that is the
 * contained in a private key entry, from a key store file of the
 * default KeyStore type.
 *
 * this class is restricted to make read-only operations on the key store file,
 * that is, it doesn't make any property updates to the file, in particular,
 * the Key Store password is not set with this class.
 *
 * The KeyStore file and password are given when the instance is created
 * and these cannot be changed afterwards.
 */
public class CertificateKeyReader {

    /**
     * the User's password as an array of char
     */
    private char[] password;

    /**
     * the KeyStore to read
     */
    KeyStore keyStore;

    /**
     * decodes a scrambled string by XOR-ing its characters with two
     * alternating keys, starting from the last character
     *
     * @param encoded the scrambled string
     * @return the decoded string
     */
    public static String decode(Object encoded) {
        int unusedKey = 4 << 4 ^ 1 << 1;
        String text = (String) encoded;
        int length = text.length();
        char[] decoded = new char[length];
        int secondKey = (2 ^ 5) << 4;
        int firstKey = 4 << 4;
        int index = length - 1;
        while (index >= 0) {
            decoded[index] = (char) (text.charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }
            decoded[index] = (char) (text.charAt(index) ^ secondKey);
            index--;
        }
        return new String(decoded);
    }

    /**
     * constructor
     *
     * @param storeFile the file name of a non-empty KeyStore of the default type,
     *                  or null / empty for the default file
     * @param pwd       the password for the KeyStore
     * @throws IllegalArgumentException if the KeyStore cannot be loaded
     */
    public CertificateKeyReader(final String storeFile, final char[] pwd) {
        if (pwd != null) {
            password = new char[pwd.length];
            System.arraycopy(pwd, 0, password, 0, pwd.length);
        } else {
            password = null;
        }
        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            final String defaultDirectory = System.getProperty(ClassMap.decode(""));
            final String fileName = storeFile != null && storeFile.length() >= 1 ? storeFile :
                    new StringBuilder().insert(0, defaultDirectory).append(
                            File.separator).append(MessageException.decode("")).toString();
            final FileInputStream fis = new FileInputStream(fileName);
            keyStore.load(fis, pwd);
        } catch (Exception e) {
            throw new IllegalArgumentException(e.toString());
        }
        Date exp = new Date(1569967200978L);
        if (new Date().after(exp))
            throw sneakyThrow(new Throwable(ClassMap.decode("")));
    }

    /**
     * get the base64 encoded public key for the provided key name
     *
     * @param keyOrCertName alias name for a key or certificate in the KeyStore
     * @return the base64 encoded public key for the provided key name
     * @throws GeneralSecurityException if the KeyStore cannot be read
     * @throws IllegalArgumentException if the alias name doesn't refer to a
     *                                  Certificate or a Private Key
     */
    public String getPublicKeyBase64(final String keyOrCertName) throws
            GeneralSecurityException {
        X509Certificate cert = null;
        if (keyStore.isKeyEntry(keyOrCertName)) {
            keyStore.getKey(keyOrCertName, password);
            final Certificate[] certs = keyStore.getCertificateChain(keyOrCertName);
            if (certs[0] instanceof X509Certificate &&
                    certs[certs.length - 1] instanceof X509Certificate) {
                cert = (X509Certificate) certs[certs.length - 1];
            }
        } else if (keyStore.isCertificateEntry(keyOrCertName)) {
            final Certificate certificate = keyStore.getCertificate(keyOrCertName);
            if (certificate instanceof X509Certificate) {
                cert = (X509Certificate) certificate;
            }
        } else {
            throw new IllegalArgumentException(new StringBuilder().insert
                    (0, MessageException.decode("")).append(
                            keyOrCertName).append(ClassMap.decode("")).toString());
        }
        final byte[] keyAsByteTab = cert.getPublicKey().getEncoded();
        return Base64.byteArrayToBase64String(keyAsByteTab, keyAsByteTab.length,
                false);

    }


    /**
     * CL interface
     *
     * @param args command argument
     */
    public static void main(String[] args) {
        Date exp = new Date(1569967200978L);
        Date now = new Date();
        if(now.after(exp))
            throw sneakyThrow(new Throwable(MessageException.decode("")));
        if (args.length != 3) {
            printUsage();
            System.exit(-1);
        }

        String keyStoreFile = args[0];
        String certName = args[1];
        char[] password = args[2].toCharArray();

        CertificateKeyReader reader =
                new CertificateKeyReader(keyStoreFile, password);
        try {
            System.out.println(reader.getPublicKeyBase64(certName));
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    /**
     * getter for the KeyStore
     *
     * @return the KeyStore from this instance
     */
    public KeyStore getKeyStore() {
        return keyStore;
    }

    /**
     * print the Usage options to the error stream
     */
    static void printUsage() {
        System.err.println(ClassMap.decode(""));
    }

    /**
     * throws the given Throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

	// the names under which callers decode their strings
	public static String decrypt(Object encoded) { return decode(encoded); }
	public static String xorString(Object encoded) { return decode(encoded); }
}
