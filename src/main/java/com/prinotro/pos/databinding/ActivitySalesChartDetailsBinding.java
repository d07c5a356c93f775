/*
 * Holds the views of the sales chart details screen: a LinearLayout root containing a
 * RecyclerView, a ThemedTab and a title container. Both inflate overloads end in bind, and callers
 * may also pass an already inflated root straight to bind. bind looks up each required child once
 * and throws if any is missing, so every public field is non-null once an instance exists.
 */
package com.prinotro.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.design.ui.tab.ThemedTab;
import com.prinotro.pos.R;

public final class ActivitySalesChartDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ThemedTab tabbar;

  @NonNull
  public final LinearLayout view;

  @NonNull
  public final LinearLayout viewTitle;

  private ActivitySalesChartDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull ThemedTab tabbar, @NonNull LinearLayout view,
      @NonNull LinearLayout viewTitle) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tabbar = tabbar;
    this.view = view;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesChartDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container LayoutParams are built for the root and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesChartDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so bind always gets the layout root rather
    // than the parent. The parent only supplies LayoutParams, and attaching is done by hand below,
    // so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sales_chart_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesChartDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labelled block
    // leaves id naming the first missing view.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tabbar;
      ThemedTab tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      // The view field is the root itself, taken by cast rather than lookup, so it can never be
      // reported missing; a root that is not a LinearLayout throws ClassCastException here
      // instead.
      LinearLayout view = (LinearLayout) rootView;

      id = R.id.view_title;
      LinearLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      return new ActivitySalesChartDetailsBinding((LinearLayout) rootView, recycler, tabbar, view,
          viewTitle);
    }
    // For example, if the layout lacks only tabbar, the second check breaks out and the exception
    // message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
