package org.bradetia.binding.erm;

/**
 * A specialisation of the Resource Oriented Binding Concept Outlet for welding gas. It has the additional
 * attributes TypeOfGas, PressureRating and FlowRating.
 *
 */
public interface WeldingGasOutlet extends Outlet {

    /**
    *	"TypeOfGas"
    */
    public static final String TYPEOFGAS = "typeOfGas";

    /**
    *	"PressureRating"
    */
    public static final String PRESSURERATING = "pressureRating";

    /**
    *	"FlowRating"
    */
    public static final String FLOWRATING = "flowRating";

    /**
    * @param typeOfGas The typeOfGas to set.
    */
    public void setTypeOfGas(String typeOfGas);

    /**
    * @param flowRating The flowRating to set.
    */
    public void setFlowRating(FlowMeasure flowRating);

    /**
    * the flowrating of the welding gas outlet.
    */
    public FlowMeasure getFlowRating();

    /**
    * @param pressureRating The pressureRating to set.
    */
    public void setPressureRating(Double pressureRating);

    /**
    * the pressure rating of the welding gas outlet.
    */
    public PressureMeasure getPressureRating();

    /**
    * The type of gas of the welding gas outlet.
    */
    public String getTypeOfGas();    

    /**
    * @param pressureRating The pressureRating to set.
    */
    public void setPressureRating(PressureMeasure pressureRating);

    /**
    * @param flowRating The flowRating to set.
    */
    public void setFlowRating(Double flowRating);
}
