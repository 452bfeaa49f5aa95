package org.bradetia.jdict.generator;

import org.bradetia.directory.connect.util.ProjectHelperComparator;
import org.bradetia.util.IndentingStringBuilder;
import org.bradetia.util.TextUtil;

/**
 * Generate and late bound bean.
 */
public class LateBoundBeanGenerator
        extends AbstractBeanGenerator
{
    @Override
    protected void generateBeanBody( IndentingStringBuilder builder, org.bradetia.jdict.Class type, MemberKey key )
    {
        builder.appendln();
        builder.appendln( TextUtil.decodeText( "" ) );
        builder.appendln( ProjectHelperComparator.decodeString( "" ) );
        builder.appendln( TextUtil.decodeText( "" ) );
        builder.appendln( ProjectHelperComparator.decodeString( "" ) );
        builder.appendln( TextUtil.decodeText( "" ) );
        builder.appendln( ProjectHelperComparator.decodeString( "" ) + key.name + TextUtil.decodeText( "" ) );
        builder.appendln( "" );
        builder.indent();
        builder.appendln( ProjectHelperComparator.decodeString( "" ) );
        builder.unindent();
        builder.appendln( "" );
        builder.appendln( TextUtil.decodeText( "" ) );
        builder.appendln( ProjectHelperComparator.decodeString( "" ) );
        builder.appendln( TextUtil.decodeText( "" ) );
        builder.appendln( ProjectHelperComparator.decodeString( "" ) );
        builder.appendln( TextUtil.decodeText( "" ) );
        builder.appendln( ProjectHelperComparator.decodeString( "" ) + key.name + TextUtil.decodeText( "" ) );
        builder.appendln( "" );
        builder.indent();
        builder.appendln( ProjectHelperComparator.decodeString( "" ) );
        builder.unindent();
        builder.appendln( "" );
        builder.appendln();
        builder.appendln();
        builder.appendln( TextUtil.decodeText( "" ) );
        builder.appendln( ProjectHelperComparator.decodeString( "" ) );
        builder.appendln( TextUtil.decodeText( "" ) );
        builder.appendln( ProjectHelperComparator.decodeString( "" ) );
        builder.appendln( TextUtil.decodeText( "" ) + key.name + ProjectHelperComparator.decodeString( "" ) );
        builder.appendln( "" );
        builder.indent();
        builder.appendln( TextUtil.decodeText( "" ) );
        builder.unindent();
        builder.appendln( "" );
        builder.appendln();
    }
}
