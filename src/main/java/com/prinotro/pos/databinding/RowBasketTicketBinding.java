/*
 * Holds the views of one row_basket_ticket row: a LinearLayout root, a passport LinearLayout and
 * tag, a RecyclerView of dates and five TextViews. inflate creates the row and hands it to bind.
 * bind looks up all eight children in a fixed order and builds the binding only if every one is
 * found. Callers then fill the public fields directly; getRoot returns the same LinearLayout each
 * time. On the first missing child, bind throws a NullPointerException naming that child's
 * resource id.
 */
package com.prinotro.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.pos.R;

public final class RowBasketTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPassport;

  @NonNull
  public final RecyclerView listDates;

  @NonNull
  public final TextView tagPassport;

  @NonNull
  public final TextView txtGroup;

  @NonNull
  public final TextView txtItem;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtShowDates;

  /**
   * Private, so instances come only from bind, which passes all eight views only after each has
   * been checked non-null.
   */
  private RowBasketTicketBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPassport, @NonNull RecyclerView listDates,
      @NonNull TextView tagPassport, @NonNull TextView txtGroup, @NonNull TextView txtItem,
      @NonNull TextView txtPrice, @NonNull TextView txtQuantity, @NonNull TextView txtShowDates) {
    this.rootView = rootView;
    this.layoutPassport = layoutPassport;
    this.listDates = listDates;
    this.tagPassport = tagPassport;
    this.txtGroup = txtGroup;
    this.txtItem = txtItem;
    this.txtPrice = txtPrice;
    this.txtQuantity = txtQuantity;
    this.txtShowDates = txtShowDates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBasketTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBasketTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row's own root instead of the parent, which is what bind
    // casts. The parent still provides layout params. When attachToParent is true, addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_basket_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBasketTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id, looks it up and breaks out on null, so id always names the first
    // missing view in this order. For example, if both tag_passport and txt_price are absent, the
    // loop stops at tag_passport and only that one is reported.
    missingId: {
      id = R.id.layout_passport;
      LinearLayout layoutPassport = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassport == null) {
        break missingId;
      }

      id = R.id.list_dates;
      RecyclerView listDates = ViewBindings.findChildViewById(rootView, id);
      if (listDates == null) {
        break missingId;
      }

      id = R.id.tag_passport;
      TextView tagPassport = ViewBindings.findChildViewById(rootView, id);
      if (tagPassport == null) {
        break missingId;
      }

      id = R.id.txt_group;
      TextView txtGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtGroup == null) {
        break missingId;
      }

      id = R.id.txt_item;
      TextView txtItem = ViewBindings.findChildViewById(rootView, id);
      if (txtItem == null) {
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

      id = R.id.txt_show_dates;
      TextView txtShowDates = ViewBindings.findChildViewById(rootView, id);
      if (txtShowDates == null) {
        break missingId;
      }

      return new RowBasketTicketBinding((LinearLayout) rootView, layoutPassport, listDates,
          tagPassport, txtGroup, txtItem, txtPrice, txtQuantity, txtShowDates);
    }
    // getResourceName turns the int id into a package:type/entry name, so the message reads like
    // Missing required view with ID: …:id/list_dates.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
