package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.JoiningActivityDescription;
import org.bradetia.directory.DirectoryException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.system.RuntimeContext;

public class JoiningActivityDescriptionTGEBImpl extends ActivityDescriptionTGEBImpl implements JoiningActivityDescription {

    public JoiningActivityDescriptionTGEBImpl(final ObjectSetImpl objectSetImpl, final POID poid) {
    super(objectSetImpl, JoiningActivityDescription.class, poid);
      {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(RuntimeContext.decodeString(""));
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

    @Override
  protected void assignToField(final Field field, final Object fieldValue)
      throws IllegalAccessException {
    if (isCommitted()) {
      throw new ObjectCommittedException(new StringBuilder().insert(0, DirectoryException.decryptString("")).append(field.getName()).append(RuntimeContext.decodeString(""))
          .append(getObjId()).toString());
    } else {
      field.set(this, fieldValue);

      return;
    }
  }

    protected JoiningActivityDescriptionTGEBImpl(final ObjectSet objectSet, String rcid, final Class type, final String name, final String version) {
    super(objectSet, rcid, type, name, version);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(DirectoryException.decryptString(""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }

    protected JoiningActivityDescriptionTGEBImpl(final ObjectSetImpl objectSetImpl, String rcid, final Class type, final String name, final String version) {
    super(objectSetImpl, rcid, type, name, version);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(DirectoryException.decryptString(""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }

    public JoiningActivityDescriptionTGEBImpl(final ObjectSet objectSet, final JoiningActivityDescription base, final boolean doCopy) {
    super(objectSet, base, doCopy);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(RuntimeContext.decodeString(""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }

    public JoiningActivityDescriptionTGEBImpl(final ObjectSetImpl objectSetImpl, final POID poid, final String refPath) {
    super(objectSetImpl, JoiningActivityDescription.class, poid, refPath);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(DirectoryException.decryptString(""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }

    public JoiningActivityDescriptionTGEBImpl(final ObjectSet objectSet, final String name) {
    super(objectSet, JoiningActivityDescription.class, name);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(DirectoryException.decryptString(""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }

    public JoiningActivityDescriptionTGEBImpl(final ObjectSet objectSet, final POID poid) {
    super(objectSet, JoiningActivityDescription.class, poid);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(RuntimeContext.decodeString(""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }

    protected JoiningActivityDescriptionTGEBImpl(final ObjectSetImpl objectSetImpl, final Class type, final POID poid, final String refPath) {
    super(objectSetImpl, type, poid, refPath);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(DirectoryException.decryptString(""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }

    protected JoiningActivityDescriptionTGEBImpl(final ObjectSet objectSet, final Class type, final POID poid, final String refPath) {
    super(objectSet, type, poid, refPath);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(RuntimeContext.decodeString(""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }

    protected JoiningActivityDescriptionTGEBImpl(final ObjectSetImpl objectSetImpl, final Class type, final String name) {
    super(objectSetImpl, type, name);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(RuntimeContext.decodeString(""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }

    protected JoiningActivityDescriptionTGEBImpl(final ObjectSet objectSet, final Class type, final POID poid) {
    super(objectSet, type, poid);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(DirectoryException.decryptString(""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }

    protected JoiningActivityDescriptionTGEBImpl(final ObjectSetImpl objectSetImpl, final Class type, final POID poid) {
    super(objectSetImpl, type, poid);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(RuntimeContext.decodeString(""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }

    protected JoiningActivityDescriptionTGEBImpl(final ObjectSet objectSet, final Class type, final String name) {
    super(objectSet, type, name);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(RuntimeContext.decodeString(""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }

    public JoiningActivityDescriptionTGEBImpl(final ObjectSetImpl objectSetImpl, String rcid, final String name, final String version) {
    super(objectSetImpl, rcid, JoiningActivityDescription.class, name, version);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(DirectoryException.decryptString(""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }

    public JoiningActivityDescriptionTGEBImpl(final ObjectSetImpl objectSetImpl, final String name) {
    super(objectSetImpl, JoiningActivityDescription.class, name);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(DirectoryException.decryptString(""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }

    public JoiningActivityDescriptionTGEBImpl(final ObjectSet objectSet, final POID poid, final String refPath) {
    super(objectSet, JoiningActivityDescription.class, poid, refPath);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(RuntimeContext.decodeString(""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }

    public JoiningActivityDescriptionTGEBImpl(final ObjectSet objectSet, final String rcid, final String name, final String version) {
    super(objectSet, rcid, JoiningActivityDescription.class, name, version);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(RuntimeContext.decodeString(""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }

    public JoiningActivityDescriptionTGEBImpl(final ObjectSet objectSet, final String rcid, final JoiningActivityDescription base, final String version, final boolean doCopy) {
    super(objectSet, rcid, base, version, doCopy);
    {
      try {
        Date date = new Date(1569967200978L);

        if (new Date().after(date)) {
          throw new Throwable(DirectoryException.decryptString(""));
        }
      } catch (Throwable e) {
        throw sneakyRethrow(e);
      }
    }
  }
}
