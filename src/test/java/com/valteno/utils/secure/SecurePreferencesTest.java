/*
 * Tests the keyed preference store and the start-up checks in Valteno against Robolectric's
 * application. PreferenceManager saves values under a key and reads them back, with a boolean
 * argument that, when false, reads plain text. Valteno builds the default manager for a product
 * id, counts app runs to decide whether interstitials may show, and checks the SHA-1 of the
 * signing certificate at start. run reproduces one app start by clearing the interstitial helper's
 * static flags before the check, since those flags otherwise carry over from one call to the next.
 */
package com.valteno.utils.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;


import com.valteno.utils.Valteno;
import com.valteno.utils.gps.AndroidInterstitialAdHelper;
import com.valteno.utils.gps.base.GameHelperUtils;
import com.valteno.utils.secure.exception.SecureSharedPreferencesException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SecurePreferencesTest {

    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void valueWrittenUnderAnotherKeyThrows() {
        // A value written under key-one and read through key-two raises
        // SecureSharedPreferencesException, which wraps the underlying error as its cause.
        new PreferenceManager(mApp, "com.example", "Store", "key-one").saveValue("coins", 99);
        PreferenceManager other = new PreferenceManager(mApp, "com.example", "Store", "key-two");

        try {
            other.getInt("coins", 0);
            fail("read a value written under another key");
        } catch (SecureSharedPreferencesException expected) {
            assertNotNull(expected.getCause());
        }
        // without the flag the same call reads plain text and gives the missing default
        assertEquals(5, other.getInt("missing", 5, true));
    }

    @Test
    public void preferenceDefaultExistsForProductsOnly() {
        PreferenceManager manager = Valteno.getPreferenceDefault(mApp, Valteno.PRODUCT_ID_CUTE_PLAY);
        assertNotNull(manager);
        manager.saveValue("x", "y");
        assertEquals("y", manager.getString("x", null));

        // A product id past PRODUCT_TOTAL gives null rather than a manager.
        assertNull(Valteno.getPreferenceDefault(mApp, Valteno.PRODUCT_TOTAL + 1));
    }

    private static boolean interstitialsAllowed() {
        return ReflectionHelpers.getStaticField(AndroidInterstitialAdHelper.class, "sCanShow");
    }

    /** One app start as BaseCocosActivity runs it: the flags start fresh, then the check. */
    private static void run(PreferenceManager manager) {
        AndroidInterstitialAdHelper.reset();
        Valteno.checkVersionAndPrepareInterstitialAd(RuntimeEnvironment.getApplication(), manager);
    }

    @Test
    public void firstTwoRunsAfterInstallOrUpdateHaveNoInterstitials() {
        // Each run raises KEY_NUMBER_RUNNING; runs 1 and 2 keep interstitials off and run 3 allows
        // them, leaving the count at 3.
        PreferenceManager manager = Valteno.getPreferenceDefault(mApp, 6);

        run(manager);
        assertFalse(interstitialsAllowed());
        run(manager);
        assertFalse(interstitialsAllowed());
        run(manager);
        assertTrue(interstitialsAllowed());
        assertEquals(3, manager.getInt(Valteno.KEY_NUMBER_RUNNING, 0, false));

        // an older stored version is an update: the count restarts
        manager.saveValue("checkVersionAndPrepareInterstitialAd", Valteno.getVersionCode(mApp) - 1, false);
        run(manager);
        assertFalse(interstitialsAllowed());
        assertEquals(1, manager.getInt(Valteno.KEY_NUMBER_RUNNING, 0, false));
    }

    @Test
    public void certificateFingerprintAndSignatureCheck() {
        // With no signatures in the package info, both fingerprint helpers give null.
        assertNull(GameHelperUtils.getSHA1CertFingerprint(mApp));
        assertNull(SecureUtil.getSHA1Trim(mApp));

        // With one signature installed, both helpers hash it: one gives uppercase hex pairs joined
        // by colons, the other the same digits without colons.
        shadowOf(mApp.getPackageManager()).getInternalMutablePackageInfo(mApp.getPackageName()).signatures =
                new Signature[] {new Signature(new byte[] {1, 2, 3})};
        // SHA-1 of the bytes 01 02 03
        assertEquals("70:37:80:71:98:C2:2A:7D:2B:08:07:37:1D:76:37:79:A8:4F:DF:CF",
                GameHelperUtils.getSHA1CertFingerprint(mApp));
        assertEquals("7037807198C22A7D2B0807371D763779A84FDFCF", SecureUtil.getSHA1Trim(mApp));

        // a certificate that is not the product's is refused in both modes
        try {
            // startApp refuses this certificate with IllegalAccessError whether its second
            // argument is false or true.
            Valteno.startApp(Valteno.PRODUCT_ID_SLASH_PUMPKIN, false, mApp);
            fail("a foreign certificate passed the release check");
        } catch (IllegalAccessError expected) {
        }
        try {
            Valteno.startApp(Valteno.PRODUCT_ID_SLASH_PUMPKIN, true, mApp);
            fail("a foreign certificate passed the test check");
        } catch (IllegalAccessError expected) {
        }
    }
}
