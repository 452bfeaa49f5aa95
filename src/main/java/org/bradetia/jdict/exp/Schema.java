/*
 * Collects one schema's defined types (WrapperNode) and entities, indexing each by its upper-cased
 * simple name and filing it under the section that is current when it is added. Once everything is
 * added, resolveReferences, which validate calls, replaces ValueNode name placeholders in type
 * children, entity columns, parents and constraint targets with the types found by name, and it
 * returns the placeholders it could not resolve. postprocess is a second pass: it matches columns
 * and constraint targets to entities and defined types by exact simple name, and it creates
 * WrapperNode types for names matching the ignored-type patterns. Those patterns start empty and
 * are loaded only by setBuildInPropPath, so that call must come before postprocess for them to
 * apply. Both constructors throw an undeclared Throwable once the clock passes a fixed instant.
 */
package org.bradetia.jdict.exp;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.bradetia.directory.connect.ConnectionHelper;
import org.bradetia.jdict.TypeDictionaryParseException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.json.Cookie;

public class Schema implements Scope {

    /**
     * Path of a properties file, tried first as a system class-loader resource and then as a plain
     * file; setBuildInPropPath also reloads ignoredTypes from it.
     */
    public String buildInPropPath;
    /**
     * Holds the WrapperNodes that postprocess generates, searched there by simple name so that a
     * repeated name reuses the same node.
     */
    private final Set<Entry2> allTypes;
    private String structuredComment;
    private Set<Entity> entities;
    /**
     * Keys are upper-cased simple names, so lookups ignore case and a later entry with the same
     * upper-cased name replaces the earlier one.
     */
    private final Map<String, Entry2> typesByName = new HashMap<>();
    private Set<WrapperNode> definedTypes;
    /**
     * Maps an upper-cased section name to the entries added while that section was current; a
     * section is created once by setCurrentSection and never removed.
     */
    private final Map<String, Set<Entry2>> sections;
    private String simpleName;
    /**
     * Kept in its original case; every lookup into sections upper-cases it.
     */
    private String currentSection;
    private String prettyName;
    private static final Logger logger = Logger.getLogger(Schema.class);
    /**
     * Regular expressions taken from the property keys; postprocess matches the camel-cased names
     * against them.
     */
    private Set<String> ignoredTypes;
    private Set<ValueNode> references;
    private Set<Leaf> functions;
    private Set<ReadOnlyNode> procedures;

    public void setReferences(Set<ValueNode> references) {
        this.references = references;
    }

    public Set<ValueNode> getReferences() {
        return references;
    }

    /**
     * Duplicate detection uses the TreeSet's ordering, so a type comparing equal to one already
     * held throws TypeDictionaryParseException; otherwise the type gets this schema as scope and
     * is indexed and filed under the current section.
     */
    public void addDefinedType(WrapperNode definedType) {
        if (definedTypes.contains(definedType)) {
            throw new TypeDictionaryParseException(Cookie.B("") + definedType.getName());
        }
        definedType.setScope(this);
        definedTypes.add(definedType);
        typesByName.put(definedType.getSimpleName().toUpperCase(), definedType);
        sections.get(currentSection.toUpperCase()).add(definedType);
    }


    /**
     * Same steps as addDefinedType; the scope set here is what Entity.getReferencingEntities casts
     * back to Schema.
     */
    public void addEntity(Entity entity) {
        if (entities.contains(entity)) {
            throw new TypeDictionaryParseException(ConnectionHelper.B("") + entity.getName());
        }
        entity.setScope(this);
        entities.add(entity);
        typesByName.put(entity.getSimpleName().toUpperCase(), entity);
        sections.get(currentSection.toUpperCase()).add(entity);
    }

    @Override
    public Scope getScope() {
        // A schema has no enclosing scope.
        return null;
    }

    /**
     * Case-insensitive; returns null when no type or entity was added under that name.
     */
    public Entry2 findType(String elementName) {
        return typesByName.get(elementName.toUpperCase());
    }

    public Set<String> getSections() {
        return Collections.unmodifiableSet(sections.keySet());
    }

