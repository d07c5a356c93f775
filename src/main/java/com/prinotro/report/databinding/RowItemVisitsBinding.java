/*
 * Binds one row_item_visits row. bind finds the two TextViews under the LinearLayout root,
 * report_item first and then value, and keeps them together with the root. Both inflate overloads
 * go through bind. A missing view stops bind with a NullPointerException naming that id, so no
 * binding is ever built with a null field.
 */
package com.prinotro.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.report.R;

public final class RowItemVisitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportItem;

  @NonNull
  public final TextView value;

  private RowItemVisitsBinding(@NonNull LinearLayout rootView, @NonNull TextView reportItem,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.reportItem = reportItem;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the row root rather than parent. Attaching is left
    // to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_item_visits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemVisitsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run report_item then value. If both are absent, only report_item is named, because
    // the first failure breaks out.
    missingId: {
      id = R.id.report_item;
      TextView reportItem = ViewBindings.findChildViewById(rootView, id);
      if (reportItem == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here after both lookups pass.
      return new RowItemVisitsBinding((LinearLayout) rootView, reportItem, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
