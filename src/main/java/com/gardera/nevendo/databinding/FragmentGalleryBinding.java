/*
 * Holds typed references to the views of the fragment_gallery layout, so callers use fields
 * instead of looking each view up by id. Both inflate overloads inflate the layout and pass its
 * root to bind, which can also be called on a view the caller already has. bind looks up the seven
 * required children in field order and builds the binding only if every one is found; otherwise it
 * throws with the resource name of the first one missing.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class FragmentGalleryBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as LinearLayout; the children are public final
   * fields set once by the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgllCenter;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llDates;

  @NonNull
  public final LinearLayout llspinner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded, and no field is
   * null.
   */
  private FragmentGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgllCenter, @NonNull LinearLayout ll,
      @NonNull LinearLayout llDates, @NonNull LinearLayout llspinner,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatSpinner spinner,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.imgllCenter = imgllCenter;
    this.ll = ll;
    this.llDates = llDates;
    this.llspinner = llspinner;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is not attached and gets no layout params from one, so the caller
    // adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply layout params while the call
    // still returns the layout's own root, which bind needs. Attaching happens just below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.imgllCenter;
      AppCompatImageView imgllCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgllCenter == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llDates;
      LinearLayout llDates = ViewBindings.findChildViewById(rootView, id);
      if (llDates == null) {
        break missingId;
      }

      id = R.id.llspinner;
      LinearLayout llspinner = ViewBindings.findChildViewById(rootView, id);
      if (llspinner == null) {
        break missingId;
      }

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

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentGalleryBinding((LinearLayout) rootView, imgllCenter, ll, llDates,
          llspinner, recyclerView, spinner, swipeToRefresh);
    }
    // id still holds the lookup that failed; getResourceName turns it into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
