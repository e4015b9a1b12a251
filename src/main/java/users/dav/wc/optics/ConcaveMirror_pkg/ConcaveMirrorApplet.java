package users.dav.wc.optics.ConcaveMirror_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/*
 * Class to manage the applet.
 */
public class ConcaveMirrorApplet extends LauncherApplet {

	// Codigo estatico antes de ser construido el applet
	static {
		// Runs in the static block so these flags are set before the applet is constructed or any
		// OSP tool loads.
		OSPRuntime.loadTranslatorTool = false; // Not show TranslatorTool
		OSPRuntime.loadExportTool = false; // Not show ExportTool
	}

	@Override
	public void init() { // Construye el modelo y la vista
		super.init();
		// Three search paths, so resources resolve from the jar, from the page's code base, or
		// from a relative path.
		ResourceLoader.addAppletSearchPath("/users/dav/wc/optics/");
    	ResourceLoader.addSearchPath(getCodeBase()+"users/dav/wc/optics/");
    	ResourceLoader.addSearchPath("users/dav/wc/optics/");

    	// Register the HTML description page
		ConcaveMirror._addHtmlPageInfo("Intro Page", "_default_", "Intro Page", "/users/dav/wc/optics/ConcaveMirror/ConcaveMirror.html");
		
		// With a parent frame the model embeds "drawingFrame" in it; without one, replaceName and
		// frame are null.
		if (getParentFrame()!=null) {
			_model = new ConcaveMirror("drawingFrame",getParentFrame(),getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		} else {
			_model = new ConcaveMirror(null,null,getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		
		// Needs _simulation assigned first, which both branches do.
		_simulation.initMoodle();
	}

    public void _reset () {
		 ((ConcaveMirror) _model)._reset();
	 }

   public void _initialize () {
		 ((ConcaveMirror) _model)._initialize();
	}

   @Override
   public void stop() { // Let the simulation clean up on exit
       _model.getSimulation().onExit();
   }
}
