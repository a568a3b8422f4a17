/*
 * Wraps one inflated row_event_switching layout: a LinearLayout root with an image view and a text
 * view found inside it. Both inflate overloads end in bind, and bind can also be called on a view
 * inflated elsewhere. bind resolves every child before building the instance, so the public fields
 * are never null once a binding exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class RowEventSwitchingBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final AppCompatImageView ivEvents;

  @NonNull public final AppCompatTextView tvName;

  private RowEventSwitchingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivEvents, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivEvents = ivEvents;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEventSwitchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEventSwitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout parameters. Attaching
    // is the separate addView call below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_event_switching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEventSwitchingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so a break leaves it naming the first missing view.
    // For example, if ivEvents is found but tvName is not, the exception text carries the resource
    // name of R.id.tvName.
    missingId: {
      id = R.id.ivEvents;
      AppCompatImageView ivEvents = ViewBindings.findChildViewById(rootView, id);
      if (ivEvents == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RowEventSwitchingBinding((LinearLayout) rootView, ivEvents, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
