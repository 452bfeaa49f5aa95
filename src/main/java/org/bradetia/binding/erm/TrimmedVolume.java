package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

/**
 * Each property has a String constant holding its name, which matches the accessor names.
 * basisVolume can be set in three ways: from a VolumeDefinition object, from a POID typed to
 * VolumeDefinition, or from an untyped POID together with a relationship name. The six Double
 * properties u1, u2, v1, v2, w1 and w2 are boxed, and each has only a plain getter and setter,
 * with no POID or measure overloads.
 */
public interface TrimmedVolume extends org.bradetia.binding.erm.SolidModelDefinition {

    /**
     * Property name constant for the 'w1' property
     */
    public final static String W1 = "w1";
    /**
     * Set the value of the 'w1' property
     *
     * @param w1 the new value of the 'w1' property
     */
    public void setW1(Double w1);
    /**
     * Property name constant for the 'basisVolume' property
     */
    public final static String BASISVOLUME = "basisVolume";
    /**
     * Return the current value of the 'basisVolume' property
     *
     * @return the current value of the 'basisVolume' property
     */
    public VolumeDefinition getBasisVolume();
    /**
     * Set the value of the 'basisVolume' property
     *
     * @param basisVolume the new value of the 'basisVolume' property
     */
    public void setBasisVolume(VolumeDefinition basisVolume);
    /**
     * Property name constant for the 'w2' property
     */
    public final static String W2 = "w2";
    /**
     * Set the value of the 'w2' property
     *
     * @param w2 the new value of the 'w2' property
     */
    public void setW2(Double w2);
    /**
     * Property name constant for the 'v2' property
     */
    public final static String V2 = "v2";
    /**
     * Set the value of the 'v2' property
     *
     * @param v2 the new value of the 'v2' property
     */
    public void setV2(Double v2);
    /**
     * Return the current value of the 'u2' property
     *
     * @return the current value of the 'u2' property
     */
    public Double getU2();
    /**
     * Property name constant for the 'v1' property
     */
    public final static String V1 = "v1";
    /**
     * Set the value of the 'v1' property
     *
     * @param v1 the new value of the 'v1' property
     */
    public void setV1(Double v1);
    /**
     * Return the current value of the 'v2' property
     *
     * @return the current value of the 'v2' property
     */
    public Double getV2();
    /**
     * Return the current value of the 'u1' property
     *
     * @return the current value of the 'u1' property
     */
    public Double getU1();
    /**
     * Set the value of the 'u1' property
     *
     * @param u1 the new value of the 'u1' property
     */
    public void setU1(Double u1);
    /**
     * Property name constant for the 'u2' property
     */
    public final static String U2 = "u2";
    /**
     * Set the value of the 'u2' property
     *
     * @param u2 the new value of the 'u2' property
     */
    public void setU2(Double u2);
    /**
     * Property name constant for the 'u1' property
     */
    public final static String U1 = "u1";
    /**
     * Set the value of the 'basisVolume' property
     *
     * @param basisVolume the new value of the 'basisVolume' property
     */
    public void setBasisVolume(POID<? extends VolumeDefinition> basisVolume);

    /**
     * Return the current value of the 'w1' property
     *
     * @return the current value of the 'w1' property
     */
    public Double getW1();
    /**
     * Set the value of the 'basisVolume' property
     *
     * @param relationshipName the name of the 'basisVolume' one 2 many property
     * @param basisVolume the new value of the 'basisVolume' property
     */
    public void setBasisVolume(POID basisVolume, String relationshipName);
    /**
     * Return the current value of the 'v1' property
     *
     * @return the current value of the 'v1' property
     */
    public Double getV1();
    /**
     * Return the current value of the 'w2' property
     *
     * @return the current value of the 'w2' property
     */
    public Double getW2();

}
