/*
 * Shows a dialog with a given title, a description and a banner that slides through three fixed
 * images. Both the acknowledge button and the close icon call SettingFragment.adLoad with mode 1
 * and then dismiss the dialog. The constructor only stores its arguments; the views are found and
 * filled in initView.
 */
package com.belvinix.players.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mitavo.circle.CircleTextView;
import com.belvinix.players.R;
import com.belvinix.players.base.BaseDialog;
import com.belvinix.publics.ui.SettingFragment;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class BannerSliderDialog extends BaseDialog {
    private Context context;
    private Banner banner;
    private List<Integer> list = new ArrayList<>();
    private String name;
    private String desc;
    public SlideCallBack slideCallBack;

    public BannerSliderDialog(Context mContext, String mName, String mDesc, SlideCallBack slideCallBack) {
        this.context = mContext;
        this.name = mName;
        this.desc = mDesc;
        this.slideCallBack = slideCallBack;
    }

    /**
     * banner is assigned only in initView, so this works only after the dialog's view has been
     * built.
     */
    public void setBannerPosition(int position) {
        banner.setCurrentItem(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_banner_slide_dialog_inner;
    }

    @Override
    protected void initView(View view) {
        // The list is refilled after clearing, so the banner always holds exactly the three
        // images.
        list.clear(); // initView runs on every onStart
        list.add(R.mipmap.icon_banner_popup1);
        list.add(R.mipmap.icon_banner_popup2);
        list.add(R.mipmap.icon_banner_popup3);
        banner = view.findViewById(R.id.dialogBanner);
        TextView title = view.findViewById(R.id.tv_title);
        TextView tv_desc = view.findViewById(R.id.tv_desc);
        CircleTextView knowBtn = view.findViewById(R.id.ct_know);
        ImageView closeImage = view.findViewById(R.id.iv_close);
        banner.setAdapter(new SliderPageAdapter(list, context));
        title.setText(name);
        tv_desc.setText(desc);
        knowBtn.setOnClickListener(v -> {
            SettingFragment.adLoad(1, null, null, getContext(), getActivity());
            dismiss();
        });
        closeImage.setOnClickListener(v -> {
            SettingFragment.adLoad(1, null, null, getContext(), getActivity());
            dismiss();
        });
    }

    public interface SlideCallBack {
        void onchange(int position);
    }
}
