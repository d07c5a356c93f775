/*
 * Binds the entrance report screen's layout, R.layout.activity_entrance_report, to typed fields.
 * inflate builds the tree, and bind resolves twenty-three required children by id and exposes the
 * ConstraintLayout root a second time as view. The children are a LineChart, nine TextViews, two
 * ImageViews, an ImageButton, two RecyclerViews, five layout containers, a ProgressBar, a
 * ScrollView and a CustomToolbar. The class only assigns and returns these, and it sets no state
 * on them. A returned instance has every field non-null; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.prinotro.entrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.prinotro.backstage.base.ui.toolbar.CustomToolbar;
import com.prinotro.entrance.R;

public final class ActivityEntranceReportBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot(). bind casts whatever view it is given, so
   * the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnFilter;

  /**
   * This is a LineChart from the imported charting library, not a platform widget. Its data and
   * setup are left to whoever holds this binding.
   */
  @NonNull
  public final LineChart chartTickets;

  /**
   * The field is typed as LinearLayoutCompat, and the lookup result is cast to that type on
   * assignment. A layout element of another class fails with ClassCastException during bind, not
   * with the missing-view error.
   */
  @NonNull
  public final LinearLayoutCompat hourInfosView;

  @NonNull
  public final ImageView ivValidationHourList;

  @NonNull
  public final ImageView ivValidationTypeList;

  @NonNull
  public final RelativeLayout layoutChart;

  @NonNull
  public final TextView lblEmptyReport;

  @NonNull
  public final TextView lblFinishOperation;

  @NonNull
  public final TextView lblStartOperation;

  @NonNull
  public final TextView lblTicketsCount;

  @NonNull
  public final TextView lblTicketsPercent;

  @NonNull
  public final TextView lblTotalOperation;

  @NonNull
  public final TextView noConnectionMessage;

  @NonNull
  public final ProgressBar progressBarTickets;

  /**
   * This and recyclerValidatedTypes are two separate RecyclerViews. The binding attaches no
   * adapter or layout manager, so both must be configured by the caller before they show items.
   */
  @NonNull
  public final RecyclerView recyclerValidatedHours;

  @NonNull
  public final RecyclerView recyclerValidatedTypes;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView txtReportTitle;

  @NonNull
  public final TextView txtReportUpdated;

  /**
   * This is the same object as rootView, under a public name. It is assigned from the root by a
   * cast in bind, not found by a lookup.
   */
  @NonNull
  public final ConstraintLayout view;

  @NonNull
  public final LinearLayout viewReportInfo;

  @NonNull
  public final RelativeLayout viewValidationByHour;

  @NonNull
  public final RelativeLayout viewValidationByType;

  private ActivityEntranceReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnFilter, @NonNull LineChart chartTickets,
      @NonNull LinearLayoutCompat hourInfosView, @NonNull ImageView ivValidationHourList,
      @NonNull ImageView ivValidationTypeList, @NonNull RelativeLayout layoutChart,
      @NonNull TextView lblEmptyReport, @NonNull TextView lblFinishOperation,
      @NonNull TextView lblStartOperation, @NonNull TextView lblTicketsCount,
      @NonNull TextView lblTicketsPercent, @NonNull TextView lblTotalOperation,
      @NonNull TextView noConnectionMessage, @NonNull ProgressBar progressBarTickets,
      @NonNull RecyclerView recyclerValidatedHours, @NonNull RecyclerView recyclerValidatedTypes,
      @NonNull ScrollView scrollView, @NonNull CustomToolbar toolbar,
      @NonNull TextView txtReportTitle, @NonNull TextView txtReportUpdated,
      @NonNull ConstraintLayout view, @NonNull LinearLayout viewReportInfo,
      @NonNull RelativeLayout viewValidationByHour,
      @NonNull RelativeLayout viewValidationByType) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.chartTickets = chartTickets;
    this.hourInfosView = hourInfosView;
    this.ivValidationHourList = ivValidationHourList;
    this.ivValidationTypeList = ivValidationTypeList;
    this.layoutChart = layoutChart;
    this.lblEmptyReport = lblEmptyReport;
    this.lblFinishOperation = lblFinishOperation;
    this.lblStartOperation = lblStartOperation;
    this.lblTicketsCount = lblTicketsCount;
    this.lblTicketsPercent = lblTicketsPercent;
    this.lblTotalOperation = lblTotalOperation;
    this.noConnectionMessage = noConnectionMessage;
    this.progressBarTickets = progressBarTickets;
    this.recyclerValidatedHours = recyclerValidatedHours;
    this.recyclerValidatedTypes = recyclerValidatedTypes;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.txtReportTitle = txtReportTitle;
    this.txtReportUpdated = txtReportUpdated;
    this.view = view;
    this.viewReportInfo = viewReportInfo;
    this.viewValidationByHour = viewValidationByHour;
    this.viewValidationByType = viewValidationByType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntranceReportBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like the three-argument form with no parent and no attaching, so the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntranceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflated root. Attaching is done by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_entrance_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntranceReportBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Twenty-three lookups run top to bottom, and the first null ends the block. A layout missing
    // several ids reports only the earliest of them in this order.
    missingId: {
      id = R.id.btn_filter;
      ImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.chart_tickets;
      LineChart chartTickets = ViewBindings.findChildViewById(rootView, id);
      if (chartTickets == null) {
        break missingId;
      }

      id = R.id.hour_infos_view;
      LinearLayoutCompat hourInfosView = ViewBindings.findChildViewById(rootView, id);
      if (hourInfosView == null) {
        break missingId;
      }

      id = R.id.iv_validation_hour_list;
      ImageView ivValidationHourList = ViewBindings.findChildViewById(rootView, id);
      if (ivValidationHourList == null) {
        break missingId;
      }

      id = R.id.iv_validation_type_list;
      ImageView ivValidationTypeList = ViewBindings.findChildViewById(rootView, id);
      if (ivValidationTypeList == null) {
        break missingId;
      }

      id = R.id.layout_chart;
      RelativeLayout layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.lbl_empty_report;
      TextView lblEmptyReport = ViewBindings.findChildViewById(rootView, id);
      if (lblEmptyReport == null) {
        break missingId;
      }

      id = R.id.lbl_finish_operation;
      TextView lblFinishOperation = ViewBindings.findChildViewById(rootView, id);
      if (lblFinishOperation == null) {
        break missingId;
      }

      id = R.id.lbl_start_operation;
      TextView lblStartOperation = ViewBindings.findChildViewById(rootView, id);
      if (lblStartOperation == null) {
        break missingId;
      }

      id = R.id.lbl_tickets_count;
      TextView lblTicketsCount = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketsCount == null) {
        break missingId;
      }

      id = R.id.lbl_tickets_percent;
      TextView lblTicketsPercent = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketsPercent == null) {
        break missingId;
      }

      id = R.id.lbl_total_operation;
      TextView lblTotalOperation = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalOperation == null) {
        break missingId;
      }

      id = R.id.no_connection_message;
      TextView noConnectionMessage = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionMessage == null) {
        break missingId;
      }

      // The id keeps its mixed-case spelling, and resource ids are case-sensitive, so the layout's
      // id must match it exactly.
      id = R.id.progressBar_tickets;
      ProgressBar progressBarTickets = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTickets == null) {
        break missingId;
      }

      id = R.id.recycler_validated_hours;
      RecyclerView recyclerValidatedHours = ViewBindings.findChildViewById(rootView, id);
      if (recyclerValidatedHours == null) {
        break missingId;
      }

      id = R.id.recycler_validated_types;
      RecyclerView recyclerValidatedTypes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerValidatedTypes == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This and the surrounding lookups also check type. The view with id toolbar must be a
      // CustomToolbar, or the assignment throws ClassCastException.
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

      // There is no lookup here, only a cast of the root. A root that is not a ConstraintLayout
      // throws ClassCastException before view_report_info and the last two ids are checked.
      ConstraintLayout view = (ConstraintLayout) rootView;

      id = R.id.view_report_info;
      LinearLayout viewReportInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewReportInfo == null) {
        break missingId;
      }

      id = R.id.view_validation_by_hour;
      RelativeLayout viewValidationByHour = ViewBindings.findChildViewById(rootView, id);
      if (viewValidationByHour == null) {
        break missingId;
      }

      id = R.id.view_validation_by_type;
      RelativeLayout viewValidationByType = ViewBindings.findChildViewById(rootView, id);
      if (viewValidationByType == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor, so view and rootView end up as the
      // same instance.
      return new ActivityEntranceReportBinding((ConstraintLayout) rootView, btnFilter, chartTickets,
          hourInfosView, ivValidationHourList, ivValidationTypeList, layoutChart, lblEmptyReport,
          lblFinishOperation, lblStartOperation, lblTicketsCount, lblTicketsPercent,
          lblTotalOperation, noConnectionMessage, progressBarTickets, recyclerValidatedHours,
          recyclerValidatedTypes, scrollView, toolbar, txtReportTitle, txtReportUpdated, view,
          viewReportInfo, viewValidationByHour, viewValidationByType);
    }
    // If, for example, only lbl_tickets_percent were absent, the block would break with id holding
    // R.id.lbl_tickets_percent. The message would then end with id/lbl_tickets_percent, and the
    // lookups after it would never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
