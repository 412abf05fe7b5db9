/*
 * Shows a yes/no confirmation dialog over an activity, with a message. The constructor builds the
 * dialog on the UI thread. The OK button dismisses the dialog, runs an optional callback and, for
 * CONFIRM_EXIT, finishes the activity. Cancel only hides the dialog. show, dissmiss and canShow
 * act only while mDialog exists, and OK and onDestroy clear it.
 */
package com.valteno.utils.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.valteno.lib.R;

public class DialogConfirm {

    private Activity mActivity = null;

    private ConfirmType mConfirmType = ConfirmType.CONFIRM_EXIT;
    private Runnable mCallback = null;

    /**
     * CONFIRM_EXIT finishes the activity after OK. CONFIRM_CALLBACK only runs the callback.
     */
    public enum ConfirmType{
        CONFIRM_EXIT, CONFIRM_CALLBACK
    };

    public DialogConfirm(Activity activity, String confirmMess, ConfirmType confirmType){
        this(activity, confirmMess, confirmType, null);
    }

    public DialogConfirm(Activity activity, String confirmMess){
        this(activity, confirmMess, ConfirmType.CONFIRM_EXIT, null);
    }

    /**
     * runOnUiThread runs the block at once when called on the UI thread and posts it otherwise.
     * Until the block runs, mDialog is null, so canShow returns false and show does nothing.
     */
    public DialogConfirm(
            final Activity activity, final String confirmMess,
            ConfirmType confirmType, Runnable callback){
        mConfirmType = confirmType;
        mActivity = activity;
        mCallback = callback;

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDialog  = new Dialog(mActivity);
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setContentView(R.layout.dialog_confirm_a);

                Button ok = (Button) mDialog.findViewById(R.id.dialog_exit_confirm_ok);
                Button cancel = (Button) mDialog.findViewById(R.id.dialog_exit_confirm_cancel);
                TextView messConfirm = (TextView) mDialog.findViewById(R.id.dialog_exit_confirm_text);


                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        mDialog.dismiss();
                        // Clearing the dialog makes the instance single-use after a confirm,
                        // because show and canShow then see no dialog.
                        mDialog = null;

                        // The callback runs before finish, so it still sees a live activity.
                        if(mCallback != null){
                            mCallback.run();
                        }

                        if(mConfirmType == ConfirmType.CONFIRM_EXIT){
                            mActivity.finish();
                        }
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // mDialog is kept here, so a later show displays the same dialog again.
                        mDialog.dismiss();
                    }
                });

                messConfirm.setText("" + confirmMess);
            }
        });
    }

    private Dialog mDialog = null;

    public boolean canShow(){
        return mDialog != null;
    }

    public void show(){

        if(mDialog != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDialog.show();
                }
            });
        }
    }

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

    /**
     * Dismisses on the calling thread, unlike show and dissmiss, and drops the dialog so every
     * later call does nothing.
     */
    public void onDestroy(){
        if(mDialog != null){
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
