package org.bradetia.binding.erm;

public interface Seam extends SteelFeature {
}
//end Seam sub
