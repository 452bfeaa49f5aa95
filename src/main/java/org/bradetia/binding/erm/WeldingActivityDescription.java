package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

/**
 * A specific ActivityDescription which represents the general prescription for a welding operation.
 * It has a welding position and welding process attribute which complements the
 * Binding-Concept  ActivityDescription attributes that can be categorized as "transformation parameter".
 *
 */
public interface WeldingActivityDescription extends JoiningActivityDescription {

    /**
    *	"DegreeOfAutomation"
    */
    public static final String DEGREEOFAUTOMATION = "degreeOfAutomation";

    /**
    *	"Sequences"
    */
    public static final String SEQUENCES = "sequences";

    /**
    *	"TackWeldUsed"
    */
    public static final String TACKWELDUSED = "tackWeldUsed";

    /**
    *	"NumberOfWeldPasses"
    */
    public static final String NUMBEROFWELDPASSES = "numberOfWeldPasses";

    /**
    *	"Welds"
    */
    public static final String WELDS = "welds";

    /**
    *	"TorchVector"
    */
    public static final String TORCHVECTOR = "torchVector";

    /**
    *	"Process"
    */
    public static final String PROCESS = "process";

    /**
    *	"Position"
    */
    public static final String POSITION = "position";

    /**
    * @param numberOfWeldPasses The numberOfWeldPasses to set.
    */
    public void setNumberOfWeldPasses(Integer numberOfWeldPasses);

    /**
    * @param sequences The sequences to set.
    */
    public void setSequences(Collection sequences);

    /**
    * @param process The process to set.
    */
    public void setProcess(WeldingEquipmentType process);

    /**
    * The type of welds of this welding activity description.
    */
    public Set<Weld> getWelds();

    /**
    * The welding sequences as described in this activity description, supposing it is an automated sequential welding process.
    */
    public Set<WeldingSequence> getSequences();

    /**
    * The mode of operation.
    */
    public ModeOfOperation getDegreeOfAutomation();

    /**
    * @param tackWeldUsed The tackWeldUsed to set.
    */
    public void setTackWeldUsed(Boolean tackWeldUsed);

    /**
    * @param degreeOfAutomation The degreeOfAutomation to set.
    */
    public void setDegreeOfAutomation(ModeOfOperation degreeOfAutomation);

    /**
    * The Orientation of the equipment that has to be used to carry out the activity.
    */
    public Vector getTorchVector();

    /**
    * Associates a Torch_vector with a given welding activity description.
    */
    public void setTorchVector(POID poid, String parameterName);

    /**
    * Associates a set of welding sequences with a given welding activity description.
    */
    public void setSequences(POID poid, String parameterName);

    /**
    * The number of welding passes to carry out for this welding activity description.
    */
    public Integer getNumberOfWeldPasses();

    /**
    * Associates a number of welds with a given welding activity description.
    */
    public void setWelds(Collection welds);

    /**
    * Associates a number of welds with a given welding activity description.
    */
    public void setWelds(POID poid, String parameterName);

    /**
    * Indicates whether a tackweld operation needs to be carried out before the real welding.
    */
    public Boolean getTackWeldUsed();

    /**
    * The welding position to use.
    */
    public WeldingPosition getPosition();

    /**
    * The welding process to use.
    */
    public WeldingEquipmentType getProcess();

    /**
    * @param torchVector The torchVector to set.
    */
    public void setTorchVector(POID<? extends Vector> torchVector);

    /**
    * @param torchVector The torchVector to set.
    */
    public void setTorchVector(Vector torchVector);

    /**
    * @param position The position to set.
    */
    public void setPosition(WeldingPosition position);
}
