/*
 * Binds the number and hour range labels of the row_entrance_report_validate_hour layout to final
 * fields under a RelativeLayout root. A caller can inflate through either overload or bind an
 * existing row. Each path ends in bind, so no binding is built with a missing label.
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

public final class RowEntranceReportValidateHourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblValidateNumber;

  @NonNull
  public final TextView lblValidateRangeHour;

  /**
   * Private, so bind is the only way in, and it passes only views already checked for null.
   */
  private RowEntranceReportValidateHourBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lblValidateNumber, @NonNull TextView lblValidateRangeHour) {
    this.rootView = rootView;
    this.lblValidateNumber = lblValidateNumber;
    this.lblValidateRangeHour = lblValidateRangeHour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEntranceReportValidateHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEntranceReportValidateHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false to the inflater; the parent only shapes the root's layout params
    // until the optional add below.
    View root = inflater.inflate(R.layout.row_entrance_report_validate_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEntranceReportValidateHourBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The two lookups run in order; a miss on lbl_validate_number skips the second and reports
    // that id.
    missingId: {
      id = R.id.lbl_validate_number;
      TextView lblValidateNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblValidateNumber == null) {
        break missingId;
      }

      id = R.id.lbl_validate_range_hour;
      TextView lblValidateRangeHour = ViewBindings.findChildViewById(rootView, id);
      if (lblValidateRangeHour == null) {
        break missingId;
      }

      return new RowEntranceReportValidateHourBinding((RelativeLayout) rootView, lblValidateNumber,
          lblValidateRangeHour);
    }
    // Only a break reaches this line, so id is the one that failed, resolved to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
