/*
 * Binds the comm_app_bar layout, whose root view is itself an EventToolBar. No child views are
 * searched, so bind only checks and casts the root.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventToolBar;

public final class CommAppBarBinding implements ViewBinding {
  @NonNull
  private final EventToolBar rootView;

  @NonNull
  public final EventToolBar toolbar1;

  private CommAppBarBinding(@NonNull EventToolBar rootView, @NonNull EventToolBar toolbar1) {
    this.rootView = rootView;
    this.toolbar1 = toolbar1;
  }

  @Override
  @NonNull
  public EventToolBar getRoot() {
    return rootView;
  }

  @NonNull
  public static CommAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommAppBarBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, since casting null succeeds in Java and would otherwise
    // store null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The toolbar and the root are the same object, and the cast throws ClassCastException if the
    // root is not an EventToolBar.
    EventToolBar toolbar1 = (EventToolBar) rootView;

    return new CommAppBarBinding((EventToolBar) rootView, toolbar1);
  }
}
