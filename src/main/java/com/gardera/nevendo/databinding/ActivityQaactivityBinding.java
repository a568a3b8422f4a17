/*
 * Gathers the required children of the activity_qaactivity layout, including two nested layouts,
 * into final fields. Either inflate overload inflates the tree and passes it to bind. bind looks
 * up eighteen ids one after another and wraps the appBar and loader children in their own bindings
 * before it builds the object. The first lookup that returns null ends the search and throws with
 * that id's resource name, so a binding that is returned has every field set.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventButton;
import com.google.android.youtube.player.YouTubePlayerView;

public final class ActivityQaactivityBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as the ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final EventButton btAsk;

  /**
   * btnPoll, btnQA and btnQuiz are filled from the ids btn_poll, btn_QA and btn_quiz, so the field
   * names do not match the ids in the layout XML.
   */
  @NonNull
  public final EventButton btnPoll;

  @NonNull
  public final EventButton btnQA;

  @NonNull
  public final EventButton btnQuiz;

  @NonNull
  public final LinearLayout llForButtons;

  @NonNull
  public final LinearLayout llForPoll;

  @NonNull
  public final LinearLayout llForQA;

  @NonNull
  public final LinearLayout llForQuiz;

  /**
   * Holds a LoaderBinding built from the child with id loader, not that view itself.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final YouTubePlayerView player;

  @NonNull
  public final RecyclerView radioRecyclerView;

  @NonNull
  public final AppCompatSpinner sessionSpinner;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final AppCompatTextView tvPgm;

  @NonNull
  public final AppCompatTextView tvSpeakerChoose;

  @NonNull
  public final AppCompatTextView tvWarning;

  @NonNull
  public final AppCompatTextView tvcontent;

  private ActivityQaactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull EventButton btAsk, @NonNull EventButton btnPoll,
      @NonNull EventButton btnQA, @NonNull EventButton btnQuiz,
      @NonNull LinearLayout llForButtons, @NonNull LinearLayout llForPoll,
      @NonNull LinearLayout llForQA, @NonNull LinearLayout llForQuiz,
      @NonNull LoaderBinding loader, @NonNull YouTubePlayerView player,
      @NonNull RecyclerView radioRecyclerView, @NonNull AppCompatSpinner sessionSpinner,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull AppCompatTextView tvPgm,
      @NonNull AppCompatTextView tvSpeakerChoose, @NonNull AppCompatTextView tvWarning,
      @NonNull AppCompatTextView tvcontent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btAsk = btAsk;
    this.btnPoll = btnPoll;
    this.btnQA = btnQA;
    this.btnQuiz = btnQuiz;
    this.llForButtons = llForButtons;
    this.llForPoll = llForPoll;
    this.llForQA = llForQA;
    this.llForQuiz = llForQuiz;
    this.loader = loader;
    this.player = player;
    this.radioRecyclerView = radioRecyclerView;
    this.sessionSpinner = sessionSpinner;
    this.swipeToRefresh = swipeToRefresh;
    this.tvPgm = tvPgm;
    this.tvSpeakerChoose = tvSpeakerChoose;
    this.tvWarning = tvWarning;
    this.tvcontent = tvcontent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no layout parameters come from a container until the caller
    // adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout parameters; attachToRoot stays false and the
    // view is added below just when attachToParent is true. That call throws if parent is null.
    View root = inflater.inflate(R.layout.activity_qaactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaactivityBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.appBar;
      // Ids are checked in this order, so when both player and tvWarning are missing, player is
      // the one reported because its lookup comes first.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs before any later lookup here, so a failure inside AppBarBinding.bind surfaces before
      // ids such as btAsk or loader are checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.btAsk;
      EventButton btAsk = ViewBindings.findChildViewById(rootView, id);
      if (btAsk == null) {
        break missingId;
      }

      // The ids here differ from the field names: btn_poll feeds btnPoll, and the next two lookups
      // follow the same pattern.
      id = R.id.btn_poll;
      EventButton btnPoll = ViewBindings.findChildViewById(rootView, id);
      if (btnPoll == null) {
        break missingId;
      }

      id = R.id.btn_QA;
      EventButton btnQA = ViewBindings.findChildViewById(rootView, id);
      if (btnQA == null) {
        break missingId;
      }

      id = R.id.btn_quiz;
      EventButton btnQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnQuiz == null) {
        break missingId;
      }

      id = R.id.llForButtons;
      LinearLayout llForButtons = ViewBindings.findChildViewById(rootView, id);
      if (llForButtons == null) {
        break missingId;
      }

      id = R.id.llForPoll;
      LinearLayout llForPoll = ViewBindings.findChildViewById(rootView, id);
      if (llForPoll == null) {
        break missingId;
      }

      id = R.id.llForQA;
      LinearLayout llForQA = ViewBindings.findChildViewById(rootView, id);
      if (llForQA == null) {
        break missingId;
      }

      id = R.id.llForQuiz;
      LinearLayout llForQuiz = ViewBindings.findChildViewById(rootView, id);
      if (llForQuiz == null) {
        break missingId;
      }

      id = R.id.loader;
      // Fetched as a plain View, since only this child's root is needed to build the LoaderBinding
      // below.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.player;
      // A YouTubePlayerView is found by id like any other child; bind does no further setup on it.
      YouTubePlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.radioRecyclerView;
      RecyclerView radioRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (radioRecyclerView == null) {
        break missingId;
      }

      id = R.id.sessionSpinner;
      AppCompatSpinner sessionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sessionSpinner == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tvPgm;
      AppCompatTextView tvPgm = ViewBindings.findChildViewById(rootView, id);
      if (tvPgm == null) {
        break missingId;
      }

      id = R.id.tvSpeakerChoose;
      AppCompatTextView tvSpeakerChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerChoose == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      AppCompatTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.tvcontent;
      AppCompatTextView tvcontent = ViewBindings.findChildViewById(rootView, id);
      if (tvcontent == null) {
        break missingId;
      }

      // Only reached once all eighteen lookups have succeeded. The cast of rootView throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityQaactivityBinding((ConstraintLayout) rootView, binding_appBar, btAsk,
          btnPoll, btnQA, btnQuiz, llForButtons, llForPoll, llForQA, llForQuiz, binding_loader,
          player, radioRecyclerView, sessionSpinner, swipeToRefresh, tvPgm, tvSpeakerChoose,
          tvWarning, tvcontent);
    }
    // Turns the id left by the failed lookup into a name of the form package:id/entry. For
    // example, a missing tvcontent ends the message with id/tvcontent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
