package org.bradetia.security;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.prefs.Preferences;

import org.bradetia.util.io.TgFile;

/**
 * Provides access to and management of the Topgallant Client keystore.
 * By default the keystore is stored as "tg.keystore" in the user root.
 */
public class KeyManager
{
    /**
     * The node path is the class name with dots replaced by slashes. Every KeyManager in the same
     * user account therefore shares one stored keystore location.
     */
    private static Preferences keyPrefs = Preferences.userRoot().node(
            KeyManager.class.getName().replace('.', '/'));

    /**
     * Static state: one password and one keystore per JVM, shared by all callers.
     */
    private static char[] passwd;
    private static KeyStore keystore;

    /**
     * Creates and loads the keystore, returns it to the caller. The keystore is also remembered and can thereafter be accessed
     * by {@link #getKeyStore()}.
     * @param pwd the password user to open the keystore.
     * @return the keystore
     */
    public static KeyStore getKeyStore(char[] pwd)
    {
        // The password is replaced even when a keystore is already loaded. That keystore is not
        // reopened with it, but saveKeyStore stores with this newest password.
        passwd = pwd;

        try
        {
            if (keystore == null)
            {
                File f = getKeyStoreLocation();

                // A missing file gives null to KeyStore.load, which then initialises an empty
                // keystore instead of reading one.
                InputStream is = f.exists() ? new FileInputStream(f) : null;
                keystore = KeyStore.getInstance("JKS");
                keystore.load(is, passwd);
                if (is != null) is.close();
            }
        }
        catch (IOException ioexp)
        {
            // Every checked failure becomes an IllegalStateException, so callers need no throws
            // clause.
            throw new IllegalStateException("when trying to access keystore:" + ioexp);
        }
        catch (KeyStoreException ksexp)
        {
            throw new IllegalStateException("received KeyStoreException, perhaps JCE not installed:" + ksexp);
        }
        catch (NoSuchAlgorithmException nsaexp)
        {
            throw new IllegalStateException("received NoSuchAlgorithmException, perhaps JCE not installed:" + nsaexp);
        }
        catch (CertificateException cexp)
        {
            throw new IllegalStateException("unable to load or create keystore: " + cexp);
        }
        return keystore;
    }

    /**
     * Return the current keystore without any new loading or creation.
     * Make sure to call {@link #getKeyStore(char[])} with a password previously to logging in.
     * @return the keystore
     */
    public static KeyStore getKeyStore()
    {
        // needsLogin only checks that a keystore object exists.
        if (needsLogin()) throw new IllegalStateException("Please use method with password first");
        return keystore;
    }

    /**
     * Returns the location of the keystore according to user preferences; if none is set, the user root is used.
     * @return the location of the keystore according to user preferences.
     */
    public static File getKeyStoreLocation()
    {
        // A stored path takes precedence. Otherwise a default under the user root is computed and
        // written back, so later calls and saveKeyStore use the same file.
        String path = keyPrefs.get("keystorefile", null);

        if (path == null)
        {
            try
            {
                File userRoot = TgFile.getUserRoot();
                userRoot = new File(userRoot, "tg.keystore");
                path = userRoot.getAbsolutePath();
                keyPrefs.put("keystorefile", path);
            }
            catch (IOException ioexp)
            {
                throw new IllegalStateException("can't get Topgallant user root: " + ioexp);
            }
        }
        return new File(path);
    }

    /**
     * Returns true if the KeyManager does not yet have any keystore, in which case {@link #getKeyStore(char[])} needs to be called
     * prior to any other activity.
     * @return true if the KeyManager does not yet have any keystore, in which case {@link #getKeyStore(char[])}
     * needs to be called prior to any other activity.
     */
    public static boolean needsLogin()
    { return keystore == null; }

    /**
     * Saves the keystore, if a keystore is available.
     */
    public static void saveKeyStore()
    {
        // Saving needs a keystore, a password and a stored location; if any is missing, an
        // IllegalStateException is thrown.
        if (keystore != null && passwd != null && keyPrefs.get("keystorefile", null) != null)
        {
            String path = keyPrefs.get("keystorefile", null);

            try
            {
                // Overwrites the file at the stored path with the keystore protected by the last
                // password given.
                FileOutputStream fos = new FileOutputStream(new File(path));
                keystore.store(fos, passwd);
                fos.close();
            }
            catch (IOException ioexp)
            {
                throw new IllegalStateException("could not save keystore to file " + path + ": " + ioexp);
            }
            catch (KeyStoreException ksexp)
            {
                throw new IllegalStateException("received KeyStoreException, perhaps JCE not installed: " + ksexp);
            }
            catch (NoSuchAlgorithmException nsaexp)
            {
                throw new IllegalStateException("received NoSuchAlgorithmException, perhaps JCE not installed: " + nsaexp);
            }
            catch (CertificateException cexp)
            {
                throw new IllegalStateException("can't save keystore:" + cexp);
            }
        }
        else
        { throw new IllegalStateException("cannot save before getKeyStore was called"); }
    }
}
