/*
 * Checks that Ang_rad turns an acute angle in degrees into radians: it reads the hint in info and
 * the strings its canvas paints, and it checks the messages for an angle that is not acute and for
 * text that is not a number.
 */
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class Ang_radTest {
  Ang_rad a;
  AppletHost host;

  @Before public void setUp() throws Exception {
    a = new Ang_rad();
    host = new AppletHost(a, 810, 500);
  }

  @After public void tearDown() throws Exception {
    host.close();
  }

  void start(String degrees) throws Exception {
    a.panel.inputC.setText(degrees);
    AppletHost.action(a.panel.b1);
  }

  @Test public void drawsTheAngleAndItsMeasureInRadians() throws Exception {
    a.panel.inputC.setText("45");
    // textsAfter paints once in the same turn of the event thread as the press, so the strings are
    // caught before any repaint by the host.
    java.util.List<String> texts = AppletHost.textsAfter(a.panel.b1, a.lienzo);
    assertEquals("Recuerde la f\u00f3rmula de conversi\u00f3n es: 180\u00b0 = PI radianes", a.panel.info.getText());
    // 45·π/180 = 0.785398163..., which is 0.7854 to four decimals.
    assertTrue(texts.contains("La medida de este segmento es 0.785398163..."));
    assertTrue(texts.contains("Por lo tanto, \u00df mide aproximadamente 0.7854 rad"));
    assertTrue(a.panel.b1.isEnabled());
  }

  @Test public void mistakesAreReported() throws Exception {
    start("95");
    assertEquals("No es la medida de un \u00e1ngulo agudo", a.panel.info.getText());
    start("grados");
    assertEquals("Incorrecto, no es un n\u00famero", a.panel.info.getText());
  }
}
