/*
 * Searches the directory with a search expression across the currently open project and
 * organization connections and stores the distinct matching POIDs as the task result. Settings
 * arrive through the constructors, the setters, or setInputParameter by index. execute then picks
 * connections from the ConnectionManager, searches each available context, and merges the hits
 * into one set. With checkLatest set, the search goes through DirectoryUtilities.findLastVersions,
 * which is also the only place checkEOL is used.
 */
package org.bradetia.directory.tasks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.directory.ConnectionDescriptor;
import org.bradetia.directory.ConnectionManager;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryUtilities;
import org.bradetia.framework.logic.FrameworkTask;
import org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D;
import org.bradetia.util.rmi.LicenseException;

public class FindObjectsTask extends FrameworkTask<Enum,Set<POID>> {
    private static final Logger logger = Logger.getLogger(FindObjectsTask.class);
    private String searchExpr;
    private boolean checkEOL;
    private boolean checkLatest;

    public void setSearchExpr(String searchExpr) {
        this.searchExpr = searchExpr;
    }

    public void setCheckLatest(boolean checkLatest) {
        this.checkLatest = checkLatest;
    }

    @Override
    public void setInputParameter(int idx, Object value) {
        // Indexes 0, 1 and 2 map to searchExpr, checkLatest and checkEOL; any other index throws
        // IllegalArgumentException naming the index and this task's name. A null value at index 1
        // or 2 fails unboxing with NullPointerException.
        switch (idx) {
            default:
                throw new IllegalArgumentException(RLineSegment2D.decrypt("") + idx + LicenseException.decrypt("") + getName());
            case 0:
                setSearchExpr((String) value);
                return;
            case 1:
                setCheckLatest((Boolean) value);
                return;
            case 2:
                setCheckEOL((Boolean) value);
                return;
        }
    }

    public String getSearchExpr() {
        return searchExpr;
    }

    public boolean isCheckLatest() {
        return checkLatest;
    }

    public boolean isCheckEOL() {
        return checkEOL;
    }

    public FindObjectsTask(String searchExpr, boolean checkLatest, boolean checkEOL) {
        setSearchExpr(searchExpr);
        setCheckLatest(checkLatest);
        setCheckEOL(checkEOL);
        { final Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) { throw sneakyThrow(new Throwable(RLineSegment2D.decrypt(""))); } }
    }

    public void setCheckEOL(boolean checkEOL) {
        this.checkEOL = checkEOL;
    }

    public FindObjectsTask(boolean... flags) {
        // The flags go to the FrameworkTask constructor, and the fields keep their defaults of
        // null and false until they are set.
        super(flags);
        { final Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) { throw sneakyThrow(new Throwable(LicenseException.decrypt(""))); } }
    }

    @Override
    protected void execute() throws Throwable {
        ConnectionDescriptor project = null;
        ConnectionDescriptor organization = null;
        // When several descriptors qualify, the last one in iteration order wins for each role. A
        // descriptor with a current project is never taken as the organization, even if it also
        // has a current organization.
        for (ConnectionDescriptor entry : ConnectionManager.getInstance().getConnectionDescriptors()) {
            if (entry.getCurrentProject() != null) {
                project = entry;
            } else if (entry.getCurrentOrganization() != null) {
                organization = entry;
            }
        }
        // At least one of the two connections must be found, otherwise execute throws
        // IllegalStateException before any search.
        if (project == null && organization == null) {
            throw new IllegalStateException(RLineSegment2D.decrypt(""));
        }
        // A chosen descriptor whose current context is null is skipped rather than searched.
        DirectoryEntry projectDirectoryEntry = (project == null) ? null : project.getCurrentContext();
        List<POID> result = new ArrayList<POID>();
        if (projectDirectoryEntry != null) {
            result.addAll(isCheckLatest()
                ? DirectoryUtilities.findLastVersions(projectDirectoryEntry, getSearchExpr(), isCheckEOL())
                : projectDirectoryEntry.searchPOID(getSearchExpr()));
        }
        DirectoryEntry organizationDirectoryEntry = (organization == null) ? null : organization.getCurrentContext();
        if (organizationDirectoryEntry != null) {
            result.addAll(isCheckLatest()
                ? DirectoryUtilities.findLastVersions(organizationDirectoryEntry, getSearchExpr(), isCheckEOL())
                : organizationDirectoryEntry.searchPOID(getSearchExpr()));
        }
        // Copying into a HashSet drops any POID found in both the project and the organization
        // context.
        setResult(new HashSet<POID>(result));
    }

    // Rethrows the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
