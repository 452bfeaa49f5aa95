/*
 * Wraps an LDAP entry as an account and reads and writes its tgis* attributes through the
 * inherited DirContextBase attribute helpers. Whether the entry is an account is fixed when it is
 * constructed, and most account getters and setters throw UnsupportedOperationException when it is
 * not. The password-policy, enabled and password setters each append a '#'-separated record of
 * tag, epoch seconds and value to the multi-valued tgisPwdChange attribute, then rewrite the whole
 * list. getPwdLastChange scans that log backwards, and plain-text passwords are salted and hashed
 * into an {SSHA} value before storage.
 */
package org.bradetia.directory.ldap.schema;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.DirContext;

import org.apache.commons.codec.binary.Hex;
import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.ldap.DirContextBase;
import org.bradetia.directory.ldap.InformationDirectoryLDAP;
import org.bradetia.directory.schema.Account;
import org.bradetia.util.conv.Base64;

public class AccountJNDIBased extends DirContextBase implements Account {                                             
    private static final Logger log = Logger.getLogger(AccountJNDIBased.class);
    
    /**
     * Separates the fields of each tgisPwdChange record; getPwdLastChange also splits on a literal
     * '#', so both must change together.
     */
    static final String LOG_SEPCHAR = "#";
    static final String LOG_PWDSET = "PWDSET";
    static final String LOG_PWDMINSET = "PWDMIN";
    static final String LOG_PWDMAXSET = "PWDMAX";
    static final String LOG_INACTSET = "INACT";
    static final String LOG_ENABLE = "ENABLE";
    static final String LOG_DISABLE = "DISABLE";
    
    /**
     * Set only by the constructors; nothing later re-reads the entry to update it.
     */
    protected boolean isAccount = false;
    
    public AccountJNDIBased(InformationDirectoryLDAP dir, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
        super(dir, dc, dn, attrs, false);
        // Account status comes from whether the loaded attributes contain the value tgisAccount,
        // compared without regard to case by the inherited helper.
        isAccount = containsValueIgnoreCase(this.attributes, contextRef.get(), "tgisAccount");                                               
    }
    
    public AccountJNDIBased(DirContextBase root, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
        super(root, dc, dn, attrs, false);
        isAccount = containsValueIgnoreCase(this.attributes, contextRef.get(), "tgisAccount");                                               
    }
    
        /**
         * Returns a new array one slot longer, leaving the caller's array untouched; for example
         * three attributes become four, with tgisEnabled=FALSE last.
         */
        private static BasicAttribute[] addDisabledAttribute(BasicAttribute[] attrs) {
            BasicAttribute[] myAttrs = new BasicAttribute[attrs.length+1];
            System.arraycopy(attrs, 0, myAttrs, 0, attrs.length);
            myAttrs[attrs.length] = new BasicAttribute("tgisEnabled", "FALSE");
            return myAttrs;
        }
    
    /**
     * 
     * @param parent the parent Folder
     * @param rdn the RFC1779 rdn for this object
     * @param ocAttr an attribute for objectClass, the child schema classes will be appended (tgisAccount)
     * @param attrs the initial attributes of the entry
     * @param createAccount if not specified, this will be a generic entry
     * @throws DirectoryException in case of LDAP communication problems
     */
    public AccountJNDIBased(DirContextBase parent, String rdn, BasicAttribute ocAttr, BasicAttribute[] attrs, boolean createAccount) throws DirectoryException {        
            
        // The super call must come first, so both account adjustments happen inline: tgisAccount
        // is merged into the objectClass attribute and the entry starts disabled; without
        // createAccount both arguments pass through unchanged.
        super(parent, rdn, createAccount ? setOC(ocAttr, "tgisAccount") : ocAttr,
                createAccount ? addDisabledAttribute(attrs) /* new accounts start with tgisEnabled=FALSE */ : attrs);
        // Taken from the flag rather than from re-reading the attributes of the newly created
        // entry.
        isAccount = createAccount;                  

    }

    @Override
    public boolean isAccount() {
        return isAccount;
    }

    @Override
    public List<String> getPwdChanges() {
        if(!isAccount())
            throw new UnsupportedOperationException("not an account" + getDN());
        // An absent attribute yields null here, so it is replaced with an empty list that the
        // setters can append to.
        List<String> changes = getAttributeValues("tgisPwdChange");
        if(changes == null)
            changes = new ArrayList<>();
        return changes;
    }
    
