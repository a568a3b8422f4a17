/*
 * Binds the offline_data_loading layout: a RelativeLayout root, also exposed as
 * activityErrorActivity, with a required ProgressBar and text view inside. inflate builds the
 * tree. bind casts the root, then looks up the progress bar and text view by id, throwing with the
 * first missing id's resource name.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class OfflineDataLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root, not a child view.
   */
  @NonNull
  public final RelativeLayout activityErrorActivity;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvWait;

  private OfflineDataLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityErrorActivity, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvWait) {
    this.rootView = rootView;
    this.activityErrorActivity = activityErrorActivity;
    this.progressBar = progressBar;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineDataLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineDataLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. addView below needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.offline_data_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineDataLoadingBinding bind(@NonNull View rootView) {
    // The root cast happens before any lookup, so a root of the wrong type throws
    // ClassCastException even when both children are present.
    RelativeLayout activityErrorActivity = (RelativeLayout) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // progress_Bar is checked before tvWait, so if both are missing the exception names
      // progress_Bar.
      id = R.id.progress_Bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvWait;
      AppCompatTextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      return new OfflineDataLoadingBinding((RelativeLayout) rootView, activityErrorActivity,
          progressBar, tvWait);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
