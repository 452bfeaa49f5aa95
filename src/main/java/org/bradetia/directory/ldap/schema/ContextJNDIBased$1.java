/*
 * Runs as a background thread that polls the owning context's event logs and hands new events to
 * registered listeners, earliest first. Each pass copies the owner's listenerRegistrations under
 * that list's lock. For each registration it reads the events logged since its lastSeen mark,
 * drops those already delivered in the previous pass, and calls the listener once per remaining
 * event. Between passes it sleeps in 500 ms steps until the interval is used up or
 * InformationObjectEntryJNDIBased.globalEventVersion moves, which ContextJNDIBased.addEvent
 * updates. The thread ends when the owner has no information directory or it is interrupted while
 * sleeping.
 */
package org.bradetia.directory.ldap.schema;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.directory.event.Event;
import org.bradetia.directory.ldap.DirContextBase;
import org.bradetia.directory.schema.EventLog;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.TimeStamp;

class ContextJNDIBased$1 extends Thread {
				protected final Logger logger;
				final ContextJNDIBased owner;
				/**
				 * Wall-clock milliseconds at the start of the current pass; the sleep loop
				 * compares it with the global event version, and the next lastSeen mark is derived
				 * from it.
				 */
				long lastCheck;
				/**
				 * Sleep budget between passes in milliseconds, used up in 500 ms steps.
				 */
				long interval;

				ContextJNDIBased$1(ContextJNDIBased outer, long checkInterval) {
					owner = outer;

					try {
						logger = Logger.getLogger(ContextJNDIBased$1.class);
						lastCheck = 0;
						interval = checkInterval;
						// Daemon, so a running poller does not keep the JVM alive.
						setDaemon(true);
						setName(org.bradetia.message.e.B((Object) "") + outer.getCommonName() + ParameterNullException.B(""));

						// refuse to work after the expiry date
						Date date = new Date(1569967200978L);

						if ((new Date()).after(date)) {
							throw new Throwable(org.bradetia.message.e.B((Object) ""));
						}
					} catch (Throwable throwable) {
						// sneakyThrow passes the Throwable on unchanged without declaring it, so
						// construction fails with it.
						throw sneakyThrow(throwable);
					}
				}

