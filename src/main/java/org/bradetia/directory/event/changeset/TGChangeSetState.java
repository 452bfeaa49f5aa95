package org.bradetia.directory.event.changeset;

 /** Changeset state. */
public enum TGChangeSetState {  
   /** Change set has been started. */
   started,
   /** Change set was committed. */
   committed,
   /** Change set has been aborted. */
   aborted
}
