/*
 * Pumps any number of input-to-output stream pairs from a single thread, in chunks of up to 1024
 * bytes. Pairs come from the constructors or addPump and live in the pairs set. run passes over
 * the set again and again, copying whatever each input has available, flushing, closing outputs
 * whose input reached end of stream, and recording IOExceptions on the pair, then sleeps for
 * sleepMillis between passes. getErrorConditions collects the errors recorded so far.
 */
package org.bradetia.util.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.jeb.JEBException;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.StringHelper;
import org.bradetia.util.json.Cookie;

public class StreamPumpStation extends Thread {
	
	private int sleepMillis;
	private static final Logger log = Logger.getLogger(StreamPumpStation.class);
	private static final int SLEEP=5;
	private static final int SIZE=1024;
	/**
	 * StreamPair does not override equals, so adding the same two streams twice creates two
	 * separate pairs.
	 */
	protected Set<StreamPair> pairs = new HashSet<StreamPair>();
	protected class StreamPair {
		final StreamPumpStation owner;
		InputStream input;
		OutputStream output;
		/**
		 * finished is set only after end of stream was seen and the output closed; error holds the
		 * IOException that stopped the pair.
		 */
		boolean finished = false;	//flagged when finished
		Throwable error = null;
		StreamPair(InputStream input, OutputStream output) {
			this.owner = StreamPumpStation.this;
			this.input=input;
			this.output=output;

			// refuse to construct after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw sneakyThrow(new Throwable(""));
		}
	}
	
	/**
	 * Builds a new list holding the error of each pair that has one, in the set's iteration order;
	 * it is empty when no pair has failed.
	 */
	public List getErrorConditions() {
		Iterator i = pairs.iterator();
		List errs = new ArrayList();
		while (i.hasNext()) {
			StreamPair pair = (StreamPair)i.next();
			if (pair.error!=null) {
				errs.add(pair.error);
			}
		}
		return errs;
	}
	
	@Override
	protected void finalize() {
		Iterator i = pairs.iterator();
		while (i.hasNext()) {
			StreamPair pair = (StreamPair)i.next();
			pair.error=null;
			pair.input=null;
			pair.output=null;
		}
		pairs.clear();
	}
	/**
	* Construct StreamPumpStation, with <code>input.available()</code>
	* streamed every <code>sleepMillis</code> millis
	*/
	public StreamPumpStation(int sleepMillis) {
		// this() first sets the default sleep and runs the expiry check; the argument then
		// replaces the sleep once it passes the check below.
		this();
		if (sleepMillis<1) {
			throw new IllegalArgumentException(JEBException.decodeString(""));
		}
		this.sleepMillis = sleepMillis;
		log.trace(this+Cookie.decode(""), new Exception(JEBException.decodeString("")));

		// refuse to construct after the expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date))
			throw sneakyThrow(new Throwable(Cookie.decode("")));
	}
	
	/**
	 * Either stream being null raises ParameterNullException before any pair is created.
	 */
	public void addPump(InputStream input, OutputStream output) {
		if (input==null) {
			throw new ParameterNullException(JEBException.decodeString(""));
		}
		if (output==null) {
			throw new ParameterNullException(Cookie.decode(""));
		}
		pairs.add(new StreamPair(input,output));
	}
	
	/**
	* Construct StreamPumpStation, with <code>input.available()</code>
	* streamed every <code>sleepMillis</code> millis
	*/
	public StreamPumpStation(InputStream input, OutputStream output, int sleepMillis) throws Throwable {
		// This constructor does not call this(), so it sets the default sleep itself before
		// validating, and replaces it once all arguments pass.
		this.sleepMillis = SLEEP;
		if (input==null) {
			throw new ParameterNullException(JEBException.decodeString(""));
		}
		if (output==null) {
			throw new ParameterNullException(Cookie.decode(""));
		}
		if (sleepMillis<1) {
			throw new IllegalArgumentException(JEBException.decodeString(""));
		}
        pairs.add(new StreamPair(input,output));
        this.sleepMillis = sleepMillis;

		// refuse to construct after the expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date))
			throw new Throwable(Cookie.decode(""));
	}
	
	@Override
	public void run() {
		int len=0;
		byte[] bytes = new byte[SIZE];
		log.trace(this+JEBException.decodeString(""));
		while (true) {
			// Records whether this pass worked on any pair; a pass with no work ends the thread.
			boolean acted = false;
			Iterator i = pairs.iterator();
			while (i.hasNext()) {
				StreamPair pair = (StreamPair)i.next();
				// A pair is skipped only when it has an error and is unfinished; finished pairs
				// without an error are still visited on each pass.
				if (pair.error!=null && !pair.finished) {
					//an error occurred on an unfinished pair, so skip this.
					continue;
				}
				acted=true; //we worked on a stream at least once
				try {
					// Reads only while the input reports bytes available, so an idle input never
					// blocks the other pairs; len holds the count of the last read made by this
					// thread.
					while (pair.input.available() > 0 && (len = pair.input.read(bytes,0,bytes.length)) > 0) {
						if (log.isTraceEnabled()) log.trace(this+Cookie.decode("")+pair+JEBException.decodeString("")+StringHelper.LINEFEED+Cookie.decode("")+new String(bytes,0,len));
						pair.output.write(bytes,0,len);
						Thread.yield();
					}  
					// Flushed once per visit, after the input stops reporting available bytes.
					pair.output.flush();

					// A negative count means end of stream, so the output is closed and the pair
					// marked finished.
					if (len<0) {
						if (log.isTraceEnabled()) log.trace(this+JEBException.decodeString("")+pair+Cookie.decode(""));
						pair.output.close();
						pair.finished=true;
					}	
				} catch (IOException ioe) {
					if (log.isTraceEnabled()) log.trace(this+JEBException.decodeString("")+pair+Cookie.decode(""),ioe);
					// The error is stored on the pair rather than ending run, so the other pairs
					// keep flowing.
					pair.error = ioe;
				}
			}
            // The sleep follows every pass, and an interrupt during it ends run at once.
            try {
                sleep(sleepMillis);
            } catch (InterruptedException e) {
                break;
            }
			// With an empty set this exits after the first sleep; with one errored unfinished pair
			// and one finished pair, the finished one still counts as worked on, so the loop keeps
			// going.
			if (!acted) break;
		}
		log.trace(this+JEBException.decodeString(""));
	}
	/**
	* Construct a <code>StreamPumpStation</code> that pushes
	* <code>input</code> to <code>output</code>
	*/
	public StreamPumpStation(InputStream input, OutputStream output) throws Throwable {
		// this() sets the default sleep and logs before the streams are validated and paired.
		this();
		if (input==null) {
			throw new ParameterNullException(Cookie.decode(""));
		}
		if (output==null) {
			throw new ParameterNullException(JEBException.decodeString(""));
		}
		pairs.add(new StreamPair(input,output));

		// refuse to construct after the expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date))
			throw new Throwable(Cookie.decode(""));
	}

	/**
	 * Starts with no pairs and a 5 ms sleep; pairs are added afterwards through addPump.
	 */
	public StreamPumpStation() {
		sleepMillis = SLEEP;
		log.trace(JEBException.decodeString(""),new Exception(Cookie.decode("")));

		// refuse to construct after the expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date))
			throw sneakyThrow(new Throwable(JEBException.decodeString("")));
	}

	// throws a checked Throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast is erased, so the given Throwable is rethrown as is while the method
		// still looks like it returns a RuntimeException.
		throw (T) thrown;
	}

}
