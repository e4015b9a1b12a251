/*
 * Builds the runtime for the concave-mirror model: the constructor links model and simulation both
 * ways, creates the view, sets playback speed, loads the description page and picks a locale.
 * setViewLocale pushes translated text and image paths onto view elements looked up by name.
 * initMoodle opens a Moodle connection only when the launching applet supplies all six required
 * parameters.
 */
package users.dav.wc.optics.ConcaveMirror_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * The simulation class for ConcaveMirror
 */
class ConcaveMirrorSimulation extends Simulation {
	/**
	 * Points to the same view object as model._view, so setViewLocale can look up its elements by
	 * name.
	 */
	private ConcaveMirrorView mMainView;
	
	public ConcaveMirrorSimulation (ConcaveMirror model,
		String replaceName, Frame frame, URL _codebase, boolean autoplay) {

			videoUtil = new VideoUtilClass(); // For videos
			// Reads the osp_ejs system property; if reading it throws, the simulation is treated
			// as not running under EJS.
			try {setUnderEjs("true".equals( System.getProperty("osp_ejs"))); } catch (Exception exc) { setUnderEjs(false); }

			setCodebase(_codebase);
			setModel (model); model._simulation=this;
			mMainView = model._view = new ConcaveMirrorView (this, replaceName, frame);
			setView (model._view);
			// Window capture is only attempted when the model reports that it runs as an applet.
			if (model._isApplet()) model._getApplet().captureWindow(model, "drawingFrame");

			setFPS (10);
			setStepsPerDisplay(model._getPreferredStepsPerDisplay());

			// Both branches end with autoplay on; they differ only in whether reset() runs with
			// autoplay already set.
			if (autoplay) { setAutoplay(true); reset(); }
			else { reset(); setAutoplay(true); }

			addDescriptionPage("Intro Page", 696, 336,true);
			recreateDescriptionPanel();
			// Select the language
			if (model._getApplet()!=null && model._getApplet().getParameter("locale")!=null) setLocaleItem(LocaleItem.getLocaleItem(model._getApplet().getParameter("locale")),false);
			else setLocaleItem(getLocaleItem(),false);
	}

  /**
   * Returns a new one-element list on each call, naming the same window that getMainWindow
   * returns.
   */
  public List<String> getWindowsList () {
      List<String> windowList = new ArrayList<String>();
      windowList.add("drawingFrame");
      return windowList;
  }
  public String getMainWindow() { return  "drawingFrame"; }

   @SuppressWarnings("javadoc")
	protected void setViewLocale() {
	// translateString takes a key and a default; the default, often itself a quoted string, is
	// used when the key has no translation.
	mMainView.getConfigurableElement("drawingFrame").setProperty("title",translateString("View.drawingFrame.title","\"Reflection by a concave mirror\"")).setProperty("size",translateString("View.drawingFrame.size","\"680,375\""));
	mMainView.getConfigurableElement("drawingPanel").setProperty("xFormat",translateString("View.drawingPanel.xFormat","null")).setProperty("yFormat",translateString("View.drawingPanel.yFormat","null")).setProperty("xyFormat",translateString("View.drawingPanel.xyFormat","distance to mirror = 0.00")).setProperty("TLmessage",translateString("View.drawingPanel.TLmessage","\"Drag the base of the image to change its position\""));
	mMainView.getConfigurableElement("cursor");
	mMainView.getConfigurableElement("image2D_source").setProperty("imageFile",translateString("View.image2D_source.imageFile","\"./narrow_candle_X.gif\""));
	mMainView.getConfigurableElement("image2D_reflected").setProperty("imageFile",translateString("View.image2D_reflected.imageFile","\"./narrow_candle_X.gif\""));
	mMainView.getConfigurableElement("polygon2D_mirror");
	mMainView.getConfigurableElement("segment2D_ray1");
	mMainView.getConfigurableElement("segment2D_ray1_2");
	mMainView.getConfigurableElement("segment2D_ray2");
	mMainView.getConfigurableElement("segment2D_ray3");
	mMainView.getConfigurableElement("segment2D_ray3_2");
	mMainView.getConfigurableElement("text2D_center").setProperty("text",translateString("View.text2D_center.text","\"Center\""));
	mMainView.getConfigurableElement("segment2D_centerTick");
	mMainView.getConfigurableElement("text2D_focus").setProperty("text",translateString("View.text2D_focus.text","\"Focus\""));
	mMainView.getConfigurableElement("segment2D_focusTick");
	mMainView.getConfigurableElement("text2D_caption").setProperty("text",translateString("View.text2D_caption.text","\"Reflection by a concave mirror\""));
	mMainView.getConfigurableElement("buttonsPanel");
	mMainView.getConfigurableElement("checkBoxRays").setProperty("text",translateString("View.checkBoxRays.text","\"Show rays\""));
	mMainView.getConfigurableElement("checkBoxCenter").setProperty("text",translateString("View.checkBoxCenter.text","\"Show center and focus\""));
	mMainView.getConfigurableElement("buttonReset").setProperty("image",translateString("View.buttonReset.image","\"/org/opensourcephysics/resources/controls/images/reset.gif\""));

	// The superclass call comes after all element properties have been set.
	super.setViewLocale();
  }

  @Override
  public LauncherApplet initMoodle() {
	  // The superclass call comes first and supplies the launcher, which may be null.
	  LauncherApplet launcher = super.initMoodle(); // IMPORTANT: super initMoodle
	  // A connection is made only when the launcher exists and none of the six parameters is null;
	  // otherwise the moodle field is left as it was.
	  if (launcher!=null && launcher.getParameter("moodle_upload_file")!=null && launcher.getParameter("ejsapp_id")!=null
				&& launcher.getParameter("user_id")!=null && launcher.getParameter("context_id")!=null
				&& launcher.getParameter("language")!=null && launcher.getParameter("username")!=null) {
			moodle = new MoodleConnection(launcher,this);
		}
	  return launcher;
  }
}
