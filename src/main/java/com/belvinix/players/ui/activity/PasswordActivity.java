/*
 * Hosts one lock screen fragment chosen by the "type" extra and handles the result that is
 * reported back through setPassword. Type 3 always shows the pattern set-up fragment. Type 1 shows
 * fingerprint authentication on Android 9 and later. Any other type, including the default 0,
 * shows set-up when no pattern is saved and verification when one is. The shared view model's
 * password field is set to 2 when the screen opens, and setPassword later overwrites it with the
 * reported flag.
 */
package com.belvinix.players.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belvinix.players.PlayersApplication;
import com.belvinix.players.R;
import com.belvinix.players.bean.lzy.BaseActivity;
import com.belvinix.players.ui.fragment.FingerprintAuthFragment;
import com.belvinix.players.ui.fragment.GestureLockFragment;
import com.belvinix.players.ui.fragment.GestureVerifyFragment;
import com.belvinix.players.ui.viewmodel.MainViewModel;

public class PasswordActivity extends BaseActivity {

    /**
     * Private preferences file and key that hold the saved pattern string; this class only checks
     * whether the key exists.
     */
    private static final String PREFS_NAME = "PatternPrefs";
    private static final String PATTERN_KEY = "pattern_key";
    MainViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        Intent intent = getIntent();
        PlayersApplication.getInstance();
        viewModel= PlayersApplication.getSharedViewModel();
        // Holds 2 while this screen is open, until setPassword stores the value that was reported.
        viewModel.password = 2;
        int type = intent.getIntExtra("type", 0);
        Log.e("TAG", type + "");
        // Type 3 skips the saved-pattern check, so the set-up fragment appears even when a pattern
        // already exists.
        if (type == 3){
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, new GestureLockFragment()).commit();
            Log.e("TAG","123213231");
            return;
        }
        if (type == 1) {
            // Fingerprint authentication is only added on API 28 and later; on older versions type
            // 1 leaves the fragment container empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(R.id.fragment, new FingerprintAuthFragment()).commit();
            }
        }else {
            if (isPatternUnset()) {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment, new GestureLockFragment()).commit();
            } else {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment, new GestureVerifyFragment()).commit();
            }
        }
    }

    private boolean isPatternUnset() {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // A pattern counts as unset only when the key is absent; any stored string, whatever its
        // content, leads to verification.
        return prefs.getString(PATTERN_KEY, null) == null;
    }

    public void setPassword(int flag){
        viewModel.password = flag;
        // Flag 1 closes this screen and returns to whatever was underneath; any other flag opens
        // MainActivity through its gotoActivity helper.
        if (1 == flag){
            finish();
        }else {
            MainActivity.gotoActivity(this);
        }
    }
}
