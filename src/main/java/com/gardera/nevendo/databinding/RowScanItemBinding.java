/*
 * Gives typed access to the row_scan_item layout, an image view and a text view held under a
 * LinearLayout root. Both inflate overloads build the tree and end in bind, which finds grid_image
 * and then grid_text and only then creates the binding.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class RowScanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView gridImage;

  @NonNull
  public final AppCompatTextView gridText;

  private RowScanItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView gridImage,
      @NonNull AppCompatTextView gridText) {
    this.rootView = rootView;
    this.gridImage = gridImage;
    this.gridText = gridText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowScanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always created unattached; the optional addView below is the only way it joins
    // parent.
    View root = inflater.inflate(R.layout.row_scan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScanItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // If grid_image is missing, the block exits here, so grid_text is not looked up and the
      // message names grid_image.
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

      // Requires the inflated root itself to be a LinearLayout, since getRoot returns that type.
      return new RowScanItemBinding((LinearLayout) rootView, gridImage, gridText);
    }
    // The name is read from the view's resources, so getResourceName must be able to resolve the
    // id in the app's resource table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
