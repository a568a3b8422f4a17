/*
 * Wraps the views of the dialog_scoring_submit layout in typed fields, so callers can reach three
 * buttons, a LinearLayout and two text views without repeated lookups. Both inflate overloads end
 * in bind, and bind can also be called directly on a view inflated elsewhere. bind looks up each
 * required child by id and throws at the first one it cannot find, so a constructed instance never
 * holds a null field.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.textview.MaterialTextView;

public final class DialogScoringSubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btClear;

  @NonNull
  public final AppCompatButton btUpdate;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final MaterialTextView tvHead;

  @NonNull
  public final MaterialTextView tvMessage;

  /**
   * Private, so instances come only from bind, which has already confirmed that every view is
   * present.
   */
  private DialogScoringSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btCancel, @NonNull AppCompatButton btClear,
      @NonNull AppCompatButton btUpdate, @NonNull LinearLayout llSign,
      @NonNull MaterialTextView tvHead, @NonNull MaterialTextView tvMessage) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btClear = btClear;
    this.btUpdate = btUpdate;
    this.llSign = llSign;
    this.tvHead = tvHead;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view handed to bind, cast to ConstraintLayout; after inflate this is the freshly
    // inflated layout root.
    return rootView;
  }

  @NonNull
  public static DialogScoringSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params, for the
    // caller to add, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoringSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here so the parent only supplies layout params and
    // attaching stays under this method's control; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_scoring_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoringSubmitBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block leaves it set to the
    // first missing view; lookups run in field order, starting with btCancel.
    missingId: {
      id = R.id.btCancel;
      AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btClear;
      AppCompatButton btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.btUpdate;
      AppCompatButton btUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.llSign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.tvHead;
      MaterialTextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view message.
      return new DialogScoringSubmitBinding((ConstraintLayout) rootView, btCancel, btClear,
          btUpdate, llSign, tvHead, tvMessage);
    }
    // Converts the numeric id into its resource name so the message names the absent view; a
    // layout without btClear gives a message ending in btClear's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
