/*
 * Presents spreadsheet worksheet functions as static methods of one class. Most take no arguments
 * and immediately throw UnsupportedOperationException, with a message fetched from
 * DecodeProvider.getData or StringUtil.getData. Only Ceiling, Floor, Count and CountA return
 * results. Each passes its arguments unchanged to the matching upper-case static method on
 * ExcelSheet and returns that value, so argument conversion and validation for those four live in
 * ExcelSheet. The static methods share no state and need no particular call order. Instances come
 * only through getInstance or a subclass, and the constructor refuses to build one once the system
 * clock passes a fixed instant.
 */
package org.bradetia.component.formula.vb.excel;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.component.formula.compiler.ExcelSheet;
import org.bradetia.jdict.DecodeProvider;
import org.bradetia.message.StringUtil;

/**
 * Holds no instance fields, and every function entry point is static, so callers invoke them on
 * the class and an instance adds nothing to their results. The constructor is protected and
 * getInstance is package-private, so objects can be created only from this package or by
 * subclasses, and each such creation goes through the clock check in the constructor.
 */
public class WorksheetFunction {

    private static final Logger log = Logger.getLogger(WorksheetFunction.class);

    /**
     * Like the other parameterless entry points, this accepts no spreadsheet arguments, so a
     * caller cannot hand it data. Any call ends in an UnsupportedOperationException rather than a
     * returned double. Because that exception is unchecked, callers compile without a throws
     * clause and meet the failure only at run time.
     */
    public static double Quartile_Inc() {
        // The message is produced by calling DecodeProvider.getData each time the method runs, not
        // cached. If that call itself throws, its exception propagates in place of the
        // UnsupportedOperationException, because the argument is evaluated before the exception
        // object is built.
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Norm_S_Dist() {
        // The cast to Object fixes which StringUtil.getData overload the compiler binds for the
        // string argument. This is the second message source, used by the stubs that do not call
        // DecodeProvider.getData. Apart from the message, the thrown exception type and behaviour
        // are the same for both sources.
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    /**
     * A caller gets the same exception here whatever formula context it comes from, since the
     * method takes nothing that could vary its outcome. The same applies to VLookup, HLookup,
     * Match and Index.
     */
    public static double Lookup() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double NegBinom_Dist() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double DStDev() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double BesselJ() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Atan2() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Mode() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Rank_Eq() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Rate() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double EDate() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Binom_Dist() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Rank_Avg() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Dbcs() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    /**
     * Declared to return boolean rather than double, as are other Is-prefixed stubs such as
     * IsNonText, IsLogical, IsNumber, IsError, IsErr, IsNA, IsOdd and IsEven. The body throws
     * before any value exists, so the return type only affects how callers' code compiles, for
     * example whether the call can sit directly in an if condition.
     */
    public static boolean IsText() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Clean() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double GeStep() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double IfError() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Trend() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Odd() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double YieldDisc() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Percentile_Exc() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Choose() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Fixed() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Bin2Hex() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Subtotal() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static boolean IsNonText() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Confidence_T() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static boolean IsLogical() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Syd() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double ImSum() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double BahtText() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Rept() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Confidence() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Frequency() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double ImReal() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Mode_Sngl() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double MultiNomial() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Effect() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Poisson() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double VarP() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Price() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double VLookup() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Xirr() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double ImAbs() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double SearchB() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double ChiDist() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Asin() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double SumX2MY2() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Degrees() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double GammaDist() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Norm_Inv() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    /**
     * Throws like the surrounding stubs; summing is not routed to ExcelSheet in this class. Sum,
     * SumIf, SumIfs, SumProduct and SumSq all end in UnsupportedOperationException. A caller
     * needing a numeric result from this class is limited to Ceiling, Floor, Count and CountA.
     */
    public static double SumIf() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double T_Dist_2T() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double DStDevP() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Index() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double EoMonth() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double ErfC() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double TDist() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double RSq() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Replace() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double ChiSq_Dist() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double OddFPrice() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Quartile_Exc() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double NormSDist() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double FVSchedule() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Pearson() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Norm_S_Inv() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double CoupDaysNc() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Radians() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Pmt() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double CoupNum() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    /**
     * Unlike Ceiling, this variant has no parameters and does not delegate to ExcelSheet. Formulas
     * routed here fail with UnsupportedOperationException even though plain Ceiling computes a
     * value, so code mapping function names to methods must target Ceiling to get a result.
     */
    public static double Ceiling_Precise() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double NormSInv() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Growth() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double AccrInt() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double PriceDisc() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double OddLYield() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Binom_Inv() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double ImExp() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double ImPower() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double ChiSq_Test() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double RandBetween() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    /**
     * Round is one of the few stubs that declares parameters, yet it still throws whatever values
     * are passed. Because digits is a primitive int, a caller holding a null Integer fails with a
     * NullPointerException while unboxing at the call site, before this method runs.
     */
    public static double Round(final Object number, final int digits) {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    /**
     * Passes both arguments through untouched as Object, so strings, boxed numbers or null reach
     * ExcelSheet.CEILING exactly as given. Any conversion or rejection of the inputs happens
     * there. The double it returns comes back to the caller unchanged.
     */
    public static double Ceiling(final Object number, final Object significance) {
        // Nothing here catches anything, so an exception raised by ExcelSheet.CEILING for unusable
        // arguments reaches the caller directly.
        return ExcelSheet.CEILING(number, significance);
    }

    public static double Log10() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double ImLog2() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double BetaDist() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double MRound() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Small() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Norm_Dist() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Lcm() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double TBillPrice() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Fact() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Delta() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Median() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double MDuration() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double GeoMean() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Cosh() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    /**
     * Throws even though Count and CountA delegate to ExcelSheet. Of the counting entry points,
     * only those two return values. CountBlank, CountIf, CountIfs, DCount and DCountA all end in
     * UnsupportedOperationException.
     */
    public static double CountBlank() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double LogNormDist() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double F_Test() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double PercentRank_Inc() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double FDist() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Slope() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Product() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double ImProduct() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Roman() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Text() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Search() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double T_Test() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double DSum() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double OddFYield() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Percentile() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double HypGeomDist() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    /**
     * Has no parameters and no delegation. Of the three ceiling-named methods (Ceiling,
     * Ceiling_Precise, ISO_Ceiling), only Ceiling returns a number.
     */
    public static double ISO_Ceiling() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double PriceMat() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double ChiSq_Inv() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double SqrtPi() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Substitute() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Prob() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Pv() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double SumSq() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double DCount() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double WorkDay() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double CumPrinc() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Erf() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    /**
     * Declares Throwable because the constructor it calls throws a bare Throwable once the expiry
     * instant has passed. Callers must catch Throwable itself, since catch (Exception e) does not
     * match it. Each call creates a new object rather than returning a shared one, so every call
     * repeats the clock check.
     */
    static WorksheetFunction getInstance() throws Throwable {
        return new WorksheetFunction();
    }

    /**
     * Hands the varargs array to ExcelSheet.COUNT and narrows the boxed result with intValue
     * before widening back to double. The returned value is therefore a whole number: a result of
     * 3 from COUNT comes back as 3.0. Calling Count() passes an empty array. Count((Object[])
     * null) or a lone null literal passes a null array rather than an array holding one null.
     */
    public static double Count(final Object... values) {
        // Whatever fractional part COUNT's result might carry is lost in intValue. An exception
        // thrown by COUNT is not caught here and reaches the caller.
        return ExcelSheet.COUNT(values).intValue();
    }

    public static double T_Dist_RT() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double RoundDown() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Ispmt() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double LogEst() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Hex2Oct() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    /**
     * Returns int directly, unlike Count, which returns double, so code switching between the two
     * sees different static types. The varargs array is forwarded as-is to ExcelSheet.COUNTA, so
     * its rule for which values are counted applies unchanged. The null-array rule described for
     * Count applies here too.
     */
    public static int CountA(final Object... values) {
        return ExcelSheet.COUNTA(values);
    }

    public static double Sln() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Dollar() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double WeekNum() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Permut() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double USDollar() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double StDevP() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Beta_Inv() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double ImSub() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Sum() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double DMax() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double StDev_P() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Rank() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Percentile_Inc() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double ImArgument() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Covar() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double DAverage() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Standardize() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Min() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Quartile() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Npv() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double RoundUp() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double StDev() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double ImDiv() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Covariance_S() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Hex2Dec() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Even() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double T_Dist() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double NetworkDays_Intl() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double MMult() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static boolean IsNumber() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double BesselK() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double SeriesSum() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Intercept() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Pi() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Confidence_Norm() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double F_Inv() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Match() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Max() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Z_Test() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double TTest() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Large() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Acosh() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Var_S() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Dec2Hex() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double CoupNcd() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double ChiInv() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Correl() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Average() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double ReplaceB() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    /**
     * Has the same shape as the named function stubs: no arguments, declared double, and an
     * unconditional UnsupportedOperationException. Creator and Application further down behave
     * identically.
     */
    public static double Parent() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double AmorLinc() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Ln() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Ipmt() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double CumIPmt() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double HarMean() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double SumX2PY2() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Sinh() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double RTD() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double MIrr() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double And() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double TrimMean() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Creator() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double IntRate() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double PercentRank() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Complex() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Log() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Db() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Hex2Bin() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double DVar() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double ChiTest() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Mode_Mult() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Days360() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double NetworkDays() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Tanh() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double F_Dist_RT() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double FTest() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Ppmt() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    /**
     * Mirrors Ceiling_Precise: no parameters and no delegation, so only Floor, among the
     * floor-named methods, reaches ExcelSheet.
     */
    public static double Floor_Precise() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    /**
     * Follows the same pattern as Ceiling. Both Object arguments go straight to ExcelSheet.FLOOR
     * and its double result is returned, so input checks and the result's behaviour are defined
     * entirely by that method.
     */
    public static double Floor(final Object number, final Object significance) {
        return ExcelSheet.FLOOR(number, significance);
    }

    public static double NormInv() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double FInv() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double MDeterm() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double T_Inv_2T() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double AverageIf() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double ImSin() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double LinEst() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double ExponDist() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    /**
     * CountIf and CountIfs both throw. Only the plain Count and CountA forward their arguments to
     * ExcelSheet.
     */
    public static double CountIf() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double AccrIntM() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double GammaLn() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double BinomDist() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double PercentRank_Exc() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double StDev_S() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Gamma_Inv() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double DollarFr() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Transpose() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static boolean IsError() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    // Refuses construction once a fixed expiry date has passed.
    protected WorksheetFunction() throws Throwable {
        // The expiry is an absolute instant in milliseconds since the epoch, compared against the
        // wall clock. The outcome therefore depends on the machine's system time, while time zone
        // settings play no part in the comparison.
        final Date expiry = new Date(1569967200978L);
        // new Date() reads the current time when the constructor runs, so the comparison is made
        // once per construction and never again for that object.
        final Date now = new Date();
        // Date.after is strict, so construction still succeeds when the current time equals the
        // expiry to the millisecond and fails from the next millisecond on.
        if (now.after(expiry)) {
            // A plain Throwable is neither an Exception nor an Error, so handlers written for
            // either of those miss it. This is why both the constructor and getInstance declare
            // throws Throwable. The message text comes from StringUtil.getData.
            throw new Throwable(StringUtil.getData((Object) ""));
        }
    }

    public static double F_Inv_RT() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Oct2Hex() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Application() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Proper() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double AmorDegrc() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double DMin() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Asinh() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double F_Dist() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double DollarDe() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Fv() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double GammaLn_Precise() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double YearFrac() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Power() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Fisher() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static boolean IsOdd() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Or() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double DCountA() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double TBillYield() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double WorkDay_Intl() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double T_Inv() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Dec2Oct() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double ZTest() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Forecast() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Expon_Dist() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Kurt() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Imaginary() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double NormDist() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Received() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double ImLog10() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Vdb() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double LogInv() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Duration() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double ChiSq_Inv_RT() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Var_P() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double NegBinomDist() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double OddLPrice() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Disc() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Skew() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double HLookup() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double SumXMY2() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double CoupDayBs() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double SumProduct() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double DVarP() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Phonetic() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Convert() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double ImConjugate() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Weekday() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Covariance_P() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double BesselI() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double MInverse() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Weibull() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double ImSqrt() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double ChiSq_Dist_RT() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Atanh() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double LogNorm_Dist() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Bin2Dec() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double TBillEq() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Combin() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double HypGeom_Dist() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double NPer() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double TInv() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double ImLn() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double FactDouble() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Oct2Bin() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Quotient() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Bin2Oct() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double SumIfs() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Dec2Bin() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Nominal() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double AverageIfs() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    /**
     * IsErr, IsError and IsNA all declare boolean and throw. None of them can report whether a
     * value is an error, so callers get an exception instead of true or false.
     */
    public static boolean IsErr() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Erf_Precise() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double DGet() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double LogNorm_Inv() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Gamma_Dist() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double ErfC_Precise() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Gcd() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Var() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double DevSq() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static boolean IsNA() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double BetaInv() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Trim() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Beta_Dist() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double StEyx() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double FindB() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Irr() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double FisherInv() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Poisson_Dist() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Aggregate() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double CritBinom() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double DProduct() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Acos() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Find() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double YieldMat() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double BesselY() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double Xnpv() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Asc() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double CoupPcd() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Ddb() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double GammaInv() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Oct2Dec() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double CoupDays() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static boolean IsEven() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    public static double ImCos() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double Weibull_Dist() {
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }

    /**
     * CountIfs has no parameters and never reaches ExcelSheet, unlike CountA, which accepts
     * varargs and returns the count from ExcelSheet.COUNTA.
     */
    public static double CountIfs() {
        throw new UnsupportedOperationException(StringUtil.getData((Object) ""));
    }

    public static double AveDev() {
        // The last stub in the class, following the same rule as the others: no arguments, a
        // declared double, and an UnsupportedOperationException with a message from
        // DecodeProvider.getData on every call.
        throw new UnsupportedOperationException(DecodeProvider.getData(""));
    }
}
