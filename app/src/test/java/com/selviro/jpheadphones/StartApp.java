/*
 * Resolves the app's launcher activity through the package manager, starts it with Robolectric on
 * the fresh install the test base prepares, and prints the application class, the screen's class
 * and a walk of its visible views. The walk prints text views with text, and other views that have
 * an id and can be tapped, are images or are compound buttons.
 */
package com.selviro.jpheadphones;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app as its host does: the MyApp application, then the manifest's MAIN/LAUNCHER activity, and prints
 * what the first screen shows. Run it with the README's start command; it is not one of the tests.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // Limiting the intent to the app's own package makes the resolution pick this manifest's
        // MAIN/LAUNCHER entry.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        // The intent is made explicit with the resolved class, so the activity gets the same
        // intent a launcher would send.
        launcher.setClassName(app, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // Drains posted main-looper work, so views filled in by posted callbacks show in the
        // printout.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), activity, "  ");
    }

    private static void print(View view, Activity activity, String indent) {
        // Returning here skips the view and its whole subtree, since the recursion below is never
        // reached.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without an id gets an empty string, which both print branches use to leave the id
        // out.
        String id = view.getId() == View.NO_ID ? "" : activity.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "text \"" + ((TextView) view).getText() + "\"" + (id.isEmpty() ? "" : " (" + id + ")")
                    + (view.isClickable() ? " [control]" : ""));
        } else if (!id.isEmpty() && (view.isClickable() || view instanceof ImageView || view instanceof CompoundButton)) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + (view.isClickable() ? " [control]" : "")
                    + (view.isSelected() ? " selected" : ""));
        }
        // Children are printed at the parent's indent, so the output is flat, not nested.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), activity, indent);
            }
        }
    }
}
