/*
 * Collects typed references to the views of the chat_activity layout: a list, two image buttons, a
 * text field and an included toolbar. Both inflate overloads build the view tree and hand its root
 * to bind. bind looks up each required child by id, wraps the toolbar in its own binding, and only
 * then calls the private constructor. So a returned instance has every field set.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class ChatActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvchat;

  @NonNull
  public final AppCompatImageButton picimage;

  @NonNull
  public final AppCompatImageButton send;

  @NonNull
  public final AppCompatEditText textcontent;

  /**
   * The included toolbar is held as its own binding, so its inner views are reached through it
   * rather than directly from this class.
   */
  @NonNull
  public final AppBarBinding toolbar1;

  private ChatActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView lvchat,
      @NonNull AppCompatImageButton picimage, @NonNull AppCompatImageButton send,
      @NonNull AppCompatEditText textcontent, @NonNull AppBarBinding toolbar1) {
    this.rootView = rootView;
    this.lvchat = lvchat;
    this.picimage = picimage;
    this.send = send;
    this.textcontent = textcontent;
    this.toolbar1 = toolbar1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, carrying layout params
    // built for the parent, instead of returning the parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.chat_activity, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each step stores its id before searching, so a failed search leaves that id for the error;
      // with lvchat present but picimage absent, the message names picimage.
      id = R.id.lvchat;
      RecyclerView lvchat = ViewBindings.findChildViewById(rootView, id);
      if (lvchat == null) {
        break missingId;
      }

      id = R.id.picimage;
      AppCompatImageButton picimage = ViewBindings.findChildViewById(rootView, id);
      if (picimage == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatImageButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.textcontent;
      AppCompatEditText textcontent = ViewBindings.findChildViewById(rootView, id);
      if (textcontent == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      // This step checks only that the toolbar view exists; its inner views are resolved by
      // AppBarBinding.bind.
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      // The cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ChatActivityBinding((LinearLayout) rootView, lvchat, picimage, send, textcontent,
          binding_toolbar1);
    }
    // This is reached only by a break; getResourceName turns the numeric id into a
    // "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
