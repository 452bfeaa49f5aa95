/*
 * Describes one paint layer on top of SurfaceTreatmentSpecification: coating product, application
 * method, drying and pot-life times, film thickness, spreading rate, required environment and
 * solvent flags. Each measure-valued property has two setters, one taking its measure type and one
 * taking a bare Double, while its getter returns the measure type. Boolean properties use boxed
 * Boolean, so null is a possible value besides true and false. PaintingActivityDescription holds
 * these layers in an ordered List.
 */
package org.bradetia.binding.erm;

public interface PaintLayerSpecification extends SurfaceTreatmentSpecification {


	public static final String POTLIFE = "potLife";
	public static final String REQUIREDROUGHNESS = "requiredRoughness";
	public static final String APPLICATIONMETHOD = "applicationMethod";
	public static final String DRYSURFACEREQUIRED = "drySurfaceRequired";
	public static final String DESCRIPTION = "description";
	public static final String REQUIREDTEMPERATURE = "requiredTemperature";
	public static final String DRYINGTIME = "dryingTime";
	public static final String COATINGPRODUCT = "coatingProduct";
	public static final String HAZARDOUSSOLVENT = "hazardousSolvent";
	public static final String REQUIREDHUMIDITY = "requiredHumidity";
	public static final String EXPLOSIVESOLVENT = "explosiveSolvent";
	public static final String SPREADINGRATE = "spreadingRate";
	public static final String FILMTHICKNESS = "filmThickness";
	public static final String NEUTRALIZE = "neutralize";
	
	public void setFilmThickness(final LengthMeasure filmThickness);
	
	public void setDryingTime(final TimeMeasure dryingTime);
	
	public void setNeutralize(final Boolean neutralize);
	
	public Boolean getNeutralize();
	
	public AreaSpreadingRateMeasure getSpreadingRate();
	
	public void setExplosiveSolvent(final Boolean explosiveSolvent);
	
	public String getCoatingProduct();
	
	/**
	 * The application method is a PaintApplicationType, the same type that PaintingEquipment and
	 * PaintingRobot hold in their application-method sets.
	 */
	public PaintApplicationType getApplicationMethod();
	
	/**
	 * Double form of the pot-life setter. This interface does not fix the unit the number is read
	 * in.
	 */
	public void setPotLife(final Double potLife);
	
	public TimeMeasure getPotLife();
	
	public void setFilmThickness(final Double filmThickness);
	
	public void setPotLife(final TimeMeasure potLife);
	
	public Boolean getDrySurfaceRequired();
	
	public TimeMeasure getDryingTime();
	
	public void setSpreadingRate(final AreaSpreadingRateMeasure spreadingRate);
	
	public void setRequiredRoughness(final String requiredRoughness);
	
	public void setSpreadingRate(final Double spreadingRate);
	
	/**
	 * Humidity is typed as a RatioMeasure, and its Double setter takes the bare number.
	 */
	public RatioMeasure getRequiredHumidity();
	
	public void setDryingTime(final Double dryingTime);
	
	public void setRequiredTemperature(final TemperatureMeasure requiredTemperature);
	
	public void setCoatingProduct(final String coatingProduct);
	
	public void setRequiredTemperature(final Double requiredTemperature);
	
	public void setHazardousSolvent(final Boolean hazardousSolvent);
	
	public void setDescription(final String description);
	
	public void setApplicationMethod(final PaintApplicationType applicationMethod);
	
	public void setDrySurfaceRequired(final Boolean drySurfaceRequired);
	
	public void setRequiredHumidity(final RatioMeasure requiredHumidity);
	
	public TemperatureMeasure getRequiredTemperature();
	
	public Boolean getExplosiveSolvent();
	
	public LengthMeasure getFilmThickness();
	
	public String getRequiredRoughness();
	
	public String getDescription();
	
	public void setRequiredHumidity(final Double requiredHumidity);
	
	public Boolean getHazardousSolvent();
	
}
