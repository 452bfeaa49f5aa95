/*
 * Settles pending transactions, then closes every database connection and object manager while
 * keeping enough of each connection to reopen it later. save() first resolves dirty transactions
 * through handleAllDirtyTxManagers, which takes its answer from the optional listener and applies
 * it through handlePendingTx. It then snapshots each connection descriptor with saveCD, sorts the
 * snapshots by connection mode, removes the descriptors and closes the object managers. restore()
 * replays the snapshots in that order through ConnectionManager.createConnection and empties the
 * list, so a save() followed by restore() reopens the same set of connections.
 */
package org.bradetia.db;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.directory.ConnectionDescriptor;
import org.bradetia.directory.ConnectionManager;
import org.bradetia.directory.ConnectionMode;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.Product;
import org.bradetia.objects.ObjectManager;
import org.bradetia.util.Assertions;

public class DatabaseStateSaver
{

    private static final Logger log = Logger.getLogger(DatabaseStateSaver.class);

    public ApproveCommitsListener getApproveCommitsListener()
    {
        return approveCommitsListener;
    }

    public void setApproveCommitsListener(final ApproveCommitsListener approveCommitsListener)
    {
        this.approveCommitsListener = approveCommitsListener;
    }

    /**
     * May be null, in which case save() commits all pending changes without asking.
     */
    private ApproveCommitsListener approveCommitsListener;
    /**
     * save() appends to this list and restore() clears it once the connections are reopened.
     */
    private final List<DBCDState> savedState;

    public DatabaseStateSaver()
    {
        super();
        this.savedState = new ArrayList<>();
    }

    public synchronized void save()
    {
        // Runs while connections are still open, so commit or rollback can reach the database.
        // With no listener, pending changes are committed. A CANCEL answer leaves transactions
        // untouched and nothing is closed.
        if (!handleAllDirtyTxManagers(getApproveCommitsListener()))
        {
            return;
        }
        ConnectionManager cm = ConnectionManager.getInstance();
        // Every descriptor is captured before any is removed, so the snapshots reflect the full
        // set of connections.
        for (ConnectionDescriptor cd : cm.getConnectionDescriptors())
        {
            final DBCDState savedCD = saveCD(cd);
            savedState.add(savedCD);
        }
        // safe order to restore connections is by mode
        Collections.sort(savedState, new Comparator<DBCDState>()
        {
            @Override
            public int compare(final DBCDState o1, final DBCDState o2)
            {
                // Priorities lie between 0 and 400, so the subtraction cannot overflow. Lower
                // values sort first. For example, PRODUCT_MODE against ENTERPRISE_MODE gives 300 -
                // 0 = 300, so the enterprise connection is restored before the product one.
                return getPriority(o1.connectionMode) - getPriority(o2.connectionMode);
            }

            private int getPriority(final ConnectionMode mode)
            {
                switch (mode)
                {
                    case ENTERPRISE_MODE: return 0;
                    case ENTERPRISE_ORGANIZATION_MODE:
                    case ORGANIZATION_MODE: return 100;
                    case ENTERPRISE_PROJECT_MODE:
                    case PROJECT_MODE: return 200;
                    case ENTERPRISE_PROJECT_PRODUCT_MODE:
                    case PROJECT_OR_PRODUCT_MODE:
                    case PRODUCT_MODE: return 300;
                    case MULTI_CONTEXT:
                    case MULTI_ORGANIZATION_CONTEXT:
                    case MULTI_PROJECT_CONTEXT: return 400;
                }
                // An unlisted mode ends save() here, after the snapshots were added but before any
                // descriptor is removed.
                throw new AssertionError();
            }
        });
        for (ConnectionDescriptor cd : cm.getConnectionDescriptors())
        {
            // Each descriptor is removed with its connection closed; the object managers are
            // closed only afterwards.
            cm.removeConnectionDescriptor(cd, true/*close*/);
        }
        for (ObjectManager om : ObjectManager.getAllOpenInstances())
        {
            // Managers that are already closed are skipped, so close() is called once per open
            // manager.
            if (!om.isClosed())
            {
                om.close();
            }
        }
        // Checks that no database base remains registered for the current registry once everything
        // is closed.
        Assertions.isTrue(
            "still active database connection found",
            InformationDirectory.getBases(InformationServer.currentRegistryId()).isEmpty());
    }

