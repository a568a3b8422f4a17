/*
 * Wraps an inflated row_qa_list layout in an object holding its ConstraintLayout root and twelve
 * child views: three MaterialButtons, an AppCompatImageButton, a CircleImageView, a
 * MaterialCardView and six text views. Callers get an instance from inflate, which inflates,
 * optionally attaches to a parent and then calls bind, or from bind on an existing view. bind must
 * find all twelve children before it builds the object, and any gap aborts with the first missing
 * view's resource name. The fields are public and final, set once in the private constructor.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowQaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btHide;

  @NonNull
  public final MaterialButton btPin;

  @NonNull
  public final MaterialButton btShow;

  @NonNull
  public final AppCompatImageButton icPublic;

  @NonNull
  public final CircleImageView ivPic;

  @NonNull
  public final MaterialCardView parentCard;

  @NonNull
  public final AppCompatTextView tvDelCompany;

  @NonNull
  public final AppCompatTextView tvDelDesignation;

  @NonNull
  public final AppCompatTextView tvDelName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvSubName;

  /**
   * Private so that instances come only from bind after its null checks. Each argument is stored
   * as given.
   */
  private RowQaListBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btHide,
      @NonNull MaterialButton btPin, @NonNull MaterialButton btShow,
      @NonNull AppCompatImageButton icPublic, @NonNull CircleImageView ivPic,
      @NonNull MaterialCardView parentCard, @NonNull AppCompatTextView tvDelCompany,
      @NonNull AppCompatTextView tvDelDesignation, @NonNull AppCompatTextView tvDelName,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvQuestion,
      @NonNull AppCompatTextView tvSubName) {
    this.rootView = rootView;
    this.btHide = btHide;
    this.btPin = btPin;
    this.btShow = btShow;
    this.icPublic = icPublic;
    this.ivPic = ivPic;
    this.parentCard = parentCard;
    this.tvDelCompany = tvDelCompany;
    this.tvDelDesignation = tvDelDesignation;
    this.tvDelName = tvDelName;
    this.tvName = tvName;
    this.tvQuestion = tvQuestion;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout. It is the same object for the life of
    // the binding.
    return rootView;
  }

  @NonNull
  public static RowQaListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the row root. The parent argument still
    // lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.row_qa_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQaListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With twelve lookups in sequence, the order fixes which id is reported. If parentCard and
    // tvQuestion were both missing, the break happens at parentCard first, so only R.id.parentCard
    // is named and tvQuestion is never searched.
    missingId: {
      id = R.id.btHide;
      MaterialButton btHide = ViewBindings.findChildViewById(rootView, id);
      if (btHide == null) {
        break missingId;
      }

      id = R.id.btPin;
      MaterialButton btPin = ViewBindings.findChildViewById(rootView, id);
      if (btPin == null) {
        break missingId;
      }

      id = R.id.btShow;
      MaterialButton btShow = ViewBindings.findChildViewById(rootView, id);
      if (btShow == null) {
        break missingId;
      }

      id = R.id.icPublic;
      AppCompatImageButton icPublic = ViewBindings.findChildViewById(rootView, id);
      if (icPublic == null) {
        break missingId;
      }

      id = R.id.ivPic;
      CircleImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.parentCard;
      MaterialCardView parentCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCard == null) {
        break missingId;
      }

      id = R.id.tvDelCompany;
      AppCompatTextView tvDelCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvDelCompany == null) {
        break missingId;
      }

      id = R.id.tvDelDesignation;
      AppCompatTextView tvDelDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDelDesignation == null) {
        break missingId;
      }

      id = R.id.tvDelName;
      AppCompatTextView tvDelName = ViewBindings.findChildViewById(rootView, id);
      if (tvDelName == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvSubName;
      AppCompatTextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      // All twelve references are non-null here. The cast throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new RowQaListBinding((ConstraintLayout) rootView, btHide, btPin, btShow, icPublic,
          ivPic, parentCard, tvDelCompany, tvDelDesignation, tvDelName, tvName, tvQuestion,
          tvSubName);
    }
    // Converts the numeric id held at the break into its full resource name, such as the package,
    // type and entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException so a layout that lacks a required view fails at bind time
    // instead of later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
