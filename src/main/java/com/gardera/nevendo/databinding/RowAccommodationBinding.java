/*
 * Holds typed references to the views of the row_accommodation layout, so a caller can fill one
 * row without repeated ID lookups. Both inflate overloads load the layout and pass the new root to
 * bind. bind finds eleven child views by ID in a fixed order and stops at the first one that is
 * absent. The constructor is private, so every instance is built by bind from references found
 * under a single root, and that root must be a ConstraintLayout.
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

public final class RowAccommodationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the root view itself, not a child found
   * by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout childLayout;

  @NonNull
  public final AppCompatImageView imgFile;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvCheckIn;

  @NonNull
  public final AppCompatTextView tvCheckOut;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvModified;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvRoom;

  /**
   * Only stores the references and checks nothing, so the non-null promise on each field rests on
   * bind calling this after every lookup has succeeded.
   */
  private RowAccommodationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout childLayout, @NonNull AppCompatImageView imgFile,
      @NonNull LinearLayout llNotes, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvCheckIn, @NonNull AppCompatTextView tvCheckOut,
      @NonNull AppCompatTextView tvContact, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvModified, @NonNull AppCompatTextView tvNote,
      @NonNull AppCompatTextView tvRoom) {
    this.rootView = rootView;
    this.childLayout = childLayout;
    this.imgFile = imgFile;
    this.llNotes = llNotes;
    this.tvAddress = tvAddress;
    this.tvCheckIn = tvCheckIn;
    this.tvCheckOut = tvCheckOut;
    this.tvContact = tvContact;
    this.tvDate = tvDate;
    this.tvModified = tvModified;
    this.tvNote = tvNote;
    this.tvRoom = tvRoom;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, which matches the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container from which to derive layout params for
   * the root.
   */
  @NonNull
  public static RowAccommodationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAccommodationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned View is the layout root, which bind needs. A
    // given parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.row_accommodation, parent, false);
    // Attaching happens by hand after inflation. A true flag with a null parent fails here with a
    // NullPointerException, so a parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. Lookups run in field order from childLayout to
   * tvRoom, so if imgFile and tvNote are both missing, only imgFile is reported.
   */
  @NonNull
  public static RowAccommodationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID below.
    int id;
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

      id = R.id.llNotes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      AppCompatTextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tvCheckOut;
      AppCompatTextView tvCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOut == null) {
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

      id = R.id.tvNote;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvRoom;
      AppCompatTextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. A root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new RowAccommodationBinding((ConstraintLayout) rootView, childLayout, imgFile,
          llNotes, tvAddress, tvCheckIn, tvCheckOut, tvContact, tvDate, tvModified, tvNote,
          tvRoom);
    }
    // id still holds the failed lookup, so a missing tvDate gives a message ending in the resource
    // name for id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
