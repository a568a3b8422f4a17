/*
 * Binds the support screen layout: a RecyclerView, a SwipeRefreshLayout, and the included scan
 * button and app bar layouts under a ConstraintLayout root. inflate loads the layout and passes
 * the root to bind, which finds the four ids in order and throws a NullPointerException naming the
 * first one absent.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the scan button include as its binding, not as the raw view found under R.id.llscan.
   */
  @NonNull
  public final ScanButtonBinding llscan;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final AppBarBinding toolbar1;

  /**
   * Reached only from bind, once all four views are found.
   */
  private ActivitySupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScanButtonBinding llscan, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull AppBarBinding toolbar1) {
    this.rootView = rootView;
    this.llscan = llscan;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar1 = toolbar1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout root rather than parent; attachToParent true
    // then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llscan;
      View llscan = ViewBindings.findChildViewById(rootView, id);
      if (llscan == null) {
        break missingId;
      }
      // Nothing is kept until the constructor call, so if a later lookup fails, this binding is
      // simply dropped.
      ScanButtonBinding binding_llscan = ScanButtonBinding.bind(llscan);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySupportBinding((ConstraintLayout) rootView, binding_llscan, recyclerView,
          swipeToRefresh, binding_toolbar1);
    }
    // id holds the lookup that broke out of the block. For example, if recyclerView is absent, the
    // message names that id, and swipeToRefresh and toolbar1 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
