/*
 * Names the two sides a device camera can face: back or front.
 */
package com.gardera.nevendo.camera.open;

/**
 * Represents which side of the device the camera is facing.
 */
public enum CameraFacing {
  BACK,
  FRONT
}
