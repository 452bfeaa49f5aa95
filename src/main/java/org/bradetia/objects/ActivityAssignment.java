/*
 * Pairs each activity with an activity type and records the process taken from the activity's
 * first parent. crossProduct calls the constructor once per pair, so every pair repeats the parent
 * lookup and the time check, and one failure ends the whole product. decodeString is a static
 * helper that no other member here calls.
 */
package org.bradetia.objects;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.bradetia.binding.erm.Activity;
import org.bradetia.binding.erm.ActivityType;

/**
 * Pairs an activity with an activity type and the process the activity belongs to.
 */
public class ActivityAssignment {

    org.bradetia.binding.erm.Process process;
    ActivityType activityType;
    Activity activity;

    public org.bradetia.binding.erm.Process getProcess() {
        return process;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setProcess(org.bradetia.binding.erm.Process process) {
        this.process = process;
    }

    /**
     * Results come grouped by activity: two activities and three types give six assignments, and
     * the first three share the first activity. An empty list on either side gives an empty
     * result.
     */
    public static List<ActivityAssignment> crossProduct(List<Activity> activities, List<ActivityType> activityTypes){
        List<ActivityAssignment> collector = new ArrayList<ActivityAssignment>();
        for(Activity activity:activities){
            Iterator iterator = activityTypes.iterator();
            while(iterator.hasNext()){
                ActivityType actype = (ActivityType) iterator.next();
                ActivityAssignment activityAssignment = new ActivityAssignment(activity,actype);
                collector.add(activityAssignment);
            }
        }
        return collector;
    }

    public ActivityType getActivityType() {
        return activityType;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setActivityType(ActivityType activityType) {
        this.activityType = activityType;
    }

    public ActivityAssignment(Activity activity, ActivityType activityType) {
        try {
            this.activity = activity;
            this.activityType = activityType;
            // Each activity needs at least one parent, and that first parent must be a Process;
            // otherwise the catch below rethrows the failure unchanged.
            this.process = (org.bradetia.binding.erm.Process) activity.getParents().get(0);
            Date end = new Date(1585778400457L);
            Date now = new Date();
            // Construction fails whatever the arguments once the clock passes the fixed instant
            // above.
            if(now.after(end)){
                throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
            }
        } catch (Throwable undeclared) {
            // Catching Throwable lets the checked Throwable leave a constructor that declares no
            // exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Rethrows a throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original object is thrown as is; the return type only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    public static String decodeString(Object decodeString){
        int j = (5<<3)^(3^5);
        char ac[] = new char[((String)(decodeString)).length()];
        int i = ((String)(decodeString)).length();
        j = (3<<1)^((2^5)<<4);
        // characters are XORed from the end, alternating between two keys
        for(--i; i >= 0;){
            ac[i] = (char)(((String)(decodeString)).charAt(i) ^ (3^5)<<4^(2^5));
            if (--i < 0)
                break;
            ac[i] = (char)(((String)(decodeString)).charAt(i) ^ j);
            --i;
        }
        return new String(ac);
    }
}
