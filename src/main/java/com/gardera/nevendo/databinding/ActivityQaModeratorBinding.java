/*
 * Holds direct references to the required child views of the activity_qa_moderator layout, so
 * callers read fields instead of searching the view tree. Both inflate overloads build the tree
 * and hand its root to bind. bind finds each required child by id in a fixed order and wraps the
 * app bar child in an AppBarBinding. Only then does it call the private constructor, so a binding
 * exists only when every listed view was found. Every field is final, so nothing changes after
 * construction.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityQaModeratorBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view that bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view: bind finds the child with id appBar and passes it to
   * AppBarBinding.bind.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final AppCompatImageButton btSettings;

  @NonNull
  public final MaterialButton btShowNext;

  @NonNull
  public final MaterialButton btUnHide;

  @NonNull
  public final LinearLayout llSessionDetails;

  @NonNull
  public final RecyclerView rvQA;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvSessionName;

  private ActivityQaModeratorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull AppCompatImageButton btSettings,
      @NonNull MaterialButton btShowNext, @NonNull MaterialButton btUnHide,
      @NonNull LinearLayout llSessionDetails, @NonNull RecyclerView rvQA,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView tvSessionName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btSettings = btSettings;
    this.btShowNext = btShowNext;
    this.btUnHide = btUnHide;
    this.llSessionDetails = llSessionDetails;
    this.rvQA = rvQA;
    this.swipeRefresh = swipeRefresh;
    this.tvSessionName = tvSessionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaModeratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaModeratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // without adding the view. The add happens below only on request, so a true attachToParent
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_qa_moderator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaModeratorBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.appBar;
      // Lookups run in this order, which decides the reported id when several are missing: if
      // btShowNext and rvQA are both absent, the exception names btShowNext.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.btSettings;
      AppCompatImageButton btSettings = ViewBindings.findChildViewById(rootView, id);
      if (btSettings == null) {
        break missingId;
      }

      id = R.id.btShowNext;
      MaterialButton btShowNext = ViewBindings.findChildViewById(rootView, id);
      if (btShowNext == null) {
        break missingId;
      }

      id = R.id.btUnHide;
      MaterialButton btUnHide = ViewBindings.findChildViewById(rootView, id);
      if (btUnHide == null) {
        break missingId;
      }

      id = R.id.llSessionDetails;
      LinearLayout llSessionDetails = ViewBindings.findChildViewById(rootView, id);
      if (llSessionDetails == null) {
        break missingId;
      }

      id = R.id.rvQA;
      RecyclerView rvQA = ViewBindings.findChildViewById(rootView, id);
      if (rvQA == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvSessionName;
      AppCompatTextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityQaModeratorBinding((ConstraintLayout) rootView, binding_appBar, btSettings,
          btShowNext, btUnHide, llSessionDetails, rvQA, swipeRefresh, tvSessionName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing rvQA
    // gives a message ending in id/rvQA.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
