/*
 * Generates framed XHTML documentation for a data model, reading either schema entries (Entity,
 * WrapperNode, Binding2) or class-dictionary types (org.bradetia.jdict.Class, Field), as chosen by
 * the mode fixed at construction. write() emits style.css, an index.html frameset, a list.html
 * index and a doc.html body that holds one section per defined type and per entity. Sections are
 * built as XOM element trees by writeDefinedType and writeEntity. Both render type expressions
 * through createTypeRef and fragment names through getAnchor, and the index links in list.html
 * point at those names. Every method casts its Object arguments according to mode, so callers must
 * pass objects of the matching kind. In TYPEDICT mode prepareForWriting has to fill prefixMap
 * before any anchor is computed.
 */
package org.bradetia.jdict.exp.writer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nu.xom.Attribute;
import nu.xom.DocType;
import nu.xom.Document;
import nu.xom.Element;
import nu.xom.Serializer;

import org.apache.log4j.Logger;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.exp.Binding2;
import org.bradetia.jdict.exp.ContainerType;
import org.bradetia.jdict.exp.Entity;
import org.bradetia.jdict.exp.Entry2;
import org.bradetia.jdict.exp.Group;
import org.bradetia.jdict.exp.JoinedName;
import org.bradetia.jdict.exp.Schema;
import org.bradetia.jdict.exp.TypeReference;
import org.bradetia.jdict.exp.WrapperNode;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.io.IndentingPrintWriter;

/**
 * Renders one documentation set per write() call. The mode field picks between two parallel code
 * paths in almost every method, so a new feature usually needs a SCHEMA branch and a TYPEDICT
 * branch.
 */
public class XHTMLWriter extends ExpWriter {
    private static final Logger log = Logger.getLogger(XHTMLWriter.class);

    /**
     * SCHEMA reads the writer's Schema and its entries; TYPEDICT reads classes and fields of the
     * package's type dictionary and needs no Schema.
     */
    public enum MODE {SCHEMA, TYPEDICT}

    /**
     * Decides which casts and lookups each method performs; objects handed in must belong to this
     * mode or the casts throw ClassCastException.
     */
    private final MODE mode;

    /**
     * Maps each TYPEDICT class to the anchor prefix "DefinedType" or "Entity"; it stays empty
     * until prepareForWriting runs, and getAnchor then falls back to an empty prefix.
     */
    private final Map<org.bradetia.jdict.Class, String> prefixMap;
    private final boolean selectTypesOn;
    /**
     * Lazily filled by getEntityClassesCached and kept for the life of the writer, so classes
     * added afterwards are not seen by the reference and subtype scans.
     */
    private Set<org.bradetia.jdict.Class> cachedEntities;

    /**
     * Defaults to SCHEMA mode, which expects a schema to be available through the superclass.
     */
    public XHTMLWriter() {
        this(MODE.SCHEMA);
    }

    /**
     * Starts with an empty prefix map; prefixes are only added by prepareForWriting.
     */
    public XHTMLWriter(MODE mode) {
        super();
        this.mode = mode;
        this.prefixMap = new HashMap<>();
        this.selectTypesOn = true;
    }


    /**
     * creates the documentation for a defined type (WrapperNode) object in the writer stream
     *
     * @param body         element to append to.
     * @param schema       schema context.
     * @param typeObject   WrapperNode object.
     * @param sectionLabel label for a scheme section.
     */
    private void writeDefinedType(Element body, Schema schema, Object typeObject, String sectionLabel) {
        // Emits a heading anchor, a "Definition" line of the form keyword name = base type, an
        // optional structured comment and a closing p/hr/p separator, all appended in this order
        // to body.
        Element h3;
        String simpleName;
        String structuredCommnent;
        Object baseType;
        // The schema node's child is its underlying type expression; in TYPEDICT mode the alias
        // base type plays the same role.
        if (mode == MODE.SCHEMA) {
            WrapperNode typeSchemaMode = (WrapperNode) typeObject;
            simpleName = typeSchemaMode.getSimpleName();
            structuredCommnent = typeSchemaMode.getStructuredComment();
            baseType = typeSchemaMode.getChild();
            // Without a child the node itself is rendered on the right-hand side of the "=", so
            // the definition still shows a type.
            if (baseType == null) {
                baseType = typeSchemaMode;
            }
        } else {
            org.bradetia.jdict.Class typeTypeDictMode = (org.bradetia.jdict.Class) typeObject;
            simpleName = typeTypeDictMode.getSimpleName();
            structuredCommnent = typeTypeDictMode.getDocumentation();
            // A class that is not an alias falls back to itself, giving a self-referencing
            // definition line.
            baseType = typeTypeDictMode.getAliasBaseType();
            if (baseType == null) {
                baseType = typeTypeDictMode;
            }
        }
        h3 = new Element("h3");
        {
            Element a = new Element("a");
            // With a null file, getAnchor returns only the fragment name, which list.html's links
            // target with the doc.html prefix.
            a.addAttribute(new Attribute("name", getAnchor(null, schema, typeObject)));

            if (sectionLabel != null) {
                a.appendChild(sectionLabel + " ");
            }
            // The optional label, for example "S2.3", precedes the type keyword and the converted
            // identifier inside the anchor text.
            a.appendChild(getTypeKeyword() + " " + getTypeIdentifier(simpleName));
            h3.appendChild(a);
        }
        body.appendChild(h3);

        //content
        Element div = new Element("div");
        div.addAttribute(new Attribute("id", "definition"));
        div.appendChild("Definition");
        body.appendChild(div);
        Element code = new Element("code");
        code.appendChild(getTypeKeyword() + " ");
        {
            Element a = new Element("a");
            if (isUseLinksInDoc()) {
                // new File("").getName() is the empty string, so the href becomes a bare
                // "#fragment" pointing into the same page.
                a.addAttribute(new Attribute("href", getAnchor(new File(""), schema, typeObject)));
                a.addAttribute(new Attribute("target", "_self"));
            }

            a.appendChild(getTypeIdentifier(simpleName));
            code.appendChild(a);
        }
        code.appendChild(" = ");

        // Passing true switches TYPEDICT rendering into type mode, where enumerations, SELECT
        // groups and names ending in "easure" are written out instead of linked; SCHEMA mode
        // ignores the flag.
        createTypeRef(code, baseType, true);
        body.appendChild(code);

        // Only a non-empty comment produces the leading p and the em block; formatSCInto always
        // ends the text with a period.
        if (StringHelper.isNotEmpty(structuredCommnent)) {
            //structured comment
            body.appendChild(new Element("p"));
            String sc = structuredCommnent;
            Element em = new Element("em");
            formatSCInto(em, sc);
            body.appendChild(em);
        }

        //end
        body.appendChild(new Element("p"));
        // The same p/hr/p separator closes entity sections too, so sections look identical at
        // their boundaries.
        body.appendChild(new Element("hr"));
        body.appendChild(new Element("p"));
    }

