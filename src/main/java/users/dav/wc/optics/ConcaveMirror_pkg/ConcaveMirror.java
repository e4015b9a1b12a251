package users.dav.wc.optics.ConcaveMirror_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * The model of a concave mirror and the image it forms of a candle. The mirror's vertex is at the
 * origin, its axis is y = 0 and the candle stands on the x < 0 side.
 */
public class ConcaveMirror extends Model {
  public ConcaveMirrorSimulation _simulation;
  public ConcaveMirrorView _view;
  private LauncherApplet _applet;
  // Registered by _addHtmlPageInfo: page name to resource path
  static private Map<String,String> __htmlPagesMap = new HashMap<String,String>();

  public double minX; // The view's limits
  public double maxX;
  public double minY;
  public double maxY;
  public double radius; // Radius of curvature; the centre is at x = -radius
  public double focus; // x of the focal point
  public int np; // Points of the mirror's polygon
  public double[][] mirrorData;
  public double y0; // The candle's base is at (x1,y0)
  public double x1;
  public double size1; // Height of the candle's tip
  public double size1b; // The candle's height
  public double x2; // The image's base is at (x2,y2)
  public double y2;
  public double size2; // Height of the image's tip
  public double ratio; // Magnification
  public boolean showRays;
  public boolean showCenter;

  static public void main (String[] _args) {
    ResourceLoader.addAppletSearchPath("/users/dav/wc/optics/");
    _addHtmlPageInfo("Intro Page", "_default_", "Intro Page", "/users/dav/wc/optics/ConcaveMirror/ConcaveMirror.html");
    new ConcaveMirror(null, null, null, null, _args, true);
  }

  public ConcaveMirror (String _replaceName, Frame _replaceOwnerFrame, URL _codebase, LauncherApplet _anApplet, String[] _args, boolean _autoplay) {
    _applet = _anApplet;
    new ConcaveMirrorSimulation(this, _replaceName, _replaceOwnerFrame, _codebase, _autoplay);
  }

  static public void _addHtmlPageInfo(String _pageName, String _locale, String _title, String _resourcePath) {
    __htmlPagesMap.put(_pageName, _resourcePath);
  }

  public String _getHtmlPageInfo(String _pageName) { return __htmlPagesMap.get(_pageName); }

  public Simulation _getSimulation() { return _simulation; }

  public View _getView() { return _view; }

  public LauncherApplet _getApplet() { return _applet; }

  public boolean _isApplet() { return _applet!=null; }

  public int _getPreferredStepsPerDisplay() { return 1; }

  public void _reset() { _simulation.reset(); }

  /** Keeps the current values, recomputes the image and the rays and shows them. */
  public void _initialize() {
    computeImage();
    _simulation.updateAfterModelAction();
  }

  public void _resetModel () {
    minX = -9.0;
    maxX = 3.0;
    minY = -2.5;
    maxY = 2.5;
    radius = 4.0;
    focus = -radius/2;
    np = 40;
    // A thin strip between the circle about (-radius,0) and one a little larger, closed
    mirrorData = new double[np][2];
    double maxAngle = Math.asin(2.0/radius);
    for (int i=0; i<np/2; i++) {
      double angle = -maxAngle + 2*maxAngle*i/(np/2-1);
      mirrorData[i][0] = radius*(Math.cos(angle)-1);
      mirrorData[i][1] = radius*Math.sin(angle);
      mirrorData[np-1-i][0] = (radius+0.1)*Math.cos(angle)-radius;
      mirrorData[np-1-i][1] = (radius+0.1)*Math.sin(angle);
    }
    y0 = 0.0;
    x1 = -6.0;
    size1b = 1.0;
    showRays = true;
    showCenter = false;
    computeImage();
  }

  /** The candle's tip, then its image by the mirror equation 1/x2 + 1/x1 = 1/focus */
  public void computeImage () {
    size1 = y0+size1b;
    x2 = 1.0/(1.0/focus - 1.0/x1);
    ratio = -x2/x1;
    y2 = ratio*y0;
    size2 = ratio*size1;
  }

  public double _method_for_image2D_source_sizeX () { return size1b/4; }

  public double _method_for_image2D_source_sizeY () { return size1b; }

  /** The candle stays on the object side and inside the view */
  public void _method_for_image2D_source_dragAction () {
    x1 = Math.max(minX, Math.min(x1, -0.1));
    y0 = Math.max(minY, Math.min(y0, maxY-size1b));
    computeImage();
  }

  public double _method_for_image2D_reflected_sizeX () { return ratio*_method_for_image2D_source_sizeX(); }

  public double _method_for_image2D_reflected_sizeY () { return ratio*_method_for_image2D_source_sizeY(); }

  // From the image's tip to the mirror at the candle's tip height
  public double _method_for_segment2D_ray1_2_sizeX () { return -x2; }

  public double _method_for_segment2D_ray1_2_sizeY () { return size1-size2; }

  // From the image's tip to the candle's tip, through the centre
  public double _method_for_segment2D_ray2_sizeX () { return x1-x2; }

  public double _method_for_segment2D_ray2_sizeY () { return size1-size2; }

  // From the mirror at the image's tip height to the candle's tip, through the focus
  public double _method_for_segment2D_ray3_sizeX () { return x1; }

  public double _method_for_segment2D_ray3_sizeY () { return size1-size2; }

  public double _method_for_text2D_center_x () { return -radius; }

  public double _method_for_segment2D_centerTick_x () { return -radius; }

  public double _method_for_text2D_caption_x () { return (minX+maxX)/2; }

  public double _method_for_text2D_caption_sizeX () { return (maxX-minX)/2; }

  public void _method_for_buttonReset_action () { _reset(); }
}
