import java.applet.Applet;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Label;
import java.awt.TextField;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * What the four polygon constructions share, read through the fields that they name alike: an
 * angle and "Iniciar construcción" draw the sides, "Parar construcción" clears them, and the
 * label gives the messages.
 */
abstract class PolygonConstructionTest {
  final Applet p;
  final int width, height;
  AppletHost host;
  TextField input;
  Button iniciar;
  Label info;
  Canvas lienzo;

  PolygonConstructionTest(Applet applet, int width, int height) {
    this.p = applet;
    this.width = width;
    this.height = height;
  }

  @Before public void setUp() throws Exception {
    host = new AppletHost(p, width, height);
    Object panel = AppletHost.field(p, "panel");
    input = (TextField) AppletHost.field(panel, "inputC");
    iniciar = (Button) AppletHost.field(panel, "b1");
    info = (Label) AppletHost.field(panel, "info");
    lienzo = (Canvas) AppletHost.field(p, "lienzo");
  }

  @After public void tearDown() throws Exception {
    host.close();
  }

  int number(String name) {
    return ((Number) AppletHost.field(p, name)).intValue();
  }

  void start(String angle) throws Exception {
    input.setText(angle);
    AppletHost.action(iniciar);
  }

  /** Whether chords from..to-1 of stepDeg each are drawn on the circle now shown. */
  boolean chords(BufferedImage img, double stepDeg, int from, int to) {
    return AppletHost.chordsDrawn(img, number("x0"), number("y0"), number("radio"), stepDeg, from, to, 180);
  }

  void waitForTheEnd(long millis) throws Exception {
    AppletHost.waitFor("the construction", millis, () -> number("boton") == 1);
    assertEquals("Iniciar construcci\u00f3n", iniciar.getLabel());
  }

  /**
   * Sen_poliArq and Sen_CasiPol: while the first side is drawn, the cos ß and sen ß segments and
   * their values and ß; then the whole construction, 3 sides of stepDeg.
   */
  void assertCosAndSenThenSides(String angle, double stepDeg) throws Exception {
    start(angle);
    AppletHost.waitFor("the first side", 5000, () -> number("lados") < number("total"));
    BufferedImage img = AppletHost.screen(lienzo);
    Color cos = new Color(200, 0, 0), sen = new Color(0, 110, 0);
    int x0 = number("x0"), y0 = number("y0"), radio = number("radio");
    int[] ptm = (int[]) AppletHost.field(p, "ptm");
    // cos ß: from the centre to the middle of the first side; sen ß: from there to its first end
    assertTrue(AppletHost.near(img, (x0 + ptm[0]) / 2, (y0 + ptm[1]) / 2, cos));
    assertTrue(AppletHost.near(img, (x0 + radio + ptm[0]) / 2, (y0 + ptm[1]) / 2, sen));
    // their values, and ß, are written right of the circle
    assertTrue(AppletHost.count(img, x0 + radio + 20, y0 - 42, 120, 14, cos) > 20);
    assertTrue(AppletHost.count(img, x0 + radio + 20, y0 - 2, 120, 14, sen) > 20);
    assertTrue(AppletHost.count(img, x0 + radio + 20, y0 + 38, 60, 14, Color.black) > 10);
    waitForTheEnd(15000);
    assertTrue(chords(AppletHost.screen(lienzo), stepDeg, 0, 3));
  }

  /** The angle that pararClears stops: 50, which leaves a chord to close, where the applet takes it. */
  String stopped = "45";

  @Test public void pararClears() throws Exception {
    start(stopped);
    AppletHost.waitFor("two sides", 5000, () -> number("lados") <= number("total") - 2);
    AppletHost.action(iniciar);
    assertEquals("Iniciar construcci\u00f3n", iniciar.getLabel());
    // also once the thread is out of its pause: neither the second side nor the chord from 300°
    Thread.sleep(number("pausa") + 500);
    BufferedImage img = AppletHost.screen(lienzo);
    assertFalse(chords(img, 2 * Double.parseDouble(stopped), 1, 2));
    assertFalse(chords(img, 60, 5, 6));
  }
}
