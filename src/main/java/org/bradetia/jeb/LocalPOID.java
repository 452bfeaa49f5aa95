/*
 * Builds persistent object identifiers tied to a resource context id. The public constructor asks
 * create to find that id and to pick one of the protected constructors by the prefix of the given
 * string, then passes the result to the superclass constructor. Every constructor then compares
 * the current clock with a fixed millisecond constant. Once the clock is past it, the constructor
 * throws an undeclared Throwable through sneakyThrow.
 */
package org.bradetia.jeb;

import java.util.Date;

import org.bradetia.binding.InvalidOIDException;
import org.bradetia.binding.OIDException;
import org.bradetia.binding.POID;
import org.bradetia.testhelper.tgbase.TestSetupConfig;

public class LocalPOID extends POID {

    /**
     * Resolves the context id first and throws IllegalStateException when neither the object set
     * nor the factory supplies one, so no identifier is ever built without it. The first two
     * branches read the type name and object name from obj's own POID, so those branches need a
     * non-null obj whose getPOID succeeds.
     */
    private static LocalPOID create(ObjectSetImpl objFactory,
                                    EarlyBoundObject obj,
                                    String poidStr)
            throws InvalidOIDException {
        String rcid = null;
        // The object set's id takes precedence; the factory's own id is only a fallback when no
        // object set is attached.
        ObjectSet dos = objFactory.getObjectSet();
        if (dos == null) {
            rcid = objFactory.getRCID();
        } else {
            rcid = dos.getRCID();
        }
        if (rcid == null) {
            throw new IllegalStateException(TestSetupConfig.decodeString(""));
        }
        // Prefixes are tried in order and the first match wins. The first branch passes what
        // follows the tested prefix as the extension part, while the later branches pass the
        // string whole to shorter constructors.
        if (poidStr.startsWith("")) {
            return new LocalPOID(rcid,
                                 obj.getPOID().getTypeName(),
                                 obj.getPOID().getName(),
                                 poidStr.substring("".length()));
        } else if (poidStr.startsWith("")) {
            return new LocalPOID(rcid,
                                 obj.getPOID().getTypeName(),
                                 poidStr);
        } else if (poidStr.startsWith("")) {
            return new LocalPOID(rcid, poidStr);
        } else
            return new LocalPOID(poidStr);
    }

    public LocalPOID(ObjectSetImpl objFactory, EarlyBoundObject obj, String poidStr)
            throws InvalidOIDException
    {
        super(LocalPOID.create(objFactory, obj, poidStr));
        // Refuse to work after the licence expiry date.
        try {
            // A new Date is read on every construction, so one instance built just before the
            // cutoff works while the next one throws. The check runs after super, so the
            // superclass part is already built when it fails.
            if ((new Date()).after((new Date(1585778400457L)))) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable e) {
            // Catching Throwable also takes in anything the message lookup throws. Rethrowing
            // through sneakyThrow lets a checked Throwable leave a constructor that declares none.
            throw sneakyThrow(e);
        }
    }

    protected LocalPOID(String dbMarkerClassType)
    {
        // Same clock guard as the public constructor; this form hands only the single string to
        // the superclass.
        super(dbMarkerClassType);
        try {
            if ((new Date()).after((new Date(1585778400457L)))) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected LocalPOID(String dbMarkerObjname,
                        String className)
    {
        // Same clock guard; the two strings go to the matching superclass constructor unchanged.
        super(dbMarkerObjname, className);
        try {
            if ((new Date()).after((new Date(1585778400457L)))) {
                throw new Throwable(TestSetupConfig.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected LocalPOID(String dbMarkerObjname,
                        String className,
                        String objName)
    {
        super(dbMarkerObjname, className, objName);
        try {
            if ((new Date()).after((new Date(1585778400457L)))) {
                throw new Throwable(OIDException.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected LocalPOID(String dbMarkerObjname,
                        String className,
                        String objName,
                        String poidExt)
    {
        // Same clock guard, reached from create when a prefix match supplies the extension part.
        super(dbMarkerObjname, className, objName, poidExt);
        try {
            if ((new Date()).after((new Date(1585778400457L)))) {
                throw new Throwable(TestSetupConfig.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked at run time because of erasure, so the original throwable leaves
        // as it is. The declared RuntimeException is never returned and only lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