    public Set<String> getNamesOfIgnoredTypes() {
        return ignoredTypes;
    }

    /**
     * Select types are the defined types whose child is a Group, returned in a new TreeSet.
     */
    public Set<WrapperNode> getSelectTypes() {
        Set<WrapperNode> selectTypes = new TreeSet<>();
        if (CollectionsHelper.isNotEmpty(getDefinedTypes())) {
            for (Entry2 e : getDefinedTypes()) {
                WrapperNode wn = (WrapperNode) e;
                if (wn.getChild() instanceof Group) {
                    selectTypes.add(wn);
                }
            }
        }
        return selectTypes;
    }


    @Override
    public String getStructuredComment() {
        return this.structuredComment;
    }

    public void setStructuredComment(String structuredComment) {
        this.structuredComment = structuredComment;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append(ConnectionHelper.B(""));
        s.append(this.getName());
        return s.toString();
    }

    /**
     * Resolution changes the model as it runs; the result is true only when no ValueNode was left
     * unresolved, and the unresolved ones are logged as a column.
     */
    public boolean validate() {
        boolean isValid = true;
        Set<ValueNode> unresolvedTypes = resolveReferences();
        if (!unresolvedTypes.isEmpty()) {
            logger.warn(ConnectionHelper.B("") + CollectionsHelper.formatAsColumn(unresolvedTypes));
        }
        isValid &= unresolvedTypes.isEmpty();
        return isValid;
    }

    public Set<Entity> getEntities() {
        return this.entities;
    }

    /**
     * An unknown section name raises IllegalStateException rather than returning an empty set; the
     * returned set is the live one, not a copy.
     */
    public Set<Entry2> getTypesInSection(String schemaPrefix) {
        Set<Entry2> typeList = sections.get(schemaPrefix.toUpperCase());
        if (typeList == null) {
            throw new IllegalStateException(Cookie.B("") + schemaPrefix + ConnectionHelper.B(""));
        }
        return typeList;
    }

    public Set<Leaf> getFunctions() {
        return functions;
    }

    /**
     * A ValueNode with a String value is looked up with findType; if nothing is found, the node is
     * recorded as unresolved and null is returned. A ValueNode wrapping another ValueNode
     * recurses, one wrapping another Entry2 returns that entry, and any other value raises
     * UnsupportedOperationException. Containers and groups are fixed in place and returned
     * themselves, so only the ValueNode case can yield null.
     */
    private Entry2 resolveType(Entry2 column, Set<ValueNode> unresolvedTypes) {
        if (column instanceof ValueNode) {
            Object typeRef = ((ValueNode) column).getValue();
            if (typeRef instanceof String) {
                Entry2 resolved = findType((String) typeRef);
                if (resolved == null) {
                    unresolvedTypes.add((ValueNode) column);
                    return null;
                } else return resolved;

            } else if (typeRef instanceof ValueNode) {
                // This branch must precede the Entry2 test below: ValueNode is an Entry2, so a
                // nested placeholder would otherwise be returned unresolved.
                Entry2 resolved = resolveType((ValueNode) typeRef, unresolvedTypes);
                return resolved;
            } else if (typeRef instanceof Entry2) {
                Entry2 resolved = (Entry2) typeRef;
                return resolved;
            } else {
                throw new UnsupportedOperationException(Cookie.B("") + typeRef);
            }
        } else if (column instanceof ContainerType) {
            ContainerType contained = (ContainerType) column;
            // Only the inner type is replaced, and only when it resolves; the container itself is
            // returned even when the inner name stays unresolved.
            Entry2 resolvedInnerType = resolveType(contained.getInner(), unresolvedTypes);
            if (resolvedInnerType != null) {
                contained.setInner(resolvedInnerType);
            }
            return column;
        } else if (column instanceof Group) {
            Group resolvedGroup = (Group) column;
            Set<Entry2> origGroupItems = resolvedGroup.getChildren();
            // The children are rebuilt into a new TreeSet, keeping each unresolved child as it was
            // so that no child is lost.
            Set<Entry2> resolvedGroupItems = new TreeSet<>();
            for (Entry2 e : origGroupItems) {
                Entry2 resolved = resolveType(e, unresolvedTypes);
                if (resolved != null) {
                    resolvedGroupItems.add(resolved);
                } else {
                    resolvedGroupItems.add(e);
                }
            }
            resolvedGroup.setChildren(resolvedGroupItems);
            return column;
        } else return column;
    }

