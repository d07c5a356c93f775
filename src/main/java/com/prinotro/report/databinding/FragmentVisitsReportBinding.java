/*
 * Binds the fragment_visits_report layout. bind searches under the root for each required id in a
 * fixed order and stores the found views in public final fields, along with the root and a
 * ToolbarCustomEventBinding for the included toolbar. Both inflate overloads inflate the layout
 * and hand it to bind, so every instance passes the same checks. The first id not found stops the
 * search and is reported by its resource name in a NullPointerException, so a returned binding
 * never holds a null view.
 */
package com.prinotro.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.prinotro.report.R;

public final class FragmentVisitsReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included toolbar view. Its own child views are resolved by
   * ToolbarCustomEventBinding.bind while this class's bind runs.
   */
  @NonNull
  public final ToolbarCustomEventBinding includeToolbar;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * This is the same object as rootView, because bind takes it by casting the root rather than by
   * a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutVisitsReport;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TabLayout tabbar;

  @NonNull
  public final TextView txtHistoryTitle;

  @NonNull
  public final TextView updated;

  @NonNull
  public final RecyclerView visistsreportRecycler;

  @NonNull
  public final SwipeRefreshLayout visitsreportRefresh;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentVisitsReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarCustomEventBinding includeToolbar, @NonNull LinearLayout layoutTitle,
      @NonNull ConstraintLayout layoutVisitsReport, @NonNull LineChart lineChart,
      @NonNull ScrollView scroll, @NonNull TabLayout tabbar, @NonNull TextView txtHistoryTitle,
      @NonNull TextView updated, @NonNull RecyclerView visistsreportRecycler,
      @NonNull SwipeRefreshLayout visitsreportRefresh) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.layoutTitle = layoutTitle;
    this.layoutVisitsReport = layoutVisitsReport;
    this.lineChart = lineChart;
    this.scroll = scroll;
    this.tabbar = tabbar;
    this.txtHistoryTitle = txtHistoryTitle;
    this.updated = updated;
    this.visistsreportRecycler = visistsreportRecycler;
    this.visitsreportRefresh = visitsreportRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitsReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout root itself. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_visits_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitsReportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // naming the view that was not found. Example: if the layout has no tabbar, the lookups for
    // include_toolbar, layout_title, line_chart and scroll succeed. id is then set to R.id.tabbar,
    // the null result breaks out, and the message names tabbar.
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the remaining lookups, so a child missing inside the toolbar
      // throws from ToolbarCustomEventBinding.bind with that child's id, ahead of any check below.
      ToolbarCustomEventBinding binding_includeToolbar = ToolbarCustomEventBinding.bind(includeToolbar);

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The root is this layout's outer view, so it is cast rather than looked up and id is left
      // unchanged. A root of another type throws ClassCastException here.
      ConstraintLayout layoutVisitsReport = (ConstraintLayout) rootView;

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tabbar;
      TabLayout tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      id = R.id.txt_history_title;
      TextView txtHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryTitle == null) {
        break missingId;
      }

      id = R.id.updated;
      TextView updated = ViewBindings.findChildViewById(rootView, id);
      if (updated == null) {
        break missingId;
      }

      id = R.id.visistsreport_recycler;
      RecyclerView visistsreportRecycler = ViewBindings.findChildViewById(rootView, id);
      if (visistsreportRecycler == null) {
        break missingId;
      }

      id = R.id.visitsreport_refresh;
      SwipeRefreshLayout visitsreportRefresh = ViewBindings.findChildViewById(rootView, id);
      if (visitsreportRefresh == null) {
        break missingId;
      }

      return new FragmentVisitsReportBinding((ConstraintLayout) rootView, binding_includeToolbar,
          layoutTitle, layoutVisitsReport, lineChart, scroll, tabbar, txtHistoryTitle, updated,
          visistsreportRecycler, visitsreportRefresh);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
