package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the OSP library's resource loader: finds a resource by name along search paths.
 */
public class ResourceLoader {
  private static final List<String> appletSearchPaths = new ArrayList<String>();
  private static final List<String> searchPaths = new ArrayList<String>();

  /** A folder of the class path, such as "/users/". */
  public static void addAppletSearchPath(String path) { appletSearchPaths.add(path); }

  /** A folder given as a URL or as a file path. */
  public static void addSearchPath(String path) { searchPaths.add(path); }

  /**
   * An absolute name is looked up in the class path; a relative one, "./" allowed, in the applet
   * search paths and then in the other search paths. Null when it is nowhere.
   */
  public static URL getResource(String name) {
    if (name.startsWith("/")) return ResourceLoader.class.getResource(name);
    if (name.startsWith("./")) name = name.substring(2);
    for (String path : appletSearchPaths) {
      URL url = ResourceLoader.class.getResource(path + name);
      if (url != null) return url;
    }
    for (String path : searchPaths) {
      try {
        URL url = path.contains(":") ? new URL(path + name) : new File(path + name).toURI().toURL();
        url.openStream().close();
        return url;
      } catch (IOException exc) { }
    }
    return null;
  }
}
