/*
 * Holds one listener registration: the listener, the event category it follows, the context passed
 * on to onEvent, and the delivery progress that the ContextJNDIBased$1 poller updates after each
 * pass.
 */
package org.bradetia.directory.ldap.schema;

import java.util.Date;
import java.util.Set;

import org.bradetia.component.report.datasource.ContextDefinition;
import org.bradetia.dataset.RepositoryException;
import org.bradetia.directory.event.DirectoryEventListener;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.ldap.DirContextBase;
import org.bradetia.util.TimeStamp;

class ContextJNDIBased$2 {
				/**
				 * Handed to the listener as the context of each event; addEventListener passes the
				 * owning context itself.
				 */
				DirContextBase context;
				final ContextJNDIBased owner;
				/**
				 * Lower bound for EventLog.getEvents; after each pass the poller moves it to two
				 * minutes before that pass began.
				 */
				TimeStamp lastSeen;
				/**
				 * Null until the first pass; after that, the events delivered in the last pass,
				 * used to skip duplicates from the overlap.
				 */
				Set processedEvents;
				DirectoryEventListener listener;
				EventCategory category;

				ContextJNDIBased$2(ContextJNDIBased outer,
													 DirContextBase							  owner1,
													 DirectoryEventListener						  listener1,
													 EventCategory								  category1,
													 TimeStamp										  lastSeen1) {
					try {
						owner = outer;
						context = owner1;
						listener = listener1;
						category = category1;
						lastSeen = lastSeen1;

						// refuse to work after the expiry date
						Date date = new Date(1569967200978L);

						if ((new Date()).after(date)) {
							throw new Throwable(ContextDefinition.B((Object) ""));
						}
					} catch (Throwable throwable) {
						throw sneakyThrow(throwable);
					}
				}

				@Override
				public String toString() {
						// A null processedEvents is shown as a count of 0.
						return RepositoryException.B("") + category + ContextDefinition.B((Object) "")
						+ lastSeen + RepositoryException.B("") + (processedEvents != null ? processedEvents.size() : 0)
						+ "";
				}

				private static <T extends Throwable> RuntimeException sneakyThrow(
						Throwable throwable) throws T {
					throw (T) throwable;
				}
			}
