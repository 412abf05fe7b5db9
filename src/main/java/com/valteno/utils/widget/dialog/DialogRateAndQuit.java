/*
 * Builds a rate-and-quit dialog on an activity with rate, continue and exit buttons. Its lower
 * area shows one of three ad layouts: a single app icon, a banner, or a grid of apps. The
 * constructor inflates the dialog and wires the buttons and a click on the ad area. One of the
 * setters then fills the ad area, and show picks a random banner first if nothing was set. Ad
 * targets are ids into the Valteno product arrays, chosen from the clock while avoiding the host
 * id mAppId, with an optional priority id. Every ad click goes through onItemClickListener, which
 * launches the app, opens a URL or opens the store.
 */
package com.valteno.utils.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valteno.lib.R;
import com.valteno.utils.Valteno;
import com.valteno.utils.ad.ValtenoAdItem;
import com.valteno.utils.ad.loader.ImageLoader;

import java.util.ArrayList;

/*
 * 3 loai quang cao co the hien thi qua hop thoai nay.
 * - Quang cao dang banner duoc thiet ke chuan cua ValteNo
 * - Quang cao dang 1 app icon basic
 * - Quang cao dang grid view, hien thi nhieu app lien tuc
 * */

public class DialogRateAndQuit {

    private Dialog mDialog;
    private Activity mActivity = null;

    /**
     * Id of the product being advertised, or -1 before one is picked. The Valteno product arrays
     * are indexed by it directly, and APP_BANNER by it minus one.
     */
    private int mTargetId = -1;
    private int mAppId = -1;
    /**
     * -1 means no priority. Otherwise a random pick returns this id when the clock value modulo 3
     * equals 1.
     */
    private int mAppPriority = -1;
    /**
     * Item behind the single ad area. It is null in grid mode or before any setter runs, which
     * makes the ad-area click do nothing and lets show fill in a banner.
     */
    private ValtenoAdItem mAdItem = null;

    /**
     * Only setAdIconGrid changes this. show reads it so that it does not replace a grid with a
     * banner.
     */
    private AdType mAdType = AdType.ICON_BASE;

    //Icon size
    private int mWidth = -1;
    /**
     * Pixel size from getIconSize, applied to third-party icons and to the basic icon.
     */
    private int mHeight = -1;

    //Thu tu quang cao trong dialog.
    private int[] APP_BANNER = {
            R.drawable.oanquan_banner,
            R.drawable.lichvannien_banner,
            R.drawable.thaydo_banner,
            -1,
            -1,
            R.drawable.cuteplay_banner,
    };

    /*
     * callback khi nguoi dung nhan button "Quit"
     * callback = null; default implementation is finish activity.
     * */
    public DialogRateAndQuit(final Activity ac, final int id, final Runnable callback){
        // mAppId selects the package for the rate button and is the id the random target pickers
        // avoid.
        mActivity = ac;
        mAppId = id;

        // Must run before any ad setter, since those read mWidth and mHeight.
        getIconSize();

        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_rate);