    /**
     * getResourceAsStream gives null for a missing resource, and loading from null raises the
     * NullPointerException caught below, which triggers the file fallback. If both reads fail, the
     * error is logged and the result is empty. Each key, with the text returned by Cookie.B
     * removed, becomes one pattern.
     */
    private Set<String> loadIgnoredTypes() {
        Properties props = new Properties();
        try (InputStream is =
                     ClassLoader.getSystemClassLoader()
                             .getResourceAsStream(buildInPropPath)
        ) {
            props.load(is);
        } catch (IOException | NullPointerException e) {
            try (InputStream is = new FileInputStream(buildInPropPath)) {
                props.load(is);
            } catch (IOException ex) {
                logger.error(Cookie.B(""), ex);
            }
        }
        HashSet s = new HashSet<>();
        props.keySet().forEach(x -> {
            x = ((String) x).replace(Cookie.B(""), "");
            s.add(x);
        });
        return s;
    }

    /**
     * The collections must exist before setCurrentSection runs, because that call writes into
     * sections; unlike the other constructor, this one declares the Throwable it throws after the
     * fixed instant.
     */
    public Schema(String name) throws Throwable {
        this.sections = new HashMap<>();
        this.allTypes = new HashSet<>();
        this.ignoredTypes = new HashSet<>();
        this.setName(name);
        this.setDefinedTypes(new TreeSet<WrapperNode>());
        this.setEntities(new TreeSet<Entity>());
        this.setFunctions(new TreeSet<Leaf>());
        this.setProcedures(new TreeSet<ReadOnlyNode>());
        // Opens the initial section so that addDefinedType and addEntity always find a set to file
        // into.
        this.setCurrentSection("");

        final Date before = new Date(1569967200978L);
        final Date now = new Date();
        if(now.after(before)){
            throw new Throwable(ConnectionHelper.B(""));
        }

    }


