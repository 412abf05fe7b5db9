/*
 * Exercises the promotion views: the ValtenoAds dialog with its list order, priorities and
 * buttons, ListAdAdapter rows with their text cuts and icon sizes, a third-party row whose icon
 * ImageLoader fetches from a local HTTP server, and the insertion and item sorters. Clicks are
 * checked through the intents the shadow activity records, taken off in start order.
 */
package com.valteno.utils.ad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.valteno.lib.R;
import com.valteno.utils.Valteno;
import com.valteno.utils.sort.InsertionSorter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

@RunWith(RobolectricTestRunner.class)
public class PromotionListTest {

    private Activity mActivity;

    @Before
    public void createActivity() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void installLauncher(String pkg) {
        // A launcher activity makes the package count as installed and launchable.
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        shadowOf(mActivity.getPackageManager()).addActivityIfNotPresent(cn);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(mActivity.getPackageManager()).addIntentFilterForActivity(cn, filter);
    }

    private Intent nextStarted() {
        return shadowOf(mActivity).getNextStartedActivity();
    }

    private static int[] ids(ListView list) {
        int[] ids = new int[list.getAdapter().getCount()];
        for (int i = 0; i < ids.length; i++) {
            // Reads the adapter's current order as product IDs.
            ids[i] = ((ValtenoAdItem) list.getAdapter().getItem(i)).getId();
        }
        return ids;
    }

    private static String repeat(char c, int n) {
        char[] chars = new char[n];
        Arrays.fill(chars, c);
        return new String(chars);
    }

    @Test
    public void valtenoAdsDialogJob() {
        installLauncher(Valteno.PRODUCT_PACKAGE[3]);
        ValtenoAds ads = new ValtenoAds(mActivity, Valteno.PRODUCT_ID_SLASH_PUMPKIN);
        ads.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.ad_list_v);
        // Every product but this app's own is listed, the installed product 3 included.
        assertArrayEquals(new int[] {1, 2, 3, 4, 6}, ids(list));

        // Priority 10 moves product 3 to the front while the others keep their order, and the
        // shown list reflects it.
        ads.setPiority(3, 10);
        assertArrayEquals(new int[] {3, 1, 2, 4, 6}, ids(list));

        // installed: the app itself; not installed: its store page
        list.performItemClick(null, 0, 0);
        // A row click dismisses the dialog, so each later check shows it again first.
        assertFalse(dialog.isShowing());
        assertEquals(Valteno.PRODUCT_PACKAGE[3], nextStarted().getComponent().getPackageName());
        ads.show();
        list.performItemClick(null, 1, 1);
        // No store app is registered and starts are not checked in this test, so the market: link
        // is recorded as started.
        assertEquals("market://details?id=" + Valteno.PRODUCT_PACKAGE[1], nextStarted().getDataString());

        ads.show();
        dialog.findViewById(R.id.rate_bt).performClick();
        // Rating opens the store page of this app's own package.
        assertEquals("market://details?id=com.valteno.game.slashpumkin", nextStarted().getDataString());

