package org.bradetia.component.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bradetia.component.report.csv.CsvReader;
import org.bradetia.component.report.jasper.CSVDataSource;
import org.bradetia.component.report.jasper.JasperReportGenerator;
import org.bradetia.component.report.jfree.data.MeasureKeyedValues;
import org.bradetia.component.report.jfree.general.MeasurePieDataset;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each report path (Jasper, CSV, JFreeChart) stops at its expiry check. */
public class ReportGeneratorsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void assertRefusedBy(Class<?> checker, Throwable refused) {
        assertEquals(Throwable.class, refused.getClass());
        assertEquals(checker.getName(), refused.getStackTrace()[0].getClassName());
    }

    @Test
    public void jasperGeneratorIsRefused() {
        try {
            ReportGeneratorFactory.getReportGenerator();
            fail("the expiry check should refuse the Jasper report generator");
        } catch (Throwable refused) {
            assertRefusedBy(JasperReportGenerator.class, refused);
        }
    }

    @Test
    public void csvReportSourceIsRefused() throws Exception {
        File csv = tmp.newFile("report.csv");
        Files.write(csv.toPath(), "#name,count\nplate,3\n".getBytes(StandardCharsets.UTF_8));
        try {
            new CSVDataSource(csv.getPath());
            fail("the expiry check should refuse the CSV report source");
        } catch (Throwable refused) {
            assertRefusedBy(CsvReader.class, refused);
        }
    }

    @Test
    public void jfreePieDatasetIsRefused() {
        try {
            new MeasurePieDataset();
            fail("the expiry check should refuse the measure pie dataset");
        } catch (Throwable refused) {
            assertRefusedBy(MeasureKeyedValues.class, refused);
        }
    }
}
