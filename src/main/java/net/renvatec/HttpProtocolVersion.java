/*
 * A ProtocolVersion subtype that offers a shared HTTP_1_1 constant and forwards to the parent's
 * checked constructor.
 */
package net.renvatec;

public final class HttpProtocolVersion extends ProtocolVersion {
   
   public static final HttpProtocolVersion HTTP_1_1;

   static {
      new HttpProtocolVersion(0, 9);
      new HttpProtocolVersion(1, 0);
      HTTP_1_1 = new HttpProtocolVersion(1, 1);
   }

   public HttpProtocolVersion(int major, int minor) {
      super(major, minor);
   }
}
