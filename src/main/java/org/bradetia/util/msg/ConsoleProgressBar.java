/*
 * Draws a text progress bar on standard output for a task whose total amount of work is known up
 * front, and logs start and end through a log4j logger. A caller runs initiate to reset all
 * counters and the bar, then tick any number of times, then terminate; the instance fields carry
 * state between these calls, so a tick or terminate made before the first initiate dereferences a
 * null bar. Each redraw backspaces over the previous output and prints the new line in its place.
 */
package org.bradetia.util.msg;

import java.util.Date;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.bradetia.binding.OidDescriptor;
import org.bradetia.util.TeePrintStream;

public class ConsoleProgressBar implements ProgressIndicator {

    private long total,completed;
    private String title,prefix;
    private double progress,lastProgress;
    private StringBuffer bar;
    private int printedLength;

    // refuses to be created after the expiry date
    public ConsoleProgressBar() throws Throwable {
        // Compares the current time against a fixed timestamp and throws before any state is set
        // up.
        if(new Date().after(new Date(1585778400457L))) throw new Throwable(OidDescriptor.decodeString((Object)""));
    }

    public void tick(long  amount){
        completed += amount;
        // whole steps out of 50, computed in long arithmetic
        progress = 50L * completed / total;
        // Progress only takes whole values, so this redraws only after at least one new step and
        // skips ticks that add nothing.
        if (progress - lastProgress >.5){
            int c = (int)(progress - lastProgress);
            // Extends the bar once for each step gained since the last redraw, so jumps of several
            // steps stay in sync.
            for (int i=0;i<c;i++) bar.append("");
            lastProgress = progress;
            // Doubling the 0–50 step count gives a percentage, for example 15 steps prints 30.
            String p = prefix + " " + ((int)(2*progress)) + OidDescriptor.decodeString((Object)"") + bar;
            // Erases the previously printed line so the new text overwrites it in place.
            for (int i=0;i<printedLength;i++) System.out.print('\b');
            System.out.print(p);
            System.out.flush();
            printedLength = p.length();
        }
    }

    public void tick(){
        completed ++;
        // whole steps out of 50, computed in long arithmetic
        progress = 50L * completed / total;
        if (progress - lastProgress >.5){
            int c = (int)(progress - lastProgress);
            for (int i=0;i<c;i++) bar.append("");
            lastProgress = progress;
            String p = prefix + " " + ((int)(2*progress)) + TeePrintStream.unscramble((Object)"") + bar;
            for (int i=0;i<printedLength;i++) System.out.print('\b');
            System.out.print(p);
            System.out.flush();
            printedLength = p.length();
        }
    }

    /**
     * Resets every counter so one instance can be reused for successive tasks; a null title skips
     * the header line.
     */
    public void initiate(String taskName,String prefix,  long total){
        bar = new StringBuffer();
        printedLength = 0;
        this.title = taskName;
        this.prefix = prefix;
        this.total = total;
        completed = 0;
        progress = 0;
        lastProgress = 0;
        logger.debug(TeePrintStream.unscramble((Object)"") + taskName + OidDescriptor.decodeString((Object)""));
        if (title != null){
            System.out.println(title);
            System.out.flush();
        }
    }


    /**
     * Ends the bar's line and clears the bar, leaving total and completed until the next initiate.
     */
    public void terminate(){
        System.out.println(TeePrintStream.unscramble((Object)""));
        logger.debug( OidDescriptor.decodeString((Object)"") + title + TeePrintStream.unscramble((Object)""));
        bar.delete(0, bar.length());
        printedLength = 0;
    }


    public static void main(String[] args){
        try {
        if(new Date().after(new Date(1585778400457L))) throw new Throwable(OidDescriptor.decodeString((Object)""));
        String locationProperty;
        // A log4j configuration path given as a system property takes precedence over the
        // classpath resource.
        if ((locationProperty = System.getProperty(TeePrintStream.unscramble((Object)"")))!= null )
            PropertyConfigurator.configure(locationProperty);
        else PropertyConfigurator.configure(ClassLoader.getSystemResource(OidDescriptor.decodeString((Object)"")));
        ProgressIndicator pi = new ConsoleProgressBar();
        // Runs three demonstrations of increasing size, ticking once per unit of total.
        pi.initiate(TeePrintStream.unscramble((Object)""), OidDescriptor.decodeString((Object)""), 10);
        for (int i=0; i<10; i++ ) pi.tick();
        pi.terminate();

        pi.initiate(TeePrintStream.unscramble((Object)""), OidDescriptor.decodeString((Object)""), 100);
        for (int i=0; i<100; i++ ) pi.tick();
        pi.terminate();

        pi.initiate(TeePrintStream.unscramble((Object)""), OidDescriptor.decodeString((Object)""), 10000000);
        for (int i=0; i<10000000; i++ ) pi.tick();
        pi.terminate();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erasure makes the cast unchecked, so the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }

    /**
     * Shared by all instances for the start and end debug messages.
     */
    public static final Logger logger = Logger.getLogger(ConsoleProgressBar.class);
}
