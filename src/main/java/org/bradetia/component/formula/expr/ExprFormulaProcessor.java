/*
 * Parses expression text with the ANTLR-generated ExprLexer and ExprParser, then evaluates it by
 * walking the resulting tree with ExprWalker. The static parse method turns text into a
 * DefaultFormula: the names in the parser's parameter table become its input parameters, and the
 * parser's result name becomes its result parameter. evaluateFormula parses the formula's
 * expression again each time it runs. It gives the walker the formula's parameters and a set of
 * callable methods, runs the walk, and stores the value in the formula's first result parameter
 * through setParameter. Reading and writing formula files is not supported.
 */
package org.bradetia.component.formula.expr;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTreeNodeStream;
import org.antlr.runtime.tree.Tree;
import org.apache.log4j.Logger;
import org.bradetia.component.formula.AbstractFormulaProcessor;
import org.bradetia.component.formula.DefaultFormula;
import org.bradetia.component.formula.DefaultParameter;
import org.bradetia.component.formula.Formula;
import org.bradetia.component.formula.FormulaException;
import org.bradetia.component.formula.Parameter;
import org.bradetia.component.formula.ResultParameter;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.math.dist.DistributionParameters;
import org.bradetia.objects.ErrorMessages;
import org.bradetia.security.auth.Password;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;

public class ExprFormulaProcessor extends AbstractFormulaProcessor
{
	private static final Logger LOGGER = Logger.getLogger (ExprFormulaProcessor.class);
	
	/**
	 * Past a fixed instant this throws a plain Throwable through sneakyThrow. Because that
	 * Throwable is checked but undeclared, a caller catching only Exception will not catch it.
	 */
	public ExprFormulaProcessor() 
	{
		// Refuses to work after the expiry date
		if (new Date().after(new Date(1569967200978L)))
			throw sneakyThrow (new Throwable (Password.decode("")));
	}
	
	@Override
	public void readFormula (String file)
	{
		// Always throws, so formulas reach this processor only through createFormula or parse.
		throw new UnsupportedOperationException (Password.decode(""));
	}
	
	@Override
	public void writeFormula (String file)
	{
		// Always throws, just like readFormula.
		throw new UnsupportedOperationException (ErrorMessages.decode ((Object) ""));
	}
	
	@Override
	public Formula createFormula (final String name, final String formula)
		throws ParseException 
	{
		return parse (name, formula);
	}
	
	/**
	 * Being static, this can be called without constructing the processor, so the constructor's
	 * time check does not run.
	 */
	public static Formula parse (final String name, final String formula) 
			throws ParseException 
	{
		// A null or empty name raises ParameterNullException. A null or empty formula raises
		// IllegalArgumentException.
		if (StringHelper.isNullOrEmpty(name))
		{
			throw new ParameterNullException ("");
		}
		
		if (StringHelper.isNullOrEmpty(formula))
		{
			throw new IllegalArgumentException (Password.decode("") + formula + "");
		}
		
		DefaultFormula f = new DefaultFormula(name, formula);
				
		ANTLRStringStream in = new ANTLRStringStream (formula);
		ExprLexer lexer = new ExprLexer(in);
		CommonTokenStream tokens = new CommonTokenStream (lexer);
		ExprParser parser = new ExprParser (tokens);

		try
		{
			// The parameter table and the result parameter are read from the parser only after
			// stmt() has run.
			parser.stmt ();
		}
		catch (RecognitionException e) 
		{
			// The error offset comes from the RecognitionException's index, and the message is the
			// formula text.
			throw new ParseException (f.getExpr(), e.index);
		}

		// Only the keys are used, and the values in the table are dropped. Map keys are distinct,
		// so each name adds one input parameter.
		for (Map.Entry<String, ?> entry : parser.getParameterTable().entrySet()) 
		{
			Parameter param = new DefaultParameter (entry.getKey());
			f.addInputParameter(param);
		}
		
		f.addResultParameter(new ResultParameter (parser.getResultParameter()));
		
		return f;
	}
	
	/**
	 * Passes every parameter held by the processor, not the formula's own inputs, to the lookup
	 * handler. evaluateFormula calls this only when the handler is non-null.
	 */
	private void resolveParameters ()
	{
		for (Parameter param : getParameters().values())
			parameterLookupHandler.resolveParameter (param);
	}
	
