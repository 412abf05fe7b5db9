/*
 * Drives the static ValtenoNative bridge through a real AppActivity start under Robolectric,
 * checking its preference stores, gallery saving, toasts, network and directory queries, and
 * logging. Each test first starts the activity in startApp, because the bridge is configured by
 * that start and every ValtenoNative call below depends on it. The preference tests then choose a
 * store with one of the setup calls before saving anything. rawStore opens the same backing
 * SharedPreferences file directly, so a test can compare what was written on disk with what the
 * bridge returns.
 */
package com.valteno.utils.cocos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.provider.MediaStore;

import com.valteno.game.slashpumkin.AppActivity;
import com.valteno.utils.Valteno;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The native bridge as the game calls it, after the app start has configured it (the start itself
 * ends at the signature check).
 */
@RunWith(RobolectricTestRunner.class)
public class ValtenoNativeTest {

    private AppActivity mActivity;

    @Before
    public void startApp() {
        // controller.setup() runs create, start and resume; the start throws IllegalAccessError at
        // the signature check in this build, so the error is caught and the partly started
        // activity is still used.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        try {
            controller.setup();
        } catch (IllegalAccessError expected) {
            // this build is not signed with the product's certificate
        }
        mActivity = controller.get();
    }

    /**
     * The file name is pkg + "." + name, e.g. rawStore("cocos", "CutePlay") opens
     * "cocos.CutePlay", the file the default store writes to.
     */
    private SharedPreferences rawStore(String pkg, String name) {
        return mActivity.getSharedPreferences(pkg + "." + name, Context.MODE_PRIVATE);
    }

    @Test
    public void defaultStoreRoundTripsEveryTypeAndDeletes() {
        // Selects the plain default store; the first assertion shows that a key never saved gives
        // back the passed default.
        ValtenoNative.setupPreferenceManagerDefaultPackage();

        assertEquals("none", ValtenoNative.getString("s", "none"));
        ValtenoNative.saveString("s", "Bí ngô");
        ValtenoNative.saveInteger("i", -42);
        ValtenoNative.saveFloat("f", 1.5f);
        ValtenoNative.saveDouble("d", 2.25);
        ValtenoNative.saveBoolean("b", true);
        // 1L << 40 is outside int range, so reading it back unchanged shows longs are stored whole
        // and not cut to an int.
        ValtenoNative.saveLong("l", 1L << 40);

        assertEquals("Bí ngô", ValtenoNative.getString("s", null));
        assertEquals(-42, ValtenoNative.getInteger("i", 0));
        assertEquals(1.5f, ValtenoNative.getFloat("f", 0f), 0f);
        // 1.5 and 2.25 are exact in binary, so a zero delta is enough for both float and double.
        assertEquals(2.25, ValtenoNative.getDouble("d", 0), 0);
        assertTrue(ValtenoNative.getBoolean("b", false));
        assertEquals(1L << 40, ValtenoNative.getLong("l", 0));
        // the default store is plain
        assertEquals("Bí ngô", rawStore("cocos", "CutePlay").getString("s", null));

        // After the delete the key reads as absent, so the supplied 7 comes back instead of the
        // saved -42.
        ValtenoNative.deleteKey("i");
        assertEquals(7, ValtenoNative.getInteger("i", 7));
    }

    @Test
    public void keyedStoreEncryptsAndFirstSetupWins() {
        // The keyed setup comes first and the default setup after it does not replace it: the
        // saves below land in com.example.Scores, and cocos.CutePlay gets no "best" key.
        ValtenoNative.setupPreferenceManager("com.example", "Scores", "secret");
        ValtenoNative.setupPreferenceManagerDefaultPackage();

        ValtenoNative.saveInteger("best", 1234);
        ValtenoNative.saveString("name", "pumpkin");

        assertEquals(1234, ValtenoNative.getInteger("best", 0));
        assertEquals("pumpkin", ValtenoNative.getString("name", null));
        // The raw value is present but never contains the plain text, while the bridge's getter
        // returns "pumpkin", so the keyed store encrypts on save and decrypts on read.
        String stored = rawStore("com.example", "Scores").getString("name", null);
        assertNotNull(stored);
        assertNotEquals("pumpkin", stored);
        assertFalse(stored.contains("pumpkin"));
        assertFalse(rawStore("cocos", "CutePlay").contains("best"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savePhotoAddsToGalleryAndToasts() throws Exception {
        // NATIVE graphics mode lets Bitmap.compress write a real PNG, so savePhoto gets a readable
        // image file from this small 8 by 6 bitmap.
        File png = new File(mActivity.getCacheDir(), "shot.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        ValtenoNative.savePhoto(png.getAbsolutePath());

        // One successful save makes exactly one MediaStore insert, with title and description
        // SampleStudio and mime type image/jpeg even though the source was a PNG.
        assertEquals("Saved to gallery!", ShadowToast.getTextOfLatestToast());
        List<ShadowContentResolver.InsertStatement> inserts =
                shadowOf(mActivity.getContentResolver()).getInsertStatements();
        assertEquals(1, inserts.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        ContentValues values = inserts.get(0).getContentValues();
        assertEquals("SampleStudio", values.getAsString(MediaStore.Images.Media.TITLE));
        assertEquals("SampleStudio", values.getAsString(MediaStore.Images.Media.DESCRIPTION));
        assertEquals("image/jpeg", values.getAsString(MediaStore.Images.Media.MIME_TYPE));

        // A path with no file shows the failure toast and makes no insert, so the insert count
        // stays at 1.
        ValtenoNative.savePhoto(new File(mActivity.getCacheDir(), "missing.png").getAbsolutePath());
        assertEquals("Can't save to gallery!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(mActivity.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void deviceCalls() {
        ValtenoNative.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        // The default test environment has an active network; setting the active NetworkInfo to
        // null turns the answer to false.
        assertTrue(ValtenoNative.isNetworkActive());
        ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(ValtenoNative.isNetworkActive());

        // With "any" as its argument, getAppDirectory gives the app's files directory.
        assertEquals(mActivity.getFilesDir().getAbsolutePath(), ValtenoNative.getAppDirectory("any"));
        // The no-argument getString ends with GameConfig.AD_ID followed directly by
        // GameConfig.INTERSTITIAL_ID.
        assertTrue(ValtenoNative.getString().endsWith(GameConfig.AD_ID + GameConfig.INTERSTITIAL_ID));
        // Under the test's default locale the bridge does not report Vietnamese.
        assertFalse(ValtenoNative.isVietnamese());

        // the start set release mode: no log
        ValtenoNative.nativeLog("quiet");
        assertTrue(ShadowLog.getLogsForTag(Valteno.TAG).isEmpty());
        // sIsTestVersion is static and shared by every test, so it is put back in finally even if
        // the call throws; when set, nativeLog writes the message under Valteno.TAG with the
        // prefix "ANDROID_TAG: ".
        Valteno.sIsTestVersion = true;
        try {
            ValtenoNative.nativeLog("loud");
        } finally {
            Valteno.sIsTestVersion = false;
        }
        assertEquals("ANDROID_TAG: loud", ShadowLog.getLogsForTag(Valteno.TAG).get(0).msg);
    }
}
