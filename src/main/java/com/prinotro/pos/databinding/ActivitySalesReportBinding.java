/*
 * Holds the views of the sales report screen under a ConstraintLayout root: filter and info
 * buttons, line and pie charts from the charting library, summary labels, a ticket list, a period
 * spinner, three tab bars, a toolbar and several containers. inflate always produces a detached
 * root and hands it to bind, which resolves every child in a fixed order. A missing child ends
 * bind with a NullPointerException naming its ID, so a returned binding never holds a null field.
 * The root is kept privately for getRoot and is also exposed as the public view field.
 */
package com.prinotro.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.prinotro.backstage.base.ui.toolbar.CustomToolbar;
import com.prinotro.design.ui.spinner.DSSpinner;
import com.prinotro.design.ui.tab.ThemedTab;
import com.prinotro.pos.R;

public final class ActivitySalesReportBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public view field refers to the same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnFilter;

  @NonNull
  public final ImageButton btnSalesReportInfo;

  /**
   * Line chart from the charting library; bind requires it like every other child, so a layout
   * without it cannot be bound.
   */
  @NonNull
  public final LineChart chartSales;

  @NonNull
  public final TextView lblAverageTicket;

  @NonNull
  public final TextView lblEmptyReport;

  @NonNull
  public final TextView lblPartialRevenue;

  @NonNull
  public final TextView lblPartialRevenueSubtitle;

  @NonNull
  public final TextView lblTotalTickets;

  @NonNull
  public final LinearLayout linearChartContainer;

  /**
   * Pie chart from the same library, looked up and required independently of chartSales.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView recyclerTickets;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DSSpinner spnSalesPeriod;

  /**
   * tabbar, tabbarChart and tabbarLineChart are three separate IDs resolved by separate lookups. A
   * layout that reuses one ID for two of them would bind the same tab to both fields.
   */
  @NonNull
  public final ThemedTab tabbar;

  @NonNull
  public final ThemedTab tabbarChart;

  @NonNull
  public final ThemedTab tabbarLineChart;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView txtReportTitle;

  @NonNull
  public final TextView txtReportUpdated;

  /**
   * Same object as rootView, obtained by casting the root rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout view;

  @NonNull
  public final RelativeLayout viewChartDetails;

  @NonNull
  public final RelativeLayout viewOpenSalesByType;

  @NonNull
  public final LinearLayout viewReportInfo;

  /**
   * Private, so instances come only from bind, which has already checked every view argument
   * against null.
   */
  private ActivitySalesReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnFilter, @NonNull ImageButton btnSalesReportInfo,
      @NonNull LineChart chartSales, @NonNull TextView lblAverageTicket,
      @NonNull TextView lblEmptyReport, @NonNull TextView lblPartialRevenue,
      @NonNull TextView lblPartialRevenueSubtitle, @NonNull TextView lblTotalTickets,
      @NonNull LinearLayout linearChartContainer, @NonNull PieChart pieChart,
      @NonNull RecyclerView recyclerTickets, @NonNull ScrollView scrollView,
      @NonNull DSSpinner spnSalesPeriod, @NonNull ThemedTab tabbar,
      @NonNull ThemedTab tabbarChart, @NonNull ThemedTab tabbarLineChart,
      @NonNull CustomToolbar toolbar, @NonNull TextView txtReportTitle,
      @NonNull TextView txtReportUpdated, @NonNull ConstraintLayout view,
      @NonNull RelativeLayout viewChartDetails, @NonNull RelativeLayout viewOpenSalesByType,
      @NonNull LinearLayout viewReportInfo) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnSalesReportInfo = btnSalesReportInfo;
    this.chartSales = chartSales;
    this.lblAverageTicket = lblAverageTicket;
    this.lblEmptyReport = lblEmptyReport;
    this.lblPartialRevenue = lblPartialRevenue;
    this.lblPartialRevenueSubtitle = lblPartialRevenueSubtitle;
    this.lblTotalTickets = lblTotalTickets;
    this.linearChartContainer = linearChartContainer;
    this.pieChart = pieChart;
    this.recyclerTickets = recyclerTickets;
    this.scrollView = scrollView;
    this.spnSalesPeriod = spnSalesPeriod;
    this.tabbar = tabbar;
    this.tabbarChart = tabbarChart;
    this.tabbarLineChart = tabbarLineChart;
    this.toolbar = toolbar;
    this.txtReportTitle = txtReportTitle;
    this.txtReportUpdated = txtReportUpdated;
    this.view = view;
    this.viewChartDetails = viewChartDetails;
    this.viewOpenSalesByType = viewOpenSalesByType;
    this.viewReportInfo = viewReportInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container LayoutParams and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so inflate returns the layout root and not the parent. The
    // parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_sales_report, parent, false);
    // attachToParent needs a non-null parent; with null, addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesReportBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the shared error path below with id still
    // holding the ID that was being searched.
    missingId: {
      // Lookups run in this fixed order and the first null stops the search. If both btn_filter
      // and pie_chart are absent, only btn_filter is reported.
      id = R.id.btn_filter;
      ImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_sales_report_info;
      ImageButton btnSalesReportInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnSalesReportInfo == null) {
        break missingId;
      }

      id = R.id.chart_sales;
      LineChart chartSales = ViewBindings.findChildViewById(rootView, id);
      if (chartSales == null) {
        break missingId;
      }

      id = R.id.lbl_average_ticket;
      TextView lblAverageTicket = ViewBindings.findChildViewById(rootView, id);
      if (lblAverageTicket == null) {
        break missingId;
      }

      id = R.id.lbl_empty_report;
      TextView lblEmptyReport = ViewBindings.findChildViewById(rootView, id);
      if (lblEmptyReport == null) {
        break missingId;
      }

      id = R.id.lbl_partial_revenue;
      TextView lblPartialRevenue = ViewBindings.findChildViewById(rootView, id);
      if (lblPartialRevenue == null) {
        break missingId;
      }

      id = R.id.lbl_partial_revenue_subtitle;
      TextView lblPartialRevenueSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lblPartialRevenueSubtitle == null) {
        break missingId;
      }

      id = R.id.lbl_total_tickets;
      TextView lblTotalTickets = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalTickets == null) {
        break missingId;
      }

      id = R.id.linear_chart_container;
      LinearLayout linearChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearChartContainer == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.recycler_tickets;
      RecyclerView recyclerTickets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTickets == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spn_sales_period;
      DSSpinner spnSalesPeriod = ViewBindings.findChildViewById(rootView, id);
      if (spnSalesPeriod == null) {
        break missingId;
      }

      // R.id.tabbar is the same ID used by the chart details layout, but each lookup searches only
      // under the rootView passed in, so the two bindings never cross.
      id = R.id.tabbar;
      ThemedTab tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      id = R.id.tabbar_chart;
      ThemedTab tabbarChart = ViewBindings.findChildViewById(rootView, id);
      if (tabbarChart == null) {
        break missingId;
      }

      id = R.id.tabbar_line_chart;
      ThemedTab tabbarLineChart = ViewBindings.findChildViewById(rootView, id);
      if (tabbarLineChart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_report_title;
      TextView txtReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReportTitle == null) {
        break missingId;
      }

      id = R.id.txt_report_updated;
      TextView txtReportUpdated = ViewBindings.findChildViewById(rootView, id);
      if (txtReportUpdated == null) {
        break missingId;
      }

      // Taken by cast, not lookup, so it can never be the missing view; a root of another type
      // throws ClassCastException here instead.
      ConstraintLayout view = (ConstraintLayout) rootView;

      id = R.id.view_chart_details;
      RelativeLayout viewChartDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewChartDetails == null) {
        break missingId;
      }

      id = R.id.view_open_sales_by_type;
      RelativeLayout viewOpenSalesByType = ViewBindings.findChildViewById(rootView, id);
      if (viewOpenSalesByType == null) {
        break missingId;
      }

      id = R.id.view_report_info;
      LinearLayout viewReportInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewReportInfo == null) {
        break missingId;
      }

      // The root is cast twice, once as rootView and once as view, so both fields end up pointing
      // at one object.
      return new ActivitySalesReportBinding((ConstraintLayout) rootView, btnFilter,
          btnSalesReportInfo, chartSales, lblAverageTicket, lblEmptyReport, lblPartialRevenue,
          lblPartialRevenueSubtitle, lblTotalTickets, linearChartContainer, pieChart,
          recyclerTickets, scrollView, spnSalesPeriod, tabbar, tabbarChart, tabbarLineChart, toolbar,
          txtReportTitle, txtReportUpdated, view, viewChartDetails, viewOpenSalesByType,
          viewReportInfo);
    }
    // The name comes from the layout's resources. A missing txt_report_title, for instance, yields
    // a message ending in that ID's full resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
