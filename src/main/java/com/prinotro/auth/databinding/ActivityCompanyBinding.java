/*
 * Wraps the activity_company layout so its views can be reached through typed fields. Both inflate
 * methods build the view tree and hand it to bind. bind looks up each required child by id, stops
 * at the first one that is absent and throws, or else builds the holder. The constructor is
 * private, so bind is the only way to get an instance.
 */
package com.prinotro.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.auth.R;

public final class ActivityCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because the layout's root is itself this view, so bind casts the root
   * instead of searching for it.
   */
  @NonNull
  public final LinearLayout companyListActivity;

  @NonNull
  public final RecyclerView companyListRecycler;

  @NonNull
  public final CoordinatorLayout coordinatorSnackbar;

  private ActivityCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout companyListActivity, @NonNull RecyclerView companyListRecycler,
      @NonNull CoordinatorLayout coordinatorSnackbar) {
    this.rootView = rootView;
    this.companyListActivity = companyListActivity;
    this.companyListRecycler = companyListRecycler;
    this.coordinatorSnackbar = coordinatorSnackbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root have no ViewGroup to turn them into
    // LayoutParams, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its LayoutParams apply. Attaching is done by hand below,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before any id is checked.
      LinearLayout companyListActivity = (LinearLayout) rootView;

      id = R.id.company_list_recycler;
      RecyclerView companyListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (companyListRecycler == null) {
        break missingId;
      }

      id = R.id.coordinator_snackbar;
      CoordinatorLayout coordinatorSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorSnackbar == null) {
        break missingId;
      }

      return new ActivityCompanyBinding((LinearLayout) rootView, companyListActivity,
          companyListRecycler, coordinatorSnackbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
