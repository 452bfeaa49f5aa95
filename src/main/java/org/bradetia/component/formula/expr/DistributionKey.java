/*
 * Identifies one cached random generator by the four distribution arguments, the distribution type
 * and a name, so repeated draws with the same identity reuse a single generator. For log-normal
 * keys the constructor also precomputes logarithms of the arguments, and the sampler reads them
 * back through the log getters. When no name is given, the name comes from the calling thread's
 * context name and result parameter name. As a result, identical arguments in different formula
 * contexts map to different keys.
 */
package org.bradetia.component.formula.expr;

import java.util.Date;

import org.bradetia.math.dist.DistributionParameters;
import org.bradetia.util.StringHelper;

class DistributionKey {
    private String name;
    private Double first ;
    private Double second ;
    private Double third ;
    private Double fourth ;
    /**
     * The four log fields are set only for log-normal keys and stay null for every other type.
     */
    private Double logFirst ;
    private Double logSecond ;
    private Double logThird ;
    private Double logFourth ;
    private DistributionParameters.DistributionType type ;

    public Double getLogFirst() {
        return logFirst;
    }

    public Double getLogSecond() {
        return logSecond;
    }

     public Double getLogThird() {
        return logThird;
    }

     public Double getLogFourth() {
        return logFourth;
    }

    /**
     * Delegates with a null name, then throws a checked Throwable with the expiry message once the
     * clock passes a fixed cutoff instant, so callers of this form must handle Throwable.
     */
    public DistributionKey(Double first, Double second, Double third, Double fourth, DistributionParameters.DistributionType type) throws Throwable{
        this(first, second, third, fourth, type, null);
        if (new Date().after(new Date(1569967200978L))){
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    public DistributionKey(Double first, Double second, Double third, Double fourth, DistributionParameters.DistributionType type, String name){
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.type = type ;
        // A null or empty name becomes "<context>.<result parameter>", e.g. context "m" and
        // parameter "x" give "m.x"; if either thread-local is unset, Java string concatenation
        // inserts "null" in its place.
        this.name = StringHelper.isNullOrEmpty(name) ? (ExprWalkerUtil.getContextName() + "." + ExprWalkerUtil.getResultParameterName()) : name;
        // Bounds are logged only when non-null and nonzero, so a zero bound leaves its log null
        // and the sampler then skips clamping; third and fourth get absolute log values, e.g. 0.5
        // gives |ln 0.5| ≈ 0.693.
        if(DistributionParameters.DistributionType.logNormal.equals(type)){
            if(first != null && first != 0) {logFirst = Math.log(first); ;}
            if(second != null && second != 0) {logSecond = Math.log(second); ;}
            logThird = Math.abs(Math.log(third));
            logFourth =  Math.abs(Math.log(fourth));
        }
        // The same cutoff check runs here, but it is rethrown through rethrow so that this
        // constructor declares no checked exception.
        try {
            if (new Date().after(new Date(1569967200978L))){
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable ex){
            throw rethrow(ex);
        }
    }

    @Override
    public boolean equals(Object o){
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        final DistributionKey other = (DistributionKey) o;
        if (this.first != other.first && (this.first == null || !this.first.equals(other.first))) {
            return false;
        }
        if (this.second != other.second && (this.second == null || !this.second.equals(other.second))) {
            return false;
        }
        if (this.third != other.third && (this.third == null || !this.third.equals(other.third))) {
            return false;
        }
        if (this.type != other.type && (this.type == null || !this.type.equals(other.type))) {
            return false;
        }
        if (this.name != other.name && (this.name == null || !this.name.equals(other.name))) {
            return false;
        }
        return true ;
    }

    @Override
    public int hashCode(){
        // Folds all six identity fields with multiplier 59 from a seed of 5, with a null field
        // contributing 0.
        int hash = 5;
        hash = 59 * hash + (this.first != null ? this.first.hashCode() : 0);
        hash = 59 * hash + (this.second != null ? this.second.hashCode() : 0);
        hash = 59 * hash + (this.third != null ? this.third.hashCode() : 0);
        hash = 59 * hash + (this.fourth != null ? this.fourth.hashCode() : 0);
        hash = 59 * hash + (this.type != null ? this.type.hashCode() : 0);
        hash = 59 * hash + (this.name != null ? this.name.hashCode() : 0);
        return hash;
    }

    public String getName() {
        return name;
    }

    /* Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
