/*
 * Starts TestBackend, then drives the launcher MainActivityy through its lifecycle while advancing
 * the main looper's clock in two steps. After each step it prints the visible texts and image ids.
 * It then goes through the activities the splash started until it finds MainServices, builds and
 * prints it, and fails if the splash never started MainServices.
 */
package com.prisalia.xcelenciasmain;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The README's start command (mvn -B test -Dtest=AppStart): runs the launcher MainActivityy in Robolectric with the
 * backend replacement running, and prints what the splash and then the main menu show.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestBackend.start();
        // Only create and start are run here, so the first print shows the layout before
        // postCreate, resume and visible.
        ActivityController<MainActivityy> controller = Robolectric.buildActivity(MainActivityy.class).create().start();
        MainActivityy splash = controller.get();
        print("Splash", splash);
        controller.postCreate(null).resume().visible();
        // idleFor moves the paused main looper's clock 6000 ms forward and runs every posted task
        // that falls due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        print("Splash, service icons", splash);
        // A further 2500 ms brings the total to 8500 ms, by which time the splash must have
        // started the main menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // Reads the started intents one at a time until none are left, skipping any that do not
        // target MainServices.
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(MainServices.class.getName())) {
                print("Main menu", Robolectric.buildActivity(MainServices.class, i).setup().get());
                return;
            }
        }
        throw new AssertionError("the splash did not open the main menu");
    }

    private static void print(String title, Activity a) {
        System.out.println("== " + title + " (" + a.getClass().getSimpleName() + ")");
        walk(a.getWindow().getDecorView(), a);
    }

    private static void walk(View v, Activity a) {
        // A view that is not VISIBLE is skipped along with all of its children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  text:  " + ((TextView) v).getText());
        } else if (v instanceof ImageView && v.getId() != View.NO_ID) {
            System.out.println("  image: " + a.getResources().getResourceEntryName(v.getId()));
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), a);
    }
}
