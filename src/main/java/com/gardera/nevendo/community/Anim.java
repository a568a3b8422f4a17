/*
 * Static helpers that replace an activity's transition with paired enter and exit animation
 * resources. Each should be called right after starting or finishing the activity, as
 * overridePendingTransition requires.
 */
package com.gardera.nevendo.community;

import androidx.appcompat.app.AppCompatActivity;

import com.gardera.nevendo.R;

/**
 * Anim holds methods to animate an activity being started.
 */
public class Anim {


    public static void zoomIn(AppCompatActivity act) {

    }

    public static void rightIn(AppCompatActivity act) {

        act.overridePendingTransition(R.anim.right_in, R.anim.left_out);

    }

    public static void topIn(AppCompatActivity act) {
        act.overridePendingTransition(R.anim.top_in, R.anim.bottom_out);
    }

    public static void bottomIn(AppCompatActivity act) {
        act.overridePendingTransition(R.anim.bottom_in, R.anim.top_out);
    }

}
