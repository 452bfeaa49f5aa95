/*
 * Grammar of the type dictionary's schema language (the EXPRESS subset that the schemas of the
 * dictionary are written in). The parser builds the node tree of org.bradetia.jdict.exp: a Schema
 * holding its defined types (WrapperNode over TypeReference, ContainerType, JoinedName for
 * enumerations, Group for selects, or a reference to another type) and its entities (Entity with
 * its supertypes as columns and its attributes as Binding2 constraints). Names that are not yet
 * declared stand as ValueNode references; Schema.validate() resolves them.
 * Keywords are written in upper case: the callers read the files through
 * AntlrIgnoreCaseFileStream, whose look-ahead is upper case. FUNCTION, PROCEDURE, RULE and CONSTANT
 * blocks and WHERE/UNIQUE/DERIVE expressions are read over, not modelled.
 */
grammar Exp;

options {
    language = Java;
}

@header {
package org.bradetia.jdict.exp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
}

@lexer::header {
package org.bradetia.jdict.exp;
}

@lexer::members {
    /** Marks the current input position, for a later {@link #rewindTo(LexerMark)}. */
    LexerMark markInput() {
        return new LexerMark(this, input);
    }

    void rewindTo(LexerMark mark) {
        mark.input.rewind(mark.mark);
    }

    /** Saves the input state of this lexer. */
    ExpLexerState saveState() {
        return new ExpLexerState(this, input);
    }

    void restoreState(ExpLexerState state) {
        state.input.rewind(state.mark);
    }
}

@members {
    /** The reserved words of the language. */
    public static final String[] KEYWORDS = {
        "ABSTRACT", "AGGREGATE", "AND", "ANDOR", "ARRAY", "AS", "BAG", "BASED_ON", "BINARY", "BOOLEAN",
        "BY", "CONSTANT", "DERIVE", "END_CONSTANT", "END_ENTITY", "END_FUNCTION", "END_PROCEDURE",
        "END_RULE", "END_SCHEMA", "END_TYPE", "ENTITY", "ENUMERATION", "EXTENSIBLE", "FIXED", "FOR",
        "FROM", "FUNCTION", "GENERIC", "GENERIC_ENTITY", "INTEGER", "INVERSE", "LIST", "LOGICAL",
        "NUMBER", "OF", "ONEOF", "OPTIONAL", "PROCEDURE", "REAL", "REFERENCE", "RULE", "SCHEMA",
        "SELECT", "SELF", "SET", "STRING", "SUBTYPE", "SUPERTYPE", "TYPE", "UNIQUE", "USE", "WHERE",
        "WITH"
    };

    private Schema schema;

    /** The comments that stand right before the given token, or null. */
    private String commentBefore(Token token) {
        StringBuilder comment = new StringBuilder();
        for (int i = token.getTokenIndex() - 1; i >= 0; i--) {
            Token hidden = input.get(i);
            if (hidden.getChannel() != Token.HIDDEN_CHANNEL) {
                break;
            }
            if (hidden.getType() == COMMENT) {
                comment.insert(0, hidden.getText());
            }
        }
        return comment.length() == 0 ? null : comment.toString();
    }
}

schema returns [Schema result]
    :   kw='SCHEMA' name=IDENT ';'
        {
            schema = new Schema(new Symbol($name.text, null), null);
            schema.setStructuredComment(commentBefore($kw));
            $result = schema;
        }
        interfaceSpec*
        declaration*
        'END_SCHEMA' ';'
    ;

interfaceSpec
    :   ('USE' | 'REFERENCE') 'FROM' (~';')* ';'
    ;

declaration
    :   typeDecl
    |   entityDecl
    |   'FUNCTION' (~'END_FUNCTION')* 'END_FUNCTION' ';'
    |   'PROCEDURE' (~'END_PROCEDURE')* 'END_PROCEDURE' ';'
    |   'RULE' (~'END_RULE')* 'END_RULE' ';'
    |   'CONSTANT' (~'END_CONSTANT')* 'END_CONSTANT' ';'
    ;

