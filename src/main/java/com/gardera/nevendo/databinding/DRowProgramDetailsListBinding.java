/*
 * Binds the d_row_program_details_list layout: a LinearLayout root holding two image views and
 * five text views, each located by id in bind. Every field is final and set once in the private
 * constructor. Both inflate overloads end in bind, which either supplies all seven views or throws
 * naming the first absent id.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class DRowProgramDetailsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVenue;

  /**
   * Private and reached only from bind, which has already null-checked all seven views.
   */
  private DRowProgramDetailsListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivIcon, @NonNull TextView tvCategory,
      @NonNull TextView tvDescription, @NonNull TextView tvSessionName, @NonNull TextView tvTime,
      @NonNull TextView tvVenue) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivIcon = ivIcon;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvSessionName = tvSessionName;
    this.tvTime = tvTime;
    this.tvVenue = tvVenue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DRowProgramDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no LayoutParams from a parent, so the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DRowProgramDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred until after inflation, so bind runs on the same root whether or not
    // it was added. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.d_row_program_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DRowProgramDetailsListBinding bind(@NonNull View rootView) {
    // Returns the binding, or throws naming the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order. For example, if tvCategory and tvVenue are both absent, only
      // tvCategory is reported, because the block exits at the first failure.
      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSessionName;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, so a wrongly typed root surfaces as ClassCastException
      // only when all seven children exist.
      return new DRowProgramDetailsListBinding((LinearLayout) rootView, ivFavorite, ivIcon,
          tvCategory, tvDescription, tvSessionName, tvTime, tvVenue);
    }
    // Reached only through a break; getResourceName gives the package:type/name form of the stored
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
