/*
 * Binds the dialog_scoring_list layout: a RelativeLayout root holding an EventButton, a text
 * input, a close image, two LinearLayouts, a ScrollView and a header text view. inflate builds the
 * tree, and bind resolves all seven children by id in field order. The binding is constructed only
 * when every lookup succeeds. A failed lookup stops the sequence and throws with that id's
 * resource name, so the fields are never null.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class DialogScoringListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EventButton btUpdate;

  @NonNull
  public final TextInputEditText etRemarks;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Only the container reference is kept; views placed into this LinearLayout at run time are not
   * fields of the binding.
   */
  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final ScrollView scrollbar;

  @NonNull
  public final MaterialTextView tvHead;

  /**
   * Private; bind is its single caller and passes views already checked for null.
   */
  private DialogScoringListBinding(@NonNull RelativeLayout rootView,
      @NonNull EventButton btUpdate, @NonNull TextInputEditText etRemarks,
      @NonNull AppCompatImageView imgClose, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llList, @NonNull ScrollView scrollbar,
      @NonNull MaterialTextView tvHead) {
    this.rootView = rootView;
    this.btUpdate = btUpdate;
    this.etRemarks = etRemarks;
    this.imgClose = imgClose;
    this.llHeader = llHeader;
    this.llList = llList;
    this.scrollbar = scrollbar;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoringListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoringListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false keeps the parent's LayoutParams. The explicit
    // addView then attaches the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_scoring_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoringListBinding bind(@NonNull View rootView) {
    // Returns the binding, or throws naming the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btUpdate;
      EventButton btUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      TextInputEditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      // This lookup uses the id imgClose, unlike img_close in the post preview binding; each
      // binding depends on the exact id in its own layout.
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llList;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so a view nested inside another container is
      // still found.
      id = R.id.scrollbar;
      ScrollView scrollbar = ViewBindings.findChildViewById(rootView, id);
      if (scrollbar == null) {
        break missingId;
      }

      id = R.id.tvHead;
      MaterialTextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      return new DialogScoringListBinding((RelativeLayout) rootView, btUpdate, etRemarks, imgClose,
          llHeader, llList, scrollbar, tvHead);
    }
    // id still holds the failing lookup's id, for example scrollbar if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
