/*
 * Binds the logistics screen layout to typed references. Inflate builds the tree from
 * activity_logistics, and bind resolves ten required views, wrapping the included app bar in its
 * own AppBarBinding and passing the rest straight to the private constructor. There are no
 * optional views, so the first missing id aborts the lookups and raises an exception naming it.
 * The paired views card/cardAcc, llPickup/llAcc and recyclerView/recyclerViewAcc have distinct
 * ids, and each one must exist.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityLogisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included app bar, so its children are reached through this object
   * rather than directly on the root.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCardView cardAcc;

  @NonNull
  public final LinearLayout llAcc;

  @NonNull
  public final LinearLayout llPickup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewAcc;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final AppCompatTextView tvText;

  private ActivityLogisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull MaterialCardView card,
      @NonNull MaterialCardView cardAcc, @NonNull LinearLayout llAcc, @NonNull LinearLayout llPickup,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewAcc,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.card = card;
    this.cardAcc = cardAcc;
    this.llAcc = llAcc;
    this.llPickup = llPickup;
    this.recyclerView = recyclerView;
    this.recyclerViewAcc = recyclerViewAcc;
    this.scrollView = scrollView;
    this.swipeToRefresh = swipeToRefresh;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only lends layout params, then adds the root
   * itself when attachToParent is true; in that case parent must be non-null.
   */
  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root with all ten ids beneath it; the lookups run in the order the
   * fields are declared.
   */
  @NonNull
  public static ActivityLogisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      // The include is found as a plain View and handed to AppBarBinding.bind, which resolves its
      // children; exceptions from that call pass out unchanged. This happens before card is looked
      // up, so a broken app bar fails first.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardAcc;
      MaterialCardView cardAcc = ViewBindings.findChildViewById(rootView, id);
      if (cardAcc == null) {
        break missingId;
      }

      id = R.id.llAcc;
      LinearLayout llAcc = ViewBindings.findChildViewById(rootView, id);
      if (llAcc == null) {
        break missingId;
      }

      id = R.id.llPickup;
      LinearLayout llPickup = ViewBindings.findChildViewById(rootView, id);
      if (llPickup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewAcc;
      RecyclerView recyclerViewAcc = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAcc == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The layout id is tv_text while the field is tvText, so search the layout for the
      // underscored form.
      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the cast fails with
      // ClassCastException for any other root type.
      return new ActivityLogisticsBinding((ConstraintLayout) rootView, binding_appBar, card, cardAcc,
          llAcc, llPickup, recyclerView, recyclerViewAcc, scrollView, swipeToRefresh, tvText);
    }
    // Example: with swipeToRefresh missing, the eight earlier checks pass, id remains
    // R.id.swipeToRefresh, and the exception message ends with its resource name; tv_text is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
