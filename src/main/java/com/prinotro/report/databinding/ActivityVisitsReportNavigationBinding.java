/*
 * Wraps the root ConstraintLayout of the activity_visits_report_navigation layout, which is the
 * only view it holds. Both inflate overloads end in bind, and callers can also call bind on a view
 * inflated elsewhere.
 */
package com.prinotro.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinotro.report.R;

public final class ActivityVisitsReportNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityVisitsReportNavigationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitsReportNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitsReportNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root instead of parent, which is the
    // view bind needs. When parent is given, it only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_visits_report_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitsReportNavigationBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime, so a null root fails here with its name in the
    // message. A root of another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityVisitsReportNavigationBinding((ConstraintLayout) rootView);
  }
}
