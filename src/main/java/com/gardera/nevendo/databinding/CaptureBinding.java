/*
 * Binds the capture layout, whose nine looked-up views include a SurfaceView preview and a
 * ViewfinderView. inflate puts the layout's views straight into a parent the caller must supply
 * and binds that parent, so the root is the caller's container rather than a view from the layout.
 * bind then resolves the nine children in order and throws on the first one missing.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.barscan.ViewfinderView;
import com.google.android.material.button.MaterialButton;

public final class CaptureBinding implements ViewBinding {
  /**
   * Typed as a plain View because bind accepts any root view, and inflate passes in the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView barcodeImageView;

  @NonNull
  public final AppCompatButton btBarOK;

  @NonNull
  public final MaterialButton btReport;

  @NonNull
  public final TextView contentsTextView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final LinearLayout resultView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private CaptureBinding(@NonNull View rootView, @NonNull ImageView barcodeImageView,
      @NonNull AppCompatButton btBarOK, @NonNull MaterialButton btReport,
      @NonNull TextView contentsTextView, @NonNull AppCompatImageView imgClose,
      @NonNull SurfaceView previewView, @NonNull LinearLayout resultView,
      @NonNull TextView statusView, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.barcodeImageView = barcodeImageView;
    this.btBarOK = btBarOK;
    this.btReport = btReport;
    this.contentsTextView = contentsTextView;
    this.imgClose = imgClose;
    this.previewView = previewView;
    this.resultView = resultView;
    this.statusView = statusView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The check throws with the message "parent" before anything is inflated, even though the
    // parameter is marked NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent. The result is
    // therefore ignored, and bind runs on parent directly.
    inflater.inflate(R.layout.capture, parent);
    return bind(parent);
  }

  @NonNull
  public static CaptureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out to the error below. For example, with preview_view absent, the
    // five views found before it are dropped and the message names preview_view.
    missingId: {
      id = R.id.barcode_image_view;
      ImageView barcodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImageView == null) {
        break missingId;
      }

      id = R.id.bt_barOK;
      AppCompatButton btBarOK = ViewBindings.findChildViewById(rootView, id);
      if (btBarOK == null) {
        break missingId;
      }

      id = R.id.btReport;
      MaterialButton btReport = ViewBindings.findChildViewById(rootView, id);
      if (btReport == null) {
        break missingId;
      }

      id = R.id.contents_text_view;
      TextView contentsTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentsTextView == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.result_view;
      LinearLayout resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any view type can serve as the root here.
      return new CaptureBinding(rootView, barcodeImageView, btBarOK, btReport, contentsTextView,
          imgClose, previewView, resultView, statusView, viewfinderView);
    }
    // This code is reached only through a break; getResourceName converts the id left from the
    // failed lookup into its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
