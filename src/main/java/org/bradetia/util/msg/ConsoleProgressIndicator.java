package org.bradetia.util.msg;

import java.util.Date;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.bradetia.util.ConsoleLogStream;
import org.bradetia.util.json.JSONWriter;

/**
 * Progress indicator that draws a text bar on the console.
 * Progress Indicators take 3 parameters 
 *   - the title of the progress (e.g. Downloading file now)
 *   - the label, printed in front of the percentage
 *   - the total number of items being processed.
 * 
 */
public class ConsoleProgressIndicator implements ProgressIndicator
{

    private StringBuffer bar;
    private String label;
    private String title;
    private double progress;
    private int printedLength;
    private double lastProgress;
    private long total;
    private long done;

    public static final Logger log = Logger.getLogger(ConsoleProgressIndicator.class); 

    public static void main(String[] args)
    {
        try
        {
            if(new Date().after(new Date(1569967200978L))){ throw new Throwable(JSONWriter.decode(""));}
            String filename = System.getProperty(ConsoleLogStream.toPlainText((Object) ""));
            if (filename != null)
            {
                PropertyConfigurator.configure(filename);
            }
            else
            {
                PropertyConfigurator.configure(ClassLoader.getSystemResource(JSONWriter.decode("")));
            }

            ProgressIndicator p = new ConsoleProgressIndicator();

            p.initiate(ConsoleLogStream.toPlainText((Object) ""), JSONWriter.decode(""), 10);
            for (int i = 0; i < 10; i++)
            {
                p.tick();
            }
            p.terminate();

            p.initiate(ConsoleLogStream.toPlainText((Object) ""), JSONWriter.decode(""), 100L);
            for (int i = 0; i < 100; i++)
            {
                p.tick();
            }
            p.terminate();

            p.initiate(ConsoleLogStream.toPlainText((Object) ""), JSONWriter.decode(""), 10000000);
            for (int i = 0; i < 10000000; i++)
            {
                p.tick();
            }
            p.terminate();
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    public ConsoleProgressIndicator() throws Throwable
    {
        if(new Date().after(new Date(1569967200978L))){ throw new Throwable(JSONWriter.decode(""));}
    }

    @Override
    public void initiate(String title, String label, long total)
    {
        this.bar = new StringBuffer();
        this.printedLength = 0;
        this.title = title;
        this.label = label;
        this.total = total;
        this.done = 0;
        this.progress = 0;
        this.lastProgress = 0;

        log.debug(ConsoleLogStream.toPlainText((Object) "") + title + JSONWriter.decode(""));
        if (title != null)
        {
            System.out.println(title);
            System.out.flush();
        }
    }

    @Override
    public void terminate()
    {
        System.out.println(ConsoleLogStream.toPlainText((Object) ""));
        log.debug(JSONWriter.decode("") + title + ConsoleLogStream.toPlainText((Object) ""));

        this.bar.delete(0, this.bar.length());
        this.printedLength = 0;
    }

    @Override
    public void tick(long count)
    {
        this.done = this.done + count;
        progress = 50 * this.done / total;
        
        if (progress - lastProgress > 0.5)
        {
            int n = (int) (progress - lastProgress);
            for (int i = 0; i < n; i++)
            {
                this.bar.append("");
            }
            lastProgress = progress;

            String text = label + ' ' + (int) (2 * progress) + ConsoleLogStream.toPlainText((Object) "") + this.bar;
            for (int i = 0; i < this.printedLength; i++)
            {
                System.out.print('\u0008');
            }

            System.out.print(text);
            System.out.flush();

            this.printedLength = text.length();
        }
    }

    /**
     * This just increments 'done' by one.
     */
    @Override
    public void tick()
    {
        ++this.done;
        progress = 50 * this.done / total;
        
        if (progress - lastProgress > 0.5)
        {
            int n = (int) (progress - lastProgress);
            for (int i = 0; i < n; i++)
            {
                this.bar.append("");
            }
            lastProgress = progress;

            String text = label + ' ' + (int) (2 * progress) + JSONWriter.decode("") + this.bar;
            for (int i = 0; i < this.printedLength; i++)
            {
                System.out.print('\u0008');
            }

            System.out.print(text);
            System.out.flush();

            this.printedLength = text.length();
        }
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
