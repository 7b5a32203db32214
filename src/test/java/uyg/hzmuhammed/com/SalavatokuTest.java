/*
 * Robolectric tests of the reading screen, each starting from a first launch through
 * AcilisTest.openReadingScreen. They check the 40 pages, the counter and the saved page, paging
 * with the volume keys, the jump dialog's range checks, the contents menu, sharing, the store
 * links, the theme choice and the three ways the screen ends the app. Page state lives in static
 * fields of Salavatoku, so each test reads the counter and pager through them after opening.
 */
package uyg.hzmuhammed.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uyg.hzmuhammed.com.AcilisTest.assertExits;
import static uyg.hzmuhammed.com.AcilisTest.page;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.ContentItem;
import unnamed.JumpDialog;
import uyg.hadisiseriffree.page.UnderlinePageIndicator;

/** The reading screen, opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class SalavatokuTest {

    private Salavatoku screen;
    private ViewPager pager;

    private void open() {
        screen = AcilisTest.openReadingScreen().get();
        // Salavatoku holds the pager statically, so it belongs to the latest screen built.
        pager = Salavatoku.getPager();
    }

    private static SharedPreferences prefs() {
        // The same preference file PageSelectedListener writes the page index to.
        return RuntimeEnvironment.getApplication().getSharedPreferences("uyg.hadisiseriffree.com.Genel", 0);
    }

    private static String counter() {
        return Salavatoku.hadisCountView.getText().toString();
    }

    @Test
    public void readingScreenShowsTheRowsInOrderAndOpensAtTheSavedPage() {
        open();
        assertEquals(40, pager.getAdapter().getCount());
        // The header progress view is gone once the rows have loaded.
        assertEquals(View.GONE, screen.findViewById(R.id.header_prog).getVisibility());
        assertEquals("Çocukluk Dönemi", Salavatoku.hadisTitleView.getText().toString());
        assertEquals("1/40", counter());
        assertEquals("\n" + Salavatoku.hadisPages.get(0).detail, page(screen, 0).getText().toString());
        // 18 is the text size when nothing is stored.
        assertEquals(18f, page(screen, 0).getTextSize(), 0f);
        assertTrue(Salavatoku.hadisPages.get(39).detail.startsWith("Bölüm 40:"));

        // With index 7 saved before a new screen is built, that screen opens at the page, shown as
        // "8/40".
        prefs().edit().putInt("sayfano", 7).commit();
        Robolectric.buildActivity(Salavatoku.class).setup();
        assertEquals(7, Salavatoku.getPager().getCurrentItem());
        assertEquals("8/40", counter());
    }

    @Test
    public void recreatedScreenStillShowsThePageTexts() {
        ActivityController<Salavatoku> controller = AcilisTest.openReadingScreen();
        // Recreation rebuilds the page fragments, which must still get their texts.
        controller.recreate();
        assertEquals("\n" + Salavatoku.hadisPages.get(0).detail, page(controller.get(), 0).getText().toString());
    }

    @Test
    public void pageChangeMovesTheCounterSavesThePageAndFadesTheIndicator() {
        open();
        pager.setCurrentItem(5);
        assertEquals("6/40", counter());
        // The index is stored 0-based, while the counter shows 6.
        assertEquals(5, prefs().getInt("sayfano", -1));

        UnderlinePageIndicator indicator = Salavatoku.getPageIndicator(screen);
        assertEquals(255, UnderlinePageIndicator.getPaint(indicator).getAlpha());
        // One second is well past the 300 ms delay and the fade steps, so the bar is fully
        // transparent by then.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, UnderlinePageIndicator.getPaint(indicator).getAlpha());
    }

    @Test
    public void volumeKeysTurnPagesWithoutGoingBelowTheFirst() {
        open();
        // Volume down on the first page is consumed but leaves the pager at index 0.
        assertTrue(screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertEquals(0, pager.getCurrentItem());
        // Volume up moves one page forward.
        assertTrue(screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(1, pager.getCurrentItem());
    }

    private JumpDialog openJumpDialog() {
        shadowOf(screen).clickMenuItem(R.id.menu_atla);
        return (JumpDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(JumpDialog dialog, String typed, int button) {
        ((EditText) dialog.findViewById(R.id.page_field)).setText(typed);
        // Taps after typing, then idles the main looper so toasts and posted work happen before
        // the checks.
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void jumpDialogGoesToTheTypedPageAndRefusesPagesOutOfRange() {
        open();
        JumpDialog dialog = openJumpDialog();
        // A non-number and 0 both give the zero message; 41 is one past the 40 pages.
        String[][] refused = { { "abc", "Sayfa No Sıfır Olamaz!" }, { "0", "Sayfa No Sıfır Olamaz!" },
                { "41", "Sayfa No 40 Numarasından Büyük Olamaz!" } };
        for (String[] entry : refused) {
            press(dialog, entry[0], R.id.jumpButton);
            assertEquals(entry[1], ShadowToast.getTextOfLatestToast());
            // A refused entry leaves the dialog open for another try.
            assertTrue(dialog.isShowing());
        }
        press(dialog, "12", R.id.jumpButton);
        assertFalse(dialog.isShowing());
        // The typed number is 1-based, so 12 lands on index 11.
        assertEquals(11, pager.getCurrentItem());

        // The same number again, after the page moved on, still goes there.
        pager.setCurrentItem(0);
        JumpDialog second = openJumpDialog();
        // Each menu tap builds a fresh dialog.
        assertNotSame(dialog, second);
        press(second, "12", R.id.jumpButton);
        assertEquals(11, pager.getCurrentItem());

        // Cancel closes the dialog without moving the pager.
        press(openJumpDialog(), "3", R.id.jumpCancel);
        assertEquals(11, pager.getCurrentItem());
    }

    @Test
    public void contentsItemOpensItsPage() {
        open();
        shadowOf(screen).clickMenuItem(R.id.menu_sayfa5);
        // The fifth contents item opens index 4.
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void shareCopiesAndSendsTheHeadingAndTextOfThePage() {
        open();
        pager.setCurrentItem(2);
        shadowOf(screen).clickMenuItem(R.id.menu_paylas);

        // The shared text is a heading with the 1-based page number, a blank line, the page
        // detail, a blank line and a footer.
        String shared = "\nBölüm 3\n\n" + Salavatoku.hadisPages.get(2).detail + "\n\nExample Publisher  contact@publisher.example";
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shared, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The send intent is wrapped in a chooser and read back from its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(shared, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Hz. Muhammed'in Hayatı Paylaşım", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void shareBeforeThePagesLoadSendsNothing() {
        // Tasks are dropped, so the pages never load and the list stays empty.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        Salavatoku.hadisPages = new ArrayList<ContentItem>();
        screen = Robolectric.buildActivity(Salavatoku.class).setup().get();
        shadowOf(screen).clickMenuItem(R.id.menu_paylas);
        // With no page to share, nothing is started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Lets an installed app handle views of {@code url}; only those are then started. */
    private void handle(String url) {
        // Registering a resolver for exactly this view intent lets startActivity succeed for it.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "store.example";
        info.activityInfo.name = "store.example.Show";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
    }

    @Test
    public void rateOpensTheMarketOrToastsWhenNothingCan() {
        open();
        // With activity checks on, a start that nothing resolves fails, and the screen answers
        // with its market message toast.
        shadowOf(screen.getApplication()).checkActivities(true);
        shadowOf(screen).clickMenuItem(R.id.menu_vote);
        assertEquals(screen.getString(R.string.marketmesaj), ShadowToast.getTextOfLatestToast());

        handle("market://details?id=uyg.hzmuhammed.com");
        shadowOf(screen).clickMenuItem(R.id.menu_vote);
        assertEquals("market://details?id=uyg.hzmuhammed.com", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void otherAppsFallBackToTheWebSearch() {
        open();
        shadowOf(screen.getApplication()).checkActivities(true);
        // Only the web search address is handled, so the screen must reach this address as its
        // fallback.
        handle("https://play.google.com/store/search?q=pub:Example Publisher");
        shadowOf(screen).clickMenuItem(R.id.menu_app);
        assertEquals("https://play.google.com/store/search?q=pub:Example Publisher",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void themeIsSavedColoursTheBarsAndItsNoticeEndsTheApp() {
        open();
        shadowOf(screen).clickMenuItem(R.id.menu_options_theme_blue);
        // The blue theme is stored as 7, and the status bar takes its colour at once.
        assertEquals(7, prefs().getInt("themes", 0));
        assertEquals(0xFF0089B7, screen.getWindow().getStatusBarColor());
        final AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Bilgi", shadowOf(notice).getTitle().toString());
        // The notice's positive button ends the process.
        assertExits(() -> notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick());

        // A new screen reads the stored theme and colours its bars the same way.
        Salavatoku next = Robolectric.buildActivity(Salavatoku.class).setup().get();
        assertEquals(0xFF0089B7, next.getWindow().getStatusBarColor());
    }

    @Test
    public void exitHomeAndBackEndTheApp() {
        open();
        // The exit menu item, the home button and Back each end the app.
        assertExits(() -> shadowOf(screen).clickMenuItem(R.id.menu_cikis));
        final Salavatoku second = Robolectric.buildActivity(Salavatoku.class).setup().get();
        assertExits(() -> shadowOf(second).clickMenuItem(android.R.id.home));
        assertExits(Robolectric.buildActivity(Salavatoku.class).setup().get()::onBackPressed);
    }
}
