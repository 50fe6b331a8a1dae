/* Stand-in for AndEngine's IEntity: the type modifier listeners are handed. */
package org.andengine.entity;

public interface IEntity {
}
