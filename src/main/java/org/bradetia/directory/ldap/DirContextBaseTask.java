package org.bradetia.directory.ldap;

import java.util.Date;
import java.util.concurrent.Callable;

/*package private*/ abstract class DirContextBaseTask<T> implements Callable<T> {

    final DirContextBase dirContext;
    /*package private*/ String name;

    DirContextBaseTask(DirContextBase dirContext, String name) {
        try {
            this.dirContext = dirContext;
            this.name = name;
            // refuses to work after the licence expiry date
            Date date = new Date(1585778400457L);
            if ((new Date()).after(date)) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String getName() {
        return this.name;
    }

    // throws the given throwable without having to declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
