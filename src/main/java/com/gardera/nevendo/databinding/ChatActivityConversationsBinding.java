/*
 * Gives typed access to the views of the chat_activity_conversations layout: a floating add
 * button, an image, a list and an included toolbar. inflate produces the view tree and delegates
 * to bind. bind resolves each child in declaration order and builds the instance only after all
 * four are found. The toolbar is exposed as a nested AppBarBinding, not as a raw view.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ChatActivityConversationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final RecyclerView listconv;

  @NonNull
  public final AppBarBinding toolbar1;

  private ChatActivityConversationsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull AppCompatImageView ivAd,
      @NonNull RecyclerView listconv, @NonNull AppBarBinding toolbar1) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.ivAd = ivAd;
    this.listconv = listconv;
    this.toolbar1 = toolbar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityConversationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root gets the parent's layout params but is not attached yet, and it is what
    // bind receives, whatever parent was given.
    View root = inflater.inflate(R.layout.chat_activity_conversations, parent, false);
    // A true flag with a null parent fails here, so callers that pass true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityConversationsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it holds exactly the id that
      // failed; if fabAdd and ivAd are found but listconv is not, the error names listconv.
      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.ivAd;
      AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.listconv;
      RecyclerView listconv = ViewBindings.findChildViewById(rootView, id);
      if (listconv == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      // The found toolbar view is handed to AppBarBinding.bind, which resolves the toolbar's own
      // children.
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      // The root must be a RelativeLayout for this cast to succeed.
      return new ChatActivityConversationsBinding((RelativeLayout) rootView, fabAdd, ivAd, listconv,
          binding_toolbar1);
    }
    // getResourceName gives the readable id name used in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
