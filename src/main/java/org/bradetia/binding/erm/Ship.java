/*
 * Declares the ship product's property contract: principal dimensions, draughts, speeds, ratios,
 * designations, a coordinate-system position, spacing tables, and many sets of structure nodes,
 * parts and compartments that can only be read. Each property's string name is published as a
 * constant so it can be addressed by name, and the accessor names use the same spelling. Scalar
 * measures follow one pattern: a getter returning a typed measure and two setters, one for the
 * measure and one for a bare Double. References to other objects get three setters: the object
 * itself, a typed POID, and an untyped POID with a reference path.
 */
package org.bradetia.binding.erm;

import java.util.Set;

import org.bradetia.binding.POID;

 public interface Ship extends Product {

    /**
     * Constant values are the exact property names, which can differ from the constant names. For
     * example, D_2 holds "d", matching getD and setD, and B holds "b", matching getB and setB. The
     * constants follow no grouping, so look one up by its value before adding a new one.
     */
    public static final String POSITION = "position";
    public static final String OUTFITTINGSUPPORTDESIGNSTRUCTURES = "outfittingSupportDesignStructures";
    /**
     * DESIGNSPEADASTERN and DESIGNSPEADAHEAD sit beside DESIGNSPEEDASTERN and DESIGNSPEEDAHEAD.
     * The interface declares each of the four as its own property with its own getter and setters,
     * so code using one spelling goes through different accessors than code using the other.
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
    public static final String D_2 = "d";
    public static final String MINDRAUGHTAP = "minDraughtAp";
    public static final String LENGTHCLASS = "lengthClass";
    public static final String LPP = "lpp";

    /**
     * setClassDesignation has three forms, as each of the eight reference properties here does:
     * the untyped POID with refPath, the POID bounded to ClassAndStatutoryDesignation, and the
     * object itself.
     */
    public void setClassDesignation(POID poid, String refPath);

    public void setDesignSpeedAstern(SpeedMeasure designSpeedAstern);

    /**
     * The block coefficient is a RatioMeasure, and deadweight a MassMeasure, unlike the many
     * LengthMeasure dimensions; each still accepts a bare Double.
     */
    public void setBlockCoefficient(RatioMeasure blockCoefficient);

    /**
     * Five properties return a SpacingTable: waterlines, stations, longitudinals,
     * longitudinalFrames and transversalFrames. Each is a single table reference, not a collection
     * of entries.
     */
    public SpacingTable getWaterlines();

    /**
     * Draughts are spread over six properties: draught, scantlingsDraught, and min and max values
     * for Ap and Fp. All are LengthMeasure, and no constraint between a min and its max is
     * declared.
     */
    public LengthMeasure getMaxDraughtAp();

    /**
     * Set-valued properties have getters but no setters in this interface. These are the design
     * structure node sets, assemblies, functional systems, zones, compartments, and the
     * all-prefixed part, plate, profile, steel part, zone and compartment sets.
     */
    public Set<OutfittingSupportDesignStructureNode> getOutfittingSupportDesignStructures();

    public Set<MouldedFormStructureNode> getMouldedFormStructures();

    /**
     * Like the other dimensional properties, b is read as a LengthMeasure but can be set from a
     * bare Double, whose signature carries no unit, or from a LengthMeasure.
     */
    public void setB(Double b);

    public Set<HvacDesignStructureNode> getHvacDesignStructures();

    /**
     * zones and allZones are separate Set<Zone> properties, as are compartments and
     * allCompartments with Set<Compartment>; the interface states no relation between the members
     * of either pair.
     */
    public Set<Zone> getZones();

    public void setLongitudinalFrames(POID<? extends SpacingTable> longitudinalFrames);

    public void setSternOverhang(LengthMeasure sternOverhang);

    public void setLongitudinals(POID poid, String refPath);

    public void setDesignation(POID poid, String refPath);

    public Set<Part> getAllParts();

    public void setBoa(Double boa);

    public void setDesignSpeadAhead(Double designSpeadAhead);

    public void setWaterlines(POID poid, String refPath);

    public void setB(LengthMeasure b);

    public LengthMeasure getDraught();

    public void setDesignation(POID<? extends ShipDesignation> designation);

    public LengthMeasure getB();

    public void setLengthClass(LengthMeasure lengthClass);

    public Set<FunctionalSystemNode> getFunctionalSystems();

    public void setLengthSOLAS(Double lengthSOLAS);

    public void setDesignSpeadAstern(Double designSpeadAstern);

    public void setStations(POID poid, String refPath);

    public Set<Compartment> getCompartments();

    public void setD(LengthMeasure d);

    public void setMaxDraughtAp(Double maxDraughtAp);

    public SpacingTable getLongitudinals();

    public Set<PipingDesignStructureNode> getPipingDesignStructures();

    public void setDeadweight(MassMeasure deadweight);

    /**
     * getPosition returns a ShipCoordinateSystem rather than a point, and like other references it
     * is set by object, typed POID, or untyped POID with a reference path.
     */
    public ShipCoordinateSystem getPosition();

    public void setDesignation(ShipDesignation designation);

    public LengthMeasure getStemOverhang();

    public void setDoa(LengthMeasure doa);

    public ClassAndStatutoryDesignation getClassDesignation();

    public void setLpp(Double lpp);

    public Set<AssemblyNode> getAssemblies();

    public Set<Zone> getAllZones();

    public LengthMeasure getLengthClass();

    public void setDeadweight(Double deadweight);

    public LengthMeasure getDoa();

    public void setDesignSpeadAstern(SpeedMeasure designSpeadAstern);

    public void setScantlingsDraught(LengthMeasure scantlingsDraught);

    public void setDoa(Double doa);

    public LengthMeasure getLpp();

    public void setTransversalFrames(POID<? extends SpacingTable> transversalFrames);

    public void setClassDesignation(POID<? extends ClassAndStatutoryDesignation> classDesignation);

    public SpacingTable getStations();

    public void setLongitudinals(SpacingTable longitudinals);

    public void setLpp(LengthMeasure lpp);

    public void setLoa(Double loa);

    public LengthMeasure getD();

    public void setTransversalFrames(POID poid, String refPath);

    public void setD(Double d);

    public void setStemOverhang(LengthMeasure stemOverhang);

    public void setStations(SpacingTable stations);

    public void setLengthClass(Double lengthClass);

    public void setWaterlines(SpacingTable waterlines);

    public void setPosition(POID<? extends ShipCoordinateSystem> position);

    public void setMaxDraughtFp(Double maxDraughtFp);

    public Set<HullDesignStructureNode> getHullDesignStructures();

    public void setDraught(Double draught);

    public Set<Profile> getAllProfiles();

    public void setStations(POID<? extends SpacingTable> stations);

    public void setMinDraughtFp(LengthMeasure minDraughtFp);

    public void setTransversalFrames(SpacingTable transversalFrames);

    public LengthMeasure getLoa();

    public void setLongitudinalFrames(POID poid, String refPath);

    public void setDraught(LengthMeasure draught);

    public LengthMeasure getMinDraughtFp();

    public void setLongitudinalFrames(SpacingTable longitudinalFrames);

    public void setLengthSOLAS(LengthMeasure lengthSOLAS);

    public void setPosition(ShipCoordinateSystem position);

    public void setPosition(POID poid, String refPath);

    public ShipDesignation getDesignation();

    public SpacingTable getTransversalFrames();

    public Set<Plate> getAllPlates();

    public void setDesignSpeedAhead(SpeedMeasure designSpeedAhead);

    public SpacingTable getLongitudinalFrames();

    public void setLoa(LengthMeasure loa);

    public LengthMeasure getScantlingsDraught();

    public LengthMeasure getBoa();

    public void setDesignSpeedAhead(Double designSpeedAhead);

    public void setMaxDraughtAp(LengthMeasure maxDraughtAp);

    public void setLongitudinals(POID<? extends SpacingTable> longitudinals);

    public SpeedMeasure getDesignSpeedAhead();

    public void setMinDraughtAp(Double minDraughtAp);

    public void setMinDraughtAp(LengthMeasure minDraughtAp);

    public void setSternOverhang(Double sternOverhang);

    public SpeedMeasure getDesignSpeedAstern();

    public LengthMeasure getSternOverhang();

    public LengthMeasure getMaxDraughtFp();

    public void setDesignSpeedAstern(Double designSpeedAstern);

    public void setMaxDraughtFp(LengthMeasure maxDraughtFp);

    public void setDesignSpeadAhead(SpeedMeasure designSpeadAhead);

    public void setScantlingsDraught(Double scantlingsDraught);

    public void setMinDraughtFp(Double minDraughtFp);

    public void setClassDesignation(ClassAndStatutoryDesignation classDesignation);

    public RatioMeasure getBlockCoefficient();

    public LengthMeasure getMinDraughtAp();

    public void setBlockCoefficient(Double blockCoefficient);

    public Set<SteelPart> getAllSteelParts();

    public void setWaterlines(POID<? extends SpacingTable> waterlines);

    public MassMeasure getDeadweight();

    public SpeedMeasure getDesignSpeadAhead();

    /**
     * typeX has only the direct setter and no POID forms, so it cannot be set by reference.
     */
    public void setTypeX(ShipType typeX);

    public ShipType getTypeX();

    public Set<Compartment> getAllCompartments();

    public void setBoa(LengthMeasure boa);

    public void setStemOverhang(Double stemOverhang);

    public SpeedMeasure getDesignSpeadAstern();

    public LengthMeasure getLengthSOLAS();

}
