/*
 * Binds the item_drawer layout, whose LinearLayout root must hold two text views, to a typed
 * object. Callers either inflate through one of the two inflate overloads or pass an existing root
 * to bind. Every route goes through bind, which returns an instance only when both views are
 * found.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class ItemDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView drawerListText;

  @NonNull
  public final AppCompatTextView drawerListValue;

  private ItemDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView drawerListText, @NonNull AppCompatTextView drawerListValue) {
    this.rootView = rootView;
    this.drawerListText = drawerListText;
    this.drawerListValue = drawerListValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // drawerListText is looked up before drawerListValue, so when both are absent the error
      // names drawerListText.
      id = R.id.drawerListText;
      AppCompatTextView drawerListText = ViewBindings.findChildViewById(rootView, id);
      if (drawerListText == null) {
        break missingId;
      }

      id = R.id.drawerListValue;
      AppCompatTextView drawerListValue = ViewBindings.findChildViewById(rootView, id);
      if (drawerListValue == null) {
        break missingId;
      }

      return new ItemDrawerBinding((LinearLayout) rootView, drawerListText, drawerListValue);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
