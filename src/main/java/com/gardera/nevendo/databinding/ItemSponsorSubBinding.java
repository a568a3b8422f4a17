/*
 * Binds the item_sponsor_sub layout to typed fields; its root is a LinearLayout with an image view
 * and a plain View. inflate creates the views and hands the root to bind, which builds the binding
 * only after both children are found.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class ItemSponsorSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Typed as plain View, so the layout may give this id any view class without the lookup in bind
   * failing on type.
   */
  @NonNull
  public final View seper;

  private ItemSponsorSubBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull View seper) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.seper = seper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSponsorSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSponsorSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the root's layout params; the view joins it only through the
    // addView below.
    View root = inflater.inflate(R.layout.item_sponsor_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSponsorSubBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only when imageView was found. A null here leaves id at R.id.seper, which the
      // error message then names.
      id = R.id.seper;
      View seper = ViewBindings.findChildViewById(rootView, id);
      if (seper == null) {
        break missingId;
      }

      return new ItemSponsorSubBinding((LinearLayout) rootView, imageView, seper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
