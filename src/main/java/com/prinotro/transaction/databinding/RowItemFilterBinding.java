/*
 * Maps the row_item_filter layout to a holder of its root ConstraintLayout plus a CheckBox, a
 * CardView and a TextView. inflate builds the tree and delegates to bind, which looks up the three
 * children in a fixed order. bind builds the instance only when none is missing; otherwise it
 * throws a NullPointerException naming the first absent id. The public fields are final and never
 * null.
 */
package com.prinotro.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.transaction.R;

public final class RowItemFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxFilter;

  @NonNull
  public final CardView transactionStatusColor;

  @NonNull
  public final TextView txtStatusName;

  private RowItemFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxFilter, @NonNull CardView transactionStatusColor,
      @NonNull TextView txtStatusName) {
    this.rootView = rootView;
    this.checkboxFilter = checkboxFilter;
    this.transactionStatusColor = transactionStatusColor;
    this.txtStatusName = txtStatusName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so parent only shapes layout parameters. A true
    // attachToParent then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run checkbox_filter, then transaction_status_color, then txt_status_name; when
      // several are missing, the exception names the earliest in this order.
      id = R.id.checkbox_filter;
      CheckBox checkboxFilter = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFilter == null) {
        break missingId;
      }

      id = R.id.transaction_status_color;
      CardView transactionStatusColor = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatusColor == null) {
        break missingId;
      }

      id = R.id.txt_status_name;
      TextView txtStatusName = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusName == null) {
        break missingId;
      }

      // The cast requires the root of the given tree to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown.
      return new RowItemFilterBinding((ConstraintLayout) rootView, checkboxFilter,
          transactionStatusColor, txtStatusName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
