/*
 * Abstract base that implements Component and adds no members of its own.
 */
package components;

import contracts.Component;

public abstract class BaseComponent implements Component {

}
