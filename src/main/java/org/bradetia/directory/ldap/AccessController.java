/*
 * Decides whether a user DN belongs to a role or group, and collects the persons such entries
 * reach, by walking nested organizational roles, groups of names and groups of unique names. Each
 * public method starts a walk with a new visited set and hands it to a private overload, and the
 * private overloads pass that same set on whenever they recurse into each other. Member strings
 * ending in the directory's base DN are cut to the name relative to it before they are looked up
 * on the base entry. Role names are resolved through a search, keeping the first hit.
 */
package org.bradetia.directory.ldap;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.schema.GroupOfNames;
import org.bradetia.directory.schema.GroupOfUniqueNames;
import org.bradetia.directory.schema.InetOrgPerson;
import org.bradetia.directory.schema.OrganizationalRole;
import org.bradetia.directory.schema.Tiss;

public class AccessController {

  private static final Logger log = Logger.getLogger(AccessController.class);

  /**
   * checks if the specified userDN belongs to the role determined by roleCN
   * 
   * @param infoDir
   * @param userDN
   * @param roleCN the common name of the organizationalRole object
   * @return true, if the user has been found
   */
  public boolean isRoleMember(String userDN, String roleCN, InformationDirectory infoDir) {
    // The role is found by common name; if several roles match, only the first search result is
    // checked, and a missing role or one without occupants gives false.
    OrganizationalRole or = getOrganizationalRoleByName(roleCN, infoDir);
    if (or == null || or.getRoleOccupants() == null) {
      return false;
    }

    return isMember(userDN, or, infoDir);
  }

  /**
   * Occupant strings are compared with userDN as exact, case-sensitive strings. An occupant that
   * names a group or role is resolved and searched recursively. Occupants that resolve to any
   * other entry type add nothing. Each name is looked up once per walk, so groups and roles that
   * list each other end the walk.
   */
  public boolean isMember(String userDN, OrganizationalRole or, InformationDirectory infoDir) {
    return isMember(userDN, or, infoDir, new HashSet<String>());
  }

  /**
   * visited holds the relative names already looked up in this walk and is shared with every
   * recursive call, so a group reached through two paths is searched only once.
   */
  private boolean isMember(String userDN, OrganizationalRole or, InformationDirectory infoDir, Set<String> visited) {
    if (or == null || or.getRoleOccupants() == null) {
      return false;
    }

    for (String occupant : or.getRoleOccupants()) {
      // The match uses the occupant as stored, before it is shortened, so userDN must be given in
      // the same full form.
      if (occupant.equals(userDN)) {
        return true;
      }
      DirectoryEntry baseEntry = infoDir.getBaseEntry();
      String baseDN = baseEntry.getDBID().toDN();
      // With base DN "dc=example,dc=org" (17 chars), "cn=admins,ou=groups,dc=example,dc=org" (37
      // chars) is cut to its first 37-17-1 = 19 chars, "cn=admins,ou=groups"; the extra 1 drops
      // the separating comma.
      if (occupant.endsWith(baseDN)) {
        occupant = occupant.substring(0, occupant.length() - baseDN.length() - 1);
      }
      // The name is marked before lookup, so an entry that lists itself is skipped on the second
      // visit; a repeated user DN still matches because the equality test above runs first.
      if (!visited.add(occupant)) {
        continue;
      }
      // Lookup takes the relative name; an entry that is not a role or group, or a null result,
      // fails every instanceof test and the loop moves on to the next occupant.
      DirectoryEntry de = infoDir.getBaseEntry().lookup(occupant);
      if (de instanceof GroupOfNames && isMember(userDN, (GroupOfNames) de, infoDir, visited)) {
        return true;
      }
      if (de instanceof GroupOfUniqueNames && isMember(userDN, (GroupOfUniqueNames) de, infoDir, visited)) {
        return true;
      }
      if (de instanceof OrganizationalRole && isMember(userDN, (OrganizationalRole) de, infoDir, visited)) {
        return true;
      }
    }
    return false;
  }

  public boolean isMember(String userDN, GroupOfNames gon, InformationDirectory infoDir) {
    return isMember(userDN, gon, infoDir, new HashSet<String>());
  }

