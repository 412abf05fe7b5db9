/*
 * A static bridge that native code calls to reach the single BaseCocosActivity stored by
 * configure. Each method forwards to that activity, and GameConfig flags gate the ad and
 * game-services calls. Its native methods carry results back, such as the leaderboard score and
 * the exit request. Every forwarding method dereferences app, so configure must run before any of
 * them, and destroy sets it back to null. The typed preference getters and setters all go through
 * the activity's lazily created PreferenceManager.
 */
package com.valteno.utils.cocos;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.valteno.utils.CapturePhotoUtils;
import com.valteno.utils.Valteno;
import com.valteno.utils.secure.PreferenceManager;

public final class ValtenoNative {
	/* member data */
	// static datas
	private static final String TAG = "ANDROID_TAG: ";
	/**
	 * Set by configure from BaseCocosActivity.onCreate and cleared by destroy; every forwarding
	 * method depends on it.
	 */
	private static BaseCocosActivity app = null;

	// singleton
	private static ValtenoNative INSTANCE = null;

	/**
	 * constructor
	 */
	private ValtenoNative() {
		// nothing to do
	}

	/**
	 * Get instance singleton.
	 * 
	 * @return instance
	 */
	static ValtenoNative getInstance() {
		// Lazy and unsynchronized; in the code shown it is first called from
		// BaseCocosActivity.onCreate on the main thread.
		if (INSTANCE == null) {
			INSTANCE = new ValtenoNative();
		}
		return INSTANCE;
	}

	/** clear all data */
	static void destroy() {
		// Both fields are reset only when an instance exists.
		if (INSTANCE != null) {
			app = null;
			INSTANCE = null;
		}
	}

	/**
	 * @return true if code compile in test version
	 */
	public static boolean isTestVersion() {
		// Hard-coded and independent of the activity's mIsTest field.
		return false;
	}

	static void configure(BaseCocosActivity activity) {
		app = activity;
	}

	public static String getString() {
		// Joins the certificate fingerprint and the two ad unit ids into one string.
		return app.sha1Fingerprint + GameConfig.AD_ID + GameConfig.INTERSTITIAL_ID;
	}

	public static void nativeLog(String msg) {
		Valteno.log(TAG + msg);
	}

	public static String getDirectoryExternalTarget(String subDir) {
		return Valteno.getDirectoryExternalTarget(app, subDir);
	}

	public static String getAppDirectory(String path) {
		// Returns the absolute path of the app's internal files directory.
		return app.getFilesDir().getAbsolutePath();
	}

	public static boolean isVietnamese() {
		return Valteno.isVietnamese;
	}

	public static boolean isNetworkActive() {
		// Inherits the activity's blocking wait of up to 500 ms, so the calling thread stalls for
		// that long.
		return app.isNetworkActive();
	}

	public static void onCallExit() {
		app.onCallExit();
	}

