/*
 * Binds the notes screen. inflate builds the activity_notes tree, and bind resolves six views by
 * id in declaration order, turning the app bar and loader includes into nested bindings along the
 * way. Once all six resolve, the private constructor stores them as final fields, and getRoot
 * returns the ConstraintLayout root.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventButton;

public final class ActivityNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final EventButton btSave;

  /**
   * Typed as AppCompatEditText, the one editable text view in this binding; tvHeading is a plain
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText etNotes;

  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final AppCompatTextView tvHeading;

  private ActivityNotesBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull EventButton btSave, @NonNull AppCompatEditText etNotes, @NonNull LoaderBinding loader,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull AppCompatTextView tvHeading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btSave = btSave;
    this.etNotes = etNotes;
    this.loader = loader;
    this.swipeToRefresh = swipeToRefresh;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflate(inflater, null, false): there is no container, and the tree is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesBinding bind(@NonNull View rootView) {
    int id;
    // Example: if appBar, btSave and etNotes resolve but loader does not, id is R.id.loader at the
    // break. LoaderBinding.bind is never called, and the message names loader.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Built before btSave is searched, so this nested binding is created even when a later
      // lookup fails and the whole bind throws.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.btSave;
      EventButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.etNotes;
      AppCompatEditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityNotesBinding((ConstraintLayout) rootView, binding_appBar, btSave, etNotes,
          binding_loader, swipeToRefresh, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
