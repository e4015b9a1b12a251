package org.colos.ejs.library;

import java.awt.Dimension;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for the EJS library's simulation: joins a model with no evolution to its view.
 * Nothing plays, so the frame rate, steps and autoplay settings have no effect.
 */
public abstract class Simulation {
  public VideoUtilClass videoUtil;
  public MoodleConnection moodle;
  private Model model;
  private View view;
  private LocaleItem localeItem = LocaleItem.getLocaleItem(Locale.getDefault().toLanguageTag());
  private final Map<String, URL> descriptionPages = new LinkedHashMap<String, URL>();
  private Dimension descriptionSize;
  private JFrame descriptionFrame;

  public void setUnderEjs(boolean underEjs) { }

  public void setCodebase(URL codebase) { }

  public void setFPS(int fps) { }

  public void setStepsPerDisplay(int steps) { }

  public void setAutoplay(boolean autoplay) { }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public boolean isPlaying() { return false; }

  public boolean isPaused() { return !isPlaying(); }

  /** The model's variables back to their initial values, then the view shows them. */
  public void reset() {
    model._resetModel();
    view.reset();
  }

  public void updateAfterModelAction() { view.update(); }

  public void addDescriptionPage(String name, int width, int height, boolean visible) {
    descriptionPages.put(name, ResourceLoader.getResource(model._getHtmlPageInfo(name)));
    descriptionSize = new Dimension(width, height);
  }

  /** Builds the "Description" window, a tab for each page. It shows when asked for. */
  public void recreateDescriptionPanel() {
    if (descriptionFrame != null) descriptionFrame.dispose();
    JTabbedPane tabs = new JTabbedPane();
    for (Map.Entry<String, URL> page : descriptionPages.entrySet()) {
      String html;
      try (InputStream in = page.getValue().openStream()) { html = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
      catch (IOException exc) { html = exc.toString(); }
      JEditorPane pane = new JEditorPane("text/html", html);
      pane.setEditable(false);
      tabs.addTab(page.getKey(), new JScrollPane(pane));
    }
    descriptionFrame = new JFrame("Description");
    descriptionFrame.add(tabs);
    descriptionFrame.setSize(descriptionSize);
  }

  public void showDescription() { descriptionFrame.setVisible(true); }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean translate) {
    localeItem = item;
    setViewLocale();
  }

  protected void setViewLocale() { view.update(); }

  /** The key's text in the bundle named after the model class for the current locale, else the default. */
  public String translateString(String key, String defaultValue) {
    try {
      return ResourceBundle.getBundle(model.getClass().getName(), localeItem.getLocale(),
          ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_PROPERTIES)).getString(key);
    } catch (RuntimeException exc) { return defaultValue; }
  }

  /** The applet the model runs in, or null. */
  public LauncherApplet initMoodle() { return model._getApplet(); }

  public void onExit() {
    ((EjsControl) view).dispose();
    if (descriptionFrame != null) descriptionFrame.dispose();
  }
}
