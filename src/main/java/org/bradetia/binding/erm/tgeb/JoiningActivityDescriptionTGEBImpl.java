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

    public JoiningActivityDescriptionTGEBImpl(final ObjectSetImpl objectSet, final POID poid) {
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

  @Override
  protected Object readFromField(final Field field) throws IllegalAccessException {
    return field.get(this);
  }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
        throw (T) t;
    }

    @Override
  protected void assignToField(final Field field, final Object arg)
      throws IllegalAccessException {
    if (isCommitted()) {
      throw new ObjectCommittedException(new StringBuilder().insert(0, DirectoryException.decryptString("")).append(field.getName()).append(RuntimeContext.decodeString(""))
          .append(getObjId()).toString());
    } else {
      field.set(this, arg);

      return;
    }
  }

    protected JoiningActivityDescriptionTGEBImpl(final ObjectSet objectSet, String typeof, final Class clas, final String s, final String s1) {
    super(objectSet, typeof, clas, s, s1);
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

    protected JoiningActivityDescriptionTGEBImpl(final ObjectSetImpl objectSet, String typeof, final Class clas, final String s, final String s1) {
    super(objectSet, typeof, clas, s, s1);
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

    public JoiningActivityDescriptionTGEBImpl(final ObjectSet objectSet, final JoiningActivityDescription ref, final boolean b) {
    super(objectSet, ref, b);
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

    public JoiningActivityDescriptionTGEBImpl(final ObjectSetImpl objectSet, final POID poid, final String fieldName) {
    super(objectSet, JoiningActivityDescription.class, poid, fieldName);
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

    public JoiningActivityDescriptionTGEBImpl(final ObjectSet objectSet, final String fieldName) {
    super(objectSet, JoiningActivityDescription.class, fieldName);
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

    protected JoiningActivityDescriptionTGEBImpl(final ObjectSetImpl objectSet, final Class clas, final POID id, final String s) {
    super(objectSet, clas, id, s);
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

    protected JoiningActivityDescriptionTGEBImpl(final ObjectSet objectSet, final Class clas, final POID poid, final String fieldName) {
    super(objectSet, clas, poid, fieldName);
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

    protected JoiningActivityDescriptionTGEBImpl(final ObjectSetImpl objectSet, final Class clas, final String s) {
    super(objectSet, clas, s);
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

    protected JoiningActivityDescriptionTGEBImpl(final ObjectSet objectSet, final Class clas, final POID poid) {
    super(objectSet, clas, poid);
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

    protected JoiningActivityDescriptionTGEBImpl(final ObjectSetImpl objectSet, final Class clas, final POID poid) {
    super(objectSet, clas, poid);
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

    protected JoiningActivityDescriptionTGEBImpl(final ObjectSet objectSet, final Class clas, final String s) {
    super(objectSet, clas, s);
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

    public JoiningActivityDescriptionTGEBImpl(final ObjectSetImpl objectSet, String typeof, final String s, final String s1) {
    super(objectSet, typeof, JoiningActivityDescription.class, s, s1);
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

    public JoiningActivityDescriptionTGEBImpl(final ObjectSetImpl objectSet, final String s) {
    super(objectSet, JoiningActivityDescription.class, s);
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

    public JoiningActivityDescriptionTGEBImpl(final ObjectSet objectSet, final POID poid, final String fieldName) {
    super(objectSet, JoiningActivityDescription.class, poid, fieldName);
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

    public JoiningActivityDescriptionTGEBImpl(final ObjectSet objectSet, final String typeof, final String s, final String s1) {
    super(objectSet, typeof, JoiningActivityDescription.class, s, s1);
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

    public JoiningActivityDescriptionTGEBImpl(final ObjectSet objectSet, final String typeof, final JoiningActivityDescription ref, final String fieldName, final boolean b) {
    super(objectSet, typeof, ref, fieldName, b);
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
