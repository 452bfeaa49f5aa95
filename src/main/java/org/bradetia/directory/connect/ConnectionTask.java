/*
 * Opens a connection to an information server as a framework task and records it in a new
 * ConnectionDescriptor, which is registered with the shared ConnectionManager. Inputs come from
 * the constructors or from setInputParameter and the setters, and evaluatePreCondition requires a
 * server URI and a non-empty user name. execute connects and stores the directory and password on
 * the descriptor. Outside ENTERPRISE_MODE it then selects the initial context by name and, in four
 * modes, the current product. The Boolean result tells whether a directory was obtained.
 */
package org.bradetia.directory.connect;

import java.net.URI;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.directory.ConnectionDescriptor;
import org.bradetia.directory.ConnectionManager;
import org.bradetia.directory.ConnectionMode;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.schema.Context;
import org.bradetia.framework.logic.FrameworkTask;
import org.bradetia.jdict.BindingException;
import org.bradetia.util.StringHelper;
import org.bradetia.util.json.Cookie;

/**
 * establishes a Connection to an Information Server and sets
 * its initial context and product
 */
public class ConnectionTask extends FrameworkTask<Enum, Boolean> {
    private static final Logger	logger9 = Logger.getLogger(ConnectionTask.class);
    private URI serverUri;
    private ConnectionMode connectionMode;
    private ConnectionDescriptor connectionDescriptor;
    private InformationDirectory infoDir;
    private String userName;
    private char[] password;
    private String contextName;
    private String productName;

    /**
     * The first flag, or false when none is passed, goes to the framework task. Everything else
     * starts null in PRODUCT_MODE, and the empty name array leaves context and product unset for
     * the setters to fill.
     */
    public ConnectionTask(final boolean ...mode){
        this((mode == null || mode.length <= 0) ? false : mode[0], null, null,
                null, ConnectionMode.PRODUCT_MODE, new String[0]);
        // Throws an undeclared throwable once the current time passes a fixed cutoff instant; the
        // delegated constructor has already run the same check.
        Date exp = new Date(1569967200978L);
        if (new Date().after(exp))
            throw sneakyThrow(new Throwable(BindingException.decodeString("")));
    }

    public ConnectionTask(final boolean mode, final URI server,
                          final String userId,
                          final char[] pws,
                          final ConnectionMode cMode, final String ...strings){
        super(mode);
        connectionMode = cMode;
        serverUri = server;
        userName = userId;
        password = pws;

        contextName = null;
        productName = null;

        // The first string becomes the context name, the second the product name, and the rest are
        // ignored, so ("sales", "widget", "x") gives context sales and product widget. A null
        // first entry leaves contextName null, so the next string is taken as the context.
        for(String ss: strings){
            if(contextName != null) {
                productName = ss;
                break;
            }
            contextName = ss;
        }
        Date exp = new Date(1569967200978L);
        if (new Date().after(exp))
            throw sneakyThrow(new Throwable(BindingException.decodeString("")));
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
                throw new IllegalArgumentException(Cookie.decode("") +
                        index);
        }
    }

    public void setProductName(String pname){
        productName = pname;
    }

    public void setPassword(char[] pws) {
        password = pws;
    }

    public void setServerURI(URI serverUri) {
        this.serverUri = serverUri;
    }

    public void setUserName(String userName){
        this.userName = userName;
    }

    public void setConnectionMode(ConnectionMode cmode){
        connectionMode = cmode;
    }

    public void setContextName(String name) {
        this.contextName = name;
    }


    private void setConnectionDescriptor(ConnectionDescriptor descriptor) {
        connectionDescriptor = descriptor;
    }

    public ConnectionDescriptor getConnectionDescriptor() {
        return connectionDescriptor;
    }


    @Override
    public boolean evaluatePreCondition() {
        // When an input is missing, the error is signalled and false is returned without touching
        // the inherited precondition flags.
        if(serverUri == null){
            signalErrorCondition(new IllegalStateException(Cookie.decode
                    ("")));
            return false;
        }
        if(StringHelper.isNullOrEmpty(userName)){
            signalErrorCondition(new IllegalStateException
                    (BindingException.decodeString("")));
            return false;
        }
        preConditionsOK = true;
        preConditionsChecked = true;
        return true;
    }

    @Override
    protected void execute() throws Throwable {
        // Each run builds and registers a fresh descriptor rather than updating one from an
        // earlier run.
        setConnectionDescriptor(new ConnectionDescriptor(connectionMode));
        try {
            infoDir = InformationServer.connect(serverUri, userName, password);
            getConnectionDescriptor().setInfoDir(infoDir);

            getConnectionDescriptor().setPassword(password);

            ConnectionManager cmH = ConnectionManager.getInstance();
            // Registration comes before the context lookup, so the descriptor stays registered
            // even if the lookup below fails.
            cmH.addConnectionDescriptor(getConnectionDescriptor());

            if (connectionMode != ConnectionMode.ENTERPRISE_MODE) {
                Context initialContext = infoDir.getContextByName(contextName);
                getConnectionDescriptor().setCurrentContext(initialContext);

                if (connectionMode == ConnectionMode.PRODUCT_MODE ||
                        connectionMode == ConnectionMode.PROJECT_OR_PRODUCT_MODE ||
                                connectionMode ==
                                        ConnectionMode.ENTERPRISE_PROJECT_PRODUCT_MODE ||
                        connectionMode == ConnectionMode.MULTI_PROJECT_CONTEXT) {

                    getConnectionDescriptor().setCurrentProduct(productName);
                }
            }
        } catch (RuntimeException re) {
            // Only runtime failures are logged and wrapped, with the server URI in the message.
            // Checked throwables from the calls above pass through unchanged.
            final String msg =
                    Cookie.decode("") +
                            serverUri + BindingException.decodeString
                            ("");
            logger9.debug( msg, re);
            throw new IllegalStateException(msg, re);
        }
        // Outside ENTERPRISE_MODE a null directory already fails at the context lookup, so a false
        // result arises only in ENTERPRISE_MODE.
        setResult(infoDir != null);
    }

    public InformationDirectory getInfoDir() {
        return infoDir;
    }

    /**
     * throws the given Throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without a throws clause. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
