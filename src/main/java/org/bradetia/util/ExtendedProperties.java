/*
 * A Properties subclass that reads text entries of key/value lines. loadEntries pulls entries one
 * at a time through readEntry. readEntry skips blank and comment lines, joins continuation lines
 * found by endsWithContinuation, splits the key from the value and passes both through unescape.
 * Each raw line first goes through replaceTags, which substitutes values already stored in this
 * object, so earlier entries can feed later ones. writeEntry runs the opposite way through escape,
 * copyStream and copyFile copy text with tags replaced per line, and keys() reports keys sorted.
 * The constructors and main refuse to run once the clock passes a fixed instant; main looks up one
 * key and prints it.
 */
package org.bradetia.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryException;
import org.bradetia.xsd.QualifiedName;

public class ExtendedProperties extends Properties
{
   /**
    * Prepended to every line that writeEntry prints.
    */
   static final String EMPTY_KEY_PREFIX = "";

   private static final Logger LOG = Logger.getLogger( ExtendedProperties.class );

   /**
    * Scratch buffer shared by every replaceTags call on this instance; it is cleared at the start
    * of each call, so calls on one instance must not overlap.
    */
   StringBuffer tagBuffer = new StringBuffer();
   /**
    * Characters skipped as white space: leading space of a line, leading space of a continuation
    * line, and space around the key/value separator.
    */
   protected static final String WHITE_SPACE = " \t\r\n\f";
   /**
    * Any character in this set ends a key in readEntry, and escape puts a backslash before it.
    */
   protected static final String keyDelimiters = "";
   /**
    * One character from this set, found after the key and optional white space, is consumed as the
    * key/value separator.
    */
   protected static final String valueDelimiters = "";
   static final String commentPrefix = "";
   protected static final String lineContinuation = "";
   /**
    * Upper-case hex digit table, filled in the static initializer and indexed by toHexDigit.
    */
   protected static final char[] HEX_DIGITS;

   public ExtendedProperties()
   {
      super();
      // Construction fails once the current time is after a fixed instant; sneakyThrow lets a
      // checked Throwable escape without a throws clause.
      Date expiryDate = new Date( 1569967200978L );
      Date currentDate = new Date();
      if (  currentDate.after( expiryDate ))
      {
         throw sneakyThrow( new Throwable( QualifiedName.unscramble((Object)"")));
      }
   }


   /**
    * Keys missing from this table are looked up in defaults by getProperty; main passes the system
    * properties here. The same time check as the no-argument constructor follows.
    */
   public ExtendedProperties( Properties defaults )
   {
      super( defaults );
      Date expiryDate = new Date( 1569967200978L );
      Date currentDate = new Date();
      if (  currentDate.after( expiryDate ))
      {
         throw sneakyThrow( new Throwable( DirectoryException.decryptString( "" )));
      }
   }

   public void load( String fileName ) throws IOException
   {
      // FileReader decodes with the platform default charset.
      BufferedReader reader = new BufferedReader( new FileReader( fileName ));
      try
      {
         this.loadEntries( reader );
      }
      catch ( IOException ex )
      {
         reader.close();
      }
   }

   /**
    * A reader that is already buffered is used as is, so lines it has buffered are not lost. The
    * reader is not closed here; the caller owns it.
    */
   @Override
   public void load( Reader in ) throws IOException
   {
      BufferedReader reader;
      if ( in instanceof BufferedReader )
      {
         reader = ( BufferedReader ) in;
      }
      else
      {
         reader = new BufferedReader( in );
      }
      this.loadEntries( reader );
   }

   @Override
   public void load( InputStream in ) throws IOException
   {
      // Bytes are decoded with the platform default charset, whereas Properties.load(InputStream)
      // uses ISO-8859-1.
      BufferedReader reader = new BufferedReader( new InputStreamReader( in ));
      this.loadEntries( reader );
   }

   /**
    * Boolean.parseBoolean gives true only for "true" in any letter case, so any other non-empty
    * text yields false. When StringHelper.isNotEmpty rejects the value, a NullPointerException
    * whose message contains the key is thrown.
    */
   public boolean getBoolean( String key )
   {
      String value = this.getProperty( key );
      if ( StringHelper.isNotEmpty( value ))
      {
         return Boolean.parseBoolean( value );
      }
      else
      {
         throw new NullPointerException( DirectoryException.decryptString( "" ) + key +
                                                QualifiedName.unscramble((Object)""));
      }
   }

   public void copyFile( File from, File to ) throws FileNotFoundException,
                                             IOException
   {
      InputStream in;
      OutputStream out;
      in = new FileInputStream( from );
      out = new FileOutputStream( to );
      // Goes through copyStream, so tags in each line are replaced and each line ends with the
      // platform line separator.
      copyStream( in, out );
      in.close();
      out.close();
   }


