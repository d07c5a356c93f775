/*
 * Binds the views of the activity_pos_review layout, which has a ConstraintLayout root, to typed
 * final fields. An inflate overload inflates the layout, attaches it to a parent only on request,
 * and passes the root to bind. bind looks up eleven required child ids one after another and
 * constructs the binding only when all are present. If any is missing it throws a
 * NullPointerException naming the first absent id. The private rootView returned by getRoot and
 * the public view field refer to the same root object.
 */
package com.prinotro.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.backstage.base.ui.toolbar.CustomToolbar;
import com.prinotro.design.ui.button.DSButton;
import com.prinotro.pos.R;

public final class ActivityPosReviewBinding implements ViewBinding {
    /**
     * The root given to bind; getRoot returns it, and the public view field holds the same
     * instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is set once in the constructor and is never null in a returned binding,
     * since bind checks each lookup before constructing.
     */
    @NonNull
    public final DSButton btnCancel;

    @NonNull
    public final DSButton btnSell;

    @NonNull
    public final LinearLayout layoutBuyer;

    @NonNull
    public final LinearLayout layoutPayment;

    @NonNull
    public final RecyclerView listBasket;

    @NonNull
    public final FrameLayout overlayContainer;

    @NonNull
    public final CustomToolbar toolbar;

    @NonNull
    public final TextView txtBuyer;

    @NonNull
    public final TextView txtInstallments;

    @NonNull
    public final TextView txtPaymentType;

    @NonNull
    public final TextView txtTicketCount;

    @NonNull
    public final ConstraintLayout view;

    /**
     * Reachable only from bind, after every view has been found, so no argument here is null.
     */
    private ActivityPosReviewBinding(@NonNull ConstraintLayout rootView, @NonNull DSButton btnCancel,
            @NonNull DSButton btnSell, @NonNull LinearLayout layoutBuyer,
            @NonNull LinearLayout layoutPayment, @NonNull RecyclerView listBasket,
            @NonNull FrameLayout overlayContainer, @NonNull CustomToolbar toolbar,
            @NonNull TextView txtBuyer, @NonNull TextView txtInstallments,
            @NonNull TextView txtPaymentType, @NonNull TextView txtTicketCount,
            @NonNull ConstraintLayout view) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSell = btnSell;
        this.layoutBuyer = layoutBuyer;
        this.layoutPayment = layoutPayment;
        this.listBasket = listBasket;
        this.overlayContainer = overlayContainer;
        this.toolbar = toolbar;
        this.txtBuyer = txtBuyer;
        this.txtInstallments = txtInstallments;
        this.txtPaymentType = txtPaymentType;
        this.txtTicketCount = txtTicketCount;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPosReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for callers with no parent: the root is inflated without parent layout
        // params and left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPosReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the inflated root itself; with true
        // it would return parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.activity_pos_review, parent, false);
        // Passing true with a null parent reaches parent.addView, so attaching requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPosReviewBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            // Checks run in this order and stop at the first failure; if layout_payment and
            // txt_buyer are both missing, only layout_payment is reported.
            id = R.id.btn_cancel;
            DSButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_sell;
            DSButton btnSell = ViewBindings.findChildViewById(rootView, id);
            if (btnSell == null) {
                break missingId;
            }

            id = R.id.layout_buyer;
            LinearLayout layoutBuyer = ViewBindings.findChildViewById(rootView, id);
            if (layoutBuyer == null) {
                break missingId;
            }

            id = R.id.layout_payment;
            LinearLayout layoutPayment = ViewBindings.findChildViewById(rootView, id);
            if (layoutPayment == null) {
                break missingId;
            }

            id = R.id.list_basket;
            RecyclerView listBasket = ViewBindings.findChildViewById(rootView, id);
            if (listBasket == null) {
                break missingId;
            }

            id = R.id.overlay_container;
            FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (overlayContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_buyer;
            TextView txtBuyer = ViewBindings.findChildViewById(rootView, id);
            if (txtBuyer == null) {
                break missingId;
            }

            id = R.id.txt_installments;
            TextView txtInstallments = ViewBindings.findChildViewById(rootView, id);
            if (txtInstallments == null) {
                break missingId;
            }

            id = R.id.txt_payment_type;
            TextView txtPaymentType = ViewBindings.findChildViewById(rootView, id);
            if (txtPaymentType == null) {
                break missingId;
            }

            id = R.id.txt_ticket_count;
            TextView txtTicketCount = ViewBindings.findChildViewById(rootView, id);
            if (txtTicketCount == null) {
                break missingId;
            }

            // The root is taken by cast, not by id; a root of another class throws
            // ClassCastException rather than the missing-view error.
            ConstraintLayout view = (ConstraintLayout) rootView;

            return new ActivityPosReviewBinding((ConstraintLayout) rootView, btnCancel, btnSell,
                    layoutBuyer, layoutPayment, listBasket, overlayContainer, toolbar, txtBuyer,
                    txtInstallments, txtPaymentType, txtTicketCount, view);
        }
        // Only a break from the block above gets here, with id holding the failed lookup;
        // getResourceName expands it to a readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers handling a layout mismatch must expect NullPointerException, not a resource
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
