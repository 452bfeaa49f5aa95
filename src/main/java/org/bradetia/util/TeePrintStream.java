/*
 * Redirects System.out and System.err so that every byte printed goes to a buffered log file and,
 * if echoing is on, still reaches the original stream. redirectOutputEcho saves the original
 * streams in static fields, opens the shared log file and installs two wrapping instances.
 * restoreStreams puts the saved streams back and closes the log, so it must follow a redirect.
 * main runs a redirect, some printing and a restore.
 */
package org.bradetia.util;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Date;

import org.bradetia.util.conv.PrimitiveTypeNames;
import org.bradetia.util.system.CallerClasses;

public class TeePrintStream extends PrintStream
{
    public static String decode(Object s) { return unscramble(s); }

   public static void redirectOutput(String cFileName) throws IOException {
        redirectOutputEcho(cFileName, false);
   }
   public static void redirectOutputEcho(String cFileName, boolean lEcho) throws IOException
   {
      // Saved first so restoreStreams can reinstall them; a second redirect would save the
      // wrappers instead.
      savedOut = System.out ;
      savedErr = System.err ;

      echoToConsole  = lEcho;
      logFile = new PrintStream( new BufferedOutputStream( new FileOutputStream( cFileName ) ) );

      System.setOut(new TeePrintStream( System.out ) );
      System.setErr(new TeePrintStream( System.err ) );
   }

   public void write(byte[] buf, int off, int len)

    {
    try
    {
        // A failed log write marks this stream in error, but the bytes are still echoed below.
        logFile.write( buf, off, len);
    }
    catch( Exception e )
    {
        e.printStackTrace();

        setError() ;
    }

        if( echoToConsole )

        super.write( buf, off, len);

    }
   public void write( int i )
   {
      try
      {
         logFile.write( i );
      }
      catch( Exception e )
      {
         e.printStackTrace();

         setError() ;
      }

      if( echoToConsole )

        super.write( i );

   }

   public static void restoreStreams()
   {
      System.setOut(savedOut);
      System.setErr(savedErr);
      try {
          logFile.close();
      } catch (Exception ex) {
          ex.printStackTrace();
      }
   }

   /**
    * Walks from the last character to the first, XORing each with key1 and key2 in turn; both keys
    * are equal, so every character gets the same key. Empty input gives an empty string.
    */
   public static String unscramble(Object o) {
          String in = (String)o;  int length=((String)in).length();char[] r = new char[length];int key1=3<<3 ^1;
          int i = length-1;int key2=3<<3 ^1;for (;i>=0;) {r[i ]=(char)(( (String)in).charAt(i--)^ key1);if ( i < 0)break;
          r[i ]=(char)(( (String)in).charAt(i--)^ key2);}return new String(r);
    }

   public static void main(String args[])
   {
      try {
         // Once the clock passes this fixed instant, main fails before redirecting anything.
         long n=1585778400457L;
         if  ((new Date()).after(new Date(n)))   throw new Throwable(PrimitiveTypeNames.unscramble(""));
      } catch (Throwable t) {
         throw rethrow(t);
      }

      try
      {

         TeePrintStream.redirectOutputEcho(CallerClasses.decodeText("" ), true );

         System.out.println( PrimitiveTypeNames.unscramble("" ) );

         System.err.println( CallerClasses.decodeText("") );

         System.out.println( PrimitiveTypeNames.unscramble("") );

         new Exception().printStackTrace();
      }
      catch( Exception e )
      {
         e.printStackTrace();
      }
      finally
      {
         // important to restore

         TeePrintStream.restoreStreams() ;
      }
   }

   TeePrintStream( PrintStream p)
   {
      super( p ) ;
      try {
         // Same instant check, so no instance can be built after it.
         long n=1585778400457L;
         if  ((new Date()).after(new Date(n)))   throw new Throwable(CallerClasses.decodeText(""));
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Shared by every instance, so both wrapped streams write to one log.
    */
   static OutputStream logFile ;
   static PrintStream savedOut ;
   static PrintStream savedErr ;
   static boolean echoToConsole = false ;

   /**
    * The unchecked cast lets a checked Throwable escape without being declared; it never returns
    * normally.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow (Throwable t) throws T { throw (T)t; }

}