	@Override
	protected void evaluateFormula (final Formula formula) 
			throws ParseException 
	{
		ANTLRStringStream in = new ANTLRStringStream (formula.getExpr());
		ExprLexer lexer = new ExprLexer(in);
		CommonTokenStream tokens = new CommonTokenStream (lexer);
		ExprParser parser = new ExprParser (tokens);

		ExprParser.stmt_return result = null;
		
		Object ret;

		try
		{
			LOGGER.debug (ErrorMessages.decode ((Object) "") + formula.getExpr());
			
			result = parser.stmt ();

			// setTokenStream lets the tree walker reach the original tokens behind each node.
			CommonTreeNodeStream nodes = new CommonTreeNodeStream ((Tree)result.tree);
			nodes.setTokenStream (tokens);
			
			// Parameters are resolved before the walker is given them, so resolved values are in
			// place for the walk.
			if (parameterLookupHandler != null)
				resolveParameters();
														
			ExprWalker walker = new ExprWalker (nodes);

			for (Parameter param : formula.getInputParameters())
				walker.addParameter(param);

			for (Parameter param : formula.getResultParameters())
				walker.addParameter(param);
					
			// getDeclaredMethods also returns non-public members of Math, so all of them are
			// offered to the walker.
			for (Method method : Math.class.getDeclaredMethods())				
				walker.addMethod (method);
			
			// Methods added to the processor's methods collection are registered after Math. They
			// are skipped when the collection is empty.
			if (CollectionsHelper.isNotEmpty(methods))
				for (Method method : methods)				
					walker.addMethod (method);
			
			// If any name and signature below is not declared, getDeclaredMethod throws
			// NoSuchMethodException. The generic catch then turns that into an
			// IllegalStateException.
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( Password.decode("") , Object.class, Object.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( "" , Object.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( ErrorMessages.decode ((Object) "") , Object.class, Object.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( Password.decode("") , Double.class, Double.class, Double.class, Double.class, DistributionParameters.DistributionType.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( "" , Double.class, Double.class, Double.class, Double.class, DistributionParameters.DistributionType.class, String.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( ErrorMessages.decode ((Object) "") , Double.class, Double.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( Password.decode("") , Double.class, Double.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( ErrorMessages.decode ((Object) "") , Double.class, Double.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( "" , Double.class, Double.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( "" , Double.class, Double.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( "" , Double.class, Double.class, Double.class, Double.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( Password.decode("") , Double.class, Double.class, Double.class, Double.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( ErrorMessages.decode ((Object) "") , Double.class, Double.class, Double.class, Double.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( Password.decode("") , Double.class, Double.class, Double.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( ErrorMessages.decode ((Object) "") , Double.class, Double.class, Double.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( Password.decode("") , Double.class, Double.class, Double.class, Double.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( ErrorMessages.decode ((Object) "") , Double.class, Double.class, Double.class, Double.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( Password.decode("") , Double.class, Double.class, Double.class, Double.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( ErrorMessages.decode ((Object) "") , Double.class, Double.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( Password.decode("") , Double.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( ErrorMessages.decode ((Object) "") , Double.class, Double.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( Password.decode("") , Double.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( ErrorMessages.decode ((Object) "") , Double.class, Double.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( "" , Double.class, Double.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( Password.decode("") , Double.class, Double.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( ErrorMessages.decode ((Object) "") , Double.class, Double.class, Double.class, Double.class));
			walker.addMethod (ExprWalkerUtil.class.getDeclaredMethod( Password.decode("") , Double.class, Double.class));
			// A no-argument method declared on AbstractFormulaProcessor itself.
			walker.addMethod (AbstractFormulaProcessor.class.getDeclaredMethod( ErrorMessages.decode ((Object) "")));
			
			if ((result != null) && (result.tree != null))
				LOGGER.debug( Password.decode("") + ((Tree)result.tree).toStringTree());
			
			// Only the first result parameter's name is handed to ExprWalkerUtil.
			if (CollectionsHelper.isNotEmpty(formula.getResultParameters()))
				ExprWalkerUtil.setResultParameterName ((formula.getResultParameters().iterator().next().getName()));
			
			// The processor is passed to ExprWalkerUtil before walk() runs.
			ExprWalkerUtil.setFormulaProcessor (this);
			
			ret = walker.walk();
			
			LOGGER.debug (ErrorMessages.decode ((Object) "") + ret);
		}
		catch (FormulaException e)
		{
			// FormulaException is rethrown unchanged. Its catch must stay before the Exception
			// catch, or it would be wrapped.
			throw e;
		}
		catch (Exception e)
		{
			// Any other failure, including missing methods and walker errors, is wrapped together
			// with the expression text.
			throw new IllegalStateException (Password.decode("") + formula.getExpr(), e);
		}
		
		// The break means at most one result parameter, the first, receives the value. With no
		// result parameters, found stays false and the method throws.
		boolean found = false;
		
		for (Parameter p : formula.getResultParameters())
		{
			// A Parameter returned by the walk passes on both its value and its ask-user flag. Any
			// other return, null included, becomes the value directly.
			if (ret instanceof Parameter)
			{
				Parameter param = (Parameter)ret;
				p.setValue(param.getValue());
				p.setAskUser(param.isAskUser());
			}
			else
			{
				p.setValue(ret);
			}
			
			// Stores the updated result parameter in the processor.
			setParameter(p);
			
			found = true;
			break;
		}

		if (found == false)
			throw new IllegalStateException(ErrorMessages.decode ((Object) "") + formula);
	}
	
	// Throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow (Throwable thrown) throws T
	{
		// The compiler infers T as RuntimeException at each call site, and erasure makes the cast
		// a no-op, so a checked Throwable is thrown without a throws clause. The RuntimeException
		// return type lets callers write "throw sneakyThrow(...)".
		throw (T) thrown;
	}
}
