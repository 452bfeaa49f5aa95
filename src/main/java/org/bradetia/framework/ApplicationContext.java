/*
 * Holds one application's shared state (configuration, command options and arguments, connection
 * descriptors, an executor, a starter and an enum-keyed property map) and publishes it through an
 * in-memory JNDI context. getDefaultInstance builds a context with a fixed configuration and binds
 * it as applicationContext under comp/env. getInstance and applicationContextExists read it back
 * from java:comp/env/applicationContext. Each lookup switches the initial context factory to
 * MemoryContextFactory and reverts it in a finally block, even when the lookup fails. A request
 * whose adapter flag or type name differs from the bound context is rejected.
 */
package org.bradetia.framework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Function;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;
import org.bradetia.directory.ConnectionDescriptor;
import org.bradetia.directory.ConnectionMode;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.config.CommandOptions;
import org.bradetia.util.config.Configuration;
import org.bradetia.util.naming.MemoryContextFactory;
import org.bradetia.util.system.RuntimeContext;

public class ApplicationContext<C extends Configuration, O extends CommandOptions<C>> {

    private static final Logger log = Logger.getLogger(ApplicationContext.class);

    /**
     * Keys for the context property map; being an EnumMap, it holds at most one value per key.
     */
    public static enum Properties {
        OBJECT_EVENT_BROKER,
        APP_PROPERTIES;
    }

    private List<ConnectionDescriptor> connectionDescriptors;

    private O commandOptions;

    private String[] commandLineArguments;

    private C configuration;

    /**
     * putEntry with a null property throws NullPointerException, because EnumMap rejects null
     * keys, while getEntry with null just returns null.
     */
    private Map<Properties, Object> contextProperties;

    private ExecutorService executorService;

    private ApplicationStarter<C, O> applicationStarter;

    public ApplicationContext() {
        // The cast selects the single-descriptor constructor, which turns the null descriptor into
        // an empty list rather than leaving the field null.
        this((ConnectionDescriptor) null, null, null);
    }

    /**
     * Keeps the given list itself, so later addConnectionDescriptor calls write into the caller's
     * list unless that list is null or empty.
     */
    public ApplicationContext(List<ConnectionDescriptor> connectionDescriptors,
            O commandOptions, String[] args) {
        super();
        this.connectionDescriptors = connectionDescriptors;
        this.commandOptions = commandOptions;
        this.commandLineArguments = args;
        contextProperties = new EnumMap<>(Properties.class);
    }
    
    public ApplicationContext(ConnectionDescriptor connectionDescriptor,
                              O commandOptions, String[] args) {
        super();
        this.connectionDescriptors = new ArrayList<>();
        if (connectionDescriptor != null) {
            this.connectionDescriptors.add(connectionDescriptor);
        }
        this.commandOptions = commandOptions;
        this.commandLineArguments = args;
        contextProperties = new EnumMap<>(Properties.class);
    }

    /**
     * Any NamingException from the lookup becomes an unchecked IllegalStateException; the stored
     * context is returned with whatever C and O the caller infers, without a check.
     */
    public static <C extends Configuration, O extends CommandOptions<C>>
    ApplicationContext<C, O> getInstance() throws IllegalStateException {
        try {
            MemoryContextFactory.setAsInitial();
            InitialContext ictx = new InitialContext();
            Context envCtx = (Context) ictx.lookup("java:comp/env");
            ApplicationContext applicationContext =
                (ApplicationContext) envCtx.lookup("applicationContext");
            return applicationContext;
        } catch (NamingException ex) {
            throw new IllegalStateException(ex);
        } finally {
            MemoryContextFactory.revertSetAsInitial();
        }
    }
    
    /**
     * Any naming failure counts as absence, and a name bound to null also gives false.
     */
    protected static boolean applicationContextExists() {
        ApplicationContext applicationContext;
        try {
            MemoryContextFactory.setAsInitial();
            InitialContext ictx = new InitialContext();
            Context envCtx = (Context) ictx.lookup("java:comp/env");
            applicationContext =
                (ApplicationContext) envCtx.lookup("applicationContext");
        } catch (NamingException ex) {
            return false;
        } finally {
            MemoryContextFactory.revertSetAsInitial();
        }
        return applicationContext != null;
    }

    /**
     * Minimal Configuration that only reports the three values passed to getDefaultInstance.
     */
    private static class DefaultConfiguation extends Configuration {
        
        private final boolean isAdapter;
        private final String typeName;
        private final String description;
        
        DefaultConfiguation(boolean isAdapter, String typeName, String description) {
            this.isAdapter = isAdapter;
            this.typeName = typeName;
            this.description = description;
        }

        @Override
        public boolean isAdapter() {
            return isAdapter;
        }

        @Override
        public String getDescription() {
            return description;
        }

