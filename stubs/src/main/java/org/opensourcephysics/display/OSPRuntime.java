package org.opensourcephysics.display;

/**
 * Stand-in for the OSP library's runtime flags. No translator or export tool exists here.
 */
public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadExportTool = true;
}
