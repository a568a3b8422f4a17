/*
 * Inflates or wraps the poll screen's layout and exposes ten public final references, one of them
 * a nested app bar binding. Every inflate path delegates to bind. bind looks up each id under the
 * root in field order, binds the nested app bar as soon as it is found, and stops at the first
 * missing id. A complete set yields a holder whose references never change; otherwise a
 * NullPointerException names the missing resource.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventButton;
import com.gardera.nevendo.lib.ZoomImageView;

public final class ActivityPollBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final EventButton btSubmit;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ZoomImageView imgZoom;

  @NonNull
  public final LinearLayout llForQuestions;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvTimer;

  /**
   * Private so that instances come only from bind, after every reference has been checked
   * non-null.
   */
  private ActivityPollBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull EventButton btSubmit, @NonNull AppCompatImageView imgClose,
      @NonNull ZoomImageView imgZoom, @NonNull LinearLayout llForQuestions,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvTimer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btSubmit = btSubmit;
    this.imgClose = imgClose;
    this.imgZoom = imgZoom;
    this.llForQuestions = llForQuestions;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.tvCount = tvCount;
    this.tvError = tvError;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPollBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached; the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater still uses parent for layout params, but attaching is left to the next step.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPollBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Only the final return leaves this block normally, so id is always set when the error code
    // runs. Checks follow field order: if both btSubmit and tvTimer are missing, only btSubmit is
    // reported.
    missingId: {
      View appBar = ViewBindings.findChildViewById(rootView, R.id.appBar);
      if (appBar == null) {
        id = R.id.appBar;
        break missingId;
      }
      // The nested layout is bound at once, so an exception from its own bind surfaces before any
      // later id here is checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      EventButton btSubmit = ViewBindings.findChildViewById(rootView, R.id.btSubmit);
      if (btSubmit == null) {
        id = R.id.btSubmit;
        break missingId;
      }

      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, R.id.imgClose);
      if (imgClose == null) {
        id = R.id.imgClose;
        break missingId;
      }

      ZoomImageView imgZoom = ViewBindings.findChildViewById(rootView, R.id.imgZoom);
      if (imgZoom == null) {
        id = R.id.imgZoom;
        break missingId;
      }

      LinearLayout llForQuestions = ViewBindings.findChildViewById(rootView, R.id.llForQuestions);
      if (llForQuestions == null) {
        id = R.id.llForQuestions;
        break missingId;
      }

      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        id = R.id.scrollView;
        break missingId;
      }

      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
      if (swipeRefresh == null) {
        id = R.id.swipeRefresh;
        break missingId;
      }

      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tvCount);
      if (tvCount == null) {
        id = R.id.tvCount;
        break missingId;
      }

      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, R.id.tvError);
      if (tvError == null) {
        id = R.id.tvError;
        break missingId;
      }

      AppCompatTextView tvTimer = ViewBindings.findChildViewById(rootView, R.id.tvTimer);
      if (tvTimer == null) {
        id = R.id.tvTimer;
        break missingId;
      }

      return new ActivityPollBinding((ConstraintLayout) rootView, binding_appBar, btSubmit, imgClose,
          imgZoom, llForQuestions, scrollView, swipeRefresh, tvCount, tvError, tvTimer);
    }
    // getResourceName turns the numeric id into package:type/entry text, so a missing tvError
    // yields a message ending in id/tvError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
