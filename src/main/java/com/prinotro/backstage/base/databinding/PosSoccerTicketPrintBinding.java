/*
 * Wraps the soccer ticket print layout and exposes three image views, three LinearLayoutCompat
 * sections and eleven text labels as typed fields that are never null. The inflate overloads build
 * the layout and pass its root to bind, and bind can also be called on a root that is already
 * inflated. Bind resolves each of the seventeen children by id, in field order, and the private
 * constructor only stores the views bind found. The ConstraintLayout root is held both as rootView
 * for getRoot and as ticketView, and both fields refer to the same object. The binding keeps no
 * state apart from these view references.
 */
package com.prinotro.backstage.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.backstage.base.R;

public final class PosSoccerTicketPrintBinding implements ViewBinding {
  /**
   * This is the same object as ticketView. It is private so that callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three ImageView fields are found below the root by their ids. Bind fails before
   * construction if any of them is missing.
   */
  @NonNull
  public final ImageView imgEventPosPrintImage;

  @NonNull
  public final ImageView imgLeftQrcode;

  @NonNull
  public final ImageView imgRightQrcode;

  /**
   * The three LinearLayoutCompat sections are plain child views resolved by id. The labels inside
   * them are resolved directly from the root, not through these sections.
   */
  @NonNull
  public final LinearLayoutCompat layoutBottomInfo;

  @NonNull
  public final LinearLayoutCompat layoutMidInfo;

  @NonNull
  public final LinearLayoutCompat layoutTopInfo;

  @NonNull
  public final TextView lblCustomerDocument;

  @NonNull
  public final TextView lblCustomerName;

  @NonNull
  public final TextView lblEventDate;

  @NonNull
  public final TextView lblEventName;

  @NonNull
  public final TextView lblEventVenue;

  @NonNull
  public final TextView lblPolicyNumber;

  @NonNull
  public final TextView lblSaleDateName;

  @NonNull
  public final TextView lblTicketGroupName;

  @NonNull
  public final TextView lblTicketName;

  @NonNull
  public final TextView lblTicketNoCodeMessage;

  @NonNull
  public final TextView lblTicketPrice;

  /**
   * ticketView is the root cast to ConstraintLayout, not a child looked up by id.
   */
  @NonNull
  public final ConstraintLayout ticketView;

