/*
 * Drives angTrig by typing an angle in degrees into its field and pressing its first button, then
 * checks the turns, sign and the a and b values it derives, the red point on its canvas, and the
 * clearing of an earlier error message.
 */
import java.awt.Color;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AngTrigTest {
  angTrig t;
  AppletHost host;

  @Before public void setUp() throws Exception {
    t = new angTrig();
    host = new AppletHost(t, 800, 400);
  }

  @After public void tearDown() throws Exception {
    host.close();
  }

  void start(String degrees) throws Exception {
    t.panel.inputC.setText(degrees);
    AppletHost.action(t.panel.b1);
  }

  @Test public void determinesThePointSignAndTurns() throws Exception {
    start("765");
    // 765 = 2·360 + 45, so two whole turns are counted, and a and b both round to 0.707106781.
    assertEquals(2, t.n);
    assertEquals("+", t.sgn);
    assertEquals(0.707106781, t.redondear(t.a), 0);
    assertEquals(0.707106781, t.redondear(t.b), 0);
    // the point on the circle of radius 100, at 45°
    assertTrue(AppletHost.near(AppletHost.screen(t.lienzo), t.x0 + 70, t.y0 - 70, Color.red));
    start("-30");
    assertEquals("-", t.sgn);
    // -30 lies within one turn, so no turns are counted and b is -0.5, matching sin(-30°).
    assertEquals(0, t.n);
    assertEquals(-0.5, t.redondear(t.b), 0);
  }

  @Test public void nonNumericMessageIsClearedByTheNextAngle() throws Exception {
    start("noventa");
    assertEquals("Incorrecto, no es un n\u00famero", t.panel.info.getText());
    start("90");
    assertEquals("", t.panel.info.getText());
  }
}
