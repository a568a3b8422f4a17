/*
 * Binds the seven child views of the row_comment_post_view layout to final fields under a
 * LinearLayout root. inflate creates the view tree and hands it to bind. bind looks up each child
 * by id in a fixed order, then either builds the binding or throws with the name of the first
 * missing view.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.button.MaterialButton;

public final class RowCommentPostViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btpost;

  @NonNull
  public final AppCompatEditText edtReply;

  @NonNull
  public final AppCompatImageView imgComment;

  /**
   * Typed as MaterialButton, so the view with id img_delete must be a MaterialButton for bind to
   * succeed.
   */
  @NonNull
  public final MaterialButton imgDelete;

  @NonNull
  public final AppCompatImageView imgPick;

  @NonNull
  public final LinearLayout llreply;

  @NonNull
  public final RelativeLayout rrImgCommentPost;

  private RowCommentPostViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btpost, @NonNull AppCompatEditText edtReply,
      @NonNull AppCompatImageView imgComment, @NonNull MaterialButton imgDelete,
      @NonNull AppCompatImageView imgPick, @NonNull LinearLayout llreply,
      @NonNull RelativeLayout rrImgCommentPost) {
    this.rootView = rootView;
    this.btpost = btpost;
    this.edtReply = edtReply;
    this.imgComment = imgComment;
    this.imgDelete = imgDelete;
    this.imgPick = imgPick;
    this.llreply = llreply;
    this.rrImgCommentPost = rrImgCommentPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommentPostViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommentPostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with a parent lets the inflater take layout parameters from that parent
    // without attaching to it. Attaching happens below only when requested and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_comment_post_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommentPostViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the shared error path with id still set to that view's id; the
    // binding is returned only when all seven lookups succeed.
    missingId: {
      id = R.id.btpost;
      MaterialButton btpost = ViewBindings.findChildViewById(rootView, id);
      if (btpost == null) {
        break missingId;
      }

      id = R.id.edt_reply;
      AppCompatEditText edtReply = ViewBindings.findChildViewById(rootView, id);
      if (edtReply == null) {
        break missingId;
      }

      // This row looks up img_comment, a different resource id from the imgComment used in
      // row_comment.
      id = R.id.img_comment;
      AppCompatImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_delete;
      MaterialButton imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_pick;
      AppCompatImageView imgPick = ViewBindings.findChildViewById(rootView, id);
      if (imgPick == null) {
        break missingId;
      }

      id = R.id.llreply;
      LinearLayout llreply = ViewBindings.findChildViewById(rootView, id);
      if (llreply == null) {
        break missingId;
      }

      id = R.id.rrImgCommentPost;
      RelativeLayout rrImgCommentPost = ViewBindings.findChildViewById(rootView, id);
      if (rrImgCommentPost == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown here.
      return new RowCommentPostViewBinding((LinearLayout) rootView, btpost, edtReply, imgComment,
          imgDelete, imgPick, llreply, rrImgCommentPost);
    }
    // getResourceName turns the numeric id into a readable name for the message; a missing
    // img_pick, for example, gives a name ending in id/img_pick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
