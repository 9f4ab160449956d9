import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PoliArquiTest {
  poliArqui p;
  AppletHost host;

  @Before public void setUp() throws Exception {
    p = new poliArqui();
    host = new AppletHost(p, 600, 400);
  }

  @After public void tearDown() throws Exception {
    host.close();
  }

  void start(String angle) throws Exception {
    p.panel.inputC.setText(angle);
    AppletHost.action(p.panel.b1);
  }

  @Test public void drawsThePolygonSideBySide() throws Exception {
    start("60");
    assertEquals("Parar construcci\u00f3n", p.panel.b1.getLabel());
    AppletHost.waitFor("the triangle", 10000, () -> p.boton == 1);
    assertEquals("Iniciar construcci\u00f3n", p.panel.b1.getLabel());
    assertTrue(AppletHost.chordsDrawn(AppletHost.screen(p.lienzo), p.x0, p.y0, p.radio, 120, 0, 3, 180));
  }

  @Test public void pararClears() throws Exception {
    start("45");
    AppletHost.waitFor("two sides", 5000, () -> p.lados <= p.total - 2);
    AppletHost.action(p.panel.b1);
    assertEquals("Iniciar construcci\u00f3n", p.panel.b1.getLabel());
    assertFalse(AppletHost.chordsDrawn(AppletHost.screen(p.lienzo), p.x0, p.y0, p.radio, 90, 1, 2, 180));
  }

  @Test public void mistakesAreReported() throws Exception {
    start("cuarenta");
    assertEquals("Incorrecto, no es un n\u00famero", p.panel.info.getText());
    start("50");
    assertEquals("No es la medida de un \u00e1ngulo de \u00c1rquimedes", p.panel.info.getText());
    start("95");
    assertEquals("No es la medida de un \u00e1ngulo de \u00c1rquimedes", p.panel.info.getText());
    assertEquals(1, p.boton);
  }
}
