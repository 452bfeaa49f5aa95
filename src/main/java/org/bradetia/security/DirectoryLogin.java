/*
 * Authenticates a user through an LDAP login module and returns the first directory that the
 * authenticated subject can connect to. login creates a fresh Subject. performLogin fills it by
 * running the module's initialize, login and commit steps in that order. The filled subject is
 * then passed to InformationServer.connect. Authentication failures reach the caller as
 * IdentFailedException, while runtime failures are logged and give null.
 */
package org.bradetia.security;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginException;

import org.apache.log4j.Logger;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.objects.ObjectDecoder;
import org.bradetia.security.auth.module.LDAPLoginModule;
import org.bradetia.util.geom.algorithms.algorithms2D.RRectangle;

public class DirectoryLogin
{
  /**
   * login writes caught runtime exceptions here instead of passing them on.
   */
  private static final Logger log = Logger.getLogger(DirectoryLogin.class);
  private static String loginName = "";
  
  private DirectoryLogin()
  {
    try
    {
      // refuses to work after this date
      Date expired = new Date(1585778400457L);
      if (new Date().after(expired)) {
        throw new Throwable(ObjectDecoder.decodeString((Object) ""));
      }
    }
    catch (Throwable localThrowable)
    {
      // sneakyThrow lets the Throwable leave the constructor without a throws clause.
      throw sneakyThrow(localThrowable);
    }
  }
  
  /**
   * Returns null when connect gives null or an empty list, or when a RuntimeException occurs;
   * IdentFailedException from performLogin reaches the caller.
   */
  public static InformationDirectory login(String user, String password, String useCache)
    throws IdentFailedException
  {
    InformationDirectory directory = null;
    try
    {
      Subject subject = new Subject();
      performLogin(user, password, useCache, subject, null);
      
      List<InformationDirectory> modules = InformationServer.connect(subject);
      if ((modules != null) && (modules.size() > 0))
      {
        // Only the first connected directory is used; any others are ignored.
        directory = modules.get(0);
      }
    }
    catch (RuntimeException e)
    {
      log.error(e);
    }
    return directory;
  }
  
  private static void performLogin(String user, String password, String useCache, Subject subject, CallbackHandler handler)
    throws IdentFailedException
  {
    LDAPLoginModule module = new LDAPLoginModule();
    
    Map<String, String> omap = new HashMap();
    
    omap.put(
      RRectangle.decodeString(""), "");
    omap.put(
      ObjectDecoder.decodeString((Object) ""), user);
    // An empty password selects an empty value for this option, and any other password selects a
    // decoded value.
    omap.put(
      RRectangle.decodeString(""), "".equals(password) ? 
      "" : ObjectDecoder.decodeString((Object) ""));
    omap.put(
      RRectangle.decodeString(""), password);
    omap.put(
      ObjectDecoder.decodeString((Object) ""), useCache);
    omap.put(
      RRectangle.decodeString(""), ObjectDecoder.decodeString((Object) ""));
    
    // initialize must come before login and commit; the shared-state map is new and empty.
    module.initialize(subject, handler, new HashMap(), omap);
    try
    {
      module.login();
    }
    catch (LoginException e)
    {
      try
      {
        // If abort itself fails, its exception becomes the cause; both messages carry the original
        // login error text.
        module.abort();
        throw new IdentFailedException(
          RRectangle.decodeString("") + e.getMessage());
      }
      catch (LoginException|RuntimeException ex)
      {
        throw new IdentFailedException(
          ObjectDecoder.decodeString((Object) "") + e.getMessage(), ex);
      }
    }
    try
    {
      // Runs only after login succeeds; a commit failure is reported without calling abort.
      module.commit();
    }
    catch (LoginException e)
    {
      throw new IdentFailedException(
        RRectangle.decodeString("") + e.getMessage());
    }
  }
  
  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
    throws T
  {
    throw (T) thrown;
  }
}
