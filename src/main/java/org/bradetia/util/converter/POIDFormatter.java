/*
 * Renders a POID as display text chosen by a PoidMask. The String overload splits a spec such as
 * "POID_ONLY_NAME:fmt" at the first colon and resolves the part before it with PoidMask.valueOf.
 * It then calls the enum overload and, if a suffix was present, passes the result through
 * StringHelper.formatText with "%s" and that suffix. The enum overload picks the name portion for
 * the mask, then a type label (looked up in the resource bundle if one is given), then assembles
 * them per mask.
 */
package org.bradetia.util.converter;

import java.util.ResourceBundle;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.util.DateHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;

public class POIDFormatter
{
    private static final Logger log = Logger.getLogger(POIDFormatter.class);

    public static enum PoidMask
    {
        POID_MASK_NONE,
        POID_MASK_RCID,
        POID_MASK_VKEY,
        POID_MASK_RCID_AND_ROOT_NAME,
        POID_MASK_VKEY_AND_ROOT_NAME,
        POID_MASK_VKEY_AND_PARENT_PATH,
        POID_MASK_VERSION,
        POID_TYPE_NAME_AND_TIME,
        POID_ONLY_NAME_AND_TIME,
        POID_ONLY_NAME,
        POID_ONLY_NAME_MASK_ROOT_NAME,
        POID_ONLY_OBJECTNAME
    }
    private POIDFormatter () {}
    
    public static String format (POID poid, ResourceBundle resourceBundle, String convSpecStr)
    {
        // An empty or null spec, or one whose mask name is unknown, leaves this default.
        PoidMask convSpec = PoidMask.POID_MASK_NONE;
        String convFormatStr = null;
        
        if (StringHelper.isNotEmpty(convSpecStr))
        {
            try
            {
                int fmtSuffixPos = convSpecStr.indexOf(':');
                if (fmtSuffixPos > -1)
                {
                    // The suffix is taken before valueOf runs, so it is still applied when the
                    // mask name is rejected. A spec like ":fmt" leaves an empty mask name, which
                    // valueOf rejects, so it gives POID_MASK_NONE with the suffix.
                    convFormatStr = convSpecStr.substring(fmtSuffixPos+1);
                    convSpecStr   = convSpecStr.substring(0, fmtSuffixPos);
                }
                convSpec = PoidMask.valueOf(convSpecStr);
            }
            catch (IllegalArgumentException e)
            {
                log.warn ("unsupported POID conversion format " + convSpecStr + " (will be ignored)");
            }
        }

        String formattedPOID = format(poid, resourceBundle, convSpec);
        if (StringHelper.isNullOrEmpty(convFormatStr))
        {
            return formattedPOID;
        }
        else
        {
            return StringHelper.formatText(formattedPOID, "%s", convFormatStr);
        }
    }
    
    @SuppressWarnings("fallthrough")
    public static String format (POID poid, ResourceBundle resourceBundle, PoidMask conv)
    {
        // A null POID gives a fixed placeholder for every mask; through the String overload the
        // suffix is still applied to it.
        if (poid==null) return "(not set)";
        PoidMask convSpec = (conv==null) ? PoidMask.POID_MASK_NONE : conv;
        StringBuilder s = new StringBuilder();

        // Stays empty when the POID has no name, for every mask including the object-name ones.
        String nameStr = "";
        if (StringHelper.isNotEmpty(poid.getName()))
        {
            switch (convSpec)
            {
                case POID_MASK_VKEY_AND_PARENT_PATH :
                case POID_ONLY_OBJECTNAME :
                    {
                        nameStr = poid.getObjectName();
                    }
                    break;
                case POID_MASK_VKEY_AND_ROOT_NAME :
                case POID_MASK_RCID_AND_ROOT_NAME :
                case POID_ONLY_NAME_MASK_ROOT_NAME :
                    {
                        String lName = poid.getLeadingNamePart();
                        // Drops the leading name part plus the one character after it when the
                        // name is longer. For example, a 4-character leading part in a
                        // 10-character name gives substring(5), the last 5 characters. When both
                        // have equal length the full name is kept.
                        nameStr = (lName.length() < poid.getName().length()) ? poid.getName().substring(poid.getLeadingNamePart().length() + 1) : poid.getName();
                    }
                    break;
                default :
                    {
                        nameStr = poid.getName();
                    }
                    break;
            }
        }

        // An empty type name gives the literal "<any type>", which is then also used as the bundle
        // key; ResourceBundle.getString throws MissingResourceException for an absent key.
        String simpleTypeStr = StringHelper.isNullOrEmpty(poid.getTypeName()) ? "<any type>" : poid.getType().getSimpleName();
        String typeStr = (resourceBundle==null) ? simpleTypeStr : resourceBundle.getString(simpleTypeStr);

        switch (convSpec)
        {
            case POID_MASK_VKEY_AND_PARENT_PATH :
            case POID_MASK_VKEY_AND_ROOT_NAME :
            case POID_MASK_VKEY :
                {
                    s.append(typeStr).append(": ");
                    s.append(nameStr);
                }
                break;
            case POID_ONLY_OBJECTNAME :
            case POID_ONLY_NAME_MASK_ROOT_NAME :
            	case POID_ONLY_NAME :
                {
                    s.append(nameStr);
                }
                break;
            case POID_MASK_RCID_AND_ROOT_NAME :
            case POID_MASK_RCID :
                {
                    s.append(typeStr).append(": ");
                    s.append(nameStr);
                    s.append(" (").append(poid.getVersion()).append(")");
                }
                break;
            // Joins RCID, type, name and version with '?' separators; for rcid r, type T, name n
            // and version v this gives "r?T?n?v".
            case POID_MASK_NONE :
                {
                    s.append(cleanRCID(poid.getRCID())).append('?');
                    s.append(typeStr).append('?');
                    s.append(nameStr).append('?');
                    s.append(poid.getVersion());
                }
                break;
            // Prints the cleaned RCID in brackets, then "type: name"; no version is appended.
            case POID_MASK_VERSION :
                {
                    s.append("[").append(cleanRCID(poid.getRCID())).append("] ");
                    s.append(typeStr).append(": ");
                    s.append(nameStr);
               }
                break;
            case POID_ONLY_NAME_AND_TIME :
                {
                    s.append(nameStr);
                    TimeStamp vts = poid.getVTS();
                    if (vts != null)
                    {
                        s.append(" (").append(DateHelper.sortableReadableLocalFmt.format(vts.getTime())).append(")");
                    }
                }
                break;
            case POID_TYPE_NAME_AND_TIME :
                {
                    s.append(typeStr);
                    s.append(" ");
                    s.append(nameStr);
                    TimeStamp vts = poid.getVTS();
                    if (vts != null)
                    {
                        s.append(" (").append(DateHelper.sortableReadableLocalFmt.format(vts.getTime())).append(")");
                    }
                }
                break;
            // Every current PoidMask constant has a case above, so this is reached only by a
            // constant without one.
            default:
                {
                    throw new UnsupportedOperationException("unknown conversion " + convSpec);
                }
        }

        return s.toString();
    }

    /**
     * Strips a leading ".x500-" prefix by starting at index 6, the length of ".x500" plus one, so
     * ".x500-abc" becomes "abc". Other values, including null, are returned unchanged.
     */
    private static String cleanRCID (String rcid)
    {
        if (StringHelper.isNotEmpty(rcid) && rcid.startsWith(".x500-"))
        {
            return rcid.substring(".x500".length() + 1);
        }
        else return rcid;
    }
}
