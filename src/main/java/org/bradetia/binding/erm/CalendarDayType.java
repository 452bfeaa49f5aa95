/*
 * Seven calendar day kinds, from BUSINESS_DAY to WEEKEND, declared alphabetically.
 */
package org.bradetia.binding.erm;

public enum CalendarDayType {

BUSINESS_DAY, COMPANY_HOLIDAY, NON_BUSINESS_DAY, PUBLIC_HOLIDAY, REGIONAL_HOLIDAY, VACATION_DAY, WEEKEND
}
