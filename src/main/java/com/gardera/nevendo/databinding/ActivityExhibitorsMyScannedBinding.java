/*
 * Gives typed access to the views of R.layout.activity_exhibitors_my_scanned: an image view, a
 * recycler view named listView and an app bar wrapped as a nested binding. inflate creates the
 * tree and passes it to bind. bind checks the three ids in a fixed order and either builds the
 * instance or throws a NullPointerException naming the missing one. getRoot returns the
 * RelativeLayout passed to bind.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class ActivityExhibitorsMyScannedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final RecyclerView listView;

  /**
   * toolbar1 is an AppBarBinding wrapped around the view with id R.id.toolbar1, so it is itself a
   * binding rather than a View.
   */
  @NonNull
  public final AppBarBinding toolbar1;

  private ActivityExhibitorsMyScannedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAd, @NonNull RecyclerView listView,
      @NonNull AppBarBinding toolbar1) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.listView = listView;
    this.toolbar1 = toolbar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitorsMyScannedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitorsMyScannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exhibitors_my_scanned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitorsMyScannedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // Lookups run in the order ivAd, listView, toolbar1. If both listView and toolbar1 are absent,
    // the exception reports only R.id.listView.
    missingId: {
      id = R.id.ivAd;
      AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      // Casting rootView throws ClassCastException when the layout's root is not a RelativeLayout.
      return new ActivityExhibitorsMyScannedBinding((RelativeLayout) rootView, ivAd, listView,
          binding_toolbar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