    public synchronized void restore()
    {
        for (DBCDState savedCD : savedState)
        {
            // A connection saved without a context or product is reopened with a null name for it.
            final String contextName = savedCD.contextPOID == null ? null : savedCD.contextPOID.getName();
            final String productName = savedCD.productPOID == null ? null : savedCD.productPOID.getName();
            ConnectionManager.getInstance().createConnection(
                savedCD.serverURI, savedCD.userId, savedCD.pw, savedCD.connectionMode, contextName, productName);
        }
        // Clearing the list means a second restore() reopens nothing and the next save() starts
        // from an empty list.
        savedState.clear();
    }

    /**
     * Holds what restore() needs to call createConnection again. The password array is kept as the
     * same reference that saveCD received.
     */
    private static class DBCDState
    {
        public final ConnectionMode connectionMode;
        public final URI serverURI;
        public final String userId;
        public final char[] pw;
        public final POID contextPOID;
        public final POID productPOID;


        DBCDState
            (final ConnectionMode connectionMode,
             final URI serverURI, final String userId, final char[] pw,
             final POID contextPOID, final POID productPOID)
        {
            this.connectionMode = connectionMode;
            this.serverURI = serverURI;
            this.userId = userId;
            this.pw = pw;
            this.contextPOID = contextPOID;
            this.productPOID = productPOID;
        }

        @Override
        public String toString()
        {
            // The password is left out, so these strings can be logged.
            return "DBCDState{"
                + "connectionMode=" + connectionMode
                + ", serverURI=" + serverURI
                + ", userId=" + userId
                + ", contextPOID=" + contextPOID
                + ", productPOID=" + productPOID
                + '}';
        }
    }

    private DBCDState saveCD(final ConnectionDescriptor cd)
    {
        // A descriptor with no current context or product yields a null POID, which restore()
        // turns into a null name.
        final Context context = cd.getCurrentContext();
        final POID contextPOID = context == null ? null : context.getPOID();

        final Product product = cd.getCurrentProduct();
        final POID productPOID = product == null ? null : product.getPOID();
        DBCDState savedCD = new DBCDState(
            cd.getConnectionMode(), cd.getServerURI(), cd.getUserId(), cd.getPassword(),
            contextPOID, productPOID
        );
        return savedCD;
    }



    /**
     * COMMIT and ROLLBACK are applied to every dirty object manager. CANCEL leaves all of them
     * untouched and makes save() return early.
     */
    public enum TxOperationType
    {
        COMMIT, ROLLBACK, CANCEL
    }

    public interface ApproveCommitsListener
    {
        TxOperationType approveCommits();
    }


    /**
     * by default updates are committed
     * @param approveCommitsListener (can be null) listener to ask permission to save
     * @return if False, tx have not been rollbacked and/or commited
     */
    public static boolean handleAllDirtyTxManagers(final ApproveCommitsListener approveCommitsListener)
    {
        // The listener is consulted only when at least one transaction is dirty; with nothing
        // dirty the method returns true without asking.
        final Set<ObjectManager> allDirtyTransactionManagers = ObjectManager.getAllDirtyTransactionManagers();
        if (!allDirtyTransactionManagers.isEmpty())
        {
            final TxOperationType answer;
            if (approveCommitsListener == null)
            {
                answer = TxOperationType.COMMIT;
            }
            else
            {
                answer = approveCommitsListener.approveCommits();
            }
            return handlePendingTx(answer, allDirtyTransactionManagers);
        }
        return true;
    }

    /**
     * Applies operations to every dirty transaction
     *
     * @param operationType the TxOperationType
     * @param allDirtyTransactionManagers the set of dirty ObjectManager transactions to apply operation to
     * @return <code>true</code> if transactions have been merged or discarded;
     *         <code>false</code> if {@link TxOperationType#CANCEL} was chosen
     */
    public static boolean handlePendingTx(final TxOperationType operationType, final Set<ObjectManager> allDirtyTransactionManagers)
    {
        // CANCEL is checked first, so no transaction is touched when it is chosen.
        if (operationType == TxOperationType.CANCEL)
        {
            return false;
        }

        if (operationType == TxOperationType.ROLLBACK)
        {
            for (ObjectManager om : allDirtyTransactionManagers)
            {
                om.currentTransaction().rollback();
            }
        }
        else if (operationType == TxOperationType.COMMIT)
        {
            for (ObjectManager om : allDirtyTransactionManagers)
            {
                om.currentTransaction().commit();
            }
        }
        else
        {
            // Reached for a null operation type, for example a listener returning null, because
            // neither comparison above matches it.
            throw new UnsupportedOperationException("unknown TxOperationType " + operationType);
        }
        return true;
    }
}
