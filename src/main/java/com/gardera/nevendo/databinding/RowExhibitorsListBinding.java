/*
 * Binds the row_exhibitors_list layout. Its LinearLayout root holds an image view ivDP and three
 * AppCompatTextViews: tvName, tvPlace and tvBoothno. Both inflate overloads inflate the layout and
 * pass the root to bind. bind resolves the four children by id and builds the binding only when
 * every one is found; otherwise it throws with the resource name of the first one that is absent.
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

public final class RowExhibitorsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image view for the row; bind looks it up first, so an absent ivDP is reported ahead of any
   * absent text view.
   */
  @NonNull
  public final AppCompatImageView ivDP;

  @NonNull
  public final AppCompatTextView tvBoothno;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPlace;

  private RowExhibitorsListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivDP,
      @NonNull AppCompatTextView tvBoothno, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPlace) {
    this.rootView = rootView;
    this.ivDP = ivDP;
    this.tvBoothno = tvBoothno;
    this.tvName = tvName;
    this.tvPlace = tvPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExhibitorsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching; the root's own layout_ attributes go unused
    // until it is placed in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExhibitorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the view itself; attaching happens only
    // through the addView below.
    View root = inflater.inflate(R.layout.row_exhibitors_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExhibitorsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is ivDP, tvBoothno, tvName, tvPlace. This order is not the order of the constructor
    // parameters' meaning on screen, but it decides which id an exception reports when more than
    // one is absent.
    missingId: {
      id = R.id.ivDP;
      AppCompatImageView ivDP = ViewBindings.findChildViewById(rootView, id);
      if (ivDP == null) {
        break missingId;
      }

      id = R.id.tvBoothno;
      AppCompatTextView tvBoothno = ViewBindings.findChildViewById(rootView, id);
      if (tvBoothno == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      AppCompatTextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another top-level type throws
      // ClassCastException here rather than the NullPointerException below.
      return new RowExhibitorsListBinding((LinearLayout) rootView, ivDP, tvBoothno, tvName, tvPlace);
    }
    // id holds the failing lookup's id here; getResourceName makes the message name the layout id
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