    /**
     * creates the documentation for an Entity object in the writer stream.
     *
     * @param body          element to append to.
     * @param schema        schema context.
     * @param e             entity object.
     */
    private void writeEntity(Element body, Schema schema, Object e, Collection<Entry2> selectedTypes,
            Collection<String> excludedClassNames, Map<String, List<String>> excludedAttributesMap, String sectionPrefix) {
        // Builds the entity section in stages: heading anchor, "Referenced from" list, inheritance
        // chain, direct subtypes, optional definition line, structured comment and one attribute
        // table per entity in the chain. The stages share simpleName, inheritanceChain and the
        // selection and exclusion inputs.
        Element h3 = new Element("h3");
        String simpleName;
        String structuredComment;
        {
            Element a = new Element("a");
            a.addAttribute(new Attribute("name", getAnchor(null, schema, e)));
            if (sectionPrefix != null) {
                a.appendChild(sectionPrefix + " ");
            }
            // The name and comment are read here once and reused for the definition line further
            // down.
            if (mode == MODE.SCHEMA) {
                simpleName = ((Entity) e).getSimpleName();
                structuredComment = ((Entity) e).getStructuredComment();
            } else {
                simpleName = ((org.bradetia.jdict.Class) e).getSimpleName();
                structuredComment = ((org.bradetia.jdict.Class) e).getDocumentation();

            }
            a.appendChild(getEntityKeyword() + " " + getTypeIdentifier(simpleName));
            h3.appendChild(a);
        }
        body.appendChild(h3);

        // Holds the other entities that have an attribute typed as this entity; a TreeSet keeps
        // them sorted by natural order, so the entries must be Comparable.
        Set referencingEntities = null;
        Set otherEntities = new HashSet<>();
        // TYPEDICT searches every entity class; SCHEMA searches only the selected entities when a
        // selection exists, otherwise all schema entities.
        if (mode == MODE.TYPEDICT) {
            otherEntities = new HashSet<>();
            otherEntities.addAll(getEntityClassesCached());
        } else {
            // The filter keeps only Entity instances, so selected defined types never appear as
            // referencing entities.
            if (CollectionsHelper.isNotEmpty(selectedTypes)) {
                //filter so that only entities are selected.
                otherEntities.addAll(CollectionsHelper.filter(selectedTypes, Entity.class));
            } else {
                otherEntities.addAll(schema.getEntities());
            }
        }
        {
            //build referenced entities
            referencingEntities = new TreeSet<>();
            if (mode == MODE.TYPEDICT) {
                String entTypeName = ((org.bradetia.jdict.Class) e).getSimpleName();
                // Bracket characters are removed from both names before comparing, so an attribute
                // typed "Wall[]" or "{Wall}" is reduced to "Wall" and matches the entity Wall.
                entTypeName = entTypeName.replace("<", "").replace(">", "").replace("[", "")
                        .replace("]", "").replace("{", "").replace("}", "");

                for (Object other : otherEntities) {
                    org.bradetia.jdict.Class clazz = (org.bradetia.jdict.Class) other;
                    //check the classes attributes
                    for (Field attr : clazz.getFields()) {
                        String attrTypeName = attr.getType().getSimpleName();
                        attrTypeName = attrTypeName.replace("<", "").replace(">", "").replace("[", "")
                                .replace("]", "").replace("{", "").replace("}", "");
                        // A match is either the same type object or the same stripped simple name;
                        // the first matching field decides for that class.
                        if (attr.getType().equals(e) || attrTypeName.equals(entTypeName)) {
                            // An entity whose own field refers to itself is not listed as
                            // referencing itself, but the break still ends the scan of its fields.
                            if (e != clazz) {
                                //entity class references
                                referencingEntities.add(clazz);
                            }
                            break;
                        }
                    }
                }
            } else {
                String entTypeName = ((Entity) e).getSimpleName();
                entTypeName = entTypeName.replace("<", "").replace(">", "").replace("[", "")
                        .replace("]", "").replace("{", "").replace("}", "");
                for (Object other : otherEntities) {
                    Entity ent = (Entity) other;
                    for (Binding2 attr : ent.getConstraints()) {
                        String attrTypeName = attr.getTarget().getSimpleName();
                        attrTypeName = attrTypeName.replace("<", "").replace(">", "").replace("[", "")
                                .replace("]", "").replace("{", "").replace("}", "");
                        // Bindings flagged global are skipped here; the same flag is shown as
                        // "Inv" in the attribute table.
                        if (!attr.isGlobal() && (attr.getTarget().equals(e) || attrTypeName.equals(entTypeName))) {
                            if (e != ent) {
                                //entity referenced in attributes
                                referencingEntities.add(ent);
                            }
                            break;
                        }
                    }

                }
            }
        }
        // The referencing entities are written as comma-separated type references directly after
        // the bold "Referenced from" div.
        if (CollectionsHelper.isNotEmpty(referencingEntities)) {
            Element div = new Element("div");
            Element b = new Element("b");
            b.appendChild("Referenced from");
            div.appendChild(b);
            body.appendChild(div);
            {
                boolean first = true;
                for (Object refEnt : referencingEntities) {
                    if (first) {
                        first = false;
                    } else {
                        body.appendChild(", ");
                    }
                    createTypeRef(body, refEnt);
                }
            }
        }

        // inheritanceSectionEmitted later decides whether the subtype block needs its own spacing
        // paragraph.
        boolean inheritanceSectionEmitted = false;
        boolean multipleInheritance = false;
        List inheritanceChain = new ArrayList();
        {
            //collect all supertype chains..
            boolean run;
            // Element 0 of the chain is always the entity itself; the entries returned by
            // getColumns are treated as its direct supertypes.
            if (mode == MODE.SCHEMA) {
                inheritanceChain.add(e);
                List<Entry2> superTypes = ((Entity) e).getColumns();
                run = true;
                // The loop climbs one level per iteration until there are no more supertypes, a
                // select type ends the chain, or multiple inheritance is found.
                while (CollectionsHelper.isNotEmpty(superTypes) && !multipleInheritance && run) {
                    List<Object> superTypesWithoutSelectTypes = new ArrayList<>();
                    superTypesWithoutSelectTypes.addAll(superTypes);
                    // Select types are not counted when deciding multiple inheritance, so an
                    // entity with one entity supertype and one select type still gets the
                    // single-chain view.
                    superTypesWithoutSelectTypes.removeAll(schema.getSelectTypes());
                    multipleInheritance = (superTypesWithoutSelectTypes.size() > 1);
                    // The enhanced for iterates the list captured at loop start, so reassigning
                    // superTypes inside only affects the next while iteration.
                    for (Entry2 superType : superTypes) {
                        if (superType instanceof Entity) {
                            // Excluded supertypes are left out of the displayed chain, but their
                            // own supertypes are still followed.
                            if (!excludedClassNames.contains(superType.getSimpleName())) {
                                inheritanceChain.add((Entity) superType);
                            }
                            // In the single-inheritance case the break makes this the next level
                            // to climb; with multiple inheritance all direct supertypes are added
                            // and the while condition then stops.
                            superTypes = ((Entity) superType).getColumns();
                            if (!multipleInheritance) {
                                break;
                            }
                        } else {
                            //Select-Types
                            inheritanceChain.add(superType);
                            // With multiple inheritance a select type is just another listed
                            // supertype and the loop continues with the remaining ones.
                            if (!multipleInheritance) {
                                //select types end the inheritance chain..
                                run = false;
                                break;
                            }
                        }
                    }
                }
            } else {
                // TYPEDICT climbs through superclasses, falling back to a lone interface when
                // there is no superclass; exclusions are not applied to this chain.
                inheritanceChain.add(e);
                org.bradetia.jdict.Class actClass = (org.bradetia.jdict.Class) e;
                run = true;
                while (run && !multipleInheritance) {
                    List<org.bradetia.jdict.Class> interfaces = new ArrayList<>();
                    if (actClass.getInterfaces() != null && actClass.getInterfaces().length > 0) {
                        interfaces.addAll(Arrays.asList(actClass.getInterfaces()));
                        // Interfaces that are select types are removed before counting, mirroring
                        // the schema branch.
                        interfaces.removeAll(this.getSelectTypes());
                    }
                    // With more than one remaining interface, this level's superclass and
                    // interfaces are still added before the loop ends.
                    multipleInheritance = (interfaces.size() > 1);
                    if (actClass.getSuperclass() != null) {
                        inheritanceChain.add(actClass.getSuperclass());
                    }
                    if (interfaces != null) {
                        inheritanceChain.addAll(interfaces);
                    }
                    // Example: C extends B which implements only A; the walk goes C, B, then A via
                    // the single-interface fallback, and stops when A has neither superclass nor
                    // interfaces.
                    actClass = actClass.getSuperclass();
                    if (actClass == null && interfaces != null && interfaces.size() == 1) {
                        actClass = interfaces.get(0);
                    }
                    if (actClass == null) {
                        run = false;
                    }
                }
            }
            // A chain of size 1 holds only the entity itself, so no inheritance heading is
            // produced.
            if (inheritanceChain.size() > 1) {
                inheritanceSectionEmitted = true;
                Element h4 = new Element("h4");
                h4.addAttribute(new Attribute("id", "inheritance"));
                if (multipleInheritance) {
                    h4.appendChild("Multiple ");
                }
                h4.appendChild("Inheritance");
                body.appendChild(h4);
                // Multiple inheritance is shown as one row of all collected supertypes followed by
                // an arrow row pointing back to the entity.
                if (multipleInheritance) {
                    Element div = new Element("div");
                    boolean first = true;
                    for (Object entity : inheritanceChain.subList(1, inheritanceChain.size())) {
                        if (first) {
                            first = false;
                        } else {
                            // Four non-breaking spaces separate the supertypes, for example "B
                            // D" for an entity with supertypes B and D.
                            div.appendChild("\u00a0\u00a0\u00a0\u00a0");
                        }
                        createTypeRef(div, entity);
                    }
                    body.appendChild(div);
                    div = new Element("div");
                    //entity tab left
                    div.appendChild("\u00a0\u00a0\u2B11 ");
                    // Index 0 is the entity itself, added first in both branches.
                    createTypeRef(div, inheritanceChain.get(0));
                    body.appendChild(div);
                } else {
                    // The chain is drawn from the root downwards; for A below B below C the rows
                    // read C, then "  ↖ B", then "    ↖ A".
                    List reversedChain = new ArrayList(inheritanceChain);
                    Collections.reverse(reversedChain);
                    int depth = 0;
                    for (Object o : reversedChain) {
                        Object entity;
                        if (mode == MODE.SCHEMA) {
                            entity = (Entry2) o;
                        } else {
                            entity = (org.bradetia.jdict.Class) o;
                        }
                        Element div = new Element("div");
                        if (depth > 0) {
                            // Each depth level adds two non-breaking spaces, so the indentation
                            // grows by two per level.
                            for (int i = 0; i < depth; i++) {
                                div.appendChild("\u00a0\u00a0");
                            }
                            div.appendChild("\u2196 ");
                        }
                        createTypeRef(div, entity);
                        body.appendChild(div);
                        depth++;
                    }

                }

                body.appendChild(new Element("p"));
            }


        }

        {
            //sub-types (only possible sub-type is Entity)
            Set directSubTypes = new HashSet<>();
            // SCHEMA takes the direct subtypes from getReferencingEntities; TYPEDICT derives them
            // by scanning every cached entity class.
            if (mode == MODE.SCHEMA) {
                directSubTypes = ((Entity) e).getReferencingEntities();
            } else {
                // A class counts as a subtype when its superclass is this entity or its interfaces
                // contain it; the set removes duplicates when both hold.
                for (org.bradetia.jdict.Class clazz : getEntityClassesCached()) {
                    if (clazz.getSuperclass() != null && clazz.getSuperclass().equals(e)) {
                        directSubTypes.add(clazz);
                    }
                    if (clazz.getInterfaces() != null && Arrays.asList(clazz.getInterfaces()).contains(e)) {
                        directSubTypes.add(clazz);
                    }
                }
            }

            // Filtering happens only when a selection collection was passed; with a null
            // selection, excluded class names are not removed from the subtypes.
            if (CollectionsHelper.isNotEmpty(directSubTypes) && (selectedTypes != null)) {
                //exclude not selected types and excluded ones
                Set selectedSubTypes = new TreeSet<>();
                for (Object directSubType : directSubTypes) {
                    String subtypeSimpleName;
                    if (mode == MODE.SCHEMA) {
                        subtypeSimpleName = ((Entity) directSubType).getSimpleName();
                    } else {
                        subtypeSimpleName = ((org.bradetia.jdict.Class) directSubType).getSimpleName();
                    }
                    // An empty selection means everything is selected, so only the exclusion list
                    // applies then.
                    if ((!CollectionsHelper.isNullOrEmpty(selectedTypes) && !selectedTypes.contains(directSubType)) ||
                            excludedClassNames.contains(subtypeSimpleName)) {
                        continue;
                    }
                    selectedSubTypes.add(directSubType);
                }
                directSubTypes = selectedSubTypes;
            }
            if (CollectionsHelper.isNotEmpty(directSubTypes)) {
                // Without an inheritance block nothing has added spacing after the earlier output,
                // so a paragraph is inserted first.
                if (!inheritanceSectionEmitted) {
                    body.appendChild(new Element("p"));
                }
                {
                    Element div = new Element("div");
                    {
                        Element b = new Element("b");
                        div.appendChild(b);
                        b.appendChild("All known direct subtypes:");
                    }
                    body.appendChild(div);
                    boolean first = true;
                    for (Object subType : directSubTypes) {
                        if (first) {
                            first = false;
                        } else {
                            body.appendChild(", ");
                        }
                        createTypeRef(body, subType);
                    }
                    Element br = new Element("br");
                    body.appendChild(br);
                }
            }
        }

        {
            //definition
            if (this.isShowEntityDefinition()) {
                // The definition line repeats the entity keyword and a self-link; unlike defined
                // types it has no "=" part.
                Element h4 = new Element("h4");
                h4.addAttribute(new Attribute("id", "definition"));
                h4.appendChild("Definition");
                body.appendChild(h4);
                Element code = new Element("code");
                code.appendChild(getEntityKeyword() + " ");
                {
                    Element a = new Element("a");
                    if (isUseLinksInDoc()) {
                        a.addAttribute(new Attribute("href", getAnchor(new File(""), schema, e)));
                        a.addAttribute(new Attribute("target", "_self"));
                    }
                    a.appendChild(getTypeIdentifier(simpleName));
                    code.appendChild(a);
                }
                body.appendChild(code);
                body.appendChild(new Element("p"));
            }
        }

        {
            //structured comment
            if (StringHelper.isNotEmpty(structuredComment)) {
                // The entity comment is formatted into its own em block followed by a paragraph.
                String sc = structuredComment;
                Element em = new Element("em");
                formatSCInto(em, sc);
                body.appendChild(em);
                body.appendChild(new Element("p"));
            }
        }

        {
            //attributes of the entity and of all its supertypes
            List allTypes = new ArrayList<>();
            Object o;
            // SCHEMA documents the entity plus its reachable entities; TYPEDICT documents every
            // class in the inheritance chain computed above, in chain order.
            if (mode == MODE.SCHEMA) {
                allTypes.add(e);
                allTypes.addAll(((Entity) e).getReachableEntities());
            } else {
                allTypes.addAll(inheritanceChain);
            }
            for (Object entity : allTypes) {
                if (mode == MODE.SCHEMA) {
                    o = (Entity) entity;
                    simpleName = ((Entity) o).getSimpleName();
                } else {
                    o = (org.bradetia.jdict.Class) entity;
                    simpleName = ((org.bradetia.jdict.Class) o).getSimpleName();
                }
                // An excluded class gets no attribute table even when it is part of the chain.
                if (excludedClassNames.contains(simpleName)) {
                    continue;
                }
                // Attribute exclusions are keyed by the simple name of the class that declares the
                // attribute, not of the documented entity.
                List<String> excludedAttributeNames = excludedAttributesMap.get(simpleName);
                {
                    Set attributes = new HashSet<>();
                    if (mode == MODE.SCHEMA) {
                        // Built-in types never contribute attribute rows; their set stays empty
                        // and no table is written.
                        if (!isBuiltIn(o)) {
                            attributes = ((Entity) o).getConstraints();
                        }
                    } else {
                        attributes = new HashSet<>();
                        if (!isBuiltIn(o)) {
                            for (Field field : ((org.bradetia.jdict.Class) o).getFields()) {
                                attributes.add(field);
                            }
                        }
                    }
                    // Filtering copies the remaining attributes into a TreeSet, so the rows come
                    // out sorted as well.
                    if (CollectionsHelper.isNotEmpty(excludedAttributeNames)) {
                        Set filteredAttributes = new TreeSet<>();
                        if (mode == MODE.SCHEMA) {
                            for (Object obj : attributes) {
                                Binding2 attr = (Binding2) obj;
                                // Schema attributes are matched by getPrefix, which is also the
                                // name shown in the first column.
                                if (!excludedAttributeNames.contains(attr.getPrefix())) {
                                    filteredAttributes.add(attr);
                                }
                            }
                        } else {
                            for (Object obj : attributes) {
                                Field attr = (Field) obj;
                                if (!excludedAttributeNames.contains(attr.getName())) {
                                    filteredAttributes.add(attr);
                                }
                            }
                        }
                        attributes = filteredAttributes;
                    } else {
                        if (CollectionsHelper.isNotEmpty(attributes)) {
                            // Without exclusions the set is still copied into a TreeSet, so row
                            // order is the natural order in both cases.
                            attributes = new TreeSet<>(attributes);
                        }
                    }

                    // An empty attribute set, for example after all attributes were excluded,
                    // writes neither the heading nor the table.
                    if (!attributes.isEmpty()) {
                        Element div = new Element("div");
                        div.addAttribute(new Attribute("id", "attributes"));

                        Element b = new Element("b");
                        b.appendChild(getAttributesKeyword() + " of ");
                        div.appendChild(b);
                        createTypeRef(div, o);
                        body.appendChild(div);

                        Element table = new Element("table");
                        table.addAttribute(new Attribute("border", "1"));
                        table.addAttribute(new Attribute("cellpadding", "3"));
                        table.addAttribute(new Attribute("cellspacing", "0"));
                        table.addAttribute(new Attribute("width", "100%"));
                        body.appendChild(table);
                        //process derived attributes last
                        int pass = 0;
                        // With the flag column off only one pass runs, and that pass skips derived
                        // attributes, so derived rows appear only when the optional column is
                        // included.
                        int lastPass = 1;
                        if (this.isIncludeOptionalColumn()) {
                            lastPass = 2;
                        }
                        // Pass 1 writes non-derived attributes, pass 2 derived ones, which places
                        // derived rows at the bottom of the table.
                        while (pass < lastPass) {
                            pass++;

                            for (Object attr : attributes) {
                                Boolean isDerived;
                                Boolean isInversed = false;
                                Boolean isOptional;
                                String name;
                                Object attType;
                                String strCom;
                                if (mode == MODE.SCHEMA) {
                                    Binding2 attrib = (Binding2) attr;
                                    isDerived = attrib.isExported();
                                    isInversed = attrib.isGlobal();
                                    isOptional = attrib.isWeak();
                                    name = attrib.getPrefix();
                                    attType = attrib.getTarget();
                                    strCom = attrib.getSuffix();
                                } else {
                                    Field attrib = (Field) attr;
                                    isDerived = attrib.isDerived();
                                    isOptional = attrib.isOptional();
                                    name = attrib.getName();
                                    attType = attrib.getType();
                                    strCom = attrib.getDocumentation();
                                }
                                // Example: with lastPass 2, a derived attribute is skipped in pass
                                // 1 and written in pass 2; a plain one is the reverse.
                                if ((pass < 2 && isDerived) || (pass > 1 && !isDerived)) {
                                   continue;
                                }
                                Element tr = new Element("tr");
                                tr.addAttribute(new Attribute("valign", "top"));
                                // Derived rows get a grey background in either pass.
                                if (isDerived) {
                                    tr.addAttribute(new Attribute("bgcolor", "#e0e0e0"));
                                }
                                table.appendChild(tr);
                                Element td = new Element("td");
                                td.addAttribute(new Attribute("width", "30%"));
                                Element code = new Element("code");
                                // Column widths are 30%, 28%, optional 2% and 40%, adding up to
                                // 100% when the flag column is present.
                                if (mode == MODE.SCHEMA) {
                                    code.appendChild(getAttributeIdentifier(name));
                                } else {
                                    code.appendChild(StringHelper.toSegmentedLowerCase(name, "_"));
                                }
                                td.appendChild(code);
                                tr.appendChild(td);
                                td = new Element("td");
                                td.addAttribute(new Attribute("width", "28%"));
                                code = new Element("code");
                                createTypeRef(code, attType);
                                td.appendChild(code);
                                tr.appendChild(td);
                                // The flag cell joins "Opt", the derived keyword and "Inv" with
                                // commas, for example "Opt,"+keyword for an optional derived
                                // attribute; "Inv" only occurs in SCHEMA mode because isInversed
                                // stays false otherwise.
                                if (this.isIncludeOptionalColumn()) {
                                    td = new Element("td");
                                    td.addAttribute(new Attribute("width", "2%"));
                                    StringBuilder attrFlags = new StringBuilder();
                                    if (isOptional && this.isIncludeOptionalColumn()) {
                                        td.addAttribute(new Attribute("bgcolor", "#ddddff"));
                                        attrFlags.append("Opt");
                                    }
                                    if (isDerived) {
                                        if (attrFlags.length() > 0) {
                                            attrFlags.append(",");
                                        }
                                        attrFlags.append(this.getDerivedKeyword());
                                    }
                                    if (isInversed) {
                                        if (attrFlags.length() > 0) {
                                            attrFlags.append(",");
                                        }
                                        attrFlags.append("Inv");
                                    }
                                    // A non-breaking space keeps the empty cell from collapsing in
                                    // the table layout.
                                    if (attrFlags.length() < 1) {
                                        attrFlags.append("\u00a0");
                                    }
                                    td.appendChild(attrFlags.toString());
                                    tr.appendChild(td);
                                }
                                td = new Element("td");
                                td.addAttribute(new Attribute("width", "40%"));
                                Element em = new Element("em");
                                String sc = strCom;
                                // An attribute without documentation gets a non-breaking space so
                                // the comment cell still renders.
                                if (StringHelper.isNotEmpty(sc)) {
                                    formatSCInto(em, sc);
                                } else {
                                    em.appendChild("\u00a0");
                                }
                                td.appendChild(em);
                                tr.appendChild(td);
                            }
                        }
                    }
                }
            }
        }

        //end
        body.appendChild(new Element("p"));
        // Closes the entity section with the same separator used after defined types.
        body.appendChild(new Element("hr"));
        body.appendChild(new Element("p"));

    }

