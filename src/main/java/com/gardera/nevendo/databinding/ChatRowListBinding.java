/*
 * Exposes the views of the chat_row_list layout as paired left and right sets. Each side has an
 * image, a container LinearLayout, a text view and a second text view. inflate builds the layout
 * and delegates to bind. bind looks up all eight children in order and builds the instance only if
 * every one exists. Both sets are always bound, so code using this binding can choose a side, for
 * example by changing visibility, without handling nulls.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class ChatRowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatpicl;

  @NonNull
  public final ImageView chatpicr;

  /**
   * One of two LinearLayout children of the root; llright is its counterpart, and both are
   * required even if only one side is shown.
   */
  @NonNull
  public final LinearLayout llleft;

  @NonNull
  public final LinearLayout llright;

  @NonNull
  public final TextView tvleft;

  @NonNull
  public final TextView tvright;

  @NonNull
  public final TextView tvtsleft;

  @NonNull
  public final TextView tvtsright;

  private ChatRowListBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatpicl,
      @NonNull ImageView chatpicr, @NonNull LinearLayout llleft, @NonNull LinearLayout llright,
      @NonNull TextView tvleft, @NonNull TextView tvright, @NonNull TextView tvtsleft,
      @NonNull TextView tvtsright) {
    this.rootView = rootView;
    this.chatpicl = chatpicl;
    this.chatpicr = chatpicr;
    this.llleft = llleft;
    this.llright = llright;
    this.tvleft = tvleft;
    this.tvright = tvright;
    this.tvtsleft = tvtsleft;
    this.tvtsright = tvtsright;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the returned root keeps the parent's layout params and
    // becomes the object that bind wraps.
    View root = inflater.inflate(R.layout.chat_row_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Before each search, id is set to the view's id so a break reports the right one; with the
      // three first views found but llright absent, the message names llright.
      id = R.id.chatpicl;
      ImageView chatpicl = ViewBindings.findChildViewById(rootView, id);
      if (chatpicl == null) {
        break missingId;
      }

      id = R.id.chatpicr;
      ImageView chatpicr = ViewBindings.findChildViewById(rootView, id);
      if (chatpicr == null) {
        break missingId;
      }

      id = R.id.llleft;
      LinearLayout llleft = ViewBindings.findChildViewById(rootView, id);
      if (llleft == null) {
        break missingId;
      }

      id = R.id.llright;
      LinearLayout llright = ViewBindings.findChildViewById(rootView, id);
      if (llright == null) {
        break missingId;
      }

      // The text lookups follow the same left-then-right order as the image and container lookups.
      id = R.id.tvleft;
      TextView tvleft = ViewBindings.findChildViewById(rootView, id);
      if (tvleft == null) {
        break missingId;
      }

      id = R.id.tvright;
      TextView tvright = ViewBindings.findChildViewById(rootView, id);
      if (tvright == null) {
        break missingId;
      }

      id = R.id.tvtsleft;
      TextView tvtsleft = ViewBindings.findChildViewById(rootView, id);
      if (tvtsleft == null) {
        break missingId;
      }

      // This is the eighth and final lookup; passing it means the whole row is complete.
      id = R.id.tvtsright;
      TextView tvtsright = ViewBindings.findChildViewById(rootView, id);
      if (tvtsright == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw.
      return new ChatRowListBinding((LinearLayout) rootView, chatpicl, chatpicr, llleft, llright,
          tvleft, tvright, tvtsleft, tvtsright);
    }
    // This runs only after a break and names the failing id in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
