/*
 * Binds the name and validations labels of the row_entrance_report_type_item layout to final
 * fields under a RelativeLayout root. Both inflate overloads delegate to bind, which looks the two
 * labels up in order. It either returns a full binding or throws NullPointerException naming the
 * first label it could not find.
 */
package com.prinotro.entrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.entrance.R;

public final class RowEntranceReportTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblTypeItemName;

  @NonNull
  public final TextView lblTypeItemValidations;

  private RowEntranceReportTypeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lblTypeItemName, @NonNull TextView lblTypeItemValidations) {
    this.rootView = rootView;
    this.lblTypeItemName = lblTypeItemName;
    this.lblTypeItemValidations = lblTypeItemValidations;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEntranceReportTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: with no parent there are no parent layout params and no add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEntranceReportTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_entrance_report_type_item, parent, false);
    // Passing true to the inflater would make it return parent rather than the row. Adding by hand
    // keeps root as the row, but a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEntranceReportTypeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.lbl_type_item_name;
      TextView lblTypeItemName = ViewBindings.findChildViewById(rootView, id);
      if (lblTypeItemName == null) {
        break missingId;
      }

      id = R.id.lbl_type_item_validations;
      TextView lblTypeItemValidations = ViewBindings.findChildViewById(rootView, id);
      if (lblTypeItemValidations == null) {
        break missingId;
      }

      // Reached only with both labels non-null; the cast needs a RelativeLayout root or throws
      // ClassCastException.
      return new RowEntranceReportTypeItemBinding((RelativeLayout) rootView, lblTypeItemName,
          lblTypeItemValidations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
