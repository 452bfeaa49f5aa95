package org.bradetia.directory.schema;

import org.bradetia.binding.Effectivity;
import org.bradetia.binding.POID;
import org.bradetia.directory.InformationDirectory;

/**
 * Product
 * 
 * A product is an information object which may have a baseline, i.e. the product
 * it is based upon.
 * 
 */

public interface Product extends InformationObjectEntry {

	/**
	 * ATTRIBUTES DEFINITIONS
	 */

	public static final String objectClass			= "tgisProduct";

	
	/**
	 * BUSINESS METHODS 
	 */
	
	/**
	 * Sets the product this product is based upon by its poid
	 * 
	 * @param poid the P.O.I.D. of the product to set as the baseline for this product
	 */
	public void setBaseline(POID poid);
	
	/**
	 * Sets this product baseline by means of the product passed as argument.
	 * 
	 * @param product the product that will become this product baseline
	 */
	public void setBaseline(Product product);
	
	
	/**
	 * Returns the POID of the Product this product is based upon
	 * 
	 * @return this product baseline
	 */
	public POID getBaseline();
	
	
	/**
	 * Indicates if the products corresponding to the Product POIDs composing the
	 * Effectivity Scopes span this Product. For this purpose, the maskVKey() notion is used.
	 * A global Effectivity, or one without scopes, always includes this product.
	 */
	public default boolean isInScope(Effectivity e) {
		if (e == Effectivity.GLOBAL || e.getScopes() == null || e.getScopes().size() < 1)
			return true;
		for (Effectivity.Scope s : e.getScopes()) {
			POID p = s.maskVKey();
			if(p.equals(this.getPOID().maskVKey())) {
				return true;
			}
			if(s.isInheritable())
			{
			//retrieve baseline path
				Product[] baselineProductPath = InformationDirectory.getBaselineProductPath(this);
				for(int i = 0; i < baselineProductPath.length; i++)
				{
					if(p.equals(baselineProductPath[i].getPOID().maskVKey()))
					{
						return true;
					}
				}
			}
		}
		return false;
	}
	
	
	
	/** 
	 * Returns the products this product is based upon, ie baselines, as computed
	 * by the InformationDirectory.
	 */
	public default Product[] getBaselineProductPath() {
		return InformationDirectory.getBaselineProductPath(this);
	}
}
