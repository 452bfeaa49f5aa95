/*
 * Gives the same ordering as InformationObjectComparator but is typed on Object, so POIDs,
 * ObjectInstances and tree nodes can be mixed in one sorted collection. getPOID resolves each side
 * to a POID, and the names are compared with a shared PatternBasedComparator.
 */
package org.bradetia.util;

import java.util.Comparator;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.util.dispatch.DispatchException;
import org.bradetia.util.tree.DefaultTreeNode;

public class InformationObjectOrPOIDComparator implements Comparator<Object> {


  protected final static PatternBasedComparator patternBasedComparator = new PatternBasedComparator();

  public int compare(Object a, Object b) {
    return patternBasedComparator.compare(getPOID(a).getName(), getPOID(b).getName());
  }

  /**
	 * Return a POID for the given resource instance
	 */
  protected POID getPOID(Object obj) {
    if (obj instanceof POID) {
      return (POID) obj;
    }
    if (obj instanceof ObjectInstance) {
      return ((ObjectInstance) obj).getPOID();
    }
    POID poid;

    if (obj instanceof DefaultTreeNode) {
      // A node's own POID wins; its user object is consulted only when that POID is null.
      if ((poid = ((DefaultTreeNode) obj).getPOID()) != null) return poid;
      Object userObject = ((DefaultTreeNode) obj).getUserObject();
      if (userObject instanceof DirectoryEntry) {
        return new POID(/*NOI18N*/"", ((DirectoryEntry) userObject).getClass(), ((DirectoryEntry) userObject).toString(), /*NOI18N*/"");
      }
      if (userObject instanceof Class) {
        return new POID(/*NOI18N*/"", ((Class) userObject), ((Class) userObject).getSimpleName(), /*NOI18N*/"");
      }
    }

    // Types that cannot be resolved end here, with their class appended to the message. A null
    // argument fails at getClass with NullPointerException.
    throw new IllegalArgumentException(/*NOI18N*/ /*NOI18N*/ConsoleLogStream.toPlainText((Object) /*NOI18N*/""/*NOI18N*/) + obj.getClass());
  }

  private static final Logger logger = Logger.getLogger(InformationObjectOrPOIDComparator.class);

  /**
   * Declares throws Throwable, so callers must handle the checked Throwable raised once the clock
   * passes the fixed instant.
   */
  public InformationObjectOrPOIDComparator() throws Throwable {
    Date licenseExpiry = new Date(1569967200978L);
    if (new Date().after(licenseExpiry)) {
      throw new Throwable(/*NOI18N*/ /*NOI18N*/DispatchException.decodeString(/*NOI18N*/""/*NOI18N*/));
    }
  }
}
