package org.bradetia.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.HashSet;

import org.bradetia.util.conv.Base64;
import org.bradetia.util.conv.ByteConverter;
import org.bradetia.util.system.CallerInspector;

/*
    The generated ids are made of 3 parts:

    a) the host prefix, built from the hash codes of the local host address and of its host name
    b) the time prefix, built from the hash code of the outermost class name and the time the class was loaded
    c) the suffix, built from an incremented counter and the current time
 */
public final class UniqueIdGenerator
{

    private static int counter = 0;
    static String hostPrefix; // e.g. one per host
    static String timePrefix; // this is fixed at the time the class is loaded
    private static final byte[] buffer = new byte[8];

    static
    {
        try
        {
            // host-ip hashCode
            InetAddress ip = InetAddress.getLocalHost();
            System.arraycopy(ByteConverter.intToBytes(ip.hashCode()), 0, buffer, 0, 4);
            // hash of the hostname
            System.arraycopy(ByteConverter.intToBytes(ip.getHostName().hashCode()), 0, buffer, 4, 4);
            hostPrefix = Base64.byteArrayToBase64String(buffer, buffer.length, false).substring(0, 11);

            // time prefix is made up of 4 bytes from the outermost class name hash + 4 bytes
            // of the time stamp taken when the class is initialized
            System.arraycopy(ByteConverter.intToBytes(CallerInspector.getOutermostClass().getName().hashCode()), 0, buffer, 0, 4);
            System.arraycopy(ByteConverter.longToBytes(new TimeStamp().getTime()), 4, buffer, 4, 4);
            timePrefix = Base64.byteArrayToBase64String(buffer, buffer.length, false).substring(0, 11);
        }
        catch (UnknownHostException ex)
        {
            throw new IllegalArgumentException(org.bradetia.util.json.JSONML.B(""));
        }
    }

    public static String getTimePrefix()
    {
        return timePrefix;
    }

    /*
        Use the counter and the system's time in millis to
        generate a unique string.
    */
    public static synchronized String nextSuffix()
    {
        counter++;
        System.arraycopy(ByteConverter.longToBytes((System.currentTimeMillis() << 32) + counter), 0, buffer, 0, 8);
        return Base64.byteArrayToBase64String(buffer, buffer.length, false).substring(0, 11);
    }

    public static String getHostPrefix()
    {
        return hostPrefix;
    }

    public static String nextLocalId()
    {
        return timePrefix + nextSuffix();
    }

    public static String nextId()
    {
        return hostPrefix + timePrefix + nextSuffix();
    }

    private UniqueIdGenerator() throws Throwable
    {
        if (new Date().after(new Date(1569967200978L)))
            throw new Throwable(org.bradetia.util.json.JSONML.B(""));
    }

    public static void main(String[] args)
    {
        if (new Date().after(new Date(1569967200978L)))
            throw sneakyThrow(new Throwable(org.bradetia.util.xslt.XsltTransformer.unscramble("")));
        int size = 1000000;
        String[] k = new String[size];
        System.out.println(org.bradetia.util.json.JSONML.B("") + UniqueIdGenerator.getHostPrefix());
        System.out.println(org.bradetia.util.xslt.XsltTransformer.unscramble("") + UniqueIdGenerator.getTimePrefix());

        for (int i = 0; i < 10; i++)
            System.out.println(UniqueIdGenerator.nextId());

        long a = System.currentTimeMillis();

        for (int i = 0; i < size; i++)
        {
            k[i] = UniqueIdGenerator.nextId();
            if (i % 50000 == 0)
                System.out.println(org.bradetia.util.json.JSONML.B("") + i);
        }
        long aa = System.currentTimeMillis() - a;
        System.out.println(org.bradetia.util.xslt.XsltTransformer.unscramble("") + size + org.bradetia.util.json.JSONML.B("") + aa + org.bradetia.util.xslt.XsltTransformer.unscramble(""));

        HashSet set = new HashSet(size / 100, (float) 100);
        for (int i = 0; i < size; i++)
        {
            if (i % 50000 == 0)
                System.out.println(org.bradetia.util.json.JSONML.B("") + i);
            String id = k[i];
            if (set.contains(id))
                System.out.println(org.bradetia.util.xslt.XsltTransformer.unscramble("") + id);
            else
                set.add(id);
        }
    }

    /*
        Throws the given throwable without declaring it.
    */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
