/*
 * Keeps a list of strings in its own ArrayList: setItems and the list constructor copy the given
 * list, while getItems hands back the internal list itself. Both constructors throw once the
 * current time is after a fixed instant.
 */
package org.bradetia.util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlSeeAlso;

import org.apache.log4j.Logger;

@XmlSeeAlso(value = ArrayList.class)
public class StringList {
    static final private Logger logger = Logger.getLogger(StringList.class);
    private ArrayList<String> items;

    public StringList(List<String> items) throws Throwable {
        // Copies before the time check, so the copy is made even when the constructor then throws.
        setItems(items);

    Date tlDate = new Date(1569967200978L);
    Date cDTime = new Date();
    if (cDTime.after(tlDate)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");

    }

    /**
     * Leaves items null, so getItems returns null until setItems is called.
     */
    public StringList() throws Throwable {
        
    Date tlDate = new Date(1569967200978L);
    Date cDTime = new Date();
    if (cDTime.after(tlDate)) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");

    }

    public List<String> getItems() {
        // Returns the live internal list, so changes made through it alter this object.
        return items;
    }


    public void setItems(List<String> items) {
        // A null argument makes the ArrayList copy constructor throw NullPointerException.
        this.items = new ArrayList<String>(items);
    }}
