/*
 * Binds the layout_new_appointment tree to its LinearLayout root and two required child
 * LinearLayouts, lla and llb. inflate creates the views and delegates to bind. bind looks up lla,
 * then llb, and throws with the missing id's resource name if either is absent.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class LayoutNewAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lla;

  @NonNull
  public final LinearLayout llb;

  private LayoutNewAppointmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lla,
      @NonNull LinearLayout llb) {
    this.rootView = rootView;
    this.lla = lla;
    this.llb = llb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewAppointmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // lla is checked before llb, so when both are missing the message names lla and llb is never
    // looked up.
    missingId: {
      id = R.id.lla;
      LinearLayout lla = ViewBindings.findChildViewById(rootView, id);
      if (lla == null) {
        break missingId;
      }

      id = R.id.llb;
      LinearLayout llb = ViewBindings.findChildViewById(rootView, id);
      if (llb == null) {
        break missingId;
      }

      return new LayoutNewAppointmentBinding((LinearLayout) rootView, lla, llb);
    }
    // id holds whichever lookup failed. getResourceName converts it to a readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