				@Override
				public void run() {
					for (;;) {
						try {
							logger.debug(ParameterNullException.B(""));

							List alrTmp = new ArrayList();

							// Copying under the lock lets listeners be added or removed while a
							// pass runs; such changes take effect on the next pass.
							synchronized (owner.listenerRegistrations) {
								alrTmp.addAll(owner.listenerRegistrations);
							}

							lastCheck = System.currentTimeMillis();
							logger.debug(org.bradetia.message.e.B((Object) "") + alrTmp.size() + ParameterNullException.B(""));

							ContextJNDIBased$2 rInfo;

							for (Iterator iter = alrTmp.iterator(); iter.hasNext();) {
								rInfo = (ContextJNDIBased$2) iter.next();

								if (logger.isDebugEnabled()) {
									logger.debug(org.bradetia.message.e.B((Object) "") + rInfo);
								}

								// stop when the owner has no information directory
								if (((DirContextBase) owner).getInfoDir() == null) {
									// Returning ends run() itself, not just this pass, so
									// registrations later in the copy are skipped as well.
									return;
								}

								EventLog al = owner.getEventLog(rInfo.category);

								// the next search starts two minutes before this check
								TimeStamp tmp = new TimeStamp(
										lastCheck - (1000 * 60 * 2));
								// Because each lastSeen mark lies two minutes before the pass that
								// set it, passes overlap. With lastCheck 1,000,000 the next query
								// starts at 880,000, so events from that window come back again.
								Set events = al.getEvents(rInfo.lastSeen);
								logger.debug(ParameterNullException.B("")
													 + events.size() + org.bradetia.message.e.B((Object) ""));

								if (rInfo.processedEvents != null) {
									// Removes events delivered in the previous pass, which
									// reappear because of the two-minute overlap.
									events.removeAll(rInfo.processedEvents);
								}

								logger.debug(ParameterNullException.B("") + events.size()
													 + org.bradetia.message.e.B((Object) ""));

								// Working copy that is drained, leaving events intact to become
								// processedEvents afterwards.
								Set events2 = new HashSet(events);

								// Selection by repeated scan: each round finds and removes the
								// earliest remaining event, so n events cost about n²/2
								// comparisons.
								while (events2.size() > 0) {
									logger.debug(ParameterNullException.B("") + events2.size()
														 + org.bradetia.message.e.B((Object) ""));

									// find earliest
									Iterator itEvents = events2.iterator();
									Event earliest = (Event) itEvents.next();
									long earliestTime = earliest.getTimeStamp().getTime();

									while (itEvents.hasNext()) {
										Event tmp2 = (Event) itEvents.next();
										long tmpTime = tmp2.getTimeStamp().getTime()

										;
										// With <=, the last event seen among equal timestamps
										// wins; HashSet order is unspecified, so ties are
										// delivered in no fixed order.
										if (tmpTime <= earliestTime) {
											logger.debug(ParameterNullException.B("")
																 + tmp2);
											earliest = tmp2;
											earliestTime = tmpTime;
										}
									}

									// remove earliest
									events2.remove(earliest);
									logger.debug(org.bradetia.message.e.B((Object) "") + earliest
														 + ParameterNullException.B("")
														 + rInfo.context.getDN());

									synchronized (InformationObjectEntryJNDIBased
											.globalEventVersion) {
										// Raises the version to at least this pass's start, so the
										// sleep loop below does not treat an older value as a
										// fresh event.
										if (InformationObjectEntryJNDIBased.globalEventVersion
												.get() < lastCheck) {
											InformationObjectEntryJNDIBased.globalEventVersion
													.set(lastCheck);
										}
									}

									try {
										// A failing listener is logged and skipped, so the
										// remaining events and registrations are still delivered.
										rInfo.listener.onEvent(
												((DirContextBase) owner).getInfoDir(),
												rInfo.context, earliest);
									} catch (Exception e) {
										logger.error(org.bradetia.message.e.B((Object) "") + rInfo,
																 e);
									}
								}

								if (rInfo.processedEvents != null) {
									rInfo.processedEvents.clear();
								}

								// This pass's full event set becomes the duplicate filter for the
								// next pass.
								rInfo.processedEvents = events;
								rInfo.lastSeen = tmp;
							}
						} catch (RuntimeException e) {
							logger.error(ParameterNullException.B(""), e);
						}

						try {
							// sleep until the interval has passed or a new event version was recorded
							logger.debug(org.bradetia.message.e.B((Object) "") + interval + ParameterNullException.B(""));

							long count = interval;
							long eventVersion;

							// Keeps sleeping while the version equals lastCheck or is at least
							// 1200 ms older than it. With lastCheck 50,000, a version of 53,000
							// wakes the thread, while 48,000 does not. Being a do-while, it sleeps
							// at least once even when interval is zero or negative.
							do {
								Thread.sleep(500);
								count -= 500;
								eventVersion = InformationObjectEntryJNDIBased.globalEventVersion.get();
							} while ((lastCheck == eventVersion || lastCheck >= (eventVersion + 1200)) && (count > 0));
						} catch (InterruptedException e) {
							logger.warn(org.bradetia.message.e.B((Object) ""));

							// Interruption during sleep ends the thread.
							break;
						} catch (RuntimeException e) {
							logger.error(
									ParameterNullException.B(""),
									e);
						}
					}
				}

				ContextJNDIBased$1(ContextJNDIBased outer) {
					// Reads the interval from a system property with a string default; a
					// non-numeric value makes Long.parseLong throw NumberFormatException.
					this(outer, Long.parseLong(
							System.getProperty(
									org.bradetia.message.e.B((Object) ""),
									ParameterNullException.B(""))));

					try {
						// refuse to work after the expiry date
						Date date = new Date(1569967200978L);

						if ((new Date()).after(date)) {
							throw new Throwable(org.bradetia.message.e.B((Object) ""));
						}
					} catch (Throwable throwable) {
						throw sneakyThrow(throwable);
					}
				}

				/**
				 * The unchecked cast to T is erased, so any Throwable, checked or not, is thrown
				 * unchanged; the RuntimeException return type only lets callers write throw.
				 */
				private static <T extends Throwable> RuntimeException sneakyThrow(
						Throwable throwable) throws T {
					throw (T) throwable;
				}
			}
