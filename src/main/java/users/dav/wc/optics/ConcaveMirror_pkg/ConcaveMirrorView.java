/*
 * Builds the window for a concave mirror simulation and keeps its named view variables in step
 * with the fields of a ConcaveMirror model. The constructor links view and model, resets the
 * model, and builds the elements on the Swing event thread. It then registers eighteen variable
 * names for listening. A view change comes back through read(String), which copies the value into
 * the model field and raises that variable's flag. propagateValues pushes every flagged model
 * field out to the view, and blockVariable lowers a flag so the view value is no longer
 * overwritten. reset restores the fixed element properties and raises every flag.
 */
package users.dav.wc.optics.ConcaveMirror_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlCursor;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlPolygon2D;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.opensourcephysics.displayejs.InteractiveCursor;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementPolygon;
import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.ElementText;

/**
 * Acts as both the EJS control that owns the elements and the View the simulation talks to. Each
 * listened variable has matching code in the constructor, read(String), propagateValues,
 * blockVariable, reset and the flag fields, so adding one means editing all six places.
 */
class ConcaveMirrorView extends EjsControl implements View {
  /**
   * Kept to query play and pause state in propagateValues and to translate element texts.
   */
  private ConcaveMirrorSimulation _simulation ;
  /**
   * Same object as the simulation's model, cast once here so model fields can be read and written
   * directly.
   */
  private ConcaveMirror _model;


