/*
 * Gives typed access to the views of a payment error screen whose root is a LinearLayout. Both
 * inflate overloads load the layout and end in bind. bind looks up seven required child views by
 * id and takes the root itself as the view field. It then either builds the binding or throws,
 * naming the first id it could not find. All fields are final and set once in the private
 * constructor, so a binding holds the views of the one tree it was bound to.
 */
package com.prinotro.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.design.ui.button.DSButton;
import com.prinotro.pos.R;

public final class ActivityPaymentErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final ImageButton btnClose;

    public final DSButton btnRefund;

    public final DSButton btnTryAgain;

    public final ImageView imgPoster;

    /**
     * Holds the child with id layout, not a view with id layout_2.
     */
    public final LinearLayout layout_2;

    public final TextView txtError;

    public final TextView txtEventName;

    /**
     * Same object as rootView and getRoot, since bind passes the root for both.
     */
    @NonNull
    public final LinearLayout view;

    private ActivityPaymentErrorBinding(@NonNull LinearLayout rootView, ImageButton btnClose, DSButton btnRefund,
            DSButton btnTryAgain, ImageView imgPoster, LinearLayout layout2, TextView txtError,
            TextView txtEventName, @NonNull LinearLayout view) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnRefund = btnRefund;
        this.btnTryAgain = btnTryAgain;
        this.imgPoster = imgPoster;
        this.layout_2 = layout2;
        this.txtError = txtError;
        this.txtEventName = txtEventName;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach the root itself; the addView call below handles
        // attachToParent instead. The parent still lets the inflater give the root its layout
        // params, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_payment_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentErrorBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error path with the id of the first missing view.
        int id;
        // The order of the lookups fixes which id is reported when several views are absent;
        // reordering changes the error message, not the result on success.
        missingId: {
            id = R.id.btn_close;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_refund;
            DSButton btnRefund = ViewBindings.findChildViewById(rootView, id);
            if (btnRefund == null) {
                break missingId;
            }

            id = R.id.btn_try_again;
            DSButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnTryAgain == null) {
                break missingId;
            }

            id = R.id.img_poster;
            ImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
            if (imgPoster == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.txt_error;
            TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            id = R.id.txt_event_name;
            TextView txtEventName = ViewBindings.findChildViewById(rootView, id);
            if (txtEventName == null) {
                break missingId;
            }

            // The root is cast instead of looked up because findChildViewById searches only below
            // the root; a root that is not a LinearLayout throws ClassCastException here.
            LinearLayout view = (LinearLayout) rootView;

            return new ActivityPaymentErrorBinding((LinearLayout) rootView, btnClose, btnRefund, btnTryAgain,
                    imgPoster, layout2, txtError, txtEventName, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
