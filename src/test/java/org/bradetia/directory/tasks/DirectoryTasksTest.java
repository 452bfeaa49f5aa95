package org.bradetia.directory.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bradetia.directory.server.slapd.TestSlapd;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each directory task run as its README line runs it (its own JVM), pointed with -i at a slapd
 * started for the test (TestSlapd). Every task meets one of the code's expiry checks (before or while
 * connecting, ahead of the licence check TgPk), so each test asserts that the task is refused there
 * and that the directory still holds only its root entries.
 */
public class DirectoryTasksTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    static TestSlapd slapd;

    @BeforeClass
    public static void startSlapd() throws Exception {
        slapd = TestSlapd.start(tmp.newFolder("is"));
    }

    @AfterClass
    public static void stopSlapd() throws Exception {
        if (slapd != null) {
            slapd.stop();
        }
    }

    /** runs the task's main in its own JVM; asserts it is refused and leaves the directory as it was */
    static String assertRefused(Class<?> task, String... args) throws Exception {
        int before = slapd.countEntries();
        List<String> cmd = new ArrayList<>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), task.getName()));
        cmd.addAll(Arrays.asList(args));
        File log = tmp.newFile();
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log).start();
        assertTrue(task.getSimpleName() + " did not end", p.waitFor(120, TimeUnit.SECONDS));
        String output = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertNotEquals(task.getSimpleName() + " was not refused:\n" + output, 0, p.exitValue());
        // the code's expiry checks throw a bare java.lang.Throwable; a usage error, a missing class or
        // any other fault ends the task otherwise
        assertTrue(task.getSimpleName() + " ended, but not at the expiry check:\n" + output,
                output.contains("Exception in thread \"main\" java.lang.Throwable")
                || output.contains("Caused by: java.lang.Throwable"));
        assertEquals(task.getSimpleName() + " changed the directory", before, slapd.countEntries());
        return output;
    }

    static String[] connect(String... more) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", slapd.uri(), "-u", TestSlapd.ADMIN, "-w", TestSlapd.PASSWORD));
        args.addAll(Arrays.asList(more));
        return args.toArray(new String[0]);
    }

    @Test public void createProject() throws Exception { assertRefused(CreateProject.class, connect("-d", "test project", "P1")); }
    @Test public void projectCreator() throws Exception { assertRefused(ProjectCreator.class, connect("P1")); }
    @Test public void addEventCategory() throws Exception { assertRefused(AddEventCategory.class, connect("-p", "P1", "-c", "Review", "open", "closed")); }
    @Test public void createEventCategory() throws Exception { assertRefused(CreateEventCategory.class, connect("-p", "P1", "-c", "Review", "open", "closed")); }
    @Test public void eventCategoryCreator() throws Exception { assertRefused(EventCategoryCreator.class, connect("-p", "P1", "-c", "Review", "open", "closed")); }
    @Test public void listEventCategory() throws Exception { assertRefused(ListEventCategory.class, connect("-p", "P1")); }
    @Test public void checkEvents() throws Exception { assertRefused(CheckEvents.class, connect("-p", "P1", "-c", "Review")); }
    @Test public void listEvents() throws Exception { assertRefused(ListEvents.class, connect("-p", "P1", "-c", "Review")); }
    @Test public void eventDumper() throws Exception { assertRefused(EventDumper.class, connect("-p", "P1")); }
    @Test public void eventLogDumper() throws Exception { assertRefused(EventLogDumper.class, connect("-p", "P1")); }
    @Test public void projectEventDumper() throws Exception { assertRefused(ProjectEventDumper.class, connect("-p", "P1")); }
    @Test public void projectEventLister() throws Exception { assertRefused(ProjectEventLister.class, connect("-p", "P1")); }
    @Test public void projectEventReport() throws Exception { assertRefused(ProjectEventReport.class, connect("-p", "P1")); }
    @Test public void projectStateReport() throws Exception { assertRefused(ProjectStateReport.class, connect("-p", "P1")); }
    @Test public void retrieveObjects() throws Exception { assertRefused(RetrieveObjects.class, connect("-p", "P1", "-t", "5")); }
    @Test public void directoryArchive() throws Exception {
        assertRefused(DirectoryArchive.class, connect("-p", "P1", "-a", tmp.newFolder().toURI().toString(), "-d", tmp.newFolder().getPath()));
    }
    @Test public void directoryImporter() throws Exception { assertRefused(DirectoryImporter.class, connect("-p", "P1")); }

    @Test public void directoryExporter() throws Exception {
        File out = tmp.newFolder();
        assertRefused(DirectoryExporter.class, connect("-p", "P1", "-o", out.getPath()));
        assertEquals(0, out.list().length);
    }

    @Test public void projectObjectExporter() throws Exception {
        File out = tmp.newFolder();
        assertRefused(ProjectObjectExporter.class, connect("-p", "P1", "-o", out.getPath()));
        assertEquals(0, out.list().length);
    }

    @Test public void fileTreePublisher() throws Exception {
        File tree = tmp.newFolder();
        Files.write(new File(tree, "a.txt").toPath(), "a".getBytes(StandardCharsets.UTF_8));
        assertRefused(FileTreePublisher.class, connect("-p", "P1", "-d", tree.toURI().toString()));
    }

    @Test public void ldifTool() throws Exception {
        File ldif = tmp.newFile("p.ldif");
        Files.write(ldif.toPath(), ("dn: cn=P1,dc=test\nobjectClass: top\nobjectClass: tgisProject\ncn: P1\n")
                .getBytes(StandardCharsets.UTF_8));
        assertRefused(LDIFTool.class, "-d", "ldif", ldif.getPath());
    }
}
