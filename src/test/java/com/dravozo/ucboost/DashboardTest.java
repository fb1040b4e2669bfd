/*
 * Drives the dashboard activity through Robolectric and checks where each tap leads: either the
 * navigation controller's current destination, or the intent queued for the next started activity.
 * Each test gets a dashboard built fresh in openDashboard, after the base class has started the
 * backend and opened the database. Helpers click a view and then settle the main thread before
 * anything is read. Started intents are taken from a queue that getNextStartedActivity empties in
 * order, so each click is followed by one read of the intent it produced.
 */
package com.dravozo.ucboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.dravozo.ucboost.activity.DashboardActivity;
import com.dravozo.ucboost.activity.HelpActivity;
import com.dravozo.ucboost.activity.LiteSpinnerActivity;
import com.dravozo.ucboost.activity.MobileSpinnerActivity;
import com.dravozo.ucboost.activity.WebViewActivity;
import com.dravozo.ucboost.activity.WebsiteActivity;
import com.dravozo.ucboost.activity.WithdrawalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.InputStream;

/**
 * The dashboard and what its Home and More screens open.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTestCase {

    /**
     * The store address is expected both as the Rate Us target and as the text the Share row
     * sends.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.example.rewardsapp";

    /**
     * JUnit makes a new test instance per test, so navigation state and the started-intent queue
     * never carry over from one test to the next.
     */
    private DashboardActivity dashboard;

    @Before
    public void openDashboard() {
        // setup() runs create, start, post-create, resume and visible; settle then lets work the
        // screen posts while starting finish before any assertion.
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        settle();
    }

    private int destination() {
        // Reads the current destination id from the host fragment's controller; the assertions
        // expect it to equal the bottom navigation item ids.
        return Navigation.findNavController(dashboard, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    private void click(int id) {
        dashboard.findViewById(id).performClick();
        // Settling after the click lets navigation and posted handlers run before the caller
        // inspects state.
        settle();
    }

    private Intent nextStarted() {
        // Removes and returns the oldest intent started from the dashboard, or null when none is
        // queued, so a second call never returns the same intent.
        return shadowOf(dashboard).getNextStartedActivity();
    }

    private static void assertView(String url, Intent intent) {
        // Only action and data are compared, so any package or component the intent carries is not
        // checked here.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(url), intent.getData());
    }

    private static void assertOpens(Class<? extends Activity> expected, Intent intent) {
        // A null component, as on an implicit intent, throws NullPointerException here instead of
        // failing the assertion.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void bottomNavigationSwitchesScreensAndBackReturnsHome() {
        // The dashboard opens on Home, and the back button on both Profile and More returns there.
        assertEquals(R.id.navigation_home, destination());
        click(R.id.navigation_profile);
        assertEquals(R.id.navigation_profile, destination());
        click(R.id.backButton);
        assertEquals(R.id.navigation_home, destination());
        click(R.id.navigation_more);
        assertEquals(R.id.navigation_more, destination());
        click(R.id.backButton);
        assertEquals(R.id.navigation_home, destination());
    }

    @Test
    public void moreShowsVersionAndOpensItsRows() throws Exception {
        click(R.id.navigation_more);
        // The expected text pins the shown version to 1.0 with a Ver: prefix.
        assertEquals("Ver: 1.0", ((TextView) dashboard.findViewById(R.id.versionText)).getText().toString());

        click(R.id.rateUsRow);
        assertView(STORE, nextStarted());
        click(R.id.contactUsRow);
        assertView("https://www.studio.example/contact-us/", nextStarted());
        click(R.id.shareRow);
        // Share goes through a chooser; the send intent itself sits in the chooser's EXTRA_INTENT
        // and carries the store address as its text.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        click(R.id.privacyContainer);
        Intent privacy = nextStarted();
        assertOpens(WebViewActivity.class, privacy);
        // The privacy intent is fed to a real WebViewActivity to check the page loads a bundled
        // asset; the space in the file name appears unescaped in the loaded URL.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("file:///android_asset/UC Boost Privacy Policy.html", url);
        // Opening the asset directly proves the file is bundled; the first byte must be positive,
        // so an empty file fails.
        try (InputStream asset = page.getAssets().open("UC Boost Privacy Policy.html")) {
            assertTrue(asset.read() > 0);
        }
        page.findViewById(R.id.backButton).performClick();
        // Back on this page finishes its activity.
        assertTrue(page.isFinishing());
    }

    @Test
    public void adGatedCardsWaitForTheInterstitialThenOpen() {
        // Cards and target activities are paired by index.
        int[] cards = {R.id.collectUCSpinnerCardView, R.id.collectBCSpinnerCardView, R.id.withdrawCardView};
        Class<?>[] targets = {MobileSpinnerActivity.class, LiteSpinnerActivity.class, WithdrawalActivity.class};
        for (int i = 0; i < cards.length; i++) {
            click(cards[i]);
            Dialog wait = ShadowDialog.getLatestDialog();
            assertTrue(wait.isShowing());
            // Right after the click a waiting dialog is showing and no activity has started yet.
            assertNull(nextStarted());
            // Moving the main-thread clock 500 ms lets the delayed step run, which starts the
            // target and dismisses the dialog.
            advance(500);
            assertEquals(targets[i].getName(), nextStarted().getComponent().getClassName());
            assertFalse(wait.isShowing());
        }
    }

    @Test
    public void gunSkinsLoadsTheGivenAddressWithProgress() {
        click(R.id.getGunSkinsCardView);
        Intent intent = nextStarted();
        assertOpens(WebsiteActivity.class, intent);
        // The activity is built from the card's own intent, so the address it loads is the one the
        // card passed.
        WebsiteActivity site = Robolectric.buildActivity(WebsiteActivity.class, intent).setup().get();
        WebView web = site.findViewById(R.id.webViewHome);
        View progress = site.findViewById(R.id.progressHorizontal);
        assertEquals("site.example", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Robolectric's WebView loads no content, so onPageFinished is called by hand; the
        // progress bar must then be GONE, not merely invisible.
        shadowOf(web).getWebViewClient().onPageFinished(web, "site.example");
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void downloadIsSavedUnderItsFileName() {
        // Built without an intent, since only the download listener is exercised.
        WebsiteActivity site = Robolectric.buildActivity(WebsiteActivity.class).setup().get();
        WebView web = site.findViewById(R.id.webViewHome);
        // Both the URL and the content disposition name guide.pdf; the request's destination must
        // end in Download/guide.pdf.
        shadowOf(web).getDownloadListener().onDownloadStart("https://files.example/guide.pdf",
                "Mozilla/5.0", "attachment; filename=\"guide.pdf\"", "application/pdf", 1024);
        DownloadManager downloads = site.getSystemService(DownloadManager.class);
        // Reads the first request enqueued on the shadow download manager.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        assertTrue(request.getDestination().getPath().endsWith("/Download/guide.pdf"));
    }

    @Test
    public void linkCardsOpenTheirAddressesAndHelp() {
        click(R.id.achievementsCardView);
        // Achievements and Pro Tips open the same address.
        assertView("site.example", nextStarted());
        click(R.id.getProTipsCardView);
        assertView("site.example", nextStarted());
        click(R.id.Facebook_icon);
        assertView("https://m.facebook.com/studio-page/?ref=bookmarks", nextStarted());
        click(R.id.getFreeOutfitsCardView);
        assertOpens(HelpActivity.class, nextStarted());
        // Help is checked by its component, then built on its own to show it sets up without
        // throwing.
        Robolectric.buildActivity(HelpActivity.class).setup();
    }

    @Test
    public void youTubeAndInstagramFallBackWhenTheirAppsAreAbsent() {
        String youTube = "https://www.youtube.com/channel/example-channel";
        String instagram = "http://instagram.com/xxx";
        // With checkActivities on, startActivity throws ActivityNotFoundException for any intent
        // nothing resolves, so only intents a registered activity handles can start.
        shadowOf(dashboard.getApplication()).checkActivities(true);
        for (String url : new String[] {youTube, instagram}) {
            // Registers a browser for each plain VIEW intent, so the web addresses resolve and
            // nothing else does.
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "Browser";
            shadowOf(dashboard.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        }
        click(R.id.utube_icon);
        Intent yt = nextStarted();
        assertView(youTube, yt);
        // A null package shows the YouTube intent the dashboard started is not tied to one app.
        assertNull(yt.getPackage());
        click(R.id.insta_icon);
        assertView(instagram, nextStarted());
    }
}
