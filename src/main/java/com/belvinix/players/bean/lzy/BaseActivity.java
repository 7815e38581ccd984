package com.belvinix.players.bean.lzy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belvinix.players.R;

/** Base of the app's screens: the shared toolbar and the status-bar spacer. */
public class BaseActivity extends AppCompatActivity {

    /** Uses the screen's own Toolbar as the action bar, shows title in its title view; its back arrow finishes. */
    public void setToolbar(int toolbarId, int titleId, String title) {
        Toolbar toolbar = findViewById(toolbarId);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        ((TextView) findViewById(titleId)).setText(title);
        if (toolbar.getNavigationIcon() == null) {
            toolbar.setNavigationIcon(R.mipmap.frame_toolbar_back);
        }
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /** Gives the spacer view the status bar's height, so the content starts below it. */
    public void setZw(View zw) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = zw.getLayoutParams();
        params.height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        zw.setLayoutParams(params);
    }
}
