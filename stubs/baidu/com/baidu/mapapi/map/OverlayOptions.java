/*
 * Stand-in for the Baidu map SDK, a renderer whose native libraries cannot load here: only the
 * members that SportFragment calls. It draws nothing and keeps what it is given.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
