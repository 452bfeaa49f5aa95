/*
 * Bindable single measurement point within an inspection: thickness value, coordinate, frame
 * number, the steel part measured, session, target and position types, and a free comment. Part,
 * coordinate, frame number and session each accept an object, a POID typed to the target, or an
 * untyped POID with a retrieve-option string. Task, campaign and allowableMaxDim have getters
 * only, so this interface offers no way to assign them.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

/**
 *  Bindable Interface for Interface MeasurementPoint.
 */
public interface MeasurementPoint  extends InformationObject
{
    public static final String TASK             = "task";
    public static final String COORDINATE       = "coordinate";
    public static final String SESSION          = "session";
    public static final String CAMPAIGN         = "campaign";
    public static final String THICKNESSVALUE   = "thicknessValue";
    public static final String COMMENT          = "comment";
    public static final String TYPEX            = "typeX";
    public static final String ALLOWABLEMAXDIM  = "allowableMaxDim";
    public static final String PART             = "part";
    public static final String POSITION         = "position";
    public static final String FRAMENUMBER      = "frameNumber";


           /***************************
            *  Bindable Methods
            ***************************/
     
           public void setPart(POID pptPart, String retrieveOption) ;
      
           public void setCoordinate(POID pptCoordinate, String retrieveOption) ;

     
           public void setFrameNumber(POID pptFrameNumber, String retrieveOption) ;
      
           public void setPart(POID<? extends SteelPart> pptPart) ;

     
           public void setSession(POID pptSession, String retrieveOption) ;
      
           /**
            * Thickness has a LengthMeasure form and a bare Double form; the unit of the Double is
            * up to the implementation.
            */
           public void setThicknessValue(LengthMeasure pptThicknessValue) ;
           public void setPart(SteelPart pptPart) ;
           public void setThicknessValue(Double pptThicknessValue) ;

           public void setSession(MeasurementSession pptSession) ;
    
           /**
            * Target type and position take single enumerated-type setters with no POID forms.
            */
           public void setTypeX(MeasurementTargetType pptTypeX) ;
           public void setPosition(MeasurementPositionType pptPosition) ;
           public LengthMeasure getThicknessValue() ;
           public void setFrameNumber(SpacingPosition pptFrameNumber) ;
           public void setSession(POID<? extends MeasurementSession> pptSession) ;
           public Point getCoordinate() ;

           public String getComment() ;
           public void setCoordinate(POID<? extends Point> pptCoordinate) ;
           public MeasurementSession getSession() ;
           public void setComment(String pptComment) ;
           public SteelPart getPart() ;
           public void setFrameNumber(POID<? extends SpacingPosition> pptFrameNumber) ;
           /**
            * Read-only here: no setter for allowableMaxDim exists in this interface.
            */
           public LengthMeasure getAllowableMaxDim() ;
           public void setCoordinate(Point pptCoordinate) ;

           /**
            * Task and campaign are also read-only, with no setter of any form in this interface.
            */
           public MeasurementTask getTask() ;
           public InspectionCampaign getCampaign() ;
           public MeasurementTargetType getTypeX() ;
           public SpacingPosition getFrameNumber() ;
           public MeasurementPositionType getPosition() ;
        }