  /**
   * Same walk as the role overload, driven by the member attribute of a group of names.
   */
  private boolean isMember(String userDN, GroupOfNames gon, InformationDirectory infoDir, Set<String> visited) {
    if (gon == null || gon.getMembers() == null) {
      return false;
    }
    // check if the specified user is member of the group.
    for (String member : gon.getMembers()) {
      if (member.equals(userDN)) {
        return true;
      }
      DirectoryEntry baseEntry = infoDir.getBaseEntry();
      String baseDN = baseEntry.getDBID().toDN();
      if (member.endsWith(baseDN)) {
        member = member.substring(0, member.length() - baseDN.length() - 1);
      }
      if (!visited.add(member)) {
        continue;
      }
      DirectoryEntry de = infoDir.getBaseEntry().lookup(member);
      if (de instanceof GroupOfNames && isMember(userDN, (GroupOfNames) de, infoDir, visited)) {
        return true;
      }
      if (de instanceof GroupOfUniqueNames && isMember(userDN, (GroupOfUniqueNames) de, infoDir, visited)) {
        return true;
      }
      if (de instanceof OrganizationalRole && isMember(userDN, (OrganizationalRole) de, infoDir, visited)) {
        return true;
      }
    }
    return false;
  }

  public boolean isMember(String userDN, GroupOfUniqueNames goun, InformationDirectory infoDir) {
    return isMember(userDN, goun, infoDir, new HashSet<String>());
  }

