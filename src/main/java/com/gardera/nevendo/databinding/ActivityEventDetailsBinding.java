/*
 * Binds the activity_event_details layout, exposing a NestedScrollView named Scorll, a
 * MaterialCardView, an AppCompatImageView, a ZoomImageView, a LinearLayout of dates, three text
 * views, and the included app bar as toolbar1. Either inflate overload builds the tree and passes
 * its root to bind. bind resolves the nine children in a fixed order and returns a binding only
 * when all of them exist. Otherwise it throws a NullPointerException naming the first missing ID.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.ZoomImageView;
import com.google.android.material.card.MaterialCardView;

public final class ActivityEventDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView Scorll;

  @NonNull
  public final MaterialCardView cardMap;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final LinearLayout lldates;

  @NonNull
  public final AppBarBinding toolbar1;

  @NonNull
  public final AppCompatTextView tvCore;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ZoomImageView zoomimageview;

  private ActivityEventDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView Scorll, @NonNull MaterialCardView cardMap,
      @NonNull AppCompatImageView ivAd, @NonNull LinearLayout lldates,
      @NonNull AppBarBinding toolbar1, @NonNull AppCompatTextView tvCore,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle,
      @NonNull ZoomImageView zoomimageview) {
    this.rootView = rootView;
    this.Scorll = Scorll;
    this.cardMap = cardMap;
    this.ivAd = ivAd;
    this.lldates = lldates;
    this.toolbar1 = toolbar1;
    this.tvCore = tvCore;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.zoomimageview = zoomimageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still takes layout params from parent, but it returns the layout
    // root that bind expects instead of the parent.
    View root = inflater.inflate(R.layout.activity_event_details, parent, false);
    // addView is called on parent directly, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so a break here always leaves it set to the view that
    // failed; lookups after the failing one are never made.
    missingId: {
      id = R.id.Scorll;
      NestedScrollView Scorll = ViewBindings.findChildViewById(rootView, id);
      if (Scorll == null) {
        break missingId;
      }

      id = R.id.cardMap;
      MaterialCardView cardMap = ViewBindings.findChildViewById(rootView, id);
      if (cardMap == null) {
        break missingId;
      }

      id = R.id.ivAd;
      AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.lldates;
      LinearLayout lldates = ViewBindings.findChildViewById(rootView, id);
      if (lldates == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      // toolbar1 is fetched as a plain View because it is an included layout; the field stores the
      // AppBarBinding built from it, not the view itself.
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      id = R.id.tvCore;
      AppCompatTextView tvCore = ViewBindings.findChildViewById(rootView, id);
      if (tvCore == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.zoomimageview;
      ZoomImageView zoomimageview = ViewBindings.findChildViewById(rootView, id);
      if (zoomimageview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast with ClassCastException.
      return new ActivityEventDetailsBinding((RelativeLayout) rootView, Scorll, cardMap, ivAd,
          lldates, binding_toolbar1, tvCore, tvDesc, tvTitle, zoomimageview);
    }
    // For example, if lldates is absent, the first three lookups succeed, id equals R.id.lldates
    // at the break, and the message reports that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
