/*
 * Maps the row_item_report layout to a holder of its root LinearLayout and two TextViews,
 * report_item and value. inflate builds the tree and delegates to bind, which finds both children
 * by id. bind creates the instance only if both exist, so neither public field is ever null. A
 * missing child ends in a NullPointerException naming its resource id.
 */
package com.prinotro.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.transaction.R;

public final class RowItemReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportItem;

  @NonNull
  public final TextView value;

  private RowItemReportBinding(@NonNull LinearLayout rootView, @NonNull TextView reportItem,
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
  public static RowItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; parent then only supplies layout parameters.
    // The manual addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemReportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.report_item;
      TextView reportItem = ViewBindings.findChildViewById(rootView, id);
      if (reportItem == null) {
        break missingId;
      }

      // If report_item was already missing, this lookup is skipped and report_item is the id named
      // in the exception.
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast requires the root of the given tree to be a LinearLayout, otherwise a
      // ClassCastException is thrown.
      return new RowItemReportBinding((LinearLayout) rootView, reportItem, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
