/*
 * Holds the three labels of one row_chart_detail_ticket row (ticket name, percent and type name)
 * under a RelativeLayout root. Callers get an instance from inflate or bind and then set text on
 * the public fields. bind checks the labels in declaration order and returns a binding only when
 * all three exist. Otherwise it throws with the name of the first one missing.
 */
package com.prinotro.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.pos.R;

public final class RowChartDetailTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblTicketName;

  @NonNull
  public final TextView lblTicketPercent;

  @NonNull
  public final TextView lblTicketTypeName;

  /**
   * Reached only from bind, after each label has been found, so none of the fields is ever null.
   */
  private RowChartDetailTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lblTicketName, @NonNull TextView lblTicketPercent,
      @NonNull TextView lblTicketTypeName) {
    this.rootView = rootView;
    this.lblTicketName = lblTicketName;
    this.lblTicketPercent = lblTicketPercent;
    this.lblTicketTypeName = lblTicketTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChartDetailTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChartDetailTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned view as the layout root
    // that bind expects. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_chart_detail_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChartDetailTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run name, then percent, then type name. If percent and type name are both absent, id
    // still holds lbl_ticket_percent at the break, so the exception reports that one.
    missingId: {
      id = R.id.lbl_ticket_name;
      TextView lblTicketName = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketName == null) {
        break missingId;
      }

      id = R.id.lbl_ticket_percent;
      TextView lblTicketPercent = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketPercent == null) {
        break missingId;
      }

      id = R.id.lbl_ticket_type_name;
      TextView lblTicketTypeName = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketTypeName == null) {
        break missingId;
      }

      return new RowChartDetailTicketBinding((RelativeLayout) rootView, lblTicketName,
          lblTicketPercent, lblTicketTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