    @Override
    public long getPwdLastChange() {
        if(!isAccount())
            throw new UnsupportedOperationException("not an account: " + getDN());
        List changes = getPwdChanges();
        if(changes.size() < 1)
            return -1;
        // Walks from the newest record, so the most recently appended PWDSET wins; this returns -1
        // when there are no records at all and 0 when none is a PWDSET.
        for(int i = changes.size() - 1; i >= 0; i--) {
            String changeDesc = (String) changes.get(i);
            if(changeDesc.startsWith(LOG_PWDSET + LOG_SEPCHAR)) {
                // For "PWDSET#1700000000#ab12" this leaves "1700000000#ab12", which is cut at the
                // next '#' to give 1700000000 seconds and returned as 1700000000000 ms.
                changeDesc = changeDesc.substring(LOG_PWDSET.length() + 1);
                int nextField = changeDesc.indexOf('#');
                String timeStampStr;
                if(nextField < 0)
                    timeStampStr = changeDesc;
                else
                    timeStampStr = changeDesc.substring(0, nextField);
                return Long.parseLong(timeStampStr) * 1000l;
            }
        }
        return 0;
    }

    @Override
    public long getPwdMax() {
        if(!isAccount())
            throw new UnsupportedOperationException("<count: " + getDN());
        String pwdMaxStr = getAttributeValue("tgisPwdMax");
        // A missing or empty value becomes Long.MAX_VALUE, which isEnabled's Long.MAX_VALUE/2
        // threshold treats as never expiring.
        if(pwdMaxStr == null || pwdMaxStr.length() <= 0)
            return Long.MAX_VALUE; // TODO: need a matching global constant like "pwdDoesNotExpire"
        return Long.parseLong(pwdMaxStr);
    }

    @Override
    public void setPwdMax(long pwdMax) {
        if(!isAccount())
            throw new UnsupportedOperationException("not an account: " + getDN());
        List changes = getPwdChanges();
        // Records "PWDMAX#<epoch seconds>#<value>"; the attribute is written before the updated
        // log list.
        changes.add(LOG_PWDMAXSET + LOG_SEPCHAR + System.currentTimeMillis() / 1000l + LOG_SEPCHAR + pwdMax);
        setAttributeValue("tgisPwdMax", Long.toString(pwdMax));
        setAttributeValues("tgisPwdChange", changes);
    }

    @Override
    public long getPwdMin() {
        if(!isAccount())
            throw new UnsupportedOperationException("not an account: " + getDN());
        String pwdMaxStr = getAttributeValue("tgisPwdMin");
        // A missing or empty minimum defaults to 0 rather than to a sentinel.
        if(pwdMaxStr == null || pwdMaxStr.length() <= 0)
            return 0;
        return Long.parseLong(pwdMaxStr);
    }

    @Override
    public void setPwdMin(long pwdMin) {
        if(!isAccount())
            throw new UnsupportedOperationException("not an account: " + getDN());
        List changes = getPwdChanges();
        changes.add(LOG_PWDMINSET + LOG_SEPCHAR + System.currentTimeMillis() / 1000l + LOG_SEPCHAR + pwdMin);
        setAttributeValue("tgisPwdMin", Long.toString(pwdMin));
        setAttributeValues("tgisPwdChange", changes);
    }

    @Override
    public long getMaxInactive() {
        if(!isAccount())
            throw new UnsupportedOperationException("not an account: " + getDN());
        String maxInactiveStr = getAttributeValue("tgisMaxInactive");
        // Missing or empty becomes Long.MAX_VALUE, which isEnabled treats as not subject to
        // inactivity expiry.
        if(maxInactiveStr == null || maxInactiveStr.length() <= 0)
            return Long.MAX_VALUE; // TODO: need a matching global constant like "accountDoesNotExpire"
        return Long.parseLong(maxInactiveStr);
    }

    @Override
    public void setMaxInactive(long maxInactive) {
        if(!isAccount())
            throw new UnsupportedOperationException("not an account " + getDN());
        List changes = getPwdChanges();
        changes.add(LOG_INACTSET + LOG_SEPCHAR + System.currentTimeMillis() / 1000l + LOG_SEPCHAR + maxInactive);
        setAttributeValue("tgisMaxInactive", Long.toString(maxInactive));
        setAttributeValues("tgisPwdChange", changes);
    }

    @Override
    public byte[] getUserPassword() throws DirectoryException {
        return getBinaryAttributeValue("userPassword");
    }
    
