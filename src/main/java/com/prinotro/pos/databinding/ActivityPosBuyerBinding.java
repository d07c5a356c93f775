package com.prinotro.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.backstage.base.ui.toolbar.CustomToolbar;
import com.prinotro.design.ui.button.DSButton;
import com.prinotro.design.ui.editText.DSEditText;
import com.prinotro.pos.R;

/**
 * A view binding for the `activity_pos_buyer.xml` layout.
 *
 * This class provides access to all the views within `activity_pos_buyer.xml` in a type-safe manner.
 * Use the `inflate` or `bind` methods to get an instance of this class.
 */
public final class ActivityPosBuyerBinding implements ViewBinding {
    /**
     * Root of activity_pos_buyer is a FrameLayout; here view is a child found by R.id.view, not
     * the root.
     */
    @NonNull
    private final FrameLayout rootView;

    public final DSButton btnNextStep;

    public final FrameLayout overlayContainer;

    /**
     * Typed as plain View, so any view class under tap_overlay satisfies the lookup.
     */
    public final View tapOverlay;

    public final CustomToolbar toolbar;

    public final DSEditText txtEmail;

    @NonNull
    public final LinearLayout view;

    /**
     * Only bind calls this constructor, and it passes non-null for every view.
     */
    private ActivityPosBuyerBinding(@NonNull FrameLayout rootView, DSButton btnNextStep,
            FrameLayout overlayContainer, View tapOverlay, CustomToolbar toolbar, DSEditText txtEmail,
            @NonNull LinearLayout view) {
        this.rootView = rootView;
        this.btnNextStep = btnNextStep;
        this.overlayContainer = overlayContainer;
        this.tapOverlay = tapOverlay;
        this.toolbar = toolbar;
        this.txtEmail = txtEmail;
        this.view = view;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of ActivityPosBuyerBinding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return A new instance of ActivityPosBuyerBinding.
     */
    @NonNull
    public static ActivityPosBuyerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of ActivityPosBuyerBinding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The parent view to which the inflated view will be attached.
     * @param attachToParent Indicates whether the inflated view should be attached to the parent view.
     * @return A new instance of ActivityPosBuyerBinding.
     */
    @NonNull
    public static ActivityPosBuyerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is used only for layout params; attaching, when asked for, happens in the next
        // step.
        View root = inflater.inflate(R.layout.activity_pos_buyer, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to create an instance of {@link ActivityPosBuyerBinding}.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of {@link ActivityPosBuyerBinding}.
     */
    @NonNull
    public static ActivityPosBuyerBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error path with the id of the first missing view.
        int id;
        // Six lookups in a fixed order; the first one returning null jumps to the error path with
        // its id still in id.
        missingId: {
            id = R.id.btn_next_step;
            DSButton btnNextStep = ViewBindings.findChildViewById(rootView, id);
            if (btnNextStep == null) {
                break missingId;
            }

            id = R.id.overlay_container;
            FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (overlayContainer == null) {
                break missingId;
            }

            id = R.id.tap_overlay;
            View tapOverlay = ViewBindings.findChildViewById(rootView, id);
            if (tapOverlay == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_email;
            DSEditText txtEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtEmail == null) {
                break missingId;
            }

            id = R.id.view;
            // Unlike the other bindings, view is looked up and can be missing, so it takes the
            // error path like any other child.
            LinearLayout view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The FrameLayout cast comes last, so a missing child is reported before a root of the
            // wrong type would fail.
            return new ActivityPosBuyerBinding((FrameLayout) rootView, btnNextStep, overlayContainer, tapOverlay,
                    toolbar, txtEmail, view);
        }
        // e.g. a layout without txt_email yields "Missing required view with ID:
        // com.prinotro.pos:id/txt_email".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
