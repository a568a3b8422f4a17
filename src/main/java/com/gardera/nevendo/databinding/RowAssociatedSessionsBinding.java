/*
 * Binds the five views of the row_associated_sessions layout, whose root is a LinearLayout, into
 * final fields. The inflate overloads create the root and hand it to bind, and bind resolves each
 * child ID in turn. The first ID not found aborts the lookup and becomes the text of a
 * NullPointerException. Callers then use getRoot for the row itself and the public fields for its
 * parts.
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

public final class RowAssociatedSessionsBinding implements ViewBinding {
  /**
   * The root is not looked up by ID; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView exhibitorDetailsCardView;

  @NonNull
  public final AppCompatImageView expandmoreButton;

  @NonNull
  public final LinearLayout llForTexts;

  @NonNull
  public final LinearLayout llhead;

  @NonNull
  public final AppCompatTextView tvHeading;

  /**
   * Plain assignment with no checks; bind calls it only after all five lookups have returned
   * non-null.
   */
  private RowAssociatedSessionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView exhibitorDetailsCardView,
      @NonNull AppCompatImageView expandmoreButton, @NonNull LinearLayout llForTexts,
      @NonNull LinearLayout llhead, @NonNull AppCompatTextView tvHeading) {
    this.rootView = rootView;
    this.exhibitorDetailsCardView = exhibitorDetailsCardView;
    this.expandmoreButton = expandmoreButton;
    this.llForTexts = llForTexts;
    this.llhead = llhead;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAssociatedSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so bind always receives the layout root. If attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static RowAssociatedSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_associated_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from exhibitorDetailsCardView to tvHeading. For example, with llForTexts and llhead
   * both absent, the exception names llForTexts, because the block is left at that point.
   */
  @NonNull
  public static RowAssociatedSessionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.exhibitorDetailsCardView;
      MaterialCardView exhibitorDetailsCardView = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorDetailsCardView == null) {
        break missingId;
      }

      id = R.id.expandmoreButton;
      AppCompatImageView expandmoreButton = ViewBindings.findChildViewById(rootView, id);
      if (expandmoreButton == null) {
        break missingId;
      }

      id = R.id.llForTexts;
      LinearLayout llForTexts = ViewBindings.findChildViewById(rootView, id);
      if (llForTexts == null) {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException, even when every
      // child was found.
      return new RowAssociatedSessionsBinding((LinearLayout) rootView, exhibitorDetailsCardView,
          expandmoreButton, llForTexts, llhead, tvHeading);
    }
    // getResourceName turns the numeric id kept from the failed step into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
