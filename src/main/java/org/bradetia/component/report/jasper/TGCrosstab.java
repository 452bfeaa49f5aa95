/*
 * Builds a JasperReports crosstab design with one String row group, one String column group and
 * one String measure, sized and styled from a TGReportDesign. The constructor runs buildCrosstab
 * once. It fills in the dataset run, the corner header cell, both groups, the measure and four
 * cells (body, row total, column total, grand total), all sized from the design's cross-table row
 * height and column width as they stand at that moment. Elements are made through the
 * TGJasperReportsUtil factories. The two background-colour setters recolour rectangles in the
 * group headers, so they depend on the groups that construction adds.
 */
package org.bradetia.component.report.jasper;

import java.awt.Color;
import java.util.Date;

import net.sf.jasperreports.crosstabs.JRCellContents;
import net.sf.jasperreports.crosstabs.JRCrosstabColumnGroup;
import net.sf.jasperreports.crosstabs.JRCrosstabRowGroup;
import net.sf.jasperreports.crosstabs.design.JRDesignCellContents;
import net.sf.jasperreports.crosstabs.design.JRDesignCrosstab;
import net.sf.jasperreports.crosstabs.design.JRDesignCrosstabBucket;
import net.sf.jasperreports.crosstabs.design.JRDesignCrosstabCell;
import net.sf.jasperreports.crosstabs.design.JRDesignCrosstabColumnGroup;
import net.sf.jasperreports.crosstabs.design.JRDesignCrosstabDataset;
import net.sf.jasperreports.crosstabs.design.JRDesignCrosstabMeasure;
import net.sf.jasperreports.crosstabs.design.JRDesignCrosstabRowGroup;
import net.sf.jasperreports.engine.JRElement;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.analytics.dataset.BucketOrder;
import net.sf.jasperreports.engine.design.JRDesignDatasetRun;
import net.sf.jasperreports.engine.design.JRDesignExpression;
import net.sf.jasperreports.engine.design.JRDesignRectangle;
import net.sf.jasperreports.engine.design.JRDesignStaticText;
import net.sf.jasperreports.engine.design.JRDesignTextField;
import net.sf.jasperreports.engine.type.CalculationEnum;
import net.sf.jasperreports.engine.type.HorizontalTextAlignEnum;
import net.sf.jasperreports.engine.type.ModeEnum;
import net.sf.jasperreports.engine.type.StretchTypeEnum;
import net.sf.jasperreports.engine.type.VerticalTextAlignEnum;

import org.apache.log4j.Logger;
import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.util.json.CookieList;

public class TGCrosstab extends JRDesignCrosstab {
	// -- statics ----------------------------------------------
	private static final Logger log = Logger.getLogger(TGCrosstab.class);
	// -- instance fields --------------------------------------
	private final TGReportDesign reportDesign;

	// -- public -----------------------------------------------

