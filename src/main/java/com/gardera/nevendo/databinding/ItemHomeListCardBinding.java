/*
 * Binds the item_home_list_card layout to four public fields plus the root; the root is a
 * RelativeLayout with a card, an image, a text view and an inner LinearLayout. The inflate
 * overloads create the views and pass the root to bind. bind looks up each child in turn and
 * either builds the binding or throws. The fields are final and set once in the constructor.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class ItemHomeListCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView gridImage;

  @NonNull
  public final AppCompatTextView gridText;

  @NonNull
  public final LinearLayout llImage;

  private ItemHomeListCardBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView gridImage, @NonNull AppCompatTextView gridText,
      @NonNull LinearLayout llImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.gridImage = gridImage;
    this.gridText = gridText;
    this.llImage = llImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view. The addView below does the adding when asked, and with no parent the result stays
    // detached.
    View root = inflater.inflate(R.layout.item_home_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view. If cardView and grid_image
      // exist but grid_text does not, id still holds R.id.grid_text when the block is left, and
      // the message names only that one.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.grid_image;
      AppCompatImageView gridImage = ViewBindings.findChildViewById(rootView, id);
      if (gridImage == null) {
        break missingId;
      }

      id = R.id.grid_text;
      AppCompatTextView gridText = ViewBindings.findChildViewById(rootView, id);
      if (gridText == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      return new ItemHomeListCardBinding((RelativeLayout) rootView, cardView, gridImage, gridText,
          llImage);
    }
    // getResourceName turns the int id into its package:type/entry name, so the error shows the id
    // the layout uses rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
