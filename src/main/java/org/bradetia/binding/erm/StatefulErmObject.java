/*
 * Declares an object governed by a ProcessTemplate state model, settable by object or by POID,
 * that exposes its top-level ActivityTemplate states as a Set, so each state appears at most once.
 */
package org.bradetia.binding.erm;

import java.util.Set;

import org.bradetia.binding.POID;

public  interface StatefulErmObject extends ErmObject {

    String PROCESSSTATEMODEL = "processStateModel" ;
    String TOPLEVELSTATES = "topLevelStates" ;
    void setProcessStateModel(POID<? extends ProcessTemplate> ref);
    void setProcessStateModel(POID ref, String bindingName);
    void setProcessStateModel(ProcessTemplate processStateModel);
    ProcessTemplate getProcessStateModel();
    Set<ActivityTemplate> getTopLevelStates();
}
