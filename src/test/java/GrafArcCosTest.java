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

public class GrafArcCosTest {
  GrafArcCos g;
  AppletHost host;
  int cx, cy;

  @Before public void setUp() throws Exception {
    g = new GrafArcCos();
    host = new AppletHost(g, 600, 500);
    cx = 600 / 2;
    cy = 500 / 2 + 80;
  }

  @After public void tearDown() throws Exception {
    host.close();
  }

  void preimage(String p, boolean byEnter) throws Exception {
    g.panel.tfFuncion.setText(p);
    AppletHost.action(byEnter ? g.panel.tfFuncion : g.panel.btnGraficar);
  }

  @Test public void plotsAndMarksThePreimageByEnterAndByAceptar() throws Exception {
    preimage("0.5", true);
    AppletHost.waitFor("the value", 5000, () -> g.infom2.equals("arccos(0.5) = 1.0472"));
    // the curve is the inverse function, and the point is marked on it in red
    java.util.Vector v = g.fun[g.numfun];
    assertTrue(v.size() > 10);
    for (int i = 0; i < v.size(); i += 2)
      assertEquals(Math.acos((Double) v.elementAt(i)), (Double) v.elementAt(i + 1), 1e-9);
    BufferedImage img = AppletHost.snapshot(g.lienzo);
    double p = 0.5;
    assertTrue(AppletHost.near(img, cx + (int) (g.escalaX * p), cy - (int) Math.round(g.escalaY * Math.acos(p)), Color.red));
    preimage("-0.3", false);
    AppletHost.waitFor("the value", 5000, () -> g.infom2.equals("arccos(-0.3) = 1.87549"));
  }

  @Test public void mistakesAreReported() throws Exception {
    preimage("medio", false);
    assertEquals("Hay un error en la preimagen digitada", g.infom2);
    assertEquals(Color.red, g.panel.tfFuncion.getForeground());
    preimage("-2", true);
    assertEquals("Error, el dominio del arcocoseno es [-1,1]", g.infom2);
    assertFalse(g.inicioo);
  }

  @Test public void scrollbarsChangeTheScale() throws Exception {
    g.hScroll.setValue(50);
    AppletHost.post(new AdjustmentEvent(g.hScroll, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 50));
    assertEquals(50.0, g.escalaX, 0);
    g.vScroll.setValue(120);
    AppletHost.post(new AdjustmentEvent(g.vScroll, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 120));
    assertEquals(80.0, g.escalaY, 0);
  }

  @Test public void dragShowsThePointOnTheCurve() throws Exception {
    preimage("0.5", false);
    int x = cx + 20;
    double y = Math.acos(20 / g.escalaX);
    int guide = new Color(192, 192, 192).getRGB(), yPixel = cy - (int) Math.round(g.escalaY * y);
    AppletHost.mouse(g.lienzo, MouseEvent.MOUSE_PRESSED, x, yPixel);
    AppletHost.mouse(g.lienzo, MouseEvent.MOUSE_DRAGGED, x, yPixel);
    BufferedImage img = AppletHost.snapshot(g.lienzo);
    // the guide from the x axis up to the point on the curve, and across to the y axis
    assertEquals(guide, img.getRGB(x, (cy + yPixel) / 2));
    assertEquals(guide, img.getRGB((cx + x) / 2, yPixel));
    AppletHost.mouse(g.lienzo, MouseEvent.MOUSE_RELEASED, x, yPixel);
    assertFalse(g.ArrastraMouse);
  }
}
