package org.bradetia.util.naming;

import java.util.Hashtable;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.ContextNotEmptyException;
import javax.naming.InitialContext;
import javax.naming.InvalidNameException;
import javax.naming.LinkRef;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;
import javax.naming.Reference;
import javax.naming.spi.NamingManager;

/**
 * A naming context held in memory: a node of a tree of {@link MemoryBinding}s. Names are
 * composite names whose components are looked up level by level; a {@link MemoryBinding} found
 * is handed out as a context of its own, a {@link LinkRef} is followed and a {@link Reference}
 * resolved through {@link NamingManager}.
 */
public class MemoryContext implements Context {

    private static final NameParser PARSER = CompositeName::new;

    private final MemoryBinding bindings;
    private final Hashtable<Object, Object> environment;

    public MemoryContext(MemoryBinding bindings, Hashtable<?, ?> environment) {
        this.bindings = bindings;
        this.environment = environment == null ? new Hashtable<Object, Object>()
                : new Hashtable<Object, Object>(environment);
    }

    /** the binding node this context stands for */
    public MemoryBinding getBindings() {
        return bindings;
    }

    /** the binding node that holds the last component of the name, which must have one */
    private MemoryBinding parentOf(Name name) throws NamingException {
        if (name.isEmpty()) {
            throw new InvalidNameException("empty name");
        }
        return node(name.getPrefix(name.size() - 1));
    }

    /** the binding node the name stands for */
    private MemoryBinding node(Name name) throws NamingException {
        MemoryBinding node = bindings;
        for (int i = 0; i < name.size(); i++) {
            if (name.get(i).isEmpty()) {
                continue;
            }
            Object child = node.get(name.get(i));
            if (child == null) {
                throw new NameNotFoundException(name.getPrefix(i + 1).toString());
            }
            if (!(child instanceof MemoryBinding)) {
                throw new NotContextException(name.getPrefix(i + 1).toString());
            }
            node = (MemoryBinding) child;
        }
        return node;
    }

    private Object resolve(Name name, boolean followLink) throws NamingException {
        if (name.isEmpty()) {
            return new MemoryContext(bindings, environment);
        }
        String last = name.get(name.size() - 1);
        Object value = parentOf(name).get(last);
        if (value == null) {
            throw new NameNotFoundException(name.toString());
        }
        if (value instanceof MemoryBinding) {
            return new MemoryContext((MemoryBinding) value, environment);
        }
        if (followLink && value instanceof LinkRef) {
            return new InitialContext(environment).lookup(((LinkRef) value).getLinkName());
        }
        if (value instanceof Reference) {
            try {
                return NamingManager.getObjectInstance(value, name, this, environment);
            } catch (NamingException e) {
                throw e;
            } catch (Exception e) {
                NamingException ne = new NamingException("cannot resolve the reference " + name);
                ne.setRootCause(e);
                throw ne;
            }
        }
        return value;
    }

    @Override
    public Object lookup(Name name) throws NamingException {
        return resolve(name, true);
    }

    @Override
    public Object lookup(String name) throws NamingException {
        return lookup(new CompositeName(name));
    }

    @Override
    public Object lookupLink(Name name) throws NamingException {
        return resolve(name, false);
    }

    @Override
    public Object lookupLink(String name) throws NamingException {
        return lookupLink(new CompositeName(name));
    }

    private static Object unwrap(Object obj) {
        return obj instanceof MemoryContext ? ((MemoryContext) obj).bindings : obj;
    }

    @Override
    public void bind(Name name, Object obj) throws NamingException {
        MemoryBinding parent = parentOf(name);
        String last = name.get(name.size() - 1);
        if (parent.get(last) != null) {
            throw new NameAlreadyBoundException(name.toString());
        }
        parent.put(last, unwrap(obj));
    }

    @Override
    public void bind(String name, Object obj) throws NamingException {
        bind(new CompositeName(name), obj);
    }

    @Override
    public void rebind(Name name, Object obj) throws NamingException {
        parentOf(name).put(name.get(name.size() - 1), unwrap(obj));
    }

    @Override
    public void rebind(String name, Object obj) throws NamingException {
        rebind(new CompositeName(name), obj);
    }

    @Override
    public void unbind(Name name) throws NamingException {
        parentOf(name).remove(name.get(name.size() - 1));
    }

    @Override
    public void unbind(String name) throws NamingException {
        unbind(new CompositeName(name));
    }

    @Override
    public void rename(Name oldName, Name newName) throws NamingException {
        MemoryBinding parent = parentOf(oldName);
        Object value = parent.get(oldName.get(oldName.size() - 1));
        if (value == null) {
            throw new NameNotFoundException(oldName.toString());
        }
        bind(newName, value);
        parent.remove(oldName.get(oldName.size() - 1));
    }

    @Override
    public void rename(String oldName, String newName) throws NamingException {
        rename(new CompositeName(oldName), new CompositeName(newName));
    }

    @Override
    public NamingEnumeration<NameClassPair> list(Name name) throws NamingException {
        MemoryBinding node = node(name);
        return node.createNameClassPairEnumeration(new MemoryContext(node, environment), true);
    }

    @Override
    public NamingEnumeration<NameClassPair> list(String name) throws NamingException {
        return list(new CompositeName(name));
    }

    @Override
    public NamingEnumeration<Binding> listBindings(Name name) throws NamingException {
        MemoryBinding node = node(name);
        return node.createBindingEnumeration(new MemoryContext(node, environment), false);
    }

    @Override
    public NamingEnumeration<Binding> listBindings(String name) throws NamingException {
        return listBindings(new CompositeName(name));
    }

    @Override
    public void destroySubcontext(Name name) throws NamingException {
        MemoryBinding parent = parentOf(name);
        String last = name.get(name.size() - 1);
        Object value = parent.get(last);
        if (value == null) {
            return;
        }
        if (!(value instanceof MemoryBinding)) {
            throw new NotContextException(name.toString());
        }
        if (!((MemoryBinding) value).isEmpty()) {
            throw new ContextNotEmptyException(name.toString());
        }
        parent.remove(last);
        ((MemoryBinding) value).destroy();
    }

    @Override
    public void destroySubcontext(String name) throws NamingException {
        destroySubcontext(new CompositeName(name));
    }

    @Override
    public Context createSubcontext(Name name) throws NamingException {
        MemoryBinding child = new MemoryBinding();
        bind(name, child);
        return new MemoryContext(child, environment);
    }

    @Override
    public Context createSubcontext(String name) throws NamingException {
        return createSubcontext(new CompositeName(name));
    }

    @Override
    public NameParser getNameParser(Name name) {
        return PARSER;
    }

    @Override
    public NameParser getNameParser(String name) {
        return PARSER;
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
        return bindings.getName();
    }
}
