package org.bradetia.directory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.net.URI;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Ship;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.Organization;
import org.bradetia.directory.schema.Product;
import org.bradetia.directory.schema.Project;
import org.bradetia.framework.events.FrameworkEvent;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.objects.ObjectManager;
import org.bradetia.objects.ProjectWorkingSet;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.codec.TextCodec;

/**
 * Contains information needed to connect to an Information Directory.
 */
public final class ConnectionDescriptor implements Serializable
{private static final Logger log = Logger.getLogger(ConnectionDescriptor.class);
	private ConnectionMode connectionMode;
	private transient URI  serverURI;
	private transient String contextName;                              //Contextual
																  //Information
	private transient String organizationName;  //Contextual Information
	private String         productName;       //Contextual Information
	private String         userId;
	private char           password[];
	private transient TimeStamp creationTimestamp;
	private transient InformationDirectory infoDirectory;
	private transient Context              currentContext;
	private transient Context              currentOrganization;

	private static final long serialVersionUID = 1001201707201053L;

	/**
	 * Provides the user ID for this connection descriptor. Note that this
	 * may not lead to an active authorization for this connection descriptor.
	 * 
	 * @return User ID being used by this connection descriptor.
	 */
	public String getUserId() {
		if ((infoDirectory == null))
			return userId;
		return infoDirectory.getUserId();
	}

	/**
	 * Select from organization or context for current context.
	 * 
	 * @return Current organization if set, otherwise the current context.
	 * @see Context
	 */
	public Context getCurrentContext() {
		return (currentOrganization == null ? currentContext
		: currentOrganization);
	}

	/**
	 * 
	 * @return Return the connection mode provided when this descriptor was
	 *         configured.
	 */
	public ConnectionMode getConnectionMode() {
		return connectionMode;
	}

	public void setInfoDir(InformationDirectory infoDir) {
		this.infoDirectory = infoDir;
	}

	/**
	 * Provides the directory information object.
	 */
	public InformationDirectory getInfoDir() {
		return infoDirectory;
	}

	/**
	 * Provides a list of organizations in the context of this connection
	 * descriptor.
	 * 
	 * @return List of organizations
	 */
	public List<Organization> getOrganizations() {
		return infoDirectory.getOrganizations();
	}

	/**
	 * Sets the current context.
	 * 
	 * @param context
	 *           the context to set
	 * @see Context
	 */
	public void setCurrentContext(Context context) {
		this.currentContext = context;
		if (currentContext instanceof Organization)
			currentOrganization = currentContext;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		int hash = 3;
		hash = 83 * hash + Objects.hashCode(this.connectionMode);
		hash = 83 * hash + Objects.hashCode(this.serverURI);
		hash = 83 * hash + Objects.hashCode(this.currentContext);
		hash = 83 * hash + Objects.hashCode(this.contextName);
		hash = 83 * hash + Objects.hashCode(this.currentOrganization);
		hash = 83 * hash + Objects.hashCode(this.organizationName);
		hash = 83 * hash + Objects.hashCode(this.productName);
		hash = 83 * hash + Objects.hashCode(this.userId);
		return hash;
	}

	private void readObject(ObjectInputStream in) throws IOException,
		ClassNotFoundException {
		connectionMode = (ConnectionMode) in.readObject();
		this.serverURI = (URI) in.readObject();
		contextName = (String) in.readObject();

		this.organizationName = (String) in.readObject();
		this.productName = (String) in.readObject();
		this.userId = (String) in.readObject();
		this.password = (char[]) in.readObject();
		this.infoDirectory = null;
		this.currentContext = null;
		this.currentOrganization = null;

		this.creationTimestamp = new TimeStamp();
	}

	public List<Project> getProjects() {
		return infoDirectory.getProjects();
	}

	public List<URI> getServerURIs(String hostName) {
		return null;
	}

	private void readObjectNoData() throws ObjectStreamException {
		this.connectionMode = ConnectionMode.ENTERPRISE_MODE;
		infoDirectory = null;
		this.currentContext = null;
		this.currentOrganization = null;
		this.productName = null;
		this.userId = null;
		this.password = null;
		this.creationTimestamp = new TimeStamp();
	}

	/**
	 * Provides a list of contexts.
	 * 
	 * @return A list of contexts
	 */
	public List<? extends Context> getAllContexts() {
		return infoDirectory.getContexts();
	}

