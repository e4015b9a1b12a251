package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlFrame;

/**
 * Stand-in for the EJS library's applet: the base of a simulation's applet.
 */
@SuppressWarnings({"deprecation", "removal"})
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame the applet stands in, or null when it is in none. */
  public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

  /** Shows the content of the model's window of that name inside the applet; the window is gone. */
  public void captureWindow(Model model, String windowName) {
    ((ControlFrame) ((EjsControl) model._getView()).getElement(windowName)).embedIn(getContentPane());
    validate();
  }
}
