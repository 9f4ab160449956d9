/*
 * Tests sucArq, which takes an angle and builds a sequence of polygons, each with twice the sides
 * of the one before. From 15 it builds two polygons, of 12 and 24 sides, and the second one has a
 * shorter pause. From 45 it announces four polygons. Stopping after two sides freezes numpoli,
 * restores the start label and leaves no second 90° chord. 50 and a non-number are refused with
 * their messages.
 */
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SucArqTest {
  sucArq s;
  AppletHost host;

  @Before public void setUp() throws Exception {
    s = new sucArq();
    host = new AppletHost(s, 640, 400);
  }

  @After public void tearDown() throws Exception {
    host.close();
  }

  void start(String angle) throws Exception {
    s.panel.inputC.setText(angle);
    AppletHost.action(s.panel.b1);
  }

  @Test public void buildsEachPolygonWithTwiceTheSidesFaster() throws Exception {
    start("15");
    assertEquals("Se construir\u00e1n los 2 primeros pol\u00edgonos de la sucesi\u00f3n", s.panel.info.getText());
    List<Integer> sides = new ArrayList<>(), pauses = new ArrayList<>();
    AppletHost.waitFor("both polygons", 20000, () -> {
      // The pause is recorded together with each new side count, so the two polygons' speeds can
      // be compared.
      if (s.numpoli > 0 && !sides.contains(s.total)) { sides.add(s.total); pauses.add(s.pausa); }
      return s.boton == 1;
    });
    assertEquals(List.of(12, 24), sides);
    assertTrue(pauses.get(1) < pauses.get(0));
    assertEquals("Iniciar construcci\u00f3n", s.panel.b1.getLabel());
    // At the end, all twelve 30° chords of the first polygon, numbers 0 through 11, are on the
    // canvas.
    assertTrue(AppletHost.chordsDrawn(AppletHost.screen(s.lienzo), s.x0, s.y0, s.radio, 30, 0, 12, 180));
  }

  @Test public void pararStopsAndClears() throws Exception {
    start("45");
    assertEquals("Se construir\u00e1n los 4 primeros pol\u00edgonos de la sucesi\u00f3n", s.panel.info.getText());
    AppletHost.waitFor("two sides", 5000, () -> s.lados <= s.total - 2);
    AppletHost.action(s.panel.b1);
    Thread.sleep(1000);
    int left = s.numpoli;
    Thread.sleep(1000);
    assertEquals(left, s.numpoli);
    assertEquals("Iniciar construcci\u00f3n", s.panel.b1.getLabel());
    // The chord from 90° to 180°, the second side of the four-sided first polygon that 45 gives,
    // is no longer drawn.
    assertTrue(!AppletHost.chordsDrawn(AppletHost.screen(s.lienzo), s.x0, s.y0, s.radio, 90, 1, 2, 180));
  }

  @Test public void mistakesAreReported() throws Exception {
    start("50");
    assertEquals("No es la medida de un \u00e1ngulo de \u00c1rquimedes", s.panel.info.getText());
    start("x");
    assertEquals("Incorrecto, no es un n\u00famero", s.panel.info.getText());
  }
}
