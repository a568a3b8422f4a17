/*
 * Binds the activity_b2_baccept layout's three MaterialButtons, two LinearLayouts, scroll view,
 * status text and two nested layouts to typed fields. inflate builds the tree and passes its root
 * to bind. bind finds nine children by id, wraps the appBar view in an AppBarBinding and the
 * loader view in a LoaderBinding, then constructs the instance. Lookups stop at the first missing
 * child, which is reported by name in the exception.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityB2BacceptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested app bar layout's binding, built by AppBarBinding.bind from the view under R.id.appBar.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialButton btAccept;

  @NonNull
  public final MaterialButton btCancel;

  @NonNull
  public final MaterialButton btReject;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llProfile;

  /**
   * Second nested binding, a LoaderBinding wrapping the view found under R.id.loader rather than
   * that raw view.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final AppCompatTextView status;

  /**
   * Private, so instances exist only after bind has found all nine views.
   */
  private ActivityB2BacceptBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull MaterialButton btAccept,
      @NonNull MaterialButton btCancel, @NonNull MaterialButton btReject,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llProfile,
      @NonNull LoaderBinding loader, @NonNull ScrollView scroll,
      @NonNull AppCompatTextView status) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btAccept = btAccept;
    this.btCancel = btCancel;
    this.btReject = btReject;
    this.llButtons = llButtons;
    this.llProfile = llProfile;
    this.loader = loader;
    this.scroll = scroll;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityB2BacceptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityB2BacceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root for bind; addView attaches
    // it afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_b2_baccept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityB2BacceptBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this labelled block with id left on the failed view; the
    // return runs only when all nine succeed.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Each nested binding is built right after its own null check, before the remaining lookups
      // run, and is never passed null.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.btAccept;
      MaterialButton btAccept = ViewBindings.findChildViewById(rootView, id);
      if (btAccept == null) {
        break missingId;
      }

      id = R.id.btCancel;
      MaterialButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btReject;
      MaterialButton btReject = ViewBindings.findChildViewById(rootView, id);
      if (btReject == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Same pattern as appBar: the loader view is wrapped only after it was found.
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails here with
      // ClassCastException.
      return new ActivityB2BacceptBinding((ConstraintLayout) rootView, binding_appBar, btAccept,
          btCancel, btReject, llButtons, llProfile, binding_loader, scroll, status);
    }
    // getResourceName gives the failed id's package:type/entry name, so if appBar is missing the
    // message names appBar and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
