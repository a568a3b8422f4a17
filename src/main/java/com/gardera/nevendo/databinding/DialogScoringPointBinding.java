/*
 * Binds the dialog_scoring_point layout: a ConstraintLayout root with four AppCompatButtons and
 * two MaterialTextViews. inflate produces the view tree and passes it to bind. bind looks up the
 * six children by id one after another and builds the binding only after all are found, so callers
 * can use every field without null checks. The first missing id ends the lookups and is reported
 * in a NullPointerException.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.textview.MaterialTextView;

public final class DialogScoringPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four buttons share one type, so only their ids tell them apart; if two ids were swapped in
   * the layout, bind would still succeed.
   */
  @NonNull
  public final AppCompatButton btAdd;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btMinus;

  @NonNull
  public final AppCompatButton btUpdate;

  @NonNull
  public final MaterialTextView tvHead;

  @NonNull
  public final MaterialTextView tvPoint;

  private DialogScoringPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btAdd, @NonNull AppCompatButton btCancel,
      @NonNull AppCompatButton btMinus, @NonNull AppCompatButton btUpdate,
      @NonNull MaterialTextView tvHead, @NonNull MaterialTextView tvPoint) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btCancel = btCancel;
    this.btMinus = btMinus;
    this.btUpdate = btUpdate;
    this.tvHead = tvHead;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoringPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller adds it to whatever container shows it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoringPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes LayoutParams; attachment happens in the addView below and requires a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_scoring_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoringPointBinding bind(@NonNull View rootView) {
    // Returns the binding, or throws naming the first required view that is missing.
    int id;
    missingId: {
      // Buttons are checked before the text views. For example, with btMinus and tvPoint both
      // missing, the error names btMinus.
      id = R.id.btAdd;
      AppCompatButton btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.btCancel;
      AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btMinus;
      AppCompatButton btMinus = ViewBindings.findChildViewById(rootView, id);
      if (btMinus == null) {
        break missingId;
      }

      id = R.id.btUpdate;
      AppCompatButton btUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.tvHead;
      MaterialTextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      MaterialTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout passes all lookups
      // and then throws ClassCastException.
      return new DialogScoringPointBinding((ConstraintLayout) rootView, btAdd, btCancel, btMinus,
          btUpdate, tvHead, tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
