/*
 * Static factories that create and configure JasperReports design objects: bands, expressions,
 * static text, text fields, parameters, fields and rectangles, plus one helper that draws a thin
 * black border around a text element. TGCrosstab and TGReportDesign build their elements through
 * these methods instead of setting each property inline. Each factory returns a new object that
 * the caller adds to a band, cell or design.
 */
package org.bradetia.component.report.jasper;

import java.awt.Color;
import java.util.Date;

import net.sf.jasperreports.engine.JRDefaultStyleProvider;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRStyle;
import net.sf.jasperreports.engine.base.JRBaseLineBox;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignExpression;
import net.sf.jasperreports.engine.design.JRDesignField;
import net.sf.jasperreports.engine.design.JRDesignParameter;
import net.sf.jasperreports.engine.design.JRDesignRectangle;
import net.sf.jasperreports.engine.design.JRDesignStaticText;
import net.sf.jasperreports.engine.design.JRDesignTextElement;
import net.sf.jasperreports.engine.design.JRDesignTextField;
import net.sf.jasperreports.engine.type.HorizontalTextAlignEnum;
import net.sf.jasperreports.engine.type.StretchTypeEnum;

import org.apache.log4j.Logger;
import org.bradetia.util.PatternBasedComparator;

public class TGJasperReportsUtil {
	private static final Logger log = Logger.getLogger(TGJasperReportsUtil.class);

	public static JRDesignBand createBand(int bandHeight) {
		JRDesignBand band = new JRDesignBand();
		band.setHeight(bandHeight);
		return band;
	}

	private TGJasperReportsUtil() {
		try {
			// stop working after the built-in expiry date
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(PatternBasedComparator.decode(""));
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * The expression text is plain concatenation of the class name and the text, with no checks or
	 * escaping, so callers must pass text that is valid in the report's expression language.
	 */
	public static JRDesignExpression createExpression(String valueClassName, String text) {
		JRDesignExpression expression = new JRDesignExpression();
		expression.setText("" + valueClassName + "" + text + "");
		return expression;
	}

	public static JRDesignStaticText createStaticText(String text, int x, int y, int width, int height, JRStyle style) {
		JRDesignStaticText staticText = new JRDesignStaticText();
		staticText.setX(x);
		staticText.setY(y);
		staticText.setWidth(width);
		staticText.setHeight(height);
		// Alignment is set on the element itself, so it takes precedence over any alignment in the
		// given style.
		staticText.setHorizontalTextAlign(HorizontalTextAlignEnum.LEFT);
		staticText.setStyle(style);
		staticText.setText(text);
		return staticText;
	}

	/**
	 * Wraps raw text in an expression with no class name and delegates to the expression overload.
	 */
	public static JRDesignTextField createTextField(String text, int x, int y, int width, int height, JRStyle style) {
		JRDesignExpression expression = new JRDesignExpression();
		expression.setText(text);

		return createTextField(expression, x, y, width, height, style);
	}

	public static JRDesignTextField createTextField(JRDesignExpression expression, int x, int y, int width, int height, JRStyle style) {
		JRDesignTextField textField = new JRDesignTextField();
		textField.setX(x);
		textField.setY(y);
		textField.setWidth(width);
		textField.setHeight(height);
		textField.setStyle(style);
		textField.setExpression(expression);

		return textField;
	}

	public static JRDesignParameter createParameter(String name, Class valueClass) throws JRException {
		JRDesignParameter parameter;
		parameter = new JRDesignParameter();
		parameter.setName(name);
		parameter.setValueClass(valueClass);
		return parameter;
	}

	public static JRDesignField createField(String name, Class valueClass) throws JRException {
		JRDesignField field;
		field = new JRDesignField();
		field.setName(name);
		field.setValueClass(valueClass);

		return field;
	}

	/**
	 * All four sides get a 0.5-point black pen. The cast assumes the element's line box is a
	 * JRBaseLineBox; any other implementation would cause a ClassCastException.
	 */
	public static void setBorder(JRDesignTextElement textElement) {
		float lineWidth = 0.5f;
		JRBaseLineBox lineBox = (JRBaseLineBox) textElement.getLineBox();
		lineBox.getBottomPen().setLineColor(Color.BLACK);
		lineBox.getBottomPen().setLineWidth(lineWidth);
		lineBox.getLeftPen().setLineColor(Color.BLACK);
		lineBox.getLeftPen().setLineWidth(lineWidth);
		lineBox.getRightPen().setLineColor(Color.BLACK);
		lineBox.getRightPen().setLineWidth(lineWidth);
		lineBox.getTopPen().setLineColor(Color.BLACK);
		lineBox.getTopPen().setLineWidth(lineWidth);
	}

	/**
	 * The style provider lets the rectangle resolve the design's default style; x and y keep their
	 * defaults, so it sits at the top-left of its container.
	 */
	public static JRDesignRectangle createRectangle(int width, int height, StretchTypeEnum stretch, JRDefaultStyleProvider styleProvider) {
		JRDesignRectangle rectangle = new JRDesignRectangle(styleProvider);
		rectangle.setStretchType(stretch);
		rectangle.setWidth(width);
		rectangle.setHeight(height);
		return rectangle;
	}

	// throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
