/*
 * Binds row_exhibitor_type_file: a LinearLayout root with a CardView, an inner LinearLayout, a
 * RecyclerView and a title TextView. inflate delegates to bind, which resolves all four children
 * by ID in order. The binding is built only when every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class RowExhibitorTypeFileBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the view it was given, so it is exactly the
   * view passed in.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final androidx.cardview.widget.CardView cardText;

  @NonNull public final LinearLayout llDetails;

  @NonNull public final RecyclerView recycler;

  @NonNull public final TextView tvTitle;

  private RowExhibitorTypeFileBinding(@NonNull LinearLayout rootView,
      @NonNull androidx.cardview.widget.CardView cardText, @NonNull LinearLayout llDetails,
      @NonNull RecyclerView recycler, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardText = cardText;
    this.llDetails = llDetails;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExhibitorTypeFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExhibitorTypeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the row takes its layout parameters from
    // parent but stays detached. Attaching is then left to whoever owns parent, such as a
    // RecyclerView.
    View root = inflater.inflate(R.layout.row_exhibitor_type_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExhibitorTypeFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_text;
      androidx.cardview.widget.CardView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      // A miss here, after card_text and ll_details resolve, leaves id at R.id.recycler, which the
      // exception text then reports.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowExhibitorTypeFileBinding((LinearLayout) rootView, cardText, llDetails, recycler,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
