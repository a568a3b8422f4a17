/*
 * Binds the row_product_and_service layout: a LinearLayout root with a ChipGroup, a
 * MaterialCardView, an image view, two LinearLayouts and a heading text view. Both inflate
 * overloads end in bind, which searches each child by id in a fixed order and throws on the first
 * missing one. Otherwise bind passes them all to the private constructor, which has no other
 * caller. Every returned binding thus holds six non-null views.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

public final class RowProductAndServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGrp;

  @NonNull
  public final MaterialCardView exhibitorDetailsCardView;

  @NonNull
  public final AppCompatImageView expandmoreButton;

  @NonNull
  public final LinearLayout llForVideo;

  @NonNull
  public final LinearLayout llhead;

  @NonNull
  public final AppCompatTextView tvHeading;

  private RowProductAndServiceBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipGrp,
      @NonNull MaterialCardView exhibitorDetailsCardView,
      @NonNull AppCompatImageView expandmoreButton, @NonNull LinearLayout llForVideo,
      @NonNull LinearLayout llhead, @NonNull AppCompatTextView tvHeading) {
    this.rootView = rootView;
    this.chipGrp = chipGrp;
    this.exhibitorDetailsCardView = exhibitorDetailsCardView;
    this.expandmoreButton = expandmoreButton;
    this.llForVideo = llForVideo;
    this.llhead = llhead;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductAndServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params; the root joins it through addView
   * when attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static RowProductAndServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_product_and_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductAndServiceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it holds the first missing id; the order is
    // chipGrp, exhibitorDetailsCardView, expandmoreButton, llForVideo, llhead, tvHeading.
    missingId: {
      id = R.id.chipGrp;
      ChipGroup chipGrp = ViewBindings.findChildViewById(rootView, id);
      if (chipGrp == null) {
        break missingId;
      }

      id = R.id.exhibitorDetailsCardView;
      // The card is found like any other child, as a view with this id below rootView, and must be
      // a MaterialCardView.
      MaterialCardView exhibitorDetailsCardView = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorDetailsCardView == null) {
        break missingId;
      }

      id = R.id.expandmoreButton;
      AppCompatImageView expandmoreButton = ViewBindings.findChildViewById(rootView, id);
      if (expandmoreButton == null) {
        break missingId;
      }

      id = R.id.llForVideo;
      LinearLayout llForVideo = ViewBindings.findChildViewById(rootView, id);
      if (llForVideo == null) {
        break missingId;
      }

      id = R.id.llhead;
      LinearLayout llhead = ViewBindings.findChildViewById(rootView, id);
      if (llhead == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // llForVideo and llhead are both LinearLayout, so swapping them here would compile but bind
      // each field to the other view; the root cast throws ClassCastException unless it is a
      // LinearLayout.
      return new RowProductAndServiceBinding((LinearLayout) rootView, chipGrp,
          exhibitorDetailsCardView, expandmoreButton, llForVideo, llhead, tvHeading);
    }
    // Example: if chipGrp and tvHeading are both missing, the block breaks at the first lookup, so
    // the message ends with a name ending in ":id/chipGrp" and tvHeading is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