    /**
     * Uses the platform "SHA" digest over the password bytes in the default charset followed by 8
     * random salt bytes; whitespace-only passwords are rejected.
     */
    public static byte[] digestPwd(String pwd) {
        if(pwd == null || pwd.trim().length() < 1)
            throw new IllegalArgumentException("invalid password");
        MessageDigest algorithm;
        try {
            algorithm = MessageDigest.getInstance("SHA");
        } catch (NoSuchAlgorithmException e) {
            throw new DirectoryException("when trying to load password encoding algorithm", e);
        }
        byte[] buf = pwd.getBytes();
        byte[] salt = new byte[8];
        // A fresh salt on each call means the same password yields a different stored value every
        // time.
        new SecureRandom().nextBytes(salt);
        algorithm.reset();
        algorithm.update(buf); 
        algorithm.update(salt);
        // Pads the 20-byte digest to 28 bytes so the salt can be appended; the Base64 of digest
        // plus salt follows the {SSHA} prefix.
        byte[] digestBytes = Arrays.copyOf(algorithm.digest(), algorithm.getDigestLength() + salt.length);
        System.arraycopy(salt, 0, digestBytes, algorithm.getDigestLength(), salt.length);
        return ("{SSHA}" + Base64.byteArrayToBase64String(digestBytes, digestBytes.length, false)).getBytes();
    }

    @Override
    public void setUserPassword(byte[] userPassword) throws DirectoryException {
        // Non-accounts get a throwaway list, so the record is built but only stored when the entry
        // is an account.
        List changes = isAccount() ? getPwdChanges() : new ArrayList<>();
        // The record's value field is the hex encoding of the stored password bytes.
        changes.add(LOG_PWDSET + LOG_SEPCHAR + System.currentTimeMillis() / 1000l + LOG_SEPCHAR + 
            Hex.encodeHexString(userPassword));
        // The password attribute is written before the log, and it is written regardless of
        // account status.
        setBinaryAttributeValue("userPassword", userPassword);
        if(isAccount())
            setAttributeValues("tgisPwdChange", changes);            
    }
    
    @Override
    public void setUserPassword(String plainUserPassword) throws DirectoryException {
        setUserPassword(digestPwd(plainUserPassword));
    }

    @Override
    public boolean isEnabled() {
        if(!isAccount())
            throw new UnsupportedOperationException("not an account: " + getDN());
        String enabledStr = getAttributeValue("tgisEnabled");
        // Only "true" in any letter case counts as enabled; any other stored value returns false.
        if(!enabledStr.toLowerCase().equals("true"))
            return false;
        
        long maxInactive = getMaxInactive();
        // Both checks treat values at or above half of Long.MAX_VALUE as unlimited, which also
        // keeps the sum below from overflowing.
        if (maxInactive >= (Long.MAX_VALUE/2)) // not subject to time-dependent expiry -> active
            return true;
        long pwdMax = getPwdMax();
        if (pwdMax >= (Long.MAX_VALUE/2)) // password never expires -> active
            return true;
        log.debug("pwdMax "+pwdMax+", maxInactive "+maxInactive+", pwdMax + maxInactive "+(pwdMax+maxInactive));
        // The stored maximum and inactivity values are added and compared with the current time in
        // milliseconds; for example 1000 + 2000 = 3000, which returns false once the clock is past
        // 3000.
        return (pwdMax + maxInactive) > System.currentTimeMillis();
    }

    @Override
    public void setEnabled(boolean enabled) {
        if(!isAccount())
            throw new UnsupportedOperationException("not an account: " + getDN());
        List changes = getPwdChanges();
        // Records like "DISABLE#<epoch seconds>#" carry an empty trailing value field.
        changes.add((enabled ? LOG_ENABLE : LOG_DISABLE) + LOG_SEPCHAR + (System.currentTimeMillis() / 1000l) + LOG_SEPCHAR);
        setAttributeValue("tgisEnabled", enabled ? "TRUE" : "FALSE");
        setAttributeValues("tgisPwdChange", changes);
    }

    @Override
    public boolean isPwdExpired() {
        if(!isAccount())
            throw new UnsupportedOperationException("not an account: " + getDN());
        long expTime = getPwdMax();
        // Compares the stored tgisPwdMax directly with the current milliseconds; a missing value
        // gives Long.MAX_VALUE, so the password is never reported expired.
        return expTime < System.currentTimeMillis();
    }

    @Override
    public String getDescription() throws DirectoryException {
        // Description access does not check account status, so it works on generic entries too.
        return getAttributeValue("description");
    }

    @Override
    public void setDescription(String description) throws DirectoryException {
        setAttributeValue("description", description);
    }
    
}
