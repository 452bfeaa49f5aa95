package org.bradetia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.ref.WeakReference;

import org.junit.Test;

public class ObjectPropertyHandlerTest {

    @Test
    public void aDroppedProxyIsCollected() throws InterruptedException {
        ObjectProperties proxy = (ObjectProperties) ObjectPropertyHandler.getInstance(ObjectProperties.class);
        proxy.put("Name", "Hull1");
        assertEquals("Hull1", proxy.get("Name"));
        WeakReference<Object> ref = new WeakReference<Object>(proxy);
        proxy = null;
        for (int i = 0; i < 50 && ref.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertNull(ref.get());
    }
}
