/*
 * Binds the row_feed_back_forms_question layout. Its ConstraintLayout root holds a question text
 * view, a rating bar rBar, a RadioGroup rgForOptions, a LinearLayout llForMulti, a remarks title
 * text view and a remarks edit text. The inflate overloads and bind converge on bind. bind finds
 * the six children in a fixed order and constructs the binding only when all are present. All
 * these views exist in every bound row at once; this class only exposes them and never hides or
 * fills them.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class RowFeedBackFormsQuestionBinding implements ViewBinding {
  /**
   * Root handed back by getRoot; bind casts the incoming view to ConstraintLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llForMulti;

  /**
   * Despite the ll prefix, this field is an AppCompatTextView, the type bind looks it up as.
   */
  @NonNull
  public final AppCompatTextView llRemarksTitle;

  @NonNull
  public final AppCompatTextView question;

  @NonNull
  public final AppCompatRatingBar rBar;

  @NonNull
  public final AppCompatEditText remarks;

  /**
   * As a RadioGroup it keeps at most one of the RadioButtons that are its direct children checked
   * at a time.
   */
  @NonNull
  public final RadioGroup rgForOptions;

  private RowFeedBackFormsQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llForMulti, @NonNull AppCompatTextView llRemarksTitle,
      @NonNull AppCompatTextView question, @NonNull AppCompatRatingBar rBar,
      @NonNull AppCompatEditText remarks, @NonNull RadioGroup rgForOptions) {
    this.rootView = rootView;
    this.llForMulti = llForMulti;
    this.llRemarksTitle = llRemarksTitle;
    this.question = question;
    this.rBar = rBar;
    this.remarks = remarks;
    this.rgForOptions = rgForOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFeedBackFormsQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is available, so the root's layout params come out as the inflater's defaults
    // rather than from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFeedBackFormsQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create fitting layout params; the row joins the parent solely
    // through the addView below.
    View root = inflater.inflate(R.layout.row_feed_back_forms_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFeedBackFormsQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go llForMulti, llRemarksTitle, question, rBar, remarks, rgForOptions. If both
    // question and remarks are absent, id stops at R.id.question, and that is the name in the
    // exception.
    missingId: {
      id = R.id.llForMulti;
      LinearLayout llForMulti = ViewBindings.findChildViewById(rootView, id);
      if (llForMulti == null) {
        break missingId;
      }

      id = R.id.llRemarksTitle;
      AppCompatTextView llRemarksTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRemarksTitle == null) {
        break missingId;
      }

      id = R.id.question;
      AppCompatTextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.rBar;
      AppCompatRatingBar rBar = ViewBindings.findChildViewById(rootView, id);
      if (rBar == null) {
        break missingId;
      }

      id = R.id.remarks;
      AppCompatEditText remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.rgForOptions;
      RadioGroup rgForOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgForOptions == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast is the last way this method can
      // fail.
      return new RowFeedBackFormsQuestionBinding((ConstraintLayout) rootView, llForMulti,
          llRemarksTitle, question, rBar, remarks, rgForOptions);
    }
    // getResourceName turns the stored id into its package:type/entry name, for example one ending
    // in id/rBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
