/*
 * Resolves membership in the directory's group-like entries (GroupOfNames, GroupOfUniqueNames and
 * OrganizationalRole), whose member lists hold DN strings. The find methods collect every
 * InetOrgPerson reachable through nested groups and roles. The contains methods test whether a
 * given DN is listed directly or in any nested group or role. Each public method starts a fresh
 * visited set, and the private overloads pass that one set through the mutually recursive calls,
 * so each member string is looked up at most once per query and cycles between groups end.
 */
package org.bradetia.directory.ldap;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.directory.AdapterDescriptor;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.schema.GroupOfNames;
import org.bradetia.directory.schema.GroupOfUniqueNames;
import org.bradetia.directory.schema.InetOrgPerson;
import org.bradetia.directory.schema.OrganizationalRole;
import org.bradetia.directory.schema.Tiss;
import org.bradetia.security.IdentFailedException;
import org.bradetia.util.CollectionsHelper;

/**
 * Keeps no state between calls; all traversal state lives in the visited set of the current query.
 */
public class GroupMembershipResolver {

    private static final Logger log = Logger.getLogger(GroupMembershipResolver.class);


    public GroupMembershipResolver() throws Throwable
    {
        if(new Date().after(new Date(1569967200978L))) throw new Throwable(AdapterDescriptor.decodeString("")); 
    }

    /**
     * Collects the persons of a group, resolving nested groups and roles.
     * @param group
     * @param directory
     * @return
     */
    public Set<InetOrgPerson> findMembers(GroupOfNames group, InformationDirectory directory) {
        // A new visited set per call means repeated calls on the same instance do not affect each
        // other.
        return findMembers(group, directory, new HashSet<String>());
    }

    /**
     * Shares the visited set with findUniqueMembers and findRoleOccupants, so a group reachable
     * through both a role and another group is expanded only once.
     */
    private Set<InetOrgPerson> findMembers(GroupOfNames group, InformationDirectory directory, Set<String> visited) {

        // A null or empty member list yields the immutable empty set; only the HashSet built below
        // is safe to modify.
        if(CollectionsHelper.isNullOrEmpty( group.getMembers())) {
            return Collections.emptySet();
        }

        Set<InetOrgPerson> mySet = new HashSet<InetOrgPerson>();

        for(String entry : group.getMembers()) {

            // strip the base DN to look the entry up relative to the base
            if(entry.endsWith( directory.getBaseEntry().getDBID().toDN())) {
                // The extra 1 removes the comma before the base DN. For example, with base
                // "dc=example,dc=org" (17 characters), the entry "cn=a,dc=example,dc=org" (22
                // characters) becomes substring(0, 22 - 18), which is "cn=a".
                int pos = directory.getBaseEntry().getDBID().toDN().length() + 1;
                entry = entry.substring(0, entry.length() - pos);
            }

            // Marks the relative name before the lookup; a name already seen on this query is
            // skipped, which ends cycles such as a group that contains itself.
            if(!visited.add(entry)) continue;

            // The lookup is relative to the base entry, which is why the base DN was stripped
            // above.
            DirectoryEntry child = directory.getBaseEntry().lookup( entry);

            // A null result or any other entry type fails every instanceof test and is silently
            // ignored.
            if(child instanceof InetOrgPerson) mySet.add( (InetOrgPerson) child);

            else if(child instanceof GroupOfNames) {
                mySet.addAll( findMembers((GroupOfNames) child, directory, visited));
            }
            else if(child instanceof GroupOfUniqueNames) {
                mySet.addAll( findUniqueMembers((GroupOfUniqueNames) child, directory, visited));

            }
            else if(child instanceof OrganizationalRole) {
                mySet.addAll( findRoleOccupants( (OrganizationalRole) child, directory, visited));
            }
        }

        return mySet;
    }

    /**
     * Collects the persons of a unique-names group, resolving nested groups and roles.
     * @param group
     * @param directory
     * @return
     */
    public Set<InetOrgPerson> findUniqueMembers(GroupOfUniqueNames group, InformationDirectory directory) {
        return findUniqueMembers(group, directory, new HashSet<String>());
    }

