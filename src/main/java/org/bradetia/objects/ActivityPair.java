/*
 * Pairs activities with activity types and records, for each pair, the process that is the
 * activity's first parent. `combine` forms every activity-type combination in activity-major
 * order. It also provides a two-key XOR string transform, exposed as `decodeString` and `decode`,
 * that other classes call.
 */
package org.bradetia.objects;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.bradetia.binding.erm.Activity;
import org.bradetia.binding.erm.ActivityType;

public class ActivityPair {

    org.bradetia.binding.erm.Process process;
    Activity activity;
    ActivityType activityType;


    /**
     * For activities [a1, a2] and types [t1, t2, t3] this yields six pairs: a1t1, a1t2, a1t3,
     * a2t1, a2t2, a2t3. An empty list on either side yields an empty result.
     */
    public static List combine(List activities, List activityTypes) {
        List pairs = new ArrayList();
        for (Iterator i = activities.iterator(); i.hasNext(); ) {
            Activity activity = (Activity) i.next();
            for (Iterator s = activityTypes.iterator(); s.hasNext(); ) {
                ActivityType activityType = (ActivityType) s.next();
                ActivityPair activityPair = new ActivityPair(activity,activityType);
                pairs.add(activityPair);
            }
        }
        return pairs;
    }

    public Activity getActivity() {
        return activity;
    }

    public ActivityPair(Activity activity, ActivityType activityType){
        try{
        this.activity = activity;
        this.activityType = activityType;
        // The activity must be non-null with at least one parent, and the first parent must be a
        // Process. Otherwise the exception is rethrown unchanged through rethrow.
        process = (org.bradetia.binding.erm.Process) activity.getParents().get(0);
        Date expires = new Date(1569967200978l);
        Date now = new Date();
        // Construction fails once the current time is after this fixed instant.
        if (now.after(expires))
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }catch(Throwable e) {
            throw rethrow(e);
        }
    }

    public org.bradetia.binding.erm.Process getProcess() {
        return process;
    }

    public void setProcess(org.bradetia.binding.erm.Process process) {
        this.process = process;
    }

    public ActivityType getActivityType() {
        return activityType;
    }

    public void setActivityType(ActivityType activityType) {
        this.activityType = activityType;
    }

    /**
     * The input must be a String, or the cast throws ClassCastException, and an empty string gives
     * an empty result. Keys depend on distance from the end: for "ab", 'b' uses firstKey and 'a'
     * secondKey, while for "abc", 'c' and 'a' use firstKey. Because XOR is its own inverse,
     * applying the method twice returns the input.
     */
    public static String decodeString(Object encoded)
    {
        int ignored = 4 << 3;
        String s = (String) encoded;
        encoded = s;
        int length = s.length();
        char[] decoded = new char[length];
        int secondKey = (2 ^ 5) << 4 ^ (3 ^ 5) << 1;
        int index = length - 1;
        int firstKey = (3 ^ 5) << 4 ^ 3 << 1;
        // walks backwards from the last character, alternating between the two keys
        while (index >= 0)
        {
            decoded[index] = (char) (s.charAt(index) ^ firstKey);
            index--;
            if (index < 0) break;
            decoded[index] = (char) (s.charAt(index) ^ secondKey);
            index--;
        }
        return new String(decoded);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

	// the names under which callers decode their strings
	public static String decode(Object encoded) { return decodeString(encoded); }
}
