/*
 * Holds the event name and description text views of an event info fragment under a RelativeLayout
 * root. inflate creates a detached root and passes it to bind, which requires both children and
 * returns a binding whose fields are non-null.
 */
package com.prinotro.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.pos.R;

public final class FragmentEventInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtEventName;

  private FragmentEventInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtDescription, @NonNull TextView txtEventName) {
    this.rootView = rootView;
    this.txtDescription = txtDescription;
    this.txtEventName = txtEventName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without container LayoutParams and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind sees the fragment root; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_event_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, description before name, and a break leaves id holding the ID that was
    // not found.
    missingId: {
      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_event_name;
      TextView txtEventName = ViewBindings.findChildViewById(rootView, id);
      if (txtEventName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the fragment layout root is not a
      // RelativeLayout.
      return new FragmentEventInfoBinding((RelativeLayout) rootView, txtDescription, txtEventName);
    }
    // For example, a layout without txt_event_name passes the first check and fails here with that
    // ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
