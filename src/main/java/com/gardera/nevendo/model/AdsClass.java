/*
 * Holds an ad's name, image link and web link in package-private fields.
 */
package com.gardera.nevendo.model;

public class AdsClass {
    String name,imagelink,weblink;
}
