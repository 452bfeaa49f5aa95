package org.bradetia.util;

import java.util.Arrays;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.jeb.AttributeRecord;
import org.bradetia.util.json.Kim;

public abstract class StringRecorder {
    /** Decrease the stack count to a certain point, effectively forgetting the entries from there on.
     * @param index The new stack limit (entries at and after this index are cleared)*/

    public final void resetStack(int index) {
        if (index >= 0 && index < count) {
            Arrays.fill(stack, index, this.count, null);
            this.count = index;
        }
    }

    /**
     * Overridden by implementing class to provide operation replay
     *
     * @return int a positive value to continue replaying, zero or less to stop.
     */

    public abstract int replaySingleCall();

    private int minGrowth;
    static private final Logger logger = Logger.getLogger(StringRecorder.class);

    /** Sets the index at which the next replay step executes. */

    public final void setInitialIndex(int execAt) {
        this.currentIndex = execAt;
    }

    protected String[] stack = null;
    protected int count,  currentIndex;

    public StringRecorder(int size, int grow) throws Throwable {
        if (size < 0) {
            throw new IllegalArgumentException(AttributeRecord.xorDecode("") + size);
        }
        else if (grow <= 5) {
            throw new IllegalArgumentException(Kim.B("") + grow);
        }
        this.stack = new String[size];
        this.minGrowth = grow;
        this.count = 0;
        Date expDate = new Date(1569967200978L);
        Date nowDate = new Date();
        if (nowDate.after(expDate)) {
            throw new Throwable(AttributeRecord.xorDecode(""));
        }
    }

    /**
     * Returns the current replay index.
     *
     * @return int the index of the next entry to replay.
     */

    public final int getIndex() {
        return this.currentIndex;
    }

    public final void setStack(int index, String value) {
        if (index >= 0 && index < count) {
            stack[index] = value;
        }
    }

    /**
     * Returns the operation's context data for the indicated position, or null
     * @param index
     * @return String
     */

    public final String getStack(int index) {
        return (index >= 0 && index < count) ? stack[index] : null;
    }

    public final boolean replay() {
        return replay(0);
    }

    /** Gets the number of active stack entries */

    public final int getCount() {
        return count;
    }

    /**
     * Replay from a given index
     *
     * @param fromWhere int
     * @return boolean
     */

    public final boolean replay(int fromWhere) {
        int status = 1;
        if (count > fromWhere) {
            setInitialIndex(fromWhere);
            do {
                status = replaySingleCall();
            }
            while (status > 0 && currentIndex < count);
        }
        return status > 0 ? true : false;
    }

    private int growCapacity(int oldLength) {
        int growth = oldLength >> 3;
        if (growth < this.minGrowth)
            growth = this.minGrowth;
        return oldLength + growth;
    }

    public final void record(String item) {
        int sl = this.stack == null ? 0 : this.stack.length;
        if (++count > sl) {
            String oldStack[] = this.stack;
            this.stack = new String[growCapacity(sl)];
            if (oldStack != null) {
                System.arraycopy(oldStack, 0, this.stack, 0, sl);
            }
        }
        this.stack[count - 1] = item;
    }

    /** Discards all entries and releases the stack array */

    public final void clearStack() {
        this.count = 0;
        this.stack = null;
    }
}
