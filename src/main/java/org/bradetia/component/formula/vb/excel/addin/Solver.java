/*
 * Declares the Solver routines a script can call under VB-style names, with both positional and
 * Args-map forms of SolverOk and SolverAdd. Every static routine throws
 * UnsupportedOperationException on entry. None of them reads its arguments or keeps state, so a
 * script fails at its first Solver call whatever order it calls them in.
 */
package org.bradetia.component.formula.vb.excel.addin;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.component.formula.vb.runtime.Args;
import org.bradetia.util.dispatch.DispatchException;
import org.bradetia.util.geom.Segment;

public class Solver {
    
    private static final Logger logger = Logger.getLogger(Solver.class);
    
    public static void SolverReset(){
        throw new UnsupportedOperationException(Segment.decrypt(""));
    }
    public static void SolverDelete(Args args){
        throw new UnsupportedOperationException(DispatchException.decrypt(""));
    }

    /**
     * Creating an instance throws a plain Throwable once the clock passes the fixed
     * epoch-millisecond cutoff. The static routines never construct a Solver, so this check runs
     * only on explicit construction.
     */
    public Solver() throws Throwable {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(Segment.decrypt(""));
        }
    }

    public static void SolverGet(Args args){
        throw new UnsupportedOperationException(DispatchException.decrypt(""));
    }
    public static void SolverSave(Args args){
        throw new UnsupportedOperationException(Segment.decrypt(""));
    }
    public static void SolverLoad(Args args){
        throw new UnsupportedOperationException(DispatchException.decrypt(""));
    }
    /**
     * Declared to return a double but never returns; the caller gets the exception instead.
     */
    public static double SolverSolve(boolean UserFinish){
        throw new UnsupportedOperationException(Segment.decrypt(""));
    }
    public static void SolverOk(Object SetCell,
            Object MaxMinVal,
            Object ByChange,
            Object EngineDesc){
        throw new UnsupportedOperationException(DispatchException.decrypt(""));
    }
    public static void SolverOk(Args args){
        throw new UnsupportedOperationException(Segment.decrypt(""));
    }
    public static void SolverChange(Args args){
        throw new UnsupportedOperationException(DispatchException.decrypt(""));
    }
    public static void SolverAdd(Args args){
        throw new UnsupportedOperationException(Segment.decrypt(""));
    }
    public static void SolverAdd(Object CellRef,
            Integer Relation, Object FormulaText){
        throw new UnsupportedOperationException(DispatchException.decrypt(""));
    }
}
