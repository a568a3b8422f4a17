/*
 * Network helper of the scanner's result screens: asks a scanned http(s) address where it
 * redirects to, without following the redirect.
 */
package com.gardera.nevendo.barscan;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLConnection;

public final class HttpHelper {

  private HttpHelper() {
  }

  /**
   * Sends a HEAD request for uri and returns the target of a 3xx answer (resolved against uri),
   * or uri itself when the answer is no redirect, names no target, or uri is not http(s).
   */
  public static URI unredirect(URI uri) throws IOException {
    URLConnection urlConnection = uri.toURL().openConnection();
    if (!(urlConnection instanceof HttpURLConnection)) {
      return uri;
    }
    HttpURLConnection connection = (HttpURLConnection) urlConnection;
    connection.setInstanceFollowRedirects(false);
    connection.setDoInput(false);
    connection.setRequestMethod("HEAD");
    connection.setRequestProperty("User-Agent", "ZXing (Android)");
    try {
      int responseCode = connection.getResponseCode();
      if (responseCode >= 300 && responseCode <= 308) {
        String location = connection.getHeaderField("Location");
        if (location != null) {
          try {
            return uri.resolve(location);
          } catch (IllegalArgumentException e) {
            // An unusable Location leaves the address as it was
          }
        }
      }
      return uri;
    } finally {
      connection.disconnect();
    }
  }
}