    /**
     * returns the anchor destination for an html file, configured by the data
     * schema type and the object name
     *
     * @param f the anchor destination for this html file.
     * @param s optional paramater for the schema context (null if not applicable).
     * @param t the type object for which an anchor should be created.
     * @return the resulting html link(anchor) the type associated with the file destination.
     */
    public String getAnchor(File f, Schema s, Object t) {
        // Anchors have the form [file#]prefix_name: SCHEMA uses the runtime class simple name of
        // the entry, so an Entity named Wall in doc.html gives "doc.html#Entity_Wall". A null type
        // gives the schema anchor "_" plus the schema name in SCHEMA mode and "_schema" in
        // TYPEDICT mode.
        String typeAnchor;
        if (mode == MODE.SCHEMA) {
            Entry2 type = (Entry2) t;
            // A null type with a null schema in SCHEMA mode would fail on s.getName(), so callers
            // pass the schema whenever the type is null.
            if (t == null) {
                typeAnchor = ((f == null) ? "" : f.getName() + "#") + "_" + s.getName();
            } else {
                typeAnchor = ((f == null) ? "" : f.getName() + "#") + type.getClass().getSimpleName() + "_"
                        + ((Entry2) t).getName();
            }
        } else {
            // The prefix comes from prepareForWriting; a class not in the map, or a call before
            // that method ran, gets an empty prefix.
            String typePrefix = prefixMap.get((org.bradetia.jdict.Class) t);
            if (typePrefix == null) {
                typePrefix = "";
            }
            if (t == null) {
                typeAnchor = ((f == null) ? "" : f.getName() + "#") + "_schema";
            } else {
                String typeID = StringHelper.toSegmentedLowerCase(((org.bradetia.jdict.Class) t).getName(), "_");
                // A leading underscore is removed so that prefix and name are joined by exactly
                // one underscore.
                if (typeID.startsWith("_")) {
                    typeID = typeID.substring(1);
                }
                // With f null only the fragment is returned, which is how section headings name
                // themselves; links add the file name or an empty one.
                typeAnchor = ((f == null) ? "" : f.getName() + "#") + typePrefix + "_" + typeID;
            }
        }
        return typeAnchor;
    }

