/*
 * Contract for comparing two EarlyBoundObjects, returning their differences as a DiffIndex and
 * applying such differences with edit, plus shared constants.
 */
package org.bradetia.jeb;

public interface EBComparable {
	static final String UPDATE = "U";
	static final String DELETE = "D";
	static final String INSERT = "I";
	static final String ROOT = "R";
	static final String LINK = "L";
	static final String LEVEL = "Level";
	static final String TOLERANCES = "Tolerances";
	static final String DOUBLE = "Double";
	static final String FLOAT = "Float";
	static final String DATE = "Date";
	/**
	 * The int constants reuse values across groups; for example BY_POID and PATCH are both 1, so a
	 * bare int does not show which group it came from.
	 */
	static final int BY_POID = 1;
	static final int SHALLOW = 2;
	static final int DEEP = 3;
	static final int PATCH = 1;
	static final int REPLICATE = 2;
	static final String BASE = "base";
	static final String TYPE = "Type";
	static final String POID_NAME = "POIDName";
	public boolean compare(EarlyBoundObject ebo1, EarlyBoundObject ebo2)
		throws TypeNotImplementedException, FunctionNotImplementedException;
	public DiffIndex getDiffs();
	public EarlyBoundObject edit(EarlyBoundObject ebo, DiffIndex diffs, int mode)
		throws FunctionNotImplementedException;
}
