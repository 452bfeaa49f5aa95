/*
 * Holds the settings of one slapd database: name, type, description, active flag, storage
 * directory, ACL text, and cache and sync tuning values. Each numeric setter checks its range and
 * throws IllegalArgumentException when the value falls outside it. Instances are mutable, and
 * defaults come from the field initializers and the instance initializer. getApproxMemory combines
 * the two cache sizes with the number of SlapdDriver index files to estimate memory use.
 */
package org.bradetia.directory.server.slapd;

import java.io.File;

import org.bradetia.util.StringHelper;

public class DataBaseSettings
{

   private String dbName;
   /**
    * Stays "ldbm" unless setDatabaseType replaces it.
    */
   private String dbType="ldbm";
   private String description="";
   private boolean active=true;

   public enum Properties {

      name,
      databaseType,
      description,
      dataCacheSize,
      indexCacheSize,
      txLogSize,
      dBSyncFrequency,
      dBSyncWaitInterval,
      dBSyncWaitTimes,
      active,
      approxMemory,
      aCL
   }
   /**
    * Each key is its enum constant's name, so NAME is "name" and ACL is "aCL"; renaming a constant
    * changes the key string.
    */
   public static final String NAME = Properties.name.name();
   public static final String DATABASE_TYPE = Properties.databaseType.name();
   public static final String DESCRIPTION = Properties.description.name();
   public static final String DATA_CACHE_SIZE = Properties.dataCacheSize.name();
   public static final String INDEX_CACHE_SIZE = Properties.indexCacheSize.name();
   public static final String TX_LOG_SIZE = Properties.txLogSize.name();
   public static final String DBSYNC_FREQ = Properties.dBSyncFrequency.name();
   public static final String DBSYNC_WAIT_INTERV = Properties.dBSyncWaitInterval.name();
   public static final String DBSYNC_WAIT_TIMES = Properties.dBSyncWaitTimes.name();
   public static final String ACTIVE = Properties.active.name();
   public static final String APPROX_MEMORY = Properties.approxMemory.name();
   public static final String ACL = Properties.aCL.name();

   private java.io.File directory = null;
   /**
    * The default ACL spans three lines joined by StringHelper.LINEFEED, with each "by" clause
    * indented by a tab.
    */
   private String acl = "access to *" + StringHelper.LINEFEED + "\tby users write" + StringHelper.LINEFEED + "\tby * auth";

   /**
    * Static, so the counter is shared by every instance; only the no-argument constructor advances
    * it, giving "db1", then "db2", and so on.
    */
   private static int dbCount = 1;

   private int cachesize;
   private long dbcachesize;
   private int dbsyncfrequency;
   private int dbsyncwaitinterval;
   private int dbsyncwaittimes;

   {
      // The instance initializer runs before either constructor body, so both constructors start
      // from these defaults.
      cachesize = 40000;
      dbcachesize = 20000000;
      dbsyncfrequency = 60;
      dbsyncwaitinterval = 15;
      dbsyncwaittimes = 6;
   }

   public DataBaseSettings()
   {
      dbName = "db" + (dbCount++);
   }

   public DataBaseSettings(final String name)
   {
      // Stores the name as given and skips the checks in setName, so an empty or null name is
      // accepted here.
      dbName = name;
   }

   public void setACL(final String acl)
   {
      this.acl = acl;
   }

   public String getACL()
   {
      return acl;
   }

   /**
    * Unboxing a null flag throws NullPointerException.
    */
   public void setActive(final Boolean flag)
   {
      active = flag;
   }

   public Boolean isActive()
   {
      return active;
   }

   public Long getApproxMemory()
   {

      // One share of the database cache size is counted for each IndexFile constant.
      final int nindex = SlapdDriver.IndexFile.values().length;
      // Adds 4096 per cache entry to one database cache per index file; with the defaults this is
      // 163,840,000 + nindex * 20,000,000.
      final long retval = 4096 * this.getCacheSize() + nindex * this.getDBCacheSize();

      return retval;

   }


   /**
    * @param c cache size
    */
   public void setCacheSize(final Integer c)
   {
      // Zero is allowed, and a null argument fails on unboxing with NullPointerException.
      if (c < 0)
      {
         throw new IllegalArgumentException("please keep cache size than 0");
      }
      cachesize = c;
   }