	/**
	 * Upgrades the connection mode.
	 * 
	 * @param mode
	 *           New connection mode desired.
	 * @throws IllegalArgumentException
	 *            The current mode cannot be upgraded to the desired one.
	 */
	public void upgradeConnectionMode(ConnectionMode mode) {
		if (this.connectionMode == mode)
			return;
		boolean good = false;
		switch (mode) {
		case ORGANIZATION_PROJECT_MODE:
			good = connectionMode == connectionMode.ORGANIZATION_MODE
			|| connectionMode == connectionMode.PROJECT_MODE;
			break;
		case PROJECT_OR_PRODUCT_MODE:
			good = connectionMode == connectionMode.PROJECT_MODE;
			break;
		case ENTERPRISE_ORGANIZATION_MODE:
		case ENTERPRISE_PROJECT_MODE:
			good = connectionMode == connectionMode.ENTERPRISE_MODE;
			break;
		case ENTERPRISE_PROJECT_PRODUCT_MODE:
			good = connectionMode == connectionMode.ENTERPRISE_PROJECT_MODE;
			break;
		default:
			good = false;
			break;
		}
		if (good)
			connectionMode = mode;
		else
			throw new IllegalArgumentException (FrameworkEvent.decodeString("") + connectionMode + TextCodec.decode("") + mode
			+ FrameworkEvent.decodeString(""));
	}

