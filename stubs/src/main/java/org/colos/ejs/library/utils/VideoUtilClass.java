package org.colos.ejs.library.utils;

/**
 * Plain stand-in for the EJS library's video capture: no device is used.
 */
public class VideoUtilClass {
}
