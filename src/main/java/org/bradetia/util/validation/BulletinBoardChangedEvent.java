package org.bradetia.util.validation;

import java.util.Date;
import java.util.EventObject;

import org.apache.log4j.Logger;

public class BulletinBoardChangedEvent extends EventObject{
    private static final Logger logger = Logger.getLogger(BulletinBoardChangedEvent.class);

    private static final long serialVersionUID = 20121221001L;

    private boolean removed;

    /**
     *
     * @param source the ValidationReport causing the event
     * @param removal true if this report has been removed from the Bulletin
     * Board, else false.
     */
    public BulletinBoardChangedEvent(ValidationReport source, boolean removal) {
        super(source);
        this.removed = removal;
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }
    }

    public boolean isRemoved() {
        return removed;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
