/*
 * A name and value pair that also exposes a parameter list.
 */
package net.renvatec;

import params.ParameterList;

public interface HeaderElement extends NameValuePair {
   ParameterList getParameters();
}
