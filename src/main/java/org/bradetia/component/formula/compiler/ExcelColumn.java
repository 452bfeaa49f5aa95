/*
 * Abstract base for a compiled column. It creates cells and registers each one in both the owning
 * component, which is a sheet or the workbook, and its own cell map. The add overloads pick the
 * cell type from their arguments: plain value, formula, array element, named cell or range. The
 * constructor registers the column with its component before calling the init hook. Modified-state
 * notifications and dependency declarations are passed on to the workbook.
 */
package org.bradetia.component.formula.compiler;

import java.util.Date;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;
import org.bradetia.util.Assertions;
import org.bradetia.util.geom.algorithms.algorithms2D.RRectangle;

public abstract class ExcelColumn {
	private static final Logger logger = Logger.getLogger(ExcelColumn.class);		
	private ExcelSheet.CellMap cells = new ExcelSheet.CellMap();
	protected final ExcelComponent sheetOrWorkbook;
	private String name;

	/**
	 * Every add registers the cell with the component first and then in this column's map.
	 */
	protected void add(int rowNo, String formula, boolean volatil, Object value, int rowOffset, int colOffset) {
		ExcelArrayCell cell = new ExcelArrayCell(this, rowNo, formula, volatil, value, rowOffset, colOffset);
		this.sheetOrWorkbook.add(cell);
		this.cells.put(cell);
	}

	public String getName() {
		return this.name;
	}

	protected void add(int rowNo, Object value) {
		ExcelCell cell = new ExcelCell(this, rowNo, value);
		this.sheetOrWorkbook.add(cell);
		this.cells.put(cell);
	}

	/**
	 * The column keeps no modified state; the workbook tracks it.
	 */
	void notifyModifiedStateChanged(ExcelCell cell) {
		getWorkbook().notifyModifiedStateChanged(cell);
	}
	
	protected void initDeps() 
	{
		
	}
	
	protected void add(int rowNo, String formula, boolean volatil, Object value) {
		ExcelFormulaCell cell = new ExcelFormulaCell(this, rowNo, formula, volatil, value);
		this.sheetOrWorkbook.add(cell);
		this.cells.put(cell);
	}	

	
	protected void add(int rowNo, String name, String dbCallKey, boolean ignoreNull, Object value, boolean forceRecalc) {
		ExcelNamedCell cell = new ExcelNamedCell(this, rowNo, name, dbCallKey, ignoreNull, value, forceRecalc);
		this.sheetOrWorkbook.add(cell);
		this.cells.put(cell);
	}	
	
	protected ExcelCell getLowestCell() {
		return this.cells.getLowestCell();
	}

	/**
	 * Anything other than a workbook is cast to ExcelSheet, so the component must be one of the
	 * two.
	 */
	public ExcelWorkbook getWorkbook() {
		if ((this.sheetOrWorkbook instanceof ExcelWorkbook)) {
			return (ExcelWorkbook) this.sheetOrWorkbook;
		}
		return ((ExcelSheet) this.sheetOrWorkbook).getWorkbook();
	}

	public String getSheetName() {
		if (this.sheetOrWorkbook == null) {
			return RRectangle.decryptString("");
		}
		return this.sheetOrWorkbook.getSheetName();
	}

	@SneakyThrows
	public ExcelColumn(ExcelComponent workbook, String name) {
		this.name = name;
		this.sheetOrWorkbook = workbook;		
		// Registration happens before init, and init is an overridable call from the constructor,
		// so a subclass override runs before that subclass's own field initialisers.
		this.sheetOrWorkbook.add(this);
		init();
		// refuses to run after a fixed expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(Assertions.decodeString(""));
		}
	}
	
	protected void init()
	{

	}

	protected ExcelCell getHighestCell() {
		return this.cells.getHighestCell();
	}

	@Override
	public String toString() {
		return RRectangle.decryptString("")+getSheetName()+ "" + getName();
	}
	
	/**
	 * Dependencies are held by the workbook, not by the column.
	 */
	protected void addDeps(String cellName, String[] dependingCellNames) 
	{
		getWorkbook().addDeps(cellName, dependingCellNames);
	}	

	public ExcelComponent getComponent() {
		return this.sheetOrWorkbook;
	}

	protected ExcelSheet.CellMap getCells() {
		return this.cells;
	}
	
	/**
	 * Default evaluation just returns whatever the cell's get returns; subclasses override it to
	 * compute values.
	 */
	protected Object evaluate(ExcelCell cell) throws Throwable 
	{	
		return cell.get();
	}	
	
	/**
	 * The formulas array is wrapped as the single element of a new Object[], and unlike the other
	 * add methods the created cell is returned.
	 */
	protected ExcelRangeCell add(int rowNo, int colCount, Object value,
			Object... formulas) {
		ExcelRangeCell cell = new ExcelRangeCell(this, rowNo, colCount, value, new Object[]{formulas});
		this.sheetOrWorkbook.add(cell);
		this.cells.put(cell);
		return cell;
	}	
}
