package org.bradetia.util.naming;

import java.util.Hashtable;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameClassPair;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NoInitialContextException;

import org.bradetia.util.system.RuntimeContext;

/**
 * The environment naming context of the running thread ("comp/env" below the "java:" scheme):
 * every name is looked up in the naming context of the thread's {@link RuntimeContext}, after
 * a leading "comp/env" is taken off. The name "comp/env" itself (or the empty name) gives this
 * context. A thread without a runtime context has no environment: every operation then throws
 * {@link NoInitialContextException}.
 */
public class EnvContext implements Context {

    private static final Name ENV = compositeName("comp/env");

    private final Hashtable<Object, Object> environment;

    public EnvContext(Hashtable<?, ?> environment) {
        this.environment = environment == null ? new Hashtable<Object, Object>()
                : new Hashtable<Object, Object>(environment);
    }

    private static Name compositeName(String name) {
        try {
            return new CompositeName(name);
        } catch (NamingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** the naming context of the running thread */
    private static Context target() throws NamingException {
        RuntimeContext runtimeContext = RuntimeContext.getRuntimeContext();
        Context context = runtimeContext == null ? null : runtimeContext.getNamingContext();
        if (context == null) {
            throw new NoInitialContextException("the running thread has no runtime context");
        }
        return context;
    }

    /** the name below comp/env */
    private static Name relative(Name name) {
        return name.startsWith(ENV) ? name.getSuffix(ENV.size()) : name;
    }

    @Override
    public Object lookup(Name name) throws NamingException {
        Context target = target();
        Name rel = relative(name);
        return rel.isEmpty() ? new EnvContext(environment) : target.lookup(rel);
    }

    @Override
    public Object lookup(String name) throws NamingException {
        return lookup(new CompositeName(name));
    }

    @Override
    public Object lookupLink(Name name) throws NamingException {
        Context target = target();
        Name rel = relative(name);
        return rel.isEmpty() ? new EnvContext(environment) : target.lookupLink(rel);
    }

    @Override
    public Object lookupLink(String name) throws NamingException {
        return lookupLink(new CompositeName(name));
    }

    @Override
    public void bind(Name name, Object obj) throws NamingException {
        target().bind(relative(name), obj);
    }

    @Override
    public void bind(String name, Object obj) throws NamingException {
        bind(new CompositeName(name), obj);
    }

    @Override
    public void rebind(Name name, Object obj) throws NamingException {
        target().rebind(relative(name), obj);
    }

    @Override
    public void rebind(String name, Object obj) throws NamingException {
        rebind(new CompositeName(name), obj);
    }

    @Override
    public void unbind(Name name) throws NamingException {
        target().unbind(relative(name));
    }

    @Override
    public void unbind(String name) throws NamingException {
        unbind(new CompositeName(name));
    }

    @Override
    public void rename(Name oldName, Name newName) throws NamingException {
        target().rename(relative(oldName), relative(newName));
    }

    @Override
    public void rename(String oldName, String newName) throws NamingException {
        rename(new CompositeName(oldName), new CompositeName(newName));
    }

    @Override
    public NamingEnumeration<NameClassPair> list(Name name) throws NamingException {
        return target().list(relative(name));
    }

    @Override
    public NamingEnumeration<NameClassPair> list(String name) throws NamingException {
        return list(new CompositeName(name));
    }

    @Override
    public NamingEnumeration<Binding> listBindings(Name name) throws NamingException {
        return target().listBindings(relative(name));
    }

    @Override
    public NamingEnumeration<Binding> listBindings(String name) throws NamingException {
        return listBindings(new CompositeName(name));
    }

    @Override
    public void destroySubcontext(Name name) throws NamingException {
        target().destroySubcontext(relative(name));
    }

    @Override
    public void destroySubcontext(String name) throws NamingException {
        destroySubcontext(new CompositeName(name));
    }

    @Override
    public Context createSubcontext(Name name) throws NamingException {
        return target().createSubcontext(relative(name));
    }

    @Override
    public Context createSubcontext(String name) throws NamingException {
        return createSubcontext(new CompositeName(name));
    }

    @Override
    public NameParser getNameParser(Name name) throws NamingException {
        return target().getNameParser(relative(name));
    }

    @Override
    public NameParser getNameParser(String name) throws NamingException {
        return getNameParser(new CompositeName(name));
    }

    @Override
    public Name composeName(Name name, Name prefix) throws NamingException {
        return ((Name) prefix.clone()).addAll(name);
    }

    @Override
    public String composeName(String name, String prefix) throws NamingException {
        return composeName(new CompositeName(name), new CompositeName(prefix)).toString();
    }

    @Override
    public Object addToEnvironment(String propName, Object propVal) {
        return environment.put(propName, propVal);
    }

    @Override
    public Object removeFromEnvironment(String propName) {
        return environment.remove(propName);
    }

    @Override
    public Hashtable<?, ?> getEnvironment() {
        return new Hashtable<Object, Object>(environment);
    }

    @Override
    public void close() {
    }

    @Override
    public String getNameInNamespace() {
        return ENV.toString();
    }
}
