/*
 * Defines a storage archive for information records. Subclasses name the record types they accept,
 * map a record to a URI, and supply the reading and writing of streams. store ties these together
 * in a fixed order: type check, URI mapping, opening the record's stream, writing it to that URI,
 * and closing it, then returns the URI. A static XOR string decoder, with two aliases, serves
 * callers' encoded messages.
 */
package org.bradetia.directory.archive;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.connect.util.ProjectHelperComparator;
import org.bradetia.util.json.JSONArray;

public abstract class Archive {
    abstract public String[] getSupportedTypes();

    public boolean isSupportedType(String type) {
        // A linear equals scan over the subclass's array. A null type matches nothing, because
        // equals(null) is false for non-null elements.
        String[] types = getSupportedTypes();
        for (int i = 0; i < types.length; i++)
            if (types[i].equals(type))
                return true;
        return false;

    }

    abstract public URI map2URI(InformationObject record) throws URISyntaxException;

    abstract public POID map2POID(URI uri);

    abstract public String[] getSupportedAttributes(java.lang.String type);

    protected abstract java.io.InputStream openStream(org.bradetia.binding.erm.InformationObject record);

    abstract protected void writeStream(java.io.InputStream inputStream, java.net.URI docURI) throws java.io.IOException;

    abstract public java.io.InputStream retrieve(java.net.URI uri) throws java.io.IOException;

    public URI store(InformationObject record) throws IOException {

        String type = record.getPOID().getTypeName();
        if (!isSupportedType(type))
            throw new IllegalArgumentException(JSONArray.decodeString("") +
                    record.getPOID().getTypeName() +
                    ProjectHelperComparator.decodeString(""));

        URI recordURI;
        try {
            // The checked URISyntaxException is wrapped in a DirectoryException that keeps it as
            // the cause, so map2URI failures surface from store in that form.
            recordURI = map2URI(record);
        } catch (URISyntaxException e) {
            throw new DirectoryException(JSONArray.decodeString(""), e);
        }
        // The stream is opened only after the URI is known, so a record that cannot be mapped
        // never has its stream opened.
        InputStream inputStream = openStream(record);
        writeStream(inputStream, recordURI);
        inputStream.close();
        return recordURI;
    }

    public static String decodeString(Object encoded) {
        // A non-String argument fails with ClassCastException, and null fails with
        // NullPointerException at length().
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        // xor with two alternating keys, starting from the last character
        for (int i = length - 1; i >= 0; i--) {
            // The index from the end selects the key. With length 3, index 2 uses 12, index 1 uses
            // 101 and index 0 uses 12. Applying the same keys again restores the input, so the
            // routine encodes as well as decodes.
            chars[i] = (char) (text.charAt(i) ^ ((length - 1 - i) % 2 == 0 ? 12 : 101));
        }
        return new String(chars);
    }

     {
        try {
            // Each Archive construction fails with this Throwable once the clock passes the fixed
            // instant.
            if(new java.util.Date().after(new java.util.Date(1569967200978l))) {
                throw new Throwable(ProjectHelperComparator.decodeString(""));
            }
        } catch (Throwable err) { throw uncheck(err); }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException uncheck(Throwable throwable) throws T {
        throw (T) throwable;
    }

	// the names under which callers decode their strings
	public static String B(Object encoded) { return decodeString(encoded); }
	public static String decode(Object encoded) { return decodeString(encoded); }
}
