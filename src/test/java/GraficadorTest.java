/*
 * Plots functions in Graficador by filling in the function and interval fields and firing Enter or
 * Graficar, then inspects what the applet stored and drew. The stored x, y samples are checked
 * against a reference function, together with the open or closed end flags and the slot index
 * numfun. Other tests cover the colour of each graph on the canvas and the messages for bad input,
 * as well as deleting, rescaling, the drag guide, and the help windows.
 */
import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class GraficadorTest {
  Graficador g;
  AppletHost host;

  @Before public void setUp() throws Exception {
    g = new Graficador();
    host = new AppletHost(g, 650, 455);
  }

  @After public void tearDown() throws Exception {
    host.close();
  }

  void plot(String function, String interval, boolean byEnter) throws Exception {
    g.panel.tfFuncion.setText(function);
    g.panel.tfIntervalo.setText(interval);
    AppletHost.action(byEnter ? g.panel.tfFuncion : g.panel.btnGraficar);
  }

  /**
   * Samples alternate x then y in one Vector, so its size is even. The first x is the interval's
   * left end even when that end is open, for example 0 for ]0, 3[.
   */
  static void assertSamples(Vector v, double from, java.util.function.DoubleUnaryOperator f) {
    assertTrue(v.size() > 10);
    assertEquals(0, v.size() % 2);
    assertEquals(from, (Double) v.elementAt(0), 1e-6);
    for (int i = 0; i < v.size(); i += 2) {
      double x = (Double) v.elementAt(i);
      assertEquals(f.applyAsDouble(x), (Double) v.elementAt(i + 1), 1e-9);
    }
  }

  @Test public void plotsEachFunctionInItsOwnSlotWithEndDots() throws Exception {
    plot("x^2", "[-1, 2]", true);
    assertEquals(0, g.numfun);
    assertSamples(g.fun[0], -1, x -> x * x);
    // Square brackets leave both end flags false, while the ]..[ interval below sets both to true.
    assertFalse(g.izqEstado[0]);
    assertFalse(g.derEstado[0]);

    plot("sen(x)", " ]0, 3[ ", false);
    assertEquals(1, g.numfun);
    assertSamples(g.fun[1], 0, Math::sin);
    assertTrue(g.izqEstado[1]);
    assertTrue(g.derEstado[1]);
    assertEquals("", g.panel.info.getText());

    // each graph is drawn in its own colour: at x = 1, x^2 at y = 1 and sen(x) at sen(1)
    BufferedImage img = AppletHost.snapshot(g.lienzo);
    // The point where the axes cross on the canvas. At the default scale one unit spans 30 pixels,
    // so x = 1 lies at cx + 30.
    int cx = 325, cy = 227;
    assertEquals(g.color[0].getRGB(), img.getRGB(cx + 30, cy - 30));
    // sin(1) ≈ 0.8415, and 30·0.8415 ≈ 25.2 rounds to 25 pixels above the axis.
    assertEquals(g.color[1].getRGB(), img.getRGB(cx + 30, cy - (int) Math.round(30 * Math.sin(1))));
  }

  @Test public void theTwentyFirstGraphTakesTheFirstSlot() throws Exception {
    // Twenty plots fill slots 0 to 19, so the 21st wraps to slot 0 while numfun still rises to 20.
    for (int i = 0; i < 20; i++)
      plot("x", "[0,1]", false);
    plot("2*x", "]0,1]", false);
    assertEquals(20, g.numfun);
    assertSamples(g.fun[0], 0, x -> 2 * x);
    assertTrue(g.izqEstado[0]);
  }

  @Test public void badFunctionIsShownInRed() throws Exception {
    plot("x+*2", "[0,1]", false);
    assertEquals("Hay un error en la funci\u00f3n", g.panel.info.getText());
    assertEquals(Color.red, g.panel.tfFuncion.getForeground());
    // numfun -1 means that no graph is stored, so a rejected function uses up no slot.
    assertEquals(-1, g.numfun);
  }

  @Test public void badIntervalIsReported() throws Exception {
    plot("x", "[a,1]", false);
    assertEquals("Error en intervalo", g.panel.info.getText());
    assertEquals(-1, g.numfun);
    plot("x", "  ", false);
    assertEquals("Error en el intervalo", g.panel.info.getText());
    plot("x", "[2,1]", false);
    assertEquals("Corregir el intervalo", g.panel.info.getText());
    plot("x", "[0 1]", false);
    assertEquals("Error en el intervalo", g.panel.info.getText());
    // [2,1] is repeated so that info holds a different message first, and the last equality can
    // then only come from the parentheses of (0,1).
    plot("x", "[2,1]", false);
    plot("x", "(0,1)", false);
    assertEquals("Error en el intervalo", g.panel.info.getText());
    assertEquals(-1, g.numfun);
  }

  @Test public void borrarRemovesTheNewestGraph() throws Exception {
    plot("x", "[0,1]", false);
    plot("2*x", "[0,1]", false);
    // Only the newest slot is emptied, and numfun drops back to 0, leaving the first graph in
    // place.
    AppletHost.action(g.panel.btnBorrar);
    assertEquals(0, g.numfun);
    assertEquals(0, g.fun[1].size());
    assertTrue(g.fun[0].size() > 0);
  }

  @Test public void scrollbarsChangeTheScale() throws Exception {
    // As asserted here, hScroll at 60 gives escalaX 60, and vScroll at 150 gives escalaY 50.
    AppletHost.scroll(g.hScroll, 60);
    assertEquals(60.0, g.escalaX, 0);
    AppletHost.scroll(g.vScroll, 150);
    assertEquals(50.0, g.escalaY, 0);
    // a graph plotted now takes one sample per pixel at the new scale
    plot("x", "[0,1]", false);
    // With 60 pixels per unit, [0, 1] yields 59 x, y pairs, which is 118 entries.
    assertEquals(2 * 59, g.fun[0].size());
  }

  @Test public void dragShowsThePointOnTheNewestGraph() throws Exception {
    plot("x^2", "[-2,2]", false);
    int cx = 325, cy = 227, guide = new Color(192, 192, 192).getRGB();
    // Before the drag, the pixel halfway up the vertical guide at x = 1 is not grey.
    assertNotEquals(guide, AppletHost.snapshot(g.lienzo).getRGB(cx + 30, cy - 15));
    AppletHost.mouse(g.lienzo, MouseEvent.MOUSE_PRESSED, cx + 30, cy - 30);
    AppletHost.mouse(g.lienzo, MouseEvent.MOUSE_DRAGGED, cx + 30, cy - 30);
    assertTrue(g.ArrastraMouse);
    // x = 1: the guide runs from the axis up to y = 1 and across to the y axis
    BufferedImage img = AppletHost.snapshot(g.lienzo);
    // x² at x = 1 is 1, which is 30 pixels up. These two pixels are the midpoints of the vertical
    // and horizontal guides.
    assertEquals(guide, img.getRGB(cx + 30, cy - 15));
    assertEquals(guide, img.getRGB(cx + 15, cy - 30));
    AppletHost.mouse(g.lienzo, MouseEvent.MOUSE_RELEASED, cx + 30, cy - 30);
    assertFalse(g.ArrastraMouse);
  }

  @Test public void ayudaOpensHelpWindowsWhichEachClose() throws Exception {
    // Each press opens its own window, and closing the older one leaves the newer one showing.
    AppletHost.action(g.panel.btnAyuda);
    java.awt.Frame older = AppletHost.window("Ayuda, comandos y operadores...");
    AppletHost.action(g.panel.btnAyuda);
    java.awt.Frame newer = AppletHost.window("Ayuda, comandos y operadores...");
    assertTrue(newer != older && older.isShowing());
    AppletHost.closeAfterFocus(older);
    assertFalse(older.isShowing());
    assertTrue(newer.isShowing());
    AppletHost.closeAfterFocus(newer);
    assertFalse(newer.isShowing());
  }
}
