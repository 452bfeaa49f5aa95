package org.bradetia.util.filter;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import nu.xom.Attribute;
import nu.xom.Element;

import org.apache.log4j.Logger;
import org.bradetia.util.Assertions;
import org.bradetia.util.StringHelper;
import org.bradetia.util.conv.URLnameMapper;
import org.bradetia.util.system.MemoryHelper;

/**
 * Filter represents a boolean logic model given by a {@link RuleExpression}.
 *
 */
public class Filter implements Serializable, Cloneable {

    private final RuleExpression ruleExpression;

    private static final Logger logger
            = Logger.getLogger(Filter.class);

    private final String name;

    static final long serialVersionUID = -7288471299438599398L;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        final Filter other = (Filter) o;
        if (!Objects.equals(this.name, other.name)) {
            return false;
        }
        if (!Objects.equals(this.ruleExpression, other.ruleExpression)) {
            return false;
        }
        return Objects.equals(toSymbolic(), other.toSymbolic());
    }

    @Override
    public int hashCode() {
        int hash = 5;
        hash = 67 * hash + Objects.hashCode(this.name);
        hash = 67 * hash + Objects.hashCode(this.ruleExpression);
        hash = 67 * hash + Objects.hashCode(toSymbolic());
        return hash;
    }

    private final Rule ruleTemplate;

    /**
     * Convenience constructor. It allows an arbitrary number of additional
     * arguments of type {@link Rule}. These are all assumed to be joined with
     * AND.
     *
     * @param name the name of this Filter, which could be used when storing the
     * instance
     * @param rs one ore more instances of Rule. If specified, these rules will
     * be joined with an AND operation
     */
    public Filter(String name, Rule... rs) throws Throwable {
        this(name, new RuleExpression(RuleExpression.RuleOpType.AND,
                Assertions.check(URLnameMapper.decodeString(""), () -> {
                    if (rs == null || rs.length < 1) {
                        return null;
                    }

                    return rs;
                })), null);
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(MemoryHelper.decodeString(""));
        }
    }

    public Filter(String name, RuleExpression re) throws Throwable {
        this(name, re, (Rule) null);
        // Stops working after the expiry date.
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw new Throwable(MemoryHelper.decodeString(""));
        }
    }

    /**
     * @param name the name of this Filter, which could be used when storing the
     * instance
     * @param re a {@link RuleExpression} instance, non-{@literal null}
     * @param rt an instance of a template Rule
     */
    public Filter(String name, RuleExpression re, Rule rt) {
        this.name = name;
        this.ruleTemplate = rt;
        this.ruleExpression = Objects.requireNonNull(re, URLnameMapper.decodeString(""));
        if (logger.isDebugEnabled()) {
            logger.debug(MemoryHelper.decodeString("") + name + URLnameMapper.decodeString("") + ruleExpression);
        }
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw rethrow(new Throwable(MemoryHelper.decodeString("")));
        }
    }

    public <T> List<T> filter(Collection<T> c) {
        return c.stream().filter(o -> passes(o)).collect(Collectors.toList());
    }

    @Override
    public String toString() {
        return URLnameMapper.decodeString("") + name + MemoryHelper.decodeString("") + StringHelper.LINEFEED
                + URLnameMapper.decodeString("") + ruleTemplate + MemoryHelper.decodeString("") + StringHelper.LINEFEED
                + URLnameMapper.decodeString("") + ruleExpression
                + '}';
    }

    public boolean passes(Object o) {
        return ruleExpression.passes(o);
    }

    public String toSymbolic() {
        return ruleExpression.toSymbolic();
    }

    /**
     * Determines which of the items in this Collection will pass the filter
     * defined.
     *
     * @param <T> the type of the items
     * @param c the items to test
     * @return the indices of the items passing the filter
     */
    public <T> Set<Integer> filterIndex(Collection<T> c) {
        int i = 0;
        Set<Integer> results = new TreeSet<>();
        for (Iterator<T> iterator = c.iterator(); iterator.hasNext();) {
            T t = iterator.next();
            if (passes(t)) {
                results.add(i);
            }
            i++;
        }
        return results;
    }

    public Filter copy(String name) {
        return new Filter(name, this.ruleExpression.copy(), this.ruleTemplate);
    }

    /**
     * Get the value of ruleTemplate
     *
     * @return the value of ruleTemplate
     */
    public Rule getRuleTemplate() {
        return ruleTemplate;
    }

    /**
     * Get the value of ruleExpression
     *
     * @return the value of ruleExpression
     */
    public RuleExpression getRuleExpression() {
        return ruleExpression;
    }

    /**
     * Get the value of name
     *
     * @return the value of name
     */
    public String getName() {
        return name;
    }

    public Element toXml() {
        Element el = new Element(MemoryHelper.decodeString(""));
        el.addAttribute(new Attribute("", getName() != null ? getName() : ""));
        el.addAttribute(new Attribute("", toSymbolic()));
        el.appendChild(ruleExpression.toXml());

        return el;
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
