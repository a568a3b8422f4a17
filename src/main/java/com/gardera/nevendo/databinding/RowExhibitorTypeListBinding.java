/*
 * Binds row_exhibitor_type_list, a LinearLayout root containing a CardView, an inner LinearLayout,
 * a RecyclerView and a title TextView. Its shape matches the file-row binding but it reads a
 * different layout resource. bind resolves the four children in a fixed order and builds the
 * instance only after all succeed. Each public field is therefore non-null for the life of the
 * binding.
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

public final class RowExhibitorTypeListBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final androidx.cardview.widget.CardView cardText;

  @NonNull public final LinearLayout llDetails;

  @NonNull public final RecyclerView recycler;

  @NonNull public final TextView tvTitle;

  private RowExhibitorTypeListBinding(@NonNull LinearLayout rootView,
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
  public static RowExhibitorTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes are not turned into layout parameters.
    // This form fits views whose parameters are set when they are added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExhibitorTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_exhibitor_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExhibitorTypeListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives failures a single exit. Each null check breaks out with id still set
    // to the ID just tried, and the two lines after the block turn it into the error message.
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

      // The cast expects the row_exhibitor_type_list root to be a LinearLayout; another root type
      // throws a ClassCastException here.
      return new RowExhibitorTypeListBinding((LinearLayout) rootView, cardText, llDetails, recycler,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