    /**
     * creates a type reference in the DOM tree for a Type/Class
     *
     * @param e element to append the reference to.
     * @param t type of class/type entity.
     */
    public void createTypeRef(Element e, Object t, boolean... typeModeOption) {
        // The optional flag is forwarded only in TYPEDICT mode; schema rendering ignores it.
        if (mode == MODE.SCHEMA) {
            createTypeRefForSchema(e, (Entry2) t);
        } else {
            createTypeRefForTypeDict(e, (org.bradetia.jdict.Class) t, typeModeOption);
        }
    }

    /**
     * for SCHEMA mode
     */
    private void createTypeRefForSchema(Element e, Entry2 t) {
        // Container types are unwrapped from the outside in, writing each opener immediately and
        // collecting closing brackets to append after the innermost type.
        StringBuilder suffixString = new StringBuilder();
        // Example in JAVA style: two nested containers write two "<" openers here and leave ">>"
        // in the suffix; other styles write " OF " and leave the suffix empty.
        while (t instanceof ContainerType) {
            ContainerType at = (ContainerType) t;
            e.appendChild(this.getTypeIdentifier(at.getAggregationType().toString()) +
                    (this.getIdentifierStyle() == Style.JAVA ? "<" : " OF "));
            t = at.getElementType();
            if (this.getIdentifierStyle() == Style.JAVA) {
                suffixString.append(">");
            }
        }
        // Built-ins are checked first, so a built-in entry is written as its codeword even if it
        // would also match a later branch.
        if (isBuiltIn(t)) {
            e.appendChild(getBuiltInCodeword(t));
        } else if (t instanceof TypeReference) {
            e.appendChild(getTypeIdentifier(((TypeReference) t).getSimpleName()));
        } else if (t instanceof JoinedName) {
            e.appendChild(getEnumDecl((JoinedName) t));
        } else if (t instanceof Group) {
            Group s = (Group) t;
            e.appendChild("SELECT (");
            {
                boolean first = true;
                for (Entry2 compType : s.getReferences()) {
                    if (first) {
                        first = false;
                    } else {
                        e.appendChild(", ");
                    }
                    // A select's members are written recursively, so nested aggregates and
                    // selects are expanded too.
                    createTypeRefForSchema(e, compType);
                }
            }
            e.appendChild(")");
        } else {
            // Any other entry becomes a link to its section, using the writer's schema for the
            // anchor.
            Element a = new Element("a");
            if (isUseLinksInDoc()) {
                a.addAttribute(new Attribute("href", getAnchor(new File(""), getSchema(), t)));
            }
            a.appendChild(getTypeIdentifier(t.getSimpleName()));
            e.appendChild(a);

        }
        // The collected closers are appended last, after the innermost type or link.
        if (suffixString.length() > 0) {
            e.appendChild(suffixString.toString());
        }
    }

