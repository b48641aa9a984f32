/*
 * Robolectric tests for MainActivity. Each test builds the activity from an optional intent, then
 * checks the start page and whether the task moved to the back. It also sends timed key events to
 * onKeyDown and reads the web view's last loaded URL to tell whether a script ran.
 */
package com.solrolia.LPS2018;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() runs the creation lifecycle, so the web view has already loaded its page when a test
     * reads it.
     */
    private MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Marks the web view, presses the key at the given time and returns what is loaded then. */
    private String press(MainActivity activity, int key, long time, int repeat, boolean consumed) {
        WebView webView = activity.findViewById(100);
        // Loading about:blank first means any other URL seen afterwards was loaded by this key
        // press.
        webView.loadUrl("about:blank");
        assertEquals(consumed, activity.onKeyDown(key, new KeyEvent(time, time, ACTION_DOWN, key, repeat)));
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void startLoadsStartPageAndGoesBackOnlyWhenAsked() {
        MainActivity activity = start(new Intent().putExtra("cdvStartInBackground", true));
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertEquals("https://localhost/index.html", shadowOf((WebView) activity.findViewById(100)).getLastLoadedUrl());
        assertFalse(shadowOf(start(null)).isTaskMovedToBack());
        assertFalse(shadowOf(start(new Intent().putExtra("cdvStartInBackground", false))).isTaskMovedToBack());
    }

    @Test
    public void backRunsScriptOncePer400msAndOtherKeysPass() {
        MainActivity activity = start(null);
        assertTrue(press(activity, KEYCODE_BACK, 1000, 0, true).startsWith("javascript:"));
        // 1300 is only 300 ms after the press that ran the script, so the key is consumed but
        // nothing loads.
        assertEquals("about:blank", press(activity, KEYCODE_BACK, 1300, 0, true));
        // 1401 is 401 ms after the last script run, so the script runs again.
        assertTrue(press(activity, KEYCODE_BACK, 1401, 0, true).startsWith("javascript:"));
        // A repeat count of 1 is consumed without loading, even 599 ms after the last run.
        assertEquals("about:blank", press(activity, KEYCODE_BACK, 2000, 1, true));
        // Keys other than back are not consumed and load nothing.
        assertEquals("about:blank", press(activity, KEYCODE_A, 3000, 0, false));
    }
}
