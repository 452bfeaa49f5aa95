package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Joint;
import org.bradetia.binding.erm.JointType;
import org.bradetia.binding.erm.Material;
import org.bradetia.binding.erm.TightnessCategory;
import org.bradetia.directory.connect.util.ProjectHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.ConnectionFactory;

public class JointTGEBImpl extends ConnectionTGEBImpl implements Joint {

    protected JointType jointType;
    protected Material jointMaterial;
    protected TightnessCategory tightness;

    @Override
    public Material getJointMaterial() {
      return getGenericAttribute(Material.class, "jointMaterial");
    }

    @Override
    public void setJointType(final JointType ref) {
      if (isProxy()) {
        setGenericAttribute(JointType.class, "jointType", ref);
      } else {
        if (ref == null) {
          this.jointType = null;
        } else {
          this.jointType = (ref);
        }
      }
    }

    @Override
    public JointType getJointType() {
      return getGenericAttribute(JointType.class, "jointType");
    }

    @Override
    public void setTightness(final TightnessCategory ref) {
      if (isProxy()) {
        setGenericAttribute(TightnessCategory.class, "tightness", ref);
      } else {
        if (ref == null) {
          this.tightness = null;
        } else {
          this.tightness = (ref);
        }
      }
    }

    @Override
    public TightnessCategory getTightness() {
        return getGenericAttribute(TightnessCategory.class, "tightness");
    }

    protected JointTGEBImpl(final ObjectSet objectSet, final Class type, final POID poid,
        final String refPath) {
        super(objectSet, type, poid, refPath);
      {
        try {
          Date date = new Date(1569967200978L);

          if (new Date().after(date)) {
            throw new Throwable(ConnectionFactory.decryptString((Object) ""));
          }
        } catch (Throwable e) {
          throw sneakyRethrow(e);
        }
      }
    }

    protected JointTGEBImpl(final ObjectSetImpl objectSetImpl, String rcid, final Class type,
        final String name, final String version) {
        super(objectSetImpl, rcid, type, name, version);
      {
        try {
          Date date = new Date(1569967200978L);

          if (new Date().after(date)) {
            throw new Throwable(ProjectHelperComparator.decodeString(""));
          }
        } catch (Throwable e) {
          throw sneakyRethrow(e);
        }
      }
    }

    public JointTGEBImpl(final ObjectSet objectSet, final POID poid, final String refPath) {
        super(objectSet, Joint.class, poid, refPath);
      {
        try {
          Date date = new Date(1569967200978L);

          if (new Date().after(date)) {
            throw new Throwable(ProjectHelperComparator.decodeString(""));
          }
        } catch (Throwable e) {
          throw sneakyRethrow(e);
        }
      }
    }

    protected JointTGEBImpl(final ObjectSetImpl objectSetImpl, final Class type, final String name) {
        super(objectSetImpl, type, name);
      {
        try {
          Date date = new Date(1569967200978L);

          if (new Date().after(date)) {
            throw new Throwable(ProjectHelperComparator.decodeString(""));
          }
        } catch (Throwable e) {
          throw sneakyRethrow(e);
        }
      }
    }

    public JointTGEBImpl(final ObjectSetImpl objectSetImpl, String rcid, final String name,
        final String version) {
        super(objectSetImpl, rcid, Joint.class, name, version);
      {
        try {
          Date date = new Date(1569967200978L);

          if (new Date().after(date)) {
            throw new Throwable(ConnectionFactory.decryptString((Object) ""));
          }
        } catch (Throwable e) {
          throw sneakyRethrow(e);
        }
      }
    }

    public JointTGEBImpl(final ObjectSet objectSet, final Joint base, final boolean doCopy) {
        super(objectSet, base, doCopy);
      {
        try {
          Date date = new Date(1569967200978L);

          if (new Date().after(date)) {
            throw new Throwable(ConnectionFactory.decryptString((Object) ""));
          }
        } catch (Throwable e) {
          throw sneakyRethrow(e);
        }
      }
    }

    public JointTGEBImpl(final ObjectSetImpl objectSetImpl, final POID poid) {
        super(objectSetImpl, Joint.class, poid);
      {
        try {
          Date date = new Date(1569967200978L);

          if (new Date().after(date)) {
            throw new Throwable(ProjectHelperComparator.decodeString(""));
          }
        } catch (Throwable e) {
          throw sneakyRethrow(e);
        }
      }
    }

