/*
 * Gives typed access to the slider_render_view layout: a RelativeLayout root holding an
 * AppCompatEditText, a ZoomageView, a CircularProgressIndicator, an AppCompatImageView, a
 * ReadMoreTextView and a CustomVideoView. The inflate overloads inflate the layout and pass it to
 * bind. bind looks up all six children by ID and returns an instance only when every one is found.
 * A missing child ends bind with a NullPointerException whose message carries that child's
 * resource name.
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
import com.gardera.nevendo.community.lib.ReadMoreTextView;
import com.gardera.nevendo.lib.CircularProgressIndicator;
import com.gardera.nevendo.lib.ZoomageView;

public final class SliderRenderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText edtComment;

  @NonNull
  public final ZoomageView image;

  @NonNull
  public final CircularProgressIndicator loadingBar;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final ReadMoreTextView tvTitle;

  @NonNull
  public final CustomVideoView videoView;

  private SliderRenderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edtComment, @NonNull ZoomageView image,
      @NonNull CircularProgressIndicator loadingBar, @NonNull AppCompatImageView playButton,
      @NonNull ReadMoreTextView tvTitle, @NonNull CustomVideoView videoView) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.image = image;
    this.loadingBar = loadingBar;
    this.playButton = playButton;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderRenderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root that has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderRenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout's own root, which is the view
    // bind casts to RelativeLayout. A parent, if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.slider_render_view, parent, false);
    // Setting the flag to true with a null parent makes addView throw, so callers that attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderRenderViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from edt_comment to videoView, and the first null result breaks
    // out with id still holding that ID. For example, a layout lacking loading_bar reports
    // loading_bar and never checks playButton, tv_title or videoView.
    missingId: {
      id = R.id.edt_comment;
      AppCompatEditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.image;
      ZoomageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      CircularProgressIndicator loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.playButton;
      AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ReadMoreTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      CustomVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all six lookups have returned non-null views. The root cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      return new SliderRenderViewBinding((RelativeLayout) rootView, edtComment, image, loadingBar,
          playButton, tvTitle, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
