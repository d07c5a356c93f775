/*
 * Binds the validated ticket screen. inflate builds the layout and passes its root to bind, which
 * looks up eighteen views in a fixed order. bind either throws, naming the first id it lacks, or
 * returns an instance whose public fields are all non-null. Two fields are ConstraintLayout Group
 * helpers, which hold no content of their own and pass their visibility to the views they
 * reference. Hiding buyerGroup or validationGroup therefore hides every view it references at
 * once, and getRoot returns the ConstraintLayout given to bind.
 */
package com.prinotro.entrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.entrance.R;

/**
 * Fields are final and assigned once in the private constructor, so each instance covers exactly
 * one inflated tree.
 */
public final class ActivityValidatedTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ImageView, not a button class, so callers attach click handling to a plain image view.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnTransactionDetails;

  /**
   * A Group holds no content; setting its visibility is applied to each view it references, and
   * bind still requires it like any other view.
   */
  @NonNull
  public final Group buyerGroup;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtBoughtBy;

  @NonNull
  public final TextView txtBuyerEmail;

  @NonNull
  public final TextView txtBuyerName;

  @NonNull
  public final TextView txtEnterAttemptAs;

  @NonNull
  public final TextView txtEventInfo;

  @NonNull
  public final TextView txtEventTitle;

  @NonNull
  public final TextView txtHolderName;

  @NonNull
  public final TextView txtTicketCode;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtValidationDateTime;

  @NonNull
  public final TextView txtValidationOperator;

  @NonNull
  public final TextView txtValidationTimeCount;

  @NonNull
  public final Group validationGroup;

  /**
   * Private, with bind as its only caller passing arguments in this order; twelve parameters are
   * TextViews, so a swapped pair would still compile.
   */
  private ActivityValidatedTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnTransactionDetails,
      @NonNull Group buyerGroup, @NonNull ProgressBar progress, @NonNull ScrollView scrollView,
      @NonNull TextView txtBoughtBy, @NonNull TextView txtBuyerEmail, @NonNull TextView txtBuyerName,
      @NonNull TextView txtEnterAttemptAs, @NonNull TextView txtEventInfo,
      @NonNull TextView txtEventTitle, @NonNull TextView txtHolderName,
      @NonNull TextView txtTicketCode, @NonNull TextView txtTitle,
      @NonNull TextView txtValidationDateTime, @NonNull TextView txtValidationOperator,
      @NonNull TextView txtValidationTimeCount, @NonNull Group validationGroup) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTransactionDetails = btnTransactionDetails;
    this.buyerGroup = buyerGroup;
    this.progress = progress;
    this.scrollView = scrollView;
    this.txtBoughtBy = txtBoughtBy;
    this.txtBuyerEmail = txtBuyerEmail;
    this.txtBuyerName = txtBuyerName;
    this.txtEnterAttemptAs = txtEnterAttemptAs;
    this.txtEventInfo = txtEventInfo;
    this.txtEventTitle = txtEventTitle;
    this.txtHolderName = txtHolderName;
    this.txtTicketCode = txtTicketCode;
    this.txtTitle = txtTitle;
    this.txtValidationDateTime = txtValidationDateTime;
    this.txtValidationOperator = txtValidationOperator;
    this.txtValidationTimeCount = txtValidationTimeCount;
    this.validationGroup = validationGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same ConstraintLayout instance that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityValidatedTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes are dropped and the
    // caller must add getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidatedTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root, not the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_validated_ticket, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // Runs after addView, so a bind failure leaves the root already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityValidatedTicketBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Only id survives past this block, which is why every step sets it before its lookup.
    missingId: {
      id = R.id.btn_back;
      // A root that is not a ViewGroup has no children to search, so this first lookup returns
      // null and the error names btn_back.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_transaction_details;
      Button btnTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnTransactionDetails == null) {
        break missingId;
      }

      id = R.id.buyer_group;
      Group buyerGroup = ViewBindings.findChildViewById(rootView, id);
      if (buyerGroup == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_bought_by;
      TextView txtBoughtBy = ViewBindings.findChildViewById(rootView, id);
      if (txtBoughtBy == null) {
        break missingId;
      }

      id = R.id.txt_buyer_email;
      TextView txtBuyerEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyerEmail == null) {
        break missingId;
      }

      id = R.id.txt_buyer_name;
      TextView txtBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyerName == null) {
        break missingId;
      }

      id = R.id.txt_enter_attempt_as;
      TextView txtEnterAttemptAs = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterAttemptAs == null) {
        break missingId;
      }

      id = R.id.txt_event_info;
      TextView txtEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtEventInfo == null) {
        break missingId;
      }

      id = R.id.txt_event_title;
      TextView txtEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEventTitle == null) {
        break missingId;
      }

      id = R.id.txt_holder_name;
      TextView txtHolderName = ViewBindings.findChildViewById(rootView, id);
      if (txtHolderName == null) {
        break missingId;
      }

      id = R.id.txt_ticket_code;
      TextView txtTicketCode = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketCode == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_validation_date_time;
      TextView txtValidationDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtValidationDateTime == null) {
        break missingId;
      }

      id = R.id.txt_validation_operator;
      TextView txtValidationOperator = ViewBindings.findChildViewById(rootView, id);
      if (txtValidationOperator == null) {
        break missingId;
      }

      id = R.id.txt_validation_time_count;
      TextView txtValidationTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtValidationTimeCount == null) {
        break missingId;
      }

      id = R.id.validation_group;
      Group validationGroup = ViewBindings.findChildViewById(rootView, id);
      if (validationGroup == null) {
        break missingId;
      }

      // Reached only when all eighteen views were found; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ActivityValidatedTicketBinding((ConstraintLayout) rootView, btnBack,
          btnTransactionDetails, buyerGroup, progress, scrollView, txtBoughtBy, txtBuyerEmail,
          txtBuyerName, txtEnterAttemptAs, txtEventInfo, txtEventTitle, txtHolderName, txtTicketCode,
          txtTitle, txtValidationDateTime, txtValidationOperator, txtValidationTimeCount,
          validationGroup);
    }
    // id holds the failed lookup's id; getResourceName turns it into a readable package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named: with progress and txt_title both
    // absent, the message names progress.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
