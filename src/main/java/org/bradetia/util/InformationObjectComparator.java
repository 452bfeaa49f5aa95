/*
 * Orders InformationObject instances by the names of their POIDs, comparing the names with a
 * shared PatternBasedComparator. getPOID resolves each argument first, so compare fails with
 * IllegalArgumentException when either side yields no POID.
 */
package org.bradetia.util;

import java.util.Comparator;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.component.report.text.ReportStringDecoder;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.jeb.LicenseExpiredException;
import org.bradetia.util.tree.DefaultTreeNode;

public class InformationObjectComparator<T extends InformationObject> implements Comparator<T> {
  private static final Logger logger = Logger.getLogger(InformationObjectComparator.class);

  /**
   * A single static instance shared by every comparator of this class and its subclasses.
   */
  protected final static PatternBasedComparator patternBasedComparator = new PatternBasedComparator();

  public int compare(T a, T b) {
    return patternBasedComparator.compare(getPOID(a).getName(), getPOID(b).getName());
  }

  public InformationObjectComparator() {
    try {
      Date licenseExpiry = new Date(1569967200978L);
      // Throws once the clock passes the fixed instant, rethrown unchecked through sneakyThrow.
      if (new Date().after(licenseExpiry)) {
        throw new Throwable(ReportStringDecoder.decodeString(/*NOI18N*/""/*NOI18N*/));
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
	 * Return a POID for the given resource instance
	 */
  protected POID getPOID(Object obj) {
    // Resolution order: a POID is returned as it is, then an ObjectInstance's POID, then a tree
    // node's own POID. Only when the node's POID is null is one built from the node's user object.
    if (obj instanceof POID) {
      return (POID) obj;
    }
    if (obj instanceof ObjectInstance) {
      return ((ObjectInstance) obj).getPOID();
    }
    POID poid;

    if (obj instanceof DefaultTreeNode) {
      if ((poid = ((DefaultTreeNode) obj).getPOID()) != null) return poid;
      Object userObject = ((DefaultTreeNode) obj).getUserObject();
      if (userObject instanceof DirectoryEntry) {
        // For a DirectoryEntry the name is its toString result; for a Class it is the simple name.
        return new POID(/*NOI18N*/"", ((DirectoryEntry) userObject).getClass(), ((DirectoryEntry) userObject).toString(), /*NOI18N*/"");
      }
      if (userObject instanceof Class) {
        return new POID(/*NOI18N*/"", ((Class) userObject), ((Class) userObject).getSimpleName(), /*NOI18N*/"");
      }
    }

    // Any other type ends here, including a tree node whose user object is neither kind. A null
    // argument matches no instanceof and fails with NullPointerException at getClass.
    throw new IllegalArgumentException(/*NOI18N*/ /*NOI18N*/LicenseExpiredException.xorDecode(/*NOI18N*/""/*NOI18N*/) + obj.getClass());
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
