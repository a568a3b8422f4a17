/*
 * Binds a layout whose only exposed view is its root. inflate builds the activity_permission_check
 * tree, and bind wraps that root, exposing it both through getRoot and through the
 * activityLocationPermissionCheck field.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardera.nevendo.R;

public final class ActivityPermissionCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind fills it by casting the root, not by searching for an id.
   */
  @NonNull
  public final RelativeLayout activityLocationPermissionCheck;

  private ActivityPermissionCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityLocationPermissionCheck) {
    this.rootView = rootView;
    this.activityLocationPermissionCheck = activityLocationPermissionCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_permission_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionCheckBinding bind(@NonNull View rootView) {
    // This bind has no ids to check, so it fails in only two cases. A null root gives a
    // NullPointerException with the message "rootView", and a root that is not a RelativeLayout
    // fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout activityLocationPermissionCheck = (RelativeLayout) rootView;

    return new ActivityPermissionCheckBinding((RelativeLayout) rootView,
        activityLocationPermissionCheck);
  }
}
