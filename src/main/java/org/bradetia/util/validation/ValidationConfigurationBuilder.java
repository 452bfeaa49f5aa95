package org.bradetia.util.validation;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.security.auth.Password;
import org.bradetia.util.json.Kim;

/**
 * A validation configuration builder.  
 */
public class ValidationConfigurationBuilder extends ValidationConfiguration{
    private static final Logger logger = Logger.getLogger(ValidationConfigurationBuilder.class);       
    
    public ValidationConfigurationBuilder() throws Throwable {
        this(null);
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(Password.decode(""));
        }
    }
    
    public ValidationConfigurationBuilder(ValidationConstraintFactory cFactory) throws Throwable {
        super(Kim.decode(""), cFactory);
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(Password.decode(""));
        }
    }
    
    /**
     * Create a validation configuration with an alternative identifying key.
     * 
     * @param cFactory The constraint factory used to create any constraints
     * added to this validation configuration.
     * @param key The identifying key to associate with this validation configuration.
     */
    public ValidationConfigurationBuilder(ValidationConstraintFactory cFactory, String key) throws Throwable {
        super(key, cFactory);
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(Kim.decode(""));
        }
    }    
    
    /**
     * Creates a constraint using the constraint factory associated with this builder and adds
     * it to this ValidationConfiguration.
     * 
     * @param cType The type of constraint to create.
     * @param cName The name of the constraint.
     * @param parameters Parameters to be passed to the constraint factory.
     * @see ValidationConstraintFactory
     * @return This object to allow chaining on the constraint building.
     */
    public ValidationConfigurationBuilder createConstraint(ValidationConstraint.ValidationConstraintType cType, String cName, Object ... parameters) {
        ValidationConstraint c = this.constraintFactory.createConstraint(this, cType, cName, parameters);
        this.putConstraint(cName, c);
        return this;
    }
    
    /**
     * Creates a constraint using the constraint factory associated with this builder.
     * 
     * @param cType The type of constraint to create.
     * @param cHost The object that the constraint will validate.
     * @param parameters Parameters to be passed to the constraint factory.
     * @see ValidationConstraintFactory
     * @return This object to allow chaining on the constraint building.
     */
    public ValidationConfigurationBuilder createConstraint(ValidationConstraint.ValidationConstraintType cType, Class cHost, Object ... parameters){
        return this.createConstraint(cType, cHost.getSimpleName(), parameters);
    }

}
