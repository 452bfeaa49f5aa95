/*
 * Exports information objects from a directory server as a command-line tool. main parses options
 * and up to two positional arguments, connects with InformationServer.connect and looks up the
 * named project. It then builds a Tiss filter, collects matching POIDs and retrieves each
 * non-retired entry, optionally printing its object set or saving it to a file. The constructor
 * and main both refuse to run once the clock passes a fixed instant, using sneakyThrow to raise a
 * checked Throwable without declaring it. When the timeout is negative, main polls the
 * connection's open requests before closing it.
 */
package org.bradetia.directory.tasks;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryUtilities;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.LicenseViolationException;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.directory.schema.Project;
import org.bradetia.directory.schema.Tiss;
import org.bradetia.jdict.BindingException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.message.LookupException;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.json.Property;
import org.bradetia.util.logging.LoggingSystem;

public class DirectoryExporter
{
  
  private static final Logger logger = Logger.getLogger(DirectoryExporter.class);

  
  
  public DirectoryExporter()
  {

    // The same fixed millisecond instant is checked in main, so either entry point stops once the
    // current time is past it.
    Date end = new Date(1585778400457l);
    Date now = new Date();
 
    if (now.after(end)) 
    {
      throw sneakyThrow(new Throwable(Property.decode("")));
    }    
    
  }
  
