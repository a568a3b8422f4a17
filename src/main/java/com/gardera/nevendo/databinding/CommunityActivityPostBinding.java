/*
 * Binds the community_activity_post screen: a search button, card and field, an add button, an
 * empty-state container, a list inside a swipe-refresh layout, and a relative container. It also
 * binds two included layouts, a post preview and the comm app bar. inflate builds the tree and
 * passes the root to bind. bind resolves the ten children in order and builds each nested binding
 * as soon as its view is found. It calls the constructor only after every step succeeds, so both
 * nested bindings and all direct views are always present in a returned instance.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CommunityActivityPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EventButton btsearch;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A nested binding for the included post-preview layout, found under the id rl; its own children
   * are resolved by CommunityLayoutPostPreviewBinding.bind.
   */
  @NonNull
  public final CommunityLayoutPostPreviewBinding rl;

  @NonNull
  public final RelativeLayout rrMain;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A nested CommAppBarBinding whose bind casts the included view to EventToolBar, so the view at
   * this id must be an EventToolBar or binding fails with ClassCastException.
   */
  @NonNull
  public final CommAppBarBinding toolbar;

  private CommunityActivityPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull EventButton btsearch, @NonNull CardView cardSearch,
      @NonNull AppCompatEditText edtSearch, @NonNull FloatingActionButton fabAdd,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView recycler,
      @NonNull CommunityLayoutPostPreviewBinding rl, @NonNull RelativeLayout rrMain,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull CommAppBarBinding toolbar) {
    this.rootView = rootView;
    this.btsearch = btsearch;
    this.cardSearch = cardSearch;
    this.edtSearch = edtSearch;
    this.fabAdd = fabAdd;
    this.llEmpty = llEmpty;
    this.recycler = recycler;
    this.rl = rl;
    this.rrMain = rrMain;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The screen's ConstraintLayout root is inflated unattached, gets the parent's layout params,
    // and becomes what bind receives.
    View root = inflater.inflate(R.layout.community_activity_post, parent, false);
    // Passing true with a null parent fails at addView, so true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityPostBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Every step stores its id before searching, so a break leaves the failing id in place; with
      // everything present except swipeRefresh, the message names swipeRefresh.
      id = R.id.btsearch;
      EventButton btsearch = ViewBindings.findChildViewById(rootView, id);
      if (btsearch == null) {
        break missingId;
      }

      id = R.id.card_search;
      CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.edt_search;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl;
      // Only the presence of the included view is tested here; if it is absent, the search stops
      // before any nested binding is built.
      View rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }
      // The preview binding is built before rr_main is checked, so if rr_main is then missing,
      // this binding is dropped and the error names rr_main.
      CommunityLayoutPostPreviewBinding binding_rl = CommunityLayoutPostPreviewBinding.bind(rl);

      id = R.id.rr_main;
      RelativeLayout rrMain = ViewBindings.findChildViewById(rootView, id);
      if (rrMain == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view found under this id is not cast here; the EventToolBar cast happens inside
      // CommAppBarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Unlike the lookup above, this call can throw ClassCastException instead of the
      // missing-view exception below.
      CommAppBarBinding binding_toolbar = CommAppBarBinding.bind(toolbar);

      // All ten pieces are present by now; the root must also be a ConstraintLayout for this cast
      // to succeed.
      return new CommunityActivityPostBinding((ConstraintLayout) rootView, btsearch, cardSearch,
          edtSearch, fabAdd, llEmpty, recycler, binding_rl, rrMain, swipeRefresh,
          binding_toolbar);
    }
    // This is reached only by a break from one of the ten checks, and it names the view that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
