/*
 * Binds the one text view of the row_comment_reply_count layout. inflate creates the view tree and
 * calls bind, which either finds tv_reply_count under the LinearLayout root or throws.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class RowCommentReplyCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvReplyCount;

  private RowCommentReplyCountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvReplyCount) {
    this.rootView = rootView;
    this.tvReplyCount = tvReplyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommentReplyCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommentReplyCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout parameters during inflation; attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_comment_reply_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommentReplyCountBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block; the check and the throw sit inline,
    // and the message carries the resource name of tv_reply_count.
    int id = R.id.tv_reply_count;
    AppCompatTextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
    if (tvReplyCount == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout for this cast to succeed.
    return new RowCommentReplyCountBinding((LinearLayout) rootView, tvReplyCount);
  }
}
