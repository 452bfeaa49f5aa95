package org.bradetia.jdict;
import java.io.File;
import java.net.URI;
import java.util.Date;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.util.json.Property;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.system.CmdLine;

public class ClassDocWriter
{
    private static final Logger log = Logger.getLogger(ClassDocWriter.class);
    private boolean active;
    private static boolean clearOutput;
    private boolean documented;
    private static final String[] keywords;
    private boolean failOnError;

    
    /**
     * Sets whether files already present in an existing output directory are deleted.
     * 
     * @param a true to delete existing files
     */
    public static void setClearOutput (boolean a)
    {
        clearOutput = a;
    }
      
    /**
     * Reads the schemas given on the command line and writes the class files of each package.
     */
    public static void main(String argv[]) throws Exception
    {
        try
        {
        Date end, now = new Date (1569967200978L);
        // refuse to run after the expiry date
        if ((end = new Date ()).after (now))
        {
        	throw new Throwable (ObjectCommittedException.decode (""));
        }
       	
        // setUp logging configuration
        LoggingSystem.setUp();
        Logger.getLogger(Property.decode("")).setLevel (Level.INFO);

        // command line options
        CmdLine.Opt opts[] = new CmdLine.Opt[8];
        opts[0] = new CmdLine.Opt(ObjectCommittedException.decode (""),'a',CmdLine.OptType.OPT_OPT,CmdLine.ArgType.NO_ARG,Property.decode(""),ObjectCommittedException.decode (""));
		opts[1] =new CmdLine.Opt(Property.decode(""),'b',CmdLine.OptType.OPT_OPT,CmdLine.ArgType.REQ_ARG,ObjectCommittedException.decode (""),Property.decode(""));
		opts[2] =new CmdLine.Opt(ObjectCommittedException.decode(""),'d',CmdLine.OptType.REQ_OPT,CmdLine.ArgType.REQ_ARG,Property.decode (""),ObjectCommittedException.decode(""));
		opts[3] =new CmdLine.Opt(Property.decode(""),'i',CmdLine.OptType.OPT_OPT,CmdLine.ArgType.REQ_ARG,ObjectCommittedException.decode (""),Property.decode(""));
		opts[4] =new CmdLine.Opt(ObjectCommittedException.decode(""),'j',CmdLine.OptType.OPT_OPT,CmdLine.ArgType.NO_ARG,Property.decode (""),ObjectCommittedException.decode(""));
		opts[5] =new CmdLine.Opt(Property.decode(""),'n',CmdLine.OptType.OPT_OPT,CmdLine.ArgType.NO_ARG,ObjectCommittedException.decode (""),Property.decode(""));
		opts[6] =new CmdLine.Opt(ObjectCommittedException.decode(""),'p',CmdLine.OptType.OPT_OPT,CmdLine.ArgType.REQ_ARG,Property.decode(""),ObjectCommittedException.decode(""));
		opts[7] =new CmdLine.Opt(Property.decode(""),'s',CmdLine.OptType.OPT_OPT,CmdLine.ArgType.REQ_ARG,ObjectCommittedException.decode(""),Property.decode(""));

        CmdLine cmdLine = new CmdLine (ObjectCommittedException.decode (""), argv, opts, Property.decode (""),ObjectCommittedException.decode (""),"");
        
		File outputDir = new File (System.getProperty(Property.decode("")));
        
        TypeDictionary dictionary;
        Package packages [];
        boolean displayProperties = false, enableSubPackage = true, rewrite = true; 
        String root = "", superClassName = null, suffix = null;
        Class origin = null;

        setKey("");
        
        for (CmdLine.Opt op : cmdLine.getMatchingOptGroup().getOptsAsArray())
        {
            if (op.isGiven())
            {
                switch (op.getShortName())
                {
                    case 'L':
                    {
                        // built-in help
                        break;
                    }
                    case 'a':
                    {
                    	break;
                    }
                    case 'b':
                    {
                        superClassName = op.getValue().trim();
                        break;
                    }
                    
                    case 'n':
                    {
                        enableSubPackage = rewrite = false;
                        break;
                    }
                    case 's':
                    {
                        root = op.getValue().trim();
                        break;
                    }
                    case 'p':
                    {
                        setKey(op.getValue().trim());
                        break;
                    }
                    case 'i':
                    {
                        rewrite = false;
                        suffix = op.getValue().trim();
                        break;
                    }
                    case 'd':
                    {
                        outputDir = new File(op.getValue().trim());
                        break;
                    }
                    case 'j':
                    {
                        displayProperties = true;
                        break;
                    }
                    default:
                    {
                        log.error(ObjectCommittedException.decode("") + op + Property.decode("") + cmdLine.getMatchingOptGroup().toString());
                    }
                }
            }
        }

        dictionary = new TypeDictionary();
        for (String argument : cmdLine.getNonOptArgv())
        {
            dictionary.readSchema(new URI(argument), getHeader(), false);
        }

        // base class given by -b
        if (superClassName != null)
        {
            int at;
            origin = dictionary.addPackage(((at = superClassName.lastIndexOf('.')) < 0 ? "" : superClassName.substring (0,at))).addClass(superClassName);
        }
        
        for (Package p : packages = dictionary.getPackages() )
        {
        	Package target = null;
        	if (suffix != null)
        	{
        		target = dictionary.addPackage (p.getName() + "" + suffix);
        		if (origin == null)
        		{
        			throw new IllegalArgumentException(ObjectCommittedException.decode(""));	
        		}
        	}
        	else 
        	{
        		if (p.getName().equals (origin.getPackage().getName()))
        		{
        			target = null;
        		}
        		else 
        		{
        			target = p;
        		}
        	}
        	
        	if (target != null && !origin.getPackage().getName().equals(p.getName ()))
            {
                File targetDirectory = new File (outputDir, target.getName().replace ("", ""));
                if (!targetDirectory.exists())
                {
                    targetDirectory.mkdirs();
                }
                else if (target != null && clearOutput)
                {
                    for (File file : targetDirectory.listFiles())
                    {
                        file.delete();
                    }
                }
                if (rewrite)
                {
                	ClassDocWriter writer = new ClassDocWriter(p ,origin, true, true) ;
                    writer.writeFiles(targetDirectory);
                }
                else if (enableSubPackage)
                {
                	ClassDocWriter writer = new ClassDocWriter(p , target, origin, root, true, true, displayProperties);
                    writer.writeFiles(targetDirectory);
                }
                else
                {
                    return;
                }
            }
        }
        }
        catch (Throwable undeclared)
        {
            throw rethrow$(undeclared);
        }
    }

}
