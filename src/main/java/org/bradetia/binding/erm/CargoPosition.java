package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

/**
 * A position in a coordinate system that allows specification of one spacing table entry for each spacing table
 */
public interface CargoPosition extends CoordinateSystem {

    /**
     * There is one property per spacing table, and each string equals the name of its accessor
     * pair.
     */
    String TIER = "tier";
    String LANENUMBER = "laneNumber";
    String FRAMENUMBER = "frameNumber";
    String ROW = "row";
    String BAYNUMBER = "bayNumber";
    String DECKNUMBER = "deckNumber";

    /**
     * Value Of - Returns the SpacingTableEntry for the 'Tier' spacing table.
     *
     */
    SpacingTableEntry getTier();
    /**
     * Set Value Of - Sets the SpacingTableEntry for the 'Tier' spacing table.
     *
     */
    void setTier(POID<? extends SpacingTableEntry> tier);

    /**
     * The shape is the same for every spacing table: set from a typed POID, from a POID plus a
     * property name, or from the entry object. Frame, lane, bay, row and deck repeat it below.
     */
    void setTier(POID poid, String propertyName);

	/**
	 * Object form of the tier setter.
	 */
	void setTier(SpacingTableEntry tier);

    /**
     * Value Of - Returns the SpacingTableEntry for the 'FrameNumber' spacing table.
     *
     */
    SpacingTableEntry getFrameNumber();
    /**
     * Set Value Of - Sets the SpacingTableEntry for the 'FrameNumber' spacing table.
     *
     */
    void setFrameNumber(POID<? extends SpacingTableEntry> frameNumber);

    void setFrameNumber(POID poid, String propertyName);

	void setFrameNumber(SpacingTableEntry frameNumber);

    /**
     * Value Of - Returns the SpacingTableEntry for the 'LaneNumber' spacing table.
     *
     */
    SpacingTableEntry getLaneNumber();
    /**
     * Set Value Of - Sets the SpacingTableEntry for the 'LaneNumber' spacing table.
     *
     */
    void setLaneNumber(POID<? extends SpacingTableEntry> laneNumber);

    void setLaneNumber(POID poid, String propertyName);

	void setLaneNumber(SpacingTableEntry laneNumber);

    /**
     * Value Of - Returns the SpacingTableEntry for the 'BayNumber' spacing table.
     *
     */
    SpacingTableEntry getBayNumber();
    /**
     * Set Value Of - Sets the SpacingTableEntry for the 'BayNumber' spacing table.
     *
     */
    void setBayNumber(POID<? extends SpacingTableEntry> bayNumber);

    void setBayNumber(POID poid, String propertyName);

	void setBayNumber(SpacingTableEntry bayNumber);

    /**
     * Value Of - Returns the SpacingTableEntry for the 'Row' spacing table.
     *
     */
    SpacingTableEntry getRow();
    /**
     * Set Value Of - Sets the SpacingTableEntry for the 'Row' spacing table.
     *
     */
    void setRow(POID<? extends SpacingTableEntry> row);

    void setRow(POID poid, String propertyName);

	void setRow(SpacingTableEntry row);

    /**
     * Value Of - Returns the SpacingTableEntry for the 'DeckNumber' spacing table.
     *
     */
    SpacingTableEntry getDeckNumber();
    /**
     * Set Value Of - Sets the SpacingTableEntry for the 'DeckNumber' spacing table.
     *
     */
    void setDeckNumber(POID<? extends SpacingTableEntry> deckNumber);

    void setDeckNumber(POID poid, String propertyName);

	void setDeckNumber(SpacingTableEntry deckNumber);
}
