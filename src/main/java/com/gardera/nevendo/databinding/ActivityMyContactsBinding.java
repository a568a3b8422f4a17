/*
 * Wraps the my-contacts layout. inflate creates the view tree from activity_my_contacts, and bind
 * finds the image view, the tab layout, the included toolbar and the ViewPager, failing at the
 * first one that is absent. The binding holds these as final public fields, and getRoot returns
 * the RelativeLayout at the top of the tree.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gardera.nevendo.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMyContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppBarBinding toolbar1;

  @NonNull
  public final ViewPager viewpager;

  private ActivityMyContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAd, @NonNull TabLayout tabs, @NonNull AppBarBinding toolbar1,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.tabs = tabs;
    this.toolbar1 = toolbar1;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_contacts, parent, false);
    if (attachToParent) {
      // Needs a non-null parent here, otherwise addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAd;
      AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      // Found as a plain View, because AppBarBinding.bind turns it into the nested binding stored
      // in toolbar1.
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

      // The cast to RelativeLayout throws ClassCastException if the bound tree's root is another
      // layout type.
      return new ActivityMyContactsBinding((RelativeLayout) rootView, ivAd, tabs, binding_toolbar1,
          viewpager);
    }
    // Example: if ivAd and tabs are found but toolbar1 is not, id still holds R.id.toolbar1. The
    // message then names that resource, and viewpager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
