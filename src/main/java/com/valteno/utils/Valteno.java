/*
 * Static helpers for a family of Android apps that share one product table, the parallel arrays
 * indexed by product id 1 to PRODUCT_TOTAL, with slot 0 as a placeholder. startApp must run first:
 * it sets the shared sIsTestVersion flag and checks the app's signing fingerprint against a
 * per-product table, throwing if they differ. The flag then decides which ad unit ids the getters
 * return and whether log writes anything. Other helpers check installed packages and open them or
 * their store page, start mail and share intents, pick storage directories, split strings and
 * track run counts through a PreferenceManager to hold back interstitial ads.
 */
package com.valteno.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.valteno.lib.R;
import com.valteno.utils.gps.AndroidInterstitialAdHelper;
import com.valteno.utils.secure.PreferenceManager;
import com.valteno.utils.secure.SecureUtil;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Valteno {

    /**
     * Log tag used by log, only while the test flag is set.
     */
    public static final String TAG = Valteno.class.getSimpleName();
    public static final String VALTENO = "Valteno";
    /**
     * Preference key holding how many times checkVersionAndPrepareInterstitialAd has run since the
     * stored version code last rose.
     */
    public static final String KEY_NUMBER_RUNNING = "number_running";

    public static final String ADMOB_INTERSTITIAL_TEST = "ca-app-pub-3940256099942544/1033173712";
    public static final String ADMOB_BANNER_TEST = "ca-app-pub-3940256099942544/6300978111";

    /**
     * Width of an int in bits; my_abs shifts by one less than this to spread the sign bit.
     */
    private static final int INTEGER_BIT = 32;
    /**
     * Compared against the Vietnamese display name of the default locale's language, and evaluated
     * once when the class loads, so a later locale change is not seen.
     */
    public static boolean isVietnamese = Locale.getDefault()
            .getDisplayLanguage().equals("Tiếng Việt");

    public static final String COPY_RIGHT_C_LETTER = "©";

    /**
     * Both sizes start at -1; nothing in this class assigns them.
     */
    public static int SIZE_WIDTH = -1;
    public static int SIZE_HEIGHT = -1;

    /**
     * Returns -1 when the package lookup throws NameNotFoundException;
     * checkVersionAndPrepareInterstitialAd treats -1 as "skip".
     */
    public static int getVersionCode(Context context) {
        int version = -1;
        try {
            version = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }


    /**
     * While sIsTestVersion holds (its default until startApp runs) the test unit id replaces the
     * caller's id.
     */
    public static final String getAdmobInterstitialId(String forId) {
        return sIsTestVersion ? ADMOB_INTERSTITIAL_TEST : forId;
    }

    public static final String getAdmobBannerId(String forId) {
        return sIsTestVersion ? ADMOB_BANNER_TEST : forId;
    }


    /**
     * Splits on a single char and trims each piece, so "a, b ,c" with ',' gives {"a","b","c"} and
     * "a," gives {"a",""}. A null source returns null, a blank source returns {""}, and a source
     * without the delimiter returns one trimmed element.
     */
    public static String[] split(String source, char delimiter) {
        String[] r = null;
        String s;
        int i;

        if (source != null) {
            s = source.trim();

            if (s.equals("")) {
                r = new String[1];
                r[0] = "";
            } else if (s.indexOf(delimiter, 0) < 0) {
                r = new String[1];
                r[0] = s;
            } else {
                Vector<String> v = new Vector<String>();
                int start = 0;

                int index = -1; // End position of <CODE>s</CODE> for <CODE>start</CODE>
                String a_value; // i番目に現れるdelimiterまでの文字列を示す

                // Each loop pass takes the text between start and the next delimiter, then moves
                // start past that delimiter.
                index = s.indexOf(delimiter, start);

                if (index >= 0) {
                    while (index >= 0) {
                        a_value = s.substring(start, index).trim();
                        v.addElement(a_value);

                        start = index + 1;
                        index = s.indexOf(delimiter, start);
                    }

                    // After the loop the text after the last delimiter is still pending, so it is
                    // added as the final element; for "a,b" the loop adds "a" and this adds "b".
                    if (v.size() != 0) {
                        v.addElement(s.substring(s.lastIndexOf(delimiter) + 1, s.length()).trim());
                    }

                    r = new String[v.size()];
                    for (i = 0; i < v.size(); i++) {
                        r[i] = v.elementAt(i);
                    }
                }
            }
        }

        return r;
    }

    /**
     * Uses find, so the pattern needs to match only part of target, and the pattern is compiled
     * again on every call.
     */
    public static final boolean matchs(String regular, String target) {
        Pattern r = Pattern
                .compile(regular);
        Matcher m = r.matcher(target);
        return m.find();
    }

    public static final boolean stringIsEmptyOrNull(String str) {
        return str == null || "".equals(str);
    }

    /**
     * Branch-free absolute value: for -5, temp is -1, -5 + -1 gives -6, and -6 XOR -1 gives 5. For
     * a non-negative value temp is 0 and nothing changes; Integer.MIN_VALUE comes back unchanged
     * because adding -1 wraps to MAX_VALUE and the XOR flips it back.
     */
    public final static int my_abs(int value) {
        int temp = value >> (INTEGER_BIT - 1);
        // temp = 0 when value >= 0, else temp = -1
        value = value + temp;
        value = value ^ temp;

        return value;
    }

    /**
     * With no format given the result is eight digits, year then month then day, in the default
     * time zone.
     */
    public static final String getCurrentDate(DateFormat format) {
        if (format == null)
            format = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();
        return format.format(date);
    }

    public interface INetworkCheckCallback {
        public void onCompleted(boolean isConnected);
    }

    /**
     * @param percentage chance (0 to 1) of returning true
     */
    public static final boolean getRandomWithPercentage(float percentage) {
        boolean ret = false;
        long curr = System.currentTimeMillis();

        // Values above 1 clamp to a pivot of 100, so the result is always true; a NaN fails both
        // tests and truncates to pivot 0, giving false.
        if (percentage > 1)
            percentage = 1f;
        else if (percentage < 0)
            return ret;

        // The fraction is truncated to a whole percent and compared with the clock's milliseconds
        // mod 100. Example: 0.3 gives pivot 30, true for 30 of 100 values, and zero is never
        // true. Calls within the same millisecond get the same result.
        int pivot = (int) (percentage * 100);

        if (curr % 100 < pivot)
            ret = true;

        return ret;
    }

    public static final int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Returns one slot per product: slot i-1 holds product id i when its package is not installed,
     * and NONE when it is.
     */
    public static final int[] getUnavailableApp(Activity ac) {
        int[] ret = new int[PRODUCT_TOTAL];
        Arrays.fill(ret, NONE);

        // Ids start at 1 because index 0 of PRODUCT_PACKAGE is the placeholder entry.
        for (int i = 1; i <= PRODUCT_TOTAL; i++) {
            if (!isPackageInstalled(ac, PRODUCT_PACKAGE[i])) {
                ret[i - 1] = i;
            }
        }

        return ret;
    }

    /**
     * Same scan as getUnavailableApp but keeps only the ids of products not installed, in
     * ascending id order.
     */
    public static final ArrayList<Integer> getUnavailableAppList(Activity ac) {
        ArrayList<Integer> ret = new ArrayList<Integer>();

        for (int i = 1; i <= PRODUCT_TOTAL; i++) {
            if (!isPackageInstalled(ac, PRODUCT_PACKAGE[i])) {
                ret.add(i);
            }
        }

        return ret;
    }

    /**
     * Installed means getPackageInfo returns without NameNotFoundException.
     */
    public static final boolean isPackageInstalled(Context context,
                                                   String packagename) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packagename,
                    PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Returns an explicit intent for the first activity of the package that handles MAIN with
     * CATEGORY_INFO, falling back to CATEGORY_LAUNCHER, or null when neither matches.
     */
    public static final Intent getLaunchIntentForPackage(Activity activity,
                                                         String packageName) {
        // First try to find a category info one...
        Intent intentToResolve = new Intent(Intent.ACTION_MAIN);
        intentToResolve.addCategory(Intent.CATEGORY_INFO);
        intentToResolve.setPackage(packageName);
        PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> ris = pm.queryIntentActivities(intentToResolve, 0);

        // ... if nothing found, try a launcher one
        if (ris == null || ris.size() <= 0) {
            intentToResolve.removeCategory(Intent.CATEGORY_INFO);
            intentToResolve.addCategory(Intent.CATEGORY_LAUNCHER);
            intentToResolve.setPackage(packageName);
            ris = pm.queryIntentActivities(intentToResolve, 0);
        }
        if (ris == null || ris.size() <= 0) {
            return null;
        }
        // The copy keeps the action and category that matched, and NEW_TASK is set so the intent
        // can start a separate task from the caller's.
        Intent intent = new Intent(intentToResolve);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName(ris.get(0).activityInfo.packageName,
                ris.get(0).activityInfo.name);
        return intent;
    }

    /**
     * Launches the app when getLaunchIntentForPackage finds an entry activity, otherwise opens its
     * store page through the market scheme and, if no app handles that, the web store page; a
     * failure of that last attempt is swallowed.
     */
    public static final void openAppPackage(Activity activity,
                                            String appPackage) {
        Intent intent = getLaunchIntentForPackage(activity, appPackage);
        if (intent != null) {
            activity.startActivity(intent);
        } else {
            try {
                String link = "market://details?id=" + appPackage;
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse(link)));
            } catch (android.content.ActivityNotFoundException anfe) {
                try {
                    activity.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + appPackage)));
                } catch (Exception e) {
                    // empty
                }
            }
        }
    }


    /**
     * The check and the callback both run on the UI thread; the callback gets false when there is
     * no active network or it is not connected.
     */
    public static final void isNetworkActive(final Activity ac,
                                             final INetworkCheckCallback callback) {
        ac.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ConnectivityManager connectivityManager = (ConnectivityManager) ac
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connectivityManager
                        .getActiveNetworkInfo();
                callback.onCompleted(activeNetInfo != null
                        && activeNetInfo.isConnected());
            }
        });
    }

    /**
     * A null or empty title falls back to a fixed Vietnamese subject ending with appName, and a
     * null or empty content to a fixed Vietnamese heading line.
     */
    public static final void callSendMail(Activity activity, String appName,
                                          String title, String content) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_EMAIL,
                new String[]{"feedback@mail.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, title == null || title.equals("") ? "Góp ý ứng dụng " + appName
                : title);
        email.putExtra(
                Intent.EXTRA_TEXT,
                content == null || content.equals("") ? "Thông tin góp ý:\n"
                        : content);
        // The message/rfc822 type limits the chooser to apps that handle email.
        email.setType("message/rfc822");
        activity.startActivity(Intent.createChooser(email,
                "Choose an Email client :"));
    }

    /**
     * Subject is always the fixed prefix plus appName; the body carries a thank-you line only when
     * fromIntro is true.
     */
    public static final void callSendMail(Activity activity, String appName,
                                          boolean fromIntro) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_EMAIL,
                new String[]{"feedback@mail.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, "Góp ý ứng dụng " + appName);
        email.putExtra(
                Intent.EXTRA_TEXT,
                fromIntro ? "Chân thành cám ơn đóng góp của quý khách!\n"
                        : "");
        email.setType("message/rfc822");
        activity.startActivity(Intent.createChooser(email,
                "Choose an Email client :"));
    }

    /**
     * Shares a fixed Vietnamese message with a subject made of appName and a fixed suffix, through
     * a chooser with a Vietnamese title.
     */
    public static final void callShareAction(Activity ac, String appName,
                                             boolean fromIntro) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName + " - Valteno");
        String shareMessage = "Ứng dụng Lịch Vạn Niên tốt nhất trên android";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        ac.startActivity(Intent.createChooser(shareIntent, "Chia sẻ qua ứng dụng"));
    }

    /**
     * Starts the send intent directly, without a chooser; the subject is added only when it is
     * non-empty.
     */
    public static final void callSendViaOtherApp(Activity activity,
                                                 String content, String subject) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, content);
        if (!stringIsEmptyOrNull(subject))
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.setType("text/plain");
        activity.startActivity(sendIntent);
    }

    /**
     * A null activity is ignored; concatenating with "" turns a null message into the text "null".
     */
    public final static void showToast(final Activity activity,
                                       final String message) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT)
                            .show();
                }
            });
        }
    }

    /**
     * Writes at error level so the message shows under default log filters, but only in the test
     * version.
     */
    public static final void log(String mess) {
        if (sIsTestVersion) {
            Log.e(TAG, mess);
        }
    }

    /**
     * Same two-step store fallback as openAppPackage, without first trying to launch the app.
     */
    public static final void gotoPlayStore(Activity activity, String appPackage) {
        try {
            String link = "market://details?id=" + appPackage;
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse(link)));
        } catch (android.content.ActivityNotFoundException anfe) {
            try {
                activity.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                + appPackage)));
            } catch (Exception e) {
                // empty
            }
        }
    }

    /**
     * this part is for managing product propotions
     */
    public static final int NONE = -1;

    /**
     * Product ids are indexes into the product arrays below, so each array keeps a placeholder at
     * index 0.
     */
    public static final int PRODUCT_ID_O_AN_QUAN = 1;
    public static final int PRODUCT_ID_LICH_VAN_NIEN = 2;
    public static final int PRODUCT_ID_THAY_DO = 3;
    public static final int PRODUCT_ID_XONG_DAT = 4;
    public static final int PRODUCT_ID_SLASH_PUMPKIN = 5;
    public static final int PRODUCT_ID_CUTE_PLAY = 6;

    /**
     * Equals the highest product id; loops run from 1 through this value inclusive.
     */
    public static final int PRODUCT_TOTAL = 6;

    /**
     * Each of these arrays, and both fingerprint tables further down, must get an entry for a new
     * product at the same index.
     */
    public static final int PRODUCT_ICON[] = {NONE, R.drawable.icon_oanquan,
            R.drawable.icon_lichvannien, R.drawable.icon_thaydo,
            R.drawable.icon_xongdat, R.drawable.icon_slashpumpkin, R.drawable.icon_cuteplay};
    public static final String PRODUCT_NAME[] = {"", "Ô ăn quan", "Lịch vạn niên",
            "Thầy đồ", "Xông đất đầu năm", "Slash Pumpkin", "Cute Play"};
    public static final String PRODUCT_PACKAGE[] = {"", "com.valteno.game.oanquan",
            "com.valteno.app.lichvannien", "com.valteno.app.thaydo",
            "com.valteno.app.thaydo.xongdat", "com.valteno.game.slashpumkin",
            "com.valteno.cuteplay"};


    public static final String PRODUCT_PROMOTION_VI[] = {
            "",// none
            "Trò chơi dân gian Việt Nam hay nhất, thú vị nhất",
            "Lịch Việt tốt nhất trên Smartphone.\nXem ngày giờ tốt, xem thời tiết hàng tuần, ghi chú, đổi ngày, đặt lịch, widget, danh ngôn ...",
            "Ứng dụng thư pháp, câu đối tốt nhất. Thư pháp tuyệt đẹp, hình nền tuyệt đỉnh!\n Xem ngày giờ tốt, tìm người xông đất đầu năm",
            "Tìm người xông đất đầu năm mới tốt nhất cho gia đình bạn, giúp một năm đầy up tiền tài, vạn sự như ý!",
            "Trò chơi dành cho người thông minh nhất, nhanh tay, nhanh mắt nhất!\nCòn chờ gì nữa, khẳng định đẳng cấp của bạn ngay!",
            "Thỏa sức sáng tạo, đồ họa độc đáo. Game Pikachu tuyệt nhất trên Android! Còn chờ gì nữa!"};

    public static final String PRODUCT_PROMOTION_EN[] = {
            "",// none
            "The most interesting and best Vietnamese tradition game",
            "Lịch vạn niên với những chức năng vô cùng độc đáo, tiện lợi cho người Việt.\nXem ngày giờ tốt, ghi chú, đổi ngày, đặt lịch, widget, danh ngôn ...",
            "Ứng dụng thư pháp, câu đối tốt nhất. Thư pháp tuyệt đẹp, hình nền tuyệt đỉnh!\n Xem ngày giờ tốt, tìm người xông đất đầu năm",
            "Tìm người xông đất đầu năm mới tốt nhất cho gia đình bạn, giúp một năm đầy up tiền tài, vạn sự như ý!",
            "Who you are in the crowded, the quickest hand, eye, smartest. Don't hesitate to challenge verifiable and answer to the question: \"Who are you?\"",
            "Very creative, unique graphics. The best Pikachu game on Android! What are you waiting for!"};

    /**
     * A null target returns the app's internal files directory itself; otherwise target is
     * appended after a slash.
     */
    public static final String getDirectoryInternalTarget(Context context,
                                                          String target) {
        if (target == null)
            return context.getFilesDir().getAbsolutePath();
        else
            return context.getFilesDir().getAbsolutePath() + "/" + target;
    }

    public static final String SD_CARD_DIRECTORY = "/sdcard/";

    /**
     * Places folder under "data/valteno/" inside whichever external root
     * getDirectoryExternalTarget accepts.
     */
    public static final String getSdCardDirectoryPrefix(Context activity,
                                                        String folder) {
        return getDirectoryExternalTarget(activity, "data/valteno/" + folder);
    }

    /**
     * Tries three roots in turn, "/sdcard/", "/storage/" and the external storage directory, and
     * returns the first path that already exists and is writable or that mkdirs can create; ""
     * means all three failed. For target "x" the candidates are "/sdcard/x", "/storage/x" and the
     * external directory plus "/x".
     */
    public static final String getDirectoryExternalTarget(Context activity,
                                                          String target) {
        String folderTarget = "";
        // A null target is treated as empty, so the root itself is tested.
        if (target == null)
            target = "";

        // default path
        folderTarget = SD_CARD_DIRECTORY + target;
        File file = new File(folderTarget);
        // An existing directory that cannot be written also falls to mkdirs, which returns false
        // for it, so the next root is tried.
        if (file.exists() && file.canWrite()) {
            // ok
        } else {
            // File.mkdirs reports failure by returning false, so a false return is thrown as an
            // IOException to reach the /storage and external-storage fallbacks.
            try {
                if (!file.mkdirs()) throw new IOException(folderTarget);
            } catch (Exception e) {
                e.printStackTrace();

                // for storage path
                folderTarget = "/storage/" + target;
                file = new File(folderTarget);
                if (file.exists() && file.canWrite()) {
                    // ok
                } else {
                    try {
                        if (!file.mkdirs()) throw new IOException(folderTarget);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        folderTarget = Environment.getExternalStorageDirectory()
                                + "/" + target;
                        file = new File(folderTarget);

                        if (file.exists() && file.canWrite()) {
                            // ok
                        } else {
                            try {
                                if (!file.mkdirs()) throw new IOException(folderTarget);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                // no solution
                                folderTarget = "";
                            }
                        }

                    }
                }
            }
        }

        return folderTarget;
    }

    /**
     * Returns "" when the package lookup fails.
     */
    public static String getVersionName(Activity activity) {
        String versionName = "";
        try {
            versionName = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * One expected encrypted fingerprint per product id for release builds, compared in startApp;
     * index 0 is a placeholder.
     */
    private static final String PRODUCT_ENCYPT_SECURE_RELEASE[] = new String[]{
            "",//none
            "tsvu+o9cpkgkt1E+ACbpsmLsKjo1fKDih943c1S4uXY=",//o an quan
            "CuU/IA57+8ibZ4P5/3fFvn0aYkuJ0yGbWlhSB1CPbhs=",//lich van nien
            "8nsib6455zfGMHn+mIuTrZtH7K34AdlPRDPmAiPa5RY=",//thay do
            "9IBzouOO/QoqTdk86p72WGqTGjiyTOyC2wJ/mc/EqpM=",//xongdat
            "02eU7Z++INuzSrELzuIxDffYCoo6T+8lLXqKt9IdSX4=",//slash pumpkin
            "G5IA4cy4t64rRwDP5hzXBvSQ9fxcuDtR1mCiU0VOaQk="//cute play
    };

    /**
     * TEST VERSION
     */
    private static final String PRODUCT_ENCYPT_SECURE_TEST[] = new String[]{
            "",//none
            "mjkeYJUE+TDSlZnk2qUaZgy0HnKKYajUMv7/FfG16TQ=",//o an quan
            "0BpjtP+quLRm72jfTVVB/KBE0h3G3MSQsXMhBGNp9WQ=",//lich van nien
            "HAhJrdBjBuXeIlcBkhMgdIrRiP4gQLXVZ7G/ghjuXhI=",//thay do
            "TFN9qjr6g/oSHsS55daK21/OcmockqHkGA6Bmyt/+0k=",//xongdat
            "t8jVLoCTGrNId4Iaat0N6VNjwPI0/WvBW7PTZYu48Fc=",//slash pumpkin
            "1cIohACX+vjW4VHqL86KOj1lomVGfKwNuQGPMxNd7Wo="//cute play
    };


    /**
     * Starts true, so ad ids and logging act as in test mode until startApp sets it.
     */
    public static boolean sIsTestVersion = true;

    public final static boolean isTestVersion() {
        return sIsTestVersion;
    }

    /**
     * Must run before ad ids are requested, since it sets the test flag they read. It encrypts the
     * trimmed SHA-1 fingerprint from SecureUtil with a SecureUtil built from the product's package
     * name and requires it to equal that product's entry in the test or release table. A null
     * result or any mismatch throws IllegalAccessError; an id outside 0 to PRODUCT_TOTAL throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final void startApp(int productId, boolean isTestVersion, Context context) {
        sIsTestVersion = isTestVersion;

        // Ad helper state is reset on each start, before the fingerprint check can throw.
        AndroidInterstitialAdHelper.reset();

        String encryptFingerPrint = SecureUtil.getSHA1Trim(context);
        SecureUtil secureUtil = new SecureUtil(PRODUCT_PACKAGE[productId]);
        String encFingerPrint = secureUtil.encrypt(encryptFingerPrint);

        if (encFingerPrint == null) {
            // crack
            throw new IllegalAccessError();
        }

        if (sIsTestVersion) {
            if (!encFingerPrint.equals(PRODUCT_ENCYPT_SECURE_TEST[productId])) {
                // secure is broken
                throw new IllegalAccessError();
            }
        } else {
            if (!encFingerPrint.equals(PRODUCT_ENCYPT_SECURE_RELEASE[productId])) {
                // secure is broken
                throw new IllegalAccessError();
            }
        }

    }

    public static int mCurrentId = NONE;

    /**
     * Counts runs per app version and calls noneShowAd on the first two runs after an install or a
     * version code increase. Trace for a fresh install at version 5: the stored version -1 is
     * below 5, so 5 is saved and the count resets to 0; runs with counts 0 and 1 suppress ads, and
     * the run with count 2 does not. Null arguments or an unknown version code skip everything.
     */
    public static final void checkVersionAndPrepareInterstitialAd(Context context, PreferenceManager manager) {
        if (context == null || manager == null) {
            return;
        }
        int versionCode = getVersionCode(context);

        if (versionCode != -1) {
            int numberRun = manager.getInt(KEY_NUMBER_RUNNING, 0, false);
            // The stored version code is kept under a key spelled like this method's name.
            int currentVersion = manager.getInt("checkVersionAndPrepareInterstitialAd", -1, false);

            if (currentVersion < versionCode) {
                // the version is updated
                manager.saveValue("checkVersionAndPrepareInterstitialAd", versionCode, false);
                numberRun = 0;
            }

            if (numberRun < 2) {
                AndroidInterstitialAdHelper.noneShowAd();
            }

            // The count is saved even after it passes 2, so it keeps growing until the version
            // code rises again.
            manager.saveValue(KEY_NUMBER_RUNNING, numberRun + 1, false);
        }
    }

    /**
     * Builds the preferences from the product's package and name plus the VALTENO constant; an id
     * out of range or a failing constructor yields null.
     */
    public static final PreferenceManager getPreferenceDefault(Context context, int id_product) {
        PreferenceManager ret = null;
        try {
            String pack = PRODUCT_PACKAGE[id_product];
            String name = PRODUCT_NAME[id_product];

            ret = new PreferenceManager(context, pack, name, VALTENO);
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }
        return ret;
    }

    public static final String getCopyRight() {
        int currYear = getCurrentYear();
        String ret = COPY_RIGHT_C_LETTER + " " + currYear + " - " + VALTENO;
        return ret;
    }


}
