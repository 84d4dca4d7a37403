package com.selviro.jpheadphones.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps track of the screens created so far. Only weak references are held, so a destroyed
 * activity is not kept alive; cleared entries are dropped on the next add.
 */
public class ActivityCollectorUtils {

    private static final List<WeakReference<Activity>> sActivities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        Iterator<WeakReference<Activity>> iterator = sActivities.iterator();
        while (iterator.hasNext()) {
            Activity held = iterator.next().get();
            if (held == null || held.isFinishing() || held == activity) {
                iterator.remove();
            }
        }
        sActivities.add(new WeakReference<>(activity));
    }
}
