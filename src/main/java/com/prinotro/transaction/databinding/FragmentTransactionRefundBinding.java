/*
 * Binds the views of fragment_transaction_refund, whose root is a LinearLayout, to typed fields: a
 * DSButton, a DSSpinner, a DSEditText, a RecyclerView, two TextViews and several containers, among
 * them a ScrollView. Both inflate overloads route through bind, which finds every child by id in a
 * fixed order and passes the results to the private constructor. The fields are final, and getRoot
 * returns the LinearLayout root. bind throws with the missing view's resource name rather than
 * return a partial binding.
 */
package com.prinotro.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.design.ui.button.DSButton;
import com.prinotro.design.ui.editText.DSEditText;
import com.prinotro.design.ui.spinner.DSSpinner;
import com.prinotro.transaction.R;

public final class FragmentTransactionRefundBinding implements ViewBinding {
  /**
   * The root of the layout; bind stores the same object in layoutTransactionRefund as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DSButton btnRefund;

  /**
   * Filled from the child whose id is R.id.layout; the field keeps this underscored name while the
   * constructor and bind use layout2.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout layoutTransactionRefund;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final DSSpinner spnRefundReasons;

  @NonNull
  public final RecyclerView transactionrefundRecycler;

  @NonNull
  public final TextView txtItemsTitle;

  @NonNull
  public final DSEditText txtRefundJustify;

  @NonNull
  public final TextView txtSubtitle;

  /**
   * Callers cannot construct directly; bind is the only caller, after all ten child lookups have
   * returned non-null views.
   */
  private FragmentTransactionRefundBinding(@NonNull LinearLayout rootView,
      @NonNull DSButton btnRefund, @NonNull LinearLayout layout2,
      @NonNull ConstraintLayout layoutHeader, @NonNull RelativeLayout layoutMain,
      @NonNull LinearLayout layoutTransactionRefund, @NonNull ScrollView scroll,
      @NonNull DSSpinner spnRefundReasons, @NonNull RecyclerView transactionrefundRecycler,
      @NonNull TextView txtItemsTitle, @NonNull DSEditText txtRefundJustify,
      @NonNull TextView txtSubtitle) {
    this.rootView = rootView;
    this.btnRefund = btnRefund;
    this.layout_2 = layout2;
    this.layoutHeader = layoutHeader;
    this.layoutMain = layoutMain;
    this.layoutTransactionRefund = layoutTransactionRefund;
    this.scroll = scroll;
    this.spnRefundReasons = spnRefundReasons;
    this.transactionrefundRecycler = transactionrefundRecycler;
    this.txtItemsTitle = txtItemsTitle;
    this.txtRefundJustify = txtRefundJustify;
    this.txtSubtitle = txtSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent, if any, is used only for the
    // root's layout params, and the attach happens below through addView when requested.
    View root = inflater.inflate(R.layout.fragment_transaction_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionRefundBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it names the view that was not found.
    int id;
    // The labeled block lets each failed check jump straight to the error path. For example, with
    // scroll absent, id equals R.id.scroll when the block is left and the later lookups are never
    // run.
    missingId: {
      id = R.id.btn_refund;
      DSButton btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // The root doubles as this field through a cast, so a root that is not a LinearLayout raises
      // ClassCastException here.
      LinearLayout layoutTransactionRefund = (LinearLayout) rootView;

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spn_refund_reasons;
      DSSpinner spnRefundReasons = ViewBindings.findChildViewById(rootView, id);
      if (spnRefundReasons == null) {
        break missingId;
      }

      id = R.id.transactionrefund_recycler;
      RecyclerView transactionrefundRecycler = ViewBindings.findChildViewById(rootView, id);
      if (transactionrefundRecycler == null) {
        break missingId;
      }

      id = R.id.txt_items_title;
      TextView txtItemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtItemsTitle == null) {
        break missingId;
      }

      id = R.id.txt_refund_justify;
      DSEditText txtRefundJustify = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundJustify == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      return new FragmentTransactionRefundBinding((LinearLayout) rootView, btnRefund, layout2,
          layoutHeader, layoutMain, layoutTransactionRefund, scroll, spnRefundReasons,
          transactionrefundRecycler, txtItemsTitle, txtRefundJustify, txtSubtitle);
    }
    // getResourceName maps the stored id to its package:type/entry name, which is used in the
    // message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
