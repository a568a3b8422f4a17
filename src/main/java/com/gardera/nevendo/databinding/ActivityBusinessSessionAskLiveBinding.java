/*
 * Holds typed references to the views of the activity_business_session_ask_live layout, so callers
 * reach them without repeated id lookups. An instance comes from inflate, which builds the view
 * tree and hands its root to bind, or from calling bind directly on a tree that already exists.
 * The constructor is private, so bind is the only place instances are made. bind either finds
 * every required view or throws, so every public field is non-null once an object exists. The view
 * under toolbar1 is wrapped in its own AppBarBinding rather than stored as a raw view.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.youtube.player.YouTubePlayerView;

public final class ActivityBusinessSessionAskLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btOk;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatEditText etQuery;

  @NonNull
  public final LinearLayout llQuery;

  @NonNull
  public final YouTubePlayerView player;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatSpinner spinnerSpeaker;

  @NonNull
  public final AppCompatSpinner spinnerSubSession;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * A nested binding, not a view: its own child views are reached through its fields, and its root
   * is the view found under R.id.toolbar1.
   */
  @NonNull
  public final AppBarBinding toolbar1;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityBusinessSessionAskLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btOk, @NonNull AppCompatCheckBox checkbox,
      @NonNull AppCompatEditText etQuery, @NonNull LinearLayout llQuery,
      @NonNull YouTubePlayerView player, @NonNull NestedScrollView scroll,
      @NonNull AppCompatSpinner spinnerSpeaker, @NonNull AppCompatSpinner spinnerSubSession,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull AppBarBinding toolbar1,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.checkbox = checkbox;
    this.etQuery = etQuery;
    this.llQuery = llQuery;
    this.player = player;
    this.scroll = scroll;
    this.spinnerSpeaker = spinnerSpeaker;
    this.spinnerSubSession = spinnerSubSession;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar1 = toolbar1;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessSessionAskLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container, and
    // nothing attaches it, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessSessionAskLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because with true LayoutInflater would return
    // the parent instead of the layout's root, and bind needs the root. The parent is still passed
    // so the root's layout parameters are built for that container.
    View root = inflater.inflate(R.layout.activity_business_session_ask_live, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessSessionAskLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so at a break id still names the view that was not
    // found. For example, if btOk is found but checkbox is not, the message reports R.id.checkbox
    // and the later views are never looked up.
    missingId: {
      id = R.id.btOk;
      // The search runs beneath rootView rather than on rootView itself. A view with the right id
      // but a different class makes this assignment throw ClassCastException instead of returning
      // null.
      AppCompatButton btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.etQuery;
      AppCompatEditText etQuery = ViewBindings.findChildViewById(rootView, id);
      if (etQuery == null) {
        break missingId;
      }

      id = R.id.llQuery;
      LinearLayout llQuery = ViewBindings.findChildViewById(rootView, id);
      if (llQuery == null) {
        break missingId;
      }

      id = R.id.player;
      YouTubePlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spinnerSpeaker;
      AppCompatSpinner spinnerSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSpeaker == null) {
        break missingId;
      }

      id = R.id.spinnerSubSession;
      AppCompatSpinner spinnerSubSession = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubSession == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      // Looked up as a plain View because only its binding is kept; AppBarBinding.bind then
      // resolves the views inside it.
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBusinessSessionAskLiveBinding((ConstraintLayout) rootView, btOk, checkbox,
          etQuery, llQuery, player, scroll, spinnerSpeaker, spinnerSubSession, swipeToRefresh,
          binding_toolbar1, tvError, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
