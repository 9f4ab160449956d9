/*
 * Checks that Rad_grad, given a radian measure in inputC and started with b1, writes the angle's
 * degree measure on its canvas. It also checks that 1.6 and a non-number are refused with their
 * messages.
 */
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class Rad_gradTest {
  Rad_grad r;
  AppletHost host;

  @Before public void setUp() throws Exception {
    r = new Rad_grad();
    host = new AppletHost(r, 810, 500);
  }

  @After public void tearDown() throws Exception {
    host.close();
  }

  void start(String radians) throws Exception {
    r.panel.inputC.setText(radians);
    AppletHost.action(r.panel.b1);
  }

  @Test public void drawsTheAngleAndItsMeasureInDegrees() throws Exception {
    r.panel.inputC.setText("1");
    // Among the texts gathered once b1 is pressed, the canvas must show 1 radian in degrees, about
    // 57.29578, and the failure message lists every text found.
    java.util.List<String> t = AppletHost.textsAfter(r.panel.b1, r.lienzo);
    assertTrue(t.toString(), t.contains("Por lo tanto, \u00df mide aproximadamente 57.29578\u00b0"));
  }

  @Test public void mistakesAreReported() throws Exception {
    start("1.6");
    assertEquals("No es la medida de un \u00e1ngulo agudo, debe ser menor a PI / 2", r.panel.info.getText());
    start("uno");
    assertEquals("Incorrecto, no es un n\u00famero", r.panel.info.getText());
  }
}