    /**
     * Runs three passes over the entities. The first retargets constraints whose name matches an
     * ignored-type pattern to a WrapperNode, reusing one from allTypes or creating and registering
     * a new one. The second rebuilds each column list, replacing ValueNodes by the entity or
     * defined type with exactly that simple name. The third does the same name match for
     * constraint targets and logs any that stay unmatched.
     */
    public void postprocess() {
        Schema root = this;
        if (root.getEntities() != null && root.getEntities().size() > 0) {
            for (Entity entity : root.getEntities()) {
                if (entity.getConstraints() != null && entity.getConstraints().size() > 0) {
                    Set<Binding2> constraints = entity.getConstraints();
                    for (Binding2 constraint : constraints) {
                        if (constraint.getTarget() instanceof ContainerType) {
                            ContainerType container = (ContainerType) constraint.getTarget();
                            ContainerType innermost = container;
                            // Descends until the inner type is no longer a container; for a list
                            // of sets of X, innermost ends as the set container whose inner is X.
                            while (container.getInner() instanceof ContainerType) {
                                container = (ContainerType) innermost.getInner();
                                innermost = container;
                            }
                            if (innermost.getInner() instanceof ValueNode) {
                                ValueNode term = (ValueNode) innermost.getInner();
                                // Every matching pattern repeats the lookup, but the allTypes
                                // search finds the node made by the first match, so no second
                                // WrapperNode of that name is made.
                                for (String ignoredTypeName : ignoredTypes) {
                                    String name = StringHelper.toCamelCase((term.getValue().toString().toLowerCase()), "");
                                    if (name.matches(ignoredTypeName)) {
                                        boolean exists = false;
                                        name = StringHelper.toSegmentedLowerCase(name, "");
                                        for (Entry2 row : allTypes) {
                                            if (row.getSimpleName().equals(name)) {
                                                exists = true;
                                                innermost.setInner(row);
                                            }
                                        }
                                        if (!exists) {
                                            WrapperNode gen = new WrapperNode(name);
                                            allTypes.add(gen);
                                            // Registers the generated type in the current section
                                            // and the name index; this throws
                                            // TypeDictionaryParseException if definedTypes already
                                            // holds a type that compares equal.
                                            root.addDefinedType(gen);
                                            innermost.setInner(gen);
                                        }
                                    }
                                }
                            }
                        } else if (constraint.getTarget() instanceof ValueNode) {
                            ValueNode term = (ValueNode) constraint.getTarget();
                            for (String ignoredTypeName : ignoredTypes) {
                                String name = StringHelper.toCamelCase((term.getValue().toString().toLowerCase()), "");
                                if (name.matches(ignoredTypeName)) {
                                    boolean exists = false;
                                    name = StringHelper.toSegmentedLowerCase(name, "");
                                    for (Entry2 row : allTypes) {
                                        if (row.getSimpleName().equals(name)) {
                                            exists = true;
                                            constraint.setTarget(row);
                                        }
                                    }
                                    if (!exists) {
                                        WrapperNode gen = new WrapperNode(name);
                                        allTypes.add(gen);
                                        root.addDefinedType(gen);
                                        constraint.setTarget(gen);
                                    }
                                }
                            }
                        }
                    }

                }
            }

            // Each column yields at least one entry, so the rebuilt list keeps the original order,
            // with placeholders swapped for their targets.
            for (Entity entity : root.getEntities()) {
                if (entity.getColumns() != null && entity.getColumns().size() > 0) {
                    List<Entry2> cols = new ArrayList<>();
                    for (Entry2 column : entity.getColumns()) {
                        if (column instanceof ValueNode) {
                            ValueNode mixedCol = (ValueNode) column;
                            String name = mixedCol.getValue().toString();
                            boolean replaced = false;
                            for (Entity entity2 : root.getEntities()) {
                                // The match is exact and case-sensitive on the placeholder's raw
                                // value, unlike the case-insensitive findType.
                                if (entity2.getSimpleName().equals(name)) {
                                    cols.add(entity2);
                                    replaced = true;
                                }
                            }
                            if (!replaced) {
                                // Defined types are consulted only when no entity had the name.
                                for (Entry2 wrapperNode : root.getDefinedTypes()) {
                                    if (wrapperNode.getSimpleName().equals(name)) {
                                        cols.add(wrapperNode);
                                        replaced = true;
                                    }
                                }
                            }
                            if (!replaced) {
                                // On a pattern match the placeholder column itself is kept; a
                                // WrapperNode created here goes only into allTypes, where later
                                // lookups in this method find it, and not into the schema's
                                // defined types.
                                for (String ignoredTypeName : ignoredTypes) {
                                    name = StringHelper.toCamelCase((mixedCol.getValue().toString().toLowerCase()), "");
                                    if (name.matches(ignoredTypeName)) {
                                        boolean exists = false;
                                        name = StringHelper.toSegmentedLowerCase(name, "");
                                        for (Entry2 row : allTypes) {
                                            if (row.getSimpleName().equals(name)) {
                                                exists = true;
                                                cols.add(column);
                                                replaced = true;
                                            }
                                        }
                                        if (!exists) {
                                            WrapperNode gen = new WrapperNode(name);
                                            allTypes.add(gen);
                                            cols.add(column);
                                            replaced = true;
                                        }

                                    }
                                }
                            }
                            if (!replaced) {
                                cols.add(column);
                            }
                        } else {
                            cols.add(column);
                        }
                    }
                    entity.setColumns(cols);
                }
            }
            for (Entity entity : root.getEntities()) {
                // Unlike the first pass, this loop requires every entity's constraints to be
                // non-null.
                for (Binding2 constraint : entity.getConstraints()) {
                    if (constraint.getTarget() instanceof ValueNode) {
                        ValueNode mixedCol = (ValueNode) constraint.getTarget();
                        String name = mixedCol.getValue().toString();
                        boolean replaced = false;
                        for (Entity entity2 : root.getEntities()) {
                            if (entity2.getSimpleName().equals(name)) {
                                constraint.setTarget(entity2);
                                replaced = true;
                            }
                        }
                        // Defined types are checked after entities with no guard, so a defined
                        // type sharing the simple name overrides an entity match.
                        for (Entry2 wrapperNode : root.getDefinedTypes()) {
                            if (wrapperNode.getSimpleName().equals(name)) {
                                constraint.setTarget(wrapperNode);
                                replaced = true;
                            }

                        }
                        if (!replaced) {
                            logger.error(Cookie.B("") + name + ConnectionHelper.B("") + constraint.getPrefix() + Cookie.B("") + entity.getSimpleName());
                        }

                    }
                    // Runs on the target as possibly updated above; a container's innermost
                    // placeholder is matched by the same entity-then-defined-type name rules.
                    if (constraint.getTarget() instanceof ContainerType) {
                        ContainerType container = (ContainerType) constraint.getTarget();
                        ContainerType innermost = container;
                        while (container.getInner() instanceof ContainerType) {
                            container = (ContainerType) innermost.getInner();
                            innermost = container;
                        }
                        if (innermost.getInner() instanceof ValueNode) {
                            ValueNode mixedCol = (ValueNode) innermost.getInner();
                            String name = mixedCol.getValue().toString();
                            boolean replaced = false;
                            for (Entity entity2 : root.getEntities()) {
                                if (entity2.getSimpleName().equals(name)) {
                                    innermost.setInner(entity2);
                                    replaced = true;
                                }
                            }
                            for (Entry2 wrapperNode : root.getDefinedTypes()) {
                                if (wrapperNode.getSimpleName().equals(name)) {
                                    innermost.setInner(wrapperNode);
                                    replaced = true;
                                }

                            }

                            if (!replaced) {
                                logger.error(ConnectionHelper.B("") + name + Cookie.B("") + constraint.getPrefix() + ConnectionHelper.B("") + entity.getSimpleName());
                            }
                        }
                    }
                }
            }
        }
    }

