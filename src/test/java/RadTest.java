import java.awt.Color;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RadTest {
  rad r;
  AppletHost host;

  @Before public void setUp() throws Exception {
    r = new rad();
    host = new AppletHost(r, 800, 500);
  }

  @After public void tearDown() throws Exception {
    host.close();
  }

  void start(String angle) throws Exception {
    r.panel.inputC.setText(angle);
    AppletHost.action(r.panel.b1);
  }

  /** Row n of the table: the almost-polygon of 2^(n-1) sides of 75°/2^n, to 8 decimals. */
  static double row(int n) {
    double ang = 75 / Math.pow(2, n);
    return Math.round(2 * Math.sin(ang * Math.PI / 180) * Math.pow(2, n - 1) * 1e8) / 1e8;
  }

  @Test public void constructionFillsTheTableAndSiguientesValoresPagesOn() throws Exception {
    start("75");
    assertEquals("Parar construcci\u00f3n", r.panel.b1.getLabel());
    // a row is written while the first side of its almost-polygon is drawn
    java.util.Map<Integer, Double> rows = new java.util.TreeMap<>();
    AppletHost.waitFor("the four almost-polygons", 20000, () -> {
      if (r.pantalla2 == 1 && r.lados == r.total) rows.put(r.total, r.aprox);
      return r.siguiente == 1 && r.numpoli == 0;
    });
    assertEquals(java.util.Map.of(1, row(1), 2, row(2), 4, row(3), 8, row(4)), rows);
    assertEquals("Oprima SIGUIENTES VALORES, para ver m\u00e1s aproximaciones", r.panel.info.getText());
    assertTrue(r.panel.b2.isEnabled());

    for (int page = 1; page <= 3; page++) {
      final int left = 3 - page;
      AppletHost.action(r.panel.b2);
      // the paint of the last page counts numpag down to 0 before it gives the buttons back and
      // clears siguiente
      AppletHost.waitFor("page " + page, 5000, () -> r.numpag == left && (left > 0 || r.siguiente == 0));
      assertEquals(row(4 + 4 * page), r.aprox, 0);
    }
    assertEquals(1.30899694, r.aprox, 0);
    assertFalse(r.panel.b2.isEnabled());
    assertEquals("Iniciar construcci\u00f3n", r.panel.b1.getLabel());
  }

  @Test public void pararClears() throws Exception {
    start("75");
    AppletHost.waitFor("the first side", 5000, () -> r.pantalla2 == 1);
    AppletHost.action(r.panel.b1);
    assertFalse(r.siga);
    assertEquals("Iniciar construcci\u00f3n", r.panel.b1.getLabel());
    Thread.sleep(300);
    // nothing in the almost-polygons' colours is left
    java.awt.image.BufferedImage img = AppletHost.screen(r.lienzo);
    for (int x = 0; x < img.getWidth(); x++)
      for (int y = 0; y < img.getHeight(); y++)
        assertTrue(new Color(img.getRGB(x, y)).getRed() != 140);
    // stopped and started again within the first side's second pause: the first almost-polygon,
    // of 1 side of 37.5°, is still being drawn once what was left of that pause is over
    start("75");
    AppletHost.waitFor("the first side", 5000, () -> r.pantalla2 == 1);
    Thread.sleep(r.pausa);
    AppletHost.action(r.panel.b1);
    start("75");
    Thread.sleep(3 * r.pausa / 2);
    assertEquals(4, r.numpoli);
    assertEquals(37.5, r.ang, 0);
  }

  @Test public void mistakesAreReported() throws Exception {
    start("95");
    assertEquals("No es la medida de un \u00e1ngulo agudo", r.panel.info.getText());
    start("setenta");
    assertEquals("Incorrecto, no es un n\u00famero", r.panel.info.getText());
    start("-30");
    assertEquals("No es la medida de un \u00e1ngulo agudo", r.panel.info.getText());
    assertEquals("Iniciar construcci\u00f3n", r.panel.b1.getLabel());
  }
}
