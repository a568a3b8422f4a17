/*
 * Ties the views of the activity_abstract_view layout to typed fields: text views for a heading,
 * authors, co-author details, organisation, theme, objective, methodology and a code; the row
 * containers around them; three image views; and two included layouts, a loader and an app bar.
 * inflate builds the tree from that layout and hands it to bind. bind may also be called directly
 * on an existing tree. bind looks up 25 child views in a fixed order and stops at the first
 * missing one, throwing an exception that names it. Only when every lookup succeeds does it build
 * the object, whose final fields all keep pointing at that one tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.CircleImageView;
import com.gardera.nevendo.lib.ZoomImageView;

public final class ActivityAbstractViewBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts its argument to ConstraintLayout, so
   * any other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView abstractCode;

  @NonNull
  public final LinearLayout authorll;

  @NonNull
  public final LinearLayout clickll;

  @NonNull
  public final LinearLayout coAuthorll;

  @NonNull
  public final LinearLayout corresEmailll;

  @NonNull
  public final LinearLayout headingll;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CircleImageView imgImage;

  @NonNull
  public final LinearLayout llimg;

  /**
   * Binding for the included loader layout, built from the view with id loader rather than holding
   * that view.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final LinearLayout methodologyll;

  @NonNull
  public final LinearLayout objectivell;

  @NonNull
  public final LinearLayout rcll;

  @NonNull
  public final LinearLayout themell;

  /**
   * Binding for the included app bar layout, built from the view with id toolbar1.
   */
  @NonNull
  public final AppBarBinding toolbar1;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvCoaff;

  @NonNull
  public final AppCompatTextView tvCoemail;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvMethodology;

  @NonNull
  public final AppCompatTextView tvObj;

  @NonNull
  public final AppCompatTextView tvOrganisation;

  @NonNull
  public final AppCompatTextView tvRescon;

  @NonNull
  public final AppCompatTextView tvTheme;

  @NonNull
  public final ZoomImageView zoomimageview;

  /**
   * Many parameters share a type, 11 of them AppCompatTextView and 9 LinearLayout. Swapping two
   * arguments of the same type still compiles but silently binds the wrong views, so the call in
   * bind must keep this order.
   */
  private ActivityAbstractViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView abstractCode, @NonNull LinearLayout authorll,
      @NonNull LinearLayout clickll, @NonNull LinearLayout coAuthorll,
      @NonNull LinearLayout corresEmailll, @NonNull LinearLayout headingll,
      @NonNull AppCompatImageView imageView, @NonNull CircleImageView imgImage,
      @NonNull LinearLayout llimg, @NonNull LoaderBinding loader,
      @NonNull LinearLayout methodologyll, @NonNull LinearLayout objectivell,
      @NonNull LinearLayout rcll, @NonNull LinearLayout themell, @NonNull AppBarBinding toolbar1,
      @NonNull AppCompatTextView tvAuthor, @NonNull AppCompatTextView tvCoaff,
      @NonNull AppCompatTextView tvCoemail, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvMethodology, @NonNull AppCompatTextView tvObj,
      @NonNull AppCompatTextView tvOrganisation, @NonNull AppCompatTextView tvRescon,
      @NonNull AppCompatTextView tvTheme, @NonNull ZoomImageView zoomimageview) {
    this.rootView = rootView;
    this.abstractCode = abstractCode;
    this.authorll = authorll;
    this.clickll = clickll;
    this.coAuthorll = coAuthorll;
    this.corresEmailll = corresEmailll;
    this.headingll = headingll;
    this.imageView = imageView;
    this.imgImage = imgImage;
    this.llimg = llimg;
    this.loader = loader;
    this.methodologyll = methodologyll;
    this.objectivell = objectivell;
    this.rcll = rcll;
    this.themell = themell;
    this.toolbar1 = toolbar1;
    this.tvAuthor = tvAuthor;
    this.tvCoaff = tvCoaff;
    this.tvCoemail = tvCoemail;
    this.tvHeading = tvHeading;
    this.tvMethodology = tvMethodology;
    this.tvObj = tvObj;
    this.tvOrganisation = tvOrganisation;
    this.tvRescon = tvRescon;
    this.tvTheme = tvTheme;
    this.zoomimageview = zoomimageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbstractViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbstractViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the inflated root and not the parent;
    // attaching is done by hand below. parent, when given, still shapes the root's layout params.
    // A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_abstract_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbstractViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order written, so when several views are missing the exception names only
    // the first. A break skips the return and reaches the throw with id set to the lookup that
    // failed.
    missingId: {
      id = R.id.abstractCode;
      AppCompatTextView abstractCode = ViewBindings.findChildViewById(rootView, id);
      if (abstractCode == null) {
        break missingId;
      }

      id = R.id.authorll;
      LinearLayout authorll = ViewBindings.findChildViewById(rootView, id);
      if (authorll == null) {
        break missingId;
      }

      id = R.id.clickll;
      LinearLayout clickll = ViewBindings.findChildViewById(rootView, id);
      if (clickll == null) {
        break missingId;
      }

      id = R.id.coAuthorll;
      LinearLayout coAuthorll = ViewBindings.findChildViewById(rootView, id);
      if (coAuthorll == null) {
        break missingId;
      }

      id = R.id.corresEmailll;
      LinearLayout corresEmailll = ViewBindings.findChildViewById(rootView, id);
      if (corresEmailll == null) {
        break missingId;
      }

      id = R.id.headingll;
      LinearLayout headingll = ViewBindings.findChildViewById(rootView, id);
      if (headingll == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_image;
      CircleImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.llimg;
      LinearLayout llimg = ViewBindings.findChildViewById(rootView, id);
      if (llimg == null) {
        break missingId;
      }

      id = R.id.loader;
      // Taken as a plain View because it is the root of an included layout. The null check runs
      // before LoaderBinding.bind, so a missing include is reported under the id loader.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.methodologyll;
      LinearLayout methodologyll = ViewBindings.findChildViewById(rootView, id);
      if (methodologyll == null) {
        break missingId;
      }

      id = R.id.objectivell;
      LinearLayout objectivell = ViewBindings.findChildViewById(rootView, id);
      if (objectivell == null) {
        break missingId;
      }

      id = R.id.rcll;
      LinearLayout rcll = ViewBindings.findChildViewById(rootView, id);
      if (rcll == null) {
        break missingId;
      }

      id = R.id.themell;
      LinearLayout themell = ViewBindings.findChildViewById(rootView, id);
      if (themell == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      // Same pattern as loader: the include's root is found first, and only then wrapped by
      // AppBarBinding.bind.
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      id = R.id.tvAuthor;
      AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_coaff;
      AppCompatTextView tvCoaff = ViewBindings.findChildViewById(rootView, id);
      if (tvCoaff == null) {
        break missingId;
      }

      id = R.id.tv_coemail;
      AppCompatTextView tvCoemail = ViewBindings.findChildViewById(rootView, id);
      if (tvCoemail == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_methodology;
      AppCompatTextView tvMethodology = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodology == null) {
        break missingId;
      }

      id = R.id.tv_obj;
      AppCompatTextView tvObj = ViewBindings.findChildViewById(rootView, id);
      if (tvObj == null) {
        break missingId;
      }

      id = R.id.tvOrganisation;
      AppCompatTextView tvOrganisation = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganisation == null) {
        break missingId;
      }

      id = R.id.tv_rescon;
      AppCompatTextView tvRescon = ViewBindings.findChildViewById(rootView, id);
      if (tvRescon == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      AppCompatTextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 25 ids were found.
      id = R.id.zoomimageview;
      ZoomImageView zoomimageview = ViewBindings.findChildViewById(rootView, id);
      if (zoomimageview == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, which matters because many
      // neighbouring arguments share a type.
      return new ActivityAbstractViewBinding((ConstraintLayout) rootView, abstractCode, authorll,
          clickll, coAuthorll, corresEmailll, headingll, imageView, imgImage, llimg, binding_loader,
          methodologyll, objectivell, rcll, themell, binding_toolbar1, tvAuthor, tvCoaff,
          tvCoemail, tvHeading, tvMethodology, tvObj, tvOrganisation, tvRescon, tvTheme,
          zoomimageview);
    }
    // For example, if tv_theme is absent, id equals R.id.tv_theme and getResourceName gives a name
    // of the form package:id/tv_theme for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
