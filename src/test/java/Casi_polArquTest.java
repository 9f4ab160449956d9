import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class Casi_polArquTest {
  Casi_polArqu p;
  AppletHost host;

  @Before public void setUp() throws Exception {
    p = new Casi_polArqu();
    host = new AppletHost(p, 440, 600);
  }

  @After public void tearDown() throws Exception {
    host.close();
  }

  void start(String angle) throws Exception {
    p.panel.inputC.setText(angle);
    AppletHost.action(p.panel.b1);
  }

  @Test public void drawsTheSidesAndTheClosingChord() throws Exception {
    start("50");
    assertEquals(3, p.total);
    AppletHost.waitFor("three sides", 10000, () -> p.boton == 1);
    Thread.sleep(500);
    java.awt.image.BufferedImage img = AppletHost.screen(p.lienzo);
    // sides from 0° to 300°
    assertTrue(AppletHost.chordsDrawn(img, p.x0, p.y0, p.radio, 100, 0, 3, 180));
    // and the chord that closes 300° back to 360°
    assertTrue(AppletHost.chordsDrawn(img, p.x0, p.y0, p.radio, 60, 5, 6, 180));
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
    start("agudo");
    assertEquals("Incorrecto, no es un n\u00famero", p.panel.info.getText());
  }
}
