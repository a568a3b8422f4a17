/*
 * Binds the row_delegate_pickup layout to final fields: a ConstraintLayout root holding a nested
 * LinearLayout, an image and nine text views. inflate builds the view tree and hands the root to
 * bind. bind looks up all eleven children in a fixed order and stops at the first one it cannot
 * find, throwing with that view's resource name. Otherwise it returns a binding that holds all of
 * them. The binding keeps only references, so its fields stay tied to the view tree it was built
 * from.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class RowDelegatePickupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout childLayout;

  @NonNull
  public final AppCompatImageView imgFile;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvModified;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvPlace;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatTextView tvVehNo;

  /**
   * Reached only from bind, once every lookup has returned a non-null view.
   */
  private RowDelegatePickupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout childLayout, @NonNull AppCompatImageView imgFile,
      @NonNull AppCompatTextView tvContact, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvModified, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvPlace,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvType,
      @NonNull AppCompatTextView tvVehNo) {
    this.rootView = rootView;
    this.childLayout = childLayout;
    this.imgFile = imgFile;
    this.tvContact = tvContact;
    this.tvDate = tvDate;
    this.tvModified = tvModified;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPlace = tvPlace;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvVehNo = tvVehNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDelegatePickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDelegatePickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout parameters here; addView below attaches the row
    // if requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.row_delegate_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDelegatePickupBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a lookup fails it still identifies the view that was
    // not found.
    int id;
    // Each break jumps past the return to the error path below; the return is reached only if all
    // eleven views were found.
    missingId: {
      id = R.id.childLayout;
      LinearLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.imgFile;
      AppCompatImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.tvContact;
      AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvModified;
      AppCompatTextView tvModified = ViewBindings.findChildViewById(rootView, id);
      if (tvModified == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Unlike the neighbouring camel-case ids, the phone field is looked up by the snake-case id
      // tv_phone.
      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      AppCompatTextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvVehNo;
      AppCompatTextView tvVehNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehNo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RowDelegatePickupBinding((ConstraintLayout) rootView, childLayout, imgFile,
          tvContact, tvDate, tvModified, tvName, tvPhone, tvPlace, tvTime, tvType, tvVehNo);
    }
    // If tvVehNo were missing, id would equal R.id.tvVehNo here, and the thrown message would end
    // with a name of the form package:id/tvVehNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
