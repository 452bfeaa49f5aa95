package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CrossSectionTask;
import org.bradetia.directory.archive.Archive;
import org.bradetia.jdict.PackageExporter;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

/**
 * Task for measuring cross-sections of features within a certain range.
 */
public class CrossSectionTaskTGEBImpl extends MeasurementTaskTGEBImpl implements CrossSectionTask {

  protected Object minOffset;

  public CrossSectionTaskTGEBImpl(final ObjectSet pObjectSet, final POID pObjectID) {
    super(pObjectSet, CrossSectionTask.class, pObjectID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected CrossSectionTaskTGEBImpl(final ObjectSetImpl pObjectSet, final Class pInstantiatedClass,
      final String pObjectID) {
    super(pObjectSet, pInstantiatedClass, pObjectID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected CrossSectionTaskTGEBImpl(final ObjectSet pObjectSet, final Class pInstantiatedClass,
      final String pObjectID) {
    super(pObjectSet, pInstantiatedClass, pObjectID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PackageExporter.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected CrossSectionTaskTGEBImpl(final ObjectSetImpl pObjectSet, final Class pInstantiatedClass,
      final POID pObjectID, final String pName) {
    super(pObjectSet, pInstantiatedClass, pObjectID, pName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PackageExporter.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected CrossSectionTaskTGEBImpl(final ObjectSetImpl pObjectSet, final Class pInstantiatedClass,
      final POID pObjectID) {
    super(pObjectSet, pInstantiatedClass, pObjectID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CrossSectionTaskTGEBImpl(final ObjectSet pObjectSet, final String pObjectID) {
    super(pObjectSet, CrossSectionTask.class, pObjectID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CrossSectionTaskTGEBImpl(final ObjectSet pObjectSet, final CrossSectionTask pTemplate, final boolean pCopyKeys) {
    super(pObjectSet, pTemplate, pCopyKeys);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CrossSectionTaskTGEBImpl(final ObjectSetImpl pObjectSet, final String pObjectID) {
    super(pObjectSet, CrossSectionTask.class, pObjectID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PackageExporter.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CrossSectionTaskTGEBImpl(final ObjectSetImpl pObjectSet, final POID pObjectID) {
    super(pObjectSet, CrossSectionTask.class, pObjectID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CrossSectionTaskTGEBImpl(final ObjectSet pObjectSet, final POID pObjectID, final String pName) {
    super(pObjectSet, CrossSectionTask.class, pObjectID, pName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PackageExporter.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CrossSectionTaskTGEBImpl(final ObjectSetImpl pObjectSet, final POID pObjectID, final String pName) {
    super(pObjectSet, CrossSectionTask.class, pObjectID, pName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PackageExporter.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CrossSectionTaskTGEBImpl(final ObjectSet pObjectSet, final String pObjectID,
      final String pContainerObjectID, final String pName) {
    super(pObjectSet, pObjectID, CrossSectionTask.class, pContainerObjectID, pName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PackageExporter.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CrossSectionTaskTGEBImpl(final ObjectSetImpl pObjectSet, final String pObjectID,
      final String pContainerObjectID, final String pName) {
    super(pObjectSet, pObjectID, CrossSectionTask.class, pContainerObjectID, pName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public CrossSectionTaskTGEBImpl(final ObjectSet pObjectSet, final String pName,
      final CrossSectionTask pContainerObject, final String pAttributeName, final boolean pAutoAlloc) {
    super(pObjectSet, pName, pContainerObject, pAttributeName, pAutoAlloc);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected CrossSectionTaskTGEBImpl(final ObjectSet pObjectSet, final String pName,
      final Class pContainerClass, final String pContainerObjectID, final String pAttributeName) {
    super(pObjectSet, pName, pContainerClass, pContainerObjectID, pAttributeName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PackageExporter.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected CrossSectionTaskTGEBImpl(final ObjectSetImpl pObjectSet, final String pName,
      final Class pContainerClass, final String pContainerObjectID, final String pAttributeName) {
    super(pObjectSet, pName, pContainerClass, pContainerObjectID, pAttributeName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PackageExporter.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected CrossSectionTaskTGEBImpl(final ObjectSet pObjectSet, final Class pInstantiatedClass,
      final POID pObjectID, final String pName) {
    super(pObjectSet, pInstantiatedClass, pObjectID, pName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(PackageExporter.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected CrossSectionTaskTGEBImpl(final ObjectSet pObjectSet, final Class pInstantiatedClass,
      final POID pObjectID) {
    super(pObjectSet, pInstantiatedClass, pObjectID);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(Archive.decode(""));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  protected Object readFromField(final Field field) throws IllegalAccessException {
    return field.get(this);
  }

  @Override
  protected void assignToField(final Field field, final Object assignedObject) throws IllegalAccessException {
    if (isCommitted()) {
      throw new ObjectCommittedException(PackageExporter.decode("") + field.getName() + Archive.decode("") + getObjId());
    }
    field.set(this,assignedObject);
  }

  @Override
  public void setMinOffset(final Double newMinOffset) {
    if (isProxy()) {
      setGenericAttribute(Double.class, "minOffset", newMinOffset);
    } else {
      minOffset = newMinOffset;
    }
  }

  @Override
  public org.bradetia.binding.erm.LengthMeasure getMinOffset() {
    return getGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "minOffset");
  }

  @Override
  public void setMinOffset(final org.bradetia.binding.erm.LengthMeasure newMinOffset) {
    if (isProxy()) {
      setGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "minOffset", newMinOffset);
    } else {
      minOffset = newMinOffset == null ? null : newMinOffset.to(org.bradetia.binding.erm.LengthMeasure.STANDARD_UNIT);
    }
  }

  protected Object maxOffset;

  @Override
  public void setMaxOffset(final Double newMaxOffset) {
    if (isProxy()) {
      setGenericAttribute(Double.class, "maxOffset", newMaxOffset);
    } else {
      maxOffset = newMaxOffset;
    }
  }

  @Override
  public org.bradetia.binding.erm.LengthMeasure getMaxOffset() {
    return getGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "maxOffset");
  }

  @Override
  public void setMaxOffset(final org.bradetia.binding.erm.LengthMeasure newMaxOffset) {
    if (isProxy()) {
      setGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "maxOffset", newMaxOffset);
    } else {
      maxOffset = newMaxOffset == null ? null : newMaxOffset.to(org.bradetia.binding.erm.LengthMeasure.STANDARD_UNIT);
    }
  }

  protected org.bradetia.binding.erm.SpacingPosition frame;

  @Override
  public void setFrame(POID pid, String refAttr) {
    if (isProxy()) {
      setGenericAttribute(org.bradetia.binding.erm.SpacingPosition.class, "frame", (org.bradetia.binding.erm.SpacingPosition)resolveRefPath("frame", pid, refAttr));
    } else {
      this.frame = (org.bradetia.binding.erm.SpacingPosition)resolveRefPath("frame", pid, refAttr);
    }
  }

  @Override
  public void setFrame(POID<? extends org.bradetia.binding.erm.SpacingPosition> pid) {
    if (isProxy()) {
      setGenericAttribute(org.bradetia.binding.erm.SpacingPosition.class, "frame", (org.bradetia.binding.erm.SpacingPosition)resolvePOID("frame", pid));
    } else {
      this.frame = (org.bradetia.binding.erm.SpacingPosition)resolvePOID("frame", pid);
    }
  }

  @Override
  public org.bradetia.binding.erm.SpacingPosition getFrame() {
    return getGenericAttribute(org.bradetia.binding.erm.SpacingPosition.class, "frame");
  }

  @Override
  public void setFrame(final org.bradetia.binding.erm.SpacingPosition newFrame) {
    if (isProxy()) {
      setGenericAttribute(org.bradetia.binding.erm.SpacingPosition.class, "frame", newFrame);
    } else {
      frame = newFrame;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
