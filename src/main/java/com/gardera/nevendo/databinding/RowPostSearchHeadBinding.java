/*
 * Binds the row_post_search_head layout, whose root is itself a single AppCompatTextView. bind
 * does no child lookup: it exposes that root both through getRoot and as tvTitle.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.gardera.nevendo.R;

public final class RowPostSearchHeadBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Refers to the same object as rootView, so changing tvTitle changes the root view.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  private RowPostSearchHeadBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPostSearchHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPostSearchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_post_search_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPostSearchHeadBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so this explicit check throws a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not an AppCompatTextView.
    AppCompatTextView tvTitle = (AppCompatTextView) rootView;

    return new RowPostSearchHeadBinding((AppCompatTextView) rootView, tvTitle);
  }
}
