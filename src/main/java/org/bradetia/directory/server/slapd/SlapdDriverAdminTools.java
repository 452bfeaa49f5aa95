/*
 * Runs Windows command-line tools as synchronous subprocesses to start and stop services, decide
 * whether an account has administrator rights and verify an account's password, and tries to open
 * a JNDI directory context on a fixed port. Each operation builds a command string, hands it to
 * SubProcess.runSynchroneousProcess with a timeout, and reads the exit code.
 * checkWindowsAdministrator chains isAdministrator and checkWindowsUser and stores the password in
 * static state only when both succeed; getWindowsAdminPassword returns that state. The
 * Windows-specific methods reject other systems with UnsupportedOperationException.
 */
package org.bradetia.directory.server.slapd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;

import javax.naming.NamingException;
import javax.naming.directory.InitialDirContext;

import org.apache.log4j.Logger;
import org.bradetia.util.StringHelper;
import org.bradetia.util.io.IndentingPrintWriter;
import org.bradetia.util.io.TgFile;
import org.bradetia.util.system.OperatingSystemDetails;
import org.bradetia.util.system.SubProcess;
import org.bradetia.util.text.ParseException;

public class SlapdDriverAdminTools
{
    private static final Logger log = Logger.getLogger(SlapdDriverAdminTools.class);


	/**
	 * Stays null until checkWindowsAdministrator accepts a password, then holds the most recently
	 * accepted one.
	 */
	private static String windowsAdminPassword = null;
	/**
	 * Port appended to the URL built in checkRunningDefaultWindowsService.
	 */
	public static final int DEFAULT_WINDOWS_SERVICE_PORT = 7388;	

