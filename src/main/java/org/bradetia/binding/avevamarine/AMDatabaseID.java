/*
 * Serializable value key pairing an AMProjectName with a DbType. Both fields take part in equals
 * and hashCode, so two instances built from equal parts are interchangeable as map or set keys.
 */
package org.bradetia.binding.avevamarine;

import java.io.Serializable;
import java.util.Objects;

import org.apache.log4j.Logger;

public class AMDatabaseID implements Serializable {
    
   private static final Logger log = Logger.getLogger(AMDatabaseID.class);
   
   /**
    * Each constant carries a label that can differ from its name(), e.g. HULL has label "SB_OGDB".
    */
   public enum DbType {
       ASSDB("SB_ASSDB"),
       CGDB("SB_CGDB"),
       HULL("SB_OGDB"),
       PLDB("SB_PLDB"),
       PROFDB("SBH_PROFDB"),
       NPL("SB_NPL"),
       NEST_PROFDB("SBH_NEST_PROFDB");
       
       private final String label;
       
       DbType() {
           this.label = this.name();
       }
       
       
       DbType(String label) {
           this.label = label;
       }
       
       public String getLabel() {
           return label;
       }
   }
   
   
   private AMProjectName amProjectName;
   
   private DbType dbType;
         
   /**
    * Neither constructor checks for null. equals and hashCode use the Objects helpers, so null
    * fields still compare.
    */
   public AMDatabaseID(AMProjectName aProject, DbType aType){
       this.amProjectName = aProject;
       this.dbType = aType;       
   }

    /**
     * Any exception from the AMProjectName constructor propagates, hence the throws clause.
     */
    public AMDatabaseID(String aProject, DbType aType) throws Throwable {
        this.amProjectName = new AMProjectName(aProject);
        this.dbType = aType;
   }
   
    public DbType getDbType() {
        return dbType;
    }

    public AMProjectName getProjectName() {
        return amProjectName;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Combines both fields with the usual 7/97 scheme, matching the fields equals compares.
        hash = 97 * hash + Objects.hashCode(this.amProjectName);
        hash = 97 * hash + Objects.hashCode(this.dbType);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // The classes must match exactly, so an instance of a subclass never equals an
        // AMDatabaseID.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final AMDatabaseID other = (AMDatabaseID) obj;
        if (!Objects.equals(this.amProjectName, other.amProjectName)) {
            return false;
        }
        // Enum constants are singletons, so == suffices.
        return this.dbType == other.dbType;
    }
    
    
}
