/*
 * Binds the pos_cash_closing_print layout: a LinearLayout root with a title, closing and emission
 * date labels, an empty-closing label, three operator labels and two TableLayouts for event
 * transactions and currency totals. inflate builds the tree, and bind checks the nine children in
 * field order. bind either throws a NullPointerException with the first missing id's resource name
 * or returns a holder in which every field is set. The root is held twice, as rootView and as
 * cashClosingView.
 */
package com.prinotro.backstage.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.backstage.base.R;

public final class PosCashClosingPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because the root itself is this view, so bind casts it rather than
   * searching for it.
   */
  @NonNull
  public final LinearLayout cashClosingView;

  @NonNull
  public final TextView lblCashClosingTitle;

  @NonNull
  public final TextView lblClosingDate;

  @NonNull
  public final TextView lblEmissionDate;

  @NonNull
  public final TextView lblEmptyClosing;

  @NonNull
  public final TextView lblOperatorEmail;

  @NonNull
  public final TextView lblOperatorGroup;

  @NonNull
  public final TextView lblOperatorName;

  /**
   * No rows inside these tables are bound by this class; they must be reached through the table
   * views.
   */
  @NonNull
  public final TableLayout tableEventsTransactions;

  @NonNull
  public final TableLayout tableTotalCurrencies;

  private PosCashClosingPrintBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cashClosingView, @NonNull TextView lblCashClosingTitle,
      @NonNull TextView lblClosingDate, @NonNull TextView lblEmissionDate,
      @NonNull TextView lblEmptyClosing, @NonNull TextView lblOperatorEmail,
      @NonNull TextView lblOperatorGroup, @NonNull TextView lblOperatorName,
      @NonNull TableLayout tableEventsTransactions, @NonNull TableLayout tableTotalCurrencies) {
    this.rootView = rootView;
    this.cashClosingView = cashClosingView;
    this.lblCashClosingTitle = lblCashClosingTitle;
    this.lblClosingDate = lblClosingDate;
    this.lblEmissionDate = lblEmissionDate;
    this.lblEmptyClosing = lblEmptyClosing;
    this.lblOperatorEmail = lblOperatorEmail;
    this.lblOperatorGroup = lblOperatorGroup;
    this.lblOperatorName = lblOperatorName;
    this.tableEventsTransactions = tableEventsTransactions;
    this.tableTotalCurrencies = tableTotalCurrencies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosCashClosingPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no ViewGroup to turn them into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosCashClosingPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply LayoutParams. When attachToParent is
    // true, the addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.pos_cash_closing_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosCashClosingPrintBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout cashClosingView = (LinearLayout) rootView;

      id = R.id.lbl_cash_closing_title;
      TextView lblCashClosingTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblCashClosingTitle == null) {
        break missingId;
      }

      id = R.id.lbl_closing_date;
      TextView lblClosingDate = ViewBindings.findChildViewById(rootView, id);
      if (lblClosingDate == null) {
        break missingId;
      }

      id = R.id.lbl_emission_date;
      TextView lblEmissionDate = ViewBindings.findChildViewById(rootView, id);
      if (lblEmissionDate == null) {
        break missingId;
      }

      id = R.id.lbl_empty_closing;
      TextView lblEmptyClosing = ViewBindings.findChildViewById(rootView, id);
      if (lblEmptyClosing == null) {
        break missingId;
      }

      id = R.id.lbl_operator_email;
      TextView lblOperatorEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblOperatorEmail == null) {
        break missingId;
      }

      id = R.id.lbl_operator_group;
      TextView lblOperatorGroup = ViewBindings.findChildViewById(rootView, id);
      if (lblOperatorGroup == null) {
        break missingId;
      }

      id = R.id.lbl_operator_name;
      TextView lblOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (lblOperatorName == null) {
        break missingId;
      }

      // The typed lookup requires the view under this id to be a TableLayout or a subclass, or the
      // assignment throws ClassCastException.
      id = R.id.table_events_transactions;
      TableLayout tableEventsTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tableEventsTransactions == null) {
        break missingId;
      }

      id = R.id.table_total_currencies;
      TableLayout tableTotalCurrencies = ViewBindings.findChildViewById(rootView, id);
      if (tableTotalCurrencies == null) {
        break missingId;
      }

      return new PosCashClosingPrintBinding((LinearLayout) rootView, cashClosingView,
          lblCashClosingTitle, lblClosingDate, lblEmissionDate, lblEmptyClosing, lblOperatorEmail,
          lblOperatorGroup, lblOperatorName, tableEventsTransactions, tableTotalCurrencies);
    }
    // Example: if lbl_operator_group is missing, the five label checks before it pass, id stays at
    // R.id.lbl_operator_group, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
