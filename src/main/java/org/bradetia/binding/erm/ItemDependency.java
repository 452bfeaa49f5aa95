package org.bradetia.binding.erm;

/**
 * Empty extension of InfoObjLink, so implementors need only meet the InfoObjLink requirements.
 */
public interface ItemDependency extends InfoObjLink {

}
