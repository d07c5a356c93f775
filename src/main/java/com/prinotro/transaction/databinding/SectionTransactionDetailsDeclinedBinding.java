/*
 * Maps the section_transaction_details_declined layout to a holder of its root ConstraintLayout
 * and five TextViews: txtDeclinedTitle plus txtDeclinedBy and txtDeclinedReason, each with its own
 * title view. inflate builds the tree and passes the root to bind. bind finds each child by id in
 * a fixed order and returns an instance only when all five exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class SectionTransactionDetailsDeclinedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtDeclinedBy;

  @NonNull
  public final TextView txtDeclinedByTitle;

  @NonNull
  public final TextView txtDeclinedReason;

  @NonNull
  public final TextView txtDeclinedReasonTitle;

  @NonNull
  public final TextView txtDeclinedTitle;

  /**
   * Private, called only from bind after each view has been checked for null, so all five public
   * fields are non-null.
   */
  private SectionTransactionDetailsDeclinedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtDeclinedBy, @NonNull TextView txtDeclinedByTitle,
      @NonNull TextView txtDeclinedReason, @NonNull TextView txtDeclinedReasonTitle,
      @NonNull TextView txtDeclinedTitle) {
    this.rootView = rootView;
    this.txtDeclinedBy = txtDeclinedBy;
    this.txtDeclinedByTitle = txtDeclinedByTitle;
    this.txtDeclinedReason = txtDeclinedReason;
    this.txtDeclinedReasonTitle = txtDeclinedReasonTitle;
    this.txtDeclinedTitle = txtDeclinedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionTransactionDetailsDeclinedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root belongs to no view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionTransactionDetailsDeclinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout parameters. The manual addView
    // below runs only for a true flag and needs a non-null parent.
    View root = inflater.inflate(R.layout.section_transaction_details_declined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionTransactionDetailsDeclinedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A missing child breaks out of this block with id left at that child. For example, if
    // txt_declined_reason is missing, the message names it and the two remaining lookups are
    // skipped.
    missingId: {
      id = R.id.txt_declined_by;
      TextView txtDeclinedBy = ViewBindings.findChildViewById(rootView, id);
      if (txtDeclinedBy == null) {
        break missingId;
      }

      id = R.id.txt_declined_by_title;
      TextView txtDeclinedByTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDeclinedByTitle == null) {
        break missingId;
      }

      id = R.id.txt_declined_reason;
      TextView txtDeclinedReason = ViewBindings.findChildViewById(rootView, id);
      if (txtDeclinedReason == null) {
        break missingId;
      }

      id = R.id.txt_declined_reason_title;
      TextView txtDeclinedReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDeclinedReasonTitle == null) {
        break missingId;
      }

      id = R.id.txt_declined_title;
      TextView txtDeclinedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDeclinedTitle == null) {
        break missingId;
      }

      // The cast requires the root of the given tree to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown.
      return new SectionTransactionDetailsDeclinedBinding((ConstraintLayout) rootView,
          txtDeclinedBy, txtDeclinedByTitle, txtDeclinedReason, txtDeclinedReasonTitle,
          txtDeclinedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
