/*
 * Binds the row_exhibitor_team layout, whose LinearLayout root holds a card, an image view, two
 * nested LinearLayouts and a heading text view. Both inflate overloads funnel into bind, which
 * looks up all five children in a fixed order. It either returns a fully populated binding or
 * throws, so code holding an instance can use every field without null checks. getRoot hands back
 * the same LinearLayout that bind received.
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

public final class RowExhibitorTeamBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final MaterialCardView exhibitorDetailsCardView;

  @NonNull public final AppCompatImageView expandmoreButton;

  @NonNull public final LinearLayout llForTeam;

  @NonNull public final LinearLayout llhead;

  @NonNull public final AppCompatTextView tvHeading;

  private RowExhibitorTeamBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView exhibitorDetailsCardView,
      @NonNull AppCompatImageView expandmoreButton, @NonNull LinearLayout llForTeam,
      @NonNull LinearLayout llhead, @NonNull AppCompatTextView tvHeading) {
    this.rootView = rootView;
    this.exhibitorDetailsCardView = exhibitorDetailsCardView;
    this.expandmoreButton = expandmoreButton;
    this.llForTeam = llForTeam;
    this.llhead = llhead;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExhibitorTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot turn the root's XML layout attributes into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExhibitorTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView lets parent supply layout
    // parameters even when the row stays detached. A null parent with attachToParent true fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.row_exhibitor_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExhibitorTeamBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first miss, and id still names that miss. If
    // the card and the button resolve but llForTeam does not, the message reports R.id.llForTeam
    // and the later views are never searched.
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

      id = R.id.llForTeam;
      LinearLayout llForTeam = ViewBindings.findChildViewById(rootView, id);
      if (llForTeam == null) {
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

      // The cast expects the layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException rather than the missing-ID message.
      return new RowExhibitorTeamBinding((LinearLayout) rootView, exhibitorDetailsCardView,
          expandmoreButton, llForTeam, llhead, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
