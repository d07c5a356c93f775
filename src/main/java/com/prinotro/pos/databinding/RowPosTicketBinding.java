/*
 * Holds one row_pos_ticket row: add, info and remove ImageButtons, a RecyclerView of dates, and
 * name, price and quantity TextViews under a LinearLayout root. Callers create it through inflate,
 * or bind an existing view, then attach listeners to the buttons and set the texts through the
 * public fields. bind looks up seven children in a fixed order and constructs the binding only
 * when all are present. Otherwise it throws with the first missing id.
 */
package com.prinotro.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.pos.R;

public final class RowPosTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final RecyclerView listDates;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtQuantity;

  /**
   * Private, so every instance carries seven views that bind has already checked.
   */
  private RowPosTicketBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnAdd,
      @NonNull ImageButton btnInfo, @NonNull ImageButton btnRemove,
      @NonNull RecyclerView listDates, @NonNull TextView txtName, @NonNull TextView txtPrice,
      @NonNull TextView txtQuantity) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnInfo = btnInfo;
    this.btnRemove = btnRemove;
    this.listDates = listDates;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtQuantity = txtQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPosTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPosTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the row root that bind needs, not the parent. The row is
    // attached only through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_pos_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPosTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching. A break therefore leaves id on the first missing view,
    // in the order btn_add, btn_info, btn_remove, list_dates, txt_name, txt_price, txt_quantity.
    missingId: {
      id = R.id.btn_add;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      ImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.list_dates;
      RecyclerView listDates = ViewBindings.findChildViewById(rootView, id);
      if (listDates == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_quantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if all seven
      // children were found.
      return new RowPosTicketBinding((LinearLayout) rootView, btnAdd, btnInfo, btnRemove, listDates,
          txtName, txtPrice, txtQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
