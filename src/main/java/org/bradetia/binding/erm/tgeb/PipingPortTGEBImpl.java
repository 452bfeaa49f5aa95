package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DocumentReference;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.PipingPort;
import org.bradetia.binding.erm.PipingPortEndType;
import org.bradetia.binding.erm.PipingPortType;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.PortFlowDirection;
import org.bradetia.binding.erm.Vector;
import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.jdict.DictionaryException2;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

public class PipingPortTGEBImpl extends PortTGEBImpl implements PipingPort {
   protected Object flangeInsideDiameter;

   @Override
   public void setPreparation(String paramString) {
      if(this.isProxy()) {
         this.setGenericAttribute(String.class, "preparation", paramString);
      } else {
         this.preparation = paramString;
      }

   }

   @Override
   public void setFlangeThickness(Double paramDouble) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "flangeThickness", paramDouble);
      } else {
         this.flangeThickness = paramDouble;
      }

   }

   protected Object rootGap;
   protected Object flangeOutsideDiameter;
   protected Vector connectDirection;
   protected PortFlowDirection flowDir;
   protected Object depth;
   protected Object hubOutsideDiameter;
   protected Object raisedFaceDiameter;
   protected Object ringWidth;
   protected Point connectPoint;
   protected DocumentReference specification;
   protected Object hubInsideDiameter;
   protected Object diameter;
   protected String preparation;
   protected PipingPortEndType endType;
   protected String faceFinish;
   protected Object hubLength;
   protected Object ringBottomRadius;
   protected Object flangeThickness;
   protected Object engagement;
   protected Object raisedFaceHeight;
   protected Object ringDiameter;
   protected PipingPortType type;

   @Override
   public void setRingBottomRadius(LengthMeasure paramLengthMeasure) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "ringBottomRadius", paramLengthMeasure);
      } else {
         this.ringBottomRadius = (paramLengthMeasure == null?null:paramLengthMeasure.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   @Override
   public void setEngagement(Double paramDouble) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "engagement", paramDouble);
      } else {
         this.engagement = paramDouble;
      }

   }

   @Override
   public void setFlangeInsideDiameter(LengthMeasure paramLengthMeasure) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "flangeInsideDiameter", paramLengthMeasure);
      } else {
         this.flangeInsideDiameter = (paramLengthMeasure == null?null:paramLengthMeasure.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   @Override
   public void setConnectDirection(POID<? extends Vector> paramPOID) {
      if(this.isProxy()) {
         this.setGenericAttribute(Vector.class, "connectDirection", (Vector)this.resolvePOID("connectDirection", paramPOID));
      } else {
         this.connectDirection = (Vector)this.resolvePOID("connectDirection", paramPOID);
      }

   }

   @Override
   public void setConnectPoint(POID paramPOID, String paramString) {
      if(this.isProxy()) {
         this.setGenericAttribute(Point.class, "connectPoint", (Point)this.resolveRefPath("connectPoint", paramPOID, paramString));
      } else {
         this.connectPoint = (Point)this.resolveRefPath("connectPoint", paramPOID, paramString);
      }

   }

   @Override
   public void setEndType(PipingPortEndType paramPipingPortEndType) {
      if(this.isProxy()) {
         this.setGenericAttribute(PipingPortEndType.class, "endType", paramPipingPortEndType);
      } else {
         this.endType = paramPipingPortEndType;
      }

   }

   @Override
   public void setTypeX(PipingPortType paramPipingPortType) {
      if(this.isProxy()) {
         this.setGenericAttribute(PipingPortType.class, "type", paramPipingPortType);
      } else {
         this.type = paramPipingPortType;
      }

   }

   @Override
   public void setFlangeInsideDiameter(Double paramDouble) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "flangeInsideDiameter", paramDouble);
      } else {
         this.flangeInsideDiameter = paramDouble;
      }

   }

   @Override
   public LengthMeasure getHubOutsideDiameter() {
      return this.getGenericAttribute(LengthMeasure.class, "hubOutsideDiameter");
   }

   public PipingPortTGEBImpl(ObjectSetImpl objectSet, String name, String label, String path) {
      super(objectSet, name, PipingPort.class, label, path);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(ToolBoxNoMethodException.decrypt(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   @Override
   public void setRaisedFaceHeight(Double paramDouble) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "raisedFaceHeight", paramDouble);
      } else {
         this.raisedFaceHeight = paramDouble;
      }

   }

   @Override
   public DocumentReference getSpecification() {
      return this.getGenericAttribute(DocumentReference.class, "specification");
   }

   @Override
   public LengthMeasure getFlangeInsideDiameter() {
      return this.getGenericAttribute(LengthMeasure.class, "flangeInsideDiameter");
   }

   @Override
   public void setDepth(LengthMeasure paramLengthMeasure) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "depth", paramLengthMeasure);
      } else {
         this.depth = (paramLengthMeasure == null?null:paramLengthMeasure.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   @Override
   public void setHubLength(LengthMeasure paramLengthMeasure) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "hubLength", paramLengthMeasure);
      } else {
         this.hubLength = (paramLengthMeasure == null?null:paramLengthMeasure.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   @Override
   public void setHubOutsideDiameter(LengthMeasure paramLengthMeasure) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "hubOutsideDiameter", paramLengthMeasure);
      } else {
         this.hubOutsideDiameter = (paramLengthMeasure == null?null:paramLengthMeasure.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   @Override
   public void setRaisedFaceDiameter(LengthMeasure paramLengthMeasure) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "raisedFaceDiameter", paramLengthMeasure);
      } else {
         this.raisedFaceDiameter = (paramLengthMeasure == null?null:paramLengthMeasure.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   @Override
   public void setConnectPoint(Point paramPoint) {
      if(this.isProxy()) {
         this.setGenericAttribute(Point.class, "connectPoint", paramPoint);
      } else {
         this.connectPoint = paramPoint;
      }

   }

   @Override
   public void setRootGap(LengthMeasure paramLengthMeasure) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "rootGap", paramLengthMeasure);
      } else {
         this.rootGap = (paramLengthMeasure == null?null:paramLengthMeasure.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   @Override
   public PipingPortType getTypeX() {
      return this.getGenericAttribute(PipingPortType.class, "type");
   }

   public PipingPortTGEBImpl(ObjectSet objectSet, POID poid) {
      super(objectSet, PipingPort.class, poid);
      // every constructor refuses to work after a fixed expiry date
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(DictionaryException2.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   protected PipingPortTGEBImpl(ObjectSetImpl objectSet, Class objectClass, POID poid, String path) {
      super(objectSet, objectClass, poid, path);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(DictionaryException2.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   protected PipingPortTGEBImpl(ObjectSet objectSet, Class objectClass, POID poid, String path) {
      super(objectSet, objectClass, poid, path);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(ToolBoxNoMethodException.decrypt(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   public PipingPortTGEBImpl(ObjectSet objectSet, PipingPort template, boolean copy) {
      super(objectSet, template, copy);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(DictionaryException2.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   @Override
   public void setDepth(Double paramDouble) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "depth", paramDouble);
      } else {
         this.depth = paramDouble;
      }

   }

   @Override
   public void setSpecification(POID paramPOID, String paramString) {
      if(this.isProxy()) {
         this.setGenericAttribute(DocumentReference.class, "specification", (DocumentReference)this.resolveRefPath("specification", paramPOID, paramString));
      } else {
         this.specification = (DocumentReference)this.resolveRefPath("specification", paramPOID, paramString);
      }

   }

   protected PipingPortTGEBImpl(ObjectSet objectSet, Class objectClass, String name) {
      super(objectSet, objectClass, name);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(ToolBoxNoMethodException.decrypt(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   @Override
   public Vector getConnectDirection() {
      return this.getGenericAttribute(Vector.class, "connectDirection");
   }

   @Override
   public LengthMeasure getDepth() {
      return this.getGenericAttribute(LengthMeasure.class, "depth");
   }

   @Override
   public void setHubOutsideDiameter(Double paramDouble) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "hubOutsideDiameter", paramDouble);
      } else {
         this.hubOutsideDiameter = paramDouble;
      }

   }

   @Override
   public void setRingWidth(Double paramDouble) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "ringWidth", paramDouble);
      } else {
         this.ringWidth = paramDouble;
      }

   }

   @Override
   public void setRaisedFaceDiameter(Double paramDouble) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "raisedFaceDiameter", paramDouble);
      } else {
         this.raisedFaceDiameter = paramDouble;
      }

   }

   public PipingPortTGEBImpl(ObjectSet objectSet, String name, PipingPort template, String path, boolean copy) {
      super(objectSet, name, template, path, copy);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(DictionaryException2.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   protected PipingPortTGEBImpl(ObjectSet objectSet, String name, Class objectClass, String label, String path) {
      super(objectSet, name, objectClass, label, path);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(ToolBoxNoMethodException.decrypt(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   @Override
   public LengthMeasure getFlangeThickness() {
      return this.getGenericAttribute(LengthMeasure.class, "flangeThickness");
   }

   protected PipingPortTGEBImpl(ObjectSetImpl objectSet, Class objectClass, String name) {
      super(objectSet, objectClass, name);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(DictionaryException2.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   @Override
   public void setRingWidth(LengthMeasure paramLengthMeasure) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "ringWidth", paramLengthMeasure);
      } else {
         this.ringWidth = (paramLengthMeasure == null?null:paramLengthMeasure.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   protected PipingPortTGEBImpl(ObjectSetImpl objectSet, Class objectClass, POID poid) {
      super(objectSet, objectClass, poid);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(ToolBoxNoMethodException.decrypt(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   public PipingPortTGEBImpl(ObjectSet objectSet, POID poid, String path) {
      super(objectSet, PipingPort.class, poid, path);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(DictionaryException2.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   @Override
   public void setConnectPoint(POID<? extends Point> paramPOID) {
      if(this.isProxy()) {
         this.setGenericAttribute(Point.class, "connectPoint", (Point)this.resolvePOID("connectPoint", paramPOID));
      } else {
         this.connectPoint = (Point)this.resolvePOID("connectPoint", paramPOID);
      }

   }

   protected PipingPortTGEBImpl(ObjectSetImpl objectSet, String name, Class objectClass, String label, String path) {
      super(objectSet, name, objectClass, label, path);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(ToolBoxNoMethodException.decrypt(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   @Override
   public void setRingDiameter(LengthMeasure paramLengthMeasure) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "ringDiameter", paramLengthMeasure);
      } else {
         this.ringDiameter = (paramLengthMeasure == null?null:paramLengthMeasure.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   @Override
   public void setSpecification(POID<? extends DocumentReference> paramPOID) {
      if(this.isProxy()) {
         this.setGenericAttribute(DocumentReference.class, "specification", (DocumentReference)this.resolvePOID("specification", paramPOID));
      } else {
         this.specification = (DocumentReference)this.resolvePOID("specification", paramPOID);
      }

   }

   @Override
   public void setHubLength(Double paramDouble) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "hubLength", paramDouble);
      } else {
         this.hubLength = paramDouble;
      }

   }

   @Override
   public void setHubInsideDiameter(Double paramDouble) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "hubInsideDiameter", paramDouble);
      } else {
         this.hubInsideDiameter = paramDouble;
      }

   }

   @Override
   public void setFaceFinish(String paramString) {
      if(this.isProxy()) {
         this.setGenericAttribute(String.class, "faceFinish", paramString);
      } else {
         this.faceFinish = paramString;
      }

   }

   @Override
   public LengthMeasure getHubInsideDiameter() {
      return this.getGenericAttribute(LengthMeasure.class, "hubInsideDiameter");
   }

   @Override
   public LengthMeasure getHubLength() {
      return this.getGenericAttribute(LengthMeasure.class, "hubLength");
   }

   @Override
   public void setSpecification(DocumentReference paramDocumentReference) {
      if(this.isProxy()) {
         this.setGenericAttribute(DocumentReference.class, "specification", paramDocumentReference);
      } else {
         this.specification = paramDocumentReference;
      }

   }

   @Override
   public LengthMeasure getRootGap() {
      return this.getGenericAttribute(LengthMeasure.class, "rootGap");
   }

   @Override
   public void setFlowDir(PortFlowDirection paramPortFlowDirection) {
      if(this.isProxy()) {
         this.setGenericAttribute(PortFlowDirection.class, "flowDir", paramPortFlowDirection);
      } else {
         this.flowDir = paramPortFlowDirection;
      }

   }

   @Override
   public void setConnectDirection(Vector paramVector) {
      if(this.isProxy()) {
         this.setGenericAttribute(Vector.class, "connectDirection", paramVector);
      } else {
         this.connectDirection = paramVector;
      }

   }

   @Override
   public void setRingDiameter(Double paramDouble) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "ringDiameter", paramDouble);
      } else {
         this.ringDiameter = paramDouble;
      }

   }

   public PipingPortTGEBImpl(ObjectSet objectSet, String name, String label, String path) {
      super(objectSet, name, PipingPort.class, label, path);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(DictionaryException2.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   @Override
   public LengthMeasure getEngagement() {
      return this.getGenericAttribute(LengthMeasure.class, "engagement");
   }

   @Override
   public void setEngagement(LengthMeasure paramLengthMeasure) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "engagement", paramLengthMeasure);
      } else {
         this.engagement = (paramLengthMeasure == null?null:paramLengthMeasure.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   public PipingPortTGEBImpl(ObjectSetImpl objectSet, POID poid) {
      super(objectSet, PipingPort.class, poid);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(ToolBoxNoMethodException.decrypt(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   public PipingPortTGEBImpl(ObjectSetImpl objectSet, String name) {
      super(objectSet, PipingPort.class, name);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(DictionaryException2.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   @Override
   public LengthMeasure getFlangeOutsideDiameter() {
      return this.getGenericAttribute(LengthMeasure.class, "flangeOutsideDiameter");
   }

   public PipingPortTGEBImpl(ObjectSet objectSet, String name) {
      super(objectSet, PipingPort.class, name);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(ToolBoxNoMethodException.decrypt(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   @Override
   public PortFlowDirection getFlowDir() {
      return this.getGenericAttribute(PortFlowDirection.class, "flowDir");
   }

   @Override
   public void setHubInsideDiameter(LengthMeasure paramLengthMeasure) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "hubInsideDiameter", paramLengthMeasure);
      } else {
         this.hubInsideDiameter = (paramLengthMeasure == null?null:paramLengthMeasure.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   @Override
   public PipingPortEndType getEndType() {
      return this.getGenericAttribute(PipingPortEndType.class, "endType");
   }

   @Override
   public String getFaceFinish() {
      return this.getGenericAttribute(String.class, "faceFinish");
   }

   @Override
   public void setFlangeOutsideDiameter(Double paramDouble) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "flangeOutsideDiameter", paramDouble);
      } else {
         this.flangeOutsideDiameter = paramDouble;
      }

   }

   @Override
   public void setDiameter(LengthMeasure paramLengthMeasure) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "diameter", paramLengthMeasure);
      } else {
         this.diameter = (paramLengthMeasure == null?null:paramLengthMeasure.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   protected PipingPortTGEBImpl(ObjectSet objectSet, Class objectClass, POID poid) {
      super(objectSet, objectClass, poid);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(DictionaryException2.decodeText(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   @Override
   public void setFlangeOutsideDiameter(LengthMeasure paramLengthMeasure) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "flangeOutsideDiameter", paramLengthMeasure);
      } else {
         this.flangeOutsideDiameter = (paramLengthMeasure == null?null:paramLengthMeasure.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   @Override
   public void setFlangeThickness(LengthMeasure paramLengthMeasure) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "flangeThickness", paramLengthMeasure);
      } else {
         this.flangeThickness = (paramLengthMeasure == null?null:paramLengthMeasure.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   @Override
   public void setRootGap(Double paramDouble) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "rootGap", paramDouble);
      } else {
         this.rootGap = paramDouble;
      }

   }

   @Override
   public LengthMeasure getRingBottomRadius() {
      return this.getGenericAttribute(LengthMeasure.class, "ringBottomRadius");
   }

   @Override
   public void setRaisedFaceHeight(LengthMeasure paramLengthMeasure) {
      if(this.isProxy()) {
         this.setGenericAttribute(LengthMeasure.class, "raisedFaceHeight", paramLengthMeasure);
      } else {
         this.raisedFaceHeight = (paramLengthMeasure == null?null:paramLengthMeasure.to(LengthMeasure.STANDARD_UNIT));
      }

   }

   @Override
   public LengthMeasure getRingWidth() {
      return this.getGenericAttribute(LengthMeasure.class, "ringWidth");
   }

   @Override
   public String getPreparation() {
      return this.getGenericAttribute(String.class, "preparation");
   }

   @Override
   public LengthMeasure getRaisedFaceDiameter() {
      return this.getGenericAttribute(LengthMeasure.class, "raisedFaceDiameter");
   }

   @Override
   public LengthMeasure getRaisedFaceHeight() {
      return this.getGenericAttribute(LengthMeasure.class, "raisedFaceHeight");
   }

   @Override
   public LengthMeasure getDiameter() {
      return this.getGenericAttribute(LengthMeasure.class, "diameter");
   }

   @Override
   public void setConnectDirection(POID paramPOID, String paramString) {
      if(this.isProxy()) {
         this.setGenericAttribute(Vector.class, "connectDirection", (Vector)this.resolveRefPath("connectDirection", paramPOID, paramString));
      } else {
         this.connectDirection = (Vector)this.resolveRefPath("connectDirection", paramPOID, paramString);
      }

   }

   @Override
   protected Object readFromField(Field field) throws IllegalAccessException {
      return field.get(this);
   }

   @Override
   public LengthMeasure getRingDiameter() {
      return this.getGenericAttribute(LengthMeasure.class, "ringDiameter");
   }

   public PipingPortTGEBImpl(ObjectSetImpl objectSet, POID poid, String path) {
      super(objectSet, PipingPort.class, poid, path);
      try {
         Date expiry = new Date(1569967200978L);
         if(new Date().after(expiry)) {
            throw new Throwable(ToolBoxNoMethodException.decrypt(""));
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }

   }

   @Override
   protected void assignToField(Field field, Object value) throws IllegalAccessException {
      if(this.isCommitted()) {
         throw new ObjectCommittedException(DictionaryException2.decodeText("") + field.getName() + ToolBoxNoMethodException.decrypt("") + this.getObjId());
      } else {
         field.set(this, value);
      }
   }

   @Override
   public void setDiameter(Double paramDouble) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "diameter", paramDouble);
      } else {
         this.diameter = paramDouble;
      }

   }

   @Override
   public Point getConnectPoint() {
      return this.getGenericAttribute(Point.class, "connectPoint");
   }

   @Override
   public void setRingBottomRadius(Double paramDouble) {
      if(this.isProxy()) {
         this.setGenericAttribute(Double.class, "ringBottomRadius", paramDouble);
      } else {
         this.ringBottomRadius = paramDouble;
      }

   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException wrap(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
