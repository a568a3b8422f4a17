package com.gardera.nevendo.host;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPendingIntent;

/**
 * Pending intents as Android keeps them: asked for again with FLAG_UPDATE_CURRENT, the existing one takes the new
 * intent's extras in place of its own (Robolectric's shadow adds them to the old ones, so a key the new intent
 * lacks kept its old value). Registered by the runs' {@code @Config} ({@link HostBase}, {@link StartRun}).
 */
@Implements(PendingIntent.class)
public class HostPendingIntent extends ShadowPendingIntent {
  @Implementation
  protected static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
    return update(ShadowPendingIntent.getActivity(context, requestCode, intent, flags), intent, flags);
  }

  @Implementation
  protected static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags, Bundle options) {
    return update(ShadowPendingIntent.getActivity(context, requestCode, intent, flags, options), intent, flags);
  }

  @Implementation
  protected static PendingIntent getBroadcast(Context context, int requestCode, Intent intent, int flags) {
    return update(ShadowPendingIntent.getBroadcast(context, requestCode, intent, flags), intent, flags);
  }

  @Implementation
  protected static PendingIntent getService(Context context, int requestCode, Intent intent, int flags) {
    return update(ShadowPendingIntent.getService(context, requestCode, intent, flags), intent, flags);
  }

  private static PendingIntent update(PendingIntent pi, Intent intent, int flags) {
    if (pi != null && (flags & PendingIntent.FLAG_UPDATE_CURRENT) != 0) {
      ((ShadowPendingIntent) Shadow.extract(pi)).getSavedIntent().replaceExtras(intent.getExtras());
    }
    return pi;
  }
}
