/*
 * Binds the row_post_attachments_preview layout: a RelativeLayout root holding image views delete,
 * img and imgPlay, an edit text edtComment and a CustomVideoView. Both inflate overloads end in
 * bind, the only caller of the private constructor, which looks up all five children by id and
 * fails on the first missing one, so every returned binding has all five views.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.community.lib.CustomVideoView;

public final class RowPostAttachmentsPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatEditText edtComment;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final CustomVideoView videoView;

  private RowPostAttachmentsPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView delete, @NonNull AppCompatEditText edtComment,
      @NonNull AppCompatImageView img, @NonNull AppCompatImageView imgPlay,
      @NonNull CustomVideoView videoView) {
    this.rootView = rootView;
    this.delete = delete;
    this.edtComment = edtComment;
    this.img = img;
    this.imgPlay = imgPlay;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPostAttachmentsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent gives the root matching layout params; addView then attaches it when
   * asked, which needs parent to be non-null.
   */
  @NonNull
  public static RowPostAttachmentsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_post_attachments_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPostAttachmentsPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order delete, edt_comment, img, img_play, videoView, and id always holds
    // the one being searched, so a break leaves the first missing id in it.
    missingId: {
      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // Layout ids with underscores map to camelCase fields, so edt_comment becomes edtComment and
      // img_play becomes imgPlay; renaming an id in the layout means changing the lookup here too.
      id = R.id.edt_comment;
      AppCompatEditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_play;
      AppCompatImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The found view is typed as CustomVideoView, so the view with this id in the layout must be
      // that class.
      CustomVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a RelativeLayout.
      return new RowPostAttachmentsPreviewBinding((RelativeLayout) rootView, delete, edtComment,
          img, imgPlay, videoView);
    }
    // Example: if img_play is absent, the first three lookups pass, id is R.id.img_play, and the
    // message ends with a name ending in ":id/img_play".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
