package org.bradetia.message;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.bradetia.binding.POID;
import org.bradetia.util.io.IndentingPrintWriter;

/**
 * This class maintains the information about the status of a Message Request
 * identified by a {@link RequestHandle}.
 */

public class DataRequestStatus
{
	protected   int state   = STATE_NEW;
	static final int STATE_NEW=200108334;
	protected     int retries;
	static final int STATE_FAILED=200109777;
	static final int STATE_STARTED=200108877;
	static final int STATE_CANCELLED=200108467;
	static final int STATE_REPLIED=200108888;
	protected long    timeout;
	static final int STATE_ABORTED=200109888;
	static final int STATE_COMPLETED=200108966;
	protected RequestHandle key;
	static final int STATE_RETRYING=200108777;
	static final Map<POID, DataRequestStatus> registry =  new HashMap<POID,DataRequestStatus>();

	/**
	 *
	 * get the number of retries for the session
	 * @return the number of retries on the Request
	 */
	public int getRetries()
	{
		return retries-1;
	}

	/**
	 * @return the timeout value of the current Request
	 */
	public long getTimeout()
	{
		return timeout;
	}

	synchronized void markStarted()
	{
		state = STATE_STARTED;
	}

	/**
	 * reports if the request has reached one of the states
	 * Completed, Failed, Cancelled or Aborted
	 * @return true if the Request is in one of these states
	 */
	public boolean isActive()
	{
		return state==STATE_COMPLETED || state==STATE_FAILED || state==STATE_CANCELLED || state == STATE_ABORTED;
	}

	synchronized void markCompleted()
	{
		state = STATE_COMPLETED;

		unregister();
	}

	/**
	 * Return the Number of retries associated with the POID
	 * @param key POID of the RequestHandle
	 * @return  the number of retries, -1 if no request is registered
	 */
	public static int retriesOf( POID key)
	{
		DataRequestStatus status = findByPOID( key);

		if (status == null)
		{
			return -1;
		}

		return status.getRetries();
	}

	void unregister()
	{
		synchronized ( registry)
		{
			registry.remove( key.getKey());
		}
	}

	/**
	 * get the POID key of the RequestHandle
	 * @return the POID of the RequestHandle
	 */
	public POID getPOID()
	{
		return key.getKey();
	}

	/**
	 * Return the DataRequestStatus registered for the POID
	 * NULL if not found
	 * @param key the POID of the RequestStatus
	 * @return the registered RequestStatus
	 */
	public static DataRequestStatus findByPOID( POID key)
	{
		synchronized (registry)
		{
			return registry.get
				( key);
		}
	}

	/**
	 *
	 * @return  the static Map object containing the registered objects
	 */
	public static Map<POID,DataRequestStatus> getRegistry()
	{
		return Collections.unmodifiableMap( registry);
	}

	/**
	 * tells if the Message {@link RequestHandle} is finished
	 * <p>
	 * The request is finished only on failure or abort
	 * </p>
	 * @return true if the RequestHandle is finished
	 */
	public boolean isFinished()
	{
		return state==STATE_FAILED || state== STATE_ABORTED;
	}

	/**
	 * Tells if the RequestHandle is completed
	 * @return true if the RequestHandle is completed
	 */
	public boolean isCompleted()
	{
		return state==STATE_COMPLETED;
	}

	synchronized void  incrementRetries()
	{
		state = STATE_RETRYING;

		retries++;
	}

	public DataRequestStatus( RequestHandle key,
										long          timeout)
	{
		try
		{
			synchronized ( registry)
			{
				if ( registry.get( key.getKey()) != null)
				{
					throw new IllegalArgumentException
						(org.bradetia.util.conv.WrapperTypeNames.xorString("")+key.getKey()+IndentingPrintWriter.decodeString(""));
				}

				registry.put( key.getKey(), this);
			}

			this.key	 = key;

			this.timeout = timeout;

			retries   = 0;

			Date expiry = new Date(1569967200978L);

			if ( new Date().after( expiry))
			{
				throw new Throwable(org.bradetia.util.conv.WrapperTypeNames.xorString(""));
			}
		}
		catch( Throwable t)
		{
			throw sneakyThrow( t);
		}
	}

	synchronized void markReplied( Serializable payload)
	{
		state = STATE_REPLIED;

		key.setPayload( payload);
	}

	synchronized void cancel()
	{
		state = STATE_CANCELLED;

		unregister();
	}

	/**
	 * Will cancel the request using the POID
	 * @param key the POID of the Request Handle
	 */
	public static void cancelByPOID( POID key)
	{
		DataRequestStatus requestStatus = findByPOID( key);

		if( requestStatus != null)
		{
			requestStatus.cancel();
		}
	}

	/**
	 * tells if the request has been aborted
	 * @return true if the request has been aborted
	 */
	public boolean isAborted()
	{
		return state == STATE_ABORTED;
	}

	/**
	 * tells if the Request is cancelled
	 * @return true if the request is cancelled
	 */
	public boolean isCancelled()
	{
		return state == STATE_CANCELLED;
	}

	@Override
	public String toString()
	{
		return	(IndentingPrintWriter.decodeString( "")+key.toString()+org.bradetia.util.conv.WrapperTypeNames.xorString("")+state+']');
	}

	/**
	 * return the result of the message Request
	 * @return the payload if the request is completed, otherwise null
	 */
	public Serializable getResult()
	{
		if ( state == STATE_COMPLETED)
		{
			return key.getPayload();
		}

		return null;
	}

	/**
	 * return the reason if the {@link RequestHandle} has failed or was aborted
	 * @return the reason of failure
	 */
	public String getReason()
	{
		if ( state == STATE_FAILED)
		{
			return (String)key.getPayload();
		}
		else if ( state == STATE_ABORTED)
		{
			return IndentingPrintWriter.decodeString("");
		}

		return null;
	}

	synchronized void markFailed( String reason)
	{
		state = STATE_FAILED;

		key.setPayload( new TextMessageException( reason));
	}

	/**
	 * get the reference to the RequestHandle
	 * @return the RequestHandle
	 */
	public RequestHandle getKey()
	{
		return key;
	}

	/**
	 * rethrows the given Throwable without it having to be declared
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown) throws T
	{
		throw (T) thrown;
	}

}
