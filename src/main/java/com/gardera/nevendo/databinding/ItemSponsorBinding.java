/*
 * Binds the item_sponsor layout to typed fields; its root is a LinearLayout holding a RecyclerView
 * and a text view. Both inflate overloads end in bind, which finds the two children, throws if
 * either is absent, and otherwise wraps them with the root.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class ItemSponsorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final AppCompatTextView tvCatName;

  private ItemSponsorBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerTwo,
      @NonNull AppCompatTextView tvCatName) {
    this.rootView = rootView;
    this.recyclerTwo = recyclerTwo;
    this.tvCatName = tvCatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting parent shape the root's
    // layout params. The addView below attaches only on request.
    View root = inflater.inflate(R.layout.item_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSponsorBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // recycler_two is looked up first, so when both children are absent the error names
      // recycler_two, not tv_cat_name.
      id = R.id.recycler_two;
      RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = R.id.tv_cat_name;
      AppCompatTextView tvCatName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type passed to bind throws
      // ClassCastException here.
      return new ItemSponsorBinding((LinearLayout) rootView, recyclerTwo, tvCatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