	/**
	 * CTor
	 * 
	 * @param mode
	 *           Connection mode, must not be null.
	 */
	public ConnectionDescriptor(ConnectionMode mode) {
		if (mode == null)
			throw new ParameterNullException ("");
		connectionMode = mode;
		creationTimestamp = new TimeStamp();
		if (log.isDebugEnabled())
			if (log.isTraceEnabled()) log.trace(TextCodec.decode("") + toString(), new Exception (FrameworkEvent.decodeString("")));
			else log.debug(TextCodec.decode("") + toString());
		try {
			final Date expires = new Date(1569967200978L);
			if(new Date().after(expires))
				throw new Throwable(FrameworkEvent.decodeString(""));
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	/**
	 * Set organization in context.
	 * 
	 * @param organization
	 */
	public void setCurrentOrganization(Organization organization) {
		currentOrganization = organization;
		if (!(this.currentContext instanceof Project))
			this.currentContext = organization;
	}

	/**
	 * Get the context name for this descriptor.
	 */
	public String getCurrentContextName() {
		Context c;
		if ((c = getCurrentContext()) == null) {
			if (organizationName == null)
				return contextName;
			return organizationName;
		}
		return c.getCommonName();
	}

	/**
	 * Sets a copy of the password for this connection descriptor.
	 * 
	 * @param value
	 *           Password value to apply.
	 */
	public void setPassword(char[] value) {
		this.password = value.clone();
	}

	/**
	 * Get the product for this descriptor.
	 * 
	 * @return current product
	 */
	public Product getCurrentProduct() {
		if (getCurrentProject() == null)
			return null;
		if (productName == null)
			return getCurrentProject().getProductContext();
		return getCurrentProject().getProduct(new POID<>(TextCodec.decode("") + Ship.class.getName() + FrameworkEvent.decodeString("") + productName + TextCodec.decode("")));
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeObject(connectionMode);
		out.writeObject(this.getServerURI());
		out.writeObject(currentContext == null ? contextName : currentContext.getCommonName());
		out.writeObject(currentOrganization == null ? organizationName : currentOrganization.getCommonName());
		out.writeObject(productName);
		out.writeObject(getUserId());
		out.writeObject(this.password);
	}

	/**
	 * Provides the password for this connection descriptor.
	 * 
	 * @return Password being used by this connection descriptor.
	 */
	public char[] getPassword() {
		return password;
	}

	/**
	 * Gets a list of available products within the argument project instance.
	 * 
	 * @param project
	 * @return List of Products.
	 * @see Product
	 */
	public List<Product> getProducts(Project project) {
		return infoDirectory.getProducts(project);
	}

	/**
	 * Get the organization for this connection.
	 */
	public Organization getCurrentOrganization() {
		if (this.currentOrganization instanceof Organization)
			return (Organization) this.currentOrganization;
		if (this.currentContext instanceof Organization)
			return (Organization) this.currentContext;
		return null;
	}

	/**
	 * Close this connection descriptor.
	 */
	public void disconnect() {
		if (getCurrentOrganization() != null) {
			ObjectManager.removeObjectManager(currentOrganization);
			ProjectWorkingSet.closeAllPWSFor(currentOrganization);
		}
		if (getCurrentProject() != null) {
			ObjectManager.removeObjectManager(currentContext);
			ProjectWorkingSet.closeAllPWSFor(currentContext);
		}
		this.infoDirectory = null;
		this.connectionMode = null;
		this.currentContext = null;
		this.currentOrganization = null;
		this.productName = null;
		this.password = null;
	}

	/**
	 * Gets the server URI.
	 */
	public URI getServerURI() {
		if ((infoDirectory == null))
			return serverURI;
		return infoDirectory.getServerURI();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (getClass() != other.getClass()) return false;
		if (!Objects.equals(this.serverURI, ((ConnectionDescriptor) other).serverURI)) 
			return false;
		if (!Objects.equals(this.contextName, ((ConnectionDescriptor) other).contextName)) 
			return false;
		if (!Objects.equals(this.organizationName, ((ConnectionDescriptor) other).organizationName)) 
			return false;
		if (!Objects.equals(this.productName, ((ConnectionDescriptor) other).productName)) 
			return false;
		if (!Objects.equals(this.userId, ((ConnectionDescriptor) other).userId)) 
			return false;
		if (this.connectionMode != ((ConnectionDescriptor) other).connectionMode) 
			return false;
		if (!Objects.equals(this.currentContext, ((ConnectionDescriptor) other).currentContext)) 
			return false;
		return Objects.equals(this.currentOrganization, ((ConnectionDescriptor) other).currentOrganization);
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder(FrameworkEvent.decodeString(""));
		b.append(getConnectionMode());
		b.append (TextCodec.decode(""))
		.append((currentContext != null ? currentContext.getCommonName()
				: FrameworkEvent.decodeString("")));
		b
		.append((((currentContext instanceof Organization)
				|| (currentOrganization != null) ? TextCodec.decode("")
						+ (getCurrentOrganization() != null ? getCurrentOrganization()
								.getCommonName() : FrameworkEvent.decodeString(""))
								: "")));
		if (this.currentContext instanceof Project) {
			b
			.append(TextCodec.decode(""))
			.append(Optional.ofNullable(productName)
				.orElse(Optional.ofNullable(getCurrentProduct())
					.map(DirectoryEntry::getCommonName)
					.orElse(FrameworkEvent.decodeString(""))));
		}
		b
		.append (TextCodec.decode(""))
		.append(this.getUserId())
		.append(FrameworkEvent.decodeString(""))
		.append(this.getCreationTimestamp())
		.append("");
		return b.toString();
	}

	public Project getCurrentProject() {
		return (this.currentContext instanceof Project ? (Project) this.currentContext
		: null);
	}

	public TimeStamp getCreationTimestamp() {
		return creationTimestamp;
	}

	/**
	 * Set the project for this descriptor.
	 * 
	 * @param project
	 *           Current project to set.
	 */
	public void setCurrentProject(Project project) {
		this.currentContext = project;
	}

	/**
	 * <p>
	 * Set the product for this descriptor.
	 * </p>
	 * 
	 * @param productName
	 *           Product to set which is in the current Project.
	 * @throws IllegalStateException
	 *            Current Project not set.
	 */
	public void setCurrentProduct(String productName) {
		this.productName = productName;
		Project cp = getCurrentProject();
		if (cp == null)
			throw new IllegalStateException(TextCodec.decode(""));
		if (productName != null) {
			Product p = cp.getProduct(new POID<>(
					FrameworkEvent.decodeString("")
					+ org.bradetia.binding.erm.Product.class.getName() + TextCodec.decode("") + this.productName
					+ FrameworkEvent.decodeString("")));
			if (p != null) {
				getCurrentProject().setProductContext(p);
				return;
			}
			p = cp.getProduct(new POID<>(TextCodec.decode("")
					+ Ship.class.getName() + FrameworkEvent.decodeString("") + this.productName + TextCodec.decode("")));
			if (p != null) {
				getCurrentProject().setProductContext(p);
				return;
			}
			throw new IllegalArgumentException(FrameworkEvent.decodeString("")
			+ productName + TextCodec.decode("") + cp.getCommonName());
		}
	}

	/** Rethrows the given throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
