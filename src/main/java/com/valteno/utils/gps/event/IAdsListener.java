package com.valteno.utils.gps.event;

import android.content.Intent;
import android.os.Bundle;

/**
 * Activity lifecycle and display calls of a full-screen ad helper.
 */
public interface IAdsListener {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onStop();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onPause();

    boolean show();

    void hide();

    void loadAd();
}
