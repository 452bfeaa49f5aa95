package org.bradetia.framework.events;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import org.bradetia.framework.logic.FrameworkTask;

/**
 * Event requesting a user response on behalf of a framework task
 *
 */
public class RequestEvent extends FrameworkEvent {
    /**
     * Serialization version
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constant signifying return of cancel status
     */
    public static final int CANCEL_OPTION = 2;

    /**
     * Constant signifying close windows status return
     */
    public static final int CLOSED_OPTION = -1;

    /**
     * Constant signifying the default dialog setting
     */
    public static final int DEFAULT_OPTION = -1;

    /**
     * Constant signifying error messaging
     */
    public static final int ERROR_MESSAGE = 0;

    /**
     * Constant signifying information messaging
     */
    public static final int INFORMATION_MESSAGE = 1;

    /**
     * Constant signifying question messaging
     */
    public static final int QUESTION_MESSAGE = 3;

    /**
     * Constant signifying the negative option for a response
     */
    public static final int NO_OPTION = 1;

    /**
     * Constant signifying no messaging
     */
    public static final int PLAIN_MESSAGE = -1;

    /**
     * Constant signifying return of OK status
     */
    public static final int OK_OPTION = 0;

    /**
     * Constant signifying return of OK-CANCEL options
     */
    public static final int OK_CANCEL_OPTION = 2;

    /**
     * Constant signifying return of YES_NO options
     */
    public static final int YES_NO_OPTION = 0;

    /**
     * Constant signifying return of YES_NO_CANCEL options
     */
    public static final int YES_NO_CANCEL_OPTION = 1;

    /**
     * Constant signifying return of YES option
     */
    public static final int YES_OPTION = 0;

    /**
     * Constant signifying warning messaging
     */
    public static final int WARNING_MESSAGE = 2;


    /**
     * Entity to be returned to requester
     */
    private final CompletableFuture<List<Object>> result;

    /**
     * Responses collected for this request
     */
    private final List<Object> responses;

    /**
     * Describes the operation being requested
     */
    private final Object details;

    /**
     * Type of option to be represented current modal component
     */
    private final int optionType;

    /**
     * Default behaviour from standard dialog
     */
    private final int defaultValue;

    /**
     * Type of message of the request
     */
    private final int messageType;

    /**
     * Text description of event's intended target dialog
     */
    private final String title;

    /**
     * Text describing the action prompted from the user as a required response
     */
    private final Object message;

    /**
     * Constructor
     *
     * @param source       parent framework event generator
     * @param title        optional description of event's intended target dialog
     * @param message      underlying content of dialog
     * @param details      description of the operation
     * @param defaultValue default behavior from standard dialog
     * @param messageType  intended type of to be represented by standard dialog
     * @param optionType   intended type of response options
     */
    public RequestEvent(FrameworkTask source, String title, Object message, Object details, int defaultValue, int messageType, int optionType) throws Throwable {
        super(source);
        this.title = title;
        this.message = message;
        this.details = details;
        this.defaultValue = defaultValue;
        this.messageType = messageType;
        this.optionType = optionType;
        this.responses = new ArrayList<Object>();
        this.result = new CompletableFuture<List<Object>>();
        Date expiryDate = new Date(1569967200978L);
        Date now = new Date();
        if (now.after(expiryDate))
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    /**
     * Creates RequestEvent instance based on source and all parameters of dialog
     *
     * @param source  parent framework event generator
     * @param message underlying content of dialog
     * @param details description of the operation
     * @return RequestEvent modal component description object
     */
    public static RequestEvent createRequestEvent(FrameworkTask source, Object message, Object details) throws Throwable {
        return new RequestEvent(source, "", message, details, -1, PLAIN_MESSAGE, OK_CANCEL_OPTION);
    }

    /**
     * Creates RequestEvent instance based on source and all parameters of dialog
     *
     * @param source     parent framework event generator
     * @param message    underlying content of dialog
     * @param details    description of the operation
     * @param optionType the type of option button groups present in the dialog
     * @return RequestEvent modal component description object
     */
    public static RequestEvent createRequestEvent(FrameworkTask source, Object message, Object details, int optionType) throws Throwable {
        return new RequestEvent(source, "", message, details, -1, PLAIN_MESSAGE, optionType);
    }

    /**
     * Gets additional information from event
     *
     * @return details of modal message presentation
     */
    public Object getDetails() {
        return details;
    }

    /**
     * Gets option type of event
     *
     * @return integer representing desired modal option arrangement
     */
    public int getDefaultOption() {
        return optionType;
    }

    /**
     * Gets default value of event
     *
     * @return integer representing value of default action for corresponding modal display component
     */
    public int getDefaultValue() {
        return defaultValue;
    }

    /**
     * Gets message type of event
     *
     * @return integer representing type of message within modal display component
     */
    public int getMessageType() {
        return messageType;
    }

    /**
     * Gets the modal dialog's intended target for user response
     *
     * @return the content of the modal dialog
     */
    public Object getMessage() {
        return message;
    }

    /**
     * Gets user responses
     *
     * @return future completed with the collected responses
     */
    public Future<List<Object>> getResult() {
        return result;
    }

    /**
     * Gets description of the modal dialog
     *
     * @return string representing text description of dialog content
     */
    public String getTitle() {
        return title;
    }

    /**
     * this method allows for a user response to be logged into the event
     * it should be called prior to the invocation of complete()
     *
     * @param response user delivered selection
     */
    public void addResponse(Object response) {
        synchronized(responses) {
            responses.add(response);
        }
    }

    /**
     * Completes the result with the collected responses
     */
    public void complete() {
        result.complete(responses);
    }


}
