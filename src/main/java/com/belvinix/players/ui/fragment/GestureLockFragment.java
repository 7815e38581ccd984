/*
 * Records a new unlock pattern on the PasswordActivity screen by asking for it twice. The first
 * completed pattern is kept in firstPattern and the grid is cleared. The second is compared with
 * it, and on a match the hashed pattern goes into the "PatternPrefs" preferences and the activity
 * is told through setPassword(1). GestureVerifyFragment reads the same file and key when it checks
 * patterns.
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

public class GestureLockFragment extends Fragment {

    private static final String PREFS_NAME = "PatternPrefs";
    private static final String PATTERN_KEY = "pattern_key";
    private PatternLockView mPatternLockView;
    /**
     * It is cast from the host in onViewCreated, so this fragment only works inside
     * PasswordActivity.
     */
    PasswordActivity activity;
    private String firstPattern = null;
    /**
     * While true, the next completed pattern is taken as the first of the pair.
     */
    private boolean isFirstInput = true;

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
                // The pattern is stored hashed, in the same form that GestureVerifyFragment
                // compares against.
                String patternString = PatternLockUtils.patternToString(mPatternLockView, pattern);

                if (isFirstInput) {
                    // patternString is the library's text form of the dot sequence, so two
                    // drawings of the same path give equal strings.
                    firstPattern = patternString;
                    isFirstInput = false;
                    Toast.makeText(getContext(), "请再次输入手势",Toast.LENGTH_SHORT).show();
                    // Clearing the grid lets the user draw the confirmation on an empty grid.
                    mPatternLockView.clearPattern();
                } else {
                    if (patternString.equals(firstPattern)) {
                        savePattern(patternString);
                        Toast.makeText(getContext(), "手势已录入",Toast.LENGTH_SHORT).show();
                        mPatternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
                        activity.setPassword(1);
                    } else {
                        Toast.makeText(getContext(), "两次输入不一致，请重新输入",Toast.LENGTH_SHORT).show();
                        mPatternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG);
                    }
                    // The flag is reset after both outcomes, so a mismatch starts over from the
                    // first entry instead of retrying only the confirmation.
                    isFirstInput = true;
                }
            }

            @Override
            public void onCleared() {}
        });
    }

    private void savePattern(String pattern) {
        SharedPreferences prefs = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PATTERN_KEY, SecureUtil.sha256(pattern)); // hex SHA-256, not the pattern itself
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a check made right afterwards in the same process already sees the new value.
        editor.apply();
    }

}
