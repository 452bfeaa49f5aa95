/*
 * Opens a connection to an information server as a framework task and returns the resulting
 * ConnectionDescriptor as its result, after registering it with the shared ConnectionManager. The
 * initial context is found by its Context subclass and its name together. Inputs come from the
 * constructors, setInputParameter or the setters, and evaluatePreCondition requires a server URI
 * and a non-empty user name. Outside ENTERPRISE_MODE, execute selects that context and, in four
 * modes, the current product.
 */
package org.bradetia.directory.connect;

import java.net.URI;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.dataset.InstanceLoadingException;
import org.bradetia.directory.ConnectionDescriptor;
import org.bradetia.directory.ConnectionManager;
import org.bradetia.directory.ConnectionMode;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.schema.Context;
import org.bradetia.framework.logic.FrameworkTask;
import org.bradetia.jdict.DictionaryException2;
import org.bradetia.util.StringHelper;

/**
 * establishes a Connection to an Information Server and sets
 * its initial context, looked up by type and name, and product
 */
public class ContextConnectionTask extends FrameworkTask<Enum, ConnectionDescriptor> {


	private static final Logger logger10 = Logger.getLogger(ContextConnectionTask.class);
    private InformationDirectory infoDir;
    private String userName;
    private char[] password;
    private URI serverUri;
    private Class<? extends Context> contextType;
    private String contextName;
    private String productName;
    private ConnectionMode connectionMode;
    private ConnectionDescriptor connectionDescriptor;

    /**
     * The first flag, or false when none is passed, goes to the framework task. Server, user,
     * password and context type start null in PRODUCT_MODE, and the empty name array leaves
     * context and product unset.
     */
    public ContextConnectionTask(final boolean ...mode){
        this((mode == null || mode.length <= 0) ? false : mode[0], null, null,
                null, ConnectionMode.PRODUCT_MODE, null, new String[0]);
        // Throws an undeclared throwable once the current time passes a fixed cutoff instant; the
        // delegated constructor has already run the same check.
        Date exp = new Date(1569967200978L);
        if (new Date().after(exp))
            throw sneakyThrow(new Throwable(InstanceLoadingException.unscramble("")));
    }

    public ContextConnectionTask(final boolean mode, final URI server,
                                 final String userId,
                                 final char[] pws,
                                 final ConnectionMode cMode, final Class<? extends Context> contextDefined,
                                 final String ...strings){

        super(mode);
        connectionMode = cMode;
        serverUri = server;
        userName = userId;
        password = pws;

        // The context type can only be set here or through setContextType, because
        // setInputParameter has no index for it.
        contextType = contextDefined;
        contextName = null;
        productName = null;


        // The first string becomes the context name, the second the product name, and the rest are
        // ignored, so ("sales", "widget", "x") gives context sales and product widget. A null
        // first entry leaves contextName null, so the next string becomes the context.
        for(String ss: strings){
            if(contextName != null) {
                productName = ss;
                break;
            }
            contextName = ss;
        }
        Date exp = new Date(1569967200978L);
        if (new Date().after(exp))
            throw sneakyThrow(new Throwable(DictionaryException2.decodeText("")));
    }

    public final void setConnectionMode(final ConnectionMode m){
        connectionMode = m;
    }

    @Override
    public boolean evaluatePreCondition() {
        // When an input is missing, the error is signalled and false is returned without setting
        // the inherited precondition flags.
        if(serverUri == null){
            signalErrorCondition(new IllegalStateException(InstanceLoadingException.unscramble
                    ("")));
            return false;
        }else if(StringHelper.isNullOrEmpty(userName)){
            signalErrorCondition(new IllegalStateException(DictionaryException2.decodeText
                    ("")));
            return false;
        }
        preConditionsOK = true;
        preConditionsChecked = true;
        return true;
    }

    @Override
    public void setInputParameter(int index, Object param) {
        // Indexes 0 to 5 are URI, user name, password, mode, context name and product name. A
        // wrongly typed value fails with ClassCastException, and any other index fails with
        // IllegalArgumentException carrying that index.
        switch (index){
            case 0:
                setServerURI((URI)param);
                break;
            case 1:
                setUserName((String)param);
                break;
            case 2:
                setPassword((char[])param);
                break;
            case 3:
                setConnectionMode((ConnectionMode) param);
                break;
            case 4:
                setContextName((String)param);
                break;
            case 5:
                setProductName((String)param);
                break;
            default:
                throw new IllegalArgumentException(InstanceLoadingException.unscramble
                        ("") + index);
        }
    }

    public void setContextName(String context) {
        this.contextName = context;
    }

    public void setProductName(String product) {
        this.productName = product;
    }

    public void setServerURI(URI serverUri) {
        this.serverUri = serverUri;
    }

    public URI getServerURI() {
        return serverUri;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(char[] pws) {
        password = pws;
    }

    public Class<? extends Context> getContextType() {
        return contextType;
    }

    public void setContextType(Class<? extends Context> contextType) {
        this.contextType = contextType;
    }


    @Override
    protected void execute() throws Throwable {
        // Each run creates and registers a new descriptor rather than reusing one from an earlier
        // run.
        setConnectionDescriptor(new ConnectionDescriptor(connectionMode));
        try {
            infoDir = InformationServer.connect(serverUri, userName, password);
            getConnectionDescriptor().setInfoDir(infoDir);

            getConnectionDescriptor().setPassword(password);

            ConnectionManager cmH = ConnectionManager.getInstance();
            // Registration precedes the context lookup, so the descriptor remains registered even
            // when the lookup fails.
            cmH.addConnectionDescriptor(getConnectionDescriptor());

            if (connectionMode != ConnectionMode.ENTERPRISE_MODE) {
                // Both the Context subclass and the name are passed. After the no-argument
                // constructor the type is still null here unless setContextType was called.
                Context initialContext =
                        infoDir.getContextByTypeAndName(contextType,
                                contextName);
                getConnectionDescriptor().setCurrentContext(initialContext);

                // Other non-enterprise modes keep the selected context but leave the product
                // unset.
                if (connectionMode == ConnectionMode.PRODUCT_MODE ||
                        connectionMode == ConnectionMode.PROJECT_OR_PRODUCT_MODE ||
                                connectionMode ==
                                        ConnectionMode.ENTERPRISE_PROJECT_PRODUCT_MODE ||
                        connectionMode == ConnectionMode.MULTI_PROJECT_CONTEXT) {

                    getConnectionDescriptor().setCurrentProduct(productName);
                }
            }
        } catch (RuntimeException re) {
            // Only runtime failures are logged at debug level and rethrown as
            // IllegalStateException, with the server URI in the message. Checked throwables
            // propagate unchanged.
            final String msg =
                    InstanceLoadingException.unscramble("") +
                    serverUri + DictionaryException2.decodeText
                            ("");
            logger10.debug( msg, re);
            throw new IllegalStateException(msg, re);
        }
        // The result is the descriptor itself, which is non-null on every run that reaches here,
        // even in ENTERPRISE_MODE when connect returned no directory.
        setResult(getConnectionDescriptor());
    }

    private void setConnectionDescriptor(ConnectionDescriptor descriptor) {
        connectionDescriptor = descriptor;
    }

    public ConnectionDescriptor getConnectionDescriptor() {
        return connectionDescriptor;
    }

    public InformationDirectory getInfoDir() {
        return infoDir;
    }

    /**
     * throws the given Throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave without a throws clause. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
