/*
 * Wraps an inflated row_radio_group layout in an object holding its ConstraintLayout root and
 * eight children, including a RadioButton, an AppCompatRatingBar and a nested LinearLayout. The
 * two inflate overloads build the view tree and hand the root to bind. bind resolves each child by
 * id in a fixed order and creates the instance only if none is missing. Otherwise it throws,
 * naming the earliest missing id.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class RowRadioGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView tvCompanyName;

  @NonNull
  public final AppCompatTextView tvDesignation;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRating;

  private RowRadioGroupBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
      @NonNull LinearLayout llRating, @NonNull RadioButton radioBtn,
      @NonNull AppCompatRatingBar ratingBar, @NonNull AppCompatTextView tvCompanyName,
      @NonNull AppCompatTextView tvDesignation, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRating) {
    this.rootView = rootView;
    this.image = image;
    this.llRating = llRating;
    this.radioBtn = radioBtn;
    this.ratingBar = ratingBar;
    this.tvCompanyName = tvCompanyName;
    this.tvDesignation = tvDesignation;
    this.tvName = tvName;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the root stored at construction. The children are reached through the public
    // fields rather than found again.
    return rootView;
  }

  @NonNull
  public static RowRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, leaving the root without container layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. The row root is returned, and attaching, if
    // requested, is done by addView with the same parent.
    View root = inflater.inflate(R.layout.row_radio_group, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRadioGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so after a break id identifies the failed lookup. For
    // example, if image and llRating are found but radioBtn is not, id is R.id.radioBtn and
    // tvRating is never searched.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llRating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.radioBtn;
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      AppCompatTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvDesignation;
      AppCompatTextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. A root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new RowRadioGroupBinding((ConstraintLayout) rootView, image, llRating, radioBtn,
          ratingBar, tvCompanyName, tvDesignation, tvName, tvRating);
    }
    // getResourceName maps the id at the break to its resource name, so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
