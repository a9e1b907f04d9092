/*
 * Casts the single owner object to a different type in each method: a Session whose address map is
 * loaded from a stream, an EventLogger that receives app exception bundles, or an InstanceFactory
 * whose instance is a Context. An owner therefore suits only the method that matches its type.
 */
package analytics.events;

import analytics.connector.EventLogger;

import android.content.Context;
import android.os.Bundle;

import app.sessions.SessionComponent;

import inject.InstanceFactory;
import inject.Supplier;

import java.io.IOException;
import java.io.InputStream;

import javax.mail.D_2;
import javax.mail.Session;

public final class AnalyticsListenerAdapter implements BundleListener, Supplier, D_2 {
  public final Object owner;

  public AnalyticsListenerAdapter(Object owner) {
    this.owner = owner;
  }

  @Override
  public void a(InputStream is) throws IOException {
    ((Session) owner).addressMap.load(is);
  }

  // logs the app exception event to Analytics
  @Override
  public void onBundle(Bundle bundle) {
    ((EventLogger) owner).logEvent(
        "clx", // Event origin.
        "_ae", // Analytics event id for an app exception.
        bundle);
  }

  @Override
  public Object get() {
    // Every call builds a new SessionComponent from that context.
    Context context = (Context) ((InstanceFactory) owner).instance;
    return new SessionComponent(context);
  }
}
