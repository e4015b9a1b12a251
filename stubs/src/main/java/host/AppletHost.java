package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Example of an applet host, in place of the browser plug-in that current Java lacks: creates the
 * applet named first on the command line, hands it the name=value parameters that follow and the
 * folder of its classes as code base, puts it in a window, calls init() and start(), and stop()
 * when the window closes.
 */
@SuppressWarnings({"deprecation", "removal"})
public class AppletHost {
  public static void main(String[] args) throws Exception { start(args); }

  public static Applet start(String... args) throws Exception {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    Map<String, String> parameters = new HashMap<String, String>();
    for (int i = 1; i < args.length; i++) parameters.put(args[i].substring(0, args[i].indexOf('=')), args[i].substring(args[i].indexOf('=') + 1));
    URL codeBase = applet.getClass().getProtectionDomain().getCodeSource().getLocation();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame window = new JFrame(args[0]);
    window.add(applet);
    window.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        applet.stop();
        window.dispose();
      }
    });
    applet.init();
    applet.start();
    window.pack();
    window.setVisible(true);
    return applet;
  }
}
