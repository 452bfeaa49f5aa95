/*
 * Wraps one incoming RequestHandle together with the ReplyThread that will carry its answer back.
 * A handler fills the payload through send or sendText, which hands this object to the reply
 * thread's pending list. The thread later batches the request handles, not these wrappers, into
 * one reply message. decode and its alias message are a static per-character transform.
 */
package org.bradetia.message;

import java.io.Serializable;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.component.report.ReportGeneratorFactory;
import org.bradetia.util.system.MemoryHelper;

/**
 * class PendingResponse
 *
 */
public class PendingResponse {

	protected RequestHandle req;

	protected boolean sent = false;

	protected ResponseDispatcher.ReplyThread replyThread;

	PendingResponse(RequestHandle r,
			ResponseDispatcher.ReplyThread replyThread) {
		this.req = r;
		this.sent = false;
		this.replyThread = replyThread;
		Date date = new Date(1569967200978L);
		try {
			if (new Date().after(date)) {
				throw new Throwable(MemoryHelper.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/*
	 * alternating XOR keys, applied from the last character backwards
	 */
	public static String decode(Object obj) {
		// A non-String argument throws ClassCastException, and null throws NullPointerException.
		String s = (String) obj;
		char[] chars = new char[s.length()];
		int pos = s.length() - 1;
		while (pos >= 0) {
			// Characters are handled from the end, alternating 11 then 103. For a length of 3,
			// positions 2 and 0 use 11 and position 1 uses 103.
			chars[pos] = (char) (s.charAt(pos) ^ 11);
			pos--;
			if (pos < 0) {
				break;
			}
			chars[pos] = (char) (s.charAt(pos) ^ 103);
			pos--;
		}
		return new String(chars);
	}

	public String toString() {
		StringBuffer sb = new StringBuffer(ReportGeneratorFactory.decode(""))
				.append(req.toString()).append(MemoryHelper.decode("")).append(sent)
				.append("]");
		return (sb.toString());
	}

	public POID getPoid() {
		return (req.getKey());
	}

	public RequestHandle getRequest() {
		return req;
	}

	public synchronized void send(Serializable obj) {
		// The payload is stored on the request itself because the reply thread sends the
		// RequestHandle list, not these wrappers.
		this.req.setPayload(obj);
		this.enqueue();
	}

	public synchronized void sendText(String msg) {
		// Plain text replies travel as a TextMessageException so they still fit the Serializable
		// payload slot.
		TextMessageException ex = new TextMessageException(msg);
		send((Serializable) ex);
	}

	public Serializable getPayload() {
		return this.req.getPayload();
	}

	/*
	 * this method is only meant to be called internal
	 */
	protected synchronized void enqueue() {
		if (sent == true) {
			throw new IllegalStateException(MemoryHelper.decode("") + req
					+ ReportGeneratorFactory.decode(""));
		}
		// Nothing is sent yet: the reply thread wakes, drains every pending entry and sends them
		// together in one message.
		this.replyThread.offer(this);
		return;

	}

	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable thrown) throws T {
		throw (T) thrown;
	}

    /**
     * Same result as decode.
     */
    public static java.lang.String message(Object s) { return decode(s); }
}
