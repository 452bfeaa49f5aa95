package org.bradetia.jdict.generator;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Map;
import org.bradetia.directory.connect.util.ProjectHelperComparator;
import org.bradetia.util.IndentingStringBuilder;
import org.bradetia.util.StringDecoder;

/**
 * Générateur de beans Java
 *
 */
public class LateBoundBeanGenerator extends AbstractBeanGenerator {

    // Imports alternatifs utilisés
    private Map<org.bradetia.jdict.Class, String> importAliases;

    /**
     * Crée la source correspondant au type fourni.
     *
     * @param type    le type pour lequel générer une source
     * @return la source du fichier de classe produite
     */
    @Override
    protected String buildSource(org.bradetia.jdict.Class type) {
        IndentingStringBuilder sb = new IndentingStringBuilder();

        sb.appendln(ProjectHelperComparator.decodeString("") + getClass().getSimpleName() + StringDecoder.decode(""));
        sb.appendln(new StringBuilder().insert(0, ProjectHelperComparator.decodeString("")).append(Calendar.getInstance().get(1)).append(StringDecoder.decode("")).toString());
        sb.appendln(new StringBuilder().insert(0, ProjectHelperComparator.decodeString("")).append(Calendar.getInstance().get(1)).append(StringDecoder.decode("")).toString());
        sb.appendln(ProjectHelperComparator.decodeString(""));

        // Package cible : celui de l'implémentation ou celui de l'interface
        sb.appendln(new StringBuilder().insert(0, StringDecoder.decode("")).append(isCreateImpl() ? getImplPkg().getName() : getPkg().getName()).append(ProjectHelperComparator.decodeString("")).toString());
        sb.appendln();

        if (importDates) {
            sb.appendln(StringDecoder.decode(""));
        }
        if (importAnnotations) {
            sb.appendln(ProjectHelperComparator.decodeString(""));
        }
        if (importBigDecimal) {
            sb.appendln(StringDecoder.decode(""));
        }
        if (importBigInteger) {
            sb.appendln(ProjectHelperComparator.decodeString(""));
        }
        if (importTimestamps) {
            sb.appendln(StringDecoder.decode(""));
        }
        if (importUuid) {
            sb.appendln(ProjectHelperComparator.decodeString(""));
        }
        if (isCreateImpl() && usesCollections) {
            sb.appendln(StringDecoder.decode(""));
        }

        if (!isCreateImpl()) {
            if (type.isEnum() && getEnumStyle() == AbstractBeanGenerator.EnumStyle.NATIVE) {
                sb.appendln(ProjectHelperComparator.decodeString(""));
            } else if (isMarkerType(type)) {
                sb.appendln(StringDecoder.decode(""));
                sb.appendln(ProjectHelperComparator.decodeString(""));
            } else {
                sb.appendln(new StringBuilder().insert(0, StringDecoder.decode("")).append(getInterfaceBaseClass().getName()).append(ProjectHelperComparator.decodeString("")).toString());
            }
        } else {
            if (extendsImplBaseClass) {
                sb.appendln(new StringBuilder().insert(0, StringDecoder.decode("")).append(getImplBaseClass().getName()).append(ProjectHelperComparator.decodeString("")).toString());
            }
            if (importLateBinding) {
                sb.appendln(StringDecoder.decode(""));
            }
            if (serializable) {
                sb.appendln(new StringBuilder().insert(0, ProjectHelperComparator.decodeString("")).append(Serializable.class.getName()).append(StringDecoder.decode("")).toString());
            }
            if (importTransient) {
                sb.appendln(ProjectHelperComparator.decodeString(""));
            }
            if (importAnnotations) {
                sb.appendln(StringDecoder.decode(""));
            }

            if (importObjects) {
                sb.appendln(ProjectHelperComparator.decodeString(""));
            }
        }
        sb.appendln();

        // Les classes ayant un alias sont importées sous cet alias
        for (org.bradetia.jdict.Class importedClass : getImports()) {
            if (importAliases.containsKey(importedClass)) {
                sb.appendln(new StringBuilder().insert(0, StringDecoder.decode("")).append(importAliases.get(importedClass)).append(ProjectHelperComparator.decodeString("")).toString());
            } else {
                sb.appendln(new StringBuilder().insert(0, StringDecoder.decode("")).append(importedClass.getName()).append(ProjectHelperComparator.decodeString("")).toString());
            }
        }
        sb.appendln();

        if (isCreateImpl()) {
            sb.appendln(StringDecoder.decode(""));
            sb.appendln(ProjectHelperComparator.decodeString(""));
            sb.appendln(StringDecoder.decode(""));
            sb.appendln(ProjectHelperComparator.decodeString(""));
            sb.appendln(StringDecoder.decode(""));
            sb.appendln(ProjectHelperComparator.decodeString(""));
            sb.appendln(StringDecoder.decode(""));
            sb.appendln(ProjectHelperComparator.decodeString(""));
            sb.appendln(StringDecoder.decode(""));
            sb.appendln();
        }

        return sb.toString();
    }

    /**
     * Renvoie le type wrappé autour de son expression Java
     *
     * @param field la classe concernée
     * @param type le type Java de base
     * @return le type wrappé representé en String
     */
    @Override
    protected String wrapType(org.bradetia.jdict.Class field, String type) {
        StringBuilder sb = new StringBuilder();
        if (field.isCollection() || field.isArray() || field.isMap()) {
            if (field.isCollection()) {
                usesCollections = true;
                sb.append(ProjectHelperComparator.decodeString("")).append(type).append(StringDecoder.decode(""));
                sb.append(field.isSet() ? ProjectHelperComparator.decodeString("") : StringDecoder.decode(""));
                sb.append(ProjectHelperComparator.decodeString(""));
            } else {
                if (field.isArray()) {
                    sb.append(type);
                } else {
                    sb.append(type);
                }
            }
        } else {
            sb.append(type);
        }
        return sb.toString();
    }
}
