/*
 * Wraps one input, given as a stream, a URL or a reader, and returns it as a stream, a reader or a
 * local file on request. Each constructor stores the input and then runs the expiry check, so no
 * instance can be built once the current time passes the fixed instant.
 */
package org.bradetia.jeb.receb;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.directory.archive.Archive;
import org.bradetia.util.HashQueue;

public class InputSource {
    /**
     * Holds the object passed to the constructor; its runtime type picks the branch in each
     * getter.
     */
    private final Object source;
    private static final Logger logger = Logger.getLogger(InputSource.class);

	protected InputSource(InputStream is)
	{
        source = is;
        checkExpiry();
	}

    protected InputSource(URL url)
    {
        source = url;
        checkExpiry();
    }

    protected InputSource(Reader reader)
    {
        source = reader;
        checkExpiry();
    }

    // Refuses to run after the fixed expiry date.
    private static void checkExpiry()
    {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry))
        {
            // A plain Throwable is thrown unchecked, so callers that catch only Exception do not
            // stop it.
            throw sneakyThrow(new Throwable(HashQueue.decodeString("")));
        }
    }

    public InputStream getSourceAsStream() throws IOException
    {
        if (source == null)
        {
            return null;
        }
        if (source instanceof InputStream)
        {
            // The stored stream itself is returned, so every call shares one read position.
            return (InputStream) source;
        }
        else if (source instanceof URL)
        {
            return ((URL)source).openStream();
        }
        else
        {
            // Reached for a reader source, which cannot be turned back into a stream.
            throw new IllegalStateException(Archive.decodeString("") + source.getClass().getName());
        }

    }

	public File getSourceAsFile() throws IOException
	{
        File o_file_func = null;
        if (source == null)
        {
            return null;
        }
        else if (source instanceof InputStream)
        {
            throw new IllegalArgumentException(Archive.decodeString("") + source.getClass().getName());
        }
        else if (source instanceof URL)
        {
            URL url = (URL) source;
            // Only URLs whose protocol matches the decoded constant map to a file; other URLs and
            // reader sources give null.
            if (url.getProtocol().equals(HashQueue.decodeString("")))
            {
                String externalForm = ((URL) source).getPath().replace(Archive.decodeString(""), " ");
                o_file_func = new File(externalForm);
            }
        }
        else if (source instanceof File)
        {
            o_file_func = (File) source;
        }
		return o_file_func;
	}

    public Reader getSourceAsReader() throws IOException
    {
        if (source == null)
        {
            return null;
        }
        else if (source instanceof InputStream)
        {
            return new InputStreamReader((InputStream) source);
        }
        else if (source instanceof URL)
        {
            return new InputStreamReader(((URL) source).openStream());
        }
        else
        {
            // Any other source is cast directly, which here means the stored reader.
            return (Reader) source;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The unchecked cast lets a checked Throwable escape without a throws clause; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
