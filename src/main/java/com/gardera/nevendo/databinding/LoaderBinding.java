/*
 * Binds the loader layout, whose ConstraintLayout root is also exposed as loader1. There are no
 * child lookups: inflate creates the view and bind only checks and casts it.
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

public final class LoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a child view.
   */
  @NonNull
  public final ConstraintLayout loader1;

  private LoaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout loader1) {
    this.rootView = rootView;
    this.loader1 = loader1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true, it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderBinding bind(@NonNull View rootView) {
    // With no lookups that could fail on null, bind rejects a null root explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both constructor arguments are this same cast view. A root that is not a ConstraintLayout
    // throws ClassCastException.
    ConstraintLayout loader1 = (ConstraintLayout) rootView;
    return new LoaderBinding((ConstraintLayout) rootView, loader1);
  }
}
