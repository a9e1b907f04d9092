/*
 * Reduces URLs to host-based strings for display and comparison. Each parser cuts the string at
 * the first '/' found from index 8 onward, so only the scheme and authority are left. It then asks
 * java.net.URI for the host. When parsing fails or finds no host, the truncated string is returned
 * unchanged.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;

import java.net.URISyntaxException;

import app.m3u8.AppConfig;

public final class UrlHelper {

  public static String extractHost(String url) {
    if (url != null && !url.isEmpty() && !url.equals("about:blank")) {
      String host;
      boolean isHttps = url.startsWith("https://");
      int schemeEnd = url.indexOf('/', 8);
      if (schemeEnd != -1) url = url.substring(0, schemeEnd);
      try {
        host = new java.net.URI(url).getHost();
      } catch (URISyntaxException e) {
        e.printStackTrace();
        host = null;
      }
      if (host != null && !host.isEmpty()) {
        if (isHttps) host = "https://" + host;
        else if (host.startsWith("www.")) host = host.substring(4);
        return host;
      }
      return url;
    } else {
      return "";
    }
  }

  public static String extractBaseHost(String url) {
    if (url != null && !url.isEmpty()) {
      int schemeEnd = url.indexOf('/', 8);
      if (schemeEnd != -1) url = url.substring(0, schemeEnd);
      String host;
      try {
        host = new java.net.URI(url).getHost();
      } catch (URISyntaxException e) {
        e.printStackTrace();
        host = null;
      }
      if (host != null && !host.isEmpty()) {
        if (host.startsWith("www.")) host = host.substring(4);
        if (host.startsWith("m.")) host = host.substring(2);
        return host;
      }
      return url;
    } else return "";
  }

  public static String getSiteName(Context context, String url) {
    if (context != null && !TextUtils.isEmpty(url)) {
      // Domains are loaded again whenever a cached value is empty, before each check.
      if (TextUtils.isEmpty(AppConfig.youtubeDomain)) AppConfig.loadDomains(context);
      if (url.contains(AppConfig.youtubeDomain)) return "YouTube";
      if (TextUtils.isEmpty(AppConfig.soundCloudDomain)) AppConfig.loadDomains(context);
      if (url.contains(AppConfig.soundCloudDomain)) return "SoundCloud";
      if (TextUtils.isEmpty(AppConfig.spotifyDomain)) AppConfig.loadDomains(context);
      if (url.contains(AppConfig.spotifyDomain)) return "Spotify";
      if (url.isEmpty()) {
        url = "";
      } else {
        int schemeEnd = url.indexOf('/', 8);
        if (schemeEnd != -1) url = url.substring(0, schemeEnd);
        String host;
        try {
          host = new java.net.URI(url).getHost();
        } catch (URISyntaxException e) {
          e.printStackTrace();
          host = null;
        }
        if (host != null && !host.isEmpty()) url = host;
        if (url.startsWith("www.")) url = url.substring(4);
        else if (url.startsWith("m.")) url = url.substring(2);
        int dotIdx = url.indexOf('.');
        if (dotIdx != -1 && dotIdx != 0) url = url.substring(0, dotIdx);
      }
      if (!TextUtils.isEmpty(url)) {
        // Capitalises only the first character, so the result above becomes "Example".
        StringBuilder sb = new StringBuilder(url.substring(0, 1).toUpperCase());
        if (url.length() > 1) sb.append(url.substring(1));
        return sb.toString();
      }
    }
    return "";
  }

  public static boolean isHostOnly(String url) {
    if (TextUtils.isEmpty(url)) return false;
    // Removes the 5-character "#back" suffix before parsing.
    if (url.endsWith("#back")) url = url.substring(0, url.length() - 5);
    String host = "";
    try {
      host = new java.net.URI(url).getHost();
    } catch (URISyntaxException e) {
      e.printStackTrace();
    }
    // Also covers a parse failure, where host stays "", and a null host.
    if (TextUtils.isEmpty(host)) return false;
    int hostStart = url.indexOf(host);
    if (hostStart < 0) return false;
    int slashIdx = url.indexOf('/', hostStart);
    return slashIdx == -1 || slashIdx == url.length() - 1;
  }
}
