/*
 * Binds the views of the row_comment layout to typed fields so callers can use them without
 * repeated lookups. Callers either inflate the layout through inflate, which then calls bind, or
 * pass an already inflated root straight to bind. bind looks up all twenty child views in a fixed
 * order and stops at the first one that is absent. The resulting object only holds references to
 * the views. getRoot returns the LinearLayout that must sit at the top of the layout.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.CircleImageView;
import com.google.android.material.button.MaterialButton;

/**
 * The root and every field are final and set once in the private constructor, so a binding always
 * refers to the views it was built from; a newly inflated row needs a new binding.
 */
public final class RowCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btpost;

  @NonNull
  public final AppCompatEditText edtReply;

  @NonNull
  public final AppCompatImageView imgComment;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final LinearLayout llLastReply;

  @NonNull
  public final LinearLayout llcomments;

  @NonNull
  public final LinearLayout llreply;

  @NonNull
  public final AppCompatImageView replyIcon;

  @NonNull
  public final View seperator;

  @NonNull
  public final LinearLayout spacing;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvLikeCount;

  @NonNull
  public final AppCompatTextView tvReply;

  @NonNull
  public final AppCompatTextView tvReply1;

  @NonNull
  public final AppCompatTextView tvReply2;

  @NonNull
  public final AppCompatTextView tvReplyCount;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Only bind calls this constructor, after each lookup has returned a non-null view, so no field
   * ends up null.
   */
  private RowCommentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btpost,
      @NonNull AppCompatEditText edtReply, @NonNull AppCompatImageView imgComment,
      @NonNull AppCompatImageView imgMore, @NonNull CircleImageView imgUser,
      @NonNull LinearLayout llLastReply, @NonNull LinearLayout llcomments,
      @NonNull LinearLayout llreply, @NonNull AppCompatImageView replyIcon, @NonNull View seperator,
      @NonNull LinearLayout spacing, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvLike, @NonNull AppCompatTextView tvLikeCount,
      @NonNull AppCompatTextView tvReply, @NonNull AppCompatTextView tvReply1,
      @NonNull AppCompatTextView tvReply2, @NonNull AppCompatTextView tvReplyCount,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.btpost = btpost;
    this.edtReply = edtReply;
    this.imgComment = imgComment;
    this.imgMore = imgMore;
    this.imgUser = imgUser;
    this.llLastReply = llLastReply;
    this.llcomments = llcomments;
    this.llreply = llreply;
    this.replyIcon = replyIcon;
    this.seperator = seperator;
    this.spacing = spacing;
    this.tvDescription = tvDescription;
    this.tvLike = tvLike;
    this.tvLikeCount = tvLikeCount;
    this.tvReply = tvReply;
    this.tvReply1 = tvReply1;
    this.tvReply2 = tvReply2;
    this.tvReplyCount = tvReplyCount;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated row gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so a given parent only supplies layout parameters to the
    // inflater; attaching stays a separate step below.
    View root = inflater.inflate(R.layout.row_comment, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must supply a non-null parent, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still names the view that was not found,
    // which the error message below relies on.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path; the return
    // inside it is reached only if every view was found.
    missingId: {
      // Lookups run in this order, so when several ids are absent the error names the earliest
      // one, btpost before edt_reply and so on.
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

      id = R.id.imgComment;
      AppCompatImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_more;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_user;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.ll_last_reply;
      LinearLayout llLastReply = ViewBindings.findChildViewById(rootView, id);
      if (llLastReply == null) {
        break missingId;
      }

      id = R.id.llcomments;
      LinearLayout llcomments = ViewBindings.findChildViewById(rootView, id);
      if (llcomments == null) {
        break missingId;
      }

      id = R.id.llreply;
      LinearLayout llreply = ViewBindings.findChildViewById(rootView, id);
      if (llreply == null) {
        break missingId;
      }

      id = R.id.reply_icon;
      AppCompatImageView replyIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      id = R.id.seperator;
      // Bound as a plain View, so a view of any type with this id is accepted.
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.spacing;
      LinearLayout spacing = ViewBindings.findChildViewById(rootView, id);
      if (spacing == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_like;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      AppCompatTextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      AppCompatTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_reply1;
      AppCompatTextView tvReply1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReply1 == null) {
        break missingId;
      }

      id = R.id.tv_reply2;
      AppCompatTextView tvReply2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReply2 == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      AppCompatTextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new RowCommentBinding((LinearLayout) rootView, btpost, edtReply, imgComment, imgMore,
          imgUser, llLastReply, llcomments, llreply, replyIcon, seperator, spacing, tvDescription,
          tvLike, tvLikeCount, tvReply, tvReply1, tvReply2, tvReplyCount, tvTime, tvUserName);
    }
    // If tv_like were absent, id would still equal R.id.tv_like here, and the message would be
    // "Missing required view with ID: " followed by a name of the form package:id/tv_like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
