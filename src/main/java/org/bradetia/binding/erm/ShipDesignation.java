/*
 * Declares the identity record of a ship: text properties such as given name, flag state, build
 * number, call sign and port of registration, plus four links to an Organization (prime yard,
 * owning, ordering and managing company). Each organization link can be set three ways: with the
 * Organization object, with a typed POID reference, or with an untyped POID together with a
 * binding name, while its getter always returns the Organization object. Each string constant
 * holds the key of one property and matches that property's accessor names.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public  interface ShipDesignation extends BoundObjectInstance {

    String PRIMEYARD = "primeYard" ;
    String FLAGSTATE = "flagState" ;
    String GIVENNAME = "givenName" ;
    String OWNINGCOMPANY = "owningCompany" ;
    String BUILDNUMBER = "buildNumber" ;
    String ORDERINGCOMPANY = "orderingCompany" ;
    /**
     * The key starts with a lowercase i, matching the accessor names setIMONumber and getIMONumber
     * rather than the constant's own all-capitals spelling.
     */
    String IMONUMBER = "iMONumber" ;
    String PORTOFREGISTRATION = "portOfRegistration" ;
    String CALLSIGN = "callSign" ;
    String MANAGINGCOMPANY = "managingCompany" ;
    void setPrimeYard(Organization primeYard);
    void setFlagState(String flagState);
    void setGivenName(String givenName);
    void setOwningCompany(Organization owningCompany);
    void setBuildNumber(String buildNumber);
    void setOrderingCompany(POID<? extends Organization> orderingCompany);
    void setIMONumber(String iMONumber);
    void setOrderingCompany(Organization orderingCompany);
    void setOrderingCompany(POID orderingCompany, String bindingName);
    void setPortOfRegistration(String portOfRegistration);
    Organization getManagingCompany();
    void setManagingCompany(POID<? extends Organization> ref);
    void setManagingCompany(POID ref, String bindingName);
    String getCallSign();
    void setOwningCompany(POID ref, String bindingName);
    void setPrimeYard(POID ref, String bindingName);
    String getGivenName();
    String getIMONumber();
    String getFlagState();
    String getBuildNumber();
    void setPrimeYard(POID<? extends Organization> ref);
    void setManagingCompany(Organization managingCompany);
    Organization getOrderingCompany();
    String getPortOfRegistration();
    Organization getOwningCompany();
    void setCallSign(String callSign);
    Organization getPrimeYard();
    void setOwningCompany(POID<? extends Organization> ref);
}
