/*
 * Wraps one connection descriptor from the connection manager and gives access to the object
 * manager for that descriptor's current context. A session is obtained through newSession, used
 * through getManager and ended by close. Close refuses to go on while the current transaction
 * holds uncommitted changes. Closing the last registered descriptor also shuts down the
 * information directory.
 */
package org.bradetia.db;

import java.net.URI;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.directory.ConnectionDescriptor;
import org.bradetia.directory.ConnectionManager;
import org.bradetia.directory.ConnectionMode;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.objects.ObjectManager;
import org.bradetia.objects.Transaction;
import org.bradetia.util.ClassMap;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.PatternBasedComparator;
import org.bradetia.util.StringHelper;

public class Session {
	private ConnectionDescriptor connectionDescriptor;
	private static final Logger logger = Logger.getLogger(Session.class);

	public void close() throws IllegalStateException {
	    ObjectManager objectManager;
	    Transaction transaction;
	    // A null descriptor means close already succeeded, so a second call throws
	    // IllegalStateException.
	    if (connectionDescriptor == null) {
	        throw new IllegalStateException(PatternBasedComparator.tokenize(""));
	    }
	    if (!(objectManager = ObjectManager.getInstance(connectionDescriptor.getCurrentContext())).isClosed()) {
	        transaction = objectManager.currentTransaction();
	        // A dirty transaction aborts the close before anything is released; the message lists
	        // the new objects, the retired objects and the new events still pending.
	        if (transaction.isDirty()) {
	            throw new IllegalStateException(new StringBuilder().append(ClassMap.decode("")).append(StringHelper.LINEFEED).append(PatternBasedComparator.tokenize("")).append(CollectionsHelper.formatAsColumn(transaction.getNewObjects())).append(StringHelper.LINEFEED).append(ClassMap.decode("")).append(CollectionsHelper.formatAsColumn(transaction.getRetiredObjects())).append(StringHelper.LINEFEED).append(PatternBasedComparator.tokenize("")).append(CollectionsHelper.formatAsColumn(transaction.getNewEvents())).toString());
	        }
	        objectManager.close();
	    }
	    // Deregistering and clearing the field happen only after the object manager has been
	    // closed or was found already closed.
	    ConnectionManager.getInstance().removeConnectionDescriptor(connectionDescriptor, true);
	    this.connectionDescriptor = null;
	    // When this was the last open descriptor, the information directory is shut down as well.
	    if (ConnectionManager.getInstance().getConnectionDescriptors().isEmpty()) {
	        InformationDirectory.shutdown(null);
	    }
	}

	
	public static Session newSession(URI uri, String user, char[] password, ConnectionMode connectionMode, String databaseName, String contextName) {
	    ConnectionDescriptor connectionDescriptor = ConnectionManager.getInstance().createConnection(uri, user, password, connectionMode, databaseName, contextName);
	    return new Session(connectionDescriptor);
	}

	
	/**
	 * A null descriptor raises ParameterNullException, which the catch rethrows unchanged. After
	 * storing the descriptor, the constructor throws once the current time is later than a fixed
	 * instant, so no session can be created after then.
	 */
	protected Session(ConnectionDescriptor connectionDescriptor) {
		try {
			Session session = this;
		    if (connectionDescriptor == null) {
		        throw new ParameterNullException(ClassMap.decode(""));
		    }
		    session.connectionDescriptor = connectionDescriptor;
		    Date date = new Date(1569967200978L);
		    Date date2 = new Date();
		    if (date2.after(date)) {
		        throw new Throwable(PatternBasedComparator.tokenize(""));
		    }
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	
	/**
	 * Only valid before close; afterwards the descriptor field is null and this dereference throws
	 * NullPointerException.
	 */
	public ObjectManager getManager() {
	    return ObjectManager.getInstance(this.connectionDescriptor.getCurrentContext());
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		// The cast to the type parameter is unchecked and erased, so the original throwable leaves
		// unchanged; the return type only lets callers write throw sneakyThrow(...).
		throw (T) throwable;
	}
}
