package org.bradetia.util.diffmerge;

/**
 * Builds a merge plan from a diff between two structures.
 */
public interface MergePlanner<T>
{

    enum MERGE_DIRECTION
    {
        A_TO_B,
        B_TO_A
    };

    /**
     * Decides which side wins for fields modified on both branches.
     */
    enum CONFLICT_RESOLUTION
    {
        USE_A,
        USE_B
    };

	/**
	 * Generate a merge plan for all field differences between two structures.
	 * 
	 * @param diff diff to create merge plan from
	 * @param direction direction of merge that the plan is intended for
	 * @return a merge plan
	 */
    MergePlan planMerge (DiffResult<T> diff, MERGE_DIRECTION direction);

	/**
	 * Generate a merge plan for all field differences between two structures and specify
	 * the conflict resolution that applies to fields that have been modified on either branch
	 * 
	 * @param diff diff to create merge plan from
	 * @param direction direction of merge that the plan is intended for
	 * @param resolution conflict resolution
	 * @return a merge plan
	 */
	MergePlan planMerge (DiffResult<T> diff, MERGE_DIRECTION direction, CONFLICT_RESOLUTION resolution);
    
}
