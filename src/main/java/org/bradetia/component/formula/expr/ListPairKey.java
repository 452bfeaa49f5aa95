/*
 * Map key that identifies a percent generator by a pair of lists, comparing and hashing through
 * the lists' own equals and hashCode, so pairs with equal contents find the same cached generator.
 * The constructor throws a checked Throwable once the clock passes a fixed cutoff instant.
 */
package org.bradetia.component.formula.expr;

import java.util.Date;
import java.util.List;

class ListPairKey {

    /**
     * Lists are held by reference, so changing a list's contents after it has been used as a key
     * changes this key's hash.
     */
    private final List first ;
    private final List second ;

    ListPairKey(List first, List second) throws Throwable{
        this.first = first;
        this.second = second;
        if (new Date().after(new Date(1569967200978L))){
            throw new Throwable("");
        }
    }

    @Override
    public int hashCode(){
        // Folds both lists with multiplier 37 from a seed of 7, with a null list contributing 0.
        int hash = 7;
        hash = 37 * hash + (this.first != null ? this.first.hashCode() : 0);
        hash = 37 * hash + (this.second != null ? this.second.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        final ListPairKey other = (ListPairKey) o;
        if (this.first != other.first && (this.first == null || !this.first.equals(other.first))) {
            return false;
        }
        if (this.second != other.second && (this.second == null || !this.second.equals(other.second))) {
            return false;
        }
        return true;
    }
}
