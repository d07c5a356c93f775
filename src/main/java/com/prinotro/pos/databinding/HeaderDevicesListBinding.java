/*
 * Holds the single title text view of a device list header, under a LinearLayout root. With only
 * one child to find, bind uses a direct check instead of a labelled block.
 */
package com.prinotro.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.pos.R;

public final class HeaderDevicesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  private HeaderDevicesListBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the header root detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the header root; attaching with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.header_devices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDevicesListBinding bind(@NonNull View rootView) {
    // A null result means the layout lacks txt_title, and the exception message carries that ID's
    // resource name.
    int id = R.id.txt_title;
    TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
    if (txtTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the header layout root is not a LinearLayout.
    return new HeaderDevicesListBinding((LinearLayout) rootView, txtTitle);
  }
}
