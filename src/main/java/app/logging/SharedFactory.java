/*
 * Holds one shared CsiUrlBuilder_Factory instance, created when the class loads.
 */
package app.logging;

import com.google.android.gms.ads.nonagon.util.logging.csi.CsiUrlBuilder_Factory;

public final class SharedFactory {

  public static final CsiUrlBuilder_Factory factory = new CsiUrlBuilder_Factory();
}
