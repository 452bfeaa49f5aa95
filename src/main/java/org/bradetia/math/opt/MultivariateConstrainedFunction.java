package org.bradetia.math.opt;

import org.apache.commons.math3.analysis.MultivariateFunction;

public interface MultivariateConstrainedFunction
    extends MultivariateFunction
{
    /**
     * Computes an evaluation on a point and returns a vector with these known values
     * 0: the value of the objective function
     * 1: the value of the penalty function
     * from the 2 to the length - 1: the values of the constrained functions
     * @param point the coordinates of the point
     * @return the value
     */
    public double[] evaluate(double point[]);
}
