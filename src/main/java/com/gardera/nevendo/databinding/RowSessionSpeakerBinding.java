/*
 * Wraps the row_session_speaker layout in an object that exposes two image views and three text
 * views as fields. Construction always goes through bind, which looks up image, ppt,
 * tvCompanyName, tvDesignation and tvName in that order and builds the binding only when all five
 * exist. inflate creates the tree, optionally attaches it and delegates to bind, so the same check
 * covers newly inflated roots and roots supplied from outside.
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

public final class RowSessionSpeakerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView ppt;

  @NonNull
  public final AppCompatTextView tvCompanyName;

  @NonNull
  public final AppCompatTextView tvDesignation;

  @NonNull
  public final AppCompatTextView tvName;

  private RowSessionSpeakerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView ppt,
      @NonNull AppCompatTextView tvCompanyName, @NonNull AppCompatTextView tvDesignation,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.image = image;
    this.ppt = ppt;
    this.tvCompanyName = tvCompanyName;
    this.tvDesignation = tvDesignation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSessionSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for views built with no parent: layout params come from the XML root alone and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSessionSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_session_speaker, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation; a null parent with attachToParent true throws
      // here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSessionSpeakerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ppt;
      AppCompatImageView ppt = ViewBindings.findChildViewById(rootView, id);
      if (ppt == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      AppCompatTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      // By this point image, ppt and tvCompanyName have been found; a missing tvDesignation stops
      // the search here and tvName is never looked up.
      id = R.id.tvDesignation;
      AppCompatTextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, so adding a view means changing
      // the lookups, the constructor and this call together.
      return new RowSessionSpeakerBinding((LinearLayout) rootView, image, ppt, tvCompanyName,
          tvDesignation, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
