package com.belvinix.publics.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belvinix.players.R;

/**
 * Base of the public screens (splash, web pages). It sets no content view of its own.
 */
public class BaseActivity extends AppCompatActivity {

    /** Wires the shared title bar when the layout has one: its back button closes the screen. */
    protected void initTitle() {
        View back = findViewById(R.id.btn_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }
}
