/*
 * Holds typed references to the views of the activity_chat layout, including two nested bindings:
 * AppBarBinding for appBar and LoaderBinding for loader. An instance comes from inflate, which
 * builds the tree and passes its root to bind, or from bind on an existing tree. bind throws
 * unless every required view is present, so no field is ever null. getRoot returns the
 * ConstraintLayout that heads the layout.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventButton;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final EventButton buttonGchatSend;

  @NonNull
  public final AppCompatEditText editGchatMessage;

  @NonNull
  public final RelativeLayout layoutGchatChatbox;

  /**
   * Like appBar, this is a binding for a nested layout rather than a view; its root is the view
   * with R.id.loader.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final RecyclerView recyclerGchat;

  @NonNull
  public final AppCompatTextView textGchatIndicator;

  /**
   * A plain View with no narrower type, found under R.id.view.
   */
  @NonNull
  public final View view;

  private ActivityChatBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull EventButton buttonGchatSend, @NonNull AppCompatEditText editGchatMessage,
      @NonNull RelativeLayout layoutGchatChatbox, @NonNull LoaderBinding loader,
      @NonNull RecyclerView recyclerGchat, @NonNull AppCompatTextView textGchatIndicator,
      @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonGchatSend = buttonGchatSend;
    this.editGchatMessage = editGchatMessage;
    this.layoutGchatChatbox = layoutGchatChatbox;
    this.loader = loader;
    this.recyclerGchat = recyclerGchat;
    this.textGchatIndicator = textGchatIndicator;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container-based layout parameters, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root that bind
    // expects; attaching is done afterwards by hand. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first absent view, so the id assigned just before
    // the failing lookup ends up in the exception message. For example, a missing loader leaves id
    // equal to R.id.loader, and recycler_gchat is never searched.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested app bar is bound as soon as its root is found, before the remaining lookups, so
      // any exception from it propagates first.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.button_gchat_send;
      EventButton buttonGchatSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonGchatSend == null) {
        break missingId;
      }

      id = R.id.edit_gchat_message;
      AppCompatEditText editGchatMessage = ViewBindings.findChildViewById(rootView, id);
      if (editGchatMessage == null) {
        break missingId;
      }

      id = R.id.layout_gchat_chatbox;
      RelativeLayout layoutGchatChatbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutGchatChatbox == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.recycler_gchat;
      RecyclerView recyclerGchat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGchat == null) {
        break missingId;
      }

      id = R.id.text_gchat_indicator;
      AppCompatTextView textGchatIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textGchatIndicator == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the layout root is some
      // other type.
      return new ActivityChatBinding((ConstraintLayout) rootView, binding_appBar, buttonGchatSend,
          editGchatMessage, layoutGchatChatbox, binding_loader, recyclerGchat, textGchatIndicator,
          view);
    }
    // Runs only after a break; the resource name makes the message readable instead of showing a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
