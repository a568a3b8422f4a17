/*
 * Wraps the row_loading layout, whose only bound view is its LinearLayout root; it has no child
 * fields. The inflate overloads inflate the layout and pass the root to bind. bind only checks for
 * null and casts the root.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardera.nevendo.R;

public final class RowLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root is inflated without layout params taken from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups to dereference rootView, this check is what rejects a null view;
    // casting null succeeds in Java, so without it a null root would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new RowLoadingBinding((LinearLayout) rootView);
  }
}
