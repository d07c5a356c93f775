/*
 * Binds the views of the activity_pos_printer layout to typed final fields so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves ten required child ids in a fixed order and builds the binding only when
 * every lookup succeeds; otherwise it throws, naming the first id not found. The root is held
 * twice, privately as rootView for getRoot and publicly as view, and both are the same FrameLayout
 * object.
 */
package com.prinotro.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.backstage.base.ui.toolbar.CustomToolbar;
import com.prinotro.design.ui.button.DSButton;
import com.prinotro.pos.R;

public final class ActivityPosPrinterBinding implements ViewBinding {
    /**
     * The root handed to bind, cast to FrameLayout; it is the same object as the public view
     * field.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field is assigned once in the constructor and is non-null, because bind returns
     * a binding only after every lookup has found its view.
     */
    @NonNull
    public final DSButton btnBluetooth;

    @NonNull
    public final DSButton btnTryAgain;

    @NonNull
    public final RelativeLayout containerBluetoothOff;

    @NonNull
    public final RelativeLayout containerEmpty;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final FrameLayout overlayContainer;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final CustomToolbar toolbar;

    @NonNull
    public final TextView txtDisclaimer;

    @NonNull
    public final TextView txtEmpty;

    @NonNull
    public final FrameLayout view;

    /**
     * Private, so bindings come only from bind, which has already null-checked every argument.
     */
    private ActivityPosPrinterBinding(@NonNull FrameLayout rootView, @NonNull DSButton btnBluetooth,
            @NonNull DSButton btnTryAgain, @NonNull RelativeLayout containerBluetoothOff,
            @NonNull RelativeLayout containerEmpty, @NonNull RecyclerView list,
            @NonNull FrameLayout overlayContainer, @NonNull SwipeRefreshLayout refresh,
            @NonNull CustomToolbar toolbar, @NonNull TextView txtDisclaimer, @NonNull TextView txtEmpty,
            @NonNull FrameLayout view) {
        this.rootView = rootView;
        this.btnBluetooth = btnBluetooth;
        this.btnTryAgain = btnTryAgain;
        this.containerBluetoothOff = containerBluetoothOff;
        this.containerEmpty = containerEmpty;
        this.list = list;
        this.overlayContainer = overlayContainer;
        this.refresh = refresh;
        this.toolbar = toolbar;
        this.txtDisclaimer = txtDisclaimer;
        this.txtEmpty = txtEmpty;
        this.view = view;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPosPrinterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached
        // until the caller attaches getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPosPrinterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so parent only supplies layout params; attaching
        // separately below keeps root as the inflated view, whereas inflate would return the
        // parent when asked to attach.
        View root = inflater.inflate(R.layout.activity_pos_printer, parent, false);
        // A true attachToParent needs a non-null parent, because addView is then called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPosPrinterBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            // The order of the checks decides the message: if both btn_try_again and list are
            // absent, the exception names btn_try_again.
            id = R.id.btn_bluetooth;
            DSButton btnBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (btnBluetooth == null) {
                break missingId;
            }

            id = R.id.btn_try_again;
            DSButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnTryAgain == null) {
                break missingId;
            }

            id = R.id.container_bluetooth_off;
            RelativeLayout containerBluetoothOff = ViewBindings.findChildViewById(rootView, id);
            if (containerBluetoothOff == null) {
                break missingId;
            }

            id = R.id.container_empty;
            RelativeLayout containerEmpty = ViewBindings.findChildViewById(rootView, id);
            if (containerEmpty == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.overlay_container;
            FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (overlayContainer == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_disclaimer;
            TextView txtDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (txtDisclaimer == null) {
                break missingId;
            }

            id = R.id.txt_empty;
            TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
            if (txtEmpty == null) {
                break missingId;
            }

            // The root is bound by cast rather than by lookup; a root that is not a FrameLayout
            // throws ClassCastException here instead of the missing-view exception.
            FrameLayout view = (FrameLayout) rootView;

            return new ActivityPosPrinterBinding((FrameLayout) rootView, btnBluetooth, btnTryAgain,
                    containerBluetoothOff, containerEmpty, list, overlayContainer, refresh, toolbar,
                    txtDisclaimer, txtEmpty, view);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
