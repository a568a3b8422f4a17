/*
 * Binds the row_exhibitor_type_text layout. Its LinearLayout root holds a CardView, a details
 * LinearLayout, an AppCompatTextView named tvTextDet and a title TextView. Inflating and binding
 * always go through bind, which resolves every child by id and fails at the first one it cannot
 * find. A returned binding therefore has all four views set, and they never change afterwards.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class RowExhibitorTypeTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardText;

  @NonNull
  public final LinearLayout llDetails;

  /**
   * Typed as AppCompatTextView, unlike tvTitle, which is a plain TextView; bind asks for each type
   * to match what the field holds.
   */
  @NonNull
  public final AppCompatTextView tvTextDet;

  @NonNull
  public final TextView tvTitle;

  private RowExhibitorTypeTextBinding(@NonNull LinearLayout rootView, @NonNull CardView cardText,
      @NonNull LinearLayout llDetails, @NonNull AppCompatTextView tvTextDet,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardText = cardText;
    this.llDetails = llDetails;
    this.tvTextDet = tvTextDet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExhibitorTypeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExhibitorTypeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView separately means bind always receives
    // the row's own root. It never receives the parent, which is what inflate would return if it
    // attached.
    View root = inflater.inflate(R.layout.row_exhibitor_type_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExhibitorTypeTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if only tvTextDet is absent, card_text and ll_details are found, id ends as
    // R.id.tvTextDet, and tv_title is never searched for.
    missingId: {
      id = R.id.card_text;
      CardView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.tvTextDet;
      AppCompatTextView tvTextDet = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when the block finishes without a break, so every argument here is non-null.
      return new RowExhibitorTypeTextBinding((LinearLayout) rootView, cardText, llDetails, tvTextDet,
          tvTitle);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
