package org.bradetia.binding.erm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashSet;

import org.bradetia.binding.erm.tgeb.ErmTGEBFactory;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.tgeb.ObjSet;
import org.junit.Test;

/**
 * ErmFactory creates a model object the way its callers ask (newShip(objectSet, name) and the
 * like): it takes the object set's implementation name, loads that implementation's factory and
 * hands it the class and the caller's arguments. The TGEB factory checks the code's expiry date
 * when it is made, so creation is refused there.
 */
public class ErmFactoryTest {

    /**
     * An ObjectSet over the TGEB implementation. The registry that normally makes it refuses at its
     * expiry check, so the set is allocated without its constructor and given its implementation.
     */
    private static ObjectSet tgebObjectSet() throws Exception {
        ObjSet impl = new ObjSet(null, null, ObjectSet.OpMode.ORIGINAL, new Date());
        ObjectSet os = (ObjectSet) sun.reflect.ReflectionFactory.getReflectionFactory()
                .newConstructorForSerialization(ObjectSet.class, Object.class.getDeclaredConstructor())
                .newInstance();
        set(os, "impl", impl);
        set(os, "usedByThreads", new HashSet<String>());
        return os;
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field f = ObjectSet.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    @Test
    public void newShipLooksUpTheFactoryOfTheSetsImplementation() throws Exception {
        ObjectSet os = tgebObjectSet();
        try {
            ErmFactory.newShip(os, "ship-1");
            fail("a Ship was created without a loadable factory");
        } catch (IllegalStateException refused) {
            // the factory class name is built from the implementation name and hidden strings, so
            // no class answers to it
            assertTrue(String.valueOf(refused.getCause()), refused.getCause() instanceof ClassNotFoundException);
        }
    }

    @Test
    public void theTgebFactoryIsRefusedAtTheExpiryCheck() {
        try {
            new ErmTGEBFactory();
            fail("the TGEB factory was made past the expiry date");
        } catch (Throwable refused) {
            assertEquals(Throwable.class, refused.getClass());
        }
    }
}
