/*
 * Shows a fixed-layout dialog whose close icon and cl_look button both only dismiss it.
 */
package com.belvinix.players.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import com.github.mitavo.circle.CircleTextView;
import com.belvinix.players.R;
import com.belvinix.players.base.BaseDialog;

public class HomeTipAdDialog extends BaseDialog{
    @Override
    protected int getLayoutId() {
        return R.layout.layout_home_ad_dialog;
    }

    @Override
    protected void initView(View view) {
        ImageView imageView=view.findViewById(R.id.iv_close);
        CircleTextView circleTextView=view.findViewById(R.id.cl_look);
        imageView.setOnClickListener(v->{
            dismiss();
        });
        circleTextView.setOnClickListener(v->{
            dismiss();
        });
    }
}
