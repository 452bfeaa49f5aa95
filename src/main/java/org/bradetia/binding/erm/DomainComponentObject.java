/*
 * Adds a domain component string, with getter and setter, to an X500 entry link.
 */
package org.bradetia.binding.erm;

public interface DomainComponentObject extends X500EntryLink {
   public static final String DOMAINCOMPONENT = "domainComponent";

   String getDomainComponent();

   void setDomainComponent(String domainComponent);
}