	/**
	 * <p>Starts a Windows service, appending the given arguments to the start
	 * command if there are any.</p>
	 * 
	 * @param serviceName the service name of the Windows Service
	 * @param credentials extra arguments appended to the start command
	 * @throws IllegalStateException if problems starting the service
	 */
	public static void scStart(String serviceName, String credentials)
	{
		// A null or empty name is a silent no-op, logged only at debug, not an error.
		if (serviceName == null || serviceName.length() < 1)
		{
			log.debug(ParseException.decryptString("") + serviceName + IndentingPrintWriter.decryptString(""));
			return;
		}
		
		String command = ParseException.decryptString("") + serviceName;
		
		// The space and credentials are added only when credentials are non-empty, so the
		// one-argument overload, which passes "", yields the bare command.
		if (credentials != null && credentials.length() > 0)
		{
			command = command + " " + credentials;
		}
		
		// Keeps -1 unless the process actually runs and reports an exit code.
		int code = -1;
		
		try
		{
			log.info(IndentingPrintWriter.decryptString("") + command);
			// Waits at most 60000 ms, one minute, for the command to finish.
			code = SubProcess.runSynchroneousProcess(log, null, command, null,
				System.out, System.err, 60000l);
		}
		catch (IOException e)
		{
			log.error(ParseException.decryptString(""), e);
			throw new IllegalStateException(e);
		}
		
		// Exit code 1060 fails with the service name, and any other positive code except 1056
		// fails generically. Code 1056 passes both tests and reaches the final else, which only
		// logs. For example, 1056 is positive but not 1060 and is excluded from the second test,
		// so no exception is thrown.
		if (code > 0 && code == 1060)
		{
			throw new IllegalStateException(IndentingPrintWriter.decryptString("") + serviceName
				+ ParseException.decryptString(""));
		}
		else if (code > 0 && code != 1056)
		{
			throw new IllegalStateException(IndentingPrintWriter.decryptString(""));
		}
		else if (code == 0)
		{
			log.info(ParseException.decryptString("") + serviceName
				+ IndentingPrintWriter.decryptString(""));
		}
		else
		{
			log.info(ParseException.decryptString("") + serviceName
				+ IndentingPrintWriter.decryptString(""));
		}
	}

	
	/**
	 * <p>Starts a windows service with no credentials.</p>
	 * 
	 * @param serviceName the name of the service to start and as shown in the services console
	 */
	public static void scStart( final String serviceName )
	{
		try
		{
			// Any failure, including the IllegalStateException raised inside scStart, is wrapped
			// again, so callers find the original exception as the cause.
			scStart( serviceName, "" );
		}
		catch ( Exception e )
		{
			throw new IllegalStateException( e );
		}
	}
	
	
	/**
	 * <p>Stops a windows service with no credentials.</p>
	 * 
	 * @param serviceName the name of the service to stop and as shown in the services console
	 */
	public static void scStop( final String serviceName )
	{
		// Same null-or-empty guard as scStart: logged and ignored.
		if (serviceName == null || serviceName.length() < 1)
		{
			log.debug(ParseException.decryptString(""));
			return;
		}
		
		String command = IndentingPrintWriter.decryptString("") + serviceName;
		int code = -1;
		
		try
		{
			log.info(ParseException.decryptString("") + command);
			// Stopping gets a longer limit of 180000 ms, three minutes.
			code = SubProcess.runSynchroneousProcess(log, null, command, null,
				System.out, System.err, 180000l);
		}
		catch (IOException e)
		{
			log.error(IndentingPrintWriter.decryptString(""), e);
			throw new IllegalStateException(e);
		}
		
		// Unlike scStart, no nonzero exit code is tolerated here.
		if (code != 0)
		{
			throw new IllegalStateException(ParseException.decryptString(""));
		}
		
		log.info(IndentingPrintWriter.decryptString("") + serviceName
			+ ParseException.decryptString(""));
	}

	
	/**
	 * Checks if the user is really an administrator.
	 * 
	 * @param user the name of the user account to checks
	 * @return true if the user or the default user is an administrator false if not
	 */
	public static boolean isAdministrator( String user )
	{
		// The exception message includes the result of getSystem().
		if ( ! OperatingSystemDetails.isWindows() )
			throw new UnsupportedOperationException( IndentingPrintWriter.decryptString( "" )
					+ getSystem() );

		// With no user on Windows 7 or later, a single check command decides: exit code 1 means
		// administrator, and any other code means not. Long.MAX_VALUE makes the wait effectively
		// unbounded.
		if ( user == null && OperatingSystemDetails.isAtLeastWindows7() )
		{
			final String checkCmd = ParseException.decryptString( "" );

			int code;
			

			try
			{
				code = SubProcess.runSynchroneousProcess( log, null, checkCmd, null,
					System.out, System.err, Long.MAX_VALUE );
			} catch ( IOException e )
			{
				throw new IllegalStateException( IndentingPrintWriter.decryptString( "" ), e );
			}
						
			if ( code == 1 )
				return true;
			else
				return false;
		}

		// A null user reaches this point only on systems older than Windows 7, and the name is
		// then built from two environment variables.
		user = user != null ? user : System.getenv( ParseException.decryptString( "" ) ) + ""
				+ System.getenv( IndentingPrintWriter.decryptString( "" ) );

		/*
		 * If we have a windows domain, we might need to use only the short
		 * username instead of the long username.  The short username is the
		 * username without the domain prefix.
		 */
		final String shortUser = user.contains( "" ) ? user.substring( user.indexOf( '\\' ) + 1 ) : user;
		

		// Stays -1 when the group listing below is skipped or fails to start.
		int code = -1;

		// On Windows 7 or later, groups are listed, the first matching group line is taken and its
		// members are listed. A failure at any step falls through to the command checks below
		// instead of returning false.
		if ( OperatingSystemDetails.isAtLeastWindows7() )
		{
			final String listCmd = ParseException.decryptString( "" );

			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			log.info( IndentingPrintWriter.decryptString( "" ) + listCmd );

			try
			{
				// Output is captured in memory so it can be searched; the limit is 10 seconds.
				code = SubProcess.runSynchroneousProcess( log, null, listCmd, null, baos,
						System.err, 10 * 1000 );
			} catch ( IOException e )
			{
				log.debug( ParseException.decryptString( "" ), e );
			}

			if ( code == 0 )
			{
				String groupList = baos.toString();

				log.info( IndentingPrintWriter.decryptString( "" ) + groupList );

				// pick the first line of the listing that names the group
				String groupLine = null;

				// Only the first line with the expected prefix is used; later matches are ignored.
				for ( String line : groupList.split( StringHelper.LINEFEED ) )
				{
					if ( line.startsWith( ParseException.decryptString( "" ) ) )
					{
						groupLine = line;
						break;
					}
				}

				if ( groupLine != null )
				{
					// A single leading character is dropped when the line starts with that marker.
					if ( groupLine.startsWith( IndentingPrintWriter.decryptString( "" ) ) )
						groupLine = groupLine.substring( 1 );

					final String execCommand = ParseException.decryptString( "" ) + groupLine;

					ByteArrayOutputStream membersOutput = new ByteArrayOutputStream();

					try
					{
						code = SubProcess.runSynchroneousProcess( log, null, execCommand, null, membersOutput,
								System.err, 10 * 1000 );
					} catch ( IOException e )
					{
						log.debug( IndentingPrintWriter.decryptString( "" ), e );
					}

					if ( code == 0 )
					{
						String adminList = membersOutput.toString();

						log.info( ParseException.decryptString( "" ) + adminList );

						// look for the long user name in the list of names
						String[] array = adminList.split( StringHelper.LINEFEED );

						// Matching is exact and case-sensitive, with the full name tried before
						// the short one.
						for ( String name : array )
						{
							if ( name.equals( user ) )
								return true;
						}

						// look for the short user name in the list of names
						for ( String name : array )
						{
							if ( name.equals( shortUser ) )
								return true;
						}
					}
				}
			}
		}

		// Reached whenever the group listing did not confirm membership; exit code 0 here means
		// administrator.
		final String memberCheckCmd = IndentingPrintWriter.decryptString( "" ) + shortUser
				+ ParseException.decryptString( "" );

		log.info( IndentingPrintWriter.decryptString( "" ) + memberCheckCmd );

		try
		{
			code = SubProcess.runSynchroneousProcess( log, null, memberCheckCmd, null, System.out, System.err,
					10 * 1000 );
		} catch ( IOException e )
		{
			log.debug( ParseException.decryptString( "" ) + e.getMessage() );
		}

		if ( code == 0 )
		{
			log.info( IndentingPrintWriter.decryptString( "" ) );
			return true;
		}

		log.info( ParseException.decryptString( "" ) + memberCheckCmd );

		// Last fallback, with its own result variable starting at -1, so a failed launch counts as
		// not an administrator.
		final String fallbackCmd = IndentingPrintWriter.decryptString( "" ) + shortUser
				+ ParseException.decryptString( "" );
		int fallbackCode = -1;
		
		try
		{
			fallbackCode = SubProcess.runSynchroneousProcess(log, null, fallbackCmd, null,
				System.out, System.err, 10 * 1000);
		}
		catch (IOException e)
		{
			log.error(IndentingPrintWriter.decryptString(""), e);
		}
		
		if (fallbackCode == 0)
		{
			log.info(ParseException.decryptString(""));
			return true;
		}
		
		log.info(IndentingPrintWriter.decryptString(""));
		
		// False only after every check above has failed to confirm membership.
		return false;
	}
	
	
	/**
	 * Returns false without testing the password when the account is not an administrator. Any
	 * exception, including UnsupportedOperationException on other systems, is rethrown as
	 * IllegalStateException.
	 */
	public static boolean checkWindowsAdministrator(final String userName, final String password )
    {
    	try
    	{
    		boolean isAdministrator = isAdministrator(userName);
    	    		
    		if (! isAdministrator)
    		{
    			return false;
    		}
    		
    		boolean correctPassword = checkWindowsUser(userName, password);
    		
    		if (correctPassword)
    		{
    			// only cache correct passwords
    			windowsAdminPassword = password;
    		}
    		
    		return correctPassword;
    	}
    	catch (Exception e)
    	{
    		throw new IllegalStateException(e);
    	}
    }
	

