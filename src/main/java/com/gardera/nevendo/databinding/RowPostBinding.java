/*
 * Binds the row_post layout, a MaterialCardView root with twenty-one required child views: text
 * views, image views, three LinearLayouts, a RelativeLayout, a ViewPager with a PagerIndicator,
 * and two SocialTextViews. inflate builds the tree and passes it to bind, which searches each
 * child by id in a fixed order, stops at the first one missing and throws with that id's resource
 * name. Otherwise it hands all twenty-one views to the private constructor, whose only caller is
 * bind. So a binding never holds a null view.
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
import androidx.viewpager.widget.ViewPager;

import com.gardera.nevendo.R;
import com.gardera.nevendo.community.lib.PagerIndicator;
import com.gardera.nevendo.community.lib.tags.SocialTextView;
import com.gardera.nevendo.lib.CircleImageView;
import com.google.android.material.card.MaterialCardView;

public final class RowPostBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final CircleImageView imgUser;

  /**
   * Despite its name this field is a text view, as the type here and the lookup in bind require.
   */
  @NonNull
  public final AppCompatTextView imgUserRank;

  @NonNull
  public final AppCompatImageView likeImg;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final PagerIndicator pagerIndicator;

  @NonNull
  public final RelativeLayout rrAttachments;

  @NonNull
  public final AppCompatTextView shareCount;

  @NonNull
  public final AppCompatImageView shareImg;

  @NonNull
  public final AppCompatTextView tvCommentCount;

  /**
   * tvDesc and tvTitle are the two SocialTextView fields; every other text field is a plain
   * AppCompatTextView.
   */
  @NonNull
  public final SocialTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvLikeCount;

  @NonNull
  public final SocialTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserSub;

  @NonNull
  public final AppCompatTextView viewCount;

  @NonNull
  public final AppCompatImageView viewImg;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Several parameters share a type (eleven are AppCompatTextView or AppCompatImageView), so a
   * reordered argument would still compile but store the wrong view in a field.
   */
  private RowPostBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView imgMore,
      @NonNull CircleImageView imgUser, @NonNull AppCompatTextView imgUserRank,
      @NonNull AppCompatImageView likeImg, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llLike,
      @NonNull PagerIndicator pagerIndicator, @NonNull RelativeLayout rrAttachments,
      @NonNull AppCompatTextView shareCount, @NonNull AppCompatImageView shareImg,
      @NonNull AppCompatTextView tvCommentCount, @NonNull SocialTextView tvDesc,
      @NonNull AppCompatTextView tvLikeCount, @NonNull SocialTextView tvTitle,
      @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvUserSub,
      @NonNull AppCompatTextView viewCount, @NonNull AppCompatImageView viewImg,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.imgUser = imgUser;
    this.imgUserRank = imgUserRank;
    this.likeImg = likeImg;
    this.llAction = llAction;
    this.llComment = llComment;
    this.llLike = llLike;
    this.pagerIndicator = pagerIndicator;
    this.rrAttachments = rrAttachments;
    this.shareCount = shareCount;
    this.shareImg = shareImg;
    this.tvCommentCount = tvCommentCount;
    this.tvDesc = tvDesc;
    this.tvLikeCount = tvLikeCount;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvUserSub = tvUserSub;
    this.viewCount = viewCount;
    this.viewImg = viewImg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the card's layout_ attributes have no parent to turn into params
   * and the card is not attached.
   */
  @NonNull
  public static RowPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attach false lets it build layout params for that parent;
   * addView then attaches when requested, and a null parent there throws NullPointerException.
   */
  @NonNull
  public static RowPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPostBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so after a break it holds the first missing view's id and
    // the code below can name it.
    missingId: {
      // The lookups run in the layout ids' alphabetical order, img_more first and view_pager last,
      // and that order decides which missing view is reported when several are absent.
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

      // Some ids keep camelCase (imgUserRank, pagerIndicator) while others use underscores
      // (img_user, like_img), so each lookup must use the id exactly as the layout declares it.
      id = R.id.imgUserRank;
      AppCompatTextView imgUserRank = ViewBindings.findChildViewById(rootView, id);
      if (imgUserRank == null) {
        break missingId;
      }

      id = R.id.like_img;
      AppCompatImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      // The PagerIndicator and the ViewPager are found separately; bind does not link them.
      id = R.id.pagerIndicator;
      PagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.rr_attachments;
      RelativeLayout rrAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rrAttachments == null) {
        break missingId;
      }

      id = R.id.share_count;
      AppCompatTextView shareCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.share_img;
      AppCompatImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      AppCompatTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      SocialTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      AppCompatTextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SocialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_sub;
      AppCompatTextView tvUserSub = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSub == null) {
        break missingId;
      }

      id = R.id.view_count;
      AppCompatTextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.view_img;
      AppCompatImageView viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one, and the cast throws
      // ClassCastException unless the root is a MaterialCardView.
      return new RowPostBinding((MaterialCardView) rootView, imgMore, imgUser, imgUserRank, likeImg,
          llAction, llComment, llLike, pagerIndicator, rrAttachments, shareCount, shareImg,
          tvCommentCount, tvDesc, tvLikeCount, tvTitle, tvUserName, tvUserSub, viewCount, viewImg,
          viewPager);
    }
    // Example: if only share_img is absent, the ten lookups before it succeed, id is
    // R.id.share_img, and the message ends with a name ending in ":id/share_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
