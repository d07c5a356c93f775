/*
 * Binds the four required children of the row_entrance_report_filter_group layout (a check box,
 * its frame, a drop arrow image and a group label) to final fields under a LinearLayout root. Both
 * inflate overloads end in bind, and bind builds the binding only when every child is found. A row
 * inflated elsewhere can be passed straight to bind.
 */
package com.prinotro.entrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.entrance.R;

public final class RowEntranceReportFilterGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FrameLayout frameCheck;

  @NonNull
  public final ImageView imgDropArrow;

  @NonNull
  public final TextView txtGroup;

  private RowEntranceReportFilterGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull FrameLayout frameCheck, @NonNull ImageView imgDropArrow,
      @NonNull TextView txtGroup) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.frameCheck = frameCheck;
    this.imgDropArrow = imgDropArrow;
    this.txtGroup = txtGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEntranceReportFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEntranceReportFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from it
    // without adding the root. The add is done below only on request, so a true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_entrance_report_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEntranceReportFilterGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in field order and the block exits at the first null. For example, when
    // frame_check and txt_group are both absent, only frame_check is named.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.frame_check;
      FrameLayout frameCheck = ViewBindings.findChildViewById(rootView, id);
      if (frameCheck == null) {
        break missingId;
      }

      id = R.id.img_drop_arrow;
      ImageView imgDropArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDropArrow == null) {
        break missingId;
      }

      id = R.id.txt_group;
      TextView txtGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtGroup == null) {
        break missingId;
      }

      return new RowEntranceReportFilterGroupBinding((LinearLayout) rootView, checkbox, frameCheck,
          imgDropArrow, txtGroup);
    }
    // Reached only through a break, so id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
