/*
 * Binds the photo-capture layout: a LinearLayout root with camera and gallery images, the rows
 * around them and an upload container. Both inflate overloads end in bind, which needs all five
 * ids under the root, checks them in field order and otherwise throws naming the first one
 * missing.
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

public final class CommunityLayoutCapturePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgCamera;

  @NonNull
  public final AppCompatImageView imgGallery;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llGallery;

  @NonNull
  public final LinearLayout llPicUpload;

  private CommunityLayoutCapturePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgCamera, @NonNull AppCompatImageView imgGallery,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llGallery,
      @NonNull LinearLayout llPicUpload) {
    this.rootView = rootView;
    this.imgCamera = imgCamera;
    this.imgGallery = imgGallery;
    this.llCamera = llCamera;
    this.llGallery = llGallery;
    this.llPicUpload = llPicUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLayoutCapturePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLayoutCapturePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is the inflated view; a non-null parent still lends
    // its layout params.
    View root = inflater.inflate(R.layout.community_layout_capture_photo, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLayoutCapturePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still holding the failing id, which becomes the error
    // message below.
    missingId: {
      id = R.id.img_camera;
      // The found view is cast to AppCompatImageView on assignment, so another view class under
      // this id throws ClassCastException.
      AppCompatImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.img_gallery;
      AppCompatImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_gallery;
      LinearLayout llGallery = ViewBindings.findChildViewById(rootView, id);
      if (llGallery == null) {
        break missingId;
      }

      id = R.id.ll_pic_upload;
      LinearLayout llPicUpload = ViewBindings.findChildViewById(rootView, id);
      if (llPicUpload == null) {
        break missingId;
      }

      // This root is cast to LinearLayout, unlike the RelativeLayout roots of the screen bindings,
      // and the cast runs only after all five lookups pass.
      return new CommunityLayoutCapturePhotoBinding((LinearLayout) rootView, imgCamera, imgGallery,
          llCamera, llGallery, llPicUpload);
    }
    // Example: if only ll_pic_upload is absent, the four earlier lookups succeed and the message
    // names ll_pic_upload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