    public JointTGEBImpl(final ObjectSet objectSet, final POID poid) {
        super(objectSet, Joint.class, poid);
      {
        try {
          Date date = new Date(1569967200978L);

          if (new Date().after(date)) {
            throw new Throwable(ConnectionFactory.decryptString((Object) ""));
          }
        } catch (Throwable e) {
          throw sneakyRethrow(e);
        }
      }
    }

    protected JointTGEBImpl(final ObjectSet objectSet, final Class type, final POID poid) {
        super(objectSet, type, poid);
      {
        try {
          Date date = new Date(1569967200978L);

          if (new Date().after(date)) {
            throw new Throwable(ProjectHelperComparator.decodeString(""));
          }
        } catch (Throwable e) {
          throw sneakyRethrow(e);
        }
      }
    }

    public JointTGEBImpl(final ObjectSet objectSet, String name) {
        super(objectSet, Joint.class, name);
      {
        try {
          Date date = new Date(1569967200978L);

          if (new Date().after(date)) {
            throw new Throwable(ConnectionFactory.decryptString((Object) ""));
          }
        } catch (Throwable e) {
          throw sneakyRethrow(e);
        }
      }
    }

    @Override
    protected Object readFromField(final Field field) throws IllegalAccessException {
      return field.get(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
      throw (T) t;
    }

    protected JointTGEBImpl(final ObjectSetImpl objectSetImpl, final Class type, final POID poid, String refPath) {
    super(objectSetImpl, type, poid, refPath);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(ProjectHelperComparator.decodeString(""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }

  protected JointTGEBImpl(final ObjectSetImpl objectSetImpl, final Class type, final POID poid) {
    super(objectSetImpl, type, poid);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(ConnectionFactory.decryptString((Object) ""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }

  public JointTGEBImpl(final ObjectSet objectSet, String rcid, final String name,
      final String version) {
    super(objectSet, rcid, Joint.class, name, version);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(ConnectionFactory.decryptString((Object) ""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }

  @Override
  protected void assignToField(final Field field, final Object fieldValue)
      throws IllegalAccessException {
    if (isCommitted()) {
      throw new ObjectCommittedException(new StringBuilder().insert(0, ConnectionFactory.decryptString((Object) ""))
          .append(field.getName()).append(ProjectHelperComparator.decodeString("")).append(getObjId())
          .toString());
    } else {
      field.set(this, fieldValue);

      return;
    }
  }

  protected JointTGEBImpl(final ObjectSet objectSet, final Class type, final String name) {
    super(objectSet, type, name);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(ConnectionFactory.decryptString((Object) ""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }

  @Override
  public void setJointMaterial(final POID<? extends Material> poid) {
    if (isProxy()) {
      setGenericAttribute(Material.class, "jointMaterial", (Material) resolvePOID("jointMaterial", poid));
    } else {
      this.jointMaterial = (Material) resolvePOID("jointMaterial", poid);
    }
  }

  @Override
  public void setJointMaterial(final Material ref) {
    if (isProxy()) {
      setGenericAttribute(Material.class, "jointMaterial", ref);
    } else {
      if (ref == null) {
        this.jointMaterial = null;
      } else {
        this.jointMaterial = (ref);
      }
    }
  }

  protected JointTGEBImpl(final ObjectSet objectSet, String rcid, final Class type,
      final String name, final String version) {
    super(objectSet, rcid, type, name, version);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(ProjectHelperComparator.decodeString(""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }

  public JointTGEBImpl(final ObjectSet objectSet, String rcid, final Joint base, String version,
      final boolean doCopy) {
    super(objectSet, rcid, base, version, doCopy);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(ConnectionFactory.decryptString((Object) ""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }

  public JointTGEBImpl(final ObjectSetImpl objectSetImpl, final String name) {
    super(objectSetImpl, Joint.class, name);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(ProjectHelperComparator.decodeString(""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }

  @Override
  public void setJointMaterial(final POID poid, String gpa) {
    if (isProxy()) {
      setGenericAttribute(Material.class, "jointMaterial",
          (Material) resolveRefPath("jointMaterial", poid, gpa));
    } else {
      this.jointMaterial = (Material) resolveRefPath("jointMaterial", poid, gpa);
    }
  }

  public JointTGEBImpl(final ObjectSetImpl objectSetImpl, final POID poid, final String refPath) {
    super(objectSetImpl, Joint.class, poid, refPath);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(ProjectHelperComparator.decodeString(""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }
}
