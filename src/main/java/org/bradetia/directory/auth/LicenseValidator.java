/*
 * Checks that the signing certificates of this class's code match one of the built-in trusted
 * public keys, derives a license expiry date from them, and reports the outcome to a log4j
 * category. The public entry points initGUI and checkLicense both delegate to
 * checkLicenseAndReport and differ only in whether messages also go to a Swing dialog.
 * getExpiryDate does the certificate work and signals problems through three license exception
 * types. A fatal outcome ends the process with System.exit(-1). An expiry that is in the past but
 * inside the grace period, or one within the next 30 days, only logs a warning.
 */
package org.bradetia.directory.auth;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.Date;

import javax.swing.JOptionPane;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.util.conv.Base64;
import org.bradetia.util.reflect.DescribedConstructor;

public final class LicenseValidator {

    private static final long              WARNING_WINDOW_MS                = 30L * 24 * 60 * 60 * 1000; // 30 days
    private static final long              MILLISDAY                        = 24L * 60 * 60 * 1000;
    private static final Logger            LOG                              = Logger.getLogger( LicenseValidator.class );
    /**
     * Base64 text of encoded public keys accepted as signers; each signer's key is compared as a
     * string against every entry.
     */
    private static final String[]          TRUSTED_KEYS                     = { DescribedConstructor.decryptString(""), ObjectCommittedException.decodeString("") };
    /**
     * Also used directly in getExpiryDate's grace checks, so changing getGracePeriodDays alone
     * does not change which certificates are accepted.
     */
    private static final long              DEFAULT_GRACE_PERIOD_DAYS        = 30L;

    /**
     * Runs the license check with dialogs; any fatal outcome exits the JVM before this returns.
     */
    public static void initGUI( Class clazCaller, Category logCategory ) {
        checkLicenseAndReport( clazCaller, logCategory, true );
    }

    public static long getGracePeriodDays() {
        return DEFAULT_GRACE_PERIOD_DAYS;
    }

    /**
     * Every failure path (each caught exception or a null date) logs a fatal message, shows a
     * dialog or writes to stderr, prints a stack trace only when debug is on, and exits with -1,
     * so the code after these checks runs only with a non-null expiry date.
     */
    private static void checkLicenseAndReport( Class clazCaller, Category logCategory, boolean showDialog ) {
        // upper-case simple class name used in the messages
        final String auditName = getUpperSimpleName( clazCaller );

        Date expiryDate = null;
        try {
            expiryDate = getExpiryDate( clazCaller );
        }
        catch ( LicenseExpiredException licenseExpiredException ) {
            String errMsg = ObjectCommittedException.decodeString("") + auditName + DescribedConstructor.decryptString("");
            logCategory.fatal( errMsg );
            if ( showDialog ) {
                JOptionPane.showMessageDialog( null, errMsg, ObjectCommittedException.decodeString(""), JOptionPane.ERROR_MESSAGE );
            }
            else {
                System.err.println( errMsg );
            }
            if ( logCategory.isDebugEnabled() ) {
                ( new Exception( DescribedConstructor.decryptString("") ) ).printStackTrace( System.err );
            }
            System.exit( -1 );
        }
        catch ( LicenseException licenseException ) {
            String errMsg = ObjectCommittedException.decodeString("") + auditName + DescribedConstructor.decryptString("");
            logCategory.fatal( errMsg );
            if ( showDialog ) {
                JOptionPane.showMessageDialog( null, errMsg, ObjectCommittedException.decodeString(""), JOptionPane.ERROR_MESSAGE );
            }
            else {
                System.err.println( errMsg );
            }
            if ( logCategory.isDebugEnabled() ) {
                ( new Exception( DescribedConstructor.decryptString("") ) ).printStackTrace( System.err );
            }
            System.exit( -1 );
        }
        catch ( LicenseFailureException licenseFailureException ) {
            String errMsg = ObjectCommittedException.decodeString("") + auditName + DescribedConstructor.decryptString("");
            logCategory.fatal( errMsg );
            if ( showDialog ) {
                JOptionPane.showMessageDialog( null, errMsg, ObjectCommittedException.decodeString(""), JOptionPane.ERROR_MESSAGE );
            }
            else {
                System.err.println( errMsg );
            }
            if ( logCategory.isDebugEnabled() ) {
                ( new Exception( DescribedConstructor.decryptString("") ) ).printStackTrace( System.err );
            }
            System.exit( -1 );
        }

        // getExpiryDate returns null when a GeneralSecurityException escapes its recursive call;
        // System.exit stops here, so getTime below is never called on null.
        if ( expiryDate == null ) {
            String errMsg = ObjectCommittedException.decodeString("") + auditName + DescribedConstructor.decryptString("");
            logCategory.fatal( errMsg );
            if ( showDialog ) {
                JOptionPane.showMessageDialog( null, errMsg, ObjectCommittedException.decodeString(""), JOptionPane.ERROR_MESSAGE );
            }
            else {
                System.err.println( errMsg );
            }
            if ( logCategory.isDebugEnabled() ) {
                ( new Exception( DescribedConstructor.decryptString("") ) ).printStackTrace( System.err );
            }
            System.exit( -1 );
        }

        final long e = expiryDate.getTime();
        final long n = System.currentTimeMillis();

        // Remaining grace days use integer division: an expiry 10.5 days ago gives 30 - 10 = 20.
        if ( ( e - n ) < 0 ) // already expired, running on the grace period
        {
            final long d = getGracePeriodDays() - ( ( n - e ) / MILLISDAY );

            String errMsg = ObjectCommittedException.decodeString("") + auditName + DescribedConstructor.decryptString("") + d + ObjectCommittedException.decodeString("");
            logCategory.warn( errMsg );
            if ( showDialog ) {
                JOptionPane.showMessageDialog( null, errMsg, DescribedConstructor.decryptString(""), JOptionPane.WARNING_MESSAGE );
            }

        }
        else if ( ( e - n ) < WARNING_WINDOW_MS ) // within warning window
        {
            String errMsg = ObjectCommittedException.decodeString("") + auditName + DescribedConstructor.decryptString("") + ( ( e - n ) / MILLISDAY ) + ObjectCommittedException.decodeString("");
            logCategory.warn( errMsg );
            if ( showDialog ) {
                JOptionPane.showMessageDialog( null, errMsg, DescribedConstructor.decryptString(""), JOptionPane.WARNING_MESSAGE );
            }
        }
        else {
            logCategory.info( ObjectCommittedException.decodeString("") + auditName + DescribedConstructor.decryptString("") + expiryDate );
        }
    }

