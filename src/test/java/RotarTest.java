import java.awt.Color;
import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RotarTest {
  rotar r;
  AppletHost host;

  @Before public void setUp() throws Exception {
    r = new rotar();
    host = new AppletHost(r, 810, 500);
    assertFalse(r.panel.b1.isEnabled());
    AppletHost.waitFor("the first paint", 5000, () -> r.x0 > 0);
    // a click up and right of the centre: the ray at 45°
    AppletHost.mouse(r.lienzo, MouseEvent.MOUSE_PRESSED, r.x0 + 50, r.y0 - 50);
    // the paint that draws the circle sets rayo to 4 before it enables ROTAR
    AppletHost.waitFor("the axes, the circle and ROTAR", 15000, () -> r.rayo == 4 && r.panel.b1.isEnabled());
  }

  @After public void tearDown() throws Exception {
    host.close();
  }

  void rotate(String sign, String a) throws Exception {
    r.panel.inputC.setText(sign);
    r.panel.inputC2.setText(a);
    AppletHost.action(r.panel.b1);
  }

  @Test public void rotatesTheRayToTheGivenPointAndResets() throws Exception {
    rotate("+", "0");
    assertEquals(" Reiniciar ", r.panel.b1.getLabel());
    AppletHost.waitFor("the rotated ray", 10000, () -> r.rayo == 6);
    assertEquals(1.0, r.redondear(r.b / 100), 0);
    // (0, 1) in the frame of the 45° ray is the point at 135°
    assertTrue(AppletHost.near(AppletHost.screen(r.lienzo), r.x0 - 70, r.y0 - 70, Color.red));
    AppletHost.action(r.panel.b1);
    assertEquals(0, r.rayo);
    assertEquals(" ROTAR ", r.panel.b1.getLabel());
  }

  @Test public void mistakesAreReported() throws Exception {
    rotate("+", "2");
    assertEquals("Incorrecto, a debe estar entre 1 y -1", r.panel.info.getText());
    // a that is not a number is reported as such, whatever the a before it was
    rotate("+", "abc");
    assertEquals("Incorrecto, a no es un n\u00famero", r.panel.info.getText());
    rotate("x", "0.5");
    assertEquals("Incorrecto, b debe ser + o -", r.panel.info.getText());
  }
}
