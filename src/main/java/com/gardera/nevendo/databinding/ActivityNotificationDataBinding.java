/*
 * Binds the screen that shows a single notification. inflate builds the activity_notification_data
 * tree, and bind finds a LinearLayout, the content TextView, the date, time and title text views
 * and the included toolbar. It then builds a binding that only holds these references, and getRoot
 * returns the RelativeLayout root.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class ActivityNotificationDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  /**
   * A plain TextView, while the date, time and title fields are AppCompatTextView.
   * findChildViewById returns whatever type the assignment asks for, so a view of an incompatible
   * class under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView noticontent;

  @NonNull
  public final AppCompatTextView notidate;

  @NonNull
  public final AppCompatTextView notitime;

  @NonNull
  public final AppCompatTextView notititle;

  @NonNull
  public final AppBarBinding toolbar1;

  private ActivityNotificationDataBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ll1, @NonNull TextView noticontent, @NonNull AppCompatTextView notidate,
      @NonNull AppCompatTextView notitime, @NonNull AppCompatTextView notititle,
      @NonNull AppBarBinding toolbar1) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.noticontent = noticontent;
    this.notidate = notidate;
    this.notitime = notitime;
    this.notititle = notititle;
    this.toolbar1 = toolbar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationDataBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflate(inflater, null, false): there is no container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is added separately below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationDataBinding bind(@NonNull View rootView) {
    int id;
    // Example: if ll1 through notititle are all found but toolbar1 is not, id is R.id.toolbar1 at
    // the break, and the message names it. The toolbar is the last lookup, so every earlier view
    // has already been searched.
    missingId: {
      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.noticontent;
      TextView noticontent = ViewBindings.findChildViewById(rootView, id);
      if (noticontent == null) {
        break missingId;
      }

      id = R.id.notidate;
      AppCompatTextView notidate = ViewBindings.findChildViewById(rootView, id);
      if (notidate == null) {
        break missingId;
      }

      id = R.id.notitime;
      AppCompatTextView notitime = ViewBindings.findChildViewById(rootView, id);
      if (notitime == null) {
        break missingId;
      }

      id = R.id.notititle;
      AppCompatTextView notititle = ViewBindings.findChildViewById(rootView, id);
      if (notititle == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      // Built only after the toolbar view is confirmed non-null, just before the binding is
      // constructed.
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      return new ActivityNotificationDataBinding((RelativeLayout) rootView, ll1, noticontent,
          notidate, notitime, notititle, binding_toolbar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
