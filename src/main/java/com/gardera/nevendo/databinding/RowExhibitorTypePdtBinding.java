/*
 * Binds row_exhibitor_type_pdt, whose CardView root wraps a LinearLayout, a RecyclerView and a
 * title TextView. bind reuses the root as cardPdts instead of searching for it, then resolves the
 * three children by ID. The inflate overloads create the tree and pass it to bind. Any missing
 * child ends construction with an exception naming it.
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

public final class RowExhibitorTypePdtBinding implements ViewBinding {
  @NonNull private final androidx.cardview.widget.CardView rootView;

  /**
   * Refers to the same CardView as rootView, so changes made through either reference affect one
   * view.
   */
  @NonNull public final androidx.cardview.widget.CardView cardPdts;

  @NonNull public final LinearLayout llPdts;

  @NonNull public final RecyclerView recyclerPdts;

  @NonNull public final TextView tvPdtsTitle;

  private RowExhibitorTypePdtBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull androidx.cardview.widget.CardView cardPdts, @NonNull LinearLayout llPdts,
      @NonNull RecyclerView recyclerPdts, @NonNull TextView tvPdtsTitle) {
    this.rootView = rootView;
    this.cardPdts = cardPdts;
    this.llPdts = llPdts;
    this.recyclerPdts = recyclerPdts;
    this.tvPdtsTitle = tvPdtsTitle;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExhibitorTypePdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExhibitorTypePdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attaching is requested, it is done by the
    // explicit addView call, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_exhibitor_type_pdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExhibitorTypePdtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      androidx.cardview.widget.CardView cardPdts = (androidx.cardview.widget.CardView) rootView;

      id = R.id.ll_pdts;
      LinearLayout llPdts = ViewBindings.findChildViewById(rootView, id);
      if (llPdts == null) {
        break missingId;
      }

      // Reached only after ll_pdts resolves. If recycler_pdts is missing, id now holds it and
      // tv_pdts_title is never searched.
      id = R.id.recycler_pdts;
      RecyclerView recyclerPdts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPdts == null) {
        break missingId;
      }

      id = R.id.tv_pdts_title;
      TextView tvPdtsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPdtsTitle == null) {
        break missingId;
      }

      return new RowExhibitorTypePdtBinding((androidx.cardview.widget.CardView) rootView, cardPdts,
          llPdts, recyclerPdts, tvPdtsTitle);
    }
    // getResourceName converts the integer ID into its package:type/name form, so the message
    // shows a readable name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
