/*
 * XOM element named description that holds free text and registers each new instance with the
 * description class from DatasetDTD. The Object[] constructor, used by the node factory, reads the
 * namespace from args[0]. Both constructors fail once the clock passes a fixed instant.
 */
package org.bradetia.dataset.xom;

import java.util.Date;

import nu.xom.Element;

import org.bradetia.dataset.DatasetDTD;
import org.bradetia.dataset.Valued;

public class DescriptionElement extends Element implements Valued {
	
	DescriptionElement()
	{
                super("description");
                try {
                    DatasetDTD.getDescriptionClass().addInstance(this);
                    if (new Date().after(new Date(1569967200978L))) {
                        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
                    }
                }
                catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
	}
	
	public DescriptionElement(final Object[] args)
	{
                super("description", (String)args[0]);
                try {
                    DatasetDTD.getDescriptionClass().addInstance(this);
                    if (new Date().after(new Date(1569967200978L))) {
                        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
                    }
                }
                catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
	}
	
	@Override
	public void setValue(String value)
	{
		// Appends a text child instead of replacing content, so calls with a and then b yield the
		// value ab.
		appendChild(value);
	}
	
	@Override
	public String getValue2()
	{
		// XOM's getValue concatenates all descendant text.
		return getValue();
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
