/*
 * Wraps an inflated layout whose root is a ConstraintLayout, and exposes that root both through
 * getRoot and through the public field main. Both inflate overloads load the layout and hand the
 * root to bind, which casts it and builds the binding without looking up any child views.
 */
package com.prinotro.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinotro.pos.R;

public final class ActivityFlutterPospaymentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout main;

    private ActivityFlutterPospaymentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout main) {
        this.rootView = rootView;
        this.main = main;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlutterPospaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlutterPospaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root its layout params; attaching
        // is done by addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_flutter_pospayment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFlutterPospaymentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout fails here with ClassCastException.
        ConstraintLayout main = (ConstraintLayout) rootView;

        return new ActivityFlutterPospaymentBinding((ConstraintLayout) rootView, main);
    }
}
