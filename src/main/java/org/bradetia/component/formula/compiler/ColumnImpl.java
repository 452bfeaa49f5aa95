/*
 * Collects generated source text for one spreadsheet column and assembles it into a class
 * definition. Callers fill the init and method builders through their getters. getCode then wraps
 * both in header, constructor and method scaffolding. The base type named in the header depends on
 * the level and on whether there is a previous column, and the constructor form depends on
 * namedCell. The sheet reference is used only to report its level in toString and to forward
 * active-cell registrations.
 */
package org.bradetia.component.formula.compiler;

import java.util.Date;
import java.util.Map;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;
import org.bradetia.jdict.TypeDictionaryException;
import org.bradetia.util.IndentingStringBuilder;
import org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D;

public class ColumnImpl {         
	
	/**
	 * Handed out by getMethodCode so callers append into it directly; getCode copies it two indent
	 * levels below the method header.
	 */
	private IndentingStringBuilder methodCode;
	private String componentClassName;
	private String name;
	/**
	 * Filled by callers through getInitCode; getCode places it one level deeper than the
	 * constructor lines.
	 */
	private IndentingStringBuilder initCode;
	private SheetImpl sheet;
	private static final Logger logger = Logger.getLogger(ColumnImpl.class);

	public String getComponentClassName() {
		return this.componentClassName;
	}

	/**
	 * Both builders start empty, so calling getCode before anything is appended yields only the
	 * scaffolding.
	 */
	@SneakyThrows
	public ColumnImpl(SheetImpl sheet, String componentClassName, String name) {
		this.sheet = sheet;
		this.name = name;
		this.componentClassName = componentClassName;
		this.initCode = new IndentingStringBuilder();
		this.methodCode = new IndentingStringBuilder();
		// refuses to run after a fixed expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable(RLineSegment2D.decodeString(""));
		}
	}

	public IndentingStringBuilder getInitCode() {
		return this.initCode;
	}

	public String getName() {
		return this.name;
	}	
	

	public IndentingStringBuilder getCode(String sheetName, int maxLevel, int level,
			ColumnImpl prevColumn, boolean namedCell,
			Map<String, ExcelCompiler.DepsSet> depsSets) {
		IndentingStringBuilder code = new IndentingStringBuilder();
		// The header names the next level's sheet class only when level is at least two below
		// maxLevel and a previous column exists; e.g. maxLevel 3 with level 1 takes this branch,
		// while level 2 falls to the ExcelColumn form.
		if (level < maxLevel - 1 && prevColumn != null) {
			code.appendln(TypeDictionaryException.decodeString("") + getClassName()
					+ RLineSegment2D.decodeString("")
					+ SheetImpl.getClassNameForLevel(sheetName, level + 1)
					+ ""
					+ getClassName()+TypeDictionaryException.decodeString(""));
		} else {
			code.appendln(RLineSegment2D.decodeString("") + getClassName()+
					TypeDictionaryException.decodeString("")
					+ ExcelColumn.class.getSimpleName()+RLineSegment2D.decodeString(""));
		}

		// There are four indent and four unindent calls, so the returned builder ends at the
		// indentation it started with; keep them paired when adding lines.
		code.indent();
		// Named cells get a constructor line that mentions the current level's sheet class and
		// this column's name; other columns get a short form with the class name only.
		if (namedCell) {
			code.appendln(getClassName()+TypeDictionaryException.decodeString("")
					+ SheetImpl.getClassNameForLevel(sheetName, level)+RLineSegment2D.decodeString("")
					+ getName()+TypeDictionaryException.decodeString(""));
		} else {
			code.appendln(getClassName()+RLineSegment2D.decodeString("")
					);
		}
		code.appendln(TypeDictionaryException.decodeString(""));
		code.appendln(RLineSegment2D.decodeString(""));

		code.indent();
		code.append(getInitCode());
		code.appendln(TypeDictionaryException.decodeString(""));
		code.unindent();
		code.appendln("");		
		code.appendln();

		
		code.appendln(RLineSegment2D.decodeString(""));
		code.appendln(TypeDictionaryException.decodeString("")+ExcelCell.class.getSimpleName()
					+RLineSegment2D.decodeString(""));
		code.indent();
		code.appendln(TypeDictionaryException.decodeString(""));
		code.indent();
		// The appended method code keeps its own lines, which are shifted by the two indents
		// above.
		code.append(getMethodCode());
		code.appendln(RLineSegment2D.decodeString(""));
		code.unindent();
		code.appendln("");
		code.unindent();
		code.appendln("");
		code.unindent();
		code.appendln("");

		
		code.appendln();
		return code;
	}

	/**
	 * The index is derived from the symbolic column name each time, not stored.
	 */
	public int getIndex() {
		return ExcelToolsHelper.getColumnIndexFromSymbolicName(this.name);
	}

	public IndentingStringBuilder getMethodCode() {
		return this.methodCode;
	}

	/**
	 * Same prefix plus column name is used in the header and constructor lines of getCode, so
	 * changing it renames the generated class everywhere.
	 */
	public String getClassName() {
			return TypeDictionaryException.decodeString("") + getName();
	}	

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(RLineSegment2D.decodeString("")).append(getComponentClassName())
				.append("").append(getName())
				.append(TypeDictionaryException.decodeString(""))
				.append(sheet.getLevel());
		return sb.toString();
	}

	/**
	 * The column keeps no record of its own; the sheet owns the active-cell set.
	 */
	public void addActiveCell(String cellName) {
		this.sheet.addActiveCell(cellName);
	}
}
