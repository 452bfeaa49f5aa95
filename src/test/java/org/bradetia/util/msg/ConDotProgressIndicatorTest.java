package org.bradetia.util.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ConDotProgressIndicatorTest {

	private static final String FIFTY_DOTS = "..................................................";

	@Test
	public void mainDrawsOneDotPerTwoPercent() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			ConDotProgressIndicator.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String text = buf.toString();
		assertTrue(text, text.contains("Progress test 10\n"));
		assertTrue(text, text.contains("Progress test 10000000\n"));
		// each run ends at 100% with 50 dots, then " done."
		assertEquals(3, text.split("progress:  100% " + FIFTY_DOTS + " done\\.", -1).length - 1);
		// with 10 ticks every tick draws 5 more dots: 10% .....
		assertTrue(text, text.contains("progress:  10% .....\b"));
	}
}
