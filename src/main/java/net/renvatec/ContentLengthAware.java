/*
 * Lets an object report its content length as a long.
 */
package net.renvatec;

public interface ContentLengthAware {

   public abstract long getContentLength();
}
