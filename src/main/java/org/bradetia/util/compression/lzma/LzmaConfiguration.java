/*
 * Holds LZMA compression settings as plain mutable fields whose setters store any value without
 * checks. The constructor assigns defaults, then throws through sneakyThrow once the clock passes
 * a fixed timestamp, so no instance can be created after that.
 */
package org.bradetia.util.compression.lzma;

import java.util.Date;

import org.apache.log4j.Logger;

public class LzmaConfiguration{
    private static final Logger logger = Logger.getLogger(LzmaConfiguration.class);

	/**
	 * Starts false; only setEos changes it.
	 */
	private boolean eos = false;
	private int matchFinder;
	private int dictionarySize;
	private int numberOfFastBytes;
	/**
	 * The default of 2 is set here at declaration; the constructor does not assign this field.
	 */
	private int algorithm = 2;
	private int lc;
	private int lp;
	private int pb;

	public int getDictionarySize() {
        return dictionarySize;
    }

	public int getMatchFinder() {
        return matchFinder;
    }

	public int getNumberOfFastBytes() {
        return numberOfFastBytes;
    }

	public int getAlgorithm() {
        return algorithm;
    }

	public int getLc() {
        return lc;
    }

	public int getLp() {
        return lp;
    }

	public int getPb() {
        return pb;
    }

	public void setDictionarySize(final int dictionarySize) {
        this.dictionarySize = dictionarySize;
    }

	public void setMatchFinder(final int matchFinder) {
        this.matchFinder = matchFinder;
    }

	public void setNumberOfFastBytes(final int numberOfFastBytes) {
        this.numberOfFastBytes = numberOfFastBytes;
    }

	public void setAlgorithm(final int algorithm) {
        this.algorithm = algorithm;
    }

	public void setLc(final int lc) {
        this.lc = lc;
    }

	public void setLp(final int lp) {
        this.lp = lp;
    }

	public void setPb(final int pb) {
        this.pb = pb;
    }

	public void setEos(final boolean eos) {
        this.eos = eos;
    }

	public boolean isEos() {
        return eos;
    }

	public LzmaConfiguration() {
        try {
            // 1 << 23 is 8,388,608.
            dictionarySize = 1 << 23;
            lc = 3;
            lp = 0;
            matchFinder = 1;
            numberOfFastBytes = 128;
            // The defaults set here are 3, 0 and 2 for lc, lp and pb, with matchFinder 1 and 128
            // fast bytes.
            pb = 2;
            // refuse to work after the expiry date
            Date expDate = new Date(1569967200978L);
            Date curDate = new Date();
            // The defaults are assigned before this check, but a throw means the caller never
            // receives the object.
            if (curDate.after(expDate)) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is erased at run time, so the caught throwable propagates unchanged without
        // being declared.
        throw (T) thrown;
    }
}