  // METHODS
  public ConcaveMirrorView(ConcaveMirrorSimulation _simulation, String _name, Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // Throws ClassCastException if the simulation's model is not a ConcaveMirror.
    _model = (ConcaveMirror)_simulation.getModel();
    // Gives the model a back reference to this view.
    _model._view = this;
    // Registers the objects under these names so that property strings such as
    // "_model._method_for_buttonReset_action()" and the %...% expressions set in createControl can
    // reach them.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // Resets the model before initialize and the first update, so the view starts from the model's
    // reset values.
    _model._resetModel();
    initialize();
    // Simulation updates stay off while the elements are built; they are turned back on after the
    // second update.
    setUpdateSimulation(false);
    // The codebase comes from the jnlp.codebase system property. Any failure, including an unset
    // property, is swallowed and leaves the codebase unchanged.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase")));  } catch (Exception exc) {  }
    update();
    // Swing components must be created on the event dispatch thread. invokeAndWait blocks until
    // createControl returns, so the calls below never run before the elements exist. A failure
    // there is only printed, and construction goes on.
    if(SwingUtilities.isEventDispatchThread()) { 
      createControl();
    } else {
      try { 
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() { createControl(); }
      }); } catch(InvocationTargetException exc) {exc.printStackTrace();
      } catch(InterruptedException exc) {exc.printStackTrace();}
    }
    addElementsMenuEntries();
    // A second update, now that the elements exist, so they show the current model values.
    update();
    setUpdateSimulation(true);
    // Each name registered here has a branch in read(String) and a flag in propagateValues and
    // blockVariable. A bare name used as a property value in createControl, such as minX, refers
    // to one of these.
    addListener("minX");
    addListener("maxX");
    addListener("minY");
    addListener("maxY");
    addListener("radius");
    addListener("focus");
    addListener("np");
    addListener("mirrorData");
    addListener("y0");
    addListener("x1");
    addListener("size1");
    addListener("size1b");
    addListener("x2");
    addListener("y2");
    addListener("size2");
    addListener("ratio");
    addListener("showRays");
    addListener("showCenter");
  }

  /**
   * Left empty because values are read one variable at a time through read(String).
   */
  public void read() {
  }

  /**
   * Copies the single named view value into the model field of the same name. It also raises that
   * variable's flag, so the next propagateValues pushes the field back out. The checks are
   * independent ifs, and a name none of them matches changes nothing.
   */
  public void read(String _name) {
    if("minX".equals(_name)) {
      _model.minX = getDouble("minX");
      __minX_canBeChanged__ = true;
    }
    if("maxX".equals(_name)) {
      _model.maxX = getDouble("maxX");
      __maxX_canBeChanged__ = true;
    }
    if("minY".equals(_name)) {
      _model.minY = getDouble("minY");
      __minY_canBeChanged__ = true;
    }
    if("maxY".equals(_name)) {
      _model.maxY = getDouble("maxY");
      __maxY_canBeChanged__ = true;
    }
    if("radius".equals(_name)) {
      _model.radius = getDouble("radius");
      __radius_canBeChanged__ = true;
    }
    if("focus".equals(_name)) {
      _model.focus = getDouble("focus");
      __focus_canBeChanged__ = true;
    }
    if("np".equals(_name)) {
      // np is an int, so it is read with getInt rather than getDouble.
      _model.np = getInt("np");
      __np_canBeChanged__ = true;
    }
    if("mirrorData".equals(_name)) {
      // Throws ClassCastException if the view holds anything other than a double[][] under
      // mirrorData.
      double[][] newData = (double[][])getValue("mirrorData").getObject();
      // The view array is copied into the existing model array, clipped to the smaller size in
      // each dimension, and the model array is never replaced. Example: a 5-row view array into a
      // 3-row model array copies rows 0 to 2. Within a row, 3 view values into a 2-element model
      // row copy 2. Model cells beyond the view array's size keep their old values.
      int nEl=newData.length;
      if (nEl > _model.mirrorData.length) nEl = _model.mirrorData.length;
      for(int i=0;i<nEl;i++){
      	int nEl2=newData[i].length;
      	if (nEl2>_model.mirrorData[i].length){nEl2=_model.mirrorData[i].length;}
      	for(int j=0;j<nEl2;j++){
      		_model.mirrorData[i][j] = newData[i][j];
      	}
      }
      __mirrorData_canBeChanged__ = true;
    }
    if("y0".equals(_name)) {
      _model.y0 = getDouble("y0");
      __y0_canBeChanged__ = true;
    }
    if("x1".equals(_name)) {
      _model.x1 = getDouble("x1");
      __x1_canBeChanged__ = true;
    }
    if("size1".equals(_name)) {
      _model.size1 = getDouble("size1");
      __size1_canBeChanged__ = true;
    }
    if("size1b".equals(_name)) {
      _model.size1b = getDouble("size1b");
      __size1b_canBeChanged__ = true;
    }
    if("x2".equals(_name)) {
      _model.x2 = getDouble("x2");
      __x2_canBeChanged__ = true;
    }
    if("y2".equals(_name)) {
      _model.y2 = getDouble("y2");
      __y2_canBeChanged__ = true;
    }
    if("size2".equals(_name)) {
      _model.size2 = getDouble("size2");
      __size2_canBeChanged__ = true;
    }
    if("ratio".equals(_name)) {
      _model.ratio = getDouble("ratio");
      __ratio_canBeChanged__ = true;
    }
    if("showRays".equals(_name)) {
      _model.showRays = getBoolean("showRays");
      __showRays_canBeChanged__ = true;
    }
    if("showCenter".equals(_name)) {
      _model.showCenter = getBoolean("showCenter");
      __showCenter_canBeChanged__ = true;
    }
  }

  /**
   * Sends model state to the view. _isPlaying and _isPaused are always sent; each model field is
   * sent only while its flag is raised. mirrorData is passed as the model's own array.
   */
  public void propagateValues() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    if(__minX_canBeChanged__) setValue("minX", _model.minX);
    if(__maxX_canBeChanged__) setValue("maxX", _model.maxX);
    if(__minY_canBeChanged__) setValue("minY", _model.minY);
    if(__maxY_canBeChanged__) setValue("maxY", _model.maxY);
    if(__radius_canBeChanged__) setValue("radius", _model.radius);
    if(__focus_canBeChanged__) setValue("focus", _model.focus);
    if(__np_canBeChanged__) setValue("np", _model.np);
    if(__mirrorData_canBeChanged__) setValue("mirrorData", _model.mirrorData);
    if(__y0_canBeChanged__) setValue("y0", _model.y0);
    if(__x1_canBeChanged__) setValue("x1", _model.x1);
    if(__size1_canBeChanged__) setValue("size1", _model.size1);
    if(__size1b_canBeChanged__) setValue("size1b", _model.size1b);
    if(__x2_canBeChanged__) setValue("x2", _model.x2);
    if(__y2_canBeChanged__) setValue("y2", _model.y2);
    if(__size2_canBeChanged__) setValue("size2", _model.size2);
    if(__ratio_canBeChanged__) setValue("ratio", _model.ratio);
    if(__showRays_canBeChanged__) setValue("showRays", _model.showRays);
    if(__showCenter_canBeChanged__) setValue("showCenter", _model.showCenter);
  }

  /**
   * Lowers the named variable's flag so propagateValues stops overwriting the view's value. For
   * example, after blockVariable("x1"), x1 is skipped until read("x1") or reset() raises its flag
   * again. An unknown name changes nothing.
   */
  public void blockVariable(String _name) {
    if("minX".equals(_name)) {
      __minX_canBeChanged__ = false;
    }
    if("maxX".equals(_name)) {
      __maxX_canBeChanged__ = false;
    }
    if("minY".equals(_name)) {
      __minY_canBeChanged__ = false;
    }
    if("maxY".equals(_name)) {
      __maxY_canBeChanged__ = false;
    }
    if("radius".equals(_name)) {
      __radius_canBeChanged__ = false;
    }
    if("focus".equals(_name)) {
      __focus_canBeChanged__ = false;
    }
    if("np".equals(_name)) {
      __np_canBeChanged__ = false;
    }
    if("mirrorData".equals(_name)) {
      __mirrorData_canBeChanged__ = false;
    }
    if("y0".equals(_name)) {
      __y0_canBeChanged__ = false;
    }
    if("x1".equals(_name)) {
      __x1_canBeChanged__ = false;
    }
    if("size1".equals(_name)) {
      __size1_canBeChanged__ = false;
    }
    if("size1b".equals(_name)) {
      __size1b_canBeChanged__ = false;
    }
    if("x2".equals(_name)) {
      __x2_canBeChanged__ = false;
    }
    if("y2".equals(_name)) {
      __y2_canBeChanged__ = false;
    }
    if("size2".equals(_name)) {
      __size2_canBeChanged__ = false;
    }
    if("ratio".equals(_name)) {
      __ratio_canBeChanged__ = false;
    }
    if("showRays".equals(_name)) {
      __showRays_canBeChanged__ = false;
    }
    if("showCenter".equals(_name)) {
      __showCenter_canBeChanged__ = false;
    }
  }

  /**
   * Creates every element and registers it under its name. A parent is always added before the
   * children that name it in their parent property. Bare names and %...% expressions bind a
   * property to a listened variable or to a model method, while quoted strings passed through
   * translateString give fixed text with a translation key and a default.
   */
  private void createControl() {
    // An extra frame that is kept invisible, registered before the visible ones.
    addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // The main window, typed only as Component. Its title and size come from translateString, so
    // the defaults here can be replaced by translations.
    drawingFrame = 
    (Component)addElement(new ControlFrame(),"drawingFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Reflection by a concave mirror\""))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","114,157")
      .setProperty("size",_simulation.translateString("View.drawingFrame.size","\"680,375\""))
      .getObject();
    // Autoscaling is off, so the axes follow the minX, maxX, minY and maxY variables. square keeps
    // one unit the same length on both axes. The coordinate readout shows the expression -x in the
    // xyFormat pattern. Example: a pointer at x = -3.2 reads "distance to mirror = 3.20".
    drawingPanel = 
    (DrawingPanel2D)addElement(new ControlDrawingPanel(),"drawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","drawingFrame")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","minX")
      .setProperty("maximumX","maxX")
      .setProperty("minimumY","minY")
      .setProperty("maximumY","maxY")
      .setProperty("square","true")
      .setProperty("aliasing","true")
      .setProperty("xFormat",_simulation.translateString("View.drawingPanel.xFormat","null"))
      .setProperty("yFormat",_simulation.translateString("View.drawingPanel.yFormat","null"))
      .setProperty("xyExpression","-x")
      .setProperty("xyFormat",_simulation.translateString("View.drawingPanel.xyFormat","distance to mirror = 0.00"))
      .setProperty("TLmessage",_simulation.translateString("View.drawingPanel.TLmessage","\"Drag the base of the image to change its position\""))
      .setProperty("background","BLACK")
      .getObject();
    // The crosshair cursor sits at the origin and is disabled, so it cannot be moved by the user.
    cursor = 
    (InteractiveCursor)addElement(new ControlCursor(),"cursor")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("style","CROSSHAIR")
      .setProperty("secondaryColor","WHITE")
      .setProperty("stroke","2")
      .setProperty("enabled","false")
      .getObject();
    // The source picture is placed at (x1, y0) with its south edge on that point. That is the base
    // the TLmessage asks the user to drag. Its size comes from model methods, and dragging it runs
    // the model's drag action.
    image2D_source = 
    (ElementImage)addElement(new ControlImage2D(),"image2D_source")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","x1")
      .setProperty("y","y0")
      .setProperty("sizeX","%_model._method_for_image2D_source_sizeX()%")
      .setProperty("sizeY","%_model._method_for_image2D_source_sizeY()%")
      .setProperty("enabledPosition","true")
      .setProperty("dragAction","_model._method_for_image2D_source_dragAction()")
      .setProperty("imageFile",_simulation.translateString("View.image2D_source.imageFile","\"./narrow_candle_X.gif\""))
      .setProperty("elementposition","SOUTH")
      .getObject();
    // The reflected picture follows x2 and y2. It has no enabledPosition or dragAction, so it
    // moves only when the model changes those values.
    image2D_reflected = 
    (ElementImage)addElement(new ControlImage2D(),"image2D_reflected")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("sizeX","%_model._method_for_image2D_reflected_sizeX()%")
      .setProperty("sizeY","%_model._method_for_image2D_reflected_sizeY()%")
      .setProperty("imageFile",_simulation.translateString("View.image2D_reflected.imageFile","\"./narrow_candle_X.gif\""))
      .setProperty("elementposition","SOUTH")
      .getObject();
    // The mirror outline is drawn from the rows of mirrorData at zero offset and closed back to
    // its first point.
    polygon2D_mirror = 
    (ElementPolygon)addElement(new ControlPolygon2D(),"polygon2D_mirror")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("data","mirrorData")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("closed","true")
      .setProperty("lineColor","CYAN")
      .setProperty("fillColor","200,220,208")
      .setProperty("lineWidth","2")
      .getObject();
    // A segment runs from (x, y) to (x + sizeX, y + sizeY). This ray is therefore horizontal at
    // height size1, from x = 0 to x = x1. Example: x1 = -4 and size1 = 1 give (0,1) to (-4,1).
    segment2D_ray1 = 
    (ElementSegment)addElement(new ControlSegment2D(),"segment2D_ray1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","0")
      .setProperty("y","size1")
      .setProperty("sizeX","x1")
      .setProperty("sizeY","0")
      .setProperty("visible","showRays")
      .setProperty("lineColor","YELLOW")
      .getObject();
    // Starts at the reflected image's point (x2, size2). Its direction and length come from model
    // methods.
    segment2D_ray1_2 = 
    (ElementSegment)addElement(new ControlSegment2D(),"segment2D_ray1_2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","x2")
      .setProperty("y","size2")
      .setProperty("sizeX","%_model._method_for_segment2D_ray1_2_sizeX()%")
      .setProperty("sizeY","%_model._method_for_segment2D_ray1_2_sizeY()%")
      .setProperty("visible","showRays")
      .setProperty("lineColor","YELLOW")
      .getObject();
    // Shares its start point with segment2D_ray1_2, with a separate extent from the model.
    segment2D_ray2 = 
    (ElementSegment)addElement(new ControlSegment2D(),"segment2D_ray2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","x2")
      .setProperty("y","size2")
      .setProperty("sizeX","%_model._method_for_segment2D_ray2_sizeX()%")
      .setProperty("sizeY","%_model._method_for_segment2D_ray2_sizeY()%")
      .setProperty("visible","showRays")
      .setProperty("lineColor","YELLOW")
      .getObject();
    // Starts on the line x = 0 at height size2, with its extent from the model.
    segment2D_ray3 = 
    (ElementSegment)addElement(new ControlSegment2D(),"segment2D_ray3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","0")
      .setProperty("y","size2")
      .setProperty("sizeX","%_model._method_for_segment2D_ray3_sizeX()%")
      .setProperty("sizeY","%_model._method_for_segment2D_ray3_sizeY()%")
      .setProperty("visible","showRays")
      .setProperty("lineColor","YELLOW")
      .getObject();
    // A horizontal ray at height size2, from x = 0 to x = x2. Like the other rays, its visibility
    // follows showRays.
    segment2D_ray3_2 = 
    (ElementSegment)addElement(new ControlSegment2D(),"segment2D_ray3_2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","0")
      .setProperty("y","size2")
      .setProperty("sizeX","x2")
      .setProperty("sizeY","0")
      .setProperty("visible","showRays")
      .setProperty("lineColor","YELLOW")
      .getObject();
    // pixelSize true makes the label's size count in screen pixels rather than axis units. Its x
    // comes from a model method, and the label shows only while showCenter is true.
    text2D_center = 
    (ElementText)addElement(new ControlText2D(),"text2D_center")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","%_model._method_for_text2D_center_x()%")
      .setProperty("y","0.1")
      .setProperty("pixelSize","true")
      .setProperty("visible","showCenter")
      .setProperty("text",_simulation.translateString("View.text2D_center.text","\"Center\""))
      .setProperty("elementposition","SOUTH")
      .setProperty("lineColor","WHITE")
      .getObject();
    // The tick spans y = -0.05 to y = 0.05, crossing the axis at the center's x.
    segment2D_centerTick = 
    (ElementSegment)addElement(new ControlSegment2D(),"segment2D_centerTick")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","%_model._method_for_segment2D_centerTick_x()%")
      .setProperty("y","-0.05")
      .setProperty("sizeX","0")
      .setProperty("sizeY","0.1")
      .setProperty("visible","showCenter")
      .setProperty("lineColor","WHITE")
      .getObject();
    // Placed directly at the focus variable, so it moves whenever focus changes.
    text2D_focus = 
    (ElementText)addElement(new ControlText2D(),"text2D_focus")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","focus")
      .setProperty("y","0.1")
      .setProperty("pixelSize","true")
      .setProperty("visible","showCenter")
      .setProperty("text",_simulation.translateString("View.text2D_focus.text","\"Focus\""))
      .setProperty("elementposition","SOUTH")
      .setProperty("lineColor","WHITE")
      .getObject();
    // The same 0.1-unit vertical tick as the center one, drawn at x = focus.
    segment2D_focusTick = 
    (ElementSegment)addElement(new ControlSegment2D(),"segment2D_focusTick")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","focus")
      .setProperty("y","-0.05")
      .setProperty("sizeX","0")
      .setProperty("sizeY","0.1")
      .setProperty("visible","showCenter")
      .setProperty("lineColor","WHITE")
      .getObject();
    // pixelSize false, so the caption's sizeX from the model is in axis units and the text scales
    // with the plot. It is centered at y = -2.2.
    text2D_caption = 
    (ElementText)addElement(new ControlText2D(),"text2D_caption")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","%_model._method_for_text2D_caption_x()%")
      .setProperty("y","-2.2")
      .setProperty("sizeX","%_model._method_for_text2D_caption_sizeX()%")
      .setProperty("pixelSize","false")
      .setProperty("text",_simulation.translateString("View.text2D_caption.text","\"Reflection by a concave mirror\""))
      .setProperty("font","Dialog,PLAIN,10")
      .setProperty("elementposition","CENTERED")
      .setProperty("lineColor","WHITE")
      .setProperty("fillColor","WHITE")
      .getObject();
    // The controls sit in a centered flow layout along the bottom of the window, with a 10-pixel
    // horizontal gap.
    buttonsPanel = 
    (JPanel)addElement(new ControlPanel(),"buttonsPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","drawingFrame")
      .setProperty("layout","FLOW:center,10,0")
      .setProperty("border","5,0,5,0")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // Bound to showRays and starts selected, which shows or hides all five ray segments.
    checkBoxRays = 
    (JCheckBox)addElement(new ControlCheckBox(),"checkBoxRays")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("variable","showRays")
      .setProperty("selected","true")
      .setProperty("text",_simulation.translateString("View.checkBoxRays.text","\"Show rays\""))
      .getObject();
    // Bound to showCenter and starts unselected, which controls the center and focus labels and
    // ticks.
    checkBoxCenter = 
    (JCheckBox)addElement(new ControlCheckBox(),"checkBoxCenter")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("variable","showCenter")
      .setProperty("selected","false")
      .setProperty("text",_simulation.translateString("View.checkBoxCenter.text","\"Show center and focus\""))
      .getObject();
    // A click runs the model's reset action method. The image path passes through translateString
    // like the texts.
    buttonReset = 
    (JButton)addElement(new ControlButton(),"buttonReset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("image",_simulation.translateString("View.buttonReset.image","\"/org/opensourcephysics/resources/controls/images/reset.gif\""))
      .setProperty("action","_model._method_for_buttonReset_action()")
      .getObject();
  }

  /**
   * Puts back only the properties that were set to fixed values in createControl. Properties bound
   * to variables or model expressions are not listed here, since they follow their bindings.
   */
  public void reset() {
    getElement("drawingFrame")
      .setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Reflection by a concave mirror\""))
      .setProperty("visible","true");
    getElement("drawingPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","true")
      .setProperty("aliasing","true")
      .setProperty("xFormat",_simulation.translateString("View.drawingPanel.xFormat","null"))
      .setProperty("yFormat",_simulation.translateString("View.drawingPanel.yFormat","null"))
      .setProperty("xyExpression","-x")
      .setProperty("xyFormat",_simulation.translateString("View.drawingPanel.xyFormat","distance to mirror = 0.00"))
      .setProperty("TLmessage",_simulation.translateString("View.drawingPanel.TLmessage","\"Drag the base of the image to change its position\""))
      .setProperty("background","BLACK");
    getElement("cursor")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("style","CROSSHAIR")
      .setProperty("secondaryColor","WHITE")
      .setProperty("stroke","2")
      .setProperty("enabled","false");
    getElement("image2D_source")
      .setProperty("enabledPosition","true")
      .setProperty("imageFile",_simulation.translateString("View.image2D_source.imageFile","\"./narrow_candle_X.gif\""))
      .setProperty("elementposition","SOUTH");
    getElement("image2D_reflected")
      .setProperty("imageFile",_simulation.translateString("View.image2D_reflected.imageFile","\"./narrow_candle_X.gif\""))
      .setProperty("elementposition","SOUTH");
    getElement("polygon2D_mirror")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("closed","true")
      .setProperty("lineColor","CYAN")
      .setProperty("fillColor","200,220,208")
      .setProperty("lineWidth","2");
    getElement("segment2D_ray1")
      .setProperty("x","0")
      .setProperty("sizeY","0")
      .setProperty("lineColor","YELLOW");
    getElement("segment2D_ray1_2")
      .setProperty("lineColor","YELLOW");
    getElement("segment2D_ray2")
      .setProperty("lineColor","YELLOW");
    getElement("segment2D_ray3")
      .setProperty("x","0")
      .setProperty("lineColor","YELLOW");
    getElement("segment2D_ray3_2")
      .setProperty("x","0")
      .setProperty("sizeY","0")
      .setProperty("lineColor","YELLOW");
    getElement("text2D_center")
      .setProperty("y","0.1")
      .setProperty("pixelSize","true")
      .setProperty("text",_simulation.translateString("View.text2D_center.text","\"Center\""))
      .setProperty("elementposition","SOUTH")
      .setProperty("lineColor","WHITE");
    getElement("segment2D_centerTick")
      .setProperty("y","-0.05")
      .setProperty("sizeX","0")
      .setProperty("sizeY","0.1")
      .setProperty("lineColor","WHITE");
    getElement("text2D_focus")
      .setProperty("y","0.1")
      .setProperty("pixelSize","true")
      .setProperty("text",_simulation.translateString("View.text2D_focus.text","\"Focus\""))
      .setProperty("elementposition","SOUTH")
      .setProperty("lineColor","WHITE");
    getElement("segment2D_focusTick")
      .setProperty("y","-0.05")
      .setProperty("sizeX","0")
      .setProperty("sizeY","0.1")
      .setProperty("lineColor","WHITE");
    getElement("text2D_caption")
      .setProperty("y","-2.2")
      .setProperty("pixelSize","false")
      .setProperty("text",_simulation.translateString("View.text2D_caption.text","\"Reflection by a concave mirror\""))
      .setProperty("font","Dialog,PLAIN,10")
      .setProperty("elementposition","CENTERED")
      .setProperty("lineColor","WHITE")
      .setProperty("fillColor","WHITE");
    getElement("buttonsPanel")
      .setProperty("border","5,0,5,0")
      .setProperty("borderType","LOWERED_ETCHED");
    getElement("checkBoxRays")
      .setProperty("selected","true")
      .setProperty("text",_simulation.translateString("View.checkBoxRays.text","\"Show rays\""));
    getElement("checkBoxCenter")
      .setProperty("selected","false")
      .setProperty("text",_simulation.translateString("View.checkBoxCenter.text","\"Show center and focus\""));
    getElement("buttonReset")
      .setProperty("image",_simulation.translateString("View.buttonReset.image","\"/org/opensourcephysics/resources/controls/images/reset.gif\""));
    // Raising every flag undoes any earlier blockVariable, so the next propagateValues sends all
    // model fields.
    __minX_canBeChanged__ = true;
    __maxX_canBeChanged__ = true;
    __minY_canBeChanged__ = true;
    __maxY_canBeChanged__ = true;
    __radius_canBeChanged__ = true;
    __focus_canBeChanged__ = true;
    __np_canBeChanged__ = true;
    __mirrorData_canBeChanged__ = true;
    __y0_canBeChanged__ = true;
    __x1_canBeChanged__ = true;
    __size1_canBeChanged__ = true;
    __size1b_canBeChanged__ = true;
    __x2_canBeChanged__ = true;
    __y2_canBeChanged__ = true;
    __size2_canBeChanged__ = true;
    __ratio_canBeChanged__ = true;
    __showRays_canBeChanged__ = true;
    __showCenter_canBeChanged__ = true;
    // The superclass reset runs last, after the properties and flags above are restored.
    super.reset();
  }


  // VARIABLES
  public Component drawingFrame;
  /**
   * These handles are assigned once in createControl from each element's getObject(). They stay
   * null until it has run.
   */
  public DrawingPanel2D drawingPanel;
  public InteractiveCursor cursor;
  public ElementImage image2D_source;
  public ElementImage image2D_reflected;
  public ElementPolygon polygon2D_mirror;
  public ElementSegment segment2D_ray1;
  public ElementSegment segment2D_ray1_2;
  public ElementSegment segment2D_ray2;
  public ElementSegment segment2D_ray3;
  public ElementSegment segment2D_ray3_2;
  public ElementText text2D_center;
  public ElementSegment segment2D_centerTick;
  public ElementText text2D_focus;
  public ElementSegment segment2D_focusTick;
  public ElementText text2D_caption;
  public JPanel buttonsPanel;
  public JCheckBox checkBoxRays;
  public JCheckBox checkBoxCenter;
  public JButton buttonReset;

  // PRIVATE VARIABLES
  private boolean __minX_canBeChanged__ = true;
  /**
   * One flag per listened variable, each starting true. read(String) and reset raise it,
   * blockVariable lowers it, and propagateValues sends the field only while it is raised.
   */
  private boolean __maxX_canBeChanged__ = true;
  private boolean __minY_canBeChanged__ = true;
  private boolean __maxY_canBeChanged__ = true;
  private boolean __radius_canBeChanged__ = true;
  private boolean __focus_canBeChanged__ = true;
  private boolean __np_canBeChanged__ = true;
  private boolean __mirrorData_canBeChanged__ = true;
  private boolean __y0_canBeChanged__ = true;
  private boolean __x1_canBeChanged__ = true;
  private boolean __size1_canBeChanged__ = true;
  private boolean __size1b_canBeChanged__ = true;
  private boolean __x2_canBeChanged__ = true;
  private boolean __y2_canBeChanged__ = true;
  private boolean __size2_canBeChanged__ = true;
  private boolean __ratio_canBeChanged__ = true;
  private boolean __showRays_canBeChanged__ = true;
  private boolean __showCenter_canBeChanged__ = true;
}
