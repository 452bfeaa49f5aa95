/*
 * Describes a connection with one typed value per aspect: overall arrangement, gusset shape and
 * edge stiffening, cut-out, collar, symmetry across the support, primary stiffener connection,
 * transverse stiffener profile and stiffener web stress raiser, plus a set of plate crack types.
 * The single-valued aspects have only a direct setter. plateCracks, the only collection, is read
 * as a Set of PlateCrackType and written from a raw Collection or a POID with a reference path.
 * ConnectionImplementation uses one of these as its configuration.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

public abstract interface ConnectionConfiguration extends InformationObject
{
  public static final String PRIMARYSTIFFENERCONNECTION = "primaryStiffenerConnection";
  public static final String SYMMETRYACROSSSUPPORT = "symmetryAcrossSupport";
  public static final String TRANSVERSESTIFFENER = "transverseStiffener";
  public static final String OVERALLARRANGEMENT = "overallArrangement";
  public static final String GUSSETEDGESTIFFENING = "gussetEdgeStiffening";
  public static final String GUSSETSHAPE = "gussetShape";
  public static final String COLLAR = "collar";
  public static final String PLATECRACKS = "plateCracks";
  public static final String STIFFENERWEBSTRESSRAISER = "stiffenerWebStressRaiser";
  /**
   * The value is "cutOut" with a capital O, matching getCutOut and setCutOut.
   */
  public static final String CUTOUT = "cutOut";

  public abstract ConnectionOverallArrangementType getOverallArrangement();
  public abstract GussetShapeType getGussetShape();
  public abstract CutOutType getCutOut();
  public abstract SymmetryAcrossSupportType getSymmetryAcrossSupport();
  public abstract void setOverallArrangement(ConnectionOverallArrangementType overallArrangement);
  public abstract GussetEdgeStiffeningType getGussetEdgeStiffening();
  public abstract void setCutOut(CutOutType cutOut);
  public abstract void setPlateCracks(Collection plateCracks);
  public abstract void setPrimaryStiffenerConnection(PrimaryStiffenerConnectionType primaryStiffenerConnection);
  public abstract PrimaryStiffenerConnectionType getPrimaryStiffenerConnection();
  /**
   * Being a Set, plateCracks holds each PlateCrackType at most once and keeps no order.
   */
  public abstract Set<PlateCrackType> getPlateCracks();
  public abstract ProfileCrossSectionType getTransverseStiffener();
  public abstract StiffenerWebAndHolesType getStiffenerWebStressRaiser();
  public abstract void setPlateCracks(POID poid, String refPath);
  public abstract void setGussetEdgeStiffening(GussetEdgeStiffeningType gussetEdgeStiffening);
  public abstract void setTransverseStiffener(ProfileCrossSectionType transverseStiffener);
  public abstract void setGussetShape(GussetShapeType gussetShape);
  public abstract CollarType getCollar();
  public abstract void setCollar(CollarType collar);
  public abstract void setSymmetryAcrossSupport(SymmetryAcrossSupportType symmetryAcrossSupport);
  public abstract void setStiffenerWebStressRaiser(StiffenerWebAndHolesType stiffenerWebStressRaiser);
}
