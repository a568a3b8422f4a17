/*
 * Wraps the views of the exhibitor_details_headings layout in typed fields: two
 * AppCompatTextViews, an AppCompatImageView, a MaterialCardView and two LinearLayouts under a
 * LinearLayout root. The inflate overloads create the root and pass it to bind; bind can also wrap
 * a view inflated by other code. bind searches beneath the root for six children by id, stops at
 * the first one it cannot find, and throws naming that view. The holder is built only when all six
 * are found, and only then is the root cast to LinearLayout.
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

public final class ExhibitorDetailsHeadingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView detailExpansion;

  @NonNull
  public final MaterialCardView exhibitorDetailsCardView;

  @NonNull
  public final AppCompatImageView expandmoreButton;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llhead;

  @NonNull
  public final AppCompatTextView tvHeading;

  /**
   * Private, so every instance comes from bind with all six children already confirmed non-null.
   */
  private ExhibitorDetailsHeadingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView detailExpansion,
      @NonNull MaterialCardView exhibitorDetailsCardView,
      @NonNull AppCompatImageView expandmoreButton, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llhead, @NonNull AppCompatTextView tvHeading) {
    this.rootView = rootView;
    this.detailExpansion = detailExpansion;
    this.exhibitorDetailsCardView = exhibitorDetailsCardView;
    this.expandmoreButton = expandmoreButton;
    this.ll1 = ll1;
    this.llhead = llhead;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received; ll1 and llhead are separate views found beneath
    // it.
    return rootView;
  }

  @NonNull
  public static ExhibitorDetailsHeadingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitorDetailsHeadingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching takes that parent's layout params; when
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.exhibitor_details_headings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitorDetailsHeadingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order starting with detailExpansion, and id keeps the id of the current
    // lookup, so a break leaves the first missing id in it.
    missingId: {
      id = R.id.detailExpansion;
      AppCompatTextView detailExpansion = ViewBindings.findChildViewById(rootView, id);
      if (detailExpansion == null) {
        break missingId;
      }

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

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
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

      // The LinearLayout cast is reached only after every child was found, so a wrong root type
      // throws ClassCastException only when no child is missing.
      return new ExhibitorDetailsHeadingsBinding((LinearLayout) rootView, detailExpansion,
          exhibitorDetailsCardView, expandmoreButton, ll1, llhead, tvHeading);
    }
    // Reports the missing view by resource name rather than by number; for a layout lacking
    // llhead, the message ends in llhead's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
