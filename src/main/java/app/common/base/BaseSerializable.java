/*
 * Empty abstract base; any subclass becomes Serializable by inheriting it.
 */
package app.common.base;

import java.io.Serializable;

public abstract class BaseSerializable implements Serializable {
}
