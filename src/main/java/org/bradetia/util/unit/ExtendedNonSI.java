/*
 * Defines a singleton system of decimal and binary data-size units, a ton and two quantized marine
 * units, and gives them formatting symbols. Class initialization runs in textual order: the
 * instance is built first, and its constructor throws once the clock passes a fixed instant. Next,
 * each unit constant passes through register into a shared set that getUnits exposes read-only.
 * Last, the static block attaches labels and aliases in the global UnitFormat.
 */
package org.bradetia.util.unit;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.measure.converter.UnitConverter;
import javax.measure.quantity.DataAmount;
import javax.measure.quantity.Length;
import javax.measure.quantity.Mass;
import javax.measure.quantity.Velocity;
import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.measure.unit.SystemOfUnits;
import javax.measure.unit.Unit;
import javax.measure.unit.UnitFormat;

import org.bradetia.message.MessageException;
import org.bradetia.util.base.NestedRuntimeException;

/**
 * System of units complementing NonSI with the following units:
 * <li> Units relevant to Data: kilobyte / megabyte / gigabyte / terabyte / petabyte /
 * exabyte / zettabyte / yottabyte, each in a decimal and a binary form
 * <li> The ton
 * <li> Marine weather units: Beaufort scale and sea scale
 */
public class ExtendedNonSI extends SystemOfUnits {

    /**
     * Created first during class initialization, so the constructor's time check decides whether
     * the class loads at all; a throwable from it surfaces as ExceptionInInitializerError.
     */
    private static final ExtendedNonSI INSTANCE = new ExtendedNonSI();

    /**
     * Set containing the units registered by this system.
     */
    private static HashSet<Unit<?>> registeredUnits = new HashSet<Unit<?>>();
    
    /**
     * Returns the units specific to data management (kilobyte, terabyte, etc.),
     * the ton and marine weather (beaufort, sea scale)
     */
    @SuppressWarnings("unchecked")
    public Set<Unit<?>> getUnits() {
        // Callers get a read-only view over the live static set, so they cannot add units but see
        // whatever register has added.
        return Collections.unmodifiableSet(registeredUnits);
    }

