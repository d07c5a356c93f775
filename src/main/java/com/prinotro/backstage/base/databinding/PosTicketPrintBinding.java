/*
 * Wraps the plain ticket print layout and exposes two image views and seven text labels as typed
 * fields that are never null. The inflate overloads build the layout and hand its root to bind,
 * and bind can also be called on a root that is already inflated. Bind resolves the nine children
 * by id, in field order, and stops at the first one that is missing. The LinearLayout root is
 * stored both as rootView for getRoot and as ticketView.
 */
package com.prinotro.backstage.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.backstage.base.R;

public final class PosTicketPrintBinding implements ViewBinding {
  /**
   * This is the same object as ticketView. It is returned through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two ImageView fields and the seven TextView fields below are resolved under the root by
   * id, so none of them is null once an instance exists.
   */
  @NonNull
  public final ImageView imgPos;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final TextView lblEventDate;

  @NonNull
  public final TextView lblEventName;

  @NonNull
  public final TextView lblEventVenue;

  @NonNull
  public final TextView lblSaleDate;

  @NonNull
  public final TextView lblTicketCode;

  @NonNull
  public final TextView lblTicketGroupName;

  @NonNull
  public final TextView lblTicketPriceTax;

  @NonNull
  public final LinearLayout ticketView;

  /**
   * Only bind reaches this constructor, and only after all nine lookups have succeeded.
   */
  private PosTicketPrintBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPos,
      @NonNull ImageView imgQrCode, @NonNull TextView lblEventDate,
      @NonNull TextView lblEventName, @NonNull TextView lblEventVenue,
      @NonNull TextView lblSaleDate, @NonNull TextView lblTicketCode,
      @NonNull TextView lblTicketGroupName, @NonNull TextView lblTicketPriceTax,
      @NonNull LinearLayout ticketView) {
    this.rootView = rootView;
    this.imgPos = imgPos;
    this.imgQrCode = imgQrCode;
    this.lblEventDate = lblEventDate;
    this.lblEventName = lblEventName;
    this.lblEventVenue = lblEventVenue;
    this.lblSaleDate = lblSaleDate;
    this.lblTicketCode = lblTicketCode;
    this.lblTicketGroupName = lblTicketGroupName;
    this.lblTicketPriceTax = lblTicketPriceTax;
    this.ticketView = ticketView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosTicketPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosTicketPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root. Attaching is
    // done separately so that bind never receives the parent.
    View root = inflater.inflate(R.layout.pos_ticket_print, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosTicketPrintBinding bind(@NonNull View rootView) {
    // Set before each lookup. After a break it still holds the id of the view that was not found.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, which is why ticketView is taken by a cast
      // instead of by a lookup.
      id = R.id.img_pos;
      ImageView imgPos = ViewBindings.findChildViewById(rootView, id);
      if (imgPos == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.lbl_event_date;
      TextView lblEventDate = ViewBindings.findChildViewById(rootView, id);
      if (lblEventDate == null) {
        break missingId;
      }

      id = R.id.lbl_event_name;
      TextView lblEventName = ViewBindings.findChildViewById(rootView, id);
      if (lblEventName == null) {
        break missingId;
      }

      id = R.id.lbl_event_venue;
      TextView lblEventVenue = ViewBindings.findChildViewById(rootView, id);
      if (lblEventVenue == null) {
        break missingId;
      }

      id = R.id.lbl_sale_date;
      TextView lblSaleDate = ViewBindings.findChildViewById(rootView, id);
      if (lblSaleDate == null) {
        break missingId;
      }

      id = R.id.lbl_ticket_code;
      TextView lblTicketCode = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketCode == null) {
        break missingId;
      }

      id = R.id.lbl_ticket_group_name;
      TextView lblTicketGroupName = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketGroupName == null) {
        break missingId;
      }

      id = R.id.lbl_ticket_price_tax;
      TextView lblTicketPriceTax = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketPriceTax == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all nine children
      // have been found.
      LinearLayout ticketView = (LinearLayout) rootView;

      return new PosTicketPrintBinding((LinearLayout) rootView, imgPos, imgQrCode, lblEventDate,
          lblEventName, lblEventVenue, lblSaleDate, lblTicketCode, lblTicketGroupName,
          lblTicketPriceTax, ticketView);
    }
    // Example: if lbl_sale_date is absent, the five lookups before it succeed and id is left as
    // R.id.lbl_sale_date. The message then ends with package:id/lbl_sale_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
