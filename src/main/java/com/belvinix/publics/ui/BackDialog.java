/*
 * Builds the exit dialog as a fragment on the ad service base class. newInstance stores the ad
 * flag in the fragment arguments, which the framework keeps across recreation. onCreateView
 * inflates the layout and wires the three buttons. When the flag is set, it also prepares and
 * shows the "feed" ad inside flContentDialog.
 */
package com.belvinix.publics.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvinix.players.databinding.PublicDialogBackBinding;
import com.belvinix.publics.ad.ads.AsDialogFragmentService;
import com.belvinix.publics.listener.OnScanConfigListener;

/**
 * Exit dialog with a feed ad slot: "返回首页" and the close icon stay in the app, "退出应用"
 * closes the screen that opened it.
 */
public class BackDialog extends AsDialogFragmentService {

    public static BackDialog newInstance(boolean ifShowAd, Activity activity, OnScanConfigListener listener) {
        BackDialog dialog = new BackDialog();
        Bundle args = new Bundle();
        args.putBoolean("ifShowAd", ifShowAd);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PublicDialogBackBinding binding = PublicDialogBackBinding.inflate(inflater, container, false);
        binding.btnGoHome.setOnClickListener(v -> dismiss());
        binding.btnClose.setOnClickListener(v -> dismiss());
        binding.tvBack.setOnClickListener(v -> {
            dismiss();
            // Dismisses first, then finishes the host through requireActivity, which throws if the
            // fragment is no longer attached.
            requireActivity().finish();
        });
        if (requireArguments().getBoolean("ifShowAd")) {
            // The slot is set up with its container before showAd asks for it, and both calls use
            // the same "feed" key.
            initAd("feed", requireContext(), binding.flContentDialog);
            showAd("feed", requireActivity());
        }
        return binding.getRoot();
    }
}
