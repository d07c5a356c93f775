/*
 * Inflates or wraps a ConstraintLayout-rooted layout and resolves eight TextViews in it by id into
 * public, final fields. Both inflate overloads end in bind, which performs the only lookups and
 * calls the private constructor just once all eight are found. If a view is missing, a
 * NullPointerException names the first absent id in lookup order. Instances only hold references
 * and impose no call order.
 */
package com.prinotro.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.transaction.R;

public final class SectionTransactionDetailsRefundBinding implements ViewBinding {
  /**
   * Private root returned by getRoot(), typed as ConstraintLayout because bind casts the root view
   * to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each TextView field is set once in the constructor from a lookup that bind has already checked
   * against null.
   */
  @NonNull
  public final TextView txtOperatorEmail;

  @NonNull
  public final TextView txtOperatorName;

  @NonNull
  public final TextView txtRefundByTitle;

  @NonNull
  public final TextView txtRefundDate;

  @NonNull
  public final TextView txtRefundDateTitle;

  @NonNull
  public final TextView txtRefundReason;

  @NonNull
  public final TextView txtRefundReasonTitle;

  @NonNull
  public final TextView txtRefundTitle;

  private SectionTransactionDetailsRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtOperatorEmail, @NonNull TextView txtOperatorName,
      @NonNull TextView txtRefundByTitle, @NonNull TextView txtRefundDate,
      @NonNull TextView txtRefundDateTitle, @NonNull TextView txtRefundReason,
      @NonNull TextView txtRefundReasonTitle, @NonNull TextView txtRefundTitle) {
    this.rootView = rootView;
    this.txtOperatorEmail = txtOperatorEmail;
    this.txtOperatorName = txtOperatorName;
    this.txtRefundByTitle = txtRefundByTitle;
    this.txtRefundDate = txtRefundDate;
    this.txtRefundDateTitle = txtRefundDateTitle;
    this.txtRefundReason = txtRefundReason;
    this.txtRefundReasonTitle = txtRefundReasonTitle;
    this.txtRefundTitle = txtRefundTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionTransactionDetailsRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller owns adding getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionTransactionDetailsRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false. The parent only supplies layout params here,
    // and addView attaches afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.section_transaction_details_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the detached paths go through the same checked lookups.
    return bind(root);
  }

  @NonNull
  public static SectionTransactionDetailsRefundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which id is reported when several are absent. For example, if both
    // txt_refund_date and txt_refund_reason are missing, the break happens at txt_refund_date and
    // txt_refund_reason is never searched.
    missingId: {
      id = R.id.txt_operator_email;
      TextView txtOperatorEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtOperatorEmail == null) {
        break missingId;
      }

      id = R.id.txt_operator_name;
      TextView txtOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (txtOperatorName == null) {
        break missingId;
      }

      id = R.id.txt_refund_by_title;
      TextView txtRefundByTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundByTitle == null) {
        break missingId;
      }

      id = R.id.txt_refund_date;
      TextView txtRefundDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundDate == null) {
        break missingId;
      }

      id = R.id.txt_refund_date_title;
      TextView txtRefundDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundDateTitle == null) {
        break missingId;
      }

      id = R.id.txt_refund_reason;
      TextView txtRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundReason == null) {
        break missingId;
      }

      id = R.id.txt_refund_reason_title;
      TextView txtRefundReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundReasonTitle == null) {
        break missingId;
      }

      id = R.id.txt_refund_title;
      TextView txtRefundTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The root cast throws ClassCastException
      // if the view given to bind is not a ConstraintLayout.
      return new SectionTransactionDetailsRefundBinding((ConstraintLayout) rootView,
          txtOperatorEmail, txtOperatorName, txtRefundByTitle, txtRefundDate, txtRefundDateTitle,
          txtRefundReason, txtRefundReasonTitle, txtRefundTitle);
    }
    // id still holds the id tried at the break, and getResourceName renders it as package:id/entry
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
