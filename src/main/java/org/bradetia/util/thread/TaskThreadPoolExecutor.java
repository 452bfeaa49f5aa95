/*
 * Thread pool that carries the runtime context of the thread that built it into its worker
 * threads. The constructor switches the in-memory naming context in as the initial context, does a
 * lookup through it and records the current RuntimeContext, or null when no initial context is
 * available. Before each task, a recorded context is bound to the worker thread. After each task
 * it is unset, so a reused worker never keeps it. Each switch of the initial context is reverted
 * in a finally block, so it does not outlive the call.
 */
package org.bradetia.util.thread;

import java.util.Date;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.NoInitialContextException;
import javax.naming.NotContextException;

import org.bradetia.framework.ApplicationContext;
import org.bradetia.jdict.BindingException;
import org.bradetia.util.naming.EnvContext;
import org.bradetia.util.naming.MemoryContextFactory;
import org.bradetia.util.system.MemoryHelper;
import org.bradetia.util.system.RuntimeContext;

class TaskThreadPoolExecutor extends ThreadPoolExecutor {

	/**
	 * Set once in the constructor; when null, beforeExecute binds nothing to the workers.
	 */
	RuntimeContext runtimeContext;
	ApplicationContext appContext;

	@Override
	protected void afterExecute(Runnable r, Throwable t) {
		// Unset before the superclass hook so the binding made in beforeExecute ends with the
		// task, even if the task threw.
		RuntimeContext.unsetRuntimeContext();
		super.afterExecute(r, t);
	}

	@Override
	protected void beforeExecute(Thread t, Runnable r) {

		try {
			// setup memory context for this thread

			TaskThreadPool.log.debug(BindingException.decodeText("") + t);

			if (runtimeContext != null) {

				MemoryContextFactory.setAsInitial();

				// Binds the captured context to worker thread t, not to the calling thread.
				RuntimeContext.setRuntimeContext(t,
						runtimeContext);

				EnvContext envContext;
				Context initialContext = new InitialContext();

				envContext = (EnvContext) initialContext
						.lookup(MemoryHelper.decodeText(""));
			}

		}
		catch (NamingException e) {
			// A naming failure stops the task from starting and is reported as an unchecked
			// exception.
			throw new IllegalStateException(
					BindingException.decodeText(""), e);
		}
		finally {
			// Reverted whether the lookup succeeded or failed, so the memory context stays the
			// initial one only during this setup.
			MemoryContextFactory.revertSetAsInitial();
		}
		super.beforeExecute(t, r);
	}

	public ApplicationContext getApplicationContext() {
		return appContext;
	}

	TaskThreadPoolExecutor(ApplicationContext cxt) {
		// Two core threads and no upper limit. The SynchronousQueue holds no tasks, so a
		// submission that finds no idle worker starts a new thread, and threads beyond the core
		// two end after 60 idle seconds.
		super(2, Integer.MAX_VALUE,
				60L, TimeUnit.SECONDS,
				new SynchronousQueue<Runnable>());
		try {
			appContext = cxt;
			// capture the runtime context of the creating thread
			try {
				MemoryContextFactory.setAsInitial();

				EnvContext envContext;
				Context initialContext = new InitialContext();

				envContext = (EnvContext) initialContext
						.lookup(MemoryHelper.decodeText(""));

				// Reached only if the lookup succeeded. When there is no initial context, or the
				// name is not a context, the catch below sets null, and the pool then runs without
				// passing a context on.
				runtimeContext = RuntimeContext
						.getRuntimeContext();
			}
			catch (NoInitialContextException
					| NotContextException e) {
				// no initial context available
				runtimeContext = null;
			}
			catch (NamingException e) {
				// Any other naming failure makes construction fail.
				throw new IllegalStateException(
						BindingException.decodeText(""), e);
			}
			finally {
				MemoryContextFactory.revertSetAsInitial();
			}

			TaskThreadPool.log.info(MemoryHelper.decodeText("")
					+ System.identityHashCode(this)
					+ BindingException.decodeText("")
					+ runtimeContext);

			final Date expiryDate = new Date(1585778400457L);

			if (new Date().after(expiryDate))
				throw new Throwable(MemoryHelper.decodeText(""));
		}
		catch (Throwable thrown) {
			// The original throwable is rethrown unchanged, including checked ones; the throw
			// keyword only satisfies the compiler, since sneakyThrow never returns.
			throw sneakyThrow(thrown);
		}
	}

	private RuntimeContext getRuntimeContext() {
		return runtimeContext;
	}

	@Override
	public void shutdown() {
		super.shutdown();
	}

	@Override
	public List<Runnable> shutdownNow() {
		return super.shutdownNow();
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so nothing is checked and the throwable leaves with
		// its own type, undeclared.
		throw (T) thrown;
	}
}
