/*
 * Binds the bottom-sheet layout for a new post: a RelativeLayout root holding a CardView and four
 * option rows. bind is reached both through inflate and from CommunityActivityPostNewBinding.bind,
 * which passes the view it found under bottom_sheet_ll. Unlike the other bindings here, the root
 * is also exposed publicly as bottomSheet.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class CommunityBottomSheetPostNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final CardView bottomSheetLl;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llGallery;

  @NonNull
  public final LinearLayout llVideo;

  private CommunityBottomSheetPostNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull CardView bottomSheetLl,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llFile, @NonNull LinearLayout llGallery,
      @NonNull LinearLayout llVideo) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetLl = bottomSheetLl;
    this.llCamera = llCamera;
    this.llFile = llFile;
    this.llGallery = llGallery;
    this.llVideo = llVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityBottomSheetPostNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityBottomSheetPostNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches below only on request; a null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.community_bottom_sheet_post_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityBottomSheetPostNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when every child is present.
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

      id = R.id.bottom_sheet_ll;
      // Searches only below the root, so this CardView is a descendant that carries the same id
      // the outer screen used to find the root.
      CardView bottomSheetLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLl == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayout llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.ll_gallery;
      LinearLayout llGallery = ViewBindings.findChildViewById(rootView, id);
      if (llGallery == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      return new CommunityBottomSheetPostNewBinding((RelativeLayout) rootView, bottomSheet,
          bottomSheetLl, llCamera, llFile, llGallery, llVideo);
    }
    // Example: with ll_camera found and ll_file absent, the message names ll_file and the gallery
    // and video rows are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
