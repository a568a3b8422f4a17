/*
 * Binds the activity_award_details layout's three CardViews, two image views, three text views and
 * a toolbar to typed final fields. inflate inflates the layout and hands its root to bind. bind
 * searches for nine children by id in a fixed order and wraps the toolbar view in an
 * AppBarBinding. The instance exists only if all nine views are found, and otherwise bind throws,
 * naming the first missing view.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class ActivityAwardDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CardView, as are cardDesc and layout1; bind fails with ClassCastException if the view
   * under R.id.ImageName is of another class.
   */
  @NonNull
  public final CardView ImageName;

  @NonNull
  public final CardView cardDesc;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final CardView layout1;

  @NonNull
  public final AppBarBinding toolbar1;

  /**
   * Plain TextView, like tvDescription and tvView, unlike the AppCompatTextView fields in other
   * bindings here.
   */
  @NonNull
  public final TextView tvComapnyname;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvView;

  /**
   * Private, so every instance comes from bind after all nine views were found.
   */
  private ActivityAwardDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView ImageName, @NonNull CardView cardDesc, @NonNull AppCompatImageView imgBanner,
      @NonNull AppCompatImageView ivAd, @NonNull CardView layout1,
      @NonNull AppBarBinding toolbar1, @NonNull TextView tvComapnyname,
      @NonNull TextView tvDescription, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.ImageName = ImageName;
    this.cardDesc = cardDesc;
    this.imgBanner = imgBanner;
    this.ivAd = ivAd;
    this.layout1 = layout1;
    this.toolbar1 = toolbar1;
    this.tvComapnyname = tvComapnyname;
    this.tvDescription = tvDescription;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAwardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout root; the parent only supplies
    // layout parameters, and a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_award_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwardDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the throw below with id still set to the missing view's id; only a
    // full pass reaches the return.
    missingId: {
      id = R.id.ImageName;
      CardView ImageName = ViewBindings.findChildViewById(rootView, id);
      if (ImageName == null) {
        break missingId;
      }

      id = R.id.card_desc;
      CardView cardDesc = ViewBindings.findChildViewById(rootView, id);
      if (cardDesc == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.ivAd;
      AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.layout1;
      CardView layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      // Built after the null check, so AppBarBinding.bind never receives null; the field then
      // holds this wrapper, not the raw view.
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      id = R.id.tvComapnyname;
      TextView tvComapnyname = ViewBindings.findChildViewById(rootView, id);
      if (tvComapnyname == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, so bind must be called on this layout's root
      // view.
      return new ActivityAwardDetailsBinding((RelativeLayout) rootView, ImageName, cardDesc,
          imgBanner, ivAd, layout1, binding_toolbar1, tvComapnyname, tvDescription, tvView);
    }
    // The message names only the first missing view in lookup order: if imgBanner and tvView are
    // both absent, imgBanner is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
