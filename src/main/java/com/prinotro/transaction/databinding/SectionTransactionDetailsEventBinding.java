/*
 * Inflates or wraps a ConstraintLayout-rooted layout and resolves nine TextViews in it by id into
 * typed, public fields. Both inflate overloads end in bind. bind looks up each child in a fixed
 * order and calls the private constructor only when every lookup succeeded, so every field of a
 * returned instance is non-null. If a view is missing, the lookup stops at the first absent id and
 * throws NullPointerException naming it. An instance holds only the views it was given and adds no
 * state or ordering rules of its own.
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

public final class SectionTransactionDetailsEventBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); typed as ConstraintLayout because bind casts the
   * root view to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each TextView field is assigned once in the constructor from a lookup that bind has already
   * checked against null.
   */
  @NonNull
  public final TextView txtAcquisitionDate;

  @NonNull
  public final TextView txtAcquisitionDateTitle;

  @NonNull
  public final TextView txtEventName;

  @NonNull
  public final TextView txtEventNameTitle;

  @NonNull
  public final TextView txtEventTitle;

  @NonNull
  public final TextView txtPaymentTax;

  @NonNull
  public final TextView txtPaymentTaxTitle;

  @NonNull
  public final TextView txtSession;

  @NonNull
  public final TextView txtSessionTitle;

  private SectionTransactionDetailsEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtAcquisitionDate, @NonNull TextView txtAcquisitionDateTitle,
      @NonNull TextView txtEventName, @NonNull TextView txtEventNameTitle,
      @NonNull TextView txtEventTitle, @NonNull TextView txtPaymentTax,
      @NonNull TextView txtPaymentTaxTitle, @NonNull TextView txtSession,
      @NonNull TextView txtSessionTitle) {
    this.rootView = rootView;
    this.txtAcquisitionDate = txtAcquisitionDate;
    this.txtAcquisitionDateTitle = txtAcquisitionDateTitle;
    this.txtEventName = txtEventName;
    this.txtEventNameTitle = txtEventNameTitle;
    this.txtEventTitle = txtEventTitle;
    this.txtPaymentTax = txtPaymentTax;
    this.txtPaymentTaxTitle = txtPaymentTaxTitle;
    this.txtSession = txtSession;
    this.txtSessionTitle = txtSessionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionTransactionDetailsEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is attached nowhere and gets no layout params from a
    // container; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionTransactionDetailsEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing the parent still lets LayoutInflater
    // build layout params that suit that parent, and attaching is done separately by addView. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.section_transaction_details_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the lookups run against the freshly inflated root, so a layout missing a
    // required id fails here rather than later.
    return bind(root);
  }

  @NonNull
  public static SectionTransactionDetailsEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first
    // missing view. For example, if the first two views resolve but txt_event_name does not, the
    // third check breaks with id equal to R.id.txt_event_name and no later lookup runs.
    missingId: {
      id = R.id.txt_acquisition_date;
      TextView txtAcquisitionDate = ViewBindings.findChildViewById(rootView, id);
      if (txtAcquisitionDate == null) {
        break missingId;
      }

      id = R.id.txt_acquisition_date_title;
      TextView txtAcquisitionDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAcquisitionDateTitle == null) {
        break missingId;
      }

      id = R.id.txt_event_name;
      TextView txtEventName = ViewBindings.findChildViewById(rootView, id);
      if (txtEventName == null) {
        break missingId;
      }

      id = R.id.txt_event_name_title;
      TextView txtEventNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEventNameTitle == null) {
        break missingId;
      }

      id = R.id.txt_event_title;
      TextView txtEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEventTitle == null) {
        break missingId;
      }

      id = R.id.txt_payment_tax;
      TextView txtPaymentTax = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentTax == null) {
        break missingId;
      }

      id = R.id.txt_payment_tax_title;
      TextView txtPaymentTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentTaxTitle == null) {
        break missingId;
      }

      id = R.id.txt_session;
      TextView txtSession = ViewBindings.findChildViewById(rootView, id);
      if (txtSession == null) {
        break missingId;
      }

      id = R.id.txt_session_title;
      TextView txtSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSessionTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast throws ClassCastException
      // if the view handed to bind is not a ConstraintLayout.
      return new SectionTransactionDetailsEventBinding((ConstraintLayout) rootView,
          txtAcquisitionDate, txtAcquisitionDateTitle, txtEventName, txtEventNameTitle,
          txtEventTitle, txtPaymentTax, txtPaymentTaxTitle, txtSession, txtSessionTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the case above produces a message ending in id/txt_event_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
