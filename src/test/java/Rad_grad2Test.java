import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class Rad_grad2Test {
  Rad_grad2 r;
  AppletHost host;

  @Before public void setUp() throws Exception {
    r = new Rad_grad2();
    host = new AppletHost(r, 620, 400);
  }

  @After public void tearDown() throws Exception {
    host.close();
  }

  void start(String radians) throws Exception {
    r.panel.inputC.setText(radians);
    AppletHost.action(r.panel.b1);
  }

  @Test public void chordIsFoldedAndTheAngleShown() throws Exception {
    start("1.5707");
    assertEquals("Se traza una cuerda de medida 1.5707 y se empieza a doblar", r.panel.info.getText());
    int first = r.pausa;
    // the folds in 2 and 4 follow, then the angle and its arc are drawn and fase goes back to 0
    AppletHost.waitFor("the three folds", 15000, () -> r.fase == 0 && r.pausa < first * 3 / 4 * 3 / 4 * 3 / 4);
    assertEquals(1.5707 * 180 / Math.PI, r.ang, 1e-9);
    BufferedImage img = AppletHost.screen(r.lienzo);
    // the red arc of ß crosses the x axis at the right end of the circle
    assertTrue(AppletHost.near(img, r.x0 + r.radio, r.y0, Color.red));
    // and its two radii start at the centre
    assertTrue(AppletHost.near(img, r.x0 + 20, r.y0 - 20, Color.red));
  }

  @Test public void mistakesAreReported() throws Exception {
    start("2");
    assertEquals("No es la medida de un \u00e1ngulo agudo, debe ser menor a PI /2 =1.5708...", r.panel.info.getText());
    start("pi");
    assertEquals("Incorrecto, no es un n\u00famero", r.panel.info.getText());
    start("-1");
    assertEquals("No es la medida de un \u00e1ngulo agudo, debe ser menor a PI /2 =1.5708...", r.panel.info.getText());
  }
}
