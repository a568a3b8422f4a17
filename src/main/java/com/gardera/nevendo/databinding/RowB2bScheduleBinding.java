/*
 * Gives typed access to the LinearLayout root and four children of the row_b2b_schedule layout:
 * three text views and a RadioButton. inflate creates the view tree and passes it to bind, which
 * looks up the children in order. bind either returns a binding with every field set or throws on
 * the first ID it cannot find.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class RowB2bScheduleBinding implements ViewBinding {
  /**
   * The view passed to bind, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView company;

  @NonNull
  public final AppCompatTextView designation;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Stores the four children unchanged; null checks happen beforehand in bind.
   */
  private RowB2bScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView company, @NonNull AppCompatTextView designation,
      @NonNull AppCompatTextView name, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.company = company;
    this.designation = designation;
    this.name = name;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowB2bScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowB2bScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, root is the inflated row itself rather than the parent. A
    // true attachToParent therefore needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.row_b2b_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go company, designation, name, radioButton. If name is absent, the first two have
   * already succeeded and the error names name.
   */
  @NonNull
  public static RowB2bScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.company;
      AppCompatTextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.designation;
      AppCompatTextView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Reached only after four non-null results; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new RowB2bScheduleBinding((LinearLayout) rootView, company, designation, name,
          radioButton);
    }
    // Converts the id of the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
