package org.bradetia.directory;

/**
 * kind of enumeration for connection modes
 * (see also {@link ConnectionMode#usesOrganization()}, 
 * {@link ConnectionMode#usesProject()}, 
 * {@link ConnectionMode#usesProduct()} for further details)
 */
public enum ConnectionMode {
	
	/**
	 * Flags in order: uses organization, uses project, uses product.
	 */
	ENTERPRISE_MODE(false, false, false),
	
	PROJECT_MODE(false, true, false),
	
	PRODUCT_MODE(false, true, true),

	/**
	 * Unlike PRODUCT_MODE, this mode does not report product use, because a product is optional in
	 * it.
	 */
	PROJECT_OR_PRODUCT_MODE(false, true, false),

	ENTERPRISE_ORGANIZATION_MODE(false, false, false),

	ENTERPRISE_PROJECT_MODE(false, false, false),

	ENTERPRISE_PROJECT_PRODUCT_MODE(false, false, false),

	ORGANIZATION_MODE(true, false, false),
	
	ORGANIZATION_PROJECT_MODE(true, true, false),
	
	MULTI_CONTEXT(true, true, false),
	
	MULTI_ORGANIZATION_CONTEXT(true, false, false),

	MULTI_PROJECT_CONTEXT(false, true, false);
	
	
	private final boolean usesOrganization;
	private final boolean usesProject;
	private final boolean usesProduct;
	
	ConnectionMode(boolean usesOrg, boolean usesProj, boolean usesProd) {
		this.usesOrganization = usesOrg;
		this.usesProject = usesProj;
		this.usesProduct = usesProd;
	}
	
	/**
	 * @return whether this connection mode uses an Organization object
	 */
	public boolean usesOrganization() {
		return usesOrganization;
	}

	/**
	 * @return whether this connection mode uses a Project object
	 */
	public boolean usesProject() {
		return usesProject;
	}

	/** 
	 * @return whether this connection mode uses a Product object
	 */
	public boolean usesProduct() {
		return usesProduct;
	}

}