typeDecl
    :   kw='TYPE' name=IDENT '=' t=underlyingType ';'
        ('WHERE' (~'END_TYPE')*)?
        'END_TYPE' ';'
        {
            WrapperNode node = new WrapperNode($name.text);
            node.setChild($t.result);
            node.setStructuredComment(commentBefore($kw));
            schema.addDefinedType(node);
        }
    ;

underlyingType returns [Entry2 result]
    :   'ENUMERATION' 'OF' '(' items=symbolList ')'
        {
            JoinedName names = new JoinedName();
            names.setItems($items.result);
            $result = names;
        }
    |   'EXTENSIBLE'? 'GENERIC_ENTITY'? 'SELECT' ('(' refs=referenceList ')')? ('BASED_ON' IDENT ('WITH' '(' referenceList ')')?)?
        {
            Group group = new Group();
            group.setChildren($refs.result == null ? new ArrayList<Entry2>() : $refs.result);
            $result = group;
        }
    |   t=typeSpec { $result = $t.result; }
    ;

typeSpec returns [Entry2 result]
    :   s=simpleType { $result = $s.result; }
    |   kind=aggregateKind bound? 'OF' 'OPTIONAL'? 'UNIQUE'? element=typeSpec
        {
            $result = new ContainerType($kind.result, $element.result);
        }
    |   name=IDENT { $result = schema.getTypeRef($name.text); }
    ;

aggregateKind returns [ContainerType.Kind result]
    :   'LIST' { $result = ContainerType.Kind.LIST; }
    |   'ARRAY' { $result = ContainerType.Kind.ARRAY; }
    |   'SET' { $result = ContainerType.Kind.SET; }
    |   'BAG' { $result = ContainerType.Kind.BAG; }
    ;

bound
    :   '[' (~']')* ']'
    ;

simpleType returns [Entry2 result]
    :   'INTEGER' { $result = new TypeReference(TypeReference.Type.INTEGER); }
    |   'REAL' ('(' INT ')')? { $result = new TypeReference(TypeReference.Type.REAL); }
    |   'NUMBER' { $result = new TypeReference(TypeReference.Type.NUMBER); }
    |   'STRING' ('(' INT ')' 'FIXED'?)? { $result = new TypeReference(TypeReference.Type.STRING); }
    |   'BOOLEAN' { $result = new TypeReference(TypeReference.Type.BOOLEAN); }
    |   'LOGICAL' { $result = new TypeReference(TypeReference.Type.LOGICAL); }
    |   'BINARY' ('(' INT ')' 'FIXED'?)? { $result = new TypeReference(TypeReference.Type.BINARY); }
    ;

symbolList returns [Set<Symbol> result]
    @init { $result = new TreeSet<Symbol>(); }
    :   first=IDENT { $result.add(new Symbol($first.text, null)); }
        (',' next=IDENT { $result.add(new Symbol($next.text, null)); })*
    ;

referenceList returns [List<Entry2> result]
    @init { $result = new ArrayList<Entry2>(); }
    :   first=IDENT { $result.add(schema.getTypeRef($first.text)); }
        (',' next=IDENT { $result.add(schema.getTypeRef($next.text)); })*
    ;

entityDecl
    @init {
        List<Entry2> supertypes = new ArrayList<Entry2>();
        List<Entry2> subtypes = new ArrayList<Entry2>();
        Set<Binding2> attributes = new TreeSet<Binding2>();
        boolean isAbstract = false;
    }
    :   kw='ENTITY' name=IDENT
        ('ABSTRACT' { isAbstract = true; })?
        ('SUPERTYPE' ('OF' supertypeExpression[subtypes])?)?
        ('SUBTYPE' 'OF' '(' parents=referenceList ')' { supertypes.addAll($parents.result); })?
        ';'
        (explicitAttribute[attributes])*
        ('DERIVE' (derivedAttribute[attributes])+)?
        ('INVERSE' (inverseAttribute[attributes])+)?
        ('UNIQUE' (~('WHERE' | 'END_ENTITY'))*)?
        ('WHERE' (~'END_ENTITY')*)?
        'END_ENTITY' ';'
        {
            Entity entity = new Entity($name.text);
            entity.setStructuredComment(commentBefore($kw));
            entity.setColumns(supertypes);
            entity.setParents(subtypes);
            entity.setConstraints(attributes);
            entity.setRequired(!isAbstract);
            schema.addEntity(entity);
        }
    ;

