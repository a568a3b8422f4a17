/*
 * Inflates or wraps the photo screen's layout and returns typed references to its views, so
 * callers need no manual id lookups. Both inflate overloads lead to bind. bind looks up each
 * required view under the root in field order. It then either builds the immutable holder or
 * throws, naming the first id it could not find.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of a nested layout rather than a raw view. It is built from the view found
   * under the appBar id.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final AppCompatImageView photo;

  private ActivityPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull AppCompatImageView photo) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      View appBar = ViewBindings.findChildViewById(rootView, R.id.appBar);
      if (appBar == null) {
        id = R.id.appBar;
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      AppCompatImageView photo = ViewBindings.findChildViewById(rootView, R.id.photo);
      if (photo == null) {
        id = R.id.photo;
        break missingId;
      }

      return new ActivityPhotoBinding((ConstraintLayout) rootView, binding_appBar, photo);
    }
    // Gives text in package:type/entry form, so a missing photo yields a message ending in
    // id/photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
