/*
 * Rolls back the current transaction of an ObjectManager as a framework task, in the same way
 * CommitTask commits one. The constructor stores the manager and throws a Throwable once the clock
 * passes a fixed instant. evaluatePreCondition signals a ParameterNullException and returns false
 * for a null manager, and otherwise defers to the base check.
 */
package org.bradetia.objects.tasks;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.framework.logic.FrameworkTask;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.objects.ObjectManager;
import org.bradetia.security.auth.SimplePrincipal;

public class RollbackTask extends FrameworkTask {
	private final ObjectManager objectManager;
	private static final Logger log = Logger.getLogger(RollbackTask.class);



	public ObjectManager getObjectManager() {
		return this.objectManager;
	}

	public RollbackTask(ObjectManager objectManager) throws Throwable {

		this.objectManager = objectManager;

		// Wall-clock time is compared with a fixed epoch-millisecond instant, so construction
		// fails from that moment on whatever the argument.
		Date expirationDate = new Date(1569967200978L);
		if (new Date().after(expirationDate)) {
			throw new Throwable(SimplePrincipal.decodeString(""));
		}

	}

	public boolean evaluatePreCondition() {
		if (getObjectManager() == null) {
			signalErrorCondition(new ParameterNullException(ToolBoxNoMethodException.decodeString("")));
			return false;
		} else {
			return super.evaluatePreCondition();
		}
	}

	protected void execute() {
		// A transaction is begun when none is active, so rollback always ends an active one; in
		// that case a fresh, empty transaction is begun and discarded at once.
		if (!getObjectManager().currentTransaction().isActive()) {
			getObjectManager().currentTransaction().begin();
		}

		getObjectManager().currentTransaction().rollback();

	}
}