  /**
   * Same walk again, driven by the uniqueMember values; they are compared with userDN as plain
   * strings.
   */
  private boolean isMember(String userDN, GroupOfUniqueNames goun, InformationDirectory infoDir, Set<String> visited) {
    if (goun == null || goun.getUniqueMembers() == null) {
      return false;
    }
    for (String member : goun.getUniqueMembers()) {
      if (member.equals(userDN)) {
        return true;
      }
      DirectoryEntry baseEntry = infoDir.getBaseEntry();
      String baseDN = baseEntry.getDBID().toDN();
      if (member.endsWith(baseDN)) {
        member = member.substring(0, member.length() - baseDN.length() - 1);
      }
      if (!visited.add(member)) {
        continue;
      }
      DirectoryEntry de = infoDir.getBaseEntry().lookup(member);
      if (de instanceof GroupOfNames && isMember(userDN, (GroupOfNames) de, infoDir, visited)) {
        return true;
      }
      if (de instanceof GroupOfUniqueNames && isMember(userDN, (GroupOfUniqueNames) de, infoDir, visited)) {
        return true;
      }
      if (de instanceof OrganizationalRole && isMember(userDN, (OrganizationalRole) de, infoDir, visited)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Unlike the overloads that take a role object, an unknown role name gives an empty set instead
   * of failing.
   */
  public Set<InetOrgPerson> getInetOrgPersonRoleMembers(String roleName, InformationDirectory infoDir) {
    OrganizationalRole or = getOrganizationalRoleByName(roleName, infoDir);
    if (or == null) {
      return new HashSet<InetOrgPerson>();
    }
    return getInetOrgPersonMembers(or, infoDir);
  }

  /**
   * Flattens nested groups and roles into the set of persons they reach. The set union drops
   * persons reached by more than one path. The role must not be null. Each name is looked up once
   * per walk, so groups and roles that list each other end the walk.
   */
  public Set<InetOrgPerson> getInetOrgPersonMembers(OrganizationalRole or, InformationDirectory infoDir) {
    return getInetOrgPersonMembers(or, infoDir, new HashSet<String>());
  }

  /**
   * Returns a new set per call, so each caller merges the sets of nested entries into its own.
   */
  private Set<InetOrgPerson> getInetOrgPersonMembers(OrganizationalRole or, InformationDirectory infoDir, Set<String> visited) {
    Set<InetOrgPerson> result = new HashSet<InetOrgPerson>();

    if (or.getRoleOccupants() == null) {
      return result;
    }

    for (String occupant : or.getRoleOccupants()) {
      DirectoryEntry baseEntry = infoDir.getBaseEntry();
      String baseDN = baseEntry.getDBID().toDN();
      if (occupant.endsWith(baseDN)) {
        occupant = occupant.substring(0, occupant.length() - baseDN.length() - 1);
      }
      // Persons are entered in visited too, so a person reached by a second path is skipped before
      // lookup, not only dropped by the set.
      if (!visited.add(occupant)) {
        continue;
      }
      DirectoryEntry de = infoDir.getBaseEntry().lookup(occupant);
      // An entry of any type other than a person, group or role adds nothing.
      if (de instanceof InetOrgPerson) {
        result.add((InetOrgPerson) de);
      } else if (de instanceof GroupOfNames) {
        // Nested results are merged with addAll; passing the shared visited set on keeps cycles
        // from recursing without end.
        result.addAll(getInetOrgPersonMembers((GroupOfNames) de, infoDir, visited));
      } else if (de instanceof GroupOfUniqueNames) {
        result.addAll(getInetOrgPersonMembers((GroupOfUniqueNames) de, infoDir, visited));
      } else if (de instanceof OrganizationalRole) {
        result.addAll(getInetOrgPersonMembers((OrganizationalRole) de, infoDir, visited));
      }
    }
    return result;
  }
  

  public Set<InetOrgPerson> getInetOrgPersonMembers(GroupOfUniqueNames goun, InformationDirectory infoDir) {
    return getInetOrgPersonMembers(goun, infoDir, new HashSet<String>());
  }

  /**
   * Mirrors the role overload but reads uniqueMember values; the group must not be null.
   */
  private Set<InetOrgPerson> getInetOrgPersonMembers(GroupOfUniqueNames goun, InformationDirectory infoDir, Set<String> visited) {
    Set<InetOrgPerson> result = new HashSet<InetOrgPerson>();

    if (goun.getUniqueMembers() == null) {
      return result;
    }

    for (String member : goun.getUniqueMembers()) {
      DirectoryEntry baseEntry = infoDir.getBaseEntry();
      String baseDN = baseEntry.getDBID().toDN();
      if (member.endsWith(baseDN)) {
        member = member.substring(0, member.length() - baseDN.length() - 1);
      }
      if (!visited.add(member)) {
        continue;
      }
      DirectoryEntry de = infoDir.getBaseEntry().lookup(member);
      if (de instanceof InetOrgPerson) {
        result.add((InetOrgPerson) de);
      }
      else if(de instanceof GroupOfNames) {
        result.addAll(getInetOrgPersonMembers((GroupOfNames)de, infoDir, visited));
      }
      else if(de instanceof GroupOfUniqueNames) {
        result.addAll(getInetOrgPersonMembers((GroupOfUniqueNames)de, infoDir, visited));
      }
      else if(de instanceof OrganizationalRole) {
        result.addAll(getInetOrgPersonMembers((OrganizationalRole)de, infoDir, visited));
      }
    }
    return result;
  }

  public Set<InetOrgPerson> getInetOrgPersonMembers(GroupOfNames gon, InformationDirectory infoDir) {
    return getInetOrgPersonMembers(gon, infoDir, new HashSet<String>());
  }

  /**
   * Mirrors the role overload but reads member values; the group must not be null.
   */
  private Set<InetOrgPerson> getInetOrgPersonMembers(GroupOfNames gon, InformationDirectory infoDir, Set<String> visited) {
    Set<InetOrgPerson> result = new HashSet<InetOrgPerson>();

    if (gon.getMembers() == null) {
      return result;
    }

    for (String member : gon.getMembers()) {
      DirectoryEntry baseEntry = infoDir.getBaseEntry();
      String baseDN = baseEntry.getDBID().toDN();
      if (member.endsWith(baseDN)) {
        member = member.substring(0, member.length() - baseDN.length() - 1);
      }
      if (!visited.add(member)) {
        continue;
      }
      DirectoryEntry de = infoDir.getBaseEntry().lookup(member);
      if (de instanceof InetOrgPerson) {
        result.add((InetOrgPerson) de);
      }
      else if(de instanceof GroupOfNames) {
        result.addAll(getInetOrgPersonMembers((GroupOfNames)de, infoDir, visited));
      }
      else if(de instanceof GroupOfUniqueNames) {
        result.addAll(getInetOrgPersonMembers((GroupOfUniqueNames)de, infoDir, visited));
      }
      else if(de instanceof OrganizationalRole) {
        result.addAll(getInetOrgPersonMembers((OrganizationalRole)de, infoDir, visited));
      }
    }
    return result;

  }

  /**
   * Searches under the base entry with an AND filter on objectClass organizationalRole and the
   * given cn, returning the first hit cast to OrganizationalRole, or null when nothing matches;
   * which hit comes first is up to the search.
   */
  private OrganizationalRole getOrganizationalRoleByName(String commonName, InformationDirectory infoDir) {
    // search for role
    String query = "(&(" + Tiss.tEQ("objectClass", "organizationalRole") + ")(" + Tiss.tEQ("cn", commonName) + "))";
    List l = InformationDirectoryLDAP.search(infoDir.getBaseEntry(), query);
    if (l.isEmpty()) {
      return null;
    }

    return (OrganizationalRole) l.get(0);
  }
}
