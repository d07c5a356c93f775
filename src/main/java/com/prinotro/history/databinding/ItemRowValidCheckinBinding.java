/*
 * Holds typed references to the three views of a valid check-in list row: ticket-type card,
 * date-time text and week text. The inflate overloads create the row and defer to bind, which can
 * also wrap an existing tree. bind searches the children in that order and throws a
 * NullPointerException naming the first one it cannot find. The root must be a LinearLayout and is
 * returned by getRoot().
 */
package com.prinotro.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.history.R;

public final class ItemRowValidCheckinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CardView; a view of another class with the layout_ticket_type ID causes
   * ClassCastException inside bind.
   */
  @NonNull
  public final CardView layoutTicketType;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtWeek;

  private ItemRowValidCheckinBinding(@NonNull LinearLayout rootView,
      @NonNull CardView layoutTicketType, @NonNull TextView txtDatetime, @NonNull TextView txtWeek) {
    this.rootView = rootView;
    this.layoutTicketType = layoutTicketType;
    this.txtDatetime = txtDatetime;
    this.txtWeek = txtWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowValidCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowValidCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching lets the row take layout parameters from its
    // container. The explicit addView that follows requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_row_valid_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowValidCheckinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always names the lookup under way, so a break leaves it pointing at the missing view. If
    // layout_ticket_type is absent, neither text view is searched.
    missingId: {
      id = R.id.layout_ticket_type;
      CardView layoutTicketType = ViewBindings.findChildViewById(rootView, id);
      if (layoutTicketType == null) {
        break missingId;
      }

      id = R.id.txt_datetime;
      TextView txtDatetime = ViewBindings.findChildViewById(rootView, id);
      if (txtDatetime == null) {
        break missingId;
      }

      id = R.id.txt_week;
      TextView txtWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtWeek == null) {
        break missingId;
      }

      return new ItemRowValidCheckinBinding((LinearLayout) rootView, layoutTicketType, txtDatetime,
          txtWeek);
    }
    // getResourceName maps the numeric ID back to its full resource name. For example, a missing
    // txt_week produces a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