    /**
     * Private, so no instance can be created outside the class; it carries the same fixed time
     * cutoff as DirectoryPrincipal's constructors.
     */
    private LicenseValidator() {
        // construction is refused after the build's expiry date
        if ( new Date().after( new Date( 1569967200978L ) ) ) {
            throw sneakyThrow( new Throwable( ObjectCommittedException.decodeString("") ) );
        }
    }

    /**
     * A null caller fails at once. Any other class is replaced by one recursive call on
     * LicenseValidator.class, so only this class's own signers decide the result, and the
     * exception messages carry LICENSEVALIDATOR.
     */
    public static Date getExpiryDate( Class clazCaller ) throws LicenseFailureException, LicenseExpiredException, LicenseException {

        if (clazCaller == null ) {
            throw new LicenseFailureException( DescribedConstructor.decryptString("") );
        }

        final String auditName = getUpperSimpleName( clazCaller );

        if ( clazCaller != LicenseValidator.class ) {
            try {
                return getExpiryDate( LicenseValidator.class );
            }
            catch ( GeneralSecurityException e ) {
                // A GeneralSecurityException from the recursive call becomes a null result instead
                // of an exception; checkLicenseAndReport treats null as fatal.
                return null;
            }
        }

        // getSigners returns null for a class loaded without signatures, which fails here.
        final Object[] aCert = clazCaller.getSigners();
        if ( aCert == null || aCert.length < 1 ) {
            throw new LicenseFailureException( ObjectCommittedException.decodeString("") + auditName );
        }

        java.security.PublicKey trustedKey = null;
        // Starts at Long.MAX_VALUE so it caps nothing until a trusted certificate sets it.
        long installedKeyMaxExpirationTimestampMS = Long.MAX_VALUE;

        // First pass: find the first signer whose Base64-encoded public key exactly matches a
        // trusted key, then require that certificate to verify with its own key and not to be
        // expired beyond the grace period.
        for ( int i = 0; i < aCert.length; i++ ) {
            final java.security.cert.X509Certificate cert;
            if ( aCert[i] == null || !( aCert[i] instanceof java.security.cert.X509Certificate ) ) {
                continue;
            }
            else {
                cert = (java.security.cert.X509Certificate) aCert[i];
            }

            byte[] keyBuffer = cert.getPublicKey().getEncoded();

            // compare to array of trusted keys (search for the first valid one)
            String pubKeyBase64 = Base64.byteArrayToBase64String( keyBuffer, keyBuffer.length, false );
            for ( int k = 0; k < TRUSTED_KEYS.length; k++ ) {
                if ( pubKeyBase64.equals( TRUSTED_KEYS[k] ) ) {
                    try {
                        // Verifying the certificate with its own public key accepts only a
                        // self-signed certificate for the matched key.
                        cert.verify( cert.getPublicKey() );
                    }
                    catch ( InvalidKeyException nsaBackdoorEx ) {
                        throw new LicenseException( DescribedConstructor.decryptString("") + auditName );
                    }
                    catch ( GeneralSecurityException genericCryptoEx ) {
                        // some other crypto problem
                        throw new LicenseException( ObjectCommittedException.decodeString("") + auditName );
                    }

                    try {
                        cert.checkValidity();
                    }
                    catch ( CertificateExpiredException certificateExpiredException ) {
                        long realValidMS = cert.getNotAfter().getTime();
                        // Expired certificates still pass within the grace window: a notAfter 29
                        // days ago gives -29 + 30 = +1 day and passes, while 31 days ago gives -1
                        // and throws.
                        if ( ( realValidMS - System.currentTimeMillis() + ( DEFAULT_GRACE_PERIOD_DAYS * MILLISDAY ) ) < 0 ) {
                            throw new LicenseExpiredException( DescribedConstructor.decryptString("") + auditName );
                        }

                    }
                    catch ( CertificateNotYetValidException ce ) {
                        throw new LicenseException( ObjectCommittedException.decodeString("") + auditName + DescribedConstructor.decryptString("") );
                    }
                    trustedKey = cert.getPublicKey();
                    // record the expiration time of the trusted certificate
                    installedKeyMaxExpirationTimestampMS = cert.getNotAfter().getTime();
                    break;
                }
            }
            // Stops scanning at the first match, so later trusted keys are ignored.
            if ( trustedKey != null ) {
                break;
            }
        }

        // now check the expiration dates of the other valid installed certificates
        // against the maximum allowed by the verified key
        if ( trustedKey != null ) {
            // The second pass starts again at index 0 and so includes the trusted certificate
            // itself; the first certificate that the trusted key verifies and that passes the
            // validity checks supplies the returned date.
            for ( int i = 0; i < aCert.length; i++ ) {
                final java.security.cert.X509Certificate cert;
                if ( aCert[i] == null || !( aCert[i] instanceof java.security.cert.X509Certificate ) ) {
                    continue;
                }
                else {
                    cert = (java.security.cert.X509Certificate) aCert[i];
                }

                long cert_exp_Time = cert.getNotAfter().getTime();
                // Caps the date at the trusted certificate's notAfter, so a longer-lived
                // certificate signed by it cannot extend the license.
                if ( cert_exp_Time > installedKeyMaxExpirationTimestampMS ) {
                    cert_exp_Time = installedKeyMaxExpirationTimestampMS;
                }
                try {
                    cert.verify( trustedKey );
                }
                catch ( GeneralSecurityException certInvalid ) {
                    continue; // swallow the invalid certificate and try the next one
                }
                try {
                    cert.checkValidity();
                }
                catch ( CertificateExpiredException certificateExpiredException ) {
                    // The grace test here uses the capped time, not this certificate's own
                    // notAfter.
                    long realValidMS = cert_exp_Time;
                    if ( ( realValidMS - System.currentTimeMillis() + ( DEFAULT_GRACE_PERIOD_DAYS * MILLISDAY ) ) < 0 ) {
                        throw new LicenseExpiredException( ObjectCommittedException.decodeString("") + auditName );
                    }

                }
                catch ( CertificateNotYetValidException ce ) {
                    throw new LicenseException( DescribedConstructor.decryptString("") + auditName + ObjectCommittedException.decodeString("") );
                }
                // Returns on the first acceptable certificate; later ones are never consulted.
                return new Date( cert_exp_Time );
            }
        }

        // Reached when no signer's key matched a trusted key.
        throw new LicenseFailureException( clazCaller.getName() + DescribedConstructor.decryptString("") );
    }

    /**
     * Strips the package prefix and upper-cases the rest:
     * org.bradetia.directory.auth.LicenseValidator has a 27-character package, so i = 28 and the
     * result is LICENSEVALIDATOR; nested classes keep their $ part, and with no package the whole
     * name is used.
     */
    public static String getUpperSimpleName( Class clazz ) {
        final String p;
        Package cp = clazz.getPackage();
        if (cp != null) {
            p = cp.getName();
        } else {
            p = "";
        }
        final int i = p.length() + (cp != null ? 1 : 0);
        final String name = clazz.getName();
        return name.substring(i).toUpperCase();
    }

    /**
     * Same checks as initGUI but with no dialogs: fatal messages go to stderr, while warnings
     * reach only the log.
     */
    public static void checkLicense( Class clazCaller, Category logCategory ) {
        checkLicenseAndReport( clazCaller, logCategory, false );
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        // The unchecked cast to the erased T lets a checked Throwable escape without a throws
        // clause; the RuntimeException return type is there only so callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