   /**
    * get cache size
    */
   public Integer getCacheSize()
   {
      return cachesize;
   }

   /**
    * @param c dbcachesize
    */
   public void setDBCacheSize(final Long c)
   {
      if (c < 0)
      {
         throw new IllegalArgumentException("please dbcachesize greater than 0");
      }
      dbcachesize = c;
   }

   /**
    * get DBcachesize
    */
   public Long getDBCacheSize()
   {
      return dbcachesize;
   }

   public void setDBSyncFrequency(final Integer f)
   {
      // The accepted range is inclusive, so both 0 and 120 are allowed.
      if (f < 0 || f > 120)
      {
         throw new IllegalArgumentException("please dbsync frequency within 0 - 120 seconds");
      }
      dbsyncfrequency = f;
   }

   /**
    * get dbsyncfrequency
    */
   public Integer getDBSyncFrequency()
   {
      return dbsyncfrequency;
   }

   public void setDBSyncWaitInterval(final Integer i)
   {
      // The default of 15 sits at the top of this inclusive range.
      if (i < 1 || i > 15)
      {
         throw new IllegalArgumentException("please keep the wait interval within 1 - 15 seconds");
      }
      dbsyncwaitinterval = i;
   }

   public Integer getDBSyncWaitInterval()
   {
      return dbsyncwaitinterval;
   }

   public void setDBSyncWaitTimes(final Integer t)
   {
      // This is the one setter that tests for null, so null produces IllegalArgumentException
      // rather than NullPointerException.
      if (t == null || t < 1 || t > 10)
      {
         throw new IllegalArgumentException("please dbsync wait times  within 1 - 10 ");
      }
      dbsyncwaittimes = t;
   }

   public Integer getDBSyncWaitTimes()
   {
      return dbsyncwaittimes;
   }


   /**
    * @param type database type 
    */
   public void setDatabaseType(final String type)
   {
      dbType = type;
   }

   /**
    * @return the database type
    */
   public String getDatabaseType()
   {
      return dbType;
   }

   /**
    * @param desc optional description
    */
   public void setDescription(final String desc)
   {
      description = desc;
   }

   /**
    * @return description
    */
   public String getDescription()
   {
      return description;
   }

   /**
    * @param directory the directory, where database files are stored
    */
   public void setDirectory(final java.io.File directory)
   {
      this.directory = directory;
   }

   /**
    * @return the directory, where database files are stored
    */
   public java.io.File getDirectory()
   {
      return directory;
   }


   public void setName(final String name) throws IllegalArgumentException
   {
      // A null name throws NullPointerException here, before any of the other checks run.
      if (name.equals(""))
      {
         final String message = "no empty name allowed";
         throw new IllegalArgumentException(message);
      }
      // '=' and '.' may appear only inside the name: "a.b" passes, while ".ab" and "ab=" fail; '-'
      // is allowed at either end.
      if (name.startsWith("=") || name.startsWith(".") || name.endsWith("=") || name.endsWith("."))
      {
         throw new IllegalArgumentException("attribut identifier 'name'" +
                 " may not start with '=' or '.'");
      }
      final char[] nameChars = name.toCharArray();
      for (int i = 0; i < nameChars.length; i++)
      {
         // A character is rejected when it is not a Java identifier part or is '$', unless it is
         // '.', '=' or '-'. For example, "my-db.1" passes, while "my db" fails at the space.
         if (!Character.isJavaIdentifierPart(nameChars[i]) || nameChars[i] == '$')
         {
            if (nameChars[i] != '.' && nameChars[i] != '=' && nameChars[i] != '-')
            {
               throw new IllegalArgumentException("attribute identifier 'name'" +
                       " may contain only 'a-zA-z', '0-9', '=' and '.'");
            }
         }
      }

      dbName = name;
   }

   public String getName()
   {
      return dbName;
   }

   public String toString()
   {
      // With name "db1" and description "main", an active instance prints "db1 (main)active"; with
      // an empty description and inactive, it prints "db1 inactive".
      return dbName + (StringHelper.isNotEmpty(description) ? " (" + description + ")" : " ") + (active ? "" : "in") + "active";
   }
}
