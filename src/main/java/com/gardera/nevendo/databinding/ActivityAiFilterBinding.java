/*
 * Ties the views of the activity_ai_filter layout to typed fields: an included app bar and loader,
 * an apply button, a container for filter rows, a scroll view, a pull-to-refresh container and a
 * text view. inflate builds the tree and calls bind, or bind is used on an existing tree. bind
 * finds the seven required children in order and throws at the first one missing. Otherwise it
 * stores them in the final fields, so each binding refers to one tree for its lifetime.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityAiFilterBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the given root to ConstraintLayout, so
   * another root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included app bar, built from the view with id appBar.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialButton btApply;

  @NonNull
  public final LinearLayout llForFilter;

  /**
   * Binding for the included loader, built from the view with id loader.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final AppCompatTextView tvFlag;

  private ActivityAiFilterBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull MaterialButton btApply, @NonNull LinearLayout llForFilter,
      @NonNull LoaderBinding loader, @NonNull ScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull AppCompatTextView tvFlag) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btApply = btApply;
    this.llForFilter = llForFilter;
    this.loader = loader;
    this.scrollView = scrollView;
    this.swipeToRefresh = swipeToRefresh;
    this.tvFlag = tvFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params to the root yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root, which bind needs, instead of the
    // parent. A true attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_ai_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, with id still naming the lookup that failed.
    // Lookups stop at the first missing view.
    missingId: {
      id = R.id.appBar;
      // The include's root is checked for null before AppBarBinding.bind wraps it, so a missing
      // include is reported as appBar.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.btApply;
      MaterialButton btApply = ViewBindings.findChildViewById(rootView, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.llForFilter;
      LinearLayout llForFilter = ViewBindings.findChildViewById(rootView, id);
      if (llForFilter == null) {
        break missingId;
      }

      id = R.id.loader;
      // Found as a plain View because it is an included layout's root, which LoaderBinding.bind
      // then wraps.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      AppCompatTextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      // binding_appBar and binding_loader are passed here, not the raw views, so the constructor's
      // types match the field types.
      return new ActivityAiFilterBinding((ConstraintLayout) rootView, binding_appBar, btApply,
          llForFilter, binding_loader, scrollView, swipeToRefresh, tvFlag);
    }
    // If tvFlag is missing, for example, id is R.id.tvFlag and getResourceName gives a name of the
    // form package:id/tvFlag for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
