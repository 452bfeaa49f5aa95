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
import org.bradetia.lang.KeyValue;
import org.bradetia.message.PendingResponse;
import org.bradetia.security.LoginEvent;

public class ExportThread
extends Thread
{
    private PendingResponse pendingMessage = null;
    private InformationDirectory directory = null;
    private boolean running = false;
    private boolean messageTaken = false;
    protected final Logger log;
    final InformationDirectory informationDirectory;
    private final Object lock;
    private final Map monitor;
    private ExportListener listener = null;
    
    ExportThread(final InformationDirectory informationDirectory, final Map monitor, final InformationDirectory directory, final ExportListener listener) {
        super();
        this.informationDirectory = informationDirectory;
        this.log = Logger.getLogger((Class)ExportThread.class);
        this.lock = new Object();
        this.pendingMessage = null;
        this.running = false;
        this.messageTaken = false;
        this.monitor = monitor;
        this.running = true;
        this.messageTaken = false;
        this.directory = directory;
        this.listener = listener;
        this.pendingMessage = null;
        try {
            // refuse to run after the expiry date
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(LoginEvent.decodeString(""));
            }
        }
        catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public void run() {
        synchronized (this.monitor) {
            synchronized (this.lock) {
                this.messageTaken = false;
                this.pendingMessage = null;
            }
            this.monitor.notifyAll();
        }
        while (this.running) {
            try {
                synchronized (this.lock) {
                    while (this.pendingMessage == null) {
                        this.lock.wait();
                    }
                    this.messageTaken = true;
                }
                final POID poid = this.pendingMessage.getPoid();
                this.log.debug((Object) (KeyValue.decode("") + poid));
                try {
                    final InformationObjectEntry informationObjectEntry = this.informationDirectory.getInformationObjectEntry(poid);
                    if (informationObjectEntry == null) {
                        final StringBuilder sb = new StringBuilder();
                        final String decodeString = LoginEvent.decodeString("");
                        final StringBuilder append = sb.insert(0, decodeString).append(poid);
                        final String message = append.toString();
                        final StringBuilder insert = new StringBuilder().insert(0, KeyValue.decode(""));
                        this.log.error((Object) insert.append(message).toString());
                        this.pendingMessage.sendText(message);
                    }
                    else {
                        byte[] serializedData = informationObjectEntry.getSerializedData();
                        if (serializedData == null) {
                            try (final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                 final GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream)) {
                                final Project projectByRCID = this.informationDirectory.getProjectByRCID(poid.getRCID());
                                if (projectByRCID == null) {
                                    this.informationDirectory.getOrganizationByRCID(poid.getRCID());
                                }
                                this.listener.onRequest(this.directory, projectByRCID, informationObjectEntry, gzipOutputStream);
                                gzipOutputStream.finish();
                                serializedData = byteArrayOutputStream.toByteArray();
                            }
                            this.informationDirectory.objectCache.put(poid, serializedData);
                        }
                        this.log.debug((Object) (LoginEvent.decodeString("") + poid));
                        this.pendingMessage.send(serializedData);
                    }
                }
                catch (IOException | RuntimeException ex) {
                    final StringBuilder append2 = new StringBuilder().insert(0, KeyValue.decode(""));
                    final Object o3 = poid;
                    final String message = append2.append(o3).append(LoginEvent.decodeString("")).append(ex).toString();
                    this.log.error((Object) message);
                    this.pendingMessage.sendText(message);
                }
                this.pendingMessage = null;
                synchronized (this.monitor) {
                    synchronized (this.lock) {
                        this.messageTaken = false;
                    }
                    this.monitor.notifyAll();
                }
            }
            catch (InterruptedException ex) {
                this.log.debug((Object) (KeyValue.decode("") + this.getName() + LoginEvent.decodeString("")));
                this.running = false;
            }
            catch (Exception ex) {
                this.log.warn((Object) (KeyValue.decode("") + this.getName() + LoginEvent.decodeString("")), (Throwable)ex);
            }
        }
    }
    
    public void submit(final PendingResponse pendingMessage) {
        synchronized (this.lock) {
            if (this.messageTaken || this.pendingMessage != null) {
                throw new IllegalStateException(KeyValue.decode("") + this.messageTaken + LoginEvent.decodeString("") + ((this.pendingMessage == null) ? KeyValue.decode("") : this.pendingMessage.getPoid().toString()) + LoginEvent.decodeString("") + pendingMessage.getPoid());
            }
            this.pendingMessage = pendingMessage;
            this.lock.notifyAll();
        }
    }
    
    public boolean isIdle() {
        synchronized (this.lock) {
            return !this.messageTaken && this.pendingMessage == null;
        }
    }
    
    public void shutdown() {
        this.running = false;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
