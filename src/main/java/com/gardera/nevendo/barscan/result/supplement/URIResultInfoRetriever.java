/*
 * Follows the redirect chain of a scanned URI and appends each new target to the supplemental text
 * view. The constructor caches the localized redirect label. retrieveSupplementalInfo then calls
 * HttpHelper.unredirect hop by hop until nothing changes or MAX_REDIRECTS is reached.
 */
package com.gardera.nevendo.barscan.result.supplement;

import android.content.Context;
import android.widget.TextView;

import com.gardera.nevendo.R;
import com.gardera.nevendo.barscan.HttpHelper;
import com.google.zxing.client.result.URIParsedResult;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Tries to resolve the target of a URI, in case it is a redirect, and sees what URI it ultimately
 * points to.
 */
final class URIResultInfoRetriever extends SupplementalInfoRetriever {

  /**
   * Caps the number of appended hops; with 5, a chain of 8 redirects shows only the first 5
   * targets.
   */
  private static final int MAX_REDIRECTS = 5;

  private final URIParsedResult result;
  private final String redirectString;

  URIResultInfoRetriever(TextView textView, URIParsedResult result, Context context) {
    super(textView);
    this.redirectString = context.getString(R.string.msg_redirect);
    this.result = result;
  }

  @Override
  void retrieveSupplementalInfo() throws IOException {
    URI oldURI;
    // A malformed URI ends the lookup with nothing appended.
    try {
      oldURI = new URI(result.getURI());
    } catch (URISyntaxException e) {
      // Don't worry about it then
      return;
    }
    URI newURI = HttpHelper.unredirect(oldURI);
    int count = 0;
    // Equal old and new URIs mean unredirect found no further redirect.
    while (count++ < MAX_REDIRECTS && !oldURI.equals(newURI)) {
      String tag = result.getDisplayResult();
      String contents = newURI.toString();
      append(tag, null, new String[] { redirectString + " : " + newURI }, contents);
      oldURI = newURI;
      newURI = HttpHelper.unredirect(newURI);
    }
  }

}
