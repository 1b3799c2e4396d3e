/*
 * An empty marker type that drawing code casts back to its platform class.
 */
package com.talderia.framework;

public interface Image {
}
