/*
 * Binds the views of fragment_transaction_report to typed fields, including an MPAndroidChart
 * LineChart, a DSSpinner, a RecyclerView, a SwipeRefreshLayout, and a toolbar brought in through
 * an include and exposed as its own nested binding. Both inflate overloads end in bind, which
 * resolves the children by id in a fixed order. For the include, bind hands the found view to
 * ToolbarCustomEventBinding.bind before it continues. Every field is final and non-null, and a
 * missing child makes bind throw with that child's resource name.
 */
package com.prinotro.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.prinotro.design.ui.spinner.DSSpinner;
import com.prinotro.transaction.R;

public final class FragmentTransactionReportBinding implements ViewBinding {
  /**
   * Same object as layoutTransactionReport; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnFilter;

  /**
   * Holds a binding for the included toolbar layout rather than a View, so the toolbar's child
   * views are reached through this object.
   */
  @NonNull
  public final ToolbarCustomEventBinding includeToolbar;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ConstraintLayout layoutTransactionReport;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final DSSpinner spnPeriod;

  @NonNull
  public final RecyclerView transactionreportRecycler;

  @NonNull
  public final SwipeRefreshLayout transactionreportRefresh;

  @NonNull
  public final TextView txtTransactionHistoryTitle;

  @NonNull
  public final TextView updated;

  /**
   * Only bind calls this, once every lookup has succeeded, the nested toolbar binding included.
   */
  private FragmentTransactionReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnFilter, @NonNull ToolbarCustomEventBinding includeToolbar,
      @NonNull LinearLayout layoutTitle, @NonNull ConstraintLayout layoutTransactionReport,
      @NonNull LineChart lineChart, @NonNull ScrollView scroll, @NonNull DSSpinner spnPeriod,
      @NonNull RecyclerView transactionreportRecycler,
      @NonNull SwipeRefreshLayout transactionreportRefresh,
      @NonNull TextView txtTransactionHistoryTitle, @NonNull TextView updated) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.includeToolbar = includeToolbar;
    this.layoutTitle = layoutTitle;
    this.layoutTransactionReport = layoutTransactionReport;
    this.lineChart = lineChart;
    this.scroll = scroll;
    this.spnPeriod = spnPeriod;
    this.transactionreportRecycler = transactionreportRecycler;
    this.transactionreportRefresh = transactionreportRefresh;
    this.txtTransactionHistoryTitle = txtTransactionHistoryTitle;
    this.updated = updated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only shapes the root's layout params,
    // and addView attaches it below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_transaction_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionReportBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break out of this block with id still naming the failing view, so the thrown
    // message points at it.
    missingId: {
      id = R.id.btn_filter;
      ImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // The include is first found as a plain View; this null check covers only the include
      // itself.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Wraps the found include in its nested binding before layout_title is looked up, so if this
      // call throws, none of the later lookups here are reached.
      ToolbarCustomEventBinding binding_includeToolbar = ToolbarCustomEventBinding.bind(includeToolbar);

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // Cast rather than looked up; a root of another type throws ClassCastException at this
      // point.
      ConstraintLayout layoutTransactionReport = (ConstraintLayout) rootView;

      id = R.id.line_chart;
      // findChildViewById returns the view typed by the assignment target. A view with this id but
      // of an incompatible class would therefore fail with ClassCastException instead of the
      // missing-view error.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spn_period;
      DSSpinner spnPeriod = ViewBindings.findChildViewById(rootView, id);
      if (spnPeriod == null) {
        break missingId;
      }

      id = R.id.transactionreport_recycler;
      RecyclerView transactionreportRecycler = ViewBindings.findChildViewById(rootView, id);
      if (transactionreportRecycler == null) {
        break missingId;
      }

      id = R.id.transactionreport_refresh;
      SwipeRefreshLayout transactionreportRefresh = ViewBindings.findChildViewById(rootView, id);
      if (transactionreportRefresh == null) {
        break missingId;
      }

      id = R.id.txt_transaction_history_title;
      TextView txtTransactionHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionHistoryTitle == null) {
        break missingId;
      }

      id = R.id.updated;
      TextView updated = ViewBindings.findChildViewById(rootView, id);
      if (updated == null) {
        break missingId;
      }

      return new FragmentTransactionReportBinding((ConstraintLayout) rootView, btnFilter,
          binding_includeToolbar, layoutTitle, layoutTransactionReport, lineChart, scroll,
          spnPeriod, transactionreportRecycler, transactionreportRefresh,
          txtTransactionHistoryTitle, updated);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
