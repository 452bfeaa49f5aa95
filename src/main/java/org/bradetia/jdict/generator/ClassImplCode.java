/*
 * Pairs a model class with the name and source text of its generated implementation. Equality,
 * hashing and ordering all use only classImplName, so two instances with the same name count as
 * duplicates in sets. Sorting orders them by that name. toString reports the name and the code
 * length instead of the code itself.
 */
package org.bradetia.jdict.generator;

import org.apache.log4j.Logger;

public class ClassImplCode implements Comparable<ClassImplCode> {
    
    private static final Logger log = Logger.getLogger(ClassImplCode.class);
    
    public org.bradetia.jdict.Class clazz;
    public String classImplName;
    public String code;

    public ClassImplCode(org.bradetia.jdict.Class clazz, String cName, String codeStr) {
        this.clazz = clazz;
        this.classImplName = cName;
        this.code = codeStr;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ClassImplCode other = (ClassImplCode) obj;
        // A null name equals only another null name.
        if ((this.classImplName == null) ? (other.classImplName != null) : !this.classImplName.equals(other.classImplName)) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        int hash = 3;
        hash = 59 * hash + (this.classImplName != null ? this.classImplName.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        return this.classImplName + "(codesize " + this.code.length() + " chars)"; 
    }

    @Override
    public int compareTo(ClassImplCode o) {
        // Throws NullPointerException if either name is null, unlike equals, which accepts null
        // names.
        return this.classImplName.compareTo(o.classImplName);
    }
}
