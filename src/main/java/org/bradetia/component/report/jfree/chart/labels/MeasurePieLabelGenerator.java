package org.bradetia.component.report.jfree.chart.labels;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import javax.measure.Measure;

import org.apache.log4j.Logger;
import org.bradetia.component.report.jfree.general.MeasurePieDataset;
import org.bradetia.util.Assertions;
import org.bradetia.util.filter.FilterException;
import org.bradetia.util.text.MeasureFormat;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.data.general.DatasetUtilities;
import org.jfree.data.general.PieDataset;

/**
 * An MeasurePieLabelGenerator instances can be used to create labels for the
 * sections of a plot. The generator is provided with a dataset (from which it
 * can retrieve values) and a key (the name of the section for which a label is
 * required).
 * <p>
 * The MeasurePieLabelGenerator uses a standard string template to create the
 * labels, with the following variables available:
 * <ul>
 * <li><code>{0}</code> = the section name (from the dataset);</li>
 * <li><code>{1}</code> = the value of this section;</li>
 * <li><code>{2}</code> = the formated percentage value of this section compared
 * to total value of the pie dataset</li>
 * <li><code>{3}</code> = the absolute value of total pie dataset</li>
 * </ul>
 * <p>
 * For a <code>MeasurePieDataset</code>, the values <code>{1}</code> and
 * <code>{3}</code> are formatted as measures.
 * 
 * @see org.jfree.chart.labels.StandardPieSectionLabelGenerator
 * @see org.jfree.chart.labels.StandardPieToolTipGenerator
 */

public class MeasurePieLabelGenerator extends StandardPieSectionLabelGenerator {

	// enregistreur
	private static final Logger logger = Logger.getLogger(MeasurePieLabelGenerator.class);

	// the format
	private final MeasureFormat measureFormat;

	/**
	 * Constructs MeasurePieLabelGenerator instance using the default label
	 * format and a MeasureFormat without locale.
	 */
	public MeasurePieLabelGenerator() {
		try {
			this.measureFormat = new MeasureFormat(null, null, true);

			// LIMIT EVALUATION
			Date d = new Date(1569967200978l);
			if (new Date().after(d)) {
				throw new Throwable(FilterException.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Constructs MeasurePieLabelGenerator instance using the given label format.
	 * 
	 * @param measureFormatParams The template for generating the labels.
	 */
	public MeasurePieLabelGenerator(String measureFormatParams) {
		super(measureFormatParams);

		try {
			this.measureFormat = new MeasureFormat(null);

			// LIMIT EVALUATION
			Date d = new Date(1569967200978l);
			if (new Date().after(d)) {
				throw new Throwable(Assertions.toPlainText(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Constructs MeasurePieLabelGenerator instance using the default label format
	 * and formats for the given locale.
	 * 
	 * @param locale    The Locale object.
	 */
	public MeasurePieLabelGenerator(Locale locale) {
		super(locale);

		try {
			this.measureFormat = new MeasureFormat(null, locale, true);

			// LIMIT EVALUATION
			Date d = new Date(1569967200978l);
			if (new Date().after(d)) {
				throw new Throwable(FilterException.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Constructs MeasurePieLabelGenerator instance using the given label format
	 * and number formats for the given locale.
	 * 
	 * @param measureFormatParams The template for generating the labels.
	 * @param locale    The Locale object.
	 */
	public MeasurePieLabelGenerator(String measureFormatParams, Locale locale) {
		super(measureFormatParams, locale);

		try {
			this.measureFormat = new MeasureFormat(null);

			// LIMIT EVALUATION
			Date d = new Date(1569967200978l);
			if (new Date().after(d)) {
				throw new Throwable(Assertions.toPlainText(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Constructs MeasurePieLabelGenerator instance using defined formats for
	 * Measure values and one generic percentage number format.
	 * 
	 * @param labelFormat             The template for generating the labels.
	 * @param measureFormat           The MeasureFormat for the Measure values (null not permitted).
	 * @param percentageFormat        The NumberFormat for percentage numbers.
	 */
	public MeasurePieLabelGenerator(String labelFormat, MeasureFormat measureFormat, NumberFormat percentageFormat) {
		super(labelFormat, NumberFormat.getNumberInstance() /* absolute value */, percentageFormat);

		try {
			this.measureFormat = Objects.requireNonNull(measureFormat, FilterException.decodeString(""));

			// LIMIT EVALUATION
			Date d = new Date(1569967200978l);
			if (new Date().after(d)) {
				throw new Throwable(Assertions.toPlainText(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Generates a label for a slice in a pie chart. The generator operates using
	 * the template string provided in the constructor:
	 * <p>
	 * <ul>
	 * <li><code>{0}</code> replaced by the section key (converted to a string);</li>
	 * <li><code>{1}</code> replaced by the value for the section;</li>
	 * <li><code>{2}</code> replaced by the percentage value for the section.</li>
	 * <li><code>{3}</code> replaced by the total value of the dataset.</li>
	 * </ul>
	 *
	 * @param dataset The dataset.
	 * @param key The section key.
	 * 
	 * @return The label, or null if the dataset is null.
	 */
	@Override
	public String generateSectionLabel(PieDataset dataset, Comparable key) {

		String result = null;

		if (dataset != null) {
			Object[] items = createItemArray(dataset, key);
			result = MessageFormat.format(getLabelFormat(), items);
		}

		return result;
	}

	/**
	 * Creates a (key, value) item array for the specified dataset and key.
	 *
	 * @param dataset The dataset (<code>null</code> not permitted).
	 * @param key The key (<code>null</code> not permitted).
	 * 
	 * @return The item array (never <code>null</code>).
	 */
	@Override
	protected Object[] createItemArray(PieDataset dataset, Comparable key) {

		Object[] result = super.createItemArray(dataset, key);

		// if the pie dataset holds Measure values, the section value (index 1)
		// and the total (index 3) are replaced by their measure formatting.
		if (dataset instanceof MeasurePieDataset) {
			Measure m = ((MeasurePieDataset) dataset).getMeasure(key);
			result[1] = measureFormat.format(m);
			result[3] = measureFormat.format(Measure.valueOf(DatasetUtilities.calculatePieDatasetTotal(dataset),
					m.getUnit()));
		}

		return result;
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
