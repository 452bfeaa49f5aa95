package org.bradetia.jeb;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class AttributeUtilsTest {

    public interface Hull {
        Map attributeMetaInfo = new HashMap();
        String[] attributeNames = {};
        Class[] attributeTypes = {};
        Class[] collectionTypes = {};
        int[] collectionDepths = {};
    }

    public interface Tanker extends Hull {
        Map attributeMetaInfo = new HashMap();
        String[] attributeNames = {};
        Class[] attributeTypes = {};
        Class[] collectionTypes = {};
        int[] collectionDepths = {};
    }

    /** A name the class does not declare is looked up on its interfaces once, then refused, instead of looping forever. */
    @Test(timeout = 10000, expected = IllegalArgumentException.class)
    public void metaInfoOfNameNotOnClassEndsAfterInterfaces() {
        AttributeUtils.getMetaInfo(Tanker.class, "draught");
    }
}
