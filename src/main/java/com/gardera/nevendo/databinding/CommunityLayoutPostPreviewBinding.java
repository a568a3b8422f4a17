/*
 * Inflates the community_layout_post_preview layout and holds its RelativeLayout root and four
 * child views, found by id, in final fields. Both inflate overloads end in bind. A binding
 * therefore exists only when every lookup succeeds; otherwise bind throws rather than return
 * partial state. The root is stored twice, as rootView and as rrPreview.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gardera.nevendo.R;
import com.gardera.nevendo.community.lib.PagerIndicator;

public final class CommunityLayoutPostPreviewBinding implements ViewBinding {
  /**
   * Same object as rrPreview; getRoot() returns it with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final PagerIndicator pagerIndicator1;

  @NonNull
  public final RelativeLayout rrPreview;

  @NonNull
  public final VideoView videoview;

  @NonNull
  public final ViewPager viewPager;

  private CommunityLayoutPostPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull PagerIndicator pagerIndicator1,
      @NonNull RelativeLayout rrPreview, @NonNull VideoView videoview,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.pagerIndicator1 = pagerIndicator1;
    this.rrPreview = rrPreview;
    this.videoview = videoview;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLayoutPostPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLayoutPostPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from the parent without
    // attaching the view. The addView below does the attaching, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.community_layout_post_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLayoutPostPreviewBinding bind(@NonNull View rootView) {
    // Returns the binding, or throws naming the first required view that is missing.
    int id;
    missingId: {
      // The id is stored before each lookup, so after a break it names the view that was not
      // found. For example, with img_close present and pagerIndicator1 absent, the message names
      // pagerIndicator1.
      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.pagerIndicator1;
      PagerIndicator pagerIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator1 == null) {
        break missingId;
      }

      // No lookup here, because the root itself serves as this view. If the root is another type,
      // this cast throws ClassCastException before videoview is ever checked.
      RelativeLayout rrPreview = (RelativeLayout) rootView;

      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new CommunityLayoutPostPreviewBinding((RelativeLayout) rootView, imgClose,
          pagerIndicator1, rrPreview, videoview, viewPager);
    }
    // getResourceName turns the stored id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
