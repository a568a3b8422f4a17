/*
 * Base of the helpers that look up more about a scanned result off the main thread and append
 * what they find, as linked paragraphs, to a TextView of the result screen.
 */
package com.gardera.nevendo.barscan.result.supplement;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.widget.TextView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class SupplementalInfoRetriever {

  private static final String TAG = "SupplementalInfo";

  private final WeakReference<TextView> textViewRef;
  private final List<Spannable> newContents;

  SupplementalInfoRetriever(TextView textView) {
    textViewRef = new WeakReference<>(textView);
    newContents = new ArrayList<>();
  }

  /**
   * Runs retrieveSupplementalInfo on a background thread, then appends what it found to the
   * TextView on the main thread (unless the view is gone by then).
   */
  public final void retrieve() {
    new Thread(() -> {
      try {
        retrieveSupplementalInfo();
      } catch (IOException e) {
        Log.w(TAG, e);
      }
      TextView textView = textViewRef.get();
      if (textView != null) {
        textView.post(() -> {
          for (CharSequence content : newContents) {
            textView.append(content);
          }
          textView.setMovementMethod(LinkMovementMethod.getInstance());
        });
      }
    }).start();
  }

  abstract void retrieveSupplementalInfo() throws IOException;

  /**
   * Adds one paragraph: the source, then the first text with any further texts in brackets; the
   * texts link to linkURL when it is given. itemID names the result the paragraph belongs to.
   */
  final void append(String itemID, String source, String[] newTexts, String linkURL) {
    StringBuilder newTextCombined = new StringBuilder();
    if (source != null) {
      newTextCombined.append(source).append(' ');
    }
    int linkStart = newTextCombined.length();
    boolean first = true;
    for (String newText : newTexts) {
      if (first) {
        newTextCombined.append(newText);
        first = false;
      } else {
        newTextCombined.append(" [").append(newText).append(']');
      }
    }
    int linkEnd = newTextCombined.length();

    Spannable content = new SpannableString(newTextCombined + "\n\n");
    if (linkURL != null) {
      content.setSpan(new URLSpan(linkURL), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    Log.d(TAG, "Supplemental info for " + itemID + ": " + newTextCombined);
    newContents.add(content);
  }
}
