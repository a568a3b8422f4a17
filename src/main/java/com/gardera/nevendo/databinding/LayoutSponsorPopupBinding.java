/*
 * Binds the layout_sponsor_popup tree to its LinearLayout root, one image view and two text views,
 * all required. inflate builds the views and hands them to bind. bind looks each one up by id in
 * turn and returns the binding, or throws with the resource name of the first one absent.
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

public final class LayoutSponsorPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView sponsorIcon;

  @NonNull
  public final AppCompatTextView sponsorName;

  @NonNull
  public final AppCompatTextView tvCatName;

  private LayoutSponsorPopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView sponsorIcon, @NonNull AppCompatTextView sponsorName,
      @NonNull AppCompatTextView tvCatName) {
    this.rootView = rootView;
    this.sponsorIcon = sponsorIcon;
    this.sponsorName = sponsorName;
    this.tvCatName = tvCatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSponsorPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSponsorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attachment is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sponsor_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSponsorPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is sponsorIcon, sponsorName, tv_cat_name. For example, if only tv_cat_name is
    // missing, the first two lookups succeed and id is R.id.tv_cat_name at the break.
    missingId: {
      id = R.id.sponsorIcon;
      AppCompatImageView sponsorIcon = ViewBindings.findChildViewById(rootView, id);
      if (sponsorIcon == null) {
        break missingId;
      }

      id = R.id.sponsorName;
      AppCompatTextView sponsorName = ViewBindings.findChildViewById(rootView, id);
      if (sponsorName == null) {
        break missingId;
      }

      // The field is named tvCatName but the lookup depends only on the id tv_cat_name, so
      // renaming the id in the layout means changing this reference.
      id = R.id.tv_cat_name;
      AppCompatTextView tvCatName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatName == null) {
        break missingId;
      }

      return new LayoutSponsorPopupBinding((LinearLayout) rootView, sponsorIcon, sponsorName,
          tvCatName);
    }
    // getResourceName gives the "package:type/entry" form of the failing id, so the message shows
    // a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
