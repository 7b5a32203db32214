/*
 * Robolectric tests of the start-up screen. On a first launch it prepares the data, shows a toast,
 * stores version "200", finishes and starts the reading screen, whose first page opens at "1/40".
 * On a later launch it goes straight to the reading screen. The static helpers are shared with the
 * other screen tests: one opens the reading screen as a first launch does, one finds a page's text
 * view, and one turns System.exit into an exception the test can catch.
 */
package uyg.hzmuhammed.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The app launched as a user launches it; also the README's Start command. */
@RunWith(RobolectricTestRunner.class)
public class AcilisTest {

    static final String VERSION_KEY = "uyg.hadisiseriffree.com.Version";

    @Before
    public void runTasksInline() {
        // Runs every AsyncTask on the calling thread, so the data is ready when setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void firstLaunchPreparesTheDataAndOpensTheReadingScreen() {
        Acilis acilis = Robolectric.buildActivity(Acilis.class).setup().get();

        assertEquals("Bilgilerin Hazırlanma İşlemi Sona Erdi...", ShadowToast.getTextOfLatestToast());
        assertEquals("200", acilis.getSharedPreferences(VERSION_KEY, 0).getString(VERSION_KEY, null));
        assertTrue(acilis.isFinishing());
        Intent next = shadowOf(acilis).getNextStartedActivity();
        assertEquals(Salavatoku.class.getName(), next.getComponent().getClassName());

        Salavatoku screen = Robolectric.buildActivity(Salavatoku.class, next).setup().get();
        String page = page(screen, 0).getText().toString();
        System.out.println(Salavatoku.hadisTitleView.getText() + "   " + Salavatoku.hadisCountView.getText() + page);
        assertEquals("1/40", Salavatoku.hadisCountView.getText().toString());
        assertTrue(page.startsWith("\nÇocukluk dönemi"));
    }

    @Test
    public void laterLaunchOpensTheReadingScreenAtOnce() {
        // Built without setup only to reach the preferences; the stored version marks the data as
        // prepared.
        Acilis acilis = Robolectric.buildActivity(Acilis.class).get();
        acilis.getSharedPreferences(VERSION_KEY, 0).edit().putString(VERSION_KEY, "200").commit();
        Robolectric.buildActivity(Acilis.class).setup();

        assertEquals(null, ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(acilis.getApplication()).getNextStartedActivity();
        assertEquals(Salavatoku.class.getName(), next.getComponent().getClassName());
    }

    /** Launches the app for the first time and returns the reading screen it opens. */
    static ActivityController<Salavatoku> openReadingScreen() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Acilis acilis = Robolectric.buildActivity(Acilis.class).setup().get();
        return Robolectric.buildActivity(Salavatoku.class, shadowOf(acilis).getNextStartedActivity()).setup();
    }

    /** The text view of page {@code index}, as the pager's adapter made it. */
    static TextView page(Salavatoku screen, int index) {
        // FragmentPagerAdapter tags each page fragment "android:switcher:" plus the pager id and
        // index, so only pages the pager has already created are found.
        return (TextView) screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + index).getView().findViewById(R.id.txt_hadis);
    }

    /** Runs {@code action} and expects the app to end through System.exit, which is refused. */
    static void assertExits(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, so putting the old manager back still works, while
        // checkExit turns System.exit into an exception.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // Runs posted main-thread work, since the exit may come from a queued step rather than
            // from the action itself.
            shadowOf(Looper.getMainLooper()).idle();
            // Reached only when no exit was attempted.
            fail("the app did not end");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }
    }
}
