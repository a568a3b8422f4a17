/*
 * Binds the layout_filter_sort layout to typed fields; its root is a LinearLayout containing a
 * RadioGroup and four radio buttons. inflate creates the views and passes the root to bind. bind
 * finds each of the five children and builds the binding only when all exist; otherwise it throws,
 * naming the first absent one.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class LayoutFilterSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton boothRb1;

  @NonNull
  public final RadioButton boothRb2;

  /**
   * This field is typed AppCompatRadioButton while the other three buttons are RadioButton. bind
   * therefore throws ClassCastException if the view with id name_rb1 is not an
   * AppCompatRadioButton or a subclass.
   */
  @NonNull
  public final AppCompatRadioButton nameRb1;

  @NonNull
  public final RadioButton nameRb2;

  @NonNull
  public final RadioGroup radiogroup;

  private LayoutFilterSortBinding(@NonNull LinearLayout rootView, @NonNull RadioButton boothRb1,
      @NonNull RadioButton boothRb2, @NonNull AppCompatRadioButton nameRb1,
      @NonNull RadioButton nameRb2, @NonNull RadioGroup radiogroup) {
    this.rootView = rootView;
    this.boothRb1 = boothRb1;
    this.boothRb2 = boothRb2;
    this.nameRb1 = nameRb1;
    this.nameRb2 = nameRb2;
    this.radiogroup = radiogroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only; attaching is left to addView below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_filter_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterSortBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // The buttons are checked before the radiogroup that holds them. If all four exist but
      // radiogroup does not, id ends as R.id.radiogroup and that name is reported.
      id = R.id.booth_rb1;
      RadioButton boothRb1 = ViewBindings.findChildViewById(rootView, id);
      if (boothRb1 == null) {
        break missingId;
      }

      id = R.id.booth_rb2;
      RadioButton boothRb2 = ViewBindings.findChildViewById(rootView, id);
      if (boothRb2 == null) {
        break missingId;
      }

      id = R.id.name_rb1;
      AppCompatRadioButton nameRb1 = ViewBindings.findChildViewById(rootView, id);
      if (nameRb1 == null) {
        break missingId;
      }

      id = R.id.name_rb2;
      RadioButton nameRb2 = ViewBindings.findChildViewById(rootView, id);
      if (nameRb2 == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutFilterSortBinding((LinearLayout) rootView, boothRb1, boothRb2, nameRb1,
          nameRb2, radiogroup);
    }
    // Only one absent view is named per failure: the first in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
