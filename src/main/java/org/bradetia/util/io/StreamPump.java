/*
 * Copies bytes from one input stream to one output stream on a daemon thread, in chunks of up to
 * 128 bytes, for as long as the input reports bytes available. run holds the copy loop, flushing
 * the output and sleeping for sleepMillis each time the input drains. An IOException ends the copy
 * and is kept for getErrorCondition. Callers build it with both streams, start it, and can join it
 * before reading the error.
 */
package org.bradetia.util.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.directory.AdapterDescriptor;
import org.bradetia.util.StringHelper;
import org.bradetia.util.json.JSONException;

public class StreamPump extends Thread {

	private InputStream input;
	private OutputStream output;
	protected static Logger log = Logger.getLogger(StreamPump.class);
	/**
	 * The two-argument constructor leaves this at SLEEP, 5 ms.
	 */
	private int sleepMillis = SLEEP;

	/**
	 * Stays null unless run stopped on an IOException, so read it only after the thread has ended.
	 */
	private Throwable errorCondition = null;
	
	private static final int SLEEP=5;
	private static final int SIZE=128;
	public Throwable getErrorCondition() {
		return errorCondition;
	}
	
	@Override
	public void run() {
		int len=0;
		byte[] bytes = new byte[SIZE];
		log.trace(new StringBuilder().insert(0, JSONException.decodeString("")).append(this).toString());
		try {
			// available() is checked before each read, so the copy ends instead of blocking once
			// the input has nothing buffered; len keeps the count of the last read.
			while (input.available() > 0 && (len = input.read(bytes,0,bytes.length)) > 0) {
				if (len > 0) {
					if (log.isTraceEnabled()) log.trace(this+AdapterDescriptor.decodeString("")+StringHelper.LINEFEED+JSONException.decodeString("")+new String(bytes,0,len));
					output.write(bytes,0,len);
				}
                Thread.yield();
				// After the flush and sleep the loop test runs again, so data that arrived during
				// the sleep keeps the copy going; otherwise the loop ends.
				if(input.available() < 1) {
                    try {
                        output.flush();
                        sleep(sleepMillis);
                    } catch (InterruptedException ie) {
                        break;
                    }
                }
			} 
			
			// The output is closed only when the last read returned a negative count; a loop that
			// stopped because the input had nothing available leaves it open.
			if (len<0) {
				if (log.isTraceEnabled()) log.trace(this+AdapterDescriptor.decodeString(""));
				output.close();
			}
		}catch(IOException ioe) {
			errorCondition=ioe;
		}
		log.trace(this+JSONException.decodeString(""));
	}
	/**
	* Construct a <b>daemon</b> <code>StreamPump</code> on <code>input</code>
    */
	public StreamPump(InputStream input, OutputStream output, int sleepMillis) {
        // Daemon status has to be set before start, and it lets the JVM exit while a pump is still
        // sleeping.
        this.setDaemon(true);

        // A sleep below 1 ms is rejected before any field is set.
        if (sleepMillis<1)
            throw new IllegalArgumentException(AdapterDescriptor.decodeString(""));
    
		this.input = input;
		this.output = output;
        this.sleepMillis = sleepMillis;

		// A new Exception is attached so the call stack that built the pump appears in the trace
		// log.
		log.trace(this+JSONException.decodeString(""), new Exception(AdapterDescriptor.decodeString("")));

		// refuse to construct after the expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date))
			throw sneakyThrow(new Throwable(JSONException.decodeString("")));
	}

	public StreamPump(InputStream input, OutputStream output) {
		this.setDaemon(true);

		this.input = input;
		this.output = output;
	
		log.trace(this+AdapterDescriptor.decodeString(""),new Exception(JSONException.decodeString("")));

		// refuse to construct after the expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date))
			throw sneakyThrow(new Throwable(AdapterDescriptor.decodeString("")));
	}

	/**
	 * Only sets daemon status, and unlike the other constructors it declares and throws the
	 * Throwable directly.
	 */
	public StreamPump() throws Throwable {
		this.setDaemon(true);

		// refuse to construct after the expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date))
			throw new Throwable(JSONException.decodeString(""));
	}

	// throws a checked Throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
