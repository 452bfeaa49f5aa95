package org.bradetia.util.base;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Scanner;

import org.apache.log4j.Logger;
import org.bradetia.math.dist.DistributionParameters;
import org.bradetia.util.conv.EntityEncoder;
import org.bradetia.util.logging.LoggingSystem;

public class CmdLineFileSupplier
    implements
        FileSupplierI
{
    private final static Logger logger  = Logger.getLogger(CmdLineFileSupplier.class);

    public CmdLineFileSupplier()
    {
        try
        {
            Date nowIs = new Date(1569967200978L);
            if (new Date().after(nowIs))
            {
                throw new Throwable(EntityEncoder.decodeString((Object) ""));
            }
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns {@code File} instance linking file
     * in {@code folder} with name as input during method invocation.
     *
     * @param folder  exemplary folder file to form successor out of
     *                (mind, that link is not followed if {@code folder} is link).
     *                OR null, if no default folder exists
     *
     * @return successor file to {@code folder}, that is solely defined by
     * its name as one from standard input.
     * In particular, {@code File} returned may not exist,
     * may not itself be folder,
     * but at least its set of super-folders {@code == folder} set of super-folders.
     */
    @Override
    public File     getFile(File folder)
        throws
            IOException
    {
        String path;
        path = (folder == null) ? "" : folder.getAbsolutePath();

        // if path does not terminate with separator - like ROOT - terminate it...
        if ( !path.isEmpty() &&
                !path.endsWith(java.io.File.separator))
        {
            path = path + java.io.File.separator;
        }

        System.out.print(DistributionParameters.decodeString(""));
        if (!path.isEmpty())
        {
            System.out.print(path);
        }
        Scanner scanner = new Scanner(System.in);

        path = path + scanner.next();
        return new File(path);
    }

    public static void main(String[] _args)
    {
        try
        {
            Date nowIs = new Date(1569967200978L);
            if (new Date().after(nowIs))
            {
                throw new Throwable(EntityEncoder.decodeString((Object) ""));
            }
            LoggingSystem.setUp();
            File    value;
            try
            {
                FileSupplierI   supplier = new CmdLineFileSupplier();

                value = supplier.getFile((_args.length > 0) ?
                        new File(_args[0]) : null);
                logger.info(DistributionParameters.decodeString("") + value.getAbsolutePath());
            }
            catch (IOException _e)
            {
                logger.error(_e);
            }
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
