package com.valteno.game.slashpumkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.valteno.utils.cocos.ValtenoNative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * The start configures the native bridge, then the signing-certificate check refuses this
     * build: it is not signed with the product's certificate.
     */
    @Test
    public void startConfiguresBridgeThenRefusesUnsignedBuild() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        try {
            controller.setup();
            fail("the signature check let an unsigned build start");
        } catch (IllegalAccessError expected) {
            // the check stays in force
        }
        AppActivity activity = controller.get();
        assertNotNull(activity);
        assertEquals(activity.getFilesDir().getAbsolutePath(), ValtenoNative.getAppDirectory(null));
    }
}