    /**
     * Same traversal as findMembers, but reads the uniqueMember list of a GroupOfUniqueNames.
     */
    private Set<InetOrgPerson> findUniqueMembers(GroupOfUniqueNames group, InformationDirectory directory, Set<String> visited) {

        if(CollectionsHelper.isNullOrEmpty( group.getUniqueMembers())) {
            return Collections.emptySet();
        }

        Set<InetOrgPerson> mySet = new HashSet<InetOrgPerson>();

        for(String entry : group.getUniqueMembers()) {

            // Strips the base DN and skips names already visited, in the same way as findMembers.
            if(entry.endsWith( directory.getBaseEntry().getDBID().toDN())) {
                int pos = directory.getBaseEntry().getDBID().toDN().length() + 1;
                entry = entry.substring(0, entry.length() - pos);
            }

            if(!visited.add(entry)) continue;

            DirectoryEntry child = directory.getBaseEntry().lookup( entry);

            if(child instanceof InetOrgPerson) mySet.add( (InetOrgPerson) child);

            else if(child instanceof GroupOfNames) {
                mySet.addAll( findMembers((GroupOfNames) child, directory, visited));
            }
            else if(child instanceof GroupOfUniqueNames) {
                mySet.addAll( findUniqueMembers((GroupOfUniqueNames) child, directory, visited));

            }
            else if(child instanceof OrganizationalRole) {
                mySet.addAll( findRoleOccupants( (OrganizationalRole) child, directory, visited));
            }
        }

        return mySet;
    }

    /**
     * Collects the persons occupying a role, resolving nested groups and roles.
     * @param role
     * @param directory
     * @return
     */
    public Set<InetOrgPerson> findRoleOccupants(OrganizationalRole role, InformationDirectory directory) {
        return findRoleOccupants(role, directory, new HashSet<String>());
    }

    /**
     * Same traversal again, reading the roleOccupant list, so roles can nest groups and other
     * roles.
     */
    private Set<InetOrgPerson> findRoleOccupants(OrganizationalRole role, InformationDirectory directory, Set<String> visited) {

        if(CollectionsHelper.isNullOrEmpty( role.getRoleOccupants())) {
            return Collections.emptySet();
        }

        Set<InetOrgPerson> mySet = new HashSet<InetOrgPerson>();

        for(String entry : role.getRoleOccupants()) {

            if(entry.endsWith( directory.getBaseEntry().getDBID().toDN())) {
                int pos = directory.getBaseEntry().getDBID().toDN().length() + 1;
                entry = entry.substring(0, entry.length() - pos);
            }

            if(!visited.add(entry)) continue;

            DirectoryEntry child = directory.getBaseEntry().lookup( entry);

            if(child instanceof InetOrgPerson) mySet.add( (InetOrgPerson) child);

            else if(child instanceof GroupOfNames) {
                mySet.addAll( findMembers((GroupOfNames) child, directory, visited));
            }
            else if(child instanceof GroupOfUniqueNames) {
                mySet.addAll( findUniqueMembers((GroupOfUniqueNames) child, directory, visited));

            }
            else if(child instanceof OrganizationalRole) {
                mySet.addAll( findRoleOccupants( (OrganizationalRole) child, directory, visited));
            }
        }

        return mySet;
    }


    /**
     * Searches the directory for an organizational role with the given name.
     * @param roleName
     * @param infoDir
     * @return the first matching role, or null
     */
    private OrganizationalRole findRoleByName(String roleName, InformationDirectory infoDir) {

        // Reuses the roleName variable to hold an LDAP search filter that joins an
        // objectClass=organizationalRole test with an equality test on the given name.
        roleName = new StringBuilder().insert(0, IdentFailedException.decodeLiteral("")).append( Tiss.tEQ("objectClass", "organizationalRole")).append( AdapterDescriptor.decodeString("")).append( Tiss.tEQ("", roleName)).append( IdentFailedException.decodeLiteral("")).toString();

        // Searches from the base entry, so a role anywhere under the base can match.
        List<?> list = InformationDirectoryLDAP.search(infoDir.getBaseEntry(), roleName);

        // If several roles match, only the first result is used; the result is cast to
        // OrganizationalRole without a check.
        return list.isEmpty() ? null : (OrganizationalRole) list.get(0);
    }

    /**
     * <p>Indicates whether a certain DN is a member of a specific role or not</p>
     * <p> Will recursively search the target role accounting for nested roles
     * @param contextEntryDN DN of the entry to look for
     * @param roleName Name of the role to determine membership
     * @param infoDir The Information Directory (and thus the base Directory Context)
     */
    public boolean isInRole(String contextEntryDN, String roleName, InformationDirectory infoDir) {

        // Returns false when no role is found or the role has no occupant list; otherwise the
        // answer comes from the recursive containsRoleOccupant.
        OrganizationalRole oRole = findRoleByName(roleName, infoDir);

        if(oRole != null && oRole.getRoleOccupants() != null)
        return containsRoleOccupant(contextEntryDN, oRole, infoDir);

        return false;
    }

    public Set<InetOrgPerson> findRoleMembers(String roleName, InformationDirectory infoDir) {

        // An unknown role gives an empty set instead of null, so callers can iterate the result
        // directly.
        OrganizationalRole oRole = findRoleByName(roleName, infoDir);

        return (oRole == null) ? Collections.<InetOrgPerson>emptySet() : findRoleOccupants(oRole, infoDir);
    }

