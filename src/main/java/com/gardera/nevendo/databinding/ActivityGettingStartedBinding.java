/*
 * Gives typed access to the single required view of R.layout.activity_getting_started, an
 * EventButton named btStart. inflate creates the tree and passes it to bind, which either returns
 * the binding or throws a NullPointerException naming the missing id.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventButton;

public final class ActivityGettingStartedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EventButton btStart;

  private ActivityGettingStartedBinding(@NonNull ConstraintLayout rootView,
      @NonNull EventButton btStart) {
    this.rootView = rootView;
    this.btStart = btStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGettingStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGettingStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_getting_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGettingStartedBinding bind(@NonNull View rootView) {
    // With only one view to find, the missing case throws directly instead of going through a
    // labeled block.
    int id = R.id.btStart;
    EventButton btStart = ViewBindings.findChildViewById(rootView, id);
    if (btStart == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting rootView throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ActivityGettingStartedBinding((ConstraintLayout) rootView, btStart);
  }
}
