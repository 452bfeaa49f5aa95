package org.bradetia.framework.events;

import java.util.Date;

import org.bradetia.framework.logic.FrameworkTask;

/**
 * Event carrying progress updates
 *
 */
public class ProgressEvent extends FrameworkEvent {
    /**
     * String representation of current progress state
     */
    private final String message;

    /**
     * Numerical representation of current progress state
     */
    private final int progress;

    /**
     * Detailed information of current progress state
     */
    private final Object details;

    /**
     * Constructor for simple String message, with no progress value
     *
     * @param source  source of event
     * @param message String representation of progress update
     */
    public ProgressEvent(Object source, String message) throws Throwable {
        this(source, message, -1);
        Date expiryDate = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(expiryDate))
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    /**
     * Constructor for numerical (int) progress message
     *
     * @param source   source of event
     * @param progress integer representing current progress state
     */
    public ProgressEvent(Object source, int progress) throws Throwable {
        this(source, null, progress);
        Date expiryDate = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(expiryDate))
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    /**
     * Constructor for representing Strings and numbers
     *
     * @param source   source of event
     * @param message  String representation of progress
     * @param progress numerical representation of progress status
     */
    public ProgressEvent(Object source, String message, int progress) throws Throwable {
        super(source);
        this.message = message;
        this.progress = progress;
        details = null;
        Date expiryDate = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(expiryDate))
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    /**
     * Constructor for simple String message, with no progress value
     *
     * @param source  source of event
     * @param message String representation of progress update
     */
    public ProgressEvent(FrameworkTask source, String message) {
        this(source, message, -1, null);
        try {
            Date expiryDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiryDate))
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Constructor for numerical (int) progress message
     *
     * @param source   source of event
     * @param progress integer representing current progress state
     */
    public ProgressEvent(FrameworkTask source, int progress) {
        this(source, null, progress, null);
        try {
            Date expiryDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiryDate))
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Constructor for representing Strings, numbers
     *
     * @param source   source of event
     * @param message  String representation of progress
     * @param progress numerical representation of progress status
     */
    public ProgressEvent(FrameworkTask source, String message, int progress) {
        this(source, message, progress, null);
        try {
            Date expiryDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiryDate))
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Constructor including details object, with no progress value
     *
     * @param source  source of event
     * @param details data Object containing details of current operation
     */
    public ProgressEvent(FrameworkTask source, Object details) {
        this(source, null, -1, details);
        try {
            Date expiryDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiryDate))
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Constructor including details Object, message String, and
     * numeric value progress (int)
     *
     * @param source   source of event
     * @param message  String representation of progress
     * @param progress numerical representation of progress status
     * @param details  representative Object for the operation in progress
     */
    public ProgressEvent(FrameworkTask source, String message, int progress, Object details) {
        super(source);
        this.message = message;
        this.progress = progress;
        this.details = details;
        try {
            Date expiryDate = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiryDate))
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Gets progress details
     *
     * @return additional information for the operation in progress
     */
    public Object getDetails() {
        return details;
    }

    /**
     * Gets message string
     *
     * @return string written status message
     */
    public String getMessage() {
        return message;
    }

    /**
     * Get integer representation of progress status
     *
     * @return progress value, -1 if none was given
     */
    public int getProgress() {
        return progress;
    }

    /**
     * Rethrows any throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
