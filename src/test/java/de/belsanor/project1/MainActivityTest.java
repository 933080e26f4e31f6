/*
 * Drives the touch-counting activity through Robolectric and checks which image, text and button
 * visibility each sequence of touch events leaves on screen. JUnit builds a new instance for each
 * test, so every test starts from a freshly launched activity whose state no other test has
 * changed.
 */
package de.belsanor.project1;

import static android.view.MotionEvent.*;
import static android.view.View.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The launch intent is resolved from the package manager, so the first test also confirms that
     * the launcher entry points at this activity.
     */
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage("de.belsanor.project1");
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

    void touch(int... actions) {
        // Each event has zero times, coordinates and meta state; only the action differs.
        for (int action : actions) activity.vimage.dispatchTouchEvent(obtain(0, 0, action, 0, 0, 0));
    }

    /**
     * Both buttons are expected to share one visibility, so a single value checks them together.
     */
    void assertScreen(int pic, String text, int buttons) {
        assertEquals(pic, shadowOf(activity.vimage.getDrawable()).getCreatedFromResId());
        assertEquals(text, activity.text.getText().toString());
        assertEquals(buttons, activity.shareButton.getVisibility());
        assertEquals(buttons, activity.restartButton.getVisibility());
    }

    @Test
    public void launchShowsFirstScreenFullscreen() {
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(5894, activity.getWindow().getDecorView().getSystemUiVisibility());
        assertScreen(R.mipmap.affe1, "Touch me!", INVISIBLE);
    }

    @Test
    public void pressShowsAffe2ReleaseCountsMoveAndUnknownPicDoNothing() {
        touch(ACTION_DOWN);
        // Called while the second image shows, and the assertion below proves that changePic(0)
        // leaves it in place.
        activity.changePic(0);
        assertScreen(R.mipmap.affe2, "Touch me!", INVISIBLE);
        // Only the release counts; the move that follows leaves the count at 1.
        touch(ACTION_UP, ACTION_MOVE);
        assertScreen(R.mipmap.affe1, "You touched 1 times.", INVISIBLE);
        touch(ACTION_DOWN, ACTION_UP);
        assertScreen(R.mipmap.affe1, "You touched 2 times.", INVISIBLE);
    }

    @Test
    public void touchAfterHundredReleasesEndsAndRestartBeginsAgain() {
        for (int i = 0; i < 100; i++) touch(ACTION_DOWN, ACTION_UP);
        assertScreen(R.mipmap.affe1, "You touched 100 times.", INVISIBLE);
        // Once 100 releases are counted, the move changes nothing and the next release switches to
        // the end screen with both buttons visible.
        touch(ACTION_MOVE, ACTION_UP);
        assertScreen(R.mipmap.affe3, "You raped the monkey!", VISIBLE);
        activity.restartButton.performClick();
        assertScreen(R.mipmap.affe1, "Touch me!", INVISIBLE);
        // The restart button resets the count, so the first release counts as 1 again.
        touch(ACTION_UP);
        assertScreen(R.mipmap.affe1, "You touched 1 times.", INVISIBLE);
    }

    @Test
    public void shareStartsChooserForTextIntent() {
        activity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Title, action, type, subject and text are joined with spaces so that one comparison
        // checks them all.
        assertEquals("Share via " + Intent.ACTION_SEND + " text/plain Monkey: Wanna touch this monkey? https://app.example/monkey",
                chooser.getStringExtra(Intent.EXTRA_TITLE) + " " + send.getAction() + " " + send.getType() + " "
                        + send.getStringExtra(Intent.EXTRA_SUBJECT) + " " + send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
