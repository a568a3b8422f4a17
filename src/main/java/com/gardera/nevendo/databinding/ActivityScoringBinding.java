/*
 * Binds the activity_scoring layout, whose root is a DrawerLayout, to typed fields. bind wraps the
 * included app_bar_scoring layout in its own binding, finds the navigation view, and reuses the
 * root itself as drawerLayout. A missing child throws a NullPointerException naming the id that
 * failed.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityScoringBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarScoringBinding appBarScoring;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityScoringBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarScoringBinding appBarScoring, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarScoring = appBarScoring;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoringBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    missingId: {
      // The layout id is app_bar_scoring, and the field takes its camel-case form.
      id = R.id.app_bar_scoring;
      View appBarScoring = ViewBindings.findChildViewById(rootView, id);
      if (appBarScoring == null) {
        break missingId;
      }
      AppBarScoringBinding binding_appBarScoring = AppBarScoringBinding.bind(appBarScoring);

      // No lookup is done here because this view is the root itself, which findChildViewById
      // searches beneath rather than matching.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // Both rootView and drawerLayout receive the same cast root.
      return new ActivityScoringBinding((DrawerLayout) rootView, binding_appBarScoring, drawerLayout,
          navView);
    }
    // id holds whichever of the two lookups failed, for example nav_view when the navigation view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
