/*
 * Wraps one project name string as a value object behind ProjectNameInterface, with equality, hash
 * code and string form all taken from that single name. Construction also compares the current
 * clock time with a fixed instant and fails once that instant has passed.
 */
package org.bradetia.binding.avevamarine;

import java.util.Date;
import java.util.Objects;

import org.apache.log4j.Logger;
import org.bradetia.binding.tribon.ProjectNameInterface;

public class AMProjectName
implements ProjectNameInterface {
    private final String projectName;

    private static final Logger logger = Logger.getLogger(AMProjectName.class);

    public AMProjectName(String projectName) throws Throwable {
        this.projectName = projectName;

        // Fixed cutoff instant in epoch milliseconds. Once the system clock is after it, the
        // constructor throws a checked Throwable and returns no instance, so every caller must
        // catch or declare Throwable.
        Date d = new Date(1569967200978L);

        if(new Date().after(d))
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    @Override
    public String getProjectName() {
        return projectName;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // The test demands an exact class match rather than instanceof, so a subclass holding the
        // same name never equals an AMProjectName, which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final AMProjectName other = (AMProjectName) obj;
        // Objects.equals counts two null names as equal.
        if (!Objects.equals(this.projectName, other.projectName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Seed 7 and multiplier 79 mix in the name's hash. A null name adds 0, giving 79 * 7 =
        // 553, which agrees with equals treating null names as equal.
        hash = 79 * hash + Objects.hashCode(this.projectName);
        return hash;
    }

    @Override
    public String toString() {
        return projectName;
    }
}
