/*
 * Wraps the activity_contact_customer_service_xx layout, rooted in a ConstraintLayout, in an
 * object that exposes its Button, two EditText inputs, six TextViews and a RecyclerView as final
 * fields. Callers either use one of the two inflate overloads, both of which end in bind, or call
 * bind on a view they already have. bind resolves each child by id in declaration order. It either
 * returns a complete binding or throws a NullPointerException naming the first absent id, so no
 * field on a returned instance is null.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinix.players.R;

public final class ActivityContactCustomerServiceXxBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so getRoot returns that type directly; the cast in bind enforces
     * the type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button contactBtnSubmitInfo;

    @NonNull
    public final EditText contactEtBackfeed;

    @NonNull
    public final EditText contactEtMobileOrQq;

    @NonNull
    public final TextView contactTvCopyEmail;

    @NonNull
    public final TextView contactTvDial;

    @NonNull
    public final TextView contactTvEmail;

    @NonNull
    public final TextView contactTvMobile;

    @NonNull
    public final TextView contactTvPullQq;

    @NonNull
    public final TextView contactTvQq;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Arguments arrive in the same order as the lookups in bind; all ten children and the root are
     * stored by reference.
     */
    private ActivityContactCustomerServiceXxBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button contactBtnSubmitInfo, @NonNull EditText contactEtBackfeed,
            @NonNull EditText contactEtMobileOrQq, @NonNull TextView contactTvCopyEmail,
            @NonNull TextView contactTvDial, @NonNull TextView contactTvEmail,
            @NonNull TextView contactTvMobile, @NonNull TextView contactTvPullQq,
            @NonNull TextView contactTvQq, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.contactBtnSubmitInfo = contactBtnSubmitInfo;
        this.contactEtBackfeed = contactEtBackfeed;
        this.contactEtMobileOrQq = contactEtMobileOrQq;
        this.contactTvCopyEmail = contactTvCopyEmail;
        this.contactTvDial = contactTvDial;
        this.contactTvEmail = contactTvEmail;
        this.contactTvMobile = contactTvMobile;
        this.contactTvPullQq = contactTvPullQq;
        this.contactTvQq = contactTvQq;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactCustomerServiceXxBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent, which leaves attaching the returned root to
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactCustomerServiceXxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is fixed to false at inflation and done below with addView, so the inflated
        // root, not parent, is what bind receives.
        View root = inflater.inflate(R.layout.activity_contact_customer_service_xx, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent would call addView on nothing, so true
            // requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactCustomerServiceXxBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; id then holds the id that was not found.
        int id;
        // Each lookup is followed by a break on null; if contact_et_backfeed is missing, for
        // example, the search ends there and skips the remaining eight lookups.
        missingId: {
            id = R.id.contact_btn_submit_info;
            // Each found view keeps the concrete type declared for its field; findChildViewById
            // returns the matched view under that declared type.
            Button contactBtnSubmitInfo = ViewBindings.findChildViewById(rootView, id);
            if (contactBtnSubmitInfo == null) {
                break missingId;
            }

            id = R.id.contact_et_backfeed;
            EditText contactEtBackfeed = ViewBindings.findChildViewById(rootView, id);
            if (contactEtBackfeed == null) {
                break missingId;
            }

            id = R.id.contact_et_mobile_or_qq;
            EditText contactEtMobileOrQq = ViewBindings.findChildViewById(rootView, id);
            if (contactEtMobileOrQq == null) {
                break missingId;
            }

            id = R.id.contact_tv_copy_email;
            TextView contactTvCopyEmail = ViewBindings.findChildViewById(rootView, id);
            if (contactTvCopyEmail == null) {
                break missingId;
            }

            id = R.id.contact_tv_dial;
            TextView contactTvDial = ViewBindings.findChildViewById(rootView, id);
            if (contactTvDial == null) {
                break missingId;
            }

            id = R.id.contact_tv_email;
            TextView contactTvEmail = ViewBindings.findChildViewById(rootView, id);
            if (contactTvEmail == null) {
                break missingId;
            }

            id = R.id.contact_tv_mobile;
            TextView contactTvMobile = ViewBindings.findChildViewById(rootView, id);
            if (contactTvMobile == null) {
                break missingId;
            }

            id = R.id.contact_tv_pull_qq;
            TextView contactTvPullQq = ViewBindings.findChildViewById(rootView, id);
            if (contactTvPullQq == null) {
                break missingId;
            }

            id = R.id.contact_tv_qq;
            TextView contactTvQq = ViewBindings.findChildViewById(rootView, id);
            if (contactTvQq == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // RecyclerView is looked up last, so its absence is reported only after all nine
            // earlier children were found.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when every lookup found a view; the ConstraintLayout cast can then fail
            // only if the root is some other type.
            return new ActivityContactCustomerServiceXxBinding((ConstraintLayout) rootView,
                    contactBtnSubmitInfo, contactEtBackfeed, contactEtMobileOrQq,
                    contactTvCopyEmail, contactTvDial, contactTvEmail, contactTvMobile,
                    contactTvPullQq, contactTvQq, recyclerView);
        }
        // Resolving the name needs the root's Resources, so the message shows the
        // package-qualified id name instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so a layout without a required child fails at bind
        // time rather than later when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
