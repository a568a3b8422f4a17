/*
 * Provides a typed binding for the row_speakers layout: a MaterialCardView, an image view and
 * three text views under a LinearLayout root. Callers obtain it through inflate, which builds the
 * tree with the parent's layout parameters but attaches it only on request, or through bind on an
 * existing root. All checking happens in bind: the five ids are looked up in order, and the first
 * miss ends in a NullPointerException carrying that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Each public field is final and non-null once constructed, so callers need no null checks on
 * them.
 */
public final class RowSpeakersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView speakerCompany;

  @NonNull
  public final AppCompatTextView speakerDesignation;

  @NonNull
  public final AppCompatImageView speakerIcon;

  @NonNull
  public final AppCompatTextView speakerName;

  private RowSpeakersBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatTextView speakerCompany, @NonNull AppCompatTextView speakerDesignation,
      @NonNull AppCompatImageView speakerIcon, @NonNull AppCompatTextView speakerName) {
    this.rootView = rootView;
    this.card = card;
    this.speakerCompany = speakerCompany;
    this.speakerDesignation = speakerDesignation;
    this.speakerIcon = speakerIcon;
    this.speakerName = speakerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpeakersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpeakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the caller is responsible for adding getRoot to a container.
    View root = inflater.inflate(R.layout.row_speakers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpeakersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The card is looked up first, so a layout lacking it fails with the card's id even if the
      // four speaker views are present.
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.speakerCompany;
      AppCompatTextView speakerCompany = ViewBindings.findChildViewById(rootView, id);
      if (speakerCompany == null) {
        break missingId;
      }

      id = R.id.speakerDesignation;
      AppCompatTextView speakerDesignation = ViewBindings.findChildViewById(rootView, id);
      if (speakerDesignation == null) {
        break missingId;
      }

      id = R.id.speakerIcon;
      AppCompatImageView speakerIcon = ViewBindings.findChildViewById(rootView, id);
      if (speakerIcon == null) {
        break missingId;
      }

      id = R.id.speakerName;
      AppCompatTextView speakerName = ViewBindings.findChildViewById(rootView, id);
      if (speakerName == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order; the root cast throws
      // ClassCastException if row_speakers has a root other than a LinearLayout.
      return new RowSpeakersBinding((LinearLayout) rootView, card, speakerCompany,
          speakerDesignation, speakerIcon, speakerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
