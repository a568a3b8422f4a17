/*
 * Binds the activity_session_details layout's seventeen children to typed public fields. inflate
 * builds the layout and passes its root to bind. bind looks up each child by id in a fixed order,
 * wrapping the loader and toolbar1 includes in their own bindings. The first missing view throws a
 * NullPointerException naming its id, so every field of a returned instance is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivitySessionDetailsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView Title;

  @NonNull
  public final EventButton btnPoll;

  @NonNull
  public final EventButton btnQa;

  @NonNull
  public final EventButton btnQuiz;

  @NonNull
  public final EventButton btnRate;

  @NonNull
  public final MaterialCardView cardButtons;

  @NonNull
  public final AppCompatImageView imgFav;

  @NonNull
  public final AppCompatTextView lbTime1;

  @NonNull
  public final LinearLayout llLocal;

  @NonNull
  public final LinearLayout llTime1;

  /**
   * Nested binding for the included loader layout, not a single view.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Despite the field name, this is an AppBarBinding built from the included layout with id
   * toolbar1.
   */
  @NonNull
  public final AppBarBinding toolbar1;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvLocalTime;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private; only bind builds an instance, passing the views in lookup order.
   */
  private ActivitySessionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView Title, @NonNull EventButton btnPoll, @NonNull EventButton btnQa,
      @NonNull EventButton btnQuiz, @NonNull EventButton btnRate,
      @NonNull MaterialCardView cardButtons, @NonNull AppCompatImageView imgFav,
      @NonNull AppCompatTextView lbTime1, @NonNull LinearLayout llLocal,
      @NonNull LinearLayout llTime1, @NonNull LoaderBinding loader,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull AppBarBinding toolbar1, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvLocalTime, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.Title = Title;
    this.btnPoll = btnPoll;
    this.btnQa = btnQa;
    this.btnQuiz = btnQuiz;
    this.btnRate = btnRate;
    this.cardButtons = cardButtons;
    this.imgFav = imgFav;
    this.lbTime1 = lbTime1;
    this.llLocal = llLocal;
    this.llTime1 = llTime1;
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar1 = toolbar1;
    this.tvDate = tvDate;
    this.tvLocalTime = tvLocalTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for adding getRoot to the view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with attachToParent true the root is added by hand, which
    // requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_session_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // Each break leaves this labelled block with id still holding the failed lookup, and control
    // reaches the error below.
    missingId: {
      id = R.id.Title;
      AppCompatTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.btnPoll;
      EventButton btnPoll = ViewBindings.findChildViewById(rootView, id);
      if (btnPoll == null) {
        break missingId;
      }

      // The layout id uses the underscore name btn_qa, so a missing-view error shows btn_qa, not
      // the field name btnQa.
      id = R.id.btn_qa;
      EventButton btnQa = ViewBindings.findChildViewById(rootView, id);
      if (btnQa == null) {
        break missingId;
      }

      id = R.id.btnQuiz;
      EventButton btnQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnQuiz == null) {
        break missingId;
      }

      // Likewise, the layout id btn_rate backs the field btnRate.
      id = R.id.btn_rate;
      EventButton btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.cardButtons;
      MaterialCardView cardButtons = ViewBindings.findChildViewById(rootView, id);
      if (cardButtons == null) {
        break missingId;
      }

      id = R.id.imgFav;
      AppCompatImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.lbTime1;
      AppCompatTextView lbTime1 = ViewBindings.findChildViewById(rootView, id);
      if (lbTime1 == null) {
        break missingId;
      }

      id = R.id.llLocal;
      LinearLayout llLocal = ViewBindings.findChildViewById(rootView, id);
      if (llLocal == null) {
        break missingId;
      }

      id = R.id.llTime1;
      LinearLayout llTime1 = ViewBindings.findChildViewById(rootView, id);
      if (llTime1 == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The found view is the root of the included loader layout and is kept only through its
      // LoaderBinding.
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      // The toolbar1 include is wrapped the same way as the loader.
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLocalTime;
      AppCompatTextView tvLocalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All seventeen lookups have succeeded by this point. The cast requires a ConstraintLayout
      // root and throws ClassCastException otherwise.
      return new ActivitySessionDetailsBinding((ConstraintLayout) rootView, Title, btnPoll, btnQa,
          btnQuiz, btnRate, cardButtons, imgFav, lbTime1, llLocal, llTime1, binding_loader,
          recyclerView, swipeToRefresh, binding_toolbar1, tvDate, tvLocalTime, tvTime);
    }
    // Only the first missing id in lookup order is reported; for example, a missing tvDate is
    // named even if tvTime is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
