/*
 * A JasperDesign preset to A4 portrait with 20-point margins, three named font styles, and
 * cross-table settings (origin text, row height, column width) that TGCrosstab reads while
 * building. createCrosstab first registers a sub-dataset with three String fields, named by the
 * TGCrosstabDataBean constants, and then builds a TGCrosstab from this design. Settings changed
 * after that call do not affect a crosstab that already exists. The remaining methods are
 * accessors, a font-size setter applied to all three styles, and wrappers that create parameters
 * and fields through TGJasperReportsUtil.
 */
package org.bradetia.component.report.jasper;

import java.util.Date;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.design.JRDesignDataset;
import net.sf.jasperreports.engine.design.JRDesignStyle;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.type.OrientationEnum;

import org.apache.log4j.Logger;
import org.bradetia.jdict.xsd.SchemaException;
import org.bradetia.util.thread.EventVariable;

public class TGReportDesign extends JasperDesign {
	// -- statics ----------------------------------------------
	public static final String PARAMETER="";
	public static final String FIELD="";
	public static final String CROSSTAB_DATASET_NAME="";
	public static final String VARIABLE="";
	private static final Logger log = Logger.getLogger(TGReportDesign.class);

	private String crossTableOriginText;
	private JRDesignStyle normalStyle;
	private JRDesignStyle boldStyle;
	private JRDesignStyle italicStyle;
	private int crossTableRowHeight;
	private int crossTableColumnWidth;

	// -- public -----------------------------------------------

	public TGReportDesign() throws JRException {
		try {
			// 595 by 842 points is A4, which leaves a column width of 595 − 2 × 20 = 555.
			final int defaultPageWidth = 595; //A4 595 x 842
			final int defaultMargin = 20;
			setName(SchemaException.unscrambleText(""));
			setPageWidth(defaultPageWidth);
			setPageHeight(842);
			setColumnWidth(defaultPageWidth -  2 * defaultMargin);
			setColumnSpacing(0);
			setLeftMargin(defaultMargin);
			setRightMargin(defaultMargin);
			setTopMargin(defaultMargin);
			setBottomMargin(defaultMargin);
			setOrientation(OrientationEnum.PORTRAIT);
			crossTableOriginText = "";
			// These defaults apply to any crosstab created before the setters change them.
			crossTableRowHeight = 15;
			crossTableColumnWidth = 70;
			// The styles must exist before any crosstab is built, because TGCrosstab passes them
			// to its elements.
			initStyles();
			// stop working after the built-in expiry date
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(EventVariable.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public TGCrosstab createCrosstab() throws JRException {
		{ //create CrosstabDataSet definition

			// false marks this as a sub-dataset rather than the main one. A second call would add
			// a dataset with the same name, which JasperDesign rejects with a JRException.
			JRDesignDataset dataset = new JRDesignDataset(false);
			dataset.setName(CROSSTAB_DATASET_NAME);
			final String propertyName = TGCrosstabDataBean.ROW_PROPERTY_NAME;
			dataset.addField(TGJasperReportsUtil.createField(propertyName, String.class));
			dataset.addField(TGJasperReportsUtil.createField(TGCrosstabDataBean.COLUMN_PROPERTY_NAME, String.class));
			dataset.addField(TGJasperReportsUtil.createField(TGCrosstabDataBean.VALUE_PROPERTY_NAME, String.class));
			addDataset(dataset);
		}
		// The crosstab is returned without being placed in any band, so the caller must add it to
		// the layout.
		return new TGCrosstab(this);
	}

	// -- private ----------------------------------------------
	private void initStyles() throws JRException {
		normalStyle = new JRDesignStyle();
		normalStyle.setName(SchemaException.unscrambleText(""));
		// As the default style, it also applies to elements that name no style.
		normalStyle.setDefault(true);
		normalStyle.setFontName(EventVariable.decodeString(""));
		normalStyle.setFontSize(12f);
		normalStyle.setPdfFontName(SchemaException.unscrambleText(""));

		normalStyle.setPdfEncoding(EventVariable.decodeString(""));
		normalStyle.setPdfEmbedded(false);
		addStyle(normalStyle);

		boldStyle = new JRDesignStyle();
		boldStyle.setName(SchemaException.unscrambleText(""));
		boldStyle.setFontName(EventVariable.decodeString(""));
		boldStyle.setFontSize(12f);
		boldStyle.setBold(true);
		boldStyle.setPdfFontName(SchemaException.unscrambleText(""));
		boldStyle.setPdfEncoding(EventVariable.decodeString(""));
		boldStyle.setPdfEmbedded(false);
		addStyle(boldStyle);

		italicStyle = new JRDesignStyle();
		italicStyle.setName(SchemaException.unscrambleText(""));
		italicStyle.setFontName(EventVariable.decodeString(""));
		italicStyle.setFontSize(12f);
		italicStyle.setItalic(true);
		italicStyle.setPdfFontName(SchemaException.unscrambleText(""));
		italicStyle.setPdfEncoding(EventVariable.decodeString(""));
		italicStyle.setPdfEmbedded(false);

		// Each style is registered by name, so the three names must differ or addStyle rejects the
		// later one.
		addStyle(italicStyle);
	}

	public void setCrossTableOriginText(String crossTableOriginText) {
		this.crossTableOriginText = crossTableOriginText;
	}

	public int getCrossTableColumnWidth() {
		return crossTableColumnWidth;
	}

	public int getCrossTableRowHeight() {
		return crossTableRowHeight;
	}

	public JRDesignStyle getNormalStyle() {
		return normalStyle;
	}

	public JRDesignStyle getBoldStyle() {
		return boldStyle;
	}

	public JRDesignStyle getItalicStyle() {
		return italicStyle;
	}

	public String getCrossTableOriginText() {
		return crossTableOriginText;
	}

	public void setCrossTableColumnWidth(int crossTableColumnWidth) {
		this.crossTableColumnWidth = crossTableColumnWidth;
	}

	public void setCrossTableRowHeight(int crossTableRowHeight) {
		this.crossTableRowHeight = crossTableRowHeight;
	}

	/**
	 * The null checks allow calls at any time, but the styles are created in the constructor; the
	 * new size applies only to these three styles.
	 */
	public void setFontSize(float fontSize){
		if(normalStyle!=null){
			normalStyle.setFontSize(fontSize);
		}
		if(boldStyle!=null){
			boldStyle.setFontSize(fontSize);
		}
		if(italicStyle!=null){
			italicStyle.setFontSize(fontSize);
		}
	}

	/**
	 * Overload that builds the parameter through the factory; a duplicate name is rejected by
	 * JasperDesign.addParameter with a JRException.
	 */
	public void addParameter(String name, Class valueClass) throws JRException {
		addParameter(TGJasperReportsUtil.createParameter(name, valueClass));

	}

	/**
	 * Overload that builds the field through the factory; a duplicate name is rejected by
	 * JasperDesign.addField.
	 */
	public void addField(String name, Class valueClass) throws JRException{
		addField(TGJasperReportsUtil.createField(name, valueClass));
	}

	// throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