        ads.show();
        dialog.findViewById(R.id.feedback_bt).performClick();
        // Feedback goes through a chooser wrapping a send intent.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        ads.show();
        dialog.findViewById(R.id.close_ad).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void listAdapterRows() {
        // The hdpi qualifier gives density 1.5, so each dp size below shows as 1.5 times as many
        // pixels.
        ArrayList<ValtenoAdItem> items = new ArrayList<ValtenoAdItem>();
        ListAdAdapter adapter = new ListAdAdapter(mActivity, items);
        ValtenoAdItem recommended = new ValtenoAdItem(1, R.drawable.icon_oanquan, "a");
        recommended.isRecommended = true;
        // 120 characters pass the recommended row's 100-character cut; the plain row cuts titles
        // at 30 and descriptions at 50, each followed by three dots.
        recommended.mPromotionContent = repeat('r', 120);
        ValtenoAdItem plain = new ValtenoAdItem(2, R.drawable.icon_thaydo, "b");
        plain.mTitle = repeat('t', 40);
        plain.mPromotionContent = repeat('p', 60);
        adapter.addAdvertiseItem(recommended);
        adapter.addAdvertiseItem(plain);
        assertEquals(recommended, adapter.getItem(0));

        View row = adapter.getView(1, null, null);
        assertEquals(repeat('t', 30) + "...", ((TextView) row.findViewById(R.id.ad_item_title)).getText().toString());
        assertEquals(repeat('p', 50) + "...", ((TextView) row.findViewById(R.id.desc)).getText().toString());
        assertEquals(ListAdAdapter.DEFAULT_WIDTH, row.findViewById(R.id.img).getLayoutParams().width);
        View rec = adapter.getView(0, null, null);
        assertEquals(repeat('r', 100) + "...",
                ((TextView) rec.findViewById(R.id.ad_recommend_item_content)).getText().toString());
        // 108 px is 72 dp at density 1.5.
        assertEquals(108, rec.findViewById(R.id.ad_recommend_item_img).getLayoutParams().width);

        // dp at density 1.5
        adapter.setIconSize(40, 40);
        // 40 dp becomes 60 px in the plain row; the recommended row's icon comes out at 90 px.
        assertEquals(60, adapter.getView(1, null, null).findViewById(R.id.img).getLayoutParams().height);
        assertEquals(90, adapter.getView(0, null, null).findViewById(R.id.ad_recommend_item_img).getLayoutParams().height);

        // check() brings the last recommended item forward
        recommended.isRecommended = false;
        ValtenoAdItem later = new ValtenoAdItem(3);
        later.isRecommended = true;
        // The adapter reads the list it was given, so an item added to items shows up without
        // another addAdvertiseItem.
        items.add(later);
        adapter.check();
        // The newly recommended item moves to index 0 and the former first item ends at index 2.
        assertEquals(later, adapter.getItem(0));
        assertEquals(recommended, adapter.getItem(2));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thirdPartyRowLoadsItsIconFromUrl() throws Exception {
        // Native graphics mode decodes real bitmaps, so the downloaded PNG keeps its true width;
        // the file from the project's drawables is the response body.
        final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/cuteplay_banner.png"));
        // Port 0 lets the system pick a free loopback port, which the item's URL reads back from
        // the server.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                exchange.sendResponseHeaders(200, png.length);
                OutputStream out = exchange.getResponseBody();
                out.write(png);
                out.close();
            }
        });
        server.start();
        try {
            ValtenoAdItem item = new ValtenoAdItem(9);
            // A third-party item takes its icon from mUrl rather than from a resource.
            item.isThirdPart = true;
            item.mUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/banner.png";
            ListAdAdapter adapter = new ListAdAdapter(mActivity);
            adapter.addAdvertiseItem(item);

            ImageView image = adapter.getView(0, null, null).findViewById(R.id.img);
            // The stub shows at once while the download runs on the loader's pool.
            assertEquals(R.drawable.stub, shadowOf(image.getDrawable()).getCreatedFromResId());
            long end = System.currentTimeMillis() + 10000;
            // Polls for up to 10 seconds, idling the main looper each pass so the bitmap posted by
            // the loader's handler gets set.
            while (shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.stub
                    && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Only the downloaded bitmap can pass this, since the loop may end at its deadline
            // with the stub still shown.
            assertEquals(160, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void insertionSortIsStableAndKeepsToItsRange() {
        Integer[] numbers = {5, 3, 4, 1, 2};
        // Only indexes 1 to 3 are sorted: 3, 4, 1 becomes 1, 3, 4, while 5 at index 0 and 2 at
        // index 4 stay put.
        new InsertionSorter<Integer>().sort(numbers, 1, 4, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return a - b;
            }
        });
        assertArrayEquals(new Integer[] {5, 1, 3, 4, 2}, numbers);

        ValtenoAdItem[] items = {new ValtenoAdItem(1), new ValtenoAdItem(2), new ValtenoAdItem(3), new ValtenoAdItem(4)};
        // Only item 3 gets a priority, and it moves first while 1, 2 and 4 keep their order.
        items[2].mPiority = 5;
        ItemSorter.getInstance().sort(items);
        assertEquals(3, items[0].getId());
        assertEquals(1, items[1].getId());
        assertEquals(2, items[2].getId());
        assertEquals(4, items[3].getId());
    }
}
