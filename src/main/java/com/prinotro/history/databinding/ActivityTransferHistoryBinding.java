/*
 * Holds typed references to the views of the transfer history screen. The two inflate overloads
 * create the tree and defer to bind, which can also wrap a tree inflated elsewhere. bind looks up
 * the header first, then the recycler, and stops at the first one that is absent. It then throws a
 * NullPointerException carrying that ID's resource name. The root view must be a LinearLayout, and
 * it doubles as layoutTransferHistory.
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

public final class ActivityTransferHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * Not a separate child: it holds the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout layoutTransferHistory;

  @NonNull
  public final RecyclerView transferhistoryRecycler;

  private ActivityTransferHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutTransferHistory,
      @NonNull RecyclerView transferhistoryRecycler) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.layoutTransferHistory = layoutTransferHistory;
    this.transferhistoryRecycler = transferhistoryRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so attaching is done once, by addView
    // below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transfer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, which keeps the error message tied to
    // the view that failed. If layout_header is absent, the recycler is never searched.
    missingId: {
      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // A root of another class fails here with ClassCastException, after the header has been
      // found but before the recycler is searched.
      LinearLayout layoutTransferHistory = (LinearLayout) rootView;

      id = R.id.transferhistory_recycler;
      RecyclerView transferhistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (transferhistoryRecycler == null) {
        break missingId;
      }

      return new ActivityTransferHistoryBinding((LinearLayout) rootView, layoutHeader,
          layoutTransferHistory, transferhistoryRecycler);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message. For
    // example, a missing recycler yields the name of transferhistory_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
