/*
 * Gives typed access to the views of R.layout.activity_feed_back_forms: an app bar and a loader,
 * both wrapped as nested bindings, plus a submit button, a LinearLayout named llForQuestions and a
 * swipe-to-refresh container. inflate produces the view tree and bind resolves each id in turn.
 * bind either returns a fully populated instance or throws a NullPointerException carrying the
 * name of the first missing id. Instances are immutable after construction.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventButton;

public final class ActivityFeedBackFormsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final EventButton btSubmit;

  @NonNull
  public final LinearLayout llForQuestions;

  /**
   * loader is a LoaderBinding built from the view with id R.id.loader, so its inner views are
   * reached through this nested binding.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private ActivityFeedBackFormsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull EventButton btSubmit,
      @NonNull LinearLayout llForQuestions, @NonNull LoaderBinding loader,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btSubmit = btSubmit;
    this.llForQuestions = llForQuestions;
    this.loader = loader;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the root is added to it by hand
    // right after inflation.
    View root = inflater.inflate(R.layout.activity_feed_back_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackFormsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // The ids are checked as appBar, btSubmit, llForQuestions, loader, swipeToRefresh. The first
    // one that returns null decides which name the exception reports.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.btSubmit;
      EventButton btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.llForQuestions;
      LinearLayout llForQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llForQuestions == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // LoaderBinding.bind runs only after the null check above, so it always receives an existing
      // view.
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityFeedBackFormsBinding((ConstraintLayout) rootView, binding_appBar, btSubmit,
          llForQuestions, binding_loader, swipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
