/*
 * Wraps the post-comments layout, whose root must be a RelativeLayout, and exposes its seven
 * required child views as final fields. Both inflate overloads end in bind, which looks up the
 * child ids in a fixed order and wraps the llPost and toolbar views in their own binding classes.
 * It builds the instance only when every lookup succeeds, and otherwise throws naming the first id
 * it could not find.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class CommunityActivityPostCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RowCommentPostViewBinding llPost;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final LinearLayout llbottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CommAppBarBinding toolbar;

  private CommunityActivityPostCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull RowCommentPostViewBinding llPost, @NonNull LinearLayout llPreview,
      @NonNull LinearLayout llbottom, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull CommAppBarBinding toolbar) {
    this.rootView = rootView;
    this.llPost = llPost;
    this.llPreview = llPreview;
    this.llbottom = llbottom;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityActivityPostCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the inflated root are not turned into layout
    // params and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityPostCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself below, so the returned
    // root is the inflated view and not the parent, while a non-null parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.community_activity_post_comments, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here, before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityPostCommentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, so the code after the block knows which view was absent.
    missingId: {
      id = R.id.llPost;
      // findChildViewById searches only the descendants of rootView, so the root's own id never
      // matches here.
      View llPost = ViewBindings.findChildViewById(rootView, id);
      if (llPost == null) {
        break missingId;
      }
      RowCommentPostViewBinding binding_llPost = RowCommentPostViewBinding.bind(llPost);

      id = R.id.ll_preview;
      LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.llbottom;
      LinearLayout llbottom = ViewBindings.findChildViewById(rootView, id);
      if (llbottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CommAppBarBinding binding_toolbar = CommAppBarBinding.bind(toolbar);

      // The RelativeLayout cast runs only after all seven lookups succeed, so a root of another
      // type fails with ClassCastException instead of a missing-id error.
      return new CommunityActivityPostCommentsBinding((RelativeLayout) rootView, binding_llPost,
          llPreview, llbottom, recyclerView, scrollView, swipeRefresh, binding_toolbar);
    }
    // Example: if both ll_preview and toolbar are absent, the block stops at ll_preview, so only
    // that id appears in the message, in getResources().getResourceName's full package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
