/*
 * Commits the current transaction of an ObjectManager as a framework task. The constructor stores
 * the manager and throws a Throwable once the clock passes a fixed instant. evaluatePreCondition
 * signals a ParameterNullException and returns false for a null manager, and otherwise defers to
 * the base check. execute then commits.
 */
package org.bradetia.objects.tasks;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.BindingDescriptor;
import org.bradetia.framework.logic.FrameworkTask;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.objects.ExpressionEvaluatorToLdap;
import org.bradetia.objects.ObjectManager;

public class CommitTask extends FrameworkTask
{
	private final static Logger log = Logger.getLogger(CommitTask.class);
	private final ObjectManager objectManager;



	public CommitTask(ObjectManager objectManager)throws Throwable
	{
		this.objectManager = objectManager;
		// Wall-clock time is compared with a fixed epoch-millisecond instant, so construction
		// fails from that moment on whatever the argument.
		Date expirationDate = new Date(1569967200978L);
		if (new Date().after(expirationDate)) {
			throw new Throwable(BindingDescriptor.decodeString(""));
		}
	}

	public ObjectManager getObjectManager() {
		return objectManager;
	}

	public boolean evaluatePreCondition() {
		if(getObjectManager()==null){
			signalErrorCondition(new ParameterNullException(ExpressionEvaluatorToLdap.decodeString("")));
			return false;
		}
		else{
			return super.evaluatePreCondition();
		}
	}

	protected void execute()
	{
		// A transaction is begun when none is active, so commit is never called on an inactive
		// one; in that case an empty transaction is begun and committed at once.
		if(!getObjectManager().currentTransaction().isActive()){
			getObjectManager().currentTransaction().begin();
		}

		getObjectManager().currentTransaction().commit();
	}
}
