/*
 * Holds the coefficients of A·x² + B·x + C = 0 and caches both roots. The constructor and each
 * setter store a coefficient and then call computeRoots, so getX1 and getX2 only read the cached
 * values. The roots are null when the discriminant is negative, and equal when it is zero.
 */
package org.bradetia.math;

import org.apache.log4j.Logger;
import org.bradetia.component.report.internal.ReportStringDecoder;
import org.bradetia.jdict.Field;

public class QuadraticEquation
{

    protected double quadraticCoefficient;
    protected double linearCoefficient;
    protected double constantTerm;

    private static final Logger logger = Logger.getLogger(QuadraticEquation.class);

    private Double root1;
    private Double root2;

    private void computeRoots() {
        // Example: a=1, b=-3, c=2 gives 9-8=1, so root1=(3-1)/2=1 and root2=(3+1)/2=2. With a
        // positive, root1 is never the larger root.
        double arg_discriminant = (linearCoefficient * linearCoefficient) - 4 * quadraticCoefficient * constantTerm;
        if (arg_discriminant < 0) {
            logger.debug(Field.decodeString((Object) ""));
            root1 = null;
            root2 = null;
        }
        else if(arg_discriminant == 0){
            // If a is zero, double division yields an infinite or NaN value instead of throwing.
            root1 = -linearCoefficient/ (2*quadraticCoefficient);
            root2 = -linearCoefficient/ (2*quadraticCoefficient);
        }
        else{
            root1 = (-linearCoefficient - Math.sqrt(arg_discriminant)) / (2 * quadraticCoefficient);
            root2 = (-linearCoefficient + Math.sqrt(arg_discriminant)) / (2 * quadraticCoefficient);
        }
    }

    public Double getX2() {
        return root2;
    }

    /**
     * Ax^2 + Bx + C = 0;
     */
    public QuadraticEquation(double arg_a, double arg_b, double arg_c) throws Throwable {
        this.quadraticCoefficient = arg_a;
        this.linearCoefficient = arg_b;
        this.constantTerm = arg_c;
        computeRoots();
        // The roots are already computed by this point, and construction then fails once the clock
        // passes a fixed cutoff.
        java.util.Date expiry = new java.util.Date(1569967200978L);
        if (new java.util.Date().after(expiry)) {
            throw new Throwable(ReportStringDecoder.decodeString(""));
        }
}

    public double getA() {
        return quadraticCoefficient;
    }

    public void setA(double arg_a) {
        this.quadraticCoefficient = arg_a;
        computeRoots();
    }

    public double getB() {
        return linearCoefficient;
    }

    public void setC(double arg_c) {
        this.constantTerm = arg_c;
        computeRoots();
    }

    public Double getX1() {
        return root1;
    }

    public void setB(double arg_b) {
        this.linearCoefficient = arg_b;
        computeRoots();
    }

    public double getC() {
        return constantTerm;
    }
}
