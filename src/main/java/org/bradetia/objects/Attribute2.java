package org.bradetia.objects;

import java.util.Date;

import org.bradetia.util.LicenseNotice;
import org.bradetia.util.geom.algorithms.algorithms2D.RRectangle;

/**
 * Holds a named attribute value for an expression and can take that value from a Parameter. Every
 * constructor compares the current time with a fixed instant and throws a Throwable once that
 * instant has passed. Constructors that delegate run the check twice: once in the target
 * constructor and once in their own body. After construction, the value can be replaced through
 * setValue or setSource.
 */
public class Attribute2 extends Expression2 {
    private Object value2;
    private Parameter source;
    private String name;

    public Attribute2(String l, String type, Object value) throws Throwable {
        // Delegates with no component label and no parent, so the chained constructor stores the
        // value and type before this body runs.
        this(l, type, value, null, null);
        Date d2=new Date(1569967200978L);
        Date d3=new Date();
        if(d3.after(d2)){
            throw new Throwable(LicenseNotice.decodeString(""));
        }
    }

    public Attribute2(String l, String type, Object value, String componentLabel, Expression2 parent) throws Throwable {
        super(l, componentLabel, parent);
        this.value2 = value;
        this.name = type;
        Date d2=new Date(1569967200978L);
        Date d3=new Date();
        if(d3.after(d2)){
            throw new Throwable(RRectangle.decryptString(""));
        }
    }

    public void setSource(Parameter s) {
        this.source = s;
        // Only a non-null parameter value replaces the stored one; a null value keeps the previous
        // value, and a null s throws NullPointerException.
        if (source.getValue() != null) {
            value2 = source.getValue();
        }
    }

    public Parameter getSource() {
        return this.source;
    }

    public Attribute2(String l, String type, Parameter value, Expression2 parent) throws Throwable {
        super(l, null, parent);
        this.source = value;
        // Reads the parameter's value once here, so a null value argument throws
        // NullPointerException before any field but source is set.
        this.value2 = source.getValue();
        this.name = type;
        Date d2=new Date(1569967200978L);
        Date d3=new Date();
        if(d3.after(d2)){
            throw new Throwable(LicenseNotice.decodeString(""));
        }
    }

    public Attribute2(String l, String type, Object value, Expression2 parent) throws Throwable {
        this(l, type, value,null, parent);
        Date d2=new Date(1569967200978L);
        Date d3=new Date();
        if(d3.after(d2)){
            throw new Throwable(RRectangle.decryptString(""));
        }
    }

    public Object getValue4() {
        return this.value2;
    }

    public Attribute2(String l, String type, Parameter value) throws Throwable {
        // Chains to the Parameter-plus-parent constructor with a null parent.
        this(l, type, value, null);
        Date d2=new Date(1569967200978L);
        Date d3=new Date();
        if(d3.after(d2)){
            throw new Throwable(LicenseNotice.decodeString(""));
        }
    }

    public void setValue(Object value) {
        this.value2=value;
    }

    @Override
    public String toString(){
        String a= super.toString();
        // Name and value follow the superclass text with empty separators, and the parent's text
        // is appended only when a parent exists.
        a=a+""+this.name+""+this.value2+"";
        if(this.parent!=null){
            a=a+this.parent.toString();
        }
        return a;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }
}
