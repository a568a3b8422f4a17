/*
 * Gives typed access to the seventeen views of R.layout.activity_home_screen, whose root is a
 * DrawerLayout. Among them are two buttons, an ad image, a close image, a grid, a fragment frame,
 * two SliderLayout views, a swipe-refresh container and an app bar wrapped as a nested binding.
 * inflate builds the tree and passes it to bind, which resolves the ids in a fixed order and
 * throws a NullPointerException naming the first missing one. All fields are final and non-null
 * once constructed, and drawerLayout and getRoot refer to the same object.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.slideimage.SliderLayout;

public final class ActivityHomeScreenBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppCompatButton btclose;

  @NonNull
  public final AppCompatButton btwebsite;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final AppCompatImageView close;

  /**
   * Always the same object as rootView, because bind casts the root instead of looking up an id
   * for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final GridView gridHome;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final LinearLayout llPlayer;

  @NonNull
  public final LinearLayout llr;

  @NonNull
  public final LinearLayoutCompat parentLayout;

  @NonNull
  public final RelativeLayout rlHome;

  @NonNull
  public final RelativeLayout rlSponsor;

  @NonNull
  public final SliderLayout slider;

  @NonNull
  public final SliderLayout sliderSponor;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * toolbar1 is an AppBarBinding wrapped around the view found under R.id.toolbar1, not the view
   * itself.
   */
  @NonNull
  public final AppBarBinding toolbar1;

  /**
   * Private, so bind is the only caller, and it passes only views it has already null-checked.
   */
  private ActivityHomeScreenBinding(@NonNull DrawerLayout rootView, @NonNull AppCompatButton btclose,
      @NonNull AppCompatButton btwebsite, @NonNull LinearLayout card,
      @NonNull AppCompatImageView close, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout frameFragment, @NonNull GridView gridHome,
      @NonNull AppCompatImageView ivAd, @NonNull LinearLayout llPlayer, @NonNull LinearLayout llr,
      @NonNull LinearLayoutCompat parentLayout, @NonNull RelativeLayout rlHome,
      @NonNull RelativeLayout rlSponsor, @NonNull SliderLayout slider,
      @NonNull SliderLayout sliderSponor, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull AppBarBinding toolbar1) {
    this.rootView = rootView;
    this.btclose = btclose;
    this.btwebsite = btwebsite;
    this.card = card;
    this.close = close;
    this.drawerLayout = drawerLayout;
    this.frameFragment = frameFragment;
    this.gridHome = gridHome;
    this.ivAd = ivAd;
    this.llPlayer = llPlayer;
    this.llr = llr;
    this.parentLayout = parentLayout;
    this.rlHome = rlHome;
    this.rlSponsor = rlSponsor;
    this.slider = slider;
    this.sliderSponor = sliderSponor;
    this.swipeRefresh = swipeRefresh;
    this.toolbar1 = toolbar1;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachToRoot stays false. If
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeScreenBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // id is set before every lookup, so when a break exits the block it holds the failing id. For
    // example, if gridHome is absent, the message names R.id.gridHome even when later views are
    // also missing.
    missingId: {
      id = R.id.btclose;
      AppCompatButton btclose = ViewBindings.findChildViewById(rootView, id);
      if (btclose == null) {
        break missingId;
      }

      id = R.id.btwebsite;
      AppCompatButton btwebsite = ViewBindings.findChildViewById(rootView, id);
      if (btwebsite == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // No lookup is made here and id keeps the value from the close check. A root that is not a
      // DrawerLayout throws ClassCastException at this line, before any later id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Resource ids with underscores map to camel-case fields: frame_fragment becomes
      // frameFragment, as rl_home and rl_sponsor become rlHome and rlSponsor.
      id = R.id.frame_fragment;
      FrameLayout frameFragment = ViewBindings.findChildViewById(rootView, id);
      if (frameFragment == null) {
        break missingId;
      }

      id = R.id.gridHome;
      GridView gridHome = ViewBindings.findChildViewById(rootView, id);
      if (gridHome == null) {
        break missingId;
      }

      id = R.id.ivAd;
      AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.llPlayer;
      LinearLayout llPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayer == null) {
        break missingId;
      }

      id = R.id.llr;
      LinearLayout llr = ViewBindings.findChildViewById(rootView, id);
      if (llr == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayoutCompat parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.rl_home;
      RelativeLayout rlHome = ViewBindings.findChildViewById(rootView, id);
      if (rlHome == null) {
        break missingId;
      }

      id = R.id.rl_sponsor;
      RelativeLayout rlSponsor = ViewBindings.findChildViewById(rootView, id);
      if (rlSponsor == null) {
        break missingId;
      }

      id = R.id.slider;
      // The generic lookup casts to SliderLayout on assignment, so a view with this id of another
      // class throws ClassCastException rather than reaching the missing-view path.
      SliderLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.sliderSponor;
      SliderLayout sliderSponor = ViewBindings.findChildViewById(rootView, id);
      if (sliderSponor == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      // The wrapping happens only after the null check, so AppBarBinding.bind always gets an
      // existing view.
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      // rootView is passed twice: once as the private root returned by getRoot and once as the
      // public drawerLayout field.
      return new ActivityHomeScreenBinding((DrawerLayout) rootView, btclose, btwebsite, card, close,
          drawerLayout, frameFragment, gridHome, ivAd, llPlayer, llr, parentLayout, rlHome,
          rlSponsor, slider, sliderSponor, swipeRefresh, binding_toolbar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
