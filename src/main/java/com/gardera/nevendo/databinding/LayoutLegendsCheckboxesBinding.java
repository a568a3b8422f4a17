/*
 * Binds the layout_legends_checkboxes view tree to its ConstraintLayout root and three required
 * checkboxes found by id. inflate builds the tree and hands it to bind. bind resolves each
 * checkbox in a fixed order and either returns a binding holding all three or throws, naming the
 * first id it could not find.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class LayoutLegendsCheckboxesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbConfirmed;

  @NonNull
  public final AppCompatCheckBox cbPending;

  @NonNull
  public final AppCompatCheckBox cbRejected;

  private LayoutLegendsCheckboxesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbConfirmed, @NonNull AppCompatCheckBox cbPending,
      @NonNull AppCompatCheckBox cbRejected) {
    this.rootView = rootView;
    this.cbConfirmed = cbConfirmed;
    this.cbPending = cbPending;
    this.cbRejected = cbRejected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLegendsCheckboxesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLegendsCheckboxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the parent only supplies layout params. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_legends_checkboxes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLegendsCheckboxesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run confirmed, pending, rejected. For example, if cbConfirmed is found but cbPending
    // is not, id still holds R.id.cbPending when the block exits, so the error names that view and
    // cbRejected is never checked.
    missingId: {
      id = R.id.cbConfirmed;
      AppCompatCheckBox cbConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirmed == null) {
        break missingId;
      }

      id = R.id.cbPending;
      AppCompatCheckBox cbPending = ViewBindings.findChildViewById(rootView, id);
      if (cbPending == null) {
        break missingId;
      }

      id = R.id.cbRejected;
      AppCompatCheckBox cbRejected = ViewBindings.findChildViewById(rootView, id);
      if (cbRejected == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutLegendsCheckboxesBinding((ConstraintLayout) rootView, cbConfirmed, cbPending,
          cbRejected);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
