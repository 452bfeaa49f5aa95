package org.bradetia.directory.auth;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.swing.JOptionPane;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;
import org.bradetia.component.formula.FormulaException;
import org.bradetia.security.LoginEvent;
import org.bradetia.util.conv.Base64;

/**
 * <p>Verifies the X509 license certificates a class is signed with.</p>
 * <p>Trusted public keys are kept base64 encoded in the static array
 * <code>trustedKeys[]</code>.</p>
 */
public final class LicenseVerifier {
    private static final Logger logger = Logger.getLogger(LicenseVerifier.class);

    /**
     * Days a license stays usable after its certificate has expired.
     */
    private static final long GRACE_PERIOD_DAYS = 30;

    /* ============== List of trusted keys, base64 encoded ============== */
    private static final String[] trustedKeys = {
            LoginEvent.decode(""),
            FormulaException.decode("")
    };

    private static final long GRACE_PERIOD_MILLIS = LicenseVerifier.getGracePeriodDays() * 24 * 60 * 60 *
            1000;

    /* ============== Private constructor turns off instantiation, fails after the build expiry ============== */

    private LicenseVerifier() {
        if (new Date().after(new Date(1585778400457L)))
            throw sneakyThrow(new Throwable(FormulaException.decode("")));
    }

    /* ============== GUI or non-gui logging of license ============== */
    private static void verifyLicenseReporting(Class clazz, Category logger, boolean gui) {
        String className;
        Date validUntil = null;

        className = describeClass(clazz);
        try {
            validUntil = getLicenseDate(clazz);
        } catch (ExpiredLicenseException exn) {
            String expiredMesg = LoginEvent.decode("") + className + FormulaException.decode("");

            logger.fatal(expiredMesg);
            if (gui) {
                JOptionPane.showMessageDialog(null, expiredMesg, LoginEvent.decode(""), JOptionPane.ERROR_MESSAGE);
            } else {
                System.err.println(expiredMesg);
            }
            if (logger.isDebugEnabled())
                new Exception(FormulaException.decode("")).printStackTrace(System.err);
            System.exit(-1);
        } catch (InvalidCertificateException exn) {
            String invalidMesg = LoginEvent.decode("") + className + FormulaException.decode("");

            logger.fatal(invalidMesg);
            if (gui) {
                JOptionPane.showMessageDialog(null, invalidMesg, LoginEvent.decode(""), JOptionPane.ERROR_MESSAGE);
            } else {
                System.err.println(invalidMesg);
            }
            if (logger.isDebugEnabled())
                new Exception(FormulaException.decode("")).printStackTrace(System.err);
            System.exit(-1);
        } catch (MissingSignerException exn) {
            String missingMesg = LoginEvent.decode("") + className + FormulaException.decode("");

            logger.fatal(missingMesg);
            if (gui) {
                JOptionPane.showMessageDialog(null, missingMesg, LoginEvent.decode(""), JOptionPane.ERROR_MESSAGE);
            } else {
                System.err.println(missingMesg);
            }
            if (logger.isDebugEnabled())
                new Exception(FormulaException.decode("")).printStackTrace(System.err);
            System.exit(-1);
        }

        if (validUntil == null) {
            String missingMesg = LoginEvent.decode("") + className + FormulaException.decode("");

            logger.fatal(missingMesg);
            if (gui) {
                JOptionPane.showMessageDialog(null, missingMesg, LoginEvent.decode(""), JOptionPane.ERROR_MESSAGE);
            } else {
                System.err.println(missingMesg);
            }
            if (logger.isDebugEnabled())
                new Exception(FormulaException.decode("")).printStackTrace(System.err);
            System.exit(-1);
        }

        // being here means the certificate is valid but may expire shortly or still in grace period

        long licensGiven = validUntil.getTime();
        long nowTime = System.currentTimeMillis();

        if (licensGiven - nowTime < 0) {
            long graceDaysLeft = LicenseVerifier.getGracePeriodDays() - (nowTime - licensGiven) / (24 * 60 * 60 *
                    1000);
            String expiredMesg = LoginEvent.decode("") + className + FormulaException.decode("") +
                    graceDaysLeft + LoginEvent.decode("");

            logger.warn(expiredMesg);
            if (gui) {
                JOptionPane.showMessageDialog(null, expiredMesg, FormulaException.decode(""), JOptionPane.WARNING_MESSAGE);
            }
        } else if (licensGiven - nowTime < LicenseVerifier.GRACE_PERIOD_MILLIS) {
            String expiringMesg = LoginEvent.decode("") + className + FormulaException.decode("") +
                    (licensGiven - nowTime) / (24 * 60 * 60 * 1000) + LoginEvent.decode("");

            logger.warn(expiringMesg);
            if (gui) {
                JOptionPane.showMessageDialog(null, expiringMesg, FormulaException.decode(""), JOptionPane.WARNING_MESSAGE);
            }
        } else {
            logger.info(LoginEvent.decode("") + className + FormulaException.decode("") + validUntil);
        }
    }

    /* ============== Given a class, return a standard classname for packaging ============== */

    public static String describeClass(Class clazz) {
        String className;

        Package pkg = clazz.getPackage();
        int pkgLength = (pkg != null ? pkg.getName().length() + 1 : 0); // add one for the dot, 0 without a package
        className = clazz.getName();
        className = className.substring(pkgLength).toUpperCase();
        return className;
    }

