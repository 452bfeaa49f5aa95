package org.bradetia.binding.erm;

import java.util.Set;

import org.bradetia.binding.POID;

 /**
  * Declares one string constant per attribute, matching the accessor names. The overloads accept
  * either a Double or the measure type, and references by object or by POID.
  */
 public interface Ship extends Product {

    public static final String POSITION = "position";
    public static final String OUTFITTINGSUPPORTDESIGNSTRUCTURES = "outfittingSupportDesignStructures";
    /**
     * Holds a different string from DESIGNSPEEDASTERN, and each has its own getter and setters, so
     * the two are separate attributes.
     */
    public static final String DESIGNSPEADASTERN = "designSpeadAstern";
    public static final String B = "b";
    public static final String STATIONS = "stations";
    public static final String DESIGNSPEEDASTERN = "designSpeedAstern";
    public static final String CLASSDESIGNATION = "classDesignation";
    public static final String ALLPARTS = "allParts";
    public static final String MINDRAUGHTFP = "minDraughtFp";
    public static final String FUNCTIONALSYSTEMS = "functionalSystems";
    public static final String DESIGNSPEEDAHEAD = "designSpeedAhead";
    public static final String DOA = "doa";
    public static final String MOULDEDFORMSTRUCTURES = "mouldedFormStructures";
    public static final String BLOCKCOEFFICIENT = "blockCoefficient";
    public static final String LONGITUDINALFRAMES = "longitudinalFrames";
    public static final String ALLCOMPARTMENTS = "allCompartments";
    public static final String BOA = "boa";
    public static final String ALLSTEELPARTS = "allSteelParts";
    public static final String PIPINGDESIGNSTRUCTURES = "pipingDesignStructures";
    public static final String STEMOVERHANG = "stemOverhang";
    public static final String ASSEMBLIES = "assemblies";
    public static final String SCANTLINGSDRAUGHT = "scantlingsDraught";
    public static final String HVACDESIGNSTRUCTURES = "hvacDesignStructures";
    /**
     * Holds a different string from DESIGNSPEEDAHEAD, with its own getter and setters, so the two
     * are separate attributes.
     */
    public static final String DESIGNSPEADAHEAD = "designSpeadAhead";
    public static final String ZONES = "zones";
    public static final String LOA = "loa";
    public static final String MAXDRAUGHTFP = "maxDraughtFp";
    public static final String LONGITUDINALS = "longitudinals";
    public static final String HULLDESIGNSTRUCTURES = "hullDesignStructures";
    public static final String MAXDRAUGHTAP = "maxDraughtAp";
    public static final String COMPARTMENTS = "compartments";
    public static final String LENGTHSOLAS = "lengthSOLAS";
    public static final String DRAUGHT = "draught";
    public static final String DESIGNATION = "designation";
    public static final String STERNOVERHANG = "sternOverhang";
    public static final String DEADWEIGHT = "deadweight";
    public static final String ALLPROFILES = "allProfiles";
    public static final String WATERLINES = "waterlines";
    public static final String TYPEX = "typeX";
    public static final String ALLZONES = "allZones";
    public static final String TRANSVERSALFRAMES = "transversalFrames";
    public static final String ALLPLATES = "allPlates";
    /**
     * The constant is named D_2 but holds "d", the name used by getD and setD.
     */
    public static final String D_2 = "d";
    public static final String MINDRAUGHTAP = "minDraughtAp";
    public static final String LENGTHCLASS = "lengthClass";
    public static final String LPP = "lpp";

    public void setClassDesignation(POID p0, String p1);

    public void setDesignSpeedAstern(SpeedMeasure p0);

    public void setBlockCoefficient(RatioMeasure p0);

    /**
     * Waterlines, stations, longitudinals and both kinds of frames share the SpacingTable type,
     * and each can be set by object or by POID.
     */
    public SpacingTable getWaterlines();

    public LengthMeasure getMaxDraughtAp();

    /**
     * The design-structure, zone, compartment, assembly and all* collections are Sets with getters
     * only; no setter for them appears in this interface.
     */
    public Set<OutfittingSupportDesignStructureNode> getOutfittingSupportDesignStructures();

    public Set<MouldedFormStructureNode> getMouldedFormStructures();

    public void setB(Double p0);

    public Set<HvacDesignStructureNode> getHvacDesignStructures();

    public Set<Zone> getZones();

    public void setLongitudinalFrames(POID<? extends SpacingTable> p0);

    public void setSternOverhang(LengthMeasure p0);

    public void setLongitudinals(POID p0, String p1);

    public void setDesignation(POID p0, String p1);

    public Set<Part> getAllParts();

    public void setBoa(Double p0);

    public void setDesignSpeadAhead(Double p0);

    public void setWaterlines(POID p0, String p1);

    public void setB(LengthMeasure p0);

    /**
     * Draught sits beside the min and max draughts at Ap and Fp and a scantlings draught; each is
     * its own LengthMeasure attribute.
     */
    public LengthMeasure getDraught();

    public void setDesignation(POID<? extends ShipDesignation> p0);

    public LengthMeasure getB();

    public void setLengthClass(LengthMeasure p0);

    public Set<FunctionalSystemNode> getFunctionalSystems();

    public void setLengthSOLAS(Double p0);

    public void setDesignSpeadAstern(Double p0);

    public void setStations(POID p0, String p1);

    public Set<Compartment> getCompartments();

    public void setD(LengthMeasure p0);

    public void setMaxDraughtAp(Double p0);

    public SpacingTable getLongitudinals();

    public Set<PipingDesignStructureNode> getPipingDesignStructures();

    public void setDeadweight(MassMeasure p0);

    /**
     * Position is a ShipCoordinateSystem reference, not a measure.
     */
    public ShipCoordinateSystem getPosition();

    public void setDesignation(ShipDesignation p0);

    public LengthMeasure getStemOverhang();

    public void setDoa(LengthMeasure p0);

    /**
     * classDesignation and designation are separate references of different types.
     */
    public ClassAndStatutoryDesignation getClassDesignation();

    public void setLpp(Double p0);

    public Set<AssemblyNode> getAssemblies();

    public Set<Zone> getAllZones();

    public LengthMeasure getLengthClass();

    public void setDeadweight(Double p0);

    public LengthMeasure getDoa();

    public void setDesignSpeadAstern(SpeedMeasure p0);

    public void setScantlingsDraught(LengthMeasure p0);

    public void setDoa(Double p0);

    public LengthMeasure getLpp();

    public void setTransversalFrames(POID<? extends SpacingTable> p0);

    public void setClassDesignation(POID<? extends ClassAndStatutoryDesignation> p0);

    public SpacingTable getStations();

    public void setLongitudinals(SpacingTable p0);

    public void setLpp(LengthMeasure p0);

    public void setLoa(Double p0);

    public LengthMeasure getD();

    public void setTransversalFrames(POID p0, String p1);

    public void setD(Double p0);

    public void setStemOverhang(LengthMeasure p0);

    public void setStations(SpacingTable p0);

    public void setLengthClass(Double p0);

    public void setWaterlines(SpacingTable p0);

    public void setPosition(POID<? extends ShipCoordinateSystem> p0);

    public void setMaxDraughtFp(Double p0);

    public Set<HullDesignStructureNode> getHullDesignStructures();

    public void setDraught(Double p0);

    public Set<Profile> getAllProfiles();

    public void setStations(POID<? extends SpacingTable> p0);

    public void setMinDraughtFp(LengthMeasure p0);

    public void setTransversalFrames(SpacingTable p0);

    public LengthMeasure getLoa();

    public void setLongitudinalFrames(POID p0, String p1);

    public void setDraught(LengthMeasure p0);

    public LengthMeasure getMinDraughtFp();

    public void setLongitudinalFrames(SpacingTable p0);

    public void setLengthSOLAS(LengthMeasure p0);

    public void setPosition(ShipCoordinateSystem p0);

    public void setPosition(POID p0, String p1);

    public ShipDesignation getDesignation();

    public SpacingTable getTransversalFrames();

    public Set<Plate> getAllPlates();

    public void setDesignSpeedAhead(SpeedMeasure p0);

    public SpacingTable getLongitudinalFrames();

    public void setLoa(LengthMeasure p0);

    public LengthMeasure getScantlingsDraught();

    public LengthMeasure getBoa();

    public void setDesignSpeedAhead(Double p0);

    public void setMaxDraughtAp(LengthMeasure p0);

    public void setLongitudinals(POID<? extends SpacingTable> p0);

    public SpeedMeasure getDesignSpeedAhead();

    public void setMinDraughtAp(Double p0);

    public void setMinDraughtAp(LengthMeasure p0);

    public void setSternOverhang(Double p0);

    public SpeedMeasure getDesignSpeedAstern();

    public LengthMeasure getSternOverhang();

    public LengthMeasure getMaxDraughtFp();

    public void setDesignSpeedAstern(Double p0);

    public void setMaxDraughtFp(LengthMeasure p0);

    public void setDesignSpeadAhead(SpeedMeasure p0);

    public void setScantlingsDraught(Double p0);

    public void setMinDraughtFp(Double p0);

    public void setClassDesignation(ClassAndStatutoryDesignation p0);

    /**
     * Block coefficient is a RatioMeasure, not a length.
     */
    public RatioMeasure getBlockCoefficient();

    public LengthMeasure getMinDraughtAp();

    public void setBlockCoefficient(Double p0);

    public Set<SteelPart> getAllSteelParts();

    public void setWaterlines(POID<? extends SpacingTable> p0);

    /**
     * Deadweight is a MassMeasure, the only mass attribute of the ship.
     */
    public MassMeasure getDeadweight();

    public SpeedMeasure getDesignSpeadAhead();

    public void setTypeX(ShipType p0);

    public ShipType getTypeX();

    public Set<Compartment> getAllCompartments();

    public void setBoa(LengthMeasure p0);

    public void setStemOverhang(Double p0);

    public SpeedMeasure getDesignSpeadAstern();

    public LengthMeasure getLengthSOLAS();

}