	public static void showToast(final String msg) {
		// The toast is posted to the UI thread, so it can be requested from the native side's
		// threads.
		app.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(app, msg, Toast.LENGTH_LONG).show();
			}
		});
	}

	public static void savePhoto(String path) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		// The image is decoded from the given path and handed to CapturePhotoUtils.insertImage
		// with fixed title and description strings.
		final String returnStr = CapturePhotoUtils.insertImage(app.getContentResolver(), bitmap, "SampleStudio", "SampleStudio");
		// A null result from insertImage is treated as a failed save. The message language follows
		// Valteno.isVietnamese.
		if (returnStr == null) {
			ValtenoNative.showToast(Valteno.isVietnamese ? "Không thể lưu trực tiếp vào thư viện ảnh!" : "Can't save to gallery!");
		} else {
			ValtenoNative.showToast(Valteno.isVietnamese ? "Đã lưu vào thư viện ảnh!" : "Saved to gallery!");
		}
	}

	public static void setupPreferenceManagerDefaultPackage() {
		app.setupPreferenceManagerDefaultPackage();
	}

	public static void setupPreferenceManager(String pkg, String name, String key) {
		app.setupPreferenceManager(pkg, name, key);
	}

	public static String getString(String key, String defaultValue) {
		// Each getter and setter fetches the manager through getPreferenceManager, which creates
		// the default store if no setup call ran first.
		PreferenceManager manager = app.getPreferenceManager();
		return manager.getString(key, defaultValue);
	}

	public static void saveString(String key, String data) {
		PreferenceManager manager = app.getPreferenceManager();
		// saveValue is overloaded by value type; the same call name stores strings, ints, floats,
		// doubles, booleans and longs.
		manager.saveValue(key, data);
	}

	public static int getInteger(String key, int defValue) {
		PreferenceManager manager = app.getPreferenceManager();
		return manager.getInt(key, defValue);
	}

	public static void saveInteger(String key, int value) {
		PreferenceManager manager = app.getPreferenceManager();
		manager.saveValue(key, value);
	}

	public static float getFloat(String key, float defValue) {
		PreferenceManager manager = app.getPreferenceManager();
		return manager.getFloat(key, defValue);
	}

	public static void saveFloat(String key, float value) {
		PreferenceManager manager = app.getPreferenceManager();
		manager.saveValue(key, value);
	}

	public static double getDouble(String key, double defValue) {
		PreferenceManager manager = app.getPreferenceManager();
		return manager.getDouble(key, defValue);
	}

	public static void saveDouble(String key, double value) {
		PreferenceManager manager = app.getPreferenceManager();
		manager.saveValue(key, value);
	}

	public static boolean getBoolean(String key, boolean defValue) {
		PreferenceManager manager = app.getPreferenceManager();
		return manager.getBoolean(key, defValue);
	}

	public static void saveBoolean(String key, boolean value) {
		PreferenceManager manager = app.getPreferenceManager();
		manager.saveValue(key, value);
	}

	public static long getLong(String key, long defValue) {
		PreferenceManager manager = app.getPreferenceManager();
		return manager.getLong(key, defValue);
	}

	public static void saveLong(String key, long value) {
		PreferenceManager manager = app.getPreferenceManager();
		manager.saveValue(key, value);
	}

	public static void deleteKey(String key) {
		PreferenceManager manager = app.getPreferenceManager();
		// Removes the stored entry through clearData.
		manager.clearData(key);
	}

	public static void showAdBanner() {
		// The flag is checked here and again inside the activity.
		if (GameConfig.USE_AD_MOB)
			app.showAdBanner();
	}

	public static void hideAdBanner() {
		if (GameConfig.USE_AD_MOB)
			app.hideAdBanner();
	}

	public static void loadAdBanner() {
		if (GameConfig.USE_AD_MOB)
			app.loadAdBanner();
	}

	public static void loadInterstitialAd() {
		if (GameConfig.USE_INTERSTITIAL)
			app.loadInterstitialAd();
	}

	public static void showInterstitialAd() {
		if (GameConfig.USE_INTERSTITIAL)
			app.showInterstitialAd();
	}

	public static boolean interstitialAdLoaded() {
		// Short-circuits: with the flag false the activity is never touched and the result is
		// false.
		return GameConfig.USE_INTERSTITIAL && app.interstitialAdLoaded();
	}

	public static void unityAdsShowDefault() {
	}

	public static void unityAdsShowReward(final String itemID) {
	}

	public static void unityAdsHide() {
	}

	public static native void unityAdsVideoCompleted(String rewardItem, boolean skipped);

	public static void onFacebookLogin(String permission) {
	}

	public static void onFacebookShare() {
	}

    public static void onFacebookPostPhoto(String path) {
    }

	public static native void onFacebookPostPhotoCompleted(boolean completed);

	public static native void onFacebookSharingCompleted(boolean completed);

	// ---------------------- GPGS SIGN IN ------------------------

	public static void getLeaderBoardScore(final String leaderboardId) {
		if (GameConfig.USE_GOOGLE_PLAY_GAME_SERVICES)
			app.getLeaderBoardScore(leaderboardId);
	}

	/**
	 * Called from the callback in BaseCocosActivity.getLeaderBoardScore with the rank and raw
	 * score cast to int, and only when a score was returned.
	 */
	public static native void receiveLeaderboardScoreResult(int rank, int bestScore);

	public static boolean isSignedIn() {
		return GameConfig.USE_GOOGLE_PLAY_GAME_SERVICES && app.isSignIn();
	}

	public static void gameServicesSignIn() {
		if (GameConfig.USE_GOOGLE_PLAY_GAME_SERVICES) {
			// Login is requested only when not already signed in; sign-out below mirrors this and
			// logs out only when signed in.
			if (!app.isSignIn()) {
				app.logIn();
			}
		}
	}

	public static void gameServicesSignOut() {
		if (GameConfig.USE_GOOGLE_PLAY_GAME_SERVICES) {
			if (app.isSignIn()) {
				app.logOut();
			}
		}
	}

	/**
	 * The int score widens to long to match the activity's submitScore signature.
	 */
	public static void submitScore(String leaderboardID, int score) {
		if (GameConfig.USE_GOOGLE_PLAY_GAME_SERVICES)
			app.submitScore(leaderboardID, score);
	}

	public static void unlockAchievement(String achievementID) {
		if (GameConfig.USE_GOOGLE_PLAY_GAME_SERVICES)
			app.unLockAchievement(achievementID);
	}

	public static void incrementAchievement(String achievementID, int increment) {
		// The increment is passed through as the helper's step count.
		if (GameConfig.USE_GOOGLE_PLAY_GAME_SERVICES)
			app.increaseAchivement(achievementID, increment);
	}

	public static void showAchievements() {
		if (GameConfig.USE_GOOGLE_PLAY_GAME_SERVICES)
			app.getAchievement();
	}

	public static void showLeaderboards() {
		if (GameConfig.USE_GOOGLE_PLAY_GAME_SERVICES)
			app.getLeaderBoards();
	}

	public static void showLeaderboard(String leaderboardID) {
		if (GameConfig.USE_GOOGLE_PLAY_GAME_SERVICES)
			app.getLeaderBoard(leaderboardID);
	}

	// END Google Play Game Services (GPGS)
	public static native void callExitFromNative();
}
