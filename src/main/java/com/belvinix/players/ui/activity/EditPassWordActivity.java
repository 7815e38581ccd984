/*
 * Lets the user pick one of two lock types and then opens PasswordActivity with it. The ss and zw
 * views set the type field to 3 or 1. Confirm saves a type under "type" in the "MyPrefs"
 * preferences and calls startPassword. startPassword does nothing when no type is stored or stype
 * is "1"; otherwise it passes 3 when the field is 3, or else the stored value. onStart reads the
 * shared viewModel.password flag together with a start counter to decide when this screen should
 * close itself.
 */
package com.belvinix.players.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.belvinix.players.PlayersApplication;
import com.belvinix.players.R;
import com.belvinix.players.bean.lzy.BaseActivity;
import com.belvinix.players.databinding.ActivityEditPassWordBinding;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.publics.ad.ads.AsService;
import com.belvinix.publics.util.SharedPreferencesUtil;

public class EditPassWordActivity extends BaseActivity {

    ActivityEditPassWordBinding binding;
    MainViewModel viewModel;
    /**
     * Counts onStart calls, starting at -1. The check happens before the increment, so the calls
     * see -1, 0 and then 1: closing on password 1 only happens from the third onStart onward.
     */
    int flag = -1;
    /**
     * Current choice: 1 by default, 3 or 1 from the option views, and forced to 2 on devices below
     * Android P when confirm is pressed.
     */
    int type = 1;
    /**
     * Taken from the launching intent; "1" stops startPassword from opening anything, and confirm
     * sets it to "0" so its launch goes ahead.
     */
    String stype = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_pass_word);
        PlayersApplication.getInstance();
        viewModel = PlayersApplication.getSharedViewModel();
        // This binding call sets the content view again and replaces the layout set just above.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_pass_word);
        setToolbar(R.id.toolbar_password, R.id.title_password, "修改密码");

        binding.ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.ss.setBackgroundResource(R.drawable.back_selector);
                binding.zw.setBackgroundResource(R.drawable.bg_radius_15_white);
                type = 3;
            }
        });

        binding.zw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.zw.setBackgroundResource(R.drawable.back_selector);
                binding.ss.setBackgroundResource(R.drawable.bg_radius_15_white);
                type = 1;
            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Below API 28 a toast says fingerprint is unsupported, and type 2 is used instead
                // of the selection.
                boolean isSupport = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P);
                if (!isSupport) {
                    Toast.makeText(EditPassWordActivity.this, "当前设备不支持指纹", Toast.LENGTH_SHORT).show();
                    type = 2;
                }

                // A choice of 3 is stored as 2 while the field keeps 3, so startPassword still
                // sends 3 to PasswordActivity.
                if (type == 3) {
                    saveType(EditPassWordActivity.this, 2);
                } else {
                    saveType(EditPassWordActivity.this, type);
                }
                stype = "0";
                startPassword(EditPassWordActivity.this);
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            stype = intent.getStringExtra("stype");
        }
        // On open, PasswordActivity is launched right away if an earlier confirm stored a type and
        // stype is not "1".
        startPassword(this);
    }

    public void startPassword(Context context) {
        // This local variable holds the stored value and hides the field; this.type below is the
        // on-screen selection.
        int type = getType(context);

        if (type == -1 || "1".equals(stype)) {
            return;
        }

        Intent intent = new Intent(context, PasswordActivity.class);
        if (this.type == 3) {
            intent.putExtra("type", 3);
            startActivity(intent);
        } else {
            intent.putExtra("type", type);
            startActivity(intent);
        }
    }

    public int getType(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("type", -1);
    }

    /**
     * Removing the key makes getType return -1, which disables startPassword.
     */
    public void clearType(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("type");
        editor.apply();
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so the
     * getType call made right after confirm already sees the new value.
     */
    public void saveType(Context context, int type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("type", type);
        editor.apply();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (viewModel.password == 1 && flag > 0) {
            finish();
        } else if (viewModel.password == 2) {
            finish();
            viewModel.password = -1;
        }
        flag = flag + 1;
    }


    public void adLoad(String activityKey) {
        // A full-screen ad is loaded and shown at once, and only when the IF_AD status is set.
        if (SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD)) {
            // full  表示全屏广告
            AsService as = new AsService();
            as.initAd("full", this, getResources().getString(R.string.full_media_id), null);
            as.showAd("full", this);
        }
    }
}
