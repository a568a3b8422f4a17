/*
 * Wraps an inflated row_rating layout whose LinearLayout root holds a single looked-up child, the
 * AppCompatRatingBar rBar. ratingll is not looked up: it is the root itself, so getRoot and
 * ratingll refer to the same object.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class RowRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRatingBar rBar;

  @NonNull
  public final LinearLayout ratingll;

  private RowRatingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatRatingBar rBar,
      @NonNull LinearLayout ratingll) {
    this.rootView = rootView;
    this.rBar = rBar;
    this.ratingll = ratingll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rBar;
      AppCompatRatingBar rBar = ViewBindings.findChildViewById(rootView, id);
      if (rBar == null) {
        break missingId;
      }

      // The root doubles as ratingll, so this view cannot be missing. Only rBar can break out of
      // the block, which makes R.id.rBar the only id the exception can name.
      LinearLayout ratingll = (LinearLayout) rootView;

      return new RowRatingBinding((LinearLayout) rootView, rBar, ratingll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception fires before any instance exists, so rBar is never null on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
