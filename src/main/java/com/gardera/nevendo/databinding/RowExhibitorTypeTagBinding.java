/*
 * Binds the row_exhibitor_type_tag layout. Its LinearLayout root holds a CardView, a Material
 * ChipGroup, a details LinearLayout and a title TextView. The inflate overloads and bind all end
 * in bind, which finds the four children by id before the private constructor stores them in final
 * fields. A binding is therefore returned only when the whole view set is present.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.chip.ChipGroup;

public final class RowExhibitorTypeTagBinding implements ViewBinding {
  /**
   * getRoot returns this same instance, the one passed to bind, so a caller adds or returns it
   * directly as the row's view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardText;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final TextView tvTitle;

  private RowExhibitorTypeTagBinding(@NonNull LinearLayout rootView, @NonNull CardView cardText,
      @NonNull ChipGroup chipGroup, @NonNull LinearLayout llDetails, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardText = cardText;
    this.chipGroup = chipGroup;
    this.llDetails = llDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExhibitorTypeTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExhibitorTypeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root joins the parent through the addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_exhibitor_type_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExhibitorTypeTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order is card_text, chipGroup, ll_details, tv_title. The first id that returns null
    // stays in id, and the lookups after it are skipped.
    missingId: {
      id = R.id.card_text;
      CardView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root of the layout to be a LinearLayout; all four children are known to
      // be non-null at this point.
      return new RowExhibitorTypeTagBinding((LinearLayout) rootView, cardText, chipGroup, llDetails,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