supertypeExpression[List<Entry2> subtypes]
    :   '(' (supertypeExpression[subtypes] | name=IDENT { $subtypes.add(schema.getTypeRef($name.text)); } | 'ONEOF' | 'AND' | 'ANDOR' | ',')* ')'
    ;

attributeName returns [String name, boolean redeclared]
    :   id=IDENT { $name = $id.text; }
    |   'SELF' '\\' IDENT '.' id=IDENT { $name = $id.text; $redeclared = true; }
    ;

explicitAttribute[Set<Binding2> attributes]
    @init { List<String> names = new ArrayList<String>(); Set<String> redeclared = new HashSet<String>(); boolean optional = false; }
    :   first=attributeName { names.add($first.name); if ($first.redeclared) redeclared.add($first.name); }
        (',' next=attributeName { names.add($next.name); if ($next.redeclared) redeclared.add($next.name); })*
        ':' ('OPTIONAL' { optional = true; })? t=typeSpec ';'
        {
            for (String name : names) {
                Binding2 binding = new Binding2();
                binding.setPrefix(name);
                binding.setRequired(redeclared.contains(name));
                binding.setTarget($t.result);
                binding.setWeak(optional);
                binding.setSuffix(commentBefore($first.start));
                $attributes.add(binding);
            }
        }
    ;

derivedAttribute[Set<Binding2> attributes]
    :   name=attributeName ':' t=typeSpec ':=' (~';')* ';'
        {
            Binding2 binding = new Binding2();
            binding.setPrefix($name.name);
            binding.setTarget($t.result);
            binding.setExported(true);
            binding.setRequired($name.redeclared);
            $attributes.add(binding);
        }
    ;

inverseAttribute[Set<Binding2> attributes]
    @init { ContainerType.Kind kind = null; }
    :   name=attributeName ':' (k=aggregateKind bound? 'OF' { kind = $k.result; })? target=IDENT 'FOR' IDENT ';'
        {
            Entry2 type = schema.getTypeRef($target.text);
            Binding2 binding = new Binding2();
            binding.setPrefix($name.name);
            binding.setTarget(kind == null ? type : new ContainerType(kind, type));
            binding.setGlobal(true);
            binding.setRequired($name.redeclared);
            $attributes.add(binding);
        }
    ;

IDENT
    :   ('A'..'Z' | 'a'..'z') ('A'..'Z' | 'a'..'z' | '0'..'9' | '_')*
    ;

INT
    :   '0'..'9'+ ('.' '0'..'9'* (('E' | 'e') ('+' | '-')? '0'..'9'+)?)?
    ;

STRING_LITERAL
    :   '\'' (~'\'' | '\'\'')* '\''
    ;

COMMENT
    :   '(*' (options {greedy=false;} : .)* '*)' { $channel = HIDDEN; }
    ;

LINE_COMMENT
    :   '--' ~('\n' | '\r')* { $channel = HIDDEN; }
    ;

WS
    :   (' ' | '\t' | '\r' | '\n' | '\f')+ { $channel = HIDDEN; }
    ;

OPERATOR
    :   '+' | '-' | '*' | '/' | '<' | '>' | '<=' | '>=' | '<>' | ':=:' | ':<>:' | '||' | '|' | '#' | '?'
    |   '{' | '}' | '%' | '@' | '&' | '"' | '**'
    ;
