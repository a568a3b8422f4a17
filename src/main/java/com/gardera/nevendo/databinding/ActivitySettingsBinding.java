/*
 * Holds direct references to the views of the settings layout, so callers do not repeat id
 * lookups. A caller either uses inflate, which inflates the layout and hands its root to bind, or
 * calls bind on a root it already has. bind looks up the required children by id in a fixed order
 * and wraps the loader and toolbar1 includes in their own bindings. It builds the object only when
 * every lookup succeeds. The first id not found stops the search and is reported in a
 * NullPointerException.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llappo;

  @NonNull
  public final LinearLayout llchat;

  @NonNull
  public final LinearLayout llcontact;

  /**
   * Binding of the included loader layout, made from the view found under R.id.loader instead of
   * storing the raw view.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final Switch switch1appo;

  @NonNull
  public final Switch switch2chat;

  @NonNull
  public final Switch switch3contact;

  @NonNull
  public final AppBarBinding toolbar1;

  @NonNull
  public final View viewAfterAppo;

  @NonNull
  public final View viewAfterChat;

  @NonNull
  public final View viewAfterContact;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llappo,
      @NonNull LinearLayout llchat, @NonNull LinearLayout llcontact, @NonNull LoaderBinding loader,
      @NonNull Switch switch1appo, @NonNull Switch switch2chat, @NonNull Switch switch3contact,
      @NonNull AppBarBinding toolbar1, @NonNull View viewAfterAppo, @NonNull View viewAfterChat,
      @NonNull View viewAfterContact) {
    this.rootView = rootView;
    this.llappo = llappo;
    this.llchat = llchat;
    this.llcontact = llcontact;
    this.loader = loader;
    this.switch1appo = switch1appo;
    this.switch2chat = switch2chat;
    this.switch3contact = switch3contact;
    this.toolbar1 = toolbar1;
    this.viewAfterAppo = viewAfterAppo;
    this.viewAfterChat = viewAfterChat;
    this.viewAfterContact = viewAfterContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; with true, LayoutInflater would
    // return parent, and bind would search the wrong view. parent is still passed so the root gets
    // layout params from it.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llappo;
      LinearLayout llappo = ViewBindings.findChildViewById(rootView, id);
      if (llappo == null) {
        break missingId;
      }

      id = R.id.llchat;
      LinearLayout llchat = ViewBindings.findChildViewById(rootView, id);
      if (llchat == null) {
        break missingId;
      }

      id = R.id.llcontact;
      LinearLayout llcontact = ViewBindings.findChildViewById(rootView, id);
      if (llcontact == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The include is bound only after its null check, so LoaderBinding.bind never receives null
      // from here.
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.switch1appo;
      Switch switch1appo = ViewBindings.findChildViewById(rootView, id);
      if (switch1appo == null) {
        break missingId;
      }

      id = R.id.switch2chat;
      Switch switch2chat = ViewBindings.findChildViewById(rootView, id);
      if (switch2chat == null) {
        break missingId;
      }

      id = R.id.switch3contact;
      Switch switch3contact = ViewBindings.findChildViewById(rootView, id);
      if (switch3contact == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      id = R.id.viewAfterAppo;
      View viewAfterAppo = ViewBindings.findChildViewById(rootView, id);
      if (viewAfterAppo == null) {
        break missingId;
      }

      id = R.id.viewAfterChat;
      View viewAfterChat = ViewBindings.findChildViewById(rootView, id);
      if (viewAfterChat == null) {
        break missingId;
      }

      id = R.id.viewAfterContact;
      View viewAfterContact = ViewBindings.findChildViewById(rootView, id);
      if (viewAfterContact == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException.
      return new ActivitySettingsBinding((RelativeLayout) rootView, llappo, llchat, llcontact,
          binding_loader, switch1appo, switch2chat, switch3contact, binding_toolbar1,
          viewAfterAppo, viewAfterChat, viewAfterContact);
    }
    // Reached only by a break, so id holds the first lookup that failed, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
