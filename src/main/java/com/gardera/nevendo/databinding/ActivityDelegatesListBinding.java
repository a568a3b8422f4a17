/*
 * Holds typed references to the views of the activity_delegates_list layout, so callers reach the
 * search field, search button, list, refresh container, two LinearLayouts and the included app bar
 * without repeated ID lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves each child by ID, wraps the included app bar in its own AppBarBinding, and
 * constructs the object only once every view has been found. All fields are final and set once in
 * the private constructor, so an instance built by bind never holds a null view.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventButton;

public final class ActivityDelegatesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final EventButton btSearch;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final LinearLayout llForSpinner;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private ActivityDelegatesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull EventButton btSearch,
      @NonNull AppCompatEditText etSearch, @NonNull LinearLayout llForSpinner,
      @NonNull LinearLayout llParent, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btSearch = btSearch;
    this.etSearch = etSearch;
    this.llForSpinner = llForSpinner;
    this.llParent = llParent;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelegatesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelegatesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, but the inflater returns
    // the layout's own root instead of the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_delegates_list, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelegatesListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below, with
    // id still holding the ID that was just not found.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // appBar is an included layout, so its view is wrapped by AppBarBinding.bind before the
      // search for btSearch begins.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.btSearch;
      EventButton btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llForSpinner;
      LinearLayout llForSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llForSpinner == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ActivityDelegatesListBinding((ConstraintLayout) rootView, binding_appBar,
          btSearch, etSearch, llForSpinner, llParent, recyclerView, swipeToRefresh);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name; for example, if the
    // list is absent, id equals R.id.recyclerView at the break, so the message ends with
    // "id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
