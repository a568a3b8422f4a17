/*
 * Binds the item_scoring layout to typed public fields; its root is a ConstraintLayout with a
 * button, an info image, a rating bar and three text views. inflate builds the views and defers to
 * bind, which checks the six children one after another. The constructor runs only after every
 * check passes, so a returned binding never holds a null view.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.button.MaterialButton;

public final class ItemScoringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btZero;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvPoint;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private ItemScoringBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btZero,
      @NonNull AppCompatImageView imgInfo, @NonNull AppCompatRatingBar ratingBar,
      @NonNull AppCompatTextView tvHint, @NonNull AppCompatTextView tvPoint,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btZero = btZero;
    this.imgInfo = imgInfo;
    this.ratingBar = ratingBar;
    this.tvHint = tvHint;
    this.tvPoint = tvPoint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching is decided by the flag below rather than
    // by the inflater.
    View root = inflater.inflate(R.layout.item_scoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoringBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks follow the field order btZero, imgInfo, ratingBar, tvHint, tvPoint, tvTitle. If
      // btZero through tvHint are present and tvPoint is absent, the fifth check breaks out with
      // id equal to R.id.tvPoint, and tvTitle is never looked up.
      id = R.id.btZero;
      MaterialButton btZero = ViewBindings.findChildViewById(rootView, id);
      if (btZero == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      AppCompatImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      AppCompatTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemScoringBinding((ConstraintLayout) rootView, btZero, imgInfo, ratingBar,
          tvHint, tvPoint, tvTitle);
    }
    // The resource name of the first absent view goes into the NullPointerException message. A
    // layout that lacks several children therefore reports only one per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
