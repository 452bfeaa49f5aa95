package org.bradetia.component.report;

import java.util.Date;

import org.bradetia.component.report.jasper.JasperReportGenerator;
import org.bradetia.directory.connect.util.ProjectHelperComparator;
import org.bradetia.jdict.PackageExporter;

public class ReportGeneratorFactory
{
	public static final String DEFAULT_RG_TYPE = "";
	public static final String JASPER_RG_TYPE = "";

	public static String transformText(Object str) {
		int keyA = 4 << 3 ^ 4;
		int keyB = 5 << 4 ^ 3 << 1;
		char[] charArray = ((String)str).toCharArray();
		int idx = charArray.length - 1;

		// walks backwards, alternating the two keys
		while (idx >= 0) {

			charArray[idx] = (char) (charArray[idx] ^ keyA);
			idx--;
			if (idx < 0) {
				break;
			}
			charArray[idx] = (char) (charArray[idx] ^ keyB);
			idx--;
		}

		return new String(charArray);
	}

  private ReportGeneratorFactory()
  {
	try {
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw new Throwable(ProjectHelperComparator.unscramble(""));
		}
	} catch (Throwable t) {
		throw sneakyThrow(t);
	}
  }
  
	public static ReportGenerator getReportGenerator()
	{
		return getReportGenerator(DEFAULT_RG_TYPE);
	}
  
	public static ReportGenerator getReportGenerator(String type) throws IllegalArgumentException {
		if (type.compareToIgnoreCase(DEFAULT_RG_TYPE) == 0) {
			return new JasperReportGenerator();
		}
		throw new IllegalArgumentException(type + PackageExporter.unscramble(""));
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

    // pass-through for hidden strings: returns its argument as given
    public static String decode(Object text) {
        return (String) text;
    }

    // pass-through for hidden strings: returns its argument as given
    public static String decodeLabel(Object text) {
        return (String) text;
    }

    // pass-through for hidden strings: returns its argument as given
    public static String decodeLiteral(Object text) {
        return (String) text;
    }

    // pass-through for hidden strings: returns its argument as given
    public static String decodeString(Object text) {
        return (String) text;
    }

    // pass-through for hidden strings: returns its argument as given
    public static String unscrambleText(Object text) {
        return (String) text;
    }
}
