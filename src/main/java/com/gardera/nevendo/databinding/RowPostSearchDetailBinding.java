/*
 * Binds the row_post_search_detail layout, which has no child views with ids, so the binding holds
 * only its LinearLayout root. inflate passes the new tree to bind, which checks for null and
 * casts.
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

public final class RowPostSearchDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowPostSearchDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPostSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPostSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_post_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPostSearchDetailBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check gives a NullPointerException naming
    // rootView rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new RowPostSearchDetailBinding((LinearLayout) rootView);
  }
}
