/*
 * Binds the fragment_scoring layout's sixteen child views to typed public fields under a
 * RelativeLayout root; they include buttons, texts, a TableLayout and an included loader. Callers
 * get an instance from inflate, which inflates the layout and passes its root to bind, or from
 * bind directly on a view they already hold. bind checks the children in the order of the fields
 * and wraps the loader view in a LoaderBinding. It either returns a binding with every field set
 * or throws with the resource name of the first child it cannot find.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventButton;
import com.google.android.material.button.MaterialButton;

public final class FragmentScoringBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btRefresh;

  @NonNull
  public final EventButton btSubmit;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgllCenter;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTable;

  @NonNull
  public final LinearLayout llTitles;

  @NonNull
  public final LinearLayout llbottom;

  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final AppCompatTextView tvBottomMessage;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentScoringBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btRefresh, @NonNull EventButton btSubmit,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgllCenter,
      @NonNull LinearLayout ll, @NonNull LinearLayout llStatus, @NonNull LinearLayout llTable,
      @NonNull LinearLayout llTitles, @NonNull LinearLayout llbottom, @NonNull LoaderBinding loader,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TableLayout tableLayout,
      @NonNull AppCompatTextView tvBottomMessage, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btRefresh = btRefresh;
    this.btSubmit = btSubmit;
    this.imgBack = imgBack;
    this.imgllCenter = imgllCenter;
    this.ll = ll;
    this.llStatus = llStatus;
    this.llTable = llTable;
    this.llTitles = llTitles;
    this.llbottom = llbottom;
    this.loader = loader;
    this.swipeRefresh = swipeRefresh;
    this.tableLayout = tableLayout;
    this.tvBottomMessage = tvBottomMessage;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoringBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view without a parent; the caller attaches getRoot() and supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true, so inflate returns the layout root itself,
    // which bind needs, instead of the parent. The parent, if given, still provides layout params.
    View root = inflater.inflate(R.layout.fragment_scoring, parent, false);
    if (attachToParent) {
      // Attaching by hand here requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoringBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btRefresh;
      MaterialButton btRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btRefresh == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      // The generic lookup casts to the assigned type, so a view of another class under this id
      // fails here with ClassCastException instead of taking the missing-id path.
      EventButton btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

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

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.llTable;
      LinearLayout llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.llTitles;
      LinearLayout llTitles = ViewBindings.findChildViewById(rootView, id);
      if (llTitles == null) {
        break missingId;
      }

      id = R.id.llbottom;
      LinearLayout llbottom = ViewBindings.findChildViewById(rootView, id);
      if (llbottom == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // LoaderBinding.bind binds the loader's own children; the remaining lookups run only once it
      // returns.
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tvBottomMessage;
      AppCompatTextView tvBottomMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMessage == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the field order, so
      // a new view must go in the same place in all three. The cast needs a RelativeLayout root.
      return new FragmentScoringBinding((RelativeLayout) rootView, btRefresh, btSubmit, imgBack,
          imgllCenter, ll, llStatus, llTable, llTitles, llbottom, binding_loader, swipeRefresh,
          tableLayout, tvBottomMessage, tvStatus, tvTime, tvTitle);
    }
    // Reached only through a break, with id still naming the failed lookup; getResourceName gives
    // a name such as package:id/tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a partly bound layout never produces an instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
