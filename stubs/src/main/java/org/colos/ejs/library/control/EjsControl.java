package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Stand-in for the EJS library's control: holds the view's elements and the values of the model
 * variables they are bound to. A subclass copies values into the model in read(name) and out of
 * it in propagateValues().
 */
public class EjsControl {
  private final Object simulation;
  private final String replaceName;
  private final Frame replaceOwner;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, Object> values = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Set<String> listeners = new HashSet<String>();
  private boolean updateSimulation = true;

  /** With an owner frame, the frame element named replaceName is a panel to embed, not a window. */
  public EjsControl(Object simulation, String replaceName, Frame replaceOwner) {
    this.simulation = simulation;
    this.replaceName = replaceName;
    this.replaceOwner = replaceOwner;
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void initialize() { }

  public void setUserCodebase(URL codebase) { }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void addListener(String name) { listeners.add(name); }

  public void read(String name) { }

  public void propagateValues() { }

  public void setValue(String name, Object value) { values.put(name, value); }

  public Value getValue(String name) { return new Value(values.get(name)); }

  public double getDouble(String name) { return ControlElement.toDouble(values.get(name)); }

  public int getInt(String name) { return (int) getDouble(name); }

  public boolean getBoolean(String name) { return ControlElement.toBoolean(values.get(name)); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    if (replaceOwner != null && name.equals(replaceName)) ((ControlFrame) element).embedIn(null);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public ControlElement getConfigurableElement(String name) { return getElement(name); }

  /** Model values out to the elements, then a repaint. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) {
      element.refresh();
      if (element.getObject() instanceof Component) ((Component) element.getObject()).repaint();
    }
  }

  public void reset() { update(); }

  /** Adds to each drawing panel a right-click menu that opens the simulation's description. */
  public void addElementsMenuEntries() {
    JPopupMenu menu = new JPopupMenu();
    JMenuItem description = menu.add("Description");
    description.addActionListener(e -> ((Simulation) simulation).showDescription());
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof DrawingPanel2D) ((DrawingPanel2D) element.getObject()).setComponentPopupMenu(menu);
    }
  }

  public void dispose() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof Window) ((Window) element.getObject()).dispose();
    }
  }

  boolean isVariable(String name) { return values.containsKey(name); }

  /** A variable's value, or for "%target.method()%" what the call returns. */
  Object valueOf(String value) { return value.startsWith("%") ? call(value.replace("%", "")) : values.get(value); }

  /** A user's change to a bound variable reaches the model while updates to it are on. */
  void userSet(String variable, Object value) {
    if (variable == null) return;
    values.put(variable, value);
    if (updateSimulation && listeners.contains(variable)) read(variable);
  }

  /** Calls "target.method()", or "method()" of the simulation. */
  Object call(String action) {
    String method = action.replace("()", "").trim();
    int dot = method.indexOf('.');
    Object target = dot < 0 ? simulation : targets.get(method.substring(0, dot));
    try {
      Method m = target.getClass().getMethod(method.substring(dot + 1));
      m.setAccessible(true);
      return m.invoke(target);
    } catch (InvocationTargetException exc) {
      throw new RuntimeException(exc.getCause());
    } catch (ReflectiveOperationException exc) {
      throw new RuntimeException(exc);
    }
  }

  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }
}
