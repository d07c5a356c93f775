/*
 * Holds typed references to the views of the fragment_transaction_list layout so callers reach
 * them without repeated lookups. Both inflate overloads end in bind, which looks up each required
 * child by resource id in a fixed order and hands the results to the private constructor. The
 * fields are final and none of them is null once an instance exists. getRoot returns the top-level
 * ConstraintLayout, which is also stored as layoutTransactionList. A missing child makes bind
 * throw instead of returning a partly filled object.
 */
package com.prinotro.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.backstage.base.ui.toolbar.CustomToolbar;
import com.prinotro.transaction.R;

public final class FragmentTransactionListBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot returns it, and it is the same object as
   * layoutTransactionList.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageButton btnFilter;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ConstraintLayout layoutInfos;

  @NonNull
  public final ConstraintLayout layoutSearch;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it and rootView are one
   * object.
   */
  @NonNull
  public final ConstraintLayout layoutTransactionList;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final RecyclerView transactionlistRecycler;

  @NonNull
  public final SwipeRefreshLayout transactionlistRefresh;

  @NonNull
  public final TextView txtSync;

  @NonNull
  public final TextView txtTransactionCount;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view first.
   */
  private FragmentTransactionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClear, @NonNull ImageButton btnFilter, @NonNull EditText edtSearch,
      @NonNull ConstraintLayout layoutInfos, @NonNull ConstraintLayout layoutSearch,
      @NonNull ConstraintLayout layoutTransactionList, @NonNull CustomToolbar toolbar,
      @NonNull RecyclerView transactionlistRecycler,
      @NonNull SwipeRefreshLayout transactionlistRefresh, @NonNull TextView txtSync,
      @NonNull TextView txtTransactionCount) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnFilter = btnFilter;
    this.edtSearch = edtSearch;
    this.layoutInfos = layoutInfos;
    this.layoutSearch = layoutSearch;
    this.layoutTransactionList = layoutTransactionList;
    this.toolbar = toolbar;
    this.transactionlistRecycler = transactionlistRecycler;
    this.transactionlistRefresh = transactionlistRefresh;
    this.txtSync = txtSync;
    this.txtTransactionCount = txtTransactionCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is never left to the inflater, since false is passed, and is done by the next
    // step, so the resulting view tree is the same whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_transaction_list, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionListBinding bind(@NonNull View rootView) {
    // Tracks the id of the view currently being looked up; when a lookup fails, the break leaves
    // it set to that id so the error below names exactly the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. Lookups run in a
    // fixed order, so if both btn_clear and txt_sync were absent, id would still hold
    // R.id.btn_clear and only that one is reported.
    missingId: {
      id = R.id.btn_clear;
      // findChildViewById searches the descendants of rootView and yields null when no view
      // carries the id, which is the signal tested below.
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      ImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.layout_infos;
      ConstraintLayout layoutInfos = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfos == null) {
        break missingId;
      }

      id = R.id.layout_search;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // The root is cast directly; a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout layoutTransactionList = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transactionlist_recycler;
      RecyclerView transactionlistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (transactionlistRecycler == null) {
        break missingId;
      }

      id = R.id.transactionlist_refresh;
      SwipeRefreshLayout transactionlistRefresh = ViewBindings.findChildViewById(rootView, id);
      if (transactionlistRefresh == null) {
        break missingId;
      }

      id = R.id.txt_sync;
      TextView txtSync = ViewBindings.findChildViewById(rootView, id);
      if (txtSync == null) {
        break missingId;
      }

      id = R.id.txt_transaction_count;
      TextView txtTransactionCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionCount == null) {
        break missingId;
      }

      return new FragmentTransactionListBinding((ConstraintLayout) rootView, btnClear, btnFilter,
          edtSearch, layoutInfos, layoutSearch, layoutTransactionList, toolbar,
          transactionlistRecycler, transactionlistRefresh, txtSync, txtTransactionCount);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full resource
    // name, in the package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception is the only failure signal: bind never returns null or a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
