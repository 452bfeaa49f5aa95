package org.bradetia.component.formula.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExcelCompilerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The job reads the workbook; building the class of the first sheet loads util.CollectionsHelper,
     * whose static block sets a system property under a hidden (empty) name, which the JVM refuses.
     */
    @Test
    public void compilingAWorkbookStopsAtTheHiddenPropertyName() throws Exception {
        File dir = tmp.newFolder("wb");
        File workbook = new File(dir, "calc.xlsx");
        try (XSSFWorkbook wb = new XSSFWorkbook(); OutputStream out = new FileOutputStream(workbook)) {
            Sheet sheet = wb.createSheet("Input");
            Row row = sheet.createRow(0);
            row.createCell(0).setCellValue(2.0);
            row.createCell(1).setCellFormula("A1*3+SUM(A1:A1)");
            wb.write(out);
        }
        File outDir = new File(dir, "out");

        try {
            ExcelCompiler.main(new String[] {"-m", "calc", "-o", outDir.getPath(), workbook.getPath()});
            fail("the compilation should stop");
        } catch (ExceptionInInitializerError stopped) {
            assertEquals("key can't be empty", stopped.getCause().getMessage());
            boolean inCollectionsHelper = false;
            for (StackTraceElement frame : stopped.getCause().getStackTrace()) {
                inCollectionsHelper |= frame.getClassName().equals("org.bradetia.util.CollectionsHelper");
            }
            assertTrue("stopped in CollectionsHelper's static block", inCollectionsHelper);
        }
    }

    /** The compiled sheets call ExcelSheet's functions directly. */
    @Test
    public void rightAskedForMoreCharactersThanTheTextHoldsGivesTheWholeText() {
        assertEquals("abc", ExcelSheet.RIGHT("abc", 5));
    }

    @Test
    public void evenAndOddOfZero() {
        assertEquals(0.0, ExcelSheet.EVEN(0), 0.0);
        assertEquals(1.0, ExcelSheet.ODD(0), 0.0);
    }

    @Test
    public void approximateHLookupWithLowerCaseTextPicksTheLargestKeyNotAboveIt() {
        Object[] table = {new Object[] {"Apple", 1.0}, new Object[] {"Banana", 2.0}, new Object[] {"Cherry", 3.0}};
        assertEquals(2.0, ExcelSheet.HLOOKUP("bz", table, 2));
    }

    @Test
    public void approximateVLookupSkipsAnEmptyKeyCell() {
        Object[] table = {new Object[] {1.0, null, 2.0, 3.0}, new Object[] {"a", "b", "c", "d"}};
        assertEquals("c", ExcelSheet.VLOOKUP(2.5, table, 2));
    }

    @Test
    public void textCellReadAsAnEnumGivesTheConstant() throws Exception {
        try (XSSFWorkbook wb = new XSSFWorkbook()) {
            Cell cell = wb.createSheet("S").createRow(0).createCell(0);
            cell.setCellValue("NUMERIC");
            CellType type = ExcelToolsHelper.getCellValueAs(cell, CellType.class, null);
            assertEquals(CellType.NUMERIC, type);
        }
    }

    @Test
    public void columnScanFindsTheTextInTheLastRow() throws Exception {
        try (XSSFWorkbook wb = new XSSFWorkbook()) {
            Sheet sheet = wb.createSheet("S");
            sheet.createRow(0).createCell(0).setCellValue("a");
            sheet.createRow(1).createCell(0).setCellValue("total");
            assertNotNull(ExcelToolsHelper.scanForColumnPattern(sheet, 0, 0, "total"));
        }
    }
}
