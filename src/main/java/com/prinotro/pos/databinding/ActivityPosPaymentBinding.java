package com.prinotro.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * A view binding for the `activity_pos_payment.xml` layout.
 *
 * This class provides access to all the views within `activity_pos_payment.xml` in a type-safe manner.
 * Use the `inflate` or `bind` methods to get an instance of this class.
 */
public final class ActivityPosPaymentBinding implements ViewBinding {
    /**
     * Root of activity_pos_payment; getRoot and view both return this ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    public final DSButton btnNextStep;

    /**
     * The three lists are only found here; this binding sets no adapter or layout manager on them.
     */
    public final RecyclerView listBrands;

    public final RecyclerView listInstallments;

    public final RecyclerView listTypes;

    /**
     * overlay_container and toolbar are the same R.id constants that ActivityPosBuyerBinding looks
     * up, since ids are shared across layouts.
     */
    public final FrameLayout overlayContainer;

    public final CustomToolbar toolbar;

    public final TextView txtBrands;

    public final TextView txtInstallments;

    @NonNull
    public final ConstraintLayout view;

    /**
     * Only bind calls this constructor, and it passes non-null for every view.
     */
    private ActivityPosPaymentBinding(@NonNull ConstraintLayout rootView, DSButton btnNextStep,
            RecyclerView listBrands, RecyclerView listInstallments, RecyclerView listTypes,
            FrameLayout overlayContainer, CustomToolbar toolbar, TextView txtBrands, TextView txtInstallments,
            @NonNull ConstraintLayout view) {
        this.rootView = rootView;
        this.btnNextStep = btnNextStep;
        this.listBrands = listBrands;
        this.listInstallments = listInstallments;
        this.listTypes = listTypes;
        this.overlayContainer = overlayContainer;
        this.toolbar = toolbar;
        this.txtBrands = txtBrands;
        this.txtInstallments = txtInstallments;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of ActivityPosPaymentBinding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return A new instance of ActivityPosPaymentBinding.
     */
    @NonNull
    public static ActivityPosPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of ActivityPosPaymentBinding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The parent view to which the inflated view will be attached.
     * @param attachToParent Indicates whether the inflated view should be attached to the parent view.
     * @return A new instance of ActivityPosPaymentBinding.
     */
    @NonNull
    public static ActivityPosPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent only supplies layout params; attaching is done separately and only on request.
        View root = inflater.inflate(R.layout.activity_pos_payment, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to create an instance of {@link ActivityPosPaymentBinding}.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of {@link ActivityPosPaymentBinding}.
     */
    @NonNull
    public static ActivityPosPaymentBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error path with the id of the first missing view.
        int id;
        // Eight lookups in a fixed order; the first null jumps past the constructor call to the
        // error path with that id.
        missingId: {
            id = R.id.btn_next_step;
            DSButton btnNextStep = ViewBindings.findChildViewById(rootView, id);
            if (btnNextStep == null) {
                break missingId;
            }

            id = R.id.list_brands;
            RecyclerView listBrands = ViewBindings.findChildViewById(rootView, id);
            if (listBrands == null) {
                break missingId;
            }

            id = R.id.list_installments;
            RecyclerView listInstallments = ViewBindings.findChildViewById(rootView, id);
            if (listInstallments == null) {
                break missingId;
            }

            id = R.id.list_types;
            RecyclerView listTypes = ViewBindings.findChildViewById(rootView, id);
            if (listTypes == null) {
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

            id = R.id.txt_brands;
            TextView txtBrands = ViewBindings.findChildViewById(rootView, id);
            if (txtBrands == null) {
                break missingId;
            }

            id = R.id.txt_installments;
            TextView txtInstallments = ViewBindings.findChildViewById(rootView, id);
            if (txtInstallments == null) {
                break missingId;
            }

            // Cast rather than looked up, so it cannot miss; a root of another type throws
            // ClassCastException.
            ConstraintLayout view = (ConstraintLayout) rootView;

            return new ActivityPosPaymentBinding((ConstraintLayout) rootView, btnNextStep, listBrands, listInstallments,
                    listTypes, overlayContainer, toolbar, txtBrands, txtInstallments, view);
        }
        // e.g. a layout without list_brands yields "Missing required view with ID:
        // com.prinotro.pos:id/list_brands".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
