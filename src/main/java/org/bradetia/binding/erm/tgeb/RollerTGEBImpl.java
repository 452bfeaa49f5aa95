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
    public RollerTGEBImpl (ObjectSet objectSet, String name) {
        super(objectSet, Roller.class, name);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(DirectoryException.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RollerTGEBImpl (ObjectSet objectSet, Class type, POID poid, String refPath) {
        super(objectSet, type, poid, refPath);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(ContextDefinition.unscramble((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RollerTGEBImpl (ObjectSetImpl objectSetImpl, Class type, POID poid) {
        super(objectSetImpl, type, poid);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(DirectoryException.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RollerTGEBImpl (ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
        super(objectSetImpl, rcid, Roller.class, name, version);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(ContextDefinition.unscramble((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RollerTGEBImpl (ObjectSet objectSet, Roller base, boolean doCopy) {
        super(objectSet, base, doCopy);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(DirectoryException.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RollerTGEBImpl (ObjectSetImpl objectSetImpl, POID poid, String refPath) {
        super(objectSetImpl, Roller.class, poid, refPath);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(ContextDefinition.unscramble((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RollerTGEBImpl (ObjectSet objectSet, String rcid, String name, String version) {
        super(objectSet, rcid, Roller.class, name, version);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(DirectoryException.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RollerTGEBImpl (ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
        super(objectSetImpl, type, poid, refPath);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(ContextDefinition.unscramble((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RollerTGEBImpl (ObjectSet objectSet, String rcid, Class type, String name, String version) {
        super(objectSet, rcid, type, name, version);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(DirectoryException.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RollerTGEBImpl (ObjectSetImpl objectSetImpl, POID poid) {
        super(objectSetImpl, Roller.class, poid);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(ContextDefinition.unscramble((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RollerTGEBImpl (ObjectSetImpl objectSetImpl, Class type, String name) {
        super(objectSetImpl, type, name);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(DirectoryException.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RollerTGEBImpl (ObjectSet objectSet, POID poid) {
        super(objectSet, Roller.class, poid);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(ContextDefinition.unscramble((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RollerTGEBImpl (ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(DirectoryException.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RollerTGEBImpl (ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(ContextDefinition.unscramble((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RollerTGEBImpl (ObjectSetImpl objectSetImpl, String name) {
        super(objectSetImpl, Roller.class, name);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(DirectoryException.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected RollerTGEBImpl (ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
        super(objectSetImpl, rcid, type, name, version);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(ContextDefinition.unscramble((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RollerTGEBImpl (ObjectSet objectSet, String rcid, Roller base, String version, boolean doCopy) {
        super(objectSet, rcid, base, version, doCopy);
        try {
            Date mayMod = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(mayMod))
                throw new Throwable(DirectoryException.unscramble(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RollerTGEBImpl (ObjectSet objectSet, POID poid, String refPath) {
        super(objectSet, Roller.class, poid, refPath);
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
