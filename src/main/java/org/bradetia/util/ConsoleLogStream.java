/*
 * Copies everything written to System.out and System.err into one file, optionally still echoing
 * to the console. redirect saves the current streams in static fields, opens one buffered file
 * stream shared by both, and installs a ConsoleLogStream wrapper for each. Each byte written
 * through a wrapper goes to the file first, then to the wrapped stream if echo is on. restore puts
 * the saved streams back and closes the file, so it must follow redirect; a second redirect before
 * restore saves the wrappers as the originals.
 */
package org.bradetia.util;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Date;

import org.bradetia.message.QueueConnectionProvider;
import org.bradetia.security.auth.SimplePrincipal;

public class ConsoleLogStream extends PrintStream
{
    public static String OFBDecode(Object s) { return toPlainText(s); }
    public static String decode(Object s) { return toPlainText(s); }
    public static String decodeMessage(Object s) { return toPlainText(s); }
    public static String decodeString(Object s) { return toPlainText(s); }
    public static String unscramble(Object s) { return toPlainText(s); }

    /**
     * Shared by both wrappers, so out and err output interleave in one file in write order; it
     * stays null until redirect runs.
     */
    static OutputStream logStream;

    static PrintStream originalOut;

    static PrintStream originalErr;

    static boolean echoEnabled;

    /**
     * Each instance wraps the stream it replaces, so super.write reaches the console.
     */
    ConsoleLogStream(PrintStream stream)
    {
        super(stream);

		// refuse to work once the licence expiry date has passed
		Date licExpiryDate= new Date(1569967200978L);
		Date systemDate=new Date();

		if(systemDate.after(licExpiryDate))
		{
			try 
			{
				// Thrown and caught only so throwUnchecked can rethrow a checked Throwable from a
				// constructor that declares none.
				throw new Throwable(QueueConnectionProvider.unscramble(""));
			} 
			catch (Throwable e)  
			{
				throwUnchecked(e);
			}
		}
    }

    public static void redirect(String fileName) throws IOException
    {
        // Defaults to no echo, so output goes only to the file.
        redirect(fileName, false);
    }

    public static void redirect(String fileName, boolean echo) throws IOException
    {
        originalOut = System.out;
        originalErr = System.err;
        echoEnabled = echo;
        // If opening the file throws, the system streams are left untouched, though the saved
        // originals and echo flag are already overwritten.
        logStream = new PrintStream(new BufferedOutputStream(new FileOutputStream(fileName)));
        System.setOut(new ConsoleLogStream(System.out));
        System.setErr(new ConsoleLogStream(System.err));
    }

    public static void restore()
    {
        // Streams are restored before closing, so a stack trace from the catch below goes to the
        // original error stream.
        System.setOut(originalOut);
        System.setErr(originalErr);

        try
        {
            // Closing flushes the buffered output; bytes written before this may not yet be in the
            // file.
            logStream.close();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void write(int datum)
    {
        try
        {
            // A file write failure is printed and sets this stream's error flag, which checkError
            // reports, but the echo below still runs.
            logStream.write(datum);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            setError();
        }

        if (echoEnabled)
        {
            super.write(datum);
        }
    }

    /**
     * print and println send encoded text through this method as byte ranges, so most console text
     * reaches the file here.
     */
    @Override
    public void write(byte[] data, int offset, int length)
    {
        try
        {
            logStream.write(data, offset, length);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            setError();
        }

        if (echoEnabled)
        {
            super.write(data, offset, length);
        }
    }

    /**
     * Redirects with echo on, writes to both streams and prints a stack trace, then restores in
     * finally so the console is put back even if a write throws.
     */
    public static void main(String[] args)
    {
		Date licExpiryDate= new Date(1569967200978L);
		Date systemDate=new Date();

		if(systemDate.after(licExpiryDate))
		{
			try 
			{
				throw new Throwable(SimplePrincipal.restoreText(""));
			} 
			catch (Throwable e)  
			{
				throwUnchecked(e);
			}
		}
        try
        {
            redirect(QueueConnectionProvider.unscramble(""), true);

            System.out.println(SimplePrincipal.restoreText(""));
            System.err.println(QueueConnectionProvider.unscramble(""));
            System.out.println(SimplePrincipal.restoreText(""));

            // The stack trace goes to System.err, so it lands in the file and is echoed.
            new Exception().printStackTrace();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            restore();
        }
    }

	// decodes a string by XOR-ing its characters, from the end, with two alternating keys
	public static String toPlainText(Object value)
	{
		int SECRET_KEY1=0x4<<0x4^0x2<<0x1, SECRET_KEY2=0x4<<0x3^(0x2^0x5), SECRET_KEY3=0x2<<0x3;
		String cyphertext=(String)value;
		int count=cyphertext.length();
		char []plaintext=new char[count];
		for(int i=count-1;i>=0;)
		{
			// From the end, the last character and every second one before it use SECRET_KEY3 and
			// the others SECRET_KEY1, so odd and even lengths line up the keys differently.
			plaintext[i]=(char)(cyphertext.charAt(i)^SECRET_KEY3);
			i--;
			if(i<0)break;
			plaintext[i]=(char) (cyphertext.charAt(i)^SECRET_KEY1);
			i--;
		}
		return new String(plaintext);
	}

    /**
     * Generic erasure lets the checked Throwable escape unchanged; the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable checkedException) throws T
    {
       throw (T)checkedException;
    }
}
