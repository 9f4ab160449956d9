import java.applet.Applet;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Scrollbar;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;
import java.util.function.DoubleUnaryOperator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The jobs that the circle animations share, read through the fields that the five applets
 * name alike: "Iniciar interactividad" turns the ray and draws the graph of f, the scrollbars
 * scale both axes, a drag shows the point.
 */
abstract class CircleAnimationTest {
  final Applet g;
  final DoubleUnaryOperator f;
  final boolean growing;
  AppletHost host;
  Button iniciar;
  Canvas lienzo;

  CircleAnimationTest(Applet applet, DoubleUnaryOperator f, boolean growing) {
    this.g = applet;
    this.f = f;
    this.growing = growing;
  }

  double number(String name) {
    return ((Number) AppletHost.field(g, name)).doubleValue();
  }

  @Before public void setUp() throws Exception {
    host = new AppletHost(g, 800, 500);
    iniciar = (Button) AppletHost.field(AppletHost.field(g, "panel"), "btnGraficar");
    lienzo = (Canvas) AppletHost.field(g, "lienzo");
  }

  @After public void tearDown() throws Exception {
    host.close();
  }

  /** The newest stored graph. */
  Vector curve() {
    return ((Vector[]) AppletHost.field(g, "fun"))[Math.max((int) number("numfun"), 0) % (int) number("numfs")];
  }

  /** A copy of the newest graph, whose points all lie on f. */
  Vector onTheGraph() {
    Vector v = (Vector) curve().clone();
    for (int i = 0; i + 1 < v.size(); i += 2)
      assertEquals(f.applyAsDouble((Double) v.elementAt(i)), (Double) v.elementAt(i + 1), 1e-9);
    return v;
  }

  int red() throws Exception {
    BufferedImage img = AppletHost.snapshot(lienzo);
    return AppletHost.count(img, 0, 0, img.getWidth(), img.getHeight(), Color.red);
  }

  @Test public void iniciarTurnsTheRayAndDrawsTheGraphUntilTheTurnEnds() throws Exception {
    AppletHost.action(iniciar);
    assertFalse(iniciar.isEnabled());
    // the thread refills the curve on every step: a copy of one that holds some points
    AppletHost.waitFor("a few steps", 10000, () -> number("anng") >= 0.5 && curve().size() > 10);
    Vector v = onTheGraph();
    // on [0, angle], where the graph grows with the angle: the x of the last whole point
    assertTrue(!growing || (Double) v.elementAt(v.size() / 2 * 2 - 2) <= number("anng") + 1e-9);
    // the red segment of the function
    assertTrue(red() > 10);
    // the canvas paints, and reads a drag's point, between the thread's steps to the end
    int x = 800 / 2 - 140 + (int) (0.5 * number("escalaX"));
    AppletHost.mouse(lienzo, MouseEvent.MOUSE_PRESSED, x, 100);
    AppletHost.mouse(lienzo, MouseEvent.MOUSE_DRAGGED, x, 100);
    for (long end = System.currentTimeMillis() + 60000; !iniciar.isEnabled(); Thread.sleep(1)) {
      assertTrue("timed out waiting for the whole turn", System.currentTimeMillis() < end);
      AppletHost.snapshot(lienzo);
      onTheGraph();
    }
    AppletHost.mouse(lienzo, MouseEvent.MOUSE_RELEASED, x, 100);
    assertEquals(0.0, number("anng"), 0);
    assertEquals(0, red());
  }

  @Test public void scrollbarsScaleBothAxes() throws Exception {
    AppletHost.scroll((Scrollbar) AppletHost.field(g, "hScroll"), 50);
    assertEquals(50.0, number("escalaX"), 0);
    assertEquals(50.0, number("escalaY"), 0);
    AppletHost.scroll((Scrollbar) AppletHost.field(g, "vScroll"), 160);
    assertEquals(40.0, number("escalaX"), 0);
    assertEquals(40.0, number("escalaY"), 0);
  }

  @Test public void dragShowsThePoint() throws Exception {
    AppletHost.action(iniciar);
    AppletHost.waitFor("the curve past 1", 15000, () -> number("anng") >= 1.2);
    Color guide = new Color(192, 192, 192);
    BufferedImage before = AppletHost.snapshot(lienzo);
    int x = 800 / 2 - 140 + (int) (0.5 * number("escalaX")), y = 250 - (int) (number("escalaY") * f.applyAsDouble(0.5));
    AppletHost.mouse(lienzo, MouseEvent.MOUSE_PRESSED, x, y);
    AppletHost.mouse(lienzo, MouseEvent.MOUSE_DRAGGED, x, y);
    assertTrue((Boolean) AppletHost.field(g, "ArrastraMouse"));
    BufferedImage img = AppletHost.snapshot(lienzo);
    assertTrue(AppletHost.count(img, 0, 0, 800, 400, guide) > AppletHost.count(before, 0, 0, 800, 400, guide) + 10);
    AppletHost.mouse(lienzo, MouseEvent.MOUSE_RELEASED, x, y);
    assertFalse((Boolean) AppletHost.field(g, "ArrastraMouse"));
  }
}