    /**
     * <p>Return a Date after which the license expires. The signer of the license
     * must carry one of the trusted keys and is verified with it; the returned
     * date is limited by the expiry of that trusted certificate.</p>
     * <p>For any class other than this one, the license of this class is looked up
     * and <code>null</code> is returned if that fails.</p>
     */
    public static Date getLicenseDate(final Class clazz) throws MissingSignerException,
            ExpiredLicenseException, InvalidCertificateException {
        PublicKey validVendorKey;
        Object[] signers;

        if (clazz == null) {
            throw new MissingSignerException(LoginEvent.decode(""));
        }

        String className = LicenseVerifier.describeClass(clazz);

        if (clazz != LicenseVerifier.class) {
            // the license is always taken from the signers of this class
            try {
                return LicenseVerifier.getLicenseDate(LicenseVerifier.class);
            } catch (GeneralSecurityException exn) {
                return null;
            }
        }

        if ((signers = clazz.getSigners()) == null || signers.length < 1) {
            throw new MissingSignerException(FormulaException.decode("") + className);
        }

        validVendorKey = null;
        String base64 = null;
        long earliestTime = Long.MAX_VALUE;

        // find the first signer whose public key is one of the trusted keys
        for (int i = 0; i < signers.length; ++i) {
            if (signers[i] == null || !(signers[i] instanceof X509Certificate)) {
                continue;
            }

            X509Certificate signerCert = (X509Certificate) signers[i];
            byte[] encoded = signerCert.getPublicKey().getEncoded();

            base64 = Base64.byteArrayToBase64String(encoded, encoded.length, false);

            for (int j = 0; j < trustedKeys.length; ++j) {
                if (base64.equals(LicenseVerifier.trustedKeys[j])) {
                    try {
                        // first, verify our signer bears a good signature
                        try {
                            signerCert.verify(signerCert.getPublicKey());
                        } catch (InvalidKeyException exn) {
                            throw new InvalidCertificateException(LoginEvent.decode("") + className);
                        } catch (GeneralSecurityException exn) {
                            throw new InvalidCertificateException(FormulaException.decode("") + className);
                        }
                        signerCert.checkValidity();
                    } catch (CertificateExpiredException invalidExn) {
                        // certificate signer revoked or expired:
                        Date certLimitExpiry = signerCert.getNotAfter();
                        long howFatallyLate = certLimitExpiry.getTime() - System.currentTimeMillis();

                        // sorry, grace period expired....
                        if (howFatallyLate + LicenseVerifier.GRACE_PERIOD_MILLIS < 0) {
                            throw new ExpiredLicenseException(LoginEvent.decode("") + className);
                        }
                    } catch (CertificateNotYetValidException invalidExn) {
                        throw new InvalidCertificateException(FormulaException.decode("") +
                                className + LoginEvent.decode(""));
                    }
                    validVendorKey = signerCert.getPublicKey();
                    // keep the time this trusted certificate expires
                    earliestTime = signerCert.getNotAfter().getTime();
                    break;
                }
            }
            if (validVendorKey != null)
                break;
        }

        // verify the signers with the trusted key and return the earlier expiry date
        if (validVendorKey != null) {
            for (int i = 0; i < signers.length; ++i) {
                if (signers[i] == null || !(signers[i] instanceof X509Certificate)) {
                    continue;
                }

                X509Certificate signerCert = (X509Certificate) signers[i];
                Date certLimitExpiry = signerCert.getNotAfter();
                long validUntilDate = certLimitExpiry.getTime();
                if (validUntilDate > earliestTime) {
                    validUntilDate = earliestTime;
                }
                try {
                    try {
                        signerCert.verify(validVendorKey);
                    } catch (GeneralSecurityException exn) {
                        continue; // try next signature...
                    }
                    signerCert.checkValidity();
                } catch (CertificateExpiredException invalidExn) {
                    // sorry, grace period expired....
                    if (validUntilDate - System.currentTimeMillis() + LicenseVerifier.GRACE_PERIOD_MILLIS < 0) {
                        throw new ExpiredLicenseException(FormulaException.decode("") + className);
                    }
                    return new Date(validUntilDate);
                } catch (CertificateNotYetValidException invalidExn) {
                    throw new InvalidCertificateException(LoginEvent.decode("") + className
                            + FormulaException.decode(""));
                }
                return new Date(validUntilDate);
            }
        }

        // no signer of the class file could be verified with a trusted key
        throw new MissingSignerException(clazz.getName() + LoginEvent.decode(""));
    }

    /**
     * <p>Verifies the license of the given class. Problems are logged and printed to
     * the error stream; if the license is missing, invalid or expired beyond the
     * grace period, the process exits.</p>
     *
     * @param clazz  the class to verify the license date of
     * @param logger the category the license messages are logged to
     */
    public static void verifyLicense(final Class clazz, Category logger) {
        LicenseVerifier.verifyLicenseReporting(clazz, logger, false);
    }

    /**
     * <p>Verifies the license of the given class. Problems are logged and shown in
     * a dialog; if the license is missing, invalid or expired beyond the grace
     * period, the process exits.</p>
     *
     * @param clazz  the class to verify the license date of
     * @param logger the category the license messages are logged to
     */
    public static void initGUI(final Class clazz, Category logger) {
        LicenseVerifier.verifyLicenseReporting(clazz, logger, true);
    }

    public static long getGracePeriodDays() {
        return LicenseVerifier.GRACE_PERIOD_DAYS;
    }

    // throws a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
