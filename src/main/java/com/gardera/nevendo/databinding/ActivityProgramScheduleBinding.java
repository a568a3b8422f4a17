/*
 * Inflates or wraps the program-schedule layout, whose root is a RelativeLayout, and exposes
 * nineteen typed references, one of them a nested app bar binding. Several fields are camel-case
 * forms of underscore ids, such as imgAsk from img_ask and llBottom from ll_bottom, so the lookups
 * depend on the exact id spelling. inflate always hands the root to bind. bind checks every id in
 * field order and throws a NullPointerException naming the first one absent; otherwise it returns
 * a holder of final references.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class ActivityProgramScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ScrollView found under the root; the lookup uses an id spelled exactly as this field.
   */
  @NonNull
  public final ScrollView Scorll;

  @NonNull
  public final AppCompatImageView imgAsk;

  @NonNull
  public final AppCompatImageView imgRate;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llAsk;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTime2;

  /**
   * Only the ListView is held here; no adapter is attached by this class.
   */
  @NonNull
  public final ListView lvSubSession;

  /**
   * Nested binding built from the view under the toolbar1 id, so the app bar's inner views are
   * reached through it.
   */
  @NonNull
  public final AppBarBinding toolbar1;

  @NonNull
  public final AppCompatTextView tvAsk;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvRate;

  @NonNull
  public final AppCompatTextView tvSessionName;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTimeLocal;

  @NonNull
  public final AppCompatTextView tvVenue;

  /**
   * Six LinearLayout and seven AppCompatTextView parameters share types, so swapped arguments
   * would still compile. bind must pass them in field order.
   */
  private ActivityProgramScheduleBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView Scorll,
      @NonNull AppCompatImageView imgAsk, @NonNull AppCompatImageView imgRate,
      @NonNull AppCompatImageView ivAd, @NonNull LinearLayout layout, @NonNull LinearLayout llAsk,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llRate, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llTime2, @NonNull ListView lvSubSession, @NonNull AppBarBinding toolbar1,
      @NonNull AppCompatTextView tvAsk, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvRate, @NonNull AppCompatTextView tvSessionName,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTimeLocal,
      @NonNull AppCompatTextView tvVenue) {
    this.rootView = rootView;
    this.Scorll = Scorll;
    this.imgAsk = imgAsk;
    this.imgRate = imgRate;
    this.ivAd = ivAd;
    this.layout = layout;
    this.llAsk = llAsk;
    this.llBottom = llBottom;
    this.llRate = llRate;
    this.llTime = llTime;
    this.llTime2 = llTime2;
    this.lvSubSession = lvSubSession;
    this.toolbar1 = toolbar1;
    this.tvAsk = tvAsk;
    this.tvDate = tvDate;
    this.tvRate = tvRate;
    this.tvSessionName = tvSessionName;
    this.tvTime = tvTime;
    this.tvTimeLocal = tvTimeLocal;
    this.tvVenue = tvVenue;
  }

  /**
   * Narrowed to RelativeLayout, so callers get that layout's API without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not generated from one, and it stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching afterwards keeps root pointing at the inflated layout, which bind needs, rather
    // than at parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_program_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in field order, so with both img_ask and tvVenue missing, only img_ask is
    // reported.
    missingId: {
      ScrollView Scorll = ViewBindings.findChildViewById(rootView, R.id.Scorll);
      if (Scorll == null) {
        id = R.id.Scorll;
        break missingId;
      }

      // The lookup uses the resource id img_ask; the field is only its camel-case form, so the
      // layout must keep this exact id.
      AppCompatImageView imgAsk = ViewBindings.findChildViewById(rootView, R.id.img_ask);
      if (imgAsk == null) {
        id = R.id.img_ask;
        break missingId;
      }

      AppCompatImageView imgRate = ViewBindings.findChildViewById(rootView, R.id.img_rate);
      if (imgRate == null) {
        id = R.id.img_rate;
        break missingId;
      }

      AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, R.id.ivAd);
      if (ivAd == null) {
        id = R.id.ivAd;
        break missingId;
      }

      LinearLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
      if (layout == null) {
        id = R.id.layout;
        break missingId;
      }

      LinearLayout llAsk = ViewBindings.findChildViewById(rootView, R.id.llAsk);
      if (llAsk == null) {
        id = R.id.llAsk;
        break missingId;
      }

      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
      if (llBottom == null) {
        id = R.id.ll_bottom;
        break missingId;
      }

      LinearLayout llRate = ViewBindings.findChildViewById(rootView, R.id.llRate);
      if (llRate == null) {
        id = R.id.llRate;
        break missingId;
      }

      LinearLayout llTime = ViewBindings.findChildViewById(rootView, R.id.ll_time);
      if (llTime == null) {
        id = R.id.ll_time;
        break missingId;
      }

      LinearLayout llTime2 = ViewBindings.findChildViewById(rootView, R.id.ll_time2);
      if (llTime2 == null) {
        id = R.id.ll_time2;
        break missingId;
      }

      ListView lvSubSession = ViewBindings.findChildViewById(rootView, R.id.lvSubSession);
      if (lvSubSession == null) {
        id = R.id.lvSubSession;
        break missingId;
      }

      View toolbar1 = ViewBindings.findChildViewById(rootView, R.id.toolbar1);
      if (toolbar1 == null) {
        id = R.id.toolbar1;
        break missingId;
      }
      // Bound as soon as it is found, so an exception from AppBarBinding.bind leaves before tv_ask
      // and the later ids are checked.
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      AppCompatTextView tvAsk = ViewBindings.findChildViewById(rootView, R.id.tv_ask);
      if (tvAsk == null) {
        id = R.id.tv_ask;
        break missingId;
      }

      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (tvDate == null) {
        id = R.id.tvDate;
        break missingId;
      }

      AppCompatTextView tvRate = ViewBindings.findChildViewById(rootView, R.id.tv_rate);
      if (tvRate == null) {
        id = R.id.tv_rate;
        break missingId;
      }

      AppCompatTextView tvSessionName = ViewBindings.findChildViewById(rootView, R.id.tvSessionName);
      if (tvSessionName == null) {
        id = R.id.tvSessionName;
        break missingId;
      }

      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (tvTime == null) {
        id = R.id.tvTime;
        break missingId;
      }

      AppCompatTextView tvTimeLocal = ViewBindings.findChildViewById(rootView, R.id.tvTimeLocal);
      if (tvTimeLocal == null) {
        id = R.id.tvTimeLocal;
        break missingId;
      }

      AppCompatTextView tvVenue = ViewBindings.findChildViewById(rootView, R.id.tvVenue);
      if (tvVenue == null) {
        id = R.id.tvVenue;
        break missingId;
      }

      // The RelativeLayout cast requires the layout's top element to be that type; anything else
      // throws ClassCastException here after all lookups pass.
      return new ActivityProgramScheduleBinding((RelativeLayout) rootView, Scorll, imgAsk, imgRate,
          ivAd, layout, llAsk, llBottom, llRate, llTime, llTime2, lvSubSession, binding_toolbar1,
          tvAsk, tvDate, tvRate, tvSessionName, tvTime, tvTimeLocal, tvVenue);
    }
    // getResourceName gives package:type/entry text, so a missing ll_time2 produces a message
    // ending in id/ll_time2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