        @Override
        public String getTypeName() {
            return typeName;
        }
        
    }
    
    /**
     * Returns the bound context when its adapter flag and type name match (description is not
     * compared); otherwise it creates, binds and returns a new one.
     */
    public static <C extends Configuration, O extends CommandOptions<C>>
    ApplicationContext<C, O> getDefaultInstance(boolean isAdapter, String typeName, String description) throws NamingException {

        if (applicationContextExists()) {
            ApplicationContext appCtx = getInstance();
            // An existing context must have a configuration set, or these calls throw
            // NullPointerException.
            boolean acIsAdapter = appCtx.getConfiguration().isAdapter();
            String acTypeName = appCtx.getConfiguration().getTypeName();
            boolean isSameContext = acIsAdapter == isAdapter && typeName.equals(acTypeName);
            if (isSameContext) {
                return appCtx;
            } else {
                // For example, a bound non-adapter context for type A, asked again with isAdapter
                // true, ends here.
                throw new IllegalStateException("ApplicationContext already initialized for different application config");
            }
        }
        
        ApplicationContext appContext = new ApplicationContext<>();
        appContext.setConfiguration(new DefaultConfiguation(isAdapter, typeName, description));
        
        // Binds the new context at comp/env/applicationContext under a fresh root and makes that
        // root the runtime context; getInstance looks up the same comp/env path.
        MemoryContextFactory.setAsInitial();
        Context root = RuntimeContext.newEnvContext();
        Context ctx = root.createSubcontext("comp").createSubcontext("env");
        ctx.bind("applicationContext", appContext);
        RuntimeContext rtContext = RuntimeContext.newRuntimeContext(root, null);
        RuntimeContext.setRuntimeContext(rtContext);
        
        return appContext;
    }

    public C getConfiguration() {
        return configuration;
    }

    public void setConfiguration(C configInfo) {
        configuration = configInfo;
    }

    /**
     * Always returns a new list, which is empty when no descriptors are held or none has an equal
     * mode.
     */
    public List<ConnectionDescriptor> getConnectionDescriptorsByMode(ConnectionMode connectionMode) {

        List<ConnectionDescriptor> decrs = new ArrayList<>();

        if (CollectionsHelper.isNotEmpty(connectionDescriptors)) {
            for (ConnectionDescriptor cd : connectionDescriptors) {
                if (cd.getConnectionMode().equals(connectionMode)) {
                    decrs.add(cd);
                }
            }
        }

        return decrs;
    }

    public void addConnectionDescriptor(final ConnectionDescriptor descriptor) {

        // A null or empty list is replaced by a fresh one, so a caller-supplied empty list is no
        // longer shared after the first add.
        if (CollectionsHelper.isNullOrEmpty(connectionDescriptors)) {
            connectionDescriptors = new ArrayList<>();
        }

        connectionDescriptors.add(descriptor);
    }

    public List<ConnectionDescriptor> getConnectionDescriptors() {
        return connectionDescriptors;
    }

    public void setConnectionDescriptors(
            List<ConnectionDescriptor> connectionDescriptors) {
        this.connectionDescriptors = connectionDescriptors;
    }

    public O getCommandOptions() {
        return commandOptions;
    }

    public void setCommandOptions(O commandOptions) {
        this.commandOptions = commandOptions;
    }

    public String[] getCommandLineArguments() {
        return commandLineArguments;
    }

    public void setCommandLineArguments(String[] args) {
        commandLineArguments = args;
    }

    @Override
    public String toString() {
        // Arrays.toString and string concatenation print null for unset arguments or
        // configuration, so this does not fail on a fresh context.
        return super.toString() + ": command args: "
            + Arrays.toString(getCommandLineArguments())
            + ", config: "
            + getConfiguration();
    }

    public <T> void putEntry(Properties property, T value) {
        contextProperties.put(property, value);
    }

    /**
     * The cast is unchecked: a wrong T fails with ClassCastException only where the caller uses
     * the result. A missing key gives null.
     */
    public <T> T getEntry(Properties property) {
        return (T) contextProperties.get(property);
    }

    /**
     * Checks the type at once; Class.cast passes null through, so an absent entry returns null.
     */
    public final <E> E getEntryOfType(Properties property, Class<E> type) {
        return type.cast(getEntry(property));
    }

    /**
     * The function receives the raw stored value, which is null when the key is absent.
     */
    public <T, E> E getEntry(Properties property, Function<T, E> castFunction) {
        return castFunction.apply((T) getEntry(property));
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }

    public void setExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
    }

    public ApplicationStarter<C, O> getApplicationStarter() {
        return applicationStarter;
    }

    public void setApplicationStarter(ApplicationStarter<C, O> applicationStarter) {
        this.applicationStarter = applicationStarter;
    }
}
