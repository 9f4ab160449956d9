import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class Sen_CasiPolTest {
  Sen_CasiPol p;
  AppletHost host;

  @Before public void setUp() throws Exception {
    p = new Sen_CasiPol();
    host = new AppletHost(p, 610, 400);
  }

  @After public void tearDown() throws Exception {
    host.close();
  }

  void start(String angle) throws Exception {
    p.panel.inputC.setText(angle);
    AppletHost.action(p.panel.b1);
  }

  @Test public void drawsThePolygonWithTheCosAndSenOfItsFirstSide() throws Exception {
    start("50");
    AppletHost.waitFor("the first side", 5000, () -> p.lados < p.total);
    BufferedImage img = AppletHost.screen(p.lienzo);
    Color cos = new Color(200, 0, 0), sen = new Color(0, 110, 0);
    int[] v = {p.x0 + p.radio, p.y0};
    // cos ß: from the centre to the middle of the first side; sen ß: from there to its first end
    assertTrue(AppletHost.near(img, (p.x0 + p.ptm[0]) / 2, (p.y0 + p.ptm[1]) / 2, cos));
    assertTrue(AppletHost.near(img, (v[0] + p.ptm[0]) / 2, (v[1] + p.ptm[1]) / 2, sen));
    // their values, and ß, are written right of the circle
    assertTrue(AppletHost.count(img, p.x0 + p.radio + 20, p.y0 - 42, 120, 14, cos) > 20);
    assertTrue(AppletHost.count(img, p.x0 + p.radio + 20, p.y0 - 2, 120, 14, sen) > 20);
    assertTrue(AppletHost.count(img, p.x0 + p.radio + 20, p.y0 + 38, 60, 14, Color.black) > 10);
    AppletHost.waitFor("the polygon", 15000, () -> p.boton == 1);
    assertTrue(AppletHost.chordsDrawn(AppletHost.screen(p.lienzo), p.x0, p.y0, p.radio, 100, 0, 3, 180));
  }

  @Test public void pararClears() throws Exception {
    start("45");
    AppletHost.waitFor("two sides", 5000, () -> p.lados <= p.total - 2);
    AppletHost.action(p.panel.b1);
    assertEquals("Iniciar construcci\u00f3n", p.panel.b1.getLabel());
    assertFalse(AppletHost.chordsDrawn(AppletHost.screen(p.lienzo), p.x0, p.y0, p.radio, 90, 1, 2, 180));
  }

  @Test public void mistakesAreReported() throws Exception {
    start("95");
    assertEquals("No es la medida de un \u00e1ngulo agudo", p.panel.info.getText());
    start("x");
    assertEquals("Incorrecto, no es un n\u00famero", p.panel.info.getText());
  }
}
