/*
 * Binds the sessions screen layout, giving typed access to the event name text, the poster image
 * and the session list recycler. inflate builds the tree from activity_sessions and passes its
 * root to bind, which finds the three children by id in order and builds the binding only if all
 * exist.
 */
package com.prinotro.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.event.R;

public final class ActivitySessionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final ImageView eventPosterSessions;

  @NonNull
  public final RecyclerView sessionListRecycler;

  /**
   * Private, so only bind creates instances, and only after all three views were found.
   */
  private ActivitySessionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView eventName,
      @NonNull ImageView eventPosterSessions, @NonNull RecyclerView sessionListRecycler) {
    this.rootView = rootView;
    this.eventName = eventName;
    this.eventPosterSessions = eventPosterSessions;
    this.sessionListRecycler = sessionListRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; addView below does the attaching, and a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if event_poster_sessions is missing, event_name is found, id is set to the poster's
    // id, the lookup fails, and the message names event_poster_sessions; session_list_recycler is
    // never looked up.
    missingId: {
      id = R.id.event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.event_poster_sessions;
      ImageView eventPosterSessions = ViewBindings.findChildViewById(rootView, id);
      if (eventPosterSessions == null) {
        break missingId;
      }

      id = R.id.session_list_recycler;
      RecyclerView sessionListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sessionListRecycler == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new ActivitySessionsBinding((ConstraintLayout) rootView, eventName, eventPosterSessions,
          sessionListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
