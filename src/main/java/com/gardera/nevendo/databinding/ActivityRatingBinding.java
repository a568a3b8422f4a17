/*
 * Binds the required children of the activity_rating layout to final fields. inflate creates the
 * tree and calls bind. bind checks ten ids in sequence, turning the appBar and loader children
 * into nested bindings along the way, and passes everything to the private constructor. If any
 * lookup returns null, bind stops at that id and throws an exception naming it, so no partially
 * filled binding is ever returned.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventButton;

public final class ActivityRatingBinding implements ViewBinding {
  /**
   * Root view, private and exposed through getRoot with the ConstraintLayout type that bind cast
   * it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final EventButton btSubmit;

  /**
   * A nested binding made by LoaderBinding.bind from the child with id loader.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final RecyclerView radioRecyclerView;

  @NonNull
  public final AppCompatSpinner sessionSpinner;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final AppCompatTextView tvPgm;

  @NonNull
  public final AppCompatTextView tvSpeakerChoose;

  @NonNull
  public final AppCompatTextView tvWarning;

  @NonNull
  public final AppCompatTextView tvcontent;

  private ActivityRatingBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull EventButton btSubmit, @NonNull LoaderBinding loader,
      @NonNull RecyclerView radioRecyclerView, @NonNull AppCompatSpinner sessionSpinner,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull AppCompatTextView tvPgm,
      @NonNull AppCompatTextView tvSpeakerChoose, @NonNull AppCompatTextView tvWarning,
      @NonNull AppCompatTextView tvcontent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btSubmit = btSubmit;
    this.loader = loader;
    this.radioRecyclerView = radioRecyclerView;
    this.sessionSpinner = sessionSpinner;
    this.swipeToRefresh = swipeToRefresh;
    this.tvPgm = tvPgm;
    this.tvSpeakerChoose = tvSpeakerChoose;
    this.tvWarning = tvWarning;
    this.tvcontent = tvcontent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is a separate step done below, and it
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRatingBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.appBar;
      // The order of these checks fixes which id is reported: with btSubmit and tvWarning both
      // missing, the message names btSubmit.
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

      id = R.id.loader;
      // Looked up as a plain View because LoaderBinding.bind needs only this child's root.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.radioRecyclerView;
      RecyclerView radioRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (radioRecyclerView == null) {
        break missingId;
      }

      id = R.id.sessionSpinner;
      AppCompatSpinner sessionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sessionSpinner == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tvPgm;
      AppCompatTextView tvPgm = ViewBindings.findChildViewById(rootView, id);
      if (tvPgm == null) {
        break missingId;
      }

      id = R.id.tvSpeakerChoose;
      AppCompatTextView tvSpeakerChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerChoose == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      AppCompatTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.tvcontent;
      AppCompatTextView tvcontent = ViewBindings.findChildViewById(rootView, id);
      if (tvcontent == null) {
        break missingId;
      }

      // Reached only when all ten children were found; casting rootView fails with
      // ClassCastException if the layout root is another view type.
      return new ActivityRatingBinding((ConstraintLayout) rootView, binding_appBar, btSubmit,
          binding_loader, radioRecyclerView, sessionSpinner, swipeToRefresh, tvPgm,
          tvSpeakerChoose, tvWarning, tvcontent);
    }
    // getResourceName maps the failing id to its package:type/entry name, so a missing
    // sessionSpinner ends the message with id/sessionSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
