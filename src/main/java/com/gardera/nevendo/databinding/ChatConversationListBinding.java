/*
 * Holds references to the five views of the chat_conversation_list layout: a button, three text
 * views and an image. inflate creates the tree and passes it to bind. bind resolves the children
 * one at a time and returns an instance only when every one is found; the first absent view ends
 * the search. All children are direct lookups with no nested bindings.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class ChatConversationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as an AppCompatButton, so the view with this id in the layout must be that class or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatButton btcount;

  @NonNull
  public final TextView convmsg;

  @NonNull
  public final TextView convname;

  @NonNull
  public final AppCompatImageView convpic;

  @NonNull
  public final TextView tvtime;

  private ChatConversationListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btcount, @NonNull TextView convmsg, @NonNull TextView convname,
      @NonNull AppCompatImageView convpic, @NonNull TextView tvtime) {
    this.rootView = rootView;
    this.btcount = btcount;
    this.convmsg = convmsg;
    this.convname = convname;
    this.convpic = convpic;
    this.tvtime = tvtime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the inflated root's layout params; attaching happens
    // separately so that the inflated root, not the parent, is bound.
    View root = inflater.inflate(R.layout.chat_conversation_list, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatConversationListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in the order of the fields, and id tracks the current one; if btcount is
      // absent, no later view is searched and the message names btcount.
      id = R.id.btcount;
      AppCompatButton btcount = ViewBindings.findChildViewById(rootView, id);
      if (btcount == null) {
        break missingId;
      }

      id = R.id.convmsg;
      TextView convmsg = ViewBindings.findChildViewById(rootView, id);
      if (convmsg == null) {
        break missingId;
      }

      id = R.id.convname;
      TextView convname = ViewBindings.findChildViewById(rootView, id);
      if (convname == null) {
        break missingId;
      }

      id = R.id.convpic;
      AppCompatImageView convpic = ViewBindings.findChildViewById(rootView, id);
      if (convpic == null) {
        break missingId;
      }

      // This is the last check; passing it means all five views are present.
      id = R.id.tvtime;
      TextView tvtime = ViewBindings.findChildViewById(rootView, id);
      if (tvtime == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root type and throws if the root is anything
      // else.
      return new ChatConversationListBinding((LinearLayout) rootView, btcount, convmsg, convname,
          convpic, tvtime);
    }
    // The resource name of the last id tried, the one that failed, goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
