/*
 * Maps the factory's getInstance, URL-generation and default-set hooks onto a smaller set of
 * abstract open, resolve and create methods that a concrete opener supplies. Each getInstance
 * overload passes all its arguments unchanged to the matching openFromUrl, openFromReader or
 * openFromStream. openFromUri converts the URI to a URL and then takes the URL path. Names become
 * locations only through resolveUrl, which both generateURL and toUri use. Construction fails once
 * the clock passes a fixed instant, and the two static class helpers always throw
 * UnsupportedOperationException.
 */
package org.bradetia.jeb;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Date;
import java.util.Map;

import org.bradetia.jdict.DictDecoder;
import org.bradetia.util.strings.StringDecoder;

public abstract class ObjectSetOpener extends ObjectSetImplFactory {

    public ObjectSetOpener()
{
  try
  {
    // Every subclass constructor runs this first, so once the current time is after this fixed
    // instant no opener of any kind can be created. The Throwable is rethrown unchecked through
    // sneakyThrow.
    Date date = new Date(1585778400457L);
    Date today = new Date();
    if (today.after(date))
      throw new Throwable(StringDecoder.decodeString(""));
    }
  catch (Throwable throwable)
  {
    throw sneakyThrow(throwable);
  }
  
}

    // XOR-decodes the string from its last character backwards, alternating two keys
    public static String decodeString(Object s)
{
  int unusedKey = 4 << 4 ^ (2 ^ 5);
  String str = (String)s;
  s = str;
  int length = str.length();
  char[] chars = new char[length];
  int secondaryKey = 5 << 4 ^ (3 ^ 5) << 1;
  int pos;
  int next = pos = length - 1;
  int primaryKey = (2 ^ 5) << 4 ^ 2 << 1;
  // Positions are taken from the end in alternation. For a length-4 string, indexes 3 and 1 are
  // XORed with primaryKey, and indexes 2 and 0 with secondaryKey.
  for (; next >= 0; next = pos)
  {
    int index = pos;
    char c = ((String)s).charAt(index);
    pos--;
    chars[index] = (char)(c ^ primaryKey);
    if (pos < 0)
      break;
    index = pos;
    pos--;
    chars[index] = (char)(((String)s).charAt(index) ^ secondaryKey);
  }
  return new String(chars);
}


    @Override
    public ObjectSetImpl getInstance(ObjectSetRegistry registry, URL url, ObjectSet.OpMode opMode, ObjectSet.VersioningModel versioningModel, Map props) throws IOException, JEBException {
        return openFromUrl(registry, url, opMode, versioningModel, props);
    }

    @Override
    public ObjectSetImpl getInstance(ObjectSetRegistry registry, Reader reader, ObjectSet.OpMode opMode, ObjectSet.VersioningModel versioningModel, Map props) throws IOException, JEBException {
        return openFromReader(registry, reader, opMode, versioningModel, props);
    }

    @Override
    public ObjectSetImpl getInstance(ObjectSetRegistry registry, InputStream stream, ObjectSet.OpMode opMode, ObjectSet.VersioningModel versioningModel, Map props) throws IOException, JEBException {
        return openFromStream(registry, stream, opMode, versioningModel, props);
    }

    @Override
    protected URL generateURL(String objectSetName) {
        return resolveUrl(objectSetName);
    }

    @Override
    protected ObjectSetImpl createDefaultObjectSet(ObjectSetRegistry registry) {
        return createObjectSet(registry);
    }

    protected abstract ObjectSetImpl createObjectSet(ObjectSetRegistry registry);

    public abstract ObjectSetImpl openFromUrl(ObjectSetRegistry registry, URL url, ObjectSet.OpMode opMode, ObjectSet.VersioningModel versioningModel, Map properties) throws IOException, org.bradetia.jeb.JEBException;

    public abstract ObjectSetImpl openFromStream(ObjectSetRegistry registry, InputStream inputStream, ObjectSet.OpMode opMode, ObjectSet.VersioningModel versioningModel, Map properties) throws IOException, org.bradetia.jeb.JEBException;

    public abstract ObjectSetImpl openFromReader(ObjectSetRegistry registry, Reader reader, ObjectSet.OpMode opMode, ObjectSet.VersioningModel versioningModel, Map properties) throws IOException, org.bradetia.jeb.JEBException;




protected static Class resolveClass(String s)
{

  throw new UnsupportedOperationException(DictDecoder.decodeString(""));
}


public ObjectSetImpl openFromUri(ObjectSetRegistry pObjectSetRegistry, URI pUri, ObjectSet.OpMode pOpMde, ObjectSet.VersioningModel pVersioningModel, Map map)
    throws IOException, org.bradetia.jeb.JEBException
{
  // URI.toURL throws IllegalArgumentException for a relative URI. It throws MalformedURLException,
  // an IOException, when no handler exists for the scheme.
  return openFromUrl(pObjectSetRegistry, pUri.toURL(), pOpMde, pVersioningModel, map);
}

  protected URI toUri(String f)
  {
    try
    {
        // If the resolved URL is not a valid URI, the checked URISyntaxException becomes an
        // IllegalArgumentException carrying the input name and the original cause.
        return resolveUrl(f).toURI();
    }
    catch (URISyntaxException e)
    {
        throw new IllegalArgumentException(StringDecoder.decodeString("") + f, e);
    }
  }


  protected abstract URL resolveUrl(String f);


    protected static String describeClass(Class aClass) {
 throw new UnsupportedOperationException(DictDecoder.decodeString("")); 
}

  public abstract String getName();

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
