/*
 * Binds an image reference object to its object container and adds one attribute, "metaData", to
 * what DocumentReferenceTGEBImpl provides. Each constructor passes its arguments to the matching
 * superclass constructor and then compares the system clock with a fixed instant. Once the clock
 * is past that instant, construction ends by rethrowing a Throwable. The three setMetaData
 * overloads take an object, a POID, or a POID plus path. Each one either routes the value through
 * setGenericAttribute when the object is a proxy or writes the field directly. Reflective writes
 * go through assignToField, which refuses changes once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ImageMetaData;
import org.bradetia.binding.erm.ImageReference;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.json.CookieList;

public class ImageReferenceTGEBImpl extends DocumentReferenceTGEBImpl implements ImageReference {

  /**
   * Holds the metadata only for non-proxy instances; in proxy mode the setters leave this field
   * alone and store through setGenericAttribute instead.
   */
  protected org.bradetia.binding.erm.ImageMetaData metaData;

  /**
   * Passes a field name, the class to build generically, a URI and a path to the superclass; this
   * class adds nothing of its own here beyond the clock check.
   */
  protected ImageReferenceTGEBImpl(ObjectSetImpl objectContainer, String fieldName, Class genericConstructorSignature, String uri, String path) {
    super(objectContainer, fieldName, genericConstructorSignature, uri, path);
    try {
      // The epoch-millisecond literal fixes one instant; each time a constructor runs, it is
      // compared with a fresh Date read from the current clock.
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        // A Throwable is thrown here and caught just below, only so that sneakyThrow can rethrow
        // that same object unwrapped.
        throw new Throwable(CookieList.B(""));
      }
    } catch (Throwable thrown) {
      // sneakyThrow never returns normally; the throw keyword only tells the compiler that this
      // path ends here.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Fixes the generic class to ImageReference and identifies the object by its POID.
   */
  public ImageReferenceTGEBImpl(ObjectSetImpl objectContainer, POID accessor) {
    super(objectContainer, ImageReference.class, accessor);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  protected void assignToField(Field declaredField, Object value) throws IllegalAccessException {

    // A committed object cannot be changed through this path; the message joins two decoded text
    // fragments around the field name and the object id, and the field keeps its old value.
    if (isCommitted()) {
      throw new ObjectCommittedException(new StringBuilder()
          .insert(0, CookieList.B(""))
          .append(declaredField.getName()).append(ObjectNotLoadedException.decode("")).append(getObjId()).toString());
    }
    // Field.set writes the value reflectively onto this instance; an IllegalAccessException
    // propagates to the caller as the method declares.
    declaredField.set(this, value);
  }

  @Override
  public ImageMetaData getMetaData() {
    // Proxy and non-proxy objects both read through getGenericAttribute, which looks up the same
    // name "metaData" that the setters and the field use.
    return getGenericAttribute(ImageMetaData.class, "metaData");
  }

  /**
   * Same as the ObjectSetImpl overload above, but it accepts the wider ObjectSet container type.
   */
  protected ImageReferenceTGEBImpl(ObjectSet objectContainer, String fieldName, Class genericConstructorSignature, String uri, String path) {
    super(objectContainer, fieldName, genericConstructorSignature, uri, path);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(CookieList.B(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void setMetaData(POID attributeValue, String path) {
    // A proxy does not keep the value in its own field, so the resolved reference goes to
    // setGenericAttribute instead.
    if (isProxy()) {
      // resolveRefPath turns the POID plus path into an object, and the result is cast to
      // ImageMetaData; an object of another type fails here with ClassCastException.
      setGenericAttribute(ImageMetaData.class, "metaData", (ImageMetaData) resolveRefPath("metaData", attributeValue, path));
    }
    else metaData = (ImageMetaData) resolveRefPath("metaData", attributeValue, path);
  }

  public ImageReferenceTGEBImpl(ObjectSet objectContainer, POID accessor, String path) {
    super(objectContainer, ImageReference.class, accessor, path);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected ImageReferenceTGEBImpl(ObjectSetImpl objectContainer, Class genericConstructorSignature, POID accessor, String fieldName) {
    super(objectContainer, genericConstructorSignature, accessor, fieldName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(CookieList.B(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected ImageReferenceTGEBImpl(ObjectSet objectContainer, Class genericConstructorSignature, String fieldName) {
    super(objectContainer, genericConstructorSignature, fieldName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ImageReferenceTGEBImpl(ObjectSet objectContainer, POID accessor) {
    super(objectContainer, ImageReference.class, accessor);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(CookieList.B(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ImageReferenceTGEBImpl(ObjectSet objectContainer, String fieldName, org.bradetia.binding.erm.ImageReference sourceObject, String fieldFilter, boolean continueTraverse) {
    // Builds this object from a source ImageReference and passes on a field filter and a flag that
    // tells whether traversal continues.
    super(objectContainer, fieldName, sourceObject, fieldFilter, continueTraverse);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ImageReferenceTGEBImpl(ObjectSet objectContainer, ImageReference sourceObject, boolean continueTraverse) {
    super(objectContainer, sourceObject, continueTraverse);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(CookieList.B(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void setMetaData(POID<? extends ImageMetaData> attributeValue) {
    if (isProxy()) {
      // Uses the same proxy split as the path overload, but resolves the POID alone through
      // resolvePOID.
      setGenericAttribute(ImageMetaData.class, "metaData", (ImageMetaData) resolvePOID("metaData", attributeValue));
    }
    else metaData = (ImageMetaData) resolvePOID("metaData", attributeValue);
  }

  public ImageReferenceTGEBImpl(ObjectSetImpl objectContainer, POID accessor, String path) {
    super(objectContainer, ImageReference.class, accessor, path);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected ImageReferenceTGEBImpl(ObjectSetImpl objectContainer, Class genericConstructorSignature, String fieldName) {
    super(objectContainer, genericConstructorSignature, fieldName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(CookieList.B(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected ImageReferenceTGEBImpl(ObjectSetImpl objectContainer, Class genericConstructorSignature, POID accessor) {
    super(objectContainer, genericConstructorSignature, accessor);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected ImageReferenceTGEBImpl(ObjectSet objectContainer, Class genericConstructorSignature, POID accessor, String fieldName) {
    super(objectContainer, genericConstructorSignature, accessor, fieldName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(CookieList.B(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ImageReferenceTGEBImpl(ObjectSet objectContainer, String fieldName, String uri, String path) {
    super(objectContainer, fieldName, ImageReference.class, uri, path);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ImageReferenceTGEBImpl(ObjectSet objectContainer, String fieldName) {
    super(objectContainer, ImageReference.class, fieldName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(CookieList.B(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void setMetaData(ImageMetaData attributeValue) {
    if (isProxy()) {
      // The value is stored as given, with no resolution step, so a null clears the attribute.
      setGenericAttribute(ImageMetaData.class, "metaData", attributeValue);
    }
    else metaData = attributeValue;
  }

  @Override
  protected Object readFromField(Field declaredField) throws IllegalAccessException {
    // Reads the field reflectively and, unlike assignToField, applies no committed check.
    return declaredField.get(this);
  }

  public ImageReferenceTGEBImpl(ObjectSetImpl objectContainer, String fieldName) {
    super(objectContainer, ImageReference.class, fieldName);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ImageReferenceTGEBImpl(ObjectSetImpl objectContainer, String fieldName, String uri, String path) {
    super(objectContainer, fieldName, ImageReference.class, uri, path);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(CookieList.B(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected ImageReferenceTGEBImpl(ObjectSet objectContainer, Class genericConstructorSignature, POID accessor) {
    super(objectContainer, genericConstructorSignature, accessor);
    try {
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ObjectNotLoadedException.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased at runtime, so the original Throwable, checked or not,
    // leaves the method without needing a throws clause at any caller.
    throw (T) thrown;
  }

}
