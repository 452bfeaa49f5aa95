/*
 * Wraps a numbered Block2 as a page: its size comes from the block's index, its bytes are the
 * block's data, and writeTo hands the whole block to a BlockFile. A page is built either from a
 * new block made from an index and key or from an existing block.
 */
package org.bradetia.hashing;

import java.io.IOException;
import java.util.Date;

import org.apache.log4j.Logger;

public class Page {
    private final static Logger LOG = Logger.getLogger(Page.class);
    private final Block2 block;
    final private int number;

    int getSize(){
        // The reported size is whatever Block2.getIndex returns, not the length of the data array.
        return block.getIndex();
    }

    /**Return the number of this page*/
    int getNumber() {
        return number;
    }

    Page(int pageNumber, int index, byte key[]) {
        this.number = pageNumber;
        this.block = new Block2(index, key);
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }


    }

    Page(int pageNumber, Block2 block) {
        this.number = pageNumber;
        this.block = block;
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }

    }


    public byte[] getBytes() {
        return block.getData();
    }

    public void writeTo(BlockFile nodeFile) throws IOException {
        nodeFile.write(block);
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
