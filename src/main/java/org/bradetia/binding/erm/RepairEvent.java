/*
 * Exposes a repair life-cycle event as five typed sets: obsolete measurement groups, coating
 * repairs, structure repairs, new plates and new profiles. Each string constant holds the matching
 * property name.
 */
package org.bradetia.binding.erm;

import java.util.Set;

 public interface RepairEvent extends LifeCycleEvent {

    public static final String COATINGREPAIRS = "coatingRepairs";
    public static final String NEWPROFILES = "newProfiles";
    public static final String NEWPLATES = "newPlates";
    public static final String OBSOLETEMEASUREMENTS = "obsoleteMeasurements";
    public static final String STRUCTUREREPAIRS = "structureRepairs";

    public Set<MeasurementGroup> getObsoleteMeasurements();

    public Set<CoatingRepair> getCoatingRepairs();

    public Set<StructureRepair> getStructureRepairs();

    public Set<Plate> getNewPlates();

    public Set<Profile> getNewProfiles();

}