   /**
    * Returns a sorted snapshot of this table's own keys, without the defaults. Every key must be
    * Comparable with the others, or Collections.sort throws ClassCastException.
    */
   @Override
   public synchronized Enumeration<Object> keys()
   {
      ArrayList list = Collections.list( super.keys() );
      Collections.sort( list );
      return Collections.enumeration( list );
   }

   /**
    * Reads line by line with the default charset and writes each line after replaceTags. The
    * writer is flushed, but neither stream is closed, so the caller keeps ownership.
    */
   public void copyStream( InputStream in,
                           OutputStream out ) throws IOException
   {
      String line;
      BufferedReader reader;

      reader = new BufferedReader( new InputStreamReader( in ));
      PrintWriter writer = new PrintWriter( out );
      while (( line = reader.readLine() ) != null )
      {
         writer.println( replaceTags( line ));
      }
      writer.flush();
   }


   /**
    * The key is escaped with save=true, so every space becomes a backslash-space. The value uses
    * save=false, so only a leading space is escaped. The separator between them comes from
    * DirectoryException.decryptString.
    */
   public static void writeEntry( PrintWriter out, Object key, Object value )
   {
      out.println( EMPTY_KEY_PREFIX
              + escape( key.toString(), true ) + DirectoryException.decryptString( "" )
              + escape( value.toString(), false ));
   }


   /**
    * Returns the next entry as {key, value}, both unescaped, or null at end of input. When tags is
    * not null, every raw line, including continuation lines, is passed through tags.replaceTags
    * before it is parsed.
    */
   public static String[] readEntry( BufferedReader reader,
                                     ExtendedProperties tags )
         throws IOException
   {
      String line;

      // lines holding only white space are skipped
      while ( true )
      {
         // Skips empty lines and lines whose first character, after tag replacement, is '#' or
         // '!'. A line that starts with white space and then '#' is not treated as a comment here.
         while ( true )
         {
            line = reader.readLine();
            if (( line == null ) )
            {
               return null;
            }
            else if (( line.length() < 1 ))
            {
               continue;
            }

            if ( tags != null )
            {
               line = tags.replaceTags( line );
            }

            char firstCharacter = line.charAt( 0 );
            if (( firstCharacter != '#' )
                && ( firstCharacter != '!' ))
            {
               break;
            }
         }

         // Joining: while the line ends in an odd number of backslashes, the final backslash is
         // dropped and the next line is appended without its leading white space. For example,
         // "a=1\" followed by "   2" becomes "a=12". At end of input the next line counts as "",
         // so only the backslash is removed.
         String nextLine = line;
         while ( endsWithContinuation( nextLine ))
         {
            nextLine = reader.readLine();
            if ( nextLine == null )
            {
               nextLine = "";
            }
            else if ( tags != null )
            {
               nextLine = tags.replaceTags( nextLine );
            }

            String prefix = line.substring( 0, line.length() - 1 );
            int ii = 0;
            while (( ii < nextLine.length() ) && ( WHITE_SPACE.indexOf( nextLine.charAt( ii )) != -1 ))
            {
               ii++;
            }
            String trimmed = nextLine.substring( ii, nextLine.length() );
            line = prefix + trimmed;
            // The joined line is tested again, because it can itself end in a continuation
            // backslash.
            nextLine = line;
         }

         final int length = line.length();
         int position = 0, index = 0;

         // Skips leading white space; position and index always move together.
         while ( position < length )
         {
            if ( WHITE_SPACE.indexOf( line.charAt( index )) == -1 )
            {
               break;
            }
            position++;
            index = position;
         }

         // A line of only white space leaves position equal to length, and the outer loop then
         // reads the next line.
         if ( position != length )
         {
            final String key, value;
            char currentChar;
            int endOfKey;
            int valueStart;

            endOfKey = position;
            // A backslash makes the scan step over the following character, so an escaped
            // delimiter stays inside the key.
            while ( endOfKey < length )
            {
               currentChar = line.charAt( endOfKey );
               if ( currentChar == '\\' )
               {
                  endOfKey++;
               }
               else if ( keyDelimiters.indexOf( currentChar ) != -1 )
               {
                  break;
               }
               endOfKey++;
            }

            // Skips white space after the key, then at most one value delimiter, then white space
            // again, so the value starts at its first non-blank character.
            valueStart = endOfKey;
            while ( valueStart < length )
            {
               if ( WHITE_SPACE.indexOf( line.charAt( valueStart )) == -1 )
               {
                  break;
               }
               valueStart++;
            }

            if (( valueStart < length ) && ( valueDelimiters.indexOf( line.charAt( valueStart )) != -1 ))
            {
               valueStart++;
            }

            while ( valueStart < length )
            {
               if ( WHITE_SPACE.indexOf( line.charAt( valueStart )) == -1 )
               {
                  break;
               }
               valueStart++;
            }

            key = line.substring( position, endOfKey );
            // A key that runs to the end of the line gets an empty value; for example, "flag"
            // yields {"flag", ""}.
            value = ( endOfKey < length ) ? line.substring( valueStart, length ) : "";

            // Unescaping happens after splitting, so escaped delimiters and spaces survive in the
            // key.
            return new String[]{unescape( key ), unescape( value )};
         }
      }
   }