  /**
   * Called only from bind, after all seventeen lookups have returned a view.
   */
  private PosSoccerTicketPrintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgEventPosPrintImage, @NonNull ImageView imgLeftQrcode,
      @NonNull ImageView imgRightQrcode, @NonNull LinearLayoutCompat layoutBottomInfo,
      @NonNull LinearLayoutCompat layoutMidInfo, @NonNull LinearLayoutCompat layoutTopInfo,
      @NonNull TextView lblCustomerDocument, @NonNull TextView lblCustomerName,
      @NonNull TextView lblEventDate, @NonNull TextView lblEventName,
      @NonNull TextView lblEventVenue, @NonNull TextView lblPolicyNumber,
      @NonNull TextView lblSaleDateName, @NonNull TextView lblTicketGroupName,
      @NonNull TextView lblTicketName, @NonNull TextView lblTicketNoCodeMessage,
      @NonNull TextView lblTicketPrice, @NonNull ConstraintLayout ticketView) {
    this.rootView = rootView;
    this.imgEventPosPrintImage = imgEventPosPrintImage;
    this.imgLeftQrcode = imgLeftQrcode;
    this.imgRightQrcode = imgRightQrcode;
    this.layoutBottomInfo = layoutBottomInfo;
    this.layoutMidInfo = layoutMidInfo;
    this.layoutTopInfo = layoutTopInfo;
    this.lblCustomerDocument = lblCustomerDocument;
    this.lblCustomerName = lblCustomerName;
    this.lblEventDate = lblEventDate;
    this.lblEventName = lblEventName;
    this.lblEventVenue = lblEventVenue;
    this.lblPolicyNumber = lblPolicyNumber;
    this.lblSaleDateName = lblSaleDateName;
    this.lblTicketGroupName = lblTicketGroupName;
    this.lblTicketName = lblTicketName;
    this.lblTicketNoCodeMessage = lblTicketNoCodeMessage;
    this.lblTicketPrice = lblTicketPrice;
    this.ticketView = ticketView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed from View to ConstraintLayout, so callers can use
    // constraint-specific APIs without casting.
    return rootView;
  }

  @NonNull
  public static PosSoccerTicketPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller decides where the ticket view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosSoccerTicketPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params that match the
    // parent without adding it. With true, the inflater would return the parent, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.pos_soccer_ticket_print, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosSoccerTicketPrintBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. A break leaves the id of the first view that could not be
    // found.
    int id;
    missingId: {
      // findChildViewById searches only the descendants of rootView. This is why the root itself
      // is taken by a cast further down instead of by a lookup.
      id = R.id.img_event_pos_print_image;
      ImageView imgEventPosPrintImage = ViewBindings.findChildViewById(rootView, id);
      if (imgEventPosPrintImage == null) {
        break missingId;
      }

      // Example: if img_left_qrcode is missing, the first image lookup succeeds and this one
      // breaks out with id set to R.id.img_left_qrcode. The thrown message then names that id.
      id = R.id.img_left_qrcode;
      ImageView imgLeftQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftQrcode == null) {
        break missingId;
      }

      id = R.id.img_right_qrcode;
      ImageView imgRightQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgRightQrcode == null) {
        break missingId;
      }

      id = R.id.layout_bottom_info;
      LinearLayoutCompat layoutBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomInfo == null) {
        break missingId;
      }

      id = R.id.layout_mid_info;
      LinearLayoutCompat layoutMidInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMidInfo == null) {
        break missingId;
      }

      id = R.id.layout_top_info;
      LinearLayoutCompat layoutTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopInfo == null) {
        break missingId;
      }

      id = R.id.lbl_customer_document;
      TextView lblCustomerDocument = ViewBindings.findChildViewById(rootView, id);
      if (lblCustomerDocument == null) {
        break missingId;
      }

      id = R.id.lbl_customer_name;
      TextView lblCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (lblCustomerName == null) {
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

      id = R.id.lbl_policy_number;
      TextView lblPolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblPolicyNumber == null) {
        break missingId;
      }

      id = R.id.lbl_sale_date_name;
      TextView lblSaleDateName = ViewBindings.findChildViewById(rootView, id);
      if (lblSaleDateName == null) {
        break missingId;
      }

      id = R.id.lbl_ticket_group_name;
      TextView lblTicketGroupName = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketGroupName == null) {
        break missingId;
      }

      id = R.id.lbl_ticket_name;
      TextView lblTicketName = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketName == null) {
        break missingId;
      }

      id = R.id.lbl_ticket_no_code_message;
      TextView lblTicketNoCodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketNoCodeMessage == null) {
        break missingId;
      }

      id = R.id.lbl_ticket_price;
      TextView lblTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketPrice == null) {
        break missingId;
      }

      // The cast comes after every child lookup. A root that is not a ConstraintLayout throws
      // ClassCastException only once all seventeen children have been found.
      ConstraintLayout ticketView = (ConstraintLayout) rootView;

      return new PosSoccerTicketPrintBinding((ConstraintLayout) rootView, imgEventPosPrintImage,
          imgLeftQrcode, imgRightQrcode, layoutBottomInfo, layoutMidInfo, layoutTopInfo,
          lblCustomerDocument, lblCustomerName, lblEventDate, lblEventName, lblEventVenue,
          lblPolicyNumber, lblSaleDateName, lblTicketGroupName, lblTicketName,
          lblTicketNoCodeMessage, lblTicketPrice, ticketView);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry, so the
    // message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
