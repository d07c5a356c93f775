/*
 * Turns the item_footer_progress layout into a typed holder. Either inflate overload builds the
 * view tree and hands its root to bind, which looks up the footer_progress_bar child and keeps it,
 * with the root, in final fields. bind also accepts a tree inflated elsewhere. The private
 * constructor is reached only after that lookup succeeds, so every instance holds a non-null
 * progress bar.
 */
package com.prinotro.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.transaction.R;

public final class ItemFooterProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar footerProgressBar;

  private ItemFooterProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar footerProgressBar) {
    this.rootView = rootView;
    this.footerProgressBar = footerProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only supplies layout parameters.
    // Attaching is done by hand just below; a true flag with a null parent therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.item_footer_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterProgressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.footer_progress_bar;
      ProgressBar footerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (footerProgressBar == null) {
        break missingId;
      }

      // The cast requires the root of the given tree to be a LinearLayout; any other root fails
      // here with a ClassCastException.
      return new ItemFooterProgressBinding((LinearLayout) rootView, footerProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