    /**
     * for TYPEDICT mode
     */
    private void createTypeRefForTypeDict(Element e, org.bradetia.jdict.Class t, boolean... typeModeOption) {
        // Only the first varargs value counts; calls without it, including nested SELECT members,
        // render in plain mode.
        boolean typeMode = false;
        if (typeModeOption != null && typeModeOption.length > 0) {
            if (typeModeOption[0]) {
                typeMode = true;
            }
        }
        StringBuilder suffixString = new StringBuilder();
        // Collections can nest, so they are unwrapped in a loop, each level writing its collection
        // type name and an opener.
        while (t.isCollection()) {
            e.appendChild(getCollectionType(t) + (this.getIdentifierStyle() == Style.JAVA ? "<" : " OF "));
            t = t.getComponentType();
            if (this.getIdentifierStyle() == Style.JAVA) {
                suffixString.append(">");
            }
        }
        // Only one array level is unwrapped here, after all collection levels.
        if (t.isArray()) {
            e.appendChild("ARRAY" + (this.getIdentifierStyle() == Style.JAVA ? "<" : " OF "));
            t = t.getComponentType();
            if (this.getIdentifierStyle() == Style.JAVA) {
                suffixString.append(">");
            }
        }
        // Map types are only logged and then rendered through the remaining branches like any
        // other class.
        if (t.isMap()) {
            //not possible yet
            log.error("documenting map types is not possible yet");
        }
        // Simple and built-in types always become codewords; names ending in "easure" only do so
        // in type mode.
        if (t.isSimpleType() || isBuiltIn(t) || (t.getSimpleName().endsWith("easure") && typeMode)) {
            e.appendChild(getBuiltInCodeword(t));
        } else if (t.isEnum() && typeMode) {
            // In type mode an enum is written inline as its value list instead of as a link.
            e.appendChild(t.formatEnum("ENUMERATION OF ", "(", ", ", ")", 3));
        } else if (this.getSelectTypes().contains(t) && typeMode) {
            // A select type lists its implementors in parentheses, each rendered through
            // createTypeRef.
            e.appendChild("SELECT (");
            {
                boolean first = true;
                for (org.bradetia.jdict.Class compType : t.getImplementors()) {
                    if (first) {
                        first = false;
                    } else {
                        e.appendChild(", ");
                    }
                    // The nested call passes no flag, so implementors are rendered as links even
                    // when they are enums.
                    createTypeRef(e, compType);
                }
            }
            e.appendChild(")");
        } else {
            // Everything else links to its section, with an anchor built from the class and its
            // prefix.
            Element a = new Element("a");
            if (isUseLinksInDoc()) {
                a.addAttribute(new Attribute("href", getAnchor(new File(""), null, t)));
            }
            a.appendChild(getTypeIdentifier(t.getSimpleName()));
            e.appendChild(a);

        }
        if (suffixString.length() > 0) {
            e.appendChild(suffixString.toString());
        }

    }


    /**
     * The patterns only match whole tokens without attributes, such as "<b>", "</b>" and "<br/>";
     * whitespace around the tag name is allowed.
     */
    private static Pattern startHtmlTag = Pattern.compile("<\\s*(\\w+)\\s*>");
    private static Pattern endHtmlTag = Pattern.compile("<\\s*/\\s*(\\w+)\\s*>");
    private static Pattern startEndHtmlTag = Pattern.compile("<\\s*(\\w+)\\s*/\\s*>");


