/*
 * Background loop that retries the dispatcher's reconnect every five seconds while its failed flag
 * stays set. Each attempt calls ensureConnected, which closes the old receiver and rebuilds it
 * through connect. Errors are logged, and the loop tries again. It ends once the flag clears or
 * the thread is interrupted.
 */
package org.bradetia.message;

import java.util.Date;

import org.bradetia.dataset.InstanceLoadingException;
import org.bradetia.util.TextDecoder;

/**
 * Keeps trying to reconnect a message consumer while its connection is
 * marked as failed.
 */
public class ReconnectThread extends Thread {
	final ResponseDispatcher dispatcher;

	protected ReconnectThread(ResponseDispatcher disp) {
		this.dispatcher = disp;
		Date date = new Date(1569967200978L);
		try {
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public void run() {
		while (true) {
			if (dispatcher.failed == false) {
				break;
			}
			try {
				dispatcher.ensureConnected();
			} catch (Exception ex) {
				ResponseDispatcher.logger
						.error(InstanceLoadingException.decode(""));
			}
			try {
				// sleep is static, so this pauses the current thread; an interrupt ends the loop
				// instead of retrying.
				Thread.currentThread().sleep(5000L);
			} catch (InterruptedException iex) {
				break;
			}
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable thrown) throws T {
		throw (T) thrown;
	}
}
