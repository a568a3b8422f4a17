/*
 * Binds the new-post layout to typed fields: thirteen required child views under a RelativeLayout
 * root, with the bottom sheet, the preview and the toolbar each wrapped in a nested binding. Both
 * inflate overloads delegate to bind. bind checks the ids in the same order as the fields and
 * either returns an instance with every field set or throws naming the first id it could not find.
 * Because every field is final and assigned only from a successful lookup, callers need no null
 * checks.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gardera.nevendo.R;
import com.gardera.nevendo.community.lib.PagerIndicator;
import com.gardera.nevendo.community.lib.tags.SocialEditText;
import com.gardera.nevendo.lib.EventButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CommunityActivityPostNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommunityBottomSheetPostNewBinding bottomSheetLl;

  @NonNull
  public final EventButton btsave;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final SocialEditText edtDesc;

  @NonNull
  public final SocialEditText edtTitle;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final LinearLayout llAttachments;

  @NonNull
  public final LinearLayout llTagMore;

  @NonNull
  public final CommunityLayoutPostPreviewBinding llpreview;

  @NonNull
  public final PagerIndicator pagerIndicatorSmall;

  @NonNull
  public final AppBarBinding toolbar;

  @NonNull
  public final AppCompatAutoCompleteTextView tvAutoTag;

  @NonNull
  public final ViewPager viewPagerSmall;

  private CommunityActivityPostNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CommunityBottomSheetPostNewBinding bottomSheetLl, @NonNull EventButton btsave,
      @NonNull ChipGroup chipGroup, @NonNull SocialEditText edtDesc,
      @NonNull SocialEditText edtTitle, @NonNull FloatingActionButton fabAdd,
      @NonNull LinearLayout llAttachments, @NonNull LinearLayout llTagMore,
      @NonNull CommunityLayoutPostPreviewBinding llpreview,
      @NonNull PagerIndicator pagerIndicatorSmall, @NonNull AppBarBinding toolbar,
      @NonNull AppCompatAutoCompleteTextView tvAutoTag, @NonNull ViewPager viewPagerSmall) {
    this.rootView = rootView;
    this.bottomSheetLl = bottomSheetLl;
    this.btsave = btsave;
    this.chipGroup = chipGroup;
    this.edtDesc = edtDesc;
    this.edtTitle = edtTitle;
    this.fabAdd = fabAdd;
    this.llAttachments = llAttachments;
    this.llTagMore = llTagMore;
    this.llpreview = llpreview;
    this.pagerIndicatorSmall = pagerIndicatorSmall;
    this.toolbar = toolbar;
    this.tvAutoTag = tvAutoTag;
    this.viewPagerSmall = viewPagerSmall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityActivityPostNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityPostNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the inflated view; a non-null parent
    // still supplies its layout params, and the attach happens just below.
    View root = inflater.inflate(R.layout.community_activity_post_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityPostNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out with id left at the failing id, which the code after
    // the block turns into the error message.
    missingId: {
      id = R.id.bottom_sheet_ll;
      // The sheet's bind casts this view to RelativeLayout and then looks up bottom_sheet_ll again
      // among its descendants, this time as a CardView, so the same id names two distinct views at
      // two levels of the tree.
      View bottomSheetLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLl == null) {
        break missingId;
      }
      // The nested bind runs at once, so a sheet missing one of its own children throws here,
      // naming that child's id, before any of the remaining outer ids are checked.
      CommunityBottomSheetPostNewBinding binding_bottomSheetLl = CommunityBottomSheetPostNewBinding.bind(bottomSheetLl);

      id = R.id.btsave;
      // findChildViewById returns the view cast to the variable's type, so a view of another class
      // under this id fails with ClassCastException rather than the missing-id error.
      EventButton btsave = ViewBindings.findChildViewById(rootView, id);
      if (btsave == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.edt_desc;
      SocialEditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.edt_title;
      SocialEditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.ll_attachments;
      LinearLayout llAttachments = ViewBindings.findChildViewById(rootView, id);
      if (llAttachments == null) {
        break missingId;
      }

      id = R.id.ll_tag_more;
      LinearLayout llTagMore = ViewBindings.findChildViewById(rootView, id);
      if (llTagMore == null) {
        break missingId;
      }

      id = R.id.llpreview;
      View llpreview = ViewBindings.findChildViewById(rootView, id);
      if (llpreview == null) {
        break missingId;
      }
      CommunityLayoutPostPreviewBinding binding_llpreview = CommunityLayoutPostPreviewBinding.bind(llpreview);

      id = R.id.pagerIndicator_small;
      PagerIndicator pagerIndicatorSmall = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicatorSmall == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Unlike the comments screen, which uses CommAppBarBinding, the toolbar here is wrapped in
      // AppBarBinding.
      AppBarBinding binding_toolbar = AppBarBinding.bind(toolbar);

      id = R.id.tv_auto_tag;
      AppCompatAutoCompleteTextView tvAutoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoTag == null) {
        break missingId;
      }

      id = R.id.view_pager_small;
      ViewPager viewPagerSmall = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSmall == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all thirteen lookups and the three nested
      // binds have succeeded.
      return new CommunityActivityPostNewBinding((RelativeLayout) rootView,
          binding_bottomSheetLl, btsave, chipGroup, edtDesc, edtTitle, fabAdd, llAttachments,
          llTagMore, binding_llpreview, pagerIndicatorSmall, binding_toolbar, tvAutoTag, viewPagerSmall);
    }
    // Example: if fab_add is the first absent id, the five lookups before it have passed, the
    // block breaks with id set to R.id.fab_add, and the message names fab_add even if later ids
    // are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
