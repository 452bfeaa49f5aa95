/*
 * Marks visual inspection campaigns as one kind of inspection campaign, adding no members.
 */
package org.bradetia.binding.erm;

public interface VisualInspectionCampaign extends InspectionCampaign { }
