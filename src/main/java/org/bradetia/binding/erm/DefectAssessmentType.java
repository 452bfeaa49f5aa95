/*
 * Six defect assessment states, from REPAIRED to UNDER_MONITORING, declared alphabetically.
 */
package org.bradetia.binding.erm;

public enum DefectAssessmentType {

REPAIRED, RE_INSPECTED, TO_BE_MONITORY, TO_BE_REINSPECTED, TO_BE_REPAIRED, UNDER_MONITORING
}