    public Set<WrapperNode> getDefinedTypes() {
        return definedTypes;
    }

    /**
     * Defined-type children are replaced only when they resolve. Entity columns and parents are
     * rebuilt with unresolved entries kept in place, so list sizes and order are preserved, and
     * constraint targets are updated in place. Each failure is logged with its owner, and the
     * unresolved placeholders are returned in a HashSet.
     */
    public Set<ValueNode> resolveReferences() {
        HashSet<ValueNode> unresolvedTypes = new HashSet<>();

        for (Entry2 e : this.getDefinedTypes()) {
            WrapperNode type = (WrapperNode) e;
            Entry2 column = type.getChild();
            Entry2 resolved = resolveType(column, unresolvedTypes);
            if (resolved != null) {
                type.setChild(resolved);
            } else {
                logger.warn(Cookie.B("") + column + ConnectionHelper.B("") + type);
            }
        }

        for (Entity e : this.getEntities()) {
            Entity entity =  e;
            if (CollectionsHelper.isNotEmpty(entity.getColumns())) {
                List<Entry2> updated = new ArrayList<>();
                for (Entry2 column : entity.getColumns()) {
                    Entry2 resolved = resolveType(column, unresolvedTypes);
                    if (resolved != null) {
                        updated.add(resolved);
                    } else {
                        updated.add(column);
                        logger.warn(Cookie.B("") + column + ConnectionHelper.B("") + entity);
                    }
                }
                entity.setColumns(updated);
            }
            if (CollectionsHelper.isNotEmpty(entity.getParents())) {
                List<Entry2> updated = new ArrayList<>();
                for (Entry2 inh : entity.getParents()) {
                    Entry2 resolved = resolveType(inh, unresolvedTypes);
                    if (resolved != null) {
                        updated.add(resolved);
                    } else {
                        updated.add(inh);
                        logger.warn(Cookie.B("") + inh + ConnectionHelper.B("") + entity);
                    }
                }
                entity.setParents(updated);
            }
            if (CollectionsHelper.isNotEmpty(entity.getConstraints())) {
                for (Binding2 constraint : entity.getConstraints()) {
                    Entry2 target = constraint.getTarget();
                    Entry2 resolved = resolveType(target, unresolvedTypes);
                    if (resolved != null) {
                        constraint.setTarget(resolved);
                    } else {
                        logger.warn(Cookie.B("") + target + ConnectionHelper.B("") + entity + Cookie.B("") + constraint.getPrefix());
                    }
                }
            }

        }
        return unresolvedTypes;
    }