        Button btRate = (Button) mDialog.findViewById(R.id.dialog_rate_btRate);
        btRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // Opens the store page of the host product, not of the advertised one.
                Valteno.gotoPlayStore(mActivity, Valteno.PRODUCT_PACKAGE[mAppId]);
            }
        });

        Button btContinue = (Button) mDialog.findViewById(R.id.dialog_rate_btContinue);
        btContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        Button btExit = (Button) mDialog.findViewById(R.id.dialog_rate_btExit);
        btExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback, the dialog is dismissed and the activity finished on the UI
                // thread. With a callback, only the callback runs and the dialog stays open unless
                // it closes it.
                if(callback == null){
                    finish();
                }
                else{
                    /*callback whatever user want to do*/
                    callback.run();
                }
            }
        });

        View adLayout = mDialog.findViewById(R.id.dialog_rate_ad_layout);
        adLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Quang cao cham vao no se launch app moi/store app moi.
                if(mAdItem != null) {
                    // Covers the icon and banner layouts. Grid items get their own listener in
                    // setAdIconGrid.
                    onItemClickListener(view, mAdItem);
                }
            }
        });
    }

    /*
     * khi build duoc parameter, chu y build dialog trong UI thread
     * khong the su dung nhieu thread o doan nay duoc
     * */
    public DialogRateAndQuit(Activity ac, int id) {
        this(ac, id, null);
    }

    private void getIconSize(){
        final float scale = mActivity.getResources().getDisplayMetrics().density;
        // Converts 72dp to pixels, rounded to the nearest: density 1.5 gives 108.5, stored as 108;
        // density 3 gives 216.5, stored as 216.
        mWidth = (int) (72 * scale + 0.5f);
        mHeight = (int) (72 * scale + 0.5f);
    }

    private enum AdType{
        ICON_BASE, BANNER, ICON_GRID
    }


    private void onItemClickListener(View view, ValtenoAdItem adItem){
        // Third-party items hand the click entirely to their own listener, and nothing happens if
        // they have none.
        if(adItem.isThirdPart){
            if(adItem.mOnClickListener != null) {
                adItem.mOnClickListener.onClick(view);
            }
        }
        else{

            //detect if application is installed, then launch application else goto store
            Intent intent = Valteno.getLaunchIntentForPackage(mActivity, adItem.mPackageName);
            // Fallback order: launch the installed app, else open the item's URL, else open the
            // store.
            if(intent != null){
                mActivity.startActivity(intent);
            }
            else if(adItem.mUrl != null){
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(adItem.mUrl));
                mActivity.startActivity(in);
            }
            else {
                // When no activity handles the market scheme, the web store page is tried instead,
                // and a failure there is swallowed.
                try {
                    String link = "market://details?id=" +adItem.mPackageName;
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException anfe) {
                    try {
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + adItem.mPackageName)));
                    } catch (Exception ignored) {

                    }
                }
            }
        }
    }

    private void useLayout(AdType adType){

        View valtenoBase = mDialog.findViewById(R.id.dialog_rate_ad_banner_base);
        View iconBase = mDialog.findViewById(R.id.dialog_rate_ad_icon_base);
        View iconGrid = mDialog.findViewById(R.id.dialog_rate_ad_icon_grid);

        // Exactly one of the three ad containers is visible after this.
        iconGrid.setVisibility(adType == AdType.ICON_GRID ? View.VISIBLE : View.GONE);
        valtenoBase.setVisibility(adType == AdType.BANNER ? View.VISIBLE : View.GONE);
        iconBase.setVisibility(adType == AdType.ICON_BASE ? View.VISIBLE : View.GONE);
    }


    /**
     * Quang cao Icon theo phong cach markeyApp, cung 1 target.
     * */

    public void setValtenoIconAd(int target){
        if(target == -1){
            long curr = System.currentTimeMillis();
            mTargetId = -1;

            if(mAppPriority == -1) {
                // The clock modulo PRODUCT_TOTAL plus 1 gives an id from 1 to PRODUCT_TOTAL. For
                // example, with PRODUCT_TOTAL 6 and a clock ending in 14: 14 % 6 = 2, giving 3.
                // The loop repeats until the id differs from mAppId.
                while (mTargetId == mAppId || mTargetId == -1) {
                    mTargetId = (int) (System.currentTimeMillis() % Valteno.PRODUCT_TOTAL + 1);
                }
            }
            else{
                // One of the three clock residues takes the priority id as is, without comparing
                // it to mAppId.
                if (curr % 3 != 1) {
                    while (mTargetId == mAppId || mTargetId == -1) {
                        mTargetId = (int) (System.currentTimeMillis() % Valteno.PRODUCT_TOTAL + 1);
                    }
                } else {
                    mTargetId = mAppPriority;
                }
            }
        }
        else{
            mTargetId = target;
        }

        // mTargetId indexes the Valteno product arrays directly, so an explicit target must be a
        // valid index there.
        ValtenoAdItem adItem = new ValtenoAdItem(mTargetId,
                Valteno.PRODUCT_ICON[mTargetId],
                Valteno.PRODUCT_PACKAGE[mTargetId]);

        adItem.mTitle = Valteno.PRODUCT_NAME[mTargetId];
        if(mTargetId == Valteno.PRODUCT_ID_CUTE_PLAY){
            // This product takes its description from a string resource rather than from the
            // promotion arrays.
            adItem.mPromotionContent = mActivity.getResources().getString(R.string.product_cuteplay_description);
        }
        else {
            adItem.mPromotionContent = Valteno.isVietnamese ?
                    Valteno.PRODUCT_PROMOTION_VI[mTargetId]
                    : Valteno.PRODUCT_PROMOTION_EN[mTargetId];
        }

        mAdItem = adItem;
        // mAdType is left unchanged here. Only the visible container switches.
        useLayout(AdType.ICON_BASE);


        ImageView imageView = (ImageView) mDialog.findViewById(R.id.dialog_rate_ad_icon_base_image);
        TextView title = (TextView) mDialog.findViewById(R.id.dialog_rate_ad_icon_base_app_title);
        TextView description= (TextView) mDialog.findViewById(R.id.dialog_rate_ad_icon_base_app_description);

        // The icon is set as a background resource, so it fills the view's own size.
        imageView.setBackgroundResource(adItem.mImageId);
        title.setText("" + adItem.mTitle);
        description.setText("" + adItem.mPromotionContent);

    }

    /**
     * Valteno Banner Ad base
     * */
    public void setValtenoBannerAd(int target){
        if(target == -1){
            refreshTarget();
        }
        else{
            mTargetId = target;
        }

        ValtenoAdItem adItem = new ValtenoAdItem(mTargetId, APP_BANNER[mTargetId -1],
                Valteno.PRODUCT_PACKAGE[mTargetId]);
        adItem.mTitle = Valteno.PRODUCT_NAME[mTargetId];
        adItem.mPromotionContent =
                Valteno.isVietnamese ? Valteno.PRODUCT_PROMOTION_VI[mTargetId] : Valteno.PRODUCT_PROMOTION_EN[mTargetId];

        // For example, a 130-character promotion is cut to its first 100 characters plus "...",
        // 103 in all.
        if(adItem.mPromotionContent.length() > 100){
            adItem.mPromotionContent = adItem.mPromotionContent.substring(0, 100) + "...";
        }

        mAdItem = adItem;
        useLayout(AdType.BANNER);

        ImageView imageView = (ImageView) mDialog.findViewById(R.id.dialog_rate_ad_banner_base_image);
        TextView title = (TextView) mDialog.findViewById(R.id.dialog_rate_ad_banner_base_app_title);
        TextView description = (TextView) mDialog.findViewById(R.id.dialog_rate_ad_banner_base_app_description);

        if(adItem.mImageId != -1){
            imageView.setBackgroundResource(adItem.mImageId);
        }

        title.setText("" + adItem.mTitle);
        description.setText("" + adItem.mPromotionContent);
    }

    /**
     * Valteno Markey Grid View base
     * */
    public void setAdIconGrid(ArrayList<ValtenoAdItem> items){
        mAdType = AdType.ICON_GRID;
        // Grid mode clears mAdItem, so clicks on the ad area are ignored and show will not swap in
        // a banner.
        mAdItem = null;

        useLayout(mAdType);

        if(items == null) {
            final ArrayList<ValtenoAdItem> adItems = new ArrayList<>();
            // Without a caller list, every product from 1 to PRODUCT_TOTAL is listed, including
            // the host app itself.
            for (int i = 1; i <= Valteno.PRODUCT_TOTAL; i++) {
                ValtenoAdItem adItem = new ValtenoAdItem(i, Valteno.PRODUCT_ICON[i],
                        Valteno.PRODUCT_PACKAGE[i]);
                adItem.mTitle = Valteno.PRODUCT_NAME[i];

                if(i == Valteno.PRODUCT_ID_CUTE_PLAY){
                    adItem.mPromotionContent = mActivity.getResources().getString(R.string.product_cuteplay_description);
                }
                else {
                    adItem.mPromotionContent = Valteno.isVietnamese
                            ? Valteno.PRODUCT_PROMOTION_VI[i]
                            : Valteno.PRODUCT_PROMOTION_EN[i];
                }

                adItems.add(adItem);
            }

            /*Populate data*/
            GridView gridView = (GridView) mDialog.findViewById(R.id.dialog_rate_ad_icon_grid_grid_view);
            BaseAdapter baseAdapter = new AdIconGridAdapter(adItems);
            gridView.setAdapter(baseAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The click reads the captured list by position, because the adapter's getItem
                    // returns null.
                    onItemClickListener(view, adItems.get(i));
                }
            });
        }
        else{
            //Da co du lieu. Chi can show o day thoi.

            GridView gridView = (GridView) mDialog.findViewById(R.id.dialog_rate_ad_icon_grid_grid_view);
            BaseAdapter baseAdapter = new AdIconGridAdapter(items);
            gridView.setAdapter(baseAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Positions index the caller's list, so it must still match the adapter when
                    // clicks arrive.
                    onItemClickListener(view, items.get(i));
                }
            });

        }
    }

    /**
     * Valteno markey Base app icon
     * */
    public void setAdBasicIcon(ValtenoAdItem adItem){
        // Routes ad-area clicks to this item. Width and height are written into the image's
        // existing layout params object.
        mAdItem = adItem;
        useLayout(AdType.ICON_BASE);

        ImageView imageView = (ImageView) mDialog.findViewById(R.id.dialog_rate_ad_icon_base_image);
        TextView title = (TextView) mDialog.findViewById(R.id.dialog_rate_ad_icon_base_app_title);
        TextView description = (TextView) mDialog.findViewById(R.id.dialog_rate_ad_icon_base_app_description);

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = mWidth;
        params.height = mHeight;

        // A ready bitmap wins over a URL, which ImageLoader loads into the view. With neither, the
        // image is left unchanged.
        if(adItem.mBitmap != null){
            imageView.setImageBitmap(adItem.mBitmap);
        }
        else if(adItem.mUrl != null){
            ImageLoader imageLoader = new ImageLoader(mActivity);
            imageLoader.DisplayImage(adItem.mUrl, imageView);
        }

        title.setText("" + adItem.mTitle);

        boolean isTablet = mActivity.getResources().getBoolean(R.bool.isTablet);
        // Text is cut to 100 characters only when the isTablet resource is false. A null promotion
        // text goes through the "" + concatenation and shows as the word null.
        if(!isTablet) {
            if (adItem.mPromotionContent != null
                    && adItem.mPromotionContent.length() > 100) {
                description.setText(adItem.mPromotionContent.substring(0, 100) + "...");
            } else {
                description.setText("" + adItem.mPromotionContent);
            }
        }
        else{
            description.setText("" + adItem.mPromotionContent);
        }
    }

    /*
     * Dismiss dialog and finish activity on ui thread
     * */

    private void finish(){
        // Both steps run on the UI thread. The exit button uses this when no callback was given.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDialog.dismiss();
                mActivity.finish();
            }
        });
    }

    /*
     * uu tien quang cao cho app nay.
     * random theo quang cao cua Valteno
     * random cua valteno uu tien app nay
     * */

    public void setAppPriority(int appPriority){
        // Takes effect at the next random pick, through setValtenoIconAd(-1),
        // setValtenoBannerAd(-1) or refreshTarget.
        mAppPriority = appPriority;
    }

    public void onDestroy(){
        // Runs on the calling thread and drops the dialog, so show and dissmiss do nothing
        // afterwards.
        if(mDialog != null){
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /*The dialog da bi destory thi hide. khong lam gi het.*/
    public void dissmiss(){
        if(mDialog != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDialog.dismiss();
                }
            });
        }
    }

    /*The dialog da bi destory thi hide. khong lam gi het.*/
    public void show(){
        // The isShowing check prevents a second show. When no ad is set and the mode is not grid,
        // a random banner is filled in first, on the caller's thread, before the show is posted.
        if(mDialog != null && !mDialog.isShowing()) {
            if(mAdItem == null && mAdType != AdType.ICON_GRID){
                setValtenoBannerAd(-1);
            }

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDialog.show();
                }
            });
        }
    }

    public void refreshTarget(){
        int id = -1;
        long curr = System.currentTimeMillis();
        mTargetId = -1;

        if(mAppPriority == -1) {
            // Picks an index as the clock modulo APP_BANNER.length. It rejects -1 entries and the
            // host's own slot, mAppId - 1, and stores index + 1. With 6 entries: clock % 6 = 3
            // hits -1 and retries; clock % 6 = 0 gives target 1, unless mAppId is 1. The loop ends
            // only if some entry passes both tests.
            while (mTargetId == -1 || id == mAppId -1) {
                curr = System.currentTimeMillis();
                id = (int) ((curr % APP_BANNER.length));
                mTargetId = APP_BANNER[id];
            }

            mTargetId = id +1;      //id + 1, do id = 0;
        }
        else{
            // Same residue rule as setValtenoIconAd: residue 1 takes the priority id, and the
            // others pick at random.
            if(curr % 3 != 1){
                while (mTargetId == -1 || id == mAppId - 1) {
                    curr = System.currentTimeMillis();
                    id = (int) ((curr % APP_BANNER.length));
                    mTargetId = APP_BANNER[id];
                }
                mTargetId = id + 1;      //id + 1, do id = 0;
            }
            else{
                mTargetId = mAppPriority;
            }
        }
    }

    /**
     * Renders each ValtenoAdItem as an image plus a title.
     */
    private class AdIconGridAdapter extends BaseAdapter{

        ArrayList<ValtenoAdItem> adItems;
        AdIconGridAdapter(ArrayList<ValtenoAdItem> adItems){
            this.adItems = adItems;
        }

        @Override
        public int getCount() {
            return adItems.size();
        }

        @Override
        public Object getItem(int i) {
            // getItem and getItemId return placeholders, so click handling reads the item lists
            // directly.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int index, View view, ViewGroup viewGroup) {
            LayoutInflater inflater = mActivity.getLayoutInflater();
            View item = view;

            if(item == null){
                // Inflates only when no recycled view is passed in.
                item = inflater.inflate(R.layout.grid_item_default, viewGroup, false);
            }

            ValtenoAdItem adItem = adItems.get(index);

            /*Set UI*/
            ImageView imageView = (ImageView) item.findViewById(R.id.grid_item_default_im);
            TextView tv = (TextView) item.findViewById(R.id.grid_item_default_tv);

            tv.setText("" + adItem.mTitle);

            //Image Id here
            //duoc thiet ke boi valteno.
            if(!adItem.isThirdPart){
                // Clears any bitmap left by a recycled third-party row, so the background resource
                // shows through.
                imageView.setImageDrawable(null);
                imageView.setBackgroundResource(adItem.mImageId);
            }
            else{
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                // Only third-party icons are resized, to the 72dp size. A recycled row keeps
                // whatever params were set earlier.
                params.width = mWidth;
                params.height = mHeight;

                if(adItem.mBitmap != null){
                    imageView.setImageBitmap(adItem.mBitmap);
                }
                else if(adItem.mUrl != null){
                    ImageLoader imageLoader = new ImageLoader(mActivity);
                    imageLoader.DisplayImage(adItem.mUrl, imageView);
                }
            }

            return item;
        }
    }
}
