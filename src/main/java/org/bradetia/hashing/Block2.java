package org.bradetia.hashing;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.util.crypt.Handle;
import org.bradetia.util.json.JSONArray;

/**
 * <p>A block index together with the bytes stored from it in a BlockFile.</p>
 */
public class Block2 {

    private static final Logger log = Logger.getLogger(Block2.class);

    private final int index;
    private final byte[] data;

    public byte[] getData() {
        return data;
    }


    /**
     * @param index
     * @param data2
     */
    public Block2(int index, byte[] data2) {
        super();
        this.index = index;
        this.data = data2;
        // refuse to run after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(Handle.decode("")));
        }
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return JSONArray.decode("") + getIndex() + Handle.decode("") + getLength() + JSONArray.decode("");
    }

    public int getIndex() {
        return index;
    }

    public int getLength() {
        return data.length;
    }

    /** Throws the given throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