    /**
     * formats the structured comment text into XHTML content of the given
     * element. Comment markers are stripped, sentences are capitalised, simple
     * html tags become elements and @source/@see start labelled paragraphs.
     *
     * @param e  element to put structured comment into.
     * @param sc structured comment string.
     */
    public void formatSCInto(Element e, String sc) {
        // Text is accumulated in s and flushed into the element on top of elementStack whenever a
        // tag or label starts, so nested html tags receive the text that follows them.
        StringBuilder s = new StringBuilder();
        // Each of the line break characters splits a line, so CRLF input yields empty lines, which
        // contribute no tokens.
        String[] lines = sc.split("[\n\r\f]");
        // htmlTagStack mirrors elementStack above its base element, so an end tag can be checked
        // against the most recently opened tag.
        Stack<String> htmlTagStack = new Stack<>();
        Stack<Element> elementStack = new Stack<>();
        elementStack.push(e);
        boolean first = true;
        // Starts true so the very first word of the comment is capitalised.
        boolean endOfSentence = true;
      /* a sentence is started with a capitalised first word and ends with a period.  */
        for (String l : lines) {
            String line = l.trim();
            // Strips the comment markers "(**", a leading "*" and a trailing "*)" from each line
            // before tokenising.
            if (line.endsWith("*)")) {
                line = line.substring(0, line.length() - 2);
            }
            if (line.startsWith("(**")) {
                line = line.substring(3);
            } else {
                if (line.startsWith("*")) {
                    line = line.substring(1);
                }
            }
            line = line.trim();
            // Words are rejoined with single spaces, so the original line breaks and indentation
            // are lost.
            String[] tags = line.split("\\s+");
            for (String tag : tags) {
                if (tag.length() > 0) {
                    if (first) {
                        first = false;
                    } else {
                        s.append(" ");
                    }
                    // The capitalisation is applied to the whole token, before any html tags
                    // inside it are split off.
                    if (endOfSentence) {
                        tag = StringHelper.toFirstCharUpperCase(tag);
                        endOfSentence = false;
                    }
                    List<String> subTags = new ArrayList<>();
                    // A token holding both "<" and ">" is split at those characters; for example
                    // "<b>x</b>" yields the tokens <, b, >, x, <, /b, > and is reassembled into
                    // the sub-tokens "<b>", "x" and "</b>".
                    if (tag.contains("<") && tag.contains(">")) {
                        StringTokenizer tokenizer = new StringTokenizer(tag, "<>", true);
                        String addOn = "";
                        String lastToken = "";
                        while (tokenizer.hasMoreTokens()) {
                            String token = tokenizer.nextToken();
                            if (token.equals("<")) {
                                addOn = token;
                                continue;
                            }
                            if (token.equals(">")) {
                                // A ">" before any sub-token exists becomes a sub-token of its
                                // own, joined with a pending "<" if there is one.
                                if (subTags.isEmpty()) {
                                    lastToken = addOn + token;
                                    subTags.add(lastToken);
                                    addOn = "";
                                    continue;
                                }
                                addOn = "";
                                lastToken = lastToken + token;
                                subTags.set(subTags.size() - 1, lastToken);
                                continue;
                            }
                           // A pending "<" is glued onto the next text token, which starts a new
                           // sub-token such as "<b" or "</b".
                           lastToken = addOn + token;
                            subTags.add(lastToken);
                            addOn = "";
                        }

                    } else {
                        subTags.add(tag);
                    }
                    for (String subTag : subTags) {
                        // Only "@source" and "@see" (any case) produce output; any other token
                        // starting with "@" is dropped.
                        if (subTag.startsWith("@")) {
                            //get source
                            if (subTag.substring(1).equalsIgnoreCase("source")) {
                                if (s.length() > 0) {
                                    elementStack.peek().appendChild(s.toString());
                                    s.setLength(0);
                                }
                                Element p = new Element("p");
                                elementStack.peek().appendChild(p);
                                Element b = new Element("b");
                                b.appendChild("Source: ");
                                elementStack.peek().appendChild(b);
                            } else if (subTag.substring(1).equalsIgnoreCase("see")) {
                                if (s.length() > 0) {
                                    elementStack.peek().appendChild(s.toString());
                                    s.setLength(0);
                                }
                                Element p = new Element("p");
                                elementStack.peek().appendChild(p);
                                Element b = new Element("b");
                                b.appendChild("See also: ");
                                elementStack.peek().appendChild(b);
                            }
                        } else {

                            // A start tag flushes pending text, then opens a new element of that
                            // name and makes it the target for following text.
                            Matcher mstart = startHtmlTag.matcher(subTag);
                            if (mstart.matches()) {
                                String htmlTag = mstart.group(1);
                                if (s.length() > 0) {
                                    elementStack.peek().appendChild(s.toString());
                                    s.setLength(0);
                                }
                                Element tagElement = new Element(htmlTag);
                                elementStack.peek().appendChild(tagElement);
                                htmlTagStack.push(htmlTag);
                                elementStack.push(tagElement);
                            } else {
                                Matcher mend = endHtmlTag.matcher(subTag);
                                if (mend.matches()) {
                                    String htmlTag = mend.group(1);
                                    if (s.length() > 0) {
                                        elementStack.peek().appendChild(s.toString());
                                        s.setLength(0);
                                    }
                                    // An end tag that does not match the innermost open tag is
                                    // ignored, and its element stays open; pending text is still
                                    // flushed to the current element.
                                    if (!htmlTagStack.isEmpty() && htmlTag.equalsIgnoreCase(htmlTagStack.peek())) {
                                        htmlTagStack.pop();
                                        elementStack.pop();
                                    }
                                } else {
                                    Matcher mstartEnd = startEndHtmlTag.matcher(subTag);
                                    // A self-closing tag inserts an empty element without changing
                                    // the nesting.
                                    if (mstartEnd.matches()) {
                                        String htmlTag = mstartEnd.group(1);
                                        if (s.length() > 0) {
                                            elementStack.peek().appendChild(s.toString());
                                            s.setLength(0);
                                        }
                                        Element tagElement = new Element(htmlTag);
                                        elementStack.peek().appendChild(tagElement);
                                    } else {
                                        // Plain text is buffered; the space separators were
                                        // already added before each whole token.
                                        s.append(subTag);
                                    }
                                }
                            }
                        }
                            // A token ending in a period ends the sentence unless a digit precedes
                            // the period, so "3." in "section 3." does not capitalise the next
                            // word.
                            endOfSentence = subTag.endsWith(".") && !subTag.matches(".*[0-9]\\.");
                        }
                    }
                }
        }
        // A period is added whenever the buffered tail lacks one, even when that tail is empty,
        // and the tail goes to the outer element rather than to an open tag.
        if (!s.toString().endsWith(".")) {
            s.append(".");
        }
        e.appendChild(s.toString());
    }

    /**
     * Builds a head with a UTF-8 content-type meta, the optional stylesheet link and a
     * mode-specific title.
     */
    private Element createHead(Element link) throws IOException {
        Element head = new Element("head");
        {
            Element meta = new Element("meta");
            meta.addAttribute(new Attribute("http-equiv", "Content-Type"));
            meta.addAttribute(new Attribute("content", "text/html; charset=UTF-8"));
            head.appendChild(meta);
        }
        // XOM rejects appending a node that already has a parent, so the shared link element is
        // detached first and thus moved, not copied.
        if (link != null) {
            link.detach();
            head.appendChild(link);
        }
        Element title = new Element("title");
        if (mode == MODE.SCHEMA) {
            title.appendChild("Documentation of Schema " + getSchema().getName());
        } else {
            title.appendChild("Documentation of Data Schema");
        }
        head.appendChild(title);
        return head;
    }

    private Element writeFramesFile(Element link) throws IOException {
        // The frameset page splits the window into the index frame named "left" and the
        // documentation frame named "right", which the index links target.
        Element root = new Element("html", "http://www.w3.org/1999/xhtml");
        Element head = createHead(link);
        root.appendChild(head);
        Element frameset = new Element("frameset");
        frameset.addAttribute(new Attribute("border", "1"));
        frameset.addAttribute(new Attribute("frameborder", "1"));
        // The left column takes 30% of the width and the documentation frame the rest.
        frameset.addAttribute(new Attribute("cols", "30%,*"));
        root.appendChild(frameset);
        {
            Element leftFrame = new Element("frame");
            leftFrame.addAttribute(new Attribute("name", "left"));
            leftFrame.addAttribute(new Attribute("src", "list.html"));
            leftFrame.addAttribute(new Attribute("marginheight", "5"));
            leftFrame.addAttribute(new Attribute("marginwidth", "5"));
            leftFrame.addAttribute(new Attribute("border", "0"));
            frameset.appendChild(leftFrame);
            Element rightFrame = new Element("frame");
            rightFrame.addAttribute(new Attribute("name", "right"));
            rightFrame.addAttribute(new Attribute("src", "doc.html"));
            rightFrame.addAttribute(new Attribute("marginheight", "5"));
            rightFrame.addAttribute(new Attribute("marginwidth", "5"));
            rightFrame.addAttribute(new Attribute("border", "0"));
            frameset.appendChild(rightFrame);
            Element noframes = new Element("noframes");
            noframes.appendChild("your browser does not support frames, please update to a state-of-the-art browser");
        }
        Document index = new Document(root);
        // index.html is serialised here, while the link still sits in its head; later moves of the
        // link do not change this file.
        try (FileOutputStream fileOutputStream = new FileOutputStream(new File(getOutputDirectory(), "index.html"))) {
            Serializer serializer = new Serializer(fileOutputStream);
            serializer.setIndent(2);
            serializer.write(index);
            serializer.flush();
        }
        return link;
    }


    /**
     * Writes a fixed stylesheet to style.css and returns a link element pointing at it, which the
     * pages reuse.
     */
    private Element writeCSSFile() throws IOException {
        Element link;
        try (FileOutputStream fileOutputStream = new FileOutputStream(new File(getOutputDirectory(), "style.css"))) {
            IndentingPrintWriter css = new IndentingPrintWriter(fileOutputStream);
            css.println("body, table, td, tr, div, p, h1, h2, h3, h4, ul {");
            css.indent();
            css.println("font-family: 'Trebuchet MS', Arial, Helvetica, sans-serif;color: rgb(37,84,101); text-align:left;");
            css.unindent();
            css.println("}");
            css.println("body, td, div, p, code ,pre, ul, ol {");
            css.indent();
            css.println("font-size: 14px;");
            css.unindent();
            css.println("}");
            css.println("h1 {");
            css.indent();
            css.println("font-size: 22px;");
            css.println("background-color: rgb(150,150,150);");
            css.unindent();
            css.println("}");
            css.println("h2 {");
            css.indent();
            css.println("font-size: 20px;");
            css.println("background-color: rgb(180,180,180);");
            css.unindent();
            css.println("}");
            css.println("h3 {");
            css.indent();
            css.println("font-size: 18px;");
            css.println("background-color: rgb(200,200,200);");
            css.unindent();
            css.println("}");
            css.println("h4 {");
            css.indent();
            css.println("font-size: 16px;");
            css.println("background-color: rgb(220,220,220);");
            css.unindent();
            css.println("}");
            css.println("dt {");
            css.indent();
            css.println("font-weight:bold;");
            css.unindent();
            css.println("}");
            css.println("dd {");
            css.indent();
            css.println("white-space:nowrap;");
            css.unindent();
            css.println("}");
            css.println("body {");
            css.indent();
            css.println("background-color: rgb(242,250,253);  margin: 5px; padding: 10px;");
            css.unindent();
            css.println("}");
            css.close();
            // The returned link has no parent yet; each page attaches it in turn.
            link = new Element("link");
            link.addAttribute(new Attribute("rel", "stylesheet"));
            link.addAttribute(new Attribute("type", "text/css"));
            link.addAttribute(new Attribute("href", "style.css"));
            link.addAttribute(new Attribute("media", "screen"));
        }
        return link;
    }

