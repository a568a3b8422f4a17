/*
 * Static one-line helpers that each build a platform object or forward one call: a
 * NotificationChannel, a three-argument BulletSpan, a permission request on PostNewActivity, or a
 * typed system service from LoginOTPActivity or MyFirebaseMessagingService. The overloads share
 * the name m and differ only by parameter types.
 */
package com.gardera.nevendo;

import android.app.NotificationChannel;
import android.text.style.BulletSpan;

import com.gardera.nevendo.community.PostNewActivity;

//D8$$SyntheticClass
public final class GSC$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ NotificationChannel m(String str, CharSequence charSequence, int i) {
        return new NotificationChannel(str, charSequence, i);
    }
    public static /* synthetic */ void m() {
    }
    public static /* synthetic */ BulletSpan m(int i, int i2, int i3) {
        return new BulletSpan(i, i2, i3);
    }
    public static /* synthetic */ void m(PostNewActivity postNewActivity, String[] strArr, int i) {
        postNewActivity.requestPermissions(strArr, i);
    }
    public static /* synthetic */ void m$1() {
    }
    public static /* synthetic */ Object m(LoginOTPActivity loginOTPActivity, Class cls) {
        return loginOTPActivity.getSystemService(cls);
    }
    public static /* synthetic */ Object m(MyFirebaseMessagingService myFirebaseMessagingService, Class cls) {
        return myFirebaseMessagingService.getSystemService(cls);
    }
}
