package org.colos.ejs.library;

/**
 * Stand-in for the EJS library's model: the base of a simulation's model class.
 */
public abstract class Model {
  public abstract Simulation _getSimulation();

  public abstract View _getView();

  /** Puts every model variable back to its initial value. */
  public abstract void _resetModel();

  /** The applet the model runs in, or null. */
  public abstract LauncherApplet _getApplet();

  /** The resource path of the HTML page registered under that name, or null. */
  public abstract String _getHtmlPageInfo(String pageName);

  public Simulation getSimulation() { return _getSimulation(); }
}
