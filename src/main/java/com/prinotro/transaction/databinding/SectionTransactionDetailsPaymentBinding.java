/*
 * Inflates or wraps a ConstraintLayout-rooted layout and exposes thirteen of its views as public
 * fields: one ImageView, eleven TextViews, and the root itself under a second name. Both inflate
 * overloads end in bind. bind checks each id in a fixed order and builds an instance only after
 * all checks pass, so no field is ever null. If a view is missing, the first absent id in that
 * order is reported through a NullPointerException. Instances are immutable holders and require no
 * call order beyond creation through inflate or bind.
 */
package com.prinotro.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.transaction.R;

public final class SectionTransactionDetailsPaymentBinding implements ViewBinding {
  /**
   * Private root behind getRoot(); bind also hands the same object to the constructor as
   * layoutPayment.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only non-text child; bind looks it up first, so its absence is reported before any other
   * missing id.
   */
  @NonNull
  public final ImageView imgPaymentDetails;

  /**
   * Same object as rootView. bind fills it by casting the root instead of by an id lookup, so
   * getRoot() and this field are interchangeable and laying out one lays out the other.
   */
  @NonNull
  public final ConstraintLayout layoutPayment;

  @NonNull
  public final TextView txtBuyChannel;

  @NonNull
  public final TextView txtBuyChannelDetails;

  @NonNull
  public final TextView txtBuyChannelTitle;

  @NonNull
  public final TextView txtPaymentDetails;

  @NonNull
  public final TextView txtPaymentDetailsTitle;

  @NonNull
  public final TextView txtPaymentTitle;

  @NonNull
  public final TextView txtStatusName;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTotalTitle;

  @NonNull
  public final TextView txtTransactionId;

  @NonNull
  public final TextView txtTransactionIdTitle;

  private SectionTransactionDetailsPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPaymentDetails, @NonNull ConstraintLayout layoutPayment,
      @NonNull TextView txtBuyChannel, @NonNull TextView txtBuyChannelDetails,
      @NonNull TextView txtBuyChannelTitle, @NonNull TextView txtPaymentDetails,
      @NonNull TextView txtPaymentDetailsTitle, @NonNull TextView txtPaymentTitle,
      @NonNull TextView txtStatusName, @NonNull TextView txtTotal, @NonNull TextView txtTotalTitle,
      @NonNull TextView txtTransactionId, @NonNull TextView txtTransactionIdTitle) {
    this.rootView = rootView;
    this.imgPaymentDetails = imgPaymentDetails;
    this.layoutPayment = layoutPayment;
    this.txtBuyChannel = txtBuyChannel;
    this.txtBuyChannelDetails = txtBuyChannelDetails;
    this.txtBuyChannelTitle = txtBuyChannelTitle;
    this.txtPaymentDetails = txtPaymentDetails;
    this.txtPaymentDetailsTitle = txtPaymentDetailsTitle;
    this.txtPaymentTitle = txtPaymentTitle;
    this.txtStatusName = txtStatusName;
    this.txtTotal = txtTotal;
    this.txtTotalTitle = txtTotalTitle;
    this.txtTransactionId = txtTransactionId;
    this.txtTransactionIdTitle = txtTransactionIdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionTransactionDetailsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and carries no container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionTransactionDetailsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only shapes the layout params, and
    // addView does the attaching, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.section_transaction_details_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new root in both the attached and the detached case.
    return bind(root);
  }

  @NonNull
  public static SectionTransactionDetailsPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the most recently tried view id, so a break from any step leaves the exact
    // missing id for the error message below.
    missingId: {
      id = R.id.img_payment_details;
      ImageView imgPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentDetails == null) {
        break missingId;
      }

      // The root cast happens after the image lookup but before any text lookup. A root that is
      // not a ConstraintLayout therefore fails with ClassCastException here, but only once the
      // image has been found; a missing image is still reported first.
      ConstraintLayout layoutPayment = (ConstraintLayout) rootView;

      id = R.id.txt_buy_channel;
      TextView txtBuyChannel = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyChannel == null) {
        break missingId;
      }

      id = R.id.txt_buy_channel_details;
      TextView txtBuyChannelDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyChannelDetails == null) {
        break missingId;
      }

      id = R.id.txt_buy_channel_title;
      TextView txtBuyChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyChannelTitle == null) {
        break missingId;
      }

      id = R.id.txt_payment_details;
      TextView txtPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentDetails == null) {
        break missingId;
      }

      id = R.id.txt_payment_details_title;
      TextView txtPaymentDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentDetailsTitle == null) {
        break missingId;
      }

      id = R.id.txt_payment_title;
      TextView txtPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentTitle == null) {
        break missingId;
      }

      id = R.id.txt_status_name;
      TextView txtStatusName = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusName == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txt_total_title;
      TextView txtTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTitle == null) {
        break missingId;
      }

      id = R.id.txt_transaction_id;
      TextView txtTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionId == null) {
        break missingId;
      }

      id = R.id.txt_transaction_id_title;
      TextView txtTransactionIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionIdTitle == null) {
        break missingId;
      }

      // Reached only when all eleven text lookups and the image lookup succeeded. The root is cast
      // again here and passed both as rootView and as layoutPayment.
      return new SectionTransactionDetailsPaymentBinding((ConstraintLayout) rootView,
          imgPaymentDetails, layoutPayment, txtBuyChannel, txtBuyChannelDetails, txtBuyChannelTitle,
          txtPaymentDetails, txtPaymentDetailsTitle, txtPaymentTitle, txtStatusName, txtTotal,
          txtTotalTitle, txtTransactionId, txtTransactionIdTitle);
    }
    // Resolves the numeric id to a package:id/entry name. For example, if only txt_total is
    // absent, the message ends in id/txt_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
