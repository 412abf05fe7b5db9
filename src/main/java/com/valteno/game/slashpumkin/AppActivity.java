/*
 * Declares an activity whose behaviour all comes from BaseCocosActivity, since onCreate only
 * defers to it.
 */
package com.valteno.game.slashpumkin;

import android.os.Bundle;

import com.valteno.utils.cocos.BaseCocosActivity;

public class AppActivity extends BaseCocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires this super call, and throws if onCreate skips it.
        super.onCreate(savedInstanceState);
    }
}
