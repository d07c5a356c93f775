/*
 * Maps the row_item_transaction layout to a holder of its root LinearLayout and nine children: an
 * ImageView, two LinearLayouts, a CardView and five TextViews. Both inflate overloads end in bind,
 * which looks the children up in a fixed order. bind creates the instance only when all nine were
 * found. The first missing id stops the lookups and is named in a NullPointerException, so a
 * returned instance never holds a null view.
 */
package com.prinotro.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.transaction.R;

public final class RowItemTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPaymentMethod;

  /**
   * A LinearLayout inside the row, separate from the LinearLayout rootView that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutPayment;

  @NonNull
  public final LinearLayout layoutValueDate;

  @NonNull
  public final CardView transactionStatus;

  @NonNull
  public final TextView txtCustomerEmail;

  @NonNull
  public final TextView txtCustomerName;

  @NonNull
  public final TextView txtPaymentDetails;

  @NonNull
  public final TextView txtTransactionDate;

  @NonNull
  public final TextView txtTransactionValue;

  /**
   * Private, so only bind creates instances, and only with views that have already passed their
   * null checks.
   */
  private RowItemTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPaymentMethod, @NonNull LinearLayout layoutPayment,
      @NonNull LinearLayout layoutValueDate, @NonNull CardView transactionStatus,
      @NonNull TextView txtCustomerEmail, @NonNull TextView txtCustomerName,
      @NonNull TextView txtPaymentDetails, @NonNull TextView txtTransactionDate,
      @NonNull TextView txtTransactionValue) {
    this.rootView = rootView;
    this.imgPaymentMethod = imgPaymentMethod;
    this.layoutPayment = layoutPayment;
    this.layoutValueDate = layoutValueDate;
    this.transactionStatus = transactionStatus;
    this.txtCustomerEmail = txtCustomerEmail;
    this.txtCustomerName = txtCustomerName;
    this.txtPaymentDetails = txtPaymentDetails;
    this.txtTransactionDate = txtTransactionDate;
    this.txtTransactionValue = txtTransactionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only provides layout parameters. Attaching is done by
    // hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemTransactionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing child, leaving id set to it. For example, a tree without
    // img_payment_method is reported as missing that id even if later children are also absent.
    missingId: {
      id = R.id.img_payment_method;
      ImageView imgPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentMethod == null) {
        break missingId;
      }

      id = R.id.layout_payment;
      LinearLayout layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }

      id = R.id.layout_value_date;
      LinearLayout layoutValueDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutValueDate == null) {
        break missingId;
      }

      id = R.id.transaction_status;
      CardView transactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatus == null) {
        break missingId;
      }

      id = R.id.txt_customer_email;
      TextView txtCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerEmail == null) {
        break missingId;
      }

      id = R.id.txt_customer_name;
      TextView txtCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerName == null) {
        break missingId;
      }

      id = R.id.txt_payment_details;
      TextView txtPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentDetails == null) {
        break missingId;
      }

      id = R.id.txt_transaction_date;
      TextView txtTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionDate == null) {
        break missingId;
      }

      id = R.id.txt_transaction_value;
      TextView txtTransactionValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionValue == null) {
        break missingId;
      }

      // The cast requires the root of the given tree to be a LinearLayout; any other root type
      // fails here with a ClassCastException after all nine lookups have passed.
      return new RowItemTransactionBinding((LinearLayout) rootView, imgPaymentMethod,
          layoutPayment, layoutValueDate, transactionStatus, txtCustomerEmail, txtCustomerName,
          txtPaymentDetails, txtTransactionDate, txtTransactionValue);
    }
    // getResourceName gives a package:type/entry string, so the message reads like "Missing
    // required view with ID: <package>:id/img_payment_method".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
