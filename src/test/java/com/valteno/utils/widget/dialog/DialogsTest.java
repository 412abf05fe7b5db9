/*
 * Drives DialogConfirm and DialogRateAndQuit inside a Robolectric activity and checks their texts,
 * view visibility, click results and the market links they start. Every helper reads from
 * ShadowDialog.getLatestDialog(), so each check applies to whichever dialog was shown last, and
 * building and showing a second dialog in a test changes what the helpers see. mCalls counts runs
 * of the shared Runnable and of one click listener. JUnit makes a new instance for each test, so
 * the count starts at 0 each time, and the activity is rebuilt before each test. Native exit calls
 * are counted by ShadowValtenoNative.
 */
package com.valteno.utils.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valteno.lib.R;
import com.valteno.utils.Valteno;
import com.valteno.utils.ad.ValtenoAdItem;
import com.valteno.utils.cocos.ShadowValtenoNative;
import com.valteno.utils.cocos.ValtenoNative;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Rebuilt before every test by createActivity, so a finish() in one test never leaks into
     * another.
     */
    private Activity mActivity;
    /**
     * Raised by mCount and by the third-party grid item's listener, so asserting its value shows
     * how many callbacks ran.
     */
    private int mCalls;

    /**
     * Passed to dialogs as their callback; each run adds exactly one to mCalls.
     */
    private final Runnable mCount = new Runnable() {
        @Override
        public void run() {
            mCalls++;
        }
    };

    @Before
    public void createActivity() {
        // setup() takes the activity through create, start, postCreate, resume and visible, so it
        // can host dialogs and isFinishing() reflects a finish() call.
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Dialog dialog() {
        // The test keeps no dialog references; after any new show(), an earlier dialog can no
        // longer be reached through this helper.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(int id) {
        // The id must name a TextView in the latest dialog; if no such view exists, findViewById
        // gives null and this throws a NullPointerException.
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    private static int visibility(int id) {
        return dialog().findViewById(id).getVisibility();
    }

    private String nextStartedData() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start;
        // with nothing started it returns null and this throws.
        return shadowOf(mActivity).getNextStartedActivity().getDataString();
    }

    /**
     * Used to build a 150-character description, longer than the 100-character cut the phone
     * layout applies.
     */
    private static String repeat(char c, int n) {
        char[] chars = new char[n];
        Arrays.fill(chars, c);
        return new String(chars);
    }

    @Test
    public void confirmDialog() {
        DialogConfirm cancelled = new DialogConfirm(mActivity, "Quit?", DialogConfirm.ConfirmType.CONFIRM_EXIT, mCount);
        cancelled.show();
        assertEquals("Quit?", text(R.id.dialog_exit_confirm_text));
        // Cancel hides the dialog without running the callback or finishing the activity.
        dialog().findViewById(R.id.dialog_exit_confirm_cancel).performClick();
        assertFalse(dialog().isShowing());
        assertEquals(0, mCalls);
        assertFalse(mActivity.isFinishing());
        // the next exit attempt asks again
        cancelled.show();
        assertTrue(dialog().isShowing());

        // With CONFIRM_CALLBACK, OK runs the Runnable once (mCalls goes from 0 to 1) instead of
        // finishing the activity.
        DialogConfirm callback = new DialogConfirm(mActivity, "Go?", DialogConfirm.ConfirmType.CONFIRM_CALLBACK, mCount);
        callback.show();
        dialog().findViewById(R.id.dialog_exit_confirm_ok).performClick();
        assertEquals(1, mCalls);
        assertFalse(mActivity.isFinishing());
        // After the callback has run, canShow() is false and show() opens nothing new: the latest
        // dialog is still the closed one.
        assertFalse(callback.canShow());
        Dialog closed = dialog();
        callback.show();
        assertSame(closed, dialog());
        assertFalse(closed.isShowing());

        // The two-argument form has OK finish the activity.
        DialogConfirm exit = new DialogConfirm(mActivity, "Bye?");
        exit.show();
        dialog().findViewById(R.id.dialog_exit_confirm_ok).performClick();
        assertTrue(mActivity.isFinishing());
    }

    /** The exit flow of BaseCocosActivity.onCallExit, with its own setup. */
    @Test
    public void exitFlowReachesNativeSide() {
        // Under Robolectric this call reaches ShadowValtenoNative, whose resetter runs between
        // tests, so sExitCalls starts at 0 here.
        DialogRateAndQuit quit = new DialogRateAndQuit(mActivity, 5, new Runnable() {
            @Override
            public void run() {
                ValtenoNative.callExitFromNative();
            }
        });
        // With priority 2 and icon ad -1, the assertions below expect the single-icon layout, with
        // the banner and grid hidden.
        quit.setAppPriority(2);
        quit.setValtenoIconAd(-1);
        quit.show();

        assertTrue(dialog().isShowing());
        assertEquals(View.VISIBLE, visibility(R.id.dialog_rate_ad_icon_base));
        assertEquals(View.GONE, visibility(R.id.dialog_rate_ad_banner_base));
        assertEquals(View.GONE, visibility(R.id.dialog_rate_ad_icon_grid));
        // subList(1, 7) holds indices 1 to 6; removing the name at index 5 leaves five names, and
        // the test accepts any of them as the shown title.
        List<String> others = new ArrayList<String>(Arrays.asList(Valteno.PRODUCT_NAME).subList(1, 7));
        others.remove(Valteno.PRODUCT_NAME[5]);
        assertTrue(others.contains(text(R.id.dialog_rate_ad_icon_base_app_title)));

        // Exit runs the given Runnable and leaves the dialog showing, unlike
        // showFillsBannerAndButtonsAct, where a dialog built without a Runnable closes and
        // finishes the activity on Exit.
        dialog().findViewById(R.id.dialog_rate_btExit).performClick();
        assertEquals(1, ShadowValtenoNative.sExitCalls);
        assertTrue(dialog().isShowing());

        dialog().findViewById(R.id.dialog_rate_btRate).performClick();
        assertEquals("market://details?id=com.valteno.game.slashpumkin", nextStartedData());
    }

    @Test
    public void iconAndBannerAds() {
        DialogRateAndQuit quit = new DialogRateAndQuit(mActivity, 5);
        // Product 3 sets the title, the PRODUCT_PROMOTION_EN[3] text, and the link opened by a
        // click on the ad layout.
        quit.setValtenoIconAd(3);
        quit.show();
        assertEquals("Thầy đồ", text(R.id.dialog_rate_ad_icon_base_app_title));
        assertEquals(Valteno.PRODUCT_PROMOTION_EN[3], text(R.id.dialog_rate_ad_icon_base_app_description));
        dialog().findViewById(R.id.dialog_rate_ad_layout).performClick();
        assertEquals("market://details?id=" + Valteno.PRODUCT_PACKAGE[3], nextStartedData());

        // Called after show(), this updates the dialog already on screen: the banner layout is
        // shown and the icon layout hidden.
        quit.setValtenoBannerAd(2);
        assertEquals(View.VISIBLE, visibility(R.id.dialog_rate_ad_banner_base));
        assertEquals(View.GONE, visibility(R.id.dialog_rate_ad_icon_base));
        assertEquals("Lịch vạn niên", text(R.id.dialog_rate_ad_banner_base_app_title));
        // The banner description keeps its first 100 characters plus "..."; substring would throw
        // if that promotion were shorter than 100 characters.
        assertEquals(Valteno.PRODUCT_PROMOTION_EN[2].substring(0, 100) + "...",
                text(R.id.dialog_rate_ad_banner_base_app_description));
        // The shadow records which resource the background drawable was created from.
        assertEquals(R.drawable.lichvannien_banner, shadowOf(
                dialog().findViewById(R.id.dialog_rate_ad_banner_base_image).getBackground()).getCreatedFromResId());

        // no banner art for 4 and 5
        DialogRateAndQuit noArt = new DialogRateAndQuit(mActivity, 6);
        // Products 4 and 5 get a title but no background on the banner image.
        noArt.setValtenoBannerAd(4);
        noArt.show();
        assertEquals("Xông đất đầu năm", text(R.id.dialog_rate_ad_banner_base_app_title));
        assertNull(dialog().findViewById(R.id.dialog_rate_ad_banner_base_image).getBackground());
    }

    @Test
    public void gridAds() {
        DialogRateAndQuit quit = new DialogRateAndQuit(mActivity, 5);
        // Icon ad 6 with a null grid list makes the dialog show the grid and fill it with six
        // default items.
        quit.setValtenoIconAd(6);
        quit.setAdIconGrid(null);
        quit.show();
        assertEquals(View.VISIBLE, visibility(R.id.dialog_rate_ad_icon_grid));
        assertEquals(View.GONE, visibility(R.id.dialog_rate_ad_icon_base));
        GridView grid = dialog().findViewById(R.id.dialog_rate_ad_icon_grid_grid_view);
        // Reads the adapter's adItems field by reflection. The defaults start with product 1's
        // promotion text and end with the product_cuteplay_description string.
        List<ValtenoAdItem> defaults = ReflectionHelpers.getField(grid.getAdapter(), "adItems");
        assertEquals(6, defaults.size());
        assertEquals(Valteno.PRODUCT_PROMOTION_EN[1], defaults.get(0).mPromotionContent);
        assertEquals(mActivity.getString(R.string.product_cuteplay_description), defaults.get(5).mPromotionContent);
        // A null convertView makes the adapter build a new cell; position 2 is titled "Thầy đồ".
        View cell = grid.getAdapter().getView(2, null, grid);
        assertEquals("Thầy đồ", ((TextView) cell.findViewById(R.id.grid_item_default_tv)).getText().toString());

        // A third-party item runs its own click listener, checked through mCalls going from 0 to
        // 1, and does not open a market link.
        ValtenoAdItem thirdParty = new ValtenoAdItem(20);
        thirdParty.isThirdPart = true;
        thirdParty.mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalls++;
            }
        };
        ArrayList<ValtenoAdItem> given = new ArrayList<ValtenoAdItem>();
        given.add(thirdParty);
        given.add(new ValtenoAdItem(1, R.drawable.icon_oanquan, Valteno.PRODUCT_PACKAGE[1]));
        // Replaces the grid's items on the dialog already showing; the adapter is fetched again,
        // so the count of 2 reflects the new list.
        quit.setAdIconGrid(given);
        assertEquals(2, grid.getAdapter().getCount());
        // Position 0 runs the third-party listener; position 1 opens the market page of
        // PRODUCT_PACKAGE[1].
        grid.performItemClick(null, 0, 0);
        assertEquals(1, mCalls);
        grid.performItemClick(null, 1, 1);
        assertEquals("market://details?id=" + Valteno.PRODUCT_PACKAGE[1], nextStartedData());
    }

    /**
     * Its 150-character description lets the tests tell the phone layout's 100-character cut from
     * the tablet layout's full text.
     */
    private ValtenoAdItem basicItem() {
        ValtenoAdItem item = new ValtenoAdItem(30);
        item.mTitle = "Other game";
        item.mPromotionContent = repeat('d', 150);
        return item;
    }

    @Test
    public void basicIconOnPhone() {
        DialogRateAndQuit quit = new DialogRateAndQuit(mActivity, 5);
        ValtenoAdItem item = basicItem();
        // The image must show this exact Bitmap instance, checked with assertSame.
        item.mBitmap = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        quit.setAdBasicIcon(item);
        quit.show();
        assertEquals("Other game", text(R.id.dialog_rate_ad_icon_base_app_title));
        assertEquals(repeat('d', 100) + "...", text(R.id.dialog_rate_ad_icon_base_app_description));
        ImageView image = dialog().findViewById(R.id.dialog_rate_ad_icon_base_image);
        assertSame(item.mBitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());

        ValtenoAdItem remote = basicItem();
        // When the item has a URL and no bitmap, the image shows R.drawable.stub as soon as
        // setAdBasicIcon returns.
        remote.mUrl = "http://127.0.0.1:9/none.png";
        quit.setAdBasicIcon(remote);
        assertEquals(R.drawable.stub, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void basicIconOnTabletShowsWholeDescription() {
        DialogRateAndQuit quit = new DialogRateAndQuit(mActivity, 5);
        quit.setAdBasicIcon(basicItem());
        quit.show();
        assertEquals(repeat('d', 150), text(R.id.dialog_rate_ad_icon_base_app_description));
    }

    @Test
    public void showFillsBannerAndButtonsAct() {
        DialogRateAndQuit quit = new DialogRateAndQuit(mActivity, 5);
        // With no ad set, show() displays the banner layout, titled with one of four product
        // names.
        quit.show();
        assertEquals(View.VISIBLE, visibility(R.id.dialog_rate_ad_banner_base));
        String title = text(R.id.dialog_rate_ad_banner_base_app_title);
        assertTrue(Arrays.asList("Ô ăn quan", "Lịch vạn niên", "Thầy đồ", "Cute Play").contains(title));

        dialog().findViewById(R.id.dialog_rate_btRate).performClick();
        assertFalse(dialog().isShowing());
        assertEquals("market://details?id=com.valteno.game.slashpumkin", nextStartedData());

        // The same dialog object can be shown again after it was dismissed.
        quit.show();
        dialog().findViewById(R.id.dialog_rate_btContinue).performClick();
        assertFalse(dialog().isShowing());
        assertFalse(mActivity.isFinishing());

        quit.show();
        // Built without a Runnable, Exit closes the dialog and finishes the activity.
        dialog().findViewById(R.id.dialog_rate_btExit).performClick();
        assertFalse(dialog().isShowing());
        assertTrue(mActivity.isFinishing());
    }
}
