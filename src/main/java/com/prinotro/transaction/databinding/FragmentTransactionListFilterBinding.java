/*
 * Gives typed access to the views of fragment_transaction_list_filter, a layout whose
 * ConstraintLayout root holds two DSButton buttons, a RecyclerView, a header text and two inner
 * containers. The inflate overloads inflate that layout and pass its root to bind, which resolves
 * the six children by id in a fixed order and builds an instance whose fields are all final.
 * getRoot then exposes the root. If any child is absent, bind throws and names that child's
 * resource.
 */
package com.prinotro.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.design.ui.button.DSButton;
import com.prinotro.transaction.R;

public final class FragmentTransactionListFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object again in layoutTransactionFilter.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DSButton btnClearFilters;

  @NonNull
  public final DSButton btnFilter;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutTransactionFilter;

  @NonNull
  public final RecyclerView transactionfilterRecycler;

  @NonNull
  public final TextView txtHeaderDescription;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private FragmentTransactionListFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull DSButton btnClearFilters, @NonNull DSButton btnFilter,
      @NonNull ConstraintLayout layoutButtons, @NonNull ConstraintLayout layoutHeader,
      @NonNull ConstraintLayout layoutTransactionFilter,
      @NonNull RecyclerView transactionfilterRecycler, @NonNull TextView txtHeaderDescription) {
    this.rootView = rootView;
    this.btnClearFilters = btnClearFilters;
    this.btnFilter = btnFilter;
    this.layoutButtons = layoutButtons;
    this.layoutHeader = layoutHeader;
    this.layoutTransactionFilter = layoutTransactionFilter;
    this.transactionfilterRecycler = transactionfilterRecycler;
    this.txtHeaderDescription = txtHeaderDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because false is passed here. The parent only informs the
    // root's layout params, and attaching, when asked for, is done by addView below on a parent
    // that must then be non-null.
    View root = inflater.inflate(R.layout.fragment_transaction_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionListFilterBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id left on the failing resource. For example,
    // if layout_buttons is missing, btn_clear_filters and btn_filter have already been found and
    // the message names layout_buttons.
    missingId: {
      id = R.id.btn_clear_filters;
      DSButton btnClearFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilters == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      DSButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The root itself, cast instead of looked up, so this step never leads to the missing-view
      // path.
      ConstraintLayout layoutTransactionFilter = (ConstraintLayout) rootView;

      id = R.id.transactionfilter_recycler;
      RecyclerView transactionfilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (transactionfilterRecycler == null) {
        break missingId;
      }

      id = R.id.txt_header_description;
      TextView txtHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderDescription == null) {
        break missingId;
      }

      return new FragmentTransactionListFilterBinding((ConstraintLayout) rootView, btnClearFilters,
          btnFilter, layoutButtons, layoutHeader, layoutTransactionFilter,
          transactionfilterRecycler, txtHeaderDescription);
    }
    // Converts the failing id to its resource name, so the exception text identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
