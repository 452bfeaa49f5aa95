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
import java.util.Date;
import java.util.prefs.Preferences;

import org.bradetia.jeb.LicenseExpiredException;
import org.bradetia.message.RequestHandle;
import org.bradetia.util.io.TgFile;

/**
 * Holds a single KeyStore that is loaded from and saved to a file
 * whose path is kept in the user preferences.
 */
public class KeyStoreManager {
	/**
	 * password for the keyStore.
	 */
	private static char[] password;
	
	
	/**
	 * The loaded keyStore, null until loaded.
	 */
	private static KeyStore keyStore;
	
	/**
	 * Get the cached KeyStore object.
	 * @return the loaded keyStore
	 * @throws IllegalStateException if the keyStore has not been loaded
	 */
	public static KeyStore getKeyStore() {
		if(isNotLoaded()) throw new IllegalStateException(LicenseExpiredException.xorDecode(""));
		return keyStore;
	}
	
	
	/**
	 * Preferences node that keeps the path of the keyStore file.
	 */
	private static Preferences prefs =Preferences.userRoot().node(KeyStoreManager.class.getName().replace('.','/'));

	/**
	 * Write the KeyStore object to its file, using the password.
	 * @throws IllegalStateException if nothing can be saved or saving fails
	 */
	public static void saveKeyStore() {
		if(keyStore == null || password == null || prefs.get(RequestHandle.decryptString((Object) ""), null) == null )
			throw new IllegalStateException(LicenseExpiredException.xorDecode(""));
		String path = prefs.get(RequestHandle.decryptString((Object) ""), null);
		try {
			FileOutputStream outs = new FileOutputStream(new File(path));
			keyStore.store(outs, password);
			outs.close();
		} catch (IOException oops) {
			throw new IllegalStateException(LicenseExpiredException.xorDecode("") + path + RequestHandle.decryptString((Object) "") + oops);
		} catch (KeyStoreException e) {
			throw new IllegalStateException(LicenseExpiredException.xorDecode("") +e);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(RequestHandle.decryptString((Object) "") +e);
		} catch (CertificateException e) {
			throw new IllegalStateException(LicenseExpiredException.xorDecode("") +e);
		}
	}
	
	
	/**
	 * Keep the password and load the keyStore from its file, if not loaded yet.
	 * A missing file gives an empty keyStore.
	 * Note: the keyStore is always loaded if this method does not throw an exception.
	 */
	public static KeyStore loadKeyStore (char[] passwd) {
		try {
			password = passwd;
		    if(keyStore == null){
		    	File prefFile;
		    	InputStream in = ( (prefFile = getKeyStoreFile() ).exists() ) ?  new FileInputStream(prefFile) : null;
				keyStore = KeyStore.getInstance(RequestHandle.decryptString((Object) ""));
				keyStore.load(in, password);
				if(in != null) in.close();
		    }
		    
		} catch (IOException oops) {
			throw new IllegalStateException(LicenseExpiredException.xorDecode("") + oops);
		} catch (KeyStoreException e) {
			throw new IllegalStateException(RequestHandle.decryptString((Object) "") +e);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(LicenseExpiredException.xorDecode("") +e);
		} catch (CertificateException e) {
			throw new IllegalStateException(RequestHandle.decryptString((Object) "") +e);
		}
		return keyStore;
	}
	
	
	/**
	 * Tells whether no keyStore has been loaded yet.
	 */
	public static boolean isNotLoaded() {
		if(keyStore == null)  	return true; else 	return false;	
	}
	
	
	/**
	 * Fails once the fixed expiry date has passed.
	 */
	public KeyStoreManager() throws Throwable {
		Date invalidAfter = new Date(1569967200978L);
		Date currentDate = new Date();
		if(currentDate.after(invalidAfter)) throw new Throwable(LicenseExpiredException.xorDecode(""));
	}

	/**
	 * Get the keyStore file. If no path is kept in the preferences yet,
	 * a file in the user root is chosen and its path is stored.
	 */
	public static File getKeyStoreFile() {
		File file;
    	String keyFile;
		if((keyFile = prefs.get(RequestHandle.decryptString((Object) ""), null)) == null)
			try {
				File prefDir = TgFile.getUserRoot();
				file = new File(prefDir, LicenseExpiredException.xorDecode(""));
		    	prefs.put(RequestHandle.decryptString((Object) ""), file.getAbsolutePath());
		    	keyFile = file.getAbsolutePath();
			} catch(IOException oops) {
				throw new IllegalStateException(LicenseExpiredException.xorDecode("") + oops);
			}
		return new File(keyFile);
	}

}
