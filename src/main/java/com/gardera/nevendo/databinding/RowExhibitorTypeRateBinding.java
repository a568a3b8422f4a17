/*
 * Keeps typed references to the views of the row_exhibitor_type_rate layout: a title TextView, a
 * CardView, a details LinearLayout, a rating bar, an edit text and a send button, all under a
 * LinearLayout root. Both inflate overloads inflate the layout and then call bind. A caller can
 * also pass an already inflated view straight to bind. bind looks up every child by id, and the
 * private constructor runs only after all of them are found, so every field of a returned binding
 * holds a view and none can be reassigned.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class RowExhibitorTypeRateBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout there; a layout whose top element has another
   * type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btSend;

  @NonNull
  public final CardView cardRate;

  @NonNull
  public final AppCompatEditText edtRating;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView tvTitle;

  private RowExhibitorTypeRateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btSend, @NonNull CardView cardRate,
      @NonNull AppCompatEditText edtRating, @NonNull LinearLayout llDetails,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.cardRate = cardRate;
    this.edtRating = edtRating;
    this.llDetails = llDetails;
    this.ratingBar = ratingBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExhibitorTypeRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build the root's layout params from, so the
    // root's layout_ attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExhibitorTypeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the only attaching is the explicit addView
    // below; the parent is still given so the root gets layout params that suit that parent.
    View root = inflater.inflate(R.layout.row_exhibitor_type_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExhibitorTypeRateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so when several ids are absent the exception names the earliest
    // one. For example, with both card_rate and tv_title absent, id stops at R.id.card_rate and
    // the later lookups never run.
    missingId: {
      id = R.id.btSend;
      AppCompatButton btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.card_rate;
      CardView cardRate = ViewBindings.findChildViewById(rootView, id);
      if (cardRate == null) {
        break missingId;
      }

      id = R.id.edt_rating;
      AppCompatEditText edtRating = ViewBindings.findChildViewById(rootView, id);
      if (edtRating == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null, so the constructor never receives a
      // null view.
      return new RowExhibitorTypeRateBinding((LinearLayout) rootView, btSend, cardRate, edtRating,
          llDetails, ratingBar, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/card_rate instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