   protected void loadEntries( BufferedReader reader ) throws IOException
   {
      String[] values;

      // Each entry is stored with put as soon as it is read, so replaceTags on later lines can see
      // earlier values; a repeated key keeps its last value.
      for ( ;
           (( values = readEntry( reader, this ) ) != null );
           this.put( values[0], values[1] ))
      {
         ;
      }
   }

   static
   {
      HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8',
                                      '9', 'A', 'B', 'C', 'D', 'E', 'F'};

   }

   protected static String unescape( String entry )
   {
      int length = entry.length();
      StringBuilder out = new StringBuilder( length );

      int i = 0, position = 0;
      while ( i < length )
      {
         char currentChar;
         currentChar = entry.charAt( position );
         position++;

         if ( currentChar == '\\' )
         {
            currentChar = entry.charAt( position );
            position++;

            if ( currentChar == 'u' )
            {
               int unicodeChar = 0;
               int digits = 0;

               while ( digits < 4 )
               {
                  currentChar = entry.charAt( position );
                  position++;

                  switch ( currentChar )
                  {
                     case 65:
                     case 66:
                     case 67:
                     case 68:
                     case 69:
                     case 70:
                         // Shifts in one hex digit; 'B' gives (acc<<4)+10+66-65 = acc*16+11. For
                         // example, u00e9 gives the digits 0, 0, 14 and 9, which make 0xE9.
                         unicodeChar = (( unicodeChar << 4 ) + 10 + currentChar ) - 65;
                         break;
                     case 97:
                     case 98:
                     case 99:
                     case 100:
                     case 101:
                     case 102:
                         unicodeChar = (( unicodeChar << 4 ) + 10 + currentChar ) - 97;
                         break;
                     case 48:
                     case 49:
                     case 50:
                     case 51:
                     case 52:
                     case 53:
                     case 54:
                     case 55:
                     case 56:
                     case 57:
                         if ( true )
                         {
                            unicodeChar = (( unicodeChar << 4 ) + currentChar ) - 48;
                         }
                      break;
                     default:
                         throw new IllegalArgumentException( QualifiedName.unscramble((Object)""));
                  }

                  digits = digits + 1;
               }

               out.append(( char ) unicodeChar );
               i = position;
            }
            else if ( currentChar == 't' )
            {
               currentChar = 9;
               out.append( currentChar );
            }
            else if ( currentChar == 'r' )
            {
               currentChar = 13;
               out.append( currentChar );
            }
            else if ( currentChar == 'n' )
            {
               currentChar = 10;
               out.append( currentChar );
            }
            else
            {
               if ( currentChar == 'f' )
               {
                  currentChar = 12;
               }
               out.append( currentChar );
            }
         }
         else
         {
            out.append( currentChar );
         }

         i = position;
      }
      return out.toString();
   }

   protected static String escape( String entry, boolean save )
   {
      int x = 0, length = entry.length();
      char ch;

      StringBuilder out = new StringBuilder( length * 2 );

      while ( x < length )
      {
         ch = entry.charAt( x );

         switch ( ch )
         {
            case 32:
               if (( x == 0 ) || ( save ) )
               {
                  out.append( '\\' );
               }
               out.append( ' ' );
               break;

            case 12:
               out.append( '\\' );
               out.append( 'f' );
               break;

            case 92:
               out.append( '\\' );
               out.append( '\\' );
               break;

            case 13:
               out.append( '\\' );
               out.append( 'r' );
               break;



            case 9:
               out.append( '\\' );
               out.append( 't' );
               break;



            case '\n':
            {
               out.append( '\\' );
               out.append( 'n' );
               break;
            }
            default:
               if (( ch < 32 ) || ( ch > 126 ))
               {
                  out.append( '\\' );
                  out.append( 'u' );
                  // Emits the four nibbles from high to low; for example, 0xE9 gives "00E9".
                  out.append( toHexDigit(( ch >> 12 ) & 0x0F ));
                  out.append( toHexDigit(( ch >> 8 ) & 0x0F ));
                  out.append( toHexDigit(( ch >> 4 ) & 0x0F ));
                  out.append( toHexDigit( ch & 0x0F ));
               }
               else
               {
                  if (( keyDelimiters.indexOf( ch ) ) != -1 )
                  {
                     out.append( '\\' );
                  }
                  out.append( ch );
               }
               break;
         }
         x = x + 1;
      }
      return out.toString();
   }


   /**
    * Scans for the start marker and copies the text before it. Then it takes the name up to the
    * end marker and appends getProperty(name), which includes defaults. A missing name is logged
    * as a warning and a fallback string is used. Scanning then resumes after the end marker. The
    * offsets assume a two-character start marker (index + 2) and a one-character end marker
    * (endToken + 1).
    */
   public String replaceTags( String line )
   {
      String currentLine, newLine;

      currentLine = line;
      int index = 0;

      tagBuffer.setLength( 0 );

      while (( index = currentLine.indexOf( ""
      )) > -1 )
      {
         if ( index > 0 )
         {
            tagBuffer.append( currentLine.substring( 0, index ));
         }
         newLine = currentLine.substring( index + 2 );
         int endToken = newLine.indexOf( "" );

         if ( endToken > -1 )
         {
            String propName = newLine.substring( 0, endToken );
            String propValue = this.getProperty( propName );
            if ( propValue == null )
            {
               LOG.warn( QualifiedName.unscramble((Object)"") + propName );
               propValue = DirectoryException.decryptString("");
            }
            tagBuffer.append( propValue );
         }
         currentLine = newLine.substring( endToken + 1 );
      }

      tagBuffer.append( currentLine );
      return tagBuffer.toString();
   }

   /**
    * Masking keeps any int within 0..15; for example, (0xE9 >> 4) & 0x0F = 14 gives 'E'.
    */
   protected static char toHexDigit( int i )
   {
      return HEX_DIGITS[i & 0x0F ];
   }

    /**
     * Scans the arguments in order. One flag turns on printing of the key, one flag (two
     * spellings) takes the next argument as the default value, and another (two spellings) takes
     * the next argument as a file to load. Any other argument becomes the key, and the last one
     * wins. A flag with no following argument, or no key at all, raises IllegalArgumentException.
     */
    public static void main(String[] args) throws IOException
    {
        Date expiryDate = new Date(1569967200978L);
        Date currentDate = new Date();

        if (currentDate.after(expiryDate))
        {
            throw sneakyThrow( new Throwable( DirectoryException.decryptString("") ));
        }

        boolean showKey = false;
        String key = null;
        ExtendedProperties props = null;
        String defValue = null;

        int i = 0;
        while (i < args.length)
        {
            if (args[i].equals(QualifiedName.unscramble((Object)"")))
            {
                showKey = true;
            }
            else if (args[i].equals(DirectoryException.decryptString(""))
                         || args[i].equals(QualifiedName.unscramble((Object)"")))
            {
                i++;
                if (args.length <= i)
                {
                    throw new IllegalArgumentException(DirectoryException.decryptString(""));
                }
                defValue = args[i];
            }
            else if (args[i].equals(QualifiedName.unscramble((Object)""))
                             || args[i].equals(DirectoryException.decryptString("")))
            {
                i++;
                if (args.length <= i)
                {
                    throw new IllegalArgumentException(QualifiedName.unscramble((Object)""));
                }
                String filename = args[i];
                File f = new File(filename);
                // Checking existence first reports the missing path in a FileNotFoundException; a
                // later file argument replaces an earlier one.
                if ( !f.exists() )
                {
                    throw new FileNotFoundException( f.getPath() );
                }
                props = new ExtendedProperties();
                props.load(filename);
            }
            else
            {
                key = args[i];
            }

            i++;
        }

        if (key == null)
        {
            throw new IllegalArgumentException(DirectoryException.decryptString(""));
        }
        if (props == null)
        {
            // With no file argument, the lookup falls back to the JVM's system properties.
            props = new ExtendedProperties(System.getProperties());
        }

        // defValue is returned only when the key is absent from both the table and its defaults;
        // with no default given, null is printed as "null".
        String value = props.getProperty(key, defValue);
        if (!showKey)
        {
            System.out.println(value);
        }
        else
        {
            System.out.println(key + QualifiedName.unscramble((Object)"") + value);
        }
    }

    /**
     * Counts trailing backslashes; an odd count means the last one escapes the line break. "a\"
     * continues, "a\\" ends with a literal backslash, and an empty line gives 0 and so false.
     */
    protected static boolean endsWithContinuation( String line )
    {
      boolean matched = true;
      int slash = 0;
      int pos = line.length() - 1;

      while ( pos >= 0 )
      {
         if ( line.charAt( pos ) != '\\' )
         {
            break;
         }
         pos--;
         slash++;
      }

      if (( slash % 2 ) == 1 )
      {
         matched = true;
      }
      else
      {
         matched = false;
      }
      return matched;
   }

   // throws the given throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
   {
      throw ( T ) thrown;
   }
}
