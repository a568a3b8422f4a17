/*
 * Binds the row_poll layout by inflating it or taking an existing view, finding four required
 * child views by id and exposing them as final fields beside the ConstraintLayout root. Both
 * inflate overloads end in bind, which alone calls the private constructor, so a binding is
 * returned only when all four views were found.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class RowPollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView question;

  @NonNull
  public final RadioGroup rgForOptions;

  @NonNull
  public final AppCompatTextView timer;

  private RowPollBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView img,
      @NonNull AppCompatTextView question, @NonNull RadioGroup rgForOptions,
      @NonNull AppCompatTextView timer) {
    this.rootView = rootView;
    this.img = img;
    this.question = question;
    this.rgForOptions = rgForOptions;
    this.timer = timer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params built for that parent;
   * attaching is done by hand afterwards, so attachToParent true needs a non-null parent or
   * addView throws NullPointerException.
   */
  @NonNull
  public static RowPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPollBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break id holds the first view not
    // found; lookups run img, question, rgForOptions, timer and stop at the first miss.
    missingId: {
      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.question;
      AppCompatTextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.rgForOptions;
      RadioGroup rgForOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgForOptions == null) {
        break missingId;
      }

      id = R.id.timer;
      AppCompatTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new RowPollBinding((ConstraintLayout) rootView, img, question, rgForOptions, timer);
    }
    // Example: with only timer absent, id is R.id.timer and the message ends with its full
    // resource name, one ending in ":id/timer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
