/*
 * Binds the activity_event_details_web_view layout, exposing the included app bar, a map card, two
 * FrameLayouts, a FragmentContainerView, a ProgressBar, a NestedScrollView and two WebViews. The
 * inflate overloads create the tree and pass its root to bind. bind looks up each view by ID and
 * wraps the app bar in AppBarBinding. The object is built only if all nine children are present,
 * and each field is final.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityEventDetailsWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialCardView cvMap;

  @NonNull
  public final FrameLayout llweb1;

  @NonNull
  public final FrameLayout llweb2;

  @NonNull
  public final FragmentContainerView map1;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final WebView webView1;

  @NonNull
  public final WebView webView2;

  private ActivityEventDetailsWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull MaterialCardView cvMap,
      @NonNull FrameLayout llweb1, @NonNull FrameLayout llweb2,
      @NonNull FragmentContainerView map1, @NonNull ProgressBar progress,
      @NonNull NestedScrollView scroll, @NonNull WebView webView1, @NonNull WebView webView2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cvMap = cvMap;
    this.llweb1 = llweb1;
    this.llweb2 = llweb2;
    this.map1 = map1;
    this.progress = progress;
    this.scroll = scroll;
    this.webView1 = webView1;
    this.webView2 = webView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailsWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailsWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root instead of parent; parent is
    // still used for layout params.
    View root = inflater.inflate(R.layout.activity_event_details_web_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventDetailsWebViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Every break leaves id at the lookup that failed and jumps past the return to the throw
    // below.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // appBar is bound through AppBarBinding before cvMap is searched, so the included layout is
      // processed in its place in the sequence.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.cvMap;
      MaterialCardView cvMap = ViewBindings.findChildViewById(rootView, id);
      if (cvMap == null) {
        break missingId;
      }

      id = R.id.llweb1;
      FrameLayout llweb1 = ViewBindings.findChildViewById(rootView, id);
      if (llweb1 == null) {
        break missingId;
      }

      id = R.id.llweb2;
      FrameLayout llweb2 = ViewBindings.findChildViewById(rootView, id);
      if (llweb2 == null) {
        break missingId;
      }

      id = R.id.map1;
      // The binding holds only the FragmentContainerView; whatever it hosts is not exposed through
      // this class.
      FragmentContainerView map1 = ViewBindings.findChildViewById(rootView, id);
      if (map1 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.webView1;
      WebView webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      // Both WebViews are required and checked one after the other; if both are missing, only
      // webView1 is reported, because the first failure ends the search.
      id = R.id.webView2;
      WebView webView2 = ViewBindings.findChildViewById(rootView, id);
      if (webView2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ActivityEventDetailsWebViewBinding((ConstraintLayout) rootView, binding_appBar,
          cvMap, llweb1, llweb2, map1, progress, scroll, webView1, webView2);
    }
    // getResourceName gives the "package:type/entry" form of the failing ID, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
