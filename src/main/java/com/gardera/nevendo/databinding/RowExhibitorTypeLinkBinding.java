/*
 * Binds row_exhibitor_type_link, whose root is a CardView holding a LinearLayout, a RecyclerView
 * and a TextView with youtube-suffixed IDs. bind takes cardLinks from the root itself, then looks
 * up the three children. Either all are found and the private constructor stores them, or the
 * method throws with the first missing ID. The inflate overloads only build the view tree and
 * defer to bind.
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

public final class RowExhibitorTypeLinkBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot can return it without a cast; it holds the same object as
   * cardLinks.
   */
  @NonNull private final androidx.cardview.widget.CardView rootView;

  @NonNull public final androidx.cardview.widget.CardView cardLinks;

  @NonNull public final LinearLayout llYoutube;

  @NonNull public final RecyclerView recyclerYoutube;

  @NonNull public final TextView tvYoutube;

  private RowExhibitorTypeLinkBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull androidx.cardview.widget.CardView cardLinks, @NonNull LinearLayout llYoutube,
      @NonNull RecyclerView recyclerYoutube, @NonNull TextView tvYoutube) {
    this.rootView = rootView;
    this.cardLinks = cardLinks;
    this.llYoutube = llYoutube;
    this.recyclerYoutube = recyclerYoutube;
    this.tvYoutube = tvYoutube;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExhibitorTypeLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExhibitorTypeLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters here, and adding to it is a separate step. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.row_exhibitor_type_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExhibitorTypeLinkBinding bind(@NonNull View rootView) {
    int id;
    // No lookup comes before the root cast, so the card needs no ID in the layout. The three
    // lookups after it stop at the first null: for example, a missing recycler_youtube means
    // tv_youtube is never searched.
    missingId: {
      androidx.cardview.widget.CardView cardLinks = (androidx.cardview.widget.CardView) rootView;

      id = R.id.ll_youtube;
      LinearLayout llYoutube = ViewBindings.findChildViewById(rootView, id);
      if (llYoutube == null) {
        break missingId;
      }

      id = R.id.recycler_youtube;
      RecyclerView recyclerYoutube = ViewBindings.findChildViewById(rootView, id);
      if (recyclerYoutube == null) {
        break missingId;
      }

      id = R.id.tv_youtube;
      TextView tvYoutube = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutube == null) {
        break missingId;
      }

      return new RowExhibitorTypeLinkBinding((androidx.cardview.widget.CardView) rootView, cardLinks,
          llYoutube, recyclerYoutube, tvYoutube);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
