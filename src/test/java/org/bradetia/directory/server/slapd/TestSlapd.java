package org.bradetia.directory.server.slapd;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.concurrent.TimeUnit;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;

import org.junit.Assume;

/**
 * A slapd for the tests, on a free localhost port in a temp dir, holding dc=test with the root
 * user cn=tgadmin,dc=test (password "secret") and the directory's own schema as shipped with the
 * main code. It is started directly: the project's SlapdDriver cannot be configured, its
 * configuration meets the code's expiry check (see SlapdDriverTest).
 */
public final class TestSlapd {

    public static final String SUFFIX = "dc=test";
    public static final String ADMIN = "cn=tgadmin," + SUFFIX;
    public static final String PASSWORD = "secret";
    static final File SLAPD = new File(System.getProperty("slapdInstDir", "/usr/sbin"), "slapd");

    private final File dir;
    private final int port;

    private TestSlapd(File dir, int port) {
        this.dir = dir;
        this.port = port;
    }

    /** starts slapd in dir; skips the calling test where slapd is not installed */
    public static TestSlapd start(File dir) throws Exception {
        Assume.assumeTrue("slapd is not installed", SLAPD.canExecute());
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        File schema = new File(dir, "tiss-1.4.schema");
        try (InputStream in = TestSlapd.class.getClassLoader().getResourceAsStream("org/bradetia/directory/server/slapd/tiss-1.4.schema")) {
            Files.copy(in, schema.toPath());
        }
        File db = new File(dir, "db");
        db.mkdirs();
        String schemaDir = System.getProperty("slapdSchemaDir", "/etc/ldap/schema");
        StringBuilder conf = new StringBuilder();
        for (String s : new String[] {"core", "cosine", "inetorgperson", "java"}) {
            conf.append("include \"").append(schemaDir).append('/').append(s).append(".schema\"\n");
        }
        conf.append("include \"").append(schema).append("\"\n")
            .append("pidfile \"").append(new File(dir, "slapd.pid")).append("\"\n")
            .append("modulepath \"").append(System.getProperty("slapdModuleDir", "/usr/lib/ldap")).append("\"\n")
            .append("moduleload back_mdb\n")
            .append("database mdb\n")
            .append("suffix \"").append(SUFFIX).append("\"\n")
            .append("rootdn \"").append(ADMIN).append("\"\n")
            .append("rootpw ").append(PASSWORD).append('\n')
            .append("directory \"").append(db).append("\"\n")
            .append("index objectClass eq\n");
        File confFile = new File(dir, "slapd.conf");
        Files.write(confFile.toPath(), conf.toString().getBytes(StandardCharsets.UTF_8));
        Process p = new ProcessBuilder(SLAPD.getPath(), "-h", "ldap://127.0.0.1:" + port + "/", "-f", confFile.getPath())
                .redirectErrorStream(true).redirectOutput(new File(dir, "slapd.out")).start();
        if (!p.waitFor(30, TimeUnit.SECONDS) || p.exitValue() != 0) {
            throw new IllegalStateException("slapd did not start: "
                    + new String(Files.readAllBytes(new File(dir, "slapd.out").toPath()), StandardCharsets.UTF_8));
        }
        TestSlapd slapd = new TestSlapd(dir, port);
        DirContext ctx = slapd.connect(30);
        BasicAttributes base = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectClass");
        oc.add("top");
        oc.add("organization");
        oc.add("dcObject");
        base.put(oc);
        base.put("o", "test");
        base.put("dc", "test");
        ctx.createSubcontext("", base).close();
        ctx.close();
        return slapd;
    }

    public String uri() {
        return "ldap://127.0.0.1:" + port + "/" + SUFFIX;
    }

    /** a context on dc=test, bound as the root user; retried while slapd comes up */
    public DirContext connect(int tries) throws Exception {
        Hashtable<String, String> env = new Hashtable<>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, uri());
        env.put(Context.SECURITY_PRINCIPAL, ADMIN);
        env.put(Context.SECURITY_CREDENTIALS, PASSWORD);
        for (int i = 1; ; i++) {
            try {
                return new InitialDirContext(env);
            } catch (NamingException notYet) {
                if (i >= tries) {
                    throw notYet;
                }
                Thread.sleep(200);
            }
        }
    }

    /** number of entries in dc=test, itself included */
    public int countEntries() throws Exception {
        DirContext ctx = connect(1);
        SearchControls sc = new SearchControls();
        sc.setSearchScope(SearchControls.SUBTREE_SCOPE);
        int n = 0;
        for (NamingEnumeration<?> e = ctx.search("", "(objectClass=*)", sc); e.hasMore(); e.next()) {
            n++;
        }
        ctx.close();
        return n;
    }

    public void stop() throws Exception {
        File pid = new File(dir, "slapd.pid");
        if (pid.exists()) {
            String id = new String(Files.readAllBytes(pid.toPath()), StandardCharsets.UTF_8).trim();
            new ProcessBuilder("kill", id).inheritIO().start().waitFor();
            for (int i = 0; i < 100 && new File("/proc/" + id).exists(); i++) {
                Thread.sleep(100);
            }
        }
    }
}
