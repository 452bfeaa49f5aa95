/*
 * Exposes a report definition's underlying definition object, typed only as Object.
 */
package org.bradetia.component.report;

public interface ReportDefinition {

    Object getDefinitionAPI();
}
