package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * Stand-in for the EJS library's view element. A property value is a model variable when the
 * control holds a value of that name, a call when written "%target.method()%", a string when
 * quoted, and a constant otherwise. action, dragAction and _ejs_SecondAction_ name methods to call.
 */
public abstract class ControlElement {
  private static final List<String> ACTIONS = Arrays.asList("action", "dragAction", "_ejs_SecondAction_");
  protected Object object;
  EjsControl control;
  private final Map<String, String> bindings = new LinkedHashMap<String, String>();
  private final Map<String, String> actions = new LinkedHashMap<String, String>();
  private String position;

  protected ControlElement(Object object) { this.object = object; }

  public Object getObject() { return object; }

  /** Sets a property the element honours; any other is accepted and ignored. */
  protected abstract void apply(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    if (value == null) return this;
    if (ACTIONS.contains(property)) actions.put(property, value);
    else if (property.equals("position")) position = Character.toUpperCase(value.charAt(0)) + value.substring(1);
    else if (property.equals("parent")) addTo(control.getElement(value).getObject());
    else if (value.startsWith("%") || control.isVariable(value)) {
      bindings.put(property, value);
      apply(property, control.valueOf(value));
    } else {
      bindings.remove(property);
      apply(property, value.startsWith("\"") ? value.substring(1, value.length() - 1) : value);
    }
    return this;
  }

  private void addTo(Object parent) {
    if (parent instanceof DrawingPanel2D) ((DrawingPanel2D) parent).elements.add((Element) object);
    else {
      ((Container) parent).add((Component) object, position);
      ((Container) parent).validate();
    }
  }

  void refresh() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) apply(binding.getKey(), control.valueOf(binding.getValue()));
  }

  /** A user's change: the variables bound to the given properties take the new values, then the actions run. */
  protected void changed(String action, Object... propertiesAndValues) {
    for (int i = 0; i < propertiesAndValues.length; i += 2) control.userSet(bindings.get(propertiesAndValues[i]), propertiesAndValues[i + 1]);
    for (String name : new String[] { action, "_ejs_SecondAction_" }) {
      if (actions.containsKey(name)) control.call(actions.get(name));
    }
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean toBoolean(Object value) { return Boolean.TRUE.equals(value) || "true".equals(value); }

  /** A colour's name, such as "CYAN", or "r,g,b". */
  protected static Color toColor(Object value) {
    String[] rgb = value.toString().split(",");
    if (rgb.length == 3) return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
    try { return (Color) Color.class.getField(value.toString().toUpperCase()).get(null); }
    catch (ReflectiveOperationException exc) { return null; }
  }
}