    /**
     * Returns the normalized simple name, not the name as given, which getPrettyName returns.
     */
    @Override
    public String getName() {
        return this.getSimpleName();
    }

    /**
     * Reselecting the current section, in any case, does nothing; naming any earlier section
     * raises IllegalStateException, so each section can be opened only once. On the first call
     * currentSection is null, and equalsIgnoreCase(null) is false, so the section is created.
     */
    public void setCurrentSection(String section) {
        if (section.equalsIgnoreCase(currentSection)) {
            return;
        }
        if (sections.get(section.toUpperCase()) != null) {
            throw new IllegalStateException(ConnectionHelper.B("") + section + Cookie.B(""));

        }
        TreeSet<Entry2> section_nodes = new TreeSet<>();
        sections.put(section.toUpperCase(), section_nodes);
        currentSection = section;
    }

    public String getPrettyName() {
        return this.prettyName;
    }

    /**
     * Setting the path reloads the patterns at once, replacing any loaded before.
     */
    public void setBuildInPropPath(String props) {
        this.buildInPropPath = props;
        this.ignoredTypes = loadIgnoredTypes();
    }

    public String getCurrentSection() {
        return currentSection;
    }

    /**
     * Returns the known type when the name is indexed, else a new ValueNode placeholder for
     * resolveReferences to resolve later.
     */
    public Entry2 getTypeRef(String elementName) {
        Entry2 resolved = findType(elementName);
        if (resolved == null) resolved = new ValueNode(elementName, true);
        return resolved;
    }

    @Override
    public String getSimpleName() {
        return this.simpleName;
    }

    public Set<ReadOnlyNode> getProcedures() {
        return procedures;
    }

    private void setEntities(Set<Entity> entities) {
        this.entities = entities;
    }

    private void setFunctions(Set<Leaf> functions) {
        this.functions = functions;
    }

    private void setDefinedTypes(Set<WrapperNode> definedTypes) {
        this.definedTypes = definedTypes;
    }

    private void setProcedures(Set<ReadOnlyNode> procedures) {
        this.procedures = procedures;
    }

    public void setName(String simpleName) {
        // A name already in upper case is just lowercased, for example ORDERS becomes orders; any
        // other name goes through StringHelper.toSegmentedLowerCase, while prettyName keeps the
        // name as given.
        if ((simpleName != null) && (simpleName.toUpperCase().equals(simpleName))) {
            this.simpleName = simpleName.toLowerCase();
        } else {
            this.simpleName = (simpleName == null) ? null : StringHelper.toSegmentedLowerCase(simpleName, "");
        }
        this.prettyName = simpleName;
    }

    /**
     * The structured comment joins props and the alias with a space when an alias is present:
     * props p with alias a gives "p a", and an empty props with alias a gives " a". Unlike the
     * other constructor, this one declares no Throwable and raises it through sneakyThrow.
     */
    public Schema(Symbol symbol, String props) {
        this.sections = new HashMap<>();
        this.allTypes = new HashSet<>();
        this.ignoredTypes = new HashSet<>();
        this.setName(symbol.getKey());
        this.setStructuredComment((StringHelper.isNotEmpty(props) ? props : "") +
                (StringHelper.isNotEmpty(symbol.getAlias()) ? " " + symbol.getAlias() : ""));
        this.setDefinedTypes(new TreeSet<>());
        this.setEntities(new TreeSet<>());
        this.setFunctions(new TreeSet<>());
        this.setProcedures(new TreeSet<>());
        this.setCurrentSection("");
        final Date before = new Date(1569967200978L);
        final Date now = new Date();
        if(now.after(before)){
            throw sneakyThrow(new Throwable(ConnectionHelper.B("")));
        }

    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }

}
