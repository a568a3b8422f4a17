/*
 * Holds typed references to the views of the activity_app_developer layout, so callers reach them
 * through fields instead of searching by id. inflate builds the view tree from the layout and
 * passes its root to bind. bind looks up each required child by id in a fixed order and wraps the
 * toolbar view in an AppBarBinding. Only then does it call the private constructor, and a missing
 * child aborts the whole bind with an exception that names it. All references sit in final fields,
 * so an instance always reflects the tree it was bound to and never searches it again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventButton;

public final class ActivityAppDeveloperBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as RelativeLayout because bind casts the given root to that
   * type; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EventButton btAppReview;

  @NonNull
  public final EventButton btGoogleReview;

  @NonNull
  public final AppCompatImageView imgCall;

  @NonNull
  public final AppCompatImageView imgEmail;

  @NonNull
  public final AppCompatImageView imgFb;

  @NonNull
  public final AppCompatImageView imgInstagram;

  @NonNull
  public final AppCompatImageView imgLinkedin;

  @NonNull
  public final AppCompatImageView imgTwitter;

  @NonNull
  public final AppCompatImageView imgWeb;

  @NonNull
  public final LinearLayout llPdt;

  /**
   * This is the nested toolbar layout's binding, not the raw view; bind builds it with
   * AppBarBinding.bind from the child found under R.id.toolbar.
   */
  @NonNull
  public final AppBarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvWebsite;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed a
   * null check by then.
   */
  private ActivityAppDeveloperBinding(@NonNull RelativeLayout rootView,
      @NonNull EventButton btAppReview, @NonNull EventButton btGoogleReview,
      @NonNull AppCompatImageView imgCall, @NonNull AppCompatImageView imgEmail,
      @NonNull AppCompatImageView imgFb, @NonNull AppCompatImageView imgInstagram,
      @NonNull AppCompatImageView imgLinkedin, @NonNull AppCompatImageView imgTwitter,
      @NonNull AppCompatImageView imgWeb, @NonNull LinearLayout llPdt, @NonNull AppBarBinding toolbar,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvWebsite) {
    this.rootView = rootView;
    this.btAppReview = btAppReview;
    this.btGoogleReview = btGoogleReview;
    this.imgCall = imgCall;
    this.imgEmail = imgEmail;
    this.imgFb = imgFb;
    this.imgInstagram = imgInstagram;
    this.imgLinkedin = imgLinkedin;
    this.imgTwitter = imgTwitter;
    this.imgWeb = imgWeb;
    this.llPdt = llPdt;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvWebsite = tvWebsite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // inflated root itself reaches bind; attaching is then done by addView. A non-null parent is
    // required whenever attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_app_developer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppDeveloperBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every null lookup breaks out of this labelled block to the throw below, with id still
    // holding the id that failed. The return inside the block runs only when all fourteen lookups
    // succeed.
    missingId: {
      id = R.id.bt_app_review;
      EventButton btAppReview = ViewBindings.findChildViewById(rootView, id);
      if (btAppReview == null) {
        break missingId;
      }

      id = R.id.bt_google_review;
      EventButton btGoogleReview = ViewBindings.findChildViewById(rootView, id);
      if (btGoogleReview == null) {
        break missingId;
      }

      id = R.id.imgCall;
      AppCompatImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgEmail;
      AppCompatImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.img_fb;
      AppCompatImageView imgFb = ViewBindings.findChildViewById(rootView, id);
      if (imgFb == null) {
        break missingId;
      }

      id = R.id.img_instagram;
      AppCompatImageView imgInstagram = ViewBindings.findChildViewById(rootView, id);
      if (imgInstagram == null) {
        break missingId;
      }

      id = R.id.img_linkedin;
      AppCompatImageView imgLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkedin == null) {
        break missingId;
      }

      id = R.id.img_twitter;
      AppCompatImageView imgTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.imgWeb;
      AppCompatImageView imgWeb = ViewBindings.findChildViewById(rootView, id);
      if (imgWeb == null) {
        break missingId;
      }

      id = R.id.ll_pdt;
      LinearLayout llPdt = ViewBindings.findChildViewById(rootView, id);
      if (llPdt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built only after its null check, so AppBarBinding.bind is never
      // handed null.
      AppBarBinding binding_toolbar = AppBarBinding.bind(toolbar);

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      AppCompatTextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      // The cast assumes the given root is a RelativeLayout, so bind must receive this layout's
      // root; any other root type fails here with ClassCastException after all lookups succeeded.
      return new ActivityAppDeveloperBinding((RelativeLayout) rootView, btAppReview, btGoogleReview,
          imgCall, imgEmail, imgFb, imgInstagram, imgLinkedin, imgTwitter, imgWeb, llPdt,
          binding_toolbar, tvEmail, tvPhone, tvWebsite);
    }
    // Reached only through a break. getResourceName turns the failed id into its
    // package:type/entry name, so if only tvWebsite is missing the message ends with id/tvWebsite.
    // Lookups run in the written order, so just the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
