/*
 * Binds the video list layout: an ad image, a RecyclerView, a SwipeRefreshLayout and the included
 * app bar, under a RelativeLayout root. inflate loads the layout and passes its root to bind,
 * which looks up the four ids in order and constructs the object only once all are found.
 * Otherwise, a NullPointerException names the first id missing.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class ActivityVideoBytesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Binding of the included app bar found under R.id.toolbar1.
   */
  @NonNull
  public final AppBarBinding toolbar1;

  /**
   * Called only from bind, after all four lookups succeed.
   */
  private ActivityVideoBytesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAd, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull AppBarBinding toolbar1) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.recycler = recycler;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar1 = toolbar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBytesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBytesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, so bind gets the layout root and not
    // parent; attaching then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_bytes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBytesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAd;
      AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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
      // The include is wrapped only after its view is known to be non-null.
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      // The root is cast to RelativeLayout; another root type throws ClassCastException.
      return new ActivityVideoBytesBinding((RelativeLayout) rootView, ivAd, recycler, swipeToRefresh,
          binding_toolbar1);
    }
    // id is left at the failed lookup. For example, a layout lacking ivAd reports that id before
    // any other view is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
