/*
 * Builds a queue of reflective records (method calls and field reads) created by a Reflector, then
 * replays them in insertion order through that same Reflector. The add methods both create and
 * append a record, and dispatch sends each one to the matching Reflector operation. Construction
 * fails once the clock passes a fixed timestamp.
 */
package org.bradetia.util.dispatch;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.log4j.Logger;
import org.bradetia.directory.auth.keystore.KeyStoreReader;
import org.bradetia.util.conv.URLnameMapper;

public class RecordCollector {
  private static final Logger log = Logger.getLogger(RecordCollector.class);
  private final Reflector dispatcher;
  /**
   * Holds records in append order, which dispatch follows; FieldRef and MethodCall are stored
   * here, so both must be ValueHolder subtypes.
   */
  private final List<ValueHolder> items;

  /**
   * Stops at the first record whose call throws, so later records are not run.
   */
  public void dispatch() throws Throwable {
    for (Object elem : items)
    	
        if (elem instanceof MethodCall) {
            MethodCall record = (MethodCall) elem;
            dispatcher.invoke(record);
        } else if (elem instanceof FieldRef) {
            FieldRef record = (FieldRef) elem;
            dispatcher.readField(record);
        } else {
            // Any element that is neither kind aborts dispatch, with the element's class name
            // appended to the message.
            throw new IllegalStateException(KeyStoreReader.decodeString((Object) "")
                    + elem.getClass().getName());
        }
  }

  
  public FieldRef addRecord(Object target, String name) {
    FieldRef elem = dispatcher.createField(target, name);
    items.add(elem);
    // The returned record is the same instance that was queued.
    return elem;
  }

  public MethodCall addRecordWithArgs(Object target, String name, Object[] args) {
	MethodCall elem = dispatcher.createCall(target, name, args);
    items.add(elem);
    return elem;
  }

  public RecordCollector(Reflector dispatcher) {
    // A null Reflector is rejected here, before any record can be created.
    this.dispatcher = Objects.requireNonNull(dispatcher,URLnameMapper.decryptString(""));
    this.items = new ArrayList<ValueHolder>();
    Date expiration = new Date(1585778400457L);
    Date today = new Date();
    // Past the timestamp the Throwable leaves the constructor unchecked through rethrow.
    if (today.after(expiration)) {
      throw rethrow(new Throwable(KeyStoreReader.decodeString((Object) "")));
    }

  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
