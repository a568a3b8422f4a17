/*
 * Binds the activity_exhibitors_details layout, whose only bound view is its ConstraintLayout
 * root. Because there are no child lookups, bind cannot fail on a missing ID; it fails only on a
 * null or wrongly typed root.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardera.nevendo.R;

public final class ActivityExhibitorsDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the one cast view for both arguments.
   */
  @NonNull
  public final ConstraintLayout activityExhibitorsDetails;

  private ActivityExhibitorsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityExhibitorsDetails) {
    this.rootView = rootView;
    this.activityExhibitorsDetails = activityExhibitorsDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitorsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the root element are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitorsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exhibitors_details, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitorsDetailsBinding bind(@NonNull View rootView) {
    // Despite the NonNull annotation, a null argument is caught here and reported with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException on this cast.
    ConstraintLayout activityExhibitorsDetails = (ConstraintLayout) rootView;

    return new ActivityExhibitorsDetailsBinding((ConstraintLayout) rootView,
        activityExhibitorsDetails);
  }
}
