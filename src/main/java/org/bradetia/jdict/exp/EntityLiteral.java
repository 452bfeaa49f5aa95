/*
 * Holds an entity type together with a list of initializer values.
 */
package org.bradetia.jdict.exp;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class EntityLiteral {

    private static final Logger log = Logger.getLogger(EntityLiteral.class);
    private Entity type;
    /**
     * The list starts as an empty ArrayList, and setInitializers replaces the list reference.
     */
    private List<Object> initializers = new ArrayList<Object>();

    /**
     * The Type argument is not stored, so type stays null until setType is called.
     */
    public EntityLiteral(Type t) {

    }

    public Entity getType() {
        return type;
    }

    public void setType(Entity type) {
        this.type = type;
    }

    public List<Object> getInitializers() {
        return initializers;
    }

    public void setInitializers(List<Object> initializers) {
        this.initializers = initializers;
    }
}