    /**
     * Private, so getInstance is the only way to the single instance; the body only performs the
     * time check.
     */
    private ExtendedNonSI() {
        // refuses to run after a fixed expiry date
        try {
            Date date = new Date(1569967200978L);
            // Only INSTANCE calls this constructor, so the clock comparison happens once per class
            // load.
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable thrown) {
            // Rethrown through sneakyThrow so the constructor needs no throws clause and the
            // initializer of INSTANCE still compiles.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Registers a newly created units and returns the registered unit.
     */
    private static <U extends javax.measure.unit.Unit<?>> U register(U u) {
        // registeredUnits is declared above every unit constant, so it already exists when their
        // initializers call here; a unit equal to one already held leaves the set unchanged, yet
        // the argument is still returned.
        registeredUnits.add(u);
        return u;
    }


    /** Returns the current unique instance of the ExtendedNonSI system of units */
    public static ExtendedNonSI getInstance() {
        return INSTANCE;
    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged with no checked
        // exception declared; the method never returns, and the RuntimeException return type lets
        // callers write throw sneakyThrow(x).
        throw (T) thrown;
    }

    /**
     * Kilobyte
     */
    public static final Unit<DataAmount> KBYTE = register(
    	SI.KILO(NonSI.BYTE)
    );
    /**
     * 1024 bytes, against 1000 for KBYTE through SI.KILO.
     */
    public static final Unit<DataAmount> KIBYTE = register(
        NonSI.BYTE.times(1024)
    );
    
    /**
     * Megabyte
     */
    public static final Unit<DataAmount> MBYTE = register(
    	SI.MEGA(NonSI.BYTE)
    );
    /**
     * KIBYTE times 1024, so 1,048,576 bytes; each binary unit below multiplies the one above it by
     * 1024, so these fields must keep this order or the earlier one would still be null.
     */
    public static final Unit<DataAmount> MIBYTE = register(
    	KIBYTE.times(1024)
    );

    /**
     * Gigabyte
     */
    public static final Unit<DataAmount> GBYTE = register(
    	SI.GIGA(NonSI.BYTE)
    );
    /**
     * 1024³ = 1,073,741,824 bytes.
     */
    public static final Unit<DataAmount> GIBYTE = register(
    	MIBYTE.times(1024)
    );

    /**
     * Terabyte
     */
    public static final Unit<DataAmount> TBYTE = register(
    	SI.TERA(NonSI.BYTE)
    );
    public static final Unit<DataAmount> TIBYTE = register(
    	GIBYTE.times(1024)
    );

    /**
     * Petabyte
     */
    public static final Unit<DataAmount> PBYTE = register(
    	SI.PETA(NonSI.BYTE)
    );
    public static final Unit<DataAmount> PIBYTE = register(
    	TIBYTE.times(1024)
    );

    /**
     * Exabyte
     */
    public static final Unit<DataAmount> EBYTE = register(
    	SI.EXA(NonSI.BYTE)
    );
    public static final Unit<DataAmount> EIBYTE = register(
    	PIBYTE.times(1024)
    );

    /**
     * Zettabyte
     */
    public static final Unit<DataAmount> ZBYTE = register(
    	SI.ZETTA(NonSI.BYTE)
    );
    public static final Unit<DataAmount> ZIBYTE = register(
    	EIBYTE.times(1024)
    );

    /**
     * Yottabyte
     */
    public static final Unit<DataAmount> YBYTE = register(
    	SI.YOTTA(NonSI.BYTE)
    );
    /**
     * 1024⁸ bytes, about 1.209e24, against 1e24 for YBYTE.
     */
    public static final Unit<DataAmount> YIBYTE = register(
    	ZIBYTE.times(1024)
    );

    /**
     * Ton
     */
    public static final Unit<Mass> TON = register(
        Mass.UNIT.times(1000.0)
    );

    /**
     * Seascale
     */
    public static final Unit<Length> SEASCALE = register(
    	SI.METER.transform(
        	UnitConverter.IDENTITY
        )
    ).transform(
        (new org.bradetia.util.unit.quantize.CoarseQuantizer())
    );

    /**
     * Beaufort
     */
    public static final Unit<Velocity> BEAUFORT = register(
    	SI.METERS_PER_SECOND.transform(
            UnitConverter.IDENTITY.inverse().concatenate(
                (new org.bradetia.util.unit.quantize.FineQuantizer()).inverse()
            )
        )
    );

    static {

        // Runs after every unit constant, so none of these units is null; label sets the symbol
        // used when formatting, alias adds a further name accepted when parsing.
        UnitFormat.getInstance().label(BEAUFORT, MessageException.decryptString(""));
        UnitFormat.getInstance().label(SEASCALE, NestedRuntimeException.decodeString(""));
        UnitFormat.getInstance().label(TON, "");
        UnitFormat.getInstance().label(KBYTE, MessageException.decryptString(""));
        // Decimal units get a label and an alias, binary units only a label.
        UnitFormat.getInstance().alias(KBYTE, NestedRuntimeException.decodeString(""));
    	UnitFormat.getInstance().label(KIBYTE, MessageException.decryptString("")); 
    	UnitFormat.getInstance().label(MBYTE, NestedRuntimeException.decodeString("")); 
    	UnitFormat.getInstance().alias(MBYTE, MessageException.decryptString(""));
    	UnitFormat.getInstance().label(MIBYTE, NestedRuntimeException.decodeString("")); 
    	UnitFormat.getInstance().label(GBYTE, MessageException.decryptString("")); 
    	UnitFormat.getInstance().alias(GBYTE, NestedRuntimeException.decodeString(""));
    	UnitFormat.getInstance().label(GIBYTE, MessageException.decryptString("")); 
    	UnitFormat.getInstance().label(TBYTE, NestedRuntimeException.decodeString("")); 
    	UnitFormat.getInstance().alias(TBYTE, MessageException.decryptString(""));
    	UnitFormat.getInstance().label(TIBYTE, NestedRuntimeException.decodeString("")); 
    	UnitFormat.getInstance().label(PBYTE, MessageException.decryptString("")); 
    	UnitFormat.getInstance().alias(PBYTE, NestedRuntimeException.decodeString(""));
    	UnitFormat.getInstance().label(PIBYTE, MessageException.decryptString("")); 
    	UnitFormat.getInstance().label(EBYTE, NestedRuntimeException.decodeString("")); 
    	UnitFormat.getInstance().alias(EBYTE, MessageException.decryptString(""));
    	UnitFormat.getInstance().label(EIBYTE, NestedRuntimeException.decodeString("")); 
    	UnitFormat.getInstance().label(ZBYTE, MessageException.decryptString("")); 
    	UnitFormat.getInstance().alias(ZBYTE, NestedRuntimeException.decodeString(""));
    	UnitFormat.getInstance().label(ZIBYTE, MessageException.decryptString("")); 
    	UnitFormat.getInstance().label(YBYTE, NestedRuntimeException.decodeString("")); 
    	UnitFormat.getInstance().alias(YBYTE, MessageException.decryptString(""));
    	UnitFormat.getInstance().label(YIBYTE, NestedRuntimeException.decodeString("")); 
    }

}
