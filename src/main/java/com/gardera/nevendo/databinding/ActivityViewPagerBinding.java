/*
 * Binds the view pager screen: an ad image, a TabLayout, a ViewPager, and the included scan button
 * and app bar layouts under a ConstraintLayout root. inflate loads the layout and passes its root
 * to bind. bind finds five ids in order, wraps the two includes in their bindings, and takes
 * parent from the root itself. The first absent id stops the search and is named in a
 * NullPointerException.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gardera.nevendo.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final ScanButtonBinding llscan;

  /**
   * The same object as the root view, reached by a cast rather than an id lookup.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppBarBinding toolbar1;

  @NonNull
  public final ViewPager viewpager;

  private ActivityViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAd, @NonNull ScanButtonBinding llscan,
      @NonNull ConstraintLayout parent, @NonNull TabLayout tabs, @NonNull AppBarBinding toolbar1,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.llscan = llscan;
    this.parent = parent;
    this.tabs = tabs;
    this.toolbar1 = toolbar1;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the returned view the layout root; addView then needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPagerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAd;
      AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.llscan;
      View llscan = ViewBindings.findChildViewById(rootView, id);
      if (llscan == null) {
        break missingId;
      }
      ScanButtonBinding binding_llscan = ScanButtonBinding.bind(llscan);

      // parent is the root itself, so it needs no lookup or null check and id is left unchanged; a
      // later failure still reports the right id.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout would already have failed the cast for parent above,
      // after the ivAd and llscan lookups.
      return new ActivityViewPagerBinding((ConstraintLayout) rootView, ivAd, binding_llscan, parent,
          tabs, binding_toolbar1, viewpager);
    }
    // id names the lookup that broke out. For example, a missing tabs view reports R.id.tabs, and
    // toolbar1 and viewpager are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