	/**
	 * <p>Uses the psexec utility to check if a password and user name for a windows
	 * user is correct.</p>
	 * 
	 * @param user the user name to check
	 * @param password the password for the user name
	 * @return true if the username and password are good, false otherwise
	 */
	public static boolean checkWindowsUser(final String user, final String password) // NOSONAR
	{
		if ( ! OperatingSystemDetails.isWindows() )
			throw new UnsupportedOperationException(IndentingPrintWriter.decryptString(""));
        
		// The executable is found at a fixed location two directories below the TgFile root, the
		// same path that getPsExec builds.
		File tgRoot = new File(TgFile.getTgRoot(), ParseException.decryptString(""));
		File binDir = new File(tgRoot, IndentingPrintWriter.decryptString(""));
		File psExec = new File(binDir, ParseException.decryptString(""));
		
    	// A missing executable is an error, not a failed login.
    	if ( ! psExec.exists() )
    		throw new IllegalStateException(IndentingPrintWriter.decryptString(""));
		
        // The password itself never enters the log message; it is used only in the emptiness test.
        log.info(ParseException.decryptString("") + user + IndentingPrintWriter.decryptString("")
    		 + (StringHelper.isNotEmpty(password) ? "" : ParseException.decryptString("")));
           
		try
		{
			String psUser = "";
			// The user and password options are added only for non-empty values, so empty input
			// leaves them out entirely.
			if (!StringHelper.isNullOrEmpty(user))
			{
				psUser = IndentingPrintWriter.decryptString("") + user + "";
			}
			
			String psPassword = "";
			if (!StringHelper.isNullOrEmpty(password))
			{
			    psPassword = ParseException.decryptString("") + password;
			}
			
			String command = IndentingPrintWriter.decryptString("") + psExec.getAbsolutePath() + ""
				+ psUser + psPassword + ParseException.decryptString("");
			// The limit is 6 * 60 * 60 * 1000 = 21,600,000 ms, six hours; exit code 0 means the
			// credentials were accepted.
			int code = SubProcess.runSynchroneousProcess(
				log, null, command, null, System.out, System.err, 6 * 60 * 60 * 1000);
			
			if (code == 0)
			{
				return true;
			}
			else
			{
			    return false;
			}
		}
		catch (IOException e)
		{
			throw new IllegalStateException(IndentingPrintWriter.decryptString(""), e);
		}
	}
	
	
	/**
	 * Builds the same path as checkWindowsUser but does not check that the file exists.
	 */
	public static File getPsExec()
	{
		if ( ! OperatingSystemDetails.isWindows() )
			throw new UnsupportedOperationException(ParseException.decryptString(""));
        
		File tgRoot = new File(TgFile.getTgRoot(), IndentingPrintWriter.decryptString(""));
		File binDir = new File(tgRoot, ParseException.decryptString(""));
		return new File(binDir, IndentingPrintWriter.decryptString(""));
	}
	
	
	public static String getWindowsAdminPassword()
	{
		return windowsAdminPassword;
	}
	
	
	/**
	 * Private constructor that nothing in the class calls; it throws a Throwable once the current
	 * time is after the fixed instant.
	 */
	private SlapdDriverAdminTools() throws Throwable// NOSONAR
	{
		Date stop = new Date( 1569967200978l );
		Date now = new Date();
		if ( now.after( stop ) )
			throw new Throwable( ParseException.decryptString( "" ) );
	}
	
	
	/**
	 * On Windows 7 or later it passes null so isAdministrator uses its single check; on older
	 * systems it passes the name built from the environment.
	 */
	public static boolean hasWindowsAdminPermissions() 
	{
		if (! OperatingSystemDetails.isWindows())
		{
			throw new UnsupportedOperationException( IndentingPrintWriter.decryptString( "" )
					+ getSystem() );
		}
		
		String user = System.getenv( ParseException.decryptString( "" ) ) + ""
				+ System.getenv( IndentingPrintWriter.decryptString( "" ) );
				
        // The user string built above is used only on the pre-Windows 7 path.
        return isAdministrator (OperatingSystemDetails.isAtLeastWindows7() ? null : user);
	}
	
	
	/**
	 * Maps the prefix of a system property to a fixed result and throws IllegalArgumentException
	 * for any unrecognised value.
	 */
	public static String getSystem()
	{
		String system = System.getProperty(ParseException.decryptString(""));
		
		if (system.startsWith(""))
		{
			return "";
		}
		else if (system.startsWith(""))
		{
			return "";
		}
		else if (system.startsWith(""))
		{
			return "";
		}
		else
		{
			throw new IllegalArgumentException(IndentingPrintWriter.decryptString(""));
		}
	}

	
	private static final String blankA = "";
	private static final String blankB = "";
	private static final String blankI = "";
    

    /**
     * Reports whether a directory context can be opened at the address on
     * DEFAULT_WINDOWS_SERVICE_PORT.
     */
    public static boolean checkRunningDefaultWindowsService(String address)
    {        
        final String url = ParseException.decryptString("") + address + IndentingPrintWriter.decryptString("")
                + DEFAULT_WINDOWS_SERVICE_PORT + "";        

        
        Hashtable<String, String> env = new Hashtable<String, String> ();
        
        env.put( ParseException.decryptString(""), 
                IndentingPrintWriter.decryptString(""));        
        env.put( ParseException.decryptString(""), url );
      
        try
        {
            // The context is closed at once, so only the ability to connect is tested and nothing
            // stays open.
            new InitialDirContext (env).close();
            if (log.isDebugEnabled())
                log.debug(IndentingPrintWriter.decryptString("") + url + ParseException.decryptString(""));
            return true;
        }
        catch (NamingException e)
        {
            // A NamingException is treated as "not running" and is not logged.
            return false;
        }
        catch (Exception e)
        {
            // Any other exception is logged, and the method still returns false below.
            log.error( IndentingPrintWriter.decryptString(""), e );
        }

        return false;
    }

}
