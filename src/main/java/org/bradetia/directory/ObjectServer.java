/*
 * Serves object requests on its own thread, one at a time. submit stores a request and wakes run,
 * which waits on requestLock, marks itself busy and looks up the entry for the request's POID. It
 * fills the request with the entry's stored serialized bytes, or exports the entry through the
 * listener into a GZIP stream and caches those bytes in the owner's objectCache. Failures become
 * the request's text instead of a payload. After each request, busy is cleared under the shared
 * monitor and all waiters on it are notified, so callers can use isIdle to find a free server.
 */
package org.bradetia.directory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.directory.schema.Project;
import org.bradetia.jeb.LicensedEntry;
import org.bradetia.message.OutgoingMessage;

/**
 * Worker thread that serves object requests one at a time. The requested
 * information object is exported through the export listener into a GZIP
 * stream, cached by the owning directory and handed back to the request.
 */
public class ObjectServer extends Thread
{
  protected final Logger log = Logger.getLogger(ObjectServer.class);

  final InformationDirectory owner;
  private ExportListener listener  = null;
  private InformationDirectory directory = null;

// Request function management
  private final Object requestLock = new Object();
  /**
   * Holds a request from submit until run has handled it; together with busy it is read and set
   * under requestLock.
   */
  private OutgoingMessage currentRequest = null;
  private boolean running = false;
  private boolean busy = false;
  /**
   * Shared object that run uses as a lock and notification point, at start-up and after every
   * request.
   */
  private final Map monitor;

  ObjectServer(final InformationDirectory owner, Map monitor, InformationDirectory dir, ExportListener listener)
  {
    this.owner = owner;
try{
    this.running = true;
    this.busy = false;
    this.monitor = monitor;

    this.directory = dir;
    this.listener  = listener;
    this.currentRequest = null;
if (new Date().after(new Date(1585778400457L))) {
    throw new Throwable(LicensedEntry.decode(""));
}
}
catch (final Throwable e) {throw rethrow(e);}
}

  /**
   * The loop tests this flag only after a request ends, so a thread waiting for a request keeps
   * waiting until it is given one or interrupted.
   */
  public void shutdown() {this.running = false;}

  public void submit(final OutgoingMessage request )
  {
      synchronized (this.requestLock)
      {
        // Only one request at a time: submitting while one is pending or being served throws
        // IllegalStateException naming the current POID and the new one.
        if (this.busy || (this.currentRequest != null))
          throw new IllegalStateException(OutgoingMessage.decode((Object) "")
                                              + this.busy
                                              + LicensedEntry.decode("")
                                              + ((this.currentRequest == null) ? OutgoingMessage.decode((Object) "") : this.currentRequest.getPOID().toString())
                                              + LicensedEntry.decode("")
                                              + request.getPOID() );
 
        this.currentRequest = request;
        // Wakes run, which waits on requestLock while no request is set.
        this.requestLock.notifyAll();
      }
  }

  public boolean isIdle()
  {
      synchronized (this.requestLock) {return !this.busy && this.currentRequest == null;}
  }

  public void run()
  {
// Prepare the object server
    synchronized (this.monitor)
    {
      // Takes monitor before requestLock, the same order used after each request.
      synchronized (this.requestLock)
      {
        this.busy = false;
        this.currentRequest = null;
      }

      this.monitor.notifyAll();
    }

// Run the object server
    while (this.running)
    {
      try
      {
// Wait for a request
        synchronized (this.requestLock)
        {
          // Re-checks after waking, since wait can return without a request having been submitted.
          while (this.currentRequest == null)
            this.requestLock.wait();

          this.busy = true;
        }

// Obtain the requested object
        final POID poid = this.currentRequest.getPOID();
        this.log.debug(OutgoingMessage.decode((Object) "")+ poid);
        
        try
        {
          final InformationObjectEntry entry
            = this.owner.getInformationObjectEntry(poid);
          // An unknown POID is answered with an error text and no payload.
          if (null == entry)
          {final String errorMessage
                              = LicensedEntry.decode("") +
                                poid;
            this.log.error(OutgoingMessage.decode((Object) "")+errorMessage);
            this.currentRequest.setText(errorMessage);
          }
          else
          {
              byte[] objectBytes = entry.getSerializedData();
              // Null means the object has no stored serialized form yet, so it is exported and the
              // bytes cached for later requests.
              if (objectBytes == null)
                {
// Export the object compressed and cache the result
                  try (ByteArrayOutputStream bos = new ByteArrayOutputStream();
                       GZIPOutputStream zipStream = new GZIPOutputStream(bos))
                  {
                    final Project prj  = this.owner.getProjectByRCID(poid.getRCID());
                    if (null == prj)
                      this.owner.getOrganizationByRCID(poid.getRCID());

              			this.listener.onRequest(this.directory, prj, entry, zipStream);
                    // finish writes the GZIP trailer; without it the byte array would lack the
                    // trailer and any data still buffered.
                    zipStream.finish();
                    objectBytes = bos.toByteArray();
                  }
                  this.owner.objectCache.put(poid, objectBytes);
                }
                this.log.debug(LicensedEntry.decode("") + poid);

                this.currentRequest.setPayload(objectBytes);
          }
        }
        catch (final IOException | RuntimeException e)
        {final String errorMessage
                            = OutgoingMessage.decode((Object) "")+poid
                        	+ LicensedEntry.decode("") +e;
          // IO and runtime failures are reported on the request rather than ending the thread.
          this.log.error(errorMessage);
          this.currentRequest.setText(errorMessage);
        }

        // Clearing the request lets submit accept the next one.
        this.currentRequest = null;

// Request handled, report idle and wait for next request
        synchronized (this.monitor)
        {
          synchronized (this.requestLock)
          {
            this.busy = false;
          }

          // Wakes threads waiting on monitor so they can see this server is idle again.
          this.monitor.notifyAll();
        }
      }
      catch (final InterruptedException e)
      {
        this.log.debug(OutgoingMessage.decode((Object) "") + getName() + LicensedEntry.decode(""));
        // An interrupt, such as one during the wait, ends the loop.
        this.running = false;
      }
      catch (final Exception e) //uncaught exception
      {
        // Any other exception is logged and the loop goes on to the next request.
        this.log.warn(OutgoingMessage.decode((Object) "") + getName() + LicensedEntry.decode(""), e);
      }
    }
  }

// Rethrows any throwable without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
