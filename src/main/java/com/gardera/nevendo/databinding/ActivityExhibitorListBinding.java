/*
 * Gives typed access to the views of the activity_exhibitor_list layout: an EventButton, an edit
 * text, an image, two linear layouts, a RecyclerView, a spinner, a SwipeRefreshLayout, a text view
 * and two included sub-layouts. inflate inflates the resource and delegates to bind. bind looks up
 * all eleven children by ID, wraps the two includes in their own binding types, and constructs the
 * holder only after every lookup succeeds. A missing view ends in a NullPointerException naming
 * its resource ID.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventButton;

public final class ActivityExhibitorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's EventButton, so the view at R.id.btSearch must be that class or a subclass;
   * any other type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final EventButton btSearch;

  @NonNull
  public final AppCompatEditText etKeyword;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * A nested ScanButtonBinding over the included layout, not the raw view found at R.id.llscan.
   */
  @NonNull
  public final ScanButtonBinding llscan;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * A nested AppBarBinding over the view found at R.id.toolbar1, so the include's children are
   * reached through this field.
   */
  @NonNull
  public final AppBarBinding toolbar1;

  @NonNull
  public final AppCompatTextView tvSort;

  /**
   * Private, so instances come only from bind after all eleven lookups have succeeded.
   */
  private ActivityExhibitorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EventButton btSearch, @NonNull AppCompatEditText etKeyword,
      @NonNull AppCompatImageView ivAd, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout1, @NonNull ScanButtonBinding llscan,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatSpinner spinner,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull AppBarBinding toolbar1,
      @NonNull AppCompatTextView tvSort) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.etKeyword = etKeyword;
    this.ivAd = ivAd;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.llscan = llscan;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar1 = toolbar1;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the layout's root element do not become
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below; the parent is still used
    // to build matching layout params.
    View root = inflater.inflate(R.layout.activity_exhibitor_list, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitorListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the ID of the failed lookup survives the break.
    int id;
    // Any null lookup breaks out to the error path; falling through to the return means all views
    // exist.
    missingId: {
      id = R.id.btSearch;
      EventButton btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.etKeyword;
      AppCompatEditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.ivAd;
      AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.llscan;
      View llscan = ViewBindings.findChildViewById(rootView, id);
      if (llscan == null) {
        break missingId;
      }
      // Wraps the found include in ScanButtonBinding before the remaining lookups run.
      ScanButtonBinding binding_llscan = ScanButtonBinding.bind(llscan);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      // The toolbar include is wrapped the same way as llscan.
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      id = R.id.tvSort;
      AppCompatTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root element is a ConstraintLayout; any other root
      // type throws ClassCastException.
      return new ActivityExhibitorListBinding((ConstraintLayout) rootView, btSearch, etKeyword,
          ivAd, linearLayout, linearLayout1, binding_llscan, recyclerView, spinner, swipeToRefresh,
          binding_toolbar1, tvSort);
    }
    // For example, if only tvSort were absent, id would still hold R.id.tvSort, and its resource
    // name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