  private static String getUsage()
  {
    // The usage text is the class name placed between two strings from the decode helpers.
    return BindingException.decode("") + DirectoryExporter.class.getName() + Property.decode("");
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The unchecked cast lets callers write "throw sneakyThrow(...)" so the compiler sees a
    // RuntimeException while the real Throwable propagates.
    throw (T) thrown;
  }

  
  /**
   * Retrieves the selected information objects from the directory.
   *
   * @param args command line arguments
   * @throws IOException 
   * @throws URISyntaxException 
   */
  public static void main(String[] args) throws IOException, URISyntaxException
  {
    
    Date end = new Date(1585778400457l);
    if (new Date().after(end))
    {
      throw sneakyThrow(new Throwable(Property.decode("")));
    }
  
    LoggingSystem.setUp();
    
    URI u = null;
    String tissPwd = "";
    String tissUser = System.getProperty(BindingException.decode(""), Property.decode(""));
    String tissProject = null;
    
    String io_type = null;
    String sub_prj = null;
    String tmout = null;
    String version = null;
    String creator = null;
    
    boolean print_statistics = false;
    boolean saveToFile = false;
    
    
    
    // Default retrieval timeout of 15 seconds, replaced by the timeout option's value in seconds
    // times 1000.
    long timeoutMsec = 15000 ;
    
    
    // Options that take a value advance i past it; a missing value or a bad number logs usage and
    // returns before any connection is made.
    for (int i = 0; i<args.length; i++)
    {
      String arg = args[i];
      if (arg.equals(BindingException.decode("")))
      {
          i++;
          if (i < args.length)
            u = new URI(args[i]);
          else
          {
            logger.error(Property.decode("") + getUsage());
            return;
          }
      }
      else if (arg.equals(BindingException.decode("")))
      {
          i++;
          if (i < args.length)
            tissUser = args[i];
          else
          {
            logger.error(Property.decode("") + getUsage());
            return;
          }
      }
      else if (arg.equals(Property.decode("")))
      {
          i++;
          if (i < args.length)
            tissPwd = args[i];
          else
          {
            logger.error(BindingException.decode("") + getUsage());
            return;
          }     
      }
      else if (arg.equals(Property.decode("")))
      {
          i++;
          if (i < args.length)
            tissProject = args[i];
          else
          {
            logger.error(BindingException.decode("") + getUsage());
            return;
          }
      }
      else if (arg.equals(Property.decode("")))
      {
          i++;
          if (i < args.length)
          {
            tmout = args[i];
            try
            {
              // The option is read in seconds, so "20" gives 20000 ms and "-30" gives -30000,
              // which selects the waiting mode after the loop.
              timeoutMsec = Long.parseLong(tmout) * 1000;
            }
            catch (NumberFormatException nfexc)
            {
              logger.error(BindingException.decode("") + getUsage());
              return;
            }
          }
          else
          {
            logger.error(Property.decode("") + getUsage());
            return;
          }
      }
      else if (arg.equals(BindingException.decode("")))
      {
          i++;
          if (i < args.length)
          {
            version = args[i];
          }
          else
          {
            logger.error(BindingException.decode("") + getUsage());
            return;
          }
      }
      else if (arg.equals(BindingException.decode("")))
      {
          i++;
          if (i < args.length)
            creator = args[i];
          else
          {
            logger.error(Property.decode("") + getUsage());
            return;
          }
      }
      else if (arg.equals(Property.decode("")))
      {
          print_statistics = true;
      }
      else if (arg.equals(BindingException.decode("")))
      {
          saveToFile = true;
      }
      else
      {
          // Arguments that match no option are positional: the first sets io_type, the second
          // sub_prj, and a third ends the process with exit code 2.
          if (sub_prj != null)
          {
            logger.error(Property.decode("") + args[i]);
            logger.error(getUsage());
            System.exit(2);
          }
          else if (io_type != null)
            sub_prj = args[i];
          else
            io_type = args[i];
    
      }
    }
    
    if (io_type != null)
      io_type = "" + io_type;
    // sub_prj always ends up non-null because the filter below compares against it.
    if (sub_prj == null)
      sub_prj = BindingException.decode("");
    if (tissProject == null)
    {
      logger.error(Property.decode(""));
      logger.error(getUsage());
      return;
    }
    
    logger.info(BindingException.decode("") + u);
    logger.info(Property.decode("") + io_type + BindingException.decode("") + sub_prj  + Property.decode("") + version);
    
      
    // The password is passed as a char array; it stays empty unless given as an option.
    InformationDirectory id = InformationServer.connect(u, tissUser, tissPwd.toCharArray());
    
    int cycle = 0;
    int objectsTask = 0;
    int objectsTotal = 0;

    
    try
    {
      
      Project project = id.getProjectByName(tissProject);
      
      if (project == null)
      {
        throw new IllegalArgumentException(BindingException.decode("") + tissProject + Property.decode(""));
      }
      
      List<POID> entryPOIDs = null;

      DirectoryEntry sdep = project;

      // The base filter ANDs two equality terms, the second matching sub_prj; version and creator
      // each add one more term.
      String filterExpr = Tiss.eAND(
          Tiss.tEQ("", ""),
          Tiss.tEQ("", sub_prj)
          );
      
      if (io_type != null)
      {
        // With an object type given, the search is narrowed to that type's extent in the project,
        // which may be null.
        sdep = project.getIOTypeExtent(io_type);
      }
      
      if (version != null && !version.equals(BindingException.decode("")))
      {
        filterExpr = Tiss.eAND(filterExpr, Tiss.tEQ("", version));
      }
      
      if (creator != null)
      {
        filterExpr = Tiss.eAND(filterExpr, Tiss.tEQ("", creator));
      }
      
      // For this special version value the latest versions are found with findLastVersions rather
      // than a plain POID search.
      if (version != null && version.equals(Property.decode("")))
      {
        entryPOIDs = DirectoryUtilities.findLastVersions(sdep, filterExpr, true);
      }
      else if (sdep != null)
      {
        entryPOIDs = (List) sdep.searchPOID(filterExpr);
      }
      else  // caused when io_type is provided, and the project does not know the type
      {
        entryPOIDs = new ArrayList<POID>();
      }

      // objectsTotal counts all matches, retired ones included, while cycle counts only the
      // entries actually processed.
      objectsTotal = entryPOIDs.size();
      logger.info(BindingException.decode("") + objectsTotal + Property.decode(""));
      for (Iterator<POID> j = entryPOIDs.iterator(); j.hasNext();)
      {
        
        InformationObjectEntry ioe = id.getInformationObjectEntry(j.next());
        if (ioe.isRetired())  // ignore any retired entries.
        {
          // Skipping here also skips cycle++ and j.remove(), so retired POIDs stay in the list and
          // are left out of cycle.
          continue;
        }
        logger.info(ioe.getPOID().getName() + BindingException.decode("") + ioe.getVersion() + Property.decode("") + ioe.getCreator());
        try
        {
         
          BoundObjectInstance boi = id.retrieve(ioe, timeoutMsec);
          // Only a non-negative timeout treats a null result as a failure; with a negative timeout
          // a null result is passed over silently.
          if (boi == null && timeoutMsec > -1 )
          {
            logger.error(BindingException.decode("") + ioe.getCommonName() + Property.decode(""));
          }
          else if (boi != null)
          {
            if (boi instanceof InformationObject)
            {
              
              InformationObject io = (InformationObject)boi;
              logger.info(io.getPOID().getName() + BindingException.decode("") + io.getVersion() + Property.decode("") + io.getCreator());
              // objectsTask counts only results that are InformationObjects; other bound objects
              // are still printed or saved.
              objectsTask++;
          
            }
            
            ObjectSet os = boi.getObjectSet();
            if (print_statistics)
            {
          
              // print object
              os.save(System.out);
            }
          
            if (saveToFile)
            {
            
              // The file name is a string from BindingException.decode followed by the object's
              // full ID mapped through FileNameMapper.string2file.
              try (OutputStream ost = new FileOutputStream(BindingException.decode("") + FileNameMapper.string2file(boi.getPOID().getFullID()) + ""))
              {
                os.save(ost);
              }
            }
            // The object set is removed after printing and saving, so both outputs must happen
            // before this call.
            os.remove();
          }
          
        }
        catch (LicenseViolationException | LookupException exc)
        {
          // A licence or lookup failure affects only this entry; the loop continues with the next
          // one.
          logger.error(Property.decode(""),exc);
        }
        cycle++;
        // Each processed POID is dropped from the list as the loop moves on.
        j.remove();
        

      }
      

    }
    catch (IOException | RuntimeException exc)
    {
      // An I/O or runtime failure, including the missing-project error, ends the loop but still
      // reaches the waiting and closing below.
      logger.error(BindingException.decode(""),exc);
      
    }
    
    if (timeoutMsec < 0 )
    {
      // Subtracting the negative timeout pushes the deadline into the future: -30000 ms gives a
      // deadline 30 seconds from now.
      long hiatus = System.currentTimeMillis() - timeoutMsec;
      int oreqs = id.getOpenRequests().size();
      
      // Polling every 5 seconds stops at the deadline or once no requests remain open.
      for (; System.currentTimeMillis() < hiatus && oreqs > 0;)
      {
        logger.info("" +  oreqs + Property.decode("")
            + (hiatus - System.currentTimeMillis())/1000
            + BindingException.decode(""));
        try
        {
          Thread.sleep(5000);
        }
        catch (InterruptedException e)
        {
          // stop waiting when interrupted
          break;
        }
        oreqs = id.getOpenRequests().size();
      }
    }
    else
    {
      // The summary is logged only when the timeout is non-negative.
      logger.info(Property.decode("") + objectsTotal + BindingException.decode("") + cycle + Property.decode("") + objectsTask + BindingException.decode(""));
    }
    
    
    // The connection is closed before its statistics are written to standard output.
    id.close();
    
    id.dumpStatistics(System.out);

      
  }

}
