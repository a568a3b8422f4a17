/*
 * Binds the activity_scanned_delegate_details layout's nineteen child views to typed public
 * fields. inflate builds the layout and passes its root to bind. bind looks up each child in a
 * fixed order, wrapping only the included app bar in a nested binding. The first missing child
 * ends the search and throws a NullPointerException naming its id, so a constructed instance never
 * holds a null view.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityScannedDelegateDetailsBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it as the ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView ScanParentCard;

  /**
   * Nested binding for the included app bar, built from that layout's root view.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialButton btBack;

  @NonNull
  public final MaterialButton btRetry;

  @NonNull
  public final MaterialCardView delgateCard;

  /**
   * Typed as the circle image view from the de.hdodenhof library, so the layout must declare that
   * class at this id.
   */
  @NonNull
  public final CircleImageView ivPic;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llLastScan;

  @NonNull
  public final LinearLayout llMainParent;

  @NonNull
  public final LinearLayout llerror;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvCompany;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvDesignation;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvFailure;

  @NonNull
  public final AppCompatTextView tvLastScan;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSuccess;

  /**
   * Private, so bind is the only way to build an instance. Arguments arrive in the same order bind
   * finds the views, and each is stored unchanged.
   */
  private ActivityScannedDelegateDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView ScanParentCard, @NonNull AppBarBinding appBar,
      @NonNull MaterialButton btBack, @NonNull MaterialButton btRetry,
      @NonNull MaterialCardView delgateCard, @NonNull CircleImageView ivPic,
      @NonNull LinearLayout llCount, @NonNull LinearLayout llLastScan,
      @NonNull LinearLayout llMainParent, @NonNull LinearLayout llerror,
      @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvCompany,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvDesignation,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvFailure,
      @NonNull AppCompatTextView tvLastScan, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSuccess) {
    this.rootView = rootView;
    this.ScanParentCard = ScanParentCard;
    this.appBar = appBar;
    this.btBack = btBack;
    this.btRetry = btRetry;
    this.delgateCard = delgateCard;
    this.ivPic = ivPic;
    this.llCount = llCount;
    this.llLastScan = llLastScan;
    this.llMainParent = llMainParent;
    this.llerror = llerror;
    this.tvCategory = tvCategory;
    this.tvCompany = tvCompany;
    this.tvCount = tvCount;
    this.tvDesignation = tvDesignation;
    this.tvError = tvError;
    this.tvFailure = tvFailure;
    this.tvLastScan = tvLastScan;
    this.tvName = tvName;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannedDelegateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannedDelegateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the root is added below
    // instead, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.activity_scanned_delegate_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannedDelegateDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // Labelled block: a failed lookup breaks out with id still set, and falls through to the error
    // below.
    missingId: {
      id = R.id.ScanParentCard;
      // findChildViewById returns whatever view carries the id, cast to the declared type; a view
      // of another class at this id throws ClassCastException instead of the missing-view error.
      MaterialCardView ScanParentCard = ViewBindings.findChildViewById(rootView, id);
      if (ScanParentCard == null) {
        break missingId;
      }

      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Only appBar is an included layout here; every other field is a plain view.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.btBack;
      MaterialButton btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btRetry;
      MaterialButton btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.delgateCard;
      MaterialCardView delgateCard = ViewBindings.findChildViewById(rootView, id);
      if (delgateCard == null) {
        break missingId;
      }

      id = R.id.ivPic;
      CircleImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.llCount;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.llLastScan;
      LinearLayout llLastScan = ViewBindings.findChildViewById(rootView, id);
      if (llLastScan == null) {
        break missingId;
      }

      id = R.id.llMainParent;
      LinearLayout llMainParent = ViewBindings.findChildViewById(rootView, id);
      if (llMainParent == null) {
        break missingId;
      }

      id = R.id.llerror;
      LinearLayout llerror = ViewBindings.findChildViewById(rootView, id);
      if (llerror == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      AppCompatTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDesignation;
      AppCompatTextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvFailure;
      AppCompatTextView tvFailure = ViewBindings.findChildViewById(rootView, id);
      if (tvFailure == null) {
        break missingId;
      }

      id = R.id.tvLastScan;
      AppCompatTextView tvLastScan = ViewBindings.findChildViewById(rootView, id);
      if (tvLastScan == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      AppCompatTextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups succeed. The root is cast to ConstraintLayout, so a
      // layout with a different root type throws ClassCastException here.
      return new ActivityScannedDelegateDetailsBinding((ConstraintLayout) rootView,
          ScanParentCard, binding_appBar, btBack, btRetry, delgateCard, ivPic, llCount, llLastScan,
          llMainParent, llerror, tvCategory, tvCompany, tvCount, tvDesignation, tvError, tvFailure,
          tvLastScan, tvName, tvSuccess);
    }
    // When several views are missing, only the first in lookup order is named. For example, if
    // tvCount and tvName are both absent, the search stops at tvCount and the message names it
    // alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
