package org.bradetia.directory.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.bradetia.directory.Refusal;
import org.bradetia.directory.auth.keystore.CertificateKeyReader;
import org.bradetia.directory.auth.keystore.KeyStoreReader;
import org.bradetia.directory.auth.tools.DumpKey;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The key tools on a keystore made for the test with the JDK's keytool: DumpKey prints the public
 * key of the alias; KeyStoreReader and CertificateKeyReader meet the code's expiry check first.
 */
public class KeyToolsTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    static File keystore;

    @BeforeClass
    public static void makeKeystore() throws Exception {
        keystore = new File(tmp.getRoot(), "test.p12");
        keytool(keystore, "-genkeypair", "-alias", "signer", "-keyalg", "RSA", "-keysize", "2048",
                "-dname", "CN=Test Signer", "-validity", "30", "-keypass", "changeit");
    }

    @Test
    public void dumpKeyPrintsThePublicKeyOfTheAlias() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keystore)) {
            ks.load(in, "changeit".toCharArray());
        }
        byte[] expected = ks.getCertificate("signer").getPublicKey().getEncoded();

        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            DumpKey.main(new String[] {keystore.getPath(), "signer", "changeit"});
        } finally {
            System.setOut(out);
        }
        assertArrayEquals(expected, Base64.getMimeDecoder().decode(buf.toString().trim()));
    }

    @Test
    public void dumpKeyPrintsTheKeyOfTheAliasNotOfItsIssuer() throws Exception {
        File chained = new File(tmp.getRoot(), "chain.p12");
        File csr = new File(tmp.getRoot(), "leaf.csr");
        File crt = new File(tmp.getRoot(), "leaf.crt");
        keytool(chained, "-genkeypair", "-alias", "ca", "-keyalg", "RSA", "-dname", "CN=Test CA", "-ext", "bc:c");
        keytool(chained, "-genkeypair", "-alias", "leaf", "-keyalg", "RSA", "-dname", "CN=Test Leaf");
        keytool(chained, "-certreq", "-alias", "leaf", "-file", csr.getPath());
        keytool(chained, "-gencert", "-alias", "ca", "-infile", csr.getPath(), "-outfile", crt.getPath());
        keytool(chained, "-importcert", "-alias", "leaf", "-file", crt.getPath());
        DumpKey dk = new DumpKey(chained.getPath(), "changeit".toCharArray());
        assertEquals(2, dk.getKeyStore().getCertificateChain("leaf").length);

        byte[] expected = dk.getKeyStore().getCertificate("leaf").getPublicKey().getEncoded();
        assertArrayEquals(expected, Base64.getMimeDecoder().decode(dk.dumpPublicKey("leaf")));
    }

    static void keytool(File keystore, String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/keytool").getPath()));
        cmd.addAll(Arrays.asList(args));
        cmd.addAll(Arrays.asList("-storetype", "PKCS12", "-keystore", keystore.getPath(), "-storepass", "changeit", "-noprompt"));
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    @Test
    public void dumpKeyRejectsAnUnknownAlias() throws Exception {
        try {
            new DumpKey(keystore.getPath(), "changeit".toCharArray()).dumpPublicKey("nobody");
            fail("unknown alias accepted");
        } catch (IllegalArgumentException expected) {
            // the alias is named in the message
            assertEquals("alias nobody is unknown", expected.getMessage());
        }
    }

    @Test
    public void keyStoreReaderIsRefusedByTheExpiryCheck() {
        assertRefused(() -> KeyStoreReader.main(new String[] {keystore.getPath(), "signer", "changeit"}));
    }

    @Test
    public void certificateKeyReaderIsRefusedByTheExpiryCheck() {
        assertRefused(() -> CertificateKeyReader.main(new String[] {keystore.getPath(), "signer", "changeit"}));
    }

    static void assertRefused(Runnable main) {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        Throwable refused = null;
        try {
            main.run();
        } catch (Throwable t) {
            refused = t;
        } finally {
            System.setOut(out);
        }
        Refusal.assertRefused("the key reader", refused);
        // the expiry check throws before anything is read or printed
        assertEquals("", buf.toString());
    }
}
