/*
 * Wraps the ConstraintLayout root of activity_transaction_navigation as a ViewBinding, with
 * getRoot as its only accessor. The two inflate overloads end in bind, the one place an instance
 * is created.
 */
package com.prinotro.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinotro.transaction.R;

public final class ActivityTransactionNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityTransactionNavigationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is the layout root that bind casts.
    // The addView below does the attaching and fails if parent is null.
    View root = inflater.inflate(R.layout.activity_transaction_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionNavigationBinding bind(@NonNull View rootView) {
    // A null root stops here with the message rootView. Without this check, a null would pass
    // through the cast into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTransactionNavigationBinding((ConstraintLayout) rootView);
  }
}
