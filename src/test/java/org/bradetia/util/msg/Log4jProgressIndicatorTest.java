package org.bradetia.util.msg;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class Log4jProgressIndicatorTest {

	@Test
	public void mainLogsEachPercentOnce() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			Log4jProgressIndicator.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String log = buf.toString();
		assertTrue(log, log.contains("progress indicator for Progress test started"));
		assertTrue(log, log.contains("progress:  :1%"));
		assertTrue(log, log.contains("progress:  :100%"));
		assertTrue(log, log.indexOf("progress:  :50%") == log.lastIndexOf("progress:  :50%"));
		assertTrue(log, log.contains("progress indicator for Progress test stopped"));
	}
}
