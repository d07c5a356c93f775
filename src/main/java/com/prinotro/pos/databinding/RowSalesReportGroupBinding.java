/*
 * Wraps one row_sales_report_group row: a RelativeLayout root with a group-name TextView and an
 * ImageView with id ic_open_item. inflate creates the row and passes it to bind. bind finds both
 * children and returns a binding, or throws naming whichever is missing first.
 */
package com.prinotro.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.pos.R;

public final class RowSalesReportGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView icOpenItem;

  private RowSalesReportGroupBinding(@NonNull RelativeLayout rootView, @NonNull TextView groupName,
      @NonNull ImageView icOpenItem) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.icOpenItem = icOpenItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSalesReportGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSalesReportGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the row's top view for bind. The parent gives only layout
    // params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_sales_report_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSalesReportGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // group_name is checked before ic_open_item, so if both are absent, id stays on group_name and
    // the message reports that one.
    missingId: {
      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.ic_open_item;
      ImageView icOpenItem = ViewBindings.findChildViewById(rootView, id);
      if (icOpenItem == null) {
        break missingId;
      }

      return new RowSalesReportGroupBinding((RelativeLayout) rootView, groupName, icOpenItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
