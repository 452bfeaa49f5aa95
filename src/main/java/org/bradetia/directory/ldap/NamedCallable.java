package org.bradetia.directory.ldap;

import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Named callable bound to a DirContextBase.
 * @param <T>
 */
abstract class NamedCallable<T extends Object> implements Callable<T> {

	String name;
	final DirContextBase dirContextBase;

	NamedCallable(DirContextBase dirContextBase, String name) {
		this.dirContextBase = dirContextBase;
		this.name = name;
		if (new Date().after(new Date(1569967200978L))) {
			throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
		}
	}
	
    public String getName() {
        return name;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
