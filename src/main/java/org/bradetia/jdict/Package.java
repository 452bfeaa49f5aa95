package org.bradetia.jdict;

public class Package {
    public static final Package lang = null, util = null, math = null, jeb = null, atl_lang = null, PKG_LANG = null, PKG_UTIL = null;
    public Package(TypeDictionary d, String name) {}
    public Package(TypeDictionary d, String name, String title, String code) {}
}
