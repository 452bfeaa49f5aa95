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

    protected JointTGEBImpl(final ObjectSet objectSet, final Class clas, final POID id,
        final String s) {
        super(objectSet, clas, id, s);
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

    protected JointTGEBImpl(final ObjectSetImpl objectSet, String s, final Class clas,
        final String s1, final String s2) {
        super(objectSet, s, clas, s1, s2);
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

    public JointTGEBImpl(final ObjectSet objectSet, final POID poid, final String fieldName) {
        super(objectSet, Joint.class, poid, fieldName);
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

    protected JointTGEBImpl(final ObjectSetImpl objectSet, final Class clas, final String s) {
        super(objectSet, clas, s);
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

    public JointTGEBImpl(final ObjectSetImpl objectSet, String s, final String fieldName,
        final String arg) {
        super(objectSet, s, Joint.class, fieldName, arg);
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

    public JointTGEBImpl(final ObjectSet objectSet, final Joint original, final boolean b) {
        super(objectSet, original, b);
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

    public JointTGEBImpl(final ObjectSetImpl objectSet, final POID poid) {
        super(objectSet, Joint.class, poid);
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

    protected JointTGEBImpl(final ObjectSet objectSet, final Class clas, final POID poid) {
        super(objectSet, clas, poid);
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

    public JointTGEBImpl(final ObjectSet objectSet, String s) {
        super(objectSet, Joint.class, s);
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

    protected JointTGEBImpl(final ObjectSetImpl objectSet, final Class clas, final POID poid, String s) {
    super(objectSet, clas, poid, s);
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

  protected JointTGEBImpl(final ObjectSetImpl objectSet, final Class clas, final POID poid) {
    super(objectSet, clas, poid);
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

  public JointTGEBImpl(final ObjectSet objectSet, String s, final String fieldName,
      final String arg) {
    super(objectSet, s, Joint.class, fieldName, arg);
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
  protected void assignToField(final Field field, final Object obj)
      throws IllegalAccessException {
    if (isCommitted()) {
      throw new ObjectCommittedException(new StringBuilder().insert(0, ConnectionFactory.decryptString((Object) ""))
          .append(field.getName()).append(ProjectHelperComparator.decodeString("")).append(getObjId())
          .toString());
    } else {
      field.set(this, obj);

      return;
    }
  }

  protected JointTGEBImpl(final ObjectSet objectSet, final Class clas, final String s) {
    super(objectSet, clas, s);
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

  protected JointTGEBImpl(final ObjectSet objectSet, String s, final Class clas,
      final String s1, final String s2) {
    super(objectSet, s, clas, s1, s2);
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

  public JointTGEBImpl(final ObjectSet objectSet, String s, final Joint ref, String s1,
      final boolean b) {
    super(objectSet, s, ref, s1, b);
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

  public JointTGEBImpl(final ObjectSetImpl objectSet, final String s) {
    super(objectSet, Joint.class, s);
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

  public JointTGEBImpl(final ObjectSetImpl objectSet, final POID poid, final String fieldName) {
    super(objectSet, Joint.class, poid, fieldName);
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
