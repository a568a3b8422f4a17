/*
 * Binds the activity_error_activity layout, exposing its RelativeLayout root and the two buttons
 * btAgain and btExit. inflate builds the view tree and bind looks up both buttons. If either is
 * missing, bind throws a NullPointerException that names the first absent ID.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class ActivityErrorActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityErrorActivity;

  @NonNull
  public final AppCompatButton btAgain;

  @NonNull
  public final AppCompatButton btExit;

  private ActivityErrorActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityErrorActivity, @NonNull AppCompatButton btAgain,
      @NonNull AppCompatButton btExit) {
    this.rootView = rootView;
    this.activityErrorActivity = activityErrorActivity;
    this.btAgain = btAgain;
    this.btExit = btExit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root rather than parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_error_activity, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is exposed as activityErrorActivity by casting rather than by a search, so this
      // field and rootView always refer to the same object; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout activityErrorActivity = (RelativeLayout) rootView;

      id = R.id.btAgain;
      AppCompatButton btAgain = ViewBindings.findChildViewById(rootView, id);
      if (btAgain == null) {
        break missingId;
      }

      // If btAgain is found but btExit is not, id is R.id.btExit at the break, so the error
      // message names btExit.
      id = R.id.btExit;
      AppCompatButton btExit = ViewBindings.findChildViewById(rootView, id);
      if (btExit == null) {
        break missingId;
      }

      return new ActivityErrorActivityBinding((RelativeLayout) rootView,
          activityErrorActivity, btAgain, btExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
