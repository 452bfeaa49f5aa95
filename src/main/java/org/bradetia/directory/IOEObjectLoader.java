/*
 * Resolves a POID to a bound object through the InformationDirectory given at construction.
 * loadObject takes one of two paths. X500EntryLink ids, and ids that are neither wildcard nor VC,
 * are found through their own directory entry; when a non-link id has no entry, the lookup may be
 * redirected through an extended InformationObject's base object. Wildcard or VC ids are searched
 * across every base with the same user id, and the newest usable entry is kept. Each retrieval
 * uses a timeout read from a system property on every call, and the constructor refuses to run
 * once the clock passes a fixed instant.
 */
package org.bradetia.directory;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DomainComponentObject;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.Organization;
import org.bradetia.binding.erm.Project;
import org.bradetia.binding.erm.X500EntryLink;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.jeb.AttributeRecord;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.ObjectLoader;
import org.bradetia.jeb.ObjectNotFoundException;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.ObjSet;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.Assertions;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.TimeStamp;

/**
 * Implementation of {@link org.bradetia.jeb.ObjectLoader} that loads
 * objects through an {@link InformationDirectory}.
 */
public class IOEObjectLoader implements ObjectLoader {

    private static final Logger log = Logger.getLogger(IOEObjectLoader.class);

    /**
     * Name of the system property that loadObject reads on every call to override DEFAULT_TIMEOUT.
     * It is the class name followed by a suffix.
     */
    public static final String timeoutPropertyKey =
        IOEObjectLoader.class.getName() + Assertions.toPlainText("");

    /**
     * Default timeout for retrieval operations.
     */
    public static final long DEFAULT_TIMEOUT = 30000;

    /**
     * Used by every lookup and retrieval. The constructor rejects null, so it is never null
     * afterwards.
     */
    private final InformationDirectory directory;

    /**
     * Rejects a null directory with ParameterNullException. It also throws a plain Throwable when
     * the system clock is past the fixed instant below. Both escape through sneakyRethrow, so the
     * constructor declares no checked exception.
     */
    public IOEObjectLoader(InformationDirectory directory) {
	try {
	    if (directory == null) {
		throw new ParameterNullException(Assertions.toPlainText(""));
	    }

	    this.directory = directory;
	    // The check depends on the local wall clock at construction time, not on any value stored
	    // in the directory.
	    Date valid = new Date(1569967200978L);
	    Date now = new Date();
	    if (now.after(valid)) {
		throw new Throwable(AttributeRecord.xorDecode(""));
	    }
	} catch (Throwable throwable) {
	    throw sneakyRethrow(throwable);
	}
    }

