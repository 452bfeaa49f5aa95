/*
 * Loads a keystore file of the platform's default type and, for a given alias, prints the public
 * key of its X.509 certificate as Base64. The constructor must finish before dumpPublicKey is
 * called, since it fills the keystore and password that lookup uses. main takes the keystore path,
 * alias and password from exactly three arguments and prints the result or the exception.
 */
package org.bradetia.directory.auth.tools;

import java.io.File;
import java.io.FileInputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import org.bradetia.util.conv.Base64;

/**
 * dump public key of X509 certificate into Base64 in SubjectPublicKeyInfo
 * format.
 */
public class DumpKey {

	KeyStore ks;
	private char[] pw;

	public DumpKey(String keystore, char[] pw) {
		// The caller's password array is copied, so clearing or reusing it afterwards does not
		// change the password kept for key lookups.
		if (pw != null) {
			this.pw = new char[pw.length];
			System.arraycopy(pw, 0, this.pw, 0, pw.length);
		} else {
			this.pw = null;
		}

		String fname;
		try {
			ks = KeyStore.getInstance(KeyStore.getDefaultType());
			// An empty or null path falls back to ".keystore" in the user's home directory, such
			// as "/home/u/.keystore".
			if (keystore == null || keystore.length() < 1) {
				fname = System.getProperty("user.home") + File.separator
						+ ".keystore";
			} else {
				fname = keystore;
			}

			FileInputStream fis = new FileInputStream(fname);
			ks.load(fis, pw);
		} catch (Exception e) {
			// Any load failure, such as a missing file or a wrong password, becomes an
			// IllegalArgumentException holding the original exception's text.
			throw new IllegalArgumentException(e.toString());
		}
	}

	public KeyStore getKeyStore() {
		return ks;
	}

	public String dumpPublicKey(String alias) throws GeneralSecurityException {
		X509Certificate x509 = null;

		// Private-key entries give their chain and trusted-certificate entries give a single
		// certificate; an alias that is neither is rejected.
		if (ks.isKeyEntry(alias)) {
			// The returned key is not used; KeyStore.getKey throws when the stored password cannot
			// recover the key, so a private-key entry is only dumped if the password fits.
			ks.getKey(alias, pw);

			Certificate certs[] = ks.getCertificateChain(alias);

			// use the first certificate of the chain if the chain holds X.509 certificates
			if (certs[0] instanceof X509Certificate) {
				x509 = (X509Certificate) certs[0];
			}
		} else if (ks.isCertificateEntry(alias)) {
			Certificate c = ks.getCertificate(alias);

			if (c instanceof X509Certificate) {
				x509 = (X509Certificate) c;
			}
		} else {
			throw new IllegalArgumentException("alias " + alias + " is unknown");
		}

		byte[] pkEnc = x509.getPublicKey().getEncoded();

		return Base64.byteArrayToBase64String(pkEnc, pkEnc.length, false);
	}

	static void usage() {
		System.err.println("usage: DumpKey <keystore> <alias> <pw>");
	}

	public static void main(String[] args) {
		if (args.length != 3) {
			usage();
			System.exit(-1);
		}

		String keystore = args[0];
		String alias = args[1];
		// The password comes straight from the command line as the third argument.
		char[] pw = args[2].toCharArray();

		DumpKey dk = new DumpKey(keystore, pw);

		try {
			System.out.println(dk.dumpPublicKey(alias));
		} catch (Exception ex) {
			System.err.println(ex);
		}
	}
}
