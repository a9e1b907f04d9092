/*
 * Read-only access to a name and its value as strings.
 */
package net.renvatec;

public interface NameValuePair {
	
   String getName();
	
   String getValue();
   
}
