/*
 * Binds the activity_event_switching layout, exposing a LinearLayout llevents, the included loader
 * wrapped in LoaderBinding, a RecyclerView rvEvents and a SwipeRefreshLayout. Either inflate
 * overload builds the tree and hands its root to bind. bind checks the four children in order and
 * returns a binding only when every one is present. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class ActivityEventSwitchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llevents;

  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private ActivityEventSwitchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llevents, @NonNull LoaderBinding loader,
      @NonNull RecyclerView rvEvents, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.llevents = llevents;
    this.loader = loader;
    this.rvEvents = rvEvents;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventSwitchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventSwitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is this layout's root rather than parent, which
    // bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_event_switching, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventSwitchingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A break leaves id at the failing lookup and jumps to the throw; for example, a missing
    // rvEvents after llevents and loader succeed reports R.id.rvEvents.
    missingId: {
      id = R.id.llevents;
      LinearLayout llevents = ViewBindings.findChildViewById(rootView, id);
      if (llevents == null) {
        break missingId;
      }

      id = R.id.loader;
      // loader is an included layout, so it is found as a plain View and then wrapped by
      // LoaderBinding.bind; the field holds that wrapper.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.rvEvents;
      RecyclerView rvEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityEventSwitchingBinding((ConstraintLayout) rootView, llevents,
          binding_loader, rvEvents, swipeToRefresh);
    }
    // getResourceName converts the numeric ID into its readable "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
