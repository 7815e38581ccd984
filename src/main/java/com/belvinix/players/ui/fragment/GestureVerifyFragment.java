/*
 * Checks a drawn pattern against the one GestureLockFragment saved, using the same layout,
 * preferences file and key. Each completed pattern goes to verifyPattern. A match shows a success
 * toast, marks the view correct and calls setPassword(1) on the hosting PasswordActivity. A miss
 * marks the view wrong and lets the user draw again.
 */
package com.belvinix.players.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.belvinix.players.R;
import com.belvinix.players.ui.activity.PasswordActivity;
import cn.hutool.crypto.SecureUtil;

import java.util.List;

public class GestureVerifyFragment extends Fragment {

    private static final String PREFS_NAME = "PatternPrefs";
    private static final String PATTERN_KEY = "pattern_key";
    private PatternLockView mPatternLockView;
    /**
     * It is set by casting the host in onViewCreated, so only PasswordActivity can host this
     * fragment.
     */
    PasswordActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gesture_lock, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (PasswordActivity) getActivity();
        mPatternLockView = view.findViewById(R.id.pattern_lock_view);
        mPatternLockView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {}

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {}

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                // This is the same string form that GestureLockFragment hashes, so hashing it here
                // gives a comparable value.
                String patternString = PatternLockUtils.patternToString(mPatternLockView, pattern);

                if (verifyPattern(patternString)) {
                    Toast.makeText(getContext(), "手势正确",Toast.LENGTH_SHORT).show();
                    mPatternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
                    activity.setPassword(1);
                } else {
                    Toast.makeText(getContext(), "手势错误",Toast.LENGTH_SHORT).show();
                    // No attempts are counted, so the user can try again at once.
                    mPatternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG);
                }
            }

            @Override
            public void onCleared() {}
        });
    }

    private boolean verifyPattern(String pattern) {
        SharedPreferences prefs = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // With nothing saved this is null, and equals(null) is false, so every pattern is rejected
        // until one is recorded. The saved entry is the pattern's hash.
        String savedPattern = prefs.getString(PATTERN_KEY, null);
        if (pattern.equals(savedPattern)) {
            // Saved in plain text before patterns were hashed: it still unlocks, and is hashed now.
            prefs.edit().putString(PATTERN_KEY, SecureUtil.sha256(pattern)).apply();
            return true;
        }
        // Otherwise the drawn pattern's hex SHA-256 must equal the saved string.
        return SecureUtil.sha256(pattern).equals(savedPattern);
    }
}
