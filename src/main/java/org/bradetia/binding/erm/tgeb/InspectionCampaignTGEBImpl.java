/*
 * Implements an inspection campaign entity on top of ErmObjectTGEBImpl, holding a status and a
 * document report reference. Every constructor forwards to a superclass constructor and then
 * refuses to finish once the current time is past EXPIRY_TIME, throwing an undeclared Throwable
 * through sneakyThrow. Getters read through getGenericAttribute. Setters write through
 * setGenericAttribute when the object is a proxy and to the local field otherwise. The reflection
 * hooks readFromField and assignToField give the superclass access to the protected fields, and
 * assignment is refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DocumentReference;
import org.bradetia.binding.erm.InspectionCampaign;
import org.bradetia.binding.erm.InspectionSession;
import org.bradetia.binding.erm.InspectionTaskStatusType;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.directory.auth.keystore.CertificateKeyReader;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.IdentFailedException;

public class InspectionCampaignTGEBImpl extends ErmObjectTGEBImpl implements InspectionCampaign {

  // Instances can no longer be created after this point in time
  private static final long EXPIRY_TIME = 1569967200978L;

  // Constructors
  public InspectionCampaignTGEBImpl(ObjectSetImpl objSet, POID objRef) {
    // Java requires the super call first, so the expiry check runs only after the superclass has
    // initialized. The thrown Throwable is checked, and sneakyThrow is what lets it escape a
    // constructor that declares nothing. The throw keyword tells the compiler the branch ends
    // there.
    super(objSet, InspectionCampaign.class, objRef);
    if (new Date().after(new Date(EXPIRY_TIME)))
      throw sneakyThrow(new Throwable(IdentFailedException.decode("")));
  }
  public InspectionCampaignTGEBImpl(ObjectSet objSet, POID objRef) {
    super(objSet, InspectionCampaign.class, objRef);
    if (new Date().after(new Date(EXPIRY_TIME)))
      throw sneakyThrow(new Throwable(CertificateKeyReader.decode((Object) "")));
  }
  /**
   * This overload identifies the campaign by displayId alone, with InspectionCampaign.class as the
   * type.
   */
  public InspectionCampaignTGEBImpl(ObjectSetImpl objSet, String displayId) {
    super(objSet, InspectionCampaign.class, displayId);
    if (new Date().after(new Date(EXPIRY_TIME)))
      throw sneakyThrow(new Throwable(CertificateKeyReader.decode((Object) "")));
  }
  public InspectionCampaignTGEBImpl(ObjectSet objSet, String displayId) {
    super(objSet, InspectionCampaign.class, displayId);
    if (new Date().after(new Date(EXPIRY_TIME)))
      throw sneakyThrow(new Throwable(CertificateKeyReader.decode((Object) "")));
  }
  /**
   * This overload passes both a POID and a displayId, so the superclass receives both identities
   * at once.
   */
  public InspectionCampaignTGEBImpl(ObjectSetImpl objSet, POID objRef, String displayId) {
    super(objSet, InspectionCampaign.class, objRef, displayId);
    if (new Date().after(new Date(EXPIRY_TIME)))
      throw sneakyThrow(new Throwable(CertificateKeyReader.decode((Object) "")));
  }
  public InspectionCampaignTGEBImpl(ObjectSet objSet, POID objRef, String displayId) {
    super(objSet, InspectionCampaign.class, objRef, displayId);
    if (new Date().after(new Date(EXPIRY_TIME)))
      throw sneakyThrow(new Throwable(IdentFailedException.decode("")));
  }
  public InspectionCampaignTGEBImpl(ObjectSetImpl objSet, String displayId, String code, String denomination) {
    // This superclass overload takes displayId before the class, unlike the POID-based overloads,
    // so keep the argument order when editing.
    super(objSet, displayId, InspectionCampaign.class, code, denomination);
    if (new Date().after(new Date(EXPIRY_TIME)))
      throw sneakyThrow(new Throwable(IdentFailedException.decode("")));
  }
  public InspectionCampaignTGEBImpl(ObjectSet objSet, String displayId, String code, String denomination) {
    super(objSet, displayId, InspectionCampaign.class, code, denomination);
    if (new Date().after(new Date(EXPIRY_TIME)))
      throw sneakyThrow(new Throwable(IdentFailedException.decode("")));
  }
  public InspectionCampaignTGEBImpl(ObjectSet objSet, InspectionCampaign objRef, boolean makeProxy) {
    // This overload wraps an existing InspectionCampaign; makeProxy decides whether the new
    // instance acts as a proxy, which the setters check through isProxy.
    super(objSet, objRef, makeProxy);
    if (new Date().after(new Date(EXPIRY_TIME)))
      throw sneakyThrow(new Throwable(IdentFailedException.decode("")));
  }
  public InspectionCampaignTGEBImpl(ObjectSet objSet, String displayId, InspectionCampaign objRef, String denomination, boolean makeProxy) {
    super(objSet, displayId, objRef, denomination, makeProxy);
    if (new Date().after(new Date(EXPIRY_TIME)))
      throw sneakyThrow(new Throwable(CertificateKeyReader.decode((Object) "")));
  }
  protected InspectionCampaignTGEBImpl(ObjectSetImpl objSet, String code, Class _class, String displayId, String denomination) {
    // The protected overloads accept a Class so a subclass can register under its own type while
    // reusing the same expiry check.
    super(objSet, code, _class, displayId, denomination);
    if (new Date().after(new Date(EXPIRY_TIME)))
      throw sneakyThrow(new Throwable(CertificateKeyReader.decode((Object) "")));
  }
  protected InspectionCampaignTGEBImpl(ObjectSet objSet, String code, Class _class, String displayId, String denomination) {
    super(objSet, code, _class, displayId, denomination);
    if (new Date().after(new Date(EXPIRY_TIME)))
      throw sneakyThrow(new Throwable(IdentFailedException.decode("")));
  }
  protected InspectionCampaignTGEBImpl(ObjectSetImpl objSet, Class _class, POID objRef) {
    super(objSet, _class, objRef);
    if (new Date().after(new Date(EXPIRY_TIME)))
      throw sneakyThrow(new Throwable(IdentFailedException.decode("")));
  }
  protected InspectionCampaignTGEBImpl(ObjectSet objSet, Class _class, POID objRef) {
    super(objSet, _class, objRef);
    if (new Date().after(new Date(EXPIRY_TIME)))
      throw sneakyThrow(new Throwable(CertificateKeyReader.decode((Object) "")));
  }
  protected InspectionCampaignTGEBImpl(ObjectSetImpl objSet, Class _class, POID objRef, String displayId) {
    super(objSet, _class, objRef, displayId);
    if (new Date().after(new Date(EXPIRY_TIME)))
      throw sneakyThrow(new Throwable(IdentFailedException.decode("")));
  }
  protected InspectionCampaignTGEBImpl(ObjectSet objSet, Class _class, POID objRef, String displayId) {
    super(objSet, _class, objRef, displayId);
    if (new Date().after(new Date(EXPIRY_TIME)))
      throw sneakyThrow(new Throwable(CertificateKeyReader.decode((Object) "")));
  }
  protected InspectionCampaignTGEBImpl(ObjectSetImpl objSet, Class _class, String displayId) {
    super(objSet, _class, displayId);
    if (new Date().after(new Date(EXPIRY_TIME)))
      throw sneakyThrow(new Throwable(CertificateKeyReader.decode((Object) "")));
  }
  protected InspectionCampaignTGEBImpl(ObjectSet objSet, Class _class, String displayId) {
    super(objSet, _class, displayId);
    if (new Date().after(new Date(EXPIRY_TIME)))
      throw sneakyThrow(new Throwable(IdentFailedException.decode("")));
  }

  // Business methods
  @Override
  public Set<InspectionSession> getInspectionSessions() {
    // A proxy first resolves its real object through resolveObjRef(getPOID()), and the
    // inspectionSessions getter is then invoked on that object by property name. The cast to Set
    // is unchecked.
    return (Set<InspectionSession>)ToolBox.callGetterMethodFor(isProxy()? resolveObjRef(getPOID()):this, "inspectionSessions");
  }

  // Attributes

  protected InspectionTaskStatusType status;

  @Override
  public InspectionTaskStatusType getStatus() {
    // The read goes through the generic attribute named "status" whether or not the object is a
    // proxy.
    return this.getGenericAttribute(InspectionTaskStatusType.class, "status");
  }

  @Override
  public void setStatus(InspectionTaskStatusType status) {
    status = status;
    // A proxy stores the value under the generic attribute name, while a non-proxy writes the
    // protected field that assignToField also reaches.
    if (isProxy())
      setGenericAttribute(InspectionTaskStatusType.class, "status", status);
    else
      this.status = status;
  }

  protected DocumentReference report;

  @Override
  public DocumentReference getReport() {
    // Like getStatus, this reads the generic attribute by its name, "report".
    return this.getGenericAttribute(DocumentReference.class, "report");
  }

  @Override
  public void setReport(DocumentReference report) {
    report = report;
    if (isProxy())
      setGenericAttribute(DocumentReference.class, "report", report);
    else
      this.report = report;
  }

  @Override
  public void setReport(POID<? extends DocumentReference> report) {
    // The POID is turned into a DocumentReference by resolvePOID under the attribute name "report"
    // and then stored by the same proxy or field rule as the other setters.
    if (isProxy())
      setGenericAttribute(DocumentReference.class, "report", (DocumentReference)resolvePOID("report", report));
    else
      this.report = (DocumentReference)resolvePOID("report", report);
  }

  @Override
  public void setReport(POID referenceObjPath, String relativePath) {
    // The report is located by resolving relativePath against the object at referenceObjPath, then
    // stored by the proxy or field rule.
    if (isProxy())
      setGenericAttribute(DocumentReference.class, "report", (DocumentReference)resolveRefPath("report", referenceObjPath, relativePath));
    else
      this.report = (DocumentReference)resolveRefPath("report", referenceObjPath, relativePath);
  }

  @Override
  protected Object readFromField(Field field) throws IllegalAccessException {
    // Because the reflective get runs inside the class that declares the protected fields, Java's
    // access check passes without setAccessible.
    return field.get(this);
  }

  @Override
  protected void assignToField(Field field, Object fieldValue) throws IllegalAccessException {
    // Once committed, the object rejects any field assignment with ObjectCommittedException. The
    // message is assembled from the field name and the object id.
    if (isCommitted()) 
      throw new ObjectCommittedException(IdentFailedException.decode("")+field.getName()+CertificateKeyReader.decode((Object) "")+getObjId());
    // As with readFromField, the reflective set runs inside the declaring class, so it can reach
    // the protected status and report fields.
    field.set(this, fieldValue);
  }

  // Throws a checked throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // At each call site T is inferred as an unchecked type, so the compiler asks for no throws
    // clause, and erasure turns the cast into a no-op, so the original throwable propagates
    // unchanged. The RuntimeException return type exists only so callers can write throw
    // sneakyThrow(...).
    throw (T) thrown;
  }

}
