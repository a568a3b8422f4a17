/*
 * Binds row_exhibitor_type_delegate, whose root is itself a CardView containing a LinearLayout, a
 * RecyclerView and a TextView. The card is not searched for by ID: bind takes it straight from the
 * root, so cardStallCharge and getRoot return the same object. inflate builds the view tree and
 * hands it to bind. bind either returns a full binding or throws, naming the first missing child.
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

public final class RowExhibitorTypeDelegateBinding implements ViewBinding {
  @NonNull private final androidx.cardview.widget.CardView rootView;

  /**
   * Same instance as rootView, set from the root cast in bind rather than from a child lookup.
   */
  @NonNull public final androidx.cardview.widget.CardView cardStallCharge;

  @NonNull public final LinearLayout llStallCharge;

  @NonNull public final RecyclerView recyclerStallCharge;

  @NonNull public final TextView tvStallCharge;

  private RowExhibitorTypeDelegateBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull androidx.cardview.widget.CardView cardStallCharge,
      @NonNull LinearLayout llStallCharge, @NonNull RecyclerView recyclerStallCharge,
      @NonNull TextView tvStallCharge) {
    this.rootView = rootView;
    this.cardStallCharge = cardStallCharge;
    this.llStallCharge = llStallCharge;
    this.recyclerStallCharge = recyclerStallCharge;
    this.tvStallCharge = tvStallCharge;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExhibitorTypeDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExhibitorTypeDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is left to the explicit addView. A true flag with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.row_exhibitor_type_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExhibitorTypeDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a CardView throws a
      // ClassCastException before id is ever set. id is assigned before each break, so the error
      // path below always has a value to report.
      androidx.cardview.widget.CardView cardStallCharge = (androidx.cardview.widget.CardView) rootView;

      id = R.id.ll_stall_charge;
      LinearLayout llStallCharge = ViewBindings.findChildViewById(rootView, id);
      if (llStallCharge == null) {
        break missingId;
      }

      id = R.id.recycler_stall_charge;
      RecyclerView recyclerStallCharge = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStallCharge == null) {
        break missingId;
      }

      id = R.id.tv_stall_charge;
      TextView tvStallCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvStallCharge == null) {
        break missingId;
      }

      return new RowExhibitorTypeDelegateBinding((androidx.cardview.widget.CardView) rootView,
          cardStallCharge, llStallCharge, recyclerStallCharge, tvStallCharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