	public TGCrosstab(TGReportDesign reportDesign) throws JRException {
		// Everything is inside the try so that any Throwable raised while building leaves through
		// rethrow, including checked types the constructor does not declare.
		try {
			// Must be assigned before buildCrosstab, which reads sizes, styles and the origin text
			// from the design.
			this.reportDesign = reportDesign;
			buildCrosstab();
			// stop working after the built-in expiry date
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(NoSuchImplementationException.decode(""));
			}
		} catch (Throwable thrown) {
			// rethrow never returns; writing it as a throw tells the compiler this path ends here,
			// which the final field assignment needs.
			throw rethrow(thrown);
		}
	}
	
	// -- private ----------------------------------------------

	private void buildCrosstab() throws JRException {
		// These locals are shared by every later block; the group names set from them are also the
		// names the total cells refer to, so they must stay identical.
		int crossTableColumnWidth;
		int crossTableRowHeight;
		String propertyValueName;
		String columnPropertyName;
		String rowPropertyName;
		String measureSuffix;
		{ // define expression strings
			columnPropertyName = TGCrosstabDataBean.COLUMN_PROPERTY_NAME;
			rowPropertyName = TGCrosstabDataBean.ROW_PROPERTY_NAME;
			propertyValueName = TGCrosstabDataBean.VALUE_PROPERTY_NAME;

			// Sizes are read once here, so changing the design's row height or column width after
			// construction does not resize this crosstab.
			crossTableRowHeight = reportDesign.getCrossTableRowHeight();
			crossTableColumnWidth = reportDesign.getCrossTableColumnWidth();
			// The suffix joins the value property name to form the measure name, and every cell
			// expression repeats the same concatenation, so both must agree.
			measureSuffix = CookieList.decode("");

			// The crosstab spans the whole report column: 595 minus two 20-point margins gives 555
			// with the design defaults.
			setWidth(reportDesign.getColumnWidth());
			setHeight(100);
			// With the default row height of 15 the offset is 30.
			setColumnBreakOffset(2 * crossTableRowHeight);
			setStretchType(StretchTypeEnum.ELEMENT_GROUP_HEIGHT);
		}
		JRDesignCrosstabDataset dataset;
		{
			dataset = new JRDesignCrosstabDataset();
			final JRDesignDatasetRun datasetRun;
			datasetRun = new JRDesignDatasetRun();
			final JRDesignExpression expression;
			expression = TGJasperReportsUtil.createExpression("", NoSuchImplementationException.decode(""));
			datasetRun.setDataSourceExpression(expression);
			datasetRun.setDatasetName(TGReportDesign.CROSSTAB_DATASET_NAME);
			// Marks the data as already sorted by the bucket values, so the data source must
			// deliver rows ordered by row value and then column value.
			dataset.setDataPreSorted(true);
			dataset.setDatasetRun(datasetRun);
			// The dataset run refers to the sub-dataset by name; TGReportDesign.createCrosstab
			// registers that dataset before constructing this object.
			setDataset(dataset);
		}
		{ //header cell
			JRDesignCellContents headerCell;
			headerCell = new JRDesignCellContents();
			// The rectangle is added before the text so it is drawn underneath; CONTAINER_HEIGHT
			// lets it grow with the cell.
			headerCell.addElement(TGJasperReportsUtil.createRectangle(crossTableColumnWidth, crossTableRowHeight, StretchTypeEnum.CONTAINER_HEIGHT, reportDesign));
			final JRDesignStaticText jrstaticText;
			jrstaticText = TGJasperReportsUtil.createStaticText(reportDesign.getCrossTableOriginText(), 0, 0, crossTableColumnWidth, crossTableRowHeight, reportDesign.getBoldStyle());
			jrstaticText.setHorizontalTextAlign(HorizontalTextAlignEnum.LEFT);
			jrstaticText.setVerticalTextAlign(VerticalTextAlignEnum.MIDDLE);
			headerCell.addElement(jrstaticText);
			setHeaderCell(headerCell);
		}
		{
			{ //Row Group for the first column
				final JRDesignCrosstabRowGroup rowGroup;
				{
					rowGroup = new JRDesignCrosstabRowGroup();
					// The row total and grand total cells refer to this group by the same name.
					rowGroup.setName(rowPropertyName);
					rowGroup.setWidth(crossTableColumnWidth);
				}
				{
					final JRDesignCrosstabBucket bucket = new JRDesignCrosstabBucket();
					// Row values are ordered as Strings in ascending order.
					bucket.setOrder(BucketOrder.ASCENDING);
					bucket.setValueClassName(String.class.getName());

					final JRDesignExpression designExpression = TGJasperReportsUtil.createExpression("", rowPropertyName);
					bucket.setExpression(designExpression);

					rowGroup.setBucket(bucket);
				}
				{
					final JRDesignCellContents jrCellContents = new JRDesignCellContents();
					jrCellContents.addElement(TGJasperReportsUtil.createRectangle(crossTableColumnWidth, crossTableRowHeight, StretchTypeEnum.CONTAINER_HEIGHT, reportDesign));
					// The text starts 3 points in and is 3 points narrower, so it ends on the
					// rectangle's right edge: with width 70, x is 3 and the width is 67.
					jrCellContents.addElement(TGJasperReportsUtil.createTextField(TGJasperReportsUtil.createExpression("", rowPropertyName), 3, 0, crossTableColumnWidth - 3, crossTableRowHeight, reportDesign.getNormalStyle()));

					rowGroup.setHeader(jrCellContents);
				}
				addRowGroup(rowGroup);
			}
			{//Column Group for the columns
				final JRDesignCrosstabColumnGroup columnGroup;
				{
					columnGroup = new JRDesignCrosstabColumnGroup();
					// The column total and grand total cells refer to this group by this name.
					columnGroup.setName(columnPropertyName);
					columnGroup.setHeight(crossTableRowHeight);
				}
				{
					final JRDesignCrosstabBucket bucket;
					{
						bucket = new JRDesignCrosstabBucket();
						bucket.setOrder(BucketOrder.ASCENDING);
						bucket.setValueClassName(String.class.getName());

						final JRDesignExpression designExpression = TGJasperReportsUtil.createExpression("", columnPropertyName);
						bucket.setExpression(designExpression);

						columnGroup.setBucket(bucket);
					}
				}
				{
					JRDesignCellContents jrCellContents;
					jrCellContents = new JRDesignCellContents();
					jrCellContents.addElement(TGJasperReportsUtil.createRectangle(crossTableColumnWidth, crossTableRowHeight, StretchTypeEnum.CONTAINER_HEIGHT, reportDesign));
					final JRDesignTextField jrTextField = TGJasperReportsUtil.createTextField(TGJasperReportsUtil.createExpression("", columnPropertyName), 0, 0, crossTableColumnWidth, crossTableRowHeight, reportDesign.getNormalStyle());
					// Column headers are centred, while row headers keep the style's alignment
					// with a 3-point inset.
					jrTextField.setHorizontalTextAlign(HorizontalTextAlignEnum.CENTER);
					jrCellContents.addElement(jrTextField);

					columnGroup.setHeader(jrCellContents);
				}
				addColumnGroup(columnGroup);
			}
		}
		{ // measure
			JRDesignCrosstabMeasure m;
			{
				m = new JRDesignCrosstabMeasure();
				final String measureName;
				// The body and total cell expressions build this same name to reach the measure
				// value.
				measureName = propertyValueName + measureSuffix;
				m.setName(measureName);
				// No aggregation is applied, which fits a String measure that cannot be summed.
				m.setCalculation(CalculationEnum.NOTHING);
				m.setValueClassName(String.class.getName());
				m.setValueExpression(TGJasperReportsUtil.createExpression("", propertyValueName));
				addMeasure(m);
			}
		}
		JRDesignCellContents jrCellContents;
		{ // group cell
			JRDesignCrosstabCell crosstabCell;
			{ // cell content rectangle
				crosstabCell = new JRDesignCrosstabCell();
				// One body cell is exactly one column width by one row height.
				crosstabCell.setWidth(crossTableColumnWidth);
				crosstabCell.setHeight(crossTableRowHeight);
				jrCellContents = new JRDesignCellContents();
				jrCellContents.addElement(TGJasperReportsUtil.createRectangle(crossTableColumnWidth, crossTableRowHeight, StretchTypeEnum.CONTAINER_HEIGHT, reportDesign));
				jrCellContents.setMode(ModeEnum.OPAQUE);
			}
			JRDesignTextField jrTextField;
			{ // cell content
				// The field starts at x 0 but is 3 points narrower than the cell, so right-aligned
				// values stop 3 points short of the edge: 67 of 70 with the defaults.
				jrTextField = TGJasperReportsUtil.createTextField(TGJasperReportsUtil.createExpression("", propertyValueName + measureSuffix), 0, 0, crossTableColumnWidth - 3, crossTableRowHeight, reportDesign.getNormalStyle());
				// Long values make the field stretch, and CONTAINER_HEIGHT lets it follow the row
				// when a neighbouring cell grows.
				jrTextField.setStretchWithOverflow(true);
				jrTextField.setStretchType(StretchTypeEnum.CONTAINER_HEIGHT);
				jrTextField.setForecolor(Color.BLACK);
				jrTextField.setHorizontalTextAlign(HorizontalTextAlignEnum.RIGHT);
				jrCellContents.addElement(jrTextField);
				crosstabCell.setContents(jrCellContents);
				addCell(crosstabCell);
			}
		}
		{ // row total cell
			JRDesignCrosstabCell crosstabCell = new JRDesignCrosstabCell();
			// Total cells are matched to groups by name, so these strings must equal the names
			// given to the groups above.
			crosstabCell.setRowTotalGroup(rowPropertyName);
			crosstabCell.setHeight(crossTableRowHeight);

			jrCellContents = new JRDesignCellContents();

			JRDesignTextField field = new JRDesignTextField();
			JRDesignExpression exp = TGJasperReportsUtil.createExpression("", propertyValueName + measureSuffix);
			field.setExpression(exp);
			jrCellContents.addElement(field);

			crosstabCell.setContents(jrCellContents);

			addCell(crosstabCell);
		}
		{ // column total cell
			JRDesignCrosstabCell crosstabCell = new JRDesignCrosstabCell();
			crosstabCell.setColumnTotalGroup(columnPropertyName);
			crosstabCell.setWidth(crossTableColumnWidth);

			jrCellContents = new JRDesignCellContents();
			JRDesignTextField field = new JRDesignTextField();
			JRDesignExpression exp = TGJasperReportsUtil.createExpression("", propertyValueName + measureSuffix);
			field.setExpression(exp);
			jrCellContents.addElement(field);

			crosstabCell.setContents(jrCellContents);
			addCell(crosstabCell);
		}
		{ // grand total cell
			JRDesignCrosstabCell crosstabCell = new JRDesignCrosstabCell();
			// Naming both groups makes this the corner cell where the row and column totals meet.
			crosstabCell.setColumnTotalGroup(columnPropertyName);
			crosstabCell.setRowTotalGroup(rowPropertyName);

			jrCellContents = new JRDesignCellContents();
			JRDesignTextField field = new JRDesignTextField();
			JRDesignExpression exp = TGJasperReportsUtil.createExpression("", propertyValueName + measureSuffix);
			field.setExpression(exp);
			jrCellContents.addElement(field);

			crosstabCell.setContents(jrCellContents);
			addCell(crosstabCell);
		}
	}

	/**
	 * Takes the first row group, which is the only one buildCrosstab adds, and sets the background
	 * colour on each rectangle in its header; the text field is left unchanged.
	 */
	public void setRowHeaderBackgroundColor(Color backgroundColor) {
		JRCrosstabRowGroup group = getRowGroupsList().get(0);
		JRCellContents header = group.getHeader();
		for (JRElement element : header.getElements()) {
			if (element instanceof JRDesignRectangle) {
				JRDesignRectangle r = (JRDesignRectangle) element;
				r.setBackcolor(backgroundColor);
			}
		}
	}

	/**
	 * Same as the row version, for the header of the single column group.
	 */
	public void setColumnHeaderBackgroundColor(Color backgroundColor) {
		JRCrosstabColumnGroup group = getColumnGroupsList().get(0);
		JRCellContents header = group.getHeader();
		for (JRElement element : header.getElements()) {
			if (element instanceof JRDesignRectangle) {
				JRDesignRectangle r = (JRDesignRectangle) element;
				r.setBackcolor(backgroundColor);
			}
		}
	}

	// throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
		// return type only lets callers write throw rethrow(...).
		throw (T) thrown;
	}
}
