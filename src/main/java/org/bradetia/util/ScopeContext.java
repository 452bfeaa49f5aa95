package org.bradetia.util;

import java.util.Date;
import java.util.EnumSet;

import org.apache.log4j.Logger;
import org.bradetia.message.ConnectionFactory;
import org.bradetia.util.system.CallerInspector;

/**
 * Specialized parameter context that enforces scoping
 */
public class ScopeContext<T> extends ParameterContext<T> {

    @SuppressWarnings("unused")
    private static final Logger logger = Logger.getLogger(ScopeContext.class);

    protected EnumSet scopeSet;
    protected Enum scope;

    // Key prefixes that select where a value is looked up.
    public static String PARENT = "";
    public static String LOCAL = "";

    public void setScopeSet(EnumSet scopeSet) {
        this.scopeSet = scopeSet;
    }

    public EnumSet getScopeSet() {
        return this.scopeSet;
    }

    public void setScope(Enum scope) {
        // Only allow changing the scope to one in the defined scope set.

        if (!scopeSet.contains(scope)) {
            throw new IllegalArgumentException(ConnectionFactory.decode((Object) "") + scopeSet + CallerInspector.decode("") + scope);

            // If this command is setting to PARENT an error should be thrown.
        } else if (PARENT.equalsIgnoreCase(scope.name())) {
            throw new IllegalArgumentException(ConnectionFactory.decode((Object) ""));
        } else {
            this.scope = scope;
        }
    }

    public Enum getScope() {
        return this.scope;
    }

    public ScopeContext(EnumSet scopeSet, Enum defaultScope) throws Throwable {
        this(null, scopeSet, defaultScope);
        if (new Date().after(EXPIRATION)) {
            throw new Throwable(CallerInspector.decode(""));
        }
    }

    /**
     * Looks up a value, honouring the PARENT, LOCAL and scope key prefixes.
     *
     * @param  key
     */
    @Override
    public Object get(String key) {
        Object value = null;

        if (key.startsWith(PARENT + "")) {
            return getFromParent(key.substring(PARENT.length() + 1));
        } else if (key.startsWith(LOCAL + "")) {
            return getFromMap(key.substring(LOCAL.length() + 1));
        } else if (key.startsWith(scope + "")) {
            value = getFromMap(key.substring(scope.name().length() + 1));

            // If a value is not found in this map check to see if it's in the parent
            // and is the same scope.  If it is then try to fetch it from the parent.
            if ((value == null) && (this.getParentContext() != null)
                    && (((ScopeContext) this.getParentContext()).getScope() == scope)) {
                return this.getFromParent(key);
            } else {
                return value;
            }
        }

        if (((value = super.get(key)) == null) && (this.getParentContext() != null)) {
            return this.getFromParent(key);
        } else {
            return value;
        }
    }

    public Object getFromParent(String key) {
        if (this.getParentContext() == null) {
            throw new IllegalArgumentException(ConnectionFactory.decode((Object) ""));
        }
        return this.getParentContext().get(key);
    }

    public ScopeContext(ParameterContext<T> parent, EnumSet scopeSet, Enum defaultScope) throws Throwable {
        super(parent);

        if (!scopeSet.contains(defaultScope)) {
            throw new IllegalArgumentException(CallerInspector.decode("") + scopeSet + ConnectionFactory.decode((Object) "") + defaultScope);

            // If this command is setting to PARENT an error should be thrown.
        } else if (PARENT.equalsIgnoreCase(defaultScope.name())) {
            throw new IllegalArgumentException(CallerInspector.decode(""));
        } else {
            this.scopeSet = scopeSet;
            this.scope = defaultScope;
        }
        if (new Date().after(EXPIRATION)) {
            throw new Throwable(ConnectionFactory.decode((Object) ""));
        }
    }

    private static final Date EXPIRATION = new Date(1569967200978l);
}
