/*
 * Binds the name and percent labels of the row_entrance_report_type_group layout to final fields
 * under a RelativeLayout root. Inflating always goes through bind, so every returned binding holds
 * both labels. A layout missing either label raises NullPointerException naming it.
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

public final class RowEntranceReportTypeGroupBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout rather than the View the interface
   * declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblTypeGroupName;

  @NonNull
  public final TextView lblTypeGroupPercent;

  private RowEntranceReportTypeGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lblTypeGroupName, @NonNull TextView lblTypeGroupPercent) {
    this.rootView = rootView;
    this.lblTypeGroupName = lblTypeGroupName;
    this.lblTypeGroupPercent = lblTypeGroupPercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEntranceReportTypeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEntranceReportTypeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params here; attaching is left to the next step so it
    // happens once, and only on request.
    View root = inflater.inflate(R.layout.row_entrance_report_type_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEntranceReportTypeGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // If lbl_type_group_name is missing, the percent label is never looked up and the message
    // names lbl_type_group_name.
    missingId: {
      id = R.id.lbl_type_group_name;
      TextView lblTypeGroupName = ViewBindings.findChildViewById(rootView, id);
      if (lblTypeGroupName == null) {
        break missingId;
      }

      id = R.id.lbl_type_group_percent;
      TextView lblTypeGroupPercent = ViewBindings.findChildViewById(rootView, id);
      if (lblTypeGroupPercent == null) {
        break missingId;
      }

      return new RowEntranceReportTypeGroupBinding((RelativeLayout) rootView, lblTypeGroupName,
          lblTypeGroupPercent);
    }
    // getResourceName gives the full resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
