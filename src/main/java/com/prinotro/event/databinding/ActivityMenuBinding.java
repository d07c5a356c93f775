/*
 * Binds the menu screen layout to typed fields, so callers reach its buttons, icons, labels and
 * sections without their own id lookups. Either inflate overload builds the view tree from the
 * activity_menu layout and hands the root to bind. bind finds each required child by id in a fixed
 * order and passes them all to the private constructor; it can also be called alone on a tree that
 * already exists. The toolbar is wrapped in its own nested binding rather than kept as a bare
 * view. All fields are final and set once, so a binding stays tied to the one tree it was built
 * from.
 */
package com.prinotro.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.event.R;

public final class ActivityMenuBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind passes the same object as menuActivity, so
   * the two fields always hold one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the nine LinearLayout buttons is paired by name with an ImageView icon field, but only
   * five of them (config transfers, entrance report, sales report, transaction report, visits)
   * have a TextView label field as well.
   */
  @NonNull
  public final LinearLayout btnConfigTransfers;

  @NonNull
  public final LinearLayout btnEntrance;

  @NonNull
  public final LinearLayout btnEntranceReport;

  @NonNull
  public final LinearLayout btnPos;

  @NonNull
  public final LinearLayout btnPreValidation;

  @NonNull
  public final LinearLayout btnSalesReport;

  @NonNull
  public final LinearLayout btnTransactionReport;

  @NonNull
  public final LinearLayout btnTransactions;

  @NonNull
  public final LinearLayout btnVisits;

  /**
   * Required like every other child: bind throws if the layout has no view with this id, even
   * though nothing in this class uses it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorSnackbar;

  @NonNull
  public final ImageView imgBtnConfigTransfers;

  @NonNull
  public final ImageView imgBtnEntrance;

  @NonNull
  public final ImageView imgBtnEntranceReport;

  @NonNull
  public final ImageView imgBtnPos;

  @NonNull
  public final ImageView imgBtnPreValidation;

  @NonNull
  public final ImageView imgBtnSalesReport;

  @NonNull
  public final ImageView imgBtnTransactionReport;

  @NonNull
  public final ImageView imgBtnTransactions;

  @NonNull
  public final ImageView imgBtnVisits;

  @NonNull
  public final LinearLayout layoutActions;

  /**
   * Not found by id: bind fills it with the root view itself, so it duplicates rootView under a
   * second name.
   */
  @NonNull
  public final ConstraintLayout menuActivity;

  @NonNull
  public final ConstraintLayout sectionConfig;

  @NonNull
  public final ConstraintLayout sectionReports;

  /**
   * Holds the nested binding of the toolbar rather than the bare view, so toolbar children are
   * reached through it.
   */
  @NonNull
  public final ToolbarMenuEventBinding toolbarEventMenu;

  @NonNull
  public final TextView txtBtnConfigTransfers;

  @NonNull
  public final TextView txtBtnEntranceReport;

  @NonNull
  public final TextView txtBtnSalesReport;

  @NonNull
  public final TextView txtBtnTransactionReport;

  @NonNull
  public final TextView txtBtnVisits;

  @NonNull
  public final TextView txtSectionConfig;

  @NonNull
  public final TextView txtSectionReports;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. Most parameters share a type, so two views of one type passed in swapped order would
   * still compile but bind the wrong widgets; the order must match the single call in bind.
   */
  private ActivityMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnConfigTransfers, @NonNull LinearLayout btnEntrance,
      @NonNull LinearLayout btnEntranceReport, @NonNull LinearLayout btnPos,
      @NonNull LinearLayout btnPreValidation, @NonNull LinearLayout btnSalesReport,
      @NonNull LinearLayout btnTransactionReport, @NonNull LinearLayout btnTransactions,
      @NonNull LinearLayout btnVisits, @NonNull CoordinatorLayout coordinatorSnackbar,
      @NonNull ImageView imgBtnConfigTransfers, @NonNull ImageView imgBtnEntrance,
      @NonNull ImageView imgBtnEntranceReport, @NonNull ImageView imgBtnPos,
      @NonNull ImageView imgBtnPreValidation, @NonNull ImageView imgBtnSalesReport,
      @NonNull ImageView imgBtnTransactionReport, @NonNull ImageView imgBtnTransactions,
      @NonNull ImageView imgBtnVisits, @NonNull LinearLayout layoutActions,
      @NonNull ConstraintLayout menuActivity, @NonNull ConstraintLayout sectionConfig,
      @NonNull ConstraintLayout sectionReports,
      @NonNull ToolbarMenuEventBinding toolbarEventMenu,
      @NonNull TextView txtBtnConfigTransfers, @NonNull TextView txtBtnEntranceReport,
      @NonNull TextView txtBtnSalesReport, @NonNull TextView txtBtnTransactionReport,
      @NonNull TextView txtBtnVisits, @NonNull TextView txtSectionConfig,
      @NonNull TextView txtSectionReports) {
    this.rootView = rootView;
    this.btnConfigTransfers = btnConfigTransfers;
    this.btnEntrance = btnEntrance;
    this.btnEntranceReport = btnEntranceReport;
    this.btnPos = btnPos;
    this.btnPreValidation = btnPreValidation;
    this.btnSalesReport = btnSalesReport;
    this.btnTransactionReport = btnTransactionReport;
    this.btnTransactions = btnTransactions;
    this.btnVisits = btnVisits;
    this.coordinatorSnackbar = coordinatorSnackbar;
    this.imgBtnConfigTransfers = imgBtnConfigTransfers;
    this.imgBtnEntrance = imgBtnEntrance;
    this.imgBtnEntranceReport = imgBtnEntranceReport;
    this.imgBtnPos = imgBtnPos;
    this.imgBtnPreValidation = imgBtnPreValidation;
    this.imgBtnSalesReport = imgBtnSalesReport;
    this.imgBtnTransactionReport = imgBtnTransactionReport;
    this.imgBtnTransactions = imgBtnTransactions;
    this.imgBtnVisits = imgBtnVisits;
    this.layoutActions = layoutActions;
    this.menuActivity = menuActivity;
    this.sectionConfig = sectionConfig;
    this.sectionReports = sectionReports;
    this.toolbarEventMenu = toolbarEventMenu;
    this.txtBtnConfigTransfers = txtBtnConfigTransfers;
    this.txtBtnEntranceReport = txtBtnEntranceReport;
    this.txtBtnSalesReport = txtBtnSalesReport;
    this.txtBtnTransactionReport = txtBtnTransactionReport;
    this.txtBtnVisits = txtBtnVisits;
    this.txtSectionConfig = txtSectionConfig;
    this.txtSectionReports = txtSectionReports;
  }

  /**
   * Returns the root this binding was built on; no other top-level view is held.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent; a non-null parent still supplies layout params for it, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first missing id, or a ClassCastException if rootView
   * is not a ConstraintLayout or a found view has a type other than its field's.
   */
  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below and stop at the first null, so only one missing view is
    // reported even when several are absent. Example: if btn_pos were missing, the first three
    // lookups succeed, id is then set to R.id.btn_pos, the lookup returns null, the break exits
    // with that id, and the message after the block names btn_pos.
    missingId: {
      id = R.id.btn_config_transfers;
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // generic result is cast to the type of the variable it is assigned to.
      LinearLayout btnConfigTransfers = ViewBindings.findChildViewById(rootView, id);
      if (btnConfigTransfers == null) {
        break missingId;
      }

      id = R.id.btn_entrance;
      LinearLayout btnEntrance = ViewBindings.findChildViewById(rootView, id);
      if (btnEntrance == null) {
        break missingId;
      }

      id = R.id.btn_entrance_report;
      LinearLayout btnEntranceReport = ViewBindings.findChildViewById(rootView, id);
      if (btnEntranceReport == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      LinearLayout btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.btn_pre_validation;
      LinearLayout btnPreValidation = ViewBindings.findChildViewById(rootView, id);
      if (btnPreValidation == null) {
        break missingId;
      }

      id = R.id.btn_sales_report;
      LinearLayout btnSalesReport = ViewBindings.findChildViewById(rootView, id);
      if (btnSalesReport == null) {
        break missingId;
      }

      id = R.id.btn_transaction_report;
      LinearLayout btnTransactionReport = ViewBindings.findChildViewById(rootView, id);
      if (btnTransactionReport == null) {
        break missingId;
      }

      id = R.id.btn_transactions;
      LinearLayout btnTransactions = ViewBindings.findChildViewById(rootView, id);
      if (btnTransactions == null) {
        break missingId;
      }

      id = R.id.btn_visits;
      LinearLayout btnVisits = ViewBindings.findChildViewById(rootView, id);
      if (btnVisits == null) {
        break missingId;
      }

      id = R.id.coordinator_snackbar;
      CoordinatorLayout coordinatorSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorSnackbar == null) {
        break missingId;
      }

      id = R.id.img_btn_config_transfers;
      ImageView imgBtnConfigTransfers = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnConfigTransfers == null) {
        break missingId;
      }

      id = R.id.img_btn_entrance;
      ImageView imgBtnEntrance = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnEntrance == null) {
        break missingId;
      }

      id = R.id.img_btn_entrance_report;
      ImageView imgBtnEntranceReport = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnEntranceReport == null) {
        break missingId;
      }

      id = R.id.img_btn_pos;
      ImageView imgBtnPos = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPos == null) {
        break missingId;
      }

      id = R.id.img_btn_pre_validation;
      ImageView imgBtnPreValidation = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPreValidation == null) {
        break missingId;
      }

      id = R.id.img_btn_sales_report;
      ImageView imgBtnSalesReport = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnSalesReport == null) {
        break missingId;
      }

      id = R.id.img_btn_transaction_report;
      ImageView imgBtnTransactionReport = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnTransactionReport == null) {
        break missingId;
      }

      id = R.id.img_btn_transactions;
      ImageView imgBtnTransactions = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnTransactions == null) {
        break missingId;
      }

      id = R.id.img_btn_visits;
      ImageView imgBtnVisits = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnVisits == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      // The root is taken directly, with no lookup, so id still holds R.id.layout_actions here; no
      // break follows, so that value is never reported for this step.
      ConstraintLayout menuActivity = (ConstraintLayout) rootView;

      id = R.id.section_config;
      ConstraintLayout sectionConfig = ViewBindings.findChildViewById(rootView, id);
      if (sectionConfig == null) {
        break missingId;
      }

      id = R.id.section_reports;
      ConstraintLayout sectionReports = ViewBindings.findChildViewById(rootView, id);
      if (sectionReports == null) {
        break missingId;
      }

      id = R.id.toolbar_event_menu;
      View toolbarEventMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEventMenu == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, so the nested bind always receives a non-null
      // view and resolves the toolbar's own children.
      ToolbarMenuEventBinding binding_toolbarEventMenu = ToolbarMenuEventBinding.bind(toolbarEventMenu);

      id = R.id.txt_btn_config_transfers;
      TextView txtBtnConfigTransfers = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnConfigTransfers == null) {
        break missingId;
      }

      id = R.id.txt_btn_entrance_report;
      TextView txtBtnEntranceReport = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnEntranceReport == null) {
        break missingId;
      }

      id = R.id.txt_btn_sales_report;
      TextView txtBtnSalesReport = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnSalesReport == null) {
        break missingId;
      }

      id = R.id.txt_btn_transaction_report;
      TextView txtBtnTransactionReport = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnTransactionReport == null) {
        break missingId;
      }

      id = R.id.txt_btn_visits;
      TextView txtBtnVisits = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnVisits == null) {
        break missingId;
      }

      id = R.id.txt_section_config;
      TextView txtSectionConfig = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionConfig == null) {
        break missingId;
      }

      id = R.id.txt_section_reports;
      TextView txtSectionReports = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionReports == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so every argument is non-null; the root is
      // cast again for the rootView parameter.
      return new ActivityMenuBinding((ConstraintLayout) rootView, btnConfigTransfers, btnEntrance,
          btnEntranceReport, btnPos, btnPreValidation, btnSalesReport, btnTransactionReport,
          btnTransactions, btnVisits, coordinatorSnackbar, imgBtnConfigTransfers, imgBtnEntrance,
          imgBtnEntranceReport, imgBtnPos, imgBtnPreValidation, imgBtnSalesReport,
          imgBtnTransactionReport, imgBtnTransactions, imgBtnVisits, layoutActions, menuActivity,
          sectionConfig, sectionReports, binding_toolbarEventMenu, txtBtnConfigTransfers,
          txtBtnEntranceReport, txtBtnSalesReport, txtBtnTransactionReport, txtBtnVisits,
          txtSectionConfig, txtSectionReports);
    }
    // getResourceName turns the numeric id into its full resource name for the message; id is
    // always the one set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout lacking any required view fails at bind time rather than
    // later, when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
