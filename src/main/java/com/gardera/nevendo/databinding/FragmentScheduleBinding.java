/*
 * Binds the fragment_schedule layout's views to typed public fields under a RelativeLayout root.
 * The inflate overloads inflate the layout and hand its root to bind. bind finds each required
 * child in field order and wraps the loader view in its own LoaderBinding. It then returns the
 * binding, or throws with the resource name of the first child it cannot find.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llspinner;

  /**
   * A nested binding, not a View: bind wraps the view found under R.id.loader with
   * LoaderBinding.bind, so callers reach the loader's own views through it.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentScheduleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llspinner,
      @NonNull LoaderBinding loader, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatSpinner spinner, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.llspinner = llspinner;
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached; the caller places getRoot() in its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value the layout root rather than the
    // parent; a parent given here only supplies layout params until the root is added below.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.llspinner;
      LinearLayout llspinner = ViewBindings.findChildViewById(rootView, id);
      if (llspinner == null) {
        break missingId;
      }

      id = R.id.loader;
      // Looked up as a plain View; this null check covers only the loader view itself, not the
      // views LoaderBinding.bind then looks for inside it.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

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

      // The argument order must match the private constructor's parameters, and the cast needs the
      // layout root to be a RelativeLayout.
      return new FragmentScheduleBinding((RelativeLayout) rootView, llspinner, binding_loader,
          recyclerView, spinner, swipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
