import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Scrollbar;
import java.awt.TextField;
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
 * The jobs that the three inverse-function graphers share, read through the fields that they
 * name alike: a preimage plots f and marks (p, f(p)) with its value on the red line; a bad or
 * out-of-domain preimage gives its message; the scrollbars scale; a drag shows the point.
 */
abstract class InverseGrapherTest {
  final Applet g;
  final int width, originY;
  final DoubleUnaryOperator f;
  AppletHost host;
  TextField preimagen;
  Component aceptar;
  Canvas lienzo;
  int cx, cy;

  /** originY: how far below the middle of the applet the graph's origin is drawn. */
  InverseGrapherTest(Applet applet, int width, int originY, DoubleUnaryOperator f) {
    this.g = applet;
    this.width = width;
    this.originY = originY;
    this.f = f;
  }

  double number(String name) {
    return ((Number) AppletHost.field(g, name)).doubleValue();
  }

  String infom2() {
    return (String) AppletHost.field(g, "infom2");
  }

  @Before public void setUp() throws Exception {
    host = new AppletHost(g, width, 500);
    Object panel = AppletHost.field(g, "panel");
    preimagen = (TextField) AppletHost.field(panel, "tfFuncion");
    aceptar = (Component) AppletHost.field(panel, "btnGraficar");
    lienzo = (Canvas) AppletHost.field(g, "lienzo");
    cx = width / 2;
    cy = 250 + originY;
  }

  @After public void tearDown() throws Exception {
    host.close();
  }

  void preimage(String p, boolean byEnter) throws Exception {
    preimagen.setText(p);
    AppletHost.action(byEnter ? preimagen : aceptar);
  }

  void assertValue(String p, String shown) throws Exception {
    AppletHost.waitFor("the value", 5000, () -> infom2().equals(shown));
    // the curve is the inverse function, and the point is marked on it in red
    Vector v = ((Vector[]) AppletHost.field(g, "fun"))[(int) number("numfun")];
    assertTrue(v.size() > 10);
    for (int i = 0; i < v.size(); i += 2)
      assertEquals(f.applyAsDouble((Double) v.elementAt(i)), (Double) v.elementAt(i + 1), 1e-9);
    double x = Double.parseDouble(p);
    assertTrue(AppletHost.near(AppletHost.snapshot(lienzo), cx + (int) (number("escalaX") * x),
        cy - (int) Math.round(number("escalaY") * f.applyAsDouble(x)), Color.red));
  }

  void assertMistakes(String outside, String domainMessage) throws Exception {
    preimage("medio", false);
    assertEquals("Hay un error en la preimagen digitada", infom2());
    assertEquals(Color.red, preimagen.getForeground());
    preimage(outside, true);
    assertEquals(domainMessage, infom2());
    assertFalse((Boolean) AppletHost.field(g, "inicioo"));
  }

  @Test public void scrollbarsChangeTheScale() throws Exception {
    AppletHost.scroll((Scrollbar) AppletHost.field(g, "hScroll"), 50);
    assertEquals(50.0, number("escalaX"), 0);
    AppletHost.scroll((Scrollbar) AppletHost.field(g, "vScroll"), 150);
    assertEquals(50.0, number("escalaY"), 0);
  }

  @Test public void dragShowsThePointOnTheCurve() throws Exception {
    preimage("0.5", false);
    int x = cx + 20;
    int guide = new Color(192, 192, 192).getRGB();
    int y = cy - (int) Math.round(number("escalaY") * f.applyAsDouble(20 / number("escalaX")));
    AppletHost.mouse(lienzo, MouseEvent.MOUSE_PRESSED, x, y);
    AppletHost.mouse(lienzo, MouseEvent.MOUSE_DRAGGED, x, y);
    BufferedImage img = AppletHost.snapshot(lienzo);
    // the guide from the x axis up to the point on the curve, and across to the y axis
    assertEquals(guide, img.getRGB(x, (cy + y) / 2));
    assertEquals(guide, img.getRGB((cx + x) / 2, y));
    AppletHost.mouse(lienzo, MouseEvent.MOUSE_RELEASED, x, y);
    assertFalse((Boolean) AppletHost.field(g, "ArrastraMouse"));
  }
}
