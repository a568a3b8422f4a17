/*
 * Ties the views of the activity_abstract layout to typed fields, so callers reach the search
 * button, search box, image, list, spinner, pull-to-refresh container and included app bar without
 * doing their own lookups. Either inflate builds the view tree and passes it to bind, or bind is
 * called on a tree built elsewhere. bind finds each required view under the root and constructs
 * the object only when every one is present; otherwise it throws, naming the first id it could not
 * find. All fields are final and set once by the private constructor, so a binding stays tied to
 * the single tree it was built from.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventButton;

public final class ActivityAbstractBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EventButton btnSearch;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final LinearLayout llsearch;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Binding for the included app bar layout. It is built from the view with id toolbar1 and does
   * not hold that view itself.
   */
  @NonNull
  public final AppBarBinding toolbar1;

  /**
   * Several parameters share a type, so call sites must keep this parameter order.
   */
  private ActivityAbstractBinding(@NonNull ConstraintLayout rootView,
      @NonNull EventButton btnSearch, @NonNull AppCompatEditText edtSearch,
      @NonNull AppCompatImageView ivAd, @NonNull LinearLayout llsearch,
      @NonNull RecyclerView recycler, @NonNull AppCompatSpinner spinner,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull AppBarBinding toolbar1) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.ivAd = ivAd;
    this.llsearch = llsearch;
    this.recycler = recycler;
    this.spinner = spinner;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar1 = toolbar1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbstractBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until one adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbstractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the new root rather than the
    // parent, which is what bind needs, while parent still supplies layout params. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_abstract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbstractBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the throw below,
    // with id still holding the failed lookup. Finishing the block normally is the only way to
    // return a binding.
    missingId: {
      id = R.id.btn_search;
      EventButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edt_search;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivAd;
      AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.llsearch;
      LinearLayout llsearch = ViewBindings.findChildViewById(rootView, id);
      if (llsearch == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      // Looked up as a plain View because it is the root of an included layout, which
      // AppBarBinding.bind then wraps.
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      return new ActivityAbstractBinding((ConstraintLayout) rootView, btnSearch, edtSearch, ivAd,
          llsearch, recycler, spinner, swipeToRefresh, binding_toolbar1);
    }
    // If recycler is missing, for example, id is R.id.recycler and getResourceName yields a name
    // of the form package:id/recycler, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
