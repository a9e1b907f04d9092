/*
 * A subtype of Apache's HttpMessage that adds no members.
 */
package net.renvatec;

import org.apache.http.HttpMessage;

public interface HttpMessageCarrier extends HttpMessage {
}
