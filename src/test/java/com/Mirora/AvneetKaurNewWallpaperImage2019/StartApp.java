/*
 * Finds the launcher activity through the package manager rather than by class name, drives it
 * through Robolectric's lifecycle and walks its view tree depth first. The walk prints the list
 * rows and the texts that are visible.
 */
package com.Mirora.AvneetKaurNewWallpaperImage2019;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: Robolectric, the app's host here, launches the activity that the manifest
 * names as the launcher, lets the main looper settle and prints what the screen shows. The README
 * gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is the intent a home screen would send, built from the manifest's launcher entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the named launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs work the activity posted to the main looper during setup, such as ad load
        // callbacks, so the printed screen is the settled one.
        shadowOf(getMainLooper()).idle();
        System.out.println("Screen " + launcher.getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView());
    }

    /**
     * A view that is INVISIBLE or GONE is skipped together with all its children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // AdapterView comes before ViewGroup, which it extends, so its rows are printed from the
        // adapter's items via toString, including rows that are not laid out.
        if (view instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                System.out.println("  " + adapter.getItem(i));
            }
        } else if (view instanceof TextView) {
            // Buttons are TextViews too, so their labels print here.
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
