/*
 * Gives typed access to the thirteen views of R.layout.activity_image_crop. These include a
 * CropView, a result ImageView, cancel, done and reset buttons in a LinearLayout, a rotate
 * FloatingActionButton, a message TextView, a ConstraintLayout plus a ProgressBar, and a plain
 * Toolbar with two title text views. inflate creates the tree and hands it to bind. bind resolves
 * the ids in alphabetical field order and throws a NullPointerException naming the first id it
 * cannot find. getRoot returns the root ConstraintLayout given to bind.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.cropview.CropView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityImageCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnlay;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final AppCompatButton doneBtn;

  @NonNull
  public final FloatingActionButton fabRotate;

  @NonNull
  public final TextView message;

  /**
   * Typed as ConstraintLayout and filled from R.id.progress_bar, which is a different id from
   * R.id.progressBar used for progressBar1.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  /**
   * Filled from R.id.progressBar. The field carries the suffix 1 because the name progressBar
   * already belongs to the progress_bar container.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final AppCompatButton resetBtn;

  @NonNull
  public final ImageView resultIv;

  /**
   * Unlike the app bar fields in the other bindings, toolbar1 here is a Toolbar looked up
   * directly, not a nested binding.
   */
  @NonNull
  public final Toolbar toolbar1;

  @NonNull
  public final AppCompatTextView tvToolbarTitleEnd;

  @NonNull
  public final AppCompatTextView tvToolbarTitleLeft;

  private ActivityImageCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnlay, @NonNull AppCompatButton cancelBtn,
      @NonNull CropView cropView, @NonNull AppCompatButton doneBtn,
      @NonNull FloatingActionButton fabRotate, @NonNull TextView message,
      @NonNull ConstraintLayout progressBar, @NonNull ProgressBar progressBar1,
      @NonNull AppCompatButton resetBtn, @NonNull ImageView resultIv, @NonNull Toolbar toolbar1,
      @NonNull AppCompatTextView tvToolbarTitleEnd, @NonNull AppCompatTextView tvToolbarTitleLeft) {
    this.rootView = rootView;
    this.btnlay = btnlay;
    this.cancelBtn = cancelBtn;
    this.cropView = cropView;
    this.doneBtn = doneBtn;
    this.fabRotate = fabRotate;
    this.message = message;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.resetBtn = resetBtn;
    this.resultIv = resultIv;
    this.toolbar1 = toolbar1;
    this.tvToolbarTitleEnd = tvToolbarTitleEnd;
    this.tvToolbarTitleLeft = tvToolbarTitleLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root while attachToRoot stays false. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCropBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // Each step assigns id before its lookup, so the exception always names the id that failed.
    // For example, if doneBtn and resultIv are both absent, only R.id.doneBtn is reported, because
    // it is checked first.
    missingId: {
      id = R.id.btnlay;
      LinearLayout btnlay = ViewBindings.findChildViewById(rootView, id);
      if (btnlay == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cropView;
      CropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      AppCompatButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      // The layout id fab_rotate becomes the field fabRotate.
      id = R.id.fab_rotate;
      FloatingActionButton fabRotate = ViewBindings.findChildViewById(rootView, id);
      if (fabRotate == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // If the view with id progress_bar is not a ConstraintLayout, the cast on assignment throws
      // ClassCastException instead of reporting a missing view.
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      AppCompatButton resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.resultIv;
      ImageView resultIv = ViewBindings.findChildViewById(rootView, id);
      if (resultIv == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      Toolbar toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitleEnd;
      AppCompatTextView tvToolbarTitleEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitleEnd == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitleLeft;
      AppCompatTextView tvToolbarTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitleLeft == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityImageCropBinding((ConstraintLayout) rootView, btnlay, cancelBtn, cropView,
          doneBtn, fabRotate, message, progressBar, progressBar1, resetBtn, resultIv, toolbar1,
          tvToolbarTitleEnd, tvToolbarTitleLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
