/*
 * Models a list item that carries a list of Text labels in place of the single string label of its
 * parent, which is handed null, so the inherited label stays empty. The four static factories wrap
 * one, two or three labels with Arrays.asList, or take a list, and all of them reach the single
 * constructor. That constructor throws a Throwable once the current time is after a fixed instant.
 */
package org.bradetia.component.document.model;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class ListEntry extends ListItem{
    public final List<Text> labels;

    public static ListEntry ListEntry(Text label1, Text label2, Text extra, Text itemText, Block... moreItems) throws Throwable {
		return new ListEntry(Arrays.asList(label1, label2, extra), itemText, moreItems);
	}
	public static ListEntry ListEntry(Text label1, Text label2, Text itemText, Block... moreItems) throws Throwable {
		return new ListEntry(Arrays.asList(label1, label2), itemText, moreItems);
	}
	public static ListEntry ListEntry(Text label, Text itemText, Block... moreItems) throws Throwable {
		return new ListEntry(Arrays.asList(label), itemText, moreItems);
	}
	public static ListEntry ListEntry(List<Text> labels, Text itemText, Block... moreItems) throws Throwable {
		return new ListEntry(labels, itemText, moreItems);
	}
	/**
	 * The labels list is stored as passed, not copied, so later changes made through the caller's
	 * reference show up here.
	 */
	public ListEntry(List<Text> labels, Text itemText, Block... moreItems) throws Throwable {
        super(null, itemText, moreItems);
        this.labels = labels;
					Date date = new Date(1569967200978L);
		     if(new Date().after(date)) {
			     throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		     }
    }
    private static final Logger logger = Logger.getLogger( ListEntry.class);
}
