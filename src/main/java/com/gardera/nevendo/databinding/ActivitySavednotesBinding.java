/*
 * Turns the activity_savednotes layout into an object with one final field per required child.
 * Three of those fields are nested bindings built from included children. Either inflate overload
 * hands the new tree to bind, which checks six ids in order and builds the object only when all
 * are present. A missing id stops the search and throws with that id's resource name.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class ActivitySavednotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ScanButtonBinding made from the child with id btScan, so callers reach that button through
   * the nested binding and not as a view.
   */
  @NonNull
  public final ScanButtonBinding btScan;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final RecyclerView lvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppBarBinding toolbar1;

  private ActivitySavednotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScanButtonBinding btScan, @NonNull AppCompatImageView ivAd,
      @NonNull LoaderBinding loader, @NonNull RecyclerView lvList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppBarBinding toolbar1) {
    this.rootView = rootView;
    this.btScan = btScan;
    this.ivAd = ivAd;
    this.loader = loader;
    this.lvList = lvList;
    this.swipeRefresh = swipeRefresh;
    this.toolbar1 = toolbar1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavednotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavednotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater derive layout parameters without attaching. Attaching
    // happens below only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_savednotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavednotesBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.btScan;
      // Checks run in this order, so if both lvList and toolbar1 are missing, the message names
      // lvList.
      View btScan = ViewBindings.findChildViewById(rootView, id);
      if (btScan == null) {
        break missingId;
      }
      ScanButtonBinding binding_btScan = ScanButtonBinding.bind(btScan);

      id = R.id.ivAd;
      AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.lvList;
      RecyclerView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivitySavednotesBinding((ConstraintLayout) rootView, binding_btScan, ivAd,
          binding_loader, lvList, swipeRefresh, binding_toolbar1);
    }
    // Maps the failing id to package:id/entry form, so a missing ivAd gives a message ending in
    // id/ivAd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