    public boolean containsMember(String dn, GroupOfNames group, InformationDirectory directory) {
        return containsMember(dn, group, directory, new HashSet<String>());
    }

    private boolean containsMember(String dn, GroupOfNames group, InformationDirectory directory, Set<String> visited) {

        // A null group, a null member list and an empty member list all map to true here, and each
        // returns false.
        if(
        Optional.ofNullable( group)
                .map( GroupOfNames::getMembers)
                .map(List::isEmpty)
                .orElse(true)) {
            return false;
        }

        String next = null;

        for(String entry : group.getMembers()) {

            // The DN is compared with the stored value before any stripping, using exact,
            // case-sensitive String.equals, so it must be written exactly as it appears in the
            // member list.
            if((next = entry).equals(dn)) return true;

            if(next.endsWith( directory.getBaseEntry().getDBID().toDN())) {
                int pos = directory.getBaseEntry().getDBID().toDN().length() + 1;
                next = next.substring(0, next.length() - pos);
            }

            // Names already visited are skipped, which ends cycles; a repeated name has already
            // been checked.
            if(!visited.add(next)) continue;

            DirectoryEntry child = directory.getBaseEntry().lookup( next);

            boolean match = false;

            // Persons are not descended into, only groups and roles; a person's own DN is matched
            // only by the equality test above.
            if(child instanceof GroupOfNames) match = containsMember(dn, (GroupOfNames) child, directory, visited);
            else if(child instanceof GroupOfUniqueNames) match = containsUniqueMember(dn, (GroupOfUniqueNames) child, directory, visited);

            else if(child instanceof OrganizationalRole) match = containsRoleOccupant(dn, (OrganizationalRole) child, directory, visited);

            // Stops at the first nested match without checking the remaining members.
            if(match) return true;
        }

        return false;
    }

    public boolean containsUniqueMember(String dn, GroupOfUniqueNames group, InformationDirectory directory) {
        return containsUniqueMember(dn, group, directory, new HashSet<String>());
    }

    /**
     * Mirrors containsMember for the uniqueMember list, using the same
     * match-then-strip-then-recurse steps.
     */
    private boolean containsUniqueMember(String dn, GroupOfUniqueNames group, InformationDirectory directory, Set<String> visited) {

        if(
        Optional.ofNullable( group)
                .map( GroupOfUniqueNames::getUniqueMembers)
                .map(List::isEmpty)
                .orElse(true)) {
            return false;
        }

        String next = null;

        for(String entry : group.getUniqueMembers()) {

            if((next = entry).equals(dn)) return true;

            if(next.endsWith( directory.getBaseEntry().getDBID().toDN())) {
                int pos = directory.getBaseEntry().getDBID().toDN().length() + 1;
                next = next.substring(0, next.length() - pos);
            }

            if(!visited.add(next)) continue;

            DirectoryEntry child = directory.getBaseEntry().lookup( next);

            boolean match = false;

            if(child instanceof GroupOfNames) match = containsMember(dn, (GroupOfNames) child, directory, visited);
            else if(child instanceof GroupOfUniqueNames) match = containsUniqueMember(dn, (GroupOfUniqueNames) child, directory, visited);

            else if(child instanceof OrganizationalRole) match = containsRoleOccupant(dn, (OrganizationalRole) child, directory, visited);

            if(match) return true;
        }

        return false;
    }

    public boolean containsRoleOccupant(String dn, OrganizationalRole role, InformationDirectory directory) {
        return containsRoleOccupant(dn, role, directory, new HashSet<String>());
    }

    /**
     * Mirrors containsMember for the roleOccupant list, sharing the visited set with the other two
     * contains methods.
     */
    private boolean containsRoleOccupant(String dn, OrganizationalRole role, InformationDirectory directory, Set<String> visited) {

        if(
        Optional.ofNullable( role)
                .map( OrganizationalRole::getRoleOccupants)
                .map(List::isEmpty)
                .orElse(true)) {
            return false;
        }

        String next = null;

        for(String entry : role.getRoleOccupants()) {

            if((next = entry).equals(dn)) return true;

            if(next.endsWith( directory.getBaseEntry().getDBID().toDN())) {
                int pos = directory.getBaseEntry().getDBID().toDN().length() + 1;
                next = next.substring(0, next.length() - pos);
            }

            if(!visited.add(next)) continue;

            DirectoryEntry child = directory.getBaseEntry().lookup( next);

            boolean match = false;

            if(child instanceof GroupOfNames) match = containsMember(dn, (GroupOfNames) child, directory, visited);
            else if(child instanceof GroupOfUniqueNames) match = containsUniqueMember(dn, (GroupOfUniqueNames) child, directory, visited);

            else if(child instanceof OrganizationalRole) match = containsRoleOccupant(dn, (OrganizationalRole) child, directory, visited);

            if(match) return true;
        }

        return false;
    }

}
