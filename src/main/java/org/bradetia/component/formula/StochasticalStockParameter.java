/*
 * Describes stock as a formula parameter with a length, a material and a stock type definition,
 * and orders instances by them after DefaultParameter.compareTo. The plate and profile stock
 * subclasses call this compareTo first and add their own keys only on a tie, so these keys always
 * take precedence for them. Construction throws once the current time is past the fixed expiry
 * date.
 */
package org.bradetia.component.formula;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.StockTypeDefinition;
import org.bradetia.objects.ExpressionEvaluatorToLdap;
import org.bradetia.security.auth.LDAPPrincipal;
import org.bradetia.util.StringHelper;

public class StochasticalStockParameter extends DefaultParameter {
	private StockTypeDefinition stockType;
	public static final String LENGTH = "length";
	private static final Logger log = Logger.getLogger(StochasticalStockParameter.class);
	public static final String MATERIAL = "material";
	public static final String STOCK_TYPE = "stockType";

	public StockTypeDefinition getStockType() {
		return stockType;
	}

	private String material;

	public String getMaterial() {
		return material;
	}

	public void setStockType(final StockTypeDefinition stockType) {
		this.stockType = stockType;
	}

	public StochasticalStockParameter(final String name) throws Throwable {
		super(name);
		final Date expiryDate = new Date((1585778400457L));
		if (new Date().after(expiryDate)) {
			throw new Throwable(ExpressionEvaluatorToLdap.decodeString(""));
		}

	}

	public String getLength() {
		return length;
	}

	public void setName(final String name) {
		super.setName(name);
	}

	public void setMaterial(final String material) {
		this.material = material;
	}

	public void setLength(final String length) {
		this.length = length;
	}

	private String length;

	public int compareTo(final DefaultParameter parameter) {
		int i = super.compareTo(parameter);
		if (i == 0) {
			// Comparing with a DefaultParameter of another class is an error only when the
			// inherited comparison ties.
			if (!(parameter instanceof StochasticalStockParameter)) {
				throw new IllegalArgumentException(LDAPPrincipal.decode("") + parameter.getClass().getName());
			}
			StochasticalStockParameter secondSSP = (StochasticalStockParameter) parameter;
			i = StringHelper.compareTo(this.getLength(), secondSSP.getLength());
			if (i == 0) {
				i = StringHelper.compareTo(this.getMaterial(), secondSSP.getMaterial());
				if (i == 0) {
					// Unlike the string keys, stock type uses an explicit null rule. Both missing
					// gives 0, only the other missing gives 1, and only this missing gives -1.
					// Otherwise StockTypeDefinition.compareTo decides.
					i = secondSSP.getStockType() == null ? this.getStockType() == null ? 0 : 1 :
							this.getStockType() == null ? -1 : this.getStockType().compareTo(secondSSP.getStockType());
				}
			}

		}

		return i;
	}


}
