/*
 * Models a named node whose columns, parents and Binding2 constraints point at other Entry2
 * objects. It walks those links to gather the entities reachable through columns, the columns and
 * constraint targets it refers to, and the entities in its Schema scope that list it as a column.
 * Construction throws an undeclared Throwable once the clock passes a fixed instant.
 */
package org.bradetia.jdict.exp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.bradetia.util.CollectionsHelper;

public class Entity extends Entry2 implements Scope {
    private static final Logger logger = Logger.getLogger(Entity.class);
    private List<Entry2> parents = new ArrayList<>();
    /**
     * Has no default and stays null until setConstraints is called, which is why getReferences
     * checks it for null.
     */
    private Set<Binding2> constraints;

    private boolean required;
    private List<Entry2> columns = new ArrayList<>();

    public List<Entry2> getColumns() {
        return columns;
    }

    public List<Entry2> getParents() {
        return parents;
    }

    public void setParents(List<Entry2> parents) {
        this.parents = parents;
    }

    public Set<Binding2> getConstraints() {
        return constraints;
    }

    public String toString(){
        return super.toString();
    }

    public void setColumns(List<Entry2> columns) {
        this.columns = columns;
    }

    /**
     * Only Entity columns are followed, depth first, and each entity is added once in first-seen
     * order; for example, if A has column B and B has column C, A returns [B, C].
     */
    public List<Entity> getReachableEntities(){
        List<Entity> reachable = new ArrayList<>();
        for (Entry2 e: this.getColumns()){
            if(e instanceof Entity){
                Entity entity = (Entity) e;
                if (!reachable.contains(entity)){
                    reachable.add(entity);
                    for (Entity t: entity.getReachableEntities()){
                        if (!reachable.contains(t)){
                            reachable.add(t);
                        }
                    }
                }

            }

        }
        return reachable;
    }


    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setConstraints(Set<Binding2> constraints) {
        this.constraints = constraints;
    }

    @Override
    public Set<Entry2> getReferences() {
        // A TreeSet orders the references by Entry2's natural ordering and keeps one of any that
        // compare equal, so a column that is also a constraint target appears once.
        Set<Entry2> refs = new TreeSet<>();
        refs.addAll(this.getColumns());
        if (this.getConstraints()!=null){
            for (Binding2 constraint:this.getConstraints()){
                refs.add(constraint.getTarget());
            }
        }
        return refs;
    }

    public Set<Entry2> getReferencingEntities(){
        Set<Entry2> referencing = new TreeSet<>();
        // The scope must be a Schema, which Schema.addEntity arranges; a column counts only when
        // the list's contains finds this entity.
        for(Entity entity:((Schema)this.getScope()).getEntities()){
            List<Entry2> columns =  entity.getColumns();
            if (CollectionsHelper.isNotEmpty(columns) && columns.contains(this)){
                referencing.add(entity);
            }
        }
        return referencing;
    }

    public Entity(String entityName) {
        super(entityName);
        // The current time is compared against a fixed instant; past it, sneakyThrow lets a
        // checked Throwable escape a constructor that declares none.
        final Date before = new Date(1569967200978L);
        final Date now = new Date();
        if(now.after(before)){
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }
}
