/*
 * Binds the filter page layout, exposing its recycler, a show-all checkbox with its row and frame,
 * and a ticket text view. inflate builds the tree and calls bind, which looks up the five children
 * in a fixed order and throws, naming the first absent id. A returned instance therefore has all
 * fields non-null, and getRoot yields the ConstraintLayout root.
 */
package com.prinotro.entrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.entrance.R;

public final class FragmentFilterPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterRecycler;

  /**
   * frameCheck and showAllCheckbox are separate views, and bind requires both, so dropping either
   * id from the layout makes bind throw.
   */
  @NonNull
  public final FrameLayout frameCheck;

  @NonNull
  public final CheckBox showAllCheckbox;

  @NonNull
  public final LinearLayout showAllLayout;

  @NonNull
  public final TextView txtTicket;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private FragmentFilterPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filterRecycler, @NonNull FrameLayout frameCheck,
      @NonNull CheckBox showAllCheckbox, @NonNull LinearLayout showAllLayout,
      @NonNull TextView txtTicket) {
    this.rootView = rootView;
    this.filterRecycler = filterRecycler;
    this.frameCheck = frameCheck;
    this.showAllCheckbox = showAllCheckbox;
    this.showAllLayout = showAllLayout;
    this.txtTicket = txtTicket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root, not the parent, which bind
    // needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_filter_page, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterPageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.filter_recycler;
      // If the root is not a ViewGroup this returns null, and the error names filter_recycler.
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.frame_check;
      FrameLayout frameCheck = ViewBindings.findChildViewById(rootView, id);
      if (frameCheck == null) {
        break missingId;
      }

      id = R.id.show_all_checkbox;
      CheckBox showAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (showAllCheckbox == null) {
        break missingId;
      }

      id = R.id.show_all_layout;
      LinearLayout showAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (showAllLayout == null) {
        break missingId;
      }

      id = R.id.txt_ticket;
      TextView txtTicket = ViewBindings.findChildViewById(rootView, id);
      if (txtTicket == null) {
        break missingId;
      }

      // Reached only when all five views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentFilterPageBinding((ConstraintLayout) rootView, filterRecycler, frameCheck,
          showAllCheckbox, showAllLayout, txtTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named: with show_all_checkbox and txt_ticket
    // both absent, the message names show_all_checkbox.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
