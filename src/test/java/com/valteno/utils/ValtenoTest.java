/*
 * Checks the static helpers of Valteno against a Robolectric activity: text and number helpers,
 * which sibling products are installed, opening an app or its store page, the mail and share
 * intents, and version, ad ID and directory lookups. Installs and intent filters go onto the
 * shadow package manager, and started intents are read back from the shadow activity in start
 * order.
 */
package com.valteno.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ValtenoTest {

    private Activity mActivity;

    @Before
    public void createActivity() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void releaseMode() {
        // sIsTestVersion is static, so it is reset after every test in case one fails before
        // putting it back.
        Valteno.sIsTestVersion = false;
    }

    private Intent nextStarted() {
        // Each call takes the next intent off the queue, so calls must follow the order of the
        // starts.
        return shadowOf(mActivity).getNextStartedActivity();
    }

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        // Only the package name is registered, which is enough for the install checks.
        info.packageName = pkg;
        shadowOf(mActivity.getPackageManager()).installPackage(info);
    }

    /** An activity that answers VIEW intents of the scheme, such as the store app for market:. */
    private void handleView(String scheme) {
        ComponentName cn = new ComponentName("com.example.viewer", "com.example.viewer." + scheme);
        shadowOf(mActivity.getPackageManager()).addActivityIfNotPresent(cn);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(mActivity.getPackageManager()).addIntentFilterForActivity(cn, filter);
    }

    @Test
    public void textHelpers() {
        assertNull(Valteno.split(null, ','));
        // Parts are trimmed and empty parts are kept, a trailing one included: "a," gives "a" and
        // "", and blank input gives one empty part.
        assertArrayEquals(new String[] {""}, Valteno.split("   ", ','));
        assertArrayEquals(new String[] {"a"}, Valteno.split(" a ", ','));
        assertArrayEquals(new String[] {"a", "b", "", "c"}, Valteno.split("a, b ,, c", ','));
        assertArrayEquals(new String[] {"a", ""}, Valteno.split("a,", ','));

        // The pattern may match anywhere in the text, as "b+" inside "abbc" shows, while "^c"
        // still anchors to the start.
        assertTrue(Valteno.matchs("b+", "abbc"));
        assertFalse(Valteno.matchs("^c", "abc"));

        assertEquals(5, Valteno.my_abs(-5));
        assertEquals(7, Valteno.my_abs(7));
        assertEquals(Integer.MIN_VALUE, Valteno.my_abs(Integer.MIN_VALUE));

        // over every millisecond residue: 0 never, 1 always
        long end = System.currentTimeMillis() + 150;
        while (System.currentTimeMillis() < end) {
            assertFalse(Valteno.getRandomWithPercentage(0f));
            assertTrue(Valteno.getRandomWithPercentage(1f));
        }
    }

    @Test
    public void productHelpers() {
        // Array slot k stands for product k + 1, so installing products 1 and 3 turns slots 0 and
        // 2 into NONE.
        install(Valteno.PRODUCT_PACKAGE[1]);
        install(Valteno.PRODUCT_PACKAGE[3]);

        // this app is product 5; 6 is missing too and has the last slot
        assertArrayEquals(new int[] {Valteno.NONE, 2, Valteno.NONE, 4, Valteno.NONE, 6},
                Valteno.getUnavailableApp(mActivity));
        assertEquals(Arrays.asList(2, 4, 6), Valteno.getUnavailableAppList(mActivity));
        assertTrue(Valteno.isPackageInstalled(mActivity, Valteno.PRODUCT_PACKAGE[3]));
        assertFalse(Valteno.isPackageInstalled(mActivity, Valteno.PRODUCT_PACKAGE[6]));
    }

    @Test
    public void openAppOrStore() {
        String pkg = Valteno.PRODUCT_PACKAGE[2];
        // Without a launcher activity the package has no launch intent.
        assertNull(Valteno.getLaunchIntentForPackage(mActivity, pkg));

        // not installed, no store app: the web page
        shadowOf(mActivity.getApplication()).checkActivities(true);
        // With activity checks on, starting an intent no activity answers fails rather than being
        // recorded, so while only http is answered the web page is the one link that can start.
        handleView("http");
        Valteno.openAppPackage(mActivity, pkg);
        assertEquals("http://play.google.com/store/apps/details?id=" + pkg, nextStarted().getDataString());
        Valteno.gotoPlayStore(mActivity, pkg);
        assertEquals("http://play.google.com/store/apps/details?id=" + pkg, nextStarted().getDataString());

        // Once market: is answered, both calls start the store-app link instead of the web page.
        handleView("market");
        Valteno.openAppPackage(mActivity, pkg);
        assertEquals("market://details?id=" + pkg, nextStarted().getDataString());
        Valteno.gotoPlayStore(mActivity, pkg);
        assertEquals("market://details?id=" + pkg, nextStarted().getDataString());

        // A launcher activity gives the package a launch intent carrying FLAG_ACTIVITY_NEW_TASK,
        // and openAppPackage then starts the app itself.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(mActivity.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(mActivity.getPackageManager()).addIntentFilterForActivity(main, launcher);
        Intent launch = Valteno.getLaunchIntentForPackage(mActivity, pkg);
        assertEquals(main, launch.getComponent());
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Valteno.openAppPackage(mActivity, pkg);
        assertEquals(main, nextStarted().getComponent());
    }

    private Intent nextChosen() {
        // Mail and share go through a chooser; the intent they wrap rides in EXTRA_INTENT.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void intents() {
        // An empty title and body fall back to a default subject built from the app name and a
        // default body; given ones are used as they are.
        Valteno.callSendMail(mActivity, "Slash Pumpkin", "", "");
        Intent mail = nextChosen();
        assertEquals("message/rfc822", mail.getType());
        assertEquals("Góp ý ứng dụng Slash Pumpkin", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Thông tin góp ý:\n", mail.getStringExtra(Intent.EXTRA_TEXT));
        Valteno.callSendMail(mActivity, "X", "Title", "Body");
        mail = nextChosen();
        assertEquals("Title", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body", mail.getStringExtra(Intent.EXTRA_TEXT));
        Valteno.callSendMail(mActivity, "X", true);
        mail = nextChosen();
        assertEquals("Góp ý ứng dụng X", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Chân thành cám ơn đóng góp của quý khách!\n", mail.getStringExtra(Intent.EXTRA_TEXT));

        Valteno.callShareAction(mActivity, "Slash Pumpkin", false);
        Intent share = nextChosen();
        assertEquals("text/plain", share.getType());
        // The share subject is the app name followed by " - Valteno".
        assertEquals("Slash Pumpkin - Valteno", share.getStringExtra(Intent.EXTRA_SUBJECT));

        Valteno.callSendViaOtherApp(mActivity, "content", "");
        Intent send = nextStarted();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content", send.getStringExtra(Intent.EXTRA_TEXT));
        // This call starts the send intent directly, with no chooser, and an empty subject adds no
        // subject extra.
        assertFalse(send.hasExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void appFacts() {
        assertEquals(1, Valteno.getVersionCode(mActivity));
        assertEquals("1.0", Valteno.getVersionName(mActivity));

        Valteno.sIsTestVersion = true;
        // In test mode the given ID is ignored and the test IDs come back.
        assertEquals(Valteno.ADMOB_INTERSTITIAL_TEST, Valteno.getAdmobInterstitialId("mine"));
        assertEquals(Valteno.ADMOB_BANNER_TEST, Valteno.getAdmobBannerId("mine"));
        Valteno.sIsTestVersion = false;
        assertEquals("mine", Valteno.getAdmobInterstitialId("mine"));
        assertEquals("mine", Valteno.getAdmobBannerId("mine"));

        String files = mActivity.getFilesDir().getAbsolutePath();
        // A null subdirectory gives the files directory itself; a name is joined to it with a
        // slash.
        assertEquals(files, Valteno.getDirectoryInternalTarget(mActivity, null));
        assertEquals(files + "/saves", Valteno.getDirectoryInternalTarget(mActivity, "saves"));
    }
}
