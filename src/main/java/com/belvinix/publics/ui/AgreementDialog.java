/*
 * Shows a consent dialog over the given activity and reports the user's choice through
 * DialogCallBack. The two text links open WebViewActivity with a title from resources and the page
 * key "yhxy" or "ystk", leaving the dialog open beneath. The agree and back buttons each dismiss
 * it first and then call buAgree or disagree.
 */
package com.belvinix.publics.ui;

import android.app.Activity;
import android.app.Dialog;

import com.belvinix.players.R;
import com.belvinix.players.databinding.PublicDialogWifiPrivacyAgreementBinding;
import com.belvinix.publics.callback.DialogCallBack;

/**
 * First-run consent to the user agreement and privacy policy. It can only be left through agree
 * or disagree.
 */
public class AgreementDialog {

    public static void showDialog(Activity activity, DialogCallBack callBack) {
        Dialog dialog = new Dialog(activity, R.style.dialog_style);
        PublicDialogWifiPrivacyAgreementBinding binding =
                PublicDialogWifiPrivacyAgreementBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // With both flags off, neither the back key nor a touch outside can close it, so the
        // dialog closes only through the two buttons, each of which reaches the callback.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        binding.tvUserProtocol.setOnClickListener(v ->
                WebViewActivity.gotoActivity(activity, activity.getString(R.string.user_agreement), "yhxy"));
        binding.tvUserPolicy.setOnClickListener(v ->
                WebViewActivity.gotoActivity(activity, activity.getString(R.string.privacy_policy), "ystk"));
        binding.btnGoHome.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.buAgree();
        });
        binding.tvBack.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.disagree();
        });
        dialog.show();
    }
}
