/*
 * Wraps the cash-closing print layout and exposes its six labels, four placeholder rows and three
 * total tables as typed fields that are never null. A caller gets an instance in one of two ways.
 * The inflate overloads build the layout and pass its root to bind, or bind can be called directly
 * on a root that is already inflated. Bind resolves every required child by id before the private
 * constructor stores the references, so a partly built instance cannot exist. The root
 * LinearLayout is held twice, as rootView for getRoot and as cashClosingView.
 */
package com.prinotro.backstage.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.backstage.base.R;

public final class PosCashClosingPrintPagSeguroBinding implements ViewBinding {
  /**
   * This is the same object as cashClosingView. It is kept private and handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cashClosingView;

  @NonNull
  public final TextView lblCashClosingTitle;

  @NonNull
  public final TextView lblClosingDate;

  @NonNull
  public final TextView lblEmissionDate;

  @NonNull
  public final TextView lblOperatorEmail;

  @NonNull
  public final TextView lblOperatorGroup;

  @NonNull
  public final TextView lblOperatorName;

  /**
   * The four TableRow fields and the three TableLayout fields are matched by id below the root.
   * Bind throws instead of building an instance if any of them is absent.
   */
  @NonNull
  public final TableRow rowEmptyNet;

  @NonNull
  public final TableRow rowEmptyNetTransactions;

  @NonNull
  public final TableRow rowEmptyRefund;

  @NonNull
  public final TableRow rowEmptyTransactions;

  @NonNull
  public final TableLayout tableTotalNetTransactions;

  @NonNull
  public final TableLayout tableTotalRefund;

  @NonNull
  public final TableLayout tableTotalTransactions;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each argument
   * has already been checked for null.
   */
  private PosCashClosingPrintPagSeguroBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cashClosingView, @NonNull TextView lblCashClosingTitle,
      @NonNull TextView lblClosingDate, @NonNull TextView lblEmissionDate,
      @NonNull TextView lblOperatorEmail, @NonNull TextView lblOperatorGroup,
      @NonNull TextView lblOperatorName, @NonNull TableRow rowEmptyNet,
      @NonNull TableRow rowEmptyNetTransactions, @NonNull TableRow rowEmptyRefund,
      @NonNull TableRow rowEmptyTransactions, @NonNull TableLayout tableTotalNetTransactions,
      @NonNull TableLayout tableTotalRefund, @NonNull TableLayout tableTotalTransactions) {
    this.rootView = rootView;
    this.cashClosingView = cashClosingView;
    this.lblCashClosingTitle = lblCashClosingTitle;
    this.lblClosingDate = lblClosingDate;
    this.lblEmissionDate = lblEmissionDate;
    this.lblOperatorEmail = lblOperatorEmail;
    this.lblOperatorGroup = lblOperatorGroup;
    this.lblOperatorName = lblOperatorName;
    this.rowEmptyNet = rowEmptyNet;
    this.rowEmptyNetTransactions = rowEmptyNetTransactions;
    this.rowEmptyRefund = rowEmptyRefund;
    this.rowEmptyTransactions = rowEmptyTransactions;
    this.tableTotalNetTransactions = tableTotalNetTransactions;
    this.tableTotalRefund = tableTotalRefund;
    this.tableTotalTransactions = tableTotalTransactions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosCashClosingPrintPagSeguroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything. The caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosCashClosingPrintPagSeguroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater create layout params that suit it. Passing false stops
    // the inflater from attaching the view. If it did attach, inflate would return the parent
    // instead of the layout's own root, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.pos_cash_closing_print_pag_seguro, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosCashClosingPrintPagSeguroBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a break leaves the block, this value names the
    // view that was not found.
    int id;
    missingId: {
      // The root is the closing container itself. It is cast rather than looked up because
      // findChildViewById searches only below the root. A root that is not a LinearLayout fails
      // here with ClassCastException, before any child is looked up.
      LinearLayout cashClosingView = (LinearLayout) rootView;

      // Lookups run in field order and stop at the first absent view. If several views are
      // missing, only the first one is reported.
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

      id = R.id.row_empty_net;
      TableRow rowEmptyNet = ViewBindings.findChildViewById(rootView, id);
      if (rowEmptyNet == null) {
        break missingId;
      }

      id = R.id.row_empty_net_transactions;
      TableRow rowEmptyNetTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rowEmptyNetTransactions == null) {
        break missingId;
      }

      id = R.id.row_empty_refund;
      TableRow rowEmptyRefund = ViewBindings.findChildViewById(rootView, id);
      if (rowEmptyRefund == null) {
        break missingId;
      }

      id = R.id.row_empty_transactions;
      TableRow rowEmptyTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rowEmptyTransactions == null) {
        break missingId;
      }

      id = R.id.table_total_net_transactions;
      TableLayout tableTotalNetTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tableTotalNetTransactions == null) {
        break missingId;
      }

      id = R.id.table_total_refund;
      TableLayout tableTotalRefund = ViewBindings.findChildViewById(rootView, id);
      if (tableTotalRefund == null) {
        break missingId;
      }

      id = R.id.table_total_transactions;
      TableLayout tableTotalTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tableTotalTransactions == null) {
        break missingId;
      }

      // This line is reached only when all thirteen child lookups have found a view.
      return new PosCashClosingPrintPagSeguroBinding((LinearLayout) rootView, cashClosingView,
          lblCashClosingTitle, lblClosingDate, lblEmissionDate, lblOperatorEmail,
          lblOperatorGroup, lblOperatorName, rowEmptyNet, rowEmptyNetTransactions, rowEmptyRefund,
          rowEmptyTransactions, tableTotalNetTransactions, tableTotalRefund, tableTotalTransactions);
    }
    // Example: if lbl_closing_date is absent, the title lookup succeeds and the next lookup breaks
    // out with id set to R.id.lbl_closing_date. The message then ends with that id's full resource
    // name, in the form package:id/lbl_closing_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the non-null return contract of bind and
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
