/*
 * An empty marker type standing for one sound loaded through Audio.
 */
package com.talderia.framework;

public interface Sound {
}
