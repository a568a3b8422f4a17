/*
 * Binds the zactivity_delegate_list_new layout: a RelativeLayout root holding an EventButton, an
 * AppCompatEditText, an AppCompatImageView, four LinearLayouts, a RecyclerView, two
 * AppCompatSpinners and a section bound through AppBarBinding. The inflate overloads inflate the
 * layout and then call bind, which resolves the eleven children in a fixed order. Ten are stored
 * as the views found. toolbar1 is found as a plain View and handed to AppBarBinding.bind, so its
 * field holds a nested binding rather than a view. Any missing child stops bind with a
 * NullPointerException naming its ID.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventButton;

public final class ZactivityDelegateListNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final LinearLayout llspinner1;

  @NonNull
  public final LinearLayout llspinner2;

  @NonNull
  public final RecyclerView lvList;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final AppCompatSpinner spinner2;

  /**
   * Holds the AppBarBinding built from the view found under toolbar1, not that view itself.
   */
  @NonNull
  public final AppBarBinding toolbar1;

  private ZactivityDelegateListNewBinding(@NonNull RelativeLayout rootView,
      @NonNull EventButton btSearch, @NonNull AppCompatEditText etKeyword,
      @NonNull AppCompatImageView ivAd, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout llspinner1,
      @NonNull LinearLayout llspinner2, @NonNull RecyclerView lvList,
      @NonNull AppCompatSpinner spinner, @NonNull AppCompatSpinner spinner2,
      @NonNull AppBarBinding toolbar1) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.etKeyword = etKeyword;
    this.ivAd = ivAd;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.llspinner1 = llspinner1;
    this.llspinner2 = llspinner2;
    this.lvList = lvList;
    this.spinner = spinner;
    this.spinner2 = spinner2;
    this.toolbar1 = toolbar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZactivityDelegateListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without LayoutParams from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZactivityDelegateListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned for bind. The parent, when
    // non-null, still provides layout params.
    View root = inflater.inflate(R.layout.zactivity_delegate_list_new, parent, false);
    // With attachToParent set to true, the parent must be non-null, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZactivityDelegateListNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so a break leaves id at the failing ID. For example, if lvList is
    // absent the message names lvList, and spinner, spinner2 and toolbar1 are never searched.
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

      id = R.id.llspinner1;
      LinearLayout llspinner1 = ViewBindings.findChildViewById(rootView, id);
      if (llspinner1 == null) {
        break missingId;
      }

      id = R.id.llspinner2;
      LinearLayout llspinner2 = ViewBindings.findChildViewById(rootView, id);
      if (llspinner2 == null) {
        break missingId;
      }

      id = R.id.lvList;
      RecyclerView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner2;
      AppCompatSpinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      // Typed only as View because the value is passed on to AppBarBinding.bind rather than
      // stored.
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      // Runs only after toolbar1 is found. Any exception thrown inside AppBarBinding.bind
      // propagates from that call and does not go through the missing-ID message below.
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      // The root cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new ZactivityDelegateListNewBinding((RelativeLayout) rootView, btSearch, etKeyword,
          ivAd, linearLayout, linearLayout1, llspinner1, llspinner2, lvList, spinner, spinner2,
          binding_toolbar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
