/*
 * Holds typed references to the views of the check-in history screen, so callers need not look
 * them up by ID. Either inflate overload builds the view tree and passes it to bind. bind resolves
 * each required child and throws a NullPointerException naming the first absent ID. bind can also
 * be called alone on a tree that is already inflated. The root must be a LinearLayout; it is
 * returned by getRoot() and is also exposed as layoutCheckinHistory.
 */
package com.prinotro.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.history.R;

public final class ActivityCheckinHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView checkinhistoryRecycler;

  /**
   * Same object as the root view, because bind assigns the cast root here instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout layoutCheckinHistory;

  @NonNull
  public final LinearLayout layoutHeader;

  private ActivityCheckinHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView checkinhistoryRecycler, @NonNull LinearLayout layoutCheckinHistory,
      @NonNull LinearLayout layoutHeader) {
    this.rootView = rootView;
    this.checkinhistoryRecycler = checkinhistoryRecycler;
    this.layoutCheckinHistory = layoutCheckinHistory;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that fit it, but attaching
    // happens in the next step. With attachToParent true the parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_checkin_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckinHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so a break reports that one. The recycler
    // is checked first, so if both children are missing only checkinhistory_recycler is named.
    missingId: {
      id = R.id.checkinhistory_recycler;
      RecyclerView checkinhistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (checkinhistoryRecycler == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here, but only
      // after the recycler lookup has passed.
      LinearLayout layoutCheckinHistory = (LinearLayout) rootView;

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      return new ActivityCheckinHistoryBinding((LinearLayout) rootView, checkinhistoryRecycler,
          layoutCheckinHistory, layoutHeader);
    }
    // Reached only through a break. For example, a missing layout_header gives "Missing required
    // view with ID: " followed by the full resource name of layout_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