    /**
     * Writes style.css, index.html, list.html and doc.html into the output directory in that
     * order, with both list.html and doc.html built from the same configuration.
     */
    @Override
    public void write() throws IOException {
        //schema may not be available, if mode is TYPEDICT
        if (mode == MODE.TYPEDICT) {
            // Only TYPEDICT mode prepares here, which checks the package and output directory and
            // fills the anchor prefixes before any getAnchor call.
            prepareForWriting();
        }
        // The configuration supplies the selection, exclusions, per-class attribute exclusions and
        // the optional section layout used below.
        WritingConfig wConfig = readConfig();

        // The stylesheet comes first because the frames page needs its link element.
        Element link = writeCSSFile();
        writeFramesFile(link);

        File docFile = new File(getOutputDirectory(), "doc.html");
        //is the left side of a frames html file
        Element listRoot = new Element("html", "http://www.w3.org/1999/xhtml");
        Element body = new Element("body");
        listRoot.appendChild(body);
        // The link is moved from index.html's head into list.html's body.
        link.detach();
        body.appendChild(link);
        String schemaName = "";
        {
            Element h1 = new Element("h1");
            h1.appendChild("Index");
            body.appendChild(h1);
            Element dl = new Element("dl");
            body.appendChild(dl);
            Element dt = new Element("dt");
            {
                Element a = new Element("a");
                // A null type yields the schema anchor inside doc.html, so the first index entry
                // jumps to the page top.
                a.addAttribute(new Attribute("href", getAnchor(docFile, schema, null)));
                a.addAttribute(new Attribute("target", "right"));
                if (mode == MODE.SCHEMA) {
                    schemaName = getSchemaIdentifier(getSchema().getPrettyName());
                } else {
                    // A dictionary without a name shows only the schema keyword.
                    schemaName = pack.getTypeDictionary().getName();
                    if (schemaName == null) {
                        schemaName = "";
                    }
                }
                a.appendChild(getSchemaKeyword() + " " + schemaName);
                dt.appendChild(a);
            }
            dl.appendChild(dt);
            Element emptydt = new Element("dt");
            emptydt.appendChild(new Element("p"));
            dl.appendChild(emptydt);
            dt = new Element("dt");
            dt.appendChild("Defined TYPEs");
            dl.appendChild(dt);
            // Index entries for defined types respect the selection in SCHEMA mode and skip
            // built-ins.
            if (mode == MODE.SCHEMA) {
                for (WrapperNode type : schema.getDefinedTypes()) {
                    if (!isBuiltIn(type) && ((CollectionsHelper.isNullOrEmpty(wConfig.selectedTypes)) || wConfig.selectedTypes.contains(type))) {
                        Element dd = new Element("dd");
                        Element a = new Element("a");
                        a.addAttribute(new Attribute("href", getAnchor(docFile, schema, type)));
                        a.addAttribute(new Attribute("target", "right"));
                        a.appendChild(getTypeIdentifier(type.getSimpleName()));
                        dd.appendChild(a);
                        dl.appendChild(dd);
                    }
                }
            } else {
                // TYPEDICT index entries for defined types skip only built-ins; the selection is
                // not checked here.
                for (org.bradetia.jdict.Class type : getDefinedTypes()) {
                    if (!isBuiltIn(type)) {
                        Element dd = new Element("dd");
                        Element a = new Element("a");
                        a.addAttribute(new Attribute("href", getAnchor(docFile, null, type)));
                        a.addAttribute(new Attribute("target", "right"));
                        a.appendChild(getTypeIdentifier(type.getSimpleName()));
                        dd.appendChild(a);
                        dl.appendChild(dd);
                    }
                }
            }
            // The copy constructor creates a fresh spacer, because the original emptydt already
            // has a parent.
            dl.appendChild(new Element(emptydt));
            dt = new Element("dt");
            dt.appendChild("ENTITY types");
            dl.appendChild(dt);

            // Entity entries are filtered by built-in status and by the selection in both modes.
            if (mode == MODE.SCHEMA) {
                for (Entity entity : schema.getEntities()) {
                    if (!isBuiltIn(entity) && ((CollectionsHelper.isNullOrEmpty(wConfig.selectedTypes)) || wConfig.selectedTypes.contains(entity))) {
                        Element dd = new Element("dd");
                        Element a = new Element("a");
                        a.addAttribute(new Attribute("href", getAnchor(docFile, schema, entity)));
                        a.addAttribute(new Attribute("target", "right"));
                        a.appendChild(getTypeIdentifier(entity.getSimpleName()));
                        dd.appendChild(a);
                        dl.appendChild(dd);
                    }
                }
            } else {
                for (org.bradetia.jdict.Class entity : getEntityClasses()) {
                    if (!isBuiltIn(entity) && ((CollectionsHelper.isNullOrEmpty(wConfig.selectedTypes)) || wConfig.selectedTypes.contains(entity))) {
                        Element dd = new Element("dd");
                        Element a = new Element("a");
                        a.addAttribute(new Attribute("href", getAnchor(docFile, null, entity)));
                        a.addAttribute(new Attribute("target", "right"));
                        a.appendChild(getTypeIdentifier(entity.getSimpleName()));
                        dd.appendChild(a);
                        dl.appendChild(dd);
                    }
                }
            }
        }


        // list.html must be serialised before the link is moved again below, or it would lose its
        // stylesheet link.
        Document list = new Document(listRoot);
        try (FileOutputStream fileOutputStream = new FileOutputStream(new File(getOutputDirectory(), "list.html"))) {
            Serializer serializer = new Serializer(fileOutputStream);
            serializer.setIndent(2);
            serializer.write(list);
            serializer.flush();
        }


        //is the right side of a frames html file
        Element docRoot = new Element("html", "http://www.w3.org/1999/xhtml");
        {
            // The link is moved again, now into doc.html's head, and then once more into its body
            // a few lines below.
            Element head = createHead(link);
            docRoot.appendChild(head);
            body = new Element("body");
            docRoot.appendChild(body);
            link.detach();
            body.appendChild(link);
            Element h1 = new Element("h1");
            {
                Element a = new Element("a");
                if (mode == MODE.SCHEMA) {
                    // The heading anchor is the target of the schema entry in list.html.
                    a.addAttribute(new Attribute("name", getAnchor(null, schema, null)));
                } else {
                    a.addAttribute(new Attribute("name", getAnchor(null, null, null)));
                }
                a.appendChild(getSchemaKeyword() + " " + schemaName);
                h1.appendChild(a);
            }
            body.appendChild(h1);

            // The schema or package comment is shown under the title when present.
            if (mode == MODE.SCHEMA) {
                if (StringHelper.isNotEmpty(schema.getStructuredComment())) {
                    //structured comment
                    String sc = schema.getStructuredComment();
                    Element em = new Element("em");
                    formatSCInto(em, sc);
                    body.appendChild(em);
                }
            } else {
                if (StringHelper.isNotEmpty(pack.getStructuredComment())) {
                    //structured comment
                    String sc = pack.getStructuredComment();
                    Element em = new Element("em");
                    formatSCInto(em, sc);
                    body.appendChild(em);
                }
            }
            body.appendChild(new Element("p"));

            // Without a section layout, all defined types are written first and then all entities,
            // each filtered by selection and built-in status.
            if (wConfig.sortingMap.isEmpty()) {
                //no section configuration
                if (mode == MODE.SCHEMA) {
                    for (WrapperNode type : schema.getDefinedTypes()) {
                        if ((CollectionsHelper.isNullOrEmpty(wConfig.selectedTypes)) || wConfig.selectedTypes.contains(type)) {
                            if (!isBuiltIn(type)) {
                                writeDefinedType(body, schema, type, null);
                            }
                        }
                    }
                    for (Entity entity : schema.getEntities()) {
                        if ((CollectionsHelper.isNullOrEmpty(wConfig.selectedTypes)) || wConfig.selectedTypes.contains(entity)) {
                            if (!isBuiltIn(entity)) {
                                writeEntity(body, schema, entity, wConfig.selectedTypes, wConfig.excludedClassNames,
                                        wConfig.excludedAttributesMap, null);
                            }
                        }
                    }
                } else {
                    for (org.bradetia.jdict.Class type : getDefinedTypes()) {
                        if ((CollectionsHelper.isNullOrEmpty(wConfig.selectedTypes)) || wConfig.selectedTypes.contains(type)) {
                            if (!isBuiltIn(type)) {
                                writeDefinedType(body, null, type, null);
                            }
                        }
                    }
                    for (org.bradetia.jdict.Class entity : getEntityClasses()) {
                        if ((CollectionsHelper.isNullOrEmpty(wConfig.selectedTypes)) || wConfig.selectedTypes.contains(entity)) {
                            if (!isBuiltIn(entity)) {
                                if (log.isDebugEnabled()) {
                                    log.debug("processing " + entity.getSimpleName());
                                }
                                writeEntity(body, null, entity, wConfig.selectedTypes, wConfig.excludedClassNames,
                                        wConfig.excludedAttributesMap, null);
                            }
                        }
                    }
                }
            } else {
                // With a layout, each section lists type names to write in the configured order;
                // the selection is not consulted on this path.
                Collection definedTypes;
                Collection entities;
                if (mode == MODE.SCHEMA) {
                    definedTypes = schema.getDefinedTypes();
                    entities = schema.getEntities();
                } else {
                    definedTypes = getDefinedTypes();
                    entities = getEntityClasses();
                }
                // The section number i appears in the h2 heading only when both a title and a
                // section prefix are set.
                for (Integer i : wConfig.sortingMap.keySet()) {
                    //process these types
                    String sectionTitle = wConfig.titleMap.get(i);
                    if (StringHelper.isNotEmpty(sectionTitle)) {
                        Element h2 = new Element("h2");
                        if (StringHelper.isNotEmpty(wConfig.sectionPrefix)) {
                            h2.appendChild(wConfig.sectionPrefix + i + " ");
                        }
                        h2.appendChild(sectionTitle);
                        body.appendChild(h2);
                    }
                    // j counts every listed name, including names that match nothing, so numbering
                    // skips those positions; the third name in section 2 with prefix "S" is
                    // labelled "S2.3".
                    List<String> sortedTypeNames = wConfig.sortingMap.get(i);
                    int j = 0;
                    for (String typeName : sortedTypeNames) {
                        j++;
                        boolean written = false;
                        // Defined types are searched first; a name that matches a defined type is
                        // never looked up among the entities.
                        for (Object definedType : definedTypes) {
                            String simpleName = "";
                            if (mode == MODE.SCHEMA) {
                                simpleName = ((WrapperNode) definedType).getSimpleName();
                            } else {
                                simpleName = ((org.bradetia.jdict.Class) definedType).getSimpleName();
                            }
                            if (simpleName.equals(typeName)) {
                                if (mode == MODE.SCHEMA) {
                                    if (!isBuiltIn(definedType)) {
                                        writeDefinedType(body, schema, definedType, wConfig.sectionPrefix + i + "." + j);
                                    }
                                } else {
                                    if (!isBuiltIn(definedType)) {
                                        writeDefinedType(body, null, definedType,
                                                wConfig.sectionPrefix + i + "." + j);
                                    }
                                }
                                written = true;
                                break;
                            }
                        }
                        // Unmatched names produce no output at all.
                        if (!written) {
                            for (Object entity : entities) {
                                String simpleName = "";
                                if (mode == MODE.SCHEMA) {
                                    simpleName = ((Entity) entity).getSimpleName();
                                } else {
                                    simpleName = ((org.bradetia.jdict.Class) entity).getSimpleName();
                                }
                                if (simpleName.equals(typeName)) {
                                    //write entity
                                    if (mode == MODE.SCHEMA) {
                                        if (!isBuiltIn(entity)) {
                                            writeEntity(body, schema, entity, wConfig.selectedTypes,
                                                    wConfig.excludedClassNames,
                                                    wConfig.excludedAttributesMap, wConfig.sectionPrefix + i + "." + j);
                                        }
                                    } else {
                                        if (!isBuiltIn(entity)) {
                                            writeEntity(body, null, entity, wConfig.selectedTypes,
                                                    wConfig.excludedClassNames,
                                                    wConfig.excludedAttributesMap, wConfig.sectionPrefix + i + "." + j);
                                        }

                                    }
                                    written = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        Document doc = new Document(docRoot);
        // Only doc.html carries the XHTML 1.0 Transitional doctype; index.html and list.html are
        // written without one.
        DocType docType = new DocType("html", "-//W3C//DTD XHTML 1.0 Transitional//EN",
                "http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd");
        doc.setDocType(docType);

        //write doc.html
        try (FileOutputStream fileOutputStream = new FileOutputStream(docFile)) {
            Serializer serializer = new Serializer(fileOutputStream);
            serializer.setIndent(2);
            serializer.write(doc);
            serializer.flush();
        }
    }

    /**
     * Requires a package and an output directory and creates the directory if needed.
     */
    @Override
    protected void prepareForWriting() {
        if (pack == null) {
            throw new IllegalStateException("no Package defined");
        }
        if (getOutputDirectory() == null) {
            throw new IllegalStateException("no output directory defined");
        }
        // The result of mkdirs is not checked; a failure surfaces later when the first file is
        // opened.
        getOutputDirectory().mkdirs();
        // A class returned by both calls ends with the "Entity" prefix, because the second loop
        // overwrites the first.
        for (org.bradetia.jdict.Class clazz : getDefinedTypes()) {
            prefixMap.put(clazz, "DefinedType");
        }
        for (org.bradetia.jdict.Class clazz : getEntityClasses()) {
            prefixMap.put(clazz, "Entity");
        }

    }

    /**
     * Derives the codeword from the simple name, converted and upper-cased; a type of neither kind
     * yields an empty string.
     */
    private String getBuiltInCodeword(Object type) {
        String codeWord = "";
        if (type instanceof Entry2) {
            codeWord = ((Entry2) type).getSimpleName();
        }
        if (type instanceof org.bradetia.jdict.Class) {
            codeWord = ((org.bradetia.jdict.Class) type).getSimpleName();
        }
        codeWord = StringHelper.toSegmentedLowerCase(codeWord, "_").toUpperCase();
        //special cases
        switch (codeWord) {
            // When the converted name is DOUBLE it becomes REAL, and BYTE or BYTES become BINARY;
            // all other names pass through unchanged.
            case "DOUBLE":
                codeWord = "REAL";
                break;
            case "BYTE":
            case "BYTES":
                codeWord = "BINARY";
                break;

            default:
                break;
        }

        return codeWord;
    }

    /**
     * TYPEDICT converts names according to the identifier style; SCHEMA uses the inherited
     * conversion.
     */
    @Override
    protected String getTypeIdentifier(String name) {
        if (mode == MODE.TYPEDICT) {
            switch (this.getIdentifierStyle()) {
                case EXPRESS:
                    return StringHelper.toSegmentedLowerCase(name, "_");
                case JAVA:
                    // In JAVA style REAL in any case maps to "Double"; other names are
                    // lower-cased, camel-cased on underscores and given an upper-case first
                    // letter.
                    if (name.toUpperCase().equals("REAL")) {
                        return "Double";
                    } else {
                        return StringHelper.toFirstCharUpperCase(StringHelper.toCamelCase(name.toLowerCase(), "_"));
                    }
                default:
                    return name;

            }
        } else {
            // The schema path relies entirely on the superclass behaviour.
            return super.getTypeIdentifier(name);
        }
    }

    public MODE getMode() {
        return mode;
    }

    /**
     * Caches the entity classes on first use, so repeated writeEntity scans do not recompute them.
     */
    private Set<org.bradetia.jdict.Class> getEntityClassesCached() {
        if (cachedEntities == null) {
            cachedEntities = getEntityClasses();
        }
        return cachedEntities;
    }

}
