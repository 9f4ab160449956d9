import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RepararTest {
  reparar r;
  AppletHost host;

  @Before public void setUp() throws Exception {
    r = new reparar();
    host = new AppletHost(r, 600, 450);
  }

  @After public void tearDown() throws Exception {
    host.close();
  }

  void answer(String text) throws Exception {
    r.rmirador.setText(text);
    AppletHost.action(r.raceptar);
  }

  @Test public void showsTheQuestionAboutBeta() throws Exception {
    assertTrue(r.pregunta.startsWith("Si \u00df esta en el " + r.cuadrante + " y "));
    int white = 0;
    BufferedImage img = AppletHost.screen(r);
    for (int x = 10; x < 300; x++)
      for (int y = 55; y < 75; y++)
        if (img.getRGB(x, y) == Color.white.getRGB()) white++;
    assertTrue("question text drawn", white > 100);
  }

  @Test public void rightAnswerIsRecorded() throws Exception {
    answer("" + (r.rangulo + 0.05));
    assertTrue(r.rrrespuesta);
    assertFalse(r.raceptar.isEnabled());
  }

  @Test public void wrongAnswerIsRecorded() throws Exception {
    answer("" + (r.rangulo + 0.2));
    assertFalse(r.rrrespuesta);
    assertFalse(r.raceptar.isEnabled());
  }

  @Test public void nonNumericAnswerAsksForANumber() throws Exception {
    answer("ciento veinte");
    assertEquals("Digite un n\u00famero v\u00e1lido", r.rmirador.getText());
    assertTrue(r.raceptar.isEnabled());
  }
}
