/*
 * Starts a system biometric prompt as soon as the fragment's view exists and shows each result in
 * its text view. Authentication is tied to the view's life: onViewCreated makes a new
 * CancellationSignal and onDestroyView cancels it. The callback and the negative button both run
 * on the main executor, so they can update the views directly.
 */
package com.belvinix.players.ui.fragment;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belvinix.players.databinding.FragmentFingerprintAuthBinding;
import com.belvinix.players.ui.activity.PasswordActivity;

/**
 * Fingerprint unlock through the system biometric prompt (Android 9 and later). Success calls the
 * host's setPassword(1); cancelling closes the lock screen, which the caller reads as cancelled.
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public class FingerprintAuthFragment extends Fragment {
    FragmentFingerprintAuthBinding binding;
    CancellationSignal cancellationSignal;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFingerprintAuthBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.textView.setText("请验证指纹");
        cancellationSignal = new CancellationSignal();
        BiometricPrompt prompt = new BiometricPrompt.Builder(requireContext())
                .setTitle("指纹解锁")
                .setNegativeButton("取消", ContextCompat.getMainExecutor(requireContext()),
                        (dialog, which) -> finishHost())
                .build();
        prompt.authenticate(cancellationSignal, ContextCompat.getMainExecutor(requireContext()), callback);
    }

    final BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            binding.textView.setText("指纹验证成功");
            // The cast means this fragment may only be hosted by PasswordActivity. With no
            // activity attached, the success is shown but not reported.
            if (getActivity() != null) {
                ((PasswordActivity) getActivity()).setPassword(1);
            }
        }

        @Override
        public void onAuthenticationFailed() {
            // A finger that didn't match leaves the prompt open for another try. Only
            // onAuthenticationError ends it.
            binding.textView.setText("指纹不匹配，请重试");
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            binding.textView.setText(errString);
            // Other errors, such as a lockout, show the system's message and keep the host open.
            if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED
                    || errorCode == BiometricPrompt.BIOMETRIC_ERROR_CANCELED) {
                finishHost();
            }
        }
    };

    private void finishHost() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a prompt that is still waiting when the view goes away, so the prompt doesn't
        // outlive the screen.
        cancellationSignal.cancel();
    }
}
