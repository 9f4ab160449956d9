import java.awt.Color;
import java.awt.event.AdjustmentEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GrafSecTest {
  GrafSec g;
  AppletHost host;

  @Before public void setUp() throws Exception {
    g = new GrafSec();
    host = new AppletHost(g, 800, 500);
  }

  @After public void tearDown() throws Exception {
    host.close();
  }

  static double f(double x) {
    return 1 / Math.cos(x);
  }

  /** The newest stored graph. */
  java.util.Vector curve() {
    return g.fun[Math.max(g.numfun, 0) % g.numfs];
  }

  int red() throws Exception {
    BufferedImage img = AppletHost.snapshot(g.lienzo);
    return AppletHost.count(img, 0, 0, img.getWidth(), img.getHeight(), Color.red);
  }

  @Test public void iniciarTurnsTheRayAndDrawsTheGraphUntilTheTurnEnds() throws Exception {
    AppletHost.action(g.panel.btnGraficar);
    assertFalse(g.panel.btnGraficar.isEnabled());
    AppletHost.waitFor("a few steps", 10000, () -> g.anng >= 0.5);
    java.util.Vector v = curve();
    assertTrue(v.size() > 10);
    for (int i = 0; i < v.size(); i += 2)
      assertEquals(f((Double) v.elementAt(i)), (Double) v.elementAt(i + 1), 1e-9);
    // on [0, angle]
    assertTrue((Double) v.elementAt(v.size() - 2) <= g.anng + 1e-9);
    // the red segment of the function
    assertTrue(red() > 10);
    AppletHost.waitFor("the whole turn", 60000, () -> g.panel.btnGraficar.isEnabled());
    assertEquals(0.0, g.anng, 0);
    assertEquals(0, red());
  }

  @Test public void scrollbarsScaleBothAxes() throws Exception {
    g.hScroll.setValue(50);
    AppletHost.post(new AdjustmentEvent(g.hScroll, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 50));
    assertEquals(50.0, g.escalaX, 0);
    assertEquals(50.0, g.escalaY, 0);
    g.vScroll.setValue(160);
    AppletHost.post(new AdjustmentEvent(g.vScroll, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 160));
    assertEquals(40.0, g.escalaX, 0);
    assertEquals(40.0, g.escalaY, 0);
  }

  @Test public void dragShowsThePoint() throws Exception {
    AppletHost.action(g.panel.btnGraficar);
    AppletHost.waitFor("the curve past 1", 15000, () -> g.anng >= 1.2);
    Color guide = new Color(192, 192, 192);
    BufferedImage before = AppletHost.snapshot(g.lienzo);
    int x = 800 / 2 - 140 + (int) (0.5 * g.escalaX), y = 250 - (int) (g.escalaY * f(0.5));
    AppletHost.mouse(g.lienzo, MouseEvent.MOUSE_PRESSED, x, y);
    AppletHost.mouse(g.lienzo, MouseEvent.MOUSE_DRAGGED, x, y);
    assertTrue(g.ArrastraMouse);
    BufferedImage img = AppletHost.snapshot(g.lienzo);
    assertTrue(AppletHost.count(img, 0, 0, 800, 400, guide) > AppletHost.count(before, 0, 0, 800, 400, guide) + 10);
    AppletHost.mouse(g.lienzo, MouseEvent.MOUSE_RELEASED, x, y);
    assertFalse(g.ArrastraMouse);
  }
}
