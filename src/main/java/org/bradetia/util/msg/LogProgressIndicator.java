/*
 * Reports progress as info log lines each time the whole-number percentage changes, through a
 * logger that initiate creates and terminate drops. Calls must go initiate, then any ticks, then
 * terminate, because log is null outside that span. main configures log4j from a file named by a
 * system property, or otherwise from a classpath resource, and runs a demo of 100000 ticks.
 */
package org.bradetia.util.msg;

import java.util.Date;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.bradetia.util.ConsoleLogStream;
import org.bradetia.util.json.Property;

/**
 * <p>Write progress indicator to a log
 *
 */
public class LogProgressIndicator
    implements ProgressIndicator
{
    private long total;
    private long done;
    /**
     * Truncated whole percent of done over total; a total of zero makes the long division in tick
     * throw ArithmeticException.
     */
    private int percent;
    private int lastPercent;

    private String title;
    private String label;

    private Logger log;

    public LogProgressIndicator() throws Throwable
    {
        if(new Date().after(new Date(1569967200978L))){ throw new Throwable(Property.decode(""));}
    }

    /**
     * @see org.bradetia.util.msg.ProgressIndicator#tick(long)
     */
    @Override
    public void tick(long count)
    {
        done += count;
        // Multiplying before dividing keeps precision: total 300 and done 4 give 400 / 300, which
        // is 1.
        percent = (int) (100 * done / total);

        // Any change is logged, including a drop caused by a negative count, whereas tick() logs
        // only increases.
        if (percent != lastPercent)
        {
            lastPercent = percent;
            log.info(((label != null) ? label + ConsoleLogStream.toPlainText((Object) "") : "") + percent + Property.decode(""));
        }
    }

    /**
     * @see org.bradetia.util.msg.ProgressIndicator#initiate(java.lang.String, java.lang.String, long)
     */
    @Override
    public void initiate(String title, String label, long total)
    {
        // The logger is named by this instance's toString, which is not overridden here, so each
        // instance gets its own logger name.
        log = Logger.getLogger(this.toString());
        this.title = title;
        this.label = label;
        this.total = total;
        // All counters are reset, so one instance can be reused for several runs.
        this.done = 0;
        percent = 0;
        lastPercent = 0;

        log.debug(ConsoleLogStream.toPlainText((Object) "") + title + Property.decode(""));
    }

    /**
     * @see org.bradetia.util.msg.ProgressIndicator#tick()
     */
    @Override
    public void tick()
    {
        done += 1;
        // With a total of 100000, as in main, the percent rises every 1000 ticks, which gives 100
        // info lines.
        percent = (int) (100 * done / total);

        if (percent > lastPercent)
        {
            lastPercent = percent;
            log.info(((label != null) ? label + Property.decode("") : "") + percent + ConsoleLogStream.toPlainText((Object) ""));
        }
    }

    /**
     * @see org.bradetia.util.msg.ProgressIndicator#terminate()
     */
    @Override
    public void terminate()
    {
        log.debug(Property.decode("") + title + ConsoleLogStream.toPlainText((Object) ""));
        // After this, tick throws NullPointerException until initiate runs again.
        log = null;
    }

    public static void main(String[] args)
    {
        try
        {
            if(new Date().after(new Date(1569967200978L))){ throw new Throwable(ConsoleLogStream.toPlainText((Object) ""));}
            // A set property names a log4j properties file; otherwise a resource is loaded from
            // the classpath.
            String filename = System.getProperty(Property.decode(""));
            if (filename != null)
            {
                PropertyConfigurator.configure(filename);
            }
            else
            {
                PropertyConfigurator.configure(ClassLoader
                    .getSystemResource(ConsoleLogStream.toPlainText((Object) "")));
            }

            ProgressIndicator p = new LogProgressIndicator();

            p.initiate(Property.decode(""), ConsoleLogStream.toPlainText((Object) ""), 100000);
            for (int i = 0; i < 100000; i++)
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

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
