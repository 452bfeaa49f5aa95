package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Roller;
import org.bradetia.component.report.datasource.ContextDefinition;
import org.bradetia.directory.DirectoryException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

@SuppressWarnings("all")
public class RollerTGEBImpl extends ProductionEquipmentTGEBImpl implements Roller {
    public RollerTGEBImpl (ObjectSet p0, String p1) {
        super(p0, Roller.class, p1);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(DirectoryException.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RollerTGEBImpl (ObjectSet p0, Class p1, POID p2, String p3) {
        super(p0, p1, p2, p3);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(ContextDefinition.unscramble((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RollerTGEBImpl (ObjectSetImpl p0, Class p1, POID p2) {
        super(p0, p1, p2);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(DirectoryException.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RollerTGEBImpl (ObjectSetImpl p0, String p1, String p2, String p3) {
        super(p0, p1, Roller.class, p2, p3);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(ContextDefinition.unscramble((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RollerTGEBImpl (ObjectSet p0, Roller p1, boolean p2) {
        super(p0, p1, p2);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(DirectoryException.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RollerTGEBImpl (ObjectSetImpl p0, POID p1, String p2) {
        super(p0, Roller.class, p1, p2);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(ContextDefinition.unscramble((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RollerTGEBImpl (ObjectSet p0, String p1, String p2, String p3) {
        super(p0, p1, Roller.class, p2, p3);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(DirectoryException.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RollerTGEBImpl (ObjectSetImpl p0, Class p1, POID p2, String p3) {
        super(p0, p1, p2, p3);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(ContextDefinition.unscramble((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RollerTGEBImpl (ObjectSet p0, String p1, Class p2, String p3, String p4) {
        super(p0, p1, p2, p3, p4);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(DirectoryException.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RollerTGEBImpl (ObjectSetImpl p0, POID p1) {
        super(p0, Roller.class, p1);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(ContextDefinition.unscramble((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RollerTGEBImpl (ObjectSetImpl p0, Class p1, String p2) {
        super(p0, p1, p2);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(DirectoryException.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RollerTGEBImpl (ObjectSet p0, POID p1) {
        super(p0, Roller.class, p1);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(ContextDefinition.unscramble((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RollerTGEBImpl (ObjectSet p0, Class p1, POID p2) {
        super(p0, p1, p2);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(DirectoryException.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RollerTGEBImpl (ObjectSet p0, Class p1, String p2) {
        super(p0, p1, p2);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(ContextDefinition.unscramble((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RollerTGEBImpl (ObjectSetImpl p0, String p1) {
        super(p0, Roller.class, p1);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(DirectoryException.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RollerTGEBImpl (ObjectSetImpl p0, String p1, Class p2, String p3, String p4) {
        super(p0, p1, p2, p3, p4);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(ContextDefinition.unscramble((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RollerTGEBImpl (ObjectSet p0, String p1, Roller p2, String p3, boolean p4) {
        super(p0, p1, p2, p3, p4);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(DirectoryException.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RollerTGEBImpl (ObjectSet p0, POID p1, String p2) {
        super(p0, Roller.class, p1, p2);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(ContextDefinition.unscramble((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected Object readFromField(Field f) throws IllegalAccessException {
        return (f.get(this));
    }

    @Override
    protected void assignToField(Field f, Object value) throws IllegalAccessException {
        if (isCommitted())
            throw new ObjectCommittedException(DirectoryException.unscramble("") + f.getName() + ContextDefinition.unscramble((Object) "") + getObjId());
        else
            f.set(this, value);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