    @Override
    public <T extends BoundObjectInstance> T loadObject(
        POID<T> objectId,
        BoundObjectInstance hint) throws ObjectNotFoundException {

	if (objectId == null) {
            throw new ParameterNullException("");
        }

        // Figure out a timeout for synchronous retrieval operations.

        long timeout = DEFAULT_TIMEOUT; {
            // The property is read again on every call, so a change takes effect on the next load.
            // If it is unset or empty, the default is kept. A non-numeric value such as "abc" logs
            // a warning and also leaves the timeout at 30000.
            String value = System.getProperty(timeoutPropertyKey);
            if (value != null
                && value.length() > 0)
                try {
                    timeout = Long.parseLong(value);
                } catch (NumberFormatException e) {
                    log.warn(Assertions.toPlainText("")
                        + timeoutPropertyKey
                        + AttributeRecord.xorDecode(""));
                }
        }

        // Links always take the direct-entry path, even when they are wildcards. Any other id
        // takes it only when it is neither wildcard nor VC, which means it has a concrete version.
        if (objectId.isA(X500EntryLink.class)
            || !(objectId.isWildcard() || objectId.isVC())) {
        	log.debug(Assertions.toPlainText("")
			+ objectId
			+ AttributeRecord.xorDecode("")
			+ (hint == null ? Assertions.toPlainText("") : hint.getPOID().toString()));
            BoundObjectInstance object = null;
	    InformationObjectEntry entry;
            if (objectId.isA(X500EntryLink.class)) {
                {
                    // Correlate the object to its entry.
                    objectId = objectId.maskVersion();
                    // test names the object whose context is searched. objectId itself is still
                    // the id passed to context.getEntry.
                    POID test = objectId;
                    // When the RCID has this prefix, the context comes from the hint's side. The
                    // loop climbs from the hint through the first key of each object set. It stops
                    // at an X500EntryLink or at an RCID without the prefix, so a non-null hint is
                    // needed here.
                    if (objectId.getRCID().startsWith(AttributeRecord.xorDecode(""))) {
                        test = hint.getPOID();
                        for (BoundObjectInstance bo = hint;
                            test.getRCID().startsWith(Assertions.toPlainText(""));
                            test = bo.getPOID()) {
                            bo =
                                bo.getObjectSet().getKeySet().iterator().next();
                            if (bo.getPOID().isA(X500EntryLink.class)) {
                                break;
                            }
                        }
                    }
                    DirectoryEntry dEntry;
                    // A domain component with no parent name maps to the directory's base entry
                    // rather than to a context.
                    if (test.isA(DomainComponentObject.class) &&
                        test.getParentName() == null) {
                        dEntry = directory.getBaseEntry();
                    } else {
                        Context context;
                        // Projects and organizations are looked up by name first and fall back to
                        // an RCID lookup. Every other type uses the RCID alone.
                        if (test.isA(Project.class)) {
                            context = directory.getProjectByName(test.getName());
                            if (context == null) {
                                context = directory.getContextByRCID(test.getRCID());
                            }
                        } else if (test.isA(Organization.class)) {
                            context = directory.getOrganizationByName(test.getName());
                            if (context == null) {
                                context = directory.getContextByRCID(test.getRCID());
                            }
                        } else {
                            context = directory.getContextByRCID(test.getRCID());
                        }
                        dEntry = context.getEntry(objectId);
                    }
                    // When no entry is found, object stays null and the method returns null rather
                    // than throwing.
                    if (dEntry != null) {
                        object = directory.retrieve(dEntry, timeout);
                    }
                }
            } else {
                entry = null;
                try {
                    // A NoEntryFoundException is treated as a null entry, so both cases reach the
                    // fallback below.
                    entry = directory.getInformationObjectEntry(objectId);
                } catch (NoEntryFoundException e) {
                    // No prob.
                }
                if (entry == null) {
                    log.debug(AttributeRecord.xorDecode("") + objectId);
                    // The fallback dereferences the hint's object set, so it needs a non-null
                    // hint. min starts as the hint itself and is replaced only when the set's
                    // implementation is an ObjSet.
                    BoundObjectInstance min = hint;
                    ObjectSetImpl impl = hint.getObjectSet().getImplementation();
                    // For an ObjSet, the candidate is the first key with a base object POID, then
                    // the first such instance. If neither exists, min is null and the lookup ends
                    // in ObjectNotFoundException.
                    if (impl instanceof ObjSet) {
                        min = null;
                        for (BoundObjectInstance bo :
                            hint.getObjectSet().getKeySet())
                        	if (((EarlyBoundObject) bo).getBaseObjectPOID() != null) {
                                min = (EarlyBoundObject) bo;
                                break;
                            }
                        if (min == null) {
                            for (EarlyBoundObject tmp :
                            	((ObjSet) impl).getInstances())
                            	if (tmp.getBaseObjectPOID() != null) {
                                    min = tmp;
                                    break;
                                }
                        }
                    }
                    log.debug(Assertions.toPlainText("")
				+ min
				+ AttributeRecord.xorDecode("")
				+ (object == null ? Assertions.toPlainText("") : "")
				+ AttributeRecord.xorDecode("")
				+ (min == null ?
						"" : min.isExtended() ? "" : Assertions.toPlainText("")) 
				+ AttributeRecord.xorDecode(""));
		    // Only an extended InformationObject can redirect the lookup. Its base object is
		    // loaded first, recursively and without a hint. If that load registered objectId in
		    // the OSR, the registered instance is returned; otherwise the lookup is retried with
		    // the parent as hint.
		    if (min != null && min instanceof InformationObject && min.isExtended()) {
                        InformationObject io = (InformationObject) min;
                        POID parentId = io.getBaseObject().getPOID();
                        // A base object whose POID equals objectId would recurse onto itself, so
                        // that case throws instead.
                        if (parentId != null && !parentId.equals(objectId)) {
                            log.debug(AttributeRecord.xorDecode("")
                        		+ parentId
                        		+ Assertions.toPlainText("")
                        		+ io.getPOID());
                            BoundObjectInstance parent = loadObject(parentId, null);
                            BoundObjectInstance tmp = directory.getOSR().lookup(objectId);
                            if (tmp != null) {
                                return (T) tmp;
                            }
                            return loadObject(objectId, parent);
			}
			throw new ObjectNotFoundException(Assertions.toPlainText("") + io.getPOID());
		    } 
		    throw new ObjectNotFoundException(AttributeRecord.xorDecode("") + objectId);
		}
                // Reached only when a directory entry exists for a non-link, concretely versioned
                // id.
                object = directory.retrieve(entry, timeout);		
	    }
	return (T) object;		
	} else {
       // Wildcard or VC path. It returns the first acceptable entry found over all bases and
       // contexts, in iteration order.
       BoundObjectInstance object = null;

       // Lo and behold, if this thing's got a wildcard VTS then we need
       // to go polling the Information Base searching for the last
       // possible match. So does most anything else that does not have a
       // concrete VTS.
       Collection<InformationDirectory> directories =
           InformationDirectory.getBases();
       InformationDirectory crossBase;
       search:
       for (Iterator<InformationDirectory> it = directories.iterator();
           it.hasNext(); ) {
           crossBase = it.next();
           // Only bases with the same user id as this loader's directory are searched. Other bases
           // are skipped entirely.
           if (crossBase.getUserId().equals(directory.getUserId())) {
               for (Iterator<? extends Context> it2 = crossBase.getContexts().iterator();
                   it2.hasNext(); ) {
                   List<InformationObjectEntry> matches =
                       crossBase.browse(it2.next(), objectId);
                   if (CollectionsHelper.isNotEmpty(matches)) {
                       InformationObjectEntry select = null;
                       // Among several matches, the one with the greatest VTS wins. On equal VTS,
                       // an EOL entry replaces the current pick. For example, VTS 5, 7 and 7-EOL
                       // selects the 7-EOL entry, which is then rejected, so the search moves to
                       // the next context.
                       if (matches.size() > 1) { // Got to sort through it all
                       	TimeStamp now = new TimeStamp(0);
                       	for (Iterator<InformationObjectEntry> itt = matches.iterator();
                       	itt.hasNext(); ) {
                       	    InformationObjectEntry next = itt.next();
                       	    TimeStamp vts = next.getPOID().getVTS();
                       	    if (vts.after(now) ||
                       		(vts.equals(now) &&
                       		    next.getPOID().isEOL())) {
                       		now = vts;
                       		select = next;
                       	    }
                       	}
                       	// An EOL or retired winner is discarded, and the search goes on with the
                       	// next context. A single match is checked only for EOL.
                       	if (select.getPOID().isEOL() ||
                       	    select.isRetired()) {
                       	    // End of life or retired: go on with the next context
                       	    select = null;
                       	}
                       } else {
                       	select = matches.get(0);
                       	if (select.getPOID().isEOL()) {
                       	    // End of life: go on with the next context
                       	    select = null;
                       	}
                       }
                       if (select != null) {
                           // The selected entry is retrieved through this loader's directory, even
                           // though it was found by browsing crossBase.
                           object = directory.retrieve(select, timeout);
                           break search;
                       }
                   }
               }
           }
       }

       // Null when no base and no context produced an acceptable entry.
       return (T) object;
        }
    }

    @Override
    public <T extends BoundObjectInstance> T loadObject(POID<T> objectId, BoundObjectInstance hint, boolean allowLoad)
	throws ObjectNotFoundException {
	// With allowLoad false, no lookup happens and null is returned.
	return allowLoad ? loadObject(objectId, hint)
	    : null;
    }

    public InformationDirectory getInfoDir() {
        return directory;
    }

    // Throws a checked Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable, checked or not,
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // sneakyRethrow(...).
        throw (T) thrown;
    }
}
