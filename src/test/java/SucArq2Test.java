/*
 * Tests sucArq2, which builds a sequence of polygons from a regular polygon chosen in a list, each
 * polygon with twice the sides of the one before. Choosing the hexagon must give 6, 12 and 24
 * sides in turn and leave the hexagon's six 60° chords on the canvas. Stopping a square after two
 * sides must freeze numpoli and clear its second chord.
 */
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SucArq2Test {
  sucArq2 s;
  AppletHost host;

  @Before public void setUp() throws Exception {
    s = new sucArq2();
    host = new AppletHost(s, 650, 400);
  }

  @After public void tearDown() throws Exception {
    host.close();
  }

  @Test public void buildsTheDoublingSequenceOfTheChosenPolygon() throws Exception {
    s.panel.escoger.select("Hex\u00e1gono regular");
    AppletHost.action(s.panel.b1);
    assertEquals("Se contruir\u00e1n los 3 primeros pol\u00edgonos de la sucesi\u00f3n", s.panel.info.getText());
    List<Integer> sides = new ArrayList<>();
    AppletHost.waitFor("the three polygons", 30000, () -> {
      // Polled throughout the wait, this records each new side count once, and only while a
      // polygon is under way.
      if (s.numpoli > 0 && !sides.contains(s.total)) sides.add(s.total);
      return s.boton == 1;
    });
    assertEquals(List.of(6, 12, 24), sides);
    assertEquals("Iniciar construcci\u00f3n", s.panel.b1.getLabel());
    assertTrue(AppletHost.chordsDrawn(AppletHost.screen(s.lienzo), s.x0, s.y0, s.radio, 60, 0, 6, 180));
  }

  @Test public void pararStopsAndClears() throws Exception {
    s.panel.escoger.select("Cuadrado");
    AppletHost.action(s.panel.b1);
    AppletHost.waitFor("two sides", 5000, () -> s.lados <= s.total - 2);
    AppletHost.action(s.panel.b1);
    assertFalse(s.siga);
    // After one second, numpoli must not change over the next second, so nothing keeps building
    // after the stop.
    Thread.sleep(1000);
    int left = s.numpoli;
    Thread.sleep(1000);
    assertEquals(left, s.numpoli);
    assertFalse(AppletHost.chordsDrawn(AppletHost.screen(s.lienzo), s.x0, s.y0, s.radio, 90, 1, 2, 180));
  }
}
