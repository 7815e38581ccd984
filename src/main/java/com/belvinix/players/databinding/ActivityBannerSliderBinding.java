/*
 * Binds the activity_banner_slider layout into one object with a field per view: a RelativeLayout
 * root holding a Banner, a CircleTextView, an ImageView and two TextViews. The inflate overloads
 * create the layout and hand it to bind. bind checks each required child in order and throws an
 * exception naming the first one not found. Unlike the other fields, main is not looked up; it is
 * the root itself.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mitavo.circle.CircleTextView;
import com.belvinix.players.R;
import com.youth.banner.Banner;

public final class ActivityBannerSliderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final CircleTextView ctOk;

    @NonNull
    public final ImageView ivClose;

    /**
     * Holds the same object as rootView, so main and getRoot() are interchangeable.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final TextView tvTips1;

    @NonNull
    public final TextView tvTips2;

    private ActivityBannerSliderBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
            @NonNull CircleTextView ctOk, @NonNull ImageView ivClose,
            @NonNull RelativeLayout main, @NonNull TextView tvTips1, @NonNull TextView tvTips2) {
        this.rootView = rootView;
        this.banner = banner;
        this.ctOk = ctOk;
        this.ivClose = ivClose;
        this.main = main;
        this.tvTips1 = tvTips1;
        this.tvTips2 = tvTips2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBannerSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBannerSliderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards only when asked, so bind always receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_banner_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBannerSliderBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; id then holds the id that was not found.
        int id;
        missingId: {
            // banner is checked first, so a layout that lacks every child reports banner.
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.ct_ok;
            CircleTextView ctOk = ViewBindings.findChildViewById(rootView, id);
            if (ctOk == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // No lookup or null check is done here because the root itself serves as main, so this
            // step cannot break out; the cast still throws ClassCastException if the root is not a
            // RelativeLayout.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.tv_tips1;
            TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTips1 == null) {
                break missingId;
            }

            id = R.id.tv_tips2;
            TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTips2 == null) {
                break missingId;
            }

            // rootView is passed twice, once as the private root and once as main.
            return new ActivityBannerSliderBinding((RelativeLayout) rootView, banner, ctOk, ivClose,
                    main, tvTips1, tvTips2);
        }
        // id here is always the value assigned just before the failed lookup, so the resource name
        // in the message matches the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
